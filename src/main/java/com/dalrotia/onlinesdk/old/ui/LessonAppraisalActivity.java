/*
 * Shows an assessment report for one lesson: an overall score ring, four category scores with
 * their totals, and four tabs of review items. The launching intent supplies a report entry under
 * EXTRA_REPORT. A pull-to-refresh, started automatically once the views are bound, calls getData,
 * which asks StudyPresenter for data according to the entry's type. The presenter answers through
 * the StudyView callbacks, which store the review, fill the screen and stop the refresh. Errors
 * also stop the refresh, and empty results show the empty layout. The final-report button shows a
 * stored review's summary in a dialog.
 */
package com.dalrotia.onlinesdk.old.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.course.ui.adapter.TabFragmentAdapter;
import com.dalrotia.onlinesdk.old.bean.CNLiveLog;
import com.dalrotia.onlinesdk.old.bean.CNLiveReview;
import com.dalrotia.onlinesdk.old.bean.CNStudyData;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib_smart_http.exception.ApiException;

import ui.wegit.CircleProgress;

import unnamed.ListUtils4;
import unnamed.StudyPresenter;
import unnamed.StudyView;
import unnamed.SummaryDialog;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LessonAppraisalActivity extends BaseSimpleToolBarActivity implements StudyView
{
	public TabLayout tabLayout;
	public ViewPager viewPager;
	public TextView courseNameView;
	public CircleProgress progressView;
	public TextView imageScoreView;
	public TextView imageTotalScoreView;
	public TextView languageScoreView;
	public TextView languageTotalScoreView;
	public TextView powerScoreView;
	public TextView powerTotalScoreView;
	public TextView logicalThinkScoreView;
	public TextView logicalThinkTotalScoreView;
	public Button finalReportButton;
	public SmartRefreshLayout refreshLayout;
	public ClassicsHeader refreshHeader;
	public AppBarLayout appBarLayout;

	/**
	 * Tab titles, in the same order as the fragments fillReport adds for item types "1" to "4".
	 */
	public static final List<String> TAB_TITLES = Arrays.asList("外式展现", "语言表达", "答题能力", "逻辑思维");
	public static final int[] TAB_COLORS = {Color.parseColor("#F19F59"), Color.parseColor("#F5C57C"), Color.parseColor("#F19F59")};
	public ArrayList<Fragment> fragments;

	public static final int TYPE_DETAIL = 1;
	public static final int TYPE_LIST = 2;
	public static final String EXTRA_REPORT = "report";

	/**
	 * Score strings parsed from score_total; they keep their values from one fill to the next.
	 */
	public String powerScore, powerTotalScore;
	public String languageScore, languageTotalScore;
	public String imageScore, imageTotalScore;
	public String logicalThinkScore, logicalThinkTotalScore;
	public StudyPresenter presenter = new StudyPresenter(this);
	public List<CNLiveReview> reviews = new ArrayList<>();
	public SummaryDialog summaryDialog;
	public StudyReportBean.ListBean reportBean;

	/**
	 * Fills the header and tabs from one review, and makes the app bar visible again in case
	 * showNoData hid it.
	 */
	private void fillReport(CNLiveReview review)
	{
		appBarLayout.setVisibility(View.VISIBLE);
		String courseName = review.getCourse_name();
		int score = review.getScore();
		String scoreTotal = review.getScore_total();
		// score_total holds four comma-separated "score/total" pairs, for the image, language,
		// power and logical-think fields in that order. For "8/10,7/10,9/10,6/10", imageScore
		// becomes "8" and imageTotalScore becomes "10". When score_total is empty, the eight
		// fields keep their earlier values, which are null before the first parsed review.
		if (!TextUtils.isEmpty(scoreTotal))
		{
			String[] scroll = scoreTotal.split(",");
			String image = scroll[0];
			String language = scroll[1];
			String power = scroll[2];
			String logicalThink = scroll[3];

			String[] images = image.split("/");
			imageScore = images[0];
			imageTotalScore = images[1];

			String[] languages = language.split("/");
			languageScore = languages[0];
			languageTotalScore = languages[1];

			String[] powers = power.split("/");
			powerScore = powers[0];
			powerTotalScore = powers[1];

			String[] logicalThinks = logicalThink.split("/");
			logicalThinkScore = logicalThinks[0];
			logicalThinkTotalScore = logicalThinks[1];
		}

		courseNameView.setText(courseName);
		progressView.setGradientColors(TAB_COLORS);
		// The ring is scaled to 100, so the review's score shows as a share of 100.
		progressView.setMaxValue(100);
		progressView.setValue(score);
		imageScoreView.setText(String.format(getString(R.string.min), imageScore));
		imageTotalScoreView.setText(String.format(getString(R.string.min), imageTotalScore));
		languageScoreView.setText(String.format(getString(R.string.min), languageScore));
		languageTotalScoreView.setText(String.format(getString(R.string.min), languageTotalScore));
		powerScoreView.setText(String.format(getString(R.string.min), powerScore));
		powerTotalScoreView.setText(String.format(getString(R.string.min), powerTotalScore));
		logicalThinkScoreView.setText(String.format(getString(R.string.min), logicalThinkScore));
		logicalThinkTotalScoreView.setText(String.format(getString(R.string.min), logicalThinkTotalScore));

		// Each fill builds a new fragment list and adapter, which replaces the tabs from the
		// previous review.
		fragments = new ArrayList<>();
		ImageFragment imageFragment = ImageFragment.newInstance(filterReviewItems(review, "1"));
		ImageFragment languageFragment = ImageFragment.newInstance(filterReviewItems(review, "2"));
		ImageFragment answerFragment = ImageFragment.newInstance(filterReviewItems(review, "3"));
		ImageFragment logicalFragment = ImageFragment.newInstance(filterReviewItems(review, "4"));
		fragments.add(imageFragment);
		fragments.add(languageFragment);
		fragments.add(answerFragment);
		fragments.add(logicalFragment);
		TabFragmentAdapter adapter = new TabFragmentAdapter(fragments, TAB_TITLES, getSupportFragmentManager(), context);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * Returns the review's items whose item_type equals type, in their original order. A null
	 * review, or one with no items, gives an empty list that is not null, so each tab still gets a
	 * list.
	 */
	private List<CNLiveReview.CNLiveReviewItem> filterReviewItems(CNLiveReview review, String type)
	{
		List<CNLiveReview.CNLiveReviewItem> imageItems = new ArrayList<>();
		if (review == null || ListUtils4.isEmpty(review.getReview_items()))
		{
			return imageItems;
		}

		for (CNLiveReview.CNLiveReviewItem item : review.getReview_items())
		{
			if (TextUtils.equals(item.getItem_type(), type))
			{
				imageItems.add(item);
			}
		}

		return imageItems;
	}

	/**
	 * Picks the request by the entry's type: 1 loads an evaluation list, 2 loads the report
	 * detail, and any other type sends no request. Without an entry, the empty layout is shown
	 * instead.
	 */
	private void getData()
	{
		if (reportBean == null)
		{
			showNoData("");
			return;
		}

		if (reportBean.getType() == 1)
		{
			presenter.loadEvaluationList("", "", "", "", "1", 2);
		} else if (reportBean.getType() == 2)
		{
			presenter.loadReportDetail(reportBean);
		}
	}

	private void initListener()
	{
		finalReportButton.setOnClickListener((v) ->
		{
			// The summary comes from the first stored review. With no review, or an empty summary,
			// the click does nothing.
			if (ListUtils4.isEmpty(reviews))
			{
				return;
			}
			String summary = reviews.get(0).getSummary();
			if (TextUtils.isEmpty(summary))
			{
				return;
			}

			// The dialog is created once and then reused, so it keeps the summary it was built
			// with.
			if (summaryDialog == null)
			{
				summaryDialog = new SummaryDialog(context, summary);
			}

			summaryDialog.show();
		});
		refreshHeader.setArrowResource(R.drawable.pulltorefresh_arrow);
		// Every pull, and the autoRefresh call in attachContentView, reloads the data through
		// getData.
		refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout ->
		{
			getData();
		});
	}

	@Override
	public int getContentLayoutId()
	{
		return R.layout.activity_lesson_appraisal;
	}

	@Override
	public void attachContentView(View contentView, Bundle savedInstanceState, int layoutResID)
	{
		setToolBarTitle(getString(R.string.assessment_report));
		tabLayout = (TabLayout) findViewById(R.id.tl_tab);
		viewPager = (ViewPager) findViewById(R.id.vp_pager);
		courseNameView = (TextView) findViewById(R.id.tv_course_name);
		progressView = (CircleProgress) findViewById(R.id.circle_progress_bar);
		imageScoreView = (TextView) findViewById(R.id.tv_image_score);
		imageTotalScoreView = (TextView) findViewById(R.id.tv_image_total_score);
		languageScoreView = (TextView) findViewById(R.id.tv_language_score);
		languageTotalScoreView = (TextView) findViewById(R.id.tv_language_total_score);
		powerScoreView = (TextView) findViewById(R.id.tv_power_score);
		powerTotalScoreView = (TextView) findViewById(R.id.tv_power_total_score);
		logicalThinkScoreView = (TextView) findViewById(R.id.tv_logical_think_score);
		logicalThinkTotalScoreView = (TextView) findViewById(R.id.tv_logical_think_total_score);
		finalReportButton = (Button) findViewById(R.id.tv_final_report);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
		refreshHeader = (ClassicsHeader) findViewById(R.id.refresh_header);
		appBarLayout = (AppBarLayout) findViewById(R.id.abl_layout);
		// The refresh listener and reportBean are set before autoRefresh, because the refresh
		// calls getData, which needs both.
		initListener();
		reportBean = (StudyReportBean.ListBean) getIntent().getSerializableExtra(EXTRA_REPORT);
		refreshLayout.autoRefresh();
	}

	@Override
	public void onLiveReview(CNLiveReview data)
	{
		// Appends without clearing, unlike onLiveReviews, so the button keeps reading the first
		// review it received.
		reviews.add(data);
		fillReport(data);
		refreshLayout.finishRefresh();
	}

	@Override
	public void onStudyData(CNStudyData data)
	{
	}

	@Override
	public void onLiveReviews(List<CNLiveReview> reviews)
	{
		// An empty result stops the refresh and switches to the empty layout; otherwise only the
		// first review is used.
		if (ListUtils4.isEmpty(reviews))
		{
			refreshLayout.finishRefresh();
			showNoData("");
			return;
		}

		refreshLayout.finishRefresh();
		CNLiveReview review = reviews.get(0);
		this.reviews.clear();
		this.reviews.add(review);
		// This shows the review just received, which replaces any earlier one.
		fillReport(review);
	}

	@Override
	public void onLiveLogs(List<CNLiveLog> reviews, int type)
	{
	}

	@Override
	public void onStudyReport(StudyReportBean studyReportBean)
	{
	}

	/**
	 * Ignores msg. Hides the header so that only the inherited empty layout, with the no-data
	 * image, is shown.
	 */
	@Override
	public void showNoData(String msg)
	{
		appBarLayout.setVisibility(View.GONE);
		emptyLayout.setCustomImg(R.drawable.no_data);
		showEmpty();
	}

	@Override
	public void showMessage(String msg)
	{
	}

	@Override
	public void showLoading()
	{
	}

	/**
	 * Dismisses a dialog that is still showing, so its window does not outlive the activity.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (summaryDialog != null && summaryDialog.isShowing())
		{
			summaryDialog.dismiss();
		}
	}

	/**
	 * Stops the refresh indicator after the base class has handled the error.
	 */
	@Override
	public void onApiError(ApiException e)
	{
		super.onApiError(e);
		refreshLayout.finishRefresh();
	}
}
