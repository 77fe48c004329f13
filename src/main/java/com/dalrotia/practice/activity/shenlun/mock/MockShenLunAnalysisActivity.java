/*
 * Loads and shows the analysis of a mock essay-test record. fetchData asks the API for
 * per-question explanations, then parseResponseData fetches a second JSON, from the json_url in
 * that response, that holds the materials and questions. mergeExplainData copies the explanations
 * onto the matching questions, and setupPagers fills the top pager with materials and the bottom
 * pager with questions. result and explainMap are shared by the parse, merge and purchase-status
 * steps. readArguments writes to bound views, so views must be bound before initData runs. The
 * EventBus registration in initView is undone in onDestroy.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.practice.adapter.shenlun.TopPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockAnalysisBottomPagerAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.widget.AnalysisTitleMorePopupDialog;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.google.gson.Gson;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.AttendanceStatusResolver;
import unnamed.DownloadEvent;
import unnamed.FeedbackInfo2;
import unnamed.FileUtils;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ShareManager;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import unnamed.ToastUtils3;
import unnamed.AppConfig;
import unnamed.ViewVisibilityUtils;

/**
 * Subclasses can change behaviour by overriding initExtraViews, useOnlineScore and
 * getWriteHintText; clicks on the title bar views all go through onClick.
 */
