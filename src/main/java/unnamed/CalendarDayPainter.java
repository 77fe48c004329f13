/*
 * Paints each calendar cell through the CalendarPainter callbacks, drawing the day label, a filled
 * circle behind selected days and a small dot for days in pointDates. The callbacks pass work to
 * private helpers that share two Paint objects, so each helper sets color, alpha and style itself
 * before drawing. setPointList replaces the dot dates as a whole. Sizes are converted to pixels
 * through DensityUtils with the SDK's context.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.dalrotia.onlinesdk.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import com.necer.painter.CalendarPainter;

/**
 * 自定义 Day Painter
 */
public class CalendarDayPainter implements CalendarPainter {

    public static final int textColor = Color.parseColor("#333333");

    public static final int selectedTextColor = Color.parseColor("#FFFFFF");
    /**
     * Converted from 14sp once, when the class is first initialized, so OnlineClassSDK.instance
     * must already hold a context at that point; like the context-based colors below, it is never
     * recomputed.
     */
    public static final int textSize = DensityUtils.sp2px(OnlineClassSDK.instance.getContext(), 14.0F);


    public static final int selectedColor = ContextCompat.getColor(OnlineClassSDK.instance.getContext(), R.color.onlineclass_color_main);
    /**
     * 小圆点颜色
     */
    public static final int pointColor = ContextCompat.getColor(OnlineClassSDK.instance.getContext(), R.color.onlineclass_color_main);
    public static final int circleBgColor = Color.parseColor("#f6f6f6");
    /**
     * Alpha used by both circle helpers and by the text and dots of today and current-month cells;
     * adjacent-month cells pass a fixed 120 instead.
     */
    public int alpha = 255;

    /**
     * Centered text alignment lets drawText at rect.centerX() center each label horizontally in
     * its cell.
     */
    private Paint createPaint() {
        Paint result = new Paint();
        result.setAntiAlias(true);
        result.setTextAlign(Paint.Align.CENTER);
        return result;
    }

    /**
     * circlePaint draws both the large circles and the dots, so any helper that leaves a style or
     * color on it must not be relied on by the next one.
     */
    public Paint textPaint = createPaint();
    public Paint circlePaint = createPaint();

    public List<LocalDate> pointDates = new ArrayList<>();

    /**
     * Today's cell never gets the grey background circle that other unselected current-month days
     * get; unselected, it shows only text and a colored dot.
     */
    @Override
    public void onDrawToday(Canvas canvas, RectF rect, LocalDate day, List<LocalDate> currSelectDays) {
        // Each cell is drawn once, as selected when currSelectDays contains the day.
            // 将选中的日期画圆
            if (currSelectDays.contains(day)) {

                drawCircle(canvas, rect, selectedColor);
                drawDayTextWithColor(selectedTextColor, canvas, rect, alpha, day);
                drawPointMark(canvas, rect, true, alpha, day);

            } else {
                // 绘制未选中部分
                drawDayTextWithColor(this.textColor, canvas, rect, alpha, day);
                drawPointMark(canvas, rect, false, alpha, day);
            }
    }

    /**
     * 绘制圆背景
     */
    private void drawCircleBackground(Canvas canvas, RectF rect) {
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setStrokeWidth(DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 1.0F));
        circlePaint.setColor(circleBgColor);
        circlePaint.setAlpha(alpha);

