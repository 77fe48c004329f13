/*
 * Supplies the tag views for the package picker, turning each label into an inflated item that is
 * preselected when it equals the id held in CourseCache. Each created label view is appended to
 * the viewList it shares with the dialog, so the dialog's click handler can deselect all of them.
 */
package com.pelvavex.zhibo.aboutcourse.dialogs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.utils.CourseCache;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AggeSortAdapter extends TagAdapter<String> {
    public final Activity activity;
    public final ArrayList labels;
    public final ArrayList viewList;


    public AggeSortAdapter(Activity activity, ArrayList viewList, ArrayList labels, List tags) {
        super(tags);
        this.activity = activity;
        this.viewList = viewList;
        this.labels = labels;
    }

    @NotNull
    public View getItemView(@NotNull FlowLayout parent, int position, @NotNull String s) {
        View itemview = LayoutInflater.from(this.activity).inflate(R.layout.course_details_sort_item, null, false);
        // Records each label view so the dialog can clear the selection across all tags before
        // marking a new one.
        viewList.add((TextView) itemview.findViewById(R.id.tv_label));
        // Preselect the label that matches the currently chosen package
        if (!TextUtils.isEmpty(CourseCache.getInstance().getId()) && s.equals(CourseCache.getInstance().getId())) {
            TextView selectedLabel = itemview.findViewById(R.id.tv_label);
            selectedLabel.setSelected(true);
        }

        TextView labelView = itemview.findViewById(R.id.tv_label);
        labelView.setText(s);
        return itemview;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The flow layout calls this once per tag, and it delegates to getItemView.
        return getItemView(parent, position, s);
    }
}
