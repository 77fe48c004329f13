package com.dalrotia.commoncomponent.sevices;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.commoncomponent.util.SdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.ExerciseBookNavigator;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The background refresh of filter-label states (刷题 entry, its filter dialog): 北京 and 上海 are struck through (not
 * offered with the chosen 国考's exam); choosing 公务员 queues the refresh, and once the system has run it they are
 * offered (all three regions go with 公务员).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CommonPonentServiceTest.KeptWork.class)
public class CommonPonentServiceTest {

    /** The device's job scheduler keeps the queued work for the system to run (Robolectric's drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class KeptWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        public final List<Intent> queued = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            queued.add(work.getIntent());
            return super.enqueue(job, work);
        }
    }

    @Test
    public void choosingAnExamOffersTheRegionsThatGoWithIt() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        // the host's navigator (mini MainFragment's); the entry reports its links to it
        SdkUtil.setOnBtnClickListener((ExerciseBookNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExerciseBookNavigator.class}, (p, m, a) -> null));
        // the SDK's 刷题 entry, as a host shows it (the mini app hosts the home and open-class pages only)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SdkUtil.getShuaTiFragment()).commitNow();
        waitFor(() -> Screen.shows("公务员-国考"));
        Screen.tap("公务员-国考");
        TextView beijing = (TextView) Screen.findText("北京");
        assertTrue((beijing.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);     // not with 国考's exam choice
        Screen.tap("公务员");
        KeptWork jobs = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE));
        assertTrue(waitFor(() -> !jobs.queued.isEmpty()));
        // the system runs the queued work in the app's process
        Robolectric.buildService(CommonPonentService.class).create().get().onHandleWork(jobs.queued.get(0));
        assertTrue(Screen.text(), waitFor(() -> (beijing.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0));
        Opened.png("filter_states");
        assertEquals(Color.parseColor("#333333"), beijing.getCurrentTextColor());
        TextView shanghai = (TextView) Screen.findText("上海");
        assertEquals(0, shanghai.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        TextView teacher = (TextView) Screen.findText("教师招聘");
        assertTrue((teacher.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);     // the exams' row isn't refreshed by its own label
    }
}
