/*
 * Shows an evaluation paper's notes and its blocks, and starts practice on a block when its row is
 * tapped. initData reads the intent extras, then getData requests the paper blocks for the
 * logged-in user, examine id and examine paper id. On success, dealData fills the HTML notes
 * (short and full views), the title and one QuestionType row per block. It also writes the record
 * id, origin and paper id into the shared PracticeRecordStore, and onResume writes them again. A
 * NotesBeforeEvent recomputes each row's done count from the posted answers, and a
 * FinishPrePracticeEvent closes the screen.
 */
package com.dalrotia.tikulib.view.activity.evaluate;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.evaluate.PaperBlocksResponse;
import com.dalrotia.practice.event.FinishPrePracticeEvent;
import com.dalrotia.practice.event.NotesBeforeEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.tikulib.view.widget.mockExam.QuestionType;
import com.dalrotia.view.widget.ChildClickableLinearLayout;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.EvaluateRefreshEvent;
import unnamed.JsonUtils;
import unnamed.PracticeRecordStore;

/**
 * 测评 ，做题前提示
 *
 */
public class XingceEvaluateNotesBeforeActivity extends BaseActivity {
    /**
     * Paper id from the "paper_id" extra; it is passed on as the practice paper id and into
     * PracticeRecordStore.
     */
    public String                      pagerId;
    public String                      examineId;
    public String                      examinePaperId;
    public String                      title;
    public int                         origin;
    /**
     * Blocks from the last successful response, in the order their rows are added to container.
     */
    public List<PaperBlocksResponse.ListBean> modleList;
    public List<AnswerAnalysis>               answerAnalyses;
    /**
     * Starts as the "record_id" extra, then is replaced by the response's record id and by each
     * NotesBeforeEvent.
     */
    public String                      recordId;
    public String content;
    /**
     * Created anew on each back press while a title is shown; onDestroy dismisses it if it is
     * still showing.
     */
    public CustomDialog                exitDialog;


    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    @BindView(R2.id.notesBeforeAnswer)
    public TextView notes;

    @BindView(R2.id.notesBeforeAnswerAll)
    public TextView      notesAll;

    @BindView(R2.id.content)
    public LinearLayout llContent;

    @BindView(R2.id.pager_title)
    public TextView pagerTitle;

    @BindView(R2.id.tip_block)
    public TextView tipBlock;

    @BindView(R2.id.expand)
    public ImageView expand;

    @BindView(R2.id.shrink)
    public ImageView shrink;

    @BindView(R2.id.container)
    public ChildClickableLinearLayout container;

    @BindView(R2.id.all_view)
    public RelativeLayout        allView;
    @BindView(R2.id.layout_describe)
    public RelativeLayout        mLayoutDescribe;
    @BindView(R2.id.empty_view)
    public ViewErrorView emptyView;

    @Override
    public int getLayout() {
        return R.layout.activity_xingce_evaluate_notes_before;
    }

    @Override
    public void initData() {
        // Parameters must be read first, because the request uses examineId and examinePaperId.
        getParameters();
        getData();
    }


    private void getParameters() {
        pagerId = getIntent().getStringExtra("paper_id");
        examineId = getIntent().getStringExtra("examine_id");
        examinePaperId = getIntent().getStringExtra("examine_paper_id");
        origin = getIntent().getIntExtra("origin", -1);
        recordId = getIntent().getStringExtra("record_id");
    }

