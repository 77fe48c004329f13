package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.DiligentDataCustomLineProgressBar;
import com.dalrotia.tikulib.view.widget.DiligentDataCustomTextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Data report (我的 → 学情统计), ability chart: the exam's subject and the user's ability per knowledge point (and its sub-points) of what they handed in; then whom it compares with; its 勤奋数据 tab: the subject's practice against everyone's. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataReportActivityTest {

    @Test
    public void abilityChartShowsTheKnowledgePointsPractised() throws Exception {
        TikuLogin.openTikuHome("13900000008");
        // The user handed in paper 1001 (常识判断 + 数量关系): the practice engine's submit, sent as it sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/user/exercise/submitPaper").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1001&record_id=d-8&duration=90").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        Screen.tap("我的");
        Screen.tap("学情统计");
        assertTrue(TikuLogin.follow() instanceof DataReportActivity);
        waitFor(() -> shows("常识判断"));
        TikuLogin.png("data_report");
        assertTrue(Screen.text(), shows("能力图谱") && shows("行测") && shows("常识判断") && shows("数量关系"));
        // 数量关系's sub-points, drawn under it (the knowledge tree's second floor)
        assertTrue(Screen.text(), Screen.text().matches("(?s).*\n数量关系  我的 0 [^\n]*\n数字推理  我的 0 [^\n]*\n数学运算  我的 0 .*"));

        Screen.tap("对比：全部考生");                 // whom the predicted score compares with: the exam's takers, no position chosen yet
        android.app.Activity contrast = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("国家公务员") && shows("你还没有设置职位信息") && shows("选择职位")));
        TikuLogin.png("data_contrast");
        TikuLogin.back(contrast);

        Screen.tap("勤奋数据");                       // the diligence tab: the subject's practice (orange) against everyone's (grey)
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> bars(Screen.top()).contains("练习天数")));
        TikuLogin.png("data_diligent");
        assertTrue(Screen.text(), Screen.text().endsWith("模考追踪\n行测\n对比：\n国家公务员\n"));
        assertEquals("做题数 3道 3道\n正确率 0% 0%\n交卷次数 1次 1次\n练习天数 1天 1天\n", bars(Screen.top()));
    }

    /** The shown rows of the diligence chart, which draws its titles and values itself: title, mine, the compared. */
    private static String bars(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof DiligentDataCustomTextView && Screen.visible(v)) {
            DiligentDataCustomLineProgressBar bar = ((View) v.getParent()).findViewById(com.dalrotia.tikulib.R.id.progress_bar);
            sb.append(((DiligentDataCustomTextView) v).mText).append(' ').append(number(bar.value)).append(bar.unit)
                    .append(' ').append(number(bar.contrast)).append(bar.unit).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(bars(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String number(float f) {
        return f == (long) f ? String.valueOf((long) f) : String.valueOf(f);
    }
}
