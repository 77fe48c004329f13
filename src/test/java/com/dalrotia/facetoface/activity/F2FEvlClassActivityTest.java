package com.dalrotia.facetoface.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.weiget.andratingbar.AndRatingBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.AccountRoutes;
import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Rating a face-to-face class: pick the teaching-teacher question, select one of the two teachers, give stars and a note. */
@RunWith(AppTestRunner.class)
public class F2FEvlClassActivityTest {

    @Test
    public void teacherIsRated() throws Exception {
        login("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), F2FEvlClassActivity.class).putExtra("page_title", "面授集训营");
        F2FEvlClassActivity evl = Robolectric.buildActivity(F2FEvlClassActivity.class, intent).setup().get();
        waitFor(() -> false); // the feedback questions
        evl.findViewById(R.id.rl_q_class_manager).performClick();
        waitFor(() -> shadowOf(evl).peekNextStartedActivity() != null);
        Intent toSelect = shadowOf(evl).getNextStartedActivity();
        assertEquals(F2FSelectTeacherActivity.class.getName(), toSelect.getComponent().getClassName());

        F2FSelectTeacherActivity select = Robolectric.buildActivity(F2FSelectTeacherActivity.class, toSelect).setup().get();
        RecyclerView teachers = select.findViewById(R.id.rv_select_teacher);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) teachers.getAdapter();
        assertEquals(2, adapter.getData().size());
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1); // 李老师
        Intent toRate = shadowOf(select).getNextStartedActivity();

        F2FEvlDetailActivity rate = Robolectric.buildActivity(F2FEvlDetailActivity.class, toRate).setup().get();
        ((AndRatingBar) rate.findViewById(R.id.rb_star)).setRating(4);
        BaseQuickAdapter<?, ?> types = (BaseQuickAdapter<?, ?>) ((RecyclerView) rate.findViewById(R.id.rv_question_type)).getAdapter();
        types.getOnItemClickListener().onItemClick(types, null, 0);
        ((EditText) rate.findViewById(R.id.et_question_des)).setText("讲得很清楚");
        rate.findViewById(R.id.iv_feedback_submit).performClick();
        waitFor(rate::isFinishing);
        JsonObject stored = AccountRoutes.account("13800000000").getAsJsonArray("f2f_feedback").get(0).getAsJsonObject();
        assertEquals(4, stored.get("star").getAsInt());
        assertEquals("502", stored.get("teacher_id").getAsString());
    }
}
