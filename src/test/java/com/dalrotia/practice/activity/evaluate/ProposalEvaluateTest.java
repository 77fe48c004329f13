package com.dalrotia.practice.activity.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.tikulib.view.activity.evaluate.EvaluateExamActivity;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/**
 * An essay estimate (申论, 2 questions of 20 and 30) from the evaluations: each question's score typed against its
 * reference answer (35 of 30 is capped), handed in from the answer card, the report shows the total, the place and the
 * questions (no right/wrong count); its
 * compare target (the exam's takers) switched to the chosen position's (同职位考生); the place opens the paper's ranking;
 * 全部解析 and a question's number open the analysis (each question's estimate against its reference answer, and its explanation),
 * and back on the evaluations the card compared within the position too, and its place opens the examine's ranking. The
 * evaluations list has no caller in the app (no screen, route, SDK page code or H5 bridge opens it), so it is started
 * by its intent.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProposalEvaluateTest {

    @Test
    public void theEstimatedScoresAreHandedInReportedAndRanked() throws Exception {
        MainActivity main = TikuLogin.openTikuHome("13900000019");
        main.startActivity(new Intent(main, EvaluateExamActivity.class));
        Activity evaluations = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("2026省考笔试估分")));
        Screen.tap("申论");                                    // the exam has positions, none chosen: the dialog asks for one
        assertTrue(Screen.text(), waitFor(() -> shows("选择报考职位")));
        Opened.png("estimate_position");
        Screen.tap(com.dalrotia.tikulib.R.id.positionRl);      // the offices, an office's departments, a department's positions
        TikuLogin.follow();
        waitFor(() -> shows("国家税务总局"));
        Opened.png("estimate_offices");
        assertTrue(Screen.text(), shows("国家税务总局"));
        Screen.tap("国家税务总局");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("北京市税务局")));
        Screen.tap("北京市税务局");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("一级行政执法员(300110001001)")));
        Opened.png("estimate_positions");
        Screen.tap("一级行政执法员(300110001001)");                         // the choosers close: the dialog shows the position
        assertTrue(Screen.text(), waitFor(() -> shows("国家税务总局/北京市税务局/一级行政执法员(300110001001)")));
        Opened.png("estimate_position_chosen");
        Screen.tap("确定");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("2026省考申论估分")));
        Opened.png("estimate_start");
        Screen.tap("开始估分");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("概括材料一中垃圾分类的主要问题。")));
        Opened.png("estimate_question");
        Screen.type(R.id.user_score, "15");
        Screen.tap(R.id.question_count);                       // the answer card: go to question 2
        Screen.tap("2");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("提出提高居民参与率的对策。")));
        Screen.type(R.id.user_score, "35");
        Screen.tap(R.id.question_count);
        Opened.png("estimate_card");
        Screen.tap("交卷");
        Screen.tap("交卷");                                    // 交卷后不能再估分，确定要交卷吗？
        Activity report = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("2026省考申论估分") && shows("/50") && shows("平均分：45") && shows("我的排名：\n1")));
        Opened.png("estimate_report");
        assertTrue(Screen.text(), shows("我的排名：\n1\n1\n2\n全部解析") && !shows("答对"));   // the essay's questions, no right/wrong count
        Screen.tap(R.id.compare_target);                       // whom the report compares with: the exam's takers, or the chosen position's
        Activity compare = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("国家公务员") && shows("北京市税务局/一级行政执法员(300110001001)")));
        Opened.png("estimate_compare");
        Screen.tap("北京市税务局/一级行政执法员(300110001001)");
        TikuLogin.result(compare, report);                     // the report again, within the position
        assertTrue(Screen.text(), waitFor(() -> shows("同职位考生") && shows("我的排名：\n1")));
        Screen.tap(R.id.tv_rank);                              // the report's place opens the paper's ranking
        EvaluateRankActivity subjectRank = (EvaluateSubjectRankActivity) TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> subjectRank.contentView.getVisibility() == View.VISIBLE));
        Opened.png("estimate_rank");
        // the first (a badge, the name masked), then the user: place 1, 45
        assertTrue(Screen.text(), shows("估分排名") && shows("\n45\n1\n考生"));
        TikuLogin.back(subjectRank);
        Screen.tap("全部解析");                                // the analysis: the material, each question's full score, my estimate, the reference answer
        Activity parse = TikuLogin.follow();
        assertTrue(parse instanceof EstimateParseActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("解析报告") && shows("某市推行垃圾分类三年，居民参与率仍不足四成。")
                && Screen.text().contains("1\n/\n2\n") && Screen.text().contains("1.主观题\n概括材料一中垃圾分类的主要问题。\n总分：\n20\n我的得分：\n15\n参考答案\n居民参与率低，宣传不到位。")));
        assertTrue(Screen.text(), Screen.text().contains("居民参与率低，宣传不到位。\n解析\n"));   // the question has an explanation: its 解析 shows
        Opened.png("estimate_parse");
        TikuLogin.back(parse);
        Screen.tap("2");                                       // a question's number on the report opens the analysis at it
        parse = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.text().contains("2\n/\n2\n")
                && Screen.text().contains("2.主观题\n提出提高居民参与率的对策。\n总分：\n30\n我的得分：\n30\n参考答案\n丰富宣传方式，设立积分奖励。")));
        TikuLogin.back(parse);
        TikuLogin.back(report);                                // back on the evaluations: the card has the place
        assertTrue(Screen.text(), waitFor(() -> shows("我的排名\n1") && shows("45.0\n平均分\n45.0\n最高分\n100%\n击败考生")));
        Opened.png("evaluate_card");
        Screen.swipeUp();
        Screen.tap(com.dalrotia.tikulib.R.id.compare_target);  // the card's compare target (the exam's takers) switched to the position's
        Activity target = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("北京市税务局/一级行政执法员(300110001001)")));
        Screen.tap("北京市税务局/一级行政执法员(300110001001)");
        TikuLogin.result(target, evaluations);
        assertTrue(Screen.text(), waitFor(() -> shows("同职位考生") && shows("我的排名\n1")));
        Opened.png("evaluate_card_position");
        Screen.tap(com.dalrotia.tikulib.R.id.rank);            // the card's place opens the examine's ranking (/exercise/evaluate/rank)
        EvaluateRankActivity rank = (EvaluateRankActivity) TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> rank.contentView.getVisibility() == View.VISIBLE));
        Opened.png("evaluate_rank");
        assertTrue(Screen.text(), shows("估分排名") && shows("\n45\n1\n考生"));
    }
}
