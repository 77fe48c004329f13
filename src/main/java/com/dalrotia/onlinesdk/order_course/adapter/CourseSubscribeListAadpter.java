/*
 * Binds one course group per row. Each group shows its course name and a nested vertical list of
 * its packages, drawn by CourseSubscribeItemListAdapter. Tapping a package either shows a toast or
 * opens MakeAnAppointmentActivity with that package's identifiers. A new inner layout manager,
 * adapter and click listener are built on every bind, so a recycled row always shows its current
 * item's packages.
 */
package com.dalrotia.onlinesdk.order_course.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.order_course.bean.CourseSubscribeListBean;
import com.dalrotia.onlinesdk.order_course.ui.MakeAnAppointmentActivity;

import java.util.List;

import unnamed.ToastUtils5;

public class CourseSubscribeListAadpter extends BaseQuickAdapter<CourseSubscribeListBean.ListBeanX, BaseViewHolder> {


    public CourseSubscribeListAadpter(int layoutResId, @Nullable List<CourseSubscribeListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final CourseSubscribeListBean.ListBeanX item) {
        String course_name = item.getCourse_name();
        final List<CourseSubscribeListBean.ListBeanX.ListBean> list = item.getList();

        TextView courseHierarchyNameView = helper.getView(R.id.tv_course_hierarchy_name);
        RecyclerView itemRecyclerView = helper.getView(R.id.rv_item_list);

        courseHierarchyNameView.setText(course_name);

        // Vertical scrolling is turned off so the inner list lays out all its rows, and only the
        // outer list scrolls.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itemRecyclerView.setLayoutManager(manager);

        CourseSubscribeItemListAdapter adapter = new CourseSubscribeItemListAdapter(R.layout.layout_inside_list_item, list);
        itemRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, MakeAnAppointmentActivity.class);
                // Reads from the list captured for this bind; it is the same list the inner
                // adapter shows, so the position matches.
                CourseSubscribeListBean.ListBeanX.ListBean subscribeListBean = list.get(position);
                if (subscribeListBean != null) {
                    // Status 1 only shows a toast with no navigation; every other status opens the
                    // booking screen.
                    if (subscribeListBean.getAppointment_status() == 1) {
                        ToastUtils5.show(mContext.getString(R.string.lesson_our_time));
                    } else {
                        // The booking screen receives the package coding, order number, package id
                        // and cover under these keys.
                        intent.putExtra("coding", subscribeListBean.getCoding());
                        intent.putExtra("orderID", subscribeListBean.getSystem_order_num());
                        intent.putExtra("NWN_ID", subscribeListBean.getPackage_id());
                        intent.putExtra("NWN_URL", subscribeListBean.getPackage_cover());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

    }

}
