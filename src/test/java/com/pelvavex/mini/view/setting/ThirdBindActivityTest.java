/*
 * Binds WeChat to a returning user's account in ThirdBindActivity, checking the toast,
 * StandInServer's user record and the local account after each tap. The first tap on the WeChat
 * 未绑定 text fails authorisation and must leave no wechat field on the server. Before the second
 * tap, a map is handed to UMShareAPI.grant for SHARE_MEDIA.WEIXIN. That tap then binds the map's
 * uid wx-openid-1, sets the local user's wechat flag to 1 and changes the text to 已绑定.
 */
package com.pelvavex.mini.view.setting;

import com.pelvavex.mini.helper.utils.AccountUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 设置 → 第三方账号绑定 (ThirdBindActivity): a refused authorisation binds nothing; a granted WeChat one is bound to the user. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdBindActivityTest {

    @Test
    public void bindWechat() throws Exception {
        ActivityController<SettingActivity> settings = Settings.open("13800000000");
        Screen.tap("第三方账号绑定");
        ActivityController<ThirdBindActivity> bind = follow(settings, ThirdBindActivity.class);
        assertTrue(Screen.text(), Screen.shows("第三方账号绑定") && Screen.shows("微信") && Screen.shows("QQ") && Screen.shows("微博"));
        snap("third_bind");

        Screen.tap(bind.get().getBinding().wechatBindText);   // "未绑定" beside 微信; no WeChat on this device: the authorisation fails
        // The failure shows up later than the tap, so the test waits for this exact toast text and
        // not just for any toast.
        waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(StandInServer.user("13800000000").has("wechat"));

        // the user's WeChat app grants the account this time, and the user taps 未绑定 again
        Map<String, String> granted = new HashMap<>();
        granted.put("uid", "wx-openid-1");
        granted.put("name", "微信用户");
        UMShareAPI.grant(SHARE_MEDIA.WEIXIN, granted);
        Screen.tap(bind.get().getBinding().wechatBindText);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The server's wechat field must hold the uid value from the granted map.
        assertEquals("wx-openid-1", StandInServer.user("13800000000").get("wechat").getAsString());
        assertEquals(1, AccountUtils.getUserInfo().getWechat());
        assertEquals("已绑定", Screen.text(bind.get().getBinding().wechatBindText));
    }
}