        canvas.drawCircle(rect.centerX(), rect.centerY(), DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 15.0F), circlePaint);
    }

    /**
     * 绘制圆
     */
    private void drawCircle(Canvas canvas, RectF rect, int color) {
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setStrokeWidth(DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 1.0F));
        circlePaint.setColor(color);
        circlePaint.setAlpha(alpha);

        canvas.drawCircle(rect.centerX(), rect.centerY(), DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 15.0F), circlePaint);
    }

    /**
     * 绘制日历的文字，需要区分日历选中和非选中时的文字颜色
     *
     * @param isSelect true：选中
     *                 false：未选中
     */
    private void drawDayText(boolean isSelect, Canvas canvas, RectF rect, LocalDate day) {
        if (isSelect) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(textColor);
        }
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(textSize);
        // The first of a month shows its month number with the 月 suffix instead of the day, so 1
        // March shows 3月, while 15 March shows 15.
        if (day.getDayOfMonth() == 1) {
            canvas.drawText(day.getMonthOfYear() + "月", rect.centerX(), getTextBaseline(rect), textPaint);
        } else {
            canvas.drawText(day.getDayOfMonth() + "", rect.centerX(), getTextBaseline(rect), textPaint);
        }

    }

    /**
     * Like drawDayText, but the caller picks color and alpha; the textColor parameter hides the
     * static field of the same name.
     */
    private void drawDayTextWithColor(int textColor,Canvas canvas, RectF rect,int alpha, LocalDate day) {

        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(textSize);
        if (day.getDayOfMonth() == 1) {
            canvas.drawText(day.getMonthOfYear() + "月", rect.centerX(), getTextBaseline(rect), textPaint);
        } else {
            canvas.drawText(day.getDayOfMonth() + "", rect.centerX(), getTextBaseline(rect), textPaint);
        }

    }

    /**
     * 绘制右上角小圆点
     *
     * @param alpha 不在日历范围里面的，颜色值要低一些
     */
    private void drawPointMark(Canvas canvas, RectF rect, boolean isSelect, int alpha, LocalDate day) {

        if (pointDates != null) {
            if (pointDates.contains(day)) {
                // FILL is left set on circlePaint afterwards, which is harmless because both
                // circle helpers set their own style first.
                circlePaint.setStyle(Paint.Style.FILL);
                if (isSelect) {
                    circlePaint.setColor(Color.WHITE);
                } else {
                    circlePaint.setColor(pointColor);
                }
                circlePaint.setAlpha(alpha);

                canvas.drawCircle(rect.centerX() + DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 8.0F),
                        rect.centerY() - DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 8.0F), DensityUtils.dp2px(OnlineClassSDK.instance.getContext(), 2.0F), circlePaint);
            }
        }

    }

    /**
     * Adjacent-month days get dimmed text and dot at alpha 120 of 255, with no circle, and are
     * never drawn as selected.
     */
    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate day, List<LocalDate> currSelectDays) {
        drawDayTextWithColor(textColor, canvas, rect, 120, day);
        drawPointMark(canvas, rect, false, 120, day);
    }

    /**
     * Unselected days get the light grey circle drawn first, so the text and dot land on top of
     * it.
     */
    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate day, List<LocalDate> currSelectDays) {
            // 将选中的日期画圆
            if (currSelectDays.contains(day)) {

                drawCircle(canvas, rect, selectedColor);
                drawDayText(true, canvas, rect, day);
                drawPointMark(canvas, rect, true, alpha, day);

            } else {
                // 绘制未选中部分
                drawCircleBackground(canvas, rect);
                drawDayText(false, canvas, rect, day);
                drawPointMark(canvas, rect, false, alpha, day);
            }
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate day) {

    }

    /**
     * 获取合适的 baseline 坐标
     */
    private int getTextBaseline(RectF rect) {
        // top is negative and bottom positive relative to the baseline, so the baseline moves down
        // from centerY by half their difference; for example top -40, bottom 10 and centerY 100
        // give 100 + 20 - 5 = 115.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离

        int baseLine = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式

        return baseLine;
    }

    public void setPointList(List<String> currSelectDays) {

        // Parsing into a temporary list first means that on failure pointDates keeps its old
        // dates; an empty input clears every dot.
        List<LocalDate> pointList = new ArrayList<>();
        for (int i = 0; i < currSelectDays.size(); i++) {
            try {
                LocalDate date = new LocalDate(currSelectDays.get(i));
                pointList.add(date);
            } catch (Exception e) {
                // Any string that Joda's LocalDate string constructor rejects aborts the whole
                // call with this RuntimeException.
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
        }
        this.pointDates.clear();
        this.pointDates.addAll(pointList);
    }
}
