/*
 * Drives PaperPdfViewActivity directly under Robolectric with a plain Application. It logs in
 * through the SDK, writes a tiny PDF to a temp file, opens the screen on it and taps 答题 twice. The
 * first tap must start the answer sheet for paper 1001; after the paper is submitted over HTTP,
 * the second must start a paper report. nextStarted serves both checks by polling the
 * application's queue of started activities while the main looper advances.
 */
package com.dalrotia.tikulib.view.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A downloaded paper's PDF: its 答题 opens the answer sheet until the paper is handed in, then the report. The screen is opened as
 * the downloads' row opens it: that list reads ObjectBox, whose JVM library isn't there on Arm.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PaperPdfViewActivityTest {

    /**
     * Tries up to 100 times, about 5 seconds in all, idling the main looper by 50 ms of virtual
     * time and sleeping 50 ms of real time each round, so that both posted callbacks and
     * background work can finish. It returns null if nothing started, and the callers'
     * assertNotNull turns that into a failure.
     */
    static Intent nextStarted(Application app) throws InterruptedException {
        Supplier<Intent> next = () -> shadowOf(app).getNextStartedActivity();
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            intent = next.get();
        }
        return intent;
    }

    @Test
    public void answerCardFollowsWhetherThePaperWasHandedIn() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000013");
        // The token request finishes asynchronously, so this waits up to about 5 seconds for a
        // login user id, which the submit body below needs; if none arrives, the loop ends without
        // failing.
        for (int i = 0; i < 100 && LoginUtils.getLoginUserId().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        File pdf = File.createTempFile("paper1001", ".pdf");
        // Only a PDF header and an end marker are written, enough for a file to exist at the path
        // passed as shareDownloadPath.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        Intent open = new Intent(app, PaperPdfViewActivity.class).putExtra("paper_id", 1001).putExtra("origin", PaperOrigin.PAPER.getValue())
                .putExtra("paper_pattern", 1).putExtra("shareTitle", "行测模拟卷（一）").putExtra("shareDownloadPath", pdf.getPath());

        // setup() takes the activity through create, start and resume, so its views exist before
        // 答题 is tapped.
        PaperPdfViewActivity a = Robolectric.buildActivity(PaperPdfViewActivity.class, open).setup().get();
        testing.Screen.tap("答题");
        Intent sheet = nextStarted(app);
        assertNotNull(sheet);
        assertEquals(WriteAnswerSheetActivity.class.getName(), sheet.getComponent().getClassName());
        // The extra was put as the int 1001 but is read back as the string "1001", so the screen
        // passes the id on as text.
        assertEquals("1001", sheet.getStringExtra("paper_id"));

        // The paper is handed in (the practice engine's submit, sent as it sends it): the card now opens its report.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/user/exercise/submitPaper").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1001&record_id=p-13&duration=60").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The same button, tapped on the same activity instance, now has to route to the report,
        // because the server holds a submitted record for paper 1001.
        testing.Screen.tap("答题");
        Intent report = nextStarted(app);
        assertNotNull(report);
        assertTrue(report.getComponent().getClassName().endsWith("PaperReportActivity"));
    }
}
