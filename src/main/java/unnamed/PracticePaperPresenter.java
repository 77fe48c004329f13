/*
 * Runs a timed paper practice session on a PracticeActivity: it sets up the countdown, shows the
 * answer card and drives submission. submit() chooses between a confirm dialog, whose confirm
 * opens the hfjg page through submitPaperRecord and finishes the activity, and a cannot-continue
 * dialog whose right button calls submitPaperRequest. submitPaperRequest posts the record JSON
 * and, on code 0, chains into uploadPaper, whose success resets the Shenlun state and clears the
 * cache directory; the timer running out takes the same request path. The activity, paperArgument,
 * isForce and the exercise list are shared with the base presenter and read throughout.
 */
package unnamed;

import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.LearnPracticeGuideActivity;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.PracticeGuideActivity;
import com.dalrotia.practice.activity.shenlun.paper.canwrite.PaperShenLunHFJGActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialExercise;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.event.BlockQuestionsDoneCountEvent;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.MaterialAnalysisVpScrollEvent;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;
import com.dalrotia.practice.widget.dialog.SubmitPaperFailedDialog;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;
import com.ui.libui.timerview.EDynamicConfig;
import com.ui.libui.timerview.ETimerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PracticePaperPresenter extends BasePracticePresenter2 {
    public ConfirmSubmitDialog2 confirmDialog;
    public AnswerCardDialog exerciseListDialog;
    /**
     * Snapshot of the flattened exercises taken when the answer card opens; it hides the base
     * field of the same name, which is why getExercises reads super.exercises.
     */
    public ArrayList<Exercise> exercises;
    public SubmitPaperFailedDialog submitFailedDialog;
    public SubmitPaperDialog submitDialog;
    /**
     * Set at construction and reset each time goToNextQuestion runs.
     */
    public long startTimeMillis = System.currentTimeMillis();

    public PracticePaperPresenter(PracticeActivity practiceActivity) {
        super(practiceActivity);
    }

    /**
     * Deletes only regular files directly inside a fixed directory on external storage;
     * subdirectories and their contents stay, and a missing directory does nothing. Called after a
     * successful upload.
     */
    private void clearCacheDir() {
        File file = new File("/sdcard/DCIM/pelvavex/");
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles returns null when the listing fails, so that case returns early just like
            // an empty directory.
            if (listFiles == null || listFiles.length <= 0) {
                return;
            }
            for (File cachedFile : listFiles) {
                if (cachedFile.isFile()) {
                    cachedFile.delete();
                }
            }
        }
    }

    private void showCannotContinueDialog() {
        String cannotContinueText = getCannotContinueText();
        PracticeActivity practiceActivity = this.activity;
        // The left button only closes the dialog; the right one submits with failures shown as a
        // toast rather than the failed dialog.
        practiceActivity.showCustomDialog(cannotContinueText, "", "取消", practiceActivity.getString(R.string.exercise_submit_paper), new CustomDialogInterface() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                PracticePaperPresenter.this.submitPaperRequest(false);
            }
        });
    }

    private void showSubmitDialog() {
        if (this.activity == null) {
            return;
        }
        // The dialog is created once and reused; setCanSubmit(true) runs on every call, even when
        // the dialog is already showing.
        if (this.submitDialog == null) {
            this.submitDialog = new SubmitPaperDialog(this.activity);
        }
        this.submitDialog.setCanSubmit(true);
        if (this.submitDialog.isShowing()) {
            return;
        }
        this.submitDialog.show();
    }

    private void submitDirectly() {
        submit();
    }

    private void showSubmitFailedDialog() {
        if (this.submitFailedDialog == null) {
            this.submitFailedDialog = new SubmitPaperFailedDialog(this.activity);
        }
        // Skips when the dialog is already up or the activity is finishing, since a finishing
        // activity has no window to attach a new dialog to.
        if (this.submitFailedDialog.isShowing() || this.activity.isFinishing()) {
            return;
        }
        try {
            // A BadTokenException is swallowed so a stale window token cannot crash the submit
            // callback; the dialog then simply does not appear.
            this.submitFailedDialog.show();
        } catch (WindowManager.BadTokenException unused) {
        }
    }

    private void clearAnswerCache() {
        PageLauncher.resetShenLunState();
    }

    private void submitPaperRecord() {
        // The timer's total count is stored as the start time and the end time is zeroed before
        // the hfjg page opens with this argument.
        this.paperArgument.setStartTime(this.activity.timerControlView.getTotalCount());
        this.paperArgument.setEndTime(0);
        this.paperArgument.setHfjgDuration(this.scoreSectionDuration);
        this.paperArgument.setPaperQuestionsTotalCount(getExercises().size());
        this.paperArgument.setOrgin(PaperOrigin.PAPER.getValue());
        // getExercises builds a new list on each call, so this is a second, separate flattening.
        ArrayList<Exercise> exercises = getExercises();
        // Block groups are passed only when the exercises are divided into blocks; otherwise null
        // goes in their place.
        boolean isBlockDivided = ExerciseUtils.isBlockDivided(exercises);
        PageLauncher.openPaperShenLunHfjg(this.activity, this.paperArgument, exercises, isBlockDivided, isBlockDivided ? ExerciseUtils.groupByPaperBlocksShenlun(exercises) : null);
    }

    @Override
    public void goToNextQuestion() {
        this.exercises = getExercises();
        this.startTimeMillis = System.currentTimeMillis();
        // With exactly one exercise there is nothing to pick, so the answer card is skipped and
        // submit runs at once.
        if (this.exercises.size() == 1) {
            submitDirectly();
            return;
        }
        PracticeActivity practiceActivity = this.activity;
        // A new answer card is built on each call from the fresh snapshot.
        this.exerciseListDialog = new AnswerCardDialog(practiceActivity, this.paperArgument.getPaperName(), this.exercises);
        this.exerciseListDialog.setOnItemClickListener(exercise -> {
            this.exerciseListDialog.dismiss();
            DoExerciseEvent doExerciseEvent = new DoExerciseEvent();
            // Type 2 with the exercise's pager position asks listeners to jump to that question;
            // material-analysis questions also get a scroll event carrying the question number as
            // text, e.g. question 12 sends "12".
            doExerciseEvent.type = 2;
            doExerciseEvent.positionInViewPager = exercise.positionInViewPager;
            EventBus.getDefault().post(doExerciseEvent);
            if (exercise.materialAnalysis) {
                MaterialAnalysisVpScrollEvent materialAnalysisVpScrollEvent = new MaterialAnalysisVpScrollEvent();
                materialAnalysisVpScrollEvent.setPositionInViewPager(exercise.positionInViewPager);
                materialAnalysisVpScrollEvent.setTargetQuestionNumber(String.valueOf(exercise.question_number));
                EventBus.getDefault().post(materialAnalysisVpScrollEvent);
            }
        });
        // The card's submit button goes through submit(), so the hfjg eligibility check still
        // applies.
        this.exerciseListDialog.setOnSubmitPaperClickListener(view -> submit());
        setCheckQuestionText();
        this.exerciseListDialog.show();
    }

    @Override
    public void refreshQuestionView() {
        // isForce 2 uses the base handling; any other value starts the countdown instead.
        this.isForce = this.paperArgument.getIsForce();
        if (this.isForce == 2) {
            super.refreshQuestionView();
        } else {
            setupTimer();
        }
    }

    /**
     * Needs exerciseListDialog to exist; goToNextQuestion calls this only after building the card.
     */
    public void setCheckQuestionText() {
        this.exerciseListDialog.setSubmitText(this.activity.getString(R.string.exercise_check_question));
    }

    public String getCannotContinueText() {
        return this.activity.getString(R.string.exercise_canot_continue_after_submit);
    }

    /**
     * Flattens the base list in order: a ShenlunResult adds its questions, a MaterialExercise adds
     * its inner exercises and a plain Exercise adds itself. For example [A, material(B, C)] yields
     * [A, B, C]. A new list is built on every call.
     */
    public ArrayList<Exercise> getExercises() {
        ArrayList<Exercise> arrayList = new ArrayList<>();
        Iterator<BaseExercise> it = super.exercises.iterator();
        while (it.hasNext()) {
            BaseExercise next = it.next();
            if (next instanceof ShenlunResult) {
                arrayList.addAll(((ShenlunResult) next).getQuestion());
            }
            if (next instanceof MaterialExercise) {
                arrayList.addAll(((MaterialExercise) next).exercises);
            }
            if (next instanceof Exercise) {
                arrayList.add((Exercise) next);
            }
        }
        return arrayList;
    }

    public void submit() {
        // If any exercise is hfjg-eligible, the confirm dialog leads on to the hfjg page;
        // otherwise the user can only submit the paper.
        if (ExerciseUtils.hasHfjgEligible(getExercises())) {
            showConfirmDialog();
        } else {
            showCannotContinueDialog();
        }
    }

    public void showConfirmDialog() {
        // A new confirm dialog replaces any earlier one on each call.
        this.confirmDialog = new ConfirmSubmitDialog2(this.activity, getExercises());
        this.confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            // Built once per listener and reused for every click, so each click only creates a new
            // JoinPoint.
            private final JoinPoint.StaticPart clickStaticPart = createClickStaticPart();

            // Describes this onClick execution for the click aspect
            private JoinPoint.StaticPart createClickStaticPart() {
                Factory factory = new Factory("SubjectPagerPresenter.java", getClass());
                return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.practice.presenter.SubjectPagerPresenter$3", "android.view.View", "v", "", "void"), 223);
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The join point is made before the body and handed to ViewOnClickAspect in
                // finally, so the aspect is called even if the body throws.
                JoinPoint joinPoint = Factory.makeJP(this.clickStaticPart, this, this, view);
                try {
                    // Opens the hfjg page first, then closes whichever dialogs are still showing,
                    // then finishes the practice activity.
                    PracticePaperPresenter.this.submitPaperRecord();
                    if (PracticePaperPresenter.this.confirmDialog != null && PracticePaperPresenter.this.confirmDialog.isShowing()) {
                        PracticePaperPresenter.this.confirmDialog.dismiss();
                    }
                    if (PracticePaperPresenter.this.exerciseListDialog != null && PracticePaperPresenter.this.exerciseListDialog.isShowing()) {
                        PracticePaperPresenter.this.exerciseListDialog.dismiss();
                    }
                    PracticePaperPresenter.this.activity.finish();
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                }
            }
        });
        this.confirmDialog.show();
    }

    public void setupTimer() {
        // Counts down from the paper's start time to zero with seconds shown.
        int startTime = this.paperArgument.getStartTime();
        this.paperArgument.getEndTime();
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setShowSecond(true);
        builder.setCountDown(true);
        builder.setTotalStartTime(startTime);
        builder.setStopTime(0);
        this.activity.timerControlView.setConfig(builder.build());
        this.activity.timerControlView.setImgGone(View.GONE);
        this.activity.timerControlView.setTimerColorAndSize(R.color.exercise_c2a2e3d, 16);
        this.activity.timerControlView.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override // com.ui.libui.timerview.ETimerView.OnTimeCountDownListener
            public void timeOver() {
                // The timer is destroyed before the submit request goes out; that request reports
                // errors as toasts rather than the failed dialog.
                PracticePaperPresenter.this.activity.timerControlView.destoryTime();
                PracticePaperPresenter.this.submitPaperRequest(false);
            }
        });
        this.activity.timerControlView.start();
    }

    @Override
    public void onDataChanged() {
        // Any data change reloads the paper through the base request.
        super.requestPaper();
    }

    @Override
    public void refreshTitle() {
        Exercise currentExercise = getCurrentExercise();
        // Guides are considered only for an objective current exercise; a null one returns early.
        if (currentExercise == null || !currentExercise.isKeGuan()) {
            return;
        }
        // Origin 1 opens the practice guide, any other origin the learn guide, each only while its
        // preference flag reads true, which is also the value when the flag is unset.
        if (AppConfig.getOrigin() == 1) {
            if (PreferenceStore.getBoolean(PracticeConstants.GUIDE_PRACTICE_KEY, true)) {
                EBaseActivity eBaseActivity = this.activity;
                eBaseActivity.toNextActivity(eBaseActivity, PracticeGuideActivity.class);
                return;
            }
            return;
        }
        if (PreferenceStore.getBoolean(PracticeConstants.GUIDE_LEARN_KEY, true)) {
            EBaseActivity eBaseActivity2 = this.activity;
            eBaseActivity2.toNextActivity(eBaseActivity2, LearnPracticeGuideActivity.class);
        }
    }

    @Override
    public void showAnswerAnalyses(ArrayList<AnswerAnalysis> arrayList) {
    }

    @Override
    public int getOrigin() {
        return PaperOrigin.PAPER.getValue();
    }

    @Override
    public void saveRecord() {
    }

    @Override
    public String getPageTitle() {
        DoPaperArgument doPaperArgument = this.paperArgument;
        // The title is the paper id as text, or empty when no paper argument is set.
        return doPaperArgument == null ? "" : String.valueOf(doPaperArgument.getPaperId());
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    @Override
    public void postQuestionCount() {
        BlockQuestionsDoneCountEvent blockQuestionsDoneCountEvent = new BlockQuestionsDoneCountEvent();
        // Flattens the base list, turns it into done results by chosen answers, counts them per
        // block and posts that list.
        blockQuestionsDoneCountEvent.setList(ExerciseUtils.countDoneByBlock(ExerciseUtils.toQuestionDoneResultsByChoices(ExerciseUtils.flattenToExercises(super.exercises))));
        EventBus.getDefault().post(blockQuestionsDoneCountEvent);
    }

    private void uploadPaper(final boolean showFailedDialog) {
        PracticeActivity practiceActivity = this.activity;
        // Sends the paper origin, paper and record ids, user id, the timer total count as a
        // string, channel and session details; the coding flag is 1 when PracticeRecordStore holds
        // a non-empty coding, else 0.
        practiceActivity.callEnqueue(practiceActivity.getPelvavexApi().uploadPaperRecord(PaperOrigin.PAPER.getValue(), this.paperArgument.getPaperId(), this.paperArgument.getRecord_id(), AppConfig.getUserId(), String.valueOf(this.activity.timerControlView.getTotalCount()), AppConfig.getChannel(), PracticeRecordStore.getInstance().getSessionTitle(), 1, !TextUtils.isEmpty(PracticeRecordStore.getInstance().getCoding()) ? 1 : 0, PracticeRecordStore.getInstance().getExtraInfo(), PracticeRecordStore.getInstance().getPracticeId(), PracticeRecordStore.getInstance().getSubjectName()), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // The loading dialog opened by submitPaperRequest is dismissed here on failure and
                // in onSuccess for every code.
                PracticePaperPresenter.this.activity.dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String result) {
                PracticePaperPresenter.this.activity.dismissLoadingDialog();
                // Code 0 means success. isForce 1 shows the submit dialog in place; otherwise
                // the correcting page opens and the hfjg, practice and cover activities finish.
                // Either way the Shenlun state is reset and the cache directory cleared.
                if (code == 0) {
                    if (PracticePaperPresenter.this.isForce == 1) {
                        PracticePaperPresenter.this.showSubmitDialog();
                    } else {
                        PageLauncher.openPaperCorrecting(PracticePaperPresenter.this.activity, false);
                        ActivityStack2.finishActivity(PaperShenLunHFJGActivity.class);
                        ActivityStack2.finishActivity(PracticeActivity.class);
                        ActivityStack2.finishActivity(CoverActivity.class);
                    }
                    PageLauncher.resetShenLunState();
                    PracticePaperPresenter.this.clearCacheDir();
                } else {
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    public void submitPaperRequest(final boolean z) {
        // Every path below dismisses this loading dialog, directly or in uploadPaper's callbacks.
        this.activity.showLoadingDialog();
        PracticeActivity practiceActivity = this.activity;
        // The request body is the Shenlun record JSON built from the flattened exercises and
        // paperArgument.
        practiceActivity.callEnqueue(practiceActivity.getPelvavexApi().submitJson(ExerciseUtils.buildShenlunRecordJson(true, getExercises(), this.paperArgument, true)), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                PracticePaperPresenter.this.activity.dismissLoadingDialog();
                // The flag picks the failure display: true shows the failed dialog, false a toast
                // with the server message.
                if (z) {
                    PracticePaperPresenter.this.showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(message);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String result) {
                // Code 0 leaves the loading dialog up and chains into the upload, which dismisses
                // it.
                if (code == 0) {
                    PracticePaperPresenter.this.uploadPaper(z);
                    return;
                }
                // Any non-zero code is handled like a failure, with the same flag choosing dialog
                // or toast.
                PracticePaperPresenter.this.activity.dismissLoadingDialog();
                if (z) {
                    PracticePaperPresenter.this.showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    @Override
    public void refreshPage() {
        // The flattened list is taken before the activity's list is cleared, so the same exercise
        // objects are wiped of answers, rewrapped into material groups and put back.
        ArrayList<Exercise> flattenToExercises = ExerciseUtils.flattenToExercises(this.activity.iPractice.exercises);
        Iterator<Exercise> it = flattenToExercises.iterator();
        while (it.hasNext()) {
            it.next().clearAnswer();
        }
        this.activity.iPractice.exercises.clear();
        this.activity.iPractice.exercises.addAll(ExerciseUtils.wrapMaterialExercises(flattenToExercises));
        this.activity.doExerciseAdapter.notifyDataSetChanged();
        // Returns to the first page without animation once the adapter knows the data changed.
        this.activity.viewPager.setCurrentItem(0, false);
    }

    @Override
    public void onAnswerChanged() {
        // Switches the header to paper mode: position and save controls hidden, block name, answer
        // card and more menu shown, clock icon set and the exercise bottom bar hidden.
        this.activity.saveAnswer.setVisibility(View.GONE);
        this.activity.currentPosition.setVisibility(View.GONE);
        this.activity.viewFillers.setVisibility(View.VISIBLE);
        this.activity.blockName.setVisibility(View.VISIBLE);
        this.activity.answerCardRl.setVisibility(View.VISIBLE);
        this.activity.ll_more.setVisibility(View.VISIBLE);
        this.activity.timerControlView.setImgRes(R.mipmap.ic_shijian);
        this.activity.bottomBarForExercise.setVisibility(View.GONE);
    }

    @Override
    public void onExerciseLoaded(BaseExercise baseExercise) {
        // Only plain exercises update the header; other types leave it as it was.
        if (baseExercise instanceof Exercise) {
            Exercise exercise = (Exercise) baseExercise;
            this.activity.blockName.setText(exercise.rubric);
            PracticeActivity practiceActivity = this.activity;
            // Both position labels use the same format with the question number and the stored
            // question count, e.g. 3 and 20.
            practiceActivity.currentPosition.setText(practiceActivity.getString(R.string.exercise_practice_current_position, new Object[]{Integer.valueOf(exercise.question_number), Integer.valueOf(PracticeRecordStore.getInstance().getQuestionCount())}));
            PracticeActivity practiceActivity2 = this.activity;
            practiceActivity2.learnCurrentPosition.setText(practiceActivity2.getString(R.string.exercise_practice_current_position, new Object[]{Integer.valueOf(exercise.question_number), Integer.valueOf(PracticeRecordStore.getInstance().getQuestionCount())}));
            this.activity.updateBottomView();
        }
    }
}
