/*
 * A popup list of TitleListBean rows where a click passes the row's title to an onCitySelect
 * listener and closes the popup. The list is supplied at construction and can be replaced later
 * with setDataList.
 */
package com.dalrotia.tikulib.view.widget.mockExam;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.MockExamPopupWindowAdapter;
import com.dalrotia.tikulib.view.widget.droptablayout.TitleListBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MockExamProvincePopup extends BasePopupWindow {

    public RecyclerView recyclerView;
    public MockExamPopupWindowAdapter simpleRecycleAdapter;
    public List<TitleListBean> dataList;

    public MockExamProvincePopup(Context context, List<TitleListBean> list) {
        super(context);
        setContentView(onCreateContentView());
        // Set before the adapter is built, so the first list is shown at once and clicks can index
        // it.
        this.dataList = list;
        recyclerView = findViewById(R.id.recycler_view_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        simpleRecycleAdapter = new MockExamPopupWindowAdapter(R.layout.layout_mock_exam_popwindow_item, dataList);
        recyclerView.setAdapter(simpleRecycleAdapter);
        simpleRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is looked up in the list currently shown.
                String title = dataList.get(position).getTitle();
                if (onSecondLevelSelect != null) {
                    // Only the title is reported, and the city argument is always passed as an
                    // empty string.
                    onSecondLevelSelect.onSelect(title, "");
                }
                dismiss();
            }
        });

    }

    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.layout_mock_exam_popup);
        return contentView;
    }

    /**
     * Both the adapter and dataList receive the new list, so click positions index the shown one.
     */
    public void setDataList(List<TitleListBean> list) {
        this.dataList = list;
        simpleRecycleAdapter.setNewData(list);
    }

    /**
     * May stay null, in which case clicks just close the popup.
     */
    public onCitySelect onSecondLevelSelect;

    public interface onCitySelect {
        void onSelect(String title, String cityName);
    }

    public void setOnSecondLevelSelect(onCitySelect onSecondLevelSelect) {
        this.onSecondLevelSelect = onSecondLevelSelect;
    }
}
