/*
 * Inflates a bottom action sheet with a download button, a write-answer-sheet button, a divider
 * line and a cancel button. It has setters for their text, color, visibility and listeners.
 * reExerciseTextView and tvWriteSheet are the same views as downloadTextView and
 * writeSheetTextView, so the re-exercise setters and the download setters change one button. Each
 * setter needs onCreateContentView to have run first, or the fields are null.
 */
package com.dalrotia.practice.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ActionSheetDialog;

/**
 * 底部弹窗：查看点评 / 填写答题卡（重做）/ 取消
 */
public class DownloadDialog extends ActionSheetDialog {
    public TextView downloadTextView;
    public TextView writeSheetTextView;
    public View lineView;
    /** 查看点评（重新练习）按钮：与 downloadTextView 同一个位置 */
    public TextView reExerciseTextView;
    public TextView tvWriteSheet;
    public TextView tvCancel;

    public DownloadDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.contentview_download_dialog, null);
        downloadTextView = view.findViewById(R.id.download);
        writeSheetTextView = view.findViewById(R.id.write_sheet_btn);
        lineView = view.findViewById(R.id.line_view);
        // Same view as downloadTextView, so setReExerciseTxt and setDownloadTxt overwrite each
        // other's label.
        reExerciseTextView = downloadTextView;
        tvWriteSheet = writeSheetTextView;
        tvCancel = view.findViewById(R.id.cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void show() {
        // Skips show() when the context is a finishing Activity, so no window is attached to a
        // closing activity.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        super.show();
    }

    public void showDownloadBtn() {
        downloadTextView.setVisibility(View.VISIBLE);
    }

    public void showWriteSheetBtn() {
        writeSheetTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding either button also hides the shared divider, even while the other button stays
     * visible.
     */
    public void setDownLoadBtnGone() {
        downloadTextView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    public void setWriteSheetBtnGone() {
        writeSheetTextView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    /**
     * The divider follows this flag, so setReExerciseVisible(true) shows the line again after a
     * setWriteSheetBtnGone call.
     */
    public void setReExerciseVisible(boolean visible) {
        reExerciseTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setReExerciseTxt(String txt) {
        reExerciseTextView.setText(txt);
    }

    public void setReExerciseListener(View.OnClickListener listener) {
        reExerciseTextView.setOnClickListener(listener);
    }

    public void setWriteSheetBtnVisible() {
        writeSheetTextView.setVisibility(View.VISIBLE);
    }

    public void setDownloadButton(View.OnClickListener listener) {
        downloadTextView.setOnClickListener(listener);
    }

    public void writeSheet(View.OnClickListener listener) {
        writeSheetTextView.setOnClickListener(listener);
    }

    public void setDownloadTxt(String txt) {
        downloadTextView.setText(txt);
    }

    /** colorId 为颜色资源id */
    public void setDownloadTxtColor(int colorId) {
        // Takes a resource id, not a color value; a raw color int here fails the resource lookup
        // and throws.
        downloadTextView.setTextColor(getContext().getResources().getColor(colorId));
    }

    public void setWriteSheetTxt(String txt) {
        // Null or empty text keeps the label that is already there.
        if (!TextUtils.isEmpty(txt)) {
            writeSheetTextView.setText(txt);
        }
    }

    /** 填写答题卡按钮的颜色 */
    public void setThemeColor(int color) {
        writeSheetTextView.setTextColor(color);
    }

    /** 查看点评按钮的颜色 */
    public void setAccentColor(int color) {
        downloadTextView.setTextColor(color);
    }
}
