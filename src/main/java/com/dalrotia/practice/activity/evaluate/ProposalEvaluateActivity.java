/*
 * Shows an evaluation paper's questions in a pager and lets the user flag questions, open an
 * answer card, a draft pad or a font size picker. initData reads ids from the intent and loads the
 * paper JSON. A parsed result refills questions and the one-entry estimateList behind the adapter
 * made in initView, and any failure swaps the content for a retryable error view. The pager
 * reports page changes to onPositionSelected, which keeps position and the flag icon in step. The
 * flag, draft and answer card actions read questions at that position or pass the whole list on,
 * and back returns the ids and list as a result.
 */
package com.dalrotia.practice.activity.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.evaluate.ProposalEcaluatePagerAdapter;
import com.dalrotia.practice.bean.evaluate.EstimateQuestionBean;
import com.dalrotia.practice.bean.evaluate.QuestionBean;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.SoftKeyBoardShowEvent;
import com.dalrotia.practice.event.evaluate.OutSideViewPagerNextExerciseEvent;
import com.dalrotia.practice.fragment.ProposalEvaluateFragment;
import com.dalrotia.practice.fragment.evaluate.SLEAnswerDialogFragment;
import com.dalrotia.practice.widget.dialog.FontSizeDialog;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.gyf.immersionbar.ImmersionBar;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.DisplayUtils;
import unnamed.FontSizeSetting;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * Implementing PageSelectListener is how the pager's fragment reports the current page back here.
 */
