/*
 * Abstract presenter behind the practice screens. It reads the paper arguments from the hosting
 * activity's intent, holds the exercise tree, and drives answer editing, voice dictation, photo
 * capture, flagging and note-book collection. The current exercise is found by parsing the number
 * before "/" in the activity's position label and matching it against the flattened tree. Edits
 * update that exercise, post EventBus events carrying a copyExerciseForReport result, and submit
 * subjective answers to the server. Shared state lives on the activity's public fields and in the
 * PracticeRecordStore singleton. Voice input needs createVoiceInputView and createSpeechRecognizer
 * to run before the toggle button starts listening.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.bean.EditModeSwitchEvent;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunPracticeActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.CropImageArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.EditDoneSaveEvent;
import com.dalrotia.practice.event.IsNoteEvent;
import com.dalrotia.practice.event.PictureDoneSaveEvent;
import com.dalrotia.practice.event.SaveRecordEvent;
import com.dalrotia.practice.event.SplitBottomFollowEditAreaEvent;
import com.dalrotia.practice.event.SplitHeightResetEvent;
import com.dalrotia.practice.event.VideoDoneSaveEvent;
import com.dalrotia.practice.widget.CommonDialog;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Subclasses supply navigation, titles, saving and the origin code. This base class works directly
 * on the PracticeActivity's public views and fields rather than through an interface.
 */
public abstract class BasePracticePresenter {

    public int inputMode = 2;
    public ArrayList<BaseExercise> exercises = new ArrayList<>();
    /**
     * Form codes that isSubjectiveForm accepts. A null or empty array makes every non-null
     * exercise count as subjective.
     */
    public int[] subjectiveForms = {1, 2, 5, 4};
    /**
     * Form codes that isObjectiveForm accepts. Forms 1, 2 and 5 appear in both arrays, so such an
     * exercise can pass both checks.
     */
    public int[] objectiveForms = {1, 2, 5};