public class MockShenLunAnalysisActivity extends EBaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.title)
    public TextView fromWhere;
    @BindView(R.id.currentPosition)
    public TextView currentPosition;
    @BindView(R.id.title_bar)
    public RelativeLayout titleBar;
    @BindView(R.id.analysis_more)
    public LinearLayout analysisMoreLl;
    @BindView(R.id.analysis_card)
    public LinearLayout analysisCardLl;
    @BindView(R.id.split_view)
    public SplitView splitView;
    @BindView(R.id.top_indicator)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(R.id.top_viewpager)
    public ViewPagerFixed topViewPager;
    @BindView(R.id.bottom_indicator)
    public CircleIndicator bottomIndicator;
    @BindView(R.id.bottom_viewpager)
    public ViewPagerFixed bottomViewPager;
    @BindView(R.id.error_view)
    public EViewErrorView errorView;
    @BindView(R.id.rl_download)
    public EDownLoadView eDownLoadView;
    /**
     * Parsed question and material data; stays null until the second request succeeds, which is
     * why dealStatus checks it before use.
     */
    public ShenlunResult result;
    /**
     * Explanation entries keyed by question id; a later entry with the same id replaces an earlier
     * one, and a retry through fetchData adds to the map without clearing it.
     */
    public HashMap<String, MockShenLunAnalysisResponseBean.ExplainListBean> explainMap = new HashMap<>();
    public QuestionAnalysisArgument analysisArgument;
    public int showPartId = -1;
    /**
     * Bottom pager page shown first; setupPagers applies it after the adapter is set.
     */
    public int beginPosition;
    public int soldNum;
    /**
     * When manualCorrectMock is true and manualCorrectOnePaper is false, the activity runs in list
     * mode: the position counter is blanked, the card button is hidden and the download view may
     * be shown.
     */
    public boolean manualCorrectOnePaper;
    public boolean manualCorrectMock;
    /**
     * Purchase types from the arguments, turned into a buy status for each question by
     * AttendanceStatusResolver.
     */
    public List<String> enabledTypes;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_shenlun_analysis_new;
    }

    @Override
    public void initData() {
        // readArguments must run first because fetchData reads analysisArgument for every request
        // parameter.
        readArguments();
        fetchData();
    }

    /**
     * Reads the serialized argument stored under "question_analysis_arg" and picks the title; with
     * no extras every field keeps its default.
     */
    private void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            analysisArgument = (QuestionAnalysisArgument) bundle.getSerializable("question_analysis_arg");
            beginPosition = analysisArgument.getBeginPosition();
            showPartId = analysisArgument.getShowPartId();
            enabledTypes = analysisArgument.getEnabled_type();
            soldNum = analysisArgument.getSold_num();
            manualCorrectOnePaper = analysisArgument.isManualCorrectOnePaper();
            manualCorrectMock = analysisArgument.isManualCorrectMock();
        }
        // Three cases: manual-correct one paper gets the report title; manual-correct without one
        // paper gets the "my correct" title, a blank counter and a hidden card button; otherwise
        // the layout title is left unchanged.
        if (manualCorrectMock) {
            if (manualCorrectOnePaper) {
                fromWhere.setText(getString(R.string.exercise_manual_correct_report));
            } else {
                fromWhere.setText(getString(R.string.exercise_my_correct));
                currentPosition.setText("");
                analysisCardLl.setVisibility(View.GONE);
            }
        }
    }

    public void fetchData() {
        // The loading dialog stays up across both requests; only a failure branch or the end of
        // the second request dismisses it.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getMockShenLunAnalysis(analysisArgument.getRecordSubId(), AppConfig.getUserId(), analysisArgument.getOrigin(), AppConfig.getExamId(), AppConfig.getChannel(), analysisArgument.getManual_correct_id()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int errorCode, String errorDes) {
                        super.onFailed(errorCode, errorDes);
                        dismissLoadingDialog();
                        ToastUtils3.showToast(errorDes);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String response) {
                        // Only code 0 counts as success; any other code shows the server message
                        // as a toast and stops there.
                        if (code == 0) {
                            parseResponseData(response);
                        } else {
                            dismissLoadingDialog();
                            ToastUtils3.showToast(msg);
                        }
                    }
                });
    }

    public void parseResponseData(String response) {
        // An unparsable first response shows the error view with code 1, whose retry button calls
        // fetchData again.
        MockShenLunAnalysisResponseBean data = JsonUtils.fromJson(response, MockShenLunAnalysisResponseBean.class);
        if (data == null) {
            dismissLoadingDialog();
            showError(1);
            return;
        }
        // A null explanation list leaves the map unchanged, but the second request is still made.
        List<MockShenLunAnalysisResponseBean.ExplainListBean> explainList = data.getExplain_list();
        if (explainList != null) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean explainListBean : explainList) {
                explainMap.put(explainListBean.getQuestion_id(), explainListBean);
            }
        }
        // Fetches the question and material JSON from the URL given in the first response.
        callEnqueue(getPelvavexApi().getJsonFromUrl(data.getJson_url()), new SimpleCallBackB() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                // The split view is shown before the body is checked, so an empty or unparsable
                // body then also makes the error view visible.
                splitView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(response)) {
                    result = JsonUtils.fromJson(response, ShenlunResult.class);
                    if (result != null) {
                        // Merging must come before setupPagers because the bottom adapter receives
                        // the same question list and shows the merged fields.
                        mergeExplainData(result);
                        setupPagers(result);
                    } else {
                        showError(1);
                    }
                } else {
                    showError(1);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorDes) {
                super.onFailed(errorCode, errorDes);
                dismissLoadingDialog();
                // The failure code from the callback is passed on, so the error view reflects that
                // code rather than the fixed 1 used for parse failures.
                showError(errorCode);
            }
        });
    }

    /**
     * Builds a new error config on each call: the back button leaves the screen and retry restarts
     * the full two-request load.
     */
    public void showError(int errorCode) {
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder().setBackVisible(true).setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MockShenLunAnalysisActivity.this.onBackPressedSupport();
            }
        }).setErrorCode(errorCode)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData();
                    }
                });
        errorView.setConfig(builder.build());
    }

    @Override
    public void initView() {
        // Sets up RichText's cache directory using the application context.
        RichText.initCacheDir(getApplicationContext());
        initExtraViews();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Colours the top indicator with the skin's main colour and sets the split-view handle and
        // bottom dot drawables.
        topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());
        splitView.handleButton.setImageResource(R.drawable.selector_material_analysis_option_card_handle);
        bottomIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
    }

    /**
     * 子类初始化其他的view
     */
    public void initExtraViews() {

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        fromWhere.setOnClickListener(this);
        analysisMoreLl.setOnClickListener(this);
        analysisCardLl.setOnClickListener(this);
        // Keeps the position counter in step with swipes on the bottom pager.
        bottomViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * For each question, looks up its explanation by question_id and copies the fields onto the
     * question; questions without an entry are left as they are.
     */
    private void mergeExplainData(ShenlunResult result) {
        List<Exercise> questions = result.getQuestion();
        for (Exercise question : questions) {
            MockShenLunAnalysisResponseBean.ExplainListBean explainListBean = explainMap.get(question.question_id);
            if (explainListBean != null) {
                question.duration = explainListBean.getDuration();
                question.score = explainListBean.getScore();
                question.answer_explain = explainListBean.getAnswer_explain();
                question.setStem_source(explainListBean.getStem_source());
                question.setStep_explanation(explainListBean.getTip());
                question.explain_a = explainListBean.getQuestion_explain();
                // The question_answer value is stored twice, as the outside answer and as answer
                // style B.
                question.setOut_question_answer(explainListBean.getQuestion_answer());
                question.setQuestion_source(explainListBean.getQuestion_source());
                question.setSubject(explainListBean.getSubject());
                question.setAnswerStyleB(explainListBean.getQuestion_answer());
                question.setVideo_explain_url(explainListBean.getQuestion_media());
                question.setIs_show_explain(explainListBean.getIs_show_explain());
                question.setTeacher_comment(explainListBean.getTeacher_comment());
                question.setIs_correct_done(explainListBean.getIs_correct_done());  //教师批改是否完成
                question.setAllow_correct(explainListBean.getAllow_correct());  //老师是否评分
                question.setNote(explainListBean.getNote());
                question.setIs_essay(explainListBean.getIs_essay());
                question.setManual_correct(explainListBean.getManual_correct());
                question.setSold_num(soldNum);
                question.setMockId(analysisArgument.getMock_id());
                question.setRecordSubId(analysisArgument.getRecordSubId());
                question.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                // Score rule: with useOnlineScore true the user score is used as is; otherwise
                // origins 2 and 3 use it, and any other origin uses it only when allow_correct is
                // 1. For example, useOnlineScore false, origin 1 and allow_correct 0 give "--".
                if (!useOnlineScore()) {
                    if (AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2) {
                        question.userScore = explainListBean.getUser_score();
                    } else {
                        if (explainListBean.getAllow_correct() == 1) {
                            //老师已批改时才会显示具体分数
                            question.userScore = explainListBean.getUser_score();
                        } else {
                            question.userScore = "--";
                        }

                    }
                } else {
                    question.userScore = explainListBean.getUser_score();
                }
            }
        }

    }

    /**
     * 子类可覆盖；为 true 时直接显示用户得分
     */
    public boolean useOnlineScore() {
        // The base class always returns true, so its questions always carry user_score; the value
        // is also passed to the bottom adapter.
        return true;
    }

    /**
     * Describes onClick's signature for the click aspect; the static block below builds it once
     * when the class is initialised.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public static void ajc$preClinit() {
        Factory factory = new Factory("MockShenLunAnalysisActivity.java", MockShenLunAnalysisActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.practice.activity.shenlun.mock.MockShenLunAnalysisActivity", "android.view.View", "v", "", "void"), 365);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        // The join point records this activity and the clicked view; calling the aspect in finally
        // means it runs even if the handler throws.
        JoinPoint inc = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            int id = v.getId();
            // Back and title both navigate back, while the card button simply finishes the
            // activity.
            if (id == R.id.back || id == R.id.title) {
                onBackPressedSupport();
            } else if (id == R.id.analysis_more) {
                showMoreTitleDialog();
            } else if (id == R.id.analysis_card) {
                finish();
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(inc);
        }
    }

    /**
     * Opens the more-options popup with menu entries for feedback and font size.
     */
    private void showMoreTitleDialog() {
        AnalysisTitleMorePopupDialog moreDialog = new AnalysisTitleMorePopupDialog();
        moreDialog.setMoreMenuListener(new AnalysisTitleMorePopupDialog.MoreMenuListener() {
            @Override
            public void onFeedBackClick() {
                feedBack();
            }

            @Override
            public void onFontClick() {
                PageLauncher.showFontSizeDialog(mActivity);
            }
        });
        FragmentTransaction foregroundTransaction = getSupportFragmentManager().beginTransaction();
        Bundle arguments = new Bundle();
        // Passes the title bar's bottom edge as "showYPosition" so the popup can place itself
        // below the bar.
        arguments.putInt("showYPosition", titleBar.getBottom());
        moreDialog.setArguments(arguments);
        moreDialog.show(foregroundTransaction,
                "analysisMorePop");
    }

    /**
     * Builds a feedback record from user details, the hint text and the current question id, then
     * hands it as Gson JSON to the share-complete callback. Nothing is sent when no callback is
     * set, and any exception is only printed.
     */
    private void feedBack() {
        try {
            FeedbackInfo2 feedbackInfo = new FeedbackInfo2(AppConfig.getPhone(), AppConfig.getNickName(),
                    "4.14.1", AppConfig.getAppId(),
                    AppConfig.getChannel(), getWriteHintText(), getCurrentQuestionId(),
                    null);
            ShareManager.ShareCompleteCallback shareComplete = ShareManager.getInstance().getCompleteCallback();
            if (null != shareComplete) {
                shareComplete.onComplete(this, new Gson().toJson(feedbackInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getWriteHintText() {
        return getResources().getString(R.string.mock_can_write_shenlun_analysis);
    }

    /**
     * Returns the id of the question on the current bottom page, or "" when there is no adapter
     * yet or the index is past the list. The cast relies on setupPagers having set a
     * MockAnalysisBottomPagerAdapter.
     */
    private String getCurrentQuestionId() {
        if (null != bottomViewPager && null != bottomViewPager.getAdapter()) {
            MockAnalysisBottomPagerAdapter adapter = (MockAnalysisBottomPagerAdapter) bottomViewPager.getAdapter();
            int currentIndex = bottomViewPager.getCurrentItem();
            if (currentIndex < adapter.exercises.size()) {
                return adapter.exercises.get(currentIndex).question_id;
            }
        }
        return "";
    }

    private void setupPagers(ShenlunResult result) {
        // Top pager shows the materials; the bottom pager shows the questions with score mode,
        // mock flags and goods id.
        TopPagerAdapter pagerAdapter = new TopPagerAdapter(getSupportFragmentManager(), result.getMaterial(), "");
        topViewPager.setAdapter(pagerAdapter);
        topIndicator.bindViewPager(topViewPager);
        BuyCorrectAfterRefreshMockAnalysisEvent data = new BuyCorrectAfterRefreshMockAnalysisEvent();
        data.setSold_num(soldNum);
        data.setEnabled_type(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
        MockAnalysisBottomPagerAdapter bottomAdapter = new MockAnalysisBottomPagerAdapter(getSupportFragmentManager(), result.getQuestion(), useOnlineScore(), mActivity, analysisArgument.isQuweiMock(), analysisArgument.isManualCorrectMock(), analysisArgument.getPay_goods_spu_id());
        bottomViewPager.setAdapter(bottomAdapter);
        bottomIndicator.setViewPager(bottomViewPager);
        //没有滑动事件不会触发onPageSelected回调，需要手动调用
        bottomViewPager.setCurrentItem(beginPosition);
        if (result.getQuestion() != null && result.getQuestion().size() > 0) {
            // The counter uses getCurrentItem rather than beginPosition, so it shows the page
            // actually selected. For example, beginPosition 2 with 5 questions gives
            // updateCurrentPosition(3, 5).
            updateCurrentPosition(bottomViewPager.getCurrentItem() + 1, result.getQuestion().size());
        }
        downloadInit();
    }

    private void downloadInit() {
        /**
         * 若有下载地址则显示下载标识
         */
        if (manualCorrectMock && !manualCorrectOnePaper) {
            String url = analysisArgument.getDownload_url();
            if (TextUtils.isEmpty(url)) {
                eDownLoadView.setVisibility(View.GONE);
            } else {
                OldExamListItemBean bean = new OldExamListItemBean();
                bean.setDownload_url(analysisArgument.getDownload_url());
                // The raw download size is turned into a readable string by FileUtils before it is
                // shown.
                bean.setPdf_size(FileUtils.formatFileSize(analysisArgument.getDownload_size()));
                bean.setApp_name(analysisArgument.getDownload_name());
                bean.setName(analysisArgument.getDownload_name());
                bean.setMyManualPdf(true);
                ViewVisibilityUtils.updateVisibilityStrict(eDownLoadView);
                initDownLoadData(bean);
            }
        }
    }

    /**
     * Binds the paper to the download view, refreshes its state and sends other-channel clicks for
     * the same bean to sendDownLoadInfoToClassOnline.
     */
    public void initDownLoadData(final OldExamListItemBean bean) {
        eDownLoadView.setOldExamListItemBean(bean);
        eDownLoadView.onStateChanged();
        eDownLoadView.updateDownloadState();
        eDownLoadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                sendDownLoadInfoToClassOnline(bean);
            }
        });
    }

    /**
     * A null paper or an empty URL shows the cannot-download toast. Otherwise a download event is
     * built and posted on EventBus. The paper name comes from the bean when origin is 1 and from
     * PracticeRecordStore otherwise.
     */
    public void sendDownLoadInfoToClassOnline(OldExamListItemBean paper) {
        if (paper != null) {
            String url = paper.getDownload_url();
            if (!TextUtils.isEmpty(url)) {
                DownloadEvent downloadClassOnlineEvent = new DownloadEvent();
                downloadClassOnlineEvent.setPdfSize(paper.getPdf_size());
                downloadClassOnlineEvent.setDownloadUrl(paper.getDownload_url());
                if (AppConfig.getOrigin() == 1) {
                    downloadClassOnlineEvent.setPaperName(paper.getName());
                } else {
                    //标题
                    downloadClassOnlineEvent.setPaperName(PracticeRecordStore.getInstance().getPaperName());//下载名字
                }
                //交卷时间
                downloadClassOnlineEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
                //所属科目
                downloadClassOnlineEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
                //试卷版本
                downloadClassOnlineEvent.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ?
                        -1 :
                        Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
                downloadClassOnlineEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());//消息类型：下载
                EventBus.getDefault().post(downloadClassOnlineEvent);
            } else {
                ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
            }
        } else {
            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
        }

    }

    /**
     * Receives purchase-status updates on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectPurchaseStatusResponseBean(CorrectPurchaseStatusResponseBean data) {
        dealStatus(data);
    }

    /**
     * Does nothing if data is null or result has not loaded yet. Otherwise it sets every
     * question's buy status and sold count, then posts a refresh event carrying the same values
     * for other subscribers.
     */
    private void dealStatus(CorrectPurchaseStatusResponseBean data) {
        if (data != null) {
            List<String> enabledType = data.getEnabled_type();
            if (result != null) {
                List<Exercise> questions = result.getQuestion();
                for (Exercise question : questions) {
                    question.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledType));
                    question.setSold_num(data.getSold_num());
                }
                BuyCorrectAfterRefreshMockAnalysisEvent dataEvent = new BuyCorrectAfterRefreshMockAnalysisEvent();
                dataEvent.setEnabled_type(AttendanceStatusResolver.resolveAttendanceStatus(enabledType));
                dataEvent.setSold_num(data.getSold_num());
                EventBus.getDefault().post(dataEvent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView so the destroyed activity no longer gets
        // events.
        EventBus.getDefault().unregister(this);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The pager position is zero-based, so 1 is added for the counter; the total comes
            // from the adapter.
            updateCurrentPosition(position + 1, bottomViewPager.getAdapter().getCount());
        }
    };

    /**
     * Shows the current position out of the total, then blanks it again in list mode, matching the
     * blank counter set in readArguments.
     */
    public void updateCurrentPosition(int position, int allCount) {
        currentPosition.setText(getString(R.string.exercise_practice_current_position, position, allCount));
        if (manualCorrectMock && !manualCorrectOnePaper) {
            currentPosition.setText("");
        }
    }
}
