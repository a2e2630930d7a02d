/*
 * Collects query conditions as object arrays in the order field, operator, value, data type. IN is
 * one operator code. Conditions accumulate in insertion order, and duplicates are kept.
 */
package obvatia.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectionCriteria implements Serializable {

	public static final int IN = 17;

	private final List<Object[]> conditions = new ArrayList<>();

	public void addCondition(String field, int operator, Object value, int dataType) {
		conditions.add(new Object[] {field, operator, value, dataType});
	}

	public List<Object[]> getConditions() {
		return conditions;
	}
}
