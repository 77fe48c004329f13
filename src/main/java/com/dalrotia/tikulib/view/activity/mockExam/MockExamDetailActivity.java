/*
 * Drives a mock exam's detail screen. initView reads the origin, exam id and back-label extras,
 * and initData then uses origin and examId to build a presenter through the factory and fetch
 * data, so initView must run first. Most state lives in the presenter: the loaded exam bean, the
 * current subject, the record id and the timer value. The activity calls into it from click
 * listeners, pull-to-refresh, lifecycle callbacks and an EventBus subscription. setTabView builds
 * one pager fragment and one tab title per subject, and pause/resume carry the presenter's timer
 * forward by the wall-clock time spent away.
 */
package com.dalrotia.tikulib.view.activity.mockExam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dalrotia.practice.event.CorrectStatusRefreshEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CommonFragmentPagerAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.mockExam.MockSubjectBean;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;
import com.dalrotia.tikulib.factory.ConcreteMockDetailFactory;
import com.dalrotia.tikulib.presenter.BaseMockDetailPresenter;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.fragment.mockexam.MockExamPieceFragment;
import com.dalrotia.tikulib.view.widget.MockDetailFullTipDialog;
import com.dalrotia.tikulib.view.widget.MockExamDetailHead;
import com.dalrotia.tikulib.view.widget.ViewPagerForScrollView;
import com.dalrotia.tikulib.view.widget.droptablayout.SlidingTabLayoutWithDrop;
import com.dalrotia.tikulib.view.widget.droptablayout.TitleListBean;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.tikulib.view.widget.mockExam.MockExamDetailPopup;
import com.dalrotia.view.widget.ImpactTextView;
import com.dalrotia.view.widget.ShapeBackGroundView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalrotia.tikulib.utils.UIUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MockExamDetailActivity extends BaseActivity implements OnRefreshListener {

    public static final String TAG = "MockExamDetailActivity";
    @BindView(R2.id.title_iv_back)
    public ImageView titleIvBack;
    @BindView(R2.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_mock_exam_describe)
    public TextView tvMockExamDescribe;
    @BindView(R2.id.ll_sub_mock_desc)
    public LinearLayout llSubMockDesc;
    @BindView(4708)
    public LinearLayout llSubjectTime;
    @BindView(R2.id.tv_mock_exam_piece_time)
    public TextView tvMockExamPieceTime;
    @BindView(R2.id.tv_mock_exam_status)
    public TextView mockExamStatus;
    @BindView(R2.id.ll_content)
    public ScrollView llContent;
    @BindView(R2.id.slidingtab)
    public SlidingTabLayoutWithDrop slidingTabLayout;
    @BindView(R2.id.mock_exam_view_pager)
    public ViewPagerForScrollView mockExamViewPager;
    @BindView(R2.id.ll_total_report)
    public LinearLayout llTotalReport;
    @BindView(R2.id.bottom_empty_view)
    public RelativeLayout bottomEmptyView;
    @BindView(R2.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    @BindView(R2.id.off_shelf_view)
    public ViewErrorView offShelfView;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_buy_num)
    public TextView tvBuyNum;
    @BindView(R2.id.tv_correct_buy_status)
    public TextView tvCorrectBuyStatus;
    @BindView(R2.id.ll_detail_piece)
    public RelativeLayout llDetailPiece;
    @BindView(R2.id.manual_correction_ll)
    public LinearLayout manualCorrectionLl;
    @BindView(R2.id.mock_detail_head)
    public MockExamDetailHead mockDetailHead;
    @BindView(R2.id.tv_video)
    public TextView tvVideo;
    @BindView(6137)
    public TextView tvVideoDescribe;
    @BindView(R2.id.tv_score_report)
    public TextView tvScoreReport;
    @BindView(R2.id.score_report_my_score_collect)
    public ImpactTextView scoreReportMyScore;
    @BindView(R2.id.score_report_total_score_collect)
    public ImpactTextView scoreReportTotalScore;
    @BindView(R2.id.img_question)
    public ImageView imgFullScoreTip;
    /**
     * -1 means no pause has been recorded yet, and onResume skips its timer adjustment while the
     * leave time is still -1. The phone times are in milliseconds, but onResume adds their
     * difference divided by 1000 to the timer values, so the timer values are handled as seconds.
     */
    public long phoneTimeMillsWhenLeavePage = -1;//离开页面时手机时间
    public long phoneTimeMillsWhenBackPage = -1;//回到页面时手机时间
    public long timerViewTimeMillsWhenLeavePage = -1;//离开页面时计时器时间
    public long timerViewTimeMillsWhenBackPage = -1;//回到页面时计时器时间

    /**
     * Null until initData runs, yet every listener and lifecycle callback here dereferences it
     * without a check.
     */
    public BaseMockDetailPresenter mockDetailPresenter;
    /**
     * Chooses which presenter the factory builds; it is 0 when the intent has no "origin" extra.
     */
    public int origin;
    public String examId;

    /**
     * Kept parallel with testBeans: index i in both refers to subject i of the loaded exam, and
     * setTabView clears and rebuilds both together.
     */
    public List<Fragment> mockExamDetails = new ArrayList<>();
    public List<TitleListBean> testBeans = new ArrayList<>();

    public MockExamDetailPopup detailPopup;
    /**
     * Written by the tab click listener to the index just clicked; it is not read in this class.
     */
    public int oldTabPosition = 0;

    @BindView(R2.id.ll_look_course)
    public LinearLayout llLookCourse;
    @BindView(R2.id.tv_look_course)
    public TextView tvLookCourse;
    @BindView(R2.id.rl_report)
    public RelativeLayout rlReport;
    @BindView(R2.id.shape_text_report)
    public ShapeBackGroundView shapeTextReport;
    @BindView(R2.id.rl_total_report_tip)
    public RelativeLayout rlTotalReportTip;

    @Override
    public int getLayout() {
        return R.layout.activity_mock_detail;
    }

    @Override
    public void initData() {
        // Depends on origin and examId already having been read from the intent in initView.
        mockDetailPresenter = new ConcreteMockDetailFactory().createMockDetailPresenter(origin, this, examId);
        mockDetailPresenter.fetchData();
    }

    @Override
    public void initListener() {
        // The tip dialog is placed 15dp from the left and 86dp above the screen y of the tip row.
        // For example, with a row top at 900px on a 3x-density screen, 86dp is 258px, so the
        // dialog y is 642.
        imgFullScoreTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MockDetailFullTipDialog dialog = new MockDetailFullTipDialog();
                int[] location = new int[2];
                rlTotalReportTip.getLocationOnScreen(location);
                dialog.setXY(UIUtils.dip2px(15), location[1] - UIUtils.dip2px(86));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                dialog.show(transaction, "mockDetailFullTipDialog");
            }
        });
        // Both back controls go through onBackPressedSupport so the presenter's timer task is
        // stopped and the index page is refreshed, exactly as with the system back key.
        titleIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        this.tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });

        this.mockDetailHead.shape_tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mockDetailPresenter.showChoiceCityPopWindow();
            }
        });

        this.mockDetailHead.llCompareTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 is the one onActivityResult checks to pick up the chosen
                // comparison target.
                ActionUtil.changeCompareObj(MockExamDetailActivity.this, TAG, examId, 1000);
            }
        });

        this.mockDetailHead.shape_btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mockDetailPresenter.applyMockExamSeat();
            }
        });

        // Only the first goods SPU id is queried. An empty list shows a "not started" toast, and
        // with no current subject the click does nothing.
        llLookCourse.setOnClickListener(view -> {
            if (mockDetailPresenter.mockSubjectBean != null) {
                List<String> list = mockDetailPresenter.mockSubjectBean.getGoods_spu_id();
                if (!ListUtils.isEmpty(list)) {
                    mockDetailPresenter.getGoodsBuyStatus(list.get(0));
                } else
                    ToastUtils.showToast(getString(R.string.exam_analysis_not_start));
            }
        });

        shapeTextReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mockDetailPresenter.goExercise();
            }
        });

        // Handles a tab click. A type-1 subject is handed to the presenter together with the
        // clicked view, while any other type becomes the current subject directly and the bottom
        // action bar is shown. In both cases the content is refreshed and the subject status is
        // re-queried when the exam bean carries a status record.
        this.slidingTabLayout.setOnItemClickListener(new SlidingTabLayoutWithDrop.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean bClosePopWindow) {
                MockSubjectBean mockSubjectBean = mockDetailPresenter.makeUpMockBean.getSubject().get(position);
                // Type 1 does not set the current subject here; that is left to
                // getMockListExplain.
                if (mockSubjectBean.getType() == 1) {
                    mockDetailPresenter.getMockListExplain(position, mockSubjectBean.getMock_subject_id(), view);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    bottomEmptyView.setVisibility(View.GONE);
                    mockDetailPresenter.mockSubjectBean = mockSubjectBean;
                }
                // Runs after the branch so the refresh sees whichever current subject the branch
                // set.
                mockDetailPresenter.refreshtoNextViewNow();
                mockDetailPresenter.refreshTabContentAll();
                oldTabPosition = position;
                if (mockDetailPresenter.makeUpMockBean != null && mockDetailPresenter.makeUpMockBean.getStatus() != null) {
                    mockDetailPresenter.getSubjectStatus(mockDetailPresenter.makeUpMockBean.getStatus().getRecord_id());
                }
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Extras: "origin" selects the presenter, "from" is shown as the back label, and "exam_id"
        // is passed to the presenter and to report and comparison calls.
        origin = intent.getIntExtra("origin", 0);
        String from = intent.getStringExtra("from");
        examId = intent.getStringExtra("exam_id");
        this.tvLeftTitle.setText(from);
        this.titleIvBack.setVisibility(View.VISIBLE);
        this.tvLeftTitle.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; paging is turned off.
        refreshLayout.setEnableLoadMore(false);
        manualCorrectionLl.setVisibility(View.GONE);
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.tikusdk_color_main)));
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the comparison-target result (code 1000) with RESULT_OK and non-null data.
        // The new position id is stored on the presenter before the total report is reloaded, so
        // the reload uses it.
        if (requestCode == 1000 && resultCode == RESULT_OK && null != data) {
            int nowCsopflag = data.getExtras().getInt("isPosition");
            String nowPositionId = data.getExtras().getString("userPositionId");
            mockDetailPresenter.position_id = nowPositionId;
            mockDetailPresenter.getMockTotalReport(examId);

        }
    }

    /**
     * Stops the timer and refreshes the mock index page now, then clears refreshMock so onDestroy
     * does not refresh the index a second time.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        mockDetailPresenter.destoryTimeTask();
        ActionUtil.refreshMockIndexPage();
        refreshMock = false;
    }

    /**
     * True by default, so leaving by any route other than onBackPressedSupport still refreshes the
     * mock index page in onDestroy.
     */
    public boolean refreshMock = true;//销毁时是否刷新模考首页
    /**
     * Delivered on the main thread; a correction-status change re-queries purchase status through
     * the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectStatusEvent(CorrectStatusRefreshEvent event) {
        mockDetailPresenter.getPurchaseStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer task on every destroy path, including one already stopped by
        // onBackPressedSupport.
        mockDetailPresenter.destoryTimeTask();
        if(refreshMock) {
            ActionUtil.refreshMockIndexPage();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Snapshots wall-clock time and the presenter's timer value so onResume can advance the
        // timer by the time spent away.
        phoneTimeMillsWhenLeavePage = System.currentTimeMillis();
        timerViewTimeMillsWhenLeavePage = mockDetailPresenter.currentTime;
    }

    /**
     * With no record id, the refresh spinner is finished here at once. Otherwise this method
     * leaves it running while the presenter requests subject status, plus the total report when
     * one exists. Purchase status is re-queried in every case.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout == null)
            return;
        if (!TextUtils.isEmpty(mockDetailPresenter.mockRecordId)) {
            // The total report is reloaded only when the exam bean reports has_report == 1.
            if (mockDetailPresenter.makeUpMockBean != null && mockDetailPresenter.makeUpMockBean.getHas_report() == 1) {
                mockDetailPresenter.getMockTotalReport(examId);
            }
            mockDetailPresenter.getSubjectStatus(mockDetailPresenter.mockRecordId);
        } else
            refreshLayout.finishRefresh();
        mockDetailPresenter.getPurchaseStatus();
    }

    @Override
    public void onResume() {
        super.onResume();

        // For example, leaving at 10,000 ms with a timer of 300 and returning at 25,500 ms gives
        // (25,500 - 10,000) / 1000 = 15 after integer division, so the presenter's timer becomes
        // 315. The leave fields are not reset, so each resume works from the most recent pause.
        if (phoneTimeMillsWhenLeavePage != -1) {
            phoneTimeMillsWhenBackPage = System.currentTimeMillis();
            long disPhoneTime = (phoneTimeMillsWhenBackPage - phoneTimeMillsWhenLeavePage) / 1000;
            timerViewTimeMillsWhenBackPage = timerViewTimeMillsWhenLeavePage + disPhoneTime;
            mockDetailPresenter.currentTime = timerViewTimeMillsWhenBackPage;
        }
        // Subject status is re-fetched on every return to the page once a record id exists.
        if (!TextUtils.isEmpty(mockDetailPresenter.mockRecordId)) {
            mockDetailPresenter.getSubjectStatus(mockDetailPresenter.mockRecordId);
        }
    }

    /**
     * Rebuilds the tabs and pages from the presenter's loaded exam bean, which must be non-null
     * because it is dereferenced first. The first subject becomes the current one, and a type-1
     * subject whose selected child is missing or has an empty id shows the empty bottom view
     * instead of the action bar.
     */
    public void setTabView() {
        mockExamDetails.clear();
        testBeans.clear();
        List<MockSubjectBean> subject = mockDetailPresenter.makeUpMockBean.getSubject();
        if (!ListUtils.isEmpty(subject)) {
            mockDetailPresenter.mockSubjectBean = subject.get(0);
            if (mockDetailPresenter.mockSubjectBean != null && mockDetailPresenter.mockSubjectBean.getType() == 1 && (mockDetailPresenter.mockSubjectBean.getSubjectSelectBean() == null || (TextUtils.isEmpty(mockDetailPresenter.mockSubjectBean.getSubjectSelectBean().getMock_subject_id())))) {
                bottomLayout.setVisibility(View.GONE);
                bottomEmptyView.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomEmptyView.setVisibility(View.GONE);
            }
        }

        if (mockDetailPresenter.makeUpMockBean != null && !ListUtils.isEmpty(mockDetailPresenter.makeUpMockBean.getSubject())) {

            for (int i = 0; i < mockDetailPresenter.makeUpMockBean.getSubject().size(); i++) {
                MockSubjectBean subjectBean = subject.get(i);
                mockExamDetails.add(MockExamPieceFragment.newInstance());
                TitleListBean testBean = new TitleListBean();
                // For a type-1 subject with a chosen child, the tab takes the child's id and
                // title, the professional-subject request uses the parent's id, and the child is
                // appended to two presenter lists. Without a chosen child, the tab falls back to
                // the parent's own id and title.
                if (subjectBean.getType() == 1) {
                    MockSubjectBean mockSubjectBean = subjectBean.getSubjectSelectBean();
                    if (mockSubjectBean != null && !TextUtils.isEmpty(mockSubjectBean.getMock_subject_id())) {
                        mockDetailPresenter.getMockProfessionalSubject(subjectBean.getMock_subject_id());
                        testBean.setType(1);
                        testBean.setMock_subject_id(mockSubjectBean.getMock_subject_id());
                        testBean.setTitle(mockSubjectBean.getTitle());
                        mockDetailPresenter.popSelectMockSubjectList.add(mockSubjectBean);
                        mockDetailPresenter.subjectSelectBeans.add(mockSubjectBean);
                    } else {
                        testBean.setType(1);
                        testBean.setMock_subject_id(subjectBean.getMock_subject_id());
                        testBean.setTitle(subjectBean.getTitle());
                    }
                } else{
                    testBean.setType(subjectBean.getType());
                    testBean.setMock_subject_id(subjectBean.getMock_subject_id());
                    testBean.setTitle(subjectBean.getTitle());
                }
                testBeans.add(testBean);
            }
            // When the first subject is type 1 with a chosen child, the child replaces the parent
            // as the current subject, so the first page shows the chosen child.
            MockSubjectBean mockSubjectBean = subject.get(0);
            if (mockSubjectBean.getType() == 1) {
                MockSubjectBean subjectSelectBean = mockSubjectBean.getSubjectSelectBean();
                if (subjectSelectBean != null && !TextUtils.isEmpty(subjectSelectBean.getMock_subject_id())) {
                    mockDetailPresenter.mockSubjectBean = subjectSelectBean;
                }
            }
        }

        // A new adapter is built on each call over the freshly filled fragment list, and the tab
        // layout is bound to the pager with titles at the same indexes.
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mockExamDetails);
        mockExamViewPager.setAdapter(commonFragmentPagerAdapter);
        slidingTabLayout.setViewPager(mockExamViewPager, testBeans);
        mockDetailPresenter.getHasStatus();
        mockDetailPresenter.refreshTabContentAll();
    }

    /**
     * Swaps the content area for the error view. Retry calls fetchData again, which repeats the
     * whole load.
     */
    public void showError(int errorCode) {
        errorView.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setShowImageId(R.mipmap.tikusdk_mold_test_empty)
                .setEmptyString(R.string.no_mock_competeion)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mockDetailPresenter.fetchData();
                    }
                });
        errorView.setConfig(builder.build());
    }

    /**
     * Like showError but uses the off-shelf view and message, and retry likewise reloads
     * everything through fetchData.
     */
    public void showOffShelf(int errorCode) {
        offShelfView.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setShowImageId(R.mipmap.tikusdk_mold_test_empty)
                .setEmptyString(R.string.mock_off_shelf)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mockDetailPresenter.fetchData();
                    }
                });
        offShelfView.setConfig(builder.build());
    }
}
