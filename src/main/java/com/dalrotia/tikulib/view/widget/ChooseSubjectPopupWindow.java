/*
 * Shows a full-width drop-down popup that lists subjects in a vertical RecyclerView, with a mask
 * view that dismisses it when tapped. The constructor inflates the content, finds the list and
 * mask, then sets up the adapter and the mask's click listener. The doubleCategory string goes
 * only to the adapter. show() sizes the popup to fill the screen below its anchor and then shows
 * it as a drop-down.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.DataReportChooseSubjectAdapter;
import com.dalrotia.tikulib.beans.datareport.DataReportSubject;

import java.util.List;

public class ChooseSubjectPopupWindow extends PopupWindow {


    public RecyclerView recyclerView;
    public View mask;

    public ChooseSubjectPopupWindow(Context context, List<DataReportSubject> list, String doubleCategory) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.contentview_popupwindow_choose_subject, null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置了背景才能点外部，或者按Back隐藏PopupWindow
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Must come before initData and initListener, which use the recyclerView and mask fields
        // it sets.
        initView(inflate);
        initData(context, list,doubleCategory);
        initListener();

    }





    private void initData(Context context, List<DataReportSubject> list, String doubleCategory) {
        // Subject rows use the same item layout as the exam list; doubleCategory is handed to the
        // adapter as given.
        DataReportChooseSubjectAdapter adapter = new DataReportChooseSubjectAdapter(R.layout.itemview_data_report_choose_exam, list,doubleCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }

    private void initListener() {
        mask.setOnClickListener(v-> dismiss());
    }

    private void initView(View inflate) {
        recyclerView = inflate.findViewById(R.id.recyclerView);
        mask = inflate.findViewById(R.id.mask);
    }


    /**
     * Does nothing if the content view or its context is null, so callers get no error when the
     * popup cannot be shown.
     */
    public void show(View view, int xoff, int yoff) {
        if (getContentView() == null) {
            return;
        }
        if (getContentView().getContext() == null) {
            return;
        }

        // From API 24, the height is set to the screen height minus the anchor's visible bottom,
        // e.g. 1920 − 400 = 1520px; earlier versions keep WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);

        }
        super.showAsDropDown(view, xoff, yoff);
    }

}
