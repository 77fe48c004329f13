/*
 * Shows the analysis of one question: its number, stem, full and earned score, reference answer
 * and explanation. newInstance packs the question bean and its zero-based position into the
 * arguments, and initData reads them back to fill the bound views. Rich text is rendered through
 * RichTextHelper. initListener registers with EventBus so FontSizeSetting events reapply one
 * shared size to every text view, and onDestroy unregisters.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.evaluate.ParseAnswerBean;
import com.dalrotia.practice.bean.evaluate.ParseQuestionBean;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.HtmlUtils;
import unnamed.RichTextHelper;

/**
 * 单个试题解析
 */
public class SLQAnalysisFragment extends EBaseFragment {

    @BindView(R2.id.tv_question_des)
    public TextView tvQuestionDes;
    @BindView(R2.id.tv_question)
    public TextView tvQuestion;
    @BindView(R2.id.tv_total_score_text)
    public TextView tvTotalScoreText;
    @BindView(R2.id.tv_total_score)
    public TextView tvTotalScore;
    @BindView(R2.id.tv_user_score_text)
    public TextView tvUserScoreText;
    @BindView(R2.id.tv_user_score)
    public TextView tvUserScore;
    @BindView(R2.id.tv_reference_version)
    public TextView tvReferenceVersion;
    @BindView(R2.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R2.id.tv_parse)
    public TextView tvParse;
    @BindView(R2.id.tv_parse_content)
    public TextView tvParseContent;

    /**
     * 展示每道试题的解析
     */
    public static Fragment newInstance(ParseQuestionBean q, int position) {
        Fragment practiceAnalysisFragment = new SLQAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("parse_question_list", q);
        bundle.putInt("position", position);
        practiceAnalysisFragment.setArguments(bundle);
        return practiceAnalysisFragment;
    }


    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_estimate_question_parse_answer;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Without arguments, every view keeps its layout text.
        if (arguments != null) {
            int position = arguments.getInt("position");
            // The label is one-based, so position 2 shows "3." followed by the subject string.
            tvQuestionDes.setText(position + 1 + "." + getString(R.string.exercise_subject_exercise));
            ParseQuestionBean q = (ParseQuestionBean) arguments.getSerializable("parse_question_list");
            // A null question leaves everything but the number label untouched.
            if (q != null) {
                String ref = q.getNote();
                String totalScore = q.getScore();
                String question = HtmlUtils.formatHtml(q.getStem());
                String userScore = q.getUser_score();
                String parseContent = q.getExplain();
                tvTotalScore.setText(totalScore + "");
                // Scores are compared as strings. "10" against "10" uses the main colour, while
                // "8" or "10.0" against "10" uses the other colour. An empty or null user score
                // shows the no-answer text instead.
                if (!TextUtils.isEmpty(userScore)) {
                    if (userScore.equals(totalScore)) {
                        tvUserScore.setTextColor(getResources().getColor(R.color.skin_main_color));
                    } else {
                        tvUserScore.setTextColor(getResources().getColor(R.color.exercise_cfe6464));
                    }
                    tvUserScore.setText(userScore);
                } else {
                    tvUserScore.setTextColor(getResources().getColor(R.color.exercise_c8c92ab));
                    tvUserScore.setText(getString(R.string.exercise_no_answer));
                }


                // An empty or null explanation hides both the heading and the content view, so no
                // empty section remains on screen.
                if (TextUtils.isEmpty(parseContent)) {
                    tvParse.setVisibility(View.GONE);
                    tvParseContent.setVisibility(View.GONE);
                } else {
                    tvParse.setVisibility(View.VISIBLE);
                    tvParseContent.setVisibility(View.VISIBLE);
                    tvParseContent.setText(parseContent);
                }

                List<ParseAnswerBean> answer = q.getAnswer();
                StringBuilder answerBuilder = new StringBuilder();
                // Answer parts are joined with no separator, so "A" and "C" become "AC"; a null or
                // empty list yields an empty string that is still formatted and loaded.
                if (!CollectionUtils.isEmpty(answer)) {
                    Iterator<ParseAnswerBean> iterator = answer.iterator();
                    while (iterator.hasNext()) {
                        ParseAnswerBean next = iterator.next();
                        answerBuilder.append(next.getAnswer());
                    }
                }
                RichTextHelper.loadRichText(activity, question, tvQuestion);
                RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(answerBuilder.toString()), tvAnswer);
                RichTextHelper.loadRichText(activity, ref, tvParseContent);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setTextSize touches every bound view, so the bindings must be in place before this runs.
        setTextSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Labels and values get the same size, so a changed setting keeps all ten views uniform.
     */
    private void setTextSize() {
        int fontSize = FontSizes.getHalfMiddleFontSize();
        tvUserScore.setTextSize(fontSize);
        tvAnswer.setTextSize(fontSize);
        tvTotalScore.setTextSize(fontSize);
        tvQuestion.setTextSize(fontSize);
        tvTotalScoreText.setTextSize(fontSize);
        tvUserScoreText.setTextSize(fontSize);
        tvQuestionDes.setTextSize(fontSize);
        tvReferenceVersion.setTextSize(fontSize);
        tvParse.setTextSize(fontSize);
        tvParseContent.setTextSize(fontSize);
    }

    /**
     * Runs on the main thread because it changes view sizes; each posted FontSizeSetting event
     * resizes this page while it is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFontSize(FontSizeSetting event) {
        setTextSize();
    }
}
