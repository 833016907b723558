package org.eclipse.swt.internal.ole.win32;

/**
 * Event args for the {@code ServerCertificateErrorDetected} event.
 */
public class ICoreWebView2ServerCertificateErrorDetectedEventArgs extends IUnknown {

	public ICoreWebView2ServerCertificateErrorDetectedEventArgs(long  address) {
		super(address);
	}

	/* [propget] */
	public int get_RequestUri(long [] requestUri) {
		// requestUri needs at least one element; requestUri[0] receives a native string pointer.
		return COM.VtblCall(4, address, requestUri);
	}

	/* [propget] */
	public int  get_ServerCertificate(long [] value) {
		// value[0] receives a pointer usable with ICoreWebView2Certificate.
		return COM.VtblCall(5, address, value);
	}
	/**
	 *  The action to take for a certificate error.
	 *  This is value from COREWEBVIEW2_SERVER_CERTIFICATE_ERROR_ACTION enumeration
	 * @param COREWEBVIEW2_SERVER_CERTIFICATE_ERROR_ACTION_ALWAYS_ALLOW = 0,
	 * COREWEBVIEW2_SERVER_CERTIFICATE_ERROR_ACTION_CANCEL = (COREWEBVIEW2_SERVER_CERTIFICATE_ERROR_ACTION_ALWAYS_ALLOW + 1)
	 */
	public int   put_Action(int action) {
		// Pass 0 to allow or 1 to cancel.
		return COM.VtblCall(7, address, action);
	}

}
