/*
 * Shows the analysis page for one subjective question. initData reads the question object and its
 * flags from the fragment arguments. It fills the stem, scores, reference answers, explanation,
 * hints, knowledge points and attachments, hiding each section whose data is empty, and loads the
 * flattened message thread into askAdapter. initView sets textColor, emptyView and replyDialog,
 * which initData and the listeners later read, so initView has to run first. A reply typed in the
 * dialog comes back through onReplySent to sendReply, which posts it and appends it to the
 * question's own message list; EventBus events registered in initListener re-apply font sizes and
 * refresh the note text.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.AnswerHintAdapter;
import com.dalrotia.practice.adapter.ExerciseAskQuestionAdapter;
import com.dalrotia.practice.adapter.analysis.AnalysisKnowledgeAdapter;
import com.dalrotia.practice.adapter.analysis.SubjectiveAnalysisAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.HomeWorkReplyArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperDataChoices;
import com.dalrotia.practice.bean.analysis.EMyPaperErrorAnalysisData;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
import com.dalrotia.practice.widget.ReplyInputDialogFragment;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.PageLauncher;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.HtmlUtils;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.FontSizeSetting;

/**
 * Abstract base for subjective-question analysis pages; it acts as the reply dialog's input
 * listener, so the dialog's sent text is handled by onReplySent here.
 */
public abstract class ExerciseBaseSubjectiveFragment extends EBaseFragment implements ReplyInputDialogFragment.OnInputListener {
    @BindView(R2.id.ll_video_analysis)
    public LinearLayout llVideoAnalysis;
    @BindView(R2.id.rl_video_analysis)
    public RelativeLayout rlVideoAnalysis;

    @BindView(R2.id.tv_material)
    public TextView tvMaterial;
    @BindView(R2.id.tv_abstract)
    public TextView tvAbstract;
    @BindView(R2.id.tv_abstract_des)
    public TextView tvAbstractDes;
    @BindView(R2.id.tv_knowledge_points)
    public TextView tvKnowledgePoints;
    @BindView(R2.id.tv_reference_answer)
    public TextView tvReferenceAnswer;
    @BindView(R2.id.tv_analysis)
    public TextView tvAnalysis;
    @BindView(R2.id.tv_analysis_des)
    public TextView tvAnalysisDes;
    @BindView(R2.id.rv_exercise_ask)
    public RecyclerView rvExerciseAsk;
    @BindView(R2.id.tv_input_view)
    public TextView tvInputView;
    @BindView(R2.id.ll_stem_acc_file)
    public AccessoriesFileLayout llStemAccFile;
    @BindView(R2.id.ll_analysis_acc_file)
    public AccessoriesFileLayout llAnalysisAccFile;
    @BindView(R2.id.ll_hint_acc_file)
    public AccessoriesFileLayout llHintAccFile;
    @BindView(R2.id.rl_score)
    public RelativeLayout rlScore;

    @BindView(R2.id.single_note_rootll)
    public LinearLayout singleNoteRootll;
    @BindView(R2.id.tv_note_single_content)
    public TextView tvNoteSingleContent;
    @BindView(R2.id.tv_single_add_note)
    public TextView tvSingleAddNote;
    @BindView(R2.id.tv_note_tip)
    public TextView tvNoteTip;

    /**
     * Skin main color resolved in initView; used for section headings, the full score, and the
     * user's score when it equals the full score.
     */
    public int textColor;
    @BindView(R2.id.tv_shape_view)
    public ShapeTextView tvShapeView;

    /**
     * Question read from the "subjective" argument; sendReply appends to its message list in
     * place, so the posted refresh event carries the updated object.
     */
    public EMyPaperNoLevelListDataDetail subjectiveData;
    /**
     * Zero-based index of the question, shown as position + 1 in the title and sent with the
     * message-list refresh event.
     */
    public int position;
    public int correctStatus;
    /**
     * Passed as the first argument of the postReply request.
     */
    public String mockUnitId;
    public String workId;
    /**
     * One dialog instance reused for every reply; initReplyDialog creates it only once.
     */
    public ReplyInputDialogFragment replyDialog;
    public ExerciseAskQuestionAdapter askAdapter;
    /**
     * Shown by askAdapter in place of rows when the flattened message thread is empty.
     */
    public View emptyView;
    public boolean isTeacherCorrect;

    public AnalysisKnowledgeAdapter knowledgeAdapter;
    public SubjectiveAnalysisAdapter referenceAnswerAdapter;
    public AnswerHintAdapter tipAdapter;

