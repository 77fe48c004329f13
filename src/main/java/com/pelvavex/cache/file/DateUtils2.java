package com.pelvavex.cache.file;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every method builds a new SimpleDateFormat in the default locale and time zone; the static
 * formatter only keeps the latest one.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils2 {

	public static SimpleDateFormat formatter;

	/**
	 * @return 当前时间字符串，格式为 "yyyy年MM月dd日HH时mm分ss秒"
	 */
	public static synchronized String formatNow() {
		Date date = new Date();
		formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		return formatter.format(date);
	}

	/**
	 * @param datetime
	 *            毫秒数
	 * @return 格式化后的时间字符串，格式为 "yyyy年MM月dd日HH时mm分ss秒"
	 */
	public static synchronized String formatChineseDateTime(long datetime) {
		Date date = new Date(datetime);
		formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		return formatter.format(date);
	}

	/**
	 * @param dateFormat
	 *            日期格式
	 * @return 当前时间字符串
	 */
	public static synchronized String formatNowWithPattern(String dateFormat) {
		Date date = new Date();
		formatter = new SimpleDateFormat(dateFormat);
		return formatter.format(date);
	}

	/**
	 * 获取当前秒数.
	 * 
	 * @return 秒数
	 */
	public static long currentTimeSeconds() {
		// Truncates toward zero, e.g. 1,700,000,000,999 ms gives 1,700,000,000.
		long time = System.currentTimeMillis() / 1000;
		return time;
	}

	/**
	 * @return 将格式为"yyyy年MM月dd日HH时mm分ss秒"的时间字符串转为时间戳（毫秒）
	 */
	public static synchronized long parseChineseDateTime(String dateTime) {
		formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		Date date = new Date();
		try {
			date = formatter.parse(dateTime);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
		return date.getTime();
	}

	/**
	 * @param mscdate 毫秒数
	 * @return 毫秒数换算为天数
	 */
	public static String toDays(long mscdate) {
		// Whole days only, truncated: 172,799,999 ms is just under two days and gives "1".
		long seconds = mscdate / 1000 / 60 / 60 / 24;
		String dates = seconds + "";
		return dates;
	}

	/**
	 * @param timestamp 毫秒数
	 * @return 毫秒值转年月日时间戳 格式yyyy.MM.dd
	 */
	public static synchronized String formatDotDate(long timestamp) {
		Date currentTime = new Date(timestamp);
		formatter = new SimpleDateFormat("yyyy.MM.dd");
		return formatter.format(currentTime);
	}

	/**
	 * @param seconds 字符串时间戳 serconds
	 * @return 秒值转分钟时间戳 格式yyyy-MM-dd HH:mm
	 */
	public static String formatMinuteFromSeconds(String seconds) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long aLong = Long.valueOf(seconds).longValue();
		// The value must fit in an int or parseInt throws; multiplying by 1000L then works in
		// long, so 1,700,000,000 s does not overflow.
		int secondsInt = Integer.parseInt(seconds);
		Date date = new Date(secondsInt * 1000L);
		return dateFormat.format(date);

	}

	/**
	 * @param seconds 毫秒数
	 * @return 毫秒值转年月日时间戳 格式yyyy.MM.dd HH:mm
	 */
	public static synchronized String formatDotDateTime(long seconds) {
		Date currentTime = new Date(seconds);
		formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		return formatter.format(currentTime);
	}

	/**
	 * @param seconds 字符串时间戳 serconds
	 * @return 秒值转日期时间戳 格式yyyy.MM.dd
	 */
	public static String formatDateFromSeconds(String seconds) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
		long aLong = Long.valueOf(seconds).longValue();
		// Same int limit and long multiplication as formatMinuteFromSeconds.
		int secondsInt = Integer.parseInt(seconds);
		Date date = new Date(secondsInt * 1000L);
		return dateFormat.format(date);

	}

	/**
	 * @param milliseconds 毫秒数
	 * @return 毫秒值转年月日时间戳 格式yyyy年MM月dd日HH时mm分
	 */
	public static synchronized String formatChineseDateMinute(long milliseconds) {
		Date currentTime = new Date(milliseconds);
		formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
		return formatter.format(currentTime);
	}

	/**
	 * 
	 * @param seconds
	 *            字符串时间戳 serconds
	 * @return 秒值转日期时间戳 格式yyyy-MM-dd
	 */
	public static synchronized String formatIsoDateFromSeconds(String seconds) {
		// Seconds are scaled to milliseconds; there is no empty check, so empty or null input
		// throws NumberFormatException.
		long aLong = Long.parseLong(seconds);
		Date currentTime = new Date(aLong * 1000);
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(currentTime);
	}

	/**
	 * @param timestamp 毫秒值
	 * @return 年月日时间戳 格式MM月dd日 HH:mm
	 */
	public static synchronized String formatMonthDayTime(long timestamp) {
		Date currentTime = new Date(timestamp);
		formatter = new SimpleDateFormat("MM月dd日 HH:mm");
		return formatter.format(currentTime);
	}

	/**
	 * @param seconds 秒级时间戳字符串
	 * @return 小时分钟时间戳 格式HH:mm
	 */
	public static synchronized String formatTimeOfDay(String seconds) {
		// Empty or null input yields an empty string; other non-numeric text throws
		// NumberFormatException.
		if (TextUtils.isEmpty(seconds)) return "";
		long aLong = Long.parseLong(seconds);
		Date currentTime = new Date(aLong * 1000);
		formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(currentTime);
	}

	/**
	 * @param milliseconds 毫秒值时间
	 * @return 日期转iso时间戳 格式 yyyy-MM-dd HH:mm
	 */
	public static synchronized String formatIsoDateTime(long milliseconds) {
		Date currentTime = new Date(milliseconds);
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(currentTime);
	}

	/**
	 * @param seconds   时间戳 10位 秒级
	 *                  返回格式 yyyy-MM-dd HH:mm:ss
	 * @return 日期iso时间戳 格式 yyyy-MM-dd HH:mm:ss
	 */
	public static synchronized String formatIsoDateTimeSeconds(String seconds) {
		// Empty or null input yields an empty string; input is a 10-digit second value scaled to
		// milliseconds.
		if (TextUtils.isEmpty(seconds)) return "";
		long aLong = Long.parseLong(seconds);
		Date currentTime = new Date(aLong * 1000);
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(currentTime);
	}

}
