package org.eclipse.swt.internal.ole.win32;

/**
 * Every slot index in this class counts from the start of the full vtable, inherited methods
 * included. address must therefore point to an object implementing this interface version. A wrong
 * index calls a different native method with mismatched arguments.
 */
public class ICoreWebView2_22 extends ICoreWebView2_2 {

	public ICoreWebView2_22(long address) {
		super(address);
	}

	/**
	 * Add an event handler for the {@link #add_WebResourceRequested} event.
	 *
	 *
	 * This event is raised when the WebView2 is performing a URL request to a matching URL
	 * and resource context filter that was added with {@link #AddWebResourceRequestedFilter}.
	 * At least one filter must be added for the event to be raised.
	 *
	 * The web resource requested can be blocked by setting the {@code Response}
	 * property of the {@link ICoreWebView2WebResourceRequestedEventArgs} object.
	 * Any response provided will immediately return from this request
	 * and the URL request will not be sent to the server. Effectively web resource
	 * requests will be blocked only if 1.) a matching filter was added, 2.) this
	 * event is subscribed and 3.) its `Response` property is set.
	 *
	 * Setting the `Response` property does not suppress the `NavigationStarting`,
	 * `SourceChanged`, or `ContentLoading` events. `NavigationStarting` is only
	 * blocked by the WebView2 client cancelling that event.
	 */
	public int add_WebResourceRequested(IUnknown eventHandler, /* out */ long[] token) {
		// Uses slot 55. eventHandler must be non-null, because its address field is read before
		// the native call. token[0] receives the registration token needed to remove the handler.
		// The handler receives nothing until at least one filter is added through
		// AddWebResourceRequestedFilter.
		return COM.VtblCall(55, address, eventHandler.address, token);
	}

	/**
	 * Adds a URI and resource context filter for the `WebResourceRequested` event.
	 * A web resource request with a resource context that matches this filter's
	 * resource context and a URI that matches this filter's URI wildcard string
	 * will be raised via the `WebResourceRequested` event.
	 *
	 * The `uri` parameter value is a wildcard string matched against the URI of the web resource request.
	 * This is a glob style
	 * wildcard string in which a `*` matches zero or more characters and a `?`
	 * matches exactly one character.
	 * These wildcard characters can be escaped using a backslash just before the wildcard character
	 * in order to represent the literal `*` or `?`.
	 *
	 * The matching occurs over the URI as a whole string and not limiting
	 * wildcard matches to particular parts of the URI.
	 * The wildcard filter is compared to the URI after the URI has been
	 * normalized, any URI fragment has been removed, and non-ASCII hostnames
	 * have been converted to punycode.
	 *
	 * Specifying a `nullptr` for the uri is equivalent to an empty string which
	 * matches no URIs.
	 *
	 * The resource context is a value of COREWEBVIEW2_WEB_RESOURCE_CONTEXT.
	 */
	public int AddWebResourceRequestedFilter(/* in */ char[] uri, /* in */ int ResourceContext) {
		return COM.VtblCall(57, address, uri, ResourceContext);
	}

	/**
	 * Add an event handler for the {@link #add_WebResourceResponseReceived} event.
	 * The {@code WebResourceResponseReceived} event is raised when the WebView2 has received a response for a request for a web resource (including navigation to a different document).
	 * If the World Wide Web HTTP 3xx result code is received, then both a Naviagtion event and a ResourceResponseReceived event with the redirect code are raised.
	 * If a request redirects twice, then there are two Navigation events, and two ResourceResponseReceived events, etc.
	 * <br />
	 * The properties of this event are available using methods on the CoreWebView2WebResourceResponseReceivedEventArgs.
	 *	<br />
	 * The WebView2 provides the CoreWebView2Deferral object through the Deferral method on the CoreWebView2WebResourceResponseReceivedEventArgs.
	 * Use this object to defer the decision to show the Response.
	 * Using the CoreWebView2Deferral object you can inspect the Response content asynchronously and then show it or take other actions.
	 * When the deferral is used, the WebView2 will not use the Response until the deferral has been completed, through a call to CoreWebView2Deferral's Complete method.
	 */
	public int add_WebResourceResponseReceived(IUnknown eventHandler, /* out */ long[] token) {
		// Uses slot 61. eventHandler must be non-null, because its address field is read first. A
		// request redirected twice raises this event twice, once for each response.
		return COM.VtblCall(61, address, eventHandler.address, token);
	}

