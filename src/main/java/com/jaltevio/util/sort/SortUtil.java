/*
 * Sorts lists of maps in place by the value stored under one key, either by number or by text in a
 * chosen direction, or by where that value stands in a caller's order list. Each public method
 * builds an anonymous Comparator and hands it to Collections.sort, so the passed list itself is
 * reordered and the stable sort keeps equal elements in their input order.
 */
package com.jaltevio.util.sort;

import com.google.common.collect.Ordering;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SortUtil {

	/**
	 * isAsc is unboxed inside each comparison, so it must not be null once the list has two or
	 * more elements.
	 */
	public static void sortListByName(List<Map<String, Object>> list, final String name, final Boolean isAsc) {
		Collections.sort(list, getComparator(name, isAsc));
	}
	
	private static Comparator<Map<String, Object>> getComparator(final String name, final Boolean isAsc) {
		return new Comparator<Map<String, Object>>() {

			@Override
			public int compare(Map<String, Object> o1, Map<String, Object> o2) {
				int o1c = 0;
				int o2c = 0;
				String o1s = null;
				String o2s = null;
				boolean isNum = false;
				if (o1 instanceof Map && o2 instanceof Map) {
					o1s = String.valueOf(o1.get(name));
					o2s = String.valueOf(o2.get(name));
					// Both values are turned into text first, and numeric order is used only when
					// both hold nothing but digits, so "9" sorts before "10" rather than after it
					// as plain text would give.
					if (o1s.matches("\\d+") && o2s.matches("\\d+")) {
						isNum = true;
						o1c = getCount(o1.get(name));
						o2c = getCount(o2.get(name));
					}
				}
				if (isNum) {
					if(isAsc) {
						return o1c - o2c;
					} else {
						return o2c - o1c;
					}
				} else {
					if(isAsc) {
						return o1s.compareTo(o2s);
					} else {
						return o2s.compareTo(o1s);
					}
				}
			}
			
			// Parses the value through its string form whatever its type; compare calls it only
			// after the digit check has passed.
			public int getCount(Object object) {
				if (object instanceof String) {
					return Integer.valueOf((String)object);
				} else {
					return Integer.valueOf(String.valueOf(object));
				}
			}
		};
	}

	public static void sortListByOrderList(List<Map<String, Object>> list, final String name, final List<String> orderList) {
		Collections.sort(list, new Comparator<Map<String, Object>>() {
			// Each value ranks by its index in orderList, so with [b, a] the value b sorts before
			// a; Guava's explicit rejects a list with duplicates.
			Ordering<String> ors = Ordering.explicit(orderList);

			@Override
			public int compare(Map<String, Object> o1, Map<String, Object> o2) {
				if (o1 instanceof Map && o2 instanceof Map) {
					// Values not in orderList sort after those in it and keep their order among
					// themselves.
					if (orderList.contains(o1.get(name)) && orderList.contains(o2.get(name))) {
						return ors.nullsLast().compare((String)o1.get(name), (String)o2.get(name));
					} else {
						// With at most one value listed, the listed one sorts first: o1 listed and
						// o2 not gives compare(false, true) = -1; two unlisted values give 0.
						return Boolean.compare(orderList.contains(o2.get(name)), orderList.contains(o1.get(name)));
					}
				} else {
					return 0;
				}
			}
		});
	}
	
}
