/*
 * Wraps a COM completion handler pointer. Invoke calls vtable slot 3 with the error code and id
 * and returns the resulting HRESULT.
 */
package org.eclipse.swt.internal.ole.win32;

/**
 * Completion handler for {@code AddScriptToExecuteOnDocumentCreated}.
 */
public class ICoreWebView2AddScriptToExecuteOnDocumentCreatedCompletedHandler extends IUnknown {

		public ICoreWebView2AddScriptToExecuteOnDocumentCreatedCompletedHandler(long /*int*/ address) {
			super(address);
		}

		public int Invoke(long errorCode, long /*int*/ id) {
			return COM.VtblCall(3, address, errorCode, id);
		}
	}
