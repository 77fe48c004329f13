package com.dalrotia.homework.activity;

import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The SDK's homework list (opened as its ServiceNavigator opens it): a tapped package is marked read
 * and opens its works; a sent-back work shows why.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWorkActivityTest {

    @Test
    public void opensAPackageAndItsWorks() throws Exception {
        StudyLogin.studyTab();
        Robolectric.buildActivity(HomeWorkActivity.class).setup().visible();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解课后作业")));
        Opened.png("homework_list");
        Screen.tap("言语理解课后作业");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解练习一") && Screen.shows("言语理解练习二")));
        Opened.png("homework_detail");
        assertEquals(0, AccountRoutes.account("13800000000").getAsJsonArray("homework").get(0).getAsJsonObject().get("is_new").getAsInt());
        Screen.tap("查看驳回原因");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("作答不完整，请补全后重新提交")));
    }
}
