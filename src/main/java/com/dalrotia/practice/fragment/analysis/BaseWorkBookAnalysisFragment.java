/*
 * Renders the analysis page for one practice question inside a RecyclerView. initView builds the
 * list adapter over the shared choices list, adds an inflated header and footer, and caches their
 * child views in the public fields. initData reads the question detail and flags from the fragment
 * arguments, fills the header and choice rows, then calls bindContent to fill each footer section.
 * Each footer section hides itself when its data is empty and toggles its body on a title or arrow
 * click. initListener registers with EventBus, decides whether the reply bar shows, and sends
 * replies whose success appends to the detail's message list; the bind methods read views that
 * initView assigns, so initView must run first.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.newExercise.modelView.ExerciseAnalysisKnowledgeView;
import com.dalrotia.practice.adapter.AnalysisHorizontalListAdapter;
import com.dalrotia.practice.adapter.ExerciseAskQuestionAdapter;
import com.dalrotia.practice.adapter.analysis.AnalysisListAdapter;
import com.dalrotia.practice.adapter.exercise.ExerciseAnalysisNoteAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.HomeWorkReplyArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperDataChoices;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.HomeworkCorrectBean;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.bean.shenlun.mock.knowledgeListBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
import com.dalrotia.practice.widget.ReplyInputDialogFragment;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.practice.widget.exercise.ExerciseAnalysisAddNoteView;
import com.dalrotia.view.widget.ShapeTextView;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.HtmlUtils;
import unnamed.AnswerLetters;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

/**
 * Abstract, so it is used through a subclass. It implements the reply dialog's input listener so
 * the dialog can hand typed text back through onReplySent.
 */
public abstract class BaseWorkBookAnalysisFragment extends EBaseFragment implements ReplyInputDialogFragment.OnInputListener {
    /**
     * Deserialized from the "question_analysis" argument in initData. Nearly every bind method
     * dereferences it without a null check, so they assume initData found it.
     */
    public EMyPaperNoLevelListDataDetail detail;
    /**
     * Set from the detail in bindContent before bindVideo runs. The video click lambda reads this
     * field at tap time, not when the listener is attached.
     */
    public String mediaUrl;

    @BindView(R2.id.errorView)
    public EViewErrorView errorView;
    /**
     * Reply input bar. initListener shows or hides it together with askLayout, based on the app
     * origin, workId and correctStatus.
     */
    @BindView(R2.id.ll_input)
    public LinearLayout llInput;
    @BindView(R2.id.tv_input_view)
    public TextView tvInputView;

    /**
     * Send button. It posts the trimmed text of tvInputView and ignores text that is empty or only
     * whitespace.
     */
    @BindView(R2.id.tv_shape_view)
    public ShapeTextView tvShapeView;
    /**
     * Inflated in initHeaderView and added to analysisAdapter as its header. It holds the title,
     * answer prompt, stem, stem video and stem files.
     */
    public View headerView;
    /**
     * Inflated in initFootView and added as the adapter's footer. Every analysis section field
     * below it is looked up from this view.
     */
    public View footerView;
    public LinearLayout answerUseTimeLl;
    public TextView useTimeText;
    public TextView accuracyText;
    public TextView errorProneText;
    public TextView answerPromptText;
    public TextView answerContrastText;

    /**
     * The same list instance is handed to AnalysisListAdapter in initView, so it must be changed
     * in place, never reassigned. Its index order also decides each choice's letter in
     * bindChoices, buildCorrectLetters and checkAnswers.
     */
    public List<EMyPaperDataChoices> choices = new ArrayList<>();
    public AnalysisListAdapter analysisAdapter;
    /**
     * Holds only the first entry of the detail's stem video list. videoLayout's click opens it.
     */
    public String stemVideoUrl;

    public ShapeTextView titleView;
    public TextView stemText;
    public RelativeLayout videoLayout;

    /**
     * Read from the "work_id" argument. When it is non-empty, the stem video and footer video are
     * hidden and stem files are shown. It also makes the reply bar possible when the origin is not
     * 3, and it is sent with each reply.
     */
    public String workId;
    public String questionId;
    /**
     * Read from "correct_status". With app origin 3 the reply bar shows only for 1; otherwise 0
     * hides it.
     */
    public int correctStatus;
    /**
     * Read from "origin". Values 0 and 5 show the accuracy figure; every other value hides it.
     */
    public int origin;
    /**
     * Taken from the detail's type. Types 3 and 4 hide the add-note view.
     */
    public int questionType;
    /**
     * Created once by initReplyDialog and reused for every tap. The tap handler checks isAdded so
     * the same instance is never shown twice.
     */
    public ReplyInputDialogFragment replyDialog;

    public RelativeLayout answerHintTitleRl;
    public LinearLayout answerHintRootLl;
    public LinearLayout answerHintContentLl;

    public RelativeLayout analysisContentTitleRl;
    public LinearLayout analysisContentRootLl;
    public LinearLayout analysisContentContentLl;

