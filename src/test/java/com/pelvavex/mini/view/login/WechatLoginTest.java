package com.pelvavex.mini.view.login;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.splash.StartTest;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.StandInServer;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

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
        StartTest.toLogin();                              // the launcher: the splash's 同意, then the code login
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

        // logged out (我的 → 设置 → 退出登录), the same WeChat account logs straight in from the login 题库 asks for
        Screen.tap("我的");
        Screen.swipeUp();
        Screen.tap("设置");
        Opened.next();
        Screen.tap("退出登录");
        ShadowToast.reset();
        Screen.tap("题库");
        assertTrue(Opened.next() instanceof LoginActivity);   // on WiFi alone: the code login
        Screen.tap("我已阅读并同意");
        UMShareAPI.grant(SHARE_MEDIA.WEIXIN, wechat);
        Screen.tap(R.id.wechatIV);
        assertTrue(waitFor(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(phone, AccountUtils.getUserInfo().getTelphone());
        assertEquals("wx-union-7", StandInServer.user(phone).get("wechat").getAsString());
    }
}
