/*
 * Cover page shown before a paper is answered, with its title, notes, timers and download state.
 * Decisions go to a BaseCoverPresenter picked by the "origin" intent extra. initView finds the
 * views and registers with EventBus, and initListener wires the clicks to the presenter. initData
 * stores the work id in the shared PracticeRecordStore and then runs the presenter's init, prepare
 * and loadData(true) in that order. Pause and resume are forwarded to the presenter, and onDestroy
 * clears the store's upload lists, stops both timers and releases the presenter. EventBus events
 * report done counts to the presenter and pause or continue the forward timer.
 */
package com.dalrotia.papercover.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.event.BlockQuestionsDoneCountEvent;
import com.dalrotia.practice.event.TimeStartPauseEvent;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.view.widget.ChildClickableLinearLayout;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.timerview.ETimerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseCoverPresenter;
import unnamed.CoverPresenterFactory;
import unnamed.PracticeRecordStore;

/**
 * 试卷封面页
 */
public class CoverActivity extends EBaseActivity {
    /**
     * Type codes compared with the presenter's type; of these, only TYPE_1 is read here, in
     * onBackPressedSupport.
     */
    public final static int TYPE_0 = 0;
    public final static int TYPE_1 = 1;
    public static final int TYPE_1_COPY = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    public ChildClickableLinearLayout container;
    public RelativeLayout allView;
    public RelativeLayout describeLayout;

    public LinearLayout contentLayout;

    public ImageView shrinkButton;
    public ImageView expandButton;

    public ImageView backButton;

    public TextView pagerTitle;//试卷名称
    public ETimerView timer; //计时器  正序
    public ETimerView timerBelowFive;//计时器 5分钟内倒计时
    public LinearLayout belowFiveLayout;
    /**
     * Filled by CoverActivity_ViewBinding rather than findViewById, as is moreLl.
     */
    @BindView(R2.id.begin_do_exercise)
    public TextView beginDoExercise;//开始答题
    public RelativeLayout arrowLayout;//顶部伸缩箭头
    public RelativeLayout titleLayout;

    public TextView fromWhere;//来源

    public EViewErrorView errorView;//异常提示View

    public LinearLayout tipBlockLayout;
    public TextView tipText;

    public EDownLoadView downloadView;//下载试卷

    public String workId;
    public String mockUnitId;

    public TextView notesBeforeAnswer;
    public TextView startExamText;//考试文案
    public TextView notesBeforeAnswerAll;//答题须知
    public RelativeLayout descLayout;
    @BindView(R2.id.more_ll)
    public LinearLayout moreLl;

