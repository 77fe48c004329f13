package com.dalrotia.tikulib.view.activity.youke;

import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dalrotia.tikulib.beans.youke.coupon.CouponModel;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.fragment.youke.coupon.CouponUnusableFragment;
import com.dalrotia.tikulib.view.fragment.youke.coupon.CouponUsableFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** Coupons: the welcome coupon is usable; an old code is redeemed but lands among the unusable ones, expired. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CouPonActivityTest {

    @Test
    public void anExpiredCodeIsRedeemedAsUnusable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !TextUtils.isEmpty(LoginUtils.getAuthCode()));

        CouPonActivity coupons = Robolectric.buildActivity(CouPonActivity.class).setup().get();
        CouponUsableFragment usable = null;
        CouponUnusableFragment unusable = null;
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            usable = f instanceof CouponUsableFragment ? (CouponUsableFragment) f : usable;
            unusable = f instanceof CouponUnusableFragment ? (CouponUnusableFragment) f : unusable;
        }
        // The tabs' SmartRefreshLayout has no header (the 1.x stand-in sets none), so its autoRefresh never
        // reaches onRefresh: the test calls the refresh's requestData itself, here and after the exchange.
        CouponUsableFragment usableTab = usable;
        waitFor(usableTab::isResumed);
        usableTab.requestData(true);
        waitFor(() -> !usableTab.adapter.getData().isEmpty());
        assertEquals("新人立减券", usable.adapter.getData().get(0).getCoupon().getName());

        coupons.et_code.setText("OLD2020");
        coupons.tv_exchange.performClick();
        waitFor(() -> coupons.et_code.getText().length() == 0);
        CouponUnusableFragment unusableTab = unusable;
        unusableTab.requestData(true);
        waitFor(() -> !unusableTab.adapter.getData().isEmpty());
        CouponModel old = unusable.adapter.getData().get(0);
        assertEquals("往期活动券", old.getCoupon().getName());
        assertEquals(2, old.getDisable_status());
        assertEquals(1, usable.adapter.getData().size());
    }
}
