/*
 * Shows the room's teacher list in a dialog pinned to the bottom of the screen, full width and
 * only as tall as its content. Choosing a teacher dismisses the dialog. Each show builds a new
 * list and dialog from the current room data and replaces the previous dialog reference.
 */
package com.pelvavex.livingroom.modular;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.itc_wx.live.bean.TeacherListBean;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.adapter.TalkWithTeacherAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的老师列表（房间数据里的 teach_list），点一位老师收起
 */
public class LivingTeacherBottomModular {
    public Activity activity;
    public Dialog dialog;

    public LivingTeacherBottomModular(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        List<TeacherListBean> teachers = LivingRoomData.getInstance().getTeacherListBeans();
        // A null list shows an empty dialog instead of failing.
        if (teachers == null) {
            teachers = new ArrayList<>();
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TalkWithTeacherAdapter adapter = new TalkWithTeacherAdapter(activity, teachers);
        // The listener reads dialog at click time, after it has been assigned below.
        adapter.setItemClickListener((i, v) -> dialog.dismiss());
        recyclerView.setAdapter(adapter);
        dialog = new Dialog(activity);
        dialog.setContentView(recyclerView);
        Window window = dialog.getWindow();
        // getWindow may return null, in which case the default placement is kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
