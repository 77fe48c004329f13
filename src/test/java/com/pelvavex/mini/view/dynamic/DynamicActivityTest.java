package com.pelvavex.mini.view.dynamic;

import android.os.Looper;
import android.widget.EditText;

import com.dalrotia.onlinesdk.dynamic.fragment.NewDynamicFragment;
import com.pelvavex.mini.App;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.PwdLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import unnamed.SpUtils2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Homework from the online class (DynamicActivity): after the privacy consent and a login, the class dynamics show their tabs. */
@RunWith(AppTestRunner.class)
public class DynamicActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void classDynamicsShowTheirTabs() throws Exception {
        SpUtils2.INSTANCE.getInstance().putBoolean("sp_agree_enter", true);     // as the splash's consent does
        App.Companion.getApp().initSdk();
        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();  // the login also signs in the online class
        ((EditText) login.findViewById(R.id.phoneET)).setText("13800000000");
        ((EditText) login.findViewById(R.id.passwdET)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(login::isFinishing);

        DynamicActivity homework = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        NewDynamicFragment dynamics = (NewDynamicFragment) homework.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> dynamics.modules.size() == 4);
        assertEquals(4, dynamics.modules.size());
        assertEquals("学习任务", dynamics.modules.get(2).getName());
    }
}
