package com.pelvavex.module_address.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.module_address.R;
import com.pelvavex.module_order.bean.GoodsAddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.ApiCallback;
import unnamed.GoodsAddressLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Goods address (/address/GoodsAddressActivity), opened for adding (an empty list, as the route passes it).
 * Editing a saved address is not reached: fillForm reads the area tree from the asset delivery_address.txt,
 * which the app does not have yet.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
public class GoodsAddressActivityTest {

    @Test
    public void addsAnAddressButNotWithoutAReceiver() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAddressActivity.class).putExtra("address", "[]");
        GoodsAddressActivity add = Robolectric.buildActivity(GoodsAddressActivity.class, intent).setup().get();
        assertEquals(add.MODE_ADD, add.currentMode);
        add.phone_number.setText("13812345678");
        add.detail_address.setText("中关村大街1号");
        add.editParams.setProvince("11"); // as the area picker's choice sets them
        add.editParams.setCity("1101");
        add.editParams.setCounty("110108");
        add.area.setText("北京市 北京市 海淀区");
        add.btn_save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastText);
        assertEquals("收货人不能为空", toast.getText().toString());
        assertFalse(add.isFinishing());

        add.receiver.setText("张三");
        add.btn_save.performClick();
        waitFor(add::isFinishing);
        ArrayList<GoodsAddressBean> result = shadowOf(add).getResultIntent().getParcelableArrayListExtra("addressList");
        assertEquals("张三", result.get(result.size() - 1).getName());

        List<List<GoodsAddressBean>> saved = new ArrayList<>();
        GoodsAddressLoader.loadAddresses(add, new ApiCallback<List<GoodsAddressBean>>() {
            @Override public void onSuccess(List<GoodsAddressBean> list) { saved.add(list); }
            @Override public void onError(int status, String msg) { }
        });
        waitFor(() -> !saved.isEmpty());
        assertEquals(1, saved.get(0).size());
        assertEquals("张三", saved.get(0).get(0).getName());
        assertEquals("中关村大街1号", saved.get(0).get(0).getAddress());
        assertEquals("110108", saved.get(0).get(0).getCounty());
    }
}
