/*
 * Fragment that lists one group of review items in a vertical RecyclerView. The list travels
 * through the fragment arguments: newInstance stores it as a Serializable, and view setup reads it
 * back before building the adapter, so the items come back when the system recreates the fragment.
 */
package com.dalrotia.onlinesdk.old.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.adapter.SimpleLessonAdapter;
import com.dalrotia.onlinesdk.old.bean.CNLiveReview;

import common.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

import unnamed.BasePresenter3;

public class ImageFragment extends BaseFragment
{

	public List<CNLiveReview.CNLiveReviewItem> reviewItems;

	public static ImageFragment newInstance(List<CNLiveReview.CNLiveReviewItem> reviewItems)
	{
		Bundle arguments = new Bundle();
		// The cast needs a list type that implements Serializable, such as the ArrayList that
		// LessonAppraisalActivity builds.
		arguments.putSerializable("imageLiveReviewItems", (Serializable) reviewItems);
		ImageFragment imageFragment = new ImageFragment();
		imageFragment.setArguments(arguments);
		return imageFragment;
	}

	@Override
	public void initView4(View view, ViewGroup container)
	{
		// Must run before the adapter is built, because the adapter takes reviewItems.
		init();

		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lrv_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getSupportActivity()));

		SimpleLessonAdapter adapter = new SimpleLessonAdapter(getSupportActivity(), reviewItems);
		recyclerView.setAdapter(adapter);
	}

	public void init()
	{
		Bundle arguments = getArguments();
		// Without arguments, reviewItems stays null and that null goes to the adapter.
		if (arguments == null)
		{
			return;
		}

		reviewItems = (List<CNLiveReview.CNLiveReviewItem>) arguments.getSerializable("imageLiveReviewItems");
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_recycle;
	}

	@Override
	public List<BasePresenter3> getPresenters()
	{
		return null;
	}
}