    public RelativeLayout videoTitleRl;
    public LinearLayout videoRootLl;
    public LinearLayout videoContentLl;
    public RelativeLayout videoClickArea;

    public RelativeLayout paragraphSourceTitleRl;
    public LinearLayout paragraphSourceRootLl;

    public RelativeLayout questionSourceTitleRl;
    public LinearLayout questionSourceRootLl;

    public TextView answerHintTitle;
    public ImageView answerHintArrow;
    public TextView answerHint;
    public AccessoriesFileLayout tipFileLayout;

    public TextView analysisContentTitle;
    public ImageView analysisContentArrow;
    public TextView analysisContent;
    public AccessoriesFileLayout analysisFileLayout;

    public TextView videoTitle;

    public ExerciseAnalysisKnowledgeView knowledgeView;

    public TextView paragraphSourceTitle;
    public ImageView paragraphSourceArrow;
    public TextView paragraphSource;

    public TextView questionSourceTitle;
    public ImageView questionSourceArrow;
    public TextView questionSource;

    public AccessoriesFileLayout stemFileLayout;

    /**
     * Container for the question-and-answer thread. Its visibility always matches llInput's.
     */
    public LinearLayout askLayout;
    public RecyclerView askRecycler;

    /**
     * 教师点评UI
     */
    public LinearLayout teacherCorrectLl;
    public LinearLayout teacherCorrectContentLl;
    public AccessoriesFileLayout teacherCorrectFile;
    public TextView teacherCorrectText;
    public ImageView teacherCorrectArrow;
    public RecyclerView canvasRecycler;

    public LinearLayout referenceAnswerLl;
    public ImageView referenceArrow;
    public TextView referenceAnswerContent;
    public TextView referenceAnswerTitle;

    public ExerciseAnalysisAddNoteView addNoteView;
    public ExerciseAnalysisNoteAdapter noteAdapter;

    public ExerciseAskQuestionAdapter askAdapter;
    /**
     * Read from the "position" argument and sent back in the message-list refresh event after a
     * reply succeeds.
     */
    public int position;

    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerview;


    /**
     * Hides the knowledge view when the list is null or empty. Otherwise it binds the list and
     * leaves visibility as it is.
     */
    private void bindKnowledge() {
        List<knowledgeListBean> knowledgeList = detail.getKnowledgeList();
        if (knowledgeList == null || knowledgeList.isEmpty()) {
            knowledgeView.setVisibility(View.GONE);
        } else {
            knowledgeView.bindKnowledgeList(knowledgeList);
        }
    }

