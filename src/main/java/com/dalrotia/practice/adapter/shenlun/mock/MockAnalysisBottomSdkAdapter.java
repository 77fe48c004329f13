/*
 * Drives a fixed three-row RecyclerView that shows the analysis of one essay-style mock question.
 * Row 0 shows the time spent and the score. Row 1 shows the graded breakdown of the user's answer.
 * Row 2 holds the reference answer, the explanation, the video link, the user's note and the ask
 * thread. Every row reads the single Exercise given to the constructor, and paperDetail, when
 * present, supplies the corrected score and the message list. onBindViewHolder picks one bind
 * method per row from the position, and that method calls one helper per section;
 * onAnalysisNoteEdited later writes an edited note back into both the exercise and the note views.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.dalrotia.practice.adapter.ExerciseAskQuestionAdapter;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.MsgListBean;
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
import unnamed.ListUtils4;
import unnamed.SpanTextBuilder;
import unnamed.LinkTouchMovement;
import unnamed.PageLauncher;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.TimeFormatUtils2;

/**
 * Rows are fixed by position rather than by a data list. Data changes only show after a rebind,
 * except the note, which onAnalysisNoteEdited updates in place.
 */
public class MockAnalysisBottomSdkAdapter extends RecyclerView.Adapter {
    /**
     * The only data source for all three rows, read again on every bind. Row 1 indexes
     * exercise.answer_explain from 0 to 5, so that list must hold at least six entries whenever
     * that row binds.
     */
    public Exercise exercise;
    /**
     * When true, bindNoteSection hides the whole note block. The note text and click handler are
     * still bound.
     */
    public boolean isNoteHidden;
    /**
     * May be null. bindCostTime then falls back to exercise.userScore, and bindAskSection uses an
     * empty message list.
     */
    public EMyPaperNoLevelListDataDetail paperDetail;
    /**
     * Used to read the placeholder string and as the host when the note editor is launched from a
     * click.
     */
    public Activity activity;
    /**
     * Chooses which visibility rule bindAskSection applies to the ask block: the origin check when
     * true, the source check when false.
     */
    public boolean isAskEnabled;
    /**
     * Only checked when isAskEnabled is false; an empty or null source hides the ask block.
     */
    public String source;
    /**
     * Required in both branches of bindAskSection; when false the ask block is always hidden.
     */
    public boolean hasAskPermission;
    /**
     * View-type codes returned by getItemViewType, one per row position: 0, 1, then 2.
     */
    public static final int VIEW_TYPE_COST_TIME = 1;
    public static final int VIEW_TYPE_ZUO_DA_FEN_XI = 2;
    public static final int VIEW_TYPE_DA_AN_JIE_XI = 3;

    public MockAnalysisBottomSdkAdapter(Exercise exercise, boolean isAskEnabled, Activity activity, boolean isNoteHidden, EMyPaperNoLevelListDataDetail paperDetail, String source, boolean hasAskPermission) {
        this.exercise = exercise;
        this.isAskEnabled = isAskEnabled;
        this.isNoteHidden = isNoteHidden;
        this.activity = activity;
        this.source = source;
        this.hasAskPermission = hasAskPermission;
        // Stable ids are safe here because getItemId returns the position, and the row count and
        // order never change.
        setHasStableIds(true);
        this.paperDetail = paperDetail;
        // The empty view is inflated once, and that one instance is handed to every ask adapter
        // that bindAskSection creates.
        initEmptyView();
    }

    /**
     * Inflated with no parent. bindAskSection attaches it to a new ask adapter whenever the
     * flattened message list is empty.
     */
    public View emptyView;

