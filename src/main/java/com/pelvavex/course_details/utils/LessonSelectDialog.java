/*
 * Wraps a Dialog built from a layout with a message and two choice buttons, and forwards each
 * button click to a LessonSelectListener. The constructor builds and fills the dialog but does not
 * show it. show, setSelectedIndex and setLessons each display it if it is hidden, and dismiss
 * hides it. Clicks do not close the dialog, so the listener or the caller must call dismiss. The
 * selected index and lesson list are only stored for callers to read back.
 */
package com.pelvavex.course_details.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseMuluLessonsBean;

import java.util.List;

public class LessonSelectDialog implements View.OnClickListener{

    public Dialog dialog;

    /**
     * Starts at -1 until setSelectedIndex is called.
     */
    public int selectedIndex = -1; // 选中的课程索引

    public List<CourseMuluLessonsBean> lessons;
    public LessonSelectListener listener;

    public interface LessonSelectListener {
        void onLeftClick();
        void onRightClick();
    }

    public LessonSelectDialog(Context context, @NonNull String remindMessage, @NonNull String left, @NonNull String right, LessonSelectListener lessonSelectListener) {
        this.listener = lessonSelectListener;
        dialog = new Dialog(context, R.style.course_details_Translucent_NoTitle);
        dialog.setContentView(R.layout.course_details_dialog_manager);
        dialog.setCanceledOnTouchOutside(false);
        // The back key can still cancel the dialog, although touches outside it cannot.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView remindMessageTV = (TextView) dialog.findViewById(R.id.remindMessage);
        remindMessageTV.setText(remindMessage);

        TextView leftTV = (TextView) dialog.findViewById(R.id.leftChoice);
        leftTV.setText(left);

        TextView rightTV = (TextView) dialog.findViewById(R.id.rightChoice);
        rightTV.setText(right);

        // 设置按钮点击事件
        dialog.findViewById(R.id.leftChoice).setOnClickListener(this);
        dialog.findViewById(R.id.rightChoice).setOnClickListener(this);

    }

    public void show(){
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Setting an index also shows the dialog if it is hidden, so this acts as a show call as well.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public List<CourseMuluLessonsBean> getLessons() {
        return lessons;
    }

    public void setLessons(List<CourseMuluLessonsBean> lessons) {
        this.lessons = lessons;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click from any other view is ignored.
        int id = v.getId();
        if (id == R.id.leftChoice) { // 选择左边按钮
            listener.onLeftClick();
        } else if (id == R.id.rightChoice) { // 选择右边按钮
            listener.onRightClick();
        }
    }
}
