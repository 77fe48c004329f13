/*
 * Small helpers over AndroidX resource compat calls: reading colors and drawables, setting a view
 * background on old and new API levels, and tinting a drawable. getToastBackground loads the toast
 * frame and tints it to the given color.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.finance.common.R;

public final class DrawableUtils2 {
    public static int getColorCompat(@NonNull Context context, @ColorRes int i) {
        return ContextCompat.getColor(context, i);
    }

    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int i) {
        return AppCompatResources.getDrawable(context, i);
    }

    public static Drawable getToastBackground(@NonNull Context context, @ColorInt int i) {
        // The resource must be a nine-patch, otherwise the cast throws ClassCastException.
        return tintDrawable((NinePatchDrawable) getDrawable(context, R.drawable.zjtoast_frame), i);
    }

    public static void setBackgroundCompat(@NonNull View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground exists from API 16 on; older levels use the earlier method.
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int i) {
        // SRC_IN keeps the drawable's alpha and replaces its colors with the given color. The
        // passed drawable itself is changed and then returned.
        drawable.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
