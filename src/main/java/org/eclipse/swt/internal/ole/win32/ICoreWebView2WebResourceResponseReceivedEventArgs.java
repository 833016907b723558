/*
 * Wraps the event args of a received web resource response. get_Request and get_Response each
 * write the request or response pointer into element 0 of the given array and return the HRESULT.
 */
package org.eclipse.swt.internal.ole.win32;

/**
 * Event args for the `WebResourceResponseReceived` event.
 */
public class ICoreWebView2WebResourceResponseReceivedEventArgs extends IUnknown {

	public ICoreWebView2WebResourceResponseReceivedEventArgs(long /* int */ address) {
		super(address);
	}

	public int get_Request(long[] request) {
		return COM.VtblCall(3, address, request);
	}

	public int get_Response(long[] response) {
		return COM.VtblCall(4, address, response);
	}
}
