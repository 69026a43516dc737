/*
 * Checks the two list sorts on rows that each hold one value under key v: the natural-order sort
 * in both directions with numeric, text, mixed and missing values, and the sort by place in a
 * given order list.
 */
package com.jaltevio.util.sort;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SortUtilTest {

	/**
	 * A null value leaves the key out of its row instead of mapping it to null, which is how the
	 * missing-key case is built.
	 */
	private static List<Map<String, Object>> rows(Object ... values) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Object value : values) {
			Map<String, Object> row = new HashMap<String, Object>();
			if (null != value) {
				row.put("v", value);
			}
			list.add(row);
		}
		return list;
	}

	private static List<Object> values(List<Map<String, Object>> list) {
		List<Object> values = new ArrayList<Object>();
		for (Map<String, Object> row : list) {
			values.add(row.get("v"));
		}
		return values;
	}

	@Test
	public void sortsDigitsAsNumbersAndOthersAsText() {
		List<Map<String, Object>> list = rows("10", 9, 11L, "2");
		SortUtil.sortListByName(list, "v", true);
		// Digit-only values compare as numbers whatever their type, so String, Integer and Long
		// can mix: 2 < 9 < 10 < 11.
		assertEquals(Arrays.<Object>asList("2", 9, "10", 11L), values(list));
		list = rows("b", "c", "a");
		SortUtil.sortListByName(list, "v", true);
		assertEquals(Arrays.<Object>asList("a", "b", "c"), values(list));
	}

	@Test
	public void sortsDescendingMixedValuesAndMissingKeys() {
		List<Map<String, Object>> list = rows("9", "x", "10");
		SortUtil.sortListByName(list, "v", false);
		// x is not a number, so any pair holding it compares as text and x sorts above 10, while
		// 10 and 9 still compare as numbers.
		assertEquals(Arrays.<Object>asList("x", "10", "9"), values(list));
		// a missing key compares as the text "null"
		list = rows("z", null, "a");
		SortUtil.sortListByName(list, "v", true);
		assertEquals(Arrays.<Object>asList("a", null, "z"), values(list));
	}

	@Test
	public void sortsByPlaceInOrderList() {
		List<Map<String, Object>> list = rows("a", "c", "b");
		SortUtil.sortListByOrderList(list, "v", Arrays.asList("b", "c", "a"));
		assertEquals(Arrays.<Object>asList("b", "c", "a"), values(list));
		// values not in the order list go last, in their given order
		list = rows("x", "b", "a", "y");
		SortUtil.sortListByOrderList(list, "v", Arrays.asList("a", "b"));
		assertEquals(Arrays.<Object>asList("a", "b", "x", "y"), values(list));
	}
}
