package com.pelvavex.mini.view.user;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Edit the profile (ModifyInfoActivity, nickname): an empty nickname is refused, a new one is saved on the server and in the account. */
@RunWith(AppTestRunner.class)
public class ModifyInfoActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void changeTheNickname() throws Exception {
        String phone = "13700000071";
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.addUser(phone), 1).get("data"), LoginInfo.class));
        ModifyInfoActivity edit = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        assertEquals("考生0071", edit.getBinding().inputEdit.getText().toString());
        View save = edit.getBinding().titleBar.getChildAt(2);

        edit.getBinding().inputEdit.setText("  ");
        save.performClick();
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());

        edit.getBinding().inputEdit.setText("小林");
        save.performClick();
        waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("小林", StandInServer.user(phone).get("nickName").getAsString());
        assertEquals("小林", AccountUtils.getUserInfo().getNickName());
    }
}
