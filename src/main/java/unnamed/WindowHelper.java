/*
 * Sets an overlay window type that fits the platform level, and reads a view's window content and
 * visible insets through reflection on a hidden attach-info object. getAttachInfo locates that
 * object, and the two inset getters then read a Rect field from it. Missing or inaccessible fields
 * make each step return null instead of throwing.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class WindowHelper {
    public static void setOverlayType(WindowManager.LayoutParams layoutParams) {
        // API 26 and up use TYPE_APPLICATION_OVERLAY; API 19-25 use 2005 (TYPE_TOAST); older versions use 2002 (TYPE_PHONE).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    @Nullable
    public static Rect getContentInsets(@NonNull View view) {
        // If the attach info cannot be found, null is returned without any field lookup.
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null) {
            return null;
        }
        try {
            //通过反射获取真正的值
            Field field = attachInfo.getClass().getDeclaredField("mContentInsets");
            field.setAccessible(true);
            Object object = field.get(attachInfo);
            // A field holding anything other than a Rect is treated the same as a missing one.
            if (object instanceof Rect) {
                // Reflection returns the Rect held by the attach info itself, so changing it
                // changes that object.
                return (Rect) object;
            } else {
                return null;
            }
        } catch (Throwable ignore) {

        }

        return null;
    }

    @Nullable
    public static Rect getVisibleInsets(@NonNull View view) {
        // Same lookup as getContentInsets, but it reads mVisibleInsets instead.
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null) {
            return null;
        }
        try {
            //通过反射获取真正的值
            Field field = attachInfo.getClass().getDeclaredField("mVisibleInsets");
            field.setAccessible(true);
            Object object = field.get(attachInfo);
            if (object instanceof Rect) {
                return (Rect) object;
            } else {
                return null;
            }
        } catch (Throwable ignore) {

        }

        return null;
    }


    public static Object getAttachInfo(@NonNull View view) {
        Object attachInfo = null;
        try {
            // Above Android P the field is read from the class of the root view's parent, so a
            // view whose root has no parent yields null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                View rootView = view.getRootView();
                if (rootView != null) {
                    ViewParent parent = rootView.getParent();
                    if (parent != null) {
                        Field field = parent.getClass().getDeclaredField("mAttachInfo");
                        field.setAccessible(true);
                        attachInfo = field.get(parent);
                    }
                }
            } else {
                // On Android P and below the field is declared on View and is read from the given
                // view.
                Field field = View.class.getDeclaredField("mAttachInfo");
                field.setAccessible(true);
                attachInfo = field.get(view);
            }
        } catch (Throwable ignore) {

        }

        // Reflection failures are swallowed, so callers get null both for a view with no parent
        // chain and for an unreadable field.
        return attachInfo;
    }

}
