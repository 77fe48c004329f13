package com.dalrotia.onlinesdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.mini.App;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.PwdLoginActivity;
import com.pelvavex.mini.view.main.MainActivity;

import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;

import testing.Screen;
import testing.Wait;
import unnamed.AuthRepository;
import unnamed.SpUtils2;
import unnamed.UserSession;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The study centre's start: consent (App.initSdk sets up the SDKs), then the host's password login, whose SSO step signs in to the online class. */
public final class StudyLogin {

    public static void login() throws InterruptedException {
        SpUtils2.INSTANCE.putBoolean("sp_agree_enter", true);   // the splash's privacy consent
        ((App) RuntimeEnvironment.getApplication()).initSdk();
        KoinJavaComponent.get(AuthRepository.class).pwdLogin("13800000000", "123456").blockingGet();
        waitFor(UserSession::isLoggedIn);
    }

    /** The user's way in: consent, the password login (phone and password typed, 登录 tapped), the main tabs it opens, and a tap on the 学习 tab. */
    public static void studyTab() throws Exception {
        studyTab("13800000000");
    }

    /** The same as PHONE (a user with password 123456 in the stand-in's users.json). */
    public static void studyTab(String phone) throws Exception {
        SpUtils2.INSTANCE.putBoolean("sp_agree_enter", true);   // the splash's privacy consent
        ((App) RuntimeEnvironment.getApplication()).initSdk();
        // the device's player: every video lasts a minute (Robolectric's MediaPlayer needs the media described)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        Robolectric.buildActivity(PwdLoginActivity.class).setup().visible();
        signInToStudyTab(phone);
    }

    /** On the shown password login: PHONE and its password typed, 登录 tapped, the main tabs it opens, and a tap on the 学习 tab. */
    public static void signInToStudyTab(String phone) throws Exception {
        Screen.type(R.id.phoneET, phone);
        Screen.type(R.id.passwdET, "123456");
        Screen.tap("登录");
        waitFor(() -> {   // the login opens the main tabs (screens opened before it are passed over)
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                System.out.println("[study] passed over " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                return false;
            }
            return next != null;
        });
        System.out.println("[study] toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        follow();
        Screen.tap(R.id.studyLL);
        waitFor(() -> Screen.shows("课程表 >") && Screen.shows("学习总时长"));
    }

    /** The study tab, its 学习平台 tab and that page's icon 我的作业: the homework list is shown. */
    public static void myHomework() throws Exception {
        studyTab();
        Screen.tap(((com.google.android.material.tabs.TabLayout) Screen.find(com.dalrotia.onlinesdk.R.id.tab_course_ui)).getTabAt(1).view);   // 学习平台
        Screen.tap("我的作业");
        follow();
    }

    /** The screen the last tap opened (the app asked for it with startActivity), as the system would start it. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opened no screen", next);
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().visible().get();
        Wait.idle(300);
        return activity;
    }

    /** Writes what the topmost window shows to NAME.png in the folder -Dpng.dir names (a look for people; nothing when unset). */
    public static void png(String name) {
        String dir = System.getProperty("png.dir");
        if (dir == null) return;
        View v = Screen.top();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(dir + "/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The text a screen shows, one view a line. */
    public static String text(View v) {
        if (v instanceof TextView) return v.isShown() ? ((TextView) v).getText() + "\n" : "";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
