package org.eclipse.swt.internal.ole.win32;

/**
 * IInitializeWithFile
 */
public class IInitializeWithFile extends IUnknown {

	/**
	 * Passed to QueryInterface as the interface ID.
	 */
	public static final GUID CLSID =
			COMUtils.CLSIDFromString("{b7d14566-0509-4cce-a71f-0a554233bd9b}");

	public IInitializeWithFile(long address) {
		super(address);
	}

	/**
	 * @param filePath the path to the file to preview
	 * @param mode one of the STGM constant used for IShellItem::BindToHandler
	 *
	 * @return an HRESULT
	 *
	 * @throws NullPointerException the file path is <code>null</code>
	 */
	public int Initialize(String filePath, int mode) {
		if (filePath == null) {
			throw new NullPointerException("filePath");
		}
		// Slot 3 is the first method after the three IUnknown slots. The path goes in as a
		// zero-terminated char array.
		return COM.VtblCall(3, address, COMUtils.toNative(filePath), mode);
	}
}
