/*
 * Pages through parse contents, one SLEvaluateAnalysisFragment per entry, each built by
 * newInstance from the entry and its position in the list. A null list counts as empty and gives
 * zero pages, so getItem is never asked for an entry from it.
 */
package com.dalrotia.practice.adapter.evaluate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.evaluate.EstimateQuestionParseContentBean;
import com.dalrotia.practice.fragment.evaluate.SLEvaluateAnalysisFragment;

import java.util.List;

public class ParseQuestionPagerAdapter extends FragmentStatePagerAdapter {
	
	public List<EstimateQuestionParseContentBean> parseContents;
	
	public ParseQuestionPagerAdapter(FragmentManager fragmentManager, List<EstimateQuestionParseContentBean> data) {
		super(fragmentManager);
		this.parseContents = data;
	}
	
	@Override
	public int getCount() {
		return parseContents==null?0:parseContents.size();
	}
	
	@Override
	public Fragment getItem(int position) {
		return SLEvaluateAnalysisFragment.newInstance(parseContents.get(position), position);
	}
}
