/*
 * Lists exams for the data report. Tapping a row clears every selection, marks that exam, redraws
 * the list and posts a DataReportChooseExamEvent on the default EventBus. After a tap only that
 * exam is selected.
 */
package com.dalrotia.tikulib.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.datareport.DataReportExam;
import com.dalrotia.tikulib.events.DataReportChooseExamEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataReportChooseExamAdapter extends BaseQuickAdapter<DataReportExam, BaseViewHolder> {
    public DataReportChooseExamAdapter(int layoutResId, @Nullable List<DataReportExam> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DataReportExam dataReportExam) {
        TextView examName = baseViewHolder.itemView.findViewById(R.id.exam_name);
        examName.setText(dataReportExam.getName());
        // The color comes only from the bean's selected flag, so a recycled row shows its current
        // item's state.
        if (dataReportExam.isSelected()) {
            examName.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(R.color.tikusdk_color_main));
        } else {
            examName.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(R.color.c2a2e3d));
        }
        // Flags are cleared and set before the refresh and the event, so both the redraw and any
        // subscriber reading the list see the single new selection.
        baseViewHolder.itemView.setOnClickListener(v -> {
            for (DataReportExam exam: getData()) {
                exam.setSelected(false);
            }
            dataReportExam.setSelected(true);
            notifyDataSetChanged();
            EventBus.getDefault().post(new DataReportChooseExamEvent(dataReportExam));
        });
    }
}
