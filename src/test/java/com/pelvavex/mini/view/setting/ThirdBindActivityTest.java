package com.pelvavex.mini.view.setting;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.view.setting.viewmodel.ThirdBindViewModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Bind a third-party account (ThirdBindActivity): a refused authorisation binds nothing; a granted WeChat one is bound to the user. */
@RunWith(AppTestRunner.class)
public class ThirdBindActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in as the login screens do: the server's login answer saved by AccountUtils. */
    static void login(String phone) {
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.user(phone), 1).get("data"), LoginInfo.class));
    }

    @Test
    public void bindWechat() throws Exception {
        login("13800000000");
        ThirdBindActivity activity = Robolectric.buildActivity(ThirdBindActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView wechat = (TextView) root.getChildAt(0);
        assertEquals(activity.getString(R.string.user_unbind), wechat.getText().toString());

        wechat.performClick();          // no WeChat on this device: the authorisation fails
        waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(StandInServer.user("13800000000").has("wechat"));

        // the WeChat SDK grants the account (its callback to the screen's listener)
        Map<String, String> granted = new HashMap<>();
        granted.put("uid", "wx-openid-1");
        granted.put("name", "微信用户");
        new ViewModelProvider(activity).get(ThirdBindViewModel.class).getLoginAuthListener().onComplete(SHARE_MEDIA.WEIXIN, 2, granted);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx-openid-1", StandInServer.user("13800000000").get("wechat").getAsString());
        assertEquals(1, AccountUtils.getUserInfo().getWechat());
        assertEquals(activity.getString(R.string.user_bind), wechat.getText().toString());
    }
}
