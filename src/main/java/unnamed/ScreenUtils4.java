package unnamed;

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
import android.view.WindowManager;

public class ScreenUtils4 {
    public static int screenWidth;
    public static int screenHeight;

    /**
     * 获取Context
     * @return Context
     */
    public static Context getAppContext() {
        return SdkGlobals.getApplication();
    }

    /**
     * dp转换为px
     * @param val 需要传递dp值
     * @return val转换后px值
     */
    public static int dpToPx(float val) {
        // Multiplies by density and rounds half up. For example, 3 at density 2.0 gives (6 + 0.5),
        // which truncates to 6.
        return (int) ((val * ScreenUtils4.getAppContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * dp转换为px
     * @param val 需要传递dp值
     * @return val转换后px值
     */
    public static int pxToDp(float val) {
        // Multiplies by density. For example, 10 at density 1.5 gives 15.5, which truncates to 15.
        // The +0.5 rounds half up only for non-negative input.
        return (int) ((val * ScreenUtils4.getAppContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 获取资源文件中dimen的像素值
     * @param id 需要读取dimen资源资源Id
     * @return dimen中像素值
     */
    public static int getDimenPixelSize(int id){
        return ScreenUtils4.getAppContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * 获取资源Id对应的颜色值
     * @param id 资源文件中id
     * @return 颜色值
     */
    public static int getColor3(int id){
        return ScreenUtils4.getAppContext().getResources().getColor(id);
    }

    /**
     * 获取Drawable
     * @param id 资源文件中Id
     * @return Drawable
     */
    public static Drawable getDrawable3(int id){
        return ScreenUtils4.getAppContext().getResources().getDrawable(id);
    }

    /**
     * 获取资源文件中String
     * @param id 资源文件中Id
     * @return String
     */
    public static String getString2(int id){
        return ScreenUtils4.getAppContext().getResources().getString(id);
    }

    /**
     * 获取资源文中字符串数组
     * @param id 资源文件中Id
     * @return 字符数据组
     */
    public static String[] getStringArray2(int id){
        return ScreenUtils4.getAppContext().getResources().getStringArray(id);
    }

    /**
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        // 0 means not yet read. After the first read, the cached width is returned even if the
        // display size later changes.
        if(screenWidth == 0) {
            WindowManager windowManager = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
        }
        return screenWidth;
    }

    /**
     * dp转换为px
     * @param context context
     * @param val 需要传递dp值
     * @return val转换后px值
     */
    public static int dpToPx(Context context, float val) {
        // Same as the single-argument multiply version, but uses the given context's density.
        return (int) ((val * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 测量自适应高宽
     * @param v view
     */
    public static void measureView(View v) {
        try {
            // UNSPECIFIED lets the view take its wanted size. A null view is ignored and
            // exceptions are swallowed.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if(v != null) {
                v.measure(w, h);
            }
        } catch (Exception e) {
        }
    }

    /**
     * @return 整个屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // The context is used only on the first call, and the height is cached the same way as the
        // width.
        if(screenHeight == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenHeight = point.y;
        }

        return screenHeight;
    }

    /**
     * 增加覆盖层
     * @param activity Activity
     * @param overlayAlpha 透明度
     */
    public static void addOverlay(Activity activity, float overlayAlpha) {
        // ViewOverlay exists from API 18 (JELLY_BEAN_MR2). Below that, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            Drawable overlay = new ColorDrawable(Color.BLACK);
            // The bounds use the root's current size. If layout has not happened yet, the overlay
            // is 0x0 and shows nothing.
            overlay.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            // Maps 0..1 to 0..255. For example, 0.5 gives 127.
            overlay.setAlpha((int) (255 * overlayAlpha));
            rootView.getOverlay().add(overlay);
        }
    }

    /**
     * 清除覆盖层
     * @param activity activity
     */
    public static void clearOverlay(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            // Removes every drawable in the root overlay, not just the ones added by addOverlay.
            rootView.getOverlay().clear();
        }
    }

    /**
     * 应用覆盖层
     * @param context context
     * @param ratio 比例
     */
    public static void applyOverlay(Context context, float ratio) {
        // Only a ratio of exactly 1 clears. Any other value replaces earlier overlays with a
        // single one. The context must be an Activity.
        if (ratio == 1) {
            clearOverlay((Activity) context);
        } else {
            clearOverlay((Activity) context);
            addOverlay((Activity) context, ratio);
        }
    }
}
