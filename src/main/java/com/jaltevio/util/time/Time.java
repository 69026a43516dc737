/*
 * Shifts, bounds and formats calendar dates as strings. Input dates go through getDateFromString,
 * which accepts yyyyMMdd or yyyy-MM-dd, then a fresh Calendar moves them by days or sets the time
 * of day, and a SimpleDateFormat built from the optional pattern or defaultFormat turns the result
 * into text. No state is shared except defaultFormat, which subclasses read too. Where a method
 * catches IllegalArgumentException from a bad pattern, it prints the trace and leaves that string
 * null.
 */
package com.jaltevio.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Time {

	/**
	 * Pattern used whenever no output format is passed; it is static and protected so that
	 * subclasses such as GonganTime format with the same default.
	 */
	protected static String defaultFormat = "yyyyMMdd";

	/*
	 * para[0]: date string matching "\\d{8}" or "\\d{4}-\\d{2}-\\d{2}", para[1]: output format
	 * */
	public static String getLast7DayByDate(String ... para) {
		Calendar cal = Calendar.getInstance();
		Date dt = null;
		// With no arguments the base is the current instant; otherwise para[0] is parsed, which
		// yields midnight of that day.
		if (null == para || 0 == para.length) {
			dt = getDateFromString();
		} else {
		    dt = getDateFromString(para[0]);
		}
		cal.setTime(dt);
		cal.add(Calendar.DATE, -7);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			// A length of 0 or 1 means no output pattern was given, so a date on the 10th of a
			// month comes back as the 3rd in yyyyMMdd.
			if (null == para || 1 >= para.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(para[1]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}

		return time;
	}

	/*
	 * para[0]: date string matching "\\d{8}" or "\\d{4}-\\d{2}-\\d{2}", para[1]: output format
	 * */
	public static String getLatter7DayByDate(String ... para) {
		Calendar cal = Calendar.getInstance();
		Date dt = null;
		if (null == para || 0 == para.length) {
			dt = getDateFromString();
		} else {
		    dt = getDateFromString(para[0]);
		}
		cal.setTime(dt);
		// Calendar.add carries across month and year ends, e.g. the 28th of a 30-day month plus 7
		// days gives the 5th of the next month.
		cal.add(Calendar.DATE, 7);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == para || 1 >= para.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(para[1]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}

		return time;
	}
	
	public static String getCurrentTime(String ... format) {
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == format || 0 == format.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format[0]);
			}
			time = sdf.format(new Date());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static String getCurrentDayStartTime(String ... format) {
		Calendar cal = Calendar.getInstance();
		// Moves today's time to 00:00:00; with the default pattern only the date part appears in
		// the result.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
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

	public static String getCurrentDayEndTime(String ... format) {
		Calendar cal = Calendar.getInstance();
		// Today at 23:59:59, the last whole second of the day.
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MINUTE, 59);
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
	 * return String Array, index 0 for the start of yesterday, index 1 for its end
	 * */
	public static String[] getYesterDayByDay(String today, String format) {
		Calendar c = Calendar.getInstance();
		// A null today means the current date minus one day; a string matching neither pattern
		// leaves c on the current date without stepping back.
		if (null == today) {
			c.add(Calendar.DATE, -1);
		} else if (today.matches("\\d{8}")) {
			try {
				Date d = new SimpleDateFormat("yyyyMMdd").parse(today);
				c.setTime(d);
				c.add(Calendar.DATE, -1);
			} catch(ParseException e) {
				e.printStackTrace();
			}
		} else if (today.matches("\\d{4}-\\d{2}-\\d{2}")) {
			try {
				Date d = new SimpleDateFormat("yyyy-MM-dd").parse(today);
				c.setTime(d);
				c.add(Calendar.DATE, -1);
			} catch(ParseException e) {
				e.printStackTrace();
			}
		}
		String time[] = new String[2];
		try {
			SimpleDateFormat sdf = null;
			if (null == format) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format);
			}
			// One Calendar yields both ends: it is set to 00:00:00 and formatted, then moved to
			// 23:59:59 of the same day and formatted again.
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MINUTE, 0);
			time[0] = sdf.format(c.getTime());
			c.set(Calendar.HOUR_OF_DAY, 23);
			c.set(Calendar.SECOND, 59);
			c.set(Calendar.MINUTE, 59);
			time[1] = sdf.format(c.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	public static List<String> getDaysBetween2Date(String date1, String date2, String format) {
		List<String> days = new ArrayList<String>();
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		Date d1 = getDateFromString(date1);
		Date d2 = getDateFromString(date2);
		// The earlier date always ends up in d1, so the argument order does not matter and both
		// orders give the same ascending list.
		if (!d1.before(d2)) {
			Date d3 = d2;
			d2 = d1;
			d1 = d3;
		}
		c1.setTime(d1);
		c2.setTime(d2);
		// Both ends are included, since the loop stops only once c1 passes c2: the 1st to the 3rd
		// of a month gives three entries.
		while (!c1.getTime().after(c2.getTime())) {
			SimpleDateFormat sdf = null;
			if (null == format) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(format);
			}
			days.add(sdf.format(c1.getTime()));
			c1.add(Calendar.DATE, 1);
		}
		return days;
	}

	/*
	 * date: date string format with regxp "\\d{4}-\\d{2}-\\d{2}" or "\\d{8}" 
	 * */
	public static Date getDateFromString(String ... date) {
		Date d = null;
		// No argument gives the current instant; a string matching neither pattern, or one whose
		// parse fails, gives null.
		if (null == date || 0 == date.length) {
			d = new Date();
		} else {
			if (date[0].matches("\\d{8}")) {
				try {
					d = new SimpleDateFormat("yyyyMMdd").parse(date[0]);
				} catch(ParseException e) {
					e.printStackTrace();
				}
			} else if (date[0].matches("\\d{4}-\\d{2}-\\d{2}")) {
				try {
					d = new SimpleDateFormat("yyyy-MM-dd").parse(date[0]);
				} catch(ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return d;
	}
	
	/*
	 * offset: number of days to shift, e.g. -1 for the day before and 1 for the day after
	 * para[0]: date string matching "\\d{8}" or "\\d{4}-\\d{2}-\\d{2}", para[1]: output format
	 * */
	public static String getShiftDayByDate(int offset, String ... para) {
		Calendar cal = Calendar.getInstance();
		Date dt = null;
		if (null == para || 0 == para.length) {
			dt = getDateFromString();
		} else {
		    dt = getDateFromString(para[0]);
		}
		cal.setTime(dt);
		// A negative offset steps back, e.g. -1 gives the day before; getLast7DayByDate and
		// getLatter7DayByDate do the same with fixed offsets of -7 and 7.
		cal.add(Calendar.DATE, offset);
		String time = null;
		try {
			SimpleDateFormat sdf = null;
			if (null == para || 1 >= para.length) {
				sdf = new SimpleDateFormat(defaultFormat);
			} else {
				sdf = new SimpleDateFormat(para[1]);
			}
			time = sdf.format(cal.getTime());
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
		}

		return time;
	}
}
