/*
 * Shows one class log: a toolbar whose back button finishes the activity, and three text views
 * filled from the LogsBean passed under the "log" extra.
 */
package com.dalrotia.onlinesdk.old.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.learningpackage.beans.LogsBean;
import com.dalrotia.onlinesdk.weiget.ClassToolBar;

import java.util.List;

import unnamed.BasePresenter3;

/**
 * 课堂日志
 */
public class LessonLogActivity extends BaseOnlineActivity
{
	@Override
	public List<BasePresenter3> getPresenters()
	{
		return null;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_lesson_log;
	}
	
	@Override
	public void initParams()
	{
	
	}
	
	@Override  
	public void initData(Bundle savedInstanceState)
	{
		ClassToolBar toolBar = (ClassToolBar) findViewById(R.id.toolbar_in);
		toolBar.showCenterTitleWithBack("课堂日志", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LessonLogActivity.this.finish();
			}
		});
		// With no extra, the method returns early and the text views keep their layout content.
		LogsBean logsBean = (LogsBean) getIntent().getSerializableExtra("log");
		if (logsBean == null)
		{
			return;
		}
		
		TextView tvLessonLog = (TextView) findViewById(R.id.tv_lesson_log);
		// training_info, main_problem and training_focus each go to their own view; training_focus
		// fills the next-main-question view.
		tvLessonLog.setText(logsBean.getTraining_info());
		
		TextView tvMainQuestionInfo = (TextView) findViewById(R.id.tv_main_question_info);
		tvMainQuestionInfo.setText(logsBean.getMain_problem());
		
		TextView tvNextMainQuestionInfo = (TextView) findViewById(R.id.tv_next_main_question_info);
		tvNextMainQuestionInfo.setText(logsBean.getTraining_focus());
	}
}