    /**
     * Static accessor that the anonymous click listeners use to reach the adapter's activity when
     * the click happens.
     */
    public static Activity getActivity(MockAnalysisBottomSdkAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Static accessor that the listeners use to read the exercise when the click happens, not a
     * copy taken at bind time.
     */
    public static Exercise getExercise(MockAnalysisBottomSdkAdapter adapter) {
        return adapter.exercise;
    }

    private void initEmptyView() {
        // Inflated with the application context rather than the activity.
        emptyView = View.inflate(DisplayUtils.appContext(), R.layout.exercise_layout_question_answer_empty, null);
    }

    /**
     * Maps position 0 to the time row and 1 to the answer-analysis row. Any other position, which
     * with a count of 3 can only be 2, maps to the answer-explanation row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_COST_TIME;
        } else if (position == 1) {
            return VIEW_TYPE_ZUO_DA_FEN_XI;
        }
        return VIEW_TYPE_DA_AN_JIE_XI;
    }

    /**
     * Returns the position itself, so the three ids are 0, 1 and 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the three handled codes, so the switch always replaces this
        // null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_COST_TIME:
                viewHolder = new CostTimeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_cost_time, parent, false));
                break;
            case VIEW_TYPE_ZUO_DA_FEN_XI:
                viewHolder = new ZuoDaFenXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_zuo_da_fen_xi, parent, false));
                break;
            case VIEW_TYPE_DA_AN_JIE_XI:
                viewHolder = new DaAnJieXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_da_an_jie_xi, parent, false));
                break;
        }
        return viewHolder;
    }

    // 绑定数据到 ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the position. The casts in each bind method depend on
        // it matching the type the holder was created for.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_COST_TIME:
                bindCostTime(holder);
                break;
            case VIEW_TYPE_ZUO_DA_FEN_XI:
                bindZuoDaFenXi(holder);
                break;
            case VIEW_TYPE_DA_AN_JIE_XI:
                bindDaAnJieXi(holder);
                break;
        }


    }

    // 返回 item 总数
    @Override
    public int getItemCount() {

        // Always three rows, whatever the exercise holds. The row contents decide what is shown.
        return 3;
    }

    /**
     * Fills the time row: divider images, duration, user score and total score, all sized with the
     * shared half-middle font size.
     */
    private void bindCostTime(RecyclerView.ViewHolder holder) {
        CostTimeVH costTimeVH = (CostTimeVH) holder;
        costTimeVH.leftLine.setImageResource(R.mipmap.ic_blue_devideline_left);
        costTimeVH.rightLine.setImageResource(R.mipmap.ic_blue_devideline_right);
        costTimeVH.titleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // exercise.duration is taken as seconds and turned into milliseconds for the formatter.
        // For example, 90 seconds becomes 90000 ms.
        costTimeVH.costTimeText.setText(TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(exercise.duration)));
        costTimeVH.costTimeText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The corrected score from the homework record wins. exercise.userScore is used only when
        // there is no paperDetail or it has no correction record.
        if (paperDetail != null && paperDetail.getHomework_correct() != null) {
            costTimeVH.userScoreText.setText(String.valueOf(paperDetail.getHomework_correct().getCorrect_score()));
        } else {
            costTimeVH.userScoreText.setText(exercise.userScore);
        }
        // The score is tinted with the current skin's main color, so it follows theme changes on
        // rebind.
        costTimeVH.userScoreText.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        costTimeVH.userScoreText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The total score is put into a formatted string resource, which supplies the surrounding
        // wording.
        costTimeVH.scoreText.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_analysis_total_score, exercise.score));
        costTimeVH.scoreText.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * Binds the seven sections of the answer-analysis row in layout order. Each section except the
     * teacher comment reads its own fixed index of answer_explain.
     */
    private void bindZuoDaFenXi(RecyclerView.ViewHolder holder) {
        ZuoDaFenXiVH zuoDaFenXiVH = (ZuoDaFenXiVH) holder;
        //我的作答
        bindMyAnswerSection(zuoDaFenXiVH);
        // 总体评价
        bindEvaluateSection(zuoDaFenXiVH);
        // 优点
        bindStrengthSection(zuoDaFenXiVH);
        // 问题
        bindDefectSection(zuoDaFenXiVH);
        // 问题诊断
        bindDiagnoseSection(zuoDaFenXiVH);
        // 建议
        bindSuggestionSection(zuoDaFenXiVH);
        // 老师点评
        bindTeacherComment(zuoDaFenXiVH);
    }

    /**
     * Unlike the other sections, this one is driven by exercise.getTeacher_comment() instead of an
     * answer_explain entry.
     */
    private void bindTeacherComment(ZuoDaFenXiVH zuoDaFenXiVH) {
        // The whole block is hidden when the comment is null or empty, and shown otherwise.
        zuoDaFenXiVH.teacherRootLayout.setVisibility(TextUtils.isEmpty(exercise.getTeacher_comment()) ? View.GONE : View.VISIBLE);
        // Every section title uses the same left-side shape drawable, set through compound
        // drawables with intrinsic bounds.
        zuoDaFenXiVH.teacherTitleText.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.teacherTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXiVH.teacherCommentText.setText(exercise.getTeacher_comment());
        zuoDaFenXiVH.teacherCommentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Set the click listener to toggle the content layout
        zuoDaFenXiVH.teacherTitleLayout.setOnClickListener(new View.OnClickListener() {
            // The content's expanded state is not reset here, so it keeps whatever the layout or
            // an earlier tap left. The arrow points up while expanded and down while collapsed.
            @Override
            public void onClick(View v) {
                // Toggle visibility of the content layout
                if (zuoDaFenXiVH.teacherContentLayout.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.teacherExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.teacherContentLayout.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.teacherExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.teacherContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Index 0 of answer_explain feeds this section: is_show picks visibility, part_name the title,
     * and user_answer_content the paragraphs.
     */
    private void bindMyAnswerSection(ZuoDaFenXiVH zuoDaFenXiVH) {
        // Only is_show == 1 shows the section; any other value hides it.
        zuoDaFenXiVH.myAnswerRootLayout.setVisibility(exercise.answer_explain.get(0).getIs_show() == 1 ? View.VISIBLE : View.GONE);
        // 设置标题文本
        zuoDaFenXiVH.myAnswerTitleText.setText(exercise.answer_explain.get(0).getPart_name());
        // 为 TextView 设置左侧的图片
        Drawable drawable = zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
        // Drawable order is left, top, right, bottom, so only the left icon is set.
        zuoDaFenXiVH.myAnswerTitleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        zuoDaFenXiVH.myAnswerTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // 填充 LinearLayout，添加我的作答发挥各项具体内容

        bindUserAnswerList(zuoDaFenXiVH);
        // 初始化
        zuoDaFenXiVH.myAnswerExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
        // This section is reset to expanded on every bind, so a collapse made by the user does not
        // survive a rebind.
        zuoDaFenXiVH.myAnswerContentLayout.setVisibility(View.VISIBLE);
        // 设置标题点击事件，用于展开或收起内容
        zuoDaFenXiVH.myAnswerTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换 LinearLayout 的可见性
                if (zuoDaFenXiVH.myAnswerContentLayout.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.myAnswerExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.myAnswerContentLayout.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.myAnswerExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.myAnswerContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds the answer paragraphs as plain TextViews inside the content layout, one per
     * user_answer_content entry, with a divider line on top.
     */
    private void bindUserAnswerList(ZuoDaFenXiVH zuoDaFenXiVH) {
        // 清空已有视图
        zuoDaFenXiVH.myAnswerContentLayout.removeAllViews();

        // The same params variable is reused later for each paragraph. Each assignment creates a
        // new object, so the divider keeps its own params.
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1.0F));
        // A 1dp-high full-width view with a 20dp bottom margin acts as the divider line above the
        // paragraphs.
        params.bottomMargin = DisplayUtils.dpToPx(20.0F);
        TextView view = new TextView(zuoDaFenXiVH.itemView.getContext());
        view.setLayoutParams(params);
        view.setBackgroundColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(R.color.exercise_ce6e6e6));
        // The divider is added before the empty check, so a null or empty paragraph list still
        // leaves the divider in place.
        zuoDaFenXiVH.myAnswerContentLayout.addView(view);


        // The local name aside, this is the list of answer paragraphs, each with its own scoring
        // marks.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean> cai_feng_dian_list = exercise.answer_explain.get(0).getUser_answer_content();
        if (cai_feng_dian_list == null || cai_feng_dian_list.size() <= 0) {
            return;
        }
        // 循环添加每一个段落
        for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean bean : cai_feng_dian_list) {
            CaiFenDian caiFenDian = new CaiFenDian();
            // is_show_correct == 0 means the paragraph is shown as plain text. Any other value has
            // its marks rendered as spans.
            caiFenDian.plainTextMode = bean.getIs_show_correct() == 0;
            caiFenDian.textContent = bean.getParagraph_content();
            List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean.Bean> innerBeanList = bean.getCorrect();
            if (innerBeanList != null && !innerBeanList.isEmpty()) {
                for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.UserAnswerContentBean.Bean innerBean : innerBeanList) {
                    CaiFenDian.InnerBean bean1 = new CaiFenDian.InnerBean();
                    // The position string holds two comma-separated integers. For example, "12,18"
                    // splits into "12" and "18", giving start 12 and end 18. A value without a
                    // comma or with non-numeric parts throws while the row binds.
                    String[] position = innerBean.getPosition().split(",");
                    bean1.keyText = innerBean.getText();
                    bean1.start = Integer.parseInt(position[0]);
                    bean1.end = Integer.parseInt(position[1]);
                    // The postil and score of the mark are carried over unchanged.
                    bean1.pizhu = innerBean.getPostil();
                    bean1.score = innerBean.getScore();
                    // The score is shown only when show_score is exactly 1.
                    bean1.showScore = innerBean.getShow_score() == 1;
                    caiFenDian.innerBeans.add(bean1);
                }
            }
            // A fresh params object per paragraph gives full width with 15dp margins on the left
            // and right.
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DisplayUtils.dpToPx(15.0F);
            params.rightMargin = DisplayUtils.dpToPx(15.0F);

            TextView mTextView = new TextView(zuoDaFenXiVH.itemView.getContext());
            mTextView.setLayoutParams(params);
            // The bottom padding is raw pixels, not dp, so the space between paragraphs varies
            // with screen density.
            mTextView.setPadding(0, 0, 0, BOTTOM_PADDING_IN_PX);
            // setTextSize with a single float argument takes sp, so this is 13sp. It does not
            // follow the FontSizes setting used elsewhere in the row.
            mTextView.setTextSize(TEXT_SIZE);
            mTextView.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
            // Adds 25 px of extra line spacing and keeps the current multiplier.
            mTextView.setLineSpacing(LINE_SPACING, mTextView.getLineSpacingMultiplier());
            // The custom LinkTouchMovement handles touches on the paragraph text. It is set on
            // plain-text paragraphs as well.
            mTextView.setMovementMethod(new LinkTouchMovement());
            if (caiFenDian.plainTextMode) {
                mTextView.setText(caiFenDian.textContent);
            } else {
                // Spans are built by SpanTextBuilder from the paragraph text and its list of
                // marks, including each mark's start and end offsets.
                mTextView.setText(SpanTextBuilder.buildAnswerText(zuoDaFenXiVH.itemView.getContext(), caiFenDian));
            }
            zuoDaFenXiVH.myAnswerContentLayout.addView(mTextView);
        }
    }

    /**
     * Index 1 of answer_explain supplies visibility, title and the overall evaluation text.
     * getAllEvaluate_content() must not be null.
     */
    private void bindEvaluateSection(ZuoDaFenXiVH zuoDaFenXiVH) {
        zuoDaFenXiVH.overallRootLayout.setVisibility(exercise.answer_explain.get(1).getIs_show() == 1 ? View.VISIBLE : View.GONE);
        zuoDaFenXiVH.overallTitleText.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.overallTitleText.setText(exercise.answer_explain.get(1).getPart_name());
        zuoDaFenXiVH.overallTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The evaluation is shown as plain text at the shared font size.
        String text = exercise.answer_explain.get(1).getAllEvaluate_content().getText();
        zuoDaFenXiVH.overallText.setText(text);
        zuoDaFenXiVH.overallText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // A new listener is set on each bind and replaces the one from the previous bind on the
        // reused holder.
        zuoDaFenXiVH.overallTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zuoDaFenXiVH.overallContentLayout.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.overallExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.overallContentLayout.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.overallExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.overallContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Index 2 of answer_explain supplies visibility, title and the merit list. Each merit is
     * turned into a YouDian holding its part name and item list.
     */
    private void bindStrengthSection(ZuoDaFenXiVH zuoDaFenXiVH) {

        // Visibility follows is_show == 1, the same as the other answer_explain sections.
        zuoDaFenXiVH.strengthRootLayout.setVisibility(exercise.answer_explain.get(2).getIs_show() == 1 ? View.VISIBLE : View.GONE);

        zuoDaFenXiVH.strengthTitleText.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.strengthTitleText.setText(exercise.answer_explain.get(2).getPart_name());
        zuoDaFenXiVH.strengthTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // A null or empty merit list leaves this list empty, so the nested adapter shows no items.
        ArrayList<YouDian> dataList = new ArrayList<>();
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.MeritContentBean> merit_content = exercise.answer_explain.get(2).getMerit_content();
        if (merit_content != null && merit_content.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.MeritContentBean bean : merit_content) {
                YouDian youDian = new YouDian();
                youDian.setTitle(bean.getPart_name());
                youDian.setContent(bean.getList());
                dataList.add(youDian);
            }
        }
        // 将解析后的数据设置到 ViewHolder
        YouDianAdapter youDianAdapter = new YouDianAdapter(dataList);
        // A new layout manager and adapter are attached on every bind, replacing any adapter left
        // from an earlier bind of this holder.
        zuoDaFenXiVH.strengthRecyclerView.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
        zuoDaFenXiVH.strengthRecyclerView.setAdapter(youDianAdapter);
        // 设置标题可点击展开
        zuoDaFenXiVH.strengthTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换 LinearLayout 的可见性
                if (zuoDaFenXiVH.strengthContentLayout.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.strengthExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.strengthContentLayout.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.strengthExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.strengthContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Index 3 of answer_explain supplies the defect list. It follows the same mapping as the
     * strengths, but into WenTi items shown by WenTiAdapter.
     */
    private void bindDefectSection(ZuoDaFenXiVH zuoDaFenXiVH) {
        zuoDaFenXiVH.defectRootLayout.setVisibility(exercise.answer_explain.get(3).getIs_show() == 1 ? View.VISIBLE : View.GONE);

        zuoDaFenXiVH.defectTitleText.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.defectTitleText.setText(exercise.answer_explain.get(3).getPart_name());
        zuoDaFenXiVH.defectTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        ArrayList<WenTi> dataList = new ArrayList<>();
        // A null or empty defect_content gives an empty WenTi list rather than hiding the section.
        List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DefectContentBean> defect_content = exercise.answer_explain.get(3).getDefect_content();
        if (defect_content != null && defect_content.size() > 0) {
            for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DefectContentBean bean : defect_content) {
                WenTi wenTi = new WenTi();
                wenTi.setTitle(bean.getPart_name());
                wenTi.setContent(bean.getList());
                dataList.add(wenTi);
            }
        }
        // This adapter is rebuilt on each bind from dataList, which is created fresh above.
        WenTiAdapter wenTiAdapter = new WenTiAdapter(dataList);
        zuoDaFenXiVH.defectRecyclerView.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
        zuoDaFenXiVH.defectRecyclerView.setAdapter(wenTiAdapter);

        // 设置标题可点击展开
        zuoDaFenXiVH.defectTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换 LinearLayout 的可见性
                if (zuoDaFenXiVH.defectContentLayout.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.defectExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.defectContentLayout.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.defectExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.defectContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Index 4 of answer_explain supplies the diagnosis. Its header and two point lists are bound
     * in bindDiagnoseDetails before the click listener is set.
     */
    private void bindDiagnoseSection(ZuoDaFenXiVH zuoDaFenXiVH) {
        // Visibility again depends only on is_show == 1, even if the diagnosis content is missing.
        zuoDaFenXiVH.diagnoseRootLayout.setVisibility(exercise.answer_explain.get(4).getIs_show() == 1 ? View.VISIBLE : View.GONE);

        zuoDaFenXiVH.diagnoseTitleText.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);

        zuoDaFenXiVH.diagnoseTitleText.setText(exercise.answer_explain.get(4).getPart_name());
        zuoDaFenXiVH.diagnoseTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());

        // Only fills the content views; it does not change the title or visibility set above.
        bindDiagnoseDetails(zuoDaFenXiVH);

        zuoDaFenXiVH.diagnoseTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换 LinearLayout 的可见性
                if (zuoDaFenXiVH.diagnoseContentLayout.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.diagnoseExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.diagnoseContentLayout.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.diagnoseExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.diagnoseContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the diagnosis header, the missing-point list and the inaccurate-point list. Each list
     * gets its own YaoDianAdapter, and its block is hidden when the list is empty.
     */
    private void bindDiagnoseDetails(ZuoDaFenXiVH zuoDaFenXiVH) {
        // When this is null, the header, colors and both point blocks are left as the layout or an
        // earlier bind set them.
        MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean diagnose_content
                = exercise.answer_explain.get(4).getDiagnose_content();
        if (diagnose_content != null) {
            // 设置问题诊断的header_text
            String header_text = diagnose_content.getHeader_text();

            // An empty header leaves the previous text in place instead of clearing it.
            if (!TextUtils.isEmpty(header_text)) {
                zuoDaFenXiVH.diagnoseHeaderText.setText(header_text);
            }

            // 设置 desc_2 的文字颜色
            zuoDaFenXiVH.diagnoseDesc2Text.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            // 设置缺失的要点列表
            List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point = diagnose_content.getMiss_point();
            // The missing-point block is shown only for a non-empty list. Its recycler gets a new
            // layout manager and adapter on each bind.
            if (miss_point != null && miss_point.size() > 0) {
                zuoDaFenXiVH.missPointLayout.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.missPointRecyclerView.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
                // 将解析后的数据设置到 ViewHolder
                ArrayList<YaoDian> dataList = new ArrayList<>();
                // fillYaoDianList converts each entry into a YaoDian holding the user and standard
                // answers and scores, plus the material and its explanation.
                fillYaoDianList(dataList, miss_point);
                YaoDianAdapter missYaoDianAdapter = new YaoDianAdapter(dataList);
                zuoDaFenXiVH.missPointRecyclerView.setAdapter(missYaoDianAdapter);

            } else {
                // 如果缺失要点为空，隐藏对应的布局
                zuoDaFenXiVH.missPointLayout.setVisibility(View.GONE);
            }

            // 设置 desc_3 的文字颜色
            zuoDaFenXiVH.diagnoseDesc3Text.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));

            // 设置不准确的要点列表
            List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> inaccurate_point = diagnose_content.getInaccurate_point();
            // The inaccurate-point list uses the same bean type and handling as the missing
            // points, with its own layout, recycler and adapter.
            if (inaccurate_point != null && inaccurate_point.size() > 0) {
                zuoDaFenXiVH.inaccuratePointLayout.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.inaccuratePointRecyclerView.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
                // 将解析后的数据设置到 ViewHolder
                ArrayList<YaoDian> dataList = new ArrayList<>();
                fillYaoDianList(dataList, inaccurate_point);
                YaoDianAdapter inaccurateYaoDianAdapter = new YaoDianAdapter(dataList);
                zuoDaFenXiVH.inaccuratePointRecyclerView.setAdapter(inaccurateYaoDianAdapter);
            } else {
                // 如果不准确要点为空，隐藏对应的布局
                zuoDaFenXiVH.inaccuratePointLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Index 5 of answer_explain supplies the suggestion title and text.
     * getCquestionAdvice_ontent() must not be null.
     */
    private void bindSuggestionSection(ZuoDaFenXiVH zuoDaFenXiVH) {
        // Shown only when is_show == 1; all six answer_explain sections use the same rule.
        zuoDaFenXiVH.suggestionRootLayout.setVisibility(exercise.answer_explain.get(5).getIs_show() == 1 ? View.VISIBLE : View.GONE);

        zuoDaFenXiVH.suggestionTitleText.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);

        zuoDaFenXiVH.suggestionTitleText.setText(exercise.answer_explain.get(5).getPart_name());
        zuoDaFenXiVH.suggestionTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The suggestion text is shown as plain text at the shared font size.
        zuoDaFenXiVH.suggestionText.setText(exercise.answer_explain.get(5).getCquestionAdvice_ontent().getText());
        zuoDaFenXiVH.suggestionText.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXiVH.suggestionTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换可见性
                if (zuoDaFenXiVH.suggestionContentLayout.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.suggestionExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.suggestionContentLayout.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.suggestionExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.suggestionContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Binds the five blocks of the explanation row in order: reference answer, explanation, video,
     * note, then ask thread.
     */
    private void bindDaAnJieXi(RecyclerView.ViewHolder holder) {
        DaAnJieXiVH daAnJieXiVH = (DaAnJieXiVH) holder;
        bindReferenceAnswers(daAnJieXiVH);
        bindAnalysisContent(daAnJieXiVH);
        bindVideoSection(daAnJieXiVH);
        bindNoteSection(daAnJieXiVH);
        bindAskSection(daAnJieXiVH);
    }


    /**
     * Shows the video block only when explanations are enabled and a video URL exists. The tap
     * area opens that URL.
     */
    private void bindVideoSection(DaAnJieXiVH daAnJieXiVH) {
        // Both conditions are needed: is_show_explain must be exactly 1, and the video URL must be
        // non-empty.
        if (exercise.getIs_show_explain() == 1 && !TextUtils.isEmpty(exercise.getVideo_explain_url())) {
            daAnJieXiVH.videoRootLayout.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.videoRootLayout.setVisibility(View.GONE);
        }
        // The expanded state of the video content is not reset on bind, the same as the
        // explanation block.
        daAnJieXiVH.videoTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Add functionality to expand and collapse the video content layout
        daAnJieXiVH.videoTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daAnJieXiVH.videoContentLayout.getVisibility() == View.GONE) {
                    daAnJieXiVH.videoExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    daAnJieXiVH.videoContentLayout.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.videoExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    daAnJieXiVH.videoContentLayout.setVisibility(View.GONE);
                }
            }
        });
        // The click area is separate from the title bar. The title bar toggles the block, while
        // this area opens the video.
        daAnJieXiVH.videoClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the exercise when the tap happens, so an exercise changed
                // after binding gives the new URL.
                VideoUrlUtils.openUrl(getExercise(MockAnalysisBottomSdkAdapter.this).getVideo_explain_url());
            }
        });
    }

    /**
     * Decides whether the ask block is visible, then fills its list with the flattened messages
     * from paperDetail, using the shared empty view when there are none.
     */
    private void bindAskSection(DaAnJieXiVH daAnJieXiVH) {
        // Any exception thrown while the visibility is decided is printed and ignored, and the
        // list is still built afterwards.
        try {
            // For example, with isAskEnabled true, origin 3 and permission granted, the block is
            // shown. Any other origin, or no permission, hides it.
            if (isAskEnabled) {
                // The origin code is compared as a raw number. Only origin 3 together with the
                // permission shows the block.
                if (AppConfig.getOrigin() != 3 || !hasAskPermission) {
                    daAnJieXiVH.askLayout.setVisibility(View.GONE);
                } else {
                    daAnJieXiVH.askLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // In this branch a null or empty source, or a missing permission, hides the block.
                if (TextUtils.isEmpty(source) || !hasAskPermission) {
                    daAnJieXiVH.askLayout.setVisibility(View.GONE);
                    // This early return skips building the list, so the recycler keeps whatever
                    // adapter it had. The isAskEnabled branch never returns here and always builds
                    // the list.
                    return;
                } else {
                    daAnJieXiVH.askLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Only the stack trace is printed; the method goes on to build the list.
            e.printStackTrace();
        }

        // A null paperDetail, which bindCostTime also allows, gives an empty list. A fresh list
        // is passed in on every bind.
        List<MsgListBean> dataList = paperDetail == null ? new ArrayList<>() : ExerciseUtils.flattenMsgTree(paperDetail.getMsg_list(), new ArrayList<>());
        //询问区域
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(DisplayUtils.appContext());
        // A new layout manager, built with the application context, replaces the previous one on
        // each bind.
        DaAnJieXiVH.getAskRecyclerView(daAnJieXiVH).setLayoutManager(layoutManager2);
        // The adapter gets the flattened message list and the row layout for one ask item.
        ExerciseAskQuestionAdapter exerciseAskQuestionAdapter = new ExerciseAskQuestionAdapter(R.layout.exercise_layout_ask_item, dataList);
        DaAnJieXiVH.getAskRecyclerView(daAnJieXiVH).setAdapter(exerciseAskQuestionAdapter);
        // With messages present, the adapter is told to refresh and the shared empty view is not
        // attached.
        if (!ListUtils4.isEmpty(dataList)) {
            exerciseAskQuestionAdapter.notifyDataSetChanged();
            return;
        }
        // The same emptyView instance is attached to whichever new adapter finds its list empty.
        exerciseAskQuestionAdapter.setEmptyView(emptyView);
    }

    /**
     * Shows the note block unless isNoteHidden is set. It fills either the saved note or a
     * placeholder, and its action opens the note editor.
     */
    private void bindNoteSection(DaAnJieXiVH daAnJieXiVH) {
        // Hiding only changes visibility; the text and click handler below are still bound.
        if (isNoteHidden) {
            daAnJieXiVH.noteRootLayout.setVisibility(View.GONE);
        } else {
            daAnJieXiVH.noteRootLayout.setVisibility(View.VISIBLE);
        }
        daAnJieXiVH.noteContentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.noteActionText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // A non-empty note is shown in the dark text color, and the action reads as edit.
        if (!TextUtils.isEmpty(exercise.getNote())) {
            daAnJieXiVH.noteContentText.setText(exercise.getNote());
            daAnJieXiVH.noteActionText.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            daAnJieXiVH.noteContentText.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        } else {
            // With no note, the action reads as add, and a grey placeholder string fills the
            // content view.
            daAnJieXiVH.noteActionText.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            daAnJieXiVH.noteContentText.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            daAnJieXiVH.noteContentText.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
        }
        // The editor is launched with whatever the content view shows at click time, which may
        // already include an edit from onAnalysisNoteEdited.
        daAnJieXiVH.noteActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from the view rather than from exercise.getNote(), so the
                // placeholder has to be filtered out below.
                CharSequence currentNoteContent = daAnJieXiVH.noteContentText.getText();
                String content = "";
                if (currentNoteContent != null) {
                    content = currentNoteContent.toString();
                }
                // The placeholder is found by string equality with the resource text. When it
                // matches, the editor gets an empty note instead.
                if (getActivity(MockAnalysisBottomSdkAdapter.this).getResources().getString(R.string.exercise_analysis_please_add_note).equals(content)) {
                    content = "";
                }
                // The argument carries the note text and the question id. onAnalysisNoteEdited
                // later uses that id to match the result to this exercise.
                AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                argument.setNoteContent(content);
                argument.setQuestionId(getExercise(MockAnalysisBottomSdkAdapter.this).question_id);
                PageLauncher.openAnalysisEditNote(getActivity(MockAnalysisBottomSdkAdapter.this), argument);
            }
        });
    }

    /**
     * Shows the explanation block when explanations are enabled and explain_a is non-empty. The
     * rich text is loaded even when the block is hidden.
     */
    private void bindAnalysisContent(DaAnJieXiVH daAnJieXiVH) {
        // Explanation, video and reference blocks all use the same gate of is_show_explain == 1
        // plus non-empty content.
        if (exercise.getIs_show_explain() == 1 && !TextUtils.isEmpty(exercise.explain_a)) {
            daAnJieXiVH.analysisRootLayout.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.analysisRootLayout.setVisibility(View.GONE);
        }
        // RichTextHelper gets the context, the raw explanation, the target view and the question
        // number.
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(),
                exercise.explain_a, daAnJieXiVH.analysisContentText,getQuestionNumber());
        daAnJieXiVH.analysisContentText.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.analysisTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Add functionality to expand and collapse the analysis content layout
        daAnJieXiVH.analysisTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daAnJieXiVH.analysisContentLayout.getVisibility() == View.GONE) {
                    daAnJieXiVH.analysisExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    daAnJieXiVH.analysisContentLayout.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.analysisExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    daAnJieXiVH.analysisContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the reference answer when explanations are enabled and getAnswerStyleB() is non-empty.
     * Like the user's answer section, it is reset to expanded on every bind.
     */
    private void bindReferenceAnswers(DaAnJieXiVH daAnJieXiVH) {
        // The gate uses getAnswerStyleB(), and the same value is then loaded as rich text.
        if (exercise.getIs_show_explain() == 1 && !TextUtils.isEmpty(exercise.getAnswerStyleB())) {
            daAnJieXiVH.referenceRootLayout.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.referenceRootLayout.setVisibility(View.GONE);
        }
        // Loaded whatever the visibility result, the same as the explanation block.
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(),
                exercise.getAnswerStyleB(), daAnJieXiVH.referenceAnswersText,getQuestionNumber());
        daAnJieXiVH.referenceAnswersText.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.referenceTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Forced to expanded on each bind, unlike the explanation and video blocks, which keep
        // their state.
        daAnJieXiVH.referenceExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
        daAnJieXiVH.referenceContentLayout.setVisibility(View.VISIBLE);
        // Add functionality to expand and collapse the reference content layout
        daAnJieXiVH.referenceTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daAnJieXiVH.referenceContentLayout.getVisibility() == View.GONE) {
                    daAnJieXiVH.referenceExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    daAnJieXiVH.referenceContentLayout.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.referenceExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    daAnJieXiVH.referenceContentLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Passed to RichTextHelper for both the reference answer and the explanation.
     */
    public int getQuestionNumber() {
        return exercise.question_number;
    }

    /**
     * Holds the time row's views: two divider images, a title, and three ImpactTextViews for
     * duration, user score and total score.
     */
    public static class CostTimeVH extends RecyclerView.ViewHolder {
        public ImageView leftLine;
        public ImageView rightLine;
        public TextView titleText;
        public ImpactTextView costTimeText;
        public ImpactTextView userScoreText;
        public ImpactTextView scoreText;

        /**
         * Each view is looked up once here, so the bind methods reuse these references.
         */
        public CostTimeVH(@NonNull View itemView) {
            super(itemView);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            titleText = itemView.findViewById(R.id.title);
            costTimeText = itemView.findViewById(R.id.cost_time);
            userScoreText = itemView.findViewById(R.id.user_score);
            scoreText = itemView.findViewById(R.id.score);
        }
    }

    /**
     * Holds the views of the seven answer-analysis sections. Each section has a root that data
     * shows or hides, a title bar that takes taps, a content layout that taps toggle, an arrow and
     * a title text.
     */
    public static class ZuoDaFenXiVH extends RecyclerView.ViewHolder {
        public LinearLayout myAnswerRootLayout;
        public RelativeLayout myAnswerTitleLayout;
        public LinearLayout myAnswerContentLayout;
        public ImageView myAnswerExpandArrow;
        public TextView myAnswerTitleText;

        public LinearLayout overallRootLayout;
        public RelativeLayout overallTitleLayout;
        public LinearLayout overallContentLayout;
        public ImageView overallExpandArrow;
        public TextView overallTitleText;
        public TextView overallText;

        public LinearLayout strengthRootLayout;
        public RelativeLayout strengthTitleLayout;
        public LinearLayout strengthContentLayout;
        public ImageView strengthExpandArrow;
        public TextView strengthTitleText;
        public RecyclerView strengthRecyclerView;

        public LinearLayout defectRootLayout;
        public RelativeLayout defectTitleLayout;
        public LinearLayout defectContentLayout;
        public ImageView defectExpandArrow;
        public TextView defectTitleText;
        public RecyclerView defectRecyclerView;

        public LinearLayout diagnoseRootLayout;
        public RelativeLayout diagnoseTitleLayout;
        public LinearLayout diagnoseContentLayout;
        public ImageView diagnoseExpandArrow;
        public TextView diagnoseTitleText;
        public TextView diagnoseHeaderText;

        public LinearLayout missPointLayout;
        public RecyclerView missPointRecyclerView;

        public LinearLayout inaccuratePointLayout;
        public RecyclerView inaccuratePointRecyclerView;

        public TextView diagnoseDesc2Text;
        public TextView diagnoseDesc3Text;

        public LinearLayout suggestionRootLayout;
        public RelativeLayout suggestionTitleLayout;
        public LinearLayout suggestionContentLayout;
        public ImageView suggestionExpandArrow;
        public TextView suggestionTitleText;
        public TextView suggestionText;
        public LinearLayout teacherRootLayout;
        public RelativeLayout teacherTitleLayout;
        public LinearLayout teacherContentLayout;
        public ImageView teacherExpandArrow;
        public TextView teacherTitleText;
        public TextView teacherCommentText;

        /**
         * The user's answer arrow uses the plain expand_arrow id, while every other arrow has a
         * section-specific id.
         */
        public ZuoDaFenXiVH(@NonNull View itemView) {
            super(itemView);
            // 初始化我的作答相关视图组件
            myAnswerTitleLayout = itemView.findViewById(R.id.wo_de_zuo_da_title_rl);
            myAnswerContentLayout = itemView.findViewById(R.id.wo_de_zuo_da_content_ll);
            myAnswerTitleText = itemView.findViewById(R.id.wo_de_zuo_da_title);
            myAnswerExpandArrow = itemView.findViewById(R.id.expand_arrow);

            // 初始化总体评价相关视图组件
            overallTitleLayout = itemView.findViewById(R.id.zong_ti_ping_jia_title_rl);
            overallContentLayout = itemView.findViewById(R.id.zong_ti_ping_jia_content_ll);
            overallTitleText = itemView.findViewById(R.id.zong_ti_ping_jia_title);
            overallExpandArrow = itemView.findViewById(R.id.zong_ti_ping_jia_expand_arrow);
            overallText = itemView.findViewById(R.id.zong_ti_ping_jia);


            // 初始化优点相关视图组件
            strengthTitleLayout = itemView.findViewById(R.id.you_dian_title_rl);
            strengthContentLayout = itemView.findViewById(R.id.you_dian_content_ll);
            strengthTitleText = itemView.findViewById(R.id.you_dian_title);
            strengthExpandArrow = itemView.findViewById(R.id.you_dian_expand_arrow);
            strengthRecyclerView = itemView.findViewById(R.id.you_dian);

            // 初始化问题相关视图组件
            defectTitleLayout = itemView.findViewById(R.id.wen_ti_title_rl);
            defectContentLayout = itemView.findViewById(R.id.wen_ti_content_ll);
            defectTitleText = itemView.findViewById(R.id.wen_ti_title);
            defectExpandArrow = itemView.findViewById(R.id.went_ti_expand_arrow);
            defectRecyclerView = itemView.findViewById(R.id.went_ti); // 用于展示问题的 RecyclerView

            // 初始化问题诊断相关视图组件
            diagnoseTitleLayout = itemView.findViewById(R.id.wen_ti_zhen_duan_title_rl);
            diagnoseContentLayout = itemView.findViewById(R.id.went_ti_zhen_duan_content_ll);
            diagnoseTitleText = itemView.findViewById(R.id.wen_ti_zhen_duan_title);
            diagnoseExpandArrow = itemView.findViewById(R.id.wen_ti_zhen_duan_expand_arrow);

            // 初始化header_text的TextView
            diagnoseHeaderText = itemView.findViewById(R.id.wen_ti_zhen_duan_header_text);

            // 初始化缺失要点的视图组件
            missPointLayout = itemView.findViewById(R.id.missing_yao_dian_ll);
            missPointRecyclerView = itemView.findViewById(R.id.missing_yao_dian_rcv);

            // 初始化不准确要点的视图组件
            inaccuratePointLayout = itemView.findViewById(R.id.inaccurate_yao_dian_ll);
            inaccuratePointRecyclerView = itemView.findViewById(R.id.inaccurate_yao_dian_rcv);

            // 初始化desc_2_text和desc_3_text的TextView
            diagnoseDesc2Text = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_2);
            diagnoseDesc3Text = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_3);

            // 初始化建议相关视图组件
            suggestionTitleLayout = itemView.findViewById(R.id.jian_yi_title_rl);
            suggestionContentLayout = itemView.findViewById(R.id.jian_yi_content_ll);
            suggestionTitleText = itemView.findViewById(R.id.jian_yi_title);
            suggestionExpandArrow = itemView.findViewById(R.id.jian_yi_expand_arrow);
            suggestionText = itemView.findViewById(R.id.jian_yi);

            // 初始化根布局
            myAnswerRootLayout = itemView.findViewById(R.id.wo_de_zuo_da_root_ll);
            overallRootLayout = itemView.findViewById(R.id.zong_ti_ping_jia_root_ll);
            strengthRootLayout = itemView.findViewById(R.id.you_dian_root_ll);
            defectRootLayout = itemView.findViewById(R.id.wen_ti_root_ll);
            diagnoseRootLayout = itemView.findViewById(R.id.went_ti_zhen_duan_root_ll);
            suggestionRootLayout = itemView.findViewById(R.id.jian_yi_root_ll);
            teacherTitleLayout = itemView.findViewById(R.id.teacher_comment_title_rl); // 老师评语标题布局
            teacherContentLayout = itemView.findViewById(R.id.teacher_comment_content_ll); // 老师评语内容布局
            teacherTitleText = itemView.findViewById(R.id.teacher_comment_title); // 标题文本
            teacherExpandArrow = itemView.findViewById(R.id.teacher_comment_expand_arrow); // 展开箭头
            teacherCommentText = itemView.findViewById(R.id.teacher_comment); // 评语内容
            teacherRootLayout = itemView.findViewById(R.id.teacher_comment_root_ll); // 根布局，用于控制可见性
        }
    }

    /**
     * Holds the explanation row's views: reference answer, explanation, video, note and ask
     * blocks, each looked up once by id.
     */
    public static class DaAnJieXiVH extends RecyclerView.ViewHolder {
        public ImageView leftLine;

        public ImageView rightLine;
        public TextView titleText;

        public TextView contentText;

        public LinearLayout referenceRootLayout;
        public RelativeLayout referenceTitleLayout;
        public LinearLayout referenceContentLayout;
        public ImageView referenceExpandArrow;

        public TextView referenceTitleText;

        public TextView referenceAnswersText;

        public LinearLayout analysisRootLayout;

        public LinearLayout videoRootLayout;
        public RelativeLayout videoTitleLayout;
        public LinearLayout videoContentLayout;
        public ImageView videoExpandArrow;

        public TextView videoTitleText;
        public RelativeLayout videoClickArea;


        public RelativeLayout analysisTitleLayout;
        public LinearLayout analysisContentLayout;
        public ImageView analysisExpandArrow;

        public TextView analysisTitleText;

        public TextView analysisContentText;

        public LinearLayout noteRootLayout;

        public LinearLayout askLayout;

        /**
         * Static accessor for the ask list, used by bindAskSection.
         */
        public static RecyclerView getAskRecyclerView(DaAnJieXiVH viewHolder) {
            return viewHolder.askRecyclerView;
        }

        public RecyclerView askRecyclerView;

        public TextView noteActionText;

        public TextView noteContentText;

        /**
         * The reference, video and explanation blocks follow the same root, title bar, content and
         * arrow pattern as the analysis sections.
         */
        public DaAnJieXiVH(@NonNull View itemView) {
            super(itemView);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            titleText = itemView.findViewById(R.id.title);
            contentText = itemView.findViewById(R.id.content);


            referenceTitleLayout = itemView.findViewById(R.id.reference_answers_title_rl);
            referenceRootLayout = itemView.findViewById(R.id.reference_answers_root_ll);
            referenceTitleText = itemView.findViewById(R.id.reference_answers_title);
            referenceExpandArrow = itemView.findViewById(R.id.reference_answers_expand_arrow);
            referenceContentLayout = itemView.findViewById(R.id.reference_answers_content_ll);
            referenceAnswersText = itemView.findViewById(R.id.reference_answers);

            videoTitleLayout = itemView.findViewById(R.id.video_title_rl);
            videoRootLayout = itemView.findViewById(R.id.video_root_ll);
            videoTitleText = itemView.findViewById(R.id.video_title);
            videoExpandArrow = itemView.findViewById(R.id.video_expand_arrow);
            videoContentLayout = itemView.findViewById(R.id.video_content_ll);

            videoClickArea = itemView.findViewById(R.id.rl_video_analysis_click_area);

            analysisTitleLayout = itemView.findViewById(R.id.analysis_content_title_rl);
            analysisRootLayout = itemView.findViewById(R.id.analysis_content_root_ll);

            analysisTitleText = itemView.findViewById(R.id.analysis_content_title);
            analysisExpandArrow = itemView.findViewById(R.id.analysis_content_expand_arrow);
            analysisContentLayout = itemView.findViewById(R.id.analysis_content_content_ll);
            analysisContentText = itemView.findViewById(R.id.analysis_content);

            noteRootLayout = itemView.findViewById(R.id.analysis_note_root_ll);

            noteActionText = itemView.findViewById(R.id.analysis_add_edit_note);
            noteContentText = itemView.findViewById(R.id.analysis_note_content);

            askLayout = itemView.findViewById(R.id.ll_ask);
            askRecyclerView = itemView.findViewById(R.id.rv_exercise_ask);
        }
    }

    /**
     * Holds four views looked up by id: two divider images, a title and a content text.
     */
    public static class CanKaoDaAnVH extends RecyclerView.ViewHolder {
        public ImageView leftLine;

        public ImageView rightLine;
        public TextView titleText;

        public TextView contentText;

        public CanKaoDaAnVH(@NonNull View itemView) {
            super(itemView);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            titleText = itemView.findViewById(R.id.title);
            contentText = itemView.findViewById(R.id.content);
        }
    }

    /**
     * Bottom padding under each answer paragraph, in raw pixels and not scaled by density.
     */
    public static final int BOTTOM_PADDING_IN_PX = 30;
    /**
     * Paragraph text size in sp, passed to setTextSize(float).
     */
    public static final float TEXT_SIZE = 13.0f;
    /**
     * Extra pixels added between lines of each answer paragraph, with the line multiplier kept as
     * it is.
     */
    public static final float LINE_SPACING = 25.0f;

    /**
     * Applies an edited note straight to a bound explanation-row holder, without a rebind. The
     * caller passes that holder together with the event.
     */
    public void onAnalysisNoteEdited(RecyclerView.ViewHolder viewHolder, AnalysisEditNoteEvent event) {
        // Only a DaAnJieXiVH whose exercise question_id equals the event's id is updated; other
        // holders and questions are ignored. question_id must not be null.
        if (viewHolder instanceof DaAnJieXiVH && exercise.question_id.equals(event.getQuestionId())) {
            // 题目 id 一致才是同一题
            exercise.setNote(event.getNoteContent());
            // Mirrors the two branches of bindNoteSection, so a later rebind from
            // exercise.getNote() shows the same text, color and action label.
            if (!TextUtils.isEmpty(event.getNoteContent())) {
                ((DaAnJieXiVH) viewHolder).noteContentText.setText(event.getNoteContent());
                ((DaAnJieXiVH) viewHolder).noteContentText.setTextColor(((DaAnJieXiVH) viewHolder).itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                ((DaAnJieXiVH) viewHolder).noteActionText.setText(viewHolder.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            } else {
                ((DaAnJieXiVH) viewHolder).noteActionText.setText(viewHolder.itemView.getContext().getString(R.string.exercise_analysis_add_note));
                ((DaAnJieXiVH) viewHolder).noteContentText.setText(viewHolder.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
                ((DaAnJieXiVH) viewHolder).noteContentText.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
            }
        }
    }

    /**
     * Converts each diagnosis point bean into a YaoDian and appends it to dataList. Both the
     * missing and the inaccurate lists use this.
     */
    private void fillYaoDianList(ArrayList<YaoDian> dataList, List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point) {
        // A null or empty source list leaves dataList unchanged.
        if (miss_point == null || miss_point.size() <= 0) {
            return;
        }
        for (MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean.DiagnoseContentBean.MissPointBean bean : miss_point) {
            YaoDian yaoDian = new YaoDian();
            yaoDian.setNiDeDaAn(bean.getUser_answer());
            yaoDian.setScore(bean.getUser_score());
            yaoDian.setStandardAnswer(bean.getStandard_answer());
            yaoDian.setStandardScore(bean.getStandard_score());
            yaoDian.setDuiYingCaiLiao(bean.getMaterial_content());
            // The material and its explanation are flagged to show only when their text is
            // non-empty.
            yaoDian.setDuiYingCaiLiaoShow(!TextUtils.isEmpty(bean.getMaterial_content()));
            yaoDian.setYaoDianJiangJie(bean.getMaterial_analysis());
            yaoDian.setYaoDianJiangJieShow(!TextUtils.isEmpty(bean.getMaterial_analysis()));
            dataList.add(yaoDian);
        }
    }

}