    /**
     * The early return on an empty source skips attaching the arrow listener, since the section is
     * gone anyway. Here the arrow toggles the paragraph text view itself, not a content container.
     */
    private void bindParagraphSource() {
        if (TextUtils.isEmpty(detail.getStem_source())) {
            paragraphSourceRootLl.setVisibility(View.GONE);
            return;
        } else {
            paragraphSourceRootLl.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(activity, detail.getStem_source(), paragraphSource, detail.getQuestion_number());
            paragraphSource.setTextSize(FontSizes.getHalfMiddleFontSize());
            paragraphSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        }
        // The arrow icon tracks state: the hide icon means the text is expanded, and the show icon
        // means it is collapsed.
        paragraphSourceArrow.setOnClickListener(view -> {
            if (paragraphSource.getVisibility() == View.GONE) {
                paragraphSourceArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                paragraphSource.setVisibility(View.VISIBLE);
            } else {
                paragraphSourceArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                paragraphSource.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The section shows when either the tip text or the tip files exist. When only files exist,
     * the empty text is still loaded into answerHint, and the file layout shows only with a
     * non-empty file list.
     */
    private void bindTip() {
        String tipStr = detail.getTipStr();
        List<AccessoriesFileBean> tipFiles = detail.getTip_file();
        if (TextUtils.isEmpty(tipStr) && ListUtils4.isEmpty(tipFiles)) {
            answerHintRootLl.setVisibility(View.GONE);
        } else {
            answerHintRootLl.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(activity, tipStr, answerHint, detail.getQuestion_number());
            answerHint.setTextSize(FontSizes.getHalfMiddleFontSize());
            answerHintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            if (!ListUtils4.isEmpty(tipFiles)) {
                tipFileLayout.setVisibility(View.VISIBLE);
                tipFileLayout.setFiles(tipFiles, getActivity());
            } else {
                tipFileLayout.setVisibility(View.GONE);
            }
        }

        // The click listener is attached even when the section is hidden. It toggles the content
        // container that holds both the hint text and the files.
        answerHintTitleRl.setOnClickListener(view -> {
            if (answerHintContentLl.getVisibility() == View.GONE) {
                answerHintArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                answerHintContentLl.setVisibility(View.VISIBLE);
            } else {
                answerHintArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                answerHintContentLl.setVisibility(View.GONE);
            }

        });

    }

    /**
     * The title row and the root are hidden together on an empty source. The early return then
     * skips the arrow listener.
     */
    private void bindQuestionSource() {
        String questionSourceStr = detail.getQuestionSourceStr();
        if (TextUtils.isEmpty(questionSourceStr)) {
            questionSourceTitleRl.setVisibility(View.GONE);
            questionSourceRootLl.setVisibility(View.GONE);
            return;
        } else {
            questionSourceTitleRl.setVisibility(View.VISIBLE);
            questionSourceRootLl.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(activity,questionSourceStr,questionSource, detail.getQuestion_number());
            questionSource.setTextSize(FontSizes.getHalfMiddleFontSize());
            questionSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        }
        questionSourceArrow.setOnClickListener(view -> {
            if (questionSource.getVisibility() == View.GONE) {
                questionSourceArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                questionSource.setVisibility(View.VISIBLE);
            } else {
                questionSourceArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                questionSource.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows the subjective reference answer as rich text when it is non-empty. The arrow listener
     * is attached in both cases and toggles only the content text.
     */
    private void bindReferenceAnswer() {
        String subjectiveCanKaoAnswerStr = detail.getSubjectiveCanKaoAnswerStr();
        if (!TextUtils.isEmpty(subjectiveCanKaoAnswerStr)) {
            referenceAnswerLl.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(activity, subjectiveCanKaoAnswerStr, referenceAnswerContent, detail.getQuestion_number());
            referenceAnswerContent.setTextSize(FontSizes.getHalfMiddleFontSize());
            referenceAnswerTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        } else {
            referenceAnswerLl.setVisibility(View.GONE);
        }
        referenceArrow.setOnClickListener(view -> {
            if (referenceAnswerContent.getVisibility() == View.GONE) {
                referenceArrow.setImageResource(R.mipmap.ic_exercise_hide_analysis);
                referenceAnswerContent.setVisibility(View.VISIBLE);
            } else {
                referenceArrow.setImageResource(R.mipmap.ic_exercise_show_analysis);
                referenceAnswerContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Concatenates the letter for each choice whose is_correct equals 1, in list order. For
     * example, flags [0,1,1,0] give LETTERS[1] followed by LETTERS[2]. An empty choices list gives
     * "", and the index must stay within LETTERS.
     */
    private String buildCorrectLetters() {
        StringBuilder correctAnswer = new StringBuilder();
        if (!ListUtils4.isEmpty(choices)) {
            for (int i = 0; i < choices.size(); i++) {
                if (1 == choices.get(i).getIs_correct()) {
                    correctAnswer.append(AnswerLetters.LETTERS[i]);
                }
            }
        }
        return correctAnswer.toString();
    }

    /**
     * Rebuilds the question-and-answer list from scratch each call, with a new layout manager and
     * a new adapter. emptyView must already be inflated, which initFootView ensures before
     * bindContent can run.
     */
    private void bindAskList() {
        List<MsgListBean> msgList = new ArrayList<>();

        List<MsgListBean> msg_list = detail.getMsg_list();
        // The message tree is flattened into the fresh list, and the returned list is what the
        // adapter receives.
        msgList = ExerciseUtils.flattenMsgTree(msg_list, msgList);
        //ask_list布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        askRecycler.setLayoutManager(layoutManager);
        // askAdapter is kept in a field so sendMessage can later replace its data after a reply
        // succeeds.
        askAdapter = new ExerciseAskQuestionAdapter(R.layout.exercise_layout_ask_item, msgList);
        askRecycler.setAdapter(askAdapter);
        if (ListUtils4.isEmpty(msgList)) {
            askAdapter.setEmptyView(emptyView);
        } else {
            askAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Inflated by initEmptyView with no parent. It is shown by the ask adapter when there are no
     * messages.
     */
    public View emptyView;

    private void initEmptyView() {
        emptyView = View.inflate(activity, R.layout.exercise_layout_question_answer_empty, null);
    }

    /**
     * Creates the dialog only if absent and always re-registers this fragment as its input
     * listener, so repeat calls reuse one dialog.
     */
    private void initReplyDialog() {
        if (replyDialog == null) {
            replyDialog = new ReplyInputDialogFragment();
        }
        replyDialog.setOnInputListener(this);
    }

    /**
     * The section shows when any of remark, canvas pages or attached files is present. When the
     * correction bean itself is null, only the file layout is hidden, and the section keeps its
     * layout visibility.
     */
    private void bindTeacherCorrect() {
        HomeworkCorrectBean homeworkCorrect = detail.getHomework_correct();
        if (homeworkCorrect != null) {
            List<AccessoriesFileBean> appendant = homeworkCorrect.getAppendant();
            List<AccessoriesFileBean> canvasInfo = homeworkCorrect.getCanvasInfo();
            String remark = homeworkCorrect.getRemark();

            if (TextUtils.isEmpty(remark) && ListUtils4.isEmpty(appendant) && ListUtils4.isEmpty(canvasInfo)) {
                teacherCorrectLl.setVisibility(View.GONE);
            } else {
                teacherCorrectLl.setVisibility(View.VISIBLE);
            }

            /**
             *  教师点评
             */
            RichTextHelper.loadRichText(activity, remark, teacherCorrectText);
            teacherCorrectText.setText(remark);

            /**
             * 老师上传的画布
             */
            if (!ListUtils4.isEmpty(canvasInfo)) {
                canvasRecycler.setVisibility(View.VISIBLE);
                // Canvas pages scroll horizontally. The PagerSnapHelper makes each fling settle on
                // exactly one page.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                canvasRecycler.setLayoutManager(layoutManager);
                new PagerSnapHelper().attachToRecyclerView(canvasRecycler);
                // The adapter receives the child fragment manager, so any fragments it creates
                // belong to this fragment.
                AnalysisHorizontalListAdapter adapter = new
                        AnalysisHorizontalListAdapter(R.layout.fragment_accessories, canvasInfo, getChildFragmentManager());
                canvasRecycler.setAdapter(adapter);
            } else {
                canvasRecycler.setVisibility(View.GONE);
            }

            /**
             * 老师补充说明的文件
             */
            if (!ListUtils4.isEmpty(appendant)) {
                teacherCorrectFile.setVisibility(View.VISIBLE);
                teacherCorrectFile.setFiles(appendant, getActivity());
            } else {
                teacherCorrectFile.setVisibility(View.GONE);
            }

        } else {
            teacherCorrectFile.setVisibility(View.GONE);
        }

        // The whole container is the tap target here. This section and the explanation use topward
        // and downward arrow icons instead of the hide and show icons.
        teacherCorrectLl.setOnClickListener(view -> {
            if (teacherCorrectContentLl.getVisibility() == View.GONE) {
                teacherCorrectArrow.setImageResource(R.mipmap.ic_arrow_topward);
                teacherCorrectContentLl.setVisibility(View.VISIBLE);
            } else {
                teacherCorrectArrow.setImageResource(R.mipmap.ic_arrow_downward);
                teacherCorrectContentLl.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fills the header summary and every footer section. It must run after bindChoices, because
     * the answer comparison reads the filled choices list.
     */
    private void bindContent() {
        bindTimeAndAccuracy();
        bindCorrectAnswerText();

        String choose_tip = detail.getChoose_tip();
        // mediaUrl has to be assigned here, before bindVideo, which decides visibility from it.
        mediaUrl = detail.getMedia_url();
        //用户答案提示
        if ((TextUtils.isEmpty(choose_tip))) {
            answerPromptText.setVisibility(View.GONE);
        } else {
            answerPromptText.setVisibility(View.VISIBLE);
            answerPromptText.setText(choose_tip);
        }

        // Each bind below works only on its own section's views, so their order affects no result.
        bindTeacherCorrect();
        bindAskList();

        //显示tip
        bindTip();

        //显示解析
        bindExplanation();

        //显示涉及知识点
        bindKnowledge();

        // 实体文章
        bindQuestionSource();

        //段落文章
        bindParagraphSource();

        // 视频解析
        // workId 非空表示老师布置的作业
        if (TextUtils.isEmpty(workId)) {
            bindVideo();
        }

        //是否显示笔记
        bindAddNote();
    }

    /**
     * Shows the video section only when mediaUrl is non-empty. The click listener is attached
     * either way and opens whatever mediaUrl holds at tap time.
     */
    private void bindVideo() {
        if (!TextUtils.isEmpty(mediaUrl)) {
            videoRootLl.setVisibility(View.VISIBLE);
            videoContentLl.setVisibility(View.VISIBLE);
        } else {
            videoRootLl.setVisibility(View.GONE);
            videoContentLl.setVisibility(View.GONE);
        }
        videoClickArea.setOnClickListener(view -> VideoUrlUtils.openUrl(mediaUrl));
    }


    /**
     * Maps a comma-separated list of choice ids to letters by each id's position in choices,
     * keeping the user's order. With choice ids [a, b, c], the answer "c,a" gives LETTERS[2] then
     * LETTERS[0]. Unknown ids are dropped, and a null or empty answer returns "".
     */
    private String checkAnswers(String answer) {

        StringBuilder checkedAnswerBuilder = new StringBuilder();
        if (TextUtils.isEmpty(answer)) {
            return "";
        }
        String[] strings = answer.split(",");
        for (String s : strings) {
            for (int i = 0; i < choices.size(); i++) {
                String choiceId = choices.get(i).getChoice_id();
                if (s.equals(choiceId)) {
                    checkedAnswerBuilder.append(AnswerLetters.LETTERS[i]);
                }
            }
        }
        return checkedAnswerBuilder.toString();
    }

    /**
     * initEmptyView runs first so bindAskList has an empty view to use. analysisAdapter must
     * already exist, because the footer is added to it.
     */
    private void initFootView() {
        initEmptyView();
        // Inflating against the RecyclerView's parent without attaching gives the footer proper
        // layout params; the adapter then attaches it.
        footerView = getLayoutInflater().inflate(R.layout.exercise_layout_exercise_analysis_footer, (ViewGroup) recyclerview.getParent(), false);
        analysisAdapter.addFooterView(footerView);

        answerContrastText = footerView.findViewById(R.id.tvAnswerContrast);
        answerUseTimeLl = footerView.findViewById(R.id.llAnswerUseTime);
        useTimeText = footerView.findViewById(R.id.tvUseTime);
        accuracyText = footerView.findViewById(R.id.tvAccuracy);
        errorProneText = footerView.findViewById(R.id.tvErrorProneOption);

        answerHintTitleRl = footerView.findViewById(R.id.answer_hint_title_rl);
        answerHintRootLl = footerView.findViewById(R.id.answer_hint_root_ll);
        answerHintTitle = footerView.findViewById(R.id.answer_hint_title);
        answerHintArrow = footerView.findViewById(R.id.answer_hint_expand_arrow);
        answerHintContentLl = footerView.findViewById(R.id.answer_hint_content_ll);
        answerHint = footerView.findViewById(R.id.answer_hint);

        tipFileLayout = footerView.findViewById(R.id.ll_tip_acc_file);

        analysisContentTitleRl = footerView.findViewById(R.id.analysis_content_title_rl);
        analysisContentRootLl = footerView.findViewById(R.id.analysis_content_root_ll);
        analysisContentTitle = footerView.findViewById(R.id.analysis_content_title);
        analysisContentArrow = footerView.findViewById(R.id.analysis_content_expand_arrow);
        analysisContentContentLl = footerView.findViewById(R.id.analysis_content_content_ll);
        analysisContent = footerView.findViewById(R.id.analysis_content);
        analysisFileLayout = footerView.findViewById(R.id.ll_analysis_acc_file);

        videoTitleRl = footerView.findViewById(R.id.video_title_rl);
        videoRootLl = footerView.findViewById(R.id.video_root_ll);
        videoTitle = footerView.findViewById(R.id.video_title);
        videoContentLl = footerView.findViewById(R.id.video_content_ll);
        videoClickArea = footerView.findViewById(R.id.rl_video_analysis_click_area);

        knowledgeView = footerView.findViewById(R.id.exercise_analysis_knowledge);
        paragraphSourceTitleRl = footerView.findViewById(R.id.paragraph_source_title_rl);
        paragraphSourceRootLl = footerView.findViewById(R.id.paragraph_source_root_ll);
        paragraphSourceTitle = footerView.findViewById(R.id.paragraph_source_title);
        paragraphSourceArrow = footerView.findViewById(R.id.paragraph_source_expand_arrow);
        paragraphSource = footerView.findViewById(R.id.paragraph_source);

        questionSourceTitleRl = footerView.findViewById(R.id.question_source_title_rl);
        questionSourceTitle = footerView.findViewById(R.id.question_source_title);
        questionSourceArrow = footerView.findViewById(R.id.question_source_expand_arrow);
        questionSource = footerView.findViewById(R.id.question_source);
        questionSourceRootLl = footerView.findViewById(R.id.question_source_root_ll);

        // The reference answer views live in the footer too, so bindReferenceAnswer depends on
        // this lookup.
        referenceAnswerLl = footerView.findViewById(R.id.llReferenceAnswer);
        referenceArrow = footerView.findViewById(R.id.ivReferenceExpandArrow);
        referenceAnswerContent = footerView.findViewById(R.id.tvReferenceAnswerContent);
        referenceAnswerTitle = footerView.findViewById(R.id.tvReferenceAnswerTitle);

        addNoteView = footerView.findViewById(R.id.view_add_note);

        teacherCorrectLl = footerView.findViewById(R.id.ll_teacher_correct);
        teacherCorrectContentLl = footerView.findViewById(R.id.ll_teacher_correct_content);
        teacherCorrectFile = footerView.findViewById(R.id.ll_teacher_correct_file);
        teacherCorrectText = footerView.findViewById(R.id.tv_teacher_correct);
        teacherCorrectArrow = footerView.findViewById(R.id.iv_teacher_correct_expand_arrow);
        canvasRecycler = footerView.findViewById(R.id.rv_canvas);

        askLayout = footerView.findViewById(R.id.ll_ask);
        askRecycler = footerView.findViewById(R.id.rv_exercise_ask);
    }

    /**
     * Needs analysisAdapter from initView. It looks up the header views that initData fills.
     */
    private void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.exercise_analysis_layout_header, (ViewGroup) recyclerview.getParent(), false);
        analysisAdapter.addHeaderView(headerView);

        titleView = headerView.findViewById(R.id.tv_exercise_title);
        answerPromptText = headerView.findViewById(R.id.tv_answer_prompt);
        stemText = headerView.findViewById(R.id.tv_stem);

        videoLayout = headerView.findViewById(R.id.rl_exercise_video);

        stemFileLayout = headerView.findViewById(R.id.ll_acc_file);

    }

    /**
     * With null arguments nothing is bound. With arguments, detail is dereferenced at once, so a
     * missing "question_analysis" entry fails here.
     */
    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            detail = (EMyPaperNoLevelListDataDetail) arguments.getSerializable("question_analysis");
            position = arguments.getInt("position");
            workId = arguments.getString("work_id");
            correctStatus = arguments.getInt("correct_status");
            origin = arguments.getInt("origin");
            questionId = detail.getQuestion_id();

            int form = detail.getForm();
            String stem = detail.getStem();

            questionType = detail.getType();

            // Each form code picks a title string. Form 4 is split by type, where type 9 gets the
            // task title. Codes without a case, such as 6, leave the title unchanged.
            switch (form) {
                case 1:
                    titleView.setText(getString(R.string.exercise_single_option_exercise));
                    break;
                case 2:
                    titleView.setText(getString(R.string.exercise_indefinite_option_exercise));
                    break;
                case 3:
                    titleView.setText(getString(R.string.exercise_true_or_false_question));
                    break;
                case 4:
                    if (detail.getType() == 9) {
                        titleView.setText(getString(R.string.exercise_task_exercise));
                    } else {
                        titleView.setText(getString(R.string.exercise_subject_exercise));
                    }
                    break;
                case 5:
                    titleView.setText(getString(R.string.exercise_multi_option_exercise));
                    break;
                case 7:
                    titleView.setText(getString(R.string.exercise_fill_blanks_question));
                    break;
                case 8:
                    titleView.setText(getString(R.string.exercise_connection_question));
                    break;
                default:
                    break;
            }

            if (questionType == 1) {
            } else {
            }

            if (questionType == 3 || questionType == 4) {
                addNoteView.setVisibility(View.GONE);
            }

            // Only origins 0 and 5 show the accuracy figure. Its text is set later in
            // bindTimeAndAccuracy, or left as is when the detail has none.
            if (origin == 0 || origin == 5) {
                accuracyText.setVisibility(View.VISIBLE);
            } else {
                accuracyText.setVisibility(View.GONE);
            }

            //choice
            List<EMyPaperDataChoices> list = detail.getChoices();
            // An empty choice list skips bindChoices, leaving choices empty. The answer line then
            // shows no correct letters and the unanswered label.
            if (!ListUtils4.isEmpty(list)) {
                bindChoices(detail, list);
            }

            // 处理题干内容
            RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(stem), stemText);


            List<String> videoList = detail.getStem_video();
            // Only the first stem video counts. It shows when that URL is non-empty and no workId
            // is set.
            if (!ListUtils4.isEmpty(videoList)) {
                stemVideoUrl = videoList.get(0);
                // workId 非空表示老师布置的作业，不显示 stem_video
                if (!TextUtils.isEmpty(stemVideoUrl) && TextUtils.isEmpty(workId)) {
                    videoLayout.setVisibility(View.VISIBLE);
                } else {
                    videoLayout.setVisibility(View.GONE);
                }
            } else {
                videoLayout.setVisibility(View.GONE);
            }

            // workId 非空表示老师布置的作业，显示 stem_file
            List<AccessoriesFileBean> stemFileList = detail.getStem_file();
            // Both conditions must hold: a non-empty file list and a non-empty workId.
            if (!ListUtils4.isEmpty(stemFileList) && !TextUtils.isEmpty(workId)) {
                stemFileLayout.setVisibility(View.VISIBLE);
                stemFileLayout.setFiles(stemFileList, getActivity());
            } else {
                stemFileLayout.setVisibility(View.GONE);
            }

            bindContent();
        }
    }

    @Override
    public void initListener() {
        // The guard avoids registering twice, which EventBus rejects with an exception. onDestroy
        // removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        videoLayout.setOnClickListener(view -> VideoUrlUtils.openUrl(stemVideoUrl));

        try {
            // With app origin 3, the bar depends only on correctStatus being 1. Otherwise it needs
            // a non-empty workId and a status other than 0; for example, workId "w" with status 0
            // hides it.
            if (AppConfig.getOrigin() == 3) {
                if (correctStatus == 1) {
                    llInput.setVisibility(View.VISIBLE);
                    askLayout.setVisibility(View.VISIBLE);
                } else {
                    llInput.setVisibility(View.GONE);
                    askLayout.setVisibility(View.GONE);
                }
            }
            else {
                if (TextUtils.isEmpty(workId) || correctStatus == 0) {
                    llInput.setVisibility(View.GONE);
                    askLayout.setVisibility(View.GONE);
                } else {
                    llInput.setVisibility(View.VISIBLE);
                    askLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument is rebuilt on every tap from the record store, the question id and
                // the current token, so it reflects the latest state.
                HomeWorkReplyArgument replyArgument = new HomeWorkReplyArgument(
                        PracticeRecordStore.getInstance().getCoding(), detail.getRecordId(), String.valueOf(PracticeRecordStore.getInstance().getCorrectState()),
                        questionId, AppConfig.getAccessToken());
                // A second show() of a dialog instance that is already added would throw, so taps
                // while it is open are ignored.
                if (replyDialog.isAdded()) {
                    return;
                }
                Bundle extras = new Bundle();
                extras.putSerializable("work_replay_argument", replyArgument);
                replyDialog.setArguments(extras);
                replyDialog.show(getChildFragmentManager(), "ReplyInputDialogFragment");
            }
        });

        tvShapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send button posts whatever text tvInputView holds. sendMessage clears it
                // only after a successful post.
                String msg = tvInputView.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    sendMessage(msg);
                }
            }
        });
    }

    /**
     * The adapter must be created over choices before initHeaderView and initFootView, which add
     * their views to it.
     */
    @Override
    public void initView() {
        //设置你优先使用线性布局，RecycleView提供了一个LinearyLayoutManager类来实现线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置RecycleView的布局为线性布局
        recyclerview.setLayoutManager(layoutManager);

        analysisAdapter = new AnalysisListAdapter(R.layout.exercise_layout_analysis_list_item, choices);
        recyclerview.setAdapter(analysisAdapter);

        initReplyDialog();
        initHeaderView();
        initFootView();
    }

    /**
     * Delivered on the main thread. Only a visible fragment reacts, and only when the event's
     * question id matches this detail's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        if (!isVisible()) {
            return;
        }
        if (addNoteView == null || detail == null) {
            return;
        }
        if (detail.getQuestion_id().equals(event.getQuestionId())) {
            addNoteView.setEventData(event);
        }
    }

    /**
     * Unregisters from EventBus so the destroyed fragment stops receiving note events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The section shows when either explanation text or files exist. The text is loaded even when
     * empty, and the file layout follows its own list.
     */
    private void bindExplanation() {
        List<AccessoriesFileBean> explanationFile = detail.getExplanation_file();
        if (!TextUtils.isEmpty(detail.getExplanation()) || !ListUtils4.isEmpty(explanationFile)) {
            analysisContentRootLl.setVisibility(View.VISIBLE);
        } else {
            analysisContentRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(activity, detail.getExplanation(), analysisContent, detail.getQuestion_number());
        if (!ListUtils4.isEmpty(explanationFile)) {
            analysisFileLayout.setVisibility(View.VISIBLE);
            analysisFileLayout.setFiles(explanationFile, getActivity());
        } else {
            analysisFileLayout.setVisibility(View.GONE);
        }

        analysisContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        analysisContentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The listener is attached even when the section is hidden and toggles the container
        // holding both the text and the files.
        analysisContentTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (analysisContentContentLl.getVisibility() == View.GONE) {
                    analysisContentArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    analysisContentContentLl.setVisibility(View.VISIBLE);
                } else {
                    analysisContentArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    analysisContentContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds one line of four segments, each with its own 16sp size and colour. startIndex is
     * taken before each append, so a span covers only the new text. The lead-in is 5 characters,
     * so two correct letters occupy 5–7, the 8-character separator runs 7–15, and the user's
     * letters start at 15.
     */
    private void bindCorrectAnswerText() {
        String correctAnswerStr = buildCorrectLetters();
        String usrAnswer = checkAnswers(detail.getUser_answer());

        SpannableStringBuilder answerSpannableStringBuilder = new SpannableStringBuilder("正确答案是");

        // EXCLUSIVE_EXCLUSIVE keeps text appended later at a span's edge from inheriting that
        // span's style.
        answerSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), 0, answerSpannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_333333)), 0, answerSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startIndex = answerSpannableStringBuilder.length();
        answerSpannableStringBuilder.append(correctAnswerStr);

        answerSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), startIndex, answerSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_2ED67B)), startIndex, answerSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        startIndex = answerSpannableStringBuilder.length();
        answerSpannableStringBuilder.append(" ，您的答案是 ");

        answerSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), startIndex, answerSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_333333)), startIndex, answerSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        startIndex = answerSpannableStringBuilder.length();
        // An empty mapped answer, from no answer or ids missing from choices, shows a fixed
        // unanswered label in the same red.
        answerSpannableStringBuilder.append(usrAnswer.length() > 0 ? usrAnswer : "未作答");
        answerSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)), startIndex, answerSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_F64C5A)), startIndex, answerSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        answerContrastText.setText(answerSpannableStringBuilder);
    }

    /**
     * Styles only the leading number at 25sp. The label is appended after the span is set, and
     * EXCLUSIVE_EXCLUSIVE keeps the label out of that style.
     */
    private void bindTimeAndAccuracy() {
        answerUseTimeLl.setVisibility(View.VISIBLE);
        answerUseTimeLl.setVisibility(View.VISIBLE);
        // The duration is shown as its raw value, followed by the cost-time label.
        SpannableStringBuilder timeSpannableStringBuilder = new SpannableStringBuilder(String.valueOf(detail.getDuration()));

        timeSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_25)), 0, timeSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_27282a)), 0, timeSpannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeSpannableStringBuilder.append(getResources().getString(R.string.exercise_cost_time_new));
        useTimeText.setText(timeSpannableStringBuilder);

        if (!TextUtils.isEmpty(detail.getAccuracy())) {
            String accuracy;
            // "-" is kept as is and paired with the no-accuracy label. Other values lose every
            // "%", so "85%" becomes "85" followed by the accuracy label. An empty accuracy leaves
            // the text untouched.
            if (detail.getAccuracy().equals("-")) {
                accuracy = "-";
            } else {
                accuracy = detail.getAccuracy().replace("%", "");
            }
            SpannableStringBuilder accuracySpannableStringBuilder = new SpannableStringBuilder(accuracy);

            accuracySpannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_25)), 0, accuracySpannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            accuracySpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_27282a)), 0, accuracySpannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (detail.getAccuracy().equals("-")) {
                accuracySpannableStringBuilder.append(getResources().getString(R.string.exercise_accuracy_none));
            } else {
                accuracySpannableStringBuilder.append(getResources().getString(R.string.exercise_accuracy_new));
            }
            accuracyText.setText(accuracySpannableStringBuilder);
        }

        if (!TextUtils.isEmpty(detail.getEasy_wrong())) {
            String errorProneOption;
            // An error-prone value of "0" is shown as "-". Any other non-empty value is shown
            // verbatim before the label.
            if (detail.getEasy_wrong().equals("0")) {
                errorProneOption = "-";
            } else {
                errorProneOption = detail.getEasy_wrong();
            }
            SpannableStringBuilder errorSpannableStringBuilder = new SpannableStringBuilder(errorProneOption);

            errorSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_25)), 0, errorSpannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.exercise_27282a)), 0, errorSpannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            errorSpannableStringBuilder.append(getResources().getString(R.string.exercise_error_prone));
            errorProneText.setText(errorSpannableStringBuilder);
        }

    }


    /**
     * Marks each option as chosen when its id appears in the comma-separated user answer, and
     * names it by its index letter. The options are then appended to choices, so a second call
     * would duplicate rows.
     */
    private void bindChoices(EMyPaperNoLevelListDataDetail data, List<EMyPaperDataChoices> options) {
        String user_answer = data.getUser_answer();
        for (int i = 0; i < options.size(); i++) {
            if (!TextUtils.isEmpty(user_answer)) {
                String[] userAnswers = user_answer.split(",");
                for (int j = 0; j < userAnswers.length; j++) {
                    //设置用户选择
                    if (userAnswers[j].equals(options.get(i).getChoice_id())) {
                        options.get(i).setChoosed(true);
                    }
                }
            }
            //设置选项的字母顺序
            options.get(i).setChoiceName(AnswerLetters.LETTERS[i]);
        }


        // The list is appended to in place, not replaced, because the adapter holds this same
        // instance.
        choices.addAll(options);


        analysisAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the reply dialog with the typed text. Empty text is dropped without a request.
     */
    @Override
    public void onReplySent(String replyMsg) {
        if (!TextUtils.isEmpty(replyMsg)) {
            sendMessage(replyMsg);
        }
    }

    /**
     * Posts the reply with workId, the record id, the question id, the token and the message. The
     * value sent as the user id is AppConfig.getOrigin() as a string.
     */
    private void sendMessage(String msg) {
        String userId = String.valueOf(AppConfig.getOrigin());

        Call<String> call = getIIPPelvavexApi().postReply(workId, detail.getRecordId(), userId, questionId, AppConfig.getAccessToken(), msg);

        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int responseCode, String message, String response) {
                // On success, a bean carrying only the message text is appended to the detail's
                // own list, so the change persists in the shared detail. The list is then
                // re-flattened into the adapter and the input is cleared.
                List<MsgListBean> msgList = detail.getMsg_list();
                MsgListBean msgListBean = new MsgListBean();
                msgListBean.setMsg(msg);
                List<MsgListBean> list = new ArrayList<>();
                list.add(msgListBean);
                msgList.addAll(list);
                // The event carries the changed detail and this page's position to other
                // subscribers.
                EventBus.getDefault().post(new EventMockSdkMsgListRefresh(detail, position));
                askAdapter.setNewData(ExerciseUtils.flattenMsgTree(msgList, new ArrayList<>()));
                tvInputView.setText("");
            }

            @Override
            public void onFailed(int responseCode, String message) {
                super.onFailed(responseCode, message);
            }
        });
    }

    @Override
    public void onDraftSaved(String msg) {

    }

    /**
     * The question id is set on the note view before its data is bound; onAnalysisEditNoteEvent
     * matches note events by the same id.
     */
    private void bindAddNote() {
        addNoteView.setQuestionId(detail.getQuestion_id());
        addNoteView.bindData(detail.getNote(), detail.getNote_images());
    }
}
