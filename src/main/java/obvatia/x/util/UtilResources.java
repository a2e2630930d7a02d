/*
 * Looks up a translated string by bundle name and key.
 */
package obvatia.x.util;

import obvatia.util.ABSResourceBundle;

public class UtilResources {

	public static String translate(String bundleName, String key) {
		return ABSResourceBundle.getBundle(bundleName).getString(key);
	}
}
