/*
 * Feeds a three-row RecyclerView that shows the analysis of one essay-style question, all held in
 * a single EMyPaperNoLevelListDataDetail. Row 0 shows time spent and scores. Row 1 shows the
 * user's answer with its evaluation sections. Row 2 shows the reference answer, explanations,
 * videos, sources, the personal note and the manual-correction offer. onCreateViewHolder builds
 * one holder class per row type, and onBindViewHolder dispatches to a bind method that fans out
 * into one helper per section; when origin is PAPER or MOCK_EXAM and reviewMode is set, most
 * helpers read the manual_correct result instead of a fixed index of answer_explain.
 */
package com.dalrotia.practice.adapter.shenlun;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.dalrotia.practice.adapter.mycorrect.AnalysisCorrectImgListAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.WenTiAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.YaoDianAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.YouDianAdapter;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.mycorrect.MyCorrectUsableParamBean;
import com.dalrotia.practice.bean.shenlun.CaiFenDian;
import com.dalrotia.practice.bean.shenlun.ManualCorrectResult;
import com.dalrotia.practice.bean.shenlun.WenTi;
import com.dalrotia.practice.bean.shenlun.YaoDian;
import com.dalrotia.practice.bean.shenlun.YouDian;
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
import unnamed.VideoUrlUtils;

/**
 * Holds no item list of its own; every row reads the same detail object, so replacing detail and
 * notifying the adapter rebinds all three rows from the new data.
 */
public class MultipleMaterialsQuestionAdapter extends RecyclerView.Adapter {
    /**
     * Single question record that every bind method reads; onNoteEdited also writes the edited
     * note back into it.
     */
    public EMyPaperNoLevelListDataDetail detail;
    /**
     * Row types returned by getItemViewType for positions 0, 1 and 2, and switched on in both
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_COST_TIME = 0x01;

    public static final int TYPE_ZUO_DA_FEN_XI = 0x02;
    public static final int TYPE_DA_AN_JIE_XI = 0x03;
    /**
     * Compared against the PaperOrigin PAPER and MOCK_EXAM values throughout; only those two
     * origins can enter the review-mode branches or show the correction image grid.
     */
    public int origin;
    public Activity activity;
    public String paperId;
    /**
     * When true and origin is PAPER or MOCK_EXAM, the evaluation sections read
     * detail.getManual_correct() instead of answer_explain; when true for any origin, the
     * manual-correction offer row is hidden.
     */
    public boolean reviewMode;
    /**
     * Value of getAllow_correct() that lets bindCostTime show the user's own score; any other
     * value shows a dash instead.
     */
    public int allowCorrectFlag = 1;
    public int disallowCorrectFlag = 0;

    /**
     * Stores the arguments as given; subjectId lands in a field declared near the end of the
     * class. Stable ids are switched on here, before the adapter is attached, because RecyclerView
     * rejects changing that setting once observers are registered.
     */
    public MultipleMaterialsQuestionAdapter(EMyPaperNoLevelListDataDetail detail, int origin, Activity activity, boolean reviewMode, String paperId, String subjectId) {
        this.detail = detail;
        this.activity = activity;
        this.origin = origin;
        this.paperId = paperId;
        this.reviewMode = reviewMode;
        this.subjectId = subjectId;
        setHasStableIds(true);
    }

