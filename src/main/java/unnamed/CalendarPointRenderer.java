/*
 * Paints calendar day cells: the day number centred in the cell, a filled circle behind selected
 * or listed days, and a small dot below the number for dates in pointDates. Each DayCellPainter
 * hook draws one cell state and reuses the two shared Paint objects, resetting color, alpha and
 * style before each draw, so the order of draws inside a hook decides what overlaps. setPointList
 * replaces the dotted dates; the alpha field scales the normal and selected states, while disabled
 * cells use a fixed 120.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/** 在日历中圆圈圈住实心点的渲染器 */
public class CalendarPointRenderer implements DayCellPainter {
    /** 深色文字颜色 */
    public static final int DARK_TEXT_COLOR = Color.parseColor("#0f131c");
    /**
     * Background circle for normal days that appear in the selected list.
     */
    public static final int GRAY_COLOR = Color.parseColor("#dcdcdc");
    /**
     * Fill of the selected-day circle and of the dot on unselected days.
     */
    public static final int RED_COLOR = Color.parseColor("#e60012");

    /** 文字大小 */
    public static final int TEXT_SIZE = DensityUtils.sp2px(OnlineClassSDK.instance.getContext(), 14.0F);
    /** 包含日期的小圆点 */
    public List<LocalDate> pointDates;
    /** 数字背景色的透明度 */
    public int alpha = 0xFF;
    /** 文字画笔 */
    public Paint textPaint;
    /** 圆圈画笔 */
    public Paint circlePaint;

    /**
     * Both paints get anti-aliasing and centred alignment; pointDates starts empty, so no dots are
     * drawn until setPointList is called.
     */
    public CalendarPointRenderer() {
        textPaint = createPaint();
        circlePaint = createPaint();
        pointDates = new ArrayList<>();
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    @Override
    public void drawEmpty(Canvas canvas, RectF rect, LocalDate date) {

    }

    @Override
    public void drawDisabled(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDateList) {
        // Disabled days use a fixed alpha of 120 for both the number and the dot, ignoring the
        // alpha field.
        drawDayNumberWithColor(canvas, rect,  120, date);
        drawPointMarker(canvas, rect, false, 120, date);
    }

    @Override
    public void drawNormal(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDateList) {
        // The gray circle is drawn before the number so the text sits on top; dates match when
        // their toDate values are equal.
        for (LocalDate localDate : selectedDateList) {
            if (localDate.toDate().equals(date.toDate())) {
                drawCircleWithColor(canvas, rect, GRAY_COLOR);
            }
        }
        drawDayNumberWithColor(canvas, rect,  alpha, date);
        drawPointMarker(canvas, rect, false, alpha, date);
    }

    @Override
    public void drawSelected(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDateList) {
        // Circle first, then the white number, then a white dot, so each layer covers the one
        // before it.
        drawSelectedCircle(canvas, rect);
        drawDayText(canvas, rect, date);
        drawPointMarker(canvas, rect, true, alpha, date);
    }

    /** 绘制选中日期的白色文字
     *
     * @param canvas 画布
     * @param rect 数字区域
     */
    private void drawDayText(Canvas canvas, RectF rect, LocalDate date) {
        // 初始化参数
        textPaint.setColor(Color.WHITE);
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(TEXT_SIZE);

        // 绘制天数
        canvas.drawText(date.getDayOfMonth() + "", rect.centerX(), getTextBaseline(rect), textPaint);
    }

    /** 绘制圆圈
     *
     * @param canvas     画布
     * @param rect       圆圈所在的矩形区域
     */
    private void drawSelectedCircle(Canvas canvas, RectF rect) {
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A 1dp stroke on a fill-and-stroke circle of radius 15dp, centred in the cell.
        circlePaint.setStrokeWidth(DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 1.0F));
        circlePaint.setColor(RED_COLOR);
        circlePaint.setAlpha(alpha);

        canvas.drawCircle(rect.centerX(), rect.centerY(), DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 15.0F), circlePaint);
    }

    /**
     * 绘制带色彩的圆
     *
     * @param canvas     画布
     * @param rect       圆圈所在的矩形区域
     * @param color      圆的颜色
     */
    private void drawCircleWithColor(Canvas canvas, RectF rect, int color) {
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setStrokeWidth(DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 1.0F));
        circlePaint.setColor(color);
        circlePaint.setAlpha(alpha);
        canvas.drawCircle(rect.centerX(), rect.centerY(), DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 15.0F), circlePaint);
    }

    /**
     * 绘制日期数字
     *
     * @param canvas     画布
     * @param rect     数字区域
     * @param color    文字透明度
     */
    private void drawDayNumberWithColor(Canvas canvas, RectF rect, int color, LocalDate date) {
        // 初始化参数
        textPaint.setColor(DARK_TEXT_COLOR);
        // The color parameter only sets the text alpha; the text color is always DARK_TEXT_COLOR.
        textPaint.setAlpha(color);
        textPaint.setTextSize(TEXT_SIZE);
        // 绘制天数
        canvas.drawText(date.getDayOfMonth() + "", rect.centerX(), getTextBaseline(rect), textPaint);

    }

    /**
     * 在底部绘制标识符实心小圆点标识符
     *
     * @param canvas     画布
     * @param rect       标识符所在的矩形区域
     * @param isSelected 是否选中
     * @param color      透明度
     */
    private void drawPointMarker(Canvas canvas, RectF rect, boolean isSelected, int color, LocalDate date) {
        // A dot of radius 2dp centred 11dp below the cell centre, drawn only when pointDates
        // contains this exact LocalDate; it is white on a selected circle and red elsewhere.
        if (pointDates!=null && pointDates.contains(date)) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(isSelected ? Color.WHITE : RED_COLOR);
            circlePaint.setAlpha(color);
            canvas.drawCircle(rect.centerX(), rect.centerY() + DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 11.0F), DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 2.0F), circlePaint);
        }
    }

    /**
     * 获取drawText时Y的坐标值
     *
     * @param rect 文字所在矩形区域
     * @return int Y的坐标值
     */
    private int getTextBaseline(RectF rect) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Centres the text vertically: top is negative and bottom positive, so subtracting their
        // half-sum moves the baseline below the centre. For example, centerY 50, top -40 and
        // bottom 10 give 50 + 20 - 5 = 65.
        return (int) (rect.centerY() - top / 2 - bottom / 2);
    }



    /**
     * 设置有内容的日期
     */
    public void setPointList(List<String> list) {
        List<LocalDate> localDateList=new ArrayList<>();
        // Every string is parsed before pointDates is touched, so a bad entry or a null list
        // throws RuntimeException and leaves the previous dates in place.
        try {
            for (int i = 0; i < list.size(); i++) {
                LocalDate localDate=new LocalDate(list.get(i));
                localDateList.add(localDate);
            }
        } catch (Exception e) {
            throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
        }
        pointDates.clear();
        pointDates.addAll(localDateList);
    }
}
