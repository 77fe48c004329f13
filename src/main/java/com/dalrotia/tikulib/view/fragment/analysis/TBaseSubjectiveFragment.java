/*
 * Base fragment for the analysis page of one subjective question. initData reads the serialized
 * question and its position from the arguments. It then fills the score row, answer prompt,
 * material, reference answers, explanation, solving steps, knowledge points and note, hiding each
 * section whose data is empty. initListener registers on EventBus, applies font sizes and makes
 * the note button open the note editor. Note-edit events for the same question update the note,
 * and font events reapply the sizes.
 */
package com.dalrotia.tikulib.view.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.analysis.TAnalysisKnowledgeAdapter;
import com.dalrotia.tikulib.adapters.analysis.TSubjectiveAnalysisAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.analysis.MyPaperDataChoices;
import com.dalrotia.tikulib.beans.analysis.MyPaperErrorAnalysisData;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.beans.mypaper.MyPaperDoExercise;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.StringLabelFixUtils;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FontSizeSetting;
import unnamed.PageLauncher;

public abstract class TBaseSubjectiveFragment extends BaseFragment {
    @BindView(R2.id.tv_answer_prompt)
    public TextView tvAnswerPrompt;
    @BindView(R2.id.tv_fill_score_des)
    public TextView tvFillScoreDes;
    @BindView(R2.id.tv_fill_score)
    public TextView tvFillScore;
    @BindView(R2.id.tv_your_score_des)
    public TextView tvYourScoreDes;
    @BindView(R2.id.tv_your_score)
    public TextView tvYourScore;
    @BindView(R2.id.rl_score)
    public RelativeLayout rlScore;
    @BindView(R2.id.tv_material_exercise_title)
    public TextView tvMaterialExerciseTitle;
    @BindView(R2.id.tv_material)
    public TextView tvMaterial;
    @BindView(R2.id.tv_abstract)
    public TextView tvAbstract;
    @BindView(R2.id.tv_abstract_des)
    public TextView tvAbstractDes;
    @BindView(R2.id.tv_knowledge_points)
    public TextView tvKnowledgePoints;
    @BindView(R2.id.rv_knowledge_points)
    public RecyclerView rvKnowledgePoints;
    @BindView(R2.id.tv_reference_answer)
    public TextView tvReferenceAnswer;
    @BindView(R2.id.rv_reference_answer_des)
    public RecyclerView rvReferenceAnswerDes;
    @BindView(R2.id.tv_analysis)
    public TextView tvAnalysis;
    @BindView(R2.id.tv_analysis_des)
    public TextView tvAnalysisDes;
    @BindView(R2.id.tv_train_of_thought)
    public TextView tvTrainOfThought;
    @BindView(R2.id.rv_train_of_thought)
    public RecyclerView rvTrainOfThought;
    @BindView(R2.id.tv_single_add_note)
    public TextView tvSingleAddNote;
    @BindView(R2.id.single_note_rootll)
    public LinearLayout singleNoteRootll;
    @BindView(R2.id.tv_note_tip)
    public TextView tvNoteTip;
    @BindView(R2.id.tv_note_single_content)
    public TextView tvNoteSingleContent;
    /**
     * Set in initData and read later by the note click handler and onAnalysisEditNoteEvent.
     */
    public MyPaperNoLevelListDataDetail subjectiveData;
    public TSubjectiveAnalysisAdapter subjectiveAnalysisAdapter;
    public TAnswerHintAdapter answerHintAdapter;
    public TAnalysisKnowledgeAdapter analysisKnowledgeAdapter;

    /**
     * Note text handed to the editor; it keeps its previous value when the note view's text is
     * null.
     */
    public String content;
    /**
     * Zero-based position of the question, shown one higher in the title.
     */
    public int mPosition;

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments are read under the keys "subjective" and "position"; Bundle.getInt returns
            // 0 when "position" is absent.
            subjectiveData = (MyPaperNoLevelListDataDetail) arguments.getSerializable("subjective");
            mPosition = arguments.getInt("position");
            int type = subjectiveData.getType();
            // Types 1 to 3 hide the score row and type 4 shows it; any other type leaves the row
            // as the layout set it.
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
            String explanation = subjectiveData.getExplanation();//解析

            String stem_source = subjectiveData.getStem_source();//材料
            String stem = subjectiveData.getStem();//题干
            String score = subjectiveData.getScore();//分值
            String userScore = subjectiveData.getUserScore();
            String choose_tip = subjectiveData.getChoose_tip();//答案提示语

