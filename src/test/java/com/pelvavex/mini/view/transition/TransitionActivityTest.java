/*
 * Checks that the splash on mobile data leads to TransitionActivity, and that with no carrier
 * number TransitionActivity finishes and starts LoginActivity. The network is set the opposite way
 * from StartTest.toLogin, with mobile data connected and WiFi disconnected, and that is what sends
 * the consent tap to TransitionActivity. The test then runs the main looper itself until the
 * activity finishes.
 */
package com.pelvavex.mini.view.transition;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.LoginActivity;
import com.pelvavex.mini.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-tap carrier login (TransitionActivity), entered from the splash on mobile data: the carrier's
 * SDK (a stand-in: no carrier here) cannot prefetch the number, so the screen hands over to the code login.
 */
@RunWith(AppTestRunner.class)
public class TransitionActivityTest {

    @Test
    public void withoutTheCarrierNumberFallsBackToCodeLogin() throws Exception {
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        testing.Wait.idle(300);
        Screen.tap(R.id.okBTN);                                          // the privacy consent: agreed
        Intent toTransition = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransitionActivity.class.getName(), toTransition.getComponent().getClassName());

        TransitionActivity transition = Robolectric.buildActivity(TransitionActivity.class, toTransition).setup().get();
        // Polls at most 40 times with 50 ms sleeps, about two seconds in all, and idles the main
        // looper on each round so work posted to it runs. The loop stops as soon as the activity
        // is finishing.
        for (int i = 0; i < 40 && !transition.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop can also end on its count, so this assert is what fails when the fallback never
        // comes. By then prefetching must also have stopped.
        assertTrue(transition.isFinishing());
        assertFalse(transition.isPrefetching());
        assertEquals(LoginActivity.class.getName(), shadowOf(transition).getNextStartedActivity().getComponent().getClassName());
    }
}
