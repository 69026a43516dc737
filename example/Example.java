/*
 * Runs each sort and date helper once on small inputs and prints what they return, so the output
 * shows the calls as a caller would use them.
 */
import com.jaltevio.util.sort.SortUtil;
import com.jaltevio.util.time.Time;
import com.jaltevio.util.time.gongan.GonganTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Short example of the library as a caller uses it; run it with the command in README.md.
 * */
public class Example {

	public static void main(String[] args) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// The sizes are strings, so the sort has to treat digit-only text as numbers: ascending
		// gives 9, 10, 100 rather than the text order 10, 100, 9.
		for (String size : new String[] {"10", "9", "100"}) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("size", size);
			list.add(row);
		}
		SortUtil.sortListByName(list, "size", true);
		System.out.println("by size, ascending:  " + list);
		SortUtil.sortListByName(list, "size", false);
		System.out.println("by size, descending: " + list);
		SortUtil.sortListByOrderList(list, "size", Arrays.asList("9", "100", "10"));
		System.out.println("by order list:       " + list);

		// Either date form is accepted as input, and the result follows the given pattern, so this
		// prints 2023-12-31.
		System.out.println("20240101 shifted by -1 day: " + Time.getShiftDayByDate(-1, "20240101", "yyyy-MM-dd"));
		// A null pattern gives the yyyyMMdd form, and both ends are included, so the list runs
		// 20240227 to 20240301 through the leap day.
		System.out.println("days between: " + Time.getDaysBetween2Date("2024-02-27", "20240301", null));
		System.out.println("current Thursday week: " + Arrays.toString(GonganTime.getCurrentGaWeekStartEnd("yyyy-MM-dd")));
		int week = GonganTime.getGaWeekOfYearByDate("2026-12-12");
		// Week 52 runs from Thursday 10 to Wednesday 16 December 2026, so this prints 20261210.
		System.out.println("2026-12-12 is in week " + week + ", whose Thursday is " + GonganTime.getGaDateByDetail(2026, week, "THURSDAY"));
	}
}
