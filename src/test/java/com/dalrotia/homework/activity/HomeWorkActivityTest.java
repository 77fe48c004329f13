package com.dalrotia.homework.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.homework.bean.HomeWorkBean;
import com.dalrotia.onlinesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import server.AccountRoutes;
import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The homework list of the signed-in student; opening a new package marks it read. */
@RunWith(AppTestRunner.class)
public class HomeWorkActivityTest {

    @Test
    public void listsAndOpensHomework() throws Exception {
        login("13800000000", "123456");
        HomeWorkActivity activity = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_home_work_layout); // the "all" tab
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        List<HomeWorkBean> works = adapter.getData();
        assertEquals("言语理解课后作业", works.get(0).getHomework_package_name());
        assertEquals(1, works.get(0).is_new());

        // the list is not laid out on this screen size: the first row is bound and tapped as the list would
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("HW1", open.getStringExtra("homework_package_id"));
        waitFor(() -> AccountRoutes.account("13800000000").getAsJsonArray("homework").get(0).getAsJsonObject().get("is_new").getAsInt() == 0);
        assertEquals(0, AccountRoutes.account("13800000000").getAsJsonArray("homework").get(0).getAsJsonObject().get("is_new").getAsInt());
    }
}
