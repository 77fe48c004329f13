package com.dalrotia.tikulib.view.activity.youke;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** Study packages of a paid order's node; an unpaid order has none. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class StudyPackageListActivityTest {

    static StudyPackageListActivity open(Application app, String order) {
        return Robolectric.buildActivity(StudyPackageListActivity.class, new Intent(app, StudyPackageListActivity.class)
                .putExtra("order_id", order).putExtra("courseId", "p2").putExtra("course_name", "配套学习包")).setup().get();
    }

    @Test
    public void aPaidOrderListsItsStudyPackages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !TextUtils.isEmpty(LoginUtils.getAuthCode()));

        StudyPackageListActivity paid = open(app, "YK202401010001");
        waitFor(() -> !paid.adapter.getData().isEmpty());
        assertEquals(2, paid.adapter.getData().size());
        assertEquals("行测基础精讲", paid.adapter.getData().get(0).getName());

        StudyPackageListActivity unpaid = open(app, "YK202402150002");
        waitFor(() -> unpaid.adapter.getEmptyView() != null);
        assertEquals(0, unpaid.adapter.getData().size());
    }
}
