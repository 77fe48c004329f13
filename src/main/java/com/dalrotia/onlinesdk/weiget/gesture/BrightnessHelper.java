/*
 * Reads the system screen brightness and brightness mode through a ContentResolver taken from the
 * given Context, and changes brightness for one Activity window only. The window change goes
 * through that Activity's layout attributes and leaves the system setting untouched.
 */
package com.dalrotia.onlinesdk.weiget.gesture;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessHelper{

    public ContentResolver contentResolver;

    public BrightnessHelper(Context context) {
        contentResolver = context.getContentResolver();

    }


    /**
     * Returns the system setting, or 255 when the setting is absent, which matches
     * getMaxBrightness.
     */
    public int getBrightness() {
        int cur = Settings.System.getInt(contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, 255);
        return cur;
    }

    public int getMaxBrightness() {
        return 255;
    }

    /**
     * Only an automatic mode is switched to manual. If the mode setting cannot be found, the
     * exception is printed and nothing is written.
     */
    public void disableAutoBrightness() {
        try {
            int autoBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            if(autoBrightness==Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Android reads screenBrightness as a fraction from 0 to 1, and a negative value means the
     * user's preferred brightness, so the float is applied as given.
     */
    public void setBrightness(float brightness,Activity activity) {

        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }


    private int clampBrightness(int brightness) {
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > 255) {
            brightness = 255;
        }
        return brightness;
    }

}
