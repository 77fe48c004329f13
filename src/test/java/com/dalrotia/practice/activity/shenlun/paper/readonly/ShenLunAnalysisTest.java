/*
 * Drives the essay analysis screen directly under Robolectric and reads back its rendered text.
 * Both tests go through open, which sets the server mode and initialises the question SDK before
 * it builds the activity, so the screen's requests reach that mode's server. One paper id is
 * expected to load, with its counter, answer and steps. Another is expected to load nothing,
 * leaving only the refresh prompt.
 */
package com.dalrotia.practice.activity.shenlun.paper.readonly;

import android.app.Application;
import android.content.Intent;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.ShadowClassUtils;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The read-only analysis of an essay paper: reference answer and thinking steps; an unknown paper's error view. Started
 * as PageLauncher.openShenLunAnalysis starts it (url and begin position): nothing in the app calls that launcher.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShenLunAnalysisTest {

    /**
     * Builds the launch intent by hand with a url and a begin position. The setup calls must come
     * before buildActivity, because the activity starts loading as soon as setup runs.
     */
    private static void open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        // With begin_position 1 the screen shows "2/2", so the position counts from zero.
        Intent intent = new Intent(app, ShenLunAnalysisActivity.class).putExtra("url", url).putExtra("begin_position", 1);
        Robolectric.buildActivity(ShenLunAnalysisActivity.class, intent).setup().visible();
    }

    @Test
    public void theSecondQuestionShowsItsReferenceAnswerAndSteps() throws Exception {
        open("essay/analysis?paper_id=2001");
        // Waits for both the counter and the 参考答案 heading, so the assertions below run only once
        // the answer has loaded.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2/2") && Screen.shows("参考答案")));
        Opened.settle();
        Opened.png("shenlun_analysis");
        assertTrue(Screen.text(), Screen.shows("2. 文章写作\n根据给定资料2，就该村电商发展中的问题提出对策。"));
        assertTrue(Screen.text(), Screen.shows("参考答案\n对策：整合物流资源降低成本；培育区域品牌；开展电商技能培训；完善政策扶持。"));
        assertTrue(Screen.text(), Screen.shows("思路点拨\n对策与问题一一对应\n对策要具体可行"));
        // The material above the question stays on the same screen, so its opening text must
        // appear as well.
        assertTrue(Screen.text(), Screen.shows("近年来，某市推进垃圾分类"));      // the material above
    }

    @Test
    public void anUnknownPaperShowsTheErrorView() throws Exception {
        // No data comes back for paper 2999, so the error view stands in for the question pages.
        open("essay/analysis?paper_id=2999");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("暂无数据") && Screen.shows("点击刷新")));
        // The reference-answer heading must not show while the error view is up.
        assertTrue(Screen.text(), !Screen.shows("参考答案"));
    }
}
