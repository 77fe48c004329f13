/*
 * Binds the answer-analysis screen for one question as a RecyclerView with exactly three rows. Row
 * 0 shows time spent and score, row 1 the user's answer plus AI or teacher correction sections,
 * and row 2 reference answers, explanations, videos, sources, the note and Q&A. Every bind method
 * reads the single detail object, together with showState and homeworkId from the constructor, and
 * sets its own section's visibility from detail's flags. AI results come from answer_explain by
 * fixed index 0 to 5. Note edits come back through onNoteEdited, which the host calls with the
 * row-2 holder.
 */
package com.dalrotia.practice.adapter.analysis;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.AnalysisHorizontalListAdapter;
import com.dalrotia.practice.adapter.ExerciseAskQuestionAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.WenTiAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.YaoDianAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.YouDianAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.analysis.AiCorrectListBean;
import com.dalrotia.practice.bean.analysis.CorrectTextResultBean;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.HomeworkCorrectBean;
import com.dalrotia.practice.bean.analysis.ManualCorrectContentBean;
import com.dalrotia.practice.bean.analysis.ManualCorrectListBean;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.bean.shenlun.CaiFenDian;
import com.dalrotia.practice.bean.shenlun.WenTi;
import com.dalrotia.practice.bean.shenlun.YaoDian;
import com.dalrotia.practice.bean.shenlun.YouDian;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.ExercisePicturesLayout;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.practice.widget.useranswer.UserAnswerCanvasLayout;
import com.dalrotia.view.widget.ImpactTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.ExerciseUtils;
import unnamed.FontSizes;
import unnamed.DisplayUtils;
import unnamed.JsonUtils;
import unnamed.LinkTouchMovement;
import unnamed.PageLauncher;
import unnamed.RichTextHelper;
import unnamed.SpanTextBuilder;
import unnamed.TimeFormatUtils2;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

/**
 * Deprecated adapter with a fixed layout of three rows whose view types depend only on position.
 * It keeps no item list. Every bind re-reads the public detail field, so a changed detail appears
 * only once the affected row is rebound.
 */
