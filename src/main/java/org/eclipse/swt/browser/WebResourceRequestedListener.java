package org.eclipse.swt.browser;

import java.util.EventListener;

 /**
 * Listener for the WebView2 {@code WebResourceRequested} event; receives the
 * native sender and event args pointers and returns an HRESULT.
 */
public interface WebResourceRequestedListener extends EventListener{
	/**
	 * Both arguments are raw COM pointers; return an HRESULT.
	 */
	public int handleWebResourceRequested(long sender, long args);
}
