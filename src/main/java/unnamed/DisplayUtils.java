/*
 * Resource lookups and dp/px conversions, plus a cached screen size, view measuring and color
 * formatting. All lookups go through the application context from AppConfig, except
 * dpToPxWithContext, which takes its own context. Each conversion reads the display density on
 * every call. Screen width and height are read once from the default display and kept in public
 * static fields, where 0 means not yet read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * 尺寸工具类，主要用来转dp和px
 */
public class DisplayUtils {

  //获取颜色值
  public static int getColorValue(int id) {
    return appContext().getResources().getColor(id);
  }

  //获取context
  public static Context appContext() {
    return AppConfig.getApplication();
  }

  /**
   * 将px值转换为dip或dp值，保证尺寸大小不变
   */
  public static int pxToDp(float pxValue) {
    final float scale =
        appContext().getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds positive results to nearest: 45px at density 2.0 gives
    // 22.5 + 0.5 = 23.0, so 23.
    return (int) (pxValue / scale + 0.5f);
  }

  public static Drawable getDrawableValue(int id) {
    return appContext().getResources().getDrawable(id);
  }

  public static String getStringValue(int id) {
    return appContext().getResources().getString(id);
  }

  public static String[] getStringArrayValue(int id) {
    return appContext().getResources().getStringArray(id);
  }

  public static int dpToPx(float dpValue) {
    final float scale =
            appContext().getResources().getDisplayMetrics().density;
    // At density 1.5, 10dp gives 15.0 + 0.5 = 15.5, so 15, while 10.5dp gives 15.75 + 0.5 = 16.25,
    // so 16.
    return (int) (dpValue * scale + 0.5f);
}

  /**
   * 将dp转换为与之相等的px
   */
  public static int dpToPxFloat(float dp) {
    final float scale =
        appContext().getResources().getDisplayMetrics().density;
    // Uses the same rounding as dpToPx and also returns an int.
    return (int) (dp * scale + 0.5f);
  }

  /**
   * 将dimens转换为与之相等的px
   */
  public static int getDimensionPixelSize2(int id) {
    return appContext().getResources().getDimensionPixelSize(id);
  }

  /**
   * 将dp转换为与之相等的px
   */
  public static int dpToPxWithContext(Context context, float dp) {
    final float scale =
        context.getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }

  /**
   * 获取屏幕高度
   */
  public static int screenHeight = 0;

  public static int getScreenHeight() {
    // The size is read only while the field is still 0, so a later rotation is not picked up
    // unless a caller resets the public field to 0.
    if (screenHeight == 0) {
      WindowManager wm = (WindowManager) appContext()
          .getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      screenHeight = size.y;
    }
    return screenHeight;
  }

  /**
   * 获取屏幕宽度
   */
  public static int screenWidth = 0;

  public static int getScreenWidth() {
    if (screenWidth == 0) {
      WindowManager wm = (WindowManager) appContext()
          .getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      screenWidth = size.x;
    }
    return screenWidth;
  }

  /**
   * 测量控件大小
   */
  public static void measureView(View view) {
    try {
      // A mode of 0 is MeasureSpec.UNSPECIFIED, so the view measures to its own desired size with
      // no limit from a parent. The result is then available from getMeasuredWidth and
      // getMeasuredHeight.
      int unspecified = 0;
      int width = View.MeasureSpec.makeMeasureSpec(0, unspecified);
      int height = View.MeasureSpec.makeMeasureSpec(0, unspecified);
      if (view != null) {
        view.measure(width, height);
      }
    } catch (Exception ignored) {

    }
  }

  /** 将颜色值转换为#ff0000（十六进制格式） */
  public static String colorToHex(int color) {
    // Alpha is dropped and each channel is padded to two lowercase hex digits, so 0x80FF0A05
    // becomes "#ff0a05".
    return new StringBuffer()
        .append("#")
        .append(String.format("%02x", Color.red(color)))
        .append(String.format("%02x", Color.green(color)))
        .append(String.format("%02x", Color.blue(color)))
        .toString();
  }
}
