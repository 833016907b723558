package org.eclipse.swt.internal.ole.win32;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.internal.win32.TCHAR;

/**
 * Registry
 */
public final class Registry {

	private static final Logger LOG = Logger.getLogger(Registry.class.getName());

	/**
	 * Iteration order runs from least to most recently used, because every hit is removed and
	 * re-inserted. All access is guarded by locking on the map.
	 */
	private final LinkedHashMap<RegKey, String> map;
	private final int cacheMaxSize;

	/**
	 * Creates the registry object
	 *
	 * @param cacheSize the maximum number of entries in the cache
	 */
	public Registry(int cacheSize) {
		// Sizes below 2 fall back to 100.
		this.cacheMaxSize = (cacheSize >= 2) ? cacheSize : 100;
		// This is only a capacity hint and never exceeds 2: a maximum of 100 gives min(2, 20) = 2.
		// The map grows as needed.
		this.map = new LinkedHashMap<>(Math.min(2, cacheMaxSize / 5));
	}

	/**
	 * Retrieves the default registry value associated with the specified key.
	 *
	 * @param key the registry hive with the value (the root key)
	 * @param strKey the full from of the registry key and its sub-keys
	 *
	 * @return the equivalent Java string
	 */
	public String getDefValue(int key, String strKey) {
		return getValue(new RegKey(key, strKey, null));
	}

	/**
	 * Retrieves the registry value associated with the specified key.
	 *
	 * @param key the registry hive with the value (the root key)
	 * @param strKey the full from of the registry key and its sub-keys
	 * @param strValueName the name of the registry value
	 *
	 * @return the equivalent Java string
	 */
	public String getValue(int key, String strKey, String strValueName) {
		return getValue(new RegKey(key, strKey, strValueName));
	}

	/**
	 * Retrieves the registry value associated with the specified key.
	 *
	 * @param regKey the references a registry key and its value
	 *
	 * @return the equivalent Java string
	 */
	private String getValue(RegKey regKey) {
		String res;
		// Retrieve the result from cache
		synchronized (map) {
			// containsKey is used rather than a null check on get(), because failed reads cache
			// null. A cached miss therefore skips the registry too.
			if (map.containsKey(regKey)) {
				res = map.remove(regKey);
				// Re-push the key to maintain priority: remove puts
				// down but we use map as a FIFO
				map.put(regKey, res);
				return res;
			}
		}
		// Get the result from read registry
		res = readRegQueryValue(regKey);
		synchronized (map) {
			// Control the size of the map
			int size = map.size();
			// Evicts from the head, the least recently used entries, until there is room. With a
			// maximum of 100 and 100 entries, one is removed, so the size stays at 100 after the
			// put.
			if (size >= cacheMaxSize) {
				Iterator<Entry<RegKey, String>> iter = map.entrySet().iterator();
				while (size >= cacheMaxSize && iter.hasNext()) {
					iter.next();
					iter.remove();
					size--;
				}
			}
			// Store the retrieved result
			map.put(regKey, res);
		}
		return res;
	}

	/**
	 * Retrieves the registry value associated with the specified key name and
	 * value key name.
	 *
	 * @param regKey the references a registry key and its value
	 *
	 * @return the equivalent Java string
	 *
	 * @throws NullPointerException <code>key</code> is <code>null</code>
	 */
	private final String readRegQueryValue(RegKey regKey) throws NullPointerException {
		if (regKey == null) {
			throw new NullPointerException("regKey");
		}

		// Open the registry key
		TCHAR keyName = new TCHAR(0, regKey.strKey, true);
		long[] phkResult = { 0 };
		String result = null;

		int rc = OS.RegOpenKeyEx(regKey.hKeyRoot, keyName, 0,
				OS.KEY_READ, phkResult);
		// A key that cannot be opened yields null, and getValue caches that null.
		if (rc != 0) {
			if (LOG.isLoggable(Level.INFO)) {
				LOG.info("RegOpenKeyEx failed for key " + regKey + " with error: "
						+ COMUtils.formatMessage(rc));
			}
			return null;
		}

		// key is opened (phkResult != 0)

		// Read string value for key
		// A null value name queries the key's default value.
		TCHAR valueName = (regKey.strValueName != null)
				? new TCHAR(0, regKey.strValueName, true)
				: null;
		// Initial call to RegQueryValueEx to determine total buffer size needed
		int[] pBufferSize = { 0 };
		// With a null buffer, this call only reports the needed size in bytes.
		rc = OS.RegQueryValueEx(phkResult[0], valueName, 0L, null, (TCHAR) null,
				pBufferSize);
		if (rc == 0) {
			// Bytes become chars. If TCHAR.sizeof is 2, then 24 bytes give 12 chars, terminator
			// included.
			int valueLength = pBufferSize[0] / TCHAR.sizeof;
			if (valueLength == 0) {
				// Zero-length values give an empty string
				result = "";
			} else {
				TCHAR outValue = new TCHAR(0, valueLength);

				// Secondary guarded call to retrieve the actual string value
				rc = OS.RegQueryValueEx(phkResult[0], valueName, 0L, null,
						outValue, pBufferSize);
				if (rc == 0) {
					// toJava drops the final char as the terminator.
					result = COMUtils.toJava(outValue);
					if (LOG.isLoggable(Level.INFO)) {
						LOG.info("Read registry key " + regKey + "=" + result);
					}
				} else {
					// The value query failed
					LOG.warning("RegQueryValueEx failed for key " + regKey + " with error: "
							+ COMUtils.formatMessage(rc));
				}
			}
		} else {
			LOG.warning("RegOpenKeyEx for size failed for key " + regKey + " with error: "
					+ COMUtils.formatMessage(rc));
		}

		// Close the key
		if (phkResult[0] != 0) {
			OS.RegCloseKey(phkResult[0]);
		}

		return result;
	}
}
