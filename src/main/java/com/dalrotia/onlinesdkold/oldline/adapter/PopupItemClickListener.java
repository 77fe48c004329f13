/*
 * Handles a tap on a row of the arrangement popup opened by OrderClickListener. It reads the
 * tapped entry from the adapter's current dateAdapter and notes whether another entry in the same
 * popup is already booked. It then opens the order dialog with a PopupOrderSubscriber that carries
 * these facts, so the tree row can be redrawn afterwards.
 */
package com.dalrotia.onlinesdkold.oldline.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;

import common.utils.NetUtils;

import unnamed.ToastUtils;

/**
 * 点击可预约课程事件
 */

public class PopupItemClickListener implements AdapterView.OnItemClickListener {

    final TreeSortAdapter adapter;
    /**
     * The tree-row entity the popup was opened for; its platform id and total segments go into
     * every dialog, since the head copy in the popup lacks them.
     */
    final AvaDatesEntity entity;
    final BaseViewHolder holder;

    public PopupItemClickListener(TreeSortAdapter adapter, AvaDatesEntity entity, BaseViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the popup list, which is the same list object that dateAdapter holds.
        AvaDatesEntity itemEntity = adapter.dateAdapter.getData().get(position);
        if (itemEntity.getIs_appointment() != 0) {
            boolean hasOther = false;
            AvaDatesEntity otherEntity = null;
            // Scans every other entry; when several are booked, otherEntity ends as the last one
            // found. Example: rows 0 to 3 with rows 1 and 3 booked and row 1 tapped give hasOther
            // true and otherEntity row 3.
            for(int i= 0;i<adapter.dateAdapter.getData().size();i++){
                if(position!=i){
                    if("1".equals(adapter.dateAdapter.getData().get(i).getIs_booked())){
                        hasOther = true;
                        otherEntity = adapter.dateAdapter.getData().get(i);
                    }
                }
            }
            final PopupOrderSubscriber subscriber = new PopupOrderSubscriber(PopupItemClickListener.this,itemEntity,hasOther,otherEntity,position);
            if (NetUtils.isNetworkAvailable(adapter.getAdapterContext())) {
                // is_booked "1" opens cancel mode 0 and "0" opens book mode 1; entries with
                // is_appointment 0 were already skipped above.
                if ("1".equals(itemEntity.getIs_booked())) {   //取消预约
                    String desc = "您要取消 " + itemEntity.getDate() + adapter.getPeriodLabel(itemEntity) + " 的课程吗？\n此课程用时" + itemEntity.getActural_cost() + "学时";
                    adapter.orderDialog.showDialog(itemEntity.getLesson_name(), desc, "确定", "关闭", 0, itemEntity.getDate_id(), itemEntity.getCourse_id(), entity.getPlatform_id(), entity.getTotal_segments(), subscriber);
                } else if ("0".equals(itemEntity.getIs_booked())) {    //预约
                    String desc = "您要在 " + itemEntity.getDate() + adapter.getPeriodLabel(itemEntity) + " 预约此课程吗？\n此课程用时" + itemEntity.getActural_cost() + "学时";
                    adapter.orderDialog.showDialog(itemEntity.getLesson_name(), desc, "确定", "关闭", 1, itemEntity.getDate_id(), itemEntity.getCourse_id(), entity.getPlatform_id(), entity.getTotal_segments(), subscriber);
                }
            } else {
                ToastUtils.show("暂无网络");
            }
        }
    }
}
