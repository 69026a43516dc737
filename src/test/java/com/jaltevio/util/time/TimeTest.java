/*
 * Checks the Time helpers against fixed dates: day shifts, the bounds of today and yesterday,
 * inclusive day ranges and parsing, with yyyyMMdd as the output form whenever no pattern is given.
 */
package com.jaltevio.util.time;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class TimeTest {

	@Test
	public void shiftsDates() {
		// Seven days back from 5 January crosses into the previous year.
		assertEquals("20231229", Time.getLast7DayByDate("20240105"));
		assertEquals("2024-01-12", Time.getLatter7DayByDate("2024-01-05", "yyyy-MM-dd"));
		assertEquals("20231231", Time.getShiftDayByDate(-1, "2024-01-01"));
	}

	@Test
	public void givesNowAndTodaysBounds() {
		// These are equal because the default form holds the date alone, so the start-of-day time
		// adds nothing.
		assertEquals(Time.getCurrentDayStartTime(), Time.getCurrentTime());
		assertEquals("00:00:00", Time.getCurrentDayStartTime("HH:mm:ss"));
		assertEquals("23:59:59", Time.getCurrentDayEndTime("HH:mm:ss"));
	}

	@Test
	public void givesYesterdaysBounds() {
		// 2024 is a leap year, so the day before 1 March is 29 February.
		assertArrayEquals(new String[] {"2024-02-29 00:00:00", "2024-02-29 23:59:59"},
				Time.getYesterDayByDay("20240301", "yyyy-MM-dd HH:mm:ss"));
		String yesterday = Time.getShiftDayByDate(-1);
		// With a null date and pattern the day is yesterday in the date-only form, so its start
		// and end are the same string.
		assertArrayEquals(new String[] {yesterday, yesterday}, Time.getYesterDayByDay(null, null));
	}

	@Test
	public void listsDaysBetweenDatesInEitherOrder() {
		assertEquals(Arrays.asList("20240101", "20240102", "20240103"), Time.getDaysBetween2Date("20240103", "2024-01-01", null));
		assertEquals(Arrays.asList("01/05"), Time.getDaysBetween2Date("20240105", "2024-01-05", "MM/dd"));
	}

	@Test
	public void parsesEitherDateForm() {
		assertEquals(Time.getDateFromString("20240105"), Time.getDateFromString("2024-01-05"));
		assertEquals("20240105", Time.getShiftDayByDate(0, "2024-01-05"));
		// A slash-separated date is not parsed and gives null.
		assertNull(Time.getDateFromString("2024/01/05"));
	}

	@Test
	public void invalidPatternGivesNull() {
		assertNull(Time.getShiftDayByDate(1, "20240101", "qq"));
	}
}
