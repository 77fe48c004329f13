package com.pelvavex.mini.view.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import testing.Screen;

import static org.junit.Assert.assertTrue;

/** The settings page (设置) of a signed-in user (the login answer saved as the login screens do), and typing into a shown field. */
final class Settings {

    private Settings() {
    }

    static ActivityController<SettingActivity> open(String phone) throws InterruptedException {
        if (StandInServer.user(phone) == null) {
            StandInServer.addUser(phone);
        }
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.user(phone), 1).get("data"), LoginInfo.class));
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        testing.Wait.idle(300);
        return settings;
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
