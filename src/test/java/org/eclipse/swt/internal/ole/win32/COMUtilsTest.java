/*
 * Checks that COMUtils turns Java strings into zero-terminated char arrays and back, that its
 * guards reject a null or empty CLSID string and give text for code 0, and that RegKey equality
 * and hashing depend on root, path and value name together.
 */
package org.eclipse.swt.internal.ole.win32;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.eclipse.swt.internal.win32.TCHAR;
import org.junit.jupiter.api.Test;

/**
 * What runs without SWT's win32 natives: COMUtils's conversions and guards, and the Registry
 * cache key.
 */
class COMUtilsTest {

	@Test
	void toNativeAddsTerminatorAndRejectsNull() {
		assertArrayEquals(new char[] { 'a', '.', 'b', 0 }, COMUtils.toNative("a.b"));
		// An empty string still yields a one-element array holding only the terminator.
		assertArrayEquals(new char[] { 0 }, COMUtils.toNative(""));
		assertThrows(NullPointerException.class, () -> COMUtils.toNative(null));
	}

	@Test
	void toJavaDropsTerminator() {
		assertEquals("abc", COMUtils.toJava(new TCHAR(0, "abc", true)));
		assertEquals("", COMUtils.toJava(new TCHAR(0, 0)));
		// A null buffer gives null instead of throwing, unlike toNative with null.
		assertNull(COMUtils.toJava(null));
	}

	@Test
	void guardsAnswerWithoutNativeCalls() {
		assertThrows(IllegalArgumentException.class, () -> COMUtils.CLSIDFromString(null));
		assertThrows(IllegalArgumentException.class, () -> COMUtils.CLSIDFromString(""));
		assertEquals("Success", COMUtils.formatMessage(0));
	}

	@Test
	void regKeyMatchesOnRootKeyAndValueName() {
		RegKey key = new RegKey(0x80000000, ".txt", null);
		assertEquals(key, new RegKey(0x80000000, ".txt", null));
		assertEquals(key.hashCode(), new RegKey(0x80000000, ".txt", null).hashCode());
		// The default value, named by null, and a named value of the same key are separate
		// entries.
		assertNotEquals(key, new RegKey(0x80000000, ".txt", "PerceivedType"));
		assertNotEquals(key, new RegKey(0x80000000, ".doc", null));
		assertNotEquals(key, new RegKey(0x80000002, ".txt", null));
	}
}
