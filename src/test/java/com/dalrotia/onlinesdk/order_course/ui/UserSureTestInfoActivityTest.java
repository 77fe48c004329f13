package com.dalrotia.onlinesdk.order_course.ui;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountRoutes;
import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.Wait.waitFor;

/** Confirming the exam-registration info before booking: an empty unit is refused, a filled form is stored. */
@RunWith(AppTestRunner.class)
public class UserSureTestInfoActivityTest {

    @Test
    public void filledInfoIsStored() throws Exception {
        login("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSureTestInfoActivity.class)
                .putExtra("exam_id", "1").putExtra("year", "2023").putExtra("templateId", "1")
                .putExtra("orderId", "SO20220701001").putExtra("notshowmsg", true);
        UserSureTestInfoActivity activity = Robolectric.buildActivity(UserSureTestInfoActivity.class, intent).setup().get();
        waitFor(() -> false); // the stored info and the provinces
        activity.findViewById(R.id.lt_main_title_right).performClick();
        assertEquals("请输入报考单位", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.et_unit)).setText("北京市税务局");
        ((TextView) activity.findViewById(R.id.et_post)).setText("一级科员");
        ((CheckBox) activity.findViewById(R.id.cb_not_sure_area)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cb_not_sure_num)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.rg_morning)).setChecked(true);
        activity.findViewById(R.id.lt_main_title_right).performClick();
        waitFor(activity::isFinishing);
        JsonObject stored = AccountRoutes.account("13800000000").getAsJsonObject("test_info").getAsJsonObject("SO20220701001");
        assertEquals("北京市税务局", stored.getAsJsonObject("job_info").get("examination").getAsString());
        assertFalse(stored.getAsJsonObject("base_info").get("real_name").getAsString().isEmpty());
    }
}
