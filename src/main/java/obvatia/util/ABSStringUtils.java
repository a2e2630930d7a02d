/*
 * Formats with Locale.ROOT, then replaces '.' with the separator, e.g. getDouble(3.14159, ',', 2)
 * gives 3,14.
 */
package obvatia.util;

import java.util.Locale;

public class ABSStringUtils {

	public static String getDouble(double d, char decimalSeparator, int decimals) {
		return String.format(Locale.ROOT, "%." + decimals + "f", d).replace('.', decimalSeparator);
	}
}
