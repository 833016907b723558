package org.eclipse.swt.graphics;

import org.eclipse.swt.SWT;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

/*
 * Preview Printer device
 */
public class PreviewPrinterDevice extends Device {

	/* Default page size in display pixels */
	public static final int DEFAULT_HEIGHT = 1200;
	public static final int DEFAULT_WIDTH = 900;

	// The printer data
	private PrinterData printerData;

	/**
	 * rcBounds contains the bounding rectangle of the paper, which includes any
	 * non-printable margins required by the printer: in display pixels
	 */
	private Rectangle rcBounds;

	/**
	 * rcClient contains the bounding rectangle of the drawable area of the paper:
	 * in display pixels
	 */
	private Rectangle rcClient;

	// the DPI info
	private Point dpi;

	// The owner
	private Widget owner;

	// Cached system font
	private final Font systemFont;

	/**
	 * Construct a new PreviewPrinterDevice from PrinterData.
	 *
	 * @param owner the widget that uses this device
	 * @param data  the PrinterData that represents a printer
	 */
	public PreviewPrinterDevice(Widget owner, PrinterData data) {
		super(data);
		// The owner must be set before getDisplay() runs below; until then getDisplay() uses the
		// current thread's display.
		this.owner = owner;
		this.printerData = data;
		// Read once, while the owner is still attached. getSystemFont() then does not depend on
		// the owner's display later.
		systemFont = getDisplay().getSystemFont();

		/*
		 * Determine the printer's scaling ratio and use it to determine the size of the
		 * printable area: rcBounds and rcClient are in display pixels.
		 */
		Printer printer = new Printer(data);
		try {
			Point screenDPI = getDPI();
			Point printDPI = printer.getDPI();
			// Printer pixels become display pixels. For example, 96 screen DPI and 600 printer DPI
			// give 0.16, so a page 5100 printer pixels wide becomes 816 display pixels.
			float x_ratio = (float) screenDPI.x / printDPI.x;
			float y_ratio = (float) screenDPI.y / printDPI.y;

			Rectangle r1 = printer.getBounds();
			rcBounds = new Rectangle(Math.round(r1.x * x_ratio), Math.round(r1.y * y_ratio),
					Math.round(r1.width * x_ratio), Math.round(r1.height * y_ratio));

			Rectangle r2 = printer.getClientArea();
			rcClient = new Rectangle(Math.round(r2.x * x_ratio), Math.round(r2.y * y_ratio),
					Math.round(r2.width * x_ratio), Math.round(r2.height * y_ratio));

		} finally {
			// The printer is only needed for these measurements. It is disposed even if one of the
			// queries throws.
			printer.dispose();
		}

		// An owner that is already disposed gets no listener. getDisplay() then falls back to the
		// current display.
		if (this.owner.isDisposed()) {
			this.owner = null;
		} else {
			/*
			 * Add a dispose listener on the owner so that, when the owner is disposed, this
			 * device will clean up its resources.
			 */
			Listener listener = new Listener() {
				@Override
				public void handleEvent(Event event) {
					Widget widget = event.widget;
					try {
						handleDispose(event);
					} finally {
						// The listener removes itself after handling, unless the widget is already
						// gone.
						if (!widget.isDisposed()) {
							widget.removeListener(SWT.Dispose, this);
						}
					}
				}
			};
			this.owner.addListener(SWT.Dispose, listener);
		}
	}

	/**
	 * {@inheritDoc} Returns rcBounds, in display pixels.
	 */
	@Override
	public Rectangle getBounds() {

		if (rcBounds != null) {
			/* return a copy so that the caller can't change the returned rectangle */
			return new Rectangle(rcBounds.x, rcBounds.y, rcBounds.width, rcBounds.height);
		} else {
			/*
			 * Bounds unknown, so return the default size
			 */
			int orientation = getOrientation();
			// Landscape swaps the defaults: 1200 wide by 900 high instead of 900 by 1200.
			return (orientation == PrinterData.LANDSCAPE) ? new Rectangle(0, 0, DEFAULT_HEIGHT, DEFAULT_WIDTH)
					: new Rectangle(0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT);
		}
	}

	/**
	 * {@inheritDoc} Returns a rectangle describing the application client area for
	 * the receiver. The x and y coordinates of the rectangle are typically zero,
	 * but may be negative. The width and height of the rectangle are the size of
	 * the paper (see <code>getBounds</code>) minus any non-printable space required
	 * by the printer.
	 */
	@Override
	public Rectangle getClientArea() {
		if (rcClient != null) {
			/* return a copy so that the caller can't change the returned rectangle */
			return new Rectangle(rcClient.x, rcClient.y, rcClient.width, rcClient.height);
		}
		// With no client area known, the whole paper counts as printable, with no margins.
		return getBounds();
	}

	/**
	 * Returns the display for the receiver.
	 */
	private Display getDisplay() {
		if (owner != null && !owner.isDisposed()) {
			return owner.getDisplay();
		} else {
			return Display.getCurrent();
		}
	}

	/**
	 * {@inheritDoc} Returns the DPI that is used by the display for the receiver.
	 */
	@Override
	public Point getDPI() {
		// The DPI is read once and cached. Later changes to the display's DPI are not picked up.
		if (dpi == null) {
			dpi = getDisplay().getDPI();
		}
		return dpi;
	}

	/**
	 * Returns the printer's orientation. i.e.
	 * {@link PrinterData#LANDSCAPE LANDSCAPE} or
	 * {@link PrinterData#PORTRAIT PORTRAIT}.
	 *
	 * @return the printer orientation
	 */
	public int getOrientation() {
		return printerData.orientation;
	}

	/**
	 * Returns a PrinterData object representing this printer.
	 *
	 * @return PrinterData
	 */
	public PrinterData getPrinterData() {
		return printerData;
	}

	/**
	 * The preview device is never auto-scaled.
	 *
	 * @return <code>false</code>
	 */
	@Override
	public boolean isAutoScalable() {
		return false;
	}

	@Override
	public Font getSystemFont() {
		return systemFont == null ? Display.getCurrent().getSystemFont() : systemFont;
	}

	protected void handleDispose(Event event) {
		// The owner is cleared only for events from the owner itself.
		if (owner == event.widget) {
			owner = null;
		}
	}

	@Override
	public void internal_dispose_GC(long gc, GCData data) {
		// GCs are created and disposed by whichever display getDisplay() resolves at the moment of
		// the call.
		getDisplay().internal_dispose_GC(gc, data);
	}

	@Override
	public long internal_new_GC(GCData data) {
		return getDisplay().internal_new_GC(data);
	}
}
