/*
 * Carries the details of a certificate problem met on a browser connection: host, port, a bitmask
 * of error kinds, an optional message per kind, and the raw DER certificates. It also carries two
 * answers a listener can set: whether to go on (doit, true by default) and whether to keep the
 * accepted certificate permanently. Plain setters fill the fields. getProblemsToString joins the
 * messages that are present, and toString adds all of this to the superclass text.
 */
package org.eclipse.swt.browser;

import java.util.ArrayList;

import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Widget;

public class CertificateErrorEvent extends TypedEvent {
	private static final long serialVersionUID = 1356292227662644821L; // Make compiler happy.
	private String host; // "www.example.com"
	private int port; // 443
	/**
	 * Error flags.
	 */
	public static final int ERROR_UNTRUSTED = 0x1;
	/**
	 * The flags are separate bits, so they combine with OR, for example ERROR_UNTRUSTED |
	 * ERROR_TIME gives 0x5.
	 */
	public static final int ERROR_MISMATCH = 0x2;
	public static final int ERROR_TIME = 0x4;
	// combination is possible:
	private int errorFlags;

	/**
	 * A null message means that problem has no text, and getProblemsToString skips it.
	 */
	private String ErrorUntrustedStr  = null;
	private String ErrorMismatchStr = null;
	private String ErrorTimeStr = null;

	public ArrayList<byte[]> rawCertInDERArray; // the raw certificate in DER byte array
	private boolean doit = true;
	// set by the CertificateErrorListener: whether the accepted certificate is stored permanently
	private boolean storeCertPermanently = false;

	public boolean isStoreCertPermanently() {
		return storeCertPermanently;
	}

	public void setStoreCertPermanently(boolean storeCertPermanently) {
		this.storeCertPermanently = storeCertPermanently;
	}

	public CertificateErrorEvent(Widget widget) {
		super(widget);
	}

	public void setDoit(boolean doit) {
		this.doit = doit;
	}

	public boolean isDoit() {
		return doit;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getHost() {
		return host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return port;
	}

	public void setErrorFlags(int errorFlags) {
		this.errorFlags = errorFlags;
	}

	public int getErrorFlags() {
		return errorFlags;
	}

	public void setErrorUntrustedStr(String errorUntrustedStr) {
		ErrorUntrustedStr = errorUntrustedStr;
	}

	public String getErrorUntrustedStr() {
		return ErrorUntrustedStr;
	}

	public void setErrorMismatchStr(String errorMismatchStr) {
		ErrorMismatchStr = errorMismatchStr;
	}

	public String getErrorMismatchStr() {
		return ErrorMismatchStr;
	}

	public void setErrorTimeStr(String errorTimeStr) {
		ErrorTimeStr = errorTimeStr;
	}

	public String getErrorTimeStr() {
		return ErrorTimeStr;
	}

	/**
	 * A raw ArrayList is assigned to the typed field as it is, so nothing checks that its elements
	 * are byte[].
	 */
	public void setRawCertInDERArray(ArrayList rawCertInDERArray) {
		this.rawCertInDERArray = rawCertInDERArray;
	}

	public ArrayList getRawCertInDERArray() {
		return rawCertInDERArray;
	}

	/**
	 * Adds each non-null message followed by a newline, in the order untrusted, mismatch, time,
	 * and returns "" when all are null. With only mismatch "A" and time "B" set, the result is
	 * "A\nB\n".
	 */
	public String getProblemsToString() {
		String str = "";
		if (ErrorUntrustedStr != null)
			str += ErrorUntrustedStr + "\n";
        if (ErrorMismatchStr != null)
			str += ErrorMismatchStr + "\n";
		if (ErrorTimeStr != null)
			str += ErrorTimeStr + "\n";
		return str;
	}

	@Override
	public String toString() {
		String string = super.toString();
		// Drops the final closing brace of the superclass string, adds the host, port and
		// problems, then closes the text again with "}". Problem messages end in newlines, so the
		// result can span several lines.
		return string.substring(0, string.length() - 1)
		 + " Target Site Host=" + host
		 + " Target Site port=" + port
		 + " Certification Problems=" + getProblemsToString()
		 + "}";
	}



}
