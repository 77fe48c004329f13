package com.dalrotia.logoff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.onlinesdk.course.app.LoginOutManager;
import com.pelvavex.mini.App;

import unnamed.SpUtils2;
import unnamed.UserSession;

import static testing.Wait.waitFor;

/** For the online-class account tests: the app's start after consent, the online class's sign-in, screen text. */
public final class AccountLogin {

    /** The consent on the splash starts the SDKs; then the online class's own login of a phone + password. */
    public static void login(String phone, String password) throws InterruptedException {
        SpUtils2.INSTANCE.putBoolean("sp_agree_enter", true);
        App.Companion.getApp().initSdk();
        LoginOutManager.INSTANCE.reLoginOnlineClass(phone, password);
        waitFor(() -> !UserSession.getToken().isEmpty());
    }

    /** The text a screen shows, one view a line. */
    public static String text(View v) {
        if (v instanceof TextView) return v.isShown() ? ((TextView) v).getText() + "\n" : "";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
