/*
 * Lists subjects for the data report with single selection. A tap unselects every subject, selects
 * the tapped one, redraws all rows and posts a DataReportChooseSubjectEvent on the default
 * EventBus.
 */
package com.dalrotia.tikulib.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.datareport.DataReportSubject;
import com.dalrotia.tikulib.events.DataReportChooseSubjectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataReportChooseSubjectAdapter extends BaseQuickAdapter<DataReportSubject, BaseViewHolder> {
    /**
     * Passed along in each event so subscribers can tell which adapter instance the choice came
     * from.
     */
    public String tag;
    public DataReportChooseSubjectAdapter(int layoutResId, @Nullable List<DataReportSubject> data, String tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DataReportSubject dataReportSubject) {
        TextView subjectName = baseViewHolder.itemView.findViewById(R.id.exam_name);
        subjectName.setText(dataReportSubject.getName());
        // The highlight is read from the bean's selected flag on every bind, so a recycled row
        // does not keep an old color.
        if (dataReportSubject.isSelected()) {
            subjectName.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(R.color.tikusdk_color_main));
        } else {
            subjectName.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(R.color.c2a2e3d));
        }
        // Clearing every flag first leaves only the tapped subject selected; the refresh then
        // redraws the row that lost its highlight.
        baseViewHolder.itemView.setOnClickListener(v -> {
            for (DataReportSubject subject: getData()) {
                subject.setSelected(false);
            }
            dataReportSubject.setSelected(true);
            notifyDataSetChanged();
            EventBus.getDefault().post(new DataReportChooseSubjectEvent(tag, dataReportSubject));
        });
    }
}
