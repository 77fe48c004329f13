package com.dalrotia.tikulib.view.activity.youke;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrotia.tikulib.beans.youke.AddressBean;
import com.dalrotia.tikulib.beans.youke.AddressNewBean;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;
import unnamed.JsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.Wait.waitFor;

/** Delivery addresses: add one (not without a receiver), edit it, and it is offered for choice as the default. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AddAddressActivityTest {

    /** The user's addresses as the address manager reads them (youke/address/list, under "list"). */
    static List<AddressNewBean> addresses() throws Exception {
        String body = RetrofitServiceFactory.getYouKeNewApi().getAddressList().execute().body();
        return JsonUtils.parseArray(new JSONObject(body).getJSONObject("data").getJSONArray("list").toString(), AddressNewBean.class);
    }

    @Test
    public void addEditAndChooseAnAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !TextUtils.isEmpty(LoginUtils.getAuthCode()));

        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        add.receivePhone.setText("13812345678");
        add.receiveAddressDetail.setText("中关村大街1号");
        add.provinceName = "北京市"; // as the city picker's choice sets them
        add.cityName = "北京市";
        add.areaName = "海淀区";
        add.receiveAddress.setText("北京市北京市海淀区");
        add.btnSave.performClick();
        waitFor(() -> false); // would the save go out, it is back by now
        assertFalse(add.isFinishing());
        assertEquals(0, addresses().size());

        add.receiveName.setText("张三");
        add.btnSave.performClick();
        waitFor(add::isFinishing);
        AddressNewBean added = addresses().get(0);
        assertEquals("张三", added.getPerson_name());

        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(app, EditAddressActivity.class).putExtra("address", added)).setup().get();
        assertEquals("北京市北京市海淀区", edit.receiveAddress.getText().toString());
        edit.receiveAddressDetail.setText("中关村大街2号");
        edit.btnSave.performClick();
        waitFor(edit::isFinishing);
        assertEquals(1, addresses().size());
        assertEquals("中关村大街2号", addresses().get(0).getLocation_detail());

        // ChoiceAddressActivity's layout has none of its views yet: its request and parse, one level down
        String choice = RetrofitServiceFactory.getYoukeApi().getAddressList().execute().body();
        List<AddressBean> offered = JsonUtils.parseArray(new JSONObject(choice).getJSONArray("data").toString(), AddressBean.class);
        assertEquals(added.getAddress_id(), offered.get(0).getAddress_id());
        assertEquals("中关村大街2号", offered.get(0).getDetail_address());
        assertEquals(1, offered.get(0).getIs_default());
    }
}
