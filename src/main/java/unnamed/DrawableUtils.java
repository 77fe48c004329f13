/*
 * Small Android helpers that load drawables and colors from resources, tint a drawable, build a
 * tinted toast background and set a view background across platform levels.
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

import com.dalrotia.common.R;

/**
 * 描述: 图片相关的工具类
 */
public final class DrawableUtils {
    /**
     * 为 Drawable 添加色彩
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        // 给这个 Drawable 设置颜色
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // SRC_IN keeps the drawable's alpha shape and paints it in the given color. The filter is
        // set on the passed instance itself, which is then returned.
        return drawable;
    }

    /**
     * 通过资源 id 获取 Drawable
     */
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * 获取 Toast 背景
     */
    public static Drawable getToastBackground(@NonNull Context context, @ColorInt int color) {
        // The cast requires toast_frame to load as a nine-patch; any other drawable type throws
        // ClassCastException.
        return tintDrawable((NinePatchDrawable) getDrawable(context, R.drawable.toast_frame), color);
    }

    /**
     * 设置 View 的背景
     */
    public static void setBackgroundCompat(@NonNull View view, Drawable drawable) {
        // View.setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 获取 Color
     */
    public static int getColorCompat(@NonNull Context context, @ColorRes int id) {
        // ContextCompat picks the theme-aware color lookup where the platform offers it.
        return ContextCompat.getColor(context, id);
    }
}
