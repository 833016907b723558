/*
 * Wraps a COM string collection. get_Count fills count[0], and GetValueAtIndex fills value[0] with
 * the native string pointer at an index.
 */
package org.eclipse.swt.internal.ole.win32;

public class ICoreWebView2StringCollection extends IUnknown {


	public ICoreWebView2StringCollection(long /*int*/ address){
	        super(address);
	}

	public int get_Count(int[] count){
		return COM.VtblCall(3, address, count);
	}

	public int GetValueAtIndex(int index, long[] value){
		return COM.VtblCall(4, address, index, value);
	}
	
}
