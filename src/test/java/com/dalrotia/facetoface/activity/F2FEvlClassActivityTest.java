package com.dalrotia.facetoface.activity;

import android.content.Intent;

import com.dalrotia.onlinesdk.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * Rating a face-to-face class: the teaching-teacher question, one of the two teachers, stars, a type and a note.
 * Nothing in the sources starts F2FEvlClassActivity (the face-to-face class page that would is not among them), so
 * the test opens it as that page would, with the class's name.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class F2FEvlClassActivityTest {

    @Test
    public void teacherIsRated() throws Exception {
        login("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), F2FEvlClassActivity.class).putExtra("page_title", "面授集训营");
        Robolectric.buildActivity(F2FEvlClassActivity.class, intent).setup().visible();
        assertTrue(Screen.text(), Screen.shows("面授集训营") && Screen.shows("授课老师问题"));
        Opened.png("f2f_evl_class");
        Screen.tap("授课老师问题");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("选择授课老师") && Screen.shows("王老师")));
        Opened.png("f2f_select_teacher");
        Screen.tap("李老师");
        Opened.next();
        assertTrue(Screen.text(), Screen.shows("授课老师问题") && Screen.shows("李老师") && Screen.shows("申论"));
        Screen.tap(R.id.rb_star);
        Screen.tap("授课质量");
        Screen.type(R.id.et_question_des, "讲得很清楚");
        Opened.png("f2f_evl_detail");
        Screen.tap("提交");
        assertTrue(waitFor(() -> AccountRoutes.account("13800000000").has("f2f_feedback")));
        JsonObject stored = AccountRoutes.account("13800000000").getAsJsonArray("f2f_feedback").get(0).getAsJsonObject();
        assertTrue(stored.toString(), stored.get("star").getAsInt() >= 1);
        assertEquals("502", stored.get("teacher_id").getAsString());
        assertEquals("讲得很清楚", stored.get("content").getAsString());
    }
}
