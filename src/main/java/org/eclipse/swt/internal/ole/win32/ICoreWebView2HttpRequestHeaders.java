package org.eclipse.swt.internal.ole.win32;

public class ICoreWebView2HttpRequestHeaders extends IUnknown {


	public ICoreWebView2HttpRequestHeaders(long /*int*/ address){
	        super(address);
	}
	
	/*HRESULT SetHeader([in] LPCWSTR name,  [in] LPCWSTR value);*/
	public int SetHeader(char[]name, char[]value){
		// name and value map to LPCWSTR, so both should be null-terminated.
		return COM.VtblCall(6, address, name, value);
	}

	
}
