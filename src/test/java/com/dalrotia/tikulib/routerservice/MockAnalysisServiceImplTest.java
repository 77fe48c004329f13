/*
 * Looks the service up through ARouter by its path, as a caller would, and sends it two lists of
 * course ids. An empty list must start nothing. A list of two ids must start the goods page for
 * the first id only. Started intents are read from the application's shadow, since the service
 * starts them from the application context.
 */
package com.dalrotia.tikulib.routerservice;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.router.MockAnalysisCourseService;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.view.activity.youke.YoukeGoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mock-analysis service, found by its route as the mock report looks it up: it opens the first analysis course's goods page; no course, no page. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MockAnalysisServiceImplTest {

    @Test
    public void opensTheAnalysisCourse() {
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        // navigation on a service path returns the service instance rather than opening a page,
        // hence the cast.
        MockAnalysisCourseService service = (MockAnalysisCourseService) ARouter.getInstance().build("/question/skip/page").navigation();

        service.jumpAnalysisCourse(Collections.emptyList());
        // A null here means no intent was recorded for the empty list.
        assertNull(shadowOf(app).getNextStartedActivity());

        service.jumpAnalysisCourse(Arrays.asList("301", "302"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(YoukeGoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Of 301 and 302 only the first id reaches the page.
        assertEquals("301", opened.getStringExtra("spu_id"));
    }
}
