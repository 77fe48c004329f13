/*
 * Shows a placeholder screen for a course that cannot be studied here: the toolbar shows the
 * course name passed in the launching intent, and the body shows a fixed notice with a no-data
 * image.
 */
package com.dalrotia.onlinesdk.old.ui;

import android.os.Bundle;
import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;

import java.util.List;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.BasePresenter3;

public class EmptyActivity extends BaseSimpleToolBarActivity
{
	
	
	@Override
	public List<BasePresenter3> getPresenters()
	{
		return null;
	}
	
	@Override
	public int getContentLayoutId()
	{
		return R.layout.acitivty_empty_layout;
	}
	
	@Override
	public void attachContentView(View contentView, Bundle savedInstanceState, int layoutResID)
	{
		// The title comes from the "courseName" extra; if the intent has no such extra, null is
		// passed on as the title.
		String className = getIntent().getStringExtra("courseName");
		setToolBarTitle(className);
		
		OnlineClassEmptyLayout iv_empty = (OnlineClassEmptyLayout) findViewById(R.id.iv_empty);
		iv_empty.setNoDataContent("互动课暂不支持在当前位置学习，\n请去'互动'进行学习");
		iv_empty.setCustomImg(R.drawable.no_data);
		iv_empty.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
		
		
	}
	
	@Override
	public void initParams()
	{
	
	}
	
	
}
