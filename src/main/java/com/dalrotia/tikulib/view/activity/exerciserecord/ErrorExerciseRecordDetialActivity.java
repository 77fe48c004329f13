/*
 * Shows wrong-answer records one per page in a ViewPager, seeded from the static list and position
 * values on ErrorExerciseRecord, which initData copies and then clears. Selecting a page updates
 * the "n of total" counter and the collect button. Selecting the last loaded item asks the server
 * for the next page through getLoadMoreData and callBackA, and parseResponseData appends the
 * result and sets noMoreData once a page comes back short, empty or unparsable. The collect button
 * adds or removes the current question from the note book through two API calls, and an EventBus
 * subscription marks the current question as collected when a note for it is edited. initView
 * registers with EventBus and onDestroy unregisters.
 */
package com.dalrotia.tikulib.view.activity.exerciserecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.AnalysisTitleMorePopupDialog;
import com.dalrotia.practice.widget.dialog.FontSizeDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.exerciserecord.ErrorExerciseRecordDetialPagerAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecord;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecordBean;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecordListBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.google.gson.Gson;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.PageLauncher;
import unnamed.ShareManager;
import unnamed.FontSizeSetting;
import unnamed.FeedbackInfo2;

/**
 * 错题记录详情页
 */
public class ErrorExerciseRecordDetialActivity extends BaseActivity {

    @BindView(R2.id.vp_error_exercise_record_detial_pager)
    public ViewPager vpErrorExerciseRecordDetialPager;
    @BindView(R2.id.iv_error_exercise_record_deital_back)
    public ImageView ivErrorExerciseRecordDeitalBack;

    @BindView(R2.id.tv_error_exercise_record_detial_title)
    public TextView tvErrorExerciseRecordDetialTitle;

    @BindView(R2.id.tv_error_exercise_record_detial_current_num)
    public TextView tvErrorExerciseRecordDetialCurrentNum;

    /**
     * The same list object is handed to the pager adapter in initData; parseResponseData appends
     * to it and then calls notifyDataSetChanged.
     */
    public List<ErrorExerciseRecordListBean> wrongRecordList = new ArrayList<>();

    public ErrorExerciseRecordDetialPagerAdapter errorExerciseRecordDetialPagerAdapter;

    /**
     * Last server page asked for. getLoadMoreData raises it before the request and callBackA
     * lowers it again on failure or a non-zero code, so a failed page is retried next time: seeded
     * with 3, a load asks for 4 and falls back to 3 if it fails.
     */
    public int currentReqeustPage = 1;

    /**
     * Copied once from ErrorExerciseRecord.totalPage and never changed by later loads; it is the
     * second number in the counter.
     */
    public int totalPageSize = 0;

    /**
     * Index into wrongRecordList of the item on screen; onPageSelected keeps it current, and the
     * collect click, the feedback action and the note event all read it.
     */
    public int mCurrentShowPosition = 0;

    /**
     * Size of wrongRecordList after the last load; onPageSelected starts a load when the selected
     * index equals this minus one.
     */
    public int currentPageTotalSize;

    /**
     * Items asked for per page; a reply with fewer items than this ends loading.
     */
    public int defaultPageCount = 20;

    /**
     * Once true, getLoadMoreData returns at once; nothing here sets it back to false.
     */
    public boolean noMoreData = false;

    @BindView(R2.id.collect)
    public ImageView collect;
    @BindView(R2.id.collect_ll)
    public LinearLayout collectLl;
    @BindView(R2.id.collect_txt)
    public TextView collectText;
    @BindView(R2.id.title)
    public View titleBar;
    @BindView(R2.id.analysis_more)
    public LinearLayout analysisMoreLl;