public class ProposalEvaluateActivity extends EBaseActivity  implements ProposalEvaluateFragment.PageSelectListener{
    @BindView(R2.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R2.id.viewPager)
    public ViewPagerFixed viewPager;
    @BindView(R2.id.empty_view)
    public EViewErrorView emptyView;
    @BindView(R2.id.back)
    public ImageView back;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.font_size)
    public ImageView fontSize;

    @BindView(R2.id.currentPosition)
    public TextView currentPosition;

    @BindView(R2.id.question_count)
    public LinearLayout questionCount;
    @BindView(R2.id.answerCardRl)
    public RelativeLayout answerCardRl;
    @BindView(R2.id.all_view)
    public RelativeLayout allView;
    @BindView(R2.id.tv_total_count)
    public TextView tvTotalCount;

    @BindView(R2.id.ll_do_flag)
    public LinearLayout llDoFlag;
    @BindView(R2.id.iv_do_flag)
    public ImageView ivDoFlag;

    @BindView(R2.id.draft_paper)
    public ImageView draftPaper;

    public ProposalEcaluatePagerAdapter pagerAdapter;

    /**
     * Shown as the screen title and returned with the back result.
     */
    public String estimateTitle;
    /**
     * Flipped by toggleTitleVisibility and forced true by initView and the keyboard event.
     */
    public boolean titleVisible = false;
    /**
     * Only applyEstimateResponse adds to this list, clearing it first, so it holds at most one
     * entry, the latest parsed paper. It is the list passed to the adapter and is refilled in
     * place before notifyDataSetChanged.
     */
    public List<EstimateQuestionBean> estimateList = new ArrayList<>();
    public EstimateQuestionBean estimateData;
    /**
     * Never reassigned, so the Serializable casts below rely on it staying this ArrayList. The
     * same list goes to the answer card and into the back result, flag changes included.
     */
    public List<QuestionBean> questions = new ArrayList<>();

    public String examineId;
    public String recordId;
    public String examinePaperId;
    public String fromPage;
    public String paperId;
    public String answerCardTitle;
    /**
     * Set each time the answer card opens, and read by the fling handler to skip reopening it
     * within 1000 ms.
     */
    public long lastAnswerTime;
    /**
     * Index of the current page, kept by onPositionSelected and starting at 0. Flag and draft
     * actions use it to index questions.
     */
    public int position;
    public GestureDetector gestureDetector;

    /**
     * Hides the content and replaces emptyView's children with one fresh error view, so repeated
     * failures don't stack views. Retry reloads with the same ids taken from the intent.
     */
    private void showErrorView(int code) {
        ll_root.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        EViewErrorView errorView = new EViewErrorView(mActivity);
        errorView.setConfig(new EEmptyViewConfig.Builder()
                .setErrorCode(code)
                .setRetryClickListener(v -> {
                    loadEstimate(AppConfig.getUserId(), paperId, recordId, examinePaperId);
                }).build());
        emptyView.removeAllViews();
        emptyView.addView(errorView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector only observes each touch before the children see it, and the event is still
        // dispatched normally.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private void loadEstimate(String user_id, String paperId, String recordId, String examinePaperId) {
        showLoadingDialog();
        // The loading dialog is dismissed in both callbacks, so neither outcome leaves it showing.
        callEnqueue(getPelvavexApi().getEstimatePaperJson(user_id, paperId, recordId, examinePaperId), new JsonResponseHandler() {
            @Override
            public void onFailed(int errCode, String msg) {
                super.onFailed(errCode, msg);

                dismissLoadingDialog();

                showErrorView(errCode);
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String data) {

                dismissLoadingDialog();

                // A nonzero code and an empty body both lead to the same error view with code 1,
                // as a failed parse does.
                if (responseCode == 0 && !TextUtils.isEmpty(data)) {
                    emptyView.setVisibility(View.GONE);
                    ll_root.setVisibility(View.VISIBLE);

                    applyEstimateResponse(data);
                } else {
                    showErrorView(1);
                }
            }
        });
    }

    private void applyEstimateResponse(String json) {
        // A null parse result falls through to the error view with code 1.
        estimateData = JsonUtils.fromJson(json, EstimateQuestionBean.class);

        if (estimateData != null) {
            // Clearing first makes a reload or retry replace the questions instead of appending to
            // them.
            if (!ListUtils4.isEmpty(questions)) {
                questions.clear();
            }

            List<QuestionBean> swQuestionBeans = estimateData.getExer_recode();

            if (!ListUtils4.isEmpty(swQuestionBeans)) {
                // The count is only updated for a non-empty list, so an empty list leaves the
                // earlier text in place.
                tvTotalCount.setText(swQuestionBeans.size() + "");
                questions.addAll(swQuestionBeans);

            }

            if (!ListUtils4.isEmpty(estimateList)) {
                estimateList.clear();
            }

            estimateList.add(estimateData);
            // The adapter is notified only after both lists are updated, which requires
            // pagerAdapter from initView to exist before any response arrives.
            pagerAdapter.notifyDataSetChanged();
        } else {
            showErrorView(1);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_proposal_evaluate;
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.exercise_white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        estimateTitle = intent.getStringExtra("estimate_title");
        examineId = intent.getStringExtra("examine_id");
        recordId = intent.getStringExtra("record_id");
        paperId = intent.getStringExtra("paper_id");
        examinePaperId = intent.getStringExtra("examine_paper_id");
        fromPage = intent.getStringExtra("from");
        answerCardTitle = intent.getStringExtra("answer_card_title");

        // Loads as soon as the ids are read, while position is still 0.
        loadEstimate(AppConfig.getUserId(), paperId, recordId, examinePaperId);
    }

    @Override
    public void initListener() {
        // EventBus throws when the same subscriber registers twice, hence the check. onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }

        // The RichText cache directory is set up here, before the pages render any rich text.
        RichText.initCacheDir(DisplayUtils.appContext());
        title.setText(estimateTitle);

        allView.setOnClickListener(v -> toggleTitleVisibility());
        back.setOnClickListener(v -> onBackPressedSupport());

        fontSize.setOnClickListener(v -> showFontSizeDialog());

        // 答题卡
        questionCount.setOnClickListener(v -> {
            showAnswerCardDialog();
        });


        llDoFlag.setOnClickListener(v -> {
            onDoFlagClicked();
        });

        draftPaper.setOnClickListener(v -> showDraftPaper());

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                //可根据velocityX，velocityY判断滑动方向
                //判断滑动到哪一页，如果滑到最后一页打开答题卡
                int x = (e1 == null || e2 == null) ? -1 : (int) e1.getX() - (int) e2.getX();
                // x is the leftward drag in pixels (start minus end), or -1 when either event is
                // missing, which never passes the test. On the last question, x over 350, or over
                // 170 at more than 2000 px/s, opens the card. For example, x=200 with
                // velocityX=-2500 passes, but x=200 at 1500 px/s does not. An empty list gives
                // size-1 = -1, which position never equals.
                if (position == questions.size() - 1
                        && (x > 350
                        || (x > 170 && Math.abs(velocityX) > 2000))) {

                    // Stops a fling right after the card opened, by any path, from stacking a
                    // second dialog.
                    if (System.currentTimeMillis() - lastAnswerTime > 1000) {
                        showAnswerCardDialog();
                    }
                }
                // Returning the base result leaves the fling unconsumed, so the pager still pages
                // normally.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    public void initView() {
        titleVisible = true;
        // 参数：FragmentManager 后面是数据源
        pagerAdapter = new ProposalEcaluatePagerAdapter(getSupportFragmentManager(), estimateList);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressedSupport() {
        // The keyboard is hidden before finishing, so it doesn't linger over the previous screen.
        KeyboardUtils.hideSoftInput(mActivity);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putString("estimate_title", estimateTitle);
        bundle.putString("examine_id", examineId);
        bundle.putString("record_id", recordId);
        bundle.putString("examine_paper_id", examinePaperId);

        // The caller gets the question list with any flag changes made here.
        bundle.putSerializable("estimate_question", (Serializable) questions);

        intent.putExtra("bundle", bundle);

        // The result code is RESULT_CANCELED even though a bundle is attached, so the caller must
        // read the extras under that code.
        setResult(RESULT_CANCELED, intent);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAndHidenTitle(DoExerciseEvent doExerciseEvent) {
        // Only events of type 0 flip the title; other types are ignored here.
        if (doExerciseEvent.type == 0) {
            toggleTitleVisibility();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hintSoftKeyBoard(SoftKeyBoardShowEvent softKeyBoardShowEvent) {
        // The keyboard event always forces the title visible rather than flipping it.
        titleVisible = true;
        updateTitleVisibility();
    }

    private void toggleTitleVisibility() {
        if (titleVisible) {
            titleVisible = false;
        } else {
            titleVisible = true;
        }
        updateTitleVisibility();
    }

    private void updateTitleVisibility() {
    }

    /**
     * 打开答题卡
     */
    private void showAnswerCardDialog() {
        // Stamped before the dialog shows, so the fling guard sees this opening.
        lastAnswerTime = System.currentTimeMillis();

        SLEAnswerDialogFragment dialogFragment = new SLEAnswerDialogFragment();

        Bundle bundle = new Bundle();

        bundle.putString("examine_id", examineId);
        bundle.putString("record_id", recordId);
        bundle.putString("examine_paper_id", examinePaperId);
        bundle.putString("from", fromPage);
        bundle.putString("paper_id", paperId);
        bundle.putString("answer_card_title", answerCardTitle);

        // Passes the same questions list the activity holds, via the Serializable cast that the
        // ArrayList makes valid.
        bundle.putSerializable("estimate_question", (Serializable) questions);

        dialogFragment.setArguments(bundle);

        dialogFragment.show(getSupportFragmentManager(), "SLEAnswerDialogFragment");
    }

    /**
     * 标记打开
     */
    private void onDoFlagClicked() {
        // The icon's activated state decides whether this tap flags or unflags, and
        // onPositionSelected keeps it in step with the current question.
        if (!ListUtils4.isEmpty(questions)) {
            QuestionBean questionBean = questions.get(position);
            if (questionBean != null) {
                if (ivDoFlag.isActivated()) {
                    cancelFlag(questionBean);
                } else {
                    setFlagged(questionBean);
                }
            }
        }
    }

    /**
     * 标记
     */
    private void setFlagged(QuestionBean questionBean) {
        // Flagging only changes the bean and the icon; 1 means flagged and 0 not, matching
        // onPositionSelected.
        questionBean.setIs_signed(1);
        ivDoFlag.setActivated(true);
    }

    /**
     * 取消标记
     */
    private void cancelFlag(QuestionBean questionBean) {
        String question_id = questionBean.getQuestion_id();
        showLoadingDialog();
        // Sends the question id, the record id and the lesson type from PracticeRecordStore.
        callEnqueue(getPelvavexApi().cancelSign(AppConfig.getUserId(),question_id, recordId, PracticeRecordStore.getInstance().getLessonType()), new JsonResponseHandler() {

            @Override
            public void onFailed(int errCode, String msg) {
                dismissLoadingDialog();

                ToastUtils3.showToast(getString(R.string.exercise_cancel_flag_failed));
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String data) {
                dismissLoadingDialog();

                // The bean captured at tap time is unflagged only on code 0. Any other outcome
                // leaves it flagged and shows the failure toast.
                if (responseCode == 0) {
                    questionBean.setIs_signed(0);
                    ivDoFlag.setActivated(false);
                } else {
                    ToastUtils3.showToast(getString(R.string.exercise_cancel_flag_failed));
                }

            }
        });
    }

    /**
     * 草稿纸
     */
    private void showDraftPaper() {
        // With no questions there is no current question to open a draft for.
        if (ListUtils4.isEmpty(questions)) {
            return;
        }
        QuestionBean questionBean = questions.get(position);
        // Hands the current question's paths and undoPaths lists to the draft page.
        PageLauncher.openExerciseDraftPaper(mActivity, questionBean.paths, questionBean.undoPaths);
    }

    /**
     * 字体大小
     */
    private void showFontSizeDialog() {
        FontSizeDialog dialog = new FontSizeDialog(this);
        // The chosen size is posted on EventBus for whatever subscribers handle FontSizeSetting.
        dialog.setOnSizeSelectedListener(fontSize -> {
            FontSizeSetting fontSizeSetting = new FontSizeSetting();
            fontSizeSetting.setFontSize(fontSize);
            EventBus.getDefault().post(fontSizeSetting);
        });
        dialog.show();
    }

    /**
     * Fills questions only while it is empty. If 5 questions are already loaded, a call with 8
     * changes nothing, and null or empty data is ignored.
     */
    public void appendQuestions(List<QuestionBean> data) {
        if (!ListUtils4.isEmpty(data)) {
            if (ListUtils4.isEmpty(questions)) {
                questions.addAll(data);
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // position is stored even when there are no questions. An is_signed value other than 0 or
        // 1 leaves the icon as it was.
        this.position = position;

        if (!ListUtils4.isEmpty(questions)) {
            int is_signed = questions.get(position).getIs_signed();
            if (is_signed == 0) {
                ivDoFlag.setActivated(false);
            } else if (is_signed == 1) {
                ivDoFlag.setActivated(true);
            }
        }
    }


    /**
     * Opens the card without the 1000 ms check, though it still stamps lastAnswerTime for the
     * fling guard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswerCard(OutSideViewPagerNextExerciseEvent outSideViewPagerNextExerciseEvent) {
        //开答题卡
        showAnswerCardDialog();
    }
}
