/*
 * Receives the reply to a booking or cancellation started from a single-arrangement row. On a
 * reply with code 0 it flips the entity's is_booked, shows a result dialog, rewrites the row's
 * button and tip in place and posts a tree refresh. An error only closes the dialog.
 */
package com.dalrotia.onlinesdkold.oldline.adapter;

import androidx.core.content.ContextCompat;

import com.dalrotia.onlinesdk.R;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserSession;

/**
 * 预约接口回调
 */

public class OrderSubscriber extends BaseSubscriber<String> {

    private final OrderClickListener listener;

    public OrderSubscriber(OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(ApiException e) {

        try {
            // Any exception from dismiss is swallowed, so a failed request leaves only the closed
            // dialog.
            listener.adapter.orderDialog.dismiss();
        }catch (Exception ignored){

        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onNext(String response) {
        super.onNext(response);
        try {
            listener.adapter.orderDialog.dismiss();
            JSONObject object = new JSONObject(response);
            // getInt throws JSONException when "code" is missing or not numeric; that is caught
            // below and the row stays unchanged.
            int code = object.getInt("code");
            // A non-zero code does nothing beyond the dismiss above.
            if (code == 0) {
                // The branch follows the state before the request: "0" means a booking just
                // succeeded and "1" means a cancellation did.
                if ("0".equals(listener.entity.getIs_booked())) {
                    listener.entity.setIs_booked("1");
                    listener.adapter.orderDialog.showDialog("", "预约课程成功<br>  <font color='red'>请注意：此课程开课前一天中午12点截止取消</font>", "", "关闭", -1, null, null, listener.entity.getPlatform_id(), listener.entity.getTotal_segments(), null);
                    // The row's texts and colour are set directly on the holder, so the change
                    // shows before any refresh of the tree.
                    listener.holder.setText(R.id.tv_lesson_order, "取消预约（" + listener.entity.getActural_cost() + "学时）");
                    listener.holder.setText(R.id.tv_lesson_order_tip, "已预约（" + listener.entity.getDate()+listener.adapter.getPeriodLabel(listener.entity) + "）");
                    listener.holder.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(listener.adapter.activity, R.color.red));
                } else if ("1".equals(listener.entity.getIs_booked())) {
                    listener.entity.setIs_booked("0");
                    listener.adapter.orderDialog.showDialog("", "取消预约成功", "", "关闭", -1, null, null, listener.entity.getPlatform_id(), listener.entity.getTotal_segments(), null);
                    listener.holder.setText(R.id.tv_lesson_order, "预约（" + listener.entity.getActural_cost() + "学时）");
                    listener.holder.setText(R.id.tv_lesson_order_tip, "可预约（" + listener.entity.getDate()+listener.adapter.getPeriodLabel(listener.entity) + "）");
                    listener.holder.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(listener.adapter.activity, R.color.calendar_main));
                }
                // The user name is stamped on the entity after either change.
                listener.entity.setUser_id(UserSession.getUserName());
                // Posted last, after the entity and the row already show the new state.
                listener.adapter.sendRefreshMessage();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
