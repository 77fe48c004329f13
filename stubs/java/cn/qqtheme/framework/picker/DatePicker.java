// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served by Maven Central: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A bottom dialog with year, month and day wheels between a start and an end date, a title bar
 * with cancel / title / confirm, and listeners for wheel moves and the confirmed date.
 */
public class DatePicker {
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView submitView;
    private final LinearLayout topBar;
    private final android.view.View topLine;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final int[] start = {2010, 1, 1};
    private final int[] end = {2050, 12, 31};
    private final int[] selected = new int[3];
    private OnWheelListener onWheelListener;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        selected[0] = now.get(Calendar.YEAR);
        selected[1] = now.get(Calendar.MONTH) + 1;
        selected[2] = now.get(Calendar.DAY_OF_MONTH);
        dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = bar("取消", 0);
        titleView = bar("", 1);
        submitView = bar("确定", 0);
        titleView.setGravity(Gravity.CENTER);
        root.addView(topBar);
        topLine = new android.view.View(activity);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        yearWheel = wheel(wheels);
        monthWheel = wheel(wheels);
        dayWheel = wheel(wheels);
        root.addView(wheels);
        dialog.setContentView(root);
        cancelView.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            dialog.dismiss();
            if (onDatePickListener != null) {
                onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        });
        yearWheel.setOnValueChangedListener((p, o, n) -> {
            selected[0] = n;
            refresh();
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(n - p.getMinValue(), getSelectedYear());
            }
        });
        monthWheel.setOnValueChangedListener((p, o, n) -> {
            selected[1] = n;
            refresh();
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(n - p.getMinValue(), getSelectedMonth());
            }
        });
        dayWheel.setOnValueChangedListener((p, o, n) -> {
            selected[2] = n;
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(n - p.getMinValue(), getSelectedDay());
            }
        });
    }

    private TextView bar(String text, float weight) {
        TextView view = new TextView(activity);
        view.setText(text);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        topBar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Keeps the selection inside the range and sets each wheel's bounds from the wheels before it. */
    private void refresh() {
        selected[0] = Math.max(start[0], Math.min(end[0], selected[0]));
        int minMonth = selected[0] == start[0] ? start[1] : 1;
        int maxMonth = selected[0] == end[0] ? end[1] : 12;
        selected[1] = Math.max(minMonth, Math.min(maxMonth, selected[1]));
        int minDay = selected[0] == start[0] && selected[1] == start[1] ? start[2] : 1;
        int maxDay = selected[0] == end[0] && selected[1] == end[1] ? end[2] : daysIn(selected[0], selected[1]);
        selected[2] = Math.max(minDay, Math.min(maxDay, selected[2]));
        set(yearWheel, start[0], end[0], selected[0]);
        set(monthWheel, minMonth, maxMonth, selected[1]);
        set(dayWheel, minDay, maxDay, selected[2]);
    }

    private static void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(Math.min(min, picker.getMaxValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }

    private static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * The flag is ignored in this stub, where each wheel always gets layout weight 1;
     * AndroidPicker uses it to choose between weighted and wrapped wheel widths.
     */
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopBackgroundColor(int color) {
        topBar.setBackgroundColor(color);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    /**
     * In this stub only the title's text size is set, in pixels; AndroidPicker's setTextSize sizes
     * the wheel items.
     */
    public void setTextSize(int textSize) {
        titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Ignored in this stub, unlike AndroidPicker, which uses it to set the spacing between wheel
     * items.
     */
    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setRangeStart(int year, int month, int day) {
        start[0] = year;
        start[1] = month;
        start[2] = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        end[0] = year;
        end[1] = month;
        end[2] = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    /** The wheels keep the other fields when one moves (only clamped to the range). */
    public void setResetWhileWheel(boolean reset) {
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public String getSelectedYear() {
        return String.valueOf(selected[0]);
    }

    public String getSelectedMonth() {
        return two(selected[1]);
    }

    public String getSelectedDay() {
        return two(selected[2]);
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void show() {
        refresh();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
