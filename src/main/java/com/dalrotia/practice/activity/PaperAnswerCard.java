/*
 * Shows an answer card for a paper and drives its submission. initData reads the intent extras,
 * groups the question analyses into one list per block name for the RecyclerView adapter, and
 * starts a one-second countdown when is_force is 1. Submitting branches on the paper's question
 * type: subjective records are saved first, objective records are saved and then the record state
 * is polled until it is ready, and only then is the paper submit request sent, after which
 * onSubmitSuccess opens a correcting or report page. A separate confirm-dialog path saves the
 * objective record and opens the HFJG page instead, with no polling or submit. The callbacks share
 * the loading dialog, retryCount and the ids read from the intent.
 */
package com.dalrotia.practice.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.constant.PaperQuestionsType;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.shenlun.paper.canwrite.PaperShenLunHFJGActivity;
import com.dalrotia.practice.adapter.PaperAnswerCardAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

import unnamed.ActivityRegistry;
import unnamed.ActivityStack2;
import unnamed.ConfirmSubmitDialog2;
import unnamed.DebounceHandler;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.JsonResponseHandler;
import unnamed.LogUtils2;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * 答题卡
 */

public class PaperAnswerCard extends EBaseActivity {

    /**
     * These six views are assigned by PaperAnswerCard_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R2.id.rv_list)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.addDefine)
    public TextView addDefine;
    @BindView(R2.id.right_img)
    public ImageView rightImg;
    @BindView(R2.id.title_answer_card)
    public TextView titleAnswerCard;
    @BindView(R2.id.ll_right)
    public LinearLayout llRight;
    @BindView(R2.id.submit_pager)
    public TextView submitPager;

    public LinearLayoutManager layoutManager;
    public SubmitPaperDialog submitPaperDialog;
    /**
     * Question analyses from the questions extra; grouped into blockGroups and counted as the
     * paper's total in openPaperReport, so it must be non-null by then.
     */
    public ArrayList<AnswerAnalysis> answerAnalyses;//数据
    //全文时间
    public long duration;
    //试卷来源
    public int origin;
    /**
     * From need_hfjg; when true the submit button opens ConfirmSubmitDialog2 instead of the
     * cancel/submit confirmation.
     */
    public boolean needHfjg;
    /**
     * Chooses which records submitPaper saves, the submit button label and the page opened after a
     * successful submit.
     */
    public PaperQuestionsType questionsType;
    /**
     * Request bodies kept as strings from the intent: saveRecordReq for the objective save,
     * subjectiveRecordStr for the subjective save.
     */
    public String saveRecordReq;
    public String subjectiveRecordStr;

    /**
     * Number of record-state queries in the current polling run; saveRecordCallback resets it to 0
     * before polling starts.
     */
    public int retryCount = 0;


    public ConfirmSubmitDialog2 confirmDialog;
    /**
     * Passed to ConfirmSubmitDialog2 and to the HFJG page; paperCanGroupByBlocks and groupItems
     * are only forwarded to that page.
     */
    public ArrayList<Exercise> shenlunExercises;
    public boolean paperCanGroupByBlocks;
    public ArrayList<GroupItemDevideByPaperBlocks> groupItems;

