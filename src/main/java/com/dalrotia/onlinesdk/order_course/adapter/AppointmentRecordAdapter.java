/*
 * Binds appointment record rows from a multi-type list, where every entity is treated as a record.
 * Status codes on the record pick what each row shows: class status 4 switches the title to
 * replay, and 1 shows the live marker with a running frame animation. Appointment status 20 shows
 * the cancel button, and dot_show 1 shows the menu icon. Those two buttons are registered as child
 * clicks, so the screen using this adapter handles them through the adapter's child-click
 * listener.
 */
package com.dalrotia.onlinesdk.order_course.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentRecord;

import java.util.List;

public class AppointmentRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public AppointmentRecordAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        // Only item type 2 has a layout; entities reporting any other type have none here.
        addItemType(2, R.layout.layout_appointment_record_item);
    }

    /**
     * The cast needs anim_live to be a frame-animation drawable. The animation starts only if it
     * is not already running and is stopped before the image is hidden.
     */
    private void setLiveAnimation(BaseViewHolder helper, boolean isAnim) {
        ImageView liveImg = (ImageView) helper.getView(R.id.iv_anim_live);
        liveImg.setImageResource(R.drawable.anim_live);
        AnimationDrawable animationDrawable = (AnimationDrawable) liveImg.getDrawable();
        if (isAnim) {
            liveImg.setVisibility(View.VISIBLE);
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } else {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            liveImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Any entity that is not a RecordListBean makes this cast throw.
        AppointmentRecord.RecordListBean recordListBean = (AppointmentRecord.RecordListBean) multiItemEntity;
        holder.setText(R.id.tv_lesson_name, recordListBean.getUnit_name());
        // Day and period are joined with one space, for example "Mon" and "19:00" give "Mon
        // 19:00".
        holder.setText(R.id.tv_order_num, recordListBean.getDay() + " " + recordListBean.getPeriod());
        if (recordListBean.getCurrent_class_status() == 4) {
            holder.setText(R.id.tv_title, mContext.getString(R.string.class_online_replay));
        } else {
            holder.setText(R.id.tv_title, mContext.getString(R.string.interact));
        }
        if (recordListBean.getCurrent_class_status() == 1) {
            // In this library setGone(id, true) makes the view visible and false removes it from
            // layout.
            holder.setGone(R.id.iv_anim_live, true);
            holder.setGone(R.id.tv_live_lesson_state, true);
            setLiveAnimation(holder, true);
        } else {
            holder.setGone(R.id.tv_live_lesson_state, false);
            holder.setGone(R.id.iv_anim_live, false);
            setLiveAnimation(holder, false);
        }
        if (recordListBean.getAppointment_status() == 20) {
            holder.setGone(R.id.tv_cancel_order, true);
            // The click is registered only while the button is visible, so the screen gets cancel
            // clicks only for status 20.
            holder.addOnClickListener(R.id.tv_cancel_order);
        } else {
            holder.setGone(R.id.tv_cancel_order, false);
        }

        if (recordListBean.getDot_show() == 1) {
            holder.addOnClickListener(R.id.iv_icon_menu);
            holder.setGone(R.id.iv_icon_menu, true);
        } else {
            holder.setGone(R.id.iv_icon_menu, false);
        }

    }
}
