package org.eclipse.swt.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.internal.win32.TCHAR;

public class SegmentedControl extends Control {

	/**
	 * Style values run from 0 to 6 and tracking values from 0 to 2. The two sets overlap, so the
	 * method each value is passed to decides its meaning.
	 */
	public static final int SegmentStyleAutomatic = 0; //  default segment style
	public static final int SegmentStyleCapsule = 5; //  capsule style with half-circle ends
	public static final int SegmentStyleRounded = 1; //  segments drawn to look like rounded rect button
	public static final int SegmentStyleRoundRect = 3; //  segments drawn to look like rect button with slightly rounded corners. Use this with large fonts
	public static final int SegmentStyleSmallSquare = 6; //  segments fit within small control bounds
	public static final int SegmentStyleTexturedRounded = 2; // textured segments drawn to look like rounded rect button
	public static final int SegmentStyleTexturedSquare = 4; // textured segments drawn to look like square button
	public static final int SegmentSwitchTrackingMomentary = 2; //  segments are selected only while they are being tracked
	public static final int SegmentSwitchTrackingSelectAny = 1; //  segments are togglable
	public static final int SegmentSwitchTrackingSelectOne = 0; //  a maximum of one segment is selected

	public SegmentedControl(Composite parent) {
		super(parent, SWT.NONE);
	}

	public void addSelectionListener(SelectionListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		throw new UnsupportedOperationException();
	}

	@Override
	void createHandle() {
		throw new UnsupportedOperationException();
	}

	@Override
	void deregister() {
		throw new UnsupportedOperationException();
	}

	public boolean isSegmentSelected(int i) {
		throw new UnsupportedOperationException();
	}

	@Override
	void register() {
		throw new UnsupportedOperationException();
	}

	public void removeSelectionListener(SelectionListener listener) {
		throw new UnsupportedOperationException();
	}

	public int selectedSegment() {
		throw new UnsupportedOperationException();
	}

	void sendSelection() {
		throw new UnsupportedOperationException();
	}

	public void setEnabled(boolean enabled, int segment) {
		throw new UnsupportedOperationException();
	}

	public void setImage(Image image, int segment) {
		throw new UnsupportedOperationException();
	}

	public void setLabel(String text, int segment) {
		throw new UnsupportedOperationException();
	}

	public void setMenu(Menu menu, int segment) {
		throw new UnsupportedOperationException();
	}

	public void setSegmentCount(int count) {
		throw new UnsupportedOperationException();
	}

	public void setSegmentStyle(int style) {
		throw new UnsupportedOperationException();
	}

	public void setSelected(int segment, boolean selected) {
		throw new UnsupportedOperationException();
	}

	public void setSelectedSegment(int index) {
		throw new UnsupportedOperationException();
	}

	public void setTrackingMode(int trackingMode) {
		throw new UnsupportedOperationException();
	}

	public void setWidth(float width, int segment) {
		throw new UnsupportedOperationException();
	}

	public int trackingMode() {
		throw new UnsupportedOperationException();
	}

	@Override
	TCHAR windowClass() {
		throw new UnsupportedOperationException();
	}

	@Override
	long windowProc() {
		throw new UnsupportedOperationException();
	}
}