	// HRESULT add_BasicAuthenticationRequested([in] ICoreWebView2BasicAuthenticationRequestedEventHandler* eventHandler,
	// [out] EventRegistrationToken* token);
	public int add_BasicAuthenticationRequested(IUnknown handler, long[] token) {
		// Uses slot 97. handler must be non-null, because its address field is read before the
		// native call. token[0] receives the registration token.
		return COM.VtblCall(97, address, handler.address, token);
	}

	/**
	 * Add an event handler for the {@link #add_ServerCertificateErrorDetected} event.
	 * ServerCertificateErrorDetected is raised when the WebView2 is unable to
	 * authenticate the server's certificate. It can be raised for a request that
	 * was initiated by the WebView2 client app through CoreWebView2.Navigate or
	 * CoreWebView2.NavigateToString, or for an embedded iframe in the document being
	 * loaded or any of its resources, or through the Fetch API, for example:
	 *
	 * fetch('https://invalidcertificate.example');
	 *
	 * The WebView2 client app can choose to allow the request to proceed, to
	 * cancel it, or to discard a cached allow decision for the domain and then
	 * cancel the request, by setting the Action property on the event args object.
	 * The specified action applies to the request that was blocked, but does not
	 * automatically apply to all future requests that use that certificate. The
	 * WebView2 client may allow future requests to use a certificate that was
	 * previously denied.
	 *
	 * "Cancel" is the default action. Note that if the event is deferred, then the
	 * request is blocked until the event handler returns and the deferral is completed.
	 *
	 * ServerCertificateErrorDetected is raised asynchronously and the request is
	 * blocked on a pending state until the WebView2 client app chooses an action
	 * (unless the event args are deferred). The timing of when the event is raised
	 * depends on whether the certificate error was encountered during an SSL/TLS
	 * handshake or during renegotiation, and whether the client code has set the
	 * ClientCertificate property or allowed it to default to a null value. If the
	 * certificate error was detected during the handshake and the client code sets
	 * the ClientCertificate property, the event is raised and the client can choose
	 * an action. If the certificate error was detected either during renegotiation
	 * or during the handshake when no client certificate is specified, the event is
	 * not raised until the renegotiation is complete.
	 */
	// HRESULT add_ServerCertificateErrorDetected([in]
	// ICoreWebView2ServerCertificateErrorDetectedEventHandler* eventHandler,[out]
	// EventRegistrationToken* token);
	public int add_ServerCertificateErrorDetected(IUnknown eventHandler, long[] token) {
		// Uses slot 106. eventHandler must be non-null. If the handler never calls put_Action, the
		// request is cancelled, since cancel is the default action.
		return COM.VtblCall(106, address, eventHandler.address, token);
	}

	/**
	 * {@code ShowPrintUI} displays browser print UI for the current webpage.
	 *	Optionally pass {@code SYSTEM_DIALOG} to show system print dialog or
	 * {@code BROWSER_PRINT} to show the Edge print dialog. Invoking
	 * {@code BROWSER_PRINT} will hide the system dialog if it is displayed at the
	 * time. If the WebView is not visible, only certain operations will succeed.
	 * See {@code COREWEBVIEW2_PRINT_DIALOG_KIND}.
	 */
	// HRESULT ShowPrintUI([in] COREWEBVIEW2_PRINT_DIALOG_KIND printDialogKind);
	public int ShowPrintUI(int printDialogKind) {
		// Uses slot 114. printDialogKind takes a COREWEBVIEW2_PRINT_DIALOG_KIND value.
		return COM.VtblCall(114, address, printDialogKind);
	}
}
