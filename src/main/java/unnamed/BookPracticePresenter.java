/*
 * Drives a book practice session in PracticeActivity: it loads the exercises, counts how many have
 * answers, and runs the two-step submit. onDataChanged fetches the book's exercises and appends
 * them, wrapped, to the shared exercises list that the activity's adapter shows. analyzeAnswers
 * builds analysisList and passes it to showAnswerAnalyses, which posts the answers as JSON. When
 * that request succeeds, triggerSubmit runs submitPracticeRecord, which opens the score report on
 * success. One loading dialog stays up across both requests, and whichever callback ends the chain
 * dismisses it. A left fling on the last question or the back dialog's confirm button starts this
 * chain.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.view.widget.CustomDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BookPracticePresenter extends PracticePresenter {
    /**
     * The three values that requestStoragePermission stores in answerStatus. answerStatus is only
     * current right after that recount, so onReset and takePhoto recount before they read it.
     */
    public final int STATUS_NONE = 0;
    public final int STATUS_ALL = 2;
    public final int STATUS_PARTIAL = 1;
    //答题情况
    public int answerStatus = STATUS_NONE;


    public BookPracticePresenter(PracticeActivity activity) {
        super(activity);
    }

    /**
     * Second request of the submit chain, reached only after the answers were accepted. The task
     * flag is sent as 1 or 0, and the loading dialog opened in showAnswerAnalyses is dismissed in
     * both callbacks.
     */
    private void submitPracticeRecord() {
        activity.callEnqueue(activity.getPelvavexApi().submitBookRecord(getRecordId(), AppConfig.getChannel(), bookArgument.getExerCate(),
                bookArgument.isTask() ? 1 : 0, bookArgument.getWorkId(), bookArgument.getHomework_pkg_id(), bookArgument.getBc_id()), new JsonResponseHandler() {
            @Override
            public void onFailed(int failedType, String message) {
                super.onFailed(failedType, message);
                activity.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int tag, String message, String returnData) {
                activity.dismissLoadingDialog();
                // Only tag 0 counts as success. Any other tag keeps the user on this screen and
                // shows the server's message as a toast.
                if (tag == 0) {
                    EventPoster.postPositionEvent(3);
                    BookScoreReportArgument argument = new BookScoreReportArgument();
                    argument.setDoBookArgument(bookArgument);
                    // The report takes its record id from PracticeRecordStore, not from
                    // getRecordId(), and its question ids from analysisList, so analyzeAnswers
                    // must have filled that list before this runs.
                    argument.setRecordId(PracticeRecordStore.getInstance().getRecordId());
                    argument.setQuestionIds(ExerciseUtils.collectQuestionIds(analysisList));
                    argument.setStage(0);
                    argument.setTask(bookArgument.isTask());
                    argument.setWorkId(bookArgument.getWorkId());
                    argument.setSkipFrom(0);
                    PracticeNavigator.openBookScoreReport(activity, argument);
                    // The reminder dialog is closed only after the report has been opened, and
                    // only if it exists and is showing.
                    Dialog dialog = reminderDialog;
                    if (dialog != null && dialog.isShowing()) {
                        reminderDialog.dismiss();
                    }
                } else {
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    /**
     * Called from the answer-submit callback to start the record submission.
     */
    public static void triggerSubmit(BookPracticePresenter presenter) {
        presenter.submitPracticeRecord();
    }


    /**
     * 统计答题情况
     *
     * @return true 部分作答
     */
    public boolean onReset() {
        // Recounts first. Returns true only when some but not all exercises are answered; for
        // example, 2 of 5 answered gives STATUS_PARTIAL and true.
        requestStoragePermission();
        return answerStatus == STATUS_PARTIAL;
    }

    /**
     * Counts exercises with finishAnswer set across the flattened list. count == 0 is tested
     * first, so an empty list gives STATUS_NONE, not STATUS_ALL.
     */
    public void requestStoragePermission() {

        List<Exercise> list = ExerciseUtils.flattenToExercises(exercises);
        int total = list.size();
        int count = 0;
        for (Exercise exercise : list) {
            if (exercise.finishAnswer) {
                count++;
            }
        }
        if (count == 0) {
            answerStatus = STATUS_NONE;
        } else if (count == total) {
            answerStatus = STATUS_ALL;
        } else {
            answerStatus = STATUS_PARTIAL;
        }
    }

    /**
     * The inverse of onReset: true when nothing or everything is answered. The fling handler
     * submits on true and moves on to the next question on false.
     */
    public boolean takePhoto() {
        requestStoragePermission();
        return answerStatus == STATUS_NONE || answerStatus == STATUS_ALL;
    }


    /**
     * Hands off to the activity. showExtraMenu is its counterpart and resumes the current
     * fragment.
     */
    public void showVoiceInputIcon() {
        activity.pauseCurrentFragment();
    }

    /**
     * analysisList is stored on the presenter before the request goes out, because
     * submitPracticeRecord later reads question ids from it.
     */
    public void analyzeAnswers() {
        ArrayList<Exercise> list = ExerciseUtils.flattenToExercises(exercises);
        analysisList = buildAnswerAnalyses(list);
        showAnswerAnalyses(analysisList);
    }


    public void showFontSizeSettings() {
        activity.showFontSizeDialog();
    }

    public void showExtraMenu() {
        activity.resumeCurrentFragment();
    }

    /**
     * Opens the loading dialog but does not close it on success: the chained record submission
     * closes it. Only a failure or a non-zero tag closes it here.
     */
    @Override
    public void showAnswerAnalyses(ArrayList<AnswerAnalysis> answers) {

        String json = buildSubmitJson(answers);

        activity.showLoadingDialog();
        activity.callEnqueue(activity.getPelvavexApi().submitAnswers(json, AppConfig.getChannel()), new JsonResponseHandler() {
            @Override
            public void onFailed(int failedType, String message) {
                super.onFailed(failedType, message);
                activity.dismissLoadingDialog();

            }

            @Override
            public void onSuccess(Call<String> call, int tag, String message, String returnData) {
                if (tag == 0) {
                    triggerSubmit(BookPracticePresenter.this);
                } else {
                    activity.dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    @Override
    public void refreshPage() {
        // The list is flattened before exercises is cleared, so the flattened list still holds
        // every item to clear and to wrap again.
        List<Exercise> exercise = ExerciseUtils.flattenToExercises(exercises);

        for (Exercise exercise1 : exercise) {
            exercise1.clearAnswer();
        }
        exercises.clear();
        exercises.addAll(ExerciseUtils.wrapMaterialExercises(exercise));
        activity.doExerciseAdapter.notifyDataSetChanged();
        // Jumps back to the first page without animation after the rebuilt list has been shown.
        activity.viewPager.setCurrentItem(0, false);
    }

    @Override
    public void saveRecord() {
    }

    @Override
    public void onDataChanged() {
        // With no book argument there is nothing to load, so the activity is closed.
        if (bookArgument == null) {
            activity.finish();
            return;
        }
        activity.showLoadingDialog();
        // The practice id, category, level and work id come from bookArgument, and the user, exam
        // and channel come from AppConfig.
        activity.callEnqueue(activity.getPelvavexApi().getBookExercises(AppConfig.getUserId(),
                bookArgument.getPractice_id(), bookArgument.getBookCateId(), bookArgument.getBookCateLevel(), AppConfig.getExamId(), 1, AppConfig.getChannel(), bookArgument.getWorkId()), new JsonResponseHandler() {
            @Override
            public void onFailed(int failedType, String message) {
                super.onFailed(failedType, message);
                activity.dismissLoadingDialog();
                activity.showError(failedType);

            }

            @Override
            public void onSuccess(Call<String> call, int tag, String message, String returnData) {
                activity.dismissLoadingDialog();
                activity.errorView.setVisibility(View.GONE);
                // Parsed exercises are appended to exercises rather than replacing them. A
                // non-zero tag or an empty body shows error code 1.
                if (tag == 0 && !TextUtils.isEmpty(returnData)) {
                    List<Exercise> list = parseExercises(activity.getApplicationContext(), returnData);
                    exercises.addAll(ExerciseUtils.wrapMaterialExercises(list));


                    activity.doExerciseAdapter.notifyDataSetChanged();
                    // Selects the exercise at the pager's current index only when the parsed list
                    // is larger than that index.
                    int position = activity.viewPager.getCurrentItem();
                    if (list.size() > position) {
                        activity.selectExercise(exercises.get(position));
                    }

                    // An empty list shows error code 3. Otherwise the collect icon is refreshed
                    // only when the current item is not a material analysis.
                    if (exercises.size() == 0) {
                        activity.showError(3);
                        updateCollectIcon();
                    } else if (!exercises.get(position).materialAnalysis) {
                        updateCollectIcon();
                    }

                } else {
                    activity.showError(1);
                }
            }
        });
    }


    @Override
    public int getOrigin() {
        return PaperOrigin.BOOK.getValue();
    }

    @Override
    public String getPageTitle() {
        // The title is the practice id as text, or empty when there is no book argument.
        return bookArgument == null ? "" : String.valueOf(bookArgument.getPractice_id());
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    @Override
    public void setupGestureDetector() {

        activity.gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // v is start x minus end x, so it is positive for a right-to-left swipe. It stays
                // -1 when either event is null, and that fails every threshold below.
                int v = -1;
                if (e1 != null && e2 != null) {
                    v = (int) e1.getX() - (int) e2.getX();
                }

                Exercise exercise = getCurrentExercise();
                // Acts only on the question whose number equals the stored question count, that
                // is, the last one.
                if (exercise != null && exercise.question_number == PracticeRecordStore.getInstance().getQuestionCount()) {
                    // Triggers on a drag of more than 350 px, or more than 170 px with a speed
                    // above 2000. For example, v = 200 with velocityX = -2500 triggers, while v =
                    // 200 with velocityX = 1500 does not.
                    if (v > 350 || (v > 170 && Math.abs(velocityX) > 2000)) {
                        long now = System.currentTimeMillis();
                        // Flings within 1000 ms of answerCardOpenTime are ignored.
                        if (now - activity.answerCardOpenTime > 1000) {
                            if (takePhoto()) {
                                analyzeAnswers();
                            } else {
                                goToNextQuestion();
                            }
                        }
                    }
                }

                // The gesture is never consumed here; the default listener result is returned.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

    }

    /**
     * Turns the screen to its exercise-answering layout: the save and position views and the
     * bottom bar are shown, the other panels are hidden, and the timer icon is set to its disabled
     * image.
     */
    @Override
    public void onAnswerChanged() {
        activity.saveAnswer.setVisibility(View.VISIBLE);
        activity.currentPosition.setVisibility(View.VISIBLE);

        activity.viewFillers.setVisibility(View.GONE);
        activity.blockName.setVisibility(View.GONE);
        activity.answerCardRl.setVisibility(View.GONE);
        activity.fontSizeLl.setVisibility(View.GONE);
        activity.ll_more.setVisibility(View.GONE);
        activity.timerControlView.setImgRes(R.mipmap.navbar_icon_time_disabled);
        activity.bottomBarForExercise.setVisibility(View.VISIBLE);

    }


    //***反馈处理***
    public void showFeedback(int currentItem, Context context) {
        // Only real Exercise items have a question id to report. An out-of-range index throws
        // here, before the try block.
        BaseExercise be = exercises.get(currentItem);
        if (be instanceof Exercise) {
            Exercise exercise = (Exercise) be;
            String error_question_id = exercise.question_id;
            // The report is serialized with Gson and passed on only if a completion callback is
            // registered. Any exception is printed and swallowed.
            try {
                FeedbackInfo2 feedbackInfo2 = new FeedbackInfo2(AppConfig.getPhone(), AppConfig.getNickName(), "4.14.1",
                        AppConfig.getAppId(), AppConfig.getChannel(), context.getString(R.string.exercise_feedbak_origin), error_question_id, null);
                ShareManager.ShareCompleteCallback shareComplete = ShareManager.getInstance().getCompleteCallback();
                if (shareComplete != null) {
                    shareComplete.onComplete(context, new Gson().toJson(feedbackInfo2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirming dismisses the dialog and then runs analyzeAnswers, which starts the full submit
     * chain. Cancel only dismisses.
     */
    public void showBackDialog(Activity context) {

        final CustomDialog dialog = new CustomDialog(context);
        dialog.msgView.setVisibility(View.GONE);
        dialog.setTitleText(context.getString(R.string.exercise_back_tip));
        dialog.msgView.setGravity(Gravity.CENTER);

        dialog.setMessage("");
        dialog.setCancelButtonAndDismiss(context.getString(R.string.exercise_cancel), view -> dialog.dismiss());

        dialog.setOkButtonText("确认", v -> {
            dialog.dismiss();
            analyzeAnswers();
        });


        dialog.show();
    }

}
