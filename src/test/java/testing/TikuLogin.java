package testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.io.FileOutputStream;

import server.StandInServer;
import unnamed.AppConfig;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The question bank's sign-in on the stand-in server; and its tab, reached the way a user reaches it. */
public final class TikuLogin {

    /** The SDK set up, the test user's token fetched and waited for; the application. */
    public static Application signIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !AppConfig.getUserId().isEmpty());
        return app;
    }

    /**
     * The app (com.pelvavex.mini.App, the manifest's) from its launcher: the privacy consent on the
     * splash, the code login of a new phone (on WiFi), the main tabs, then a tap on 题库; the main
     * activity, the question bank's home shown. For test classes that run the real App (one test a class).
     */
    public static MainActivity openTikuTab(String phone) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppDomainConfig.setServerMode("Local");

        start(Robolectric.buildActivity(SplashActivity.class));
        Screen.tap(R.id.okBTN);
        follow();
        Screen.type(R.id.phoneET, phone);
        Screen.tap(R.id.codeBtn);
        assertTrue("no code was sent", waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast())));
        Screen.type(R.id.codeET, StandInServer.sentCode(phone));
        Screen.tap(R.id.agreeCB);
        Screen.tap(R.id.loginBtn);
        MainActivity main = (MainActivity) follow();
        Screen.tap(R.id.tikuLL);
        assertTrue("the question bank's home isn't shown: " + Screen.text(),
                waitFor(() -> !com.dalrotia.tikulib.utils.LoginUtils.getLoginUserId().isEmpty()));
        Wait.idle(500);
        return main;
    }

    /** The 题库 tab of a new user who then chooses the exam 国家公务员 (公务员, then 国家公务员): its home shown. */
    public static MainActivity openTikuHome(String phone) throws InterruptedException {
        MainActivity main = openTikuTab(phone);
        assertTrue(waitFor(() -> Screen.shows("公务员")));
        Screen.tap("公务员");
        assertTrue(waitFor(() -> Screen.shows("国家公务员")));
        Screen.tap("国家公务员");
        assertTrue("the exam's home isn't shown: " + Screen.text(), waitFor(() -> Screen.shows("老师推荐")));
        return main;
    }

    /**
     * The 题库 tab of a new user who chooses 北京公务员, an exam with no exercise books: its home offers 历年真题,
     * tapped; the past papers shown (行测 and 申论 tabs).
     */
    public static Activity openPastPapers(String phone) throws InterruptedException {
        openTikuTab(phone);
        assertTrue(waitFor(() -> Screen.shows("公务员")));
        Screen.tap("公务员");
        assertTrue(waitFor(() -> Screen.shows("北京公务员")));
        Screen.tap("北京公务员");
        assertTrue("the exam's home isn't shown: " + Screen.text(), waitFor(() -> Screen.shows("历年真题")));
        png("past_papers_entry");
        Screen.tap("历年真题");
        Activity papers = follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论")));
        return papers;
    }

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private static Activity start(ActivityController<? extends Activity> c) throws InterruptedException {
        STARTED.add(c);
        c.setup();
        Wait.idle(300);
        return c.get();
    }

    /**
     * Starts what the shown screen asked for last (after a tap), the way the system would: activities
     * that finished themselves are closed, the new one shown; the new activity.
     */
    public static Activity follow() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("no activity was started; the screen shows: " + Screen.text(),
                waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        for (ActivityController<?> c : new ArrayList<>(STARTED)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                STARTED.remove(c);
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(Robolectric.buildActivity(c, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of a screen started for one, once it finished itself, to the screen that started it, as the system would. */
    public static void result(Activity finished, Activity caller) throws InterruptedException {
        assertTrue("the screen didn't finish: " + Screen.text(), waitFor(finished::isFinishing));
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Wait.idle(200);
    }

    /** Goes back from the shown activity, as the back key does; then closes it if it finished. */
    public static void back(Activity a) throws InterruptedException {
        a.onBackPressed();
        Wait.idle(200);
        for (ActivityController<?> c : new ArrayList<>(STARTED)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                STARTED.remove(c);
            }
        }
        Wait.idle(200);
    }

    /** Draws what a user sees (the topmost window) into NAME.png under -Dpng.dir, when that is set (for a look by eye). */
    public static void png(String name) {
        String dir = System.getProperty("png.dir");
        if (dir == null) {
            return;
        }
        View v = Screen.top();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File f = new File(dir, name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
