/*
 * The constructor builds the panel: a three-column tag grid through HomeWorkFilterAdapter and one
 * status button per StatusPigai constant, then hides the panel. The chosen tag is kept as the
 * selected flag on the HomeWorkTag objects themselves, and the chosen status in the status field,
 * so both survive hiding. Confirm reports the tag id and status to the listener, and dismiss()
 * then also calls onDismiss.
 */
package com.dalrotia.homework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.homework.adapter.HomeWorkFilterAdapter;
import com.dalrotia.homework.bean.HomeWorkTag;
import com.dalrotia.homework.constant.StatusPigai;
import com.dalrotia.onlinesdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业筛选弹层：选一个作业标签和一个批改状态，点“确定”后把标签 id 和状态交给监听者
 */
public class HomeWorkFilterView extends LinearLayout {
    /**
     * Shared with labelAdapter, so the list is changed in place and never reassigned. The grid
     * only shows changes after selectLabel calls notifyDataSetChanged.
     */
    private final List<HomeWorkTag> labelList = new ArrayList<>();
    /**
     * Index i holds the button for StatusPigai.values()[i], and selectStatus depends on that
     * order.
     */
    private final List<TextView> statusViews = new ArrayList<>();
    private HomeWorkFilterAdapter labelAdapter;
    private StatusPigai status = StatusPigai.STATUS_UNLIMITED;
    private OnLabelChangeListener labelChangeListener;

    public HomeWorkFilterView(Context context) {
        this(context, null);
    }

    public HomeWorkFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.home_work_filter_view, this);
        RecyclerView recycleLabel = view.findViewById(R.id.recycle_filter_label);
        recycleLabel.setLayoutManager(new GridLayoutManager(context, 3));
        labelAdapter = new HomeWorkFilterAdapter(labelList);
        recycleLabel.setAdapter(labelAdapter);
        LinearLayout statusLayout = view.findViewById(R.id.ll_filter_status);
        for (final StatusPigai item : StatusPigai.values()) {
            TextView statusView = new TextView(context);
            statusView.setText(item.getLabel());
            // Zero width with weight 1 gives every button an equal share of the row, so three
            // constants make three equal columns.
            statusView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            statusView.setOnClickListener(v -> selectStatus(item));
            statusLayout.addView(statusView);
            statusViews.add(statusView);
        }
        // Marks the first button at start. Without this call, no button would look selected even
        // though status already holds STATUS_UNLIMITED.
        selectStatus(StatusPigai.STATUS_UNLIMITED);
        view.findViewById(R.id.tv_filter_reset).setOnClickListener(v -> {
            // Reset only changes the panel, and nothing is reported until confirm. With an empty
            // list it passes null, which selectLabel treats as selecting no tag.
            selectLabel(labelList.isEmpty() ? null : labelList.get(0));
            selectStatus(StatusPigai.STATUS_UNLIMITED);
        });
        view.findViewById(R.id.tv_filter_confirm).setOnClickListener(v -> {
            HomeWorkTag tag = selectedLabel();
            if (labelChangeListener != null) {
                // When no tag is selected, an empty id is sent instead of null.
                labelChangeListener.onLabelChanged(tag == null ? "" : tag.getId(), status);
            }
            dismiss();
        });
        // Tapping view_filter_holder dismisses without calling onLabelChanged. The unconfirmed
        // choices stay selected for the next showing.
        view.findViewById(R.id.view_filter_holder).setOnClickListener(v -> dismiss());
        hideView();
    }

    public void setLabelChangeListener(OnLabelChangeListener listener) {
        this.labelChangeListener = listener;
    }

    /**
     * 换成新的标签列表，仍选中原来选中的那个标签（按 id），没有时选第一个
     */
    public void setLabelList(List<HomeWorkTag> list) {
        HomeWorkTag old = selectedLabel();
        labelList.clear();
        labelList.addAll(list);
        HomeWorkTag keep = null;
        // Matches by id because new objects replace the old ones. If tag 7 was selected and the
        // new list holds 3 and 7, the new 7 stays selected. If 7 is gone, or the old id is null,
        // the first tag, 3, is chosen. With duplicate ids the last match wins.
        for (HomeWorkTag tag : labelList) {
            if (old != null && old.getId() != null && old.getId().equals(tag.getId())) {
                keep = tag;
            }
        }
        selectLabel(keep != null ? keep : labelList.isEmpty() ? null : labelList.get(0));
    }

    public boolean isLabelListEmpty() {
        return labelList.isEmpty();
    }

    public void showView() {
        setVisibility(VISIBLE);
    }

    public void hideView() {
        setVisibility(GONE);
    }

    /**
     * 收起弹层并告诉监听者（筛选按钮随之收起）
     */
    public void dismiss() {
        hideView();
        if (labelChangeListener != null) {
            labelChangeListener.onDismiss();
        }
    }

    /**
     * Returns the first tag whose flag is set, or null when no tag is selected or the list is
     * empty.
     */
    private HomeWorkTag selectedLabel() {
        for (HomeWorkTag tag : labelList) {
            if (tag.isSelected()) {
                return tag;
            }
        }
        return null;
    }

    private void selectLabel(HomeWorkTag selected) {
        for (HomeWorkTag tag : labelList) {
            // Compares by reference, so the argument must be an object from labelList. Passing
            // null unselects every tag.
            tag.setSelected(tag == selected);
        }
        labelAdapter.notifyDataSetChanged();
    }

    private void selectStatus(StatusPigai selected) {
        status = selected;
        for (int i = 0; i < statusViews.size(); i++) {
            statusViews.get(i).setSelected(StatusPigai.values()[i] == selected);
        }
    }

    public interface OnLabelChangeListener {
        void onLabelChanged(String labelId, StatusPigai labelStatus);

        void onDismiss();
    }
}
