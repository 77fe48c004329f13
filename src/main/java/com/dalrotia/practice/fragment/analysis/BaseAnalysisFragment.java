/*
 * Shows the analysis of one answered question as a scrolling list: the choices are the adapter
 * rows, a header holds the title, stem and stem media, and a footer holds the answers, statistics,
 * note, teacher correction, message thread and collapsible sections. initView builds the adapter
 * and looks up the header and footer views. initData then reads the question and context flags
 * from the fragment arguments and fills those views, and initListener wires the clicks and
 * EventBus. The data and listener steps assume the views from initView are already bound. The
 * question object and the choices list are shared state: bindChoices marks the user's picks into
 * the list the adapter renders, and bindDetail derives the correct and given answer letters from
 * it. Replies typed in the input dialog come back through the dialog's listener, are posted to the
 * server, appended to the question's message list and announced with an EventBus event.
 */
package com.dalrotia.practice.fragment.analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.AnalysisHorizontalListAdapter;
import com.dalrotia.practice.adapter.ExerciseAskQuestionAdapter;
import com.dalrotia.practice.adapter.analysis.AnalysisListAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.HomeWorkReplyArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperDataChoices;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.HomeworkCorrectBean;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
import com.dalrotia.practice.widget.ReplyInputDialogFragment;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.view.widget.ImpactTextView;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.TimeFormatUtils2;
import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.PageLauncher;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.HtmlUtils;
import unnamed.AnswerLetters;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.FontSizeSetting;

/**
 * Implements the reply dialog's input callbacks so the dialog can hand typed text back here;
 * initReplyDialog sets this fragment as the dialog's listener.
 */
public abstract class BaseAnalysisFragment extends EBaseFragment implements ReplyInputDialogFragment.OnInputListener {

    /**
     * Header and footer views, looked up in initHeaderView and initFootView; they stay null until
     * initView has run.
     */
    public TextView exerciseTitle, answerPrompt, stemView, answerDes, correctAnswer, yourAnswer,
            noteTip, noteView, correctAnswerDes, yourAnswerDes, addNoteButton, teacherCorrectText;
    public RelativeLayout videoLayout;
    public AccessoriesFileLayout teacherCorrectFile, stemAccessories, analysisAccessories, tipAccessories;
    /**
     * The question being analysed, read from the arguments in initData; the click handlers, the
     * note event and the reply path all read it later.
     */
    public EMyPaperNoLevelListDataDetail question;
    /**
     * Backing list handed to listAdapter in initView. bindChoices appends to this same instance,
     * so the additions show after notifyDataSetChanged without a new adapter. buildCorrectAnswer
     * and checkAnswers index into it, so its order decides the answer letters.
     */
    public List<EMyPaperDataChoices> choices = new ArrayList<>();
    public AnalysisListAdapter listAdapter;
    public View headerView, footerView;
    public ImpactTextView costTime, accuracy, userScore, score;
    public LinearLayout singleNoteRoot, teacherCorrectLayout, teacherCorrectContent, questionSourceContent, questionSourceRoot,
            scoreLayout, videoRoot, videoContent, answerHintRoot, answerHintContent, analysisContentRoot,
            analysisContentContent, paragraphSourceRoot, paragraphSourceContent, knowledgePointsRoot, knowledgePointsContent, askLayout;
    /**
     * Whether workId is empty changes several sections. The stem video and the footer video appear
     * only when it is empty, and stem files only when it is set. Outside AppConfig origin 3, the
     * reply input also needs it set. noteText holds the note captured when the add-note button is
     * tapped; stemVideoUrl is the first stem video and mediaUrl the footer video.
     */
    public String mockUnitId, questionId, workId, noteText, stemVideoUrl, mediaUrl;
    public RecyclerView canvasRecycler, askRecycler;
    public ImageView teacherCorrectArrow, videoArrow, answerHintArrow, analysisContentArrow;
    /**
     * answerColor is the skin main color resolved in initView; it colors the add-note button and
     * any user answer that matches the correct one. questionType is the question's type, and types
     * 3 and 4 hide the note block.
     */
    public int answerColor, questionType;
    public TextView questionSourceTitle, videoTitle, answerHintTitle, analysisContentTitle, knowledgePoints,
            paragraphSourceTitle, knowledgePointsTitle, answerHint, analysisContent, questionSource, paragraphSource;
    public RelativeLayout videoTitleRl, answerHintTitleRl, analysisContentTitleRl, knowledgePointsTitleRl, paragraphSourceTitleRl,
            questionSourceTitleRl;

