/*
 * Shifts a date forward or back by a count of days, hours, minutes or seconds through a Calendar
 * in the default time zone. addMinutes is the only public shortcut, and it delegates to shiftDate.
 */
package com.brivotor.lib.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * Private unit and direction codes; outside callers of shiftDate must pass the raw values 0–3
	 * and 0 or 1.
	 */
	private final static int DAY = 0;
	private final static int HOUR = 1;
	private final static int MIN = 2;
	private final static int SECOND = 3;

	private final static int ADD = 0;
	private final static int SUB = 1;

	public static Date addMinutes(Date date, int iValue) {
		return shiftDate(date, MIN, ADD, iValue);
	}

	/**
	 * The field is set to its value plus or minus iValue and left to the lenient Calendar to
	 * normalise. For example, minute 50 plus 15 becomes minute 5 of the next hour. An unknown type
	 * or direction returns the same instant unchanged.
	 */
	public static Date shiftDate(Date date, int type, int SUB_OR_ADD, int iValue) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		switch (type) {
		case DAY:
			if (SUB_OR_ADD == ADD) {
				c.set(Calendar.DATE, c.get(Calendar.DATE) + iValue);
			} else if (SUB_OR_ADD == SUB) {
				c.set(Calendar.DATE, c.get(Calendar.DATE) - iValue);
			}
			break;
		case HOUR:
			if (SUB_OR_ADD == ADD) {
				c.set(Calendar.HOUR, c.get(Calendar.HOUR) + iValue);
			} else if (SUB_OR_ADD == SUB) {
				c.set(Calendar.HOUR, c.get(Calendar.HOUR) - iValue);
			}
			break;
		case MIN:
			if (SUB_OR_ADD == ADD) {
				c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) + iValue);
			} else if (SUB_OR_ADD == SUB) {
				c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) - iValue);
			}
			break;
		case SECOND:
			if (SUB_OR_ADD == ADD) {
				c.set(Calendar.SECOND, c.get(Calendar.SECOND) + iValue);
			} else if (SUB_OR_ADD == SUB) {
				c.set(Calendar.SECOND, c.get(Calendar.SECOND) - iValue);
			}
			break;
		default:
			break;
		}
		return c.getTime();
	}
}
