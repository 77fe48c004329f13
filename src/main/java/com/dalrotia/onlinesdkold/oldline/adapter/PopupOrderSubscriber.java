/*
 * Handles the reply to a booking or cancellation chosen in the arrangement popup. A reply with
 * code 0 is matched to the tree entity or to one of its children by lesson id and date id. The
 * match has is_booked flipped and a result dialog is shown. The tree row is then redrawn to show a
 * booked arrangement or the generic prompt, the popup is closed and a tree refresh is posted. A
 * non-zero code shows the server's msg instead.
 */
package com.dalrotia.onlinesdkold.oldline.adapter;

import androidx.core.content.ContextCompat;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserSession;

/**
 * 预约接口回调
 */

public class PopupOrderSubscriber extends BaseSubscriber<String> {

    private final PopupItemClickListener listener;

    /**
     * The tapped popup entry; for the head row it is a copy, so identity is found through ids.
     */
    private final AvaDatesEntity clicked;
    /**
     * Whether another popup entry was booked at tap time; other holds the last such entry.
     */
    private final boolean hasOtherBooked;
    private final AvaDatesEntity other;
    /**
     * Index of the tapped entry in the popup list, used to read it again after a booking.
     */
    private final int position;

    public PopupOrderSubscriber(PopupItemClickListener listener, AvaDatesEntity clicked, boolean hasOtherBooked, AvaDatesEntity other, int position) {
        this.listener = listener;

        this.clicked = clicked;
        this.hasOtherBooked = hasOtherBooked;
        this.other = other;
        this.position = position;
    }

    @Override
    public void onError(ApiException e) {

        try {
            // Errors only close the confirm dialog; any exception from dismiss is swallowed.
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
            int code = object.getInt("code");
            // optString returns an empty string when "msg" is absent, so the updates still run
            // when code is 0.
            String msg = object.optString("msg");
            if (code == 0) {
                // True when the tapped entry is the head copy of the tree entity.
                if(listener.entity.getLesson_id().equals(clicked.getLesson_id()) && listener.entity.getDate_id().equals(clicked.getDate_id())){
                    // The branch is chosen from the copy's is_booked, read at tap time and not
                    // changed here; only the tree entity itself is flipped.
                    if ("1".equals(clicked.getIs_booked())) {
                        listener.entity.setIs_booked("0");
                        listener.adapter.orderDialog.showDialog("", "取消预约成功", "", "关闭", -1, null, null, listener.entity.getPlatform_id(), listener.entity.getTotal_segments(), null);
                        // After a cancellation the row falls back to another booked arrangement if
                        // one existed, otherwise to the multi-choice prompt.
                        if(hasOtherBooked){
                            listener.adapter.bindOrderState(listener.holder, other,true,true);
                        }else {
                            listener.holder.setText(R.id.tv_lesson_order, "查看安排并预约");
                            listener.holder.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(listener.adapter.getAdapterContext(), R.color.calendar_main));
                            listener.holder.setText(R.id.tv_lesson_order_tip,"可预约（多个选择）");
                        }
                    } else if ("0".equals(clicked.getIs_booked())) {
                        listener.entity.setIs_booked("1");
                        listener.adapter.orderDialog.showDialog("", "预约课程成功<br>  <font color='red'>请注意：此课程开课前一天中午12点截止取消</font>", "", "关闭", -1, null, null, listener.entity.getPlatform_id(), listener.entity.getTotal_segments(), null);
                        // After a booking, the row shows the tree entity, the one just booked.
                        listener.adapter.bindOrderState(listener.holder, listener.entity,true,true);

                    }
                    // These three steps run for either outcome of the head branch; in the child
                    // branch below, a reply whose ids match no child reaches none of them.
                    listener.entity.setUser_id(UserSession.getUserName());
                    listener.adapter.popupWindow.dismiss();
                    listener.adapter.sendRefreshMessage();
                }else{
                    // Children are searched in order; the first whose lesson and date id match is
                    // updated, and the method returns at once.
                    for(int i =0; i <listener.entity.getAvaList().size();i++){
                        AvaDatesEntity entity = listener.entity.getAvaList().get(i);
                        if(entity.getLesson_id().equals(clicked.getLesson_id()) && entity.getDate_id().equals(clicked.getDate_id())){

                            if ("1".equals(entity.getIs_booked())) {
                                entity.setIs_booked("0");
                                listener.adapter.orderDialog.showDialog("", "取消预约成功", "", "关闭", -1, null, null, listener.entity.getPlatform_id(), listener.entity.getTotal_segments(), null);
                                if(hasOtherBooked){
                                    listener.adapter.bindOrderState(listener.holder, other,true,true);
                                }else {
                                    listener.holder.setText(R.id.tv_lesson_order, "查看安排并预约");
                                    listener.holder.setTextColor(R.id.tv_lesson_order, ContextCompat.getColor(listener.adapter.getAdapterContext(), R.color.calendar_main));
                                    listener.holder.setText(R.id.tv_lesson_order_tip,"可预约（多个选择）");
                                }
                            } else if ("0".equals(entity.getIs_booked())) {
                                entity.setIs_booked("1");
                                listener.adapter.orderDialog.showDialog("", "预约课程成功<br> <font color='red'>请注意：此课程开课前一天中午12点截止取消</font>", "", "关闭", -1, null, null, listener.entity.getPlatform_id(), listener.entity.getTotal_segments(), null);
                                // The row is redrawn from the popup entry at position, which is
                                // the tapped entry itself.
                                listener.adapter.bindOrderState(listener.holder, listener.adapter.dateAdapter.getData().get(position),true,true);
                            }
                            // The matched child is moved to the end of avaList; the shifted index
                            // i is never used again because of the return below.
                            listener.entity.getAvaList().remove(i);
                            listener.entity.getAvaList().add(entity);
                            listener.adapter.popupWindow.dismiss();
                            listener.adapter.sendRefreshMessage();
                            return;
                        }
                    }
                }

            } else {
                // A non-zero code leaves every entity unchanged and replaces the confirm dialog
                // with one showing msg.
                listener.adapter.orderDialog.dismiss();
                listener.adapter.orderDialog.showDialog("", msg, "", "关闭", -1, null, null, listener.entity.getPlatform_id(), listener.entity.getTotal_segments(), null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
