/*
 * Logs in, moves the study tab's course tabs to the second one, opens 自助开课 and checks the slots'
 * grouping and end date from the rendered screen text.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Self-service class opening from the study tab's 学习平台 icon 自助开课: the class slots by subject, each with its end date. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfHelpClassesActivityTest {

    @Test
    public void classSlotsBySubject() throws Exception {
        StudyLogin.studyTab();
        // Index 1 is the second tab; its view is tapped so the tab itself, not some matching text,
        // is hit.
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("自助开课");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测自主开班7月班") && Screen.shows("申论自主开班8月班")));
        String shown = Screen.text();
        // The "\n" makes each index find the header line: "行测自主开班7月班" contains "行测" but not
        // "行测\n", so the header must come before its slot.
        assertTrue(shown, shown.indexOf("行测\n") < shown.indexOf("行测自主开班7月班") && shown.indexOf("申论\n") < shown.indexOf("申论自主开班8月班"));
        assertTrue(shown, shown.contains("有效期：2023.08.31"));
        StudyLogin.png("self_help");
    }
}
