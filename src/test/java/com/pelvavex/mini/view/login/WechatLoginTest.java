package com.pelvavex.mini.view.login;

import com.pelvavex.mini.App;
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.main.MainActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.SpUtils2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 微信登录 of a WeChat account with no phone: bind a phone with its SMS code, then the main tabs; the next WeChat login goes straight in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WechatLoginTest {

    @Test
    public void wechatLoginBindsPhone() throws Exception {
        String phone = "13900005678";
        Map<String, String> wechat = new HashMap<>();    // what the user's WeChat app answers when it authorises
        wechat.put("uid", "wx-union-7");
        wechat.put("openid", "wx-open-7");
        wechat.put("name", "微信用户");
        wechat.put("iconurl", "");
        SpUtils2.INSTANCE.putBoolean("sp_agree_enter", true);
        App.Companion.getApp().initSdk();                  // what the privacy consent on the splash does
        Robolectric.buildActivity(LoginActivity.class).setup();
        Screen.tap("我已阅读并同意");
        UMShareAPI.grant(SHARE_MEDIA.WEIXIN, wechat);
        Screen.tap(R.id.wechatIV);
        BindPhoneActivity bind = Opened.next();
        assertEquals("未绑定手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.text(), Screen.shows("绑定手机号") && Screen.shows("请输入手机号") && Screen.shows("请输入验证码") && Screen.shows("绑定"));
        Opened.png("bind_phone");
        Screen.type(R.id.phoneET, phone);
        Screen.tap("获取验证码");
        assertTrue(waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast())));
        Screen.type(R.id.codeET, StandInServer.sentCode(phone));
        Screen.tap("绑定");
        assertTrue(waitFor(bind::isFinishing));
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, AccountUtils.getUserInfo().getTelphone());
        assertTrue(Opened.next() instanceof MainActivity);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("首页") && Screen.shows("我的")));

        // the same WeChat account later logs straight in (the main screen is open: nothing new opens)
        ShadowToast.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Screen.tap("我已阅读并同意");
        UMShareAPI.grant(SHARE_MEDIA.WEIXIN, wechat);
        Screen.tap(R.id.wechatIV);
        assertTrue(waitFor(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(phone, AccountUtils.getUserInfo().getTelphone());
        assertEquals("wx-union-7", StandInServer.user(phone).get("wechat").getAsString());
    }
}