    /**
     * Headings use the base size from FontSizes and body texts two less, e.g. a base of 16 gives
     * 14 for the material, abstract and scores; the colored headings are also re-tinted with
     * textColor.
     */
    public void setTextSize() {
        int mediumMiddleFontSize = FontSizes.getHalfMiddleFontSize();
        tvAnswerPrompt.setTextSize(mediumMiddleFontSize);
        tvFillScoreDes.setTextSize(mediumMiddleFontSize - 2);
        tvFillScore.setTextSize(mediumMiddleFontSize - 2);
        tvFillScore.setTextColor(textColor);
        tvYourScoreDes.setTextSize(mediumMiddleFontSize - 2);
        tvYourScore.setTextSize(mediumMiddleFontSize - 2);
        tvMaterialExerciseTitle.setTextSize(mediumMiddleFontSize);
        tvMaterialExerciseTitle.setTextColor(textColor);
        tvMaterial.setTextSize(mediumMiddleFontSize - 2);
        tvAbstract.setTextSize(mediumMiddleFontSize);
        tvAbstract.setTextColor(textColor);
        tvAbstractDes.setTextSize(mediumMiddleFontSize - 2);
        tvKnowledgePoints.setTextSize(mediumMiddleFontSize);
        tvKnowledgePoints.setTextColor(textColor);
        tvReferenceAnswer.setTextSize(mediumMiddleFontSize);
        tvReferenceAnswer.setTextColor(textColor);
        tvAnalysis.setTextSize(mediumMiddleFontSize);
        tvAnalysis.setTextColor(textColor);
        tvAnalysisDes.setTextSize(mediumMiddleFontSize - 2);
        tvNoteTip.setTextSize(mediumMiddleFontSize);
        tvNoteSingleContent.setTextSize(mediumMiddleFontSize);
        tvSingleAddNote.setTextSize(mediumMiddleFontSize);
        tvTrainOfThought.setTextSize(mediumMiddleFontSize);

        // Each adapter exists only if initData found a non-empty list for it, while this method
        // also runs from initListener and on every font event, so null means the section is
        // hidden.
        if (referenceAnswerAdapter != null) {
            referenceAnswerAdapter.notifyDataSetChanged();
        }

        if (tipAdapter != null) {
            tipAdapter.notifyDataSetChanged();
        }
        if (knowledgeAdapter != null) {
            knowledgeAdapter.notifyDataSetChanged();
        }
    }

    @BindView(R2.id.tv_answer_prompt)
    public TextView tvAnswerPrompt;//答案提示信息
    @BindView(R2.id.tv_fill_score_des)
    public TextView tvFillScoreDes;//填空分数
    @BindView(R2.id.tv_fill_score)
    public TextView tvFillScore;
    @BindView(R2.id.tv_your_score_des)
    public TextView tvYourScoreDes;//你的得分
    @BindView(R2.id.tv_your_score)
    public TextView tvYourScore;
    @BindView(R2.id.tv_material_exercise_title)
    public TextView tvMaterialExerciseTitle;
    @BindView(R2.id.rv_reference_answer_des)
    public RecyclerView rvReferenceAnswerDes;
    @BindView(R2.id.rv_train_of_thought)
    public RecyclerView rvTrainOfThought;
    @BindView(R2.id.tv_train_of_thought)
    public TextView tvTrainOfThought;
    @BindView(R2.id.rv_knowledge_points)
    public RecyclerView rvKnowledgePoints;
    /**
     * Video link from the question; empty hides the video section, otherwise the row click opens
     * it.
     */
    public String mediaUrl;
    /**
     * Note text copied from the note view just before the editor opens; if the view's text is null
     * the earlier value is sent again.
     */
    public String noteContent;

