/*
 * Fills a three-row RecyclerView from one Exercise. Row 0 shows time spent and the score against
 * the total. Row 1 builds sections from answer_explain entries 0 to 5 plus the teacher comment.
 * Row 2 shows the reference answer, the written analysis, a video link and the user's note.
 * getItemViewType maps each position to a fixed view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends each row to one bind method that calls one helper
 * per section. The exercise field is the only shared state: every bind reads it, and onNoteEdited
 * writes an edited note back into it.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.shenlun.CaiFenDian;
import com.dalrotia.practice.bean.shenlun.WenTi;
import com.dalrotia.practice.bean.shenlun.YaoDian;
import com.dalrotia.practice.bean.shenlun.YouDian;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.view.widget.ImpactTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.LinkTouchMovement;
import unnamed.PageLauncher;
import unnamed.RichTextHelper;
import unnamed.SpanTextBuilder;
import unnamed.TimeFormatUtils2;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

/**
 * 申论 模考 解析底部 单独一个RecyclerView
 */
public class MockAnalysisBottomAdapter extends RecyclerView.Adapter {

    /**
     * Source of every value these rows show. Row 1 indexes answer_explain from 0 to 5, so the list
     * must hold at least six entries or binding throws IndexOutOfBoundsException. onNoteEdited
     * replaces its note, so later binds show the edited text.
     */
    public Exercise exercise;

    public boolean isMockMode;

    /**
     * Read only by bindNoteSection: when true, the whole note block in row 2 is set to GONE.
     */
    public boolean hideNote;

    /**
     * Reached through getActivity from click listeners, to read the placeholder note string and to
     * host the page PageLauncher opens.
     */
    public Activity activity;


    /**
     * Stable ids must be switched on before the adapter is attached, because RecyclerView throws
     * IllegalStateException once observers are registered. getItemId supplies the ids.
     */
    public MockAnalysisBottomAdapter(Exercise exercise, boolean isMockMode, Activity activity, boolean hideNote) {
        this.exercise = exercise;
        this.isMockMode = isMockMode;
        this.hideNote = hideNote;
        this.activity = activity;
        setHasStableIds(true);
    }

    /**
     * Each of the three view types belongs to exactly one fixed position, so a type also tells
     * which row is being built.
     */
    public static final int VIEW_TYPE_COST_TIME = 1;

    public static final int VIEW_TYPE_ZUO_DA_FEN_XI = 2;

    public static final int VIEW_TYPE_DA_AN_JIE_XI = 3;

    public static final int CARD_STYLE = 2;

    /**
     * Position 0 gives VIEW_TYPE_COST_TIME and position 1 gives VIEW_TYPE_ZUO_DA_FEN_XI. Every
     * other position falls to VIEW_TYPE_DA_AN_JIE_XI, and with getItemCount at 3 that is only
     * position 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_COST_TIME;
        } else if (position == 1) {
            return VIEW_TYPE_ZUO_DA_FEN_XI;
        } else {
            return VIEW_TYPE_DA_AN_JIE_XI;
        }
    }

    /**
     * The position doubles as the stable id. This holds because the list never grows, shrinks or
     * reorders, so position 2 is always id 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Always three rows, whatever the exercise holds. Empty or disabled content is hidden inside a
     * row by visibility changes, never by dropping the row.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Each layout is inflated with the parent but not attached (attachToRoot false), so the
     * parent's layout params apply. The null default is never reached, because getItemViewType
     * only yields 1, 2 or 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_COST_TIME:
                viewHolder = new CostTimeVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_cost_time, viewGroup, false));
                break;
            case VIEW_TYPE_ZUO_DA_FEN_XI:
                viewHolder = new ZuoDaFenXiVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_zuo_da_fen_xi, viewGroup, false));
                break;
            case VIEW_TYPE_DA_AN_JIE_XI:
                viewHolder = new DaAnJieXiVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_da_an_jie_xi, viewGroup, false));
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    /**
     * setTextSize(float) reads this as scaled pixels, so 13 follows the user's font scale.
     */
    public static final float LINE_TEXT_SIZE = 13f;

    /**
     * Passed as the additive part of setLineSpacing, so it adds 25 raw pixels between lines, not
     * 25dp.
     */
    public static final float LINE_SPACING = 25f;

    /**
     * Used as a raw pixel bottom padding below each answer paragraph, so its physical size differs
     * with screen density.
     */
    public static final int BOTTOM_PADDING = 30;

    /**
     * The type is worked out again from the position, not read from the holder. That matches
     * because the position-to-type mapping never changes, and the casts in the bind methods depend
     * on it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_COST_TIME:
                bindCostTime(viewHolder);
                break;
            case VIEW_TYPE_ZUO_DA_FEN_XI:
                bindZuoDaFenXi(viewHolder);
                break;
            case VIEW_TYPE_DA_AN_JIE_XI:
                bindDaAnJieXi(viewHolder);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessor whose parameter is the adapter itself. Anonymous listeners call it with
     * MockAnalysisBottomAdapter.this to reach the host activity.
     */
    public static Activity getActivity(MockAnalysisBottomAdapter activity) {
        return activity.activity;
    }