            if (TextUtils.isEmpty(choose_tip)) {
                tvAnswerPrompt.setVisibility(View.GONE);
            } else {
                tvAnswerPrompt.setVisibility(View.VISIBLE);
                tvAnswerPrompt.setText(choose_tip);
            }

            // With an empty score, tvFillScore keeps the text from the layout.
            if (!TextUtils.isEmpty(score))
                tvFillScore.setText(score);
            if (!TextUtils.isEmpty(userScore)) {
                // The match is a string comparison, so "10" against "10" takes the main color,
                // while "10.0" against "10" takes the other color even though the numbers are
                // equal.
                if (userScore.equals(score)) {
                    tvYourScore.setTextColor(getResources().getColor(R.color.tikusdk_color_main));
                } else {
                    tvYourScore.setTextColor(getResources().getColor(R.color.cfe6464));
                }
                tvYourScore.setText(userScore);
            } else {
                // With no user score, a third color and the no-answer string are shown instead of
                // a number.
                tvYourScore.setTextColor(getResources().getColor(R.color.c8c92ab));
                tvYourScore.setText(getString(R.string.no_answer));
            }
            //加载学员笔记
            if (!TextUtils.isEmpty(subjectiveData.getNote())) {
                // With a note, its text is shown and the button reads as edit. Without one, only
                // the button label changes to add.
                tvNoteSingleContent.setText(subjectiveData.getNote());
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
            } else {
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
            }

            List<MyPaperDataChoices> choices = subjectiveData.getChoices();//参考答案
            List<MyPaperErrorAnalysisData> subject = subjectiveData.getSubject();//知识点
            List<String> tip = subjectiveData.getTip();//解题思路

            // Position 0 gives a title of "1." followed by the subject_exercise string.
            tvMaterialExerciseTitle.setText((mPosition + 1) + "." + getString(R.string.subject_exercise));

            // The stem fills tvMaterial, while stem_source fills tvAbstractDes further down.
            RichTextUtil.load(mContext, StringLabelFixUtils.getStem(stem), tvMaterial);      //材料

            //参考答案
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                // Returning false keeps this list from taking vertical drags as its own scrolling,
                // so the page around it handles them; the same override is repeated for the other
                // two lists.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // The layout manager is set even when the section ends up hidden, and the adapter is
            // created only when there is data.
            rvReferenceAnswerDes.setLayoutManager(layoutManager1);
            if (ListUtils.isEmpty(choices)) {
                tvReferenceAnswer.setVisibility(View.GONE);
                rvReferenceAnswerDes.setVisibility(View.GONE);
            } else {
                tvReferenceAnswer.setVisibility(View.VISIBLE);
                rvReferenceAnswerDes.setVisibility(View.VISIBLE);
                // The adapter is created only here, so it stays null when choices is empty, and
                // setTextSize checks for that.
                subjectiveAnalysisAdapter = new TSubjectiveAnalysisAdapter(R.layout.layout_subjective_analysis_item, choices);
                rvReferenceAnswerDes.setAdapter(subjectiveAnalysisAdapter);
                rvReferenceAnswerDes.setFocusableInTouchMode(false);
                rvReferenceAnswerDes.requestFocus();
            }
            //解析
            if (TextUtils.isEmpty(explanation)) {
                tvAnalysis.setVisibility(View.GONE);
                tvAnalysisDes.setVisibility(View.GONE);
            } else {
                tvAnalysis.setVisibility(View.VISIBLE);
                tvAnalysisDes.setVisibility(View.VISIBLE);
                RichTextUtil.load(mContext, StringLabelFixUtils.getStem(explanation), tvAnalysisDes);     //解析内容
            }

            //解题思路
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvTrainOfThought.setLayoutManager(layoutManager2);
            // The solving-steps list follows the same rule as the reference answers: the title and
            // list are hidden when tip is empty.
            if (ListUtils.isEmpty(tip)) {
                tvTrainOfThought.setVisibility(View.GONE);
                rvTrainOfThought.setVisibility(View.GONE);
            } else {
                tvTrainOfThought.setVisibility(View.VISIBLE);
                rvTrainOfThought.setVisibility(View.VISIBLE);
                answerHintAdapter = new TAnswerHintAdapter(R.layout.layout_answer_hint_item, tip);
                rvTrainOfThought.setAdapter(answerHintAdapter);
                rvTrainOfThought.setFocusableInTouchMode(false);
                rvTrainOfThought.requestFocus();
            }
            //关联知识点
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvKnowledgePoints.setLayoutManager(layoutManager3);

