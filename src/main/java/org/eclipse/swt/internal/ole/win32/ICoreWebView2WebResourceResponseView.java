/*
 * Wraps a COM response view. get_StatusCode writes the status into StatusCode[0] and returns the
 * HRESULT.
 */
package org.eclipse.swt.internal.ole.win32;

public class ICoreWebView2WebResourceResponseView extends IUnknown {

	public ICoreWebView2WebResourceResponseView(long /* int */ address) {
		super(address);
	}

	public int get_StatusCode(long[] StatusCode) {
		return COM.VtblCall(4, address, StatusCode);
	}
}
