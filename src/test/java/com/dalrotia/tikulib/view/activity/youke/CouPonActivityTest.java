/*
 * Opens the coupon list through ActionUtil from a bare FragmentActivity host, checks the started
 * intent's target, and builds CouPonActivity from it. The usable tab must show the welcome coupon
 * with its threshold, amount and period. Redeeming a code must clear the input. The 不可用 tab must
 * then count one unusable code and show it as expired with its period. png screenshots each tab
 * when a directory is configured.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.ActionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Coupons (the SDK's coupon list): the welcome coupon is usable with its period; an old code is redeemed but lands among the unusable ones, expired. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouPonActivityTest {

    @Test
    public void anExpiredCodeIsRedeemedAsUnusable() throws Exception {
        TikuLogin.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActionUtil.toCouponListAty(host);
        // The helper only starts an activity; the intent is read back from the host and its class
        // checked before the screen is built from it.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CouPonActivity.class.getName(), next.getComponent().getClassName());
        Activity coupons = Robolectric.buildActivity(CouPonActivity.class, next).setup().get();

        waitFor(() -> Screen.shows("新人立减券"));
        png("coupons", coupons);
        for (String shown : new String[]{"新人立减券", "满100可用", "10", "有效期：2024-01-01 - 2030-01-01"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        Screen.type(R.id.et_code, "OLD2020");
        Screen.tap("兑换");
        // The cleared field is the only sign that the exchange answered; waiting on it keeps the
        // tab tap from running before the redeemed code exists.
        waitFor(() -> !Screen.shows("OLD2020"));   // the exchange clears the field; the unusable tab loads when first shown
        Screen.tap("不可用");
        // The tab switch animates, so settling first keeps the text from being read while the old
        // page is still in view.
        testing.Opened.settle();                                          // the unusable tab slides in
        waitFor(() -> Screen.shows("往期活动券"));
        // The tab title carries the count of unusable codes, so exactly one, the redeemed code, is
        // expected here.
        assertTrue(Screen.text(), Screen.shows("不可使用优惠码(1)"));
        png("coupons_unusable", coupons);
        for (String shown : new String[]{"往期活动券", "优惠码已过期", "有效期：2020-01-01 - 2020-12-31"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
    }

    /**
     * Draws the activity's decor view into an ARGB_8888 bitmap and saves it as name.png under
     * sdk.png.dir. It is a no-op when the property is unset and needs a laid-out view with nonzero
     * size.
     */
    private static void png(String name, Activity a) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        if (dir == null) return;
        android.view.View v = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
