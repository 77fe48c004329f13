/*
 * Shows the review screen for one wrongly answered exercise record. The screen has three parts: a
 * header with the title and stem, a list of choices with the user's picks marked, and a footer
 * with the correct and given answers, time, correct rate, hints, source, explanation, knowledge
 * points and a single note. initView must run first, because it creates the adapter and binds
 * every header and footer view that initData, initListener and setTextSize use. initData reads the
 * record from the arguments and fills mChoicesList before showFootData, because the answer letters
 * are derived from that list. The note text is kept current through EventBus, registered in
 * initListener and unregistered in onDestroy.
 */
package com.dalrotia.tikulib.view.fragment.exerciserecord;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.exerciserecord.ErrorRecordDetailAdapter;
import com.dalrotia.tikulib.adapters.mypaperlist.MyPaperKnowledgeAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.analysis.MyPaperErrorAnalysisData;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecordListBean;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorRecordChoiceBean;
import com.dalrotia.tikulib.constants.IConstants;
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
import unnamed.RichTextHelper;

public abstract class BaseErrorRecordFragment extends BaseFragment {


    /**
     * Bound by id through the matching _ViewBinding class. Its parent is used as the inflate root
     * for the header and footer.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerview;

    public View   headerView;

    public ErrorRecordDetailAdapter errorRecordDetialAdapter;
    /**
     * Backs the choice adapter. It is the same list instance passed to the adapter, so adding to
     * it and notifying refreshes the rows. Position i here is also the index into
     * IConstants.options used for every answer letter.
     */
    public List<ErrorRecordChoiceBean> mChoicesList = new ArrayList<>();
    public TextView paperDetialStem;
    public TextView paperDetialTitle;

    public TextView tvSubmitAnswer;
    public TextView tvTotalCostTime;
    public TextView tvQuestionAnalysis;
    public TextView tvTotalcorrentRate;
    public TextView tvCurrentAnswer;
    public TextView tvYourAnswer;
    public RecyclerView errorAnlysis;
    public TextView tvScoreFrom;
    public TextView tvFormDes;
    public TextView tvCorrectAnswerDes;
    public TextView tvYourAnswerDes;
    public TextView tvAnalysises;
    public TextView tvKnowledge;
    public TextView tvAnswerDes;
    public TextView tvAnswerHintDes;
    public RecyclerView rvAnswerHint;
    public TextView tvQuestionSource;
    public TextView tvSourceDes;

    public TextView tvSingleAddNote;
    public LinearLayout singleNoteRootll;
    public TextView tvNoteTip;
    public TextView tvNoteSingleContent;
    public View footerView;
    public RelativeLayout rlSearchResultMsg;
    public ImageView ivUnseclect;
    public ImageView ivSeclect;
    public TextView tvEureka;
    public TextView tvUneureka;
    public TAnswerHintAdapter answerHintAdapter;
    public MyPaperKnowledgeAdapter myPaperKnowledgeAdapter;


    /**
     * Holds the last note text read when the note button is tapped. If the view's text is null,
     * the previous value is sent again.
     */
    public String content;
    /**
     * Null until initData finds a serializable under the "error_record" argument. The note click
     * handler and the note event both read it.
     */
    public ErrorExerciseRecordListBean errorExercise;

    @Override
    public void initData() {
        errorExercise = (ErrorExerciseRecordListBean) getArguments().getSerializable("error_record");
        if (errorExercise!=null){

            String stem = errorExercise.getName();
            String step1 = errorExercise.getStem();
            List<ErrorRecordChoiceBean> choices = errorExercise.getChoices();
            // With no choices, mChoicesList stays empty, so checkCorrentAnswers returns null and
            // the correct-answer view shows empty text.
            if (!ListUtils.isEmpty(choices)){
                //设置选项列表
                checkChoiceList(errorExercise,choices);
            }
            // Wraps the name in brackets with a trailing 题; for example, a name "X" gives "【X题】".
            paperDetialTitle.setText("【"+stem+"题】");

            RichTextUtil.load(mContext, StringLabelFixUtils.getStem(step1),paperDetialStem);

            //对题目的解析操作
            showFootData(errorExercise);
        }

    }

