package org.eclipse.swt.internal.ole.win32;

/**
 * The ICoreWebView2Certificate interface is an encapsulation of a Certificate returned by TLS. ::GetPemEncodedIssuerCertificateChain returns a pointer to a
 * PEM encoded copy of the chain of certificates. This starts with the issuer of this
 * certificate, continues with the issuer of that certificate, and continues on
 * until reaching the root certificate authority. PEM is defined in RFC 1421.
 */
public class ICoreWebView2Certificate extends IUnknown {


	public ICoreWebView2Certificate(long /*int*/ address){
	        super(address);
	}
	
	/**
	 * Uses vtable slot 10. value needs at least one element; on success value[0] holds a native
	 * pointer to the PEM chain text.
	 */
	public int get_PemEncodedIssuerCertificateChain(long[]value){
		return COM.VtblCall(10, address, value);
	}
	
}
