package org.eclipse.swt.internal.ole.win32;

import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.internal.win32.RECT;

/**
 * IPreviewHandler
 */
public class IPreviewHandler extends IUnknown {

	public static final GUID CLSID =
		COMUtils.CLSIDFromString("{8895b1c6-b41f-4c1c-a562-0d564250836f}");

	public IPreviewHandler(long address) {
		super(address);
	}

	/**
	 * @param hwndParent HWND provided by owner for previewer to fill in
	 * @param rect RECT structure, in parent coordinates of hwndParent, providing
	 *          initial size and position.
	 *
	 * @return an HRESULT
	 *
	 * @throws IllegalArgumentException the window handle is null
	 * @throws NullPointerException the rectangle is <code>null</code>
	 */
	public int SetWindow(long hwndParent, RECT rect) {
		// A zero window handle is rejected before any memory is allocated.
		if (hwndParent == 0) {
			throw new IllegalArgumentException("Null window");
		}
		if (rect == null) {
			throw new NullPointerException("rect");
		}
		// The RECT is copied into zeroed, fixed global memory so the native method gets a pointer.
		// It is freed right after the call returns, so that pointer is valid only during the call.
		long ptrRect = OS.GlobalAlloc(OS.GMEM_FIXED | OS.GMEM_ZEROINIT, RECT.sizeof);
		OS.MoveMemory(ptrRect, rect, RECT.sizeof);

		// Vtable slots after IUnknown's three: 3 SetWindow, 4 SetRect, 5 DoPreview, 6 Unload, 7
		// SetFocus.
		int result = COM.VtblCall(3, address, hwndParent, ptrRect);

		OS.GlobalFree(ptrRect);
		return result;
	}

	/**
	 * @param rect rect RECT structure, in parent coordinates of hwndParent, with
	 *          new bounds
	 *
	 * @return an HRESULT
	 *
	 * @throws NullPointerException the rectangle is <code>null</code>
	 */
	public int SetRect(RECT rect) {
		if (rect == null) {
			throw new NullPointerException("rect");
		}
		long ptrRect = OS.GlobalAlloc(OS.GMEM_FIXED | OS.GMEM_ZEROINIT, RECT.sizeof);
		OS.MoveMemory(ptrRect, rect, RECT.sizeof);

		int result = COM.VtblCall(4, address, ptrRect);

		OS.GlobalFree(ptrRect);
		return result;
	}

	/**
	 * @return an HRESULT
	 */
	public int DoPreview() {
		return COM.VtblCall(5, address);
	}

	/**
	 * @return an HRESULT
	 */
	public int Unload() {
		return COM.VtblCall(6, address);
	}

	/**
	 * @return an HRESULT
	 */
	public int SetFocus() {
		return COM.VtblCall(7, address);
	}
}
