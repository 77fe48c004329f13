/*
 * A popup list of TitleListBean rows used as the second level under a top-level item whose index
 * is held in currentPosition. A click either reports the chosen row or, when its title matches
 * oldTitle, reports a close, and then dismisses the popup. Callers set the rows with setDataList,
 * the top-level index with setCurrentPosition and the listener with setOnSecondLevelSelect before
 * showing it.
 */
package com.dalrotia.tikulib.view.widget.mockExam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.MockExamPopupWindowAdapter;
import com.dalrotia.tikulib.view.widget.droptablayout.TitleListBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MockExamDetailPopup extends BasePopupWindow {

    public LinearLayout llParent;
    public RecyclerView recyclerView;
    public MockExamPopupWindowAdapter simpleRecycleAdapter;
    public List<TitleListBean> dataList;
    /**
     * Index of the top-level item this popup belongs to. It is only passed back through the
     * callbacks and is never used to index dataList.
     */
    public int currentPosition;

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public MockExamDetailPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());

        recyclerView = findViewById(R.id.recycler_view_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // dataList is still null here, so the list starts empty until setDataList supplies rows.
        simpleRecycleAdapter = new MockExamPopupWindowAdapter(R.layout.layout_mock_exam_popwindow_item, dataList);
        recyclerView.setAdapter(simpleRecycleAdapter);

        simpleRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, which setDataList keeps as the same list the adapter
                // holds.
                TitleListBean titleListBean = dataList.get(position);
                String title = titleListBean.getTitle();
                // Clicking the row whose title equals oldTitle counts as no change, so the
                // listener gets onDismiss instead of onSelect. With oldTitle null or empty, every
                // click is a selection.
                if (!TextUtils.isEmpty(oldTitle) && oldTitle.equals(title)) {
                    if (onSecondLevelSelect != null) {
                        onSecondLevelSelect.onDismiss(currentPosition);
                    }
                } else {
                    if (onSecondLevelSelect != null)
                        onSecondLevelSelect.onSelect(titleListBean, currentPosition, position);
                }
                dismiss();
            }
        });
        // Reports onDismiss with the top-level index whenever the popup closes, including after a
        // row click.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSecondLevelSelect != null)
                    onSecondLevelSelect.onDismiss(currentPosition);
            }
        });
    }

    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.layout_mock_exam_popup);
        llParent = contentView.findViewById(R.id.ll_parent);
        return contentView;
    }

    public void setDataList(List<TitleListBean> list) {
        this.dataList = list;
        simpleRecycleAdapter.setNewData(dataList);
    }

    public void setLlParentBg(Drawable drawable) {
        llParent.setBackground(drawable);
    }

    public OnSecondLevelSelect onSecondLevelSelect;
    /**
     * Title of the currently chosen row, set by the caller and compared against the clicked title.
     */
    public String oldTitle;

    public interface OnSecondLevelSelect {
        void onSelect(TitleListBean bean, int topitiemPosition, int childItemPosition);

        void onDismiss(int topitiemPosition);
    }

    public void setOnSecondLevelSelect(OnSecondLevelSelect onSecondLevelSelect) {
        this.onSecondLevelSelect = onSecondLevelSelect;
    }
}