@Deprecated
public class ExerciseAnalysisSubjectiveAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the context for inflating the empty view and the Q&A layout manager, the child
     * fragment manager for the canvas-picture pager, and the activity handed to the attachment
     * layouts.
     */
    public EBaseFragment fragment;

    /**
     * The only data source for all three rows. Every binder dereferences it without a null check,
     * so it must be set before the adapter is bound.
     */
    public EMyPaperNoLevelListDataDetail detail;

    //题干中设置的占位图
    public int placeholderResId;

    /**
     * Used to read the note placeholder string when the note button is clicked, and as the launch
     * context for the note editor page.
     */
    public Activity activity;

    //作答之后是否显示答案
    public int showState;
    public boolean showAnswers;

    //融合项目作业id
    public String homeworkId;

    //解析批注
    public static final int COMMENT_TYPE_VIDEO = 2;
    /**
     * The codes 2 and 3 are matched against the entries of manual_comment_mode, a comma-separated
     * list such as "2,3". Code 2 can reveal the video-correction section and code 3 the
     * answer-card picture section.
     */
    public static final int COMMENT_TYPE_PICTURE = 3;

    public static final int PENDING_STATE_NO_VALUE = 1;
    public static final int PENDING_STATE_WAIT_CORRECT = 2;

    /**
     * bindCostTime compares Ai_correct_list's allow flag with this value. Only on a match can the
     * AI score appear; any other value shows an em dash. It defaults to 1 and can be changed by
     * callers because it is public.
     */
    public int allowAiCorrectFlag = 1;
    //1显示批阅中提示，没有数值：2显示待批阅提示
    //pendingState == 1 :显示没有数值，  pengdingState ==2 ：显示待批阅
    public int pendingState = 0;

    /**
     * View type equals position plus one for the first two rows: position 0 gives 1 and position 1
     * gives 2. Position 2, and any larger position, gives 3.
     */
    public static final int TYPE_COST_TIME = 1;
    public static final int TYPE_WODEZUODA_ZONGTIPINGJIA = 2;
    public static final int TYPE_DAAN_JIEXI = 3;
    /**
     * Inflated once in the constructor and given to the Q&A adapter whenever the message list is
     * empty. The same View instance is passed on every rebind of row 2.
     */
    public View emptyView;

    /**
     * Styling for text views built by createContentTextView. TEXT_SIZE goes to setTextSize(float)
     * and is therefore in sp. LINE_SPACE is extra line spacing in pixels, and BOTTOM_SPACE is
     * bottom padding in raw pixels, not dp.
     */
    public static final float TEXT_SIZE = 13f;
    public static final float LINE_SPACE = 25f;
    public static final int BOTTOM_SPACE = 30;

    /**
     * Stores all arguments as-is, then turns on stable ids and inflates the empty view. The
     * fragment must already have a context, because initEmptyView inflates with
     * fragment.getContext().
     */
    public ExerciseAnalysisSubjectiveAdapter(EBaseFragment fragment, EMyPaperNoLevelListDataDetail detail, int placeholderResId, Activity activity, int showState, boolean showAnswers, String homeworkId) {

        this.fragment = fragment;
        this.detail = detail;
        this.placeholderResId = placeholderResId;
        this.activity = activity;
        this.showState = showState;
        this.showAnswers = showAnswers;
        this.homeworkId = homeworkId;
        // This has to run before the adapter is attached, because RecyclerView.Adapter throws
        // IllegalStateException if stable ids are changed while observers are registered. The
        // constructor is the earliest point.
        setHasStableIds(true);
        initEmptyView();

    }

    /**
     * Inflated with a null parent because the view is not attached here. The Q&A adapter that
     * later receives it as its empty view takes care of placing it.
     */
    private void initEmptyView() {
        View emptyView = View.inflate(fragment.getContext(), R.layout.exercise_layout_question_answer_empty, null);
        this.emptyView = emptyView;
    }

    @Override
    public long getItemId(int position) {
        // The position can serve as the stable id because the row count is fixed at three and each
        // position always maps to the same view type, so ids 0, 1 and 2 never change meaning.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_COST_TIME;
        } else if (position == 1) {
            return TYPE_WODEZUODA_ZONGTIPINGJIA;
        } else
            return TYPE_DAAN_JIEXI;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout with attachToRoot false, since RecyclerView attaches
        // the item view itself. The holder class here must match the cast done in the matching
        // bind method.
        switch (viewType) {
            case TYPE_COST_TIME:
                return new CostTimeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_cost_time, parent, false));

            case TYPE_WODEZUODA_ZONGTIPINGJIA:
                return new ZuoDaFenXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_zuo_da_fen_xi, parent, false));

            case TYPE_DAAN_JIEXI:
                return new DaAnJieXiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_answer_analysis_tiku, parent, false));
            // Not reached in practice, because getItemViewType only ever returns one of the three
            // constants above.
            default:
                    return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position rather than read from the holder. The mapping is
        // fixed, so both agree, and each bind method relies on this when casting the holder to its
        // concrete class.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_COST_TIME:
                bindCostTime(holder);
                break;

            case TYPE_WODEZUODA_ZONGTIPINGJIA:
                bindZuoDaFenXi(holder);
                break;

            case TYPE_DAAN_JIEXI:
                bindDaAnJieXi(holder);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Always three rows: time and score, answer and correction, then the analysis block.
        return 3;
    }

    /*
    *
    * 绑定我的作答+总体评价
    *
    * */

    private void bindZuoDaFenXi(RecyclerView.ViewHolder holder) {
        // The cast holds because only position 1 routes here, and that position always receives a
        // ZuoDaFenXiVH. Each binder below touches only its own section's views, so the calls are
        // independent of one another.
        ZuoDaFenXiVH zuoDaFenXiVH = (ZuoDaFenXiVH) holder;

        bindUserAnswer(zuoDaFenXiVH);
        bindHomeworkCorrect(zuoDaFenXiVH);

        //绑定图片答题卡批注
        bindAnswerCard(zuoDaFenXiVH);

        //绑定视频答案
        bindVideoAnswer(zuoDaFenXiVH);

        //绑定作答视频批注
        bindManualCommentMode(zuoDaFenXiVH);

        //绑定总体评价
        bindOverallEvaluation(zuoDaFenXiVH);

        //绑定优点赏析
        bindYouDian(zuoDaFenXiVH);

        //绑定问题影响
        bindWenTi(zuoDaFenXiVH);

        //绑定AI诊断
        bindAiDiagnosis(zuoDaFenXiVH);

        //绑定试题建议
        bindAdvice(zuoDaFenXiVH);

        //绑定老师评语
        bindTeacherComment(zuoDaFenXiVH);

    }

    /**
     * Binds the homework-correction block. With showState 0 it is hidden outright. Otherwise it
     * appears only when the manual-correct flag is 1, homework_correct is present, and at least
     * one of remark, attachment files or canvas pictures is non-empty.
     */
    private void bindHomeworkCorrect(ZuoDaFenXiVH zuoDaFenXiVH) {
        if (showState != 0) {
            // Shown first, then narrowed below. Any path that finds no homework_correct or a
            // manual-correct flag other than 1 ends in GONE.
            zuoDaFenXiVH.llTeacherCorrect.setVisibility(View.VISIBLE);
            int isTeacherCorrect = detail.getIip_show_manual_correct();
            if (isTeacherCorrect == 1) {
                HomeworkCorrectBean bean = detail.getHomework_correct();
                if (bean != null) {
                    List<AccessoriesFileBean> file = bean.getAppendant();
                    List<AccessoriesFileBean> handwritingPictures = bean.getCanvasInfo();
                    String remark = bean.getRemark();
                    // Hidden only when all three sources are empty. For example, an empty remark
                    // with no files but one canvas picture keeps the block visible and shows only
                    // the picture pager.
                    if (TextUtils.isEmpty(remark) && ListUtils4.isEmpty(file) && ListUtils4.isEmpty(handwritingPictures)) {
                        zuoDaFenXiVH.llTeacherCorrect.setVisibility(View.GONE);
                    } else {
                        zuoDaFenXiVH.llTeacherCorrect.setVisibility(View.VISIBLE);
                    }
                    // The remark is rendered even when the block was just hidden, so the text view
                    // always holds the current remark. An empty remark is passed to the rich-text
                    // loader as-is.
                    RichTextHelper.loadRichText(fragment.getContext(), remark, zuoDaFenXiVH.tvTeacherCorrect);


                    if (!ListUtils4.isEmpty(handwritingPictures)) {
                        zuoDaFenXiVH.rvCanvas.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                        zuoDaFenXiVH.rvCanvas.setLayoutManager(layoutManager);
                        //设置手指每次可以拖动recyclerView距离

                        SnapHelper snapHelper = new PagerSnapHelper();
                        // attachToRecyclerView throws IllegalStateException if the RecyclerView
                        // already has an OnFlingListener. That is the case when this holder is
                        // rebound and a PagerSnapHelper was attached earlier, so the old listener
                        // is cleared first.
                        zuoDaFenXiVH.rvCanvas.setOnFlingListener(null);
                        snapHelper.attachToRecyclerView(zuoDaFenXiVH.rvCanvas);
                        //设置适配器
                        AnalysisHorizontalListAdapter adapter = new AnalysisHorizontalListAdapter(R.layout.fragment_accessories, handwritingPictures, fragment.getChildFragmentManager());
                        // Canvas pictures are paged horizontally, one page per snap. A new adapter
                        // and layout manager are created on every bind, which replaces whatever
                        // the pager showed before.
                        zuoDaFenXiVH.rvCanvas.setAdapter(adapter);
                    } else {
                        zuoDaFenXiVH.rvCanvas.setVisibility(View.GONE);
                    }

                    if (!ListUtils4.isEmpty(file)) {
                        zuoDaFenXiVH.llTeacherCorrectFile.setVisibility(View.VISIBLE);
                        zuoDaFenXiVH.llTeacherCorrectFile.setFiles(file, fragment.getActivity());
                    } else {
                        zuoDaFenXiVH.llTeacherCorrectFile.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.llTeacherCorrect.setVisibility(View.GONE);
                }


            } else {
                zuoDaFenXiVH.llTeacherCorrect.setVisibility(View.GONE);
            }

            // The arrow is reset to the collapsed icon on each bind. The click toggle checks only
            // for GONE, so content that is VISIBLE or INVISIBLE counts as expanded and collapses
            // on the next tap.
            zuoDaFenXiVH.ivTeacherCorrectExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
            zuoDaFenXiVH.rlTeacherCorrectTitle.setOnClickListener(view -> {
                if (zuoDaFenXiVH.llTeacherCorrectContent.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.ivTeacherCorrectExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.llTeacherCorrectContent.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.ivTeacherCorrectExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.llTeacherCorrectContent.setVisibility(View.GONE);
                }

            });
        } else {
            zuoDaFenXiVH.llTeacherCorrect.setVisibility(View.GONE);
        }
    }

    /*
     *
     * 绑定图片答题卡批注
     *
     * */
    private void bindAnswerCard(ZuoDaFenXiVH zuoDaFenXiVH) {
        // Binds teacher-annotated answer-card pictures. When the manual-correct flag is not 1 or
        // showState is 0, this method changes no view, and the section keeps the visibility it
        // already had.
        if (detail.getIip_show_manual_correct() == 1 && showState != 0) {
            ManualCorrectListBean manualCorrectListBean = detail.getManual_correct_list();
            if (manualCorrectListBean != null) {
                String commentMode = manualCorrectListBean.getManual_comment_mode();
                if (!TextUtils.isEmpty(commentMode)) {
                    // Each comma-separated entry must parse as an integer, so Integer.valueOf
                    // throws NumberFormatException for something like " 3" with a space. A match
                    // only ever sets VISIBLE. With "2" alone, nothing here changes visibility.
                    String[] split = commentMode.split(",");
                    for (String s : split) {
                        if (COMMENT_TYPE_PICTURE == Integer.valueOf(s)) {
                            zuoDaFenXiVH.llAnswerCardCorrection.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    zuoDaFenXiVH.llAnswerCardCorrection.setVisibility(View.GONE);
                }

                ManualCorrectContentBean contentBean = manualCorrectListBean.getManual_correct_content();
                if (contentBean != null) {
                    // A non-empty picture list sets the data but does not force visibility, so
                    // whether the section shows still depends on the mode check above. An empty
                    // list hides it regardless.
                    List<String> pictures = contentBean.getCorrect_img_result();
                    if (!ListUtils4.isEmpty(pictures)) {
                        List<Uri> uris = new ArrayList<>();
                        List<Uri> originUris = new ArrayList<>();
                        List<String> sizes = new ArrayList<>();
                        // Each URL is parsed into both the display list and the origin list, so
                        // both hold identical URIs. Every picture gets the same fixed size string
                        // rather than a measured size.
                        for (String url : pictures) {
                            uris.add(Uri.parse(url));
                            originUris.add(Uri.parse(url));
                            sizes.add("1920 * 1200");
                        }
                        zuoDaFenXiVH.answerCardPics.setData(uris, originUris, sizes);
                    } else {
                        zuoDaFenXiVH.llAnswerCardCorrection.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.llAnswerCardCorrection.setVisibility(View.GONE);
                }
            } else {
                zuoDaFenXiVH.llAnswerCardCorrection.setVisibility(View.GONE);
            }
        }
    }

    private void bindVideoAnswer(ZuoDaFenXiVH zuoDaFenXiVH) {

        // The user's own answer video is not gated by showState or any correction flag. Only a
        // non-empty URL decides visibility, and the click listener is installed either way.
        String videoAnswer = detail.getUser_answer_video();
        if (!TextUtils.isEmpty(videoAnswer)) {
            zuoDaFenXiVH.llRootVideoAnswer.setVisibility(View.VISIBLE);

        } else {
            zuoDaFenXiVH.llRootVideoAnswer.setVisibility(View.GONE);
        }

        zuoDaFenXiVH.rlVideoAnswerAnalysisClickArea.setOnClickListener(view -> {
            // Opens whatever URL was read at bind time. When the section is hidden the click area
            // is not reachable, so an empty URL is not normally opened.
            VideoUrlUtils.openUrl(videoAnswer);

        });
    }


    /*
    *
    * 我的作答-绑定视频批注
    *
    * */
    private void bindManualCommentMode(ZuoDaFenXiVH zuoDaFenXiVH) {
        int isTeacherCorrect = detail.getIip_show_manual_correct();
        // Returns before touching any view, so the video-correction section keeps its earlier
        // visibility when manual correction is off or showState is 0.
        if (isTeacherCorrect != 1 || showState == 0) {
            return;
        }

        String videoAnalysis = "";

        ManualCorrectListBean manualCorrectListBean = detail.getManual_correct_list();
        if (manualCorrectListBean != null) {
            String comment_mode = manualCorrectListBean.getManual_comment_mode();
            // The mode entries can make the section VISIBLE, but the content check below always
            // runs afterwards and has the final say on visibility whenever a manual list exists.
            if (!TextUtils.isEmpty(comment_mode)) {
                String[] split = comment_mode.split(",");
                for (String s : split) {
                    if (COMMENT_TYPE_VIDEO == Integer.valueOf(s)) {
                        zuoDaFenXiVH.llRootVideoCorrect.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                zuoDaFenXiVH.llRootVideoCorrect.setVisibility(View.GONE);
            }

            // The final visibility comes from the result list. For example, mode "2" with an empty
            // correct_video_result ends GONE even though the loop set VISIBLE, and mode "3" with a
            // non-empty first video ends VISIBLE.
            ManualCorrectContentBean contentBean = manualCorrectListBean.getManual_correct_content();
            if (contentBean != null) {
                List<String> video = contentBean.getCorrect_video_result();
                if (!ListUtils4.isEmpty(video)) {
                    // Only the first video of the correction result is played. Any further entries
                    // are ignored.
                    videoAnalysis = video.get(0);
                    if (!TextUtils.isEmpty(videoAnalysis)) {
                        zuoDaFenXiVH.llRootVideoCorrect.setVisibility(View.VISIBLE);
                    } else {
                        zuoDaFenXiVH.llRootVideoCorrect.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.llRootVideoCorrect.setVisibility(View.GONE);
                }
            } else {
                zuoDaFenXiVH.llRootVideoCorrect.setVisibility(View.GONE);
            }
        } else {
            zuoDaFenXiVH.llRootVideoCorrect.setVisibility(View.GONE);
        }

        // This copy exists because the lambda needs an effectively final variable and
        // videoAnalysis is reassigned above. When no video was found it stays an empty string.
        String finalVideoAnalysis = videoAnalysis;
        zuoDaFenXiVH.rlVideoCorrectAnalysisClickArea.setOnClickListener(view -> {
            playVideo(finalVideoAnalysis);
        });
    }

    /*
    *
    * 绑定AI诊断
    *
    * */
    private void bindAiDiagnosis(ZuoDaFenXiVH zuoDaFenXiVH) {


        // Hidden unless the AI flag is 1 and answer_explain entry 4 has is_show 1. A non-empty
        // answer_explain therefore needs at least five entries, or get(4) throws
        // IndexOutOfBoundsException.
        int isAiCorrect = detail.getIip_show_ai_correct();
        List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplains = detail.answer_explain;
        if (isAiCorrect != 1 || ListUtils4.isEmpty(answerExplains) || answerExplains.get(4).getIs_show() != 1) {
            zuoDaFenXiVH.wenTiZhenDuanRootLl.setVisibility(View.GONE);
            return;
        }
        zuoDaFenXiVH.wenTiZhenDuanRootLl.setVisibility(View.VISIBLE);

        // The title gets the section icon as a left compound drawable and the shared half-middle
        // font size. The same pattern is repeated for every titled section in row 1.
        zuoDaFenXiVH.wenTiZhenDuanTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.wenTiZhenDuanTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        // Diagnosis content is bound only after the section is known to be visible, so
        // bindDiagnose can read entry 4 without repeating the checks.
        bindDiagnose(zuoDaFenXiVH, answerExplains);


        zuoDaFenXiVH.wenTiZhenDuanTitleRl.setOnClickListener(view -> {
            if (zuoDaFenXiVH.wenTiZhenDuanContentLl.getVisibility() == View.GONE) {
                zuoDaFenXiVH.wenTiZhenDuanExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.wenTiZhenDuanContentLl.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.wenTiZhenDuanExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.wenTiZhenDuanContentLl.setVisibility(View.GONE);
            }

        });
    }

    /*
     *
     * 绑定AI诊断内容：遗漏要点与不准确要点
     *
     * */
    private void bindDiagnose(ZuoDaFenXiVH zuoDaFenXiVH, List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplains) {
        // A null diagnose_content leaves the header, both point lists and their visibility exactly
        // as the layout or a previous bind left them.
        EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean diagnoseContent = answerExplains.get(4).getDiagnose_content();
        if (diagnoseContent != null) {
            String headerText = diagnoseContent.getHeader_text();
            // The header is overwritten only when non-empty. Otherwise the text view keeps the
            // layout's text or the header from an earlier bind of this holder.
            if (!TextUtils.isEmpty(headerText)) {
                zuoDaFenXiVH.wenTiZhenDuanHeaderText.setText(headerText);
            }

            // Both description labels use the app's skin main colour, resolved from the resource
            // id that AppConfig returns at bind time.
            zuoDaFenXiVH.wenTiZhenDuanDesc2.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> missPoints = diagnoseContent.getMiss_point();
            // Missing points get a fresh vertical layout manager and a YaoDianAdapter over a newly
            // built list on every bind. An empty or null list hides only this sub-block.
            if (!ListUtils4.isEmpty(missPoints)) {
                zuoDaFenXiVH.missingYaoDianLl.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.missingYaoDianRcv.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
                ArrayList<YaoDian> yaoDians = new ArrayList<>();
                fillYaoDians(yaoDians, missPoints);
                zuoDaFenXiVH.missingYaoDianRcv.setAdapter(new YaoDianAdapter(yaoDians));
            } else {
                zuoDaFenXiVH.missingYaoDianLl.setVisibility(View.GONE);
            }

            zuoDaFenXiVH.wenTiZhenDuanDesc3.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            // Inaccurate points share the MissPointBean type and the same conversion as missing
            // points, so both lists render with the same YaoDianAdapter.
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> inaccuratePoints = diagnoseContent.getInaccurate_point();
            if (!ListUtils4.isEmpty(inaccuratePoints)) {
                zuoDaFenXiVH.inaccurateYaoDianLl.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.inaccurateYaoDianRcv.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
                ArrayList<YaoDian> yaoDians = new ArrayList<>();
                fillYaoDians(yaoDians, inaccuratePoints);
                zuoDaFenXiVH.inaccurateYaoDianRcv.setAdapter(new YaoDianAdapter(yaoDians));
            } else {
                zuoDaFenXiVH.inaccurateYaoDianLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one YaoDian per point and never clears the target list, so callers pass a fresh
     * list. A null or empty points list leaves the target unchanged.
     */
    private void fillYaoDians(ArrayList<YaoDian> yaoDians, List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> points) {
        if (points != null && points.size() > 0) {
            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean bean : points) {
                YaoDian yaoDian = new YaoDian();
                yaoDian.setNiDeDaAn(bean.getUser_answer());
                yaoDian.setScore(bean.getUser_score());
                yaoDian.setStandardAnswer(bean.getStandard_answer());
                yaoDian.setStandardScore(bean.getStandard_score());
                yaoDian.setDuiYingCaiLiao(bean.getMaterial_content());
                // Each optional block is flagged visible only when its text is non-empty. For
                // example, an empty material_content with a non-empty material_analysis shows the
                // explanation block and hides the material block.
                yaoDian.setDuiYingCaiLiaoShow(!TextUtils.isEmpty(bean.getMaterial_content()));
                yaoDian.setYaoDianJiangJie(bean.getMaterial_analysis());
                yaoDian.setYaoDianJiangJieShow(!TextUtils.isEmpty(bean.getMaterial_analysis()));
                yaoDians.add(yaoDian);
            }
        }
    }

    /*
    *
    * 绑定总体评价
    *
    * */
    private void bindOverallEvaluation(ZuoDaFenXiVH zuoDaFenXiVH) {

        Context context = zuoDaFenXiVH.itemView.getContext();

        zuoDaFenXiVH.zongTiPingJia.setTextSize(FontSizes.getHalfMiddleFontSize());

        int is_score_point = detail.getHas_score_point();
        int is_essay = detail.getIs_essay();
        // The title depends only on has_score_point: 0 selects the text-comment title, and any
        // other value selects the overall-evaluation title.
        if (is_score_point == 0) {
            zuoDaFenXiVH.zongTiPingJiaTitle.setText("文字点评");
        } else {
            zuoDaFenXiVH.zongTiPingJiaTitle.setText("总体评价");
        }

        int isAiCorrect = detail.getIip_show_ai_correct();
        int isTeacherCorrect = detail.getIip_show_manual_correct();

        // AI takes precedence. When both flags are 1, only the AI branch runs and the teacher text
        // is ignored. When both are 0 the section is hidden.
        if (isAiCorrect == 0 && isTeacherCorrect == 0) {
            zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.GONE);
        } else if (isAiCorrect == 1) {
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplains = detail.answer_explain;
            // Entry 1 of answer_explain carries the overall evaluation and must have is_show 1. As
            // in the other AI sections, indexing assumes the list is long enough.
            if (!ListUtils4.isEmpty(answerExplains) && answerExplains.get(1).getIs_show() == 1) {
                // A missing evaluate content counts as empty text and hides the section.
                String overallEvaluation = answerExplains.get(1).getAllEvaluate_content() != null ? answerExplains.get(1).getAllEvaluate_content().getText() : null;
                if (!TextUtils.isEmpty(overallEvaluation)) {
                    zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.VISIBLE);

                    RichTextHelper.loadRichText(context, overallEvaluation, zuoDaFenXiVH.zongTiPingJia);
                } else {
                    zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.GONE);
                }
            } else {
                zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.GONE);
            }
        } else if (isTeacherCorrect == 1) {
            // The teacher branch shows text only when showState is non-zero and the question has
            // no score points or is an essay. For example, has_score_point 1 with is_essay 0 hides
            // the section.
            if (showState != 0 && (is_score_point == 0 || is_essay == 1)) {
                ManualCorrectListBean manualCorrectListBean = detail.getManual_correct_list();
                if (manualCorrectListBean != null) {
                    ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                    if (manualCorrectContentBean != null) {
                        List<CorrectTextResultBean> correctTextResultBeans = manualCorrectContentBean.getCorrect_text_result();
                        if (!ListUtils4.isEmpty(correctTextResultBeans)) {
                            // Only the first correct_text_result entry is read. Later entries
                            // never reach the screen.
                            String questionEvaluation = correctTextResultBeans.get(0).getQuestion_evaluation();
                            if (!TextUtils.isEmpty(questionEvaluation)) {
                                zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.VISIBLE);
                                RichTextHelper.loadRichText(context, questionEvaluation, zuoDaFenXiVH.zongTiPingJia);

                            } else {
                                zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.GONE);
                            }

                        } else {
                            zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.GONE);
                        }
                    } else {
                        zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.GONE);
                }
            } else {
                zuoDaFenXiVH.zongTiPingJiaRootLl.setVisibility(View.GONE);
            }
        }

        // The toggle listener is installed even when the section is hidden, so its expand state
        // carries over if a later bind shows it.
        zuoDaFenXiVH.zongTiPingJiaTitleRl.setOnClickListener(view -> {

            if (zuoDaFenXiVH.zongTiPingJiaContentLl.getVisibility() == View.GONE) {
                zuoDaFenXiVH.zongTiPingJiaExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.zongTiPingJiaContentLl.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.zongTiPingJiaExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.zongTiPingJiaContentLl.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds the text view used for answer paragraphs. It has full width, 15dp side margins,
     * bottom padding in raw pixels, 13sp text and extra line spacing.
     */
    private TextView createContentTextView(ZuoDaFenXiVH zuoDaFenXiVH) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DisplayUtils.dpToPx(15.0F);
        params.rightMargin = DisplayUtils.dpToPx(15.0F);
        TextView textView = new TextView(zuoDaFenXiVH.itemView.getContext());
        textView.setLayoutParams(params);
        textView.setPadding(0, 0, 0, BOTTOM_SPACE);
        textView.setTextSize(TEXT_SIZE);
        textView.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        // The extra spacing is added in pixels while the view's current multiplier is kept, so
        // only the additive part changes.
        textView.setLineSpacing(LINE_SPACE, textView.getLineSpacingMultiplier());
        // Needed so that clickable spans produced by SpanTextBuilder receive touch events. Without
        // a movement method, spans in a plain TextView do not react to taps.
        textView.setMovementMethod(new LinkTouchMovement());
        return textView;
    }

    /*
    *
    * 绑定优点赏析
    *
    * */
    private void bindYouDian(ZuoDaFenXiVH zuoDaFenXiVH) {
        // The merit section follows the same precedence as the overall evaluation, with the AI
        // branch winning. Its teacher branch is stricter, though, requiring both score points and
        // essay.
        int has_score_point = detail.getHas_score_point();
        int is_essay = detail.getIs_essay();
        int isAiCorrect = detail.getIip_show_ai_correct();

        int isTeacherCorrect = detail.getIip_show_manual_correct();


        zuoDaFenXiVH.youDianTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.youDianTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        if (isAiCorrect == 0 && isTeacherCorrect == 0) {
            zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
        } else {
            // The adapter is attached to the still-empty list first, and the list is filled
            // afterwards. This is why each branch calls notifyDataSetChanged after adding items.
            ArrayList<YouDian> youDians = new ArrayList<>();
            RecyclerView.Adapter adapter = new YouDianAdapter(youDians);
            zuoDaFenXiVH.youDianRv.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
            zuoDaFenXiVH.youDianRv.setAdapter(adapter);
            if (isAiCorrect == 1) {
                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplains = detail.answer_explain;
                // Entry 2 of answer_explain carries merits. When is_show is not 1 the section is
                // hidden and the list stays empty.
                if (ListUtils4.isEmpty(answerExplains) || answerExplains.get(2).getIs_show() != 1) {
                    zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
                } else {
                    List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.MeritContentBean> meritContentBeans = answerExplains.get(2).getMerit_content();

                    if (!ListUtils4.isEmpty(meritContentBeans)) {
                        zuoDaFenXiVH.youDianRootLl.setVisibility(View.VISIBLE);
                        // Each merit group becomes one YouDian, with the part name as title and
                        // the group's list as content. Three groups yield three rows in the merit
                        // list.
                        for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.MeritContentBean bean : meritContentBeans) {
                            YouDian youDian = new YouDian();
                            youDian.setTitle(bean.getPart_name());
                            youDian.setContent(bean.getList());
                            youDians.add(youDian);
                        }
                    } else {
                        zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
                    }

                    // Notifies even when no groups were added, which leaves an empty list behind a
                    // hidden section.
                    adapter.notifyDataSetChanged();
                }
            } else if (isTeacherCorrect == 1) {
                //只有包含分点评分并且是主观题时才显示
                if (showState != 0 && has_score_point == 1 && is_essay == 1) {
                    ManualCorrectListBean manualCorrectListBean = detail.getManual_correct_list();
                    if (manualCorrectListBean != null) {
                        ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                        if (manualCorrectContentBean != null) {
                            List<CorrectTextResultBean> correctTextResultBeans = manualCorrectContentBean.getCorrect_text_result();
                            if (!ListUtils4.isEmpty(correctTextResultBeans)) {
                                zuoDaFenXiVH.youDianRootLl.setVisibility(View.VISIBLE);
                                // The teacher result adds exactly one untitled YouDian holding the
                                // first result's merit text. The text itself is not checked for
                                // emptiness before being added.
                                String questionMerit = correctTextResultBeans.get(0).getQuestion_merit();
                                YouDian youDian = new YouDian();
                                youDian.setContent(questionMerit);
                                youDians.add(youDian);
                                adapter.notifyDataSetChanged();
                            } else {
                                zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
                            }

                        } else {
                            zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
                        }
                    } else {
                        zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.youDianRootLl.setVisibility(View.GONE);
                }

            }
        }


        zuoDaFenXiVH.youDianTitleRl.setOnClickListener(view -> {

            if (zuoDaFenXiVH.youDianContentLl.getVisibility() == View.GONE) {
                zuoDaFenXiVH.youDianExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.youDianContentLl.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.youDianExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.youDianContentLl.setVisibility(View.GONE);
            }
        });

    }

    /*
    *
    * 绑定问题影响
    *
    * */
    private void bindWenTi(ZuoDaFenXiVH zuoDaFenXiVH) {
        int isAiCorrect = detail.getIip_show_ai_correct();
        int isTeacherCorrect = detail.getIip_show_manual_correct();
        int is_essay = detail.getIs_essay();

        zuoDaFenXiVH.wenTiTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.wenTiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        // With both correction flags 0 the issue section is hidden and no adapter is created, so
        // the RecyclerView keeps any adapter from a previous bind.
        if (isAiCorrect == 0 && isTeacherCorrect == 0) {

            zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);

        } else {
            ArrayList<WenTi> wenTis = new ArrayList<>();
            RecyclerView.Adapter adapter = new WenTiAdapter(wenTis);
            zuoDaFenXiVH.wenTiRv.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
            zuoDaFenXiVH.wenTiRv.setAdapter(adapter);
            if (isAiCorrect == 1) {
                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplains = detail.answer_explain;
                // Entry 3 of answer_explain carries defects and must have is_show 1.
                if (ListUtils4.isEmpty(answerExplains) || answerExplains.get(3).getIs_show() != 1) {
                    zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);
                } else {
                    List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DefectContentBean> defectContentBeans = answerExplains.get(3).getDefect_content();
                    if (!ListUtils4.isEmpty(defectContentBeans)) {
                        zuoDaFenXiVH.wenTiRootLl.setVisibility(View.VISIBLE);
                        // Each defect group becomes one WenTi, with the part name as title and its
                        // list as content, mirroring the merit conversion.
                        for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.DefectContentBean bean : defectContentBeans) {
                            WenTi wenTi = new WenTi();
                            wenTi.setTitle(bean.getPart_name());
                            wenTi.setContent(bean.getList());
                            wenTis.add(wenTi);
                        }
                    } else {
                        zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();

                }


            } else if (isTeacherCorrect == 1) {
                ManualCorrectListBean manualCorrectListBean = detail.getManual_correct_list();


                // Unlike merits and advice, the teacher branch here needs only a non-zero
                // showState and a manual list. It does not check has_score_point or is_essay.
                if (showState != 0 && manualCorrectListBean != null) {
                    ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                    if (manualCorrectContentBean != null) {
                        List<CorrectTextResultBean> correctTextResultBeans = manualCorrectContentBean.getCorrect_text_result();
                        if (!ListUtils4.isEmpty(correctTextResultBeans)) {
                            zuoDaFenXiVH.wenTiRootLl.setVisibility(View.VISIBLE);
                            // Made visible as soon as results exist, then hidden again if the
                            // first result's issue text is empty. Only a non-empty issue adds a
                            // row.
                            String questionIssue = correctTextResultBeans.get(0).getQuestion_issue();
                            if (!TextUtils.isEmpty(questionIssue)) {
                                WenTi wenTi = new WenTi();
                                wenTi.setContent(questionIssue);
                                wenTis.add(wenTi);
                                adapter.notifyDataSetChanged();
                            } else {
                                zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);
                            }

                        } else {
                            zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);
                        }


                    } else {
                        zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.wenTiRootLl.setVisibility(View.GONE);
                }

            }
        }


        zuoDaFenXiVH.wenTiTitleRl.setOnClickListener(view -> {

            if (zuoDaFenXiVH.wenTiContentLl.getVisibility() == View.GONE) {
                zuoDaFenXiVH.wenTiExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.wenTiContentLl.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.wenTiExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.wenTiContentLl.setVisibility(View.GONE);
            }

        });
    }

    /*
     *
     * 绑定试题建议
     *
     * */
    private void bindAdvice(ZuoDaFenXiVH zuoDaFenXiVH) {
        int has_score_point = detail.getHas_score_point();
        int is_essay = detail.getIs_essay();
        int isAiCorrect = detail.getIip_show_ai_correct();
        int isTeacherCorrect = detail.getIip_show_manual_correct();

        zuoDaFenXiVH.jianYiTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.jianYiTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXiVH.jianYi.setTextSize(FontSizes.getHalfMiddleFontSize());

        // Advice follows the same AI-first precedence. The AI text comes from entry 5 of
        // answer_explain, and the teacher text from the first correct_text_result.
        if (isAiCorrect == 0 && isTeacherCorrect == 0) {
            zuoDaFenXiVH.jianYiRootLl.setVisibility(View.GONE);
        } else if (isAiCorrect == 1) {
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplains = detail.answer_explain;
            if (!ListUtils4.isEmpty(answerExplains) && answerExplains.get(5).getIs_show() == 1) {
                EMyPaperNoLevelListDataDetail.AnswerExplainBean.CquestionAdviceOntentBean adviceContent = answerExplains.get(5).getCquestionAdvice_ontent();
                // A non-null advice object shows the section even when its text is empty. The
                // rich-text loader then receives the empty or null text.
                if (adviceContent != null) {
                    zuoDaFenXiVH.jianYiRootLl.setVisibility(View.VISIBLE);
                    String advice = adviceContent.getText();
                    RichTextHelper.loadRichText(zuoDaFenXiVH.itemView.getContext(), advice, zuoDaFenXiVH.jianYi);
                } else {
                    zuoDaFenXiVH.jianYiRootLl.setVisibility(View.GONE);
                }
            } else {
                zuoDaFenXiVH.jianYiRootLl.setVisibility(View.GONE);
            }
        } else if (isTeacherCorrect == 1) {
            // When the manual list or its content is null, this branch sets no visibility at all,
            // and the section keeps the state it had before.
            if (showState != 0 && has_score_point == 1 && is_essay == 1) {
                ManualCorrectListBean manualCorrectListBean = detail.getManual_correct_list();
                if (manualCorrectListBean != null) {
                    ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                    if (manualCorrectContentBean != null) {
                        List<CorrectTextResultBean> correctTextResultBeans = manualCorrectContentBean.getCorrect_text_result();
                        if (!ListUtils4.isEmpty(correctTextResultBeans)) {
                            zuoDaFenXiVH.jianYiRootLl.setVisibility(View.VISIBLE);
                            String questionAdvice = correctTextResultBeans.get(0).getQuestion_advice();
                            RichTextHelper.loadRichText(zuoDaFenXiVH.itemView.getContext(), questionAdvice, zuoDaFenXiVH.jianYi);
                        } else {
                            zuoDaFenXiVH.jianYiRootLl.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                zuoDaFenXiVH.jianYiRootLl.setVisibility(View.GONE);
            }
        }

        zuoDaFenXiVH.jianYiTitleRl.setOnClickListener(view -> {
            if (zuoDaFenXiVH.jianYiContentLl.getVisibility() == View.GONE) {
                zuoDaFenXiVH.jianYiExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.jianYiContentLl.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.jianYiExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.jianYiContentLl.setVisibility(View.GONE);
            }
        });
    }

    /*
    *
    * 绑定答案解析
    *
    * */
    private void bindDaAnJieXi(RecyclerView.ViewHolder holder) {
        //获取解析标签显示规则值
        int explainShowRule = detail.getIip_show_explain();

        // The cast holds because only positions from 2 on route here, and onCreateViewHolder
        // builds those as DaAnJieXiVH.
        DaAnJieXiVH daAnJieXiVH = (DaAnJieXiVH) holder;


        // iip_show_explain gates the whole analysis block. With any value other than 1, none of
        // the analysis sub-binders run, and their views keep their previous content.
        if (explainShowRule == 1) {
            daAnJieXiVH.llAnswerAnalysis.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.llAnswerAnalysis.setVisibility(View.GONE);
        }

        daAnJieXiVH.answerAnalysisTipTitleText.setTextSize(FontSizes.getHalfMiddleFontSize());
        if (explainShowRule == 1) {

            //绑定参考答案
            bindReferenceAnswers(daAnJieXiVH);

            //绑定视频解析
            if (TextUtils.isEmpty(homeworkId)) {
                // Bound only outside homework mode. With a homework id, videoRootLl is not touched
                // here and keeps whatever visibility the layout or an earlier bind gave it.
                bindVideoAnalysis(daAnJieXiVH);
            }

            //绑定解析
            bindAnalysis(daAnJieXiVH);

            //绑定答案视频
            bindAnswerVideo(daAnJieXiVH);

            //绑定解题思路
            bindAnswerHint(daAnJieXiVH);


            //绑定知识点
            bindKnowledgePoints(daAnJieXiVH);

            //绑定考点来源
            bindParagraphSource(daAnJieXiVH);

            //绑定题目来源
            bindQuestionSource(daAnJieXiVH);


        }

        //绑定笔记
        bindNote(daAnJieXiVH);

        //绑定答疑
        bindAskQuestions(daAnJieXiVH);
    }


    /*
    *
    * 绑定我的作答信息
    *
    * */
    private void bindUserAnswer(ZuoDaFenXiVH zuoDaFenXiVH) {
        // Binds the user's own answer in one of three ways: picture answers for type 9,
        // AI-annotated paragraphs, or the raw answer text.
        int isAiCorrect = detail.getIip_show_ai_correct();
        zuoDaFenXiVH.woDeZuoDaTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);

        zuoDaFenXiVH.woDeZuoDaTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        detail.getForm();
        int type = detail.getType();

        String yongHuDaAn = "";

        // Type 9 stores picture answers as a JSON array of PictureAnswerDetailBean in user_answer.
        // A non-empty string that parses to an empty list hides the whole section.
        if (type == 9) {

            List<PictureAnswerDetailBean> pictureAnswerDetailBeans = null;
            String userAnswerJson = detail.getUser_answer();

            if (!TextUtils.isEmpty(userAnswerJson)) {

                zuoDaFenXiVH.woDeZuoDaRootLl.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.rlPicture.setVisibility(View.VISIBLE);

                pictureAnswerDetailBeans = JsonUtils.parseArray(userAnswerJson, PictureAnswerDetailBean.class);

                // The parsed beans are copied into a separate list, and that copy is what the
                // canvas layout receives together with the fragment.
                List<PictureAnswerDetailBean> answers = new ArrayList<>();
                if (!ListUtils4.isEmpty(answers)) {
                    answers.clear();
                }

                if (!ListUtils4.isEmpty(pictureAnswerDetailBeans)) {
                    answers.addAll(pictureAnswerDetailBeans);
                    zuoDaFenXiVH.userAnswerLayout.setVisibility(View.VISIBLE);
                    zuoDaFenXiVH.userAnswerLayout.setData(answers, fragment);

                } else {
                    zuoDaFenXiVH.woDeZuoDaRootLl.setVisibility(View.GONE);
                    zuoDaFenXiVH.userAnswerLayout.setVisibility(View.GONE);
                    zuoDaFenXiVH.rlPicture.setVisibility(View.GONE);
                }

            } else {
                zuoDaFenXiVH.woDeZuoDaRootLl.setVisibility(View.GONE);
                zuoDaFenXiVH.userAnswerLayout.setVisibility(View.GONE);
                zuoDaFenXiVH.rlPicture.setVisibility(View.GONE);
            }

        } else {
            // On the AI path an empty answer_explain or a null entry 0 leaves the section's visibility unchanged.
            if (isAiCorrect == 1) {
                // Entry 0 of answer_explain carries the annotated user answer. A null entry 0 or
                // an empty list changes nothing in this section.
                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplains = detail.answer_explain;
                if (!ListUtils4.isEmpty(answerExplains) && answerExplains.get(0) != null) {
                    bindUserAnswerContent(zuoDaFenXiVH, answerExplains.get(0));
                }


            } else {
                // Outside the AI path the answer is shown as plain text. The container is cleared
                // first, so repeated binds do not stack text views.
                yongHuDaAn = detail.getUser_answer();
                zuoDaFenXiVH.woDeZuoDaContentLl.removeAllViews();
                TextView contentTv = createContentTextView(zuoDaFenXiVH);
                // The text view is created even for an empty answer but is added only for a
                // non-empty one. The picture row is hidden here, since this path never shows
                // pictures.
                if (!TextUtils.isEmpty(yongHuDaAn)) {
                    zuoDaFenXiVH.rlPicture.setVisibility(View.GONE);
                    zuoDaFenXiVH.woDeZuoDaRootLl.setVisibility(View.VISIBLE);
                    contentTv.setText(yongHuDaAn);
                    zuoDaFenXiVH.woDeZuoDaContentLl.addView(contentTv);

                } else {

                    zuoDaFenXiVH.woDeZuoDaRootLl.setVisibility(View.GONE);
                }
            }

        }


        // Reset to the collapsed arrow on every bind, independent of the content container's
        // current visibility.
        zuoDaFenXiVH.expandArrow.setImageResource(R.mipmap.ic_arrow_downward);

        // Copied because the click lambda needs an effectively final value. For type 9 the toggle
        // also shows or hides the canvas layout and the picture row together with the content.
        int finalType = type;
        zuoDaFenXiVH.woDeZuoDaTitleRl.setOnClickListener(view -> {
            if (zuoDaFenXiVH.woDeZuoDaContentLl.getVisibility() == View.GONE) {
                zuoDaFenXiVH.expandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.woDeZuoDaContentLl.setVisibility(View.VISIBLE);
                if (finalType == 9) {
                    zuoDaFenXiVH.userAnswerLayout.setVisibility(View.VISIBLE);
                    zuoDaFenXiVH.rlPicture.setVisibility(View.VISIBLE);
                }
            } else {
                zuoDaFenXiVH.expandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.woDeZuoDaContentLl.setVisibility(View.GONE);
                if (finalType == 9) {
                    zuoDaFenXiVH.userAnswerLayout.setVisibility(View.GONE);
                    zuoDaFenXiVH.rlPicture.setVisibility(View.GONE);

                }
            }
        });


    }


    /**
     * Rebuilds the AI-annotated answer. It adds a divider, then one styled text view per
     * paragraph, with highlighted scoring points taken from each paragraph's correct list.
     */
    private void bindUserAnswerContent(ZuoDaFenXiVH zuoDaFenXiVH, EMyPaperNoLevelListDataDetail.AnswerExplainBean answerExplainBean) {
        // Clearing first is required because this method only appends views. A rebind without it
        // would duplicate every paragraph.
        zuoDaFenXiVH.woDeZuoDaContentLl.removeAllViews();



        // The divider is 1dp tall with a 20dp bottom margin and is added even when no paragraphs
        // follow, although the section is then hidden.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1.0F));
        lineParams.bottomMargin = DisplayUtils.dpToPx(20.0F);
        TextView lineTv = new TextView(zuoDaFenXiVH.itemView.getContext());
        lineTv.setLayoutParams(lineParams);
        lineTv.setBackgroundColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(R.color.exercise_ce6e6e6));

        zuoDaFenXiVH.woDeZuoDaContentLl.addView(lineTv);

        List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean> contentBeans = answerExplainBean.getUser_answer_content();
        if (!ListUtils4.isEmpty(contentBeans)) {

            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean bean : contentBeans) {
                CaiFenDian caiFenDian = new CaiFenDian();
                // Each paragraph becomes one CaiFenDian carrying its text and a list of inner
                // beans, one for each scored span inside that text.
                caiFenDian.textContent = bean.getParagraph_content();

                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean.Bean> correct = bean.getCorrect();
                if (correct != null && correct.size() > 0) {
                    for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean.Bean bean1 : correct) {
                        CaiFenDian.InnerBean innerBean = new CaiFenDian.InnerBean();
                        String position = bean1.getPosition();

                        // The position must look like "start,end" with two integers. For example,
                        // "12,18" gives start 12 and end 18, while a value without a comma throws
                        // ArrayIndexOutOfBoundsException.
                        String[] positionArray = position.split(",");

                        innerBean.keyText = bean1.getText();

                        innerBean.start = Integer.parseInt(positionArray[0]);
                        innerBean.end = Integer.parseInt(positionArray[1]);
                        innerBean.pizhu = bean1.getPostil();
                        innerBean.score = bean1.getScore();
                        // The score is attached to the span either way. show_score 1 is the only
                        // value that makes it displayed.
                        innerBean.showScore = bean1.getShow_score() == 1;

                        caiFenDian.innerBeans.add(innerBean);

                    }
                }

                TextView contentTv = createContentTextView(zuoDaFenXiVH);
                // A CaiFenDian in plain-text mode shows its raw text. Otherwise SpanTextBuilder
                // turns the inner beans' ranges, annotations and scores into spans.
                if (caiFenDian.plainTextMode) {
                    contentTv.setText(caiFenDian.textContent);
                } else {
                    contentTv.setText(SpanTextBuilder.build(zuoDaFenXiVH.itemView.getContext(), caiFenDian));
                }
                zuoDaFenXiVH.woDeZuoDaContentLl.addView(contentTv);

            }
            // Visible whenever at least one paragraph exists. An empty or null user_answer_content
            // hides the whole section.
            zuoDaFenXiVH.woDeZuoDaRootLl.setVisibility(View.VISIBLE);
        } else {
            zuoDaFenXiVH.woDeZuoDaRootLl.setVisibility(View.GONE);

        }

    }

    /*
     *
     * 绑定老师评语
     *
     * */
    private void bindTeacherComment(ZuoDaFenXiVH zuoDaFenXiVH) {


        // Hidden when showState is 0 or the comment is empty. The text is still written below, so
        // the view always holds the current comment.
        if (showState == 0 || TextUtils.isEmpty(detail.getTeacher_comment())) {
            zuoDaFenXiVH.teacherCommentRootLl.setVisibility(View.GONE);
        } else {
            zuoDaFenXiVH.teacherCommentRootLl.setVisibility(View.VISIBLE);
        }

        zuoDaFenXiVH.teacherCommentTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.teacherCommentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        zuoDaFenXiVH.teacherComment.setText(detail.getTeacher_comment());
        zuoDaFenXiVH.teacherComment.setTextSize(FontSizes.getHalfMiddleFontSize());


        zuoDaFenXiVH.teacherCommentTitleRl.setOnClickListener(view -> {

            if (zuoDaFenXiVH.teacherCommentContentLl.getVisibility() == View.GONE) {
                zuoDaFenXiVH.teacherCommentExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.teacherCommentContentLl.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.teacherCommentExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.teacherCommentContentLl.setVisibility(View.GONE);
            }


        });
    }

    /*
    *
    * 绑定答疑
    *
    * */
    private void bindAskQuestions(DaAnJieXiVH daAnJieXiVH) {
        // Decides Q&A visibility. For origin 3 it depends only on showState. For other origins it
        // needs a homework id and a non-zero showState, and returns early otherwise.
        try {
            int origin = AppConfig.getOrigin();
            if (origin == 3) {
                if (showState != 0) {
                    daAnJieXiVH.llAsk.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.llAsk.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(homeworkId)) {
                    if (showState != 0) {
                        daAnJieXiVH.llAsk.setVisibility(View.VISIBLE);
                    } else {
                        daAnJieXiVH.llAsk.setVisibility(View.GONE);
                        // These returns skip the message list binding. In the origin 3 branch, a
                        // hidden Q&A section still falls through and binds the list.
                        return;
                    }
                } else {
                    daAnJieXiVH.llAsk.setVisibility(View.GONE);
                    return;
                }
            }

        } catch (Exception e) {
            // Any exception from the configuration lookup is printed and then ignored, and
            // execution continues into the message list binding.
            e.printStackTrace();
        }
        //获得扁平化msglist
        List<MsgListBean> list = ExerciseUtils.flattenMsgTree(detail.getMsg_list(), new ArrayList<>());

        // A new layout manager and adapter are created per bind, and flattenMsgTree turns the
        // nested message tree into the flat list that the adapter displays.
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());

        daAnJieXiVH.rvExerciseAsk.setLayoutManager(layoutManager);
        ExerciseAskQuestionAdapter exerciseAskQuestionAdapter = new ExerciseAskQuestionAdapter(R.layout.exercise_layout_ask_item, list);
        daAnJieXiVH.rvExerciseAsk.setAdapter(exerciseAskQuestionAdapter);
        // A non-empty list only needs a refresh. An empty list installs the shared emptyView as
        // the adapter's empty placeholder.
        if (!ListUtils4.isEmpty(list)) {
            exerciseAskQuestionAdapter.notifyDataSetChanged();
        } else {
            exerciseAskQuestionAdapter.setEmptyView(emptyView);
        }

    }

    /**
     * Shows the stored note, or a grey placeholder prompt, and wires the add/edit button to open
     * the note editor for this question.
     */
    private void bindNote(DaAnJieXiVH daAnJieXiVH) {

        daAnJieXiVH.analysisNoteContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.analysisAddEditNote.setTextSize(FontSizes.getHalfMiddleFontSize());
        // With a note, the button reads "edit" and the text uses the normal colour. Without one,
        // the button reads "add" and the placeholder prompt is shown in grey.
        if (!TextUtils.isEmpty(detail.getNote())) {
            daAnJieXiVH.analysisNoteContent.setText(detail.getNote());
            daAnJieXiVH.analysisAddEditNote.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            daAnJieXiVH.analysisNoteContent.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        } else {
            daAnJieXiVH.analysisAddEditNote.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            daAnJieXiVH.analysisNoteContent.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            daAnJieXiVH.analysisNoteContent.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));

        }


        daAnJieXiVH.analysisAddEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor is seeded from the currently displayed text, not from
                // detail.getNote(), so a note applied through onNoteEdited is what the next click
                // passes on.
                CharSequence notes = daAnJieXiVH.analysisNoteContent.getText();
                String oldNote = "";
                if (notes != null) {
                    oldNote = notes.toString();
                    // The placeholder prompt is mapped back to an empty string, so the editor
                    // never receives the prompt as if it were the user's note.
                    if (activity.getResources().getString(R.string.exercise_analysis_please_add_note).equals(oldNote)) {
                        oldNote = "";
                    }
                }

                AnalysisEditNoteArgument noteArgument = new AnalysisEditNoteArgument();
                noteArgument.setNoteContent(oldNote);
                // The question id lets onNoteEdited match the returning event to this question.
                noteArgument.setQuestionId(detail.getQuestion_id());
                //跳转到题目整体编辑笔记页面
                PageLauncher.openAnalysisEditNote(activity, noteArgument);
            }
        });
    }

    /**
     * Applies a note edit to row 2. The host must pass the holder for that row and the event.
     * Events for a different question id, or holders of another type, are ignored.
     */
    public void onNoteEdited(RecyclerView.ViewHolder holder, AnalysisEditNoteEvent event) {
        if (!(holder instanceof DaAnJieXiVH)) {
            return;
        }

        // detail's question id must be non-null here, since equals is called on it.
        if (!detail.getQuestion_id().equals(event.getQuestionId())) {
            return;
        }

        // Mirrors bindNote's two states. Only the views change here and detail is not written, so
        // a later bindNote shows whatever detail.getNote() returns.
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

    /**
     * 考点来源
     */
    private void bindParagraphSource(DaAnJieXiVH daAnJieXiVH) {
        // The exam-point source shows when the explain rule is 1 and stem_source is non-empty.
        // Under teacher correction, showState must also be non-zero.
        int isTeacherCorrect = detail.getIip_show_manual_correct();
        int explairShowRule = detail.getIip_show_explain();

        if (isTeacherCorrect == 1) {

            if (showState != 0 && explairShowRule == 1 && !TextUtils.isEmpty(detail.getStem_source())) {
                daAnJieXiVH.paragraphSourceRootLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.paragraphSourceRootLl.setVisibility(View.GONE);
                return;
            }

        } else {
            if (explairShowRule == 1 && !TextUtils.isEmpty(detail.getStem_source())) {
                daAnJieXiVH.paragraphSourceRootLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.paragraphSourceRootLl.setVisibility(View.GONE);
                return;
            }
        }


        // Rendered with binding support and the constructor's placeholder resource for embedded
        // images, like the other rich sections in row 2.
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), detail.getStem_source(), daAnJieXiVH.paragraphSource, getPlaceholderResId());

        daAnJieXiVH.paragraphSource.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.paragraphSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Content is forced visible on every bind, so this section opens expanded and has no
        // toggle.
        daAnJieXiVH.paragraphSourceContentLl.setVisibility(View.VISIBLE);
    }

    private void bindQuestionSource(DaAnJieXiVH daAnJieXiVH) {
        // Hidden when showState is 0 or there is no source string. Otherwise the title and content
        // are always shown, since the string is known to be non-empty past this check.
        if (showState == 0 || TextUtils.isEmpty(detail.getQuestionSourceStr())) {
            daAnJieXiVH.questionSourceRootLl.setVisibility(View.GONE);
            return;
        }
        daAnJieXiVH.questionSourceRootLl.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(detail.getQuestionSourceStr())) {
            daAnJieXiVH.questionSourceTitleRl.setVisibility(View.VISIBLE);


        } else {
            daAnJieXiVH.questionSourceTitleRl.setVisibility(View.GONE);
        }

        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), detail.getQuestionSourceStr(), daAnJieXiVH.questionSource, getPlaceholderResId());

        daAnJieXiVH.questionSource.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.questionSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.questionSourceContentLl.setVisibility(View.VISIBLE);
    }


    /**
     * 绑定题目知识点
     */
    private void bindKnowledgePoints(DaAnJieXiVH daAnJieXiVH) {
        // Knowledge points follow the same rule: hidden for showState 0 or empty text, and
        // otherwise rendered and forced open.
        if (showState == 0 || TextUtils.isEmpty(detail.getSubjectKnowledgePointStr())) {
            daAnJieXiVH.knowledgePointsRootLl.setVisibility(View.GONE);
            return;
        }
        daAnJieXiVH.knowledgePointsRootLl.setVisibility(View.VISIBLE);


        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), detail.getSubjectKnowledgePointStr(), daAnJieXiVH.knowledgePoints, getPlaceholderResId());

        daAnJieXiVH.knowledgePoints.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.knowledgePointsTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.knowledgePointsContentLl.setVisibility(View.VISIBLE);
    }

    /* 获取图片占位图
     *
     * @return resId
     */
    public int getPlaceholderResId() {
        // The placeholder image resource passed to every rich-text load in row 2.
        return this.placeholderResId;
    }

    /* 绑定参考答案
     *
     * @param daAnJieXiVH
     */
    private void bindReferenceAnswers(DaAnJieXiVH daAnJieXiVH) {

        // The reference answer needs iip_answer_show 1 and a non-empty correct_answer. Under
        // teacher correction, a non-zero showState is also required.
        int isTeacherCorrect = detail.getIip_show_manual_correct();
        int answerShow = detail.getIip_answer_show();

        if (isTeacherCorrect == 1) {
            if (showState != 0 && answerShow == 1 && !TextUtils.isEmpty(detail.getCorrect_answer())) {
                daAnJieXiVH.referenceAnswersRootLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.referenceAnswersRootLl.setVisibility(View.GONE);
                return;
            }

        } else {

            if (answerShow == 1 && !TextUtils.isEmpty(detail.getCorrect_answer())) {
                daAnJieXiVH.referenceAnswersRootLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.referenceAnswersRootLl.setVisibility(View.GONE);
                return;
            }


        }

        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), detail.getCorrect_answer(), daAnJieXiVH.referenceAnswers, getPlaceholderResId());

        daAnJieXiVH.referenceAnswers.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.referenceAnswersTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Unlike most sections, which collapse by default, the reference answer is reset to
        // expanded on every bind, with the up arrow and visible content.
        daAnJieXiVH.referenceAnswersExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
        daAnJieXiVH.referenceAnswersContentLl.setVisibility(View.VISIBLE);
        daAnJieXiVH.referenceAnswersTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (daAnJieXiVH.referenceAnswersContentLl.getVisibility() == View.GONE) {
                    daAnJieXiVH.referenceAnswersExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    daAnJieXiVH.referenceAnswersContentLl.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.referenceAnswersExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    daAnJieXiVH.referenceAnswersContentLl.setVisibility(View.GONE);

                }
            }
        });

    }


    /**
     * 绑定视频解析
     *
     * @param daAnJieXiVH
     */
    private void bindVideoAnalysis(DaAnJieXiVH daAnJieXiVH) {
        // The video explanation uses the explain rule and media_url. Under teacher correction
        // showState must also be non-zero.
        int isTeacherCorrect = detail.getIip_show_manual_correct();
        int explairShowRule = detail.getIip_show_explain();
        if (isTeacherCorrect == 1) {
            if (showState != 0 && explairShowRule == 1 && !TextUtils.isEmpty(detail.getMedia_url())) {
                daAnJieXiVH.videoRootLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.videoRootLl.setVisibility(View.GONE);
                return;
            }

        } else {
            if (explairShowRule == 1 && !TextUtils.isEmpty(detail.getMedia_url())) {
                daAnJieXiVH.videoRootLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.videoRootLl.setVisibility(View.GONE);
                return;
            }
        }


        daAnJieXiVH.videoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.videoTitleRl.setOnClickListener(view -> {
            if (daAnJieXiVH.videoContentLl.getVisibility() == View.GONE) {
                daAnJieXiVH.videoExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.videoContentLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.videoExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.videoContentLl.setVisibility(View.GONE);

            }
        });
        daAnJieXiVH.rlVideoAnalysisClickArea.setOnClickListener(view -> {
            // The URL is re-read from detail at click time rather than captured at bind time.
            String url = detail.getMedia_url();
            playVideo(url);

        });
    }

    /**
     * Single entry point for opening video links. Both the correction video and the explanation
     * videos go through here.
     */
    private void playVideo(String url) {
        VideoUrlUtils.openUrl(url);
    }

    private void bindAnswerVideo(DaAnJieXiVH daAnJieXiVH) {
        int isTeacherCorrect = detail.getIip_show_manual_correct();
        int explairShowRule = detail.getIip_show_explain();
        if (isTeacherCorrect == 1) {
            // Requires a non-empty answer_video list whose first entry is non-empty. Only that
            // first entry is ever played.
            if (showState != 0 && explairShowRule == 1 && !ListUtils4.isEmpty(detail.getAnswer_video()) && !TextUtils.isEmpty(detail.getAnswer_video().get(0))) {
                daAnJieXiVH.llRootAnswerVideo.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.llRootAnswerVideo.setVisibility(View.GONE);
                return;
            }

        } else {
            if (explairShowRule == 1 && !ListUtils4.isEmpty(detail.getAnswer_video()) && !TextUtils.isEmpty(detail.getAnswer_video().get(0))) {
                daAnJieXiVH.llRootAnswerVideo.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.llRootAnswerVideo.setVisibility(View.GONE);
                return;
            }
        }


        daAnJieXiVH.tvAnswerVideoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.rlAnswerVideoTitle.setOnClickListener(view -> {
            if (daAnJieXiVH.llAnswerVideoContent.getVisibility() == View.GONE) {
                daAnJieXiVH.ivAnswerVideoExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.llAnswerVideoContent.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.ivAnswerVideoExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.llAnswerVideoContent.setVisibility(View.GONE);

            }
        });
        daAnJieXiVH.rlAnswerVideoAnalysisClickArea.setOnClickListener(view -> {
            // Read at click time, which relies on answer_video still having at least one entry
            // when the user taps.
            String url = detail.getAnswer_video().get(0);
            playVideo(url);

        });
    }

    /**
     * 绑定解析
     *
     * @param daAnJieXiVH
     */
    private void bindAnalysis(DaAnJieXiVH daAnJieXiVH) {
        int isTeacherCorrect = detail.getIip_show_manual_correct();

        // The explanation itself uses iip_analysis_show, while the enclosing block is gated by
        // iip_show_explain. Both must be 1 for the explanation to appear.
        int analysisShowRule = detail.getIip_analysis_show();
        if (isTeacherCorrect == 1) {
            if (showState != 0 && analysisShowRule == 1 && !TextUtils.isEmpty(detail.getExplanation())) {
                daAnJieXiVH.analysisContentRootLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.analysisContentRootLl.setVisibility(View.GONE);
                return;
            }

        } else {

            if (analysisShowRule == 1 && !TextUtils.isEmpty(detail.getExplanation())) {
                daAnJieXiVH.analysisContentRootLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.analysisContentRootLl.setVisibility(View.GONE);
                return;
            }

        }
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), detail.getExplanation(), daAnJieXiVH.analysisContent, getPlaceholderResId());

        //绑定解析附件
        List<AccessoriesFileBean> list = detail.getExplanation_file();
        // Explanation attachments appear only when the explanation section itself is shown,
        // because the early returns above skip this part.
        if (!ListUtils4.isEmpty(list)) {
            daAnJieXiVH.llAnalysisAccFile.setVisibility(View.VISIBLE);
            daAnJieXiVH.llAnalysisAccFile.setFiles(list, fragment.getActivity());
        } else {
            daAnJieXiVH.llAnalysisAccFile.setVisibility(View.GONE);
        }


        daAnJieXiVH.analysisContent.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.analysisContentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.analysisContentTitleRl.setOnClickListener(view -> {
            if (daAnJieXiVH.analysisContentContentLl.getVisibility() == View.GONE) {
                daAnJieXiVH.analysisContentExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.analysisContentContentLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.analysisContentExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.analysisContentContentLl.setVisibility(View.GONE);

            }
        });
    }


    /*
    *
    * 绑定解题思路
    *
    * */
    private void bindAnswerHint(DaAnJieXiVH daAnJieXiVH) {
        int answerHintShowRule = detail.getIip_thinking_show();
        List<AccessoriesFileBean> tipFile = detail.getTip_file();

        // Shown when showState is non-zero, the thinking rule is 1, and either the tip text or the
        // tip files are non-empty. For example, files with empty text still show the section.
        if (showState != 0 && answerHintShowRule == 1 && (!TextUtils.isEmpty(detail.getTipStr()) || !ListUtils4.isEmpty(tipFile))) {
            daAnJieXiVH.answerHintRootLl.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.answerHintRootLl.setVisibility(View.GONE);
            return;
        }
        // Tip text is loaded even when empty, so when only files exist the text view gets the
        // empty string.
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), detail.getTipStr(), daAnJieXiVH.answerHint, getPlaceholderResId());

        daAnJieXiVH.answerHint.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.answerHintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        if (!ListUtils4.isEmpty(tipFile)) {
            daAnJieXiVH.llTipAccFile.setVisibility(View.VISIBLE);
            daAnJieXiVH.llTipAccFile.setFiles(tipFile, fragment.getActivity());
        } else {
            daAnJieXiVH.llTipAccFile.setVisibility(View.GONE);
        }

        daAnJieXiVH.answerHintExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);

        daAnJieXiVH.answerHintTitleRl.setOnClickListener(view -> {
            if (daAnJieXiVH.answerHintContentLl.getVisibility() == View.GONE) {
                daAnJieXiVH.answerHintExpandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.answerHintContentLl.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.answerHintExpandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.answerHintContentLl.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Binds row 0: time spent, the user's score, and the total score.
     */
    private void bindCostTime(RecyclerView.ViewHolder holder) {
        CostTimeVH costTimeVH = (CostTimeVH) holder;
        costTimeVH.leftLine.setImageResource(R.mipmap.ic_blue_devideline_left);
        costTimeVH.rightLine.setImageResource(R.mipmap.ic_blue_devideline_right);

        costTimeVH.title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The duration is taken as seconds and converted to milliseconds for the formatter. For
        // example, 90 becomes 90000.
        long duration = Long.valueOf(detail.getDuration());
        costTimeVH.costTime.setText(TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(duration)));
        costTimeVH.costTime.setTextSize(FontSizes.getHalfMiddleFontSize());

        //是否批阅
        int isAiCorrect = detail.getIip_show_ai_correct();
        int isTeacherCorrect = detail.getIip_show_manual_correct();
        int has_score_point = detail.getHas_score_point();

        // In homework mode the score comes from homework_correct, and the AI and manual flags are
        // ignored.
        if (!TextUtils.isEmpty(homeworkId)) {
            HomeworkCorrectBean homework_correct = detail.getHomework_correct();
            if (homework_correct != null) {
                int correctScore = homework_correct.getCorrect_score();
                // A zero correct score always shows an em dash, and any non-zero score shows the
                // number. For example, 8 shows "8" and 0 shows "—".
                if (has_score_point == 0 && correctScore == 0) {
                    costTimeVH.userScore.setText("—");
                } else if (correctScore != 0) {
                    costTimeVH.userScore.setText(String.valueOf(correctScore));
                } else {
                    costTimeVH.userScore.setText("—");
                }
            } else {
                costTimeVH.userScore.setText("—");
            }
        } else {
            if (isAiCorrect == 1) {
                AiCorrectListBean aiCorrectListBean = detail.getAi_correct_list();

                if (aiCorrectListBean != null) {
                    int allowCorrect = aiCorrectListBean.getAllow_ai_correct();
                    String aiUserScore = aiCorrectListBean.getAi_user_score();
                    // The AI score shows only when the allow flag matches allowAiCorrectFlag. A
                    // match with an empty score shows a hyphen, and a mismatch shows an em dash.
                    if (allowCorrect == allowAiCorrectFlag) {
                        if (!TextUtils.isEmpty(aiUserScore)) {
                            costTimeVH.userScore.setText(aiUserScore);
                        } else {
                            costTimeVH.userScore.setText("-");
                        }
                    } else {
                        costTimeVH.userScore.setText("—");
                    }

                } else {
                    costTimeVH.userScore.setText("—");
                }

            } else {
                if (isTeacherCorrect == 1) {
                    ManualCorrectListBean manualCorrectListBean = detail.getManual_correct_list();
                    if (manualCorrectListBean != null) {
                        int manual_set_score = manualCorrectListBean.getManual_set_score();
                        ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                        if (manualCorrectContentBean != null) {
                            String questionScore = manualCorrectContentBean.getQuestion_score();
                            // With no score points and no manual score setting the em dash wins,
                            // even if a question score exists. If the manual list or its content
                            // is null, the previous score text stays.
                            if (has_score_point == 0 && manual_set_score == 0) {
                                costTimeVH.userScore.setText("—");
                            } else if (!TextUtils.isEmpty(questionScore)) {
                                costTimeVH.userScore.setText(questionScore);
                            } else {
                                costTimeVH.userScore.setText("-");
                            }
                        }
                    }


                } else {
                    // Neither correction type is on, so a plain hyphen is shown rather than an em
                    // dash.
                    costTimeVH.userScore.setText("-");
                }

            }

        }

        // Colour and size are applied after whichever branch ran, so every score text, number or
        // dash, uses the skin main colour.
        costTimeVH.userScore.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        costTimeVH.userScore.setTextSize(FontSizes.getHalfMiddleFontSize());


        // The total score is inserted into a formatted string resource as text.
        costTimeVH.score.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_analysis_total_score, String.valueOf(detail.getScore())));
        costTimeVH.score.setTextSize(FontSizes.getHalfMiddleFontSize());


    }


    /**
     * Holds row 0's views, looked up once when the holder is created. The time and score values
     * use ImpactTextView.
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
     * Holds every view of row 1. Its sections are my answer, overall evaluation, merits, issues,
     * AI diagnosis, advice, teacher comment, answer-card pictures, answer video, correction video
     * and homework correction. Each section has a root, a title row, an arrow and a content
     * container.
     */
    public static class ZuoDaFenXiVH extends RecyclerView.ViewHolder {

        public RelativeLayout woDeZuoDaTitleRl;
        public LinearLayout woDeZuoDaContentLl;
        public TextView woDeZuoDaTitle;
        public ImageView expandArrow;
        public RelativeLayout rlPicture;
        public RelativeLayout zongTiPingJiaTitleRl;
        public LinearLayout zongTiPingJiaContentLl;
        public TextView zongTiPingJiaTitle;
        public ImageView zongTiPingJiaExpandArrow;
        public TextView zongTiPingJia;

        public RelativeLayout youDianTitleRl;
        public LinearLayout youDianContentLl;
        public TextView youDianTitle;
        public ImageView youDianExpandArrow;
        public RecyclerView youDianRv;

        public RelativeLayout wenTiTitleRl;
        public LinearLayout wenTiContentLl;
        public TextView wenTiTitle;
        public ImageView wenTiExpandArrow;
        public RecyclerView wenTiRv;


        public RelativeLayout wenTiZhenDuanTitleRl;
        public LinearLayout wenTiZhenDuanContentLl;
        public TextView wenTiZhenDuanTitle;
        public ImageView wenTiZhenDuanExpandArrow;
        public TextView wenTiZhenDuanHeaderText;

        public LinearLayout inaccurateYaoDianLl;
        public RecyclerView inaccurateYaoDianRcv;

        public TextView wenTiZhenDuanDesc2;
        public TextView wenTiZhenDuanDesc3;


        public RelativeLayout jianYiTitleRl;
        public LinearLayout jianYiContentLl;
        public TextView jianYiTitle;
        public ImageView jianYiExpandArrow;
        public TextView jianYi;

        public LinearLayout missingYaoDianLl;
        public RecyclerView missingYaoDianRcv;

        public LinearLayout woDeZuoDaRootLl;
        public LinearLayout zongTiPingJiaRootLl;
        public LinearLayout youDianRootLl;
        public LinearLayout wenTiRootLl;
        public LinearLayout wenTiZhenDuanRootLl;
        public LinearLayout jianYiRootLl;

        public RelativeLayout teacherCommentTitleRl;
        public LinearLayout teacherCommentContentLl;
        public TextView teacherCommentTitle;
        public ImageView teacherCommentExpandArrow;

        public TextView teacherComment;


        public LinearLayout teacherCommentRootLl;

        public LinearLayout llAnswerCardCorrection;
        public RelativeLayout rlAnswerCardCorrection;
        public TextView tvAnswerCardCorrectionTitle;
        public LinearLayout llAnswerCardContent;
        public ExercisePicturesLayout answerCardPics;

        public LinearLayout llRootVideoAnswer;
        public RelativeLayout rlVideoAnswerTitle;
        public LinearLayout llVideoAnswerContent;
        public RelativeLayout rlVideoAnswerAnalysisClickArea;
        public LinearLayout llRootVideoCorrect;
        public RelativeLayout rlVideoCorrectTitle;
        public LinearLayout llVideoCorrectContent;
        public RelativeLayout rlVideoCorrectAnalysisClickArea;
        public UserAnswerCanvasLayout userAnswerLayout;
        public LinearLayout llTeacherCorrect;
        public RelativeLayout rlTeacherCorrectTitle;
        public TextView tvTeacherCorrectTitle;
        public ImageView ivTeacherCorrectExpandArrow;
        public LinearLayout llTeacherCorrectContent;
        public TextView tvTeacherCorrect;
        public AccessoriesFileLayout llTeacherCorrectFile;
        public RecyclerView rvCanvas;

        /**
         * Looks each view up by id once. The ids must exist in the row-1 layout, because the
         * binders dereference these fields without null checks.
         */
        public ZuoDaFenXiVH(@NonNull View itemView) {
            super(itemView);
            woDeZuoDaTitleRl = itemView.findViewById(R.id.wo_de_zuo_da_title_rl);
            woDeZuoDaContentLl = itemView.findViewById(R.id.wo_de_zuo_da_content_ll);
            woDeZuoDaTitle = itemView.findViewById(R.id.wo_de_zuo_da_title);
            expandArrow = itemView.findViewById(R.id.expand_arrow);
            rlPicture = itemView.findViewById(R.id.rl_picture);
            zongTiPingJiaTitleRl = itemView.findViewById(R.id.zong_ti_ping_jia_title_rl);
            zongTiPingJiaContentLl = itemView.findViewById(R.id.zong_ti_ping_jia_content_ll);
            zongTiPingJiaTitle = itemView.findViewById(R.id.zong_ti_ping_jia_title);
            zongTiPingJiaExpandArrow = itemView.findViewById(R.id.zong_ti_ping_jia_expand_arrow);
            zongTiPingJia = itemView.findViewById(R.id.zong_ti_ping_jia);

            youDianTitleRl = itemView.findViewById(R.id.you_dian_title_rl);
            youDianContentLl = itemView.findViewById(R.id.you_dian_content_ll);
            youDianTitle = itemView.findViewById(R.id.you_dian_title);
            youDianExpandArrow = itemView.findViewById(R.id.you_dian_expand_arrow);
            youDianRv = itemView.findViewById(R.id.you_dian);


            wenTiTitleRl = itemView.findViewById(R.id.wen_ti_title_rl);
            wenTiContentLl = itemView.findViewById(R.id.wen_ti_content_ll);
            wenTiTitle = itemView.findViewById(R.id.wen_ti_title);
            wenTiExpandArrow = itemView.findViewById(R.id.went_ti_expand_arrow);
            wenTiRv = itemView.findViewById(R.id.went_ti);


            wenTiZhenDuanTitleRl = itemView.findViewById(R.id.wen_ti_zhen_duan_title_rl);
            wenTiZhenDuanContentLl = itemView.findViewById(R.id.went_ti_zhen_duan_content_ll);
            wenTiZhenDuanTitle = itemView.findViewById(R.id.wen_ti_zhen_duan_title);
            wenTiZhenDuanExpandArrow = itemView.findViewById(R.id.wen_ti_zhen_duan_expand_arrow);
            wenTiZhenDuanHeaderText = itemView.findViewById(R.id.wen_ti_zhen_duan_header_text);

            missingYaoDianLl = itemView.findViewById(R.id.missing_yao_dian_ll);
            missingYaoDianRcv = itemView.findViewById(R.id.missing_yao_dian_rcv);

            inaccurateYaoDianLl = itemView.findViewById(R.id.inaccurate_yao_dian_ll);
            inaccurateYaoDianRcv = itemView.findViewById(R.id.inaccurate_yao_dian_rcv);

            wenTiZhenDuanDesc2 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_2);
            wenTiZhenDuanDesc3 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_3);

            jianYiTitleRl = itemView.findViewById(R.id.jian_yi_title_rl);
            jianYiContentLl = itemView.findViewById(R.id.jian_yi_content_ll);
            jianYiTitle = itemView.findViewById(R.id.jian_yi_title);
            jianYiExpandArrow = itemView.findViewById(R.id.jian_yi_expand_arrow);
            jianYi = itemView.findViewById(R.id.jian_yi);

            woDeZuoDaRootLl = itemView.findViewById(R.id.wo_de_zuo_da_root_ll);
            zongTiPingJiaRootLl = itemView.findViewById(R.id.zong_ti_ping_jia_root_ll);

            youDianRootLl = itemView.findViewById(R.id.you_dian_root_ll);

            wenTiRootLl = itemView.findViewById(R.id.wen_ti_root_ll);

            wenTiZhenDuanRootLl = itemView.findViewById(R.id.went_ti_zhen_duan_root_ll);

            jianYiRootLl = itemView.findViewById(R.id.jian_yi_root_ll);


            teacherCommentTitleRl = itemView.findViewById(R.id.teacher_comment_title_rl);
            teacherCommentContentLl = itemView.findViewById(R.id.teacher_comment_content_ll);
            teacherCommentTitle = itemView.findViewById(R.id.teacher_comment_title);
            teacherCommentExpandArrow = itemView.findViewById(R.id.teacher_comment_expand_arrow);
            teacherComment = itemView.findViewById(R.id.teacher_comment);
            teacherCommentRootLl = itemView.findViewById(R.id.teacher_comment_root_ll);

            //批注
            llAnswerCardCorrection = itemView.findViewById(R.id.ll_answer_card_correction);
            rlAnswerCardCorrection = itemView.findViewById(R.id.rl_answer_card_correction);
            tvAnswerCardCorrectionTitle = itemView.findViewById(R.id.tv_answer_card_correction_title);
            llAnswerCardContent = itemView.findViewById(R.id.ll_answer_card_content);
            answerCardPics = itemView.findViewById(R.id.answer_card_pics);

            llRootVideoAnswer = itemView.findViewById(R.id.ll_root_video_answer);
            rlVideoAnswerTitle = itemView.findViewById(R.id.rl_video_answer_title);
            llVideoAnswerContent = itemView.findViewById(R.id.ll_video_answer_content);
            rlVideoAnswerAnalysisClickArea = itemView.findViewById(R.id.rl_video_answer_analysis_click_area);

            llRootVideoCorrect = itemView.findViewById(R.id.ll_root_video_correct);
            rlVideoCorrectTitle = itemView.findViewById(R.id.rl_video_correct_title);
            llVideoCorrectContent = itemView.findViewById(R.id.ll_video_correct_content);
            rlVideoCorrectAnalysisClickArea = itemView.findViewById(R.id.rl_video_correct_analysis_click_area);

            userAnswerLayout = itemView.findViewById(R.id.user_answer_layout);

            llTeacherCorrect = itemView.findViewById(R.id.ll_teacher_correct);
            rlTeacherCorrectTitle = itemView.findViewById(R.id.rl_teacher_correct_title);
            tvTeacherCorrectTitle = itemView.findViewById(R.id.tv_teacher_correct_title);
            ivTeacherCorrectExpandArrow = itemView.findViewById(R.id.iv_teacher_correct_expand_arrow);
            llTeacherCorrectContent = itemView.findViewById(R.id.ll_teacher_correct_content);
            tvTeacherCorrect = itemView.findViewById(R.id.tv_teacher_correct);
            llTeacherCorrectFile = itemView.findViewById(R.id.ll_teacher_correct_file);
            rvCanvas = itemView.findViewById(R.id.rv_canvas);


        }
    }


    /**
     * Holds row 2's views: the analysis block, reference answer, thinking tips, explanation, both
     * video sections, knowledge points, both source sections, the note and Q&A.
     */
    public static class DaAnJieXiVH extends RecyclerView.ViewHolder {

        //答疑相关
        public LinearLayout llAsk;

        public RecyclerView rvExerciseAsk;


        //答案解析
        public LinearLayout llAnswerAnalysis;
        public TextView answerAnalysisTipTitleText;


        //参考答案
        public RelativeLayout referenceAnswersTitleRl;
        public LinearLayout referenceAnswersRootLl;
        public TextView referenceAnswersTitle;
        public ImageView referenceAnswersExpandArrow;
        public LinearLayout referenceAnswersContentLl;
        public TextView referenceAnswers;
        public AccessoriesFileLayout llReferenceAnswersAccFile;

        //解题思路

        public RelativeLayout answerHintTitleRl;
        public LinearLayout answerHintRootLl;
        public TextView answerHintTitle;
        public ImageView answerHintExpandArrow;
        public LinearLayout answerHintContentLl;
        public TextView answerHint;
        public AccessoriesFileLayout llTipAccFile;

        //解析
        public RelativeLayout analysisContentTitleRl;
        public LinearLayout analysisContentRootLl;
        public TextView analysisContentTitle;
        public ImageView analysisContentExpandArrow;
        public LinearLayout analysisContentContentLl;
        public TextView analysisContent;
        public AccessoriesFileLayout llAnalysisAccFile;

        //视频解析
        public RelativeLayout videoTitleRl;
        public LinearLayout videoRootLl;
        public TextView videoTitle;
        public ImageView videoExpandArrow;
        public LinearLayout videoContentLl;
        public RelativeLayout rlVideoAnalysisClickArea;

        //答案视频

        public LinearLayout llRootAnswerVideo;
        public RelativeLayout rlAnswerVideoTitle;
        public TextView tvAnswerVideoTitle;
        public ImageView ivAnswerVideoExpandArrow;
        public LinearLayout llAnswerVideoContent;
        public RelativeLayout rlAnswerVideoAnalysisClickArea;


        //知识点
        public RelativeLayout knowledgePointsTitleRl;
        public LinearLayout knowledgePointsRootLl;
        public TextView knowledgePointsTitle;
        public LinearLayout knowledgePointsContentLl;
        public TextView knowledgePoints;


        //题目来源
        public RelativeLayout questionSourceTitleRl;
        public TextView questionSourceTitle;
        public LinearLayout questionSourceContentLl;
        public TextView questionSource;
        public LinearLayout questionSourceRootLl;

        //考点来源
        public RelativeLayout paragraphSourceTitleRl;
        public LinearLayout paragraphSourceRootLl;
        public TextView paragraphSourceTitle;
        public LinearLayout paragraphSourceContentLl;
        public TextView paragraphSource;


        //笔记
        public LinearLayout analysisNoteRootLl;
        public TextView analysisAddEditNote;
        public TextView analysisNoteContent;

        /**
         * Looks up all row-2 views once. The binders read them without null checks, so every id
         * must be present in the layout.
         */
        public DaAnJieXiVH(@NonNull View itemView) {
            super(itemView);

            llAnswerAnalysis = itemView.findViewById(R.id.ll_answer_analysis);
            answerAnalysisTipTitleText = itemView.findViewById(R.id.answer_analysis_tip_title_text);

            referenceAnswersTitleRl = itemView.findViewById(R.id.reference_answers_title_rl);
            referenceAnswersRootLl = itemView.findViewById(R.id.reference_answers_root_ll);


            referenceAnswersTitle = itemView.findViewById(R.id.reference_answers_title);
            referenceAnswersExpandArrow = itemView.findViewById(R.id.reference_answers_expand_arrow);
            referenceAnswersContentLl = itemView.findViewById(R.id.reference_answers_content_ll);
            referenceAnswers = itemView.findViewById(R.id.reference_answers);
            llReferenceAnswersAccFile = itemView.findViewById(R.id.ll_reference_answers_acc_file);


            answerHintTitleRl = itemView.findViewById(R.id.answer_hint_title_rl);
            answerHintRootLl = itemView.findViewById(R.id.answer_hint_root_ll);
            answerHintTitle = itemView.findViewById(R.id.answer_hint_title);
            answerHintExpandArrow = itemView.findViewById(R.id.answer_hint_expand_arrow);
            answerHintContentLl = itemView.findViewById(R.id.answer_hint_content_ll);
            answerHint = itemView.findViewById(R.id.answer_hint);
            llTipAccFile = itemView.findViewById(R.id.ll_tip_acc_file);


            analysisContentTitleRl = itemView.findViewById(R.id.analysis_content_title_rl);
            analysisContentRootLl = itemView.findViewById(R.id.analysis_content_root_ll);
            analysisContentTitle = itemView.findViewById(R.id.analysis_content_title);
            analysisContentExpandArrow = itemView.findViewById(R.id.analysis_content_expand_arrow);
            analysisContentContentLl = itemView.findViewById(R.id.analysis_content_content_ll);
            analysisContent = itemView.findViewById(R.id.analysis_content);
            llAnalysisAccFile = itemView.findViewById(R.id.ll_analysis_acc_file);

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

            videoTitleRl = itemView.findViewById(R.id.video_title_rl);
            videoRootLl = itemView.findViewById(R.id.video_root_ll);
            videoTitle = itemView.findViewById(R.id.video_title);
            videoExpandArrow = itemView.findViewById(R.id.video_expand_arrow);
            videoContentLl = itemView.findViewById(R.id.video_content_ll);
            rlVideoAnalysisClickArea = itemView.findViewById(R.id.rl_video_analysis_click_area);

            llRootAnswerVideo = itemView.findViewById(R.id.ll_root_answer_video);
            rlAnswerVideoTitle = itemView.findViewById(R.id.rl_answer_video_title);
            tvAnswerVideoTitle = itemView.findViewById(R.id.tv_answer_video_title);
            ivAnswerVideoExpandArrow = itemView.findViewById(R.id.iv_answer_video_expand_arrow);
            llAnswerVideoContent = itemView.findViewById(R.id.ll_answer_video_content);
            rlAnswerVideoAnalysisClickArea = itemView.findViewById(R.id.rl_answer_video_analysis_click_area);

            llAsk = itemView.findViewById(R.id.ll_ask);
            rvExerciseAsk = itemView.findViewById(R.id.rv_exercise_ask);

        }
    }

}
