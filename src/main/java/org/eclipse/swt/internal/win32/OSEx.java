package org.eclipse.swt.internal.win32;

import com.sun.jna.Native;

/**
 * OSEx - Windows functions and constants that SWT's OS does not hold, called through JNA.
 */
public class OSEx {

	public static final int FORMAT_MESSAGE_ALLOCATE_BUFFER = 0x100;
	public static final int FORMAT_MESSAGE_IGNORE_INSERTS = 0x200;
	public static final int FORMAT_MESSAGE_FROM_SYSTEM = 0x1000;

	/** kernel32, bound on first use. */
	private static final class Kernel32 {
		static {
			Native.register(Kernel32.class, "kernel32");
		}

		static native int FormatMessageW(int dwFlags, long lpSource, int dwMessageId,
				int dwLanguageId, long[] lpBuffer, int nSize, long Arguments);
	}

	/** shlwapi, bound on first use. */
	private static final class Shlwapi {
		static {
			Native.register(Shlwapi.class, "shlwapi");
		}

		static native int SHCreateStreamOnFileEx(char[] pszFile, int grfMode, int dwAttributes,
				boolean fCreate, long pstmTemplate, long[] ppstm);
	}

	/**
	 * With FORMAT_MESSAGE_ALLOCATE_BUFFER, lpBuffer[0] receives the address of the text, to be
	 * freed with OS.LocalFree.
	 *
	 * @return the number of chars written, terminator excluded, or 0 on failure
	 */
	public static final int FormatMessage(int dwFlags, long lpSource, int dwMessageId,
			int dwLanguageId, long[] lpBuffer, int nSize, long Arguments) {
		return Kernel32.FormatMessageW(dwFlags, lpSource, dwMessageId, dwLanguageId, lpBuffer,
				nSize, Arguments);
	}

	/**
	 * Opens a file as an IStream; ppStream[0] receives the IStream address.
	 *
	 * @return an HRESULT
	 */
	public static final int SHCreateStreamOnFileEx(char[] pszFile, int grfMode,
			int dwAttributes, boolean fCreate, long[] ppStream) {
		return Shlwapi.SHCreateStreamOnFileEx(pszFile, grfMode, dwAttributes, fCreate,
				0L /* no template */, ppStream);
	}
}