    /**
     * Callbacks from the recognizer started in startVoiceInput. They keep
     * activity.voiceInputStatus and the panel's button text and icons in step with the recognizer.
     */
    public RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            LogUtils2.d("-----speech begin");
            // The panel only switches to ING here, when speech actually begins. startVoiceInput
            // itself leaves the status unchanged.
            activity.voiceInputStatus = MockShenLunPracticeActivity.VoiceInputStatus.ING;
            updateVoiceInputView(activity.voiceInputStatus);
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils2.d("-----speech end");
            // Reaching the end of speech puts the panel back to ready without calling
            // stopListening.
            activity.voiceInputStatus = MockShenLunPracticeActivity.VoiceInputStatus.BE_READY;
            updateVoiceInputView(activity.voiceInputStatus);
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Every result is inserted, including the final chunk of a session.
            handleRecognizerResultText(recognizerResult);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
        }

        @Override
        public void onError(SpeechError speechError) {
            LogUtils2.d("-----" + speechError.getPlainDescription(true));
            ToastUtils3.showToast(speechError.getPlainDescription(false));

            // Error code 10118 returns the panel to the ready state. Every other code shows the
            // error icon and the restart text. Both paths stop listening first.
            if (speechError.getErrorCode() == 10118) {
                setVoiceStatusAndStop(MockShenLunPracticeActivity.VoiceInputStatus.BE_READY);
            } else {
                setVoiceStatusAndStop(MockShenLunPracticeActivity.VoiceInputStatus.ERROR);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    public PracticeActivity activity;
    public DoPaperArgument paperArgument;
    public String recordId;
    public String workId;

    /**
     * Presenters are built with the activity already holding its intent. The constructor calls the
     * abstract getOrigin before the subclass constructor body runs, so an override must not depend
     * on subclass fields.
     */
    public BasePracticePresenter(PracticeActivity activity) {
        this.activity = activity;
        // This stays null when the intent lacks the extra. buildSubmitJson dereferences it without
        // a check.
        this.paperArgument = (DoPaperArgument) activity.getIntent().getSerializableExtra("paper_practice_arguments");
        // Captured once. unflagExercise sends this value even if the store's record id changes
        // later.
        recordId = PracticeRecordStore.getInstance().getRecordId();
        if (paperArgument != null) {
            workId = paperArgument.getWorkId();
        }
        PracticeRecordStore.getInstance().setOrigin(getOrigin());
    }

    // ==== 实现类必须继承的钩子 ====
    public abstract void goToNextQuestion();

    public abstract void refreshTitle();

    public abstract void exitPractice();

    public abstract ArrayList<AnswerAnalysis> buildAnswerAnalyses(ArrayList<Exercise> list);

    public abstract void onDataChanged();

    public abstract void onExerciseLoaded(BaseExercise target);

    public abstract int countExercises(ArrayList<Exercise> list);

    /**
     * No-op hook, called by hideEditArea and saveInputAnswer with the trimmed editor text after it
     * has been stored on the exercise.
     */
    public void onInputTextChanged(String text) {
    }

    public abstract void showAnswerAnalyses(ArrayList<AnswerAnalysis> list);

    public abstract void onAnswerChanged();

    public abstract void refreshQuestionView();

    public abstract void saveRecord();

    /**
     * Origin code sent with submissions, note-book requests and unflag requests. It is also pushed
     * into the store at construction.
     */
    public abstract int getOrigin();

    public abstract String getPageTitle();

    public abstract String getRecordId();

    public abstract void refreshPage();

    // ==== 数据操作 ====
    public void submitExercise(Exercise exercise) {
        // Only subjective exercises are sent; any other exercise is ignored here. The single copy
        // is submitted as final when practiceType is 3.
        if (exercise.isZhuGuan()) {
            Exercise copy = ExerciseUtils.copyExerciseForReport(exercise, null);
            ArrayList<Exercise> list = new ArrayList<>();
            list.add(copy);
            submitExercises(list, activity.practiceType == 3);
        }
    }

    public void submitExercises(ArrayList<Exercise> list, boolean isFinal) {
        // A null or empty list sends nothing. The JSON is built with includeAll false, and the
        // success callback does not inspect the reply.
        if (list != null && list.size() > 0) {
            String json = buildSubmitJson(list, false, isFinal);
            ApiCaller.enqueue(
                    activity.getPelvavexApi().submitJson(json),
                    new JsonResponseHandler() {
                        @Override
                        public void onSuccess(Call<String> call, int code, String msg, String data) {
                        }
                    });
        }
    }

    /**
     * Each exercise's myInput is first converted into hfjg items, which changes the list entries
     * themselves. A fresh DoPaperArgument then copies the paper id, record id and sub-record id
     * from the intent argument, with the current origin added.
     */
    public String buildSubmitJson(ArrayList<Exercise> list, boolean includeAll, boolean isFinal) {
        for (Exercise e : list) {
            ExerciseUtils.parseMyInputToHfjgItems(e);
        }
        DoPaperArgument arg = new DoPaperArgument();
        arg.setOrgin(getOrigin());
        arg.setPaperId(paperArgument.getPaperId());
        arg.setRecord_id(paperArgument.getRecord_id());
        arg.setRecord_sub_id(paperArgument.getRecord_sub_id());
        return ExerciseUtils.buildShenlunRecordJson(includeAll, list, arg, isFinal);
    }

    public void recordAnsweredQuestion(Exercise exercise) {
        // Subjective questions in practice type 5 only go into cachedIds, with no duplicates.
        // Every other case queues the id for upload.
        if (activity.practiceType == 5
                && exercise.isZhuGuan()) {
            if (!PracticeRecordStore.getInstance().cachedIds.contains(exercise.question_id)) {
                PracticeRecordStore.getInstance().cachedIds.add(exercise.question_id);
            }
        } else {
            boolean exists = false;
            for (String id : PracticeRecordStore.getInstance().pendingUploads) {
                if (id.equals(exercise.question_id)) {
                    exists = true;
                }
            }
            if (!exists) {
                PracticeRecordStore.getInstance().pendingUploads.add(exercise.question_id);
            }

            // Example: with nine distinct ids pending, a tenth new question makes the size 10 and
            // posts a SaveRecordEvent. Nothing in this class removes ids, so each later call posts
            // again while 10 or more remain.
            if (PracticeRecordStore.getInstance().pendingUploads.size() >= 10) {
                EventBus.getDefault().post(new SaveRecordEvent());
            }
        }
    }

    /**
     * Ids come from the store, not from paperArgument. getCurrentExercise must find an exercise
     * here or the question id lookup fails.
     */
    public CropImageArgument buildCropArgument() {
        CropImageArgument arg = new CropImageArgument();
        arg.setPaperId(PracticeRecordStore.getInstance().getExamId());
        arg.setRecordId(PracticeRecordStore.getInstance().getRecordId());
        arg.setQuestionId(getCurrentExercise().question_id);
        return arg;
    }

    public void saveVideoAnswer(String videoAnswerUri) {
        Exercise cur = getCurrentExercise();
        // The URI is stored on the live exercise first, so both the posted copy and the submission
        // carry it.
        cur.user_answer_video = videoAnswerUri;
        VideoDoneSaveEvent event = new VideoDoneSaveEvent(ExerciseUtils.copyExerciseForReport(cur, null));
        EventBus.getDefault().post(event);

        submitExercise(cur);
    }

    public void savePictureAnswer(List<BaseBean> doodleData, ArrayList<TempSaveData> tempSaveData) {
        Exercise cur = getCurrentExercise();
        // Doodle data goes onto the exercise itself. tempSaveData only reaches the copy posted in
        // the event.
        cur.setDoodleDataToServer(doodleData);
        EventBus.getDefault().post(new PictureDoneSaveEvent(ExerciseUtils.copyExerciseForReport(cur, tempSaveData)));
        submitExercise(cur);
    }

    public void postSplitBottomFollowEvent() {
        // Passes the edit area's current top and bottom as stored on the activity. Those values
        // must already be set by whoever measures the area.
        EventBus.getDefault().post(new SplitBottomFollowEditAreaEvent(activity.editAreaTop, activity.editAreaBottom));
    }

    // ==== 收藏/标记/笔记 ====
    public void collectExercise(Exercise exercise) {
        // Runs only after the server accepts the note. The event is sticky, so subscribers that
        // register later still receive the latest collected state.
        exercise.is_note = 1;
        EventBus.getDefault().postSticky(new IsNoteEvent(1));
        ToastUtils3.showToast("收藏本题成功");
        recordAnsweredQuestion(exercise);
    }

    public void addToNoteBook(String note) {
        // The exercise is captured before the request, so the callback updates that question even
        // if the user has moved to another one meanwhile.
        Exercise exercise = getCurrentExercise();
        activity.showLoadingDialog();
        activity.callEnqueue(
                activity.getPelvavexApi().setMyNoteBook(exercise.question_id, AppConfig.getUserId(), getOrigin(), note),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String msg) {
                        activity.dismissLoadingDialog();
                        ToastUtils3.showToast(activity.getString(R.string.exercise_collect_failed));
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        activity.dismissLoadingDialog();
                        // Server code 0 means success. Any other code shows the server's message,
                        // and the exercise is left unchanged.
                        if (code == 0) {
                            collectExercise(exercise);
                        } else {
                            ToastUtils3.showToast(msg);
                        }
                    }
                }
        );
    }

    public void cancelCollect() {
        // Mirrors addToNoteBook. On code 0 the local note flag is cleared and a sticky
        // IsNoteEvent(0) replaces the earlier one.
        Exercise exercise = getCurrentExercise();
        activity.showLoadingDialog();
        activity.callEnqueue(
                activity.getPelvavexApi().deleteNoteFromQuestion(exercise.question_id, AppConfig.getUserId()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String msg) {
                        activity.dismissLoadingDialog();
                        ToastUtils3.showToast(activity.getString(R.string.exercise_cancel_collect_failed));
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        activity.dismissLoadingDialog();
                        if (code == 0) {
                            exercise.is_note = 0;
                            EventBus.getDefault().postSticky(new IsNoteEvent(0));
                            ToastUtils3.showToast("您已经取消本题的收藏");
                            recordAnsweredQuestion(exercise);
                        } else {
                            ToastUtils3.showToast(msg);
                        }
                    }
                }
        );
    }

    public void toggleFlag() {
        Exercise exercise = getCurrentExercise();
        if (exercise == null) {
            return;
        }
        // Either marker counts as flagged. Unflagging goes through the server, while flagging is
        // applied locally at once.
        if (exercise.is_signed == 1 || exercise.isFlagged()) {
            unflagExercise(exercise);
        } else {
            flagExercise(exercise);
        }
    }

    public void flagExercise(Exercise exercise) {
        // Both the is_signed field and the flagged state are set, so toggleFlag sees the question
        // as flagged through either check.
        exercise.is_signed = 1;
        exercise.setFlagged(true);
        EventBus.getDefault().post(new ExerciseFlagEvent(exercise));
        recordAnsweredQuestion(exercise);
    }

    public void unflagExercise(Exercise exercise) {
        activity.showLoadingDialog();
        // The request uses the recordId captured at construction. Local flags are cleared only
        // when the server answers with code 0.
        activity.callEnqueue(
                activity.getPelvavexApi().cancelFlagQuestion(AppConfig.getUserId(), exercise.question_id, recordId, getOrigin()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String msg) {
                        activity.dismissLoadingDialog();
                        ToastUtils3.showToast(activity.getString(R.string.exercise_cancel_flag_failed));
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        activity.dismissLoadingDialog();
                        if (code == 0) {
                            exercise.is_signed = 0;
                            exercise.setFlagged(false);
                            EventBus.getDefault().post(new ExerciseFlagEvent(exercise));
                            recordAnsweredQuestion(exercise);
                        } else {
                            ToastUtils3.showToast(activity.getString(R.string.exercise_cancel_flag_failed));
                        }
                    }
                }
        );
    }

    // ==== 键盘/编辑区 ====
    public void expandVoiceInput() {
        // The immersion bar's keyboard handling is turned off while the soft keyboard is hidden
        // and turned back on afterwards.
        activity.mImmersionBar.keyboardEnable(false).init();
        if (KeyboardUtils.isKeyboardShown(activity)) {
            KeyboardUtils.hideKeyboard(activity);
        }
        activity.mImmersionBar.keyboardEnable(true).init();

        // The panel stays in the view tree and is shown or hidden only by its height:
        // voiceInputHeight here, 0 in collapseVoiceInput. It must have been created by
        // createVoiceInputView first.
        ViewGroup.LayoutParams params = activity.voiceInputLayout.getLayoutParams();
        params.height = activity.voiceInputHeight;
        activity.voiceInputLayout.setLayoutParams(params);

        activity.voiceInputShown = true;
        activity.micPhoneBtn.setActivated(true);
    }

    public void collapseVoiceInput() {
        ViewGroup.LayoutParams params = activity.voiceInputLayout.getLayoutParams();
        params.height = 0;
        activity.voiceInputLayout.setLayoutParams(params);

        activity.voiceInputShown = false;
        activity.micPhoneBtn.setActivated(false);

        // Listening is stopped only while dictation is running. This also requires a recognizer to
        // exist, since setVoiceStatusAndStop calls it unconditionally.
        if (activity.speechRecognizer != null && activity.voiceInputStatus == MockShenLunPracticeActivity.VoiceInputStatus.ING) {
            setVoiceStatusAndStop(MockShenLunPracticeActivity.VoiceInputStatus.BE_READY);
        }
    }

    public void showEditArea() {
        // Acts only when the editor is hidden, so repeated calls while it is open do nothing.
        if (activity.editArea.getVisibility() == View.GONE) {
            boolean showed = PreferenceStore.getBoolean("shenlun_input_answer_green_hand_guide_showed", false);

            // On the very first use the guide is shown, the preference is set and the method
            // returns without opening the editor. The next call opens it.
            if (!showed) {
                activity.inputAnswerGreenHandGuide.setVisibility(View.VISIBLE);
                PreferenceStore.putBoolean("shenlun_input_answer_green_hand_guide_showed", true);
                return;
            } else {
                if (!activity.softKeyboardShown) {
                    activity.softKeyboardShown = true;
                }
            }

            activity.editArea.setVisibility(View.VISIBLE);

            // The editor is filled from the exercise's stored answer, so whatever the field held
            // before is replaced.
            activity.inputAnswer.setText(ExerciseUtils.copyExerciseForReport(getCurrentExercise(), null).myInput);
            activity.inputAnswer.requestFocus();
            //设置光标
            int positionEnd = activity.inputAnswer.getText().toString().trim().length();
            activity.inputAnswer.setSelection(positionEnd);

            activity.inputCharCount.setText(String.valueOf(positionEnd));
            activity.maxCharCount.setText(activity.getString(R.string.exercise_shenlun_practice_max_char_count,
                    String.valueOf(ExerciseUtils.copyExerciseForReport(getCurrentExercise(), null).maxAllowInputCharCount)));

            KeyboardUtils.showKeyboard(activity);

            // Subscribers get 1 on opening and 0 on closing. They use this to switch into and out
            // of edit mode.
            EventBus.getDefault().post(new EditModeSwitchEvent(1));
        }
    }

    public void hideEditArea() {
        // Only a visible editor is closed and saved, so calling this twice saves once.
        if (activity.editArea.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new EditModeSwitchEvent(0));

            // 先隐藏editArea
            activity.editArea.setVisibility(View.GONE);
            // 再隐藏键盘
            KeyboardUtils.hideKeyboard(activity);
            // 编辑取消，重置分屏线高度
            EventBus.getDefault().post(new SplitHeightResetEvent());

            // 如果语音输入框可见，把语音输入模块隐藏
            if (activity.voiceInputShown) {
                // After this stop the status is BE_READY, so collapseVoiceInput below does not
                // stop the recognizer a second time.
                if (activity.speechRecognizer != null && activity.voiceInputStatus == MockShenLunPracticeActivity.VoiceInputStatus.ING) {
                    setVoiceStatusAndStop(MockShenLunPracticeActivity.VoiceInputStatus.BE_READY);
                }

                collapseVoiceInput();
            }

            Exercise exercise = getCurrentExercise();
            // The answer is saved trimmed, then handed to the subclass hook, submitted if
            // subjective, and posted as a copy. The order means all three see the same text.
            exercise.myInput = activity.inputAnswer.getText().toString().trim();
            onInputTextChanged(activity.inputAnswer.getText().toString().trim());
            submitExercise(exercise);

            EventBus.getDefault().post(new EditDoneSaveEvent(ExerciseUtils.copyExerciseForReport(exercise, null)));

            // Cleared so the next showEditArea loads from the exercise rather than from leftover
            // text.
            activity.inputAnswer.setText("");
        }
    }

    public void createVoiceInputView(int height) {
        // Sets up the panel fields that updateVoiceInputView, expandVoiceInput and
        // collapseVoiceInput dereference. It must run before any of them.
        activity.voiceInputHeight = height;

        activity.voiceInputLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.exercise_layout_shenlun_voice_input, null);

        activity.voiceInputControlBtn = (TextView) activity.voiceInputLayout.findViewById(R.id.voiceInputControlBtn);
        activity.voiceReadyIcon = (ImageView) activity.voiceInputLayout.findViewById(R.id.iv_voice_input_be_ready);
        activity.voiceIngIcon = (ImageView) activity.voiceInputLayout.findViewById(R.id.iv_voice_input_ing);
        activity.voiceErrorIcon = (ImageView) activity.voiceInputLayout.findViewById(R.id.iv_voice_input_error);

        Glide.with(activity).asGif().load(R.mipmap.ic_voice_input_ing).into(activity.voiceIngIcon);

        activity.editArea.addView(activity.voiceInputLayout);
        // The layout was inflated with a null root, so it has layout params only after addView.
        // They can be read and resized only from this point on.
        ViewGroup.LayoutParams params = activity.voiceInputLayout.getLayoutParams();
        // The panel starts collapsed at height 0. expandVoiceInput later applies the height
        // recorded above.
        params.height = 0;
        activity.voiceInputLayout.setLayoutParams(params);

        activity.voiceInputControlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVoiceInput();
            }
        });

        setVoiceInputButtonBackground();
        showVoiceInputIcon();
    }

    // ==== 语音输入状态 ====
    /**
     * 开始录音
     */
    private void startVoiceInput() {
        // Needs audio and storage permission groups. A denial does nothing, and the status stays
        // as it was.
        PermissionHelper.with(activity)
                .create()
                .permissionGroups(PermissionNames.Group.AUDIO, PermissionNames.Group.STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> {
                    activity.inputEditable = activity.inputAnswer.getEditableText(); // 先把输入框中当前存在的内容保存一下
                    // The cursor position at start is the anchor where every result of this
                    // session is inserted. recognizeResults is cleared so earlier sessions do not
                    // leak in.
                    activity.pendingPosition = activity.inputAnswer.getSelectionStart();
                    activity.recognizeResults.clear();

                    int ret = activity.speechRecognizer.startListening(recognizerListener);
                    // A non-zero return code means listening did not start. The code is shown in
                    // the toast, and the panel state is left as it was.
                    if (ret != 0) {
                        LogUtils2.d("-----" + activity.getString(R.string.exercise_voice_input_start_failed));
                        ToastUtils3.showToast(activity.getString(R.string.exercise_voice_input_start_failed, ret));
                    } else {
                        LogUtils2.d("-----" + activity.getString(R.string.exercise_voice_input_please_begin_speech));
                    }

                })
                .onDenied(permissions -> {

                })
                .start();
    }

    /**
     * 更新语音输入视图
     */
    private void updateVoiceInputView(MockShenLunPracticeActivity.VoiceInputStatus voiceInputStatus) {
        // Each known status sets the button text and shows exactly one of the three icons. Any
        // other status leaves the panel untouched.
        if (voiceInputStatus == MockShenLunPracticeActivity.VoiceInputStatus.BE_READY) {
            activity.voiceInputControlBtn.setText(activity.getString(R.string.exercise_voice_input_begin));

            activity.voiceReadyIcon.setVisibility(View.VISIBLE);
            activity.voiceIngIcon.setVisibility(View.GONE);
            activity.voiceErrorIcon.setVisibility(View.GONE);
        } else if (voiceInputStatus == MockShenLunPracticeActivity.VoiceInputStatus.ING) {
            activity.voiceInputControlBtn.setText(activity.getString(R.string.exercise_voice_input_done));

            activity.voiceReadyIcon.setVisibility(View.GONE);
            activity.voiceIngIcon.setVisibility(View.VISIBLE);
            activity.voiceErrorIcon.setVisibility(View.GONE);
        } else if (voiceInputStatus == MockShenLunPracticeActivity.VoiceInputStatus.ERROR) {
            activity.voiceInputControlBtn.setText(activity.getString(R.string.exercise_voice_input_re_start));

            activity.voiceReadyIcon.setVisibility(View.GONE);
            activity.voiceIngIcon.setVisibility(View.GONE);
            activity.voiceErrorIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换语音输入的状态
     */
    private void toggleVoiceInput() {
        // READY and ERROR both start a new session; only ING stops the current one.
        if (activity.voiceInputStatus == MockShenLunPracticeActivity.VoiceInputStatus.BE_READY) {
            startVoiceInput();
        } else if (activity.voiceInputStatus == MockShenLunPracticeActivity.VoiceInputStatus.ING) {
            setVoiceStatusAndStop(MockShenLunPracticeActivity.VoiceInputStatus.BE_READY);
        } else if (activity.voiceInputStatus == MockShenLunPracticeActivity.VoiceInputStatus.ERROR) {
            startVoiceInput();
        }
    }

    /**
     * 设置语音输入的状态
     */
    private void setVoiceStatusAndStop(MockShenLunPracticeActivity.VoiceInputStatus status) {
        // activity.speechRecognizer must be non-null here. The status is set after stopping, and
        // the panel is redrawn from it.
        activity.speechRecognizer.stopListening();
        activity.voiceInputStatus = status;
        updateVoiceInputView(activity.voiceInputStatus);
    }

    private void handleRecognizerResultText(RecognizerResult result) {
        // Each result is stored under its "sn" field, and the whole text is rebuilt from every
        // stored piece. That way the full session text is reinserted on each call instead of being
        // appended piece by piece.
        String code = ResultStringUtils.formatResult(result.getResultString());

        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.recognizeResults.put(sn, code);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : activity.recognizeResults.keySet()) {
            resultBuffer.append(activity.recognizeResults.get(key));
        }
        String insertInputResult = resultBuffer.toString();

        LogUtils2.d("-----" + insertInputResult);
        // The anchor is used when it lies within the saved text. Otherwise the text goes at the
        // end.
        if (activity.pendingPosition >= 0 && activity.pendingPosition <= activity.inputEditable.length()) {
            activity.inputEditable.insert(activity.pendingPosition, insertInputResult);
        } else {
            activity.inputEditable.append(insertInputResult);
        }
        activity.inputAnswer.setText(activity.inputEditable);
        activity.inputAnswer.setSelection(activity.pendingPosition + insertInputResult.length());

        int inputCharCount = activity.inputAnswer.getText().toString().length();
        activity.inputCharCount.setText(String.valueOf(inputCharCount));
        // The dictated text is removed again so inputEditable keeps the pre-dictation content.
        // Example: the field holds "ab" with the cursor at 1. Result "你" gives "a你b", then the
        // editable reverts to "ab". The next result "好" rebuilds "你好" and gives "a你好b".
        activity.inputEditable.delete(activity.pendingPosition, activity.pendingPosition + insertInputResult.length());
    }

    private void onVoiceInputIdle() {
    }

    public void appendInputText(String text) {
        // Appends at the end regardless of the cursor and moves the cursor there. The exercise
        // keeps the trimmed text.
        String currentInputText = activity.inputAnswer.getText().toString();
        String mergedText = currentInputText + text;

        activity.inputAnswer.setText(mergedText);
        activity.inputAnswer.setSelection(activity.inputAnswer.getText().toString().length());

        Exercise cur = getCurrentExercise();
        cur.myInput = activity.inputAnswer.getText().toString().trim();

        // Only posts the save event. Unlike hideEditArea, it neither submits nor calls
        // onInputTextChanged.
        EventBus.getDefault().post(new EditDoneSaveEvent(ExerciseUtils.copyExerciseForReport(cur, null)));
    }

    // ==== 工具/查询 ====
    public Exercise getCurrentExercise() {
        // A label such as "3/20" yields "3". A non-numeric prefix returns null, and the lookup
        // then matches question_number 3.
        String str = activity.currentPosition.getText().toString().split("/")[0];
        Exercise target = null;
        int index;

        try {
            index = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return target;
        }

        // The tree is flattened on every call, including each timer tick. There is no break, so
        // the last exercise with that number wins, and null is returned when none match.
        ArrayList<Exercise> flatExercises = ExerciseUtils.flattenToExercises(exercises);
        for (Exercise exercise : flatExercises) {
            if (exercise.question_number == index) {
                target = exercise;
            }
        }

        return target;
    }

    public ArrayList<Exercise> getSubjectiveExercises() {
        ArrayList<Exercise> result = new ArrayList<>();

        // Every subjective exercise is included, each passed through copyExerciseForReport.
        ArrayList<Exercise> flatExercises = ExerciseUtils.flattenToExercises(exercises);
        for (Exercise temp : flatExercises) {
            if (temp.isZhuGuan()) {
                Exercise exercise = ExerciseUtils.copyExerciseForReport(temp, null);
                result.add(exercise);
            }
        }
        return result;
    }

    public ArrayList<Exercise> getAnsweredSubjectiveExercises() {
        ArrayList<Exercise> result = new ArrayList<>();

        ArrayList<Exercise> flatExercises = ExerciseUtils.flattenToExercises(exercises);
        for (Exercise temp : flatExercises) {
            // TextUtils.isEmpty rejects both null and "", so only subjective questions with a
            // saved answer are returned.
            if (temp.isZhuGuan() && !TextUtils.isEmpty(temp.myInput)) {
                Exercise exercise = ExerciseUtils.copyExerciseForReport(temp, null);
                result.add(exercise);
            }
        }
        return result;
    }

    public boolean isSubjectiveForm(Exercise exercise) {
        if (exercise == null) {
            return false;
        }
        if (subjectiveForms == null || subjectiveForms.length == 0) {
            return true;
        }
        for (int i = 0; i < subjectiveForms.length; i++) {
            // The form must be listed, and material_num_type must not be "2". Example: form 4 with
            // type "2" is false; form 3 is false for any type.
            if (subjectiveForms[i] == exercise.form && !"2".equals(exercise.material_num_type)) {
                return true;
            }
        }
        return false;
    }

    public boolean isObjectiveForm(Exercise exercise) {
        if (exercise == null) {
            return false;
        }
        if (objectiveForms == null || objectiveForms.length == 0) {
            return true;
        }
        for (int i = 0; i < objectiveForms.length; i++) {
            // Unlike the subjective check, no material type is considered here.
            if (objectiveForms[i] == exercise.form) {
                return true;
            }
        }
        return false;
    }

    public void setupCountUpTimer() {
        // Each tick adds one to the current exercise's own duration. Switching questions therefore
        // resumes that question's count, and a tick with no current exercise is skipped.
        activity.countUpTextView.setOnTickListener(textView -> {
            Exercise exercise = getCurrentExercise();
            if (exercise == null) {
                return;
            }
            exercise.duration++;
            long durationValue = exercise.duration;
            // Values above 999 show the max-value text instead of the number. Up to 60 the colour
            // stays normal, and from 61 it turns red.
            if (durationValue > 999L) {
                activity.countUpTextView.setText(activity.getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                activity.countUpTextView.setText(activity.getString(R.string.exercise_per_question_consume_time_value, durationValue));
            }
            if (exercise.duration <= 60) {
                activity.countUpTextView.setTextColor(activity.getResources().getColor(R.color.exercise_c7d829b));
            } else {
                activity.countUpTextView.setTextColor(activity.getResources().getColor(R.color.exercise_colorRed));
            }
        });
        activity.countUpTextView.start();
    }

    public void setupLearnCountUpTimer() {
        // Same counting and display rules as setupCountUpTimer, applied to the learn-mode timer
        // view.
        activity.learnCountUpTextView.setOnTickListener((countUpTextView) -> {
            Exercise exercise = getCurrentExercise();
            if (exercise == null) {
                return;
            }
            exercise.duration++;
            long durationValue = exercise.duration;
            if (durationValue > 999L) {
                activity.learnCountUpTextView.setText(activity.getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                activity.learnCountUpTextView.setText(activity.getString(R.string.exercise_per_question_consume_time_value, durationValue));
            }
            if (exercise.duration <= 60) {
                activity.learnCountUpTextView.setTextColor(activity.getResources().getColor(R.color.exercise_c7d829b));
            } else {
                activity.learnCountUpTextView.setTextColor(activity.getResources().getColor(R.color.exercise_colorRed));
            }
        });
        activity.learnCountUpTextView.start();
    }

    public void setupGestureDetector() {
        activity.gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int difference;
                if (e1 != null && e2 != null) {
                    // Positive means the finger moved left. Missing events give -1, which can
                    // never pass the thresholds below.
                    difference = (int) e1.getX() - (int) e2.getX();
                } else {
                    difference = -1;
                }
                Exercise current = getCurrentExercise();
                // Swipes only advance from the last question, compared against the store's
                // question count.
                if (current != null && current.question_number == PracticeRecordStore.getInstance().getQuestionCount()) {
                    // Either a swipe longer than 350 px, or one over 170 px with horizontal speed
                    // above 2000. Example: 200 px at 2500 advances, while 200 px at 1500 does not.
                    if (difference > 350 || (difference > 170 && Math.abs(velocityX) > 2000)) {
                        long currentTime = System.currentTimeMillis();
                        // Flings within 1000 ms of answerCardOpenTime are ignored.
                        if (currentTime - activity.answerCardOpenTime > 1000) {
                            goToNextQuestion();
                        }
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void saveInputAnswer() {
        // Safe to call before the editor exists. A hidden editor saves nothing, and unlike
        // hideEditArea the field is not cleared.
        if (activity.editArea == null) {
            return;
        }
        if (activity.editArea.getVisibility() == View.VISIBLE) {
            Exercise cur = getCurrentExercise();
            cur.myInput = activity.inputAnswer.getText().toString().trim();

            onInputTextChanged(activity.inputAnswer.getText().toString().trim());
            submitExercise(cur);
        }
    }

    public void createSpeechRecognizer() {
        // Parameters are applied only when initialisation reports code 0. Any other code is shown
        // in a toast, and the recognizer stays unconfigured.
        activity.speechRecognizer = SpeechRecognizer.createRecognizer(activity, (code) -> {
            if (code == 0) {
                activity.speechRecognizer.setParameter("params", null);
                activity.speechRecognizer.setParameter("engine_type", "cloud");
                activity.speechRecognizer.setParameter("result_type", "json");
                activity.speechRecognizer.setParameter("language", "zh_cn");
                activity.speechRecognizer.setParameter("accent", "mandarin");

                //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
                activity.speechRecognizer.setParameter("vad_bos", "10000");
                //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                activity.speechRecognizer.setParameter("vad_eos", "10000");
                //设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
                activity.speechRecognizer.setParameter("asr_ptt", "1");
                //设置音频保存路径和格式
                activity.speechRecognizer.setParameter("audio_format", "wav");
                // Session audio is written to one fixed file under the cache directory.
                activity.speechRecognizer.setParameter("asr_audio_path", CacheDirUtils.getCacheDirPath(activity) + "/msc/speechRecognizer.wav");
            } else {
                ToastUtils3.showToast(activity.getString(R.string.exercise_voice_input_create_failed, code));
            }
        });
    }

    public void showPhotoOptions() {
        // Once the user has chosen never to see the tips, the picker dialog opens directly.
        // Otherwise the tips page opens with request code 100.
        boolean showNever = PreferenceStore.getBoolean("camera_input_tips_never_show", false);
        if (showNever) {
            showPhotoSelectDialog();
        } else {
            PageLauncher.openMockShenLunCameraTips(activity, 100);
        }
    }

    public void showPhotoSelectDialog() {
        // A bottom sheet of full width and wrapped height that does not close on an outside touch.
        // Each button dismisses it before acting.
        final CommonDialog dialog = new CommonDialog.Builder(activity)
                .setContentViewLayout(R.layout.exercise_layout_header_select)
                .setThemeResId(R.style.ActionSheetDialogStyle)
                .setGravity(Gravity.BOTTOM).setCanceledOnTouchOutside2(false).setSize(-1, -2)
                .create();
        TextView take_photo = dialog.getTextView(R.id.tv_play_photo);
        TextView album_select = dialog.getTextView(R.id.tv_album_select);
        TextView cancel = dialog.getTextView(R.id.tv_cancel);

        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto();
            }
        });

        album_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestStoragePermission();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void takePhoto() {
        PermissionHelper.with(activity)
                .create()
                .permissionGroups(PermissionNames.Group.CAMERA, PermissionNames.Group.STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> {
                    // A millisecond timestamp names the file in the cache directory. The path is
                    // kept on the activity so the captured image can be found after capture.
                    activity.cameraImagePath = CacheDirUtils.getCacheDirPath(activity) + File.separator + String.valueOf(System.currentTimeMillis()) + ".jpg";
                    PageLauncher.captureImage(activity, activity.cameraImagePath);
                })
                .onDenied(permissions -> {
                    // Only a permanent denial explains itself, through the permission dialog. An
                    // ordinary denial does nothing.
                    if (PermissionHelper.isDeniedForever(activity, permissions)) {
                        List<String> permissionNames = PermissionNames.getNames(
                                activity, permissions);
                        String rationale = activity.getString(R.string.exercise_message_permission_rationale,
                                TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showPermissionDialog(rationale, activity);
                    }
                })
                .start();
    }

    private void requestStoragePermission() {
        // Asks for read and write storage by name rather than by group, then opens the image
        // picker.
        PermissionHelper.with(activity)
                .create()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new PermissionRationale())
                .onGranted(permissions -> PageLauncher.pickImage(activity))
                .onDenied(permissions -> {
                    if (PermissionHelper.isDeniedForever(activity, permissions)) {
                        List<String> permissionNames = PermissionNames.getNames(
                                activity, permissions);
                        String rationale = activity.getString(R.string.exercise_message_permission_rationale,
                                TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showPermissionDialog(rationale, activity);
                    }
                })
                .start();
    }

    private void setVoiceInputButtonBackground() {
        activity.voiceInputControlBtn.setBackgroundResource(R.drawable.shape_bg_evaluate_btn);
    }

    private void showVoiceInputIcon() {
        // The ready icon gets as its background the same drawable that the ING icon plays as a
        // GIF.
        activity.voiceReadyIcon.setBackgroundResource(R.mipmap.ic_voice_input_ing);
    }

    /**
     * The icon is shown only for objective questions. is_note 0 picks the uncollected image, and
     * any other value picks the collected one.
     */
    public void updateCollectIcon() {
        Exercise exercise = getCurrentExercise();
        if (exercise == null) {
            activity.ivCollect.setVisibility(View.GONE);
            return;
        }
        if (exercise.isKeGuan()) {
            activity.ivCollect.setVisibility(View.VISIBLE);
            if (exercise.is_note == 0) {
                activity.ivCollect.setImageResource(R.mipmap.btn_collect_de);
            } else {
                activity.ivCollect.setImageResource(R.mipmap.btn_collect_se);
            }
        } else {
            activity.ivCollect.setVisibility(View.GONE);
        }
    }

    public void updateBottomBar() {
        // Reads the global AppConfig origin, not this presenter's getOrigin, to choose between the
        // two bottom bars.
        if (AppConfig.getOrigin() == 1) {
            activity.tikuBottom.setVisibility(View.VISIBLE);
            activity.learnBottom.setVisibility(View.GONE);
        } else {
            activity.tikuBottom.setVisibility(View.GONE);
            activity.learnBottom.setVisibility(View.VISIBLE);
        }
    }

    public void toggleVoiceArea() {
        // Flips the panel based on activity.voiceInputShown, which expandVoiceInput and
        // collapseVoiceInput keep up to date.
        if (activity.voiceInputShown) {
            collapseVoiceInput();
        } else {
            expandVoiceInput();
        }
    }
}
