/*
 * Wraps a COM web resource request. get_Content and get_Headers each write a pointer into element
 * 0 of the array and return the HRESULT.
 */
package org.eclipse.swt.internal.ole.win32;

public class ICoreWebView2WebResourceRequest extends IUnknown {


	public ICoreWebView2WebResourceRequest(long /*int*/ address){
	        super(address);
	}
	
	public int get_Content(long[] content){
		return COM.VtblCall(7, address, content);
	}

	public int get_Headers(long[] headers){
	return COM.VtblCall(9, address, headers);
}
	
}
