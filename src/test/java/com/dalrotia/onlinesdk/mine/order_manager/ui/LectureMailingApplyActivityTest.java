package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;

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
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Applying for the mailing of a course's lectures: refused without a receiver, then sent to the user's address. */
@RunWith(AppTestRunner.class)
public class LectureMailingApplyActivityTest {

    static LectureMailingApplyActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureMailingApplyActivity.class).putExtra("cid", "C2001");
        LectureMailingApplyActivity activity = Robolectric.buildActivity(LectureMailingApplyActivity.class, intent).setup().get();
        waitFor(() -> !activity.courseBookDetails.isEmpty());
        return activity;
    }

    @Test
    public void lecturesAreSentToTheAddress() throws Exception {
        login("13800000000", "123456");
        LectureMailingApplyActivity first = open();
        first.findViewById(R.id.tv_lecture_mail_apply).performClick();
        assertEquals("请添加收货人", ShadowToast.getTextOfLatestToast());

        JsonObject address = new JsonObject(); // an address the user saved (see AddAndUpdateAddressActivityTest)
        for (String[] kv : new String[][]{{"address_id", "A1"}, {"person_name", "张三"}, {"contact_phone", "13800000000"},
                {"province", "北京市"}, {"city", "北京市"}, {"district", "朝阳区"}, {"location_detail", "建国路1号"}, {"is_default", "1"}}) {
            address.addProperty(kv[0], kv[1]);
        }
        AccountRoutes.account("13800000000").getAsJsonArray("addresses").add(address);
        LectureMailingApplyActivity activity = open();
        activity.findViewById(R.id.tv_lecture_mail_apply).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LectureMailingApplySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject mailed = AccountRoutes.account("13800000000").getAsJsonArray("mail_books").get(0).getAsJsonObject();
        assertEquals(1, mailed.get("status").getAsInt());
        assertEquals("张三", mailed.getAsJsonObject("receive_message").get("username").getAsString());
    }
}
