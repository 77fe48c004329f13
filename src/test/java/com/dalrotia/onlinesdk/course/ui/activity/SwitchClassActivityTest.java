package com.dalrotia.onlinesdk.course.ui.activity;

import com.dalrotia.onlinesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Switching class on a course page whose order has two classes: 切换班级 lists them, the current one marked; tapping the other makes it the page's class, and the open 排行 ranks the new class. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchClassActivityTest {

    @Test
    public void choosesAnotherClass() throws Exception {
        PDFListActivityTest.course();
        assertTrue(Screen.text(), Screen.shows("省考笔试1班\n切换班级"));
        Screen.tap("排行");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("张同学")));
        Screen.tap("切换班级");
        CourseInfoActivity course = (CourseInfoActivity) Screen.find(R.id.tv_course_info_title).getContext();
        SwitchClassActivity choice = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("开班中省考笔试1班\n有效期：2022-07-01—2023-06-30\n已经设为当前班次\n未开班省考笔试2班")));
        Opened.png("switch_class");
        Screen.tap("设为当前班次");   // the other class's row
        assertTrue(choice.isFinishing());
        shadowOf(course).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());   // the result comes back

        assertTrue(Screen.text(), waitFor(() -> Screen.shows("省考笔试2班\n切换班级")));
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("孙同学") && !Screen.shows("张同学")));
        Opened.png("switched_rank");
    }
}
