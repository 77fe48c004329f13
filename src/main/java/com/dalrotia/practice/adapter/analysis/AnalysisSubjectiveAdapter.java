/*
 * Shows the analysis of one subjective question as a RecyclerView with exactly three rows. The
 * rows are a time-and-score header, a section built from the user's own answer and its grading,
 * and a section of reference material, notes and manual-correction purchase. Every bind method
 * reads the one shared `detail` bean. A check repeats across the second row: when `origin` is
 * MOCK_EXAM or PAPER and `editable` is set, text comes from `getManual_correct()`. In any other
 * case it comes from fixed slots 0 to 5 of `detail.answer_explain`. After the user edits a note
 * elsewhere, a caller pushes the saved text back through `refreshNote`.
 */
package com.dalrotia.practice.adapter.analysis;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.mycorrect.AnalysisCorrectImgListAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.WenTiAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.YaoDianAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.YouDianAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.mycorrect.MyCorrectUsableParamBean;
import com.dalrotia.practice.bean.shenlun.CaiFenDian;
import com.dalrotia.practice.bean.shenlun.ManualCorrectResult;
import com.dalrotia.practice.bean.shenlun.WenTi;
import com.dalrotia.practice.bean.shenlun.YaoDian;
import com.dalrotia.practice.bean.shenlun.YouDian;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.practice.widget.useranswer.UserAnswerCanvasLayout;
import com.dalrotia.view.widget.ImpactTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ManualCorrectTask;
import unnamed.ListUtils4;
import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.JsonUtils;
import unnamed.LinkTouchMovement;
import unnamed.PageLauncher;
import unnamed.RichTextHelper;
import unnamed.SpanTextBuilder;
import unnamed.TimeFormatUtils2;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

/**
 * Extends the raw RecyclerView.Adapter type, so each bind method casts the holder to the class it
 * expects. The cast holds only because `onCreateViewHolder` and `onBindViewHolder` both derive the
 * holder class from the same `getItemViewType` mapping.
 */
public class AnalysisSubjectiveAdapter extends RecyclerView.Adapter {

    /**
     * Host screen. It supplies the grid layout manager context and the note-placeholder string
     * lookup, and it launches the note editor and the purchase page. When a bought correction is
     * tapped it is cast to EBaseActivity, so that branch needs an activity of that type.
     */
    public Activity activity;
    /**
     * Passed to the answer canvas, and its `getActivity()` is given to the attachment-file layouts
     * in the tip and explanation sections.
     */
    public EBaseFragment fragment;
    /**
     * The single question whose data fills all three rows. Every bind method reads it on each
     * bind; the adapter never replaces it after construction.
     */
    public EMyPaperNoLevelListDataDetail detail;
    /**
     * Compared against `PaperOrigin.MOCK_EXAM.getValue()` and `PaperOrigin.PAPER.getValue()` to
     * choose between manual-correction data and `answer_explain` data.
     */
    public int origin;
    /**
     * Combined with `origin` in most sections to select the manual-correction branch. On its own,
     * when true, it also hides the manual-correction purchase row in `bindManualBuyStatus`.
     */
    public boolean editable;
    /**
     * In the non-editable score branch, the user's score is shown only when
     * `detail.getAllow_correct()` equals this value (1); any other value shows a dash.
     */
    public int allowCorrectValue = 1;
    public int zeroValue = 0;
    /**
     * Gates the manual-correction row: an empty value or the literal "0" hides it. Otherwise it is
     * also handed to the purchase page when the user has not bought a correction.
     */
    public String recordId;

    /**
     * Returns the style value passed to every `RichTextHelper.loadRichTextWithBinding` call, so
     * all rich-text sections render with one style.
     */
    public int getContentStyle() {
        return contentStyle;
    }

    public int contentStyle;

    /**
     * Only tested for emptiness: the tip and explanation attachment lists appear only when this is
     * non-empty. Its content is never passed on.
     */
    public String fileSource;

    public AnalysisSubjectiveAdapter(EBaseFragment fragment,int origin,
                                     EMyPaperNoLevelListDataDetail detail,
                                     int contentStyle,
                                     Activity activity,
                                     boolean editable,
                                     String recordId,
                                     String fileSource) {
        this.fragment = fragment;
        this.detail = detail;
        this.contentStyle = contentStyle;
        this.activity = activity;
        this.recordId=recordId;
        this.origin = origin;
        this.editable = editable;
        this.fileSource = fileSource;
        // Stable ids come from `getItemId`, which returns the position. The three rows therefore
        // always carry ids 0, 1 and 2.
        setHasStableIds(true);
    }