    @Override
    public void initData() {
        // Copy first, then clear the static list, so the records stay only in this activity's
        // list; if nothing was handed over the method returns before any counter, adapter or
        // position is set.
        wrongRecordList.addAll(ErrorExerciseRecord.mypaperDoExercise);
        ErrorExerciseRecord.mypaperDoExercise.clear();
        if(ListUtils.isEmpty(wrongRecordList)){
            return;
        }
        mCurrentShowPosition = ErrorExerciseRecord.toPaperPosition;
        currentReqeustPage = ErrorExerciseRecord.toPaperRequestPosition;
        totalPageSize = ErrorExerciseRecord.totalPage;
        currentPageTotalSize = wrongRecordList.size();
        // The counter is 1-based: index 4 with a total of 37 passes 5 and 37 to
        // mypaper_page_count.
        tvErrorExerciseRecordDetialCurrentNum.setText(getString(R.string.mypaper_page_count, mCurrentShowPosition + 1, totalPageSize));
        errorExerciseRecordDetialPagerAdapter = new ErrorExerciseRecordDetialPagerAdapter(getSupportFragmentManager(), wrongRecordList);
        vpErrorExerciseRecordDetialPager.setAdapter(errorExerciseRecordDetialPagerAdapter);
        // Jump to the stored position first, so the collect button below reflects the item
        // actually shown.
        vpErrorExerciseRecordDetialPager.setCurrentItem(mCurrentShowPosition);
        refreshAddExerciseBook(wrongRecordList.get(vpErrorExerciseRecordDetialPager.getCurrentItem()));
    }

    @Override
    public void initListener() {
        // The RichText cache is set up here and released by RichText.recycle in onDestroy.
        RichText.initCacheDir(this);
        analysisMoreLl.setOnClickListener(new View.OnClickListener() {
            // Each click listener keeps a static join-point description for its own onClick and,
            // on every click, builds a JoinPoint carrying the clicked view.
            private final Factory factory = new Factory("ErrorExerciseRecordDetialActivity.java", getClass());
            private final JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dalrotia.tikulib.view.activity.exerciserecord.ErrorExerciseRecordDetialActivity$1",
                            "android.view.View", "v", "", "void"), 135);

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(staticPart, this, this, v);
                // The action runs inside try so the finally block hands the join point to
                // ViewOnClickAspect even when the action throws or returns early.
                try {
                    showMoreTitleDialog();
                } finally {
                    // report the click to the tracking aspect
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        ivErrorExerciseRecordDeitalBack.setOnClickListener(new View.OnClickListener() {
            private final Factory factory = new Factory("ErrorExerciseRecordDetialActivity.java", getClass());
            private final JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dalrotia.tikulib.view.activity.exerciserecord.ErrorExerciseRecordDetialActivity$2",
                            "android.view.View", "v", "", "void"), 141);

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(staticPart, this, this, v);
                try {
                    onBackPressedSupport();
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        collectLl.setOnClickListener(new View.OnClickListener() {
            private final Factory factory = new Factory("ErrorExerciseRecordDetialActivity.java", getClass());
            private final JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dalrotia.tikulib.view.activity.exerciserecord.ErrorExerciseRecordDetialActivity$3",
                            "android.view.View", "v", "", "void"), 148);

            @Override
            public void onClick(View view) {
                JoinPoint point = Factory.makeJP(staticPart, this, this, view);
                try {
                    // Guards against an empty list or a stale index; the return still passes
                    // through finally, so the click is reported.
                    if (ListUtils.isEmpty(wrongRecordList) || mCurrentShowPosition >= wrongRecordList.size()) {
                        return;
                    }
                    ErrorExerciseRecordListBean errorExerciseRecordListBean = wrongRecordList.get(mCurrentShowPosition);
                    String questionId = errorExerciseRecordListBean.getQuestion_id();
                    String userId = LoginUtils.getLoginUserId();
                    // The icon's activated state is the collected flag: not activated adds the
                    // question, activated removes it. The bean's note_exist changes only when the
                    // server call succeeds.
                    if (!collect.isActivated()) {
                        addExerciseBook(userId, questionId, errorExerciseRecordListBean);
                    } else {
                        cancelAddExerciseBook(userId, questionId, errorExerciseRecordListBean);
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        vpErrorExerciseRecordDetialPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before anything else so later collect, feedback and note handling use the
                // new page.
                mCurrentShowPosition = position;
                ErrorExerciseRecordListBean errorExerciseRecordListBean = wrongRecordList.get(position);
                refreshAddExerciseBook(errorExerciseRecordListBean);
                tvErrorExerciseRecordDetialCurrentNum.setText(getString(R.string.mypaper_page_count, position + 1, totalPageSize));
                // With 20 items loaded, selecting index 19 loads the next page; after 20 more
                // arrive currentPageTotalSize is 40, so the next trigger is index 39.
                if (position == currentPageTotalSize - 1) {
                    //上拉加载更多
                    getLoadMoreData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private void addExerciseBook(String userId, String questionId, ErrorExerciseRecordListBean errorExerciseRecordListBean) {
        // The icon, bean and label change only when the reply code is 0; any other code or a
        // failure leaves the current state shown.
        Call<String> call = getPelvavexApi().setMyNoteBook(questionId, userId, 0, "0");
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Call<String> s, int code, String message, String data) {
                if (code == 0) {
                    collect.setActivated(true);
                    errorExerciseRecordListBean.setNote_exist(1);
                    collectText.setText(getString(R.string.remove_collection));
                }
            }
        });
    }

    private void cancelAddExerciseBook(String userId, String questionId, ErrorExerciseRecordListBean errorExerciseRecordListBean) {
        // Mirrors addExerciseBook: only a code-0 reply clears the icon, resets note_exist to 0 and
        // restores the collect label.
        Call<String> call = getPelvavexApi().deleteNoteFromQuestion(questionId, userId);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Call<String> s, int code, String message, String data) {
                if (code == 0) {
                    collect.setActivated(false);
                    errorExerciseRecordListBean.setNote_exist(0);
                    collectText.setText(getString(com.dalrotia.exercise.R.string.exercise_collection));
                }
            }
        });
    }

    private void getLoadMoreData() {
        // Stops all further requests after the end is reached.
        if (noMoreData) {
            return;
        }
        // Increment before the request so the call asks for the next page; a loading dialog stays
        // up until callBackA dismisses it on either path.
        currentReqeustPage++;
        String userId = LoginUtils.getLoginUserId();
        showLoadingDialog();
        Call<String> call = getPelvavexApi().getWrongRecordList(userId, currentReqeustPage, defaultPageCount);
        callEnqueue(call, callBackA);
    }

    /**
     * Shared callback for every load-more request; both paths dismiss the loading dialog.
     */
    public SimpleCallBackA callBackA = new SimpleCallBackA() {
        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            dismissLoadingDialog();
            // Undo the increment so the same page is requested again next time.
            currentReqeustPage--;
        }

        @Override
        public void onSuccess(Call<String> s, int code, String message, String data) {
            dismissLoadingDialog();
            if (code == 0) {
                parseResponseData(data);

            } else {
                // Same rollback as onFailed, and the server message is shown to the user.
                currentReqeustPage--;
                ToastUtils.showToast(message);
            }
        }
    };

