/*
 * Shows one question from a paper as a list of choices. A header above the list holds the numbered
 * title and the rich-text stem, and a footer below it holds the submit button, the answer analysis
 * and a note area. initData reads the serialized question and its position from the fragment
 * arguments and names each choice. It then builds the adapter, header and footer in a fixed order
 * and hands off to the subclass through initDefaultView. Tapping a choice toggles its chosen flag
 * until the question is done. A single-choice question reveals the analysis on the first tap,
 * while other types wait for the submit button. Between onCreate and onDestroy the fragment
 * listens on EventBus to re-apply font sizes and to refresh the note after it is edited.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mypaperlist.MyPaperKnowledgeAdapter;
import com.dalrotia.tikulib.adapters.mypaperlist.MyPaperListDetailAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.analysis.MyPaperDataChoices;
import com.dalrotia.tikulib.beans.analysis.MyPaperErrorAnalysisData;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.beans.mypaper.MyPaperDoExercise;
import com.dalrotia.tikulib.constants.IConstants;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.StringLabelFixUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.fragment.analysis.TAnswerHintAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DisplayUtils;
import unnamed.FontSizeSetting;
import unnamed.HtmlUtils;
import unnamed.PageLauncher;

public abstract class BaseMyPaperExerciseFragment extends BaseFragment {
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    public TextView tvSubmitAnswer;
    public TextView tvTotalCostTime;
    public TextView tvTotalCorrectRate;
    public TextView tvQuestionAnalysis;
    public TextView tvCorrectAnswer;
    public TextView tvYourAnswer;
    public TextView tvAnswerDes;
    /**
     * Question shown by this fragment, taken from the arguments in initData. Its done flag is set
     * by showFooterData and blocks any further choice toggling in both click listeners.
     */
    public MyPaperNoLevelListDataDetail dataDetail;
    public MyPaperListDetailAdapter myPaperListDetailAdapter;
    public RecyclerView errorAnlysis;
    public MyPaperKnowledgeAdapter myPaperKnowledgeAdapter;
    public TAnswerHintAdapter answerHintAdapter;
    public TextView paperDetialTitle;
    public TextView paperDetialStem;
    /**
     * Zero-based index of the question, so the title shows mPosition + 1.
     */
    public int mPosition;
    /**
     * Overwritten with dataDetail.getForm() in initData. The title switch handles 1, 2, 3, 4, 5, 7
     * and 8; any other value leaves the title text as inflated. Only 1 counts as single-select.
     */
    public int questionType = 1;
    /**
     * The adapter is given this same list, so a chosen flag toggled here shows up after
     * notifyDataSetChanged.
     */
    public List<MyPaperDataChoices> choices = new ArrayList<>();
    public TextView tvScoreFrom;
    public TextView tvKnowledge;
    public TextView tvFormDes;
    public TextView tvAnalysis;
    public TextView tvCorrectAnswerDes;
    public TextView tvYourAnswerDes;
    public TextView tvAnswerHintDes;
    public RecyclerView rvAnswerHint;
    public TextView tvSourceDes;
    public TextView tvQuestionSource;
    public TextView tvSingleAddNote;
    public TextView tvNoteSingleContent;
    public TextView tvNoteTip;
    public View footerView;
    public LinearLayout singleNoteRootll;
    public LinearLayout llSubmitAnlysis;
    /**
     * Note text that is passed to the edit-note page. If the note view returns null text, it keeps
     * its previous value.
     */
    public String content;


    /**
     * Left empty because all views are built in initData, once the question data is known.
     */
    @Override
    public void initView() {

    }

    /**
     * The header is inflated against the RecyclerView's parent only for layout params and is not
     * attached (false), because the adapter attaches it as a header. Example: mPosition 2 with
     * questionType 5 gives "3." followed by the multi-option label.
     */
    private View addHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.fragment_mypaper_exercise_detial, (ViewGroup) recyclerView.getParent(),
                false);
        paperDetialTitle = headView.findViewById(R.id.tv_mypaper_exercise_title);

        switch (questionType) {
            case 1:
                paperDetialTitle.setText((mPosition + 1) + "." + getString(R.string.single_option_exercise));
                break;
            case 2:
                paperDetialTitle.setText((mPosition + 1) + "." + getString(R.string.indefinite_option_exercise));
                break;
            case 3:
                paperDetialTitle.setText((mPosition + 1 ) + "." + getString(R.string.true_or_false_question));
                break;
            case 4:
                paperDetialTitle.setText((mPosition + 1) + "." + getString(R.string.subject_exercise));
                break;
            case 5:
                paperDetialTitle.setText((mPosition + 1 ) + "." + getString(R.string.multi_option_exercise));
                break;
            case 7:
                paperDetialTitle.setText((mPosition + 1) + "." + getString(R.string.fill_blanks_question));
                break;
            case 8:
                paperDetialTitle.setText((mPosition + 1) + "." + getString(R.string.connection_question));
                break;
            default:
                break;
        }


        paperDetialStem = headView.findViewById(R.id.tv_mypaper_detial_stem);
        String stem = dataDetail.getStem();
        RichTextUtil.load(mContext, stem, paperDetialStem);

        return headView;
    }

    /**
     * Joins the names of every choice with is_correct == 1, in list order. For example, if A and C
     * are correct the result is "AC"; if none are correct it is empty.
     */
    private String getCorrectAnswer() {
        StringBuilder corrent = new StringBuilder();
        for (MyPaperDataChoices choice : choices) {
            if (choice.getIs_correct() == 1) {
                corrent.append(choice.getChoiceName());
            }
        }

        return corrent.toString();
    }

    /**
     * Joins chosen choice names in list order, just like getCorrectAnswer. Because both follow the
     * list rather than the tap order, choosing C then A still gives "AC" and matches the correct
     * string exactly.
     */
    private String getMyAnswer() {

        StringBuilder myAnswer = new StringBuilder();
        for (MyPaperDataChoices choice : choices) {
            if (choice.isChoosed()) {
                myAnswer.append(choice.getChoiceName());
            }
        }
        return myAnswer.toString();

    }

    /**
     * Must run after the adapter exists, because the already-done branch calls setSubmit on it. It
     * also fills the footer fields that initTextSize and showFooterData use later.
     */
    private void initFootView() {
        footerView = getLayoutInflater().inflate(R.layout.fragment_mypaper_analyze_footer, (ViewGroup) recyclerView.getParent(),
                false);
        tvSubmitAnswer = footerView.findViewById(R.id.tv_submit_answer);
        tvTotalCostTime = footerView.findViewById(R.id.tv_total_time_cost);
        tvTotalCorrectRate = footerView.findViewById(R.id.tv_total_corrent_rate);
        tvQuestionAnalysis = footerView.findViewById(R.id.tv_question_analysis);
        tvAnswerDes = footerView.findViewById(R.id.tv_answer_describle);
        tvCorrectAnswer = footerView.findViewById(R.id.tv_corrent_answer);
        tvYourAnswer = footerView.findViewById(R.id.tv_your_answer);
        errorAnlysis = footerView.findViewById(R.id.rcy_mypaper_question);
        llSubmitAnlysis = footerView.findViewById(R.id.ll_submit_anlysis);
        tvScoreFrom = footerView.findViewById(R.id.tv_score_from);
        tvKnowledge = footerView.findViewById(R.id.tv_knowledge);
        tvFormDes = footerView.findViewById(R.id.tv_form_des);
        tvAnalysis = footerView.findViewById(R.id.tv_analysis_des);
        tvCorrectAnswerDes = footerView.findViewById(R.id.tv_correct_answer_des);
        tvYourAnswerDes = footerView.findViewById(R.id.tv_your_answer_des);
        tvAnswerHintDes = footerView.findViewById(R.id.tv_answer_hint_des);
        rvAnswerHint = footerView.findViewById(R.id.rv_answer_hint);
        tvSourceDes = footerView.findViewById(R.id.tv_source_des);
        tvQuestionSource = footerView.findViewById(R.id.tv_source);
        singleNoteRootll = footerView.findViewById(R.id.single_note_root_ll);
        tvSingleAddNote = footerView.findViewById(R.id.tv_single_add_note);
        tvNoteTip = footerView.findViewById(R.id.tv_note_tip);
        tvNoteSingleContent = footerView.findViewById(R.id.tv_note_single_content);

        if (!dataDetail.isDone()) {

            // 单选不需要提交按钮
            if (isSingleSelect()) {
                tvSubmitAnswer.setVisibility(View.GONE);
            } else {
                tvSubmitAnswer.setVisibility(View.VISIBLE);
            }

        } else {
            // A question that was already answered opens straight into its submitted state with
            // the analysis shown.
            myPaperListDetailAdapter.setSubmit(true);
            showFooterData();
        }

        // Submitting marks the adapter as submitted, fills the analysis, and redraws the choices
        // so they can reflect the submitted state.
        tvSubmitAnswer.setOnClickListener(v -> {
            myPaperListDetailAdapter.setSubmit(true);
            showFooterData();
            myPaperListDetailAdapter.notifyDataSetChanged();
        });

        try {
            tvSingleAddNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current note text is read at click time, so a note updated through
                    // onAnalysisEditNoteEvent is what gets sent to the editor.
                    CharSequence charSequence = tvNoteSingleContent.getText();
                    if (charSequence != null) {
                        content = charSequence.toString();
                    }
                    AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                    argument.setNoteContent(content);
                    argument.setQuestionId(dataDetail.getQuestion_id());
                    PageLauncher.openAnalysisEditNote(getActivity(), argument);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the footer analysis and sets done, which stops the click listeners from toggling
     * choices. It can run more than once, for example on an already-done question and then again
     * on submit, and each run rebuilds the hint and knowledge adapters.
     */
    private void showFooterData() {
        //更新自己维护的状态
        dataDetail.setDone(true);
        tvSubmitAnswer.setVisibility(View.GONE);
        llSubmitAnlysis.setVisibility(View.VISIBLE);

        tvTotalCostTime.setText(getString(R.string.mypaper_costtime, dataDetail.getDuration() + "s"));
        // The ratio is scaled to a percent and floored. For example, 0.756 becomes 75.6, then 75,
        // and is shown as "75%".
        int correntRate = (int) Math.floor(dataDetail.getCorrect_radio() * 100.0F);
        tvTotalCorrectRate.setText(getString(R.string.mypaper_corrent_rate, correntRate + "%"));

        String corrent = getCorrectAnswer();

        // 更新我的选项
        String myAnswer = getMyAnswer();
        // If nothing was chosen, the answer is shown in grey as "no answer" and is never compared
        // with the correct one.
        if (TextUtils.isEmpty(myAnswer)) {
            tvYourAnswer.setTextColor(getResources().getColor(R.color.c8c92ab));
            tvYourAnswer.setText(getString(R.string.no_answer));
        } else {
            tvYourAnswer.setText(myAnswer);
            // Right or wrong is decided by exact string equality, so a partly correct multi-choice
            // answer such as "A" against "AC" is shown as wrong.
            if (corrent.equals(myAnswer)) {
                //答对
                tvYourAnswer.setTextColor(getResources().getColor(R.color.tikusdk_color_main));
            } else {
                tvYourAnswer.setTextColor(getResources().getColor(R.color.cfe6464));
            }
        }

        tvCorrectAnswer.setText(corrent);

        List<String> tip = dataDetail.getTip();
        // Vertical scrolling is turned off so this inner list does not scroll inside the footer of
        // the outer RecyclerView.
        LinearLayoutManager hintlayoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        /*展示笔记*/
        if (!TextUtils.isEmpty(dataDetail.getNote())) {
            //展示笔记  编辑笔记 显示笔记内容
            tvNoteSingleContent.setText(dataDetail.getNote());
            tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
        } else {
            //展示笔记  添加 笔记
            tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
        }

        // The hint heading and list appear only when the question carries at least one tip.
        if (!ListUtils.isEmpty(tip)) {
            tvAnswerHintDes.setVisibility(View.VISIBLE);
            rvAnswerHint.setLayoutManager(hintlayoutManager1);
            answerHintAdapter = new TAnswerHintAdapter(R.layout.layout_answer_hint_item, tip);
            rvAnswerHint.setAdapter(answerHintAdapter);
            rvAnswerHint.setFocusableInTouchMode(false);
            rvAnswerHint.requestFocus();

        } else {
            tvAnswerHintDes.setVisibility(View.GONE);
        }

        // The explanation goes through StringLabelFixUtils.getStem before it is rendered with a
        // 22dp height. Its heading and body are hidden together when the text is empty.
        String explanation = dataDetail.getExplanation();
        if (!TextUtils.isEmpty(explanation)) {
            tvAnalysis.setVisibility(View.VISIBLE);
            tvQuestionAnalysis.setVisibility(View.VISIBLE);
            String answer_explanations = StringLabelFixUtils.getStem(explanation);
            RichTextUtil.load_matchHeight(mContext, answer_explanations, tvQuestionAnalysis, UIUtils.dip2px(22.0F), null);
        } else {
            tvAnalysis.setVisibility(View.GONE);
            tvQuestionAnalysis.setVisibility(View.GONE);
        }

        String stem_source = dataDetail.getStem_source();
        if (!TextUtils.isEmpty(stem_source)) {
            //展示来源
            tvFormDes.setVisibility(View.VISIBLE);
            tvScoreFrom.setVisibility(View.VISIBLE);
            String form_source = StringLabelFixUtils.getStem(stem_source);
            RichTextUtil.load_matchHeight(mContext, form_source, tvScoreFrom, UIUtils.dip2px(22.0F), null);
        } else {
            tvFormDes.setVisibility(View.GONE);
            tvScoreFrom.setVisibility(View.GONE);
        }

        // Non-empty sources are joined with "、" and a separator is added only once something is
        // already in the builder. For example, ["X", "", "Y"] becomes "X、Y". Null or empty arrays
        // leave the builder empty, and the source row is then hidden.
        String[] question_source = dataDetail.getQuestion_source();
        StringBuilder sb = new StringBuilder();

        if (question_source != null && question_source.length > 0) {

            for (int i = 0; i < question_source.length; i++) {
                String sourece = question_source[i];
                if (!TextUtils.isEmpty(sourece)) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append("、");
                        sb.append(question_source[i]);
                    } else {
                        sb.append(question_source[i]);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(sb.toString())) {
            //展示来源
            tvQuestionSource.setVisibility(View.VISIBLE);
            tvSourceDes.setVisibility(View.VISIBLE);
            // HTML tags are stripped from the joined sources before rendering.
            RichTextUtil.load_matchHeight(mContext, HtmlUtils.stripHtml(sb.toString()), tvQuestionSource, DisplayUtils.dpToPx(22.0F),null);
        } else {
            tvQuestionSource.setVisibility(View.GONE);
            tvSourceDes.setVisibility(View.GONE);
        }


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        errorAnlysis.setLayoutManager(layoutManager1);

        // Knowledge points appear only when the list is non-empty and its first entry has a
        // first_name. That first entry decides for the whole list.
        List<MyPaperErrorAnalysisData> subject = dataDetail.getSubject();

        if (!ListUtils.isEmpty(subject)) {
            errorAnlysis.setVisibility(View.VISIBLE);
            tvKnowledge.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(subject.get(0).getFirst_name())) {
                tvKnowledge.setVisibility(View.VISIBLE);
                myPaperKnowledgeAdapter = new MyPaperKnowledgeAdapter(R.layout.layout_mypaper_analysis_point, subject);
                errorAnlysis.setAdapter(myPaperKnowledgeAdapter);
                errorAnlysis.setFocusableInTouchMode(false);
                errorAnlysis.requestFocus();
            } else {
                errorAnlysis.setVisibility(View.GONE);
                tvKnowledge.setVisibility(View.GONE);
            }

        } else {
            errorAnlysis.setVisibility(View.GONE);
            tvKnowledge.setVisibility(View.GONE);
        }


    }

    /**
     * Reads the question under "mypaper_exercise_detial" and the position under "position", the
     * keys that newInstance writes. Choice i is named IConstants.options[i]. With no choices it
     * returns early, so no adapter, header or footer is built and later calls must check for that.
     */
    @Override
    public void initData() {
        dataDetail = (MyPaperNoLevelListDataDetail) getArguments().get("mypaper_exercise_detial");
        mPosition = getArguments().getInt("position");
        questionType = dataDetail.getForm();

        choices = dataDetail.getChoices();
        if (!ListUtils.isEmpty(choices)) {

            int size = choices.size();
            for (int i = 0; i < size; i++) {
                MyPaperDataChoices myPaperDataChoices = choices.get(i);
                myPaperDataChoices.setChoiceName(IConstants.options[i]);
            }
        } else {
            return;
        }
        myPaperListDetailAdapter = new MyPaperListDetailAdapter(R.layout.item_recycle_mypaper_doexercise, choices);
        View headView = addHeadView();
        // The header is added before the adapter is set on the RecyclerView. The footer can only
        // be added after initFootView has created it.
        myPaperListDetailAdapter.addHeaderView(headView);
        recyclerView.setAdapter(myPaperListDetailAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initFootView();
        myPaperListDetailAdapter.addFooterView(footerView);
        // initTextSize needs both header and footer views, and initDefaultView(true) runs last so
        // the subclass sees a fully built view.
        initTextSize();
        initDefaultView(true);
    }

    @Override
    public void initListener() {
        // If initData has not built the adapter yet, it runs here. The adapter is still null
        // afterwards when the question has no choices.
        if (myPaperListDetailAdapter == null) {
            initData();
        }
        // 没有选项时不会创建适配器
        if (myPaperListDetailAdapter == null) {
            return;
        }

        // Toggles the tapped choice while the question is not done. For single-select, the first
        // tap also submits, so only one choice can ever end up chosen.
        myPaperListDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!dataDetail.isDone()) {
                MyPaperDataChoices myPaperDataChoices = choices.get(position);
                if (myPaperDataChoices.isChoosed()) {
                    myPaperDataChoices.setChoosed(false);
                } else {
                    myPaperDataChoices.setChoosed(true);
                }

                if (isSingleSelect()) {
                    myPaperListDetailAdapter.setSubmit(true);
                    showFooterData();
                }
                myPaperListDetailAdapter.notifyDataSetChanged();
            }
        });




        // Child-view taps follow exactly the same toggle and submit rules as whole-item taps.
        myPaperListDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!dataDetail.isDone()) {
                MyPaperDataChoices myPaperDataChoices = choices.get(position);
                if (myPaperDataChoices.isChoosed()) {
                    myPaperDataChoices.setChoosed(false);
                } else {
                    myPaperDataChoices.setChoosed(true);
                }

                if (isSingleSelect()) {
                    myPaperListDetailAdapter.setSubmit(true);
                    showFooterData();
                }
                myPaperListDetailAdapter.notifyDataSetChanged();
            }
        });


    }

    public abstract boolean isMaterial();


    /**
     * Called with true from initData on the first build and with false after a font-size change,
     * so subclasses can skip one-time content.
     */
    public abstract void initDefaultView(boolean isPosition);

    /**
     * Applies the default font size to the header and footer text views, so it needs them to be
     * built. It then refreshes any existing adapters so their item views re-bind.
     */
    public void initTextSize() {
        int fontSize = UIUtils.getDefaultFontSize();
        tvAnswerDes.setTextSize(fontSize);
        tvTotalCostTime.setTextSize(fontSize);
        tvSubmitAnswer.setTextSize(fontSize);
        tvTotalCorrectRate.setTextSize(fontSize);
        tvQuestionAnalysis.setTextSize(fontSize);
        tvCorrectAnswer.setTextSize(fontSize);
        tvYourAnswer.setTextSize(fontSize);
        tvScoreFrom.setTextSize(fontSize);
        paperDetialStem.setTextSize(fontSize);
        paperDetialTitle.setTextSize(fontSize);
        tvCorrectAnswerDes.setTextSize(fontSize);
        tvKnowledge.setTextSize(fontSize);
        tvAnalysis.setTextSize(fontSize);
        tvYourAnswerDes.setTextSize(fontSize);
        tvAnswerHintDes.setTextSize(fontSize);
        tvSourceDes.setTextSize(fontSize);
        tvQuestionSource.setTextSize(fontSize);
        tvNoteTip.setTextSize(fontSize);
        tvNoteSingleContent.setTextSize(fontSize);
        tvSingleAddNote.setTextSize(fontSize);

        if (myPaperListDetailAdapter != null) {
            myPaperListDetailAdapter.notifyDataSetChanged();
        }
        if (answerHintAdapter != null) {
            answerHintAdapter.notifyDataSetChanged();
        }

        if (myPaperKnowledgeAdapter != null) {
            myPaperKnowledgeAdapter.notifyDataSetChanged();
        }

    }

    public boolean isSingleSelect() {
        return questionType == 1;
    }
	/**
	 * Registration here is paired with unregister in onDestroy, which keeps the subscriber methods
	 * below active for the whole fragment lifetime.
	 */
	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event){
        // A null footer means initData has not built the views, or returned early because there
        // were no choices, so there is nothing to resize.
        if (footerView == null) {
            return;
        }
        initTextSize();
        initDefaultView(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Reacts only while visible, only once the views and data exist, and only for a note on
        // this same question. The label switches between edit and add depending on whether the new
        // note is empty.
        if (isVisible() && tvNoteSingleContent != null && dataDetail != null) {
            if (dataDetail.getQuestion_id().equals(event.getQuestionId())) {
                tvNoteSingleContent.setText(event.getNoteContent());
                if (!TextUtils.isEmpty(event.getNoteContent())) {
                    //展示笔记  编辑笔记 显示笔记内容
                    tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
                } else {
                    //展示笔记  添加 笔记
                    tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
                }
                // Once the note is updated, a DeleteMyPaperEvent carrying
                // MyPaperDoExercise.requestDataPageType is posted.
                EventBus.getDefault().post(new DeleteMyPaperEvent(MyPaperDoExercise.requestDataPageType));
            }
        }
    }
}
