/*
 * Shows the analysis of one mock-exam essay answer as a fixed list of three rows: time spent and
 * score, analysis of the user's answer, and answer explanation. The adapter reads one Exercise and
 * four flags set at construction, and rebuilds every view of a row on each bind. In most analysis
 * sections, the combination of correction mode and review mode switches the data source. In that
 * combination the text comes from the exercise's manual correction result; otherwise it comes from
 * fixed indexes of the exercise's answer_explain list. Each section header gets a click listener
 * that collapses or expands its body. A public updateNote call lets the host push back the result
 * of the note editor it opens.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dalrotia.practice.adapter.mycorrect.AnalysisCorrectImgListAdapter;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.Exercise;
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
import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.LinkTouchMovement;
import unnamed.ManualCorrectTask;
import unnamed.PageLauncher;
import unnamed.RichTextHelper;
import unnamed.SpanTextBuilder;
import unnamed.TimeFormatUtils2;
import unnamed.AppConfig;

/**
 * Uses the raw RecyclerView.Adapter type, so every bind method casts the holder to the concrete
 * holder class chosen by onCreateViewHolder for the same view type. The position-to-type mapping,
 * the holder creation and the bind dispatch must stay in step, or these casts throw
 * ClassCastException.
 */
public class MockAnalysisBottomAdapterStyleB extends RecyclerView.Adapter {



    /**
     * View types for the three fixed rows. getItemViewType maps position 0 to TYPE_COST_TIME,
     * position 1 to TYPE_ZUO_DA_FEN_XI, and every later position to TYPE_DA_AN_JIE_XI.
     */
    public static final int TYPE_COST_TIME = 1;
    public static final int TYPE_ZUO_DA_FEN_XI = 2;
    public static final int TYPE_DA_AN_JIE_XI = 3;
    public static final int DEFAULT_SPAN_COUNT = 2;
    public static final float CONTENT_TEXT_SIZE = 13.0F;
    public static final float CONTENT_LINE_SPACING = 25.0F;
    public static final int CONTENT_PADDING_BOTTOM = 30;

    /**
     * Compared with exercise.getAllow_correct() in bindCostTime. Only the value 1 lets the user's
     * score be shown when not in correction review; any other value shows a dash.
     */
    public int allowCorrect = 1;
    public int notAllowCorrect = 0;
    /**
     * Single data source for every row. updateNote writes the note back into it, and
     * bindCaiFenDian can empty its scoring-point lists in correction review, so both changes are
     * seen by later binds.
     */
    public Exercise exercise;
    public Activity activity;
    public boolean isCorrectMode;//纠错模式
    public boolean isNoteHidden;
    /**
     * Used only by the manual-correction entry. An empty value or "0" hides that entry, and the
     * value is passed to the purchase page when the user has no manual correction.
     */
    public String paperId;
    /**
     * Read alone, isReview hides the manual-correction entry. Together with isCorrectMode it makes
     * the analysis sections read from the manual correction result instead of answer_explain.
     */
    public boolean isReview;

    /**
     * Stable ids are enabled here, and getItemId returns the position, so each of the three rows
     * keeps the same id (0, 1, 2) across notifications.
     */
    public MockAnalysisBottomAdapterStyleB(Exercise mockIssue, boolean isCorrectMode, Activity activity, boolean isNoteHidden, boolean isReview,String paperId) {
        this.exercise = mockIssue;
        this.activity = activity;
        this.isCorrectMode = isCorrectMode;
        this.isNoteHidden = isNoteHidden;
        this.paperId = paperId;
        this.isReview = isReview;
        setHasStableIds(true);
    }

