/*
 * Holds the look and date range of a calendar view. The constructor reads each color, size, view
 * class name and year bound from the CalendarView styled attributes, using fallback values where
 * an attribute is missing, and clamps years that fall outside the limits. It then builds today's
 * Calendar and derives today's month offset and day index from the range. Views read the settings
 * through the getters, and the setters change colors, sizes and the range afterwards. The range
 * math reads today, so today must exist before setRange runs, which the constructor ensures.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.R;

import java.util.Date;
import java.util.List;

public class CalendarConfig {

	/**
	 * Exclusive limits: the constructor replaces a min_year at or below MIN_YEAR and a max_year at
	 * or above MAX_YEAR, so accepted attribute years run from 1901 to 2098.
	 */
	public static final int MIN_YEAR = 1900;
	public static final int MAX_YEAR = 2099;
	/**
	 * 当前日期文本颜色
	 */
	public int currentDayTextColor;
	/**
	 * 标记日期的文本颜色
	 */
	public int schemeTextColor, schemeLunarTextColor;
	/**
	 * 标记的日期背景颜色
	 */
	public int schemeThemeColor;
	/**
	 * 自定义卡片布局的类名
	 */
	public String cardViewClass;
	/**
	 * Like cardViewClass, these hold null when the attribute is not set, because
	 * TypedArray.getString returns null in that case.
	 */
	public String weekViewClass;
	public String weekBarViewClass;
	/**
	 * 背景色
	 */
	public int weekBackground, weekLineBackground;
	public int yearViewBackground;
	/**
	 * 星期文本颜色
	 */
	public int weekTextColor;
	/**
	 * 选中主题与文本颜色
	 */
	public int selectedThemeColor, selectedTextColor, selectedLunarTextColor;
	/**
	 * 日期文本颜色
	 */
	public int currentMonthTextColor, otherMonthTextColor, currentMonthLunarTextColor, otherMonthLunarTextColor;
	/**
	 * 年份与月份范围
	 */
	public int minYear, maxYear;
	/**
	 * Months within minYear and maxYear that bound the range, read as 1 and 12 by default so whole
	 * years are covered unless set. monthOffset below is derived from them.
	 */
	public int minYearMonth, maxYearMonth;
	/**
	 * 今日所在月份相对最小年月的偏移
	 */
	public int monthOffset;

	public Calendar selectedDate;
	/**
	 * 今日的索引
	 */
	public int todayIndex;
	/**
	 * 年视图月份文字颜色
	 */
	public int yearViewMonthTextColor;
	/**
	 * 年视图日期文字颜色
	 */

	public int yearViewDayTextColor;
	/**
	 * 年视图月份文字大小
	 */
	public int yearViewMonthTextSize;
	/**
	 * 年视图标记颜色
	 */
	public int yearViewSchemeColor;
	/**
	 * 年视图日期文字大小
	 */
	public int yearViewDayTextSize;
	/**
	 * 日历项高度
	 */
	public int calendarHeight;
	/**
	 * 日期与农历文字大小
	 */
	public int dayTextSize, lunarTextSize;
	public List<Calendar> items;
	public CalendarView.OnCalendarInterceptListener onCalendarInterceptListener;
	public CalendarView.OnCalendarSelectListener onCalendarSelectListener;
	public CalendarView.OnCalendarLongClickListener onCalendarLongClickListener;
	public CalendarView.OnYearChangeListener onYearChangeListener;
	/**
	 * 今日
	 */
	public Calendar today;

	/**
	 * Every attribute is read and the TypedArray is recycled before initToday runs, because
	 * setRange inside initToday needs the final year and month bounds; the array must not be
	 * touched after recycle.
	 */
	public CalendarConfig(Context context, @Nullable AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);

		currentDayTextColor = typedArray.getColor(R.styleable.CalendarView_current_day_text_color, 0xFFFF0000);
		schemeTextColor = typedArray.getColor(R.styleable.CalendarView_scheme_text_color, 0xFFFFFFFF);
		schemeLunarTextColor = typedArray.getColor(R.styleable.CalendarView_scheme_lunar_text_color, 0xFFe1e1e1);

		schemeThemeColor = typedArray.getColor(R.styleable.CalendarView_scheme_theme_color, 0x50CFCFCF);

		cardViewClass = typedArray.getString(R.styleable.CalendarView_calendar_card_view);
		weekViewClass = typedArray.getString(R.styleable.CalendarView_week_view);
		weekBarViewClass = typedArray.getString(R.styleable.CalendarView_week_bar_view);

		weekBackground = typedArray.getColor(R.styleable.CalendarView_week_background, Color.WHITE);
		weekLineBackground = typedArray.getColor(R.styleable.CalendarView_week_line_background, Color.WHITE);
		yearViewBackground = typedArray.getColor(R.styleable.CalendarView_year_view_background, Color.WHITE);

		weekTextColor = typedArray.getColor(R.styleable.CalendarView_week_text_color, 0xFF000000);

		selectedThemeColor = typedArray.getColor(R.styleable.CalendarView_selected_theme_color, 0x50CFCFCF);
		selectedTextColor = typedArray.getColor(R.styleable.CalendarView_selected_text_color, 0xFF111111);
		selectedLunarTextColor = typedArray.getColor(R.styleable.CalendarView_selected_lunar_text_color, 0xFF111111);

		currentMonthTextColor = typedArray.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF111111);
		otherMonthTextColor = typedArray.getColor(R.styleable.CalendarView_other_month_text_color, 0xFFe1e1e1);

		currentMonthLunarTextColor = typedArray.getColor(R.styleable.CalendarView_current_month_lunar_text_color, 0xFF888888);
		otherMonthLunarTextColor = typedArray.getColor(R.styleable.CalendarView_other_month_lunar_text_color, 0xFF888888);

		minYear = typedArray.getInt(R.styleable.CalendarView_min_year, 1971);
		maxYear = typedArray.getInt(R.styleable.CalendarView_max_year, 2055);

		minYearMonth = typedArray.getInt(R.styleable.CalendarView_min_year_month, 1);
		maxYearMonth = typedArray.getInt(R.styleable.CalendarView_max_year_month, 12);

		// Text sizes fall back to dp values converted by CalendarHelper.dipToPx;
		// getDimensionPixelSize rounds an attribute value to whole pixels.
		dayTextSize = typedArray.getDimensionPixelSize(R.styleable.CalendarView_day_text_size, CalendarHelper.dipToPx(context, 16.0F));
		lunarTextSize = typedArray.getDimensionPixelSize(R.styleable.CalendarView_lunar_text_size, CalendarHelper.dipToPx(context, 10.0F));

		// The height uses getDimension with a cast, so a fractional pixel value is truncated
		// rather than rounded: 147.9 becomes 147.
		calendarHeight = (int) typedArray.getDimension(R.styleable.CalendarView_calendar_height, CalendarHelper.dipToPx(context, 56.0F));

		yearViewMonthTextSize = typedArray.getDimensionPixelSize(R.styleable.CalendarView_year_view_month_text_size, CalendarHelper.dipToPx(context, 18.0F));
		yearViewDayTextSize = typedArray.getDimensionPixelSize(R.styleable.CalendarView_year_view_day_text_size, CalendarHelper.dipToPx(context, 8.0F));
		yearViewMonthTextColor = typedArray.getColor(R.styleable.CalendarView_year_view_month_text_color, 0x11111111);
		yearViewDayTextColor = typedArray.getColor(R.styleable.CalendarView_year_view_day_text_color, 0x11111111);

		// Falls back to schemeThemeColor, which must be read above first, so an unset year-view
		// scheme color matches the month-view scheme color.
		yearViewSchemeColor = typedArray.getColor(R.styleable.CalendarView_year_view_scheme_color, schemeThemeColor);

		// Example: min_year 1900 falls back to 1971, while 1901 is kept.
		if (minYear <= MIN_YEAR) {
			minYear = 1971;
		}

		// Example: max_year 2099 falls back to 2055, while 2098 is kept.
		if (maxYear >= MAX_YEAR) {
			maxYear = 2055;
		}

		typedArray.recycle();

		initToday();
	}

	/**
	 * Fills today from the current system time, then recomputes the range fields with the bounds
	 * already read, so monthOffset and todayIndex are valid once construction ends.
	 */
	private void initToday() {

		today = new Calendar();

		Date date = new Date();

		// Year, month and day are all formatted from the same Date object, so they refer to one
		// instant even if the call runs across midnight.
		today.setYear(CalendarHelper.getDate("yyyy", date));
		today.setMonth(CalendarHelper.getDate("MM", date));
		today.setDay(CalendarHelper.getDate("dd", date));
		// The weekend flag, week and lunar text are derived from the year, month and day set
		// above, so these calls must stay after those three setters.
		today.setWeekend(CalendarHelper.isWeekend(today));
		today.setWeek(CalendarHelper.getWeek(today));
		today.setLunar(LunarUtils.getLunarText(today));
		today.setCurrentDay(true);

		setRange(minYear, minYearMonth, maxYear, maxYearMonth);
	}

	public int getYearViewBackground() {
		return yearViewBackground;
	}

	public int getYearViewDayTextColor() {
		return yearViewDayTextColor;
	}

	public int getYearViewDayTextSize() {
		return yearViewDayTextSize;
	}

	public int getYearViewMonthTextColor() {
		return yearViewMonthTextColor;
	}

	public int getYearViewMonthTextSize() {
		return yearViewMonthTextSize;
	}

	public int getYearViewSchemeColor() {
		return yearViewSchemeColor;
	}

	/**
	 * 设置年月范围，最大年份不早于今年
	 */
	public void setRange(int minYear, int minYearMonth, int maxYear, int maxYearMonth) {

		// The bounds are stored as given, with no MIN_YEAR or MAX_YEAR check here; only maxYear is
		// adjusted below, so today never lies in a year after the end year.
		this.minYear = minYear;
		this.minYearMonth = minYearMonth;
		this.maxYear = maxYear;
		this.maxYearMonth = maxYearMonth;

		// Example: a maxYear two years before the current year is raised to the current year, and
		// maxYearMonth stays as it was.
		if (this.maxYear < today.getYear()) {
			this.maxYear = today.getYear();
		}

		// Counts the months from the first month of the range up to today's month. Example:
		// minYearMonth 1 with today in month 5 of the year after minYear gives 1 * 12 + 5 - 1 =
		// 16. A today before the range start yields a negative offset.
		monthOffset = (today.getYear() - this.minYear) * 12 + today.getMonth() - this.minYearMonth;
		// Today's position counted from the start of the range, computed by
		// CalendarHelper.getDayIndex from the same bounds used for monthOffset.
		todayIndex = CalendarHelper.getDayIndex(today, this.minYear, this.minYearMonth);
	}

	public String getCardViewClass() {
		return cardViewClass;
	}

	public int getCalendarHeight() {
		return calendarHeight;
	}

	public int getCurrentDayTextColor() {
		return currentDayTextColor;
	}

	public Calendar getToday() {
		return today;
	}

	public int getCurrentMonthLunarTextColor() {
		return currentMonthLunarTextColor;
	}

	public int getCurrentMonthTextColor() {
		return currentMonthTextColor;
	}

	public int getDayTextSize() {
		return dayTextSize;
	}

	public int getLunarTextSize() {
		return lunarTextSize;
	}

	public int getMaxYear() {
		return maxYear;
	}

	public int getMaxYearMonth() {
		return maxYearMonth;
	}

	public int getMinYear() {
		return minYear;
	}

	public int getMinYearMonth() {
		return minYearMonth;
	}

	public int getOtherMonthLunarTextColor() {
		return otherMonthLunarTextColor;
	}

	public int getOtherMonthTextColor() {
		return otherMonthTextColor;
	}

	public int getSchemeLunarTextColor() {
		return schemeLunarTextColor;
	}

	public int getSchemeTextColor() {
		return schemeTextColor;
	}

	public int getSchemeThemeColor() {
		return schemeThemeColor;
	}

	public int getSelectedLunarTextColor() {
		return selectedLunarTextColor;
	}

	public int getSelectedTextColor() {
		return selectedTextColor;
	}

	public int getSelectedThemeColor() {
		return selectedThemeColor;
	}

	public int getWeekBackground() {
		return weekBackground;
	}

	public String getWeekBarViewClass() {
		return weekBarViewClass;
	}

	public int getWeekLineBackground() {
		return weekLineBackground;
	}

	public int getWeekTextColor() {
		return weekTextColor;
	}

	public String getWeekViewClass() {
		return weekViewClass;
	}

	public void setSelectedColors(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
		this.selectedThemeColor = selectedThemeColor;
		this.selectedTextColor = selectedTextColor;
		this.selectedLunarTextColor = selectedLunarTextColor;
	}

	public void setTextColors(int currentDayTextColor, int currentMonthTextColor, int otherMonthTextColor, int currentMonthLunarTextColor, int otherMonthLunarTextColor) {
		this.currentDayTextColor = currentDayTextColor;
		this.otherMonthTextColor = otherMonthTextColor;

		this.currentMonthTextColor = currentMonthTextColor;
		this.currentMonthLunarTextColor = currentMonthLunarTextColor;
		this.otherMonthLunarTextColor = otherMonthLunarTextColor;
	}

	public void setSchemeColors(int color, int textColor, int lunarTextColor) {
		schemeThemeColor = color;
		schemeTextColor = textColor;
		schemeLunarTextColor = lunarTextColor;
	}

	/**
	 * Each float is truncated by the cast, so 15.7 becomes 15. No dp conversion is done here,
	 * unlike the constructor's fallbacks.
	 */
	@Deprecated
	public void setTextSizes(float dayTextSize2, float lunarTextSize2) {
		this.dayTextSize = (int) dayTextSize2;
		this.lunarTextSize = (int) lunarTextSize2;
	}

	/**
	 * Returns a new Calendar carrying today's fields, so a caller can change it without altering
	 * today; the current-day flag is always set.
	 */
	public Calendar copyToday() {
		Calendar calendar = new Calendar();
		calendar.setYear(today.getYear());
		calendar.setWeek(today.getWeek());
		calendar.setMonth(today.getMonth());
		calendar.setDay(today.getDay());
		calendar.setWeekend(today.isWeekend());
		calendar.setCurrentDay(true);
		calendar.setLunar(today.getLunar());
		return calendar;
	}
}
