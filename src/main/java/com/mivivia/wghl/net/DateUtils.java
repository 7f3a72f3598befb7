/*
 * Parses server dates with a given format, such as the shared yyyy-MM-dd one.
 */
package com.mivivia.wghl.net;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the server writes them, e.g. "2015-03-08".
 */
public class DateUtils {
	/**
	 * Not thread-safe: use it from only one thread at a time.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public static Date parse(String text, DateFormat format) throws ParseException {
		return format.parse(text);
	}
}
