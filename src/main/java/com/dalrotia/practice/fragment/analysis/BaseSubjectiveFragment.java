/*
 * Fills the analysis view of one subjective question from the question object in the arguments. It
 * covers the score row, note area, material, reference answers, thinking hints, knowledge points,
 * source text and video link, and hides each section whose data is empty. initView reads the
 * skin's main color into themeColor, which initData and setTextSize use for headings and matching
 * scores. initListener registers the fragment on the default EventBus and wires the note button.
 * onAnalysisEditNoteEvent writes back a note for the same question id, onFontSizeChangeEvent
 * reapplies the sizes, and onDestroy unregisters.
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
import com.dalrotia.practice.adapter.analysis.AnalysisKnowledgeAdapter;
import com.dalrotia.practice.adapter.analysis.SubjectiveAnalysisAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperDataChoices;
import com.dalrotia.practice.bean.analysis.EMyPaperErrorAnalysisData;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ListUtils4;
import unnamed.PageLauncher;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.HtmlUtils;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.FontSizeSetting;

public abstract class BaseSubjectiveFragment extends EBaseFragment {
    @BindView(R2.id.tv_fill_score)
    public TextView tvFillScore;
    @BindView(R2.id.tv_your_score)
    public TextView tvYourScore;
    @BindView(R2.id.tv_material_exercise_title)
    public TextView tvMaterialExerciseTitle;
    @BindView(R2.id.tv_material)
    public TextView tvMaterial;
    @BindView(4158)
    public TextView tvKnowledgePoints;

    @BindView(R2.id.tv_train_of_thought)
    public TextView tvTrainOfThought;
    @BindView(R2.id.rv_train_of_thought)
    public RecyclerView rvTrainOfThought;
    @BindView(R2.id.rv_knowledge_points)
    public RecyclerView rvKnowledgePoints;
    @BindView(R2.id.tv_abstract)
    public TextView tvAbstract;
    @BindView(R2.id.tv_abstract_des)
    public TextView tvAbstractDes;
    @BindView(3802)
    public RecyclerView rvReferenceAnswerDes;
    @BindView(R2.id.tv_reference_answer)
    public TextView tvReferenceAnswer;

    @BindView(R2.id.tv_analysis)
    public TextView tvAnalysis;
    @BindView(R2.id.tv_analysis_des)
    public TextView tvAnalysisDes;
    @BindView(R2.id.ll_analysis_acc_file)
    public AccessoriesFileLayout llAnalysisAccFile;
    @BindView(R2.id.single_note_rootll)
    public LinearLayout singleNoteRootll;
    @BindView(R2.id.tv_answer_prompt)
    public TextView tvAnswerPrompt;
    @BindView(R2.id.ll_hint_acc_file)
    public AccessoriesFileLayout llHintAccFile;
    @BindView(4249)
    public TextView tvSingleAddNote;
    @BindView(4195)
    public TextView tvNoteTip;
    @BindView(4194)
    public TextView tvNoteSingleContent;
    @BindView(3465)
    public AccessoriesFileLayout llStemAccFile;
    @BindView(R2.id.rl_score)
    public RelativeLayout rlScore;
    @BindView(R2.id.tv_fill_score_des)
    public TextView tvFillScoreDes;
    @BindView(R2.id.tv_your_score_des)
    public TextView tvYourScoreDes;
    @BindView(R2.id.ll_video_analysis)
    public LinearLayout llVideoAnalysis;
    @BindView(R2.id.rl_video_analysis)
    public RelativeLayout rlVideoAnalysis;

    /**
     * Read from the "subjective" argument in initData. The note button and the note event handler
     * both match on its question id.
     */
    public EMyPaperNoLevelListDataDetail questionDetail;
    /**
     * Stays 0 until initView runs, so the score coloring and setTextSize depend on initView having
     * set it.
     */
    public int themeColor;    //主题颜色
    /**
     * The three adapters stay null unless their list had items in initData, and setTextSize checks
     * each one before notifying.
     */
    public SubjectiveAnalysisAdapter referenceAnswerAdapter;
    public AnswerHintAdapter hintAdapter;
    public AnalysisKnowledgeAdapter knowledgeAdapter;
    /**
     * Refreshed from tvNoteSingleContent on each note button click and handed to the note editor.
     */
    public String noteContent;
    /**
     * Kept as a field because the video row's click listener reads it when clicked, not when the
     * listener is set.
     */
    public String mediaUrl;
    /**
     * getInt gives 0 when the "position" key is absent.
     */
    public int position;

    @Override
    public void initView() {
        // getColor takes a resource id, so AppConfig.getSkinMainColor has to return one. The
        // resolved color is cached for later use.
        themeColor = getResources().getColor(AppConfig.getSkinMainColor());
    }

    @Override
    public void initData() {
        // Without arguments nothing is filled, and every view keeps its layout defaults.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        questionDetail = (EMyPaperNoLevelListDataDetail) arguments.getSerializable("subjective");
        position = arguments.getInt("position");
        // Types 1 to 3 hide the score row and type 4 shows it; any other value leaves the layout's
        // visibility unchanged. Types 3 and 4 also hide the note area, so only types 1 and 2 keep
        // it.
        int type = questionDetail.getType();
        switch (type) {
            case 1:
            case 2:
            case 3:
                rlScore.setVisibility(View.GONE);
                break;
            case 4:
                rlScore.setVisibility(View.VISIBLE);
                break;
        }
        if (type == 3 || type == 4) {
            singleNoteRootll.setVisibility(View.GONE);
        }
        //获取笔记
        if (!TextUtils.isEmpty(questionDetail.getNote())) {
            // A saved note is shown and the button reads as edit. With no note, the button reads
            // as add and the content view keeps its layout text.
            tvNoteSingleContent.setText(questionDetail.getNote());
            tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
        } else {
            tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
        }
        String explanation = questionDetail.getExplanation();
        String stemSource = questionDetail.getStem_source();
        String stem = questionDetail.getStem();
        String score = questionDetail.getScore();
        String userScore = questionDetail.getUserScore();
        String tip = questionDetail.getChoose_tip();
        mediaUrl = questionDetail.getMedia_url();
        // The answer prompt appears only for a non-empty tip.
        if (TextUtils.isEmpty(tip)) {
            tvAnswerPrompt.setVisibility(View.GONE);
        } else {
            tvAnswerPrompt.setVisibility(View.VISIBLE);
            tvAnswerPrompt.setText(tip);
        }
        // An empty full score leaves tvFillScore at its layout text.
        if (!TextUtils.isEmpty(score)) {
            tvFillScore.setText(score);
        }
        // The user score is compared with the full score by exact string equality. "10" against
        // "10" takes the theme color, while "8" or "10.0" against "10" takes the other color. An
        // empty user score shows the no-answer string in a third color.
        if (!TextUtils.isEmpty(userScore)) {   //有分数
            if (userScore.equals(score)) {
                tvYourScore.setTextColor(themeColor);
            } else {
                tvYourScore.setTextColor(getResources().getColor(R.color.exercise_cfe6464));
            }
            tvYourScore.setText(userScore);
        } else {
            tvYourScore.setTextColor(getResources().getColor(R.color.exercise_c8c92ab));
            tvYourScore.setText(getString(R.string.exercise_no_answer));
        }
        List<EMyPaperDataChoices> reference_answers = questionDetail.getChoices();  //参考答案
        List<EMyPaperErrorAnalysisData> points = questionDetail.getSubject();   //获取知识点
        List<String> hints = questionDetail.getTip();   //获取思路
        // Question number 0 means no numbering and shows the plain label. Number 5 shows "5."
        // followed by the label.
        if (questionDetail.getNative_question_number() == 0) {
            tvMaterialExerciseTitle.setText(getString(R.string.exercise_subject_exercise));
        } else {
            tvMaterialExerciseTitle.setText(questionDetail.getNative_question_number() + "." + getString(R.string.exercise_subject_exercise));
        }
        // The stem goes through HtmlUtils.formatHtml and RichTextHelper into tvMaterial without
        // any emptiness check.
        RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(stem), tvMaterial);
        List<AccessoriesFileBean> stemFile = questionDetail.getStem_file();
        if (ListUtils4.isEmpty(stemFile)) {
            llStemAccFile.setVisibility(View.GONE);
        } else {
            llStemAccFile.setVisibility(View.VISIBLE);
            llStemAccFile.setFiles(stemFile, getActivity());
        }
        // canScrollVertically returns false, so this list never scrolls vertically on its own. The
        // hint and knowledge point lists below use the same kind of manager.
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvReferenceAnswerDes.setLayoutManager(linearLayoutManager0);

        // Heading and list are hidden together when there are no reference answers, and the
        // adapter is only created in the other branch.
        if (ListUtils4.isEmpty(reference_answers)) {
            tvReferenceAnswer.setVisibility(View.GONE);
            rvReferenceAnswerDes.setVisibility(View.GONE);
        } else {
            tvReferenceAnswer.setVisibility(View.VISIBLE);
            rvReferenceAnswerDes.setVisibility(View.VISIBLE);
            referenceAnswerAdapter = new SubjectiveAnalysisAdapter(R.layout.exercise_layout_subjective_analysis_item, reference_answers);
            rvReferenceAnswerDes.setAdapter(referenceAnswerAdapter);
            rvReferenceAnswerDes.setFocusableInTouchMode(false);
            rvReferenceAnswerDes.requestFocus();
        }

        // Explanation files are only looked at when an explanation exists. With no explanation,
        // llAnalysisAccFile keeps its layout visibility.
        if (TextUtils.isEmpty(explanation)) {
            tvAnalysis.setVisibility(View.GONE);
            tvAnalysisDes.setVisibility(View.GONE);
        } else {
            tvAnalysis.setVisibility(View.VISIBLE);
            tvAnalysisDes.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(explanation), tvAnalysisDes);
            List<AccessoriesFileBean> analysisFile = questionDetail.getExplanation_file();
            if (ListUtils4.isEmpty(analysisFile)) {
                llAnalysisAccFile.setVisibility(View.GONE);
            } else {
                llAnalysisAccFile.setVisibility(View.VISIBLE);
                llAnalysisAccFile.setFiles(analysisFile, getActivity());
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTrainOfThought.setLayoutManager(linearLayoutManager);
        // Hint files are likewise handled only inside the branch where hints exist.
        if (ListUtils4.isEmpty(hints)) {
            tvTrainOfThought.setVisibility(View.GONE);
            rvTrainOfThought.setVisibility(View.GONE);
        } else {
            tvTrainOfThought.setVisibility(View.VISIBLE);
            rvTrainOfThought.setVisibility(View.VISIBLE);
            hintAdapter = new AnswerHintAdapter(R.layout.exercise_layout_answer_hint_item, hints);
            rvTrainOfThought.setAdapter(hintAdapter);
            rvTrainOfThought.setFocusableInTouchMode(false);
            rvTrainOfThought.requestFocus();
            //加载提示div中的文件
            List<AccessoriesFileBean> tipFile = questionDetail.getTip_file();
            if (ListUtils4.isEmpty(tipFile)) {
                llHintAccFile.setVisibility(View.GONE);
            } else {
                llHintAccFile.setVisibility(View.VISIBLE);
                llHintAccFile.setFiles(tipFile, getActivity());
            }
        }
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvKnowledgePoints.setLayoutManager(linearLayoutManager1);
        // Knowledge points follow the same pattern: the heading and list are hidden together, and
        // knowledgeAdapter stays null when the list is empty.
        if (ListUtils4.isEmpty(points)) {
            tvKnowledgePoints.setVisibility(View.GONE);
            rvKnowledgePoints.setVisibility(View.GONE);
        } else {
            tvKnowledgePoints.setVisibility(View.VISIBLE);
            rvKnowledgePoints.setVisibility(View.VISIBLE);
            knowledgeAdapter = new AnalysisKnowledgeAdapter(R.layout.exercise_layout_mypaper_analysis_point, points);
            //加载知识点
            rvKnowledgePoints.setAdapter(knowledgeAdapter);
            rvKnowledgePoints.setFocusableInTouchMode(false);
            rvKnowledgePoints.requestFocus();
        }

        // The source text follows the explanation's rule: heading and body are both hidden when it
        // is empty.
        if (TextUtils.isEmpty(stemSource)) {
            tvAbstract.setVisibility(View.GONE);
            tvAbstractDes.setVisibility(View.GONE);
        } else {
            tvAbstract.setVisibility(View.VISIBLE);
            tvAbstractDes.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(stemSource), tvAbstractDes);
        }
        // 设置视频解析
        int origin = AppConfig.getOrigin();
        // Origin 1 hides the video analysis whatever the URL. Other origins show it only for a
        // non-empty mediaUrl.
        if (origin == 1) {
            llVideoAnalysis.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(mediaUrl)) {
                llVideoAnalysis.setVisibility(View.VISIBLE);
            } else {
                llVideoAnalysis.setVisibility(View.GONE);
            }
        }
        // Attached even when the row is hidden. It opens whatever mediaUrl holds at click time.
        rlVideoAnalysis.setOnClickListener(view -> VideoUrlUtils.openUrl(mediaUrl));
    }

    @Override
    public void initListener() {
        // EventBus throws when the same subscriber registers twice, so this check keeps repeated
        // initListener calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setTextSize reads themeColor, so headings get the right color only after initView has
        // set it.
        setTextSize();  //设置字体大小
        //记笔记
        tvSingleAddNote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the on-screen note rather than questionDetail's note, so an edit already
                // written back by onAnalysisEditNoteEvent is included. If getText returned null,
                // the previous noteContent would be sent.
                CharSequence note = tvNoteSingleContent.getText();
                if (note != null) {
                    noteContent = note.toString();
                }
                AnalysisEditNoteArgument analysisEditNoteArgument = new AnalysisEditNoteArgument();
                analysisEditNoteArgument.setNoteContent(noteContent);
                analysisEditNoteArgument.setQuestionId(questionDetail.getQuestion_id());
                PageLauncher.openAnalysisEditNote(getActivity(), analysisEditNoteArgument);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent analysisEditNoteEvent) {
        // Fragments that are not visible ignore the event. The question id check means only the
        // fragment showing that question updates.
        if (!isVisible()) {
            return;
        }
        if (tvNoteSingleContent != null && questionDetail != null && questionDetail.getQuestion_id().equals(analysisEditNoteEvent.getQuestionId())) {
            tvNoteSingleContent.setText(analysisEditNoteEvent.noteContent);
            // The button label follows the new content: non-empty text gives the edit label, empty
            // text gives the add label.
            if (!TextUtils.isEmpty(analysisEditNoteEvent.getNoteContent())) {
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
            } else {
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initListener.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeSetting) {
        // A font size change reruns the whole sizing pass, colors included.
        setTextSize();
    }

    /**
     * 设置字体大小
     */
    public void setTextSize() {
        // Headings and notes use the base size; body text, scores and score labels use two less. A
        // base of 16 gives 14 for the body.
        int textSize = FontSizes.getHalfMiddleFontSize();
        tvAnswerPrompt.setTextSize(textSize);
        tvFillScoreDes.setTextSize(textSize - 2);
        tvFillScore.setTextSize(textSize - 2);
        tvFillScore.setTextColor(themeColor);
        tvYourScoreDes.setTextSize(textSize - 2);
        tvYourScore.setTextSize(textSize - 2);
        tvMaterialExerciseTitle.setTextSize(textSize);
        tvMaterialExerciseTitle.setTextColor(themeColor);

        tvMaterial.setTextSize(textSize - 2);
        tvAbstract.setTextSize(textSize);
        tvAbstract.setTextColor(themeColor);
        tvAbstractDes.setTextSize(textSize - 2);
        tvKnowledgePoints.setTextSize(textSize);
        tvKnowledgePoints.setTextColor(themeColor);
        tvReferenceAnswer.setTextSize(textSize);
        tvReferenceAnswer.setTextColor(themeColor);


        tvAnalysis.setTextSize(textSize);
        tvAnalysis.setTextColor(themeColor);
        tvAnalysisDes.setTextSize(textSize - 2);
        tvNoteTip.setTextSize(textSize);
        tvNoteSingleContent.setTextSize(textSize);
        tvSingleAddNote.setTextSize(textSize);
        tvTrainOfThought.setTextSize(textSize);
        // Notifying each adapter rebinds its rows so item views are laid out again. Each adapter
        // is null when its list was empty, hence the checks.
        if (referenceAnswerAdapter != null) {
            referenceAnswerAdapter.notifyDataSetChanged();
        }
        if (hintAdapter != null) {
            hintAdapter.notifyDataSetChanged();
        }
        if (knowledgeAdapter != null) {
            knowledgeAdapter.notifyDataSetChanged();
        }
    }
}
