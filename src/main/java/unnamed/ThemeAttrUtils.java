package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvavex.base.lib.R;

/**
 * Every method writes into the one static tempValue, so a result must be read before the next
 * call. Concurrent calls would overwrite each other's value.
 */
public class ThemeAttrUtils {

    public static TypedValue tempValue;

    /**
     * Get integer value of a 'theme resolution' attribute.
     *
     * @param context the app context used to get the theme.
     * @param attr    the attribute identifier for which to retrieve the value.
     * @return The integer value set as this theme attribute.
     * @see {@link android.content.res.Resources.Theme#resolveAttribute(int, TypedValue, boolean)}
     */
    public static int resolveInt(Context context, int attr) {
        return resolveInt(context.getTheme(), attr);
    }

    /**
     * Get float value of a 'theme resolution' attribute.
     *
     * @param theme the {@link Resources.Theme} object from which to resolve the attribute.
     * @param attr  the attribute identifier for which to retrieve the value.
     * @return The float value set as this theme attribute.
     * @see {@link Resources.Theme#resolveAttribute(int, TypedValue, boolean)}
     */
    public static float resolveFloat(Resources.Theme theme, int attr) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        // Returns 0 when the theme has no value for attr.
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return 0;
        }
        return tempValue.getFloat();
    }

    /**
     * Get integer value of a 'theme resolution' attribute.
     *
     * @param theme the {@link Resources.Theme} object from which to resolve
     *              the attribute.
     * @param attr  the attribute identifier for which to retrieve the value.
     * @return The integer value set as this theme attribute.
     * @see {@link Resources.Theme#resolveAttribute(int, TypedValue, boolean)}
     */
    public static int resolveInt(Resources.Theme theme, int attr) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        // Returns 0 when the theme has no value for attr.
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return 0;
        }
        // 值指向另一个属性时继续解析该属性
        if (tempValue.type == TypedValue.TYPE_ATTRIBUTE) {
            return ThemeAttrUtils.resolveInt(theme, tempValue.data);
        }
        return tempValue.data;
    }

    /**
     * Get float value of a 'theme resolution' attribute.
     *
     * @param context the context.
     * @param attr    the attribute identifier for which to retrieve the value.
     * @return The float value set as this theme attribute.
     * @see {@link android.content.res.Resources.Theme#resolveAttribute(int, TypedValue, boolean)}
     */
    public static float resolveFloat(Context context, int attr) {
        return resolveFloat(context.getTheme(), attr);
    }

    /**
     * Get integer value of a 'theme resolution' attribute.
     *
     * @param context the app context used to get the theme.
     * @param attr    the attribute identifier for which to retrieve the value.
     * @return The integer value set as this theme attribute.
     * @see {@link android.content.res.Resources.Theme#resolveAttribute(int, TypedValue, boolean)}
     */
    public static int resolveIntValue(Context context, int attr) {
        // Unlike resolveInt, the result of resolveAttribute is not checked and attribute
        // references are not followed.
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        context.getTheme().resolveAttribute(attr, tempValue, true);
        return tempValue.data;
    }

    @Nullable
    public static String resolveString(Context context, int attr) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        // Returns null when the attribute is missing or its value is not a string, such as a
        // colour or dimension.
        if (context.getTheme().resolveAttribute(attr, tempValue, true)) {
            if (tempValue.string != null) {
                return tempValue.string.toString();
            }
        }
        return null;
    }

    @Nullable
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        return resolveColorStateList(context, context.getTheme(), attr);
    }

    @Nullable
    public static Drawable resolveDrawable(Context context, int attr) {
        return resolveDrawable(context, context.getTheme(), attr);
    }

    @Nullable
    public static Drawable resolveDrawable(Context context, Resources.Theme theme, int attr) {
        // Id 0 means no attribute and yields null without touching the theme.
        if (attr == 0) {
            return null;
        }
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (theme.resolveAttribute(attr, tempValue, true)) {
            // Colours are checked first, so a colour value becomes a ColorDrawable without loading
            // a resource.
            if (tempValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && tempValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ColorDrawable(tempValue.data);
            }
            // A reference to another attribute is resolved again against the same theme.
            if (tempValue.type == TypedValue.TYPE_ATTRIBUTE) {
                return resolveDrawable(context, theme, tempValue.data);
            }
            if (tempValue.resourceId != 0) {
                return ResourceDrawables.getDrawable(context, tempValue.resourceId);
            }
        }
        return null;
    }

    /**
     * Converts the complex dimension with the display metrics, so 8dp on a density-2.0 screen
     * gives 16. Returns 0 when the attribute is missing.
     */
    public static int resolveDimensionPixelSize(Context context, int attr) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (context.getTheme().resolveAttribute(attr, tempValue, true)) {
            return TypedValue.complexToDimensionPixelSize(tempValue.data, DisplayUtils2.getDisplayMetrics(context));
        }
        return 0;
    }

    @Nullable
    public static ColorStateList resolveColorStateList(Context context, Resources.Theme theme, int attr) {
        // Follows the same order as resolveDrawable: colour, then attribute reference, then
        // resource id.
        if (attr == 0) {
            return null;
        }
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (theme.resolveAttribute(attr, tempValue, true)) {
            if (tempValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && tempValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                // A single colour becomes a state list that has that colour in every state.
                return ColorStateList.valueOf(tempValue.data);
            }
            if (tempValue.type == TypedValue.TYPE_ATTRIBUTE) {
                return resolveColorStateList(context, theme, tempValue.data);
            }
            if (tempValue.resourceId != 0) {
                return ContextCompat.getColorStateList(context, tempValue.resourceId);
            }
        }
        return null;
    }


    @Nullable
    public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int index) {
        TypedValue value = typedArray.peekValue(index);
        // Unresolved attribute references and inline values without a resource id, such as literal
        // colours, return null.
        if (value != null && value.type != TypedValue.TYPE_ATTRIBUTE && value.resourceId != 0) {
            return ResourceDrawables.getDrawable(context, value.resourceId);
        }
        return null;
    }

    /**
     * @param resid    R.attr.xxx 引用的 style
     */
    public static void applyTextCommonStyle(TextView textView, int resid) {
        // Only attributes actually set in the style resid are visited, so the text view keeps all
        // other current settings.
        TypedArray a = textView.getContext().obtainStyledAttributes(null, R.styleable.QMUITextCommonStyleDef, resid, 0);
        int count = a.getIndexCount();
        // Padding starts from the current values and is applied once after the loop, so sides the
        // style omits are kept.
        int paddingL = textView.getPaddingLeft();
        int paddingR = textView.getPaddingRight();
        int paddingT = textView.getPaddingTop();
        int paddingB = textView.getPaddingBottom();
        for (int i = 0; i < count; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.QMUITextCommonStyleDef_android_gravity) {
                textView.setGravity(a.getInt(index, -1));
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_textColor) {
                textView.setTextColor(a.getColorStateList(index));
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_textSize) {
                // getDimensionPixelSize already converts to pixels, so the size is set in px to
                // avoid scaling it twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(index, 0));
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_paddingLeft) {
                paddingL = a.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_paddingRight) {
                paddingR = a.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_paddingTop) {
                paddingT = a.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_paddingBottom) {
                paddingB = a.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_singleLine) {
                textView.setSingleLine(a.getBoolean(index, false));
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_ellipsize) {
                int ellipsize = a.getInt(index, 3);
                // Values 1 to 4 map to start, middle, end and marquee; any other value leaves
                // ellipsize unchanged.
                switch (ellipsize) {
                    case 1:
                        textView.setEllipsize(TextUtils.TruncateAt.START);
                        break;
                    case 2:
                        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        break;
                    case 3:
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        break;
                    case 4:
                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        break;
                }
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_maxLines) {
                textView.setMaxLines(a.getInt(index, -1));
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_background) {
                ViewBackgroundUtils.setBackground(textView, a.getDrawable(index));
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_lineSpacingExtra) {
                // The style gives only the extra spacing; the multiplier stays 1.0.
                textView.setLineSpacing(a.getDimensionPixelSize(index, 0), 1.0f);
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_drawablePadding) {
                textView.setCompoundDrawablePadding(a.getDimensionPixelSize(index, 0));
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_textColorHint) {
                textView.setHintTextColor(a.getColor(index, 0));
            } else if (index == R.styleable.QMUITextCommonStyleDef_android_textStyle) {
                textView.setTypeface(null, a.getInt(index, -1));
            }
        }
        textView.setPadding(paddingL, paddingT, paddingR, paddingB);
        // Recycled only after every index has been read; the array must not be used afterwards.
        a.recycle();
    }
}
