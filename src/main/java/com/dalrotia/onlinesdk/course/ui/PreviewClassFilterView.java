/*
 * Builds a filter panel in code: a title, a type list, a sort title and a sort list, each list a
 * RecyclerView over a fixed list of PreviewClassFilterTag. A tap selects only that tag in its
 * list, stores its type as labelId or sortId, sends both ids to the listener and hides the panel.
 * A tap on the panel itself also hides it. The panel reports closing through onClose in either
 * case.
 */
package com.dalrotia.onlinesdk.course.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.PreviewClassFilterTag;
import com.dalrotia.onlinesdk.course.ui.adapter.PreViewClassSortAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程资料的筛选面板：资料类型（不限 / 直播 1 / 录播 2）和排序（默认 / 时间正序 1 / 时间倒序 2）。
 * 选一项后把当前的类型和排序交给监听者，并关闭面板。
 */
public class PreviewClassFilterView extends LinearLayout {
    private final TextView titleView;
    private final List<PreviewClassFilterTag> labels = new ArrayList<>();
    private final List<PreviewClassFilterTag> sorts = new ArrayList<>();
    /**
     * Type of the chosen type tag; 0 (不限) until a tap changes it, which matches the first tag
     * being preselected.
     */
    private int labelId;
    /**
     * Type of the chosen sort tag; also starts at 0, the preselected default.
     */
    private int sortId;
    private OnLabelChangeListener labelChangeListener;

    public PreviewClassFilterView(Context context) {
        this(context, null);
    }

    public PreviewClassFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        labels.add(new PreviewClassFilterTag(0, "不限", true));
        labels.add(new PreviewClassFilterTag(1, "直播", false));
        labels.add(new PreviewClassFilterTag(2, "录播", false));
        addOptions(context, labels, true);
        TextView sortTitle = new TextView(context);
        sortTitle.setText(R.string.preview_class_sort);
        addView(sortTitle);
        sorts.add(new PreviewClassFilterTag(0, context.getString(R.string.preview_class_sort), true));
        sorts.add(new PreviewClassFilterTag(1, context.getString(R.string.preview_class_sort_time1), false));
        sorts.add(new PreviewClassFilterTag(2, context.getString(R.string.preview_class_sort_time2), false));
        addOptions(context, sorts, false);
        // Every dismissal goes through close(), so the listener's onClose fires whether the panel
        // is tapped or an option is chosen.
        setOnClickListener(v -> close());
    }

    private void addOptions(Context context, List<PreviewClassFilterTag> tags, boolean isLabel) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PreViewClassSortAdapter adapter = new PreViewClassSortAdapter(tags);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Compares by identity, so only the tapped tag stays selected: tapping position 2 of
            // sorts clears positions 0 and 1.
            for (PreviewClassFilterTag tag : tags) {
                tag.setSelected(tag == tags.get(position));
            }
            a.notifyDataSetChanged();
            // One handler serves both lists. isLabel picks which id this tap updates, and the
            // other id keeps its last value.
            if (isLabel) {
                labelId = tags.get(position).getType();
            } else {
                sortId = tags.get(position).getType();
            }
            // Both ids go out together, so the listener always gets the full current choice;
            // onClose follows from close().
            if (labelChangeListener != null) {
                labelChangeListener.onLabelChange(labelId, sortId);
            }
            close();
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    private void close() {
        setVisibility(GONE);
        if (labelChangeListener != null) {
            labelChangeListener.onClose();
        }
    }

    public void setShowTitle(String title) {
        titleView.setText(title);
    }

    public void setLabelChangeListener(OnLabelChangeListener listener) {
        this.labelChangeListener = listener;
    }

    public interface OnLabelChangeListener {
        /**
         * The first argument is the type id and the second is the sort id.
         */
        void onLabelChange(int labelType, int labelValue);

        void onClose();
    }
}
