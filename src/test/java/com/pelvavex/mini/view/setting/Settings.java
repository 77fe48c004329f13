package com.pelvavex.mini.view.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelvavex.mini.view.ReturningUser;
import com.pelvavex.mini.view.main.MainActivity;

import org.robolectric.android.controller.ActivityController;

import testing.Screen;

import static org.junit.Assert.assertTrue;

/** The settings page (设置) reached from 我的 by a returning user, and typing into a shown field. */
final class Settings {

    private Settings() {
    }

    /** 我的 → 设置, as a returning user with this phone. */
    static ActivityController<SettingActivity> open(String phone) throws InterruptedException {
        ActivityController<MainActivity> main = ReturningUser.start(phone);
        Screen.tap("我的");
        Screen.swipeUp();                                                 // 设置 lies below the fold
        Screen.tap("设置");
        return ReturningUser.follow(main, SettingActivity.class);
    }

    /** Types into the field shown with this hint, as a user would. */
    static void type(String hint, String text) throws InterruptedException {
        type(field(Screen.top(), hint), text);
    }

    private static View field(View v, String hint) {
        if (v instanceof EditText && Screen.visible(v) && hint.equals(String.valueOf(((EditText) v).getHint()))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = field(((ViewGroup) v).getChildAt(i), hint);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    static void type(View field, String text) throws InterruptedException {
        assertTrue("field not shown; the screen shows: " + Screen.text(), field instanceof EditText && Screen.visible(field));
        field.requestFocus();
        ((EditText) field).setText(text);
        testing.Wait.idle(100);
    }
}