            // Knowledge points follow the same empty-list rule, using the subject list.
            if (ListUtils.isEmpty(subject)) {
                tvKnowledgePoints.setVisibility(View.GONE);
                rvKnowledgePoints.setVisibility(View.GONE);
            } else {
                tvKnowledgePoints.setVisibility(View.VISIBLE);
                rvKnowledgePoints.setVisibility(View.VISIBLE);
                analysisKnowledgeAdapter = new TAnalysisKnowledgeAdapter(R.layout.layout_mypaper_analysis_point, subject);
                rvKnowledgePoints.setAdapter(analysisKnowledgeAdapter);
                rvKnowledgePoints.setFocusableInTouchMode(false);
                rvKnowledgePoints.requestFocus();
            }

            // The stem_source section has its own title and body, and both hide when the text is
            // empty.
            if (TextUtils.isEmpty(stem_source)) {
                tvAbstract.setVisibility(View.GONE);
                tvAbstractDes.setVisibility(View.GONE);
            } else {
                tvAbstract.setVisibility(View.VISIBLE);
                tvAbstractDes.setVisibility(View.VISIBLE);

                RichTextUtil.load(mContext, StringLabelFixUtils.getStem(stem_source), tvAbstractDes);
            }

        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

        // Registers only once, since EventBus throws when the same subscriber registers again;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Applied here so bound views get the user's font size before the first font event
        // arrives.
        setTextSize();


        tvSingleAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单题笔记点击跳转
                CharSequence text = tvNoteSingleContent.getText();//笔记内容
                if (text != null)
                    content = text.toString();

                AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                argument.setNoteContent(content);
                // The question id is sent so the editor's result can be matched back to this
                // fragment in onAnalysisEditNoteEvent.
                argument.setQuestionId(subjectiveData.getQuestion_id());
                PageLauncher.openAnalysisEditNote(getActivity(), argument);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Events are ignored while the fragment is not visible or its note view is not bound.
        if (!isVisible() || tvNoteSingleContent == null) {
            return;
        }
        // Every registered fragment receives the event, but only the one whose question id matches
        // updates its note.
        if (subjectiveData != null && subjectiveData.getQuestion_id().equals(event.getQuestionId())) {
            // The note view takes the event's noteContent field, while the button label is chosen
            // from getNoteContent: a non-empty note reads as edit and an empty one as add.
            tvNoteSingleContent.setText(event.noteContent);
            if (!TextUtils.isEmpty(event.getNoteContent())) {
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
            } else {
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
            }

            // After a matching edit, posts a DeleteMyPaperEvent carrying
            // MyPaperDoExercise.requestDataPageType for other subscribers.
            EventBus.getDefault().post(new DeleteMyPaperEvent(MyPaperDoExercise.requestDataPageType));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting setting) {
        setTextSize();
    }

    /**
     * Titles, the prompt and the note views get the default size, while scores and description
     * text get two less. For a default of 16, tvAnalysis is 16 and tvAnalysisDes is 14.
     */
    public void setTextSize() {
        int defaultFontSize = UIUtils.getDefaultFontSize();
        tvAnswerPrompt.setTextSize(defaultFontSize);
        tvFillScoreDes.setTextSize(defaultFontSize - 2);
        tvFillScore.setTextSize(defaultFontSize - 2);
        tvYourScoreDes.setTextSize(defaultFontSize - 2);
        tvYourScore.setTextSize(defaultFontSize - 2);
        tvMaterialExerciseTitle.setTextSize(defaultFontSize);
        tvMaterial.setTextSize(defaultFontSize - 2);
        tvAbstract.setTextSize(defaultFontSize);
        tvAbstractDes.setTextSize(defaultFontSize - 2);
        tvKnowledgePoints.setTextSize(defaultFontSize);
        tvReferenceAnswer.setTextSize(defaultFontSize);
        tvAnalysis.setTextSize(defaultFontSize);
        tvAnalysisDes.setTextSize(defaultFontSize - 2);

        tvTrainOfThought.setTextSize(defaultFontSize);
        tvNoteTip.setTextSize(defaultFontSize);
        tvNoteSingleContent.setTextSize(defaultFontSize);
        tvSingleAddNote.setTextSize(defaultFontSize);

        // Adapters exist only for sections that had data. Notifying them makes convert run again,
        // which reads the font size anew for each row.
        if (subjectiveAnalysisAdapter != null)
            subjectiveAnalysisAdapter.notifyDataSetChanged();
        if (answerHintAdapter != null)
            answerHintAdapter.notifyDataSetChanged();
        if (analysisKnowledgeAdapter != null)
            analysisKnowledgeAdapter.notifyDataSetChanged();

    }
}
