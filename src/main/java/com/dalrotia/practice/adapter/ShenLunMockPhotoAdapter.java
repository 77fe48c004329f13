/*
 * Binds one row per subjective answer-sheet entry, showing "第N题" (question N) and a bracketed
 * status whose text, colour and visible parts depend on the status code. The photo button and the
 * answer-edit label are registered as child-click targets. Taps on them therefore reach the
 * adapter's item-child-click listener, not a row click. Nothing here changes the items; new states
 * appear only when the data is replaced or refreshed.
 */
package com.dalrotia.practice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.answersheet.SubjectiveSheetStatus;

import java.util.List;

public class ShenLunMockPhotoAdapter extends BaseQuickAdapter<SubjectiveSheetStatus, BaseViewHolder> {


    public ShenLunMockPhotoAdapter(int layoutResId, @Nullable List<SubjectiveSheetStatus> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubjectiveSheetStatus item) {
        TextView tvNum = helper.getView(R.id.question_number);
        TextView tvStatus = helper.getView(R.id.tv_state);
        TextView tvInputAnswer = helper.getView(R.id.tv_input_answer);
        ImageView ivPhoto = helper.getView(R.id.recognition_img);
        ImageView ivTakePhoto = helper.getView(R.id.take_photo_img);
        LinearLayout llPhotoEdit = helper.getView(R.id.ll_photo_and_edit);

        // These defaults are reset on every bind because rows are recycled and the status branches
        // below hide the area or relabel the button.
        llPhotoEdit.setVisibility(View.VISIBLE);
        tvInputAnswer.setText("编辑答案");
        tvNum.setText("第" + item.getNum() + "题");
        // 0 means waiting for upload and 1 means recognition in progress, the only state that
        // shows the recognition image. 3 means completed and hides the photo and edit area. 4
        // means recognition failed.
        if (item.getStatus() == 0) {
            tvStatus.setText("(待上传)");
            ivPhoto.setVisibility(View.GONE);
            tvStatus.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.exercise_cf27349));
        } else if (item.getStatus() == 3) {
            tvStatus.setText("(已完成)");
            tvStatus.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.skin_main_color));
            ivPhoto.setVisibility(View.GONE);
            llPhotoEdit.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            //正在识别中
            tvStatus.setText("(识别中)");
            tvStatus.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.exercise_cf27349));
            ivPhoto.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 4) {
            tvStatus.setText("(识别失败)");
            tvStatus.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.exercise_cf27349));
            ivPhoto.setVisibility(View.GONE);
        } else {
            // Every other status code, 2 included, lands here as waiting for submission. The edit
            // label then changes from "编辑答案" (edit answer) to "确认答案" (confirm answer).
            tvStatus.setText("(待提交)");
            ivPhoto.setVisibility(View.GONE);
            tvStatus.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.exercise_cf27349));
            tvInputAnswer.setText("确认答案");
        }
        // Registered on every bind, whatever the status, so the child-click listener still has to
        // check the item's status itself.
        helper.addOnClickListener(R.id.take_photo_img);
        helper.addOnClickListener(R.id.tv_input_answer);
    }
}
