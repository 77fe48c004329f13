package com.pelvavex.mini.view.mine;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.view.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.StandInServer;
import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre (QidaMineFragment): shows the signed-in user, and its entries open favourites and settings. */
@RunWith(AppTestRunner.class)
public class QidaMineFragmentTest {

    @Test
    public void showsTheUserAndOpensItsPages() throws Exception {
        StandInServer.addUser("13700000061").addProperty("nickName", "小周");
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.user("13700000061"), 1).get("data"), LoginInfo.class));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QidaMineFragment mine = new QidaMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(mine.getView()).innerText().startsWith("小周"));

        mine.getView().findViewById(R.id.collectLinear).performClick();
        assertEquals(CollectActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        mine.getView().findViewById(R.id.settingLL).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