    /**
     * Builds blockGroups with one list per distinct block name, ordered by each name's first
     * appearance, because LinkedHashMap keeps insertion order even when a later put replaces the
     * value. For blocks A, B, A the keys are A, B and the groups are [1st, 3rd] and [2nd], each
     * keeping input order. Null input leaves blockGroups untouched; the list is appended to, not
     * cleared.
     */
    private void groupByBlockName(ArrayList<AnswerAnalysis> answerAnalyses) {
        if (answerAnalyses == null) return;

        LinkedHashMap<String, AnswerAnalysis> map = new LinkedHashMap<>();
        for (AnswerAnalysis answerAnalysis : answerAnalyses) {
            map.put(answerAnalysis.getBlockName(), answerAnalysis);
        }

        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            List<AnswerAnalysis> itemList = new ArrayList<>();
            // The whole input is rescanned once per key, so the work grows with keys times items.
            for (int i = 0; i < answerAnalyses.size(); i++) {
                AnswerAnalysis answerAnalysis = answerAnalyses.get(i);
                if (answerAnalysis.getBlockName().equals(key)) {
                    itemList.add(answerAnalysis);
                }
            }
            blockGroups.add(itemList);
        }
    }

    /**
     * Adapter data, filled by groupByBlockName and given to the adapter in initData.
     */
    public List<List<AnswerAnalysis>> blockGroups = new ArrayList<>();

    /**
     * 清除/sdcard/DCIM/offcn目录下的文件
     */
    private void clearCacheDir() {
        String dirPath = "/sdcard/DCIM/pelvavex/";
        File imgDir = new File(dirPath);

        // Returns early when the path is missing, is not a directory, or listFiles gives null or
        // no entries; only regular files at the top level are deleted, subdirectories stay, and
        // delete results are ignored.
        if (!imgDir.exists() || !imgDir.isDirectory()) {
            return;
        }

        File[] files = imgDir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    public String recordId = "";
    public String paperId = "";

    /**
     * From is_force, default 2; the value 1 starts the countdown and makes onSubmitSuccess show
     * SubmitPaperDialog for subjective and mixed papers instead of leaving the page.
     */
    public int isForce = 2;
    /**
     * What code of the countdown message; the handler re-posts with the literal 100, which matches
     * it.
     */
    public final int delayMessageWhat = 100;

    /**
     * Ticks once per second while duration is at least -1 and submits when it reaches 0. With
     * duration 2 the ticks see 2, 1, 0; at 0 submitPaper runs and duration becomes -1, one more
     * tick lowers it to -2 and the loop stops. With the default -1, one tick lowers it to -2 and
     * nothing is submitted.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == delayMessageWhat) {
                if (duration == 0) {
                    submitPaper();
                }
                duration--;
            }

            if (duration >= -1) {
                handler.sendEmptyMessageDelayed(100, 1000);
            }
        }
    };

    /**
     * Saves the subjective record first and only on code 0 saves the objective one with
     * saveRecordCallback, which then polls and submits; a failure at either step stops the chain
     * with a toast.
     */
    private void submitMixedRecords() {
        submitSubjectiveRecord(subjectiveRecordStr, new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                dismissLoadingDialog();
                ToastUtils3.showToast(errorMessage);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String item) {
                if (code == 0) {
                    saveObjectiveRecord(saveRecordReq, null);
                } else {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    /**
     * Used from the confirm dialog: saves the objective record and, on code 0, opens the HFJG page
     * through openPaperReport, closes the dialog and finishes, without polling or sending the
     * submit request.
     */
    private void saveObjectiveAndFinish() {
        saveObjectiveRecord(saveRecordReq, new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                dismissLoadingDialog();
                ToastUtils3.showToast(errorMessage);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String item) {
                if (code == 0) {
                    openPaperReport();
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    finish();
                } else {
                    LogUtils2.log("-----save record failed");
                    dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    /**
     * Warns that the paper can't be continued after submitting; the left button has no action here
     * and the right one runs submitPaper.
     */
    private void showCancelDialog() {
        showCustomDialog(getCannotContinueText(), "", "取消", getString(R.string.exercise_submit_paper), new CustomDialogInterface() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                submitPaper();
            }
        });
    }

    /**
     * Reuses one dialog instance and shows it only when not already visible, so repeated forced
     * submits don't stack dialogs.
     */
    private void showSubmitDialog() {
        if (submitPaperDialog == null) {
            submitPaperDialog = new SubmitPaperDialog(this);
        }
        submitPaperDialog.setCanSubmit(true);
        if (!submitPaperDialog.isShowing()) {
            submitPaperDialog.show();
        }
    }

    /**
     * Plays no enter animation for the screen underneath and actionsheet_dialog_out for this one.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.actionsheet_dialog_out);
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_answer_card_for_official;
    }

    /**
     * Empty here; initData calls it after the adapter is set and before the button label is
     * updated.
     */
    public void onViewsReady() {
    }

    public void updateSubmitButtonText() {
        // A pure objective paper gets the exercise_check_question_2 label; every other type,
        // including null, gets the submit label.
        if (questionsType == PaperQuestionsType.PURE_OBJECTIVE) {
            submitPager.setText(getString(R.string.exercise_check_question_2));
        } else {
            submitPager.setText(getString(R.string.exercise_submit_paper));
        }
    }

    /**
     * Polls the record state after the objective save. Failures and code 10003 retry after 1 s.
     * retryCount is raised before each query and reset when the record is saved, so each
     * submission makes at most 11 queries (counts 1 to 11).
     */
    public void retryUploadRecord() {
        retryCount++;

        callEnqueue(getPelvavexApi().queryRecordState(recordId, origin, null, 1), new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                if (retryCount <= 10) {
                    DebounceHandler.getInstance().postDebounced(new Runnable() {
                        @Override
                        public void run() {
                            retryUploadRecord();
                        }
                    }, 1000);
                } else {
                    // After the last allowed query fails, only the loading dialog is dismissed
                    // here.
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String item) {
                if (code == 0) {
                    requestSubmitPaper();
                } else if (code == 10003) {
                    // Code 10003 means the record is not ready yet and reuses the failure path, so
                    // it retries within the same limit.
                    onFailed(code, message);
                } else {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    /**
     * Reads every extra before building the list; questions, shenlun_exercise,
     * paper_questions_type and group_items_devide_by_paper_blocks are unchecked casts of
     * Serializable extras, and origin and duration default to -1 when absent.
     */
    @Override
    public void initData() {
        //是否强制提交考试
        isForce = getIntent().getIntExtra("is_force", 2);
        origin = getIntent().getIntExtra("origin", -1);
        recordId = getIntent().getStringExtra("record_id");
        paperId = getIntent().getStringExtra("paper_id");
        duration = getIntent().getIntExtra("duration", -1);
        answerAnalyses = (ArrayList<AnswerAnalysis>) getIntent().getSerializableExtra("questions");
        needHfjg = getIntent().getBooleanExtra("need_hfjg", false);

        shenlunExercises = (ArrayList<Exercise>) getIntent().getSerializableExtra("shenlun_exercise");

        questionsType = (PaperQuestionsType) getIntent().getSerializableExtra("paper_questions_type");
        saveRecordReq = getIntent().getStringExtra("save_record_req_str");
        subjectiveRecordStr = getIntent().getStringExtra("subjective_questions_record_str");

        paperCanGroupByBlocks = getIntent().getBooleanExtra("paper_can_group_by_blocks", false);
        groupItems = (ArrayList<GroupItemDevideByPaperBlocks>) getIntent().getSerializableExtra("group_items_devide_by_paper_blocks");

        String title = getIntent().getStringExtra("pager_title");
        titleAnswerCard.setText(title);
        //数据预处理
        groupByBlockName(answerAnalyses);

        //设置页面数据和Adapter
        PaperAnswerCardAdapter mAdapter = new PaperAnswerCardAdapter(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItems(blockGroups);

        onViewsReady();
        updateSubmitButtonText();

        // Only a forced exam starts the countdown, with an immediate first tick.
        if (isForce == 1) {
            handler.sendEmptyMessage(100);
        }
    }

    @Override
    public void initListener() {
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needHfjg decides between the confirm-dialog path and the plain submit
                // confirmation.
                if (needHfjg) {
                    showAnswerCardDialog();
                } else {
                    showCancelDialog();
                }
            }
        });
    }

    @Override
    public void initView() {
        llRight.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.icon_close);
        // The button colour follows the current skin's main colour from AppConfig.
        submitPager.setBackgroundColor(getResources().getColor(AppConfig.getSkinMainColor()));
    }

    public String getCannotContinueText() {
        return getString(R.string.exercise_canot_continue_after_submit);
    }

    /**
     * Clears the image cache directory on every successful submit, then branches on type.
     * Subjective and mixed papers either show SubmitPaperDialog when forced, or open the
     * correcting page and finish this, the HFJG, practice and cover activities. Pure objective
     * papers open the report with exam ids from PracticeRecordStore and AppConfig and register the
     * paper activities; this activity is not finished in that branch. Other types get no
     * navigation.
     */
    public void onSubmitSuccess() {
        clearCacheDir();

        if (questionsType == PaperQuestionsType.PURE_SUBJECTIVE || questionsType == PaperQuestionsType.MIXED) {
            PageLauncher.resetShenLunState();

            if (isForce == 1) {
                showSubmitDialog();
            } else {
                PageLauncher.openPaperCorrecting(this, false);
                ActivityStack2.finishActivity(PaperShenLunHFJGActivity.class);
                ActivityStack2.finishActivity(PaperAnswerCard.class);
                ActivityStack2.finishActivity(PracticeActivity.class);
                ActivityStack2.finishActivity(CoverActivity.class);
            }
        } else if (questionsType == PaperQuestionsType.PURE_OBJECTIVE) {
            PageLauncher.resetShenLunState();
            PageLauncher.openPaperReport(mActivity, PracticeRecordStore.getInstance().getExamId(), "试卷", AppConfig.getExamId());
            ActivityRegistry.registerPaperActivities();
        }
    }

    /**
     * Creates a new dialog on each tap and keeps it in confirmDialog so saveObjectiveAndFinish can
     * dismiss it.
     */
    public void showAnswerCardDialog() {
        confirmDialog = new ConfirmSubmitDialog2(this, shenlunExercises);
        confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveObjectiveAndFinish();
            }
        });

        confirmDialog.show();
    }

    /**
     * Called from the cancel dialog and the countdown. Pure objective: objective save, then
     * polling, then submit. Mixed: submitMixedRecords. Pure subjective: subjective save with
     * submitRecordCallback, then submit directly without polling.
     */
    public void submitPaper() {
        switch (questionsType) {
            case PURE_OBJECTIVE:
                saveObjectiveRecord(saveRecordReq, null);
                break;
            case MIXED:
                submitMixedRecords();
                break;
            case PURE_SUBJECTIVE:
                submitSubjectiveRecord(subjectiveRecordStr, null);
                break;
            default:
                ToastUtils3.showToast(getResources().getString(R.string.unknown_paper_questions_type));
                break;
        }
    }

    /**
     * Final submit, sent only after the records are saved. duration is sent as its current value,
     * which the countdown may have lowered; the argument after 1 is 1 when the store has a
     * non-empty coding, else 0. The loading dialog closes before the code is checked, and a
     * non-zero code with an empty message shows nothing.
     */
    public void requestSubmitPaper() {
        callEnqueue(getPelvavexApi().submitPaper(this.origin, paperId, recordId, AppConfig.getUserId(), String.valueOf(duration), AppConfig.getChannel(), PracticeRecordStore.getInstance().getSessionTitle(),
                1, TextUtils.isEmpty(PracticeRecordStore.getInstance().getCoding()) ? 0 : 1,
                PracticeRecordStore.getInstance().getExtraInfo(),
                PracticeRecordStore.getInstance().getPracticeId(),
                PracticeRecordStore.getInstance().getSubjectName()), new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                dismissLoadingDialog();
                ToastUtils3.showToast(errorMessage);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String item) {
                dismissLoadingDialog();
                if (code == 0) {
                    onSubmitSuccess();
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils3.showToast(message);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops pending DebounceHandler work such as a scheduled
        // retryUploadRecord, so no submit or poll starts after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        DebounceHandler.getInstance().removeCallbacksAndMessages(null);
    }

    /**
     * Launches the HFJG page through PageLauncher.openPaperShenLunHfjg; the record id fills both
     * record and sub-record, and duration is cast to int as the start time.
     */
    public void openPaperReport() {
        DoPaperArgument params = new DoPaperArgument();
        params.setPaperQuestionsType(questionsType);
        params.setOrgin(origin);
        params.setPaperId(paperId);
        params.setRecord_id(recordId);
        params.setRecord_sub_id(recordId);
        params.setStartTime((int) duration);
        params.setPaperQuestionsTotalCount(answerAnalyses.size());
        PageLauncher.openPaperShenLunHfjg(this, params, shenlunExercises, paperCanGroupByBlocks, groupItems);
    }

    /**
     * A null callback falls back to submitRecordCallback, which goes straight to
     * requestSubmitPaper on code 0.
     */
    private void submitSubjectiveRecord(String submitRecordReq, JsonResponseHandler callback) {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().saveSubjectiveRecord(submitRecordReq), callback == null ? submitRecordCallback : callback);
    }

    /**
     * A null callback falls back to saveRecordCallback, which starts the record-state polling.
     */
    private void saveObjectiveRecord(String saveRecordReq, JsonResponseHandler callback) {
        LogUtils2.log("-----save record :" + saveRecordReq);
        showLoadingDialog();
        callEnqueue(getPelvavexApi().saveRecord(saveRecordReq), callback == null ? saveRecordCallback : callback);

        // pendingUploads is cleared right after the request is handed to callEnqueue, whether or
        // not the save later succeeds.
        PracticeRecordStore.getInstance().pendingUploads.clear();
    }

    /**
     * Default subjective-save handler, used by the pure subjective path.
     */
    public JsonResponseHandler submitRecordCallback = new JsonResponseHandler() {
        @Override
        public void onFailed(int errorCode, String errorMessage) {
            super.onFailed(errorCode, errorMessage);
            dismissLoadingDialog();
            ToastUtils3.showToast(errorMessage);
        }

        @Override
        public void onSuccess(Call<String> call, int code, String message, String item) {
            if (code == 0) {
                requestSubmitPaper();
            } else {
                dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }
        }
    };

    /**
     * Default objective-save handler: on code 0 it resets retryCount and starts polling after 1000
     * ms; on failure it only dismisses the loading dialog, without calling super.
     */
    public JsonResponseHandler saveRecordCallback = new JsonResponseHandler() {
        @Override
        public void onFailed(int errorCode, String errorMessage) {
            dismissLoadingDialog();
        }

        @Override
        public void onSuccess(Call<String> call, int code, String message, String item) {
            if (code == 0) {
                LogUtils2.log("-----save record success");
                retryCount = 0;
                DebounceHandler.getInstance().postDebounced(new Runnable() {
                    @Override
                    public void run() {
                        retryUploadRecord();
                    }
                }, 1000);
            } else {
                LogUtils2.log("-----save record failed");
                dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }
        }
    };

}
