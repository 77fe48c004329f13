package com.dalrotia.onlinesdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.mini.App;

import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;

import unnamed.AuthRepository;
import unnamed.SpUtils2;
import unnamed.UserSession;

import static testing.Wait.waitFor;

/** The study centre's start: consent (App.initSdk sets up the SDKs), then the host's password login, whose SSO step signs in to the online class. */
public final class StudyLogin {

    public static void login() throws InterruptedException {
        SpUtils2.INSTANCE.putBoolean("sp_agree_enter", true);   // the splash's privacy consent
        ((App) RuntimeEnvironment.getApplication()).initSdk();
        KoinJavaComponent.get(AuthRepository.class).pwdLogin("13800000000", "123456").blockingGet();
        waitFor(UserSession::isLoggedIn);
    }

    /** The text a screen shows, one view a line. */
    public static String text(View v) {
        if (v instanceof TextView) return v.isShown() ? ((TextView) v).getText() + "\n" : "";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
