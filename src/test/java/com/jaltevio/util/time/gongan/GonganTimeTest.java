/*
 * Checks the GonganTime periods against today's date: weeks run Thursday to Wednesday, and months,
 * quarters and years start on the 21st. It also checks the mapping between dates and week numbers
 * counted from 21 December.
 */
package com.jaltevio.util.time.gongan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import com.jaltevio.util.time.Time;

public class GonganTimeTest {

	private static Calendar cal(String date) {
		Calendar c = Calendar.getInstance();
		c.setTime(Time.getDateFromString(date));
		return c;
	}

	private static String shift(String date, int field, int amount) {
		Calendar c = cal(date);
		c.add(field, amount);
		// %< reuses the previous argument, so the one Calendar yields the yyyyMMdd form that the
		// period helpers return.
		return String.format("%tY%<tm%<td", c);
	}

	// start is a day no later than today, and the period is amount fields long, ending the day before the next start
	private static void assertPeriod(String start, String end, int field, int amount) {
		String today = Time.getCurrentTime();
		// Plain string comparison works here because fixed-width yyyyMMdd strings sort in date
		// order.
		assertTrue(start + " after " + today, start.compareTo(today) <= 0);
		assertTrue(end + " before " + today, end.compareTo(today) >= 0);
		// For example, a week starting 20240104 shifts to 20240111, then goes back one day to an
		// end of 20240110.
		assertEquals(shift(shift(start, field, amount), Calendar.DATE, -1), end);
	}

	@Test
	public void currentWeekRunsThursdayToWednesday() {
		String start = GonganTime.getCurrentGaWeekStartTime();
		assertEquals(Calendar.THURSDAY, cal(start).get(Calendar.DAY_OF_WEEK));
		assertPeriod(start, GonganTime.getCurrentGaWeekEndTime(), Calendar.DATE, 7);
		assertArrayEquals(new String[] {start, GonganTime.getCurrentGaWeekEndTime()}, GonganTime.getCurrentGaWeekStartEnd());
	}

	@Test
	public void currentMonthRunsFrom21st() {
		String start = GonganTime.getCurrentGaMonthStartTime();
		assertTrue(start.endsWith("21"));
		assertPeriod(start, GonganTime.getCurrentGaMonthEndTime(), Calendar.MONTH, 1);
	}

	@Test
	public void currentQuarterStartsOnDecMarJunSep21() {
		String start = GonganTime.getCurrentGaQuarterStartTime();
		// Quarters open on 21 March, June, September or December, so the December one covers
		// January.
		assertTrue(start, start.matches("\\d{4}(03|06|09|12)21"));
		assertPeriod(start, GonganTime.getCurrentGaQuarterEndTime(), Calendar.MONTH, 3);
	}

	@Test
	public void currentYearStartsOnDec21() {
		String start = GonganTime.getCurrentYearStartTime();
		assertTrue(start.endsWith("1221"));
		assertPeriod(start, GonganTime.getCurrentYearEndTime(), Calendar.YEAR, 1);
	}

	@Test
	public void countsWeeksFromDec21() {
		// Dec 18-24 and Dec 25-31 2025 come before calendar week 1 of 2026
		assertEquals(3, GonganTime.getGaWeekOfYearByDate("20260101"));
		// 12 December 2026 is the Saturday of the week from Thursday 10 to Wednesday 16 December.
		assertEquals(52, GonganTime.getGaWeekOfYearByDate("2026-12-12"));
		// from Dec 21 a date is in the next year's weeks: Dec 17-23 2026 is week 1 of 2027
		assertEquals(2, GonganTime.getGaWeekOfYearByDate("20261225"));
	}

	@Test
	public void mapsWeekAndDayToDate() {
		assertEquals("20260101", GonganTime.getGaDateByDetail(2026, 3, "THURSDAY"));
		// An unrecognized day name gives the Thursday: week 10 is seven weeks after the week of 1
		// January, which gives 19 February.
		assertEquals("2026-02-19", GonganTime.getGaDateByDetail(2026, 10, "NOPE", "yyyy-MM-dd"));
	}

	@Test
	public void mapsWeeksBeforeCalendarWeekOne() {
		// Week 1 of 2026 runs from Thursday 18 to Wednesday 24 December 2025, so its Sunday is the
		// 21st.
		assertEquals("20251221", GonganTime.getGaDateByDetail(2026, 1, "SUNDAY"));
		assertEquals("20251225", GonganTime.getGaDateByDetail(2026, 2, "NOPE"));
	}
}