    public BaseCoverPresenter coverPresenter;
    public String title;
    public long startTimeMillis = -1;
    public long pauseTimeMillis = -1;
    public long endTimeMillis = -1;
    public long remainingTime = -1;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_cover;
    }

    @Override
    public void initData() {
        Bundle extra = getIntent().getExtras();
        // With extras, the work id (empty if absent) goes to PracticeRecordStore and mock_unit_id
        // goes to the field. Without extras, the store receives an empty string.
        if (null != extra) {
            String workId = extra.getString("work_id", "");
            mockUnitId = extra.getString("mock_unit_id", "");
            PracticeRecordStore.getInstance().setExtraInfo(workId);
        } else {
            PracticeRecordStore.getInstance().setExtraInfo("");
        }

        // origin defaults to 0, and the factory uses it to choose the presenter.
        int from = getIntent().getIntExtra("origin", 0);
        coverPresenter = new CoverPresenterFactory().create(from, this);
        // init and prepare run before the first load; showError's retry calls loadData(true) the
        // same way.
        coverPresenter.init();
        coverPresenter.prepare();

        coverPresenter.loadData(true);
    }

    @Override
    public void initListener() {
        // The back arrow and the source label both go through onBackPressedSupport, so they get
        // the same presenter check and the same timer save.
        backButton.setOnClickListener(view -> onBackPressedSupport());
        fromWhere.setOnClickListener(view -> onBackPressedSupport());
        timer.setOnClickListener(view -> coverPresenter.onTimerClick());
        //展开
        expandButton.setOnClickListener(view -> {
            expand();
        });
        //收起
        shrinkButton.setOnClickListener(view -> {
            shrink();
        });

        moreLl.setOnClickListener(view -> coverPresenter.onMoreClick());
        //开始答题
        beginDoExercise.setOnClickListener(view -> coverPresenter.startExercise());
    }

    @Override
    public void initView() {
        // Registers only if not already registered, because EventBus throws on a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        notesBeforeAnswer = (TextView) findViewById(R.id.notesBeforeAnswer);
        startExamText = (TextView) findViewById(R.id.start_exam_txt);
        notesBeforeAnswerAll = (TextView) findViewById(R.id.notesBeforeAnswerAll);
        notesBeforeAnswerAll = (TextView) findViewById(R.id.notesBeforeAnswerAll);

        downloadView = (EDownLoadView) findViewById(R.id.rl_download);
        backButton = (ImageView) findViewById(R.id.back);
        timerBelowFive = (ETimerView) findViewById(R.id.time_below_5_txt);
        belowFiveLayout = (LinearLayout) findViewById(R.id.ll_below_5);
        timer = (ETimerView) findViewById(R.id.time);
        descLayout = (RelativeLayout) findViewById(R.id.rl_desc);
        contentLayout = (LinearLayout) findViewById(R.id.content);
        pagerTitle = (TextView) findViewById(R.id.pager_title);
        tipBlockLayout = (LinearLayout) findViewById(R.id.tip_block_ll);
        container = (ChildClickableLinearLayout) findViewById(R.id.container);
        allView = (RelativeLayout) findViewById(R.id.all_view);
        errorView = (EViewErrorView) findViewById(R.id.empty_view);
        expandButton = (ImageView) findViewById(R.id.expand);
        shrinkButton = (ImageView) findViewById(R.id.shrink);
        fromWhere = (TextView) findViewById(R.id.from_where);
        describeLayout = (RelativeLayout) findViewById(R.id.layout_describe);

        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        arrowLayout = (RelativeLayout) findViewById(R.id.rl_arrow_img);

        // Sets the arrow icons in code: down on the expand button, up on the shrink button.
        expandButton.setImageResource(R.mipmap.icon_down);
        shrinkButton.setImageResource(R.mipmap.icon_up);
    }

    @Override
    public void onBackPressedSupport() {
        // A TYPE_1 presenter with a non-empty recordId handles leaving the page itself; in every
        // other case the default back runs.
        if (coverPresenter.type == TYPE_1 && !TextUtils.isEmpty(coverPresenter.recordId)) {
            coverPresenter.handleBack();
        } else {
            super.onBackPressedSupport();
        }

        // Runs after either branch, saving only a positive count; for example, a count of 0 saves
        // nothing.
        if (timer != null && timer.getTotalCount() > 0) {
            coverPresenter.saveTotalCount(timer.getTotalCount());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Clears both upload lists held by the store singleton when this page ends.
        PracticeRecordStore.getInstance().pendingUploads.clear();
        PracticeRecordStore.getInstance().uploadRecords.clear();
        timer.destoryTime();
        timerBelowFive.destoryTime();
        coverPresenter.release();

        // Unregisters the download task by its url only when the task and its progress exist and
        // the status equals 5; other states are left registered.
        if (downloadView.getTask() != null && downloadView.getTask().progress != null &&
                downloadView.getTask().progress.status == 5) {
            downloadView.getTask().unRegister(downloadView.getTask().progress.url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlockQuestionsDoneCountEvent event) {
        coverPresenter.onBlockQuestionsDoneCount(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        coverPresenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The download view is refreshed before the presenter's resume and afterResume run, in
        // that order.
        downloadView.refresh();
        coverPresenter.resume();
        coverPresenter.afterResume();
    }

    public void showError(int errorType) {
        // Swaps the content for errorView, configured with errorType. Retry reloads with
        // loadData(true), but nothing here hides errorView again.
        contentLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder b = new EEmptyViewConfig.Builder().setErrorCode(errorType).setRetryClickListener(v -> {
            coverPresenter.loadData(true);
        });
        errorView.setConfig(b.build());
    }

    public void shrink() {
        // Shows the short notes and the expand button. expand does the reverse, so after either
        // call exactly one of each pair is visible.
        expandButton.setVisibility(View.VISIBLE);
        shrinkButton.setVisibility(View.GONE);
        notesBeforeAnswer.setVisibility(View.VISIBLE);
        notesBeforeAnswerAll.setVisibility(View.GONE);
    }

    public void expand() {
        expandButton.setVisibility(View.GONE);
        shrinkButton.setVisibility(View.VISIBLE);
        notesBeforeAnswer.setVisibility(View.GONE);
        notesBeforeAnswerAll.setVisibility(View.VISIBLE);
    }

    //暂停继续计时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeStartPauseEvent messageEvent) {
        // Only the forward timer is paused or continued; timerBelowFive is left as it is.
        if (messageEvent.pause) {
            timer.pauseTime();
        } else {
            timer.continueTime();
        }

    }

}
