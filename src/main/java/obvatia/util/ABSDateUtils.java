/*
 * Turns an SQL date into a long of its yyyyMMdd digits; a null date fails with
 * NullPointerException.
 */
package obvatia.util;

import java.time.format.DateTimeFormatter;

public class ABSDateUtils {

	public static long fromDateToLong(java.sql.Date date) {
		return Long.parseLong(date.toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE));
	}
}
