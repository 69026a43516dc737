/*
 * Computes the boundaries of a reporting calendar whose weeks start on Thursday and whose months,
 * quarters and years run from the 21st to the 20th: a month ends on the 20th of the following
 * month, quarters begin on the 21st of March, June, September and December, and a year begins on
 * December 21 of the previous calendar year. Each method puts the current time, or a given date,
 * into its own Calendar, moves it to the boundary and formats it with the inherited defaultFormat
 * or a passed pattern. The two week-of-year methods share a day-by-day scan from December 21 that
 * counts the Thursday weeks before calendar week 1 and uses that count as an offset.
 */
package com.jaltevio.util.time.gongan;

import com.jaltevio.util.time.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GonganTime extends Time {

	private GonganTime() {}

	public static String getCurrentGaWeekStartTime(String ... format) {
		Calendar cal = Calendar.getInstance();
		// The first day must be set before DAY_OF_WEEK, because it decides the week that set
		// resolves in: with Thursday first, setting Thursday lands on the Thursday on or before
		// today.
		cal.setFirstDayOfWeek(Calendar.THURSDAY);
		// Sets today to 00:00:00 before the move to Thursday; milliseconds are left as they were.
		cal.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DATE), 0, 0, 0);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	public static String getCurrentGaWeekEndTime(String ... format) {
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.THURSDAY);
		cal.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DATE), 23, 59, 59);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
		// Six days after the week's Thursday is the Wednesday that closes it, here at 23:59:59.
		cal.add(Calendar.DAY_OF_WEEK, 6);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/**
	 * Covers the same Thursday-to-Wednesday week as the two methods above, taking both ends from
	 * one Calendar: Thursday at 00:00:00, then six days later at 23:59:59.
	 */
	public static String[] getCurrentGaWeekStartEnd(String ... format) {
		Calendar calendar = Calendar.getInstance();  
        calendar.setFirstDayOfWeek(Calendar.THURSDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);  
        String result[] = new String[2];
        SimpleDateFormat sdf = null;
		try {
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MINUTE, 0);
	        result[0] = sdf.format(calendar.getTime());
	        calendar.add(Calendar.DATE, 6);
	        calendar.set(Calendar.HOUR_OF_DAY, 23);
			calendar.set(Calendar.SECOND, 59);
			calendar.set(Calendar.MINUTE, 59);
	        result[1] = sdf.format(calendar.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String getCurrentGaMonthStartTime(String ... format) {
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DATE);
		// From the 21st on, the period began this month; before it, on the 21st of the previous
		// month. In January, month -1 is turned by the lenient Calendar into December of the year
		// before, so the 5th of January gives the 21st of the previous December.
		if (day >= 21) {
			cal.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),21, 0, 0, 0);
		} else {
			cal.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH) - 1,21, 0, 0, 0);
		}
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	public static String getCurrentGaMonthEndTime(String ... format) {
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DATE);
		if (day >= 21) {
			// In December, month +1 rolls into January of the next year, so the 25th of December
			// gives the 20th of January.
			cal.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH) + 1,20, 23, 59, 59);
		} else {
			cal.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),20, 23, 59, 59);
		}
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	public static String getCurrentGaQuarterStartTime(String ... format) {
		Calendar c = Calendar.getInstance();
		// Month and day are packed into one number, e.g. the 5th of April is 405, so the tests
		// below compare MMdd values: 321–620, 621–920, 921–1220, and 1221–320 across the year end.
		SimpleDateFormat sd = new SimpleDateFormat("MMdd");
		int dt = Integer.parseInt(sd.format(new Date()));
		// Values from 321 to 1220 fall in the quarters begun in March, June or September; all
		// others fall in the quarter begun in December.
		if (dt > 320 && dt < 1221) {
			if (dt <= 620) {
				c.set(Calendar.MONTH, Calendar.MARCH);
			} else if (dt <= 920) {
				c.set(Calendar.MONTH, Calendar.JUNE);
			} else {
				c.set(Calendar.MONTH, Calendar.SEPTEMBER);
			}
		} else {
			c.set(Calendar.MONTH, Calendar.DECEMBER);
			// only the early part of the year belongs to the quarter begun last December
			if (dt <= 320) {
				c.add(Calendar.YEAR, -1);
			}
		}
		// Every quarter starts on the 21st of the chosen month at 00:00:00.
		c.set(Calendar.DATE,21);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MINUTE, 0);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(c.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	public static String getCurrentGaQuarterEndTime(String ... format) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sd = new SimpleDateFormat("MMdd");
		int dt = Integer.parseInt(sd.format(new Date()));
		// Each end is the 20th of the month three after the matching start, so a quarter starting
		// on 621 ends on 920.
		if (dt > 320 && dt < 1221) {
			if (dt <= 620) {
				c.set(Calendar.MONTH, Calendar.JUNE);
			} else if (dt <= 920) {
				c.set(Calendar.MONTH, Calendar.SEPTEMBER);
			} else {
				c.set(Calendar.MONTH, Calendar.DECEMBER);
			}
		} else {
			c.set(Calendar.MONTH, Calendar.MARCH);
			// a quarter begun in late December ends in March of the next year
			if (dt >= 1221) {
				c.add(Calendar.YEAR, 1);
			}
		}
		c.set(Calendar.DATE, 20);
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MINUTE, 59);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(c.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	public static String getCurrentYearStartTime(String ... format) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sd = new SimpleDateFormat("MMdd");
		int dt = Integer.parseInt(sd.format(new Date()));
		// Up to 1220 the year began on December 21 of the previous calendar year; from 1221 on, it
		// began on this year's December 21.
		if (dt <= 1220) {
			cal.add(Calendar.YEAR, -1);
		}
		cal.set(cal.get(Calendar.YEAR),Calendar.DECEMBER,21, 0, 0, 0);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	public static String getCurrentYearEndTime(String ... format) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sd = new SimpleDateFormat("MMdd");
		int dt = Integer.parseInt(sd.format(new Date()));
		// From 1221 on the year ends on next December 20; before that, on this year's.
		if (dt >= 1221) {
			cal.add(Calendar.YEAR, 1);
		}
		cal.set(cal.get(Calendar.YEAR),Calendar.DECEMBER,20, 23, 59, 59);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/*
	 * para[0]: date string matching "\\d{8}" or "\\d{4}-\\d{2}-\\d{2}"
	 * weeks start on Thursday; the offset counts the weeks between December 21
	 * of the previous year and the first calendar week of the year
	 * */
	public static int getGaWeekOfYearByDate(String ... para) {
		Calendar cal = Calendar.getInstance();
		Date dt = null;
		if (null == para || 0 == para.length) {
			dt = getDateFromString();
		} else {
		    dt = getDateFromString(para[0]);
		}
		cal.setTime(dt);
		cal.setFirstDayOfWeek(Calendar.THURSDAY);
		// of starts at 1 for the week holding December 21 and grows by one for each later Thursday
		// met before calendar week 1.
		int of = 1;
		Calendar c = Calendar.getInstance();
		// The scan starts at December 21 of the year before, the first day of this year; a date from
		// December 21 on already belongs to the next year.
		int year = cal.get(Calendar.YEAR) + (Calendar.DECEMBER == cal.get(Calendar.MONTH) && cal.get(Calendar.DATE) >= 21 ? 1 : 0);
		c.set(year - 1, Calendar.DECEMBER, 21);
		c.setFirstDayOfWeek(Calendar.THURSDAY);
		// Walks forward one day at a time until the first day of calendar week 1. If December 21
		// lies in week 51 and the next Thursday opens week 52, of becomes 2, so a date in calendar
		// week 1 is week 3 here.
		while (1 != c.get(Calendar.WEEK_OF_YEAR)) {
			c.add(Calendar.DATE, 1);
			if (Calendar.THURSDAY == c.get(Calendar.DAY_OF_WEEK) && 1 != c.get(Calendar.WEEK_OF_YEAR)) {
				of++;
			}
		}
		// Week numbers come from Calendar with Thursday as the first day; the minimal days in the
		// first week follow the default locale. A date whose calendar week still belongs to an
		// earlier year, as in late December, has that year's weeks taken off.
		return cal.get(Calendar.WEEK_OF_YEAR) + of - (cal.getWeekYear() < year ? cal.getWeeksInWeekYear() : 0);
	}
	
	/*
	 * format: optional output date format
	 * weekday should be string name of Calendar static integer values
	 * */
	public static String getGaDateByDetail(int year, int weekOfYear, String weekDay, String ... format) {
		// Runs the same offset scan as getGaWeekOfYearByDate for the given year, leaving c on the
		// Thursday that opens calendar week 1.
		int of = 1;
		Calendar c = Calendar.getInstance();
		c.set(year - 1, Calendar.DECEMBER, 21);
		c.setFirstDayOfWeek(Calendar.THURSDAY);
		while (1 != c.get(Calendar.WEEK_OF_YEAR)) {
			c.add(Calendar.DATE, 1);
			if (Calendar.THURSDAY == c.get(Calendar.DAY_OF_WEEK) && 1 != c.get(Calendar.WEEK_OF_YEAR)) {
				of++;
			}
		}
		// cal also starts weeks on Thursday, so setWeekDate counts weeks in the same scheme as the
		// scan.
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.THURSDAY);
		String time = null;
		SimpleDateFormat sdf = null;
		try {
			// A bad pattern returns null before any date is worked out.
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
			return time;
		}
		// Weeks after the offset map to calendar week weekOfYear - of of the given year, e.g. with
		// of 2, week 5 becomes calendar week 3.
		if (weekOfYear > of) {
			// Names not listed, THURSDAY among them, fall to Thursday; a null weekDay makes the
			// string switch throw NullPointerException.
			switch(weekDay) {
				case "SUNDAY": cal.setWeekDate(year, weekOfYear - of, Calendar.SUNDAY); break;
				case "TUESDAY": cal.setWeekDate(year, weekOfYear - of, Calendar.TUESDAY); break;
				case "WEDNESDAY": cal.setWeekDate(year, weekOfYear - of, Calendar.WEDNESDAY); break;
				case "MONDAY": cal.setWeekDate(year, weekOfYear - of, Calendar.MONDAY); break;
				case "FRIDAY": cal.setWeekDate(year, weekOfYear - of, Calendar.FRIDAY); break;
				case "SATURDAY": cal.setWeekDate(year, weekOfYear - of, Calendar.SATURDAY); break;
				default: cal.setWeekDate(year, weekOfYear - of, Calendar.THURSDAY);
			}
			time = sdf.format(cal.getTime());
		} else {
			// Weeks up to the offset are counted back from the start of calendar week 1 by of -
			// weekOfYear + 1 weeks: with of 2, week 2 steps back 7 days and week 1 steps back 14.
			c.add(Calendar.DATE, (-7 * (of - weekOfYear + 1)));
			switch(weekDay) {
				// c starts weeks on Thursday, so each day is picked inside the
				// Thursday-to-Wednesday week reached above.
				case "SUNDAY": c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); break;
				case "TUESDAY": c.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY); break;
				case "WEDNESDAY": c.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY); break;
				case "MONDAY": c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); break;
				case "FRIDAY": c.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY); break;
				case "SATURDAY": c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY); break;
				default: c.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
			}
			time = sdf.format(c.getTime());
		}
		return time;
	}
}
