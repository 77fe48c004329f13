package com.dalrotia.practice.activity.shenlun.paper.readonly;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.practice.adapter.shenlun.AnalysisBottomAdapter;
import com.dalrotia.practice.fragment.shenlun.AnalysisBottomFragment;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.ShadowClassUtils;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The read-only analysis of an essay paper (opened with its analysis URL, as PageLauncher.openShenLunAnalysis does): reference answer and thinking steps. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class ShenLunAnalysisTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ShenLunAnalysisActivity open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        Intent intent = new Intent(app, ShenLunAnalysisActivity.class).putExtra("url", url).putExtra("begin_position", 1);
        return Robolectric.buildActivity(ShenLunAnalysisActivity.class, intent).setup().get();
    }

    @Test
    public void theSecondQuestionShowsItsReferenceAnswerAndSteps() throws Exception {
        ShenLunAnalysisActivity analysis = open("essay/analysis?paper_id=2001");
        waitFor(() -> analysis.bottomViewPager.getAdapter() != null);
        assertEquals(1, analysis.bottomViewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        AnalysisBottomAdapter shown = null;
        for (Fragment f : analysis.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnalysisBottomFragment && ((AnalysisBottomFragment) f).adapter.exercise.question_number == 2) {
                shown = ((AnalysisBottomFragment) f).adapter;
            }
        }
        RecyclerView list = new RecyclerView(analysis);
        AnalysisBottomAdapter.AnalysisVH row = (AnalysisBottomAdapter.AnalysisVH) shown.createViewHolder(list, AnalysisBottomAdapter.TYPE_ANALYSIS);
        shown.bindViewHolder(row, 3);
        waitFor(() -> row.referenceAnswer.getText().length() > 0);
        assertEquals("对策：整合物流资源降低成本；培育区域品牌；开展电商技能培训；完善政策扶持。", row.referenceAnswer.getText().toString());
        assertEquals("对策与问题一一对应\n对策要具体可行", row.thinkingPoint.getText().toString());
    }

    @Test
    public void anUnknownPaperShowsTheErrorView() throws Exception {
        ShenLunAnalysisActivity analysis = open("essay/analysis?paper_id=2999");
        waitFor(() -> analysis.errorView.tvNodata.getText().length() > 0);
        assertEquals("暂无数据", analysis.errorView.tvNodata.getText().toString());
        assertEquals(View.VISIBLE, analysis.errorView.getVisibility());
        assertEquals(View.VISIBLE, analysis.errorView.retryTextview.getVisibility());
        assertNull(analysis.bottomViewPager.getAdapter());
    }
}