    public void getData() {
        showLoadingDialog();
        String userId = LoginUtils.getLoginUserId();
        // The callback both dismisses the loading dialog and picks which of content and error view
        // stays visible.
        callEnqueue(getPelvavexApi().getEstimatePaperBlocks(userId, examineId, examinePaperId), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // Code 3 shows no error view and leaves the current views unchanged; only the
                // loading dialog is closed.
                if (code != 3) {
                    showError(code);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int status, String msg, String data) {
                // Content is made visible before the status check, so a non-zero status then hides
                // it again through showError(1).
                setContentVisible();
                dismissLoadingDialog();
                if (status == 0) {
                    dealData(data);
                } else {
                    showError(1);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });

    }

    /**
     * Swaps the content for the empty view; its retry button calls getData again, which can lead
     * back here.
     */
    private void showError(int error_code) {
        llContent.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(error_code)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
        emptyView.setConfig(builder.build());
    }

    private void dealData(String data) {
        // A response that cannot be parsed ends here without changing any view.
        PaperBlocksResponse mResponse = JsonUtils.fromJson(data, PaperBlocksResponse.class);
        if (mResponse == null) {
            return;
        }
        modleList = mResponse.getList();
        title = mResponse.getTitle();
        // The record id from the server replaces the one from the intent, and the store is updated
        // before the rows are built.
        recordId = mResponse.getRecord_id();
        PracticeRecordStore.getInstance().setPackageName(recordId);
        PracticeRecordStore.getInstance().setLessonType(origin);
        PracticeRecordStore.getInstance().setExamIdValue(pagerId);
        content = mResponse.getContent();
        if (!TextUtils.isEmpty(content)) {
            // From API 24 on, the compact HTML mode is passed explicitly; older versions use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notes.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                notesAll.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                notes.setText(Html.fromHtml(content));
                notesAll.setText(Html.fromHtml(content));
            }
            // The notes block is shown only when there is content; the short and full views hold
            // the same text and differ only in which one expand and shrink show.
            mLayoutDescribe.setVisibility(View.VISIBLE);
        } else {
            mLayoutDescribe.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            pagerTitle.setText(title);
            pagerTitle.setVisibility(View.VISIBLE);
        } else {
            pagerTitle.setVisibility(View.GONE);
        }
        // Passes the response title, which matches the title field set just above.
        fetchData(title, modleList);
    }

