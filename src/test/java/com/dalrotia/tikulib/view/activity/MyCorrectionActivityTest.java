package com.dalrotia.tikulib.view.activity;

import android.webkit.WebView;

import com.dalrotia.onlinesdk.mine.order_manager.OrderManagerH5Activity;
import com.dalrotia.practice.activity.report.MockReportActivity;
import com.dalrotia.practice.activity.report.MyManualPaperReportActivity;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.activity.mycorrect.MyBuyCorrectListItemDetailAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;
import unnamed.JsBridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/**
 * My corrections (我的 → 我的订单 → the order page's corrections link): the bought rights show their times left after
 * one is used on an essay question and the mock's on the mock, the right's detail with the paper it is used on; the used ones listed under 批改记录, and the reports of a paper and of a mock the teacher has corrected.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCorrectionActivityTest {

    static void post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", LoginUtils.getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void boughtRightCountsTheUsedCorrection() throws Exception {
        TikuLogin.openTikuHome("13800000000");   // the stand-in's user who bought the corrections
        // The essay paper 2001 opened (record 9501), and its first question sent to manual correction with right 7001.
        post("mock/Answersheet/getOfflineSubjectIndex", "origin_id=2001&user_id=" + LoginUtils.getLoginUserId() + "&record_id=9501");
        post("correcting/manual/newCorrect", "right_id=7001&record_id=9501&question_id=92001");
        // Paper 1001 handed in (record p-mc) and sent whole to manual correction with right 7002 (套卷), as the paper report's 使用人工批改 sends it; the stand-in's teacher has corrected it.
        post("user/exercise/submitPaper", "user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1001&record_id=p-mc&duration=60");
        post("correcting/manual/newCorrect", "origin=1&record_id=p-mc&right_id=7002&type=3");
        // The mock 701 signed up for and its 行测 (paper 1001) handed in; its report (我的 → 学情统计 → 模考追踪 → 查看详情) sends it whole to
        // manual correction with the user's right for the mock (7003) from its footer; the stand-in's teacher has corrected it.
        post("mock/index/signUpMock", "user_id=" + LoginUtils.getLoginUserId() + "&mock_id=701&mock_sub_id=7011");
        post("user/exercise/submitPaper", "user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1001&record_id=m-mc&duration=60");
        Screen.tap("我的");
        Screen.tap("学情统计");
        android.app.Activity track = TikuLogin.follow();
        Screen.tap("模考追踪");
        assertTrue(Screen.text(), waitFor(() -> shows("行政职业...")));
        Screen.tap(((android.view.View) Screen.findText("行政职业...").getParent()).findViewById(com.dalrotia.tikulib.R.id.tv_see_details));
        android.app.Activity mockReport = TikuLogin.follow();
        for (int i = 0; i < 5 && !waitFor(() -> shows("使用人工批改后，结果可到「我的批改」页面中查看")); i++) {
            Screen.swipeUp();
        }
        TikuLogin.png("mock_report_correction");
        Screen.tap("使用人工批改");              // the footer of a user holding a right (enabled_type 3): its action, which uses the right on the sitting
        TikuLogin.back(mockReport);
        TikuLogin.back(track);

        Screen.tap(com.pelvavex.mini.R.id.mineLL);       // the app's 我的 → 我的订单 → the order page's corrections link (its bridge's correct, as the H5 page calls it)
        Screen.tap("我的订单");
        WebView page = TikuLogin.follow().findViewById(com.dalrotia.onlinesdk.R.id.wv_order_manager);
        ((JsBridge2) shadowOf(page).getJavascriptInterface(OrderManagerH5Activity.JS_INTERFACE)).correct();
        android.app.Activity rights = TikuLogin.follow();
        assertTrue(rights instanceof MyCorrectionActivity);
        // the mock's correction spent the mock's right (模考套卷人工批改), not the essay paper's (申论人工批改: one used on 92001)
        assertTrue(Screen.text(), waitFor(() -> shows("已购批改2次，剩余批改\n1\n")
                && Screen.text().matches("(?s).*模考套卷人工批改\n[^\n]*\n已购批改1次，剩余批改\n0\n.*")));
        TikuLogin.png("my_correct");
        rights.recreate();                            // the device turned: the system re-creates the screen and its pages
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("已购批改2次，剩余批改\n1\n")));
        Screen.tap("已购批改2次，剩余批改");
        assertTrue(TikuLogin.follow() instanceof MyBuyCorrectListItemDetailAty);
        assertTrue(Screen.text(), waitFor(() -> Screen.text().contains(">作文题>申论人工批改") && shows("申论模拟卷（一）")));   // the paper it is used on
        TikuLogin.png("my_correct_detail");
        Screen.tap(com.dalrotia.tikulib.R.id.back);
        Screen.tap("批改记录");                      // the used corrections: the essay question still corrected, the paper's and the mock's scores
        assertTrue(Screen.text(), waitFor(() -> shows("行测模拟卷（一）") && shows("行政职业能力测验") && shows("批改中")));
        TikuLogin.png("my_correct_used");
        Screen.tap("行测模拟卷（一）");
        android.app.Activity report = TikuLogin.follow();
        assertTrue(report instanceof MyManualPaperReportActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("常识判断")));
        TikuLogin.png("my_correct_report");
        TikuLogin.back(report);
        Screen.tap("行政职业能力测验");             // the mock's corrected 行测: its manual-correction mock report
        assertTrue(TikuLogin.follow() instanceof MockReportActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("国考全真模考（第一期）行政职业能力测验") && shows("人工批改报告") && shows("答对0/3")));
        TikuLogin.png("my_correct_mock_report");
    }
}