    private void parseResponseData(String data) {
        // A null parse result, a null list or an empty list each end loading without touching the
        // pager.
        ErrorExerciseRecordBean errorExerciseRecordBean = JsonUtils.fromJson(data, ErrorExerciseRecordBean.class);
        if (errorExerciseRecordBean != null) {
            List<ErrorExerciseRecordListBean> errorExerciseRecordList = errorExerciseRecordBean.getData();
            if (errorExerciseRecordList != null && errorExerciseRecordList.size() > 0) {
                // A short page is still shown: asking for 20 and getting 13 appends all 13 and
                // then stops further loads.
                if (errorExerciseRecordList.size() < defaultPageCount) {
                    noMoreData = true;
                }
                wrongRecordList.addAll(errorExerciseRecordList);
                errorExerciseRecordDetialPagerAdapter.notifyDataSetChanged();
                // Updated after the append so the load trigger in onPageSelected moves to the new
                // last index.
                currentPageTotalSize = wrongRecordList.size();
            } else {
                noMoreData = true;
            }
        } else {
            noMoreData = true;
        }

    }

    private void refreshAddExerciseBook(ErrorExerciseRecordListBean errorExerciseRecordListBean) {
        if (errorExerciseRecordListBean == null) {
            return;
        }
        // Only 0 counts as not collected; any other note_exist value shows the remove label and
        // activated icon.
        if (errorExerciseRecordListBean.getNote_exist() == 0) {
            collect.setActivated(false);
            collectText.setText(getString(com.dalrotia.exercise.R.string.exercise_collection));
        } else {
            collect.setActivated(true);
            collectText.setText(getString(com.dalrotia.exercise.R.string.remove_collection));
        }
    }

