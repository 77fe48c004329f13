/*
 * Lists the study report entries held by AppDataManager and opens LessonAppraisalActivity for the
 * entry that is tapped. When there is no report, or its list is empty, the inherited empty state
 * is shown instead of the list.
 */
package com.dalrotia.onlinesdk.old.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.old.adapter.LessonAppraisalListAdapter;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportBean;

import ui.wegit.SimpleItemDecoration;

import unnamed.AppDataManager;
import unnamed.ListUtils4;

public class LessonAppraisalList extends BaseSimpleToolBarActivity
{

	public StudyReportBean report;

	@Override
	public int getContentLayoutId()
	{
		return R.layout.activity_study_report_list;
	}

	@Override
	public void attachContentView(View contentView, Bundle savedInstanceState, int layoutResID)
	{
		// The report is read once here and kept in report, which the click handler also indexes.
		report = AppDataManager.getInstance().getStudyReport();
		setToolBarTitle("测评报告");
		if (report == null || ListUtils4.isEmpty(report.getList()))
		{
			showEmpty();
		} else
		{
			RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rc_lessons_all_list);
			recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
			// Draws dividers between rows, using the line_small color and the dpsize_0_5 dimension
			// resources.
			SimpleItemDecoration itemDecoration = new SimpleItemDecoration(context, R.color.line_small, R.dimen.dpsize_0_5);
			recyclerView.addItemDecoration(itemDecoration);
			BaseQuickAdapter<StudyReportBean.ListBean, BaseViewHolder> adapter = new LessonAppraisalListAdapter(R.layout.adapter_lesson_report_item, report.getList());
			recyclerView.setAdapter(adapter);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
			{
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position)
				{
					// position indexes the same list that was given to the adapter, so it selects
					// the tapped entry. The entry goes into the intent as a Serializable under
					// EXTRA_REPORT, and LessonAppraisalActivity reads it from there.
					StudyReportBean.ListBean data = report.getList().get(position);
					Intent intent = new Intent(context, LessonAppraisalActivity.class);
					intent.putExtra(LessonAppraisalActivity.EXTRA_REPORT, data);
					startActivity(intent);
				}
			});
		}
	}

	@Override
	public void showEmpty()
	{
		super.showEmpty();
	}
}
