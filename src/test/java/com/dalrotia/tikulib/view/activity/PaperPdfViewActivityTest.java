package com.dalrotia.tikulib.view.activity;

import android.Manifest;
import android.app.Activity;

import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.activity.youke.TLocalDownLoadActivity;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/**
 * A past paper downloaded from its cover (past papers → 行测模拟卷（一） → 下载) and opened from the downloads (the SDK's page 3,
 * 已下载): its PDF; its 答题 opens the answer sheet until the paper is handed in, then the report.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperPdfViewActivityTest {

    @Test
    public void aDownloadedPaperOpensAndItsAnswerCardFollowsTheHandIn() throws Exception {
        MainActivity main = TikuLogin.openTikuHome("13900000013");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TikuSdkUtil.toExercisePage(main, TikuSdkUtil.SKIP_MY_MAINOLDEXAM);
        Activity papers = TikuLogin.follow();
        assertTrue(waitFor(() -> shows("行测模拟卷（一）")));
        Screen.tap("行测模拟卷（一）");
        Activity cover = TikuLogin.follow();
        assertTrue(cover instanceof CoverActivity);
        assertTrue(waitFor(() -> shows("常识判断")));
        Screen.tap(R.id.rl_download);
        assertTrue(Screen.text(), waitFor(() -> shows("继续下载")));   // on mobile data the app asks first
        Screen.tap("继续下载");
        assertTrue(Screen.text(), waitFor(() -> shows("已下载")));   // the PDF from the media host is stored
        TikuLogin.png("paper_cover_downloaded");
        TikuLogin.back(cover);
        TikuLogin.back(papers);

        TikuSdkUtil.toExercisePage(main, TikuSdkUtil.SKIP_TYPE_DOWNLOAD);
        assertTrue(TikuLogin.follow() instanceof TLocalDownLoadActivity);
        Screen.tap("已下载");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("行测模拟卷（一）")));
        TikuLogin.png("downloaded_papers");
        Screen.tap("行测模拟卷（一）");
        Activity pdf = TikuLogin.follow();
        assertTrue(pdf instanceof PaperPdfViewActivity);
        TikuLogin.png("paper_pdf");
        Screen.tap("答题");
        Activity sheet = TikuLogin.follow();
        assertTrue(sheet instanceof WriteAnswerSheetActivity);
        TikuLogin.back(sheet);
        Screen.tap("退出");   // leaves the sheet unanswered

        // The paper is handed in (the practice engine's submit, sent as it sends it): 答题 now opens its report.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/user/exercise/submitPaper").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1001&record_id=p-13&duration=60").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        Screen.tap("答题");
        assertTrue(TikuLogin.follow().getClass().getName().endsWith("PaperReportActivity"));
    }
}
