/*
 * Builds a fixed three-row analysis screen for one essay-style mock exam question held in
 * `exercise`. Row 0 shows time spent and score, row 1 shows the answer analysis, and row 2 shows
 * the reference answer, notes, manual-correction purchase and questions asked. The two flags
 * `isCorrecting` and `isSelfCorrect` choose the data source for row 1. When both are set, it uses
 * the learner's `manual_correct` texts. Otherwise it reads `answer_explain` by position: index 0
 * is the user's answer, 1 the overall evaluation, 2 merits, 3 problems, 4 diagnosis and 5 advice.
 * Expand and collapse state lives only in the views, and `onAnalysisNoteEdited` lets the host push
 * an edited note back into a bound row.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.ExerciseAskQuestionAdapter;
import com.dalrotia.practice.adapter.mycorrect.AnalysisCorrectImgListAdapter;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.bean.mycorrect.MyCorrectUsableParamBean;
import com.dalrotia.practice.bean.shenlun.CaiFenDian;
import com.dalrotia.practice.bean.shenlun.ManualCorrectResult;
import com.dalrotia.practice.bean.shenlun.WenTi;
import com.dalrotia.practice.bean.shenlun.YaoDian;
import com.dalrotia.practice.bean.shenlun.YouDian;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.view.widget.ImpactTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.SpanTextBuilder;
import unnamed.LinkTouchMovement;
import unnamed.PageLauncher;
import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.ManualCorrectTask;
import unnamed.RichTextHelper;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.TimeFormatUtils2;

/**
 * The raw `RecyclerView.Adapter` type means each bind method casts the holder itself. That cast is
 * correct only because `getItemViewType` and `onCreateViewHolder` use the same three type
 * constants for the same positions.
 */
public class MockAnalysisBottomAdapterSdkStyleB extends RecyclerView.Adapter {

    /**
     * 我的耗时和得分
     */
    public static final int TYPE_COST_TIME = 1;
    /**
     * 作答分析
     */
    public static final int TYPE_ZUO_DA_FEN_XI = 2;
    /**
     * 答案解析
     */
    public static final int TYPE_DA_AN_JIE_XI = 3;
    /**
     * This is the value `exercise.getAllow_correct()` must equal for the non-self-corrected score
     * to be shown. Any other value makes the score cell show a dash.
     */
    public int allowCorrectValue = 1;

    /**
     * This flag only decides whether the note section in the third row is visible. The note text
     * and its button are still filled either way.
     */
    public boolean isAnalysisHidden;
    /**
     * This flag only has effect together with `isCorrecting`. When both are true, most analysis
     * sections read `exercise.getManual_correct()` instead of `answer_explain`, and the scoring
     * marks on the user's answer are dropped.
     */
    public  boolean isSelfCorrect;
    /**
     * This id is passed to the purchase page. An empty value or "0" hides the manual-correction
     * block entirely.
     */
    public  String  recordId;
    /**
     * Besides the self-correct switch, this flag hides the question-source row, changes the rule
     * for showing the ask block, and is required before the correction image grid can appear.
     */
    public boolean isCorrecting; // 批改
    /**
     * This is the single question model read by every bind method. `onAnalysisNoteEdited` writes
     * back into it, and `bindUserAnswers` may empty its scoring-mark lists.
     */
    public Exercise      exercise;
    /**
     * The activity serves as context for the note placeholder lookup, page launches and the image
     * grid. It must also be an `EBaseActivity`, because the bought-correction click casts it to
     * that type.
     */
    public Activity      activity;
    /**
     * This field may be null. When present, its `homework_correct` score takes priority in the
     * score cell, and its `msg_list` feeds the asked-questions list.
     */
    public EMyPaperNoLevelListDataDetail paperDetail;
    public int    defaultFlag = 0;
    /**
     * The empty view is inflated once in the constructor and then handed to a new ask adapter on
     * every bind where no messages exist.
     */
    public View   emptyView;
    /**
     * The ask id is checked only when not correcting. An empty id hides the ask block in that
     * mode.
     */
    public String askId;
    /**
     * This flag gates the ask block in both modes. When correcting it is combined with origin
     * value 3; otherwise it is combined with a non-empty `askId`.
     */
    public boolean canAsk;

    public static final int    SPAN_COUNT_TWO   = 2;
    /**
     * This size is passed to `TextView.setTextSize(float)`, which reads it as scaled pixels, for
     * each paragraph of the user's answer.
     */
    public static final float  TEXT_SIZE_SMALL  = 13;
    /**
     * This value is extra line spacing in pixels, added while keeping the view's current
     * multiplier, for each user-answer paragraph.
     */
    public static final float  LINE_SPACING     = 25f;
    /**
     * This is the bottom padding in raw pixels, not dp, below each user-answer paragraph.
     */
    public static final int    PADDING_BOTTOM   = 30;

    public MockAnalysisBottomAdapterSdkStyleB(Exercise exercise, boolean isCorrecting, Activity activity, boolean isAnalysisHidden, boolean selfCorrect, String recordId, EMyPaperNoLevelListDataDetail paperDetail, String askId, boolean canAsk) {
        this.exercise = exercise;
        this.activity = activity;
        this.isCorrecting = isCorrecting;
        this.isAnalysisHidden = isAnalysisHidden;
        this.recordId = recordId;
        this.isSelfCorrect = selfCorrect;
        this.paperDetail = paperDetail;
        this.askId = askId;
        this.canAsk = canAsk;
        // Stable ids are safe here because `getItemId` returns the position and the row count is
        // fixed at three. Each row therefore keeps the same id (0, 1 or 2) for the adapter's life.
        setHasStableIds(true);
        initEmptyView();
    }

    private void initEmptyView() {
        // The view is inflated with the application context and no parent, so it carries no layout
        // params from a container until an adapter attaches it.
        emptyView = View.inflate(DisplayUtils.appContext(), R.layout.exercise_layout_question_answer_empty, null);
    }

