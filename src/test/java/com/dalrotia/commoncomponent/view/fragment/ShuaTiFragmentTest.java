/*
 * Drives the 刷题 fragment's exam-and-region filter from start to finish. A proxy
 * ExerciseBookNavigator records the calls the fragment makes to its host while the fragment runs
 * in a bare FragmentActivity, and the dialog opened from the filter bar picks 公务员 and then 北京.
 * Picking an exam enqueues work on the shadowed JobScheduler, and the test then hands that work to
 * CommonPonentService itself. Confirming must both relabel the bar and reach the navigator's
 * shareContent.
 */
package com.dalrotia.commoncomponent.view.fragment;

import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.commoncomponent.sevices.CommonPonentService;
import com.dalrotia.commoncomponent.sevices.CommonPonentServiceTest;
import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.data.bean.CommonUrlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import testing.Screen;
import unnamed.ExerciseBookNavigator;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The 刷题 entry: its filter bar shows the chosen exam and region; the dialog offers both rows and 确定. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CommonPonentServiceTest.KeptWork.class)
public class ShuaTiFragmentTest {

    @Test
    public void theFilterDialogChoosesExamAndRegion() throws Exception {
        // Each entry is one navigator call, in the order it arrived: {"open", page id} for
        // openCommonUrl, or {"filter", third argument, fifth argument} for shareContent. The
        // assertions at the end read only the last entry.
        List<Object[]> asked = new ArrayList<>();
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        // the host's navigator (mini MainFragment's) hears the links and the confirmed filter
        SdkUtil.setOnBtnClickListener((ExerciseBookNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExerciseBookNavigator.class}, (p, m, a) -> {
                    if (m.getName().equals("openCommonUrl")) asked.add(new Object[]{"open", ((CommonUrlBean) a[0]).getPage_id()});
                    if (m.getName().equals("shareContent")) asked.add(new Object[]{"filter", a[2], a[4]});
                    return null;
                }));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SdkUtil.getShuaTiFragment()).commitNow();

        waitFor(() -> Screen.shows("公务员-国考"));
        png("shuati");
        Screen.tap("公务员-国考");
        png("shuati_dialog");
        for (String shown : new String[]{"考试", "地区", "公务员", "事业单位", "国考", "北京", "上海", "取消", "确定"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        // choosing 公务员 queues the filter-label refresh: which regions go with it (all three do)
        Screen.tap("公务员");
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Shadow.extract returns the KeptWork shadow registered in @Config, and its queued list
        // collects the work enqueued on this scheduler.
        CommonPonentServiceTest.KeptWork jobs = Shadow.extract(scheduler);
        assertTrue(waitFor(() -> !jobs.queued.isEmpty()));
        // The first pending job must name CommonPonentService, the class whose onHandleWork
        // receives the queued item next.
        assertEquals(CommonPonentService.class.getName(), scheduler.getAllPendingJobs().get(0).getService().getClassName());
        // the system runs the queued work
        Robolectric.buildService(CommonPonentService.class).create().get().onHandleWork(jobs.queued.get(0));
        waitFor(() -> false);
        png("shuati_chosen");
        Screen.tap("北京");
        // the tapped region takes the highlight (red text) at once, before its own label-state work runs
        TextView beijing = (TextView) Screen.findText("北京");
        assertEquals(Screen.text(), Color.parseColor("#e60012"), beijing.getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) Screen.findText("国考")).getCurrentTextColor());
        png("shuati_beijing");
        Screen.tap("确定");
        assertTrue(Screen.text(), Screen.shows("公务员-北京"));
        // Traced through: the last recorded call is shareContent, stored as {"filter", "11,22",
        // "公务员-北京"}. Its fifth argument therefore equals the label now shown on the bar.
        assertEquals("filter", asked.get(asked.size() - 1)[0]);
        assertEquals("11,22", asked.get(asked.size() - 1)[1]);
        assertEquals("公务员-北京", asked.get(asked.size() - 1)[2]);
    }

    /**
     * Saves nothing unless sdk.png.dir is set; otherwise it draws the topmost window into a bitmap
     * of its size and writes it as NAME.png.
     */
    private static void png(String name) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        if (dir == null) return;
        android.view.View v = Screen.top();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