    /**
     * Position maps directly to row type: 0 is the summary row, 1 is the answer analysis row, and
     * any other position is the explanation row. With a count of three, that other position can
     * only be 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_COST_TIME;
        } else if (position == 1) {
            return TYPE_ZUO_DA_FEN_XI;
        } else {
            return TYPE_DA_AN_JIE_XI;
        }
    }

    /**
     * The position itself serves as the id; this stays stable because the row set is fixed at
     * three and never reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The count never depends on detail; sections with no data are hidden inside their row rather
     * than removed as rows.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Recomputes the type from the position and lets each bind method cast the holder; the cast
     * holds because onCreateViewHolder built the holder from the same type value.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_COST_TIME:
                bindCostTime(holder);
                break;
            case TYPE_ZUO_DA_FEN_XI:
                bindZuoDa(holder);
                break;
            case TYPE_DA_AN_JIE_XI:
                bindDaAn(holder);
                break;
            default:

                break;
        }
    }

    /**
     * Section for answer_explain index 0. Its visibility follows the entry's is_show flag, where 1
     * shows it. It is reset to expanded with the upward arrow on every bind, and
     * bindUserAnswerContent rebuilds its body. An absent or empty answer_explain hides the whole
     * section.
     */
    private void bindWoDeZuoDa(ZuoDaFenXiVH holder) {
        if (detail.answer_explain != null && detail.answer_explain.size() > 0) {
            holder.woDeRoot.setVisibility(detail.answer_explain.get(0).getIs_show() == 1 ? View.VISIBLE : View.GONE);
            holder.woDeTitle.setText(detail.answer_explain.get(0).getPart_name());

            // The same small leading icon is placed left of every section title in this row.
            Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
            holder.woDeTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);

            holder.woDeTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            bindUserAnswerContent(holder);
            holder.woDeArrow.setImageResource(R.mipmap.ic_arrow_topward);
            holder.woDeContent.setVisibility(View.VISIBLE);
            // Toggle shared by all collapsible sections: a GONE content view becomes VISIBLE with
            // the upward arrow, and anything else becomes GONE with the downward arrow, so the
            // arrow points up exactly when the content is expanded.
            holder.woDeTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.woDeContent.getVisibility() == View.GONE) {
                        holder.woDeArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        holder.woDeContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.woDeArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        holder.woDeContent.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            holder.woDeRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Section for answer_explain index 1 or, in review mode for PAPER and MOCK_EXAM, the
     * manual-correction evaluation. In review mode it hides when is_essay is 0, when there is no
     * manual_correct result, or when the evaluation is empty; otherwise the evaluation is shown
     * under a fixed title string. The early return keeps review mode from falling through to
     * answer_explain data.
     */
    private void bindZongTiPingJia(ZuoDaFenXiVH holder) {
        // Only these two origins can take the review branch; for every other origin the section
        // always reads answer_explain, whatever reviewMode holds.
        if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (reviewMode) {
                if (detail.getIs_essay() == 0) {
                    holder.zongTiRoot.setVisibility(View.GONE);
                    return;
                }
                if (detail.getManual_correct() != null) {
                    String evaluation = detail.getManual_correct().getEvaluation();
                    if (!TextUtils.isEmpty(evaluation)) {
                        holder.zongTiRoot.setVisibility(View.VISIBLE);
                        Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
                        holder.zongTiTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
                        holder.zongTiTitle.setText(holder.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_zong_ti_ping_jia));
                        holder.zongTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                        // The evaluation goes through RichTextHelper together with
                        // getQuestionNumber(), like every other rich-text field in this adapter,
                        // whereas the non-review branch below uses plain setText.
                        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), evaluation, holder.zongTiText, getQuestionNumber());
                        holder.zongTiText.setTextSize(FontSizes.getHalfMiddleFontSize());
                        holder.zongTiTitleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.zongTiContent.getVisibility() == View.GONE) {
                                    holder.zongTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                    holder.zongTiContent.setVisibility(View.VISIBLE);
                                } else {
                                    holder.zongTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                    holder.zongTiContent.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        holder.zongTiRoot.setVisibility(View.GONE);
                    }
                } else {
                    holder.zongTiRoot.setVisibility(View.GONE);
                }
                return;
            }
        }
        // Non-review path: it needs at least two entries and a non-null entry at index 1. The
        // title comes from part_name and the body is the text of getAllEvaluate_content(). A list
        // holding only the user-answer entry, so of size 1, hides the section.
        if (detail.answer_explain != null && detail.answer_explain.size() > 1 && detail.answer_explain.get(1) != null) {
            holder.zongTiRoot.setVisibility(detail.answer_explain.get(1).getIs_show() == 1 ? View.VISIBLE : View.GONE);
            Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
            holder.zongTiTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
            holder.zongTiTitle.setText(detail.answer_explain.get(1).getPart_name());
            holder.zongTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            // The entry at index 1 must carry non-null evaluate content, since its text is read
            // directly without a check.
            holder.zongTiText.setText(detail.answer_explain.get(1).getAllEvaluate_content().getText());
            holder.zongTiText.setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.zongTiTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.zongTiContent.getVisibility() == View.GONE) {
                        holder.zongTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        holder.zongTiContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.zongTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        holder.zongTiContent.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            holder.zongTiRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Section for answer_explain index 2. In review mode for PAPER and MOCK_EXAM it shows the
     * manual-correction merit as a single rich-text view and hides the nested list. Otherwise it
     * builds YouDian rows from merit_content and shows them through YouDianAdapter. The same
     * section root therefore holds either a TextView or a RecyclerView, depending on the mode.
     */
    private void bindYouDian(ZuoDaFenXiVH holder) {
        if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (reviewMode) {
                if (detail.getIs_essay() == 0) {
                    holder.youDianRoot.setVisibility(View.GONE);
                    return;
                }
                if (detail.getManual_correct() != null) {
                    String merit = detail.getManual_correct().getMerit();
                    if (TextUtils.isEmpty(merit)) {
                        holder.youDianRoot.setVisibility(View.GONE);
                    } else {
                        holder.youDianRoot.setVisibility(View.VISIBLE);
                        holder.youDianList.setVisibility(View.GONE);
                        // The text view is reached through the holder's static accessor; it and
                        // youDianList are swapped so that only the merit text is visible in this
                        // mode.
                        ZuoDaFenXiVH.getYouDianText(holder).setVisibility(View.VISIBLE);
                        Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
                        holder.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
                        holder.youDianTitle.setText(holder.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_you_dian));
                        holder.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), merit, ZuoDaFenXiVH.getYouDianText(holder), getQuestionNumber());
                        ZuoDaFenXiVH.getYouDianText(holder).setTextSize(FontSizes.getHalfMiddleFontSize());
                        holder.youDianTitleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.youDianContent.getVisibility() == View.GONE) {
                                    holder.youDianArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                    holder.youDianContent.setVisibility(View.VISIBLE);
                                } else {
                                    holder.youDianArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                    holder.youDianContent.setVisibility(View.GONE);
                                }

                            }
                        });
                    }
                } else {
                    holder.youDianRoot.setVisibility(View.GONE);
                }
                return;
            }
        }

        // Needs at least three entries and a non-null one at index 2; with fewer entries the
        // section is hidden.
        if (detail.answer_explain != null && detail.answer_explain.size() > 2 && detail.answer_explain.get(2) != null) {
            holder.youDianRoot.setVisibility(detail.answer_explain.get(2).getIs_show() == 1 ? View.VISIBLE : View.GONE);
            Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
            holder.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
            holder.youDianTitle.setText(detail.answer_explain.get(2).getPart_name());
            holder.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            // Each merit entry becomes one YouDian, with its part_name as title and its list as
            // content, in source order. A null or empty merit_content yields an empty adapter
            // while the header still shows according to is_show.
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.MeritContentBean> merit_content = detail.answer_explain.get(2).getMerit_content();
            ArrayList<YouDian> youDianList = new ArrayList<>();
            if (merit_content != null && merit_content.size() > 0) {
                for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.MeritContentBean meritContentBean : merit_content) {
                    YouDian youDian = new YouDian();
                    youDian.setTitle(meritContentBean.getPart_name());
                    youDian.setContent(meritContentBean.getList());
                    youDianList.add(youDian);
                }
            }
            // A new adapter and LinearLayoutManager are created on every bind and replace whatever
            // the nested list held before.
            YouDianAdapter youDianAdapter = new YouDianAdapter(youDianList);
            holder.youDianList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.youDianList.setAdapter(youDianAdapter);
            holder.youDianTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.youDianContent.getVisibility() == View.GONE) {
                        holder.youDianArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        holder.youDianContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.youDianArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        holder.youDianContent.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            holder.youDianRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Section for answer_explain index 3, or the manual-correction issue text in review mode for
     * PAPER and MOCK_EXAM. Unlike the evaluation, merit and advice sections, this review branch
     * does not look at is_essay; it hides only when manual_correct is null or the issue is empty.
     */
    private void bindWenTi(ZuoDaFenXiVH holder) {
        if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (reviewMode) {
                if (detail.getManual_correct() != null) {
                    String issue = detail.getManual_correct().getIssue();
                    if (TextUtils.isEmpty(issue)) {
                        holder.wenTiRoot.setVisibility(View.GONE);
                    } else {
                        // In review mode the nested list is hidden and the plain text view is
                        // shown, mirroring the merit section.
                        holder.wenTiList.setVisibility(View.GONE);
                        holder.wenTiText.setVisibility(View.VISIBLE);
                        holder.wenTiRoot.setVisibility(View.VISIBLE);
                        Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
                        holder.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
                        holder.wenTiTitle.setText(holder.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_wen_ti));
                        holder.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), issue, holder.wenTiText, getQuestionNumber());
                        holder.wenTiText.setTextSize(FontSizes.getHalfMiddleFontSize());
                        holder.wenTiTitleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.wenTiContent.getVisibility() == View.GONE) {
                                    holder.wenTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                    holder.wenTiContent.setVisibility(View.VISIBLE);
                                } else {
                                    holder.wenTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                    holder.wenTiContent.setVisibility(View.GONE);
                                }

                            }
                        });
                    }
                } else {
                    holder.wenTiRoot.setVisibility(View.GONE);
                }
                return;
            }
        }

        // Needs at least four entries and a non-null one at index 3; otherwise the section is
        // hidden.
        if (detail.answer_explain != null && detail.answer_explain.size() > 3 && detail.answer_explain.get(3) != null) {
            holder.wenTiRoot.setVisibility(detail.answer_explain.get(3).getIs_show() == 1 ? View.VISIBLE : View.GONE);
            Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
            holder.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
            holder.wenTiTitle.setText(detail.answer_explain.get(3).getPart_name());
            holder.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            ArrayList<WenTi> wenTiList = new ArrayList<>();
            // Each defect entry maps to one WenTi, with part_name as title and its list as
            // content, in source order; a null or empty list yields an empty adapter.
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DefectContentBean> defect_content = detail.answer_explain.get(3).getDefect_content();
            if (defect_content != null && defect_content.size() > 0) {
                for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.DefectContentBean defectContentBean : defect_content) {
                    WenTi wenTi = new WenTi();
                    wenTi.setTitle(defectContentBean.getPart_name());
                    wenTi.setContent(defectContentBean.getList());
                    wenTiList.add(wenTi);
                }
            }
            WenTiAdapter wenTiAdapter = new WenTiAdapter(wenTiList);
            holder.wenTiList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.wenTiList.setAdapter(wenTiAdapter);
            holder.wenTiTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.wenTiContent.getVisibility() == View.GONE) {
                        holder.wenTiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        holder.wenTiContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.wenTiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        holder.wenTiContent.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            holder.wenTiRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Section for answer_explain index 4. In review mode for PAPER and MOCK_EXAM it is always
     * hidden and nothing else is bound. Otherwise it needs at least five entries and hands its
     * body to bindDiagnose, then attaches the shared collapse toggle.
     */
    private void bindZhenDuan(ZuoDaFenXiVH holder) {
        if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (reviewMode) {
                holder.zhenDuanRoot.setVisibility(View.GONE);
                return;
            }
        }

        if (detail.answer_explain != null && detail.answer_explain.size() > 4 && detail.answer_explain.get(4) != null) {
            holder.zhenDuanRoot.setVisibility(detail.answer_explain.get(4).getIs_show() == 1 ? View.VISIBLE : View.GONE);
            Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
            holder.zhenDuanTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
            holder.zhenDuanTitle.setText(detail.answer_explain.get(4).getPart_name());
            holder.zhenDuanTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            // bindDiagnose reads index 4 again itself rather than receiving the entry, so both
            // methods depend on the same index staying in place.
            bindDiagnose(holder);
            holder.zhenDuanTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.zhenDuanContent.getVisibility() == View.GONE) {
                        holder.zhenDuanArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        holder.zhenDuanContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.zhenDuanArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        holder.zhenDuanContent.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            holder.zhenDuanRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the diagnosis body from getDiagnose_content() of entry 4: an optional header, then a
     * missing-points block and an inaccurate-points block, each hidden when its list is empty.
     * Both lists hold MissPointBean, so both go through fillMissPoints into YaoDian rows for a
     * YaoDianAdapter. A null diagnose content leaves every view in this body untouched.
     */
    private void bindDiagnose(ZuoDaFenXiVH holder) {
        EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean diagnoseContentBean = null;
        if (detail.answer_explain != null && detail.answer_explain.size() > 4 && detail.answer_explain.get(4) != null) {
            diagnoseContentBean = detail.answer_explain.get(4).getDiagnose_content();
        }
        if (null != diagnoseContentBean) {
            String header_text = diagnoseContentBean.getHeader_text();
            // An empty header keeps whatever text the view already holds, from the layout or from
            // an earlier bind.
            if (!TextUtils.isEmpty(header_text)) {
                holder.zhenDuanHeader.setText(header_text);
            }
            // The description labels take the skin main color from AppConfig, the same color
            // bindCostTime gives the user's score.
            holder.zhenDuanDesc2.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point = diagnoseContentBean.getMiss_point();
            // A list with entries shows its block with a fresh LinearLayoutManager and adapter; a
            // null or empty list hides the block.
            if (miss_point != null && miss_point.size() > 0) {
                holder.missingYaoDianLayout.setVisibility(View.VISIBLE);
                holder.missingYaoDianList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                ArrayList<YaoDian> missingyaodianList = new ArrayList<>();
                fillMissPoints(missingyaodianList, miss_point);
                YaoDianAdapter yaoDianAdapter = new YaoDianAdapter(missingyaodianList);
                holder.missingYaoDianList.setAdapter(yaoDianAdapter);
            } else {
                holder.missingYaoDianLayout.setVisibility(View.GONE);
            }

            holder.zhenDuanDesc3.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> inaccurate_point = diagnoseContentBean.getInaccurate_point();
            if (inaccurate_point != null && inaccurate_point.size() > 0) {
                holder.inaccurateYaoDianLayout.setVisibility(View.VISIBLE);
                holder.inaccurateYaoDianList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                ArrayList<YaoDian> inaccurateyaodianList = new ArrayList<>();
                fillMissPoints(inaccurateyaodianList, inaccurate_point);
                YaoDianAdapter yaoDianAdapter = new YaoDianAdapter(inaccurateyaodianList);
                holder.inaccurateYaoDianList.setAdapter(yaoDianAdapter);
            } else {
                holder.inaccurateYaoDianLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Section for answer_explain index 5, or the manual-correction advice in review mode for PAPER
     * and MOCK_EXAM. The review branch hides it when is_essay is 0, when manual_correct is null or
     * when the advice is empty. It then returns, so the answer_explain path never runs in review
     * mode for those origins.
     */
    private void bindJianYi(ZuoDaFenXiVH holder) {
        if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (reviewMode) {
                if (detail.getIs_essay() == 0) {
                    holder.jianYiRoot.setVisibility(View.GONE);
                    return;
                }
                if (detail.getManual_correct() != null) {
                    String advice = detail.getManual_correct().getAdvice();
                    if (TextUtils.isEmpty(advice)) {
                        holder.jianYiRoot.setVisibility(View.GONE);
                    } else {
                        holder.jianYiRoot.setVisibility(View.VISIBLE);
                        Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
                        holder.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
                        holder.jianYiTitle.setText(holder.itemView.getContext().getResources().getString(R.string.exercise_shenlun_analysis_jian_yi));
                        holder.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
                        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), advice, holder.jianYiText, getQuestionNumber());
                        holder.jianYiText.setTextSize(FontSizes.getHalfMiddleFontSize());
                        holder.jianYiTitleLayout.setOnClickListener(v -> {
                            if (holder.jianYiContent.getVisibility() == View.GONE) {
                                holder.jianYiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                                holder.jianYiContent.setVisibility(View.VISIBLE);
                            } else {
                                holder.jianYiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                                holder.jianYiContent.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    holder.jianYiRoot.setVisibility(View.GONE);
                }
                return;
            }
        }

        // Needs at least six entries and a non-null one at index 5. Its plain text comes from
        // getCquestionAdvice_ontent(), which must be non-null for any entry that reaches this
        // line.
        if (detail.answer_explain != null && detail.answer_explain.size() > 5 && detail.answer_explain.get(5) != null) {
            holder.jianYiRoot.setVisibility(detail.answer_explain.get(5).getIs_show() == 1 ? View.VISIBLE : View.GONE);
            Drawable drawableItemTitleIcon = holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon);
            holder.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(drawableItemTitleIcon, null, null, null);
            holder.jianYiTitle.setText(detail.answer_explain.get(5).getPart_name());
            holder.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.jianYiText.setText(detail.answer_explain.get(5).getCquestionAdvice_ontent().getText());
            holder.jianYiText.setTextSize(FontSizes.getHalfMiddleFontSize());
            holder.jianYiTitleLayout.setOnClickListener(v -> {
                if (holder.jianYiContent.getVisibility() == View.GONE) {
                    holder.jianYiArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    holder.jianYiContent.setVisibility(View.VISIBLE);
                } else {
                    holder.jianYiArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    holder.jianYiContent.setVisibility(View.GONE);
                }
            });
        } else {
            holder.jianYiRoot.setVisibility(View.GONE);

        }
    }

    /**
     * Rebuilds the user answer area from scratch. It clears all children, adds a 1dp divider, then
     * adds one TextView per paragraph of entry 0's user_answer_content. Each paragraph becomes a
     * CaiFenDian whose inner beans mark scored character ranges, and SpanTextBuilder turns it into
     * styled text. With no paragraphs only the divider remains.
     */
    private void bindUserAnswerContent(ZuoDaFenXiVH holder) {
        // Clearing first is what keeps repeated binds from stacking duplicate paragraphs in this
        // container.
        holder.woDeContent.removeAllViews();
        // The divider is full width and 1dp tall, with a 20dp gap below it before the first
        // paragraph.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1.0F));
        params.bottomMargin = DisplayUtils.dpToPx(20.0F);
        TextView view = new TextView(holder.itemView.getContext());
        view.setLayoutParams(params);
        view.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ce6e6e6));
        holder.woDeContent.addView(view);
        List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean> user_answer_content = null;
        if (detail.answer_explain != null && detail.answer_explain.size() > 0) {
            user_answer_content = detail.answer_explain.get(0).getUser_answer_content();
        }
        if (user_answer_content != null && user_answer_content.size() > 0) {
            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean userAnswerContentBean : user_answer_content) {
                CaiFenDian caiFenDian = new CaiFenDian();
                caiFenDian.textContent = userAnswerContentBean.getParagraph_content();
                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean.Bean> correct = userAnswerContentBean.getCorrect();
                // In review mode for PAPER and MOCK_EXAM, the scored ranges are cleared from the
                // list returned by getCorrect(), so the paragraph is built with no inner beans and
                // shows no score markings.
                if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
                    if (reviewMode) {
                        if (!ListUtils4.isEmpty(correct)){
                            correct.clear();
                        }
                    }
                }
                if (correct != null && correct.size() > 0) {
                    for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean.Bean bean : correct) {
                        CaiFenDian.InnerBean innerBean = new CaiFenDian.InnerBean();
                        // position holds start and end separated by a comma; for example "12,30"
                        // gives start 12 and end 30. A value without a comma, or with non-numeric
                        // parts, throws, so every correct entry must follow this form.
                        String[] positionArray = bean.getPosition().split(",");
                        innerBean.keyText = bean.getText();
                        innerBean.start = Integer.parseInt(positionArray[0]);
                        innerBean.end = Integer.parseInt(positionArray[1]);
                        innerBean.pizhu = bean.getPostil();
                        innerBean.score = bean.getScore();
                        // A show_score of exactly 1 turns on the score display for this range; any
                        // other value hides it.
                        innerBean.showScore = bean.getShow_score() == 1;
                        caiFenDian.innerBeans.add(innerBean);
                    }
                }
                // Each paragraph view gets 15dp side margins, PADDING_BOTTOM pixels of bottom
                // padding, TEXT_SIZE_BODY in sp, and LINE_SPACING extra pixels per line while
                // keeping the current multiplier.
                LinearLayout.LayoutParams zuoDaParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                zuoDaParams.leftMargin = DisplayUtils.dpToPx(15.0F);
                zuoDaParams.rightMargin = DisplayUtils.dpToPx(15.0F);
                TextView textView = new TextView(holder.itemView.getContext());
                textView.setLayoutParams(zuoDaParams);
                textView.setPadding(0, 0, 0, PADDING_BOTTOM);
                textView.setTextSize(TEXT_SIZE_BODY);
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                textView.setLineSpacing(LINE_SPACING, textView.getLineSpacingMultiplier());
                // The movement method is installed so that touches inside the built text are
                // routed through LinkTouchMovement.
                textView.setMovementMethod(new LinkTouchMovement());
                textView.setText(SpanTextBuilder.build(holder.itemView.getContext(), caiFenDian));
                holder.woDeContent.addView(textView);
            }
        }
    }

    /**
     * Binds the analysis row section by section in display order. Each helper sets its own root
     * visibility, so no helper depends on another's outcome, except that bindWoDeZuoDa also fills
     * the answer content. The teacher comment block is hidden on every bind, and the correction
     * image grid is bound last.
     */
    private void bindZuoDa(RecyclerView.ViewHolder holder) {
        ZuoDaFenXiVH zuoDaFenXiVH = (ZuoDaFenXiVH) holder;
        bindWoDeZuoDa(zuoDaFenXiVH);
        bindUserAnswerVideo(zuoDaFenXiVH);
        bindZongTiPingJia(zuoDaFenXiVH);
        bindYouDian(zuoDaFenXiVH);
        bindWenTi(zuoDaFenXiVH);
        bindZhenDuan(zuoDaFenXiVH);
        bindJianYi(zuoDaFenXiVH);
        hideTeacherComment(zuoDaFenXiVH);

        bindCorrectList(zuoDaFenXiVH);
    }

    /**
     * Shows the manual-correction answer sheet images in a four-column vertical grid, only for
     * PAPER and MOCK_EXAM with a non-empty answer sheet. Unlike the evaluation sections it does
     * not check reviewMode, so the grid appears whenever manual_correct carries images for those
     * origins.
     */
    private void bindCorrectList(ZuoDaFenXiVH holder) {
        if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (detail.getManual_correct() != null) {
                List<ManualCorrectResult.AnswerSheetBean> answer_sheet = detail.getManual_correct().getAnswer_sheet();
                if (ListUtils4.isEmpty(answer_sheet)) {
                    holder.correctListLayout.setVisibility(View.GONE);
                } else {
                    holder.correctListLayout.setVisibility(View.VISIBLE);
                    // Each bind creates a new AnalysisCorrectImgListAdapter over the answer_sheet
                    // list, plus a new grid manager built from the stored activity.
                    AnalysisCorrectImgListAdapter adapter = new AnalysisCorrectImgListAdapter(R.layout.exercise_itemview_anlysis_correct_img, answer_sheet);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    holder.correctList.setLayoutManager(layoutManager);
                    holder.correctList.setAdapter(adapter);
                }
            } else {
                holder.correctListLayout.setVisibility(View.GONE);
            }
        } else {
            holder.correctListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the teacher comment block on every bind, whatever detail holds.
     */
    private void hideTeacherComment(ZuoDaFenXiVH zuoDaFenXiVH) {
        zuoDaFenXiVH.teacherRoot.setVisibility(View.GONE);
    }

    /**
     * Shows the video answer block only when the user answer video string is non-empty. The click
     * listener is attached either way and opens the string captured at bind time, so a later
     * change to detail takes effect only after the next bind.
     */
    private void bindUserAnswerVideo(ZuoDaFenXiVH zuoDaFenXiVH) {
        String user_answer_video = detail.getUser_answer_video();
        if (!TextUtils.isEmpty(user_answer_video)) {
            zuoDaFenXiVH.videoAnswerRoot.setVisibility(View.VISIBLE);
        } else {
            zuoDaFenXiVH.videoAnswerRoot.setVisibility(View.GONE);
        }

        zuoDaFenXiVH.videoAnswerClickArea.setOnClickListener(v -> {
            VideoUrlUtils.openUrl(user_answer_video);
        });

    }

    /**
     * Binds the explanation row in order: reference answer, hint, explanation, media video, answer
     * video, knowledge points, paragraph source, question source, note and the manual-correction
     * offer. Each helper decides its own visibility from fields of detail.
     */
    private void bindDaAn(RecyclerView.ViewHolder holder) {
        DaAnJieXiVH daAnJieXiVH = (DaAnJieXiVH) holder;
        daAnJieXiVH.tipTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        bindCorrectAnswer(daAnJieXiVH);
        bindStepExplanation(daAnJieXiVH);
        bindExplanation(daAnJieXiVH);
        bindMediaVideo(daAnJieXiVH);
        bindAnswerVideo(daAnJieXiVH);
        bindKnowledgePoints(daAnJieXiVH);
        bindParagraphSource(daAnJieXiVH);
        bindQuestionSource(daAnJieXiVH);
        bindNote(daAnJieXiVH);
        bindManualCorrection(daAnJieXiVH);
    }

    /**
     * The offer row is hidden in review mode and when paperId is empty or "0". Otherwise the buy
     * state depends on is_essay and getManualBuyStatus(). For is_essay 1, the statuses "3" and "1"
     * count as bought; for any other is_essay, "3" and "2" do. For example, status "2" on a
     * question with is_essay 1 shows the purchase prompt.
     */
    private void bindManualCorrection(DaAnJieXiVH holder) {
        if (reviewMode || TextUtils.isEmpty(paperId) || "0".equals(paperId)) {
            holder.manualCorrectionLayout.setVisibility(View.GONE);
        } else {
            if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
                holder.manualCorrectionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.manualCorrectionLayout.setVisibility(View.GONE);
            }
            holder.manualCorrectionLayout.setVisibility(View.VISIBLE);
            if (detail.getIs_essay() == 1) {
                if ("3".equals(detail.getManualBuyStatus()) || "1".equals(detail.getManualBuyStatus())) {
                    bindBuyStatus(true, holder);
                } else {
                    bindBuyStatus(false, holder);
                }
            } else {
                if ("3".equals(detail.getManualBuyStatus()) || "2".equals(detail.getManualBuyStatus())) {
                    bindBuyStatus(true, holder);
                } else {
                    bindBuyStatus(false, holder);
                }
            }

        }
    }

    /**
     * Shows the knowledge points block when its string is non-empty. The rich text is loaded even
     * when the block is hidden, and the content is forced visible because this section has no
     * arrow or collapse toggle.
     */
    private void bindKnowledgePoints(DaAnJieXiVH daAnJieXiVH) {
        if (!TextUtils.isEmpty(detail.getSubjectKnowledgePointStr())) {
            daAnJieXiVH.knowledgeRoot.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.knowledgeRoot.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), detail.getSubjectKnowledgePointStr(), daAnJieXiVH.knowledgeText, getQuestionNumber());
        daAnJieXiVH.knowledgeText.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.knowledgeTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.knowledgeContent.setVisibility(View.VISIBLE);

    }

    /**
     * Hint section, shown when the step explanation is non-empty. The arrow is reset to point
     * down, while the content visibility is left as the layout or the last toggle set it; the
     * shared toggle then flips both together.
     */
    private void bindStepExplanation(DaAnJieXiVH holder) {
        //做题提示
        if (!TextUtils.isEmpty(detail.getStep_explanation_str())) {
            holder.hintRoot.setVisibility(View.VISIBLE);
        } else {
            holder.hintRoot.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), detail.getStep_explanation_str(), holder.hintText, getQuestionNumber());
        holder.hintText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.hintArrow.setImageResource(R.mipmap.ic_arrow_downward);
        holder.hintTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.hintContent.getVisibility() == View.GONE) {
                    holder.hintArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    holder.hintContent.setVisibility(View.VISIBLE);
                } else {
                    holder.hintArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    holder.hintContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Passed to every RichTextHelper call in this adapter, alongside the text to render.
     */
    public int getQuestionNumber() {
        return detail.getQuestion_number();
    }

    /**
     * Hides the note block when detail.getType() is 3 and shows it otherwise. A non-empty note is
     * shown in the dark text color with the edit label; an empty note shows a grey placeholder
     * with the add label. The action opens the note editor with the current text and the question
     * id.
     */
    private void bindNote(DaAnJieXiVH holder) {
        if (detail.getType() == 3) {
            holder.noteRoot.setVisibility(View.GONE);
        }else {
            holder.noteRoot.setVisibility(View.VISIBLE);
        }
        holder.noteText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.noteTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.noteAction.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Whether the stored note is empty decides the labels. The placeholder is written into
        // noteText itself, which is why the click handler has to filter it back out.
        if (!TextUtils.isEmpty(detail.getNote())) {
            holder.noteText.setText(detail.getNote());
            holder.noteAction.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            holder.noteText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        } else {
            holder.noteAction.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            holder.noteText.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            holder.noteText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
        }
        holder.noteAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's text is taken as the note, so the placeholder is recognised by
                // comparing it with the same string resource and replaced by an empty note. A real
                // note identical to the placeholder text would also be sent as empty.
                String noteContent = holder.noteText.getText() == null ? "" : holder.noteText.getText().toString();
                if (getActivity(MultipleMaterialsQuestionAdapter.this).getResources().getString(R.string.exercise_analysis_please_add_note).equals(noteContent)) {
                    noteContent = "";
                }
                AnalysisEditNoteArgument argument = new AnalysisEditNoteArgument();
                argument.setNoteContent(noteContent);
                argument.setQuestionId(detail.getQuestion_id());
                // Nothing in the adapter changes on this click; the note views are updated only
                // when onNoteEdited is called.
                PageLauncher.openAnalysisEditNote(getActivity(MultipleMaterialsQuestionAdapter.this), argument);
            }
        });

    }

    /**
     * Applies an edited note to a bound holder. It ignores holders other than the explanation row
     * and events for another question id. detail is updated first, so a later rebind through
     * bindNote shows the same state; the views then switch between the note text and the
     * placeholder, using the same labels and colors as bindNote.
     */
    public void onNoteEdited(RecyclerView.ViewHolder holder, AnalysisEditNoteEvent event) {
        if (holder instanceof DaAnJieXiVH) {
            if (detail.getQuestion_id().equals(event.getQuestionId())) {
                detail.setNote(event.getNoteContent());
                if (!TextUtils.isEmpty(event.getNoteContent())) {
                    DaAnJieXiVH daAnJieXiVH = (DaAnJieXiVH) holder;
                    daAnJieXiVH.noteText.setText(event.getNoteContent());
                    daAnJieXiVH.noteText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
                    daAnJieXiVH.noteAction.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
                } else {
                    DaAnJieXiVH view = (DaAnJieXiVH) holder;
                    view.noteAction.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_add_note));
                    view.noteText.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
                    view.noteText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
                }
            }
        }
    }

    /**
     * Shows the answer video block when getAnswer_video() has a non-empty first entry. The click
     * area plays entry 0 as read at click time, so the list must still hold an element when
     * tapped.
     */
    private void bindAnswerVideo(DaAnJieXiVH holder) {
        if (!ListUtils4.isEmpty(detail.getAnswer_video()) && !TextUtils.isEmpty(detail.getAnswer_video().get(0))) {
            holder.answerVideoRoot.setVisibility(View.VISIBLE);
        } else if (!ListUtils4.isEmpty(detail.getAnswer_video()) && !TextUtils.isEmpty(detail.getAnswer_video().get(0))) {
            holder.answerVideoRoot.setVisibility(View.VISIBLE);
        } else {
            holder.answerVideoRoot.setVisibility(View.GONE);
        }
        holder.answerVideoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.answerVideoTitleLayout.setOnClickListener(v -> {
            if (holder.answerVideoContent.getVisibility() == View.GONE) {
                holder.answerVideoArrow.setImageResource(R.mipmap.ic_arrow_topward);
                holder.answerVideoContent.setVisibility(View.VISIBLE);
            } else {
                holder.answerVideoArrow.setImageResource(R.mipmap.ic_arrow_downward);
                holder.answerVideoContent.setVisibility(View.GONE);
            }
        });

        holder.answerVideoClickArea.setOnClickListener(v -> {
            playVideo(detail.getAnswer_video().get(0));
        });
    }

    /**
     * Shows the media video block when the media URL is non-empty; the click area plays the URL
     * read at click time, through playVideo.
     */
    private void bindMediaVideo(DaAnJieXiVH holder) {
        if (!TextUtils.isEmpty(detail.getMedia_url())) {
            holder.videoRoot.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(detail.getMedia_url())) {
            holder.videoRoot.setVisibility(View.VISIBLE);
        } else {
            holder.videoRoot.setVisibility(View.GONE);
        }
        holder.videoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.videoTitleLayout.setOnClickListener(v -> {
            if (holder.videoContent.getVisibility() == View.GONE) {
                holder.videoArrow.setImageResource(R.mipmap.ic_arrow_topward);
                holder.videoContent.setVisibility(View.VISIBLE);
            } else {
                holder.videoArrow.setImageResource(R.mipmap.ic_arrow_downward);
                holder.videoContent.setVisibility(View.GONE);
            }
        });
        holder.videoClickArea.setOnClickListener(v -> {
            playVideo(detail.getMedia_url());
        });
    }

    //跳转媒体资源视频播放页
    private void playVideo(String path) {
        VideoUrlUtils.openUrl(path);
    }

    /**
     * For MOCK_EXAM the whole block is hidden; for other origins it is shown when the source
     * string is non-empty. The title row gets its own visibility from the same emptiness test, and
     * the content is forced visible because this section has no toggle.
     */
    private void bindQuestionSource(DaAnJieXiVH holder) {
        //原题出处
        if (PaperOrigin.MOCK_EXAM.getValue() == origin) {
            holder.questionRoot.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(detail.getQuestionSourceStr())) {
            holder.questionRoot.setVisibility(View.VISIBLE);
        } else {
            holder.questionRoot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detail.getQuestionSourceStr())) {
            holder.questionTitleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.questionTitleLayout.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), detail.getQuestionSourceStr(), holder.questionText, getQuestionNumber());
        holder.questionText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.questionTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.questionContent.setVisibility(View.VISIBLE);
    }

    /**
     * Shown when stem_source is non-empty; always expanded, with no toggle. The rich text is
     * loaded even when the block is hidden.
     */
    private void bindParagraphSource(DaAnJieXiVH holder) {
        //段落出处
        if (!TextUtils.isEmpty(detail.getStem_source())) {
            holder.paragraphRoot.setVisibility(View.VISIBLE);
        } else {
            holder.paragraphRoot.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), detail.getStem_source(), holder.paragraphText, getQuestionNumber());
        holder.paragraphText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.paragraphTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.paragraphContent.setVisibility(View.VISIBLE);
    }

    /**
     * Shown when the explanation is non-empty, with the rich text loaded either way. It uses the
     * shared collapse toggle, and no initial arrow or content state is set here.
     */
    private void bindExplanation(DaAnJieXiVH holder) {
        if (!TextUtils.isEmpty(detail.getExplanation())) {
            holder.analysisRoot.setVisibility(View.VISIBLE);
        } else {
            holder.analysisRoot.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), detail.getExplanation(), holder.analysisText, getQuestionNumber());
        holder.analysisText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.analysisTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.analysisTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.analysisContent.getVisibility() == View.GONE) {
                    holder.analysisArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    holder.analysisContent.setVisibility(View.VISIBLE);
                } else {
                    holder.analysisArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    holder.analysisContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shown when correct_answer is non-empty. Unlike the hint, this section is reset to expanded
     * with the upward arrow on every bind.
     */
    private void bindCorrectAnswer(DaAnJieXiVH holder) {
        //参考答案
        if (!TextUtils.isEmpty(detail.getCorrect_answer())) {
            holder.referenceRoot.setVisibility(View.VISIBLE);
        } else {
            holder.referenceRoot.setVisibility(View.GONE);
        }
        RichTextHelper.loadRichTextWithBinding(holder.itemView.getContext(), detail.getCorrect_answer(), holder.referenceText, getQuestionNumber());
        holder.referenceText.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.referenceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        holder.referenceArrow.setImageResource(R.mipmap.ic_arrow_topward);
        holder.referenceContent.setVisibility(View.VISIBLE);
        holder.referenceTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.referenceContent.getVisibility() == View.GONE) {
                    holder.referenceArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    holder.referenceContent.setVisibility(View.VISIBLE);
                } else {
                    holder.referenceArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    holder.referenceContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the summary row. The user score follows three cases: in review mode for PAPER or
     * MOCK_EXAM it shows the manual-correction score or "0.00"; otherwise it shows the user score
     * only when allow_correct equals allowCorrectFlag, and a dash in all other cases. The total
     * score is formatted into a string resource.
     */
    private void bindCostTime(RecyclerView.ViewHolder holder) {
        CostTimeVH costTimeVH = (CostTimeVH) holder;
        costTimeVH.leftLine.setImageResource(R.mipmap.ic_blue_devideline_left);
        costTimeVH.rightLine.setImageResource(com.dalrotia.exercise.R.mipmap.ic_blue_devideline_right);
        costTimeVH.title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The duration is read as seconds and converted before formatting; for example, 125
        // becomes 125000 milliseconds, which TimeFormatUtils2.formatDuration turns into the
        // display text.
        costTimeVH.costTime.setText(TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(Long.valueOf(detail.getDuration()))));
        costTimeVH.costTime.setTextSize(FontSizes.getHalfMiddleFontSize());
        if (origin == PaperOrigin.PAPER.getValue() || origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (reviewMode) {
                // A missing manual_correct result and an empty score both fall back to the fixed
                // "0.00" text.
                if (detail.getManual_correct() != null && !TextUtils.isEmpty(detail.getManual_correct().getScore())) {
                    costTimeVH.userScore.setText(detail.getManual_correct().getScore());
                } else {
                    costTimeVH.userScore.setText("0.00");
                }
            } else {
                // The non-review branch for PAPER and MOCK_EXAM and the branch for other origins
                // apply the same allow_correct rule.
                if (detail.getAllow_correct() == allowCorrectFlag) {
                    costTimeVH.userScore.setText(detail.getUserScore());
                } else {
                    costTimeVH.userScore.setText("—");
                }
            }
        } else {
            if (detail.getAllow_correct() == allowCorrectFlag) {
                costTimeVH.userScore.setText(detail.getUserScore());
            } else {
                costTimeVH.userScore.setText("—");
            }
        }
        costTimeVH.userScore.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        costTimeVH.userScore.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The total score text comes from a format resource, with detail.getScore() as its
        // argument.
        costTimeVH.score.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_analysis_total_score, detail.getScore()));
        costTimeVH.score.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * Inflates one layout per row type without attaching it to parent, as RecyclerView requires,
     * and wraps it in the matching holder class. The view type comes from getItemViewType, which
     * yields only these three values.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
            default:

                break;
        }
        return holder;
    }

    /**
     * Appends one YaoDian per bean to the given list, copying the user and standard answers and
     * scores, the material content and the analysis. Each show flag is true exactly when its text
     * is non-empty; for example, a bean with empty material_analysis gets YaoDianJiangJieShow
     * false. Null or empty input leaves the list unchanged.
     */
    private void fillMissPoints(ArrayList<YaoDian> yaoDianList, List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> miss_point) {
        if (miss_point != null && miss_point.size() > 0) {
            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean missPointBean : miss_point) {
                YaoDian yaoDian = new YaoDian();
                yaoDian.setNiDeDaAn(missPointBean.getUser_answer());
                yaoDian.setScore(missPointBean.getUser_score());
                yaoDian.setStandardAnswer(missPointBean.getStandard_answer());
                yaoDian.setStandardScore(missPointBean.getStandard_score());
                yaoDian.setDuiYingCaiLiao(missPointBean.getMaterial_content());
                yaoDian.setDuiYingCaiLiaoShow(!TextUtils.isEmpty(missPointBean.getMaterial_content()));
                yaoDian.setYaoDianJiangJie(missPointBean.getMaterial_analysis());
                yaoDian.setYaoDianJiangJieShow(!TextUtils.isEmpty(missPointBean.getMaterial_analysis()));
                yaoDianList.add(yaoDian);
            }
        }
    }

    /**
     * Holds the explanation row's views, looked up once in the constructor. Most sections have a
     * title row, a root, a title, an arrow, a content container and a text view, and the bind
     * methods read these fields directly.
     */
    public static class DaAnJieXiVH extends RecyclerView.ViewHolder {
        public TextView tipTitle;
        public RelativeLayout referenceTitleLayout;
        public LinearLayout referenceRoot;
        public TextView referenceTitle;
        public ImageView referenceArrow;
        public LinearLayout referenceContent;
        public TextView referenceText;

        public RelativeLayout hintTitleLayout;
        public LinearLayout hintRoot;
        public TextView hintTitle;
        public ImageView hintArrow;
        public LinearLayout hintContent;
        public TextView hintText;

        public RelativeLayout analysisTitleLayout;
        public LinearLayout analysisRoot;
        public TextView analysisTitle;
        public ImageView analysisArrow;
        public LinearLayout analysisContent;
        public TextView analysisText;

        public RelativeLayout knowledgeTitleLayout;
        public LinearLayout knowledgeRoot;
        public TextView knowledgeTitle;
        public LinearLayout knowledgeContent;
        public TextView knowledgeText;

        public RelativeLayout paragraphTitleLayout;
        public LinearLayout paragraphRoot;
        public TextView paragraphTitle;
        public LinearLayout paragraphContent;
        public TextView paragraphText;

        public RelativeLayout questionTitleLayout;
        public TextView questionTitle;
        public LinearLayout questionContent;
        public TextView questionText;
        public LinearLayout questionRoot;
        public LinearLayout noteRoot;
        public TextView noteAction;
        public TextView noteText;
        public TextView noteTitle;
        /**
         * Views of the manual-correction offer, filled in by bindBuyStatus.
         */
        public TextView buyStatusText;
        public TextView buyNumText;
        public TextView correctTipText;
        public LinearLayout manualCorrectionLayout;
        public RelativeLayout videoTitleLayout;
        public LinearLayout videoRoot;
        public TextView videoTitle;
        public ImageView videoArrow;
        public LinearLayout videoContent;
        public RelativeLayout videoClickArea;
        public LinearLayout answerVideoRoot;
        public RelativeLayout answerVideoTitleLayout;
        public TextView answerVideoTitle;
        public ImageView answerVideoArrow;
        public LinearLayout answerVideoContent;
        public RelativeLayout answerVideoClickArea;

        /**
         * Each lookup must match an id in the explanation layout; a missing id leaves the field
         * null, and the first bind that touches it throws.
         */
        public DaAnJieXiVH(@NonNull View itemView) {
            super(itemView);
            tipTitle = itemView.findViewById(R.id.answer_analysis_tip_title_text);

            referenceTitleLayout = itemView.findViewById(R.id.reference_answers_title_rl);
            referenceRoot = itemView.findViewById(R.id.reference_answers_root_ll);
            referenceTitle = itemView.findViewById(R.id.reference_answers_title);
            referenceArrow = itemView.findViewById(R.id.reference_answers_expand_arrow);
            referenceContent = itemView.findViewById(R.id.reference_answers_content_ll);
            referenceText = itemView.findViewById(R.id.reference_answers);

            hintTitleLayout = itemView.findViewById(R.id.answer_hint_title_rl);
            hintRoot = itemView.findViewById(R.id.answer_hint_root_ll);
            hintTitle = itemView.findViewById(R.id.answer_hint_title);
            hintArrow = itemView.findViewById(R.id.answer_hint_expand_arrow);
            hintContent = itemView.findViewById(R.id.answer_hint_content_ll);
            hintText = itemView.findViewById(R.id.answer_hint);

            analysisTitleLayout = itemView.findViewById(R.id.analysis_content_title_rl);
            analysisRoot = itemView.findViewById(R.id.analysis_content_root_ll);
            analysisTitle = itemView.findViewById(R.id.analysis_content_title);
            analysisArrow = itemView.findViewById(R.id.analysis_content_expand_arrow);
            analysisContent = itemView.findViewById(R.id.analysis_content_content_ll);
            analysisText = itemView.findViewById(R.id.analysis_content);

            knowledgeTitleLayout = itemView.findViewById(R.id.knowledge_points_title_rl);
            knowledgeRoot = itemView.findViewById(R.id.knowledge_points_root_ll);
            knowledgeTitle = itemView.findViewById(R.id.knowledge_points_title);
            knowledgeContent = itemView.findViewById(R.id.knowledge_points_content_ll);
            knowledgeText = itemView.findViewById(R.id.knowledge_points);

            paragraphTitleLayout = itemView.findViewById(R.id.paragraph_source_title_rl);
            paragraphRoot = itemView.findViewById(R.id.paragraph_source_root_ll);
            paragraphTitle = itemView.findViewById(R.id.paragraph_source_title);
            paragraphContent = itemView.findViewById(R.id.paragraph_source_content_ll);
            paragraphText = itemView.findViewById(R.id.paragraph_source);

            questionTitleLayout = itemView.findViewById(R.id.question_source_title_rl);
            questionTitle = itemView.findViewById(R.id.question_source_title);
            questionContent = itemView.findViewById(R.id.question_source_content_ll);
            questionText = itemView.findViewById(R.id.question_source);
            questionRoot = itemView.findViewById(R.id.question_source_root_ll);
            noteRoot = itemView.findViewById(R.id.analysis_note_root_ll);
            noteAction = itemView.findViewById(R.id.analysis_add_edit_note);
            noteText = itemView.findViewById(R.id.analysis_note_content);
            noteTitle = itemView.findViewById(R.id.tv_note_title);
            buyStatusText = itemView.findViewById(R.id.tv_correct_buy_status);
            buyNumText = itemView.findViewById(R.id.tv_buy_num);
            correctTipText = itemView.findViewById(R.id.tv_correct_status_tip);
            manualCorrectionLayout = itemView.findViewById(R.id.manual_correction_ll);
            videoTitleLayout = itemView.findViewById(R.id.video_title_rl);
            videoRoot = itemView.findViewById(R.id.video_root_ll);
            videoTitle = itemView.findViewById(R.id.video_title);
            videoArrow = itemView.findViewById(R.id.video_expand_arrow);
            videoContent = itemView.findViewById(R.id.video_content_ll);
            videoClickArea = itemView.findViewById(R.id.rl_video_analysis_click_area);
            answerVideoRoot = itemView.findViewById(R.id.ll_root_answer_video);
            answerVideoTitleLayout = itemView.findViewById(R.id.rl_answer_video_title);
            answerVideoTitle = itemView.findViewById(R.id.tv_answer_video_title);
            answerVideoArrow = itemView.findViewById(R.id.iv_answer_video_expand_arrow);
            answerVideoContent = itemView.findViewById(R.id.ll_answer_video_content);
            answerVideoClickArea = itemView.findViewById(R.id.rl_answer_video_analysis_click_area);
        }
    }

    /**
     * Holds the analysis row's views, with sections laid out as title row, root, content and
     * arrow. The merit and issue sections hold both a nested list and a plain text view, and the
     * bind methods switch between the two.
     */
    public static class ZuoDaFenXiVH extends RecyclerView.ViewHolder {
        public RelativeLayout woDeTitleLayout;
        public LinearLayout woDeContent;
        public TextView woDeTitle;
        public ImageView woDeArrow;

        public RelativeLayout zongTiTitleLayout;
        public LinearLayout zongTiContent;
        public TextView zongTiTitle;
        public ImageView zongTiArrow;
        public TextView zongTiText;

        public RelativeLayout youDianTitleLayout;
        public LinearLayout youDianContent;
        public TextView youDianTitle;
        public ImageView youDianArrow;
        public RecyclerView youDianList;
        public TextView youDianText;

        public RelativeLayout wenTiTitleLayout;
        public LinearLayout wenTiContent;
        public TextView wenTiTitle;
        public TextView wenTiText;
        public ImageView wenTiArrow;

        public RecyclerView wenTiList;

        public RelativeLayout zhenDuanTitleLayout;
        public LinearLayout zhenDuanContent;
        public TextView zhenDuanTitle;
        public ImageView zhenDuanArrow;

        public TextView zhenDuanHeader;
        public LinearLayout missingYaoDianLayout;
        public RecyclerView missingYaoDianList;
        public LinearLayout inaccurateYaoDianLayout;
        public RecyclerView inaccurateYaoDianList;
        public TextView zhenDuanDesc2;
        public TextView zhenDuanDesc3;

        public RelativeLayout jianYiTitleLayout;
        public LinearLayout jianYiContent;
        public TextView jianYiTitle;
        public ImageView jianYiArrow;
        public TextView jianYiText;

        public LinearLayout woDeRoot;
        public LinearLayout zongTiRoot;
        public LinearLayout youDianRoot;
        public LinearLayout wenTiRoot;
        public LinearLayout zhenDuanRoot;
        public LinearLayout jianYiRoot;
        public TextView teacherTitle;
        public ImageView teacherArrow;
        public TextView teacherText;
        public LinearLayout teacherContent;
        public LinearLayout teacherRoot;
        public RelativeLayout teacherTitleLayout;
        public LinearLayout videoAnswerRoot;
        public RelativeLayout videoAnswerTitleLayout;
        public LinearLayout videoAnswerContent;
        public RelativeLayout videoAnswerClickArea;

        public LinearLayout correctListLayout;
        public RecyclerView correctList;

        /**
         * Static accessor used by bindYouDian; it returns the same field that is also public on
         * the holder.
         */
        public static TextView getYouDianText(ZuoDaFenXiVH holder) {
            return holder.youDianText;
        }

        /**
         * Looks up every view once; the bind methods assume every id exists in the analysis
         * layout.
         */
        public ZuoDaFenXiVH(@NonNull View itemView) {
            super(itemView);

            woDeTitleLayout = itemView.findViewById(R.id.wo_de_zuo_da_title_rl);
            woDeContent = itemView.findViewById(R.id.wo_de_zuo_da_content_ll);
            woDeTitle = itemView.findViewById(R.id.wo_de_zuo_da_title);
            woDeArrow = itemView.findViewById(R.id.expand_arrow);

            zongTiTitleLayout = itemView.findViewById(R.id.zong_ti_ping_jia_title_rl);
            zongTiContent = itemView.findViewById(R.id.zong_ti_ping_jia_content_ll);
            zongTiTitle = itemView.findViewById(R.id.zong_ti_ping_jia_title);
            zongTiArrow = itemView.findViewById(R.id.zong_ti_ping_jia_expand_arrow);
            zongTiText = itemView.findViewById(R.id.zong_ti_ping_jia);

            youDianTitleLayout = itemView.findViewById(R.id.you_dian_title_rl);
            youDianContent = itemView.findViewById(R.id.you_dian_content_ll);
            youDianTitle = itemView.findViewById(R.id.you_dian_title);
            youDianArrow = itemView.findViewById(R.id.you_dian_expand_arrow);
            youDianList = itemView.findViewById(R.id.you_dian);
            wenTiTitleLayout = itemView.findViewById(R.id.wen_ti_title_rl);
            wenTiContent = itemView.findViewById(R.id.wen_ti_content_ll);
            wenTiTitle = itemView.findViewById(R.id.wen_ti_title);
            wenTiText = itemView.findViewById(R.id.tv_wen_ti);
            wenTiArrow = itemView.findViewById(R.id.went_ti_expand_arrow);
            wenTiList = itemView.findViewById(R.id.went_ti);
            zhenDuanTitleLayout = itemView.findViewById(R.id.wen_ti_zhen_duan_title_rl);
            zhenDuanContent = itemView.findViewById(R.id.went_ti_zhen_duan_content_ll);
            zhenDuanTitle = itemView.findViewById(R.id.wen_ti_zhen_duan_title);
            zhenDuanArrow = itemView.findViewById(R.id.wen_ti_zhen_duan_expand_arrow);

            zhenDuanHeader = itemView.findViewById(R.id.wen_ti_zhen_duan_header_text);
            missingYaoDianLayout = itemView.findViewById(R.id.missing_yao_dian_ll);
            missingYaoDianList = itemView.findViewById(R.id.missing_yao_dian_rcv);
            inaccurateYaoDianLayout = itemView.findViewById(R.id.inaccurate_yao_dian_ll);
            inaccurateYaoDianList = itemView.findViewById(R.id.inaccurate_yao_dian_rcv);
            zhenDuanDesc2 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_2);
            zhenDuanDesc3 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_3);

            jianYiTitleLayout = itemView.findViewById(R.id.jian_yi_title_rl);
            jianYiContent = itemView.findViewById(R.id.jian_yi_content_ll);
            jianYiTitle = itemView.findViewById(R.id.jian_yi_title);
            jianYiArrow = itemView.findViewById(R.id.jian_yi_expand_arrow);
            jianYiText = itemView.findViewById(R.id.jian_yi);

            woDeRoot = itemView.findViewById(R.id.wo_de_zuo_da_root_ll);
            zongTiRoot = itemView.findViewById(R.id.zong_ti_ping_jia_root_ll);
            youDianRoot = itemView.findViewById(R.id.you_dian_root_ll);
            youDianText = itemView.findViewById(R.id.tv_you_dian_content);
            wenTiRoot = itemView.findViewById(R.id.wen_ti_root_ll);
            zhenDuanRoot = itemView.findViewById(R.id.went_ti_zhen_duan_root_ll);
            jianYiRoot = itemView.findViewById(R.id.jian_yi_root_ll);
            teacherTitleLayout = itemView.findViewById(R.id.teacher_comment_title_rl);
            teacherContent = itemView.findViewById(R.id.teacher_comment_content_ll);
            teacherTitle = itemView.findViewById(R.id.teacher_comment_title);
            teacherArrow = itemView.findViewById(R.id.teacher_comment_expand_arrow);
            teacherText = itemView.findViewById(R.id.teacher_comment);
            teacherRoot = itemView.findViewById(R.id.teacher_comment_root_ll);
            videoAnswerRoot = itemView.findViewById(R.id.ll_root_video_answer);
            videoAnswerTitleLayout = itemView.findViewById(R.id.rl_video_answer_title);
            videoAnswerContent = itemView.findViewById(R.id.ll_video_answer_content);
            videoAnswerClickArea = itemView.findViewById(R.id.rl_video_answer_analysis_click_area);
            correctListLayout = itemView.findViewById(R.id.correct_list_ll);
            correctList = itemView.findViewById(R.id.rv_list);
        }
    }

    /**
     * Holds the summary row's views; the duration, user score and total score use ImpactTextView.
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
     * Size in sp passed to setTextSize for each user answer paragraph.
     */
    public static final float TEXT_SIZE_BODY = 13.0f;
    /**
     * Extra spacing in pixels added to every line of each user answer paragraph.
     */
    public static final float LINE_SPACING = 25f;
    /**
     * Bottom padding in pixels below each user answer paragraph.
     */
    public static final int PADDING_BOTTOM = 30;
    public static final int LAYOUT_TYPE_FALLBACK = 2;
    public String subjectId;


    /**
     * Switches the manual-correction offer between the bought state and the purchase state. Bought
     * hides the sold count and highlights part of the tip text; not bought shows a sold count
     * built from getSold_num(). The button either starts a ManualCorrectTask with parameters taken
     * from detail or opens the purchase page for paperId.
     */
    private void bindBuyStatus(boolean isBuy, DaAnJieXiVH holder) {
        if (isBuy) {
            holder.buyStatusText.setText(holder.itemView.getContext().getString(R.string.exercise_use_manual_correction));
            String string = holder.itemView.getContext().getString(R.string.exercise_manual_correct_use_tip);
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            // Colors eight characters ending three before the end of the tip; for a 20-character
            // tip, the span covers start 9 to end 17, so indices 9 to 16. The tip resource must be
            // at least 11 characters long, or the start index turns negative and setSpan throws.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9640")),
                    string.length() - 11, string.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.correctTipText.setText(builder);
            holder.buyNumText.setVisibility(View.GONE);
        } else {
            holder.correctTipText.setText(holder.itemView.getContext().getString(R.string.exercise_one_one_correction));
            holder.buyStatusText.setText(holder.itemView.getContext().getString(R.string.exercise_get_manual_correction));
            holder.buyNumText.setVisibility(View.VISIBLE);
            // Fixed text around getSold_num() forms the sold count label.
            holder.buyNumText.setText("已售" + detail.getSold_num() + "份");
        }
        holder.buyStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isBuy is captured from the bind call, so the listener keeps the state chosen
                // when this row was last bound.
                if (isBuy) {
                    MyCorrectUsableParamBean mCorrect = new MyCorrectUsableParamBean();
                    mCorrect.setMockId(String.valueOf(detail.getMockId()));
                    // MOCK_EXAM is passed through unchanged; every other origin is sent as PAPER.
                    if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
                        mCorrect.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
                    } else {
                        mCorrect.setOrigin(PaperOrigin.PAPER.getValue());
                    }
                    mCorrect.setRecord_id(detail.getRecordSubId());
                    mCorrect.setQuestion_id(detail.getQuestion_id());
                    mCorrect.setPaperId(detail.getNativPaperId());
                    mCorrect.setCorrect_tip_hidden(true);
                    mCorrect.setNativeExamId(detail.getNativeExamId());
                    // Type is "1" when is_essay is 1 and "2" otherwise, the same split
                    // bindManualCorrection uses to pick the bought statuses.
                    if (detail.getIs_essay() == 1) {
                        mCorrect.setType("1");
                    } else {
                        mCorrect.setType("2");
                    }
                    // The stored activity must be an EBaseActivity, or this cast throws when a
                    // bought offer is tapped.
                    ManualCorrectTask task = new ManualCorrectTask((EBaseActivity) getActivity(MultipleMaterialsQuestionAdapter.this), mCorrect);
                    task.start(task);
                } else {
                    PageLauncher.openYoukeBuyDetail(getActivity(MultipleMaterialsQuestionAdapter.this), getPaperId(MultipleMaterialsQuestionAdapter.this));
                }
            }
        });
    }

    /**
     * Static accessors that take the adapter as an argument; the anonymous listeners in this class
     * use getActivity and getPaperId to reach the adapter's fields.
     */
    public static String getPaperId(MultipleMaterialsQuestionAdapter MultipleMaterialsQuestionAdapter) {
        return MultipleMaterialsQuestionAdapter.paperId;
    }

    public static Activity getActivity(MultipleMaterialsQuestionAdapter MultipleMaterialsQuestionAdapter) {
        return MultipleMaterialsQuestionAdapter.activity;
    }

    public static int getOrigin(MultipleMaterialsQuestionAdapter MultipleMaterialsQuestionAdapter) {
        return MultipleMaterialsQuestionAdapter.origin;
    }

    public static EMyPaperNoLevelListDataDetail getDetail(MultipleMaterialsQuestionAdapter MultipleMaterialsQuestionAdapter) {
        return MultipleMaterialsQuestionAdapter.detail;
    }
}
