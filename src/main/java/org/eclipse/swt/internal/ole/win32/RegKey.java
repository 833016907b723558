package org.eclipse.swt.internal.ole.win32;

import java.util.Objects;

/**
 * RegKey - a registry root, key path and value name, used as the key of the Registry cache.
 */
final class RegKey {

	final int hKeyRoot;
	final String strKey;
	/**
	 * <code>null</code> names the key's default value.
	 */
	final String strValueName;

	RegKey(int hKeyRoot, String strKey, String strValueName) {
		this.hKeyRoot = hKeyRoot;
		this.strKey = strKey;
		this.strValueName = strValueName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RegKey)) {
			return false;
		}
		RegKey other = (RegKey) obj;
		return (hKeyRoot == other.hKeyRoot) && Objects.equals(strKey, other.strKey)
				&& Objects.equals(strValueName, other.strValueName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(hKeyRoot, strKey, strValueName);
	}

	@Override
	public String toString() {
		return "0x" + Integer.toHexString(hKeyRoot) + "\\" + strKey + " [" + strValueName + "]";
	}
}
