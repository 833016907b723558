package org.eclipse.swt.internal.ole.win32;

/**
 * This is when an EventHandler is invoked before completed navigation event due
 * to the WebView's execution of the document. You may modify the request
 * headers, but the request that is associated with the response that you provide
 * back is the same as the one being passed here. There is no guarantee about the
 * ordering of the handlers for this event and the NavigationStarting event. If
 * you need to provide headers, you need to register both events to assure the
 * headers are registered appropriately.
 */
public class ICoreWebView2WebResourceRequestedEventArgs extends IUnknown {

	public ICoreWebView2WebResourceRequestedEventArgs(long /* int */ address) {
		super(address);
	}

	// HRESULT get_Request([out, retval] ICoreWebView2WebResourceRequest** request);
	public int get_Request(long[] request) {
		// request[0] receives a pointer usable with ICoreWebView2WebResourceRequest. The request
		// headers are then reached through its get_Headers. The array needs at least one element.
		return COM.VtblCall(3, address, request);
	}
}
