/*
 * Handles a tap on a date-arrangement row of the tree list. When the row has child arrangements,
 * it gathers them into a list for a picker popup. Otherwise it asks the shared order dialog to
 * confirm a booking or a cancellation. The adapter, entity and holder are kept so that
 * OrderSubscriber, built here, can later flip the entity's booked flag and rewrite this same row.
 */
package com.dalrotia.onlinesdkold.oldline.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.ToastUtils;

/**
 * 预约点击事件
 */

public class OrderClickListener implements View.OnClickListener {

    /**
     * Source of the shared dialog, the period labels and the popup; its orderDialog is created
     * when a type-2 row is bound, which happens before that row can be tapped.
     */
    final TreeSortAdapter adapter;
    final AvaDatesEntity entity;
    final BaseViewHolder holder;

    public OrderClickListener(TreeSortAdapter adapter, AvaDatesEntity entity, BaseViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        List<AvaDatesEntity> sumList = new ArrayList<>();
        if (!ListUtils4.isEmpty(entity.getAvaList()) && entity.getAvaList().size() > 0) {   //课程列表不为空
            // The head entry is a fresh copy carrying eleven fields. Platform id, total segments,
            // repeatability and the child list are not copied, so later code takes those from the
            // tree entity and matches the copy to it by lesson and date id, not by reference.
            AvaDatesEntity item = new AvaDatesEntity();
            item.setActural_cost(entity.getActural_cost());
            item.setIn_progress(entity.getIn_progress());
            item.setDate_id(entity.getDate_id());
            item.setPeriod(entity.getPeriod());
            item.setLesson_id(entity.getLesson_id());
            item.setDate(entity.getDate());
            item.setIs_finished(entity.getIs_finished());
            item.setLesson_name(entity.getLesson_name());
            item.setIs_booked(entity.getIs_booked());
            item.setCourse_id(entity.getCourse_id());
            item.setIs_appointment(entity.getIs_appointment());
            sumList.add(item);
            for (int i = 0; i < entity.getAvaList().size(); i++) {
                // Children go in as the same objects, so changes made through the popup land in
                // the tree entity's avaList.
                sumList.add(entity.getAvaList().get(i));
            }
//            显示所有课程列表
            adapter.showMorePopup(sumList,entity, holder);
        } else {
//                        单个课程列表为空
            if (entity.getIs_appointment() != 0) {

                // Reached only when is_appointment is non-zero; a value of 0 makes the tap do
                // nothing.
                final OrderSubscriber subscriber = new OrderSubscriber(OrderClickListener.this);
                if (NetUtils.isNetworkAvailable(adapter.activity)) {
                    // Mode 0 asks to cancel and mode 1 asks to book; an is_booked value other than
                    // "0" or "1" opens no dialog.
                    if ("1".equals(entity.getIs_booked())) {   //取消预约
                        String desc = "您要取消 " + entity.getDate() + adapter.getPeriodLabel(entity) + " 的课程吗？\n此课程用时" + entity.getActural_cost() + "学时";
                        adapter.orderDialog.showDialog(entity.getLesson_name(), desc, "确定", "关闭", 0, entity.getDate_id(), entity.getCourse_id(), entity.getPlatform_id(), entity.getTotal_segments(), subscriber);
                    } else if ("0".equals(entity.getIs_booked())) {    //预约
                        String desc = "您要在 " + entity.getDate() + adapter.getPeriodLabel(entity) + " 预约此课程吗？\n此课程用时" + entity.getActural_cost() + "学时";
                        adapter.orderDialog.showDialog(entity.getLesson_name(), desc, "确定", "关闭", 1, entity.getDate_id(), entity.getCourse_id(), entity.getPlatform_id(), entity.getTotal_segments(), subscriber);
                    }
                } else {
                    ToastUtils.show("暂无网络");
                }
            }
        }
    }
}
