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
import static org.junit.Assert.assertFalse;
import static testing.Wait.waitFor;

/** Opening a paid course in a chosen class: only a leaf class can be chosen, and a course opens once. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class OpenLessonActivityTest {

    /** Opens the order's node in its first leaf class, picked as the class dialog's choice does. */
    static OpenLessonActivity open(Application app) throws InterruptedException {
        OpenLessonActivity open = Robolectric.buildActivity(OpenLessonActivity.class, new Intent(app, OpenLessonActivity.class)
                .putExtra("order_id", "YK202401010001").putExtra("courseId", "p1").putExtra("course_name", "选择班次开课")).setup().get();
        waitFor(() -> open.openLessonBeanArrayList != null);
        open.setSelectNode(open.openLessonBeanArrayList.get(0).getChildren().get(0));
        assertFalse(open.btnOpenLesson.isEnabled());
        open.setSelectNode(open.openLessonBeanArrayList.get(0).getChildren().get(0).getChildren().get(0));
        assertEquals("高中段/周末班/上午班", open.mSelectLesson.getText().toString());
        open.btnOpenLesson.performClick();
        waitFor(open::isFinishing);
        return open;
    }

    @Test
    public void aCourseOpensOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !TextUtils.isEmpty(LoginUtils.getAuthCode()));

        assertEquals(true, open(app).isFinishing());
        assertEquals(false, open(app).isFinishing());
    }
}