    /*
     *  隐藏教师批注
     * */
    private void hideTeacherComment(ZuoDaFenXiVH zuoDaFenXiVH) {
        // This is called on every bind of row 1. No code in this class fills the teacher comment
        // fields, so the section stays hidden.
        zuoDaFenXiVH.teacherCommentRootLl.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The count is fixed regardless of data. Sections with nothing to show are hidden inside
        // their row instead of being removed.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // Returning the position as the id matches the three fixed rows declared stable in the
        // constructor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives `TYPE_COST_TIME` (1), position 1 gives `TYPE_ZUO_DA_FEN_XI` (2), and 2
        // or any other position falls through to `TYPE_DA_AN_JIE_XI` (3).
        if (position == 0) {
            return TYPE_COST_TIME;
        } else if (position == 1) {
            return TYPE_ZUO_DA_FEN_XI;
        } else {
            return TYPE_DA_AN_JIE_XI;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch dispatches on the recomputed view type rather than the holder's own type.
        // Both come from `getItemViewType`, so the casts inside each bind method match.
        switch (getItemViewType(position)) {
            case TYPE_COST_TIME:
                bindCostTime(holder);
                break;
            case TYPE_ZUO_DA_FEN_XI:
                bindZuoDaFenXi(holder);
                break;
            case TYPE_DA_AN_JIE_XI:
                bindDaAnJieXi(holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null only for a view type outside the three constants, which
        // `getItemViewType` never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_COST_TIME:
                holder = new CostTimeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_cost_time, parent, false));
                break;
            case TYPE_ZUO_DA_FEN_XI:
                holder = new ZuoDaFenXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_zuo_da_fen_xi, parent, false));
                break;
            case TYPE_DA_AN_JIE_XI:
                holder = new DaAnJieXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_answer_analysis_tiku, parent, false));
                break;
        }
        return holder;
    }

    private void bindCostTime(RecyclerView.ViewHolder holder) {
        CostTimeVH costTimeVH = (CostTimeVH) holder;
        costTimeVH.leftLine.setImageResource(R.mipmap.ic_blue_devideline_left);
        costTimeVH.rightLine.setImageResource(R.mipmap.ic_blue_devideline_right);
        costTimeVH.titleText.setTextSize(FontSizes.getHalfMiddleFontSize());

        // `exercise.duration` is taken as seconds and converted to milliseconds for the formatter.
        // For example, a duration of 90 becomes 90000 ms.
        costTimeVH.costTime.setText(TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(exercise.duration)));
        costTimeVH.costTime.setTextSize(FontSizes.getHalfMiddleFontSize());

        // Self-correcting mode prefers the homework score from `paperDetail`. Without it, the mode
        // shows `exercise.userScore` only when `manual_correct` has a non-empty score, and
        // otherwise shows the literal "0.00".
        if (isCorrecting && isSelfCorrect) {
            // 显示自批改的分数
            if (paperDetail != null && paperDetail.getHomework_correct() != null) {
                costTimeVH.userScore.setText(String.valueOf(paperDetail.getHomework_correct().getCorrect_score()));
            } else {
                if (exercise.getManual_correct() != null && !TextUtils.isEmpty(exercise.getManual_correct().getScore())) {
                    costTimeVH.userScore.setText(exercise.userScore);
                } else {
                    costTimeVH.userScore.setText("0.00");
                }
            }
        } else {
            // Outside self-correcting, a score appears only when `allow_correct` equals
            // `allowCorrectValue`. The `paperDetail` homework score again wins over
            // `exercise.userScore` when it is present.
            if (exercise.getAllow_correct() == allowCorrectValue) {
                if (paperDetail != null && paperDetail.getHomework_correct() != null) {
                    costTimeVH.userScore.setText(String.valueOf(paperDetail.getHomework_correct().getCorrect_score()));
                } else {
                    costTimeVH.userScore.setText(exercise.userScore);
                }
            } else {
                // A question that does not allow correction shows a dash instead of any number.
                costTimeVH.userScore.setText("—");
            }
        }
        // The score color follows the current skin's main color, which is looked up on each bind.
        costTimeVH.userScore.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        costTimeVH.userScore.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The total-score line is produced by formatting the
        // `exercise_shenlun_analysis_total_score` string resource with `exercise.score`.
        costTimeVH.score.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_analysis_total_score, exercise.score));
        costTimeVH.score.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    private void bindZuoDaFenXi(RecyclerView.ViewHolder holder) {
        // Each sub-binder sets its own section's visibility independently, so their order does not
        // change the result. Teacher comments are hidden on every pass, and correction images come
        // last.
        ZuoDaFenXiVH zuoDaFenXiVH = (ZuoDaFenXiVH) holder;
        // 我的作答
        bindWoDeZuoDa(zuoDaFenXiVH);
        // 作答分析总体评价
        bindZongTiPingJia(zuoDaFenXiVH);
        // 有点、问题及诊断、建议
        bindYouDian(zuoDaFenXiVH);
        bindWenTi(zuoDaFenXiVH);
        bindWenTiZhenDuan(zuoDaFenXiVH);
        bindJianYi(zuoDaFenXiVH);
        // 隐藏教师批注
        hideTeacherComment(zuoDaFenXiVH);
        // 图片
        bindCorrectImages(zuoDaFenXiVH);
    }

    private void bindWoDeZuoDa(ZuoDaFenXiVH zuoDaFenXiVH) {
        // Section 0 of `answer_explain` controls this block's visibility and title through
        // `is_show == 1`. With a null or empty list, both keep whatever the layout or an earlier
        // bind set.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        if (answer_explain != null && answer_explain.size() > 0) {
            zuoDaFenXiVH.woDeZuoDaRootLl.setVisibility(exercise.answer_explain.get(0).getIs_show() == 1 ? View.VISIBLE : View.GONE);
            zuoDaFenXiVH.woDeZuoDaTitle.setText(exercise.answer_explain.get(0).getPart_name());
        }
        // Every analysis section title gets the same left drawable, which is loaded from resources
        // on each bind.
        zuoDaFenXiVH.woDeZuoDaTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.woDeZuoDaTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        bindUserAnswers(zuoDaFenXiVH);
        // The user's answer always starts expanded with the upward arrow, whatever state the user
        // left it in before a rebind.
        zuoDaFenXiVH.woDeZuoDaArrow.setImageResource(R.mipmap.ic_arrow_topward);
        zuoDaFenXiVH.woDeZuoDaContentLl.setVisibility(View.VISIBLE);
        // This is the toggle pattern used by every collapsible section. The content layout's
        // current visibility is the only state, so a click flips GONE and VISIBLE and swaps the
        // arrow to match.
        zuoDaFenXiVH.woDeZuoDaTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zuoDaFenXiVH.woDeZuoDaContentLl.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.woDeZuoDaArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.woDeZuoDaContentLl.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.woDeZuoDaArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.woDeZuoDaContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Decides whether the ask block shows, then rebuilds its message list on every bind. The early
     * return in the non-correcting branch skips the list setup entirely, while correcting mode
     * always builds it, even when the block is hidden.
     */
    private void bindAskSection(DaAnJieXiVH daAnJieXiVH) {
        try {
            // When correcting, the block shows only if `AppConfig.getOrigin()` is 3 and `canAsk`
            // is true.
            if (isCorrecting) {
                if (AppConfig.getOrigin() == 3 && canAsk) {
                    daAnJieXiVH.askLl.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.askLl.setVisibility(View.GONE);
                }
            } else {
                // When not correcting, an empty `askId` or a false `canAsk` hides the block and
                // leaves the method before any adapter is attached.
                if (TextUtils.isEmpty(askId) || !canAsk) {
                    daAnJieXiVH.askLl.setVisibility(View.GONE);
                    return;
                }
                daAnJieXiVH.askLl.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // The list starts empty and is replaced by the result of `ExerciseUtils.flattenMsgTree`
        // only when `paperDetail` exists. With no paper detail, the empty view is shown.
        List<MsgListBean> msgListBeans = new ArrayList<>();
        if (paperDetail != null) {
            msgListBeans = ExerciseUtils.flattenMsgTree(paperDetail.getMsg_list(), msgListBeans);
        }
        LinearLayoutManager askQuestionLayoutManager = new LinearLayoutManager(DisplayUtils.appContext());
        // A new layout manager and adapter are attached on each bind, so no old adapter state
        // carries over between binds.
        DaAnJieXiVH.getAskRecyclerView(daAnJieXiVH).setLayoutManager(askQuestionLayoutManager);
        ExerciseAskQuestionAdapter askQuestionAdapter = new ExerciseAskQuestionAdapter(R.layout.exercise_layout_ask_item, msgListBeans);
        DaAnJieXiVH.getAskRecyclerView(daAnJieXiVH).setAdapter(askQuestionAdapter);
        // A non-empty list just refreshes the new adapter. An empty list gets the shared
        // `emptyView` instance instead.
        if (!ListUtils4.isEmpty(msgListBeans)) {
            askQuestionAdapter.notifyDataSetChanged();
        } else {
            askQuestionAdapter.setEmptyView(emptyView);
        }
    }

    private void bindZongTiPingJia(ZuoDaFenXiVH zuoDaFenXiVH) {
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain;
        // In self-correcting mode the overall evaluation comes from `manual_correct.evaluation`.
        // Objective questions (`is_essay == 0`), a missing `manual_correct` and an empty
        // evaluation all hide the section.
        if (isCorrecting && isSelfCorrect) {
            // 显示学员自批改的内容
            if (exercise.getIs_essay() == 0) {
                // 客观题
                zuoDaFenXiVH.zongTiRootLl.setVisibility(View.GONE);
            } else {
                // 主观题
                if (exercise.getManual_correct() != null) {
                    String evaluation = exercise.getManual_correct().getEvaluation();
                    if (!TextUtils.isEmpty(evaluation)) {
                        zuoDaFenXiVH.zongTiRootLl.setVisibility(View.VISIBLE);
                        zuoDaFenXiVH.zongTiTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                        zuoDaFenXiVH.zongTiTitle.setText(zuoDaFenXiVH.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_zong_ti_ping_jia));
                        zuoDaFenXiVH.zongTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                        // Rich-text fields are rendered through `RichTextHelper` with the question
                        // number. The non-self-corrected path below instead sets plain text.
                        RichTextHelper.loadRichTextWithBinding(zuoDaFenXiVH.itemView.getContext(), evaluation, zuoDaFenXiVH.zongTiPingJia, getQuestionNumber());
                        zuoDaFenXiVH.zongTiPingJia.setTextSize(FontSizes.getHalfMiddleFontSize());
                        zuoDaFenXiVH.zongTiTitleRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (zuoDaFenXiVH.zongTiContentLl.getVisibility() == View.GONE) {
                                    zuoDaFenXiVH.zongTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                    zuoDaFenXiVH.zongTiContentLl.setVisibility(View.VISIBLE);
                                } else {
                                    zuoDaFenXiVH.zongTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                    zuoDaFenXiVH.zongTiContentLl.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        zuoDaFenXiVH.zongTiRootLl.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.zongTiRootLl.setVisibility(View.GONE);
                }
            }
        } else {
            // This path reads section 1 of answer_explain, the overall evaluation, when the list
            // has that section.
            answer_explain = exercise.answer_explain;
            // A list with fewer than two entries, or a null entry at index 1, leaves this
            // section's visibility and texts as the layout or an earlier bind left them.
            if (answer_explain != null && answer_explain.size() > 1 && answer_explain.get(1) != null) {
                zuoDaFenXiVH.zongTiRootLl.setVisibility(exercise.answer_explain.get(1).getIs_show() == 1 ? View.VISIBLE : View.GONE);

                zuoDaFenXiVH.zongTiTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                zuoDaFenXiVH.zongTiTitle.setText(exercise.answer_explain.get(1).getPart_name());
                zuoDaFenXiVH.zongTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

                // Plain text from `allEvaluate_content` is used here, not rich text, unlike the
                // self-corrected branch.
                zuoDaFenXiVH.zongTiPingJia.setText(exercise.answer_explain.get(1).getAllEvaluate_content().getText());
                zuoDaFenXiVH.zongTiPingJia.setTextSize(FontSizes.getHalfMiddleFontSize());
                zuoDaFenXiVH.zongTiTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zuoDaFenXiVH.zongTiContentLl.getVisibility() == View.GONE) {
                            zuoDaFenXiVH.zongTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            zuoDaFenXiVH.zongTiContentLl.setVisibility(View.VISIBLE);
                        } else {
                            zuoDaFenXiVH.zongTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            zuoDaFenXiVH.zongTiContentLl.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /*
     *  优点
     * */
    private void bindYouDian(ZuoDaFenXiVH zuoDaFenXiVH) {
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain;

        // Self-corrected merits are shown as one rich-text view. The merits list is hidden and the
        // `youDianContent` text view is made visible, so only one of the two presentations
        // appears.
        if (isCorrecting && isSelfCorrect) {
            // 显示学员自批改的内容
            if (exercise.getIs_essay() == 0) {
                // 客观题
                zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
            } else {
                // 主观题
                if (exercise.getManual_correct() != null) {
                    String merit = exercise.getManual_correct().getMerit();
                    if (TextUtils.isEmpty(merit)) {
                        zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
                    } else {
                        zuoDaFenXiVH.youDianRootLl.setVisibility(View.VISIBLE);
                        zuoDaFenXiVH.youDianList.setVisibility(View.GONE);
                        ZuoDaFenXiVH.getYouDianContent(zuoDaFenXiVH).setVisibility(View.VISIBLE);
                        zuoDaFenXiVH.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                        zuoDaFenXiVH.youDianTitle.setText(zuoDaFenXiVH.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_you_dian));
                        zuoDaFenXiVH.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                        RichTextHelper.loadRichTextWithBinding(zuoDaFenXiVH.itemView.getContext(), merit, ZuoDaFenXiVH.getYouDianContent(zuoDaFenXiVH), getQuestionNumber());
                        ZuoDaFenXiVH.getYouDianContent(zuoDaFenXiVH).setTextSize(FontSizes.getHalfMiddleFontSize());
                        zuoDaFenXiVH.youDianTitleRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (zuoDaFenXiVH.youDianContentLl.getVisibility() == View.GONE) {
                                    zuoDaFenXiVH.youDianArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                    zuoDaFenXiVH.youDianContentLl.setVisibility(View.VISIBLE);
                                } else {
                                    zuoDaFenXiVH.youDianArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                    zuoDaFenXiVH.youDianContentLl.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
                }
            }
        } else {
            answer_explain = exercise.answer_explain;
            // Section 2 of `answer_explain` holds merits. A shorter list or a null entry leaves
            // this section as it was.
            if (answer_explain != null && answer_explain.size() > 2 && answer_explain.get(2) != null) {
                zuoDaFenXiVH.youDianRootLl.setVisibility(exercise.answer_explain.get(2).getIs_show() == 1 ? View.VISIBLE : View.GONE);

                zuoDaFenXiVH.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                zuoDaFenXiVH.youDianTitle.setText(exercise.answer_explain.get(2).getPart_name());
                zuoDaFenXiVH.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());


                // Each merit content entry becomes one `YouDian` with its part name as the title
                // and its list as the content. A null or empty `merit_content` yields an empty
                // list.
                List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.MeritContentBean> merit_content = exercise.answer_explain.get(2).getMerit_content();

                ArrayList<YouDian> youDianArrayList = new ArrayList<>();
                if (merit_content != null && merit_content.size() > 0) {
                    for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.MeritContentBean entity : merit_content) {
                        YouDian youDianEntity = new YouDian();
                        youDianEntity.setTitle(entity.getPart_name());
                        youDianEntity.setContent(entity.getList());
                        youDianArrayList.add(youDianEntity);
                    }
                }

                // A fresh adapter is attached even when the list is empty, so the section can be
                // visible with no rows if `is_show` is 1.
                YouDianAdapter youDianAdapter = new YouDianAdapter(youDianArrayList);
                zuoDaFenXiVH.youDianList.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
                zuoDaFenXiVH.youDianList.setAdapter(youDianAdapter);

                zuoDaFenXiVH.youDianTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zuoDaFenXiVH.youDianContentLl.getVisibility() == View.GONE) {
                            zuoDaFenXiVH.youDianArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            zuoDaFenXiVH.youDianContentLl.setVisibility(View.VISIBLE);
                        } else {
                            zuoDaFenXiVH.youDianArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            zuoDaFenXiVH.youDianContentLl.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

    }

    private void bindWenTi(ZuoDaFenXiVH zuoDaFenXiVH) {
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain;

        // Unlike the other self-corrected sections, this branch does not check `is_essay`. Any
        // non-empty `manual_correct.issue` is shown as rich text, for objective questions too.
        if (isCorrecting && isSelfCorrect) {
            if (exercise.getManual_correct() != null) {
                // 显示学员自批改的内容
                String issue = exercise.getManual_correct().getIssue();
                if (TextUtils.isEmpty(issue)) {
                    zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);
                } else {
                    // The problems list is hidden and the single text view is shown, mirroring the
                    // merits section's self-corrected layout.
                    zuoDaFenXiVH.wenTiList.setVisibility(View.GONE);
                    zuoDaFenXiVH.wenTiText.setVisibility(View.VISIBLE);
                    zuoDaFenXiVH.wenTiRootLl.setVisibility(View.VISIBLE);
                    zuoDaFenXiVH.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                    zuoDaFenXiVH.wenTiTitle.setText(zuoDaFenXiVH.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_wen_ti));
                    zuoDaFenXiVH.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                    RichTextHelper.loadRichTextWithBinding(zuoDaFenXiVH.itemView.getContext(), issue, zuoDaFenXiVH.wenTiText, getQuestionNumber());
                    zuoDaFenXiVH.wenTiText.setTextSize(FontSizes.getHalfMiddleFontSize());

                    zuoDaFenXiVH.wenTiTitleRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (zuoDaFenXiVH.wenTiContentLl.getVisibility() == View.GONE) {
                                zuoDaFenXiVH.wenTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                zuoDaFenXiVH.wenTiContentLl.setVisibility(View.VISIBLE);
                            } else {
                                zuoDaFenXiVH.wenTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                zuoDaFenXiVH.wenTiContentLl.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            } else {
                zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);
            }
        } else {
            answer_explain = exercise.answer_explain;
            // Section 3 of `answer_explain` holds problems. It is converted to `WenTi` items the
            // same way merits become `YouDian` items.
            if (answer_explain != null && answer_explain.size() > 3 && answer_explain.get(3) != null) {
                zuoDaFenXiVH.wenTiRootLl.setVisibility(exercise.answer_explain.get(3).getIs_show() == 1 ? View.VISIBLE : View.GONE);

                zuoDaFenXiVH.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                zuoDaFenXiVH.wenTiTitle.setText(exercise.answer_explain.get(3).getPart_name());
                zuoDaFenXiVH.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

                List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DefectContentBean> defect_content = exercise.answer_explain.get(3).getDefect_content();
                ArrayList<WenTi> wenTiArrayList = new ArrayList<>();
                if (defect_content != null && defect_content.size() > 0) {
                    for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DefectContentBean entity : defect_content) {
                        WenTi wenTi = new WenTi();
                        wenTi.setTitle(entity.getPart_name());
                        wenTi.setContent(entity.getList());
                        wenTiArrayList.add(wenTi);
                    }
                }

                WenTiAdapter wenTiAdapter = new WenTiAdapter(wenTiArrayList);
                zuoDaFenXiVH.wenTiList.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
                zuoDaFenXiVH.wenTiList.setAdapter(wenTiAdapter);
                zuoDaFenXiVH.wenTiTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zuoDaFenXiVH.wenTiContentLl.getVisibility() == View.GONE) {
                            zuoDaFenXiVH.wenTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            zuoDaFenXiVH.wenTiContentLl.setVisibility(View.VISIBLE);
                        } else {
                            zuoDaFenXiVH.wenTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            zuoDaFenXiVH.wenTiContentLl.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /*
     *  问题诊断
     * */
    private void bindWenTiZhenDuan(ZuoDaFenXiVH zuoDaFenXiVH) {
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain;

        // Self-corrected answers have no diagnosis source, so the section is hidden
        // unconditionally.
        if (isCorrecting && isSelfCorrect) {
            zuoDaFenXiVH.zhenDuanRootLl.setVisibility(View.GONE);
        } else {
            answer_explain = exercise.answer_explain;
            // Section 4 of `answer_explain` holds the diagnosis. The title and visibility come
            // from it, and the body is filled by `bindZhenDuanContent`, which repeats this same
            // index check itself.
            if (answer_explain != null && answer_explain.size() > 4 && answer_explain.get(4) != null) {
                zuoDaFenXiVH.zhenDuanRootLl.setVisibility(exercise.answer_explain.get(4).getIs_show() == 1 ? View.VISIBLE : View.GONE);

                zuoDaFenXiVH.zhenDuanTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                zuoDaFenXiVH.zhenDuanTitle.setText(exercise.answer_explain.get(4).getPart_name());
                zuoDaFenXiVH.zhenDuanTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                bindZhenDuanContent(zuoDaFenXiVH);
                zuoDaFenXiVH.zhenDuanTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zuoDaFenXiVH.zhenDuanContentLl.getVisibility() == View.GONE) {
                            zuoDaFenXiVH.zhenDuanArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            zuoDaFenXiVH.zhenDuanContentLl.setVisibility(View.VISIBLE);
                        } else {
                            zuoDaFenXiVH.zhenDuanArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            zuoDaFenXiVH.zhenDuanContentLl.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

    }

    /**
     * Fills the diagnosis body from section 4 of answer_explain. A null list, a missing or null section 4 or
     * a null diagnose_content returns early, leaving the existing views untouched.
     */
    private void bindZhenDuanContent(ZuoDaFenXiVH zuoDaFenXiVH) {
        MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean entity = null;
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answerExplain = exercise.answer_explain;
        if (answerExplain != null && answerExplain.size() > 4 && answerExplain.get(4) != null) {
            entity = exercise.answer_explain.get(4).getDiagnose_content();
        }
        if (entity == null) {
            return;
        }

        // An empty header keeps whatever text the header view already had, rather than clearing
        // it.
        String headerText = entity.getHeader_text();
        if (!TextUtils.isEmpty(headerText)) {
            zuoDaFenXiVH.zhenDuanHeaderText.setText(headerText);
        }

        // 缺失要点列表
        zuoDaFenXiVH.zhenDuanDesc2.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        // Missing points are shown only when the list is non-empty. Otherwise their whole
        // container is hidden, so no empty list with a heading appears.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point = entity.getMiss_point();
        if (miss_point != null && miss_point.size() > 0) {
            zuoDaFenXiVH.missingYaoDianLl.setVisibility(View.VISIBLE);
            zuoDaFenXiVH.missingYaoDianList.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
            ArrayList<YaoDian> missingYaoDianList = new ArrayList<>();
            // The list is filled before it is handed to the adapter, so the adapter starts with
            // all items.
            fillYaoDian(missingYaoDianList, miss_point);
            YaoDianAdapter missingYaoDianAdapter = new YaoDianAdapter(missingYaoDianList);
            zuoDaFenXiVH.missingYaoDianList.setAdapter(missingYaoDianAdapter);
        } else {
            zuoDaFenXiVH.missingYaoDianLl.setVisibility(View.GONE);
        }

        // 表述缺陷要点列表
        zuoDaFenXiVH.zhenDuanDesc3.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        // Inaccurate points share the `MissPointBean` type with missing points, which lets
        // `fillYaoDian` convert both lists the same way.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> inaccurate_point = entity.getInaccurate_point();
        if (inaccurate_point != null && inaccurate_point.size() > 0) {
            zuoDaFenXiVH.inaccurateYaoDianLl.setVisibility(View.VISIBLE);
            zuoDaFenXiVH.inaccurateYaoDianList.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
            ArrayList<YaoDian> wrongYaoDianList = new ArrayList<>();
            fillYaoDian(wrongYaoDianList, inaccurate_point);
            YaoDianAdapter wrongYaoDianAdapter = new YaoDianAdapter(wrongYaoDianList);
            zuoDaFenXiVH.inaccurateYaoDianList.setAdapter(wrongYaoDianAdapter);
        } else {
            zuoDaFenXiVH.inaccurateYaoDianLl.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one `YaoDian` per bean to the given list, which is changed in place. A null or empty
     * source adds nothing.
     */
    private void fillYaoDian(ArrayList<YaoDian> missingYaoDianList, List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point) {
        if (miss_point != null && miss_point.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean bean : miss_point) {
                YaoDian yaoDian = new YaoDian();
                yaoDian.setNiDeDaAn(bean.getUser_answer());
                yaoDian.setScore(bean.getUser_score());
                yaoDian.setStandardAnswer(bean.getStandard_answer());
                yaoDian.setStandardScore(bean.getStandard_score());
                yaoDian.setDuiYingCaiLiao(bean.getMaterial_content());
                // The show flags are derived from the data. An empty or null material content or
                // analysis sets its flag to false, so the item has nothing to display for that
                // part.
                yaoDian.setDuiYingCaiLiaoShow(!TextUtils.isEmpty(bean.getMaterial_content()));
                yaoDian.setYaoDianJiangJie(bean.getMaterial_analysis());
                yaoDian.setYaoDianJiangJieShow(!TextUtils.isEmpty(bean.getMaterial_analysis()));
                missingYaoDianList.add(yaoDian);
            }
        }
    }

    /*
     *  建议
     * */
    private void bindJianYi(ZuoDaFenXiVH zuoDaFenXiVH) {
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain;

        // Self-corrected advice follows the same rules as the evaluation and merits: it is hidden
        // for objective questions, a missing `manual_correct` or empty advice, and otherwise
        // rendered as rich text.
        if (isCorrecting && isSelfCorrect) {
            // 显示学员自批改的内容
            if (exercise.getIs_essay() == 0) {
                // 客观题
                zuoDaFenXiVH.jianYiRootLl.setVisibility(View.GONE);
            } else {
                // 主观题
                if (exercise.getManual_correct() != null) {
                    String advice = exercise.getManual_correct().getAdvice();
                    if (TextUtils.isEmpty(advice)) {
                        zuoDaFenXiVH.jianYiRootLl.setVisibility(View.GONE);
                    } else {
                        zuoDaFenXiVH.jianYiRootLl.setVisibility(View.VISIBLE);
                        zuoDaFenXiVH.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                        zuoDaFenXiVH.jianYiTitle.setText(zuoDaFenXiVH.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_jian_yi));
                        zuoDaFenXiVH.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                        RichTextHelper.loadRichTextWithBinding(zuoDaFenXiVH.itemView.getContext(), advice, zuoDaFenXiVH.jianYiText, getQuestionNumber());
                        zuoDaFenXiVH.jianYiText.setTextSize(FontSizes.getHalfMiddleFontSize());

                        zuoDaFenXiVH.jianYiTitleRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (zuoDaFenXiVH.jianYiContentLl.getVisibility() == View.GONE) {
                                    zuoDaFenXiVH.jianYiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                    zuoDaFenXiVH.jianYiContentLl.setVisibility(View.VISIBLE);
                                } else {
                                    zuoDaFenXiVH.jianYiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                    zuoDaFenXiVH.jianYiContentLl.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    zuoDaFenXiVH.jianYiRootLl.setVisibility(View.GONE);
                }
            }

        } else {
            answer_explain = exercise.answer_explain;
            // Section 5 of `answer_explain` holds advice, which is read through
            // `getCquestionAdvice_ontent()` as plain text.
            if (answer_explain != null && answer_explain.size() > 5 && answer_explain.get(5) != null) {
                zuoDaFenXiVH.jianYiRootLl.setVisibility(exercise.answer_explain.get(5).getIs_show() == 1 ? View.VISIBLE : View.GONE);

                zuoDaFenXiVH.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                zuoDaFenXiVH.jianYiTitle.setText(exercise.answer_explain.get(5).getPart_name());
                zuoDaFenXiVH.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

                zuoDaFenXiVH.jianYiText.setText(exercise.answer_explain.get(5).getCquestionAdvice_ontent().getText());
                zuoDaFenXiVH.jianYiText.setTextSize(FontSizes.getHalfMiddleFontSize());


                zuoDaFenXiVH.jianYiTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zuoDaFenXiVH.jianYiContentLl.getVisibility() == View.GONE) {
                            zuoDaFenXiVH.jianYiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            zuoDaFenXiVH.jianYiContentLl.setVisibility(View.VISIBLE);
                        } else {
                            zuoDaFenXiVH.jianYiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            zuoDaFenXiVH.jianYiContentLl.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    private void bindDaAnJieXi(RecyclerView.ViewHolder holder) {
        DaAnJieXiVH daAnJieXiVH = (DaAnJieXiVH) holder;
        // Fills the answer-explanation row in order. `bindAskSection` is kept last because its
        // early return would otherwise skip any binder placed after it.
        daAnJieXiVH.tipTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());

        // 参考答案
        bindOutQuestionAnswer(daAnJieXiVH);
        // 答案书写提示
        bindStepExplanation(daAnJieXiVH);
        // 解析内容
        bindExplainAnalysis(daAnJieXiVH);
        bindKnowledgePoints(daAnJieXiVH);
        bindStemSource(daAnJieXiVH);
        bindQuestionSource(daAnJieXiVH);
        // 答案笔记
        bindAnalysisNote(daAnJieXiVH);
        bindManualBuyStatus(daAnJieXiVH);
        bindAskSection(daAnJieXiVH);
    }

    private void bindAnalysisNote(DaAnJieXiVH daAnJieXiVH) {
        // Hiding this block does not stop the note text and button from being filled below.
        // Changing the flag and rebinding is enough to reveal a correct note.
        if (isAnalysisHidden) {
            daAnJieXiVH.analysisNoteRootLl.setVisibility(View.GONE);
        } else {
            daAnJieXiVH.analysisNoteRootLl.setVisibility(View.VISIBLE);
        }

        daAnJieXiVH.analysisNoteContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.analysisAddEditNote.setTextSize(FontSizes.getHalfMiddleFontSize());

        // A saved note is shown in the dark text color with the edit label. Otherwise a
        // placeholder string in grey and the add label appear, and `onAnalysisNoteEdited`
        // reproduces both states.
        if (!TextUtils.isEmpty(exercise.getNote())) {
            daAnJieXiVH.analysisNoteContent.setText(exercise.getNote());
            daAnJieXiVH.analysisAddEditNote.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            daAnJieXiVH.analysisNoteContent.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        } else {
            daAnJieXiVH.analysisAddEditNote.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            daAnJieXiVH.analysisNoteContent.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            daAnJieXiVH.analysisNoteContent.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
        }
        daAnJieXiVH.analysisAddEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the currently displayed text, not `exercise.getNote()`, so a
                // note pushed in by `onAnalysisNoteEdited` is what gets edited.
                CharSequence text = daAnJieXiVH.analysisNoteContent.getText();
                String noteContent = text == null ? "" : text.toString();
                // the placeholder hint is not a real note
                noteContent = activity.getResources().getString(R.string.exercise_analysis_please_add_note).equals(noteContent) ? "" : noteContent;
                // The placeholder is converted to an empty string first. The argument then carries
                // the current note and the question id, which `onAnalysisNoteEdited` later
                // compares against the returned event.
                AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                argument.setNoteContent(noteContent);
                argument.setQuestionId(exercise.question_id);
                PageLauncher.openAnalysisEditNote(activity, argument);
            }
        });
    }

    private void bindOutQuestionAnswer(DaAnJieXiVH daAnJieXiVH) {
        // Visibility depends only on whether the reference answer is non-empty. The rich-text load
        // below still runs for an empty or null value.
        if (!TextUtils.isEmpty(exercise.getOut_question_answer())) {
            daAnJieXiVH.referenceAnswersRootLl.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.referenceAnswersRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), exercise.getOut_question_answer(), daAnJieXiVH.referenceAnswers, getQuestionNumber());

        daAnJieXiVH.referenceAnswers.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.referenceAnswersTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The reference answer is forced open on each bind, like the user's answer row.
        daAnJieXiVH.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_topward);
        daAnJieXiVH.referenceAnswersContentLl.setVisibility(View.VISIBLE);
        daAnJieXiVH.referenceAnswersTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daAnJieXiVH.referenceAnswersContentLl.getVisibility() == View.GONE) {
                    daAnJieXiVH.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    daAnJieXiVH.referenceAnswersContentLl.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    daAnJieXiVH.referenceAnswersContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindStepExplanation(DaAnJieXiVH daAnJieXiVH) {

        // The writing-hint section is hidden when `step_explanation_str` is empty. Its arrow is
        // set to downward on bind, while the content's visibility is left to the layout.
        if (!TextUtils.isEmpty(exercise.getStep_explanation_str())) {
            daAnJieXiVH.answerHintRootLl.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.answerHintRootLl.setVisibility(View.GONE);
        }

        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), exercise.getStep_explanation_str(), daAnJieXiVH.answerHint, getQuestionNumber());
        daAnJieXiVH.answerHint.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.answerHintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.answerHintArrow.setImageResource(R.mipmap.ic_arrow_downward);
        daAnJieXiVH.answerHintTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daAnJieXiVH.answerHintContentLl.getVisibility() == View.GONE) {
                    daAnJieXiVH.answerHintArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    daAnJieXiVH.answerHintContentLl.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.answerHintArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    daAnJieXiVH.answerHintContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindExplainAnalysis(DaAnJieXiVH daAnJieXiVH) {
        // The analysis content is shown only for a non-empty `explain_a`. Its arrow is not reset
        // on bind, so the arrow and content keep their last state across rebinds.
        if (!TextUtils.isEmpty(exercise.explain_a)) {
            daAnJieXiVH.analysisContentRootLl.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.analysisContentRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), exercise.explain_a, daAnJieXiVH.analysisContent, getQuestionNumber());
        daAnJieXiVH.analysisContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.analysisContentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.analysisContentTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daAnJieXiVH.analysisContentContentLl.getVisibility() == View.GONE) {
                    daAnJieXiVH.analysisContentArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    daAnJieXiVH.analysisContentContentLl.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.analysisContentArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    daAnJieXiVH.analysisContentContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Knowledge points have no collapse listener. The content is forced visible, and only the root
     * follows whether the string is empty.
     */
    private void bindKnowledgePoints(DaAnJieXiVH daAnJieXiVH) {
        if (!TextUtils.isEmpty(exercise.getSubjectKnowledgePointStr())) {
            daAnJieXiVH.knowledgePointsRootLl.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.knowledgePointsRootLl.setVisibility(View.GONE);
        }

        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), exercise.getSubjectKnowledgePointStr(), daAnJieXiVH.knowledgePoints, getQuestionNumber());
        daAnJieXiVH.knowledgePoints.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.knowledgePointsTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.knowledgePointsContentLl.setVisibility(View.VISIBLE);
    }

    /**
     * The stem source, like knowledge points, is always expanded and only hidden as a whole when
     * its text is empty.
     */
    private void bindStemSource(DaAnJieXiVH daAnJieXiVH) {
        if (!TextUtils.isEmpty(exercise.getStem_source())) {
            daAnJieXiVH.paragraphSourceRootLl.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.paragraphSourceRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), exercise.getStem_source(), daAnJieXiVH.paragraphSource, getQuestionNumber());
        daAnJieXiVH.paragraphSource.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.paragraphSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.paragraphSourceContentLl.setVisibility(View.VISIBLE);
    }

    private void bindQuestionSource(DaAnJieXiVH daAnJieXiVH) {
        // Correcting mode hides the question source regardless of content. Otherwise it shows only
        // for a non-empty `question_source` string.
        if (isCorrecting) {
            daAnJieXiVH.questionSourceRootLl.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(exercise.getQuestionSourceStr())) {
            daAnJieXiVH.questionSourceRootLl.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.questionSourceRootLl.setVisibility(View.GONE);
        }

        // The title row's visibility depends only on the string, so inside a hidden root it has no
        // visible effect.
        if (!TextUtils.isEmpty(exercise.getQuestionSourceStr())) {
            daAnJieXiVH.questionSourceTitleRl.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.questionSourceTitleRl.setVisibility(View.GONE);
        }

        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), exercise.getQuestionSourceStr(), daAnJieXiVH.questionSource, getQuestionNumber());
        daAnJieXiVH.questionSource.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.questionSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.questionSourceContentLl.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the views of the time and score row. The lookups happen once per holder, and
     * `bindCostTime` writes into them on each bind.
     */
    public static class CostTimeVH extends RecyclerView.ViewHolder {

        public ImageView            leftLine;
        public ImageView            rightLine;
        public TextView             titleText;
        public ImpactTextView       costTime;
        public ImpactTextView       userScore;
        public ImpactTextView       score;


        public CostTimeVH(@NonNull View itemView) {
            super(itemView);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            titleText = itemView.findViewById(R.id.title);
            costTime = itemView.findViewById(R.id.cost_time);
            userScore = itemView.findViewById(R.id.user_score);
            score = itemView.findViewById(R.id.score);
        }
    }

    /**
     * Holds the views of every analysis section. Each section has a root, a clickable title row, a
     * content container, an arrow and its text or list, as used by the section binders.
     */
    public static class ZuoDaFenXiVH extends RecyclerView.ViewHolder {

        public RelativeLayout           woDeZuoDaTitleRl;
        public LinearLayout             woDeZuoDaContentLl;
        public TextView                 woDeZuoDaTitle;
        public ImageView                woDeZuoDaArrow;

        public RelativeLayout          zongTiTitleRl;
        public LinearLayout            zongTiContentLl;
        public TextView                zongTiTitle;
        public ImageView               zongTiArrow;
        public TextView                zongTiPingJia;

        public RelativeLayout          youDianTitleRl;
        public LinearLayout            youDianContentLl;
        public TextView                youDianTitle;
        public ImageView               youDianArrow;
        public RecyclerView            youDianList;

        public RelativeLayout          wenTiTitleRl;
        public LinearLayout            wenTiContentLl;
        public TextView                wenTiTitle;
        public TextView                wenTiText;
        public ImageView               wenTiArrow;
        public RecyclerView            wenTiList;

        public RelativeLayout          zhenDuanTitleRl;
        public LinearLayout            zhenDuanContentLl;
        public TextView                zhenDuanTitle;
        public ImageView               zhenDuanArrow;

        public TextView                zhenDuanHeaderText;

        public LinearLayout            missingYaoDianLl;
        public RecyclerView            missingYaoDianList;
        public LinearLayout            inaccurateYaoDianLl;
        public RecyclerView            inaccurateYaoDianList;
        public TextView                zhenDuanDesc2;
        public TextView                zhenDuanDesc3;

        public RelativeLayout jianYiTitleRl;
        public LinearLayout   jianYiContentLl;
        public TextView       jianYiTitle;
        public ImageView      jianYiArrow;
        public TextView       jianYiText;

        public LinearLayout woDeZuoDaRootLl;
        public LinearLayout zongTiRootLl;
        public LinearLayout youDianRootLl;
        public LinearLayout wenTiRootLl;
        public LinearLayout zhenDuanRootLl;
        public LinearLayout jianYiRootLl;


        public RelativeLayout teacherCommentTitleRl;
        public LinearLayout   teacherCommentContentLl;
        public TextView       teacherCommentTitle;
        public ImageView      teacherCommentArrow;
        public TextView       teacherCommentText;
        public LinearLayout   teacherCommentRootLl;

        public LinearLayout     correctListLl;
        public RecyclerView     correctList;
        public TextView youDianContent;

        /**
         * A static accessor returning the holder's `youDianContent` field, used by `bindYouDian`
         * in self-corrected mode.
         */
        public static TextView getYouDianContent(ZuoDaFenXiVH zuoDaFenXiVH) {
            return zuoDaFenXiVH.youDianContent;
        }

        /**
         * All views are looked up once here, so the bind methods can reuse the references without
         * searching the tree again.
         */
        public ZuoDaFenXiVH(@NonNull View itemView) {
            super(itemView);
            woDeZuoDaTitleRl = itemView.findViewById(R.id.wo_de_zuo_da_title_rl);
            woDeZuoDaContentLl = itemView.findViewById(R.id.wo_de_zuo_da_content_ll);
            woDeZuoDaTitle = itemView.findViewById(R.id.wo_de_zuo_da_title);
            woDeZuoDaArrow = itemView.findViewById(R.id.expand_arrow);

            zongTiTitleRl = itemView.findViewById(R.id.zong_ti_ping_jia_title_rl);
            zongTiContentLl = itemView.findViewById(R.id.zong_ti_ping_jia_content_ll);
            zongTiTitle = itemView.findViewById(R.id.zong_ti_ping_jia_title);
            zongTiArrow = itemView.findViewById(R.id.zong_ti_ping_jia_expand_arrow);
            zongTiPingJia = itemView.findViewById(R.id.zong_ti_ping_jia);

            youDianTitleRl = itemView.findViewById(R.id.you_dian_title_rl);
            youDianContentLl = itemView.findViewById(R.id.you_dian_content_ll);
            youDianTitle = itemView.findViewById(R.id.you_dian_title);
            youDianArrow = itemView.findViewById(R.id.you_dian_expand_arrow);
            youDianList = itemView.findViewById(R.id.you_dian);

            wenTiTitleRl = itemView.findViewById(R.id.wen_ti_title_rl);
            wenTiContentLl = itemView.findViewById(R.id.wen_ti_content_ll);
            wenTiTitle = itemView.findViewById(R.id.wen_ti_title);
            wenTiText = itemView.findViewById(R.id.tv_wen_ti);
            wenTiArrow = itemView.findViewById(R.id.went_ti_expand_arrow);
            wenTiList = itemView.findViewById(R.id.went_ti);

            zhenDuanTitleRl = itemView.findViewById(R.id.wen_ti_zhen_duan_title_rl);
            zhenDuanContentLl = itemView.findViewById(R.id.went_ti_zhen_duan_content_ll);
            zhenDuanTitle = itemView.findViewById(R.id.wen_ti_zhen_duan_title);
            zhenDuanArrow = itemView.findViewById(R.id.wen_ti_zhen_duan_expand_arrow);

            zhenDuanHeaderText = itemView.findViewById(R.id.wen_ti_zhen_duan_header_text);


            missingYaoDianLl = itemView.findViewById(R.id.missing_yao_dian_ll);
            missingYaoDianList = itemView.findViewById(R.id.missing_yao_dian_rcv);

            inaccurateYaoDianLl = itemView.findViewById(R.id.inaccurate_yao_dian_ll);
            inaccurateYaoDianList = itemView.findViewById(R.id.inaccurate_yao_dian_rcv);

            zhenDuanDesc2 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_2);
            zhenDuanDesc3 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_3);

            jianYiTitleRl = itemView.findViewById(R.id.jian_yi_title_rl);
            jianYiContentLl = itemView.findViewById(R.id.jian_yi_content_ll);
            jianYiTitle = itemView.findViewById(R.id.jian_yi_title);
            jianYiArrow = itemView.findViewById(R.id.jian_yi_expand_arrow);
            jianYiText = itemView.findViewById(R.id.jian_yi);

            woDeZuoDaRootLl = itemView.findViewById(R.id.wo_de_zuo_da_root_ll);
            zongTiRootLl = itemView.findViewById(R.id.zong_ti_ping_jia_root_ll);
            youDianRootLl = itemView.findViewById(R.id.you_dian_root_ll);
            youDianContent = itemView.findViewById(R.id.tv_you_dian_content);
            wenTiRootLl = itemView.findViewById(R.id.wen_ti_root_ll);
            zhenDuanRootLl = itemView.findViewById(R.id.went_ti_zhen_duan_root_ll);
            jianYiRootLl = itemView.findViewById(R.id.jian_yi_root_ll);


            teacherCommentTitleRl = itemView.findViewById(R.id.teacher_comment_title_rl);
            teacherCommentContentLl = itemView.findViewById(R.id.teacher_comment_content_ll);
            teacherCommentTitle = itemView.findViewById(R.id.teacher_comment_title);
            teacherCommentArrow = itemView.findViewById(R.id.teacher_comment_expand_arrow);
            teacherCommentText = itemView.findViewById(R.id.teacher_comment);
            teacherCommentRootLl = itemView.findViewById(R.id.teacher_comment_root_ll);

            correctListLl = itemView.findViewById(R.id.correct_list_ll);
            correctList = itemView.findViewById(R.id.rv_list);

        }
    }

    /**
     * Holds the views of the answer-explanation row. This includes the note controls, the
     * manual-correction purchase views and the ask list.
     */
    public static class DaAnJieXiVH extends RecyclerView.ViewHolder {

        public TextView tipTitleText;

        public RelativeLayout     referenceAnswersTitleRl;
        public LinearLayout       referenceAnswersRootLl;
        public TextView           referenceAnswersTitle;
        public ImageView          referenceAnswersArrow;
        public LinearLayout       referenceAnswersContentLl;
        public TextView           referenceAnswers;

        public RelativeLayout     answerHintTitleRl;
        public LinearLayout       answerHintRootLl;
        public TextView           answerHintTitle;
        public ImageView          answerHintArrow;
        public LinearLayout       answerHintContentLl;
        public TextView           answerHint;

        public RelativeLayout     analysisContentTitleRl;
        public LinearLayout       analysisContentRootLl;
        public TextView           analysisContentTitle;
        public ImageView          analysisContentArrow;
        public LinearLayout       analysisContentContentLl;
        public TextView           analysisContent;

        public RelativeLayout paragraphSourceTitleRl;
        public LinearLayout   paragraphSourceRootLl;
        public TextView       paragraphSourceTitle;
        public LinearLayout   paragraphSourceContentLl;
        public TextView       paragraphSource;

        public RelativeLayout questionSourceTitleRl;
        public TextView       questionSourceTitle;
        public LinearLayout   questionSourceContentLl;
        public TextView       questionSource;
        public LinearLayout   questionSourceRootLl;

        public LinearLayout analysisNoteRootLl;
        public TextView     analysisAddEditNote;
        public TextView     analysisNoteContent;


        public TextView correctBuyStatus;
        public TextView buyNum;
        public TextView correctStatusTip;
        public LinearLayout manualCorrectionLl;

        /**
         * A static accessor returning the holder's ask list, used by `bindAskSection`.
         */
        public static RecyclerView getAskRecyclerView(DaAnJieXiVH daAnJieXiVH) {
            return daAnJieXiVH.askRecyclerView;
        }

        public LinearLayout askLl;
        public RecyclerView askRecyclerView;

        public DaAnJieXiVH(@NonNull View itemView) {
            super(itemView);

            tipTitleText = itemView.findViewById(R.id.answer_analysis_tip_title_text);

            referenceAnswersTitleRl = itemView.findViewById(R.id.reference_answers_title_rl);
            referenceAnswersRootLl = itemView.findViewById(R.id.reference_answers_root_ll);
            referenceAnswersTitle = itemView.findViewById(R.id.reference_answers_title);
            referenceAnswersArrow = itemView.findViewById(R.id.reference_answers_expand_arrow);
            referenceAnswersContentLl = itemView.findViewById(R.id.reference_answers_content_ll);
            referenceAnswers = itemView.findViewById(R.id.reference_answers);

            answerHintTitleRl = itemView.findViewById(R.id.answer_hint_title_rl);
            answerHintRootLl = itemView.findViewById(R.id.answer_hint_root_ll);
            answerHintTitle = itemView.findViewById(R.id.answer_hint_title);
            answerHintArrow = itemView.findViewById(R.id.answer_hint_expand_arrow);
            answerHintContentLl = itemView.findViewById(R.id.answer_hint_content_ll);
            answerHint = itemView.findViewById(R.id.answer_hint);

            analysisContentTitleRl = itemView.findViewById(R.id.analysis_content_title_rl);
            analysisContentRootLl = itemView.findViewById(R.id.analysis_content_root_ll);
            analysisContentTitle = itemView.findViewById(R.id.analysis_content_title);
            analysisContentArrow = itemView.findViewById(R.id.analysis_content_expand_arrow);
            analysisContentContentLl = itemView.findViewById(R.id.analysis_content_content_ll);
            analysisContent = itemView.findViewById(R.id.analysis_content);


            knowledgePointsTitleRl = itemView.findViewById(R.id.knowledge_points_title_rl);
            knowledgePointsRootLl = itemView.findViewById(R.id.knowledge_points_root_ll);
            knowledgePointsTitle = itemView.findViewById(R.id.knowledge_points_title);
            knowledgePointsContentLl = itemView.findViewById(R.id.knowledge_points_content_ll);
            knowledgePoints = itemView.findViewById(R.id.knowledge_points);

            paragraphSourceTitleRl = itemView.findViewById(R.id.paragraph_source_title_rl);
            paragraphSourceRootLl = itemView.findViewById(R.id.paragraph_source_root_ll);
            paragraphSourceTitle = itemView.findViewById(R.id.paragraph_source_title);
            paragraphSourceContentLl = itemView.findViewById(R.id.paragraph_source_content_ll);
            paragraphSource = itemView.findViewById(R.id.paragraph_source);

            questionSourceTitleRl = itemView.findViewById(R.id.question_source_title_rl);
            questionSourceTitle = itemView.findViewById(R.id.question_source_title);
            questionSourceContentLl = itemView.findViewById(R.id.question_source_content_ll);
            questionSource = itemView.findViewById(R.id.question_source);
            questionSourceRootLl = itemView.findViewById(R.id.question_source_root_ll);

            analysisNoteRootLl = itemView.findViewById(R.id.analysis_note_root_ll);
            analysisAddEditNote = itemView.findViewById(R.id.analysis_add_edit_note);
            analysisNoteContent = itemView.findViewById(R.id.analysis_note_content);

            correctBuyStatus = itemView.findViewById(R.id.tv_correct_buy_status);
            buyNum = itemView.findViewById(R.id.tv_buy_num);
            correctStatusTip = itemView.findViewById(R.id.tv_correct_status_tip);
            manualCorrectionLl = itemView.findViewById(R.id.manual_correction_ll);
            askLl = itemView.findViewById(R.id.ll_ask);
            askRecyclerView = itemView.findViewById(R.id.rv_exercise_ask);
        }

        /**
         * These fields are declared after the constructor but are still assigned by it. Java
         * initializes all fields before the constructor body runs, regardless of declaration
         * order.
         */
        public RelativeLayout knowledgePointsTitleRl;
        public LinearLayout   knowledgePointsRootLl;
        public TextView       knowledgePointsTitle;
        public LinearLayout   knowledgePointsContentLl;
        public TextView       knowledgePoints;
    }


    /**
     * Applies a note edit result to a bound answer-explanation row. Holders of other types, and
     * events for another question id, are ignored. An empty note restores the placeholder, label
     * and grey color that `bindAnalysisNote` uses.
     */
    public void onAnalysisNoteEdited(RecyclerView.ViewHolder holder, AnalysisEditNoteEvent event) {
        if (holder instanceof DaAnJieXiVH && exercise.question_id.equals(event.getQuestionId())) {
            // Storing the note in the model keeps the next full bind consistent with the text
            // shown now.
            exercise.setNote(event.getNoteContent());
            if (!TextUtils.isEmpty(event.getNoteContent())) {
                ((DaAnJieXiVH) holder).analysisNoteContent.setText(event.getNoteContent());
                ((DaAnJieXiVH) holder).analysisNoteContent.setTextColor(((DaAnJieXiVH) holder).itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                ((DaAnJieXiVH) holder).analysisAddEditNote.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            } else {
                ((DaAnJieXiVH) holder).analysisAddEditNote.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_add_note));
                ((DaAnJieXiVH) holder).analysisNoteContent.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
                ((DaAnJieXiVH) holder).analysisNoteContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
            }
        }
    }

    /**
     * Shows the manual-correction block only for non-self-corrected correcting views with a real
     * record id. An empty id or "0" hides it.
     */
    private void bindManualBuyStatus(DaAnJieXiVH daAnJieXiVH) {
        if (isSelfCorrect || TextUtils.isEmpty(recordId) || "0".equals(recordId) || !isCorrecting) {
            daAnJieXiVH.manualCorrectionLl.setVisibility(View.GONE);
            return;
        }

        daAnJieXiVH.manualCorrectionLl.setVisibility(View.VISIBLE);
        // Essays count as bought when the status is "3" or "1", and other questions when it is "3"
        // or "2". For example, status "2" shows the bought state only for a non-essay.
        if (exercise.getIs_essay() == 1) {
            if ("3".equals(exercise.getManualBuyStatus()) || "1".equals(exercise.getManualBuyStatus())) {
                bindManualCorrectButton(true, daAnJieXiVH);
            } else {
                bindManualCorrectButton(false, daAnJieXiVH);
            }
        } else {
            if ("3".equals(exercise.getManualBuyStatus()) || "2".equals(exercise.getManualBuyStatus())) {
                bindManualCorrectButton(true, daAnJieXiVH);
            } else {
                bindManualCorrectButton(false, daAnJieXiVH);
            }
        }

    }

    /**
     * Switches the block between the use and the purchase state. The click listener captures
     * `isBought`, so each bind sets up a new listener matching the state just shown.
     */
    private void bindManualCorrectButton(boolean isBought, DaAnJieXiVH daAnJieXiVH) {
        if (isBought) {
            daAnJieXiVH.correctBuyStatus.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_use_manual_correction));
            String full = daAnJieXiVH.itemView.getContext().getString(R.string.exercise_manual_correct_use_tip);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(full);
            // The span colors a fixed window ending three characters before the end. For a
            // 30-character tip it covers indices 19 to 27. A tip shorter than 11 characters makes
            // `setSpan` throw an `IndexOutOfBoundsException`.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9640")), full.length() - 11, full.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            daAnJieXiVH.correctStatusTip.setText(spannableStringBuilder);
            daAnJieXiVH.buyNum.setVisibility(View.GONE);
        } else {
            daAnJieXiVH.correctStatusTip.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_one_one_correction));
            daAnJieXiVH.correctBuyStatus.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_get_manual_correction));
            daAnJieXiVH.buyNum.setVisibility(View.VISIBLE);
            // The sold count is concatenated into a fixed Chinese template. For example, a count
            // of 12 gives "已售12份".
            daAnJieXiVH.buyNum.setText("已售" + exercise.getSold_num() + "份");
        }
        daAnJieXiVH.correctBuyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBought) {
                    MyCorrectUsableParamBean correctUsableParamBean = new MyCorrectUsableParamBean();
                    // The request is built from the exercise's mock id, record sub-id and question
                    // id, with the mock-exam origin and the correction tip hidden.
                    correctUsableParamBean.setMockId(String.valueOf(exercise.getMockId()));
                    correctUsableParamBean.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
                    correctUsableParamBean.setRecord_id(exercise.getRecordSubId());
                    correctUsableParamBean.setQuestion_id(exercise.question_id);
                    correctUsableParamBean.setCorrect_tip_hidden(true);
                    // The type follows `is_essay`: "1" for essays and "2" otherwise, matching the
                    // split used in `bindManualBuyStatus`.
                    if (exercise.getIs_essay() == 1) {
                        correctUsableParamBean.setType("1");
                    } else {
                        correctUsableParamBean.setType("2");
                    }

                    // The activity must be an `EBaseActivity` here. Any other activity makes this
                    // cast throw a `ClassCastException` on click.
                    ManualCorrectTask manualCorrectTask = new ManualCorrectTask((EBaseActivity) activity, correctUsableParamBean);
                    manualCorrectTask.execute(manualCorrectTask);
                } else {
                    // An unbought correction opens the purchase page for `recordId`, which
                    // `bindManualBuyStatus` has already checked is non-empty and not "0".
                    PageLauncher.openYoukeBuyDetail((Context) activity, recordId);
                }
            }
        });
    }

    /**
     * Correction images appear only when correcting and `manual_correct` has a non-empty
     * `answer_sheet`. Every other case hides the grid.
     */
    private void bindCorrectImages(ZuoDaFenXiVH zuoDaFenXiVH) {
        if (isCorrecting) {
            // 图片
            if (exercise.getManual_correct() != null) {
                List<ManualCorrectResult.AnswerSheetBean> answer_sheet = exercise.getManual_correct().getAnswer_sheet();
                if (ListUtils4.isEmpty(answer_sheet)) {
                    zuoDaFenXiVH.correctListLl.setVisibility(View.GONE);
                } else {
                    zuoDaFenXiVH.correctListLl.setVisibility(View.VISIBLE);
                    AnalysisCorrectImgListAdapter adapter = new AnalysisCorrectImgListAdapter(R.layout.exercise_itemview_anlysis_correct_img, answer_sheet);
                    // The grid uses four columns and the activity as its context, and is rebuilt
                    // with a new adapter on each bind.
                    GridLayoutManager manager = new GridLayoutManager(activity, 4);
                    manager.setOrientation(GridLayoutManager.VERTICAL);
                    zuoDaFenXiVH.correctList.setLayoutManager(manager);
                    zuoDaFenXiVH.correctList.setAdapter(adapter);
                }
            } else {
                zuoDaFenXiVH.correctListLl.setVisibility(View.GONE);
            }
        } else {
            zuoDaFenXiVH.correctListLl.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the user's answer as one `TextView` per paragraph in section 0 of `answer_explain`,
     * with a divider on top. Each paragraph carries the scoring marks parsed from its `correct`
     * list.
     */
    private void bindUserAnswers(ZuoDaFenXiVH zuoDaFenXiVH) {
        // Clearing first keeps a rebind from stacking a second copy of every paragraph under the
        // first.
        zuoDaFenXiVH.woDeZuoDaContentLl.removeAllViews();
        // The divider is a plain `TextView` 1 dp tall, with a 20 dp margin below it, painted in
        // the divider color.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1.0F));
        layoutParams.bottomMargin = DisplayUtils.dpToPx(20.0F);
        TextView line = new TextView(zuoDaFenXiVH.itemView.getContext());
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(R.color.exercise_ce6e6e6));
        zuoDaFenXiVH.woDeZuoDaContentLl.addView(line);
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answerExplain = exercise.answer_explain;
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean> entityList = null;
        // When section 0 is missing, the method adds only the divider, and no paragraph views
        // follow it.
        if (answerExplain != null && answerExplain.size() > 0) {
            entityList = exercise.answer_explain.get(0).getUser_answer_content();
        }

        if (entityList != null && entityList.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean bean : entityList) {
                CaiFenDian caiFenDian = new CaiFenDian();

                // Each paragraph becomes a `CaiFenDian` whose text is the paragraph and whose
                // inner beans mark the scored spans.
                caiFenDian.textContent = bean.getParagraph_content();
                List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean.Bean> correct = bean.getCorrect();
                // 如果是显示学员自批改的内容
                if (isCorrecting && isSelfCorrect) {
                    // Clearing removes the marks from the exercise's own list, so in
                    // self-correcting mode they stay gone on every later bind of this model.
                    if (!ListUtils4.isEmpty(correct)) {
                        correct.clear();
                    }
                }
                if (correct != null && correct.size() > 0) {
                    for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean.Bean bean1 : correct) {
                        CaiFenDian.InnerBean innerBean = new CaiFenDian.InnerBean();
                        String position = bean1.getPosition();
                        // position is "start,end"
                        String[] split = position.split(",");
                        innerBean.keyText = bean1.getText();
                        // The two halves are parsed as integers. For example, "12,30" gives start
                        // 12 and end 30. A value without a comma, or with non-numeric parts,
                        // throws during this parse.
                        innerBean.start = Integer.parseInt(split[0]);
                        innerBean.end = Integer.parseInt(split[1]);
                        innerBean.pizhu = bean1.getPostil();
                        innerBean.score = bean1.getScore();
                        // Only a `show_score` of exactly 1 marks the score for display, and any
                        // other value hides it.
                        innerBean.showScore = bean1.getShow_score() == 1;
                        caiFenDian.innerBeans.add(innerBean);
                    }
                }
                // Each paragraph spans the width, with 15 dp margins on both sides.
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemParams.leftMargin = DisplayUtils.dpToPx(15.0F);
                itemParams.rightMargin = DisplayUtils.dpToPx(15.0F);
                TextView tv = new TextView(zuoDaFenXiVH.itemView.getContext());
                tv.setLayoutParams(itemParams);
                tv.setPadding(0, 0, 0, PADDING_BOTTOM);
                tv.setTextSize(TEXT_SIZE_SMALL);
                tv.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                tv.setLineSpacing(LINE_SPACING, tv.getLineSpacingMultiplier());
                // `LinkTouchMovement` is installed as the movement method before the built spans
                // are set, so touches on the paragraph go through it.
                tv.setMovementMethod(new LinkTouchMovement());
                // `SpanTextBuilder` turns the paragraph text and its parsed marks into the
                // displayed text.
                tv.setText(SpanTextBuilder.build(zuoDaFenXiVH.itemView.getContext(), caiFenDian));
                zuoDaFenXiVH.woDeZuoDaContentLl.addView(tv);
            }
        }
    }

    /**
     * The question number passed to every `RichTextHelper` load comes straight from the exercise
     * model.
     */
    public int getQuestionNumber() {
        return exercise.question_number;
    }
}