    @Override
    public int getItemCount() {
        // The row count is fixed at three, whatever `detail` contains. Sections with no data hide
        // themselves inside their row instead of removing the row.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps position to view type: 0 gives typeCostTime (1), 1 gives typeZuoDaFenXi (2), and 2 or
     * any higher position falls to the default, typeDaAnJieXi (3).
     */
    @Override
    public int getItemViewType(int position) {

        int viewType = 0;
        switch (position) {
            case 0:
                viewType = typeCostTime;
                break;

            case 1:
                viewType = typeZuoDaFenXi;
                break;

            default:
                viewType = typeDaAnJieXi;
                break;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, not read from the holder. This agrees with
        // `onCreateViewHolder` only because both use the same position-to-type mapping.
        switch (getItemViewType(position)) {
            case typeCostTime:
                bindCostTime(holder);
                break;

            case typeZuoDaFenXi:
                bindZuoDaFenXi(holder);
                break;

            case typeDaAnJieXi:
                bindAnswerAnalysis(holder);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each of the three view types inflates its own layout with attachToRoot false, because
        // RecyclerView adds the item view to the parent itself.
        switch (viewType) {
            case typeCostTime:
                holder = new CostTimeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_cost_time, parent, false));
                break;

            case typeZuoDaFenXi:
                holder = new ZuoDaFenXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_zuo_da_fen_xi, parent, false));
                break;

            case typeDaAnJieXi:
                holder = new DaAnJieXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_answer_analysis_tiku, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Fills the header row: time spent, the user's score in the skin colour, and the question's
     * total score.
     */
    private void bindCostTime(RecyclerView.ViewHolder holder) {
        CostTimeVH vh = (CostTimeVH) holder;
        vh.leftLine.setImageResource(R.mipmap.ic_blue_devideline_left);
        vh.rightLine.setImageResource(R.mipmap.ic_blue_devideline_right);
        vh.title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The duration is treated as seconds and converted to milliseconds before formatting. For
        // example, 90 becomes 90000 ms. `Long.valueOf` throws NumberFormatException if the value
        // is not numeric.
        vh.costTime.setText(TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(Long.valueOf(detail.getDuration()))));
        vh.costTime.setTextSize(FontSizes.getHalfMiddleFontSize());

        // In editable mock-exam or paper mode the shown score is the manually corrected one.
        // "0.00" stands in when there is no correction or its score is empty.
        if ((origin==PaperOrigin.MOCK_EXAM.getValue()||origin==PaperOrigin.PAPER.getValue())&&editable){
            if (detail.getManual_correct() == null || TextUtils.isEmpty(detail.getManual_correct().getScore())){
                vh.userScore.setText("0.00");
            }else {
                vh.userScore.setText(detail.getManual_correct().getScore());
            }
        }else {
            // In every other mode the score shows only when correcting is allowed. For example,
            // allow_correct 1 shows `getUserScore()`, while 0 or 2 shows the dash.
            if (detail.getAllow_correct() == allowCorrectValue) {
                vh.userScore.setText(detail.getUserScore());
            } else {
                vh.userScore.setText("—");
            }
        }

        vh.userScore.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        vh.userScore.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The total score is formatted into a string resource, so that resource must accept one
        // format argument.
        vh.score.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_analysis_total_score, detail.getScore()));
        vh.score.setTextSize(FontSizes.getHalfMiddleFontSize());

    }

    /**
     * Binds every sub-section of the answer-analysis row in a fixed order. Each bind call sets the
     * visibility of its own section, so no section depends on another having run first.
     */
    private void bindZuoDaFenXi(RecyclerView.ViewHolder holder) {
        ZuoDaFenXiVH vh = (ZuoDaFenXiVH) holder;
        bindAnswerExplain(vh);
        bindUserAnswerVideo(vh);
        bindOverallEvaluation(vh);
        bindYouDian(vh);
        bindWenTi(vh);
        bindDiagnosis(vh);
        bindAdvice(vh);
        hideTeacherComment(vh);
        bindAnswerSheet(vh);
    }

    /**
     * The teacher-comment section is hidden on every bind; nothing in this adapter fills its other
     * views.
     */
    private void hideTeacherComment(ZuoDaFenXiVH vh) {
        vh.teacherRootLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the video-answer section only when the user's answer-video value is non-empty. The
     * click handler captures that same value at bind time and opens it through VideoUrlUtils.
     */
    private void bindUserAnswerVideo(ZuoDaFenXiVH vh){
        String scheme = detail.getUser_answer_video();
        if(!TextUtils.isEmpty(scheme)) vh.videoAnswerRootLayout.setVisibility(View.VISIBLE);
        else vh.videoAnswerRootLayout.setVisibility(View.GONE);
        vh.videoAnswerClickArea.setOnClickListener(view->VideoUrlUtils.openUrl(scheme));
    }


    /**
     * Shows graded answer-sheet images only in mock-exam or paper mode, whether or not `editable`
     * is set, and only when the manual correction has a non-empty sheet list. Every other case
     * hides the section.
     */
    private void bindAnswerSheet(ZuoDaFenXiVH vh) {
        if ((origin == PaperOrigin.MOCK_EXAM.getValue() || origin == PaperOrigin.PAPER.getValue()) ){
            if (detail.getManual_correct() != null){
                final List<ManualCorrectResult.AnswerSheetBean> answer_sheet = detail.getManual_correct().getAnswer_sheet();
                if (ListUtils4.isEmpty(answer_sheet)){
                    vh.correctListLayout.setVisibility(View.GONE);
                }else {
                    vh.correctListLayout.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are created on each bind, so a recycled
                    // holder always shows the current question's sheet.
                    AnalysisCorrectImgListAdapter adapter = new AnalysisCorrectImgListAdapter(R.layout.exercise_itemview_anlysis_correct_img, answer_sheet);
                    // GridLayoutManager is a subclass of LinearLayoutManager, so it can be stored
                    // in that type. The images are laid out four per row, filling vertically.
                    final LinearLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                    vh.correctList.setLayoutManager(layoutManager);
                    vh.correctList.setAdapter(adapter);
                }
            }else {
                vh.correctListLayout.setVisibility(View.GONE);
            }
        }else {
            vh.correctListLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Requires a non-null first `answer_explain` entry; without it the whole "my answer" section
     * is hidden. The form/type pair then decides between picture answers drawn on a canvas and
     * text paragraphs with highlighted scoring spans.
     */
    private void bindAnswerExplain(ZuoDaFenXiVH vh) {
        if (!ListUtils4.isEmpty(detail.answer_explain) && detail.answer_explain.get(0) != null) {
            int form = detail.getForm();
            int type = detail.getType();
            // Only the combination form 4 and type 9 takes the picture path; any other pair, such
            // as form 4 with type 8, renders text paragraphs.
            if(form == 4 && type == 9){
                vh.myAnswerContent.setVisibility(View.GONE);
                // The stored user answer is parsed as a JSON list of picture beans. The canvas is
                // shown only when that list has entries; otherwise the canvas is hidden.
                List<PictureAnswerDetailBean>  pictures = JsonUtils.parseList(detail.getUser_answer(), PictureAnswerDetailBean.class);
                List<PictureAnswerDetailBean> ps = new ArrayList<>();
                if (!ListUtils4.isEmpty(pictures)) {
                    if(!ListUtils4.isEmpty(ps)) ps.clear();
                    vh.answerCanvas.setVisibility(View.VISIBLE);
                    ps.addAll(pictures);
                    vh.answerCanvas.setData(ps,fragment);
                }else {
                    vh.answerCanvas.setVisibility(View.GONE);
                }
            }else {
                vh.myAnswerContent.setVisibility(View.VISIBLE);
                vh.answerCanvas.setVisibility(View.GONE);
                // Entry 0's is_show flag decides the section's visibility; only the value 1 shows
                // it.
                vh.myAnswerRootLayout.setVisibility(detail.answer_explain.get(0).getIs_show()==1?View.VISIBLE:View.GONE);
                vh.myAnswerTitle.setText(detail.answer_explain.get(0).getPart_name());
                vh.myAnswerTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.myAnswerTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                // Rebuilds the paragraph views, then shows the content expanded with an upward
                // arrow. This resets any collapse state left from an earlier bind of a recycled
                // holder.
                renderUserAnswer(vh);
                vh.myAnswerArrow.setImageResource(R.mipmap.ic_arrow_topward);
                vh.myAnswerContent.setVisibility(View.VISIBLE);
            }

            // Toggles the content and flips the arrow between upward (expanded) and downward
            // (collapsed). The same toggle pattern is repeated for every collapsible section in
            // both detail rows.
            vh.myAnswerTitleLayout.setOnClickListener(view -> {
                if (vh.myAnswerContent.getVisibility() == View.GONE) {
                    vh.myAnswerArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.myAnswerContent.setVisibility(View.VISIBLE);
                } else {
                    vh.myAnswerArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.myAnswerContent.setVisibility(View.GONE);
                }
            });
        } else {
            vh.myAnswerRootLayout.setVisibility(View.GONE);
        }
    }



    /**
     * Merit section. In editable exam mode it shows the manual correction's merit text as rich
     * text. It is hidden for non-essay questions (is_essay 0) or when that text is empty. In other
     * modes it builds a list from `answer_explain` entry 2.
     */
    private void bindYouDian(ZuoDaFenXiVH vh) {
        if ((origin == PaperOrigin.MOCK_EXAM.getValue() || origin == PaperOrigin.PAPER.getValue()) && editable) {
            if (detail.getIs_essay() == 0){
                vh.youDianRootLayout.setVisibility(View.GONE);
                return;
            }
            if (detail.getManual_correct() != null){
                String merit = detail.getManual_correct().getMerit();
                if (TextUtils.isEmpty(merit)){
                    vh.youDianRootLayout.setVisibility(View.GONE);
                    return;
                }
                vh.youDianRootLayout.setVisibility(View.VISIBLE);
                // The manual-correction branch shows a single rich-text block, so the list view is
                // hidden and the text view shown.
                vh.youDianList.setVisibility(View.GONE);
                vh.youDianText.setVisibility(View.VISIBLE);

                vh.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.youDianTitle.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_you_dian));
                vh.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), merit, vh.youDianText,getContentStyle());
                vh.youDianText.setTextSize(FontSizes.getHalfMiddleFontSize());

                vh.youDianTitleLayout.setOnClickListener(view -> {
                    if (vh.youDianContent.getVisibility() == View.GONE) {
                        vh.youDianArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.youDianContent.setVisibility(View.VISIBLE);
                    } else {
                        vh.youDianArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.youDianContent.setVisibility(View.GONE);
                    }
                });
            }else {
                vh.youDianRootLayout.setVisibility(View.GONE);
            }

        } else {
            // The size check of at least 3 guards `get(2)`. With only two entries, such as part 0
            // and part 1, the section is hidden.
            if (!ListUtils4.isEmpty(detail.answer_explain) && detail.answer_explain.size() >= 3 && detail.answer_explain.get(2) != null) {
                vh.youDianRootLayout.setVisibility(detail.answer_explain.get(2).getIs_show()==1?View.VISIBLE:View.GONE);
                vh.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.youDianTitle.setText(detail.answer_explain.get(2).getPart_name());
                vh.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

                // Each merit-content entry becomes one YouDian item carrying the entry's part name
                // and list. A null or empty merit_content still installs an adapter, with zero
                // items.
                ArrayList<YouDian> yaoDianArrayList = new ArrayList<>();

                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.MeritContentBean> merit_content = detail.answer_explain.get(2).getMerit_content();
                if (merit_content != null && merit_content.size() > 0) {
                    for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.MeritContentBean meritContentBean : merit_content) {
                        YouDian YouDian = new YouDian();
                        YouDian.setTitle(meritContentBean.getPart_name());
                        YouDian.setContent(meritContentBean.getList());
                        yaoDianArrayList.add(YouDian);
                    }
                }

                YouDianAdapter YouDianAdapter = new YouDianAdapter(yaoDianArrayList);
                vh.youDianList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
                vh.youDianList.setAdapter(YouDianAdapter);
                vh.youDianTitleLayout.setOnClickListener(view -> {
                    if (vh.youDianContent.getVisibility() == View.GONE) {
                        vh.youDianArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.youDianContent.setVisibility(View.VISIBLE);
                    } else {
                        vh.youDianArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.youDianContent.setVisibility(View.GONE);
                    }
                });

            } else {
                vh.youDianRootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Overall-evaluation section, following the same two-branch rule as the merit section. The
     * editable branch reads the manual correction's evaluation, and the other branch reads
     * `answer_explain` entry 1.
     */
    private void bindOverallEvaluation(ZuoDaFenXiVH vh) {
        if ((origin == PaperOrigin.MOCK_EXAM.getValue() || origin == PaperOrigin.PAPER.getValue()) && editable) {
            if (detail.getIs_essay() == 0){
                vh.overallRootLayout.setVisibility(View.GONE);
                return;
            }
            if (detail.getManual_correct() != null){
                String evaluation = detail.getManual_correct().getEvaluation();
                if (!TextUtils.isEmpty(evaluation)){
                    vh.overallRootLayout.setVisibility(View.VISIBLE);
                    vh.overallTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                    vh.overallTitle.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_zong_ti_ping_jia));
                    vh.overallTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                    RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), evaluation, vh.overallText,getContentStyle());
                    vh.overallText.setTextSize(FontSizes.getHalfMiddleFontSize());
                    vh.overallTitleLayout.setOnClickListener(view -> {
                        if (vh.overallContent.getVisibility() == View.GONE) {
                            vh.overallArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            vh.overallContent.setVisibility(View.VISIBLE);
                        } else {
                            vh.overallArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            vh.overallContent.setVisibility(View.GONE);
                        }
                    });
                }else {
                    vh.overallRootLayout.setVisibility(View.GONE);
                }
            }else {
                vh.overallRootLayout.setVisibility(View.GONE);
            }
        } else {
            // The size check of at least 2 is needed before `get(1)`. A list holding only the "my
            // answer" part hides this section.
            if (!ListUtils4.isEmpty(detail.answer_explain) && detail.answer_explain.size() >= 2 && detail.answer_explain.get(1) != null) {
                vh.overallRootLayout.setVisibility(detail.answer_explain.get(1).getIs_show()==1?View.VISIBLE:View.GONE);

                vh.overallTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.overallTitle.setText(detail.answer_explain.get(1).getPart_name());
                vh.overallTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

                // The text is set only when the evaluation content object exists. When it is null,
                // the text view keeps whatever it already held.
                if (detail.answer_explain.get(1).getAllEvaluate_content() != null) {
                    vh.overallText.setText(detail.answer_explain.get(1).getAllEvaluate_content().getText());
                }
                vh.overallText.setTextSize(FontSizes.getHalfMiddleFontSize());
                vh.overallTitleLayout.setOnClickListener(view -> {
                    if (vh.overallContent.getVisibility() == View.GONE) {
                        vh.overallArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.overallContent.setVisibility(View.VISIBLE);
                    } else {
                        vh.overallArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.overallContent.setVisibility(View.GONE);
                    }
                });

            } else {
                vh.overallRootLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Issue section. The editable branch shows the manual correction's issue text as rich text and
     * hides the list. Unlike the merit, overall and advice sections, this branch does not consult
     * `getIs_essay()`; an empty issue alone hides it.
     */
    private void bindWenTi(ZuoDaFenXiVH vh) {
        if ((origin == PaperOrigin.MOCK_EXAM.getValue() || origin == PaperOrigin.PAPER.getValue()) && editable){
            if (detail.getManual_correct() != null){
                String issue = detail.getManual_correct().getIssue();
                if (TextUtils.isEmpty(issue)){
                    vh.wenTiRootLayout.setVisibility(View.GONE);
                    return;
                }
                vh.wenTiList.setVisibility(View.GONE);
                vh.wenTiText.setVisibility(View.VISIBLE);
                vh.wenTiRootLayout.setVisibility(View.VISIBLE);
                vh.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.wenTiTitle.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_wen_ti));
                vh.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), issue, vh.wenTiText,getContentStyle());
                vh.wenTiText.setTextSize(FontSizes.getHalfMiddleFontSize());
                vh.wenTiTitleLayout.setOnClickListener(view -> {
                    if (vh.wenTiContent.getVisibility() == View.GONE) {
                        vh.wenTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.wenTiContent.setVisibility(View.VISIBLE);
                    } else {
                        vh.wenTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.wenTiContent.setVisibility(View.GONE);
                    }
                });
            }else {
                vh.wenTiRootLayout.setVisibility(View.GONE);
            }
        }else {
            // Non-editable branch: entry 3 of `answer_explain` supplies the title, the is_show
            // flag and the defect list, so at least four entries are required.
            if (!ListUtils4.isEmpty(detail.answer_explain) && detail.answer_explain.size() >= 4 && detail.answer_explain.get(3) != null) {
                vh.wenTiRootLayout.setVisibility(detail.answer_explain.get(3).getIs_show()==1?View.VISIBLE:View.GONE);
                vh.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.wenTiTitle.setText(detail.answer_explain.get(3).getPart_name());
                vh.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

                // Each defect-content entry becomes one WenTi item with the entry's part name and
                // list; an empty source yields an adapter with no items.
                ArrayList<WenTi> wenTiArrayList = new ArrayList<>();

                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DefectContentBean> defect_content = detail.answer_explain.get(3).getDefect_content();

                if (defect_content != null && defect_content.size() > 0) {
                    for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.DefectContentBean defectContentBean : defect_content) {
                        WenTi wenTi = new WenTi();
                        wenTi.setTitle(defectContentBean.getPart_name());
                        wenTi.setContent(defectContentBean.getList());
                        wenTiArrayList.add(wenTi);
                    }
                }

                WenTiAdapter wenTiAdapter = new WenTiAdapter(wenTiArrayList);

                vh.wenTiList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
                vh.wenTiList.setAdapter(wenTiAdapter);
                vh.wenTiTitleLayout.setOnClickListener(view -> {
                    if (vh.wenTiContent.getVisibility() == View.GONE) {
                        vh.wenTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.wenTiContent.setVisibility(View.VISIBLE);
                    } else {
                        vh.wenTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.wenTiContent.setVisibility(View.GONE);
                    }
                });
            } else {
                vh.wenTiRootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The diagnosis section has no manual-correction source, so editable exam mode always hides
     * it. Every other mode reads `answer_explain` entry 4, which needs at least five entries.
     */
    private void bindDiagnosis(ZuoDaFenXiVH vh) {
        if ((origin==PaperOrigin.MOCK_EXAM.getValue()||origin==PaperOrigin.PAPER.getValue())&&editable){
            vh.diagnoseRootLayout.setVisibility(View.GONE);
        }else {
            if (!ListUtils4.isEmpty(detail.answer_explain) && detail.answer_explain.size() >= 5 && detail.answer_explain.get(4) != null) {
                vh.diagnoseRootLayout.setVisibility(detail.answer_explain.get(4).getIs_show()==1?View.VISIBLE:View.GONE);
                vh.diagnoseTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.diagnoseTitle.setText(detail.answer_explain.get(4).getPart_name());
                vh.diagnoseTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                // The content is bound before the toggle listener is attached.
                // `bindDiagnoseContent` relies on the size and null checks done just above.
                bindDiagnoseContent(vh);
                vh.diagnoseTitleLayout.setOnClickListener(view -> {
                    if (vh.diagnoseContent.getVisibility() == View.GONE) {
                        vh.diagnoseArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.diagnoseContent.setVisibility(View.VISIBLE);
                    } else {
                        vh.diagnoseArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.diagnoseContent.setVisibility(View.GONE);
                    }
                });

            } else {
                vh.diagnoseRootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads entry 4 without its own bounds check, so it must be called only after `bindDiagnosis`
     * has confirmed that entry exists. Missing points and inaccurate points share one bean type
     * and both go through `fillYaoDianList`.
     */
    private void bindDiagnoseContent(ZuoDaFenXiVH vh) {
        EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean diagnose_content = detail.answer_explain.get(4).getDiagnose_content();
        if (diagnose_content != null) {
            String headerText = diagnose_content.getHeader_text();
            // The header text is set only when non-empty; otherwise the view keeps its current
            // text.
            if (!TextUtils.isEmpty(headerText)) vh.diagnoseHeader.setText(headerText);

            // Both description labels take the skin's main colour, so they follow the same theme
            // as the user score in the header row.
            vh.diagnoseDesc2.setTextColor(vh.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> missPoints = diagnose_content.getMiss_point();
            // Each point list gets its own root visibility, so a diagnosis with only inaccurate
            // points shows just that block.
            if (!ListUtils4.isEmpty(missPoints)) {
                vh.missingPointRoot.setVisibility(View.VISIBLE);
                vh.missingPointList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
                ArrayList<YaoDian> missingList = new ArrayList<>();
                fillYaoDianList(missingList, missPoints);
                vh.missingPointList.setAdapter(new YaoDianAdapter(missingList));
            } else {
                vh.missingPointRoot.setVisibility(View.GONE);
            }

            vh.diagnoseDesc3.setTextColor(vh.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> inaccuratePoints = diagnose_content.getInaccurate_point();
            if (!ListUtils4.isEmpty(inaccuratePoints)) {
                vh.inaccuratePointRoot.setVisibility(View.VISIBLE);
                vh.inaccuratePointList.setLayoutManager(new LinearLayoutManager(vh.itemView.getContext()));
                ArrayList<YaoDian> inaccurateList = new ArrayList<>();
                fillYaoDianList(inaccurateList, inaccuratePoints);
                vh.inaccuratePointList.setAdapter(new YaoDianAdapter(inaccurateList));

            } else {
                vh.inaccuratePointRoot.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Advice section, following the same rule as the merit section. The editable branch reads the
     * manual correction's advice, and the other branch uses `answer_explain` entry 5, which needs
     * at least six entries.
     */
    private void bindAdvice(ZuoDaFenXiVH vh) {
        if ((origin==PaperOrigin.MOCK_EXAM.getValue()||origin==PaperOrigin.PAPER.getValue())&&editable){
            if (detail.getIs_essay() == 0){
                vh.jianYiRootLayout.setVisibility(View.GONE);
                return;
            }
            if (detail.getManual_correct() != null){
                String advice = detail.getManual_correct().getAdvice();
                if (TextUtils.isEmpty(advice)){
                    vh.jianYiRootLayout.setVisibility(View.GONE);
                    return;
                }
                vh.jianYiRootLayout.setVisibility(View.VISIBLE);
                vh.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.jianYiTitle.setText(vh.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_jian_yi));
                vh.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), advice, vh.jianYiText,getContentStyle());
                vh.jianYiText.setTextSize(FontSizes.getHalfMiddleFontSize());
                vh.jianYiTitleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vh.jianYiContent.getVisibility() == View.GONE) {
                            vh.jianYiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                            vh.jianYiContent.setVisibility(View.VISIBLE);
                        } else {
                            vh.jianYiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                            vh.jianYiContent.setVisibility(View.GONE);
                        }
                    }
                });
            }else {
                vh.jianYiRootLayout.setVisibility(View.GONE);
            }
        }else {
            if (!ListUtils4.isEmpty(detail.answer_explain) && detail.answer_explain.size() >= 6 && detail.answer_explain.get(5) != null) {
                vh.jianYiRootLayout.setVisibility(detail.answer_explain.get(5).getIs_show()==1?View.VISIBLE:View.GONE);
                vh.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(vh.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
                vh.jianYiTitle.setText(detail.answer_explain.get(5).getPart_name());
                vh.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

                // The advice text is set only when its content object is present. Otherwise the
                // text view keeps its earlier text.
                if (detail.answer_explain.get(5).getCquestionAdvice_ontent() != null) {
                    vh.jianYiText.setText(detail.answer_explain.get(5).getCquestionAdvice_ontent().getText());
                }
                vh.jianYiText.setTextSize(FontSizes.getHalfMiddleFontSize());
                vh.jianYiTitleLayout.setOnClickListener(view -> {
                    if (vh.jianYiContent.getVisibility() == View.GONE) {
                        vh.jianYiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        vh.jianYiContent.setVisibility(View.VISIBLE);
                    } else {
                        vh.jianYiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        vh.jianYiContent.setVisibility(View.GONE);
                    }
                });
            } else {
                vh.jianYiRootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the reference-material row section by section. Every section sets its own visibility,
     * and the manual-correction block is bound last.
     */
    private void bindAnswerAnalysis(RecyclerView.ViewHolder holder) {
        DaAnJieXiVH vh = (DaAnJieXiVH) holder;
        vh.tipTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        bindAnswerVideo(vh);
        bindVideo(vh);
        bindReferenceAnswer(vh);
        bindExplanation(vh);
        bindKnowledgePoints(vh);
        bindNote(vh);
        bindQuestionSource(vh);
        bindTip(vh);
        bindParagraphSource(vh);
        bindManualBuyStatus(vh);
    }


    /**
     * The purchase block is hidden when the adapter is editable, when recordId is empty or "0", or
     * when origin is neither MOCK_EXAM nor PAPER. Otherwise it decides whether the correction
     * counts as bought.
     */
    private void bindManualBuyStatus(DaAnJieXiVH vh) {
        if (editable || TextUtils.isEmpty(recordId)||"0".equals(recordId)) {
            vh.manualCorrectLayout.setVisibility(View.GONE);
        }else {
            if (origin==PaperOrigin.MOCK_EXAM.getValue()||origin==PaperOrigin.PAPER.getValue()){
                vh.manualCorrectLayout.setVisibility(View.VISIBLE);
                // Which status codes count as bought depends on is_essay. For an essay, "3" or "1"
                // counts; for a non-essay, "3" or "2". For example, a non-essay with status "1" is
                // shown as not bought.
                if (detail.getIs_essay() == 1 ) {
                    if ("3".equals(detail.getManualBuyStatus()) || "1".equals(detail.getManualBuyStatus())) {
                        bindBuyStatus(true, vh);
                    }else{
                        bindBuyStatus(false, vh);
                    }
                } else {
                    if ("3".equals(detail.getManualBuyStatus()) || "2".equals(detail.getManualBuyStatus())) {
                        bindBuyStatus(true, vh);
                    }else{
                        bindBuyStatus(false, vh);
                    }
                }

            }else {
                vh.manualCorrectLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Switches the labels, tip and sold count between the bought and not-bought states. It
     * installs a click handler that either starts a manual correction or opens the purchase page.
     */
    private void bindBuyStatus(boolean bought, DaAnJieXiVH vh) {
        if (bought) {
            vh.buyStatus.setText(vh.itemView.getContext().getString(R.string.exercise_use_manual_correction));
            String useTip = vh.itemView.getContext().getString(R.string.exercise_manual_correct_use_tip);
            SpannableStringBuilder builder = new SpannableStringBuilder(useTip);
            // highlight the fixed-length part near the end of the tip
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9640")), useTip.length() - 11,
                    useTip.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The highlighted span runs from length−11 up to, but not including, length−3. For a
            // 20-character tip that is indices 9 to 16. The tip string must have at least 11
            // characters, or setSpan rejects the negative start.
            vh.correctTip.setText(builder);
            vh.buyNum.setVisibility(View.GONE);
        } else {
            vh.correctTip.setText(vh.itemView.getContext().getString(R.string.exercise_one_one_correction));
            vh.buyStatus.setText(vh.itemView.getContext().getString(R.string.exercise_get_manual_correction));
            vh.buyNum.setVisibility(View.VISIBLE);
            // The sold count from `detail` is placed between two fixed text pieces; the count
            // label is visible only in the not-bought state.
            vh.buyNum.setText("\u5df2\u552e" + detail.getSold_num() + "\u4efd");
        }
        // `bought` is captured by the lambda, so the action matches the state chosen at this bind
        // and does not change until the next bind.
        vh.buyStatus.setOnClickListener(view -> {
            if (bought) {
                MyCorrectUsableParamBean paramBean = new MyCorrectUsableParamBean();
                paramBean.setMockId(detail.getMockId());
                // Any origin other than MOCK_EXAM is sent as PAPER. Only those two origins reach
                // this point, because `bindManualBuyStatus` hides the block for any other origin.
                if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
                    paramBean.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
                } else {
                    paramBean.setOrigin(PaperOrigin.PAPER.getValue());
                }
                paramBean.setPaperId(detail.getNativPaperId());
                paramBean.setRecord_id(detail.getRecordSubId());
                paramBean.setQuestion_id(detail.getQuestion_id());
                paramBean.setCorrect_tip_hidden(true);
                paramBean.setNativeExamId(detail.getNativeExamId());
                // The request type follows the same essay split as the bought test: "1" for an
                // essay and "2" otherwise.
                if (detail.getIs_essay() == 1) {
                    paramBean.setType("1");
                } else {
                    paramBean.setType("2");
                }
                // The activity must be an EBaseActivity, or this cast throws ClassCastException.
                // The task instance is passed to its own start method.
                ManualCorrectTask task = new ManualCorrectTask((EBaseActivity) activity, paramBean);
                task.start(task);
            } else {
                PageLauncher.openYoukeBuyDetail((Context) activity, String.valueOf(recordId));
            }
        });
    }

    /**
     * The tip section is shown only when the step explanation is non-empty. Its attachments are
     * shown only when there are tip files and `fileSource` is non-empty. The arrow is reset to
     * downward on every bind.
     */
    private void bindTip(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(detail.getStep_explanation_str())) {
            vh.hintRootLayout.setVisibility(View.VISIBLE);
        } else {
            vh.hintRootLayout.setVisibility(View.GONE);
        }

        List<AccessoriesFileBean> tipFileList = detail.getTip_file();
        if (!ListUtils4.isEmpty(tipFileList) && !TextUtils.isEmpty(fileSource)) {
            vh.tipFiles.setVisibility(View.VISIBLE);
            vh.tipFiles.setFiles(tipFileList, fragment.getActivity());
        } else {
            vh.tipFiles.setVisibility(View.GONE);
        }

        // The rich text is loaded even when the section is hidden, so the view is refreshed for a
        // recycled holder.
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), detail.getStep_explanation_str(), vh.hintText, getContentStyle());
        vh.hintText.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        vh.hintArrow.setImageResource(R.mipmap.ic_arrow_downward);
        vh.hintTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vh.hintContent.getVisibility() == View.GONE) {
                    vh.hintArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.hintContent.setVisibility(View.VISIBLE);
                } else {
                    vh.hintArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.hintContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The root and the title layout are both driven by the same question-source emptiness test.
     * The content container is then forced visible, so this section has no collapse toggle.
     */
    private void bindQuestionSource(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(detail.getQuestionSourceStr())) {
            vh.questionRootLayout.setVisibility(View.VISIBLE);
        } else {
            vh.questionRootLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detail.getQuestionSourceStr())) {
            vh.questionTitleLayout.setVisibility(View.VISIBLE);
        } else {
            vh.questionTitleLayout.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), detail.getQuestionSourceStr(), vh.questionSource, getContentStyle());
        vh.questionSource.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.questionTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.questionContent.setVisibility(View.VISIBLE);
    }


    /**
     * Questions of type 3 or 4 hide the note row; every other type shows it. An empty note shows a
     * placeholder in grey with the "add" label, and a saved note shows in the dark colour with the
     * "edit" label.
     */
    private void bindNote(DaAnJieXiVH vh) {
        if(detail.getType() ==3 || detail.getType() ==4){
            vh.noteRootLayout.setVisibility(View.GONE);
        } else {
            vh.noteRootLayout.setVisibility(View.VISIBLE);
        }

        vh.noteContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.noteEditButton.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.noteTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        if (!TextUtils.isEmpty(detail.getNote())) {
            vh.noteContent.setText(detail.getNote());
            vh.noteEditButton.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            vh.noteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        } else {
            vh.noteEditButton.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            vh.noteContent.setText(vh.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            vh.noteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
        }

        vh.noteEditButton.setOnClickListener(view -> {
            String content = vh.noteContent.getText() != null ? vh.noteContent.getText().toString() : "";
            // The placeholder text is turned back into an empty string before opening the editor.
            // Without this, the editor would receive the placeholder as if it were a saved note.
            content =activity.getResources().getString(R.string.exercise_analysis_please_add_note).equals(content)?"":content;
            AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
            argument.setNoteContent(content);
            argument.setQuestionId(detail.getQuestion_id());
            // The question id goes with the note so that `refreshNote` can later match the edit
            // result to this question.
            PageLauncher.openAnalysisEditNote(activity, argument);
        });
    }


    /**
     * Shown only when the knowledge-point string is non-empty. The content is always visible, with
     * no toggle.
     */
    private void bindKnowledgePoints(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(detail.getSubjectKnowledgePointStr())) {
            vh.knowledgeRootLayout.setVisibility(View.VISIBLE);
        } else {
            vh.knowledgeRootLayout.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), detail.getSubjectKnowledgePointStr(), vh.knowledgePoints, getContentStyle());
        vh.knowledgePoints.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.knowledgeTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.knowledgeContent.setVisibility(View.VISIBLE);
    }

    /**
     * Shown only when the stem source is non-empty. Like the knowledge points, the content is
     * forced visible with no toggle.
     */
    private void bindParagraphSource(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(detail.getStem_source())) {
            vh.paragraphRootLayout.setVisibility(View.VISIBLE);
        } else {
            vh.paragraphRootLayout.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), detail.getStem_source(), vh.paragraphSource, getContentStyle());
        vh.paragraphSource.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.paragraphTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.paragraphContent.setVisibility(View.VISIBLE);
    }

    /**
     * The explanation section shows when the explanation text is non-empty. Its attachments need
     * both a non-empty file list and a non-empty `fileSource`. Its initial expanded state is left
     * to the layout.
     */
    private void bindExplanation(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(detail.getExplanation())) {
            vh.analysisRootLayout.setVisibility(View.VISIBLE);
        } else {
            vh.analysisRootLayout.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), detail.getExplanation(), vh.analysisText, getContentStyle());

        List<AccessoriesFileBean> explanationFiles = detail.getExplanation_file();
        if (!ListUtils4.isEmpty(explanationFiles) && !TextUtils.isEmpty(fileSource)) {
            vh.analysisFiles.setVisibility(View.VISIBLE);
            vh.analysisFiles.setFiles(explanationFiles,fragment.getActivity());
        } else {
            vh.analysisFiles.setVisibility(View.GONE);
        }

        vh.analysisText.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.analysisTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        vh.analysisTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (vh.analysisContent.getVisibility() == View.GONE) {
                    vh.analysisArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.analysisContent.setVisibility(View.VISIBLE);
                } else {
                    vh.analysisArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.analysisContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Visibility follows the correct-answer text. The section is forced expanded on every bind:
     * arrow upward and content visible. This clears any collapse left from an earlier bind.
     */
    private void bindReferenceAnswer(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(detail.getCorrect_answer())) {
            vh.referenceRootLayout.setVisibility(View.VISIBLE);
        } else {
            vh.referenceRootLayout.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(vh.itemView.getContext(), detail.getCorrect_answer(), vh.referenceAnswers, getContentStyle());
        vh.referenceAnswers.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.referenceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        vh.referenceArrow.setImageResource(R.mipmap.ic_arrow_topward);
        vh.referenceContent.setVisibility(View.VISIBLE);
        vh.referenceTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vh.referenceContent.getVisibility() == View.GONE) {
                    vh.referenceArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    vh.referenceContent.setVisibility(View.VISIBLE);
                } else {
                    vh.referenceArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    vh.referenceContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The video section is visible only when the media URL is non-empty. The click area reads the
     * URL from `detail` at click time, not at bind time.
     */
    private void bindVideo(DaAnJieXiVH vh) {
        if (!TextUtils.isEmpty(detail.getMedia_url())) {
            vh.videoRootLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(detail.getMedia_url())) {
            vh.videoRootLayout.setVisibility(View.VISIBLE);
        } else {
            vh.videoRootLayout.setVisibility(View.GONE);
        }

        vh.videoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.videoTitleLayout.setOnClickListener(view -> {
            if (vh.videoContent.getVisibility() == View.GONE) {
                vh.videoArrow.setImageResource(R.mipmap.ic_arrow_topward);
                vh.videoContent.setVisibility(View.VISIBLE);
            } else {
                vh.videoArrow.setImageResource(R.mipmap.ic_arrow_downward);
                vh.videoContent.setVisibility(View.GONE);
            }
        });
        vh.videoClickArea.setOnClickListener(v -> playVideo(detail.getMedia_url()));
    }

    /**
     * Only the first entry of the answer-video list is used: the section shows when the list has
     * entries and the first one is non-empty. The click handler reads that entry again when
     * tapped.
     */
    private void bindAnswerVideo(DaAnJieXiVH vh) {
        if (!ListUtils4.isEmpty(detail.getAnswer_video()) && !TextUtils.isEmpty(detail.getAnswer_video().get(0))) {
            vh.answerVideoRootLayout.setVisibility(View.VISIBLE);
        } else if (!ListUtils4.isEmpty(detail.getAnswer_video()) && !TextUtils.isEmpty(detail.getAnswer_video().get(0))) {
            vh.answerVideoRootLayout.setVisibility(View.VISIBLE);
        } else {
            vh.answerVideoRootLayout.setVisibility(View.GONE);
        }

        vh.answerVideoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        vh.answerVideoTitleLayout.setOnClickListener(view -> {
            if (vh.answerVideoContent.getVisibility() == View.GONE) {
                vh.answerVideoArrow.setImageResource(R.mipmap.ic_arrow_topward);
                vh.answerVideoContent.setVisibility(View.VISIBLE);
            } else {
                vh.answerVideoArrow.setImageResource(R.mipmap.ic_arrow_downward);
                vh.answerVideoContent.setVisibility(View.GONE);
            }
        });
        vh.answerVideoClickArea.setOnClickListener(v -> playVideo(detail.getAnswer_video().get(0)));
    }

    /**
     * Builds the "my answer" paragraphs by hand inside the content container. It removes all old
     * children first, so rebinding a recycled holder does not stack paragraphs. It reads
     * `answer_explain` entry 0, which `bindAnswerExplain` has already checked.
     */
    private void renderUserAnswer(ZuoDaFenXiVH vh) {
        vh.myAnswerContent.removeAllViews();

        {
            // add first line
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(1.0F)
            );
            // Adds a 1 dp divider with a 20 dp bottom margin above the first paragraph. It is
            // added once per render, before the loop.
            lineParams.bottomMargin = DisplayUtils.dpToPx(20.0F);
            TextView lineTv = new TextView(vh.itemView.getContext());
            lineTv.setLayoutParams(lineParams);
            lineTv.setBackgroundColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_ce6e6e6));
            vh.myAnswerContent.addView(lineTv);
        }

        List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean> userAnswerContent = detail.answer_explain.get(0).getUser_answer_content();
        if (userAnswerContent != null && userAnswerContent.size() > 0) {
            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean userAnswerContentBean : userAnswerContent) {
                CaiFenDian caiFenDian = new CaiFenDian();
                caiFenDian.textContent = userAnswerContentBean.getParagraph_content();
                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean.Bean> caifendians = userAnswerContentBean.getCorrect();
                // In editable exam mode the paragraph's correct list is cleared in place. This
                // empties the list inside `detail` itself, so any later render also finds no
                // scoring spans.
                if ((origin==PaperOrigin.MOCK_EXAM.getValue()||origin==PaperOrigin.PAPER.getValue())&&editable){
                    if (!ListUtils4.isEmpty(caifendians)){
                        caifendians.clear();
                    }
                }
                if (caifendians != null && caifendians.size() > 0) {
                    for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean.Bean bean : caifendians) {
                        CaiFenDian.InnerBean innerBean = new CaiFenDian.InnerBean();
                        String position = bean.getPosition();
                        // The position string is split on a comma into start and end offsets; for
                        // example, "12,18" gives start 12 and end 18. A value without a comma or
                        // with non-digits throws during parsing.
                        String[] split = position.split(",");
                        innerBean.keyText = bean.getText();
                        innerBean.start = Integer.parseInt(split[0]);
                        innerBean.end = Integer.parseInt(split[1]);
                        innerBean.pizhu = bean.getPostil();
                        innerBean.score = bean.getScore();
                        // A scoring span displays its score only when show_score is exactly 1.
                        innerBean.showScore = bean.getShow_score()==1;
                        caiFenDian.innerBeans.add(innerBean);

                    }
                }

                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                contentParams.leftMargin = DisplayUtils.dpToPx(15.0F);
                contentParams.rightMargin = DisplayUtils.dpToPx(15.0F);

                TextView contentTv = new TextView(vh.itemView.getContext());
                contentTv.setLayoutParams(contentParams);
                // `paddingBottom` is passed as raw pixels, because setPadding takes pixels.
                // `smallTextSize` goes through setTextSize(float), which takes scaled pixels.
                contentTv.setPadding(0, 0, 0, paddingBottom);
                contentTv.setTextSize(smallTextSize);
                contentTv.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                // Adds `lineSpacing` pixels of extra space per line and keeps the view's current
                // multiplier.
                contentTv.setLineSpacing(lineSpacing, contentTv.getLineSpacingMultiplier());
                // The custom movement method lets spans in the built text receive touches; a
                // TextView ignores clickable spans without one.
                contentTv.setMovementMethod(new LinkTouchMovement());
                contentTv.setText(SpanTextBuilder.build(vh.itemView.getContext(), caiFenDian));

                vh.myAnswerContent.addView(contentTv);

            }
        }
    }


    /**
     * Funnels both video click areas through one call to VideoUrlUtils.
     */
    private void playVideo(String videoUrl) {
        VideoUrlUtils.openUrl(videoUrl);
    }


    /**
     * Converts each point bean into a YaoDian and appends it to the given list. The show flags for
     * the material and its explanation are true only when the matching string is non-empty. A null
     * or empty source adds nothing.
     */
    private void fillYaoDianList(ArrayList<YaoDian> list, List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> points) {
        if (points != null && points.size() > 0) {
            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean missPointBean : points) {
                YaoDian yaoDian = new YaoDian();
                yaoDian.setNiDeDaAn(missPointBean.getUser_answer());
                yaoDian.setScore(missPointBean.getUser_score());
                yaoDian.setStandardAnswer(missPointBean.getStandard_answer());
                yaoDian.setStandardScore(missPointBean.getStandard_score());
                yaoDian.setDuiYingCaiLiao(missPointBean.getMaterial_content());
                yaoDian.setDuiYingCaiLiaoShow(!TextUtils.isEmpty(missPointBean.getMaterial_content()));
                yaoDian.setYaoDianJiangJie(missPointBean.getMaterial_analysis());
                yaoDian.setYaoDianJiangJieShow(!TextUtils.isEmpty(missPointBean.getMaterial_analysis()));
                list.add(yaoDian);
            }
        }
    }

    /**
     * Applies a note-edit result to an already-bound holder. It acts only when the holder is the
     * reference row and the event's question id equals this question's id, which must be non-null.
     * The views then end in the same states `bindNote` would produce.
     */
    public void refreshNote(RecyclerView.ViewHolder holder, AnalysisEditNoteEvent event){
        if(holder instanceof DaAnJieXiVH){
            if(detail.getQuestion_id().equals(event.getQuestionId())){
                if(!TextUtils.isEmpty(event.getNoteContent())){
                    DaAnJieXiVH vh = (DaAnJieXiVH)holder;
                    vh.noteContent.setText(event.getNoteContent());
                    vh.noteContent.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                    vh.noteEditButton.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
                } else {
                    DaAnJieXiVH vh = (DaAnJieXiVH)holder;
                    vh.noteEditButton.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_add_note));
                    vh.noteContent.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
                    vh.noteContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
                }
            }

        }

    }

    /**
     * Holds the header row's views, looked up once when the holder is created.
     */
    public static class CostTimeVH extends RecyclerView.ViewHolder {

        public ImageView leftLine;
        public TextView title;
        public ImpactTextView costTime, userScore, score;
        public ImageView rightLine;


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
     * Holds the answer-analysis row. Each section has a root layout for its overall visibility, a
     * title layout that takes the toggle click, a content container that collapses, and an arrow
     * showing the collapse state.
     */
    public static class ZuoDaFenXiVH extends RecyclerView.ViewHolder {

        public LinearLayout correctListLayout;
        public RecyclerView correctList;

        public LinearLayout myAnswerRootLayout;
        public LinearLayout youDianRootLayout, overallRootLayout, wenTiRootLayout, diagnoseRootLayout, jianYiRootLayout;

        public RelativeLayout myAnswerTitleLayout;
        public LinearLayout myAnswerContent;
        public TextView myAnswerTitle;
        public ImageView myAnswerArrow;

        public RelativeLayout overallTitleLayout;
        public LinearLayout overallContent;
        public TextView overallTitle;
        public ImageView overallArrow;
        public TextView overallText;

        public RelativeLayout youDianTitleLayout;
        public LinearLayout youDianContent;
        public TextView youDianTitle;
        public TextView youDianText;
        public ImageView youDianArrow;
        public RecyclerView youDianList;

        public RelativeLayout wenTiTitleLayout;
        public LinearLayout wenTiContent;
        public TextView wenTiTitle;
        public TextView wenTiText;
        public ImageView wenTiArrow;
        public RecyclerView wenTiList;

        public RelativeLayout diagnoseTitleLayout;
        public LinearLayout diagnoseContent;
        public TextView diagnoseTitle;
        public ImageView diagnoseArrow;
        public TextView diagnoseHeader;
        public LinearLayout missingPointRoot;
        public RecyclerView missingPointList;
        public LinearLayout inaccuratePointRoot;
        public RecyclerView inaccuratePointList;
        public TextView diagnoseDesc2;
        public TextView diagnoseDesc3;

        public RelativeLayout jianYiTitleLayout;
        public LinearLayout jianYiContent;
        public TextView jianYiTitle;
        public ImageView jianYiArrow;
        public TextView jianYiText;

        public RelativeLayout teacherTitleLayout;
        public LinearLayout teacherContent;
        public TextView teacherTitle;
        public ImageView teacherArrow;
        public TextView teacherText;
        public LinearLayout teacherRootLayout;

        public LinearLayout videoAnswerRootLayout;
        public RelativeLayout videoAnswerTitleLayout;
        public LinearLayout videoAnswerContent;
        public RelativeLayout videoAnswerClickArea;

        /**
         * Draws picture answers in place of text paragraphs for the form-4, type-9 case.
         */
        public UserAnswerCanvasLayout answerCanvas;

        public ZuoDaFenXiVH(@NonNull View itemView) {
            super(itemView);
            myAnswerTitleLayout = (RelativeLayout) itemView.findViewById(R.id.wo_de_zuo_da_title_rl);
            myAnswerContent = (LinearLayout) itemView.findViewById(R.id.wo_de_zuo_da_content_ll);
            myAnswerTitle = (TextView) itemView.findViewById(R.id.wo_de_zuo_da_title);
            myAnswerArrow = (ImageView) itemView.findViewById(R.id.expand_arrow);

            overallTitleLayout = (RelativeLayout) itemView.findViewById(R.id.zong_ti_ping_jia_title_rl);
            overallContent = (LinearLayout) itemView.findViewById(R.id.zong_ti_ping_jia_content_ll);
            overallTitle = (TextView) itemView.findViewById(R.id.zong_ti_ping_jia_title);
            overallArrow = (ImageView) itemView.findViewById(R.id.zong_ti_ping_jia_expand_arrow);
            overallText = (TextView) itemView.findViewById(R.id.zong_ti_ping_jia);

            youDianTitleLayout = (RelativeLayout) itemView.findViewById(R.id.you_dian_title_rl);
            youDianContent = (LinearLayout) itemView.findViewById(R.id.you_dian_content_ll);
            youDianTitle = (TextView) itemView.findViewById(R.id.you_dian_title);
            youDianText = (TextView) itemView.findViewById(R.id.tv_you_dian_content);
            youDianArrow = (ImageView) itemView.findViewById(R.id.you_dian_expand_arrow);
            youDianList = (RecyclerView) itemView.findViewById(R.id.you_dian);

            wenTiTitleLayout = (RelativeLayout) itemView.findViewById(R.id.wen_ti_title_rl);
            wenTiContent = (LinearLayout) itemView.findViewById(R.id.wen_ti_content_ll);
            wenTiTitle = (TextView) itemView.findViewById(R.id.wen_ti_title);
            wenTiText = (TextView) itemView.findViewById(R.id.tv_wen_ti);
            wenTiArrow = (ImageView) itemView.findViewById(R.id.went_ti_expand_arrow);
            wenTiList = (RecyclerView) itemView.findViewById(R.id.went_ti);

            diagnoseTitleLayout = (RelativeLayout) itemView.findViewById(R.id.wen_ti_zhen_duan_title_rl);
            diagnoseContent = (LinearLayout) itemView.findViewById(R.id.went_ti_zhen_duan_content_ll);
            diagnoseTitle = (TextView) itemView.findViewById(R.id.wen_ti_zhen_duan_title);
            diagnoseArrow = (ImageView) itemView.findViewById(R.id.wen_ti_zhen_duan_expand_arrow);
            diagnoseHeader = (TextView) itemView.findViewById(R.id.wen_ti_zhen_duan_header_text);
            missingPointRoot = (LinearLayout) itemView.findViewById(R.id.missing_yao_dian_ll);
            missingPointList = (RecyclerView) itemView.findViewById(R.id.missing_yao_dian_rcv);
            inaccuratePointRoot = (LinearLayout) itemView.findViewById(R.id.inaccurate_yao_dian_ll);
            inaccuratePointList = (RecyclerView) itemView.findViewById(R.id.inaccurate_yao_dian_rcv);
            diagnoseDesc2 = (TextView) itemView.findViewById(R.id.wen_ti_zhen_duan_desc_2);
            diagnoseDesc3 = (TextView) itemView.findViewById(R.id.wen_ti_zhen_duan_desc_3);

            jianYiTitleLayout = (RelativeLayout) itemView.findViewById(R.id.jian_yi_title_rl);
            jianYiContent = (LinearLayout) itemView.findViewById(R.id.jian_yi_content_ll);
            jianYiTitle = (TextView) itemView.findViewById(R.id.jian_yi_title);
            jianYiArrow = (ImageView) itemView.findViewById(R.id.jian_yi_expand_arrow);
            jianYiText = (TextView) itemView.findViewById(R.id.jian_yi);

            myAnswerRootLayout = (LinearLayout) itemView.findViewById(R.id.wo_de_zuo_da_root_ll);
            overallRootLayout = (LinearLayout) itemView.findViewById(R.id.zong_ti_ping_jia_root_ll);
            youDianRootLayout = (LinearLayout) itemView.findViewById(R.id.you_dian_root_ll);
            wenTiRootLayout = (LinearLayout) itemView.findViewById(R.id.wen_ti_root_ll);
            diagnoseRootLayout = (LinearLayout) itemView.findViewById(R.id.went_ti_zhen_duan_root_ll);
            jianYiRootLayout = (LinearLayout) itemView.findViewById(R.id.jian_yi_root_ll);

            teacherTitleLayout = (RelativeLayout) itemView.findViewById(R.id.teacher_comment_title_rl);
            teacherContent = (LinearLayout) itemView.findViewById(R.id.teacher_comment_content_ll);
            teacherTitle = (TextView) itemView.findViewById(R.id.teacher_comment_title);
            teacherArrow = (ImageView) itemView.findViewById(R.id.teacher_comment_expand_arrow);
            teacherText = (TextView) itemView.findViewById(R.id.teacher_comment);
            teacherRootLayout = (LinearLayout) itemView.findViewById(R.id.teacher_comment_root_ll);

            videoAnswerRootLayout =  (LinearLayout) itemView.findViewById(R.id.ll_root_video_answer);
            videoAnswerTitleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_video_answer_title);
            videoAnswerContent = (LinearLayout) itemView.findViewById(R.id.ll_video_answer_content);
            videoAnswerClickArea = (RelativeLayout) itemView.findViewById(R.id.rl_video_answer_analysis_click_area);

            correctListLayout = (LinearLayout) itemView.findViewById(R.id.correct_list_ll);
            correctList = (RecyclerView) itemView.findViewById(R.id.rv_list);

            answerCanvas = (UserAnswerCanvasLayout)itemView.findViewById(R.id.user_answer_layout);
        }
    }

    /**
     * Holds the reference-material row with the same root, title, content and arrow grouping per
     * section. It also holds the note views and the manual-correction purchase views.
     */
    public static class DaAnJieXiVH extends RecyclerView.ViewHolder {

        public TextView tipTitle;
        public RelativeLayout referenceTitleLayout;
        public LinearLayout referenceRootLayout;
        public TextView referenceTitle;
        public ImageView referenceArrow;
        public LinearLayout referenceContent;
        public TextView referenceAnswers;
        public AccessoriesFileLayout referenceFiles;

        public RelativeLayout hintTitleLayout;
        public LinearLayout hintRootLayout;
        public TextView hintTitle;
        public ImageView hintArrow;
        public LinearLayout hintContent;
        public TextView hintText;

        public RelativeLayout analysisTitleLayout;
        public LinearLayout analysisRootLayout;
        public TextView analysisTitle;
        public ImageView analysisArrow;
        public LinearLayout analysisContent;
        public TextView analysisText;
        public AccessoriesFileLayout analysisFiles;

        public RelativeLayout knowledgeTitleLayout;
        public LinearLayout knowledgeRootLayout;
        public TextView knowledgeTitle;
        public LinearLayout knowledgeContent;
        public TextView knowledgePoints;

        public RelativeLayout paragraphTitleLayout;
        public LinearLayout paragraphRootLayout;
        public TextView paragraphTitle;
        public LinearLayout paragraphContent;
        public TextView paragraphSource;

        public RelativeLayout questionTitleLayout;
        public TextView questionTitle;
        public LinearLayout questionContent;
        public TextView questionSource;
        public LinearLayout questionRootLayout;

        public LinearLayout noteRootLayout;
        public TextView noteTitle;
        public TextView noteContent;
        public TextView noteEditButton;

        public TextView buyStatus, buyNum, correctTip;
        public LinearLayout manualCorrectLayout;

        public RelativeLayout videoTitleLayout;
        public LinearLayout videoRootLayout;
        public TextView videoTitle;
        public ImageView videoArrow;
        public LinearLayout videoContent;
        public RelativeLayout videoClickArea;

        public LinearLayout answerVideoRootLayout;
        public RelativeLayout answerVideoTitleLayout;
        public TextView answerVideoTitle;
        public ImageView answerVideoArrow;
        public LinearLayout answerVideoContent;
        public RelativeLayout answerVideoClickArea;

        public AccessoriesFileLayout tipFiles;


        public DaAnJieXiVH(@NonNull View itemView) {
            super(itemView);

            tipTitle = (TextView) itemView.findViewById(R.id.answer_analysis_tip_title_text);

            referenceTitleLayout = (RelativeLayout) itemView.findViewById(R.id.reference_answers_title_rl);
            referenceRootLayout = (LinearLayout) itemView.findViewById(R.id.reference_answers_root_ll);
            referenceTitle = (TextView) itemView.findViewById(R.id.reference_answers_title);
            referenceArrow = (ImageView) itemView.findViewById(R.id.reference_answers_expand_arrow);
            referenceContent = (LinearLayout) itemView.findViewById(R.id.reference_answers_content_ll);
            referenceAnswers = (TextView) itemView.findViewById(R.id.reference_answers);
            referenceFiles = (AccessoriesFileLayout) itemView.findViewById(R.id.ll_reference_answers_acc_file);

            hintTitleLayout = (RelativeLayout) itemView.findViewById(R.id.answer_hint_title_rl);
            hintRootLayout = (LinearLayout) itemView.findViewById(R.id.answer_hint_root_ll);
            hintTitle = (TextView) itemView.findViewById(R.id.answer_hint_title);
            hintArrow = (ImageView) itemView.findViewById(R.id.answer_hint_expand_arrow);
            hintContent = (LinearLayout) itemView.findViewById(R.id.answer_hint_content_ll);
            hintText = (TextView) itemView.findViewById(R.id.answer_hint);
            tipFiles = (AccessoriesFileLayout) itemView.findViewById(R.id.ll_tip_acc_file);

            analysisTitleLayout = (RelativeLayout) itemView.findViewById(R.id.analysis_content_title_rl);
            analysisRootLayout = (LinearLayout) itemView.findViewById(R.id.analysis_content_root_ll);
            analysisTitle = (TextView) itemView.findViewById(R.id.analysis_content_title);
            analysisArrow = (ImageView) itemView.findViewById(R.id.analysis_content_expand_arrow);
            analysisContent = (LinearLayout) itemView.findViewById(R.id.analysis_content_content_ll);
            analysisText = (TextView) itemView.findViewById(R.id.analysis_content);
            analysisFiles = (AccessoriesFileLayout) itemView.findViewById(R.id.ll_analysis_acc_file);

            knowledgeTitleLayout = (RelativeLayout) itemView.findViewById(R.id.knowledge_points_title_rl);
            knowledgeRootLayout = (LinearLayout) itemView.findViewById(R.id.knowledge_points_root_ll);
            knowledgeTitle = (TextView) itemView.findViewById(R.id.knowledge_points_title);
            knowledgeContent = (LinearLayout) itemView.findViewById(R.id.knowledge_points_content_ll);
            knowledgePoints = (TextView) itemView.findViewById(R.id.knowledge_points);

            paragraphTitleLayout = (RelativeLayout) itemView.findViewById(R.id.paragraph_source_title_rl);
            paragraphRootLayout = (LinearLayout) itemView.findViewById(R.id.paragraph_source_root_ll);
            paragraphTitle = (TextView) itemView.findViewById(R.id.paragraph_source_title);
            paragraphContent = (LinearLayout) itemView.findViewById(R.id.paragraph_source_content_ll);
            paragraphSource = (TextView) itemView.findViewById(R.id.paragraph_source);

            questionTitleLayout = (RelativeLayout) itemView.findViewById(R.id.question_source_title_rl);
            questionTitle = (TextView) itemView.findViewById(R.id.question_source_title);
            questionContent = (LinearLayout) itemView.findViewById(R.id.question_source_content_ll);
            questionSource = (TextView) itemView.findViewById(R.id.question_source);
            questionRootLayout = (LinearLayout) itemView.findViewById(R.id.question_source_root_ll);

            noteRootLayout = (LinearLayout) itemView.findViewById(R.id.analysis_note_root_ll);
            noteEditButton = (TextView) itemView.findViewById(R.id.analysis_add_edit_note);
            noteContent = (TextView) itemView.findViewById(R.id.analysis_note_content);
            noteTitle = (TextView) itemView.findViewById(R.id.tv_note_title);

            buyStatus = (TextView) itemView.findViewById(R.id.tv_correct_buy_status);
            buyNum = (TextView) itemView.findViewById(R.id.tv_buy_num);
            correctTip = (TextView) itemView.findViewById(R.id.tv_correct_status_tip);
            manualCorrectLayout = (LinearLayout) itemView.findViewById(R.id.manual_correction_ll);

            videoTitleLayout = (RelativeLayout) itemView.findViewById(R.id.video_title_rl);
            videoRootLayout = (LinearLayout) itemView.findViewById(R.id.video_root_ll);
            videoTitle = (TextView) itemView.findViewById(R.id.video_title);
            videoArrow = (ImageView) itemView.findViewById(R.id.video_expand_arrow);
            videoContent = (LinearLayout) itemView.findViewById(R.id.video_content_ll);
            videoClickArea = (RelativeLayout) itemView.findViewById(R.id.rl_video_analysis_click_area);

            answerVideoRootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root_answer_video);
            answerVideoTitleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_answer_video_title);
            answerVideoTitle = (TextView) itemView.findViewById(R.id.tv_answer_video_title);
            answerVideoArrow = (ImageView) itemView.findViewById(R.id.iv_answer_video_expand_arrow);
            answerVideoContent = (LinearLayout) itemView.findViewById(R.id.ll_answer_video_content);
            answerVideoClickArea = (RelativeLayout) itemView.findViewById(R.id.rl_answer_video_analysis_click_area);

        }
    }

    /**
     * View-type ids returned by `getItemViewType` for positions 0, 1 and 2+, and matched in both
     * `onCreateViewHolder` and `onBindViewHolder`.
     */
    public static final int typeCostTime = 1;
    public static final int typeZuoDaFenXi = 2;
    public static final int typeDaAnJieXi = 3;

    public static final int listSpanCount = 2;
    /**
     * Text size in scaled pixels for each user-answer paragraph built in `renderUserAnswer`.
     */
    public static final float smallTextSize = 13;
    /**
     * Extra line spacing in pixels for the user-answer paragraphs.
     */
    public static final float lineSpacing = 25;
    /**
     * Bottom padding in pixels below each user-answer paragraph, separating paragraphs.
     */
    public static final int paddingBottom = 30;
}