    /**
     * Posts the reply with the unit id, record id, origin as a string, question id and user id;
     * only on success is the text added to the local thread, so a failed post leaves the list and
     * the input view as they were.
     */
    private void sendReply(String input) {
        callEnqueue(getIIPPelvavexApi()
                        .postReply(mockUnitId, subjectiveData.getRecordId(),
                                String.valueOf(AppConfig.getOrigin()), subjectiveData.getQuestion_id(), AppConfig.getSsoId(), input)
                , new JsonResponseHandler() {
                    @Override
                    public void onSuccess(Call<String> call, int code, String message, String data) {
                        // The new message carries only its text and is appended to the list stored
                        // inside subjectiveData, not to the adapter's flattened copy.
                        List<MsgListBean> msgListBeans = subjectiveData.getMsg_list();
                        MsgListBean bean = new MsgListBean();
                        bean.setMsg(input);
                        List<MsgListBean> bs = new ArrayList<>();
                        bs.add(bean);
                        msgListBeans.addAll(bs);

                        // Other views showing this question can rebuild their thread from the
                        // updated object and its position.
                        EventBus.getDefault().post(new EventMockSdkMsgListRefresh(subjectiveData, position));
                        // The adapter is given a flattened copy of the list stored in
                        // subjectiveData, as in initData.
                        askAdapter.setNewData(ExerciseUtils.flattenMsgTree(msgListBeans, new ArrayList<>()));
                        // Clears the input view once the reply is stored.
                        tvInputView.setText("");
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }
                });
    }

    private void initEmptyView() {
        // Inflated without a parent; askAdapter attaches it through setEmptyView when the thread
        // is empty.
        emptyView = View.inflate(activity, R.layout.exercise_layout_question_answer_empty, null);
    }

    private void initReplyDialog() {
        // Creating the dialog only when absent keeps one instance across calls, and the listener
        // is set again each time to point at this fragment.
        if (replyDialog == null) {
            replyDialog = new ReplyInputDialogFragment();
        }
        replyDialog.setOnInputListener(this);
    }


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectiveData = (EMyPaperNoLevelListDataDetail) bundle.getSerializable("subjective");
            position = bundle.getInt("position");
            correctStatus = bundle.getInt("correct_status");
            workId = bundle.getString("work_id");
            mockUnitId = bundle.getString("mock_unit_id");
            isTeacherCorrect = bundle.getBoolean("is_teacher_correct");
            // Types 1 to 3 hide the score row and type 4 shows it; any other type leaves the row
            // as the layout defines it.
            int type = subjectiveData.getType();

            if (type == 1 ||type == 2 ||type == 3) {
                rlScore.setVisibility(View.GONE);
            } else if (type == 4) {
                //填空题显示得分
                rlScore.setVisibility(View.VISIBLE);
            }
            // Types 3 and 4 hide the note section; types 1 and 2 keep it.
            if (type == 3 || type == 4) {
                //问答题,填空题隐藏笔记部分
                singleNoteRootll.setVisibility(View.GONE);

            }
            // A stored note is shown and the button reads "edit"; with no note the button reads
            // "add".
            if (!TextUtils.isEmpty(subjectiveData.getNote())) {
                //查看笔记
                tvNoteSingleContent.setText(subjectiveData.getNote());
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
            } else {
                //添加笔记
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
            }
            //试题解析
            String explanation = subjectiveData.getExplanation();
            //题目摘要
            String stem_source = subjectiveData.getStem_source();
            String stem = subjectiveData.getStem();

            subjectiveData.getStem_video();
            String score = subjectiveData.getScore();
            String userScore = subjectiveData.getUserScore();
            String choose_tip = subjectiveData.getChoose_tip();
            mediaUrl = subjectiveData.getMedia_url();
            // The answer prompt appears only when the question has prompt text.
            if (TextUtils.isEmpty(choose_tip)) {
                tvAnswerPrompt.setVisibility(View.GONE);
            } else {
                tvAnswerPrompt.setVisibility(View.VISIBLE);
                tvAnswerPrompt.setText(choose_tip);
            }
            // With an empty full score the view keeps its layout text.
            if (!TextUtils.isEmpty(score)) {
                tvFillScore.setText(score);
            }
            if (!TextUtils.isEmpty(userScore)) {
                // Scores are compared as strings, so "10" against "10" takes textColor while "10"
                // against "10.0" takes the other color resource.
                if (userScore.equals(score)) {
                    tvYourScore.setTextColor(textColor);
                } else {
                    tvYourScore.setTextColor(getResources().getColor(R.color.exercise_cfe6464));
                }
                tvYourScore.setText(userScore);
            } else {
                // An empty user score is shown as the no-answer text in a separate color.
                tvYourScore.setTextColor(getResources().getColor(R.color.exercise_c8c92ab));
                tvYourScore.setText(getString(R.string.exercise_no_answer));
            }
            List<EMyPaperDataChoices> choices = subjectiveData.getChoices();
            List<EMyPaperErrorAnalysisData> subject = subjectiveData.getSubject();
            List<String> tip = subjectiveData.getTip();

            // Position 0 yields a title of "1." followed by the subject-exercise string.
            tvMaterialExerciseTitle.setText(position + 1 + "." + getString(R.string.exercise_subject_exercise));

            RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(stem), tvMaterial);

            List<AccessoriesFileBean> stemFile = subjectiveData.getStem_file();
            // The stem attachment row appears only when the question lists stem files.
            if (!ListUtils4.isEmpty(stemFile)) {
                llStemAccFile.setVisibility(View.VISIBLE);
                llStemAccFile.setData(stemFile, getActivity());
            } else {
                llStemAccFile.setVisibility(View.GONE);
            }

            // canScrollVertically returns false, so this list never scrolls by itself and does not
            // consume vertical drags; the other two lists below use the same layout manager.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvReferenceAnswerDes.setLayoutManager(linearLayoutManager);

            // With no choices both the reference-answer heading and its list are hidden and no
            // adapter is created.
            if(ListUtils4.isEmpty(choices)){
                tvReferenceAnswer.setVisibility(View.GONE);
                rvReferenceAnswerDes.setVisibility(View.GONE);
            }else{
                tvReferenceAnswer.setVisibility(View.VISIBLE);
                rvReferenceAnswerDes.setVisibility(View.VISIBLE);
                referenceAnswerAdapter = new SubjectiveAnalysisAdapter(R.layout.exercise_layout_subjective_analysis_item, choices);
                rvReferenceAnswerDes.setAdapter(referenceAnswerAdapter);
                rvReferenceAnswerDes.setFocusableInTouchMode(false);
                rvReferenceAnswerDes.requestFocus();
            }

            // 解析
            if (TextUtils.isEmpty(explanation)) {
                tvAnalysis.setVisibility(View.GONE);
                tvAnalysisDes.setVisibility(View.GONE);
            } else {
                tvAnalysis.setVisibility(View.VISIBLE);
                tvAnalysisDes.setVisibility(View.VISIBLE);
                RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(explanation), tvAnalysisDes);
                // Explanation attachments are checked only when the explanation has text; with an
                // empty explanation the attachment row keeps its layout visibility.
                List<AccessoriesFileBean> explanationFile = subjectiveData.getExplanation_file();
                if (!ListUtils4.isEmpty(explanationFile)) {
                    llAnalysisAccFile.setVisibility(View.VISIBLE);
                    llAnalysisAccFile.setData(explanationFile, getActivity());
                } else {
                    llAnalysisAccFile.setVisibility(View.GONE);
                }

            }

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvTrainOfThought.setLayoutManager(linearLayoutManager1);

            // Same pattern as the reference answers: an empty tip list hides heading and list, and
            // hint attachments are handled only when tips exist.
            if (ListUtils4.isEmpty(tip)) {
                tvTrainOfThought.setVisibility(View.GONE);
                rvTrainOfThought.setVisibility(View.GONE);
            } else {
                tvTrainOfThought.setVisibility(View.VISIBLE);
                rvTrainOfThought.setVisibility(View.VISIBLE);
                tipAdapter = new AnswerHintAdapter(R.layout.exercise_layout_answer_hint_item, tip);
                rvTrainOfThought.setAdapter(tipAdapter);
                rvTrainOfThought.setFocusableInTouchMode(false);
                rvTrainOfThought.requestFocus();

                List<AccessoriesFileBean> TipTFile = subjectiveData.getTip_file();
                if (!ListUtils4.isEmpty(TipTFile)) {
                    llHintAccFile.setVisibility(View.VISIBLE);
                    llHintAccFile.setData(TipTFile, getActivity());
                } else {
                    llHintAccFile.setVisibility(View.GONE);
                }
            }

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvKnowledgePoints.setLayoutManager(linearLayoutManager2);
            // Knowledge points come from the question's subject list; empty hides the heading and
            // list.
            if (ListUtils4.isEmpty(subject)) {
                tvKnowledgePoints.setVisibility(View.GONE);
                rvKnowledgePoints.setVisibility(View.GONE);
            } else {
                tvKnowledgePoints.setVisibility(View.VISIBLE);
                rvKnowledgePoints.setVisibility(View.VISIBLE);
                knowledgeAdapter = new AnalysisKnowledgeAdapter(R.layout.exercise_layout_mypaper_analysis_point, subject);
                rvKnowledgePoints.setAdapter(knowledgeAdapter);
                rvKnowledgePoints.setFocusableInTouchMode(false);
                rvKnowledgePoints.requestFocus();
            }

            // The abstract heading and its rich text appear only when stem_source has text.
            if (TextUtils.isEmpty(stem_source)) {
                tvAbstract.setVisibility(View.GONE);
                tvAbstractDes.setVisibility(View.GONE);
            } else {
                tvAbstract.setVisibility(View.VISIBLE);
                tvAbstractDes.setVisibility(View.VISIBLE);
                RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(stem_source), tvAbstractDes);
            }
            if(!TextUtils.isEmpty(mediaUrl)){
                llVideoAnalysis.setVisibility(View.VISIBLE);
            }else{
                llVideoAnalysis.setVisibility(View.GONE);
            }
            // mediaUrl is read when the row is clicked, so the value current at that moment is
            // opened.
            rlVideoAnalysis.setOnClickListener(v -> {
                VideoUrlUtils.openUrl(mediaUrl);
            });
        }

        // Runs even without arguments; the thread tree is flattened into a fresh list that becomes
        // askAdapter's data.
        List<MsgListBean> msgListBeans =subjectiveData.getMsg_list();
        List<MsgListBean> flattenMsgList = new ArrayList<>();
        flattenMsgList = ExerciseUtils.flattenMsgTree(msgListBeans, flattenMsgList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvExerciseAsk.setLayoutManager(linearLayoutManager);
        askAdapter = new ExerciseAskQuestionAdapter(R.layout.exercise_layout_ask_item, flattenMsgList);
        rvExerciseAsk.setAdapter(askAdapter);
        // A non-empty thread is drawn directly; an empty one shows emptyView instead.
        if (!ListUtils4.isEmpty(flattenMsgList)) {
            askAdapter.notifyDataSetChanged();
        } else {
            askAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void initListener() {
        // The isRegistered check keeps a second call from registering the same subscriber twice,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Applies the current font sizes once the views are bound; later changes arrive through
        // onFontSizeChangeEvent.
        setTextSize();

        tvSingleAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor receives the current note text and the question id; its result comes
                // back as an AnalysisEditNoteEvent handled below.
                CharSequence content = tvNoteSingleContent.getText();
                if (content != null) {
                    noteContent = content.toString();
                }
                AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                argument.setNoteContent(noteContent);
                argument.setQuestionId(subjectiveData.getQuestion_id());
                PageLauncher.openAnalysisEditNote(getActivity(), argument);
            }
        });

        // 回复
        tvInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The dialog's argument takes its coding and correct state from
                    // PracticeRecordStore, while the actual post in sendReply uses mockUnitId and
                    // AppConfig.getOrigin.
                    HomeWorkReplyArgument homeWorkReplyArgument = new HomeWorkReplyArgument(PracticeRecordStore.getInstance().getCoding(),
                            subjectiveData.getRecordId(),
                            String.valueOf(PracticeRecordStore.getInstance().getCorrectState()),
                            subjectiveData.getQuestion_id(),
                            AppConfig.getSsoId());
                    // Returning while the dialog is already added stops a quick second tap from
                    // showing it twice.
                    if (replyDialog.isAdded()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("work_replay_argument", homeWorkReplyArgument);
                    replyDialog.setArguments(bundle);
                    replyDialog.show(getChildFragmentManager(), "ReplyInputDialogFragment");
            }
        });

        tvShapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initView() {
        // Resolved before initData and setTextSize read it for heading and score colors.
        textColor = getResources().getColor(AppConfig.getSkinMainColor());
        initEmptyView();
        initReplyDialog();
    }

    @Override
    public void onReplySent(String content) {
        // Empty text is ignored, so no request is sent and nothing is appended.
        if (!TextUtils.isEmpty(content)) {
            sendReply(content);
        }
    }

    @Override
    public void onDraftSaved(String content) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initListener so the destroyed fragment gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        // Re-applies every size and rebinds the visible adapter rows on the main thread.
        setTextSize();
    }


    /**
     * 更新笔记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent noteChangeEvent) {
        // Skips the update when the fragment is hidden or its views are not bound, and applies it
        // only to the question whose id matches the event's, then sets the button to "edit" or
        // "add" from the new note text.
        if (isVisible() && tvNoteSingleContent != null) {//fragment可见才刷新
            if (subjectiveData != null) {
                boolean isSameNote = subjectiveData.getQuestion_id().equals(noteChangeEvent.getQuestionId());
                //只刷新当前试题的笔记
                if (isSameNote) {
                    tvNoteSingleContent.setText(noteChangeEvent.noteContent);
                    if (!TextUtils.isEmpty(noteChangeEvent.getNoteContent())) {
                        tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
                    } else {
                        tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
                    }
                }
            }

        }
    }
}
