package org.eclipse.swt.internal.ole.win32;

/**
 * IInitializeWithStream
 */
public class IInitializeWithStream extends IUnknown {

	public static final GUID CLSID =
			COMUtils.CLSIDFromString("{b824b49d-22ac-4161-ac8a-9916e8fa3f7f}");

	public IInitializeWithStream(long address) {
		super(address);
	}

	/**
	 * @param pStream the stream instance (an IStream object)
	 * @param mode one of the STGM constant used for IShellItem::BindToHandler
	 *
	 * @return an HRESULT
	 *
	 * @throws NullPointerException the stream is <code>null</code>
	 */
	public int Initialize(long pStream, int mode) {
		// A zero stream address is rejected before the native call.
		if (pStream == 0) {
			throw new NullPointerException("pStream");
		}
		// Slot 3 is the first method after the three IUnknown slots. The stream goes in as its raw
		// address.
		return COM.VtblCall(3, address, pStream, mode);
	}

}
