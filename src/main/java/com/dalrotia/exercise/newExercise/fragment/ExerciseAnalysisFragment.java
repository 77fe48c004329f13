/*
 * Shows the analysis panel for one exercise passed in through fragment arguments. For objective
 * questions it shows time and accuracy statistics and a comparison of the correct and chosen
 * answers. It also shows collapsible hint, explanation, question-source, paragraph-source and
 * reference-answer sections, a knowledge view, a video link, and the user's note with pictures.
 * The lifecycle fixes the order: onCreateView inflates the layout, then onActivityCreated binds
 * the views, fills them from the Exercise, and registers with EventBus. Two subscriptions keep the
 * screen current afterwards: note edits for the same question update both the views and the shared
 * Exercise instance, and font changes reapply one text size.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.newExercise.modelView.ExerciseAnalysisKnowledgeView;
import com.dalrotia.practice.adapter.exercise.ExerciseAnalysisNoteAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ListUtils4;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.PageLauncher;
import unnamed.RichTextHelper;
import unnamed.VideoUrlUtils;

public class ExerciseAnalysisFragment extends Fragment {

    /**
     * Set in onCreateView; initView looks up every view field from it, so it must be inflated
     * before onActivityCreated runs.
     */
    public View rootView;

    public TextView answerContrastText;
    public LinearLayout answerUseTimeLayout;
    public TextView useTimeText;
    public TextView accuracyText;
    public TextView errorProneText;
    public RelativeLayout answerHintTitleLayout;
    public LinearLayout answerHintRootLayout;
    public TextView answerHintTitleText;
    public ImageView answerHintArrow;
    public LinearLayout answerHintContentLayout;
    public TextView answerHintText;
    public AccessoriesFileLayout tipAccessoriesFile;
    public RelativeLayout analysisContentTitleLayout;
    public LinearLayout analysisContentRootLayout;
    public TextView analysisContentTitleText;
    public ImageView analysisContentArrow;
    public LinearLayout analysisContentContentLayout;
    public TextView analysisContentText;
    public AccessoriesFileLayout analysisAccessoriesFile;
    public RelativeLayout videoTitleLayout;
    public LinearLayout videoRootLayout;
    public TextView videoTitleText;
    public LinearLayout videoContentLayout;
    public RelativeLayout videoAnalysisClickArea;
    public ExerciseAnalysisKnowledgeView knowledgeView;
    public RelativeLayout paragraphSourceTitleLayout;
    public LinearLayout paragraphSourceRootLayout;
    public TextView paragraphSourceTitleText;
    public ImageView paragraphSourceArrow;
    public TextView paragraphSourceText;
    public RelativeLayout questionSourceTitleLayout;
    public LinearLayout questionSourceRootLayout;
    public TextView questionSourceTitleText;
    public ImageView questionSourceArrow;
    public TextView questionSourceText;
    /*参考答案*/
    public LinearLayout referenceAnswerLayout;
    public ImageView referenceAnswerArrow;
    public TextView referenceAnswerContentText;
    public TextView referenceAnswerTitleText;

    public TextView addNoteText;
    public TextView noteTipText;
    public TextView noteContentText;
    public RecyclerView notePictureRecycler;
    /**
     * Created in setupNote; the note event handler checks it for null before replacing pictures,
     * since an event can arrive before setup has run.
     */
    public ExerciseAnalysisNoteAdapter noteAdapter;

    /**
     * Deserialized from the "question_analysis" argument. The note event handler writes the new
     * note and images back into it, so a later tap on the note button sends the latest content to
     * the editor.
     */
    public Exercise exercise;
    /**
     * Taken from getActivity when the view is created and passed to RichTextHelper as the context
     * for loading rich text.
     */
    public Context context;
    /**
     * Read from the "work_id" argument; the video section is set up only when this is empty,
     * otherwise the video views keep the visibility they have in the layout.
     */
    public String workId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.exercise_layout_analysis_fragment, container, false);
        context = getActivity();
        return rootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: initData writes into the views initView binds, and initListener's
        // setTextSize and note button need those views bound too.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    /**
     * Binds every view field from rootView by id; this must run before any setup method or
     * setTextSize, which use these fields without null checks.
     */
    public void initView() {
        answerContrastText = rootView.findViewById(R.id.tvAnswerContrast);
        answerUseTimeLayout = rootView.findViewById(R.id.llAnswerUseTime);
        useTimeText = rootView.findViewById(R.id.tvUseTime);
        accuracyText = rootView.findViewById(R.id.tvAccuracy);
        errorProneText = rootView.findViewById(R.id.tvErrorProneOption);
        answerHintTitleLayout = rootView.findViewById(R.id.answer_hint_title_rl);
        answerHintRootLayout = rootView.findViewById(R.id.answer_hint_root_ll);
        answerHintTitleText = rootView.findViewById(R.id.answer_hint_title);
        answerHintArrow = rootView.findViewById(R.id.answer_hint_expand_arrow);
        answerHintContentLayout = rootView.findViewById(R.id.answer_hint_content_ll);
        answerHintText = rootView.findViewById(R.id.answer_hint);
        tipAccessoriesFile = rootView.findViewById(R.id.ll_tip_acc_file);
        analysisContentTitleLayout = rootView.findViewById(R.id.analysis_content_title_rl);
        analysisContentRootLayout = rootView.findViewById(R.id.analysis_content_root_ll);
        analysisContentTitleText = rootView.findViewById(R.id.analysis_content_title);
        analysisContentArrow = rootView.findViewById(R.id.analysis_content_expand_arrow);
        analysisContentContentLayout = rootView.findViewById(R.id.analysis_content_content_ll);
        analysisContentText = rootView.findViewById(R.id.analysis_content);
        analysisAccessoriesFile = rootView.findViewById(R.id.ll_analysis_acc_file);
        videoTitleLayout = rootView.findViewById(R.id.video_title_rl);
        videoRootLayout = rootView.findViewById(R.id.video_root_ll);
        videoTitleText = rootView.findViewById(R.id.video_title);
        videoContentLayout = rootView.findViewById(R.id.video_content_ll);
        videoAnalysisClickArea = rootView.findViewById(R.id.rl_video_analysis_click_area);
        knowledgeView = rootView.findViewById(R.id.exercise_analysis_knowledge);
        paragraphSourceTitleLayout = rootView.findViewById(R.id.paragraph_source_title_rl);
        paragraphSourceRootLayout = rootView.findViewById(R.id.paragraph_source_root_ll);
        paragraphSourceTitleText = rootView.findViewById(R.id.paragraph_source_title);
        paragraphSourceArrow = rootView.findViewById(R.id.paragraph_source_expand_arrow);
        paragraphSourceText = rootView.findViewById(R.id.paragraph_source);
        questionSourceTitleLayout = rootView.findViewById(R.id.question_source_title_rl);
        questionSourceTitleText = rootView.findViewById(R.id.question_source_title);
        questionSourceArrow = rootView.findViewById(R.id.question_source_expand_arrow);
        questionSourceText = rootView.findViewById(R.id.question_source);
        questionSourceRootLayout = rootView.findViewById(R.id.question_source_root_ll);
        referenceAnswerLayout = rootView.findViewById(R.id.llReferenceAnswer);
        referenceAnswerArrow = rootView.findViewById(R.id.ivReferenceExpandArrow);
        referenceAnswerContentText = rootView.findViewById(R.id.tvReferenceAnswerContent);
        referenceAnswerTitleText = rootView.findViewById(R.id.tvReferenceAnswerTitle);

        addNoteText = rootView.findViewById(R.id.tv_add_note);
        noteTipText = rootView.findViewById(R.id.tv_note_tip);
        noteContentText = rootView.findViewById(R.id.tv_note_single_content);
        notePictureRecycler = rootView.findViewById(R.id.recycler_note_picture_content);
    }

    private void initData() {

        // Without arguments nothing is filled, exercise stays null, and the views keep their
        // layout defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            exercise = (Exercise) arguments.getSerializable("question_analysis");
            workId = arguments.getString("work_id");
            //时间和正确率统计信息
            if (exercise.isKeGuan()) {
                // Statistics and the answer comparison are built only for objective questions; for
                // others, answerUseTimeLayout keeps its layout visibility.
                setupUseTimeStats();
                setupAnswerContrast();
            }
            //答题提示
            setupStepExplanation();
            //解析内容
            setupAnalysisContent();
            //考点信息
            setupKnowledgeView();
            //题干来源
            setupQuestionSource();
            //段落来源
            setupParagraphSource();
            //视频解析
            if (TextUtils.isEmpty(workId)){
                // Video analysis is set up only when no work id was passed.
                setupVideoAnalysis();
            }
            //参考答案
            if (exercise.isZhuGuan()){
                // The reference answer is filled only for subjective questions; for others, the
                // reference layout keeps its layout visibility.
                setupReferenceAnswer();
            }
            //我的笔记
            setupNote();
        }
    }

    /**
     * Builds three labels the same way: the value in a large, dark span, followed by a suffix
     * string from resources at the TextView's own style.
     */
    private void setupUseTimeStats() {
        answerUseTimeLayout.setVisibility(View.VISIBLE);

        // 使用时间
        SpannableStringBuilder useTime = new SpannableStringBuilder(String.valueOf(exercise.useTime));
        // The spans are set before the suffix is appended, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // appended text out of them. For useTime 35 only "35" is large and dark; the suffix after
        // it is not.
        useTime.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_25)), 0, useTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        useTime.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_27282a)), 0, useTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        useTime.append(getResources().getString(R.string.exercise_cost_time_new));

        useTimeText.setText(useTime);

        // 正确率
        String accuracyRate = exercise.getAccuracy().replace("%", "");
        // The percent sign is stripped so only the number is styled large, e.g. "75%" becomes "75"
        // followed by the accuracy suffix.
        SpannableStringBuilder accuracy = new SpannableStringBuilder(accuracyRate);
        accuracy.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_25)), 0, accuracy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        accuracy.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_27282a)), 0, accuracy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // An accuracy of exactly "-" picks the exercise_accuracy_none suffix instead of the normal
        // one, while the "-" itself is still shown large.
        accuracy.append(getResources().getString(exercise.getAccuracy().equals("-") ? R.string.exercise_accuracy_none : R.string.exercise_accuracy_new));

        accuracyText.setText(accuracy);

        // 易错项
        CharSequence easyWrong = !exercise.getEasy_wrong().equals("0") ? exercise.getEasy_wrong() : "-";
        // An easy-wrong value of "0" is shown as "-"; any other value, e.g. "B", is shown as is.
        SpannableStringBuilder errorOption = new SpannableStringBuilder(easyWrong);
        errorOption.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_25)), 0, errorOption.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        errorOption.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_27282a)), 0, errorOption.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        errorOption.append(getResources().getString(R.string.exercise_error_prone));

        errorProneText.setText(errorOption);
    }

    /**
     * Builds one styled sentence: a grey prefix, the correct option indexes in green, a grey
     * separator, then the user's option indexes in red.
     */
    private void setupAnswerContrast() {
        StringBuffer correctAnswer = new StringBuffer();
        StringBuffer userAnswer = new StringBuffer();
        // Indexes are concatenated in the order of choices, so correct options A and C give "AC";
        // an option can add to both buffers.
        for (Option option : exercise.choices) {
            if (option.is_correct == 1) {
                correctAnswer.append(option.index);
            }
            // When queStatus is 0, selections are ignored, so the user part stays empty and falls
            // back to the unanswered text.
            if (exercise.queStatus != 0
                    && option.is_selected == 1) {
                userAnswer.append(option.index);
            }
        }
        SpannableStringBuilder answerContrast = new SpannableStringBuilder("正确答案是");
        answerContrast.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), 0, answerContrast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerContrast.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_333333)), 0, answerContrast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each segment records its start offset before it is appended, so its size and colour
        // spans cover only that segment.
        int correctAnswerStart = answerContrast.length();
        answerContrast.append(String.valueOf(correctAnswer));
        answerContrast.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), correctAnswerStart, answerContrast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerContrast.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_2ED67B)), correctAnswerStart, answerContrast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int labelStart = answerContrast.length();
        answerContrast.append(" ，您的答案是 ");
        answerContrast.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), labelStart, answerContrast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerContrast.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_333333)), labelStart, answerContrast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int userAnswerStart = answerContrast.length();
        // An empty user answer is replaced by the unanswered literal, e.g. correct "A" and nothing
        // selected yields the correct answer A followed by that literal in red.
        answerContrast.append(String.valueOf(userAnswer).length() > 0 ? String.valueOf(userAnswer) : "未作答");
        answerContrast.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), userAnswerStart, answerContrast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerContrast.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_F64C5A)), userAnswerStart, answerContrast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        answerContrastText.setText(answerContrast);
    }

    /**
     * Fills the answer-hint section from step explanation text and files; the whole section is
     * hidden only when both are empty.
     */
    private void setupStepExplanation() {
        String explainContent = exercise.getStep_explanation_str();
        List<AccessoriesFileBean> explainFile = exercise.getStep_explain_file();
        // 填充答案提示
        if (TextUtils.isEmpty(explainContent) && ListUtils4.isEmpty(explainFile)) {
            // When both are empty the text is never loaded, but the click listener below is still
            // attached.
            answerHintRootLayout.setVisibility(View.GONE);
        } else {
            //显示解析模块
            answerHintRootLayout.setVisibility(View.VISIBLE);
            // The question number is passed along with the text and target view to the rich-text
            // loader.
            RichTextHelper.loadRichTextWithBinding(context, explainContent, answerHintText, exercise.question_number);
            answerHintText.setTextSize(FontSizes.getHalfMiddleFontSize());
            answerHintTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
            //显示说明操作，加载附件信息
            if (!ListUtils4.isEmpty(explainFile)) {
                // Attachment files are shown only when the list has entries; text alone leaves the
                // file area hidden.
                tipAccessoriesFile.setVisibility(View.VISIBLE);
                tipAccessoriesFile.setFileList(explainFile, getActivity());
            } else {
                tipAccessoriesFile.setVisibility(View.GONE);
            }

        }
        // 答案提示
        answerHintTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the content layout, and its first state comes from the layout XML. The
                // arrow image is swapped in the same branch, so the icon always matches the new
                // state.
                if (answerHintContentLayout.getVisibility() == View.GONE) {
                    answerHintArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                    answerHintContentLayout.setVisibility(View.VISIBLE);
                } else {
                    answerHintArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                    answerHintContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the explanation root when either explanation text or attachments exist, then toggles
     * the text view and the file view separately. A root with files only therefore has its text
     * view hidden.
     */
    private void setupAnalysisContent() {
        List<AccessoriesFileBean> analysisFile = exercise.getExplain_append();
        if (TextUtils.isEmpty(exercise.getExplanation()) && ListUtils4.isEmpty(analysisFile)) {
            analysisContentRootLayout.setVisibility(View.GONE);
        } else {
            analysisContentRootLayout.setVisibility(View.VISIBLE);
        }
        // 解析内容
        if (!TextUtils.isEmpty(exercise.getExplanation())) {
            analysisContentText.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(context, exercise.getExplanation(), analysisContentText, exercise.question_number);
        } else {
            analysisContentText.setVisibility(View.GONE);
        }
        if (!ListUtils4.isEmpty(analysisFile)) {
            analysisAccessoriesFile.setVisibility(View.VISIBLE);
            analysisAccessoriesFile.setFileList(analysisFile, getActivity());
        } else {
            analysisAccessoriesFile.setVisibility(View.GONE);
        }
        // Sizes are applied whether or not the section is visible, so a hidden section already has
        // the current size.
        analysisContentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        analysisContentTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        analysisContentTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same expand and collapse toggle as the answer hint, acting on the explanation
                // content layout.
                if (analysisContentContentLayout.getVisibility() == View.GONE) {
                    analysisContentArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                    analysisContentContentLayout.setVisibility(View.VISIBLE);
                } else {
                    analysisContentArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                    analysisContentContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 考点
     */
    private void setupKnowledgeView() {
        knowledgeView.bindExercise(exercise);
    }


    /*
    * 题干来源
    * */
    private void setupQuestionSource() {

        // Empty source hides both the root and title layouts and returns before the listener is
        // set, so the arrow then has no click handler.
        String questionSource = exercise.getQuestionSourceStr();
        if (TextUtils.isEmpty(questionSource)) {
            questionSourceRootLayout.setVisibility(View.GONE);
            questionSourceTitleLayout.setVisibility(View.GONE);
            return;
        }
        questionSourceRootLayout.setVisibility(View.VISIBLE);
        questionSourceTitleLayout.setVisibility(View.VISIBLE);
        RichTextHelper.loadRichTextWithBinding(context, questionSource, questionSourceText, exercise.question_number);
        questionSourceText.setTextSize(FontSizes.getHalfMiddleFontSize());
        questionSourceTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Only the arrow is clickable here, not the title row, and only the text view collapses;
        // the title stays visible.
        questionSourceArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionSourceText.getVisibility() == View.GONE) {
                    questionSourceArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                    questionSourceText.setVisibility(View.VISIBLE);
                } else {
                    questionSourceArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                    questionSourceText.setVisibility(View.GONE);
                }
            }
        });

    }

    private void setupParagraphSource() {

        // Empty stem source hides the section and returns early; unlike the question source, the
        // title layout is not touched separately.
        if (TextUtils.isEmpty(exercise.getStem_source())) {
            paragraphSourceRootLayout.setVisibility(View.GONE);
            return;
        }
        paragraphSourceRootLayout.setVisibility(View.VISIBLE);
        RichTextHelper.loadRichTextWithBinding(context, exercise.getStem_source(), paragraphSourceText, exercise.question_number);
        paragraphSourceText.setTextSize(FontSizes.getHalfMiddleFontSize());
        paragraphSourceTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The arrow toggles the paragraph text and swaps its icon to match the new state.
        paragraphSourceArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paragraphSourceText.getVisibility() == View.GONE) {
                    paragraphSourceArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                    paragraphSourceText.setVisibility(View.VISIBLE);
                } else {
                    paragraphSourceArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                    paragraphSourceText.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 视频解析
     */
    private void setupVideoAnalysis() {
        // The root and content layouts are shown or hidden together, based only on whether a video
        // URL is present.
        if (!TextUtils.isEmpty(exercise.getVideo_explain_url())) {
            videoRootLayout.setVisibility(View.VISIBLE);
            videoContentLayout.setVisibility(View.VISIBLE);
        } else {
            videoRootLayout.setVisibility(View.GONE);
            videoContentLayout.setVisibility(View.GONE);
        }
        //跳转视频
        videoAnalysisClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from exercise at click time rather than captured at setup.
                VideoUrlUtils.openUrl(exercise.getVideo_explain_url());
            }
        });
    }

    /**
     * Loads the reference answer rich text when present; the arrow listener is attached even when
     * the layout is hidden.
     */
    private void setupReferenceAnswer() {
        String refAns = exercise.canKaoDaAn;
        if (!TextUtils.isEmpty(refAns)) {
            referenceAnswerLayout.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(context, refAns, referenceAnswerContentText, exercise.question_number);

            referenceAnswerContentText.setTextSize(FontSizes.getHalfMiddleFontSize());
            referenceAnswerTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        } else {
            referenceAnswerLayout.setVisibility(View.GONE);
        }
        referenceAnswerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses only the content text, leaving the reference title in place.
                if (referenceAnswerContentText.getVisibility() == View.GONE) {
                    referenceAnswerArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                    referenceAnswerContentText.setVisibility(View.VISIBLE);
                } else {
                    referenceAnswerArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                    referenceAnswerContentText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The note text is set only when a note exists; otherwise noteContentText keeps its layout
     * text and the button shows the add label instead of the edit label.
     */
    private void setupNote() {

        int textSize = FontSizes.getHalfMiddleFontSize();
        noteTipText.setTextSize(textSize);
        noteContentText.setTextSize(textSize);
        if (!TextUtils.isEmpty(exercise.getNote())) {
            noteContentText.setText(exercise.getNote());
            addNoteText.setText(getContext().getString(R.string.exercise_analysis_edit_note));
        } else {
            addNoteText.setText(getContext().getString(R.string.exercise_analysis_add_note));
        }
        // The adapter starts from the exercise's images; later note events replace its data in
        // place rather than creating a new adapter.
        noteAdapter = new ExerciseAnalysisNoteAdapter(getActivity(), exercise.getImages());
        notePictureRecycler.setAdapter(noteAdapter);
        // Pictures scroll horizontally in one row.
        notePictureRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void initListener() {
        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // onActivityCreated.
        if (!EventBus.getDefault().isRegistered( ExerciseAnalysisFragment.this)){
            EventBus.getDefault().register( ExerciseAnalysisFragment.this);
        }
        // Applies the shared size once more after all sections are set up, which also covers the
        // knowledge view and note views.
        setTextSize();
        addNoteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                // The editor receives the currently displayed note text and the exercise's current
                // images, both kept current by onAnalysisEditNoteEvent.
                argument.setNoteContent(noteContentText.getText().toString());
                argument.setQuestionId(exercise.question_id);
                argument.setShowAddImage(true);
                argument.setImages(exercise.getImages());
                PageLauncher.openAnalysisEditNote(getActivity(), argument);
            }
        });
    }

    /**
     * Runs on the main thread because it updates views. Every registered instance receives every
     * event, so the question id filter below keeps each fragment to its own question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent noteEvent) {
        // isVisible is false once the fragment is hidden or its view is gone, and registration
        // lasts until onDestroy, so events in that window are dropped.
        if (!isVisible() || noteContentText == null) {
            return;
        }
        if (exercise == null) {
            return;
        }
        // Events for other questions are ignored, e.g. an edit to question 12 does not touch a
        // fragment showing question 15.
        if (!exercise.question_id.equals(noteEvent.getQuestionId())) {
            return;
        }
        // View and model are both updated, so the next edit launch starts from this content.
        noteContentText.setText(noteEvent.noteContent);
        exercise.setNote(noteEvent.noteContent);
        // An empty note switches the button back to the add label; otherwise it shows the edit
        // label.
        if (!TextUtils.isEmpty(noteEvent.getNoteContent())) {
            addNoteText.setText(getContext().getString(R.string.exercise_analysis_edit_note));
        } else {
            addNoteText.setText(getContext().getString(R.string.exercise_analysis_add_note));
        }
        //更新图片列表
        if (noteAdapter != null && noteEvent.getImagePaths() != null) {
            // A null image list leaves the current pictures and the exercise's images unchanged; a
            // non-null list replaces both.
            noteAdapter.replaceData(noteEvent.getImagePaths());
            exercise.setImages(noteEvent.getImagePaths());

        }

    }

    /**
     * Unregistering pairs with the registration in initListener; the isRegistered check avoids an
     * error when initListener never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered( ExerciseAnalysisFragment.this)){
            EventBus.getDefault().unregister( ExerciseAnalysisFragment.this);
        }
    }

    /**
     * The event's content is not read; every font change just reapplies the current size from
     * FontSizes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting futureSetting){
        setTextSize();
    }

    /**
     * Applies one size to every titled section, the knowledge view and the note texts.
     * TextView.setTextSize with a single argument treats the value as sp.
     */
    public void setTextSize(){
        int sizePx = FontSizes.getHalfMiddleFontSize();
            answerHintTitleText.setTextSize(sizePx);
            answerHintText.setTextSize(sizePx);
            analysisContentTitleText.setTextSize(sizePx);
            analysisContentText.setTextSize(sizePx);
            questionSourceTitleText.setTextSize(sizePx);
            questionSourceText.setTextSize(sizePx);
            paragraphSourceTitleText.setTextSize(sizePx);
            paragraphSourceText.setTextSize(sizePx);
            knowledgeView.titleView.setTextSize(sizePx);
            knowledgeView.setRecycleItemTextSize(sizePx);
            referenceAnswerTitleText.setTextSize(sizePx);
            referenceAnswerContentText.setTextSize(sizePx);
            noteTipText.setTextSize(sizePx);
            noteContentText.setTextSize(sizePx);
    }
}
