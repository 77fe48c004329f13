/*
 * Builds a share popup in code on each call to show. It reads the current course from the LiveData
 * that ShareCallbackEvent holds, and shows a loading toast and stops if no course is set yet.
 * Otherwise it lays out the title, the link and a copy action in a focusable, full-width popup
 * placed at the bottom of the anchor's window.
 */
package com.pelvavex.zhibo.aboutcourse.dialogs;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.ClipboardUtils;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.zhibo.aboutcourse.event.ShareCallbackEvent;

/**
 * Shares the course shown: a bottom popup with the course title and its link (share_host plus the
 * course id), which "复制链接" copies to the clipboard. This host has no WeChat or QQ SDK to share to.
 */
public class ShareCourseDialog {

    public void show(Activity activity, View anchor) {
        CourseDataEntity course = ShareCallbackEvent.getLiveData().getValue();
        if (course == null) {
            ToastHelper.getInstance().showToast("课程信息加载中");
            return;
        }
        // A missing share host leaves only the query, e.g. "?course_id=12" for course 12.
        String link = (course.getShare_host() == null ? "" : course.getShare_host()) + "?course_id=" + course.getId();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        // 16 dp in pixels: at density 2.0 the padding is 32 px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText(course.getTitle());
        layout.addView(title);
        TextView url = new TextView(activity);
        url.setText(link);
        layout.addView(url);
        TextView copy = new TextView(activity);
        copy.setText("复制链接");
        copy.setPadding(0, pad, 0, 0);
        layout.addView(copy);
        PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Gives the focusable popup a transparent background rather than none.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Copying also dismisses the popup, so one tap ends the share.
        copy.setOnClickListener(v -> {
            ClipboardUtils.copyToClipboard(activity, link);
            ToastHelper.getInstance().showToast("链接已复制");
            window.dismiss();
        });
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
