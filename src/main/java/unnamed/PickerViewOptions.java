/*
 * Holds the settings of a wheel picker dialog in mutable public fields with defaults; nothing here
 * checks or applies them. The constructor only picks the dialog layout: TYPE_OPTIONS gets the
 * options layout, and any other type value gets the time layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerViewOptions {
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    /**
     * Colours are ARGB ints with alpha FF, so they are fully opaque.
     */
    public static final int COLOR_GRAY_LIGHT = 0xFFF5F5F5;
    public static final int COLOR_BLUE = 0xFF057DFF;
    public static final int COLOR_WHITE = 0xFFFFFFFF;
    public static final int COLOR_BLACK = 0xFF000000;

    public Context context;

    public boolean cancelable = false;
    public boolean outsideCancelable = false;
    public boolean selectable = false;
    public boolean focusable = false;
    /**
     * 17 equals Gravity.CENTER.
     */
    public int gravity = 17;

    public View.OnClickListener confirmClickListener;
    public OnPickerCustomLayoutListener cancelListener;
    public DismissListener dismissListener;

    public DateBinder itemSelectListener;
    public DateListener layoutListener;
    public ViewPositionListener wheelAdapter;

    public ViewGroup decorView;

    public int subCalSize;
    public int submitColor;
    public int cancelColor;
    public int titleBgColor;
    public int bgColor;
    public int textColorCenter;

    public String titleText;
    public String cancelText;
    public String submitText;

    public boolean isCyclic;
    /**
     * Six flags; the first three default to true and the last three to false.
     */
    public boolean[] typeFlags = new boolean[]{true, true, true, false, false, false};
    public boolean isDividerVisible = false;
    public boolean isTransparent = false;
    // dialog布局
    public int layoutResId;

    /**
     * These blue and light-grey defaults equal COLOR_BLUE and COLOR_GRAY_LIGHT but are separate
     * literals, so changing a constant does not change them.
     */
    public int textColorOut = 0xFF057DFF;
    public int textColorCenterItem = 0xFF057DFF;
    public int textColorBlack = 0xff000000;
    public int textColorWhite = 0xffffffff;
    public int dividerColor = 0xFFF5F5F5;
    public int gravityItem = 17;
    public int textSizeItem = 18;
    public int textSizeCenter = 18;

    public int colorDivider = 0xffa8a8a8;
    public int colorTextNormal = 0xff2a2a2a;
    public int colorTextDisabled = 0xffd5d5d5;
    public int colorTextSelected = 0xffffffff;
    public float lineSpacingMultiplier = 1.6F;
    /**
     * Fields with no initializer, such as textSize, the offsets, maxHeight, itemsVisibleCount and
     * itemPadding, start at 0.
     */
    public int textSize;
    public boolean isCenterLabel = true;
    public boolean isBold = false;
    public int xOffset;
    public int yOffset;
    public int maxHeight;
    public int itemsVisibleCount;
    public int itemPadding;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public String labelText;
    public String dateFormatText;
    /**
     * Dates, labels and texts start null until a caller sets them.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isDismissOnOutside = false;
    public String separatorText;
    /**
     * Defaults to 9, while the separate itemsVisibleCount field above starts at 0.
     */
    public int visibleItemCount = 9;

    public int startYear;
    public int endYear;

    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;

    public PickerViewOptions(int type) {
        // The type value itself is not kept; only the chosen layout id is, and that field stays
        // public and can be reassigned.
        layoutResId = (type == TYPE_OPTIONS) ? R.layout.pickerview_options : R.layout.pickerview_time;
    }
}
