/*
 * Callback through which a CertificateErrorEvent is handed to its handler.
 */
package org.eclipse.swt.browser;

import org.eclipse.swt.internal.SWTEventListener;

public interface CertificateErrorListener extends SWTEventListener {
	public void handleCertificateError(CertificateErrorEvent event);
}
