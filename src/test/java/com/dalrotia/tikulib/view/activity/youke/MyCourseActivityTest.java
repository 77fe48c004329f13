/*
 * Tests the my-courses screen and the services reached from a bought course's node sheet: study
 * packages, orders with their details and mailing, choosing a class to open, and the resume
 * service. Each test starts from openMyCourses, which signs in and asks the SDK for the my-courses
 * page from a bare host. When the SDK first routes to exam choice, it picks an exam and asks
 * again. Every later screen is built with Robolectric from the intent its predecessor started,
 * usually after checking that intent's target class. png writes screenshots only when sdk.png.dir
 * is set.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.sdk.activity.TikuSdkChooseExamActivity;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.activity.NormalWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.FragmentActivity;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.Wait;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** My courses, from the question bank's entry: the bought goods and free courses; a course's node sheet leads to its services. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCourseActivityTest {

    /**
     * A tap on the bought course opens its node sheet in place. The 配套学习包 node must start
     * StudyPackageListActivity, whose list shows the package with its hours, component count, camp
     * and date.
     */
    @Test
    public void aCoursesNodeSheetOpensItsStudyPackages() throws Exception {
        Activity courses = openMyCourses();
        waitFor(() -> Screen.shows("2024省考行测系统班") && Screen.shows("申论公开课直播"));
        // Idling a second lets the course list finish its loading before the row is tapped or
        // captured.
        Wait.idle(1000);
        png("mycourse");
        assertTrue(Screen.text(), Screen.shows("申论公开课"));
        Screen.tap("2024省考行测系统班");
        waitFor(() -> Screen.shows("配套学习包"));
        png("mycourse_nodes");
        for (String shown : new String[]{"课程学习", "选择班次开课", "班级服务", "我的订单", "填写简历"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        Screen.tap("配套学习包");
        Intent next = shadowOf(courses).getNextStartedActivity();
        assertEquals(StudyPackageListActivity.class.getName(), next.getComponent().getClassName());
        Activity packages = Robolectric.buildActivity(StudyPackageListActivity.class, next).setup().get();
        waitFor(() -> Screen.shows("行测基础精讲"));
        png("studypackages", packages.getWindow().getDecorView());
        for (String shown : new String[]{"配套学习包", "行测基础精讲", "36课时", "4个组件", "行测刷题营", "2024-03-01"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
    }

    /**
     * The orders list must show the user's orders. 去付款 on the unpaid one must open
     * OrderDetailActivity with order_type 1 and show 待付款. Back on the list, the sent order's 查看详情
     * opens its detail with receiver, address and amount, and its split-package row opens
     * MailingDetailActivity listing each book's shipping state.
     */
    @Test
    public void myOrdersListTheUsersOrdersAndTheUnpaidOneStaysToPay() throws Exception {
        Activity courses = openMyCourses();
        waitFor(() -> Screen.shows("2024省考行测系统班") && Screen.shows("申论公开课直播"));
        Wait.idle(1000);
        Screen.tap("2024省考行测系统班");
        waitFor(() -> Screen.shows("我的订单"));
        Screen.tap("我的订单");
        Intent next = shadowOf(courses).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get();
        waitFor(() -> Screen.shows("申论精讲班"));
        png("orders", orders.getWindow().getDecorView());
        for (String shown : new String[]{"我的订单", "全部", "2024省考行测系统班", "YK202401010001", "申论精讲班", "298.00", "去付款"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        Wait.idle(1000);           // the list settles (its refresh finishing)
        Screen.tap("去付款");       // the unpaid order's detail: still a payment order
        next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read with -1 as default, so a missing order_type fails the comparison
        // instead of passing.
        assertEquals(1, next.getIntExtra("order_type", -1));
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        waitFor(() -> Screen.shows("申论精讲班"));
        png("orderdetail", detail.getWindow().getDecorView());
        assertTrue(Screen.text(), Screen.shows("待付款"));

        detail.onBackPressed();     // the sent order, one of its two books mailed: its logistics row opens the mailing
        Screen.tap("查看详情");
        // This detail comes from the next intent the orders list started, the one 查看详情 produced,
        // not the earlier 去付款 one.
        detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        waitFor(() -> Screen.shows("SF1234567890"));
        png("orderdetail_sent", detail.getWindow().getDecorView());
        assertTrue(Screen.text(), Screen.shows("李四") && Screen.shows("北京市北京市朝阳区建国路8号") && Screen.shows("订单金额"));
        Screen.tap("包裹分多次发出，查看物流详情");
        // The mailing screen is built from the intent the sent order's detail started.
        Activity mailing = Robolectric.buildActivity(MailingDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> Screen.shows("SF1234567890"));
        png("mailing", mailing.getWindow().getDecorView());
        for (String shown : new String[]{"2024省考行测系统班", "待发货", "行测真题集", "已发货", "行测教材", "顺丰速运"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
    }

    /**
     * The class picker is a cascade: each tap picks one level, and the chosen path is shown joined
     * by slashes, here 高中段/周末班/下午班. 开通 must then finish the screen with a success toast.
     */
    @Test
    public void openingALessonChoosesItsClassLevelByLevel() throws Exception {
        Activity courses = openMyCourses();
        waitFor(() -> Screen.shows("2024省考行测系统班") && Screen.shows("申论公开课直播"));
        Wait.idle(1000);
        Screen.tap("2024省考行测系统班");
        waitFor(() -> Screen.shows("选择班次开课"));
        Screen.tap("选择班次开课");
        Intent next = shadowOf(courses).getNextStartedActivity();
        assertEquals(OpenLessonActivity.class.getName(), next.getComponent().getClassName());
        Activity open = Robolectric.buildActivity(OpenLessonActivity.class, next).setup().get();
        waitFor(() -> false);
        png("openlesson", open.getWindow().getDecorView());
        // Before any choice the screen shows only its prompt to pick a class.
        assertTrue(Screen.text(), Screen.shows("选择班次开课") && Screen.shows("请选择要开通的班次") && Screen.shows("开通"));
        // The selector opens a dialog, so the next shot uses the one-argument png, which captures
        // Screen.top() rather than the activity's decor view.
        Screen.tap(R.id.tv_open_lesson_select);
        png("openlesson_dialog");
        Screen.tap("高中段");
        Screen.tap("周末班");
        Screen.tap("下午班");
        png("openlesson_chosen", open.getWindow().getDecorView());
        assertTrue(Screen.text(), Screen.shows("高中段/周末班/下午班"));
        Screen.tap("开通");
        // The screen finishing is the sign that 开通 was accepted; the toast text is checked after
        // it.
        waitFor(() -> open.isFinishing());
        assertEquals("开通课时成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The resume page shows its tips, and the tip holding the address must start
     * NormalWebActivity. That page's title must read 填写简历 and its WebView must have loaded the
     * http form of the address.
     */
    @Test
    public void theResumeServiceOpensItsWebPage() throws Exception {
        Activity courses = openMyCourses();
        waitFor(() -> Screen.shows("2024省考行测系统班"));
        Wait.idle(1000);
        Screen.tap("2024省考行测系统班");
        waitFor(() -> Screen.shows("填写简历"));
        Screen.tap("填写简历");
        Activity resume = Robolectric.buildActivity(EditResumeActivity.class, shadowOf(courses).getNextStartedActivity()).setup().get();
        // A short idle lets the page render its texts before they are checked.
        Wait.idle(300);
        png("resume", resume.getWindow().getDecorView());
        for (String shown : new String[]{"填写简历", "电脑访问网址 resume.example", "老师会在5-7个工作日给予批复"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        Screen.tap("电脑访问网址 resume.example");      // the tip with the address opens the service's page
        Intent next = shadowOf(resume).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), next.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(NormalWebActivity.class, next).setup().get();
        Wait.idle(300);
        assertTrue(Screen.text(), Screen.shows("填写简历"));
        // find walks the decor view for the first WebView, whose last loaded URL Robolectric's
        // shadow records.
        WebView page = find(web.getWindow().getDecorView());
        assertEquals("http://resume.example", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Depth-first search for the first WebView at or under v, checking the view itself first; it
     * returns null when the tree has none.
     */
    private static WebView find(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /**
     * The question bank signed in (the host hands it the user), then its "my courses" entry (as the
     * host's mine tab calls it): a new user chooses an exam first (公务员, 国家公务员), then taps
     * it again.
     */
    @SuppressWarnings("unchecked")
    static Activity openMyCourses() throws Exception {
        TikuLogin.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TikuSdkUtil.toExercisePage(host, TikuSdkUtil.SKIP_MY_COURSE);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // With no exam stored for the user, the SDK's request routes to TikuSdkChooseExamActivity.
        // The exam is picked through that real screen, and the wait on getUserExamId confirms the
        // choice was saved before the page is requested a second time.
        if (intent.getComponent().getClassName().equals(TikuSdkChooseExamActivity.class.getName())) {      // no exam chosen yet on the stand-in
            Robolectric.buildActivity(TikuSdkChooseExamActivity.class, intent).setup();
            waitFor(() -> Screen.shows("公务员"));
            Screen.tap("公务员");
            waitFor(() -> Screen.shows("国家公务员"));
            Screen.tap("国家公务员");
            assertTrue(waitFor(() -> !LoginUtils.getUserExamId().isEmpty()));
            TikuSdkUtil.toExercisePage(host, TikuSdkUtil.SKIP_MY_COURSE);
            intent = shadowOf(host).getNextStartedActivity();
        }
        // Either path must end at MyCourseActivity; the built activity is returned so tests can
        // read the intents it starts.
        assertEquals(MyCourseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyCourseActivity.class, intent).setup().get();
    }

    /**
     * Captures whatever view Screen.top() returns, which can be a dialog drawn over the activity.
     */
    private static void png(String name) throws Exception {
        png(name, Screen.top());
    }

    /**
     * Draws any laid-out view into an ARGB_8888 bitmap and writes name.png at full quality under
     * sdk.png.dir. It returns at once when the property is unset. It is package-visible, so tests
     * in this package can call it.
     */
    static void png(String name, android.view.View v) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        if (dir == null) return;
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
