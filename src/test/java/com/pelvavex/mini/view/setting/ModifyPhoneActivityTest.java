package com.pelvavex.mini.view.setting;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pelvavex.mini.R;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings, change phone: the code sent to the current phone (ModifyPhoneActivity), then a code to the new one (NewPhoneActivity) moves the account. */
@RunWith(AppTestRunner.class)
public class ModifyPhoneActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void ok(android.app.Activity screen) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void moveTheAccountToANewPhone() throws Exception {
        String old = "13700000101", fresh = "13700000102";
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.addUser(old), 1).get("data"), LoginInfo.class));
        ModifyPhoneActivity check = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        check.findViewById(R.id.codeBtn).performClick();
        waitFor(() -> StandInServer.sentCode(old) != null);
        check.getBinding().phoneEdit.setText(StandInServer.sentCode(old));
        ok(check);
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(NewPhoneActivity.class.getName(), next.getComponent().getClassName());

        NewPhoneActivity change = Robolectric.buildActivity(NewPhoneActivity.class, next).setup().get();
        change.getBinding().phoneEdit.setText(fresh);
        change.findViewById(R.id.codeBtn).performClick();
        waitFor(() -> StandInServer.sentCode(fresh) != null);
        change.getBinding().codeEdit.setText(StandInServer.sentCode(fresh));
        ok(change);
        waitFor(change::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.user(old));
        assertEquals(fresh, AccountUtils.getUserInfo().getTelphone());
        assertEquals(fresh, StandInServer.userOf(AccountUtils.getToken()));
    }
}