    @Override
    public void initListener() {
        // The guard prevents a second registration, which EventBus rejects with an exception, if
        // this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Applies the current font size once here; later changes arrive through
        // onFontSizeChangeEvent.
        setTextSize();
        // Either icon hides the whole prompt row and reveals only its own message view.
        ivSeclect.setOnClickListener(view -> {
            rlSearchResultMsg.setVisibility(View.GONE);
            tvEureka.setVisibility(View.VISIBLE);

        });
        ivUnseclect.setOnClickListener(view -> {
            rlSearchResultMsg.setVisibility(View.GONE);
            tvUneureka.setVisibility(View.VISIBLE);
        });

        tvSingleAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the note as currently displayed, so the editor opens with any text already
                // updated by onAnalysisEditNoteEvent.
                CharSequence text = tvNoteSingleContent.getText();
                if (text != null) {
                    content = text.toString();
                }
                AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                argument.setNoteContent(content);
                // Assumes initData loaded a record; the question id lets onAnalysisEditNoteEvent
                // match the edit that comes back.
                argument.setQuestionId(errorExercise.getQuestion_id());
                PageLauncher.openAnalysisEditNote(getActivity(), argument);
            }
        });

    }

    @Override
    public void initView() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter must exist before initHeaderView and initFootView, because both add their
        // views to it.
        errorRecordDetialAdapter = new ErrorRecordDetailAdapter(R.layout.item_recycle_mypaper_doexercise, mChoicesList);
        recyclerview.setAdapter(errorRecordDetialAdapter);
        initHeaderView();
        initFootView();


    }

    private void initHeaderView() {
        // The parent supplies layout params while attachToRoot is false; the adapter attaches the
        // header itself.
        headerView = getLayoutInflater().inflate(R.layout.fragment_mypaper_exercise_detial, (ViewGroup) recyclerview.getParent(), false);
        errorRecordDetialAdapter.addHeaderView(headerView);
        paperDetialTitle = headerView.findViewById(R.id.tv_mypaper_exercise_title);
        paperDetialStem = headerView.findViewById(R.id.tv_mypaper_detial_stem);

    }
    //底部布局数据
    private void initFootView() {
        // Inflated the same way as the header, then added as the adapter's footer. Every footer
        // widget is looked up from it afterwards.
        footerView = getLayoutInflater().inflate(R.layout.fragment_mypaper_analyze_footer, (ViewGroup) recyclerview.getParent(), false);
        errorRecordDetialAdapter.addFooterView(footerView);
        tvSubmitAnswer = footerView.findViewById(R.id.tv_submit_answer);
        tvTotalCostTime = footerView.findViewById(R.id.tv_total_time_cost);
        tvAnswerDes = footerView.findViewById(R.id.tv_answer_describle);
        tvTotalcorrentRate = footerView.findViewById(R.id.tv_total_corrent_rate);
        tvQuestionAnalysis = footerView.findViewById(R.id.tv_question_analysis);
        tvCurrentAnswer = footerView.findViewById(R.id.tv_corrent_answer);
        tvYourAnswer = footerView.findViewById(R.id.tv_your_answer);
        errorAnlysis = footerView.findViewById(R.id.rcy_mypaper_question);
        LinearLayout llSubmitAnalysis = footerView.findViewById(R.id.ll_submit_anlysis);

        tvScoreFrom = footerView.findViewById(R.id.tv_score_from);
        tvKnowledge = footerView.findViewById(R.id.tv_knowledge);
        tvFormDes = footerView.findViewById(R.id.tv_form_des);
        tvAnalysises = footerView.findViewById(R.id.tv_analysis_des);
        tvCorrectAnswerDes = footerView.findViewById(R.id.tv_correct_answer_des);
        tvYourAnswerDes = footerView.findViewById(R.id.tv_your_answer_des);
        RelativeLayout rlSearchResult = footerView.findViewById(R.id.rl_search_result);
        rlSearchResultMsg = footerView.findViewById(R.id.rl_search_result_msg);
        ivUnseclect = footerView.findViewById(R.id.iv_unseclect);
        ivSeclect = footerView.findViewById(R.id.iv_seclect);
        tvEureka = footerView.findViewById(R.id.tv_eureka);
        tvUneureka = footerView.findViewById(R.id.tv_uneureka);
        tvAnswerHintDes = footerView.findViewById(R.id.tv_answer_hint_des);
        rvAnswerHint = footerView.findViewById(R.id.rv_answer_hint);
        tvQuestionSource = footerView.findViewById(R.id.tv_source);
        tvSourceDes = footerView.findViewById(R.id.tv_source_des);
        singleNoteRootll  = footerView.findViewById(R.id.single_note_root_ll);
        tvSingleAddNote  = footerView.findViewById(R.id.tv_single_add_note);
        tvNoteTip = footerView.findViewById(R.id.tv_note_tip);
        tvNoteSingleContent = footerView.findViewById(R.id.tv_note_single_content);
        // Hides the submit button and shows the analysis block, since this screen only reviews an
        // answered question.
        tvSubmitAnswer.setVisibility(View.GONE);
        llSubmitAnalysis.setVisibility(View.VISIBLE);

    }

    /**
     * 为做题详情赋值
     * @param errorExercise
     */
    private void showFootData(ErrorExerciseRecordListBean errorExercise) {
        String explanation = errorExercise.getExplanation();
        String duration = errorExercise.getDuration();
        float correct_radio = errorExercise.getCorrect_radio();
        // Both answer strings are built from mChoicesList, which checkChoiceList has already
        // filled.
        String currentAnswers = checkCorrentAnswers();
        String yourAnswers = checkAnswers(errorExercise.getUser_answer());
        String stem_source = errorExercise.getStem_source();
        List<String> tip = errorExercise.getTip();
        String[] questionSource = errorExercise.getQuestion_source();
        tvCurrentAnswer.setText(currentAnswers);
        tvYourAnswer.setText(yourAnswers);

        //答案提示添加recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The hint header and list are shown only when there is at least one tip. Otherwise the
        // header is hidden and the list gets no adapter.
        if (!ListUtils.isEmpty(tip)){
            tvAnswerHintDes.setVisibility(View.VISIBLE);
            rvAnswerHint.setLayoutManager(layoutManager);
            answerHintAdapter = new TAnswerHintAdapter(R.layout.layout_answer_hint_item,tip);
            rvAnswerHint.setAdapter(answerHintAdapter);
        }else {
            tvAnswerHintDes.setVisibility(View.GONE);
        }

        //单题添加笔记
        if (!TextUtils.isEmpty(errorExercise.getNote())){
            tvNoteSingleContent.setText(errorExercise.getNote());
            tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
        }else {
            tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
        }

        // The source label and text are shown together only when stem_source is non-empty. The
        // text is loaded as rich text with a 22dp height value.
        if (!TextUtils.isEmpty(stem_source)){
            tvFormDes.setVisibility(View.VISIBLE);
            tvScoreFrom.setVisibility(View.VISIBLE);
            RichTextUtil.load_matchHeight(mContext,StringLabelFixUtils.getStem(stem_source),tvScoreFrom, UIUtils.dip2px(22.0F),null);
        }else{
            tvScoreFrom.setVisibility(View.GONE);
            tvFormDes.setVisibility(View.GONE);
        }

        // Joins the non-empty sources with "、". For example, ["A", "", "B"] becomes "A" at i=0, is
        // skipped at i=1, and becomes "A、B" at i=2.
        StringBuilder mBuilder = new StringBuilder();
        if (questionSource != null && questionSource.length > 0){
            for (int i = 0; i < questionSource.length; i++) {
                if (!TextUtils.isEmpty(questionSource[i])){
                    if (!TextUtils.isEmpty(mBuilder.toString())){
                        mBuilder.append("、");
                        mBuilder.append(questionSource[i]);
                    }else{
                        mBuilder.append(questionSource[i]);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(mBuilder.toString())){
            tvQuestionSource.setVisibility(View.VISIBLE);
            tvSourceDes.setVisibility(View.VISIBLE);
            // The joined text is converted to plain text before loading. An all-empty or null
            // array hides both source views instead.
            RichTextHelper
                    .loadRichTextWithWidth(mContext, HtmlUtils.toPlainText(mBuilder.toString()), tvQuestionSource, DisplayUtils.dpToPx(22.0F),null);
        }else {
            tvQuestionSource.setVisibility(View.GONE);
            tvSourceDes.setVisibility(View.GONE);
        }

        // Converts the ratio to a whole percent by flooring. For example, 0.756 gives 75.6, which
        // becomes 75 and is shown as "75%".
        int correntRate = (int) Math.floor(correct_radio * 100.0F);
        // The duration string gets an "s" suffix, so "30" is passed into the format as "30s".
        tvTotalCostTime.setText(getString(R.string.mypaper_costtime,duration+"s"));
        tvTotalcorrentRate.setText(getString(R.string.mypaper_corrent_rate,correntRate+"%"));
        // The explanation label and body appear only when explanation is non-empty.
        if (!TextUtils.isEmpty(explanation)){
            tvAnalysises.setVisibility(View.VISIBLE);
            tvQuestionAnalysis.setVisibility(View.VISIBLE);
            RichTextUtil.load_matchHeight(mContext,StringLabelFixUtils.getStem(explanation),tvQuestionAnalysis,UIUtils.dip2px(22.0F),null);
        }else{
            tvAnalysises.setVisibility(View.GONE);
            tvQuestionAnalysis.setVisibility(View.GONE);
        }
         // 知识点列表

        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        errorAnlysis.setLayoutManager(linearLayoutManager);

        List<MyPaperErrorAnalysisData> subject = errorExercise.getSubject();
        // The knowledge header and adapter are set only for a non-empty subject list. Otherwise
        // the list keeps its manager but has no adapter.
        if (subject!= null && subject.size() > 0){
            tvKnowledge.setVisibility(View.VISIBLE);
            myPaperKnowledgeAdapter = new MyPaperKnowledgeAdapter(R.layout.layout_mypaper_analysis_point, subject);
            errorAnlysis.setAdapter(myPaperKnowledgeAdapter);
            errorAnlysis.setFocusableInTouchMode(false);
            errorAnlysis.requestFocus();
        }else{
            tvKnowledge.setVisibility(View.GONE);
        }
    }

    /**
     * Concatenates the letters of every choice whose is_correct is 1, in list order. For example,
     * with the second and fourth choices correct it returns options[1] + options[3]. An empty list
     * returns null rather than "".
     */
    private String checkCorrentAnswers() {
        StringBuilder sb = new StringBuilder();
        if (ListUtils.isEmpty(mChoicesList)){
            return null;
        }else {
            for (int i = 0; i < mChoicesList.size(); i++) {
                if (1 == mChoicesList.get(i).getIs_correct()){
                    // The choice count must not exceed the length of IConstants.options.
                    sb.append(IConstants.options[i]);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Marks each choice the user picked, gives it its letter by position, then appends all choices
     * to mChoicesList. Calling this again would append duplicates.
     */
    private void checkChoiceList(ErrorExerciseRecordListBean errorExercise, List<ErrorRecordChoiceBean> choices) {
        String user_answer = errorExercise.getUser_answer();
        for (int i = 0; i < choices.size(); i++) {
            if (!TextUtils.isEmpty(user_answer)) {
                // user_answer is a comma-separated list of choice ids. For example, "11,13"
                // against ids 11, 12, 13 marks the first and third choices. The string is re-split
                // for every choice.
                String[] split = user_answer.split(",");
                for (int j = 0; j < split.length; j++) {
                    if (split[j].equals(choices.get(i).getChoice_id())) {
                        choices.get(i).setChoosed(true);
                    }
                }
            }
            // The letter depends only on position, so the order of choices decides the naming.
            choices.get(i).setChoiceName(IConstants.options[i]);
        }
        mChoicesList.addAll(choices);
        errorRecordDetialAdapter.notifyDataSetChanged();
    }

    /**
     * 根据所选答案对选项id转制为选项名字
     * @param userAnswers 选择的答案
     * @return
     */
    private String checkAnswers(String userAnswers) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(userAnswers)) {
            String[] split = userAnswers.split(",");
            for (int i = 0; i < split.length; i++) {
                String checkChoiceId = split[i];
                for (int j = 0; j < mChoicesList.size(); j++) {
                    if (checkChoiceId.equals(mChoicesList.get(j).getChoice_id())) {
                        sb.append(IConstants.options[j]);
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        setTextSize();
    }

    /**
     * Every listed view must already be bound by initView; calling this earlier would dereference
     * null fields.
     */
    public void setTextSize() {
        //字体大小设置
        int defaultFontSize = UIUtils.getDefaultFontSize();
        tvTotalCostTime.setTextSize(defaultFontSize);
        tvSubmitAnswer.setTextSize(defaultFontSize);
        tvTotalcorrentRate.setTextSize(defaultFontSize);
        tvQuestionAnalysis.setTextSize(defaultFontSize);
        tvCurrentAnswer.setTextSize(defaultFontSize);
        tvYourAnswer.setTextSize(defaultFontSize);
        tvScoreFrom.setTextSize(defaultFontSize);
        paperDetialStem.setTextSize(defaultFontSize);
        paperDetialTitle.setTextSize(defaultFontSize);
        tvCorrectAnswerDes.setTextSize(defaultFontSize);
        tvYourAnswerDes.setTextSize(defaultFontSize);
        tvAnalysises.setTextSize(defaultFontSize);
        tvFormDes.setTextSize(defaultFontSize);
        tvKnowledge.setTextSize(defaultFontSize);
        tvAnswerDes.setTextSize(defaultFontSize);
        tvAnswerHintDes.setTextSize(defaultFontSize);
        tvQuestionSource.setTextSize(defaultFontSize);
        tvSourceDes.setTextSize(defaultFontSize);
        tvNoteTip.setTextSize(defaultFontSize);
        tvNoteSingleContent.setTextSize(defaultFontSize);
        tvSingleAddNote.setTextSize(defaultFontSize);
        // The adapter fields stay null until the data that creates them is loaded, so each refresh
        // is guarded.
        if (errorRecordDetialAdapter != null) {
            errorRecordDetialAdapter.notifyDataSetChanged();
        }
        if (answerHintAdapter != null) {
            answerHintAdapter.notifyDataSetChanged();
        }
        if (myPaperKnowledgeAdapter != null) {
            myPaperKnowledgeAdapter.notifyDataSetChanged();
        }
    }
    //从笔记编辑界面返回的更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Drops the event when the fragment is not visible or the footer views are not bound yet.
        if (!this.isVisible() || null == tvNoteSingleContent) {
            return;
        }
        // Each open fragment receives every event. Only the one whose question id matches updates
        // its note text and button label.
        if (null != errorExercise && errorExercise.getQuestion_id().equals(event.getQuestionId())) {
            tvNoteSingleContent.setText(event.noteContent);
            if (!TextUtils.isEmpty(event.getNoteContent())) {
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_edit_note));
            } else {
                tvSingleAddNote.setText(getContext().getString(R.string.exercise_analysis_add_note));
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so a destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
