package org.eclipse.swt.internal.ole.win32;

import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.internal.win32.OSEx;
import org.eclipse.swt.internal.win32.TCHAR;

/**
 * COMUtils - helpers for GUIDs, error messages and native strings.
 */
public final class COMUtils {

	/**
	 * @param guidName the string GUID
	 *
	 * @return the GUID for the string
	 */
	public static final GUID CLSIDFromString(String guidName) throws IllegalArgumentException {
		// Null and empty names are rejected before any native parsing.
		if ((guidName == null) || (guidName.length() <= 0)) {
			throw new IllegalArgumentException("name: " + guidName);
		}

		return COMObject.IIDFromString(guidName);
	}

	/**
	 * @param hr the HRESULT code
	 *
	 * @return the formatted message
	 */
	public static final String formatMessage(int hr) {
		// An HRESULT of 0 means success, so no system lookup is made.
		if (hr == 0) {
			return "Success";
		}

		long[] lpBuffer = { 0 };
		int LANGID = 1024 /* MAKELANGID(LANG_NEUTRAL, SUBLANG_DEFAULT) */, FMTFLAGS = OSEx.FORMAT_MESSAGE_FROM_SYSTEM
				| OSEx.FORMAT_MESSAGE_ALLOCATE_BUFFER | OSEx.FORMAT_MESSAGE_IGNORE_INSERTS;

		// Format error message hr
		// Return number of non-NULL chars in the message (Unicode),
		// or zero if an error occured
		int cFormattedChars = OSEx.FormatMessage(FMTFLAGS,
				0L, hr, LANGID, lpBuffer, 0, 0L);
		String result = null;

		// FormatMessage returns 0 when it has no text for the code. The hex code is shown instead:
		// hr 0x80070002 gives " [Error=0x80070002]".
		if (cFormattedChars == 0) {
			result = " [Error=0x" + Integer.toHexString(hr) + "]";
		} else {
			TCHAR message = new TCHAR(0, cFormattedChars);
			// The system allocated the buffer because of FORMAT_MESSAGE_ALLOCATE_BUFFER. Its text
			// is copied out first and then freed with LocalFree.
			OS.MoveMemory(message, lpBuffer[0], cFormattedChars * TCHAR.sizeof);
			if (lpBuffer[0] != 0) {
				OS.LocalFree(lpBuffer[0]);
			}
			// trim drops surrounding whitespace, including the trailing line break of system
			// messages.
			result = message.toString(0, cFormattedChars).trim();
		}

		return result;
	}

	/**
	 * Converts Windows-style strings to Java strings.
	 *
	 * @param str a null-terminated Windows unicode string
	 *
	 * @return the equivalent Java string
	 */
	public static final String toJava(TCHAR str) {
		if (str == null) {
			return null;
		}
		// The last char is taken to be the terminator and is dropped. A zero-length TCHAR gives ""
		// through Math.max.
		return str.toString(0, Math.max(0, str.length() - 1));
	}

	/**
	 * @param str a java string
	 *
	 * @return a null-terminated Windows unicode string
	 */
	public static final char[] toNative(String str) {
		if (str == null) {
			throw new NullPointerException("str");
		}

		int bufferLength = str.length();
		// The extra slot stays 0 because Java zero-fills arrays, and that 0 is the terminator.
		char[] result = new char[bufferLength + 1];
		str.getChars(0, bufferLength, result, 0 /* dstBegin */);

		return result;
	}
}
