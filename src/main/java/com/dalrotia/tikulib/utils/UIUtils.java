/*
 * Gathers UI helpers that resolve resources and display metrics through the SDK's Application
 * context, dim an Activity window, and convert between dp and pixels. Dimming adds a black
 * drawable to the decor root's overlay in applyDim, and clearDim removes every overlay drawable.
 * Screen width and height are read once and kept in static fields; RichTextUtil's image sizing
 * depends on that width.
 */
package com.dalrotia.tikulib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.WindowManager;

import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;

public class UIUtils {

    /**
     * Zero means not yet read. The first getter call fills it and later calls reuse it, so a later
     * change in display size is not picked up.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static Context getContext() {
        return TikuSdkUtil.getApplication();
    }

    static public void applyDim(Activity activity, float dimAmount){
        // ViewGroup overlays need API 18; on older versions both dim methods do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            Drawable dim = new ColorDrawable(Color.BLACK);
            // Bounds are the root's current size, so a call before layout gives a 0 by 0 drawable
            // and no visible dim. A dimAmount of 0.5 maps to alpha 127.
            dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
            dim.setAlpha((int) (255 * dimAmount));

            ViewGroupOverlay overlay = parent.getOverlay();
            // Each call adds another layer, so repeated calls stack darker dims until clearDim.
            overlay.add(dim);
        }
    }

    static public void clearDim(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            ViewGroupOverlay overlay = parent.getOverlay();
            // Removes all drawables in this overlay, not just those added by applyDim.
            overlay.clear();
        }
    }

    public static int getColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return getContext().getResources().getDrawable(drawableId);
    }

    public static String[] getStringArray(int stringArrayId) {
        return getContext().getResources().getStringArray(stringArrayId);
    }

    public static String getString(int id) {
        return getContext().getResources().getString(id);
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point outPoint = new Point();
            display.getSize(outPoint);

            screenWidth = outPoint.x;
        }

        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point outPoint = new Point();
            display.getSize(outPoint);
            screenHeight = outPoint.y;
        }

        return screenHeight;
    }

    /**
     * Measures with both specs UNSPECIFIED so the view reports its preferred size, readable
     * afterwards from getMeasuredWidth and getMeasuredHeight. A null view is skipped, and measure
     * errors are only printed.
     */
    public static void measureWidthAndHeight(View view) {
        try {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (view != null) {
                view.measure(widthSpec, heightSpec);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int getDefaultFontSize() {
        // The value stored under FONT_SIZE is halved, so a stored 32 yields 16; with nothing
        // stored, the result is half of FontSizeEnum.MIDDLE.size_px.
        return Sputils.getInt(Sputils.FONT_SIZE, FontSizeEnum.MIDDLE.size_px) / 2;
    }

    public static int px2dip(float pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results: 100 px at density 3 is 33.33,
        // giving 33. Negative values truncate toward zero after the shift, so -100 px gives -32.
        return (int) (pxValue / scale + 0.5f);

    }

    public static int dip2px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // 32 dp at density 2.75 is 88.0 + 0.5, giving 88; dp2px computes the same.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getDimen(int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * Only exactly 1 clears the dim. Any other value replaces earlier dim layers with one black
     * layer with alpha 255 * bgAlpha, so 0.7 gives 178. mContext must be an Activity, or the cast
     * throws.
     */
    public static void setBackgroundAlpha(Context mContext, float bgAlpha) {
        if (bgAlpha == 1) {
            UIUtils.clearDim((Activity)mContext);
        } else {
            UIUtils.clearDim((Activity)mContext);
            UIUtils.applyDim((Activity)mContext,bgAlpha);
        }
    }

    /**
     * Same conversion as dp2px(float), but reads density from the given context instead of the SDK
     * Application.
     */
    public static int dp2px(Context context,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