    /**
     * Passed to RichTextHelper with every rich-text field so the helper knows which question the
     * text belongs to.
     */
    public int getQuestionNumber() {
        return exercise.question_number;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three whatever the exercise holds; sections with no data are
        // hidden inside their row, not removed from the list.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the stable id; this works only because the list never reorders,
        // inserts or removes rows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position above 1 becomes the explanation row, so raising getItemCount without
        // extending this mapping would repeat that row.
        if (position == 0) {
            return TYPE_COST_TIME;
        } else if (position == 1) {
            return TYPE_ZUO_DA_FEN_XI;
        } else {
            return TYPE_DA_AN_JIE_XI;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Re-derives the type from the position rather than from holder.getItemViewType(); both
        // agree as long as getItemViewType stays a pure function of position.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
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
        // Each type inflates its own layout with attachToRoot false, as RecyclerView requires, and
        // wraps it in the matching holder class.
        switch (viewType) {
            case TYPE_COST_TIME:
                return new CostTimeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_cost_time, parent, false));
            case TYPE_ZUO_DA_FEN_XI:
                return new ZuoDaFenXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_zuo_da_fen_xi, parent, false));
            case TYPE_DA_AN_JIE_XI:
                return new DaAnJieXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_answer_analysis_tiku, parent, false));
        }
        // Reached only for a view type this adapter never produces, since getItemViewType returns
        // 1, 2 or 3.
        return null;
    }


    /**
     * Fills the first row with duration, the user's score and the total score, and applies the
     * shared half-middle font size to each text.
     */
    private void bindCostTime(RecyclerView.ViewHolder holder) {
        CostTimeVH vh = (CostTimeVH) holder;
        vh.leftLine.setImageResource(R.mipmap.ic_blue_devideline_left);
        vh.rightLine.setImageResource(R.mipmap.ic_blue_devideline_right);
        vh.title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // exercise.duration is taken as seconds and converted to milliseconds before formatting;
        // for example, 125 seconds becomes 125000 ms for formatDuration.
        vh.costTime.setText(TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(exercise.duration)));
        vh.costTime.setTextSize(FontSizes.getHalfMiddleFontSize());
        // In correction review the score comes from the manual correction result, with "0.00" when
        // there is no result or its score is empty. Outside that mode, the exercise's own
        // userScore is shown only when correction is allowed, and a dash is shown otherwise.
        if (isCorrectMode && isReview) {
            if (exercise.getManual_correct() != null && !TextUtils.isEmpty(exercise.getManual_correct().getScore())) {
                vh.userScore.setText(exercise.getManual_correct().getScore());
            } else {
                vh.userScore.setText("0.00");
            }
        } else {
            if (exercise.getAllow_correct() == allowCorrect) {
                vh.userScore.setText(exercise.userScore);
            } else {
                vh.userScore.setText("—");
            }
        }
        // The score color follows the current skin's main color resource, so it is resolved on
        // every bind rather than fixed in the layout.
        vh.userScore.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        vh.userScore.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The total score is formatted into a string resource that takes exercise.score as its
        // argument.
        vh.score.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_analysis_total_score,exercise.score));
        vh.score.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * Binds the answer-analysis row section by section. Each section reads its own index of
     * answer_explain (0 to 5) or a field of the manual correction, and the teacher comment block
     * is always hidden.
     */
    private void bindZuoDaFenXi(RecyclerView.ViewHolder holder) {
        ZuoDaFenXiVH vh = (ZuoDaFenXiVH) holder;
        bindZuoDaHeader(vh);
        bindZongTiPingJia(vh);
        bindYouDian(vh);
        bindWenTi(vh);
        bindZhenDuanTitle(vh);
        bindJianYi(vh);
        hideTeacherComment(vh);
        bindCorrectImages(vh);
    }

    /**
     * Index 0 of answer_explain drives the header: its is_show flag controls the whole section,
     * and its part_name becomes the title. With a null or empty list, the title text and root
     * visibility are left as they were.
     */
    private void bindZuoDaHeader(ZuoDaFenXiVH vh) {
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        if (answer_explain != null && answer_explain.size() > 0) {
            if (exercise.answer_explain.get(0).getIs_show() == 1) {
                vh.zuoDaRootLl.setVisibility(View.VISIBLE);
            } else {
                vh.zuoDaRootLl.setVisibility(View.GONE);
            }
            vh.zuoDaTitle.setText(exercise.answer_explain.get(0).getPart_name());
        }
        // The leading icon and font size are set even when answer_explain is empty, so the header
        // always looks the same.
        vh.zuoDaTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        vh.zuoDaTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The scored paragraphs are rebuilt before the section is forced open, so the expanded
        // body already holds current content.
        bindCaiFenDian(vh);
        // Every bind resets this section to expanded with the up arrow, whatever state a recycled
        // holder was left in.
        vh.expandArrow.setImageResource(R.mipmap.ic_arrow_topward);
        vh.zuoDaContentLl.setVisibility(View.VISIBLE);
        // setOnClickListener replaces any listener from an earlier bind. Each click flips the body
        // between VISIBLE and GONE and swaps the arrow to match: up when open, down when closed.
        vh.zuoDaTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vh.zuoDaContentLl.getVisibility() == View.GONE) {
                    vh.expandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.zuoDaContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.expandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.zuoDaContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Overall evaluation section. In correction review it is hidden for non-essay exercises and
     * shown only when the manual correction has a non-empty evaluation, loaded as rich text.
     * Otherwise it reads answer_explain index 1.
     */
    private void bindZongTiPingJia(ZuoDaFenXiVH vh) {
        if (isCorrectMode && isReview) {
            if (exercise.getIs_essay() == 0) {
                vh.zongTiPingJiaRootLl.setVisibility(View.GONE);
                return;
            }
            if (exercise.getManual_correct() != null) {
                String evaluation = exercise.getManual_correct().getEvaluation();
                if (!TextUtils.isEmpty(evaluation)) {
                    vh.zongTiPingJiaRootLl.setVisibility(View.VISIBLE);
                    vh.zongTiPingJiaTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                    vh.zongTiPingJiaTitle.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_zong_ti_ping_jia));
                    vh.zongTiPingJiaTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                    // The evaluation goes through RichTextHelper rather than setText, so markup in
                    // the correction text is rendered in the view.
                    RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), evaluation, vh.zongTiPingJia,getQuestionNumber());
                    vh.zongTiPingJia.setTextSize(FontSizes.getHalfMiddleFontSize());
                    vh.zongTiPingJiaTitleRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (vh.zongTiPingJiaContentLl.getVisibility() == View.GONE) {
                                vh.zongTiPingJiaArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                vh.zongTiPingJiaContentLl.setVisibility(View.VISIBLE);
                            } else {
                                vh.zongTiPingJiaArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                vh.zongTiPingJiaContentLl.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    vh.zongTiPingJiaRootLl.setVisibility(View.GONE);
                }
            } else {
                vh.zongTiPingJiaRootLl.setVisibility(View.GONE);
            }
            return;
        }
        // Needs at least two entries and a non-null entry at index 1. When this fails, root
        // visibility and content are left untouched from the previous bind.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        if (answer_explain != null && answer_explain.size() > 1 && answer_explain.get(1) != null) {
            if (exercise.answer_explain.get(1).getIs_show() == 1) {
                vh.zongTiPingJiaRootLl.setVisibility(View.VISIBLE);
            } else {
                vh.zongTiPingJiaRootLl.setVisibility(View.GONE);
            }
            vh.zongTiPingJiaTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
            vh.zongTiPingJiaTitle.setText(exercise.answer_explain.get(1).getPart_name());
            vh.zongTiPingJiaTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            // Plain setText of the evaluate-content text. getAllEvaluate_content() must be
            // non-null here, or this line throws.
            vh.zongTiPingJia.setText(exercise.answer_explain.get(1).getAllEvaluate_content().getText());
            vh.zongTiPingJia.setTextSize(FontSizes.getHalfMiddleFontSize());
            vh.zongTiPingJiaTitleRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vh.zongTiPingJiaContentLl.getVisibility() == View.GONE) {
                        vh.zongTiPingJiaArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.zongTiPingJiaContentLl.setVisibility(View.VISIBLE);
                    } else {
                        vh.zongTiPingJiaArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.zongTiPingJiaContentLl.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Merits section. In correction review the merit text from the manual correction is shown in a
     * single text view. Otherwise the merit_content entries of answer_explain index 2 are listed
     * through YouDianAdapter.
     */
    private void bindYouDian(ZuoDaFenXiVH vh) {
        if (isCorrectMode && isReview) {
            if (exercise.getIs_essay() == 0) {
                vh.youDianRootLl.setVisibility(View.GONE);
                return;
            }

            if (exercise.getManual_correct() != null) {
                String merit = exercise.getManual_correct().getMerit();
                if (TextUtils.isEmpty(merit)) {
                    vh.youDianRootLl.setVisibility(View.GONE);
                    return;
                }

                vh.youDianRootLl.setVisibility(View.VISIBLE);
                // The list and the text view share one body. Review mode hides the list and shows
                // the text view fetched through getYouDianContentView.
                vh.youDianList.setVisibility(View.GONE);
                ZuoDaFenXiVH.getYouDianContentView(vh).setVisibility(View.VISIBLE);

                vh.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.youDianTitle.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_you_dian));
                vh.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());


                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), merit, ZuoDaFenXiVH.getYouDianContentView(vh), getQuestionNumber());
                ZuoDaFenXiVH.getYouDianContentView(vh).setTextSize(FontSizes.getHalfMiddleFontSize());
                vh.youDianTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vh.youDianContentLl.getVisibility() == View.GONE) {
                            vh.youDianArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            vh.youDianContentLl.setVisibility(View.VISIBLE);
                        } else {
                            vh.youDianArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            vh.youDianContentLl.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                vh.youDianRootLl.setVisibility(View.GONE);
            }

            return;
        }
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        // Needs at least three entries with a non-null entry at index 2; otherwise the section
        // keeps whatever state it had.
        if (answer_explain != null && answer_explain.size() > 2 && answer_explain.get(2) != null) {
            if (exercise.answer_explain.get(2).getIs_show() == 1) {
                vh.youDianRootLl.setVisibility(View.VISIBLE);
            } else {
                vh.youDianRootLl.setVisibility(View.GONE);
            }
            vh.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
            vh.youDianTitle.setText(exercise.answer_explain.get(2).getPart_name());
            vh.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            // Each merit entry becomes a YouDian holding its part_name as the title and its list
            // as the content. For example, two entries in merit_content give a two-row list. A
            // null or empty merit_content gives an empty adapter, not a hidden section.
            ArrayList<YouDian> youDianList = new ArrayList<>();
            List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.MeritContentBean> merit_content = exercise.answer_explain.get(2).getMerit_content();
            if (merit_content != null && merit_content.size() > 0) {
                for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.MeritContentBean bean : merit_content) {
                    YouDian dian = new YouDian();
                    dian.setTitle(bean.getPart_name());
                    dian.setContent(bean.getList());
                    youDianList.add(dian);
                }
            }

            // A new adapter and layout manager are created on every bind, so the nested list
            // always reflects the current exercise rather than reused state.
            YouDianAdapter youDianAdapter = new YouDianAdapter(youDianList);
            vh.youDianList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
            vh.youDianList.setAdapter(youDianAdapter);
            vh.youDianTitleRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vh.youDianContentLl.getVisibility() == View.GONE) {
                        vh.youDianArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.youDianContentLl.setVisibility(View.VISIBLE);
                    } else {
                        vh.youDianArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.youDianContentLl.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Problems section. In correction review the manual correction's issue text is shown; an empty
     * text or a missing correction hides the section. Otherwise the defect_content entries of
     * answer_explain index 3 are listed through WenTiAdapter.
     */
    private void bindWenTi(ZuoDaFenXiVH vh) {

        if (isCorrectMode && isReview) {
            if (exercise.getManual_correct() != null) {
                String issue = exercise.getManual_correct().getIssue();
                if (TextUtils.isEmpty(issue)) {
                    vh.wenTiRootLl.setVisibility(View.GONE);
                    return;
                }

                // Review mode shows the plain text view and hides the list in the same body. The
                // non-review path does not switch these back.
                vh.wenTiList.setVisibility(View.GONE);
                vh.wenTiText.setVisibility(View.VISIBLE);
                vh.wenTiRootLl.setVisibility(View.VISIBLE);
                vh.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.wenTiTitle.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_wen_ti));
                vh.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), issue,vh.wenTiText,getQuestionNumber());
                vh.wenTiText.setTextSize(FontSizes.getHalfMiddleFontSize());
                vh.wenTiTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vh.wenTiContentLl.getVisibility() == View.GONE) {
                            vh.wenTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            vh.wenTiContentLl.setVisibility(View.VISIBLE);
                        } else {
                            vh.wenTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            vh.wenTiContentLl.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                vh.wenTiRootLl.setVisibility(View.GONE);
            }
            return;
        }
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        if (answer_explain != null && answer_explain.size() > 3 && answer_explain.get(3) != null) {
            if (exercise.answer_explain.get(3).getIs_show() == 1) {
                vh.wenTiRootLl.setVisibility(View.VISIBLE);
            } else {
                vh.wenTiRootLl.setVisibility(View.GONE);
            }
            vh.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
            vh.wenTiTitle.setText(exercise.answer_explain.get(3).getPart_name());
            vh.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            // Each defect entry maps to a WenTi with the same title/content split used for merits;
            // an empty defect_content yields an empty list.
            ArrayList<WenTi> wenTiList = new ArrayList<>();
            List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DefectContentBean> defect_content = exercise.answer_explain.get(3).getDefect_content();

            if (defect_content != null && defect_content.size() > 0) {
                for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DefectContentBean bean : defect_content) {
                    WenTi wenti = new WenTi();
                    wenti.setTitle(bean.getPart_name());
                    wenti.setContent(bean.getList());
                    wenTiList.add(wenti);
                }
            }
            WenTiAdapter wenTiAdapter = new WenTiAdapter(wenTiList);
            vh.wenTiList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
            vh.wenTiList.setAdapter(wenTiAdapter);
            vh.wenTiTitleRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vh.wenTiContentLl.getVisibility() == View.GONE) {
                        vh.wenTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.wenTiContentLl.setVisibility(View.VISIBLE);
                    } else {
                        vh.wenTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.wenTiContentLl.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Diagnosis section, always hidden in correction review. Otherwise it needs at least five
     * entries with a non-null entry at index 4; its is_show flag sets visibility and its details
     * are bound before the toggle listener is attached.
     */
    private void bindZhenDuanTitle(ZuoDaFenXiVH vh) {

        if(isCorrectMode && isReview){
            vh.zhenDuanRootLl.setVisibility(View.GONE);
            return ;
        }

        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        if (answer_explain != null && answer_explain.size() > 4 && answer_explain.get(4) != null) {
            if (exercise.answer_explain.get(4).getIs_show() == 1) {
                vh.zhenDuanRootLl.setVisibility(View.VISIBLE);
            } else {
                vh.zhenDuanRootLl.setVisibility(View.GONE);
            }
            vh.zhenDuanTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
            vh.zhenDuanTitle.setText(exercise.answer_explain.get(4).getPart_name());
            vh.zhenDuanTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            // The detail method repeats the same index-4 bounds check, so it stays safe if called
            // on its own.
            bindZhenDuanDetail(vh);

            vh.zhenDuanTitleRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vh.zhenDuanContentLl.getVisibility() == View.GONE) {
                        vh.zhenDuanArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.zhenDuanContentLl.setVisibility(View.VISIBLE);
                    } else {
                        vh.zhenDuanArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.zhenDuanContentLl.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Fills the diagnosis body from the diagnose_content of answer_explain index 4. It returns
     * early, changing nothing, when that entry or its diagnose_content is missing.
     */
    private void bindZhenDuanDetail(ZuoDaFenXiVH vh) {
        MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean diagnose_content = null;
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        if (answer_explain != null && answer_explain.size() > 4 && answer_explain.get(4) != null) {
            diagnose_content = exercise.answer_explain.get(4).getDiagnose_content();
        }

        if (diagnose_content == null) {
            return;
        }
        String header_text = diagnose_content.getHeader_text();
        // The header text is only replaced when non-empty, so an empty value keeps the text
        // already in the view.
        if (!TextUtils.isEmpty(header_text)) {
            vh.zhenDuanHeaderText.setText(header_text);
        }
        // Both descriptive labels take the skin's main color, so they follow the active theme.
        vh.zhenDuanDesc2.setTextColor(vh.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        // Missing points and inaccurate points share one bean type and one conversion. Each
        // sub-list is shown only when non-empty and is otherwise hidden, so a recycled holder
        // never shows stale entries.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point = diagnose_content.getMiss_point();
        if (miss_point != null && miss_point.size() > 0) {
            vh.missingYaoDianLl.setVisibility(View.VISIBLE);
            vh.missingYaoDianList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
            ArrayList<YaoDian> missingYaoDians = new ArrayList<>();
            fillYaoDian(missingYaoDians, miss_point);
            vh.missingYaoDianList.setAdapter(new YaoDianAdapter(missingYaoDians));
        } else {
            vh.missingYaoDianLl.setVisibility(View.GONE);
        }
        vh.zhenDuanDesc3.setTextColor(vh.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> inaccurate_point = diagnose_content.getInaccurate_point();
        if (inaccurate_point != null && inaccurate_point.size() > 0) {
            vh.inaccurateYaoDianLl.setVisibility(View.VISIBLE);
            vh.inaccurateYaoDianList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
            ArrayList<YaoDian> inaccurateYaoDians = new ArrayList<>();
            fillYaoDian(inaccurateYaoDians, inaccurate_point);
            vh.inaccurateYaoDianList.setAdapter(new YaoDianAdapter(inaccurateYaoDians));
        } else {
            vh.inaccurateYaoDianLl.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one YaoDian per bean to the caller's list, copying the user answer and score, the
     * standard answer and score, the source material and the point explanation. A null or empty
     * input leaves the list unchanged.
     */
    private void fillYaoDian(ArrayList<YaoDian> yaoDians, List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point) {
        if (miss_point != null && miss_point.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean bean : miss_point) {
                YaoDian dian = new YaoDian();
                dian.setNiDeDaAn(bean.getUser_answer());
                dian.setScore(bean.getUser_score());
                dian.setStandardAnswer(bean.getStandard_answer());
                dian.setStandardScore(bean.getStandard_score());
                dian.setDuiYingCaiLiao(bean.getMaterial_content());
                // The show flags are derived, not copied: each is true only when its text is
                // non-empty, so empty material or explanation produces a hidden block in the item.
                dian.setDuiYingCaiLiaoShow(!TextUtils.isEmpty(bean.getMaterial_content()));
                dian.setYaoDianJiangJie(bean.getMaterial_analysis());
                dian.setYaoDianJiangJieShow(!TextUtils.isEmpty(bean.getMaterial_analysis()));
                yaoDians.add(dian);
            }
        }
    }

    /**
     * Advice section. It follows the same rules as the overall evaluation, reading the manual
     * correction's advice in correction review and answer_explain index 5 otherwise.
     */
    private void bindJianYi(ZuoDaFenXiVH vh) {
        if (isCorrectMode && isReview) {
            if (exercise.getIs_essay() == 0) {
                vh.jianYiRootLl.setVisibility(View.GONE);
                return;
            }
            if (exercise.getManual_correct() != null) {
                String advice = exercise.getManual_correct().getAdvice();
                if (TextUtils.isEmpty(advice)) {
                    vh.jianYiRootLl.setVisibility(View.GONE);
                    return;
                }
                vh.jianYiRootLl.setVisibility(View.VISIBLE);
                vh.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.jianYiTitle.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_jian_yi));
                vh.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), advice, vh.jianYi, getQuestionNumber());
                vh.jianYi.setTextSize(FontSizes.getHalfMiddleFontSize());
                vh.jianYiTitleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vh.jianYiContentLl.getVisibility() == View.GONE) {
                            vh.jianYiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            vh.jianYiContentLl.setVisibility(View.VISIBLE);
                        } else {
                            vh.jianYiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            vh.jianYiContentLl.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                vh.jianYiRootLl.setVisibility(View.GONE);
            }
            return;
        }
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        // Needs at least six entries with a non-null entry at index 5; otherwise the section is
        // left as previously bound.
        if (answer_explain != null && answer_explain.size() > 5 && answer_explain.get(5) != null) {
            if (exercise.answer_explain.get(5).getIs_show() == 1) {
                vh.jianYiRootLl.setVisibility(View.VISIBLE);
            } else {
                vh.jianYiRootLl.setVisibility(View.GONE);
            }
            vh.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
            vh.jianYiTitle.setText(exercise.answer_explain.get(5).getPart_name());
            vh.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            // The advice text comes from getCquestionAdvice_ontent(), a getter name used as it
            // stands. It must return non-null here.
            vh.jianYi.setText(exercise.answer_explain.get(5).getCquestionAdvice_ontent().getText());
            vh.jianYi.setTextSize(FontSizes.getHalfMiddleFontSize());
            vh.jianYiTitleRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vh.jianYiContentLl.getVisibility() == View.GONE) {
                        vh.jianYiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.jianYiContentLl.setVisibility(View.VISIBLE);
                    } else {
                        vh.jianYiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.jianYiContentLl.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * The teacher comment block is hidden on every bind; none of its other views is filled by this
     * adapter.
     */
    private void hideTeacherComment(ZuoDaFenXiVH vh) {
        vh.teacherCommentRootLl.setVisibility(View.GONE);
    }

    /**
     * Correction images are shown in correction mode alone, without needing review mode, and only
     * when the manual correction has a non-empty answer_sheet. Every other case hides the block.
     */
    private void bindCorrectImages(ZuoDaFenXiVH vh) {
        if (isCorrectMode) {
            if (exercise.getManual_correct() != null) {
                List<ManualCorrectResult.AnswerSheetBean> answer_sheet = exercise.getManual_correct().getAnswer_sheet();
                if (ListUtils4.isEmpty(answer_sheet)) {
                    vh.correctListLl.setVisibility(View.GONE);
                } else {
                    vh.correctListLl.setVisibility(View.VISIBLE);
                    AnalysisCorrectImgListAdapter adapter = new AnalysisCorrectImgListAdapter(R.layout.exercise_itemview_anlysis_correct_img, answer_sheet);
                    // GridLayoutManager extends LinearLayoutManager, so it is stored under that
                    // type. It lays the answer-sheet images out four per row, vertically; for
                    // example, 6 images give two rows of 4 and 2.
                    LinearLayoutManager manager = new GridLayoutManager(activity, 4);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    vh.correctList.setLayoutManager(manager);
                    vh.correctList.setAdapter(adapter);
                }
            } else {
                vh.correctListLl.setVisibility(View.GONE);
            }
        } else {
            vh.correctListLl.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the body of the answer header from index 0 of answer_explain. It adds a divider,
     * then one styled TextView per user paragraph, with scoring points turned into spans by
     * SpanTextBuilder.
     */
    private void bindCaiFenDian(ZuoDaFenXiVH vh) {
        // All child views are removed first; otherwise each rebind of a recycled holder would
        // append another full copy of the paragraphs.
        vh.zuoDaContentLl.removeAllViews();
        // The divider is a background-colored TextView 1dp high and full width, with 20dp of space
        // below it.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1.0F));
        lineParams.bottomMargin = DisplayUtils.dpToPx(20.0F);
        TextView lines = new TextView(vh.itemView.getContext());
        lines.setLayoutParams(lineParams);
        lines.setBackgroundColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_ce6e6e6));
        vh.zuoDaContentLl.addView(lines);

        // user_answer_content stays null when answer_explain is null or empty, and the loop below
        // is then skipped, leaving only the divider.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean> user_answer_content = null;
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain = exercise.answer_explain;
        if (answer_explain != null && answer_explain.size() > 0) {
            user_answer_content = exercise.answer_explain.get(0).getUser_answer_content();
        }
        if (user_answer_content != null && user_answer_content.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean bean : user_answer_content) {
                CaiFenDian cairulex = new CaiFenDian();
                cairulex.textContent = bean.getParagraph_content();
                List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean.Bean> dianList = bean.getCorrect();
                // In correction review the scoring points are cleared from the exercise's own
                // list, not from a copy, so the paragraphs render as plain text. Any later reader
                // of that list also sees it empty.
                if (isCorrectMode && isReview) {
                    if (!ListUtils4.isEmpty(dianList)) {
                        dianList.clear();
                    }
                }
                if (dianList != null && dianList.size() > 0) {
                    for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean.Bean dian : dianList) {
                        CaiFenDian.InnerBean innerBean = new CaiFenDian.InnerBean();
                        // position must be two comma-separated integers. For example, "12,20"
                        // gives start 12 and end 20. A value without a comma throws
                        // ArrayIndexOutOfBoundsException, and non-numeric parts throw
                        // NumberFormatException.
                        String[] string = dian.getPosition().split(",");
                        innerBean.keyText = dian.getText();
                        innerBean.start = Integer.parseInt(string[0]);
                        innerBean.end = Integer.parseInt(string[1]);
                        innerBean.pizhu = dian.getPostil();
                        innerBean.score = dian.getScore();
                        // The score badge is shown only when show_score equals exactly 1; any
                        // other value hides it.
                        innerBean.showScore = dian.getShow_score() == 1;
                        cairulex.innerBeans.add(innerBean);
                    }
                }

                LinearLayout.LayoutParams zuoDaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Horizontal margins are converted from 15dp to pixels, while the padding and line
                // spacing below are given straight in pixels.
                zuoDaParams.leftMargin = DisplayUtils.dpToPx(15.0F);
                zuoDaParams.rightMargin = DisplayUtils.dpToPx(15.0F);
                TextView view = new TextView(vh.itemView.getContext());
                view.setLayoutParams(zuoDaParams);
                view.setPadding(0, 0, 0, 30);
                // setTextSize(int) is read in sp, so 13 here means 13sp, not pixels.
                view.setTextSize(13);
                view.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                // Adds 25 pixels of extra spacing per line and keeps the view's current
                // multiplier, so only the additive part changes.
                view.setLineSpacing(25, view.getLineSpacingMultiplier());
                // LinkTouchMovement is set as the movement method before the spanned text, so
                // touches on this view go through it.
                view.setMovementMethod(new LinkTouchMovement());
                // SpanTextBuilder turns the paragraph text and its collected scoring points into
                // the styled text shown.
                view.setText(SpanTextBuilder.build(vh.itemView.getContext(), cairulex));
                vh.zuoDaContentLl.addView(view);
            }
        }
    }


    /**
     * 纠错入口显示逻辑
     */
    private void bindManualCorrect(DaAnJieXiVH vh) {
        // The entry is hidden in review mode, outside correction mode, or when paperId is empty or
        // "0". It is shown only when all four checks pass.
        if (isReview || TextUtils.isEmpty(paperId) || "0".equals(paperId) || !isCorrectMode) {
            vh.manualCorrectionLl.setVisibility(View.GONE);
            return;
        }

        vh.manualCorrectionLl.setVisibility(View.VISIBLE);

        // Essays and non-essays accept different manual-buy status codes. For an essay, "1" or "3"
        // choose the use-correction button. For other exercises, "2" or "3" do. Any other value,
        // including null, shows the purchase button.
        if (exercise.getIs_essay() == 1) {

            if ("3".equals(exercise.getManualBuyStatus()) || "1".equals(exercise.getManualBuyStatus())) {
                bindManualCorrectButton(true, vh);
            } else {
                bindManualCorrectButton(false, vh);
            }

        } else {

            if ("3".equals(exercise.getManualBuyStatus()) || "2".equals(exercise.getManualBuyStatus())) {
                bindManualCorrectButton(true, vh);
            } else {
                bindManualCorrectButton(false, vh);
            }

        }

    }

    /**
     * isManual chooses between two button states: using an existing manual correction (tip text
     * with a colored span, sold count hidden) or buying one (plain tip, sold count shown).
     */
    private void bindManualCorrectButton(boolean isManual, DaAnJieXiVH vh) {
        if (isManual) {
            vh.correctBuyStatus.setText(vh.itemView.getContext().getString(R.string.exercise_use_manual_correction));
            String text = vh.itemView.getContext().getString(R.string.exercise_manual_correct_use_tip);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The colored span runs from 11 characters before the end of the tip string to 3
            // before it. For a 30-character tip that is indexes 19 to 27. The string resource must
            // be at least 11 characters long, or setSpan throws.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9640")), text.length() - 11,
                    text.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.correctStatusTip.setText(builder);
            vh.buyNum.setVisibility(View.GONE);
        } else {
            vh.correctStatusTip.setText(vh.itemView.getContext().getString(R.string.exercise_one_one_correction));
            vh.correctBuyStatus.setText(vh.itemView.getContext().getString(R.string.exercise_get_manual_correction));
            vh.buyNum.setVisibility(View.VISIBLE);
            // Builds the sold-count label by concatenating the count returned by getSold_num()
            // into a fixed text.
            vh.buyNum.setText("已售" + exercise.getSold_num() + "份");
        }

        vh.correctBuyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isManual is captured from the enclosing call, so each click acts on the state
                // the button was bound with, not on a later status.
                if (isManual) {
                    MyCorrectUsableParamBean paramBean = new MyCorrectUsableParamBean();
                    paramBean.setMockId(String.valueOf(exercise.getMockId()));
                    paramBean.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
                    paramBean.setRecord_id(exercise.getRecordSubId());
                    paramBean.setQuestion_id(exercise.question_id);
                    paramBean.setCorrect_tip_hidden(true);
                    // The request type mirrors the essay flag: "1" for essays and "2" for
                    // everything else, matching the status split in bindManualCorrect.
                    if (1 == exercise.getIs_essay()) {
                        paramBean.setType("1");
                    } else {
                        paramBean.setType("2");
                    }
                    // activity is cast to EBaseActivity here, so this adapter must be built with
                    // such an activity, or the click throws ClassCastException. The task is passed
                    // to its own start method.
                    ManualCorrectTask task = new ManualCorrectTask((EBaseActivity) activity, paramBean);
                    task.start(task);
                } else {
                    // The purchase branch opens the buy-detail page for the whole paper, keyed by
                    // paperId, not by this question.
                    PageLauncher.openYoukeBuyDetail(activity, paperId);
                }
            }
        });
    }

    /**
     * Binds the explanation row. The answer tip title is sized, then each content block is bound
     * in layout order, with the manual-correction entry last.
     */
    private void bindDaAnJieXi(RecyclerView.ViewHolder holder) {
        DaAnJieXiVH vh = (DaAnJieXiVH) holder;
        vh.answerTipTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        bindOutQuestionAnswer(vh);
        bindStepExplanation(vh);
        bindExplainA(vh);
        bindKnowledgePoint(vh);
        bindStemSource(vh);
        bindQuestionSource(vh);
        bindNote(vh);
        bindManualCorrect(vh);
    }


    /**
     * The reference-answer block is shown only when the out-of-question answer is non-empty. The
     * rich text is loaded in either case, and the block is forced open with the up arrow on every
     * bind.
     */
    private void bindOutQuestionAnswer(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(exercise.getOut_question_answer())) {
            vh.referenceAnswersRootLl.setVisibility(View.VISIBLE);
        } else {
            vh.referenceAnswersRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getOut_question_answer(), vh.referenceAnswers, getQuestionNumber());
        vh.referenceAnswers.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.referenceAnswersTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_topward);
        vh.referenceAnswersContentLl.setVisibility(View.VISIBLE);
        vh.referenceAnswersTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vh.referenceAnswersContentLl.getVisibility() == View.GONE) {
                    vh.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.referenceAnswersContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.referenceAnswersContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The step-explanation block's visibility follows whether its text is empty. Its arrow is
     * reset to down on each bind, but the content's own visibility is not set here and is left as
     * the layout or an earlier click left it.
     */
    private void bindStepExplanation(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(exercise.getStep_explanation_str())) {
            vh.answerHintRootLl.setVisibility(View.VISIBLE);
        } else {
            vh.answerHintRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getStep_explanation_str(), vh.answerHint, getQuestionNumber());
        vh.answerHint.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.answerHintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.answerHintArrow.setImageResource(R.mipmap.ic_arrow_downward);
        vh.answerHintTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vh.answerHintContentLl.getVisibility() == View.GONE) {
                    vh.answerHintArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.answerHintContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.answerHintArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.answerHintContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The analysis block is shown when explain_a is non-empty. The toggle listener flips its
     * content between VISIBLE and GONE with the matching arrow, and no initial arrow or content
     * state is set here.
     */
    private void bindExplainA(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(exercise.explain_a)) {
            vh.analysisContentRootLl.setVisibility(View.VISIBLE);
        } else {
            vh.analysisContentRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.explain_a, vh.analysisContent, getQuestionNumber());
        vh.analysisContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.analysisContentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.analysisContentTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vh.analysisContentContentLl.getVisibility() == View.GONE) {
                    vh.analysisContentArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.analysisContentContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.analysisContentArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.analysisContentContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The knowledge-point block is shown only for a non-empty string, its content is always set
     * visible, and it has no toggle listener, so it cannot be collapsed.
     */
    private void bindKnowledgePoint(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(exercise.getSubjectKnowledgePointStr())) {
            vh.knowledgePointsRootLl.setVisibility(View.VISIBLE);
        } else {
            vh.knowledgePointsRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getSubjectKnowledgePointStr(), vh.knowledgePoints, getQuestionNumber());
        vh.knowledgePoints.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.knowledgePointsTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.knowledgePointsContentLl.setVisibility(View.VISIBLE);
    }

    /**
     * The stem-source block follows the same pattern as knowledge points: visibility by emptiness,
     * content always visible, no toggle.
     */
    private void bindStemSource(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(exercise.getStem_source())) {
            vh.paragraphSourceRootLl.setVisibility(View.VISIBLE);
        } else {
            vh.paragraphSourceRootLl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getStem_source(), vh.paragraphSource, getQuestionNumber());
        vh.paragraphSource.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.paragraphSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.paragraphSourceContentLl.setVisibility(View.VISIBLE);
    }

    private void bindQuestionSource(DaAnJieXiVH vh) {
        if (isCorrectMode) {//纠错模式隐藏真题来源
            vh.questionSourceRootLl.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(exercise.getQuestionSourceStr())) {
                vh.questionSourceRootLl.setVisibility(View.VISIBLE);
            } else {
                vh.questionSourceRootLl.setVisibility(View.GONE);
            }

        }
        // The title row's visibility depends only on whether the source string is empty,
        // separately from the root block, which correction mode may already have hidden.
        if (!TextUtils.isEmpty(exercise.getQuestionSourceStr())) {
            vh.questionSourceTitleRl.setVisibility(View.VISIBLE);
        } else {
            vh.questionSourceTitleRl.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getQuestionSourceStr(), vh.questionSource, getQuestionNumber());
        vh.questionSource.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.questionSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.questionSourceContentLl.setVisibility(View.VISIBLE);
    }


    /**
     * isNoteHidden controls only the root visibility; the note text and button are filled either
     * way. An empty note shows the placeholder in grey with the add label, and a saved note shows
     * in dark text with the edit label.
     */
    private void bindNote(DaAnJieXiVH vh) {
        if (isNoteHidden) {
            vh.analysisNoteRootLl.setVisibility(View.GONE);
        } else {
            vh.analysisNoteRootLl.setVisibility(View.VISIBLE);
        }
        vh.analysisNoteContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.analysisAddEditNote.setTextSize(FontSizes.getHalfMiddleFontSize());
        if (TextUtils.isEmpty(exercise.getNote())) {
            vh.analysisAddEditNote.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            vh.analysisNoteContent.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            vh.analysisNoteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
        } else {
            vh.analysisNoteContent.setText(exercise.getNote());
            vh.analysisAddEditNote.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            vh.analysisNoteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        }
        vh.analysisAddEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is seeded from the text on screen, not from exercise.getNote(), so it
                // gets whatever updateNote last displayed.
                String noteString = "";
                CharSequence text = vh.analysisNoteContent.getText();
                if (text != null) {
                    noteString = text.toString();
                }
                // If the view still shows the placeholder string, an empty note is sent, so the
                // placeholder never ends up saved as note content.
                if (activity.getResources().getString(R.string.exercise_analysis_please_add_note).equals(noteString)) {
                    noteString = "";
                }
                AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                argument.setNoteContent(noteString);
                // The question id goes with the note so that updateNote can match the editor's
                // result to this exercise.
                argument.setQuestionId(exercise.question_id);
                PageLauncher.openAnalysisEditNote(activity, argument);
            }
        });
    }



    /**
     * 编辑笔记返回后，更新笔记内容和按钮文字
     */
    public void updateNote(RecyclerView.ViewHolder vh, AnalysisEditNoteEvent event) {
        // Acts only when the holder is the explanation row and the event's question id equals this
        // exercise's. Any other holder or question is ignored, and exercise.question_id must be
        // non-null for the comparison.
        if (vh instanceof DaAnJieXiVH && exercise.question_id.equals(event.getQuestionId())) {
            // The note is stored on the exercise before the views change, so a later full rebind
            // through bindNote shows the same state.
            exercise.setNote(event.getNoteContent());
            if (!TextUtils.isEmpty(event.getNoteContent())) {//添加笔记
                CharSequence s = event.getNoteContent();
                ((DaAnJieXiVH) vh).analysisNoteContent.setText(s);
                ((DaAnJieXiVH) vh).analysisNoteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                ((DaAnJieXiVH) vh).analysisAddEditNote.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            } else {//删除笔记
                ((DaAnJieXiVH) vh).analysisAddEditNote.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_add_note));
                ((DaAnJieXiVH) vh).analysisNoteContent.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
                ((DaAnJieXiVH) vh).analysisNoteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
            }
        }
    }


    /**
     * Holds the views of the time-and-score row, looked up once when the holder is created.
     */
    public static class CostTimeVH extends RecyclerView.ViewHolder {
        public ImageView leftLine;
        public ImageView rightLine;
        public TextView title;
        public ImpactTextView costTime;
        public ImpactTextView userScore;
        public ImpactTextView score;

        public CostTimeVH(@NonNull View itemView) {
            super(itemView);
            leftLine = (ImageView) itemView.findViewById(R.id.left_line);
            rightLine = (ImageView) itemView.findViewById(R.id.right_line);
            title = (TextView) itemView.findViewById(R.id.title);
            costTime = (ImpactTextView) itemView.findViewById(R.id.cost_time);
            userScore = (ImpactTextView) itemView.findViewById(R.id.user_score);
            score = (ImpactTextView) itemView.findViewById(R.id.score);
        }
    }


    /**
     * Holds every view of the answer-analysis row. Each section has a title row that receives
     * clicks, a content container that toggles, a title, an arrow and a body, plus a root
     * container that hides the whole section.
     */
    public static class ZuoDaFenXiVH extends RecyclerView.ViewHolder {

        //作答分析布局
        public RelativeLayout zuoDaTitleRl;
        public LinearLayout zuoDaContentLl;
        public TextView zuoDaTitle;
        public ImageView expandArrow;

        //总体评价
        public RelativeLayout zongTiPingJiaTitleRl;
        public LinearLayout zongTiPingJiaContentLl;
        public TextView zongTiPingJiaTitle;
        public ImageView zongTiPingJiaArrow;
        public TextView zongTiPingJia;

        //优点
        public RelativeLayout youDianTitleRl;
        public LinearLayout youDianContentLl;
        public TextView youDianTitle;
        public ImageView youDianArrow;
        public RecyclerView youDianList;

        //纠错优点
        public TextView youDianContent;

        //问题
        public RelativeLayout wenTiTitleRl;
        public LinearLayout wenTiContentLl;
        public TextView wenTiTitle;
        public TextView wenTiText;
        public ImageView wenTiArrow;
        public RecyclerView wenTiList;

        //诊断
        public RelativeLayout zhenDuanTitleRl;
        public LinearLayout zhenDuanContentLl;
        public TextView zhenDuanTitle;
        public ImageView zhenDuanArrow;
        public TextView zhenDuanHeaderText;
        public LinearLayout missingYaoDianLl;
        public RecyclerView missingYaoDianList;
        public LinearLayout inaccurateYaoDianLl;
        public RecyclerView inaccurateYaoDianList;
        public TextView zhenDuanDesc2;
        public TextView zhenDuanDesc3;

        //建议
        public RelativeLayout jianYiTitleRl;
        public LinearLayout jianYiContentLl;
        public TextView jianYiTitle;
        public ImageView jianYiArrow;
        public TextView jianYi;

        //每一项的根布局
        public LinearLayout zuoDaRootLl;
        public LinearLayout zongTiPingJiaRootLl;
        public LinearLayout youDianRootLl;
        public LinearLayout wenTiRootLl;
        public LinearLayout zhenDuanRootLl;
        public LinearLayout jianYiRootLl;

        //老师评语
        public RelativeLayout teacherCommentTitleRl;
        public LinearLayout teacherCommentContentLl;
        public TextView teacherCommentTitle;
        public ImageView teacherCommentArrow;
        public TextView teacherComment;
        public LinearLayout teacherCommentRootLl;

        //纠错图片
        public LinearLayout correctListLl;
        public RecyclerView correctList;

        /**
         * Looks up each view by id once. A layout that lacks one of these ids leaves that field
         * null, and the bind methods that touch it would then throw.
         */
        public ZuoDaFenXiVH(@NonNull View itemView) {
            super(itemView);
            zuoDaTitleRl = (RelativeLayout) itemView.findViewById(R.id.wo_de_zuo_da_title_rl);
            zuoDaContentLl = (LinearLayout) itemView.findViewById(R.id.wo_de_zuo_da_content_ll);
            zuoDaTitle = (TextView) itemView.findViewById(R.id.wo_de_zuo_da_title);
            expandArrow = (ImageView) itemView.findViewById(R.id.expand_arrow);

            zongTiPingJiaTitleRl = (RelativeLayout) itemView.findViewById(R.id.zong_ti_ping_jia_title_rl);
            zongTiPingJiaContentLl = (LinearLayout) itemView.findViewById(R.id.zong_ti_ping_jia_content_ll);
            zongTiPingJiaTitle = (TextView) itemView.findViewById(R.id.zong_ti_ping_jia_title);
            zongTiPingJiaArrow = (ImageView) itemView.findViewById(R.id.zong_ti_ping_jia_expand_arrow);
            zongTiPingJia = (TextView) itemView.findViewById(R.id.zong_ti_ping_jia);

            youDianTitleRl = (RelativeLayout) itemView.findViewById(R.id.you_dian_title_rl);
            youDianContentLl = (LinearLayout) itemView.findViewById(R.id.you_dian_content_ll);
            youDianTitle = (TextView) itemView.findViewById(R.id.you_dian_title);
            youDianArrow = (ImageView) itemView.findViewById(R.id.you_dian_expand_arrow);
            youDianList = (RecyclerView) itemView.findViewById(R.id.you_dian);

            wenTiTitleRl = (RelativeLayout) itemView.findViewById(R.id.wen_ti_title_rl);
            wenTiContentLl = (LinearLayout) itemView.findViewById(R.id.wen_ti_content_ll);
            wenTiTitle = (TextView) itemView.findViewById(R.id.wen_ti_title);
            wenTiText = (TextView) itemView.findViewById(R.id.tv_wen_ti);
            wenTiArrow = (ImageView) itemView.findViewById(R.id.went_ti_expand_arrow);
            wenTiList = (RecyclerView) itemView.findViewById(R.id.went_ti);

            zhenDuanTitleRl = (RelativeLayout) itemView.findViewById(R.id.wen_ti_zhen_duan_title_rl);
            zhenDuanContentLl = (LinearLayout) itemView.findViewById(R.id.went_ti_zhen_duan_content_ll);
            zhenDuanTitle = (TextView) itemView.findViewById(R.id.wen_ti_zhen_duan_title);
            zhenDuanArrow = (ImageView) itemView.findViewById(R.id.wen_ti_zhen_duan_expand_arrow);
            zhenDuanHeaderText = (TextView) itemView.findViewById(R.id.wen_ti_zhen_duan_header_text);
            missingYaoDianLl = (LinearLayout) itemView.findViewById(R.id.missing_yao_dian_ll);
            missingYaoDianList = (RecyclerView) itemView.findViewById(R.id.missing_yao_dian_rcv);
            inaccurateYaoDianLl = (LinearLayout) itemView.findViewById(R.id.inaccurate_yao_dian_ll);
            inaccurateYaoDianList = (RecyclerView) itemView.findViewById(R.id.inaccurate_yao_dian_rcv);
            zhenDuanDesc2 = (TextView) itemView.findViewById(R.id.wen_ti_zhen_duan_desc_2);
            zhenDuanDesc3 = (TextView) itemView.findViewById(R.id.wen_ti_zhen_duan_desc_3);

            jianYiTitleRl = (RelativeLayout) itemView.findViewById(R.id.jian_yi_title_rl);
            jianYiContentLl = (LinearLayout) itemView.findViewById(R.id.jian_yi_content_ll);
            jianYiTitle = (TextView) itemView.findViewById(R.id.jian_yi_title);
            jianYiArrow = (ImageView) itemView.findViewById(R.id.jian_yi_expand_arrow);
            jianYi = (TextView) itemView.findViewById(R.id.jian_yi);

            zuoDaRootLl = (LinearLayout) itemView.findViewById(R.id.wo_de_zuo_da_root_ll);
            zongTiPingJiaRootLl = (LinearLayout) itemView.findViewById(R.id.zong_ti_ping_jia_root_ll);
            youDianRootLl = (LinearLayout) itemView.findViewById(R.id.you_dian_root_ll);
            youDianContent = (TextView) itemView.findViewById(R.id.tv_you_dian_content);
            wenTiRootLl = (LinearLayout) itemView.findViewById(R.id.wen_ti_root_ll);
            zhenDuanRootLl = (LinearLayout) itemView.findViewById(R.id.went_ti_zhen_duan_root_ll);
            jianYiRootLl = (LinearLayout) itemView.findViewById(R.id.jian_yi_root_ll);

            teacherCommentTitleRl = (RelativeLayout) itemView.findViewById(R.id.teacher_comment_title_rl);
            teacherCommentContentLl = (LinearLayout) itemView.findViewById(R.id.teacher_comment_content_ll);
            teacherCommentTitle = (TextView) itemView.findViewById(R.id.teacher_comment_title);
            teacherCommentArrow = (ImageView) itemView.findViewById(R.id.teacher_comment_expand_arrow);
            teacherComment = (TextView) itemView.findViewById(R.id.teacher_comment);
            teacherCommentRootLl = (LinearLayout) itemView.findViewById(R.id.teacher_comment_root_ll);
            correctListLl = (LinearLayout) itemView.findViewById(R.id.correct_list_ll);
            correctList = (RecyclerView) itemView.findViewById(R.id.rv_list);
        }

        /**
         * Static accessor that returns the holder's merit text view, used by the review path of
         * bindYouDian.
         */
        public static TextView getYouDianContentView(ZuoDaFenXiVH vh) {
            return vh. youDianContent;
        }
    }

    /**
     * Holds the views of the explanation row, including the note area and the manual-correction
     * entry, each looked up once by id in the constructor.
     */
    public static class DaAnJieXiVH extends RecyclerView.ViewHolder {

        public TextView answerTipTitle;
        public RelativeLayout referenceAnswersTitleRl;
        public LinearLayout referenceAnswersRootLl;
        public TextView referenceAnswersTitle;
        public ImageView referenceAnswersArrow;
        public LinearLayout referenceAnswersContentLl;
        public TextView referenceAnswers;
        public RelativeLayout answerHintTitleRl;
        public LinearLayout answerHintRootLl;
        public TextView answerHintTitle;
        public ImageView answerHintArrow;
        public LinearLayout answerHintContentLl;
        public TextView answerHint;
        public RelativeLayout analysisContentTitleRl;
        public LinearLayout analysisContentRootLl;
        public TextView analysisContentTitle;
        public ImageView analysisContentArrow;
        public LinearLayout analysisContentContentLl;
        public TextView analysisContent;
        public RelativeLayout knowledgePointsTitleRl;
        public LinearLayout knowledgePointsRootLl;
        public TextView knowledgePointsTitle;
        public LinearLayout knowledgePointsContentLl;
        public TextView knowledgePoints;
        public RelativeLayout paragraphSourceTitleRl;
        public LinearLayout paragraphSourceRootLl;
        public TextView paragraphSourceTitle;
        public LinearLayout paragraphSourceContentLl;
        public TextView paragraphSource;
        public RelativeLayout questionSourceTitleRl;
        public TextView questionSourceTitle;
        public LinearLayout questionSourceContentLl;
        public TextView questionSource;
        public LinearLayout questionSourceRootLl;
        public LinearLayout analysisNoteRootLl;
        public TextView analysisAddEditNote;
        public TextView analysisNoteContent;
        public TextView correctBuyStatus;
        public TextView buyNum;
        public TextView correctStatusTip;
        public LinearLayout manualCorrectionLl;

        public DaAnJieXiVH(@NonNull View itemView) {
            super(itemView);
            answerTipTitle = (TextView) itemView.findViewById(R.id.answer_analysis_tip_title_text);
            referenceAnswersTitleRl = (RelativeLayout) itemView.findViewById(R.id.reference_answers_title_rl);
            referenceAnswersRootLl = (LinearLayout) itemView.findViewById(R.id.reference_answers_root_ll);
            referenceAnswersTitle = (TextView) itemView.findViewById(R.id.reference_answers_title);
            referenceAnswersArrow = (ImageView) itemView.findViewById(R.id.reference_answers_expand_arrow);
            referenceAnswersContentLl = (LinearLayout) itemView.findViewById(R.id.reference_answers_content_ll);
            referenceAnswers = (TextView) itemView.findViewById(R.id.reference_answers);
            answerHintTitleRl = (RelativeLayout) itemView.findViewById(R.id.answer_hint_title_rl);
            answerHintRootLl = (LinearLayout) itemView.findViewById(R.id.answer_hint_root_ll);
            answerHintTitle = (TextView) itemView.findViewById(R.id.answer_hint_title);
            answerHintArrow = (ImageView) itemView.findViewById(R.id.answer_hint_expand_arrow);
            answerHintContentLl = (LinearLayout) itemView.findViewById(R.id.answer_hint_content_ll);
            answerHint = (TextView) itemView.findViewById(R.id.answer_hint);
            analysisContentTitleRl = (RelativeLayout) itemView.findViewById(R.id.analysis_content_title_rl);
            analysisContentRootLl = (LinearLayout) itemView.findViewById(R.id.analysis_content_root_ll);
            analysisContentTitle = (TextView) itemView.findViewById(R.id.analysis_content_title);
            analysisContentArrow = (ImageView) itemView.findViewById(R.id.analysis_content_expand_arrow);
            analysisContentContentLl = (LinearLayout) itemView.findViewById(R.id.analysis_content_content_ll);
            analysisContent = (TextView) itemView.findViewById(R.id.analysis_content);
            knowledgePointsTitleRl = (RelativeLayout) itemView.findViewById(R.id.knowledge_points_title_rl);
            knowledgePointsRootLl = (LinearLayout) itemView.findViewById(R.id.knowledge_points_root_ll);
            knowledgePointsTitle = (TextView) itemView.findViewById(R.id.knowledge_points_title);
            knowledgePointsContentLl = (LinearLayout) itemView.findViewById(R.id.knowledge_points_content_ll);
            knowledgePoints = (TextView) itemView.findViewById(R.id.knowledge_points);
            paragraphSourceTitleRl = (RelativeLayout) itemView.findViewById(R.id.paragraph_source_title_rl);
            paragraphSourceRootLl = (LinearLayout) itemView.findViewById(R.id.paragraph_source_root_ll);
            paragraphSourceTitle = (TextView) itemView.findViewById(R.id.paragraph_source_title);
            paragraphSourceContentLl = (LinearLayout) itemView.findViewById(R.id.paragraph_source_content_ll);
            paragraphSource = (TextView) itemView.findViewById(R.id.paragraph_source);
            questionSourceTitleRl = (RelativeLayout) itemView.findViewById(R.id.question_source_title_rl);
            questionSourceTitle = (TextView) itemView.findViewById(R.id.question_source_title);
            questionSourceContentLl = (LinearLayout) itemView.findViewById(R.id.question_source_content_ll);
            questionSource = (TextView) itemView.findViewById(R.id.question_source);
            questionSourceRootLl = (LinearLayout) itemView.findViewById(R.id.question_source_root_ll);
            analysisNoteRootLl = (LinearLayout) itemView.findViewById(R.id.analysis_note_root_ll);
            analysisAddEditNote = (TextView) itemView.findViewById(R.id.analysis_add_edit_note);
            analysisNoteContent = (TextView) itemView.findViewById(R.id.analysis_note_content);

            correctBuyStatus = (TextView) itemView.findViewById(R.id.tv_correct_buy_status);
            buyNum = (TextView) itemView.findViewById(R.id.tv_buy_num);
            correctStatusTip = (TextView) itemView.findViewById(R.id.tv_correct_status_tip);
            manualCorrectionLl = (LinearLayout) itemView.findViewById(R.id.manual_correction_ll);
        }
    }
}