    @Override
    public void initView() {
        // The check keeps a second initView call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvErrorExerciseRecordDetialTitle.setText(getString(R.string.error_exercise_record));
        ErrorExerciseRecordDetialPagerAdapter adapter = new ErrorExerciseRecordDetialPagerAdapter(getSupportFragmentManager(), wrongRecordList);
        vpErrorExerciseRecordDetialPager.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_error_exercise_record_detial;
    }

    /**
     * Runs on the main thread because it changes views. It acts only when the event's question id
     * matches the item on screen, then stores the note text and marks the question as collected,
     * matching addExerciseBook's success path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        if (ListUtils4.isEmpty(wrongRecordList) || wrongRecordList.size() <= mCurrentShowPosition) {
            return;
        }
        ErrorExerciseRecordListBean errorExerciseRecordListBean = wrongRecordList.get(mCurrentShowPosition);
        if (errorExerciseRecordListBean == null) {
            return;
        }
        String questionId = errorExerciseRecordListBean.getQuestion_id();
        if (!questionId.equals(event.getQuestionId())) {
            return;
        }
        errorExerciseRecordListBean.setNote(event.getNoteContent());
        collect.setActivated(true);
        errorExerciseRecordListBean.setNote_exist(1);
        collectText.setText(getString(R.string.remove_collection));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.recycle();
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 展示更多按钮弹窗
     */
    private void showMoreTitleDialog() {

        AnalysisTitleMorePopupDialog analysisTitleMorePopupDialog = new AnalysisTitleMorePopupDialog();
        analysisTitleMorePopupDialog.setMoreMenuListener(new AnalysisTitleMorePopupDialog.MoreMenuListener() {
            @Override
            public void onFeedBackClick() {
                //点击反馈
                goToFeedBack();
            }

            @Override
            public void onFontClick() {
                //点击字号
                PageLauncher.showFontSizeDialog(mActivity);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The title bar's bottom edge is passed under "showYPosition" for the popup to use as its
        // vertical position.
        bundle.putInt("showYPosition",titleBar.getBottom());
        analysisTitleMorePopupDialog.setArguments(bundle);
        analysisTitleMorePopupDialog.show(transaction, "analysisMoreExerciseRecord");
    }

    /**
     * 跳转到反馈界面
     */
    private void goToFeedBack() {

        // Any exception, including an out-of-range index, is only printed and no feedback is sent.
        // The feedback carries login phone and nickname, SDK version, app id, channel, this page's
        // title and the current question id, serialised with Gson.
        try {
            ErrorExerciseRecordListBean errorExerciseRecordListBean = wrongRecordList.get(mCurrentShowPosition);
            FeedbackInfo2 feedbackInfo = new FeedbackInfo2(LoginUtils.getLoginPhone(), LoginUtils.getLoginNickName(),
                            SystemUtils.getSdkVersion(), TikuSdkConfig.getAppId(), TikuSdkConfig.getChannel(), getString(R.string.error_exercise_record),
                            errorExerciseRecordListBean.getQuestion_id(),null);
            ShareManager.ShareCompleteCallback  completeCallback = ShareManager.getInstance().getCompleteCallback();
            // With no completion callback registered, the feedback action does nothing.
            if (completeCallback != null) {
                completeCallback.onComplete(this, new Gson().toJson(feedbackInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示字号设置
     */
    private void showFontSizeDialog() {

        // The chosen size is not applied here; it is posted on EventBus as a FontSizeSetting for
        // whichever subscribers handle it.
        FontSizeDialog fontSizeDialog = new FontSizeDialog(this);
        fontSizeDialog.setOnSizeSelectedListener(new FontSizeDialog.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(FontSizeEnum fontSizeEnum) {
                FontSizeSetting fontSizeSetting = new FontSizeSetting();
                fontSizeSetting.setFontSize(fontSizeEnum);
                EventBus.getDefault().post(fontSizeSetting);
            }
        });
        fontSizeDialog.show();
    }
}