    // 题目序号
    public int position;
    /**
     * origin comes from the arguments. A value of 0 or 5 shows accuracy, and any other value shows
     * the score block. It is read separately from AppConfig.getOrigin(), which initListener
     * checks.
     */
    public int origin;
    /**
     * From the arguments. With AppConfig origin 3 the reply input shows only when this is 1;
     * otherwise a value of 0 hides it.
     */
    public int correctStatus;
    public ExerciseAskQuestionAdapter askAdapter;
    public View emptyView;
    public RelativeLayout videoClickArea;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.tv_shape_view)
    public ShapeTextView tvShapeView;
    /**
     * llInput holds tvInputView, the tap target that opens the reply dialog; initListener decides
     * whether it is visible.
     */
    @BindView(R.id.ll_input)
    public LinearLayout llInput;
    @BindView(R.id.tv_input_view)
    public TextView tvInputView;

    /**
     * Created once and reused for every reply; the tap handler checks isAdded before showing it
     * again.
     */
    public ReplyInputDialogFragment replyDialog;

    /**
     * Reads the question and context flags from the arguments, then fills the header and footer.
     * It uses views found in initView and the adapter's choices list, so initView must have run
     * first; with no arguments nothing is bound. Choices are bound before bindDetail because
     * bindDetail derives the answer letters from the filled choices list.
     */
    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            question = (EMyPaperNoLevelListDataDetail) arguments.getSerializable("question_analysis");
            position = arguments.getInt("position");
            workId = arguments.getString("work_id");
            mockUnitId = arguments.getString("mock_unit_id");
            correctStatus = arguments.getInt("correct_status");
            origin = arguments.getInt("origin");

            // The bundle must carry a question under "question_analysis", because these reads
            // dereference it directly.
            questionId = question.getQuestion_id();
            int form = question.getForm();
            String stem_text = question.getStem();
            questionType = question.getType();
            // Picks the title string from the form code. With a native question number of 0 the
            // bare title is shown; otherwise the number and a dot are prefixed, so number 3 gives
            // "3." followed by the title. Form codes not listed here, such as 6, leave the title
            // text unchanged.
            switch (form) {
                //单选项
                case 1:
                    if (question.getNative_question_number() == 0) {
                        exerciseTitle.setText(getString(R.string.exercise_single_option_exercise));
                    } else {
                        exerciseTitle.setText(question.getNative_question_number() + "." + getString(R.string.exercise_single_option_exercise));
                    }
                    break;
                //不定项
                case 2:
                    if (question.getNative_question_number() == 0) {
                        exerciseTitle.setText(getString(R.string.exercise_indefinite_option_exercise));
                    } else {
                        exerciseTitle.setText(question.getNative_question_number() + "." + getString(R.string.exercise_indefinite_option_exercise));
                    }
                    break;
                //判断题
                case 3:
                    if (question.getNative_question_number() == 0) {
                        exerciseTitle.setText(getString(R.string.exercise_true_or_false_question));
                    } else {
                        exerciseTitle.setText(question.getNative_question_number() + "." + getString(R.string.exercise_true_or_false_question));
                    }
                    break;
                //简答题 主观题
                case 4:
                    // Form 4 splits on the question type: type 9 takes the task-exercise title
                    // string, and every other type takes the subjective title string.
                    if (question.getType() == 9) {
                        if (question.getNative_question_number() == 0) {
                            exerciseTitle.setText(getString(R.string.exercise_task_exercise));
                        } else {
                            exerciseTitle.setText(question.getNative_question_number() + "." + getString(R.string.exercise_task_exercise));
                        }
                    } else {
                        if (question.getNative_question_number() == 0) {
                            exerciseTitle.setText(getString(R.string.exercise_subject_exercise));
                        } else {
                            exerciseTitle.setText(question.getNative_question_number() + "." + getString(R.string.exercise_subject_exercise));
                        }
                    }
                    break;
                //多选题
                case 5:
                    if (question.getNative_question_number() == 0) {
                        exerciseTitle.setText(getString(R.string.exercise_multi_option_exercise));
                    } else {
                        exerciseTitle.setText(question.getNative_question_number() + "." + getString(R.string.exercise_multi_option_exercise));
                    }
                    break;
                //填空
                case 7:
                    if (question.getNative_question_number() == 0) {
                        exerciseTitle.setText(getString(R.string.exercise_fill_blanks_question));
                    } else {
                        exerciseTitle.setText(question.getNative_question_number() + "." + getString(R.string.exercise_fill_blanks_question));
                    }
                    break;
                //连线
                case 8:
                    if (question.getNative_question_number() == 0) {
                        exerciseTitle.setText(getString(R.string.exercise_connection_question));
                    } else {
                        exerciseTitle.setText(question.getNative_question_number() + "." + getString(R.string.exercise_connection_question));
                    }
                    break;
            }
            if (questionType != 1) {
            }

            // These two question types hide the whole note block in the footer.
            if (questionType == 3 ||
                    questionType == 4) {
                singleNoteRoot.setVisibility(View.GONE);
            }

            // Argument origin 0 or 5 shows the accuracy figure; every other value shows the score
            // layout instead.
            if (origin == 0 || origin == 5) {
                accuracy.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.GONE);
            } else {
                accuracy.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
            }

            // This is a local list from the question, not the choices field; bindChoices copies
            // its entries into the field. When binding is skipped here, the field keeps whatever
            // it held, so rows and answer letters come only from choices bound here.
            List<EMyPaperDataChoices> choices = question.getChoices();
            if (!ListUtils4.isEmpty(choices)) {
                bindChoices(question, choices);
            }
            // The stem HTML is normalised by HtmlUtils before the rich-text loader renders it into
            // the header's stem view.
            RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(stem_text), stemView);

            // Only the first stem video is used. Its entry shows only when that URL is non-empty
            // and there is no workId, and a tap opens stemVideoUrl through the listener set in
            // initListener.
            List<String> stemVideos = question.getStem_video();
            if (!ListUtils4.isEmpty(stemVideos)) {
                stemVideoUrl = stemVideos.get(0);
                if (!TextUtils.isEmpty(stemVideoUrl) && TextUtils.isEmpty(workId)) {
                    videoLayout.setVisibility(View.VISIBLE);
                } else {
                    videoLayout.setVisibility(View.GONE);
                }
            } else {
                videoLayout.setVisibility(View.GONE);
            }

            // Stem attachments appear only when both a file list and a workId exist; every other
            // case hides the layout.
            List<AccessoriesFileBean> stem_files = question.getStem_file();
            if (ListUtils4.isEmpty(stem_files) || TextUtils.isEmpty(workId)) {
                stemAccessories.setVisibility(View.GONE);
            } else {
                stemAccessories.setVisibility(View.VISIBLE);
                stemAccessories.setFileList(stem_files, getActivity());
            }
            bindDetail(question);
        }
    }

    /**
     * Resolves the skin color, sets up the choice list on the shared choices field, then prepares
     * the reply dialog, the header and the footer. The adapter must exist before the header and
     * footer helpers run, since both attach their views to it.
     */
    @Override
    public void initView() {
        answerColor = getResources().getColor(AppConfig.getSkinMainColor());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        listAdapter = new AnalysisListAdapter(R.layout.exercise_layout_analysis_list_item, choices);
        recyclerview.setAdapter(listAdapter);

        initReplyDialog();
        initHeaderView();
        initFootView();
    }

    /**
     * Keeps any existing dialog instance and points its listener at this fragment, so repeated
     * calls reuse one dialog.
     */
    private void initReplyDialog() {
        if (replyDialog == null) {
            replyDialog = new ReplyInputDialogFragment();
        }
        replyDialog.setOnInputListener(this);
    }

    /**
     * Inflates the header against the list's parent for layout parameters without attaching it
     * there, then adds it to the adapter so it scrolls above the choice rows. The title takes the
     * skin color here.
     */
    private void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.exercise_layout_header, (ViewGroup) recyclerview.getParent(), false);
        listAdapter.addHeaderView(headerView);

        exerciseTitle = (TextView) headerView.findViewById(R.id.tv_exercise_title);
        exerciseTitle.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        answerPrompt = (TextView) headerView.findViewById(R.id.tv_answer_prompt);
        stemView = (TextView) headerView.findViewById(R.id.tv_stem);

        videoLayout = (RelativeLayout) headerView.findViewById(R.id.rl_exercise_video);
        stemAccessories = (AccessoriesFileLayout) headerView.findViewById(R.id.ll_acc_file);
    }

    /**
     * Creates the empty view first because bindDetail hands it to askAdapter when there are no
     * messages. It then inflates the footer, adds it below the choice rows and looks up all footer
     * views.
     */
    private void initFootView() {
        initEmptyView();

        footerView = getLayoutInflater().inflate(R.layout.exercise_layout_exercise_footer, (ViewGroup) recyclerview.getParent(), false);
        listAdapter.addFooterView(footerView);
        answerDes = (TextView) footerView.findViewById(R.id.tv_answer_des);
        correctAnswerDes = (TextView) footerView.findViewById(R.id.tv_correct_answer_des);
        correctAnswer = (TextView) footerView.findViewById(R.id.tv_corrent_answer);
        yourAnswerDes = (TextView) footerView.findViewById(R.id.tv_your_answer_des);
        yourAnswer = (TextView) footerView.findViewById(R.id.tv_your_answer);
        singleNoteRoot = (LinearLayout) footerView.findViewById(R.id.single_note_root_ll);
        addNoteButton = (TextView) footerView.findViewById(R.id.tv_single_add_note);
        noteTip = (TextView) footerView.findViewById(R.id.tv_note_tip);
        noteView = (TextView) footerView.findViewById(R.id.tv_note_single_content);

        teacherCorrectLayout = (LinearLayout) footerView.findViewById(R.id.ll_teacher_correct);
        teacherCorrectContent = (LinearLayout) footerView.findViewById(R.id.ll_teacher_correct_content);
        teacherCorrectText = (TextView) footerView.findViewById(R.id.tv_teacher_correct);
        teacherCorrectFile = (AccessoriesFileLayout) footerView.findViewById(R.id.ll_teacher_correct_file);
        teacherCorrectArrow = (ImageView) footerView.findViewById(R.id.iv_teacher_correct_expand_arrow);
        canvasRecycler = (RecyclerView) footerView.findViewById(R.id.rv_canvas);

        askLayout = (LinearLayout) footerView.findViewById(R.id.ll_ask);
        askRecycler = (RecyclerView) footerView.findViewById(R.id.rv_exercise_ask);

        //答题统计
        costTime = (ImpactTextView) footerView.findViewById(R.id.cost_time);
        accuracy = (ImpactTextView) footerView.findViewById(R.id.tv_accuracy);
        userScore = (ImpactTextView) footerView.findViewById(R.id.user_score);
        score = (ImpactTextView) footerView.findViewById(R.id.score);
        scoreLayout = (LinearLayout) footerView.findViewById(R.id.ll_score);

        videoTitleRl = (RelativeLayout) footerView.findViewById(R.id.video_title_rl);
        videoRoot = (LinearLayout) footerView.findViewById(R.id.video_root_ll);
        videoTitle = (TextView) footerView.findViewById(R.id.video_title);
        videoArrow = (ImageView) footerView.findViewById(R.id.video_expand_arrow);
        videoContent = (LinearLayout) footerView.findViewById(R.id.video_content_ll);
        videoClickArea = (RelativeLayout) footerView.findViewById(R.id.rl_video_analysis_click_area);

        answerHintTitleRl = (RelativeLayout) footerView.findViewById(R.id.answer_hint_title_rl);
        answerHintRoot = (LinearLayout) footerView.findViewById(R.id.answer_hint_root_ll);
        answerHintTitle = (TextView) footerView.findViewById(R.id.answer_hint_title);
        answerHintArrow = (ImageView) footerView.findViewById(R.id.answer_hint_expand_arrow);
        answerHintContent = (LinearLayout) footerView.findViewById(R.id.answer_hint_content_ll);
        answerHint = (TextView) footerView.findViewById(R.id.answer_hint);
        tipAccessories = (AccessoriesFileLayout) footerView.findViewById(R.id.ll_tip_acc_file);

        analysisContentTitleRl = (RelativeLayout) footerView.findViewById(R.id.analysis_content_title_rl);
        analysisContentRoot = (LinearLayout) footerView.findViewById(R.id.analysis_content_root_ll);
        analysisContentTitle = (TextView) footerView.findViewById(R.id.analysis_content_title);
        analysisContentArrow = (ImageView) footerView.findViewById(R.id.analysis_content_expand_arrow);
        analysisContentContent = (LinearLayout) footerView.findViewById(R.id.analysis_content_content_ll);
        analysisContent = (TextView) footerView.findViewById(R.id.analysis_content);
        analysisAccessories = (AccessoriesFileLayout) footerView.findViewById(R.id.ll_analysis_acc_file);

        knowledgePointsTitleRl = (RelativeLayout) footerView.findViewById(R.id.knowledge_points_title_rl);
        knowledgePointsRoot = (LinearLayout) footerView.findViewById(R.id.knowledge_points_root_ll);
        knowledgePointsTitle = (TextView) footerView.findViewById(R.id.knowledge_points_title);
        knowledgePointsContent = (LinearLayout) footerView.findViewById(R.id.knowledge_points_content_ll);
        knowledgePoints = (TextView) footerView.findViewById(R.id.knowledge_points);

        paragraphSourceTitleRl = (RelativeLayout) footerView.findViewById(R.id.paragraph_source_title_rl);
        paragraphSourceRoot = (LinearLayout) footerView.findViewById(R.id.paragraph_source_root_ll);
        paragraphSourceTitle = (TextView) footerView.findViewById(R.id.paragraph_source_title);
        paragraphSourceContent = (LinearLayout) footerView.findViewById(R.id.paragraph_source_content_ll);
        paragraphSource = (TextView) footerView.findViewById(R.id.paragraph_source);

        questionSourceTitleRl = (RelativeLayout) footerView.findViewById(R.id.question_source_title_rl);
        questionSourceTitle = (TextView) footerView.findViewById(R.id.question_source_title);
        questionSourceContent = (LinearLayout) footerView.findViewById(R.id.question_source_content_ll);
        questionSource = (TextView) footerView.findViewById(R.id.question_source);
        questionSourceRoot = (LinearLayout) footerView.findViewById(R.id.question_source_root_ll);

        // correctAnswer uses a fixed color literal, independent of the skin color applied to
        // addNoteButton.
        addNoteButton.setTextColor(answerColor);
        correctAnswer.setTextColor(Color.parseColor("#82d0b4"));
    }

    /**
     * Registers for EventBus, applies font sizes and wires the header and footer click targets.
     * The reply-input visibility is computed from workId and correctStatus at call time, so
     * initData needs to have stored them by then.
     */
    @Override
    public void initListener() {
        // The isRegistered check stops a second call from registering twice, which EventBus
        // rejects with an exception; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setTextSize();

        // Passes the note currently shown, together with the question id, to the note editor. If
        // the view returns no text, noteText keeps its earlier value. Edits come back through
        // onAnalysisEditNoteEvent.
        addNoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence charSequence = noteView.getText();
                if (charSequence != null) {
                    noteText = charSequence.toString();
                }
                AnalysisEditNoteArgument analysisEditNoteArgument = new AnalysisEditNoteArgument();
                analysisEditNoteArgument.setNoteContent(noteText);
                analysisEditNoteArgument.setQuestionId(question.getQuestion_id());
                PageLauncher.openAnalysisEditNote(getActivity(), analysisEditNoteArgument);
            }
        });

        videoLayout.setOnClickListener(v -> VideoUrlUtils.openUrl(stemVideoUrl));

        // With AppConfig origin 3, the reply input and ask thread show only for correctStatus 1.
        // Otherwise they stay hidden when workId is empty or correctStatus is 0, and show in every
        // other case; for example, workId "w1" with status 2 shows them. An exception is printed
        // and leaves both views as they were.
        try {
            if (AppConfig.getOrigin() == 3) {
                if (correctStatus == 1) {
                    llInput.setVisibility(View.VISIBLE);
                    askLayout.setVisibility(View.VISIBLE);
                } else {
                    llInput.setVisibility(View.GONE);
                    askLayout.setVisibility(View.GONE);
                }
            } else if (TextUtils.isEmpty(workId) || correctStatus == 0) {
                llInput.setVisibility(View.GONE);
                askLayout.setVisibility(View.GONE);
            } else {
                llInput.setVisibility(View.VISIBLE);
                askLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument is rebuilt from the record store on every tap. When the dialog is
                // already attached the tap is ignored, so the same dialog is not shown twice.
                HomeWorkReplyArgument argument = new HomeWorkReplyArgument(
                        PracticeRecordStore.getInstance().getCoding(),
                        question.getRecordId(), String.valueOf(PracticeRecordStore.getInstance().getCorrectState()),
                        questionId, AppConfig.getSsoId());
                if (replyDialog.isAdded()) {
                    return;
                }
                // The bundle is replaced before each show, so the dialog receives the record state
                // read on this tap.
                Bundle bundle = new Bundle();
                bundle.putSerializable("work_replay_argument", argument);
                replyDialog.setArguments(bundle);
                replyDialog.show(getChildFragmentManager(), "ReplyInputDialogFragment");
            }
        });

        tvShapeView.setOnClickListener(v -> {
        });
    }

    /**
     * Runs on the main thread when the note editor posts a change. Fragments that are not visible
     * or have no note view skip the event. Among the rest, only the one whose question id matches
     * applies the text. An empty note switches the button back to the add label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        if (!isVisible() || noteView == null) {
            return;
        }

        if (question != null && question.getQuestion_id().equals(event.getQuestionId())) {
            noteView.setText(event.noteContent);
            if (!TextUtils.isEmpty(event.getNoteContent())) {
                addNoteButton.setText(getContext().getString(R.string.exercise_analysis_edit_note));
            } else {
                addNoteButton.setText(getContext().getString(R.string.exercise_analysis_add_note));
            }
        }
    }

    /**
     * Unregisters from EventBus so note and font events stop reaching this destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A font-size change re-applies every text size through setTextSize.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeEvent) {
        setTextSize();
    }

    /**
     * Applies the shared half-middle size. Titles, note, score and statistics use it as is, while
     * answer and stem lines use two less, so 16 gives 14. The adapter is then refreshed so the
     * choice rows rebind; listAdapter is null only before initView.
     */
    public void setTextSize() {
        int textSize = FontSizes.getHalfMiddleFontSize();
        answerDes.setTextSize(textSize);
        exerciseTitle.setTextSize(textSize);
        correctAnswer.setTextSize(textSize - 2);
        yourAnswer.setTextSize(textSize - 2);
        stemView.setTextSize(textSize - 2);
        correctAnswerDes.setTextSize(textSize - 2);
        yourAnswerDes.setTextSize(textSize - 2);
        noteTip.setTextSize(textSize);
        noteView.setTextSize(textSize);
        addNoteButton.setTextSize(textSize);
        teacherCorrectText.setTextSize(textSize);
        accuracy.setTextSize(textSize);
        score.setTextSize(textSize);
        userScore.setTextSize(textSize);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the footer from the question: prompt, scores, correct and given answers, note, teacher
     * correction, message thread and collapsible sections, plus the footer video when there is no
     * workId. It relies on the choices field already holding the bound choices.
     */
    private void bindDetail(EMyPaperNoLevelListDataDetail detail) {

        String cost_time = detail.getDuration();
        // An empty duration becomes "0" so the parse below gets a number, and "90" ends up as
        // 90000 ms for the formatter. A non-numeric duration still throws NumberFormatException
        // there.
        cost_time = TextUtils.isEmpty(cost_time) ? "0" : cost_time;

        // Both values are letter sequences taken from the choices field; the given answer counts
        // as correct only when the whole string matches.
        String correct_answer = buildCorrectAnswer();
        String user_answer = checkAnswers(detail.getUser_answer());

        String choose_tip = detail.getChoose_tip();
        String score = detail.getScore();
        String userScore = detail.getUserScore();
        String accuracyRate = detail.getAccuracy();

        mediaUrl = detail.getMedia_url();

        if (TextUtils.isEmpty(choose_tip)) {
            answerPrompt.setVisibility(View.GONE);
        } else {
            answerPrompt.setVisibility(View.VISIBLE);
            answerPrompt.setText(choose_tip);
        }

        // A missing user score shows a dash placeholder.
        if (!TextUtils.isEmpty(userScore)) {
            this.userScore.setText(userScore);
        } else {
            this.userScore.setText("—");
        }

        this.score.setText(getString(R.string.exercise_shenlun_analysis_total_score, String.valueOf(score)));
        accuracy.setText(getString(R.string.exercise_mypaper_corrent_rate, accuracyRate));
        correctAnswer.setText(correct_answer);

        // No answer shows the no-answer text in its own color resource. Otherwise the answer gets
        // the skin color only when its letters exactly equal the correct letters, such as "AC"
        // against "AC"; any other string, "CA" included, gets the other color resource.
        if (TextUtils.isEmpty(user_answer)) {
            yourAnswer.setText(getString(R.string.exercise_no_answer));
            yourAnswer.setTextColor(getResources().getColor(R.color.exercise_c8c92ab));
        } else {
            yourAnswer.setText(user_answer);
            if (user_answer.equals(correct_answer)) {
                yourAnswer.setTextColor(answerColor);
            } else {
                yourAnswer.setTextColor(getResources().getColor(R.color.exercise_cfb6d71));
            }
        }

        List<String> question_source = detail.getQuestion_source();
        StringBuilder stringBuilder = new StringBuilder();
        if (question_source != null && question_source.size() > 0) {
            for (int i = 0; i < question_source.size(); i++) {
                if (!TextUtils.isEmpty(question_source.get(i))) {
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("、");
                        stringBuilder.append(question_source.get(i));
                    } else {
                        stringBuilder.append(question_source.get(i));
                    }

                }
            }
        }

        // The duration is in seconds (the practice counts a second a tick); the formatter takes milliseconds.
        costTime.setText(getString(R.string.exercise_mypaper_costtime, TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(Long.valueOf(cost_time)))));

        // A stored note fills the note view and switches the button to the edit label. Without
        // one, the view keeps its current text and the button reads add.
        if (!TextUtils.isEmpty(detail.getNote())) {
            noteView.setText(detail.getNote());
            addNoteButton.setText(getContext().getString(R.string.exercise_analysis_edit_note));
        } else {
            addNoteButton.setText(getContext().getString(R.string.exercise_analysis_add_note));
        }

        // The teacher-correction block shows when a remark, attachments or canvas images exist.
        // Without a correction object, only the attachment layout is hidden here.
        HomeworkCorrectBean homewrokCorrect = question.getHomework_correct();
        if (homewrokCorrect != null) {
            List<AccessoriesFileBean> appendants = homewrokCorrect.getAppendant();
            List<AccessoriesFileBean> canvasInfo = homewrokCorrect.getCanvasInfo();
            String remark = homewrokCorrect.getRemark();

            if (!TextUtils.isEmpty(remark) || !ListUtils4.isEmpty(appendants) || !ListUtils4.isEmpty(canvasInfo)) {
                teacherCorrectLayout.setVisibility(View.VISIBLE);
            } else {
                teacherCorrectLayout.setVisibility(View.GONE);
            }

            RichTextHelper.loadRichText(activity, remark, teacherCorrectText);

            teacherCorrectText.setText(remark);
            // Canvas images scroll horizontally one page at a time through PagerSnapHelper; their
            // adapter also receives the child fragment manager.
            if (!ListUtils4.isEmpty(canvasInfo)) {
                canvasRecycler.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                canvasRecycler.setLayoutManager(layoutManager);
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(canvasRecycler);
                AnalysisHorizontalListAdapter athorzontalListAdapter = new AnalysisHorizontalListAdapter(R.layout.fragment_accessories, canvasInfo,getChildFragmentManager());
                canvasRecycler.setAdapter(athorzontalListAdapter);
            } else {
                canvasRecycler.setVisibility(View.GONE);
            }

            if (!ListUtils4.isEmpty(appendants)) {
                teacherCorrectFile.setVisibility(View.VISIBLE);
                teacherCorrectFile.setFileList(appendants, getActivity());
            } else {
                teacherCorrectFile.setVisibility(View.GONE);
            }
        } else {
            teacherCorrectFile.setVisibility(View.GONE);
        }

        // Tapping the correction header toggles its content and swaps the arrow between the upward
        // icon when open and the downward icon when closed.
        teacherCorrectLayout.setOnClickListener(v -> {
            if (teacherCorrectContent.getVisibility() == View.GONE) {
                teacherCorrectArrow.setImageResource(R.mipmap.ic_arrow_topward);
                teacherCorrectContent.setVisibility(View.VISIBLE);
            } else {
                teacherCorrectArrow.setImageResource(R.mipmap.ic_arrow_downward);
                teacherCorrectContent.setVisibility(View.GONE);
            }
        });

        // The thread is built by ExerciseUtils.flattenMsgTree from the question's message list
        // into a fresh list, which becomes askAdapter's data. With no messages, the empty view
        // from initEmptyView is shown instead.
        List<MsgListBean> msg_list = detail.getMsg_list();
        List<MsgListBean> newArrayList = ExerciseUtils.flattenMsgTree(msg_list, new ArrayList<>());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        askRecycler.setLayoutManager(layoutManager);
        askAdapter = new ExerciseAskQuestionAdapter(R.layout.exercise_layout_ask_item, newArrayList);
        askRecycler.setAdapter(askAdapter);
        if (!ListUtils4.isEmpty(newArrayList)) {
            askAdapter.notifyDataSetChanged();
        } else {
            askAdapter.setEmptyView(emptyView);
        }

        // Each section helper reads the question directly and sets its own visibility.
        setupTip();

        setupExplanation();

        setupKnowledgePoints();

        setupQuestionSource();

        setupParagraphSource();


        // The footer video section is set up only without a workId, matching the stem video rule
        // in initData.
        if (TextUtils.isEmpty(workId)) {
            initVideo();
        }
    }

    /**
     * Concatenates the letter of each choice whose is_correct equals 1, in choice order; flags
     * 0,1,1,0 give the letters at indices 1 and 2. Returns null when the choices field is empty,
     * and an empty string when choices exist but none is marked correct.
     */
    private String buildCorrectAnswer() {
        StringBuilder correct_answer_builder = new StringBuilder();
        if (!ListUtils4.isEmpty(choices)) {
            for (int i = 0; i < choices.size(); i++) {
                if (1 == choices.get(i).getIs_correct()) {
                    correct_answer_builder.append(AnswerLetters.LETTERS[i]);
                }
            }
            return correct_answer_builder.toString();
        }
        return null;
    }

    /**
     * Inflated without a parent so askAdapter can take it as its empty view later.
     */
    private void initEmptyView() {
        emptyView = View.inflate(activity, R.layout.exercise_layout_question_answer_empty, null);
    }

    /**
     * Shows the footer video block only when mediaUrl is non-empty. The title row toggles the
     * content, and a tap on the click area opens mediaUrl.
     */
    private void initVideo() {
        if (!TextUtils.isEmpty(mediaUrl)) {
            videoRoot.setVisibility(View.VISIBLE);
        } else {
            videoRoot.setVisibility(View.GONE);
        }

        videoTitleRl.setOnClickListener(view -> {
            if (videoContent.getVisibility() == View.GONE) {
                videoArrow.setImageResource(R.mipmap.ic_arrow_topward);
                videoContent.setVisibility(View.VISIBLE);
            } else {
                videoArrow.setImageResource(R.mipmap.ic_arrow_downward);
                videoContent.setVisibility(View.GONE);
            }
        });

        videoClickArea.setOnClickListener(view -> VideoUrlUtils.openUrl(mediaUrl));
    }

    /**
     * The hint section shows when there is tip text or tip files, and the file layout only when
     * files exist. The arrow is reset to the downward icon whether or not the section shows, and
     * the title row toggles the content.
     */
    private void setupTip() {
        String tipStr = question.getTipStr();
        List<AccessoriesFileBean> tipFiles = question.getTip_file();

        if (!TextUtils.isEmpty(tipStr) || !ListUtils4.isEmpty(tipFiles)) {
            answerHintRoot.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(activity, tipStr, answerHint, question.getQuestion_number());
            answerHint.setTextSize(FontSizes.getHalfMiddleFontSize());
            answerHintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            if (!ListUtils4.isEmpty(tipFiles)) {
                tipAccessories.setVisibility(View.VISIBLE);
                tipAccessories.setFileList(tipFiles, getActivity());
            } else {
                tipAccessories.setVisibility(View.GONE);
            }
        } else {
            answerHintRoot.setVisibility(View.GONE);
        }

        answerHintArrow.setImageResource(R.mipmap.ic_arrow_downward);
        answerHintTitleRl.setOnClickListener(view -> {
            if (answerHintContent.getVisibility() == View.GONE) {
                answerHintArrow.setImageResource(R.mipmap.ic_arrow_topward);
                answerHintContent.setVisibility(View.VISIBLE);
            } else {
                answerHintArrow.setImageResource(R.mipmap.ic_arrow_downward);
                answerHintContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The explanation section shows when it has text or files. The rich text and the text sizes
     * are applied in either case.
     */
    private void setupExplanation() {
        List<AccessoriesFileBean> explanationFiles = question.getExplanation_file();
        if (!TextUtils.isEmpty(question.getExplanation()) || !ListUtils4.isEmpty(explanationFiles)) {
            analysisContentRoot.setVisibility(View.VISIBLE);
        } else {
            analysisContentRoot.setVisibility(View.GONE);
        }

        RichTextHelper.loadRichTextWithBinding(activity, question.getExplanation(), analysisContent, question.getQuestion_number());
        if (!ListUtils4.isEmpty(explanationFiles)) {
            analysisAccessories.setVisibility(View.VISIBLE);
            analysisAccessories.setFileList(explanationFiles, getActivity());
        } else {
            analysisAccessories.setVisibility(View.GONE);
        }

        analysisContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        analysisContentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        analysisContentTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (analysisContentContent.getVisibility() == View.GONE) {
                    analysisContentArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    analysisContentContent.setVisibility(View.VISIBLE);
                } else {
                    analysisContentArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    analysisContentContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Knowledge points show only with non-empty text, and then their content is opened.
     */
    private void setupKnowledgePoints() {
        if (!TextUtils.isEmpty(question.getSubjectKnowledgePointStr())) {
            knowledgePointsRoot.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(activity, question.getSubjectKnowledgePointStr(), knowledgePoints, question.getQuestion_number());
            knowledgePoints.setTextSize(FontSizes.getHalfMiddleFontSize());
            knowledgePointsTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            knowledgePointsContent.setVisibility(View.VISIBLE);
        } else {
            knowledgePointsRoot.setVisibility(View.GONE);
        }
    }

    /**
     * The root follows whether stem_source is empty, while the content is loaded and opened in
     * both cases, so the root alone decides what appears.
     */
    private void setupParagraphSource() {
        if (!TextUtils.isEmpty(question.getStem_source())) {
            paragraphSourceRoot.setVisibility(View.VISIBLE);
        } else {
            paragraphSourceRoot.setVisibility(View.GONE);
        }

        RichTextHelper.loadRichTextWithBinding(activity, question.getStem_source(), paragraphSource, question.getQuestion_number());
        paragraphSource.setTextSize(FontSizes.getHalfMiddleFontSize());
        paragraphSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        paragraphSourceContent.setVisibility(View.VISIBLE);
    }

    /**
     * The root and the title row both follow whether the question-source text is empty. The
     * content is opened in both cases, so those two decide what appears.
     */
    private void setupQuestionSource() {
        if (!TextUtils.isEmpty(question.getQuestionSourceStr())) {
            questionSourceRoot.setVisibility(View.VISIBLE);
        } else {
            questionSourceRoot.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(question.getQuestionSourceStr())) {
            questionSourceTitleRl.setVisibility(View.VISIBLE);
        } else {
            questionSourceTitleRl.setVisibility(View.GONE);
        }

        RichTextHelper.loadRichTextWithBinding(activity, question.getQuestionSourceStr(), questionSource, question.getQuestion_number());
        questionSource.setTextSize(FontSizes.getHalfMiddleFontSize());
        questionSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        questionSourceContent.setVisibility(View.VISIBLE);
    }


    /**
     * Maps a comma-separated list of choice ids to answer letters by their position in the choices
     * field, in the order the ids appear. For example, "c3,c1" against ids c1,c2,c3 gives
     * LETTERS[2] then LETTERS[0]. Ids with no matching choice add nothing, and an empty input
     * gives an empty string.
     */
    private String checkAnswers(String user_answer_id) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(user_answer_id)) {
            String[] user_answers = user_answer_id.split(",");
            for (int i = 0; i < user_answers.length; i++) {

                for (int j = 0; j < choices.size(); j++) {
                    if (user_answers[i].equals(choices.get(j).getChoice_id())) {
                        stringBuilder.append(AnswerLetters.LETTERS[j]);
                    }
                }

            }
            return stringBuilder.toString();
        }

        return "";
    }

    /**
     * Marks each choice the user picked and names it by its index letter, then appends the whole
     * list to the choices field and refreshes the adapter. A single id must equal a choice id
     * exactly, so "12" marks only the choice with id 12. Each call appends again, so a second call
     * would add the choices twice.
     */
    private void bindChoices(EMyPaperNoLevelListDataDetail detail, List<EMyPaperDataChoices> choicesList) {

        String user_answer = detail.getUser_answer();

        for (int i = 0; i < choicesList.size(); i++) {
            String[] user_answers;
            // A comma means several ids; they are split again for each choice and compared one by
            // one, and a choice stays marked once any id matches.
            if (!TextUtils.isEmpty(user_answer) && user_answer.indexOf(",") != -1) {
                user_answers = user_answer.split(",");
                for (int j = 0; j < user_answers.length; j++) {
                    if (user_answers[j].equals(choicesList.get(i).getChoice_id())) {
                        choicesList.get(i).setChoosed(true);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(user_answer) && user_answer.equals(choicesList.get(i).getChoice_id())) {
                    choicesList.get(i).setChoosed(true);
                }
            }

            choicesList.get(i).setChoiceName(AnswerLetters.LETTERS[i]);
        }
        choices.addAll(choicesList);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDraftSaved(String draft) {

    }

    /**
     * Dialog callback for a finished reply; empty text is ignored and anything else is posted.
     */
    @Override
    public void onReplySent(String content) {
        if (!TextUtils.isEmpty(content)) {
            sendMessage(content);
        }
    }

    /**
     * Posts the reply with the unit id, record id, app origin as text, question id and user id. On
     * success the text is appended to the question's own message list, and an event carries the
     * question and page position to subscribers. The thread is then rebuilt in askAdapter and the
     * input view is cleared.
     */
    private void sendMessage(final String content) {

        callEnqueue(getIIPPelvavexApi().postReply(mockUnitId, question.getRecordId(), String.valueOf(AppConfig.getOrigin()),
                questionId, AppConfig.getSsoId(), content), new JsonResponseHandler() {

            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String t) {

                List<MsgListBean> msg_list = question.getMsg_list();
                // Only the message text is set on the new entry before it is appended.
                MsgListBean msgListBean = new MsgListBean();
                msgListBean.setMsg(content);
                List<MsgListBean> msgListBeanList = new ArrayList<>();
                msgListBeanList.add(msgListBean);
                msg_list.addAll(msgListBeanList);

                // Notify listeners that this question's message list changed.
                EventBus.getDefault().post(new EventMockSdkMsgListRefresh(question, position));
                // The thread is rebuilt from the full updated list, using the same flatten call as
                // bindDetail.
                askAdapter.setNewData(ExerciseUtils.flattenMsgTree(msg_list, new ArrayList<>()));
                tvInputView.setText("");
            }

            @Override
            public void onFailed(int failedCode, String failedMsg) {
                super.onFailed(failedCode, failedMsg);
            }
        });
    }

}