    /**
     * Same pattern as getActivity. Listeners call it at click time, so they read the exercise the
     * adapter holds at that moment.
     */
    public static Exercise getExercise(MockAnalysisBottomAdapter activity) {
        return activity.exercise;
    }

    /**
     * Binds the summary row. The divider images, font sizes and skin colour are set on every bind,
     * so a recycled holder always picks up the current settings.
     */
    private void bindCostTime(RecyclerView.ViewHolder viewHolder) {
        CostTimeVH vh = (CostTimeVH) viewHolder;
        vh.leftLine.setImageResource(R.mipmap.ic_blue_devideline_left);
        vh.rightLine.setImageResource(R.mipmap.ic_blue_devideline_right);
        vh.title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // duration is in seconds and is changed to milliseconds for formatDuration. For example,
        // 125 seconds becomes 125000 ms before formatting.
        vh.costTime.setText(TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(exercise.duration)));
        vh.costTime.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.userScore.setText(exercise.userScore);
        // getSkinMainColor returns a colour resource id, which getColor turns into the colour
        // value, so the user's score follows the current skin.
        vh.userScore.setTextColor(viewHolder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        vh.userScore.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The total score is inserted as the format argument of the total-score string resource,
        // not shown on its own.
        vh.score.setText(viewHolder.itemView.getContext().getString(R.string.exercise_shenlun_analysis_total_score, exercise.score));
        vh.score.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * Sections are bound in a fixed order, and each reads a fixed slot of answer_explain: 0 user
     * answer, 1 overall evaluation, 2 YouDian, 3 WenTi, 4 diagnosis, 5 JianYi. The teacher comment
     * comes straight from the exercise.
     */
    private void bindZuoDaFenXi(RecyclerView.ViewHolder viewHolder) {
        ZuoDaFenXiVH vh = (ZuoDaFenXiVH) viewHolder;
        bindUserAnswerSection(vh);
        bindEvaluateSection(vh);
        bindYouDianSection(vh);
        bindWenTiSection(vh);
        bindDiagnoseOuterSection(vh);
        bindJianYiSection(vh);
        bindTeacherComment(vh);
    }

    /**
     * The block shows only when slot 0's is_show is exactly 1. The paragraphs are rebuilt, then
     * the section is forced open with the upward arrow. So every rebind expands it again, even if
     * the user had collapsed it.
     */
    private void bindUserAnswerSection(final ZuoDaFenXiVH vh) {
        vh.woDeZuoDaRootLl.setVisibility(exercise.answer_explain.get(0).getIs_show() == 1 ? View.VISIBLE : View.GONE);
        vh.woDeZuoDaTitle.setText(exercise.answer_explain.get(0).getPart_name());
        vh.woDeZuoDaTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        vh.woDeZuoDaTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        addUserAnswerParagraphs(vh);
        vh.expandArrow.setImageResource(R.mipmap.ic_arrow_topward);
        vh.woDeZuoDaContentLl.setVisibility(View.VISIBLE);
        // Open or closed lives only in the content view's visibility. GONE means closed, so a tap
        // opens it with the upward arrow; otherwise the tap closes it with the downward arrow.
        vh.woDeZuoDaTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.woDeZuoDaContentLl.getVisibility() == View.GONE) {
                    vh.expandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.woDeZuoDaContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.expandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.woDeZuoDaContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The container is cleared first because the same holder may be bound again. Without
     * removeAllViews every rebind would append a second copy of the paragraphs under the old ones.
     */
    private void addUserAnswerParagraphs(final ZuoDaFenXiVH vh) {
        vh.woDeZuoDaContentLl.removeAllViews();
        //add提前的虚线
        LinearLayout.LayoutParams dashParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1.0F));
        dashParams.bottomMargin = DisplayUtils.dpToPx(20.0F);
        TextView dash = new TextView(vh.itemView.getContext());
        dash.setLayoutParams(dashParams);
        dash.setBackgroundColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_ce6e6e6));
        vh.woDeZuoDaContentLl.addView(dash);
        // Each user-answer paragraph becomes one TextView. A null or empty list leaves only the
        // divider in the container.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean> userAnswerContentBeans = exercise.answer_explain.get(0).getUser_answer_content();
        if (userAnswerContentBeans != null && userAnswerContentBeans.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean tempB : userAnswerContentBeans) {
                CaiFenDian caiFenDian = new CaiFenDian();
                // A paragraph is shown as plain text only when is_show_correct is 0. Any other
                // value sends it through SpanTextBuilder along with its marked ranges.
                caiFenDian.plainTextMode = tempB.getIs_show_correct() == 0;
                caiFenDian.textContent = tempB.getParagraph_content();
                List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean.Bean> correctBeans = tempB.getCorrect();
                if (correctBeans != null && correctBeans.size() > 0) {
                    for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean.Bean tempC : correctBeans) {
                        CaiFenDian.InnerBean innerBean = new CaiFenDian.InnerBean();
                        // position must be two integers joined by a comma. For example, "12,20"
                        // gives start 12 and end 20. A value without a comma throws
                        // ArrayIndexOutOfBoundsException, and a non-numeric part such as " 20"
                        // with a space throws NumberFormatException.
                        String[] split = tempC.getPosition().split(",");
                        innerBean.keyText = tempC.getText();
                        innerBean.start = Integer.parseInt(split[0]);
                        innerBean.end = Integer.parseInt(split[1]);
                        innerBean.pizhu = tempC.getPostil();
                        innerBean.score = tempC.getScore();
                        // The score is flagged for display only when show_score is exactly 1; any
                        // other value hides it.
                        innerBean.showScore = tempC.getShow_score() == 1;
                        caiFenDian.innerBeans.add(innerBean);
                    }
                }
                // Paragraphs fill the width less 15dp on each side and size their height to the
                // text.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = DisplayUtils.dpToPx(15.0F);
                params.rightMargin = DisplayUtils.dpToPx(15.0F);
                TextView text = new TextView(vh.itemView.getContext());
                text.setLayoutParams(params);
                text.setPadding(0, 0, 0, BOTTOM_PADDING);
                text.setTextSize(LINE_TEXT_SIZE);
                text.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                // Keeps the TextView's current spacing multiplier and only adds LINE_SPACING
                // pixels on top of it.
                text.setLineSpacing(LINE_SPACING, text.getLineSpacingMultiplier());
                text.setMovementMethod(new LinkTouchMovement());
                if (caiFenDian.plainTextMode) {
                    text.setText(caiFenDian.textContent);
                } else {
                    // The styled text is built from the paragraph text and every range collected
                    // above. Plain-text paragraphs skip this and show textContent unchanged.
                    text.setText(SpanTextBuilder.buildText(vh.itemView.getContext(), caiFenDian));
                }
                vh.woDeZuoDaContentLl.addView(text);
            }
        }
    }

    /**
     * Slot 1 gives the title and the evaluation text. A null evaluation object throws here. Unlike
     * the user-answer section, the content is not forced open, so it keeps the visibility the
     * layout or an earlier tap left.
     */
    private void bindEvaluateSection(final ZuoDaFenXiVH vh) {
        vh.zongTiPingJiaRootLl.setVisibility(exercise.answer_explain.get(1).getIs_show() == 1 ? View.VISIBLE : View.GONE);
        vh.zongTiPingJiaTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        vh.zongTiPingJiaTitle.setText(exercise.answer_explain.get(1).getPart_name());
        vh.zongTiPingJiaTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.zongTiPingJia.setText(exercise.answer_explain.get(1).getAllEvaluate_content().getText());
        vh.zongTiPingJia.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.zongTiPingJiaTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.zongTiPingJiaContentLl.getVisibility() == View.GONE) {
                    vh.zongTiPingJiaExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.zongTiPingJiaContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.zongTiPingJiaExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.zongTiPingJiaContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Slot 2's merit list becomes one YouDian per entry, with its part name and list. A new
     * YouDianAdapter and layout manager are created on every bind. An empty list gives an empty
     * list view, while the block's visibility still follows is_show.
     */
    private void bindYouDianSection(final ZuoDaFenXiVH vh) {
        vh.youDianRootLl.setVisibility(exercise.answer_explain.get(2).getIs_show() == 1 ? View.VISIBLE : View.GONE);
        vh.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        vh.youDianTitle.setText(exercise.answer_explain.get(2).getPart_name());
        vh.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        ArrayList<YouDian> list = new ArrayList<>();
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.MeritContentBean> merit_content = exercise.answer_explain.get(2).getMerit_content();
        if (merit_content != null && merit_content.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.MeritContentBean tempB : merit_content) {
                YouDian youDian = new YouDian();
                youDian.setTitle(tempB.getPart_name());
                youDian.setContent(tempB.getList());
                list.add(youDian);
            }
        }
        YouDianAdapter adapter = new YouDianAdapter(list);
        vh.youDianRecycler.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
        vh.youDianRecycler.setAdapter(adapter);
        vh.youDianTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.youDianContentLl.getVisibility() == View.GONE) {
                    vh.youDianExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.youDianContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.youDianExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.youDianContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same pattern as bindYouDianSection, but for slot 3's defect list. It builds WenTi items for
     * a fresh WenTiAdapter.
     */
    private void bindWenTiSection(final ZuoDaFenXiVH vh) {
        vh.wenTiRootLl.setVisibility(exercise.answer_explain.get(3).getIs_show() == 1 ? View.VISIBLE : View.GONE);
        vh.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        vh.wenTiTitle.setText(exercise.answer_explain.get(3).getPart_name());
        vh.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        ArrayList<WenTi> list = new ArrayList<>();
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DefectContentBean> defect_content = exercise.answer_explain.get(3).getDefect_content();
        if (defect_content != null && defect_content.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DefectContentBean tempB : defect_content) {
                WenTi wenTi = new WenTi();
                wenTi.setTitle(tempB.getPart_name());
                wenTi.setContent(tempB.getList());
                list.add(wenTi);
            }
        }
        WenTiAdapter adapter = new WenTiAdapter(list);
        vh.wenTiRecycler.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
        vh.wenTiRecycler.setAdapter(adapter);
        vh.wenTiTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.wenTiContentLl.getVisibility() == View.GONE) {
                    vh.wenTiExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.wenTiContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.wenTiExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.wenTiContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Slot 4 sets the diagnosis title and visibility here. The body is filled by
     * bindDiagnoseSection before the toggle listener is attached.
     */
    private void bindDiagnoseOuterSection(final ZuoDaFenXiVH vh) {
        vh.diagnoseRootLl.setVisibility(exercise.answer_explain.get(4).getIs_show() == 1 ? View.VISIBLE : View.GONE);
        vh.diagnoseTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        vh.diagnoseTitle.setText(exercise.answer_explain.get(4).getPart_name());
        vh.diagnoseTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        bindDiagnoseSection(vh);
        vh.diagnoseTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.diagnoseContentLl.getVisibility() == View.GONE) {
                    vh.diagnoseExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.diagnoseContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.diagnoseExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.diagnoseContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A null diagnose object leaves every inner view as the layout or an earlier bind left it. The
     * missing list and the inaccurate list share the MissPointBean type and the same conversion.
     * Each list's block shows only when that list is non-empty.
     */
    private void bindDiagnoseSection(final ZuoDaFenXiVH vh) {
        MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean diagnose_content = exercise.answer_explain.get(4).getDiagnose_content();
        if (diagnose_content != null) {
            String header_text = diagnose_content.getHeader_text();
            // An empty header keeps whatever header text the view already has, not clearing it.
            if (!TextUtils.isEmpty(header_text))
                vh.diagnoseHeaderText.setText(header_text);
            // Both description labels take the skin colour on every bind, whether or not their
            // lists are shown.
            vh.diagnoseDesc2.setTextColor(vh.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point = diagnose_content.getMiss_point();
            if (miss_point != null && miss_point.size() > 0) {
                vh.missingYaoDianLl.setVisibility(View.VISIBLE);
                vh.missingYaoDianRecycler.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
                ArrayList<YaoDian> yaoDians = new ArrayList<>();
                addYaoDianItems(yaoDians, miss_point);
                YaoDianAdapter yaoDianAdapter = new YaoDianAdapter(yaoDians);
                vh.missingYaoDianRecycler.setAdapter(yaoDianAdapter);
            } else {
                vh.missingYaoDianLl.setVisibility(View.GONE);
            }
            vh.diagnoseDesc3.setTextColor(vh.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> inaccurate_point = diagnose_content.getInaccurate_point();
            if (inaccurate_point != null && inaccurate_point.size() > 0) {
                vh.inaccurateYaoDianLl.setVisibility(View.VISIBLE);
                vh.inaccurateYaoDianRecycler.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
                ArrayList<YaoDian> yaoDians = new ArrayList<>();
                addYaoDianItems(yaoDians, inaccurate_point);
                YaoDianAdapter yaoDianAdapter = new YaoDianAdapter(yaoDians);
                vh.inaccurateYaoDianRecycler.setAdapter(yaoDianAdapter);
            } else {
                vh.inaccurateYaoDianLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one YaoDian per bean to the caller's list. The material and material-analysis parts
     * are flagged to show only when their text is non-empty, so a null or "" material hides that
     * part. Null or empty data adds nothing.
     */
    private void addYaoDianItems(ArrayList<YaoDian> yaoDians, List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> data) {
        if (data != null && data.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean tempB : data) {
                YaoDian first = new YaoDian();
                first.setNiDeDaAn(tempB.getUser_answer());
                first.setScore(tempB.getUser_score());
                first.setStandardAnswer(tempB.getStandard_answer());
                first.setStandardScore(tempB.getStandard_score());
                first.setDuiYingCaiLiao(tempB.getMaterial_content());
                first.setDuiYingCaiLiaoShow(!TextUtils.isEmpty(tempB.getMaterial_content()));
                first.setYaoDianJiangJie(tempB.getMaterial_analysis());
                first.setYaoDianJiangJieShow(!TextUtils.isEmpty(tempB.getMaterial_analysis()));
                yaoDians.add(first);
            }
        }
    }

    /**
     * Slot 5 gives the title and the advice text. The advice getter's name is used as it stands,
     * and a null advice object throws here. The content keeps its existing visibility.
     */
    private void bindJianYiSection(final ZuoDaFenXiVH vh) {
        vh.jianYiRootLl.setVisibility(exercise.answer_explain.get(5).getIs_show() == 1 ? View.VISIBLE : View.GONE);
        vh.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        vh.jianYiTitle.setText(exercise.answer_explain.get(5).getPart_name());
        vh.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.jianYi.setText(exercise.answer_explain.get(5).getCquestionAdvice_ontent().getText());
        vh.jianYi.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.jianYiTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.jianYiContentLl.getVisibility() == View.GONE) {
                    vh.jianYiExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.jianYiContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.jianYiExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.jianYiContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Unlike slots 0 to 5, this block is gated by text, not by is_show. A null or empty teacher
     * comment hides it.
     */
    private void bindTeacherComment(final ZuoDaFenXiVH vh) {
        vh.teacherCommentRootLl.setVisibility(TextUtils.isEmpty(exercise.getTeacher_comment()) ? View.GONE : View.VISIBLE);
        vh.teacherCommentTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        vh.teacherCommentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.teacherComment.setText(exercise.getTeacher_comment());
        vh.teacherComment.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.teacherCommentTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.teacherCommentContentLl.getVisibility() == View.GONE) {
                    vh.teacherCommentExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.teacherCommentContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.teacherCommentExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.teacherCommentContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Row 2 sections are bound in this order. The note section is last and is the only one that
     * opens another page.
     */
    private void bindDaAnJieXi(RecyclerView.ViewHolder viewHolder) {
        DaAnJieXiVH vh = (DaAnJieXiVH) viewHolder;
        bindReferenceSection(vh);
        bindAnalysisSection(vh);
        bindVideoSection(vh);
        bindNoteSection(vh);
    }

    /**
     * The block shows only when is_show_explain is exactly 1 and answerStyleB is non-empty. The
     * rich text is still loaded when hidden. The content is forced open on every bind, as in the
     * user-answer section.
     */
    private void bindReferenceSection(final DaAnJieXiVH vh) {
        if (exercise.getIs_show_explain() == 1 && !TextUtils.isEmpty(exercise.getAnswerStyleB()))
            vh.referenceAnswersRootLl.setVisibility(View.VISIBLE);
        else
            vh.referenceAnswersRootLl.setVisibility(View.GONE);
        // The question number from getQuestionNumber is passed along with the rich text.
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.getAnswerStyleB(), vh.referenceAnswers, getQuestionNumber());
        vh.referenceAnswers.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.referenceAnswersTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.referenceAnswersExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
        vh.referenceAnswersContentLl.setVisibility(View.VISIBLE);
        vh.referenceAnswersTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.referenceAnswersContentLl.getVisibility() == View.GONE) {
                    vh.referenceAnswersExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.referenceAnswersContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.referenceAnswersExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.referenceAnswersContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Gated like the reference answer, but on explain_a. The content's open state is not reset
     * here, so it keeps the last toggle or the layout default.
     */
    private void bindAnalysisSection(final DaAnJieXiVH vh) {
        if (exercise.getIs_show_explain() == 1 && !TextUtils.isEmpty(exercise.explain_a))
            vh.analysisContentRootLl.setVisibility(View.VISIBLE);
        else
            vh.analysisContentRootLl.setVisibility(View.GONE);
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), exercise.explain_a, vh.analysisContent, getQuestionNumber());
        vh.analysisContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.analysisContentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        vh.analysisContentTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.analysisContentContentLl.getVisibility() == View.GONE) {
                    vh.analysisContentExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.analysisContentContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.analysisContentExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.analysisContentContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shown only when is_show_explain is 1 and a video URL exists. The title row toggles the
     * content like the other sections.
     */
    private void bindVideoSection(final DaAnJieXiVH vh) {
        if (exercise.getIs_show_explain() == 1 && !TextUtils.isEmpty(exercise.getVideo_explain_url()))
            vh.videoRootLl.setVisibility(View.VISIBLE);
        else
            vh.videoRootLl.setVisibility(View.GONE);
        vh.videoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.videoTitleRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (vh.videoContentLl.getVisibility() == View.GONE) {
                    vh.videoExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.videoContentLl.setVisibility(View.VISIBLE);
                } else {
                    vh.videoExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.videoContentLl.setVisibility(View.GONE);
                }
            }
        });
        // The URL is read when tapped, through getExercise, so it reflects the exercise the
        // adapter holds at that moment, not at bind time.
        vh.videoAnalysisClickArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                VideoUrlUtils.openUrl(getExercise(MockAnalysisBottomAdapter.this).getVideo_explain_url());
            }
        });
    }

    /**
     * With a saved note, the note is shown in the normal text colour and the button gets the edit
     * label. Without one, a grey placeholder and the add label are shown. onNoteEdited repeats the
     * same two states.
     */
    private void bindNoteSection(final DaAnJieXiVH vh) {
        if (hideNote)
            vh.analysisNoteRootLl.setVisibility(View.GONE);
        else
            vh.analysisNoteRootLl.setVisibility(View.VISIBLE);

        vh.analysisNoteContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.analysisAddEditNote.setTextSize(FontSizes.getHalfMiddleFontSize());

        if (!TextUtils.isEmpty(exercise.getNote())) {
            vh.analysisNoteContent.setText(exercise.getNote());
            vh.analysisAddEditNote.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            vh.analysisNoteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        } else {
            vh.analysisAddEditNote.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            vh.analysisNoteContent.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            vh.analysisNoteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
        }
        // A tap reopens the editor with the current note and the question id.
        vh.analysisAddEditNote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The displayed text is read back as the note. When it equals the placeholder
                // string, an empty note is sent instead, so the placeholder is never passed on as
                // note content. For example, with no saved note the editor receives "".
                String noteText = vh.analysisNoteContent.getText() != null ? vh.analysisNoteContent.getText().toString() : "";
                noteText = getActivity(MockAnalysisBottomAdapter.this).getResources().getString(R.string.exercise_analysis_please_add_note).equals(
                        noteText) ? "" : noteText;
                AnalysisEditNoteArgument analysisEditNoteArgument = new AnalysisEditNoteArgument();
                analysisEditNoteArgument.setNoteContent(noteText);
                analysisEditNoteArgument.setQuestionId(getExercise(MockAnalysisBottomAdapter.this).question_id);
                PageLauncher.openAnalysisEditNote(getActivity(MockAnalysisBottomAdapter.this), analysisEditNoteArgument);
            }
        });
    }

    /**
     * Feeds question_number to RichTextHelper for both the reference-answer and analysis texts.
     */
    public int getQuestionNumber() {
        return exercise.question_number;
    }

    /**
     * Views are looked up once per holder from the summary layout. Every id must exist there, or
     * the field stays null and bindCostTime throws.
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
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            title = itemView.findViewById(R.id.title);
            costTime = itemView.findViewById(R.id.cost_time);
            userScore = itemView.findViewById(R.id.user_score);
            score = itemView.findViewById(R.id.score);
        }
    }

    /**
     * Holds four views per section: the title row that takes taps, the root block whose visibility
     * the flag sets, the content container that taps toggle, and the arrow image. The diagnosis
     * section also has its header, labels and two list views. The id names are used exactly as
     * they stand in the layout.
     */
    public static class ZuoDaFenXiVH extends RecyclerView.ViewHolder {

        public RelativeLayout woDeZuoDaTitleRl;

        public LinearLayout woDeZuoDaContentLl;

        public TextView woDeZuoDaTitle;

        public ImageView expandArrow;

        public RelativeLayout zongTiPingJiaTitleRl;

        public LinearLayout zongTiPingJiaContentLl;

        public TextView zongTiPingJiaTitle;

        public ImageView zongTiPingJiaExpandArrow;

        public TextView zongTiPingJia;

        public RelativeLayout youDianTitleRl;

        public LinearLayout youDianContentLl;

        public TextView youDianTitle;

        public ImageView youDianExpandArrow;

        public RecyclerView youDianRecycler;

        public RelativeLayout wenTiTitleRl;

        public LinearLayout wenTiContentLl;

        public TextView wenTiTitle;

        public ImageView wenTiExpandArrow;

        public RecyclerView wenTiRecycler;

        public RelativeLayout diagnoseTitleRl;

        public LinearLayout diagnoseContentLl;

        public TextView diagnoseTitle;

        public ImageView diagnoseExpandArrow;

        public TextView diagnoseHeaderText;

        public LinearLayout missingYaoDianLl;

        public RecyclerView missingYaoDianRecycler;

        public LinearLayout inaccurateYaoDianLl;

        public RecyclerView inaccurateYaoDianRecycler;

        public TextView diagnoseDesc2;

        public TextView diagnoseDesc3;

        public RelativeLayout jianYiTitleRl;

        public LinearLayout jianYiContentLl;

        public TextView jianYiTitle;

        public ImageView jianYiExpandArrow;

        public TextView jianYi;

        public LinearLayout woDeZuoDaRootLl;

        public LinearLayout zongTiPingJiaRootLl;

        public LinearLayout youDianRootLl;

        public LinearLayout wenTiRootLl;

        public LinearLayout diagnoseRootLl;

        public LinearLayout jianYiRootLl;

        public RelativeLayout teacherCommentTitleRl;

        public LinearLayout teacherCommentContentLl;

        public TextView teacherCommentTitle;

        public ImageView teacherCommentExpandArrow;

        public TextView teacherComment;

        public LinearLayout teacherCommentRootLl;

        public ZuoDaFenXiVH(@NonNull View itemView) {
            super(itemView);
            woDeZuoDaTitleRl = itemView.findViewById(R.id.wo_de_zuo_da_title_rl);
            woDeZuoDaContentLl = itemView.findViewById(R.id.wo_de_zuo_da_content_ll);
            woDeZuoDaTitle = itemView.findViewById(R.id.wo_de_zuo_da_title);
            expandArrow = itemView.findViewById(R.id.expand_arrow);
            zongTiPingJiaTitleRl = itemView.findViewById(R.id.zong_ti_ping_jia_title_rl);
            zongTiPingJiaContentLl = itemView.findViewById(R.id.zong_ti_ping_jia_content_ll);
            zongTiPingJiaTitle = itemView.findViewById(R.id.zong_ti_ping_jia_title);
            zongTiPingJiaExpandArrow = itemView.findViewById(R.id.zong_ti_ping_jia_expand_arrow);
            zongTiPingJia = itemView.findViewById(R.id.zong_ti_ping_jia);
            youDianTitleRl = itemView.findViewById(R.id.you_dian_title_rl);
            youDianContentLl = itemView.findViewById(R.id.you_dian_content_ll);
            youDianTitle = itemView.findViewById(R.id.you_dian_title);
            youDianExpandArrow = itemView.findViewById(R.id.you_dian_expand_arrow);
            youDianRecycler = itemView.findViewById(R.id.you_dian);
            wenTiTitleRl = itemView.findViewById(R.id.wen_ti_title_rl);
            wenTiContentLl = itemView.findViewById(R.id.wen_ti_content_ll);
            wenTiTitle = itemView.findViewById(R.id.wen_ti_title);
            wenTiExpandArrow = itemView.findViewById(R.id.went_ti_expand_arrow);
            wenTiRecycler = itemView.findViewById(R.id.went_ti);
            diagnoseTitleRl = itemView.findViewById(R.id.wen_ti_zhen_duan_title_rl);
            diagnoseContentLl = itemView.findViewById(R.id.went_ti_zhen_duan_content_ll);
            diagnoseTitle = itemView.findViewById(R.id.wen_ti_zhen_duan_title);
            diagnoseExpandArrow = itemView.findViewById(R.id.wen_ti_zhen_duan_expand_arrow);
            diagnoseHeaderText = itemView.findViewById(R.id.wen_ti_zhen_duan_header_text);
            missingYaoDianLl = itemView.findViewById(R.id.missing_yao_dian_ll);
            missingYaoDianRecycler = itemView.findViewById(R.id.missing_yao_dian_rcv);
            inaccurateYaoDianLl = itemView.findViewById(R.id.inaccurate_yao_dian_ll);
            inaccurateYaoDianRecycler = itemView.findViewById(R.id.inaccurate_yao_dian_rcv);
            diagnoseDesc2 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_2);
            diagnoseDesc3 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_3);
            jianYiTitleRl = itemView.findViewById(R.id.jian_yi_title_rl);
            jianYiContentLl = itemView.findViewById(R.id.jian_yi_content_ll);
            jianYiTitle = itemView.findViewById(R.id.jian_yi_title);
            jianYiExpandArrow = itemView.findViewById(R.id.jian_yi_expand_arrow);
            jianYi = itemView.findViewById(R.id.jian_yi);
            woDeZuoDaRootLl = itemView.findViewById(R.id.wo_de_zuo_da_root_ll);
            zongTiPingJiaRootLl = itemView.findViewById(R.id.zong_ti_ping_jia_root_ll);
            youDianRootLl = itemView.findViewById(R.id.you_dian_root_ll);
            wenTiRootLl = itemView.findViewById(R.id.wen_ti_root_ll);
            diagnoseRootLl = itemView.findViewById(R.id.went_ti_zhen_duan_root_ll);
            jianYiRootLl = itemView.findViewById(R.id.jian_yi_root_ll);
            teacherCommentTitleRl = itemView.findViewById(R.id.teacher_comment_title_rl);
            teacherCommentContentLl = itemView.findViewById(R.id.teacher_comment_content_ll);
            teacherCommentTitle = itemView.findViewById(R.id.teacher_comment_title);
            teacherCommentExpandArrow = itemView.findViewById(R.id.teacher_comment_expand_arrow);
            teacherComment = itemView.findViewById(R.id.teacher_comment);
            teacherCommentRootLl = itemView.findViewById(R.id.teacher_comment_root_ll);
        }
    }

    public static class CanKaoDaAnVH extends RecyclerView.ViewHolder {

        public ImageView leftLine;

        public ImageView rightLine;

        public TextView title;

        public TextView content;

        public CanKaoDaAnVH(@NonNull View itemView) {
            super(itemView);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }
    }

    /**
     * The root, title row, content and arrow views for the reference-answer, analysis and video
     * sections, plus the note block's root, button and text, are looked up once from the row 2
     * layout.
     */
    public static class DaAnJieXiVH extends RecyclerView.ViewHolder {

        public ImageView leftLine;

        public ImageView rightLine;

        public TextView title;

        public TextView content;

        public RelativeLayout referenceAnswersTitleRl;

        public LinearLayout referenceAnswersRootLl;

        public TextView referenceAnswersTitle;

        public ImageView referenceAnswersExpandArrow;

        public LinearLayout referenceAnswersContentLl;

        public TextView referenceAnswers;

        public RelativeLayout videoTitleRl;

        public LinearLayout videoRootLl;

        public TextView videoTitle;

        public ImageView videoExpandArrow;

        public LinearLayout videoContentLl;

        public RelativeLayout videoAnalysisClickArea;

        public RelativeLayout analysisContentTitleRl;

        public LinearLayout analysisContentRootLl;

        public TextView analysisContentTitle;

        public ImageView analysisContentExpandArrow;

        public LinearLayout analysisContentContentLl;

        public TextView analysisContent;

        public LinearLayout analysisNoteRootLl;

        public TextView analysisAddEditNote;

        public TextView analysisNoteContent;

        public DaAnJieXiVH(@NonNull View itemView) {
            super(itemView);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            referenceAnswersTitleRl = itemView.findViewById(R.id.reference_answers_title_rl);
            referenceAnswersRootLl = itemView.findViewById(R.id.reference_answers_root_ll);
            referenceAnswersTitle = itemView.findViewById(R.id.reference_answers_title);
            referenceAnswersExpandArrow = itemView.findViewById(R.id.reference_answers_expand_arrow);
            referenceAnswersContentLl = itemView.findViewById(R.id.reference_answers_content_ll);
            referenceAnswers = itemView.findViewById(R.id.reference_answers);
            videoTitleRl = itemView.findViewById(R.id.video_title_rl);
            videoRootLl = itemView.findViewById(R.id.video_root_ll);
            videoTitle = itemView.findViewById(R.id.video_title);
            videoExpandArrow = itemView.findViewById(R.id.video_expand_arrow);
            videoContentLl = itemView.findViewById(R.id.video_content_ll);
            videoAnalysisClickArea = itemView.findViewById(R.id.rl_video_analysis_click_area);
            analysisContentTitleRl = itemView.findViewById(R.id.analysis_content_title_rl);
            analysisContentRootLl = itemView.findViewById(R.id.analysis_content_root_ll);
            analysisContentTitle = itemView.findViewById(R.id.analysis_content_title);
            analysisContentExpandArrow = itemView.findViewById(R.id.analysis_content_expand_arrow);
            analysisContentContentLl = itemView.findViewById(R.id.analysis_content_content_ll);
            analysisContent = itemView.findViewById(R.id.analysis_content);
            analysisNoteRootLl = itemView.findViewById(R.id.analysis_note_root_ll);
            analysisAddEditNote = itemView.findViewById(R.id.analysis_add_edit_note);
            analysisNoteContent = itemView.findViewById(R.id.analysis_note_content);
        }
    }

    //处理笔记

    public void onNoteEdited(RecyclerView.ViewHolder viewHolder, AnalysisEditNoteEvent event) {
        // Applies an edit event to a holder. It acts only when the holder is the row 2 holder and
        // the event's question id equals the exercise's. Any other holder or question leaves
        // everything unchanged.
        if (viewHolder instanceof DaAnJieXiVH) {
            if (exercise.question_id.equals(event.getQuestionId())) {
                // The note is stored before the views change, so a later bindNoteSection after
                // recycling shows the same state. An empty note is stored too, which clears the
                // saved note.
                exercise.setNote(event.getNoteContent());
                // A non-empty note is shown with the edit label. An empty one returns the views to
                // the grey placeholder with the add label, matching bindNoteSection.
                if (!TextUtils.isEmpty(event.getNoteContent())) {
                    DaAnJieXiVH vh = (DaAnJieXiVH) viewHolder;
                    vh.analysisNoteContent.setText(event.getNoteContent());
                    vh.analysisNoteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                    vh.analysisAddEditNote.setText(viewHolder.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
                } else {
                    DaAnJieXiVH vh = (DaAnJieXiVH) viewHolder;
                    vh.analysisAddEditNote.setText(viewHolder.itemView.getContext().getString(R.string.exercise_analysis_add_note));
                    vh.analysisNoteContent.setText(viewHolder.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
                    vh.analysisNoteContent.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
                }
            }
        }
    }
}