    private void fetchData(String title, List<PaperBlocksResponse.ListBean> list) {
        // With no blocks, container and tipBlock keep their layout visibility and the old rows
        // stay in place.
        if (list == null || list.size() == 0) { return; }
        container.setVisibility(View.VISIBLE);
        tipBlock.setVisibility(View.VISIBLE);
        // Old rows are removed so a retry does not add the blocks a second time.
        container.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final QuestionType questionType = new QuestionType(this);
            questionType.setTitle(list.get(i).getName());
            // Builds the total label with a leading slash, so 12 gives "/12" and 0 gives "/0"; the
            // done label is just the number, e.g. "3".
            questionType.setTotalCount(list.get(i).getTotalCount() == 0 ? "/0" : "/" + list.get(i).getTotalCount());
            questionType.setDoneCount(list.get(i).getDoneCount() == 0 ? "0" : list.get(i).getDoneCount() + "");
            // The row keeps its block id, which onQuestionTypeClick reads to choose the block to
            // practise.
            questionType.setBlockId(list.get(i).getBlockId());
            questionType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onQuestionTypeClick(questionType);
                }
            });
            container.addView(questionType);
        }

    }

    @OnClick({R2.id.expand, R2.id.shrink})
    public void onClick(View v) {
        int id = v.getId();
        // ButterKnife binds through R2 ids, but the clicked view's id is compared with the
        // matching R ids.
        if (id == R.id.expand) {
            expand();

        } else if (id == R.id.shrink) {
            shrink();

        }
    }


    /**
     * Only one notes view and one arrow are visible at a time; expand shows the full notes and the
     * shrink arrow.
     */
    private void expand() {
        expand.setVisibility(View.GONE);
        shrink.setVisibility(View.VISIBLE);
        notes.setVisibility(View.GONE);
        notesAll.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of expand: the short notes and the expand arrow come back.
     */
    private void shrink() {
        expand.setVisibility(View.VISIBLE);
        shrink.setVisibility(View.GONE);
        notes.setVisibility(View.VISIBLE);
        notesAll.setVisibility(View.GONE);
    }

    public DoPaperArgument createDoPaperArgument(String blockId, String title) {
        DoPaperArgument argument = new DoPaperArgument();
        argument.setPaperId(pagerId);
        argument.setExamine_paper_id(examinePaperId);
        argument.setPaperTitle(title);
        argument.setBlockId(blockId);
        // the estimate's record and examine, which the practice's estimate record is saved under
        argument.setRecord_id(recordId);
        argument.setExamine_id(examineId);
        return argument;
    }

    public void onQuestionTypeClick(QuestionType questionType) {
        // Uses the paper title, not the row's name, as the title of the started practice.
        ActionUtil.xingceEvaluateFromNotesBeforeAty(this, createDoPaperArgument(questionType.getBlockId(), title));
    }


    /**
     * 界面显示
     */
    private void setContentVisible() {
        // allView, llContent and emptyView together form the screen's visible state, so all three
        // are set here.
        allView.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }


    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT,CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        commonTitleBar.setleftTextSmall();
        // The "from_where" extra is used both as the back button's text and as the value stored
        // through setNwnExamId.
        String tag = getIntent().getStringExtra("from_where");
        commonTitleBar.setLeftText(tag);
        PracticeRecordStore.getInstance().setNwnExamId(tag);

    }

    @Override
    public void onBackPressedSupport() {
        // Once a title has loaded, leaving goes through a confirmation dialog. Without one, the
        // refresh event is posted and the screen closes at once.
        if (!TextUtils.isEmpty(title)) {
            showExitDialog();
        } else {
            EventBus.getDefault().post(new EvaluateRefreshEvent());
            super.onBackPressedSupport();
        }
    }

    @Override
    public void initListener() {
        // The check stops a second registration if initListener runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back button takes the same path as the system back key.
                onBackPressedSupport();
            }
        });
    }

    private void showExitDialog() {
        exitDialog = new CustomDialog(this);
        // msgView is hidden, so only the title text and the two buttons are shown.
        exitDialog.msgView.setVisibility(View.GONE);
        exitDialog.setTitleText(getString(R.string.evaluate_ing_confirm_exit));
        exitDialog.setMessage(getString(R.string.save_record_you_can_back_continue));
        exitDialog.msgView.setGravity(Gravity.CENTER);
        exitDialog.setCancelButtonAndDismiss(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.setOkButtonText(getString(R.string.save_and_leave), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh event is posted before finish, just as on the direct back path.
                exitDialog.dismiss();
                EventBus.getDefault().post(new EvaluateRefreshEvent());
                finish();
            }
        });
        exitDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Writes this screen's values back into the shared store each time it comes to the front.
        // Before the data loads, recordId may still be the value from the intent.
        if (!TextUtils.isEmpty(pagerId)) {
            PracticeRecordStore.getInstance().setPackageName(recordId);
            PracticeRecordStore.getInstance().setExamIdValue(pagerId);
            PracticeRecordStore.getInstance().setLessonType(origin);
        }
    }

    public void generateAlreadyWriteData(List<List<AnswerAnalysis>> realReportCards) {
        // countList has one slot per block group and counts, in that group, the answers whose
        // userAnswer is neither null nor empty. For example, answers "C", "" and null give 1.
        if (realReportCards == null || realReportCards.size() == 0) {return;}
        int count = realReportCards.size();
        int[] countList = new int[count];

        for (int i = 0; i < realReportCards.size(); i++) {
            for (int k = 0; k < realReportCards.get(i).size(); k++) {
                String userAnswer = realReportCards.get(i).get(k).getUserAnswer();
                if (!TextUtils.isEmpty(userAnswer)) {
                    countList[i]++;
                }
            }
        }
        // Rows and groups are matched by position, so group i sets the done count of the i-th row;
        // rows past the last group keep their count.
        int heightN = container.getChildCount();
        for (int i = 0; i < heightN; i++) {
            QuestionType mQuestionType = (QuestionType) container.getChildAt(i);
            if (countList.length > i) {
                mQuestionType.setDoneCount(countList[i]+"");
            }
        }
    }

    /**
     * Groups answers by block name, with groups in the order each name first appears. For example,
     * answers with names A, B, A give keys [A, B] and groups [[A1, A3], [B2]].
     */
    private void generateData(List<AnswerAnalysis> answerAnalyses) {
        if (answerAnalyses == null)
            return;
        List<List<AnswerAnalysis>> realList = new ArrayList<>();
        LinkedHashMap<String, AnswerAnalysis> linkedHashMap = new LinkedHashMap<>();
        //用linkedHashMap去重
        for (AnswerAnalysis a : answerAnalyses) {
            // put on a key that is already present keeps its first place in a LinkedHashMap, so
            // the key order is the order in which names first appear.
            linkedHashMap.put(a.getBlockName(), a);
        }
        List<String> keys = new ArrayList<>(linkedHashMap.keySet());
        for (String key : keys) {
            List<AnswerAnalysis> childList = new ArrayList<>();
            for (int i = 0; i < answerAnalyses.size(); i++) {
                if (answerAnalyses.get(i).getBlockName().equals(key)) {
                    childList.add(answerAnalyses.get(i));
                }
            }
            realList.add(childList);
        }
        generateAlreadyWriteData(realList);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        // Clears both lists in the shared store when this screen is destroyed.
        PracticeRecordStore.getInstance().pendingUploads.clear();
        PracticeRecordStore.getInstance().uploadRecords.clear();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPrePracticeEvent event) {
        // Lets another screen close this one through the event bus.
        finish();
    }

    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotesBeforeEvent event) {
        if(event==null){
            return;
        }
        // The event's record id replaces the current one, so later practice starts use it.
        this.answerAnalyses = event.getAnswerAnalyses();
        this.recordId = event.getRecordId();
        generateData(answerAnalyses);
    }


}
