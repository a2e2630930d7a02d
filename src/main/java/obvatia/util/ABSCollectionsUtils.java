/*
 * Null-tolerant emptiness check: a null collection counts as empty too.
 */
package obvatia.util;

import java.util.Collection;

public class ABSCollectionsUtils {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
