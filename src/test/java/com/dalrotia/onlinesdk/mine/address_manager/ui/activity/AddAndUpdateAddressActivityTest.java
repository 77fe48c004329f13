package com.dalrotia.onlinesdk.mine.address_manager.ui.activity;

import android.widget.EditText;

import com.dalrotia.onlinesdk.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.AccountRoutes;
import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** A new receiving address: a missing region is refused, a complete one is saved on the server. */
@RunWith(AppTestRunner.class)
public class AddAndUpdateAddressActivityTest {

    @Test
    public void completeAddressIsSaved() throws Exception {
        login("13800000000", "123456");
        AddAndUpdateAddressActivity activity = Robolectric.buildActivity(AddAndUpdateAddressActivity.class).setup().get();
        waitFor(() -> !activity.provinces.isEmpty());
        ((EditText) activity.findViewById(R.id.ev_person_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ev_person_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_address_detail)).setText("建国路1号");
        activity.findViewById(R.id.rl_save_address).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ll_person_region).performClick();
        activity.regionDialog.listener.onSelected(0, 0, 1); // 北京市 / 北京市 / 朝阳区 tapped in the picker
        activity.findViewById(R.id.rl_save_address).performClick();
        waitFor(() -> AccountRoutes.account("13800000000").getAsJsonArray("addresses").size() == 1);
        JsonObject saved = AccountRoutes.account("13800000000").getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("张三", saved.get("person_name").getAsString());
        assertEquals("朝阳区", saved.get("district").getAsString());
    }
}
