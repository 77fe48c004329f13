/*
 * Builds a dialog from two fields of the CourseSkipUtils singleton: a title from courseLeafName
 * and a flat list from courseLeafBeans. Each group becomes one heading item followed by its
 * leaves. A tap on an item opens that course's detail screen through ActionUtil and then closes
 * the dialog. Those fields must be filled before the dialog is shown, because they are read only
 * once, here.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.CourseLeafAdapter;
import com.dalrotia.tikulib.beans.youke.CourseLeafBean;
import com.dalrotia.tikulib.beans.youke.CourseLeafBeanItem;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.youke.CourseSkipUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：子课程选择 — the leaf courses stored on CourseSkipUtils, grouped by tag; a tap opens that course.
 */
public class ChildCourseDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_child_course, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The title is read from shared singleton state, not from the fragment's arguments.
        tvTitle.setText(CourseSkipUtils.getInstance().courseLeafName);

        // This is the flattened list for the adapter, where heading items and leaf items share one
        // type.
        List<CourseLeafBeanItem> items = new ArrayList<>();
        List<CourseLeafBean> leafBeans = CourseSkipUtils.getInstance().courseLeafBeans;
        // A null group list leaves the list empty, so the dialog shows just its title.
        if (leafBeans != null) {
            for (CourseLeafBean leafBean : leafBeans) {
                // Each group adds one item built from true and its tag, ahead of its leaves. A
                // group whose leaves are null adds only this item.
                items.add(new CourseLeafBeanItem(true, leafBean.getTag()));
                if (leafBean.getLeaf() != null) {
                    items.addAll(leafBean.getLeaf());
                }
            }
        }
        // The adapter gets two layouts: item_course_leaf for leaves and item_course_leaf_head for
        // heading items.
        CourseLeafAdapter adapter = new CourseLeafAdapter(R.layout.item_course_leaf, R.layout.item_course_leaf_head, items);
        adapter.setOnAdapterClick(item -> {
            ActionUtil.toCourseDetail(getActivity(), item.getCid(), item.getName());
            // dismissAllowingStateLoss does not throw if the activity has already saved its state,
            // for example after the detail screen has started.
            dismissAllowingStateLoss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
