/*
 * Drives a fixed three-row RecyclerView for one question's analysis: row 0 shows time spent, the
 * user's score and the paper total; row 1 shows the user's answer with AI or teacher correction;
 * row 2 shows reference material, the note and the ask list. Every row is rendered from the single
 * EMyPaperNoLevelListDataDetail given to the constructor. answerStatus, userAnswerTag, workConfig
 * and paperOrigin decide which sub-sections appear. onBindViewHolder dispatches by position to
 * bindCostTime, bindZuoDaFenXi or bindDaAnJieXi, and these call one private binder per section.
 * Most binders set the section's root visibility from the iip_* switches and install a title click
 * that collapses or expands the content. Note edits leave through PageLauncher and come back
 * through updateNoteContent, which writes the new note into paperDetail so later binds show it.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.app.Activity;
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
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.AnalysisHorizontalListAdapter;
import com.dalrotia.practice.adapter.ExerciseAskQuestionAdapter;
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
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.ExercisePicturesLayout;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.practice.widget.task.TaskPracticeView;
import com.dalrotia.practice.widget.useranswer.UserAnswerCanvasLayout;
import com.dalrotia.view.widget.ImpactTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeFormatUtils2;
import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.ExerciseUtils;
import unnamed.PageLauncher;
import unnamed.LinkTouchMovement;
import unnamed.SpanTextBuilder;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.AccessoriesFileUtils;

/**
 * The adapter keeps no item list: paperDetail is its only data source and getItemCount is fixed.
 * It implements TaskPracticeView.OnAttachmentClickListener so that the TaskPracticeView instances
 * it binds for user answers, thinking hints and reference analyses send attachment taps back to
 * onAttachmentClick.
 */
public class ExercisekAnalysisBottomAdapter extends RecyclerView.Adapter implements TaskPracticeView.OnAttachmentClickListener {
    /**
     * Each row type equals its position plus one. getItemViewType maps position 0 to
     * VIEW_TYPE_COST_TIME, 1 to VIEW_TYPE_ZUO_DA and anything else to VIEW_TYPE_DA_AN.
     * onCreateViewHolder and onBindViewHolder switch on these same values.
     */
    public static final int VIEW_TYPE_COST_TIME = 1;
    public static final int VIEW_TYPE_ZUO_DA = 2;
    public static final int VIEW_TYPE_DA_AN = 3;

    /**
     * Supplies the Context for rich text, the empty view and the ask list, the child
     * FragmentManager for the canvas pager, and the Activity for attachment layouts. initEmptyView
     * reads its context inside the constructor, so the fragment needs a context by then.
     */
    public EBaseFragment fragment;
    /**
     * The one question whose analysis is shown. Every binder reads it, and updateNoteContent
     * writes the edited note back into it.
     */
    public EMyPaperNoLevelListDataDetail paperDetail;
    /**
     * Used to launch the note editor, to open attachments, and as the context for new
     * TaskPracticeView instances in the thinking and reference sections.
     */
    public Activity activity;
    /**
     * Only ever compared with 0. A value of 0 hides the teacher correction, answer-card images,
     * correction video, teacher comment, question source, knowledge points and the other sections
     * gated on it. Any non-zero value passes these sections on to their own checks.
     */
    public int answerStatus;
    public boolean readOnly;
    /**
     * Only whether it is empty matters. A non-empty value routes bindUserAnswerSection and
     * bindCostTime to their homework branches and skips the video analysis row. Together with type
     * 9 and a BOOK origin, it switches the thinking and analysis sections to the TaskPracticeView
     * layout. In the non-origin-3 path of bindAskSection, it must be non-empty for the ask block
     * to show.
     */
    public String userAnswerTag;
    /**
     * May be null. For a type-9 user answer, homework_type picks how the JSON is parsed.
     * thinking_show and analysis_show decide whether the structured hint and reference views
     * appear.
     */
    public WorkConfigBean workConfig;
    /**
     * Compared with PaperOrigin.BOOK.getValue() in bindThinkingSection and bindAnalysisSection to
     * choose between the structured layout and the classic layout.
     */
    public int paperOrigin;

    public ExercisekAnalysisBottomAdapter(EBaseFragment fragment, EMyPaperNoLevelListDataDetail paperDetail
            , Activity activity, int answerStatus
            , boolean readOnly, String userAnswerTag
            , WorkConfigBean workConfig, int paperOrigin) {
        this.fragment = fragment;
        this.paperDetail = paperDetail;
        this.activity = activity;
        this.answerStatus = answerStatus;
        this.readOnly = readOnly;
        this.userAnswerTag = userAnswerTag;
        this.workConfig = workConfig;
        this.paperOrigin = paperOrigin;
        // Stable ids pair with getItemId returning the position. The list always has the same
        // three rows, and each position keeps the same type, so each row keeps its id across
        // notifyDataSetChanged.
        setHasStableIds(true);
        // Inflated once here and reused by bindAskSection as the ask list's empty view. It relies
        // on fragment.getContext(), which is why the fragment field is assigned before this call.
        initEmptyView();
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone decides the type. The default branch catches position 2, the last of the
        // three rows.
        switch (position) {
            case 0:
                return VIEW_TYPE_COST_TIME;
            case 1:
                return VIEW_TYPE_ZUO_DA;
            default:
                return VIEW_TYPE_DA_AN;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows: cost time, answer analysis and answer explanation. Sections inside
        // a row hide themselves; the row count never changes.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder. This matches
        // because onCreateViewHolder built the holder for the same type, and each bind method
        // casts the holder to the matching VH class.
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case VIEW_TYPE_COST_TIME:
                bindCostTime(holder);
                break;
            case VIEW_TYPE_ZUO_DA:
                bindZuoDaFenXi(holder);
                break;
            case VIEW_TYPE_DA_AN:
                bindDaAnJieXi(holder);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout with attachToRoot false, because RecyclerView attaches
        // item views itself.
        switch (viewType) {
            case VIEW_TYPE_COST_TIME:
                return new CostTimeVH(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.exercise_itemview_cost_time, parent, false));
            case VIEW_TYPE_ZUO_DA:
                return new ZuoDaFenXiVH(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.exercise_itemview_zuo_da_fen_xi, parent, false));
            case VIEW_TYPE_DA_AN:
                return new DaAnJieXiVH(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.exercise_itemview_da_an_jie_xi, parent, false));
        }
        // getItemViewType yields only the three handled types, so this null is reached only if a
        // new type is added there without a matching case here.
        return null;
    }

    public static final int ROLE_STUDENT = 2;
    public static final int ROLE_TEACHER = 3;
    public static final int TASK_VIEW_TYPE_IDEA = 1;
    public static final int TASK_VIEW_TYPE_REFERENCE = 2;
    /**
     * bindCostTime shows the AI score only when allow_ai_correct equals this value. Any other
     * value produces the long dash.
     */
    public int aiAllowFlag = 1;

    /**
     * Binds the second row by running its section binders in sequence. Each binder writes its own
     * group of ZuoDaFenXiVH views and reads paperDetail plus the adapter fields, so the sections
     * do not feed one another.
     */
    private void bindZuoDaFenXi(RecyclerView.ViewHolder holder) {
        ZuoDaFenXiVH zuoDaFenXiVH = (ZuoDaFenXiVH) holder;
        bindUserAnswerSection(zuoDaFenXiVH);
        bindManualCorrectSection(zuoDaFenXiVH);
        bindCorrectImages(zuoDaFenXiVH);
        bindUserAnswerVideo(zuoDaFenXiVH);
        bindManualCommentMode(zuoDaFenXiVH);
        bindZongTiPingJia(zuoDaFenXiVH);
        bindYouDianSection(zuoDaFenXiVH);
        bindWenTiSection(zuoDaFenXiVH);
        bindZhenDuanSection(zuoDaFenXiVH);
        bindJianYi(zuoDaFenXiVH);
        bindTeacherComment(zuoDaFenXiVH);
    }

    /**
     * Shows the teacher correction block from homework_correct: the remark as rich text,
     * canvasInfo as a horizontally paged list, and appendant as attachments. The block is hidden
     * when iip_show_manual_correct is not 1, when homework_correct is null, or when remark,
     * appendant and canvasInfo are all empty. When answerStatus is 0 it also hides the block, and
     * returns before the toggle is installed.
     */
    private void bindManualCorrectSection(final ZuoDaFenXiVH zuoDaFenXiVH) {
        // 用户没有解锁查看老师批改
        if (answerStatus == 0) {
            zuoDaFenXiVH.teacherCorrectRootLayout.setVisibility(View.GONE);
            return;
        }

        // The block is shown first so that the branches below only need to hide it.
        zuoDaFenXiVH.teacherCorrectRootLayout.setVisibility(View.VISIBLE);

        // 眼睛被关闭
        if (paperDetail.getIip_show_manual_correct() != 1) {
            // A value other than 1 hides the block. Unlike answerStatus 0, this path still reaches
            // the arrow reset and click listener at the end.
            zuoDaFenXiVH.teacherCorrectRootLayout.setVisibility(View.GONE);
        } else {
            HomeworkCorrectBean homeworkCorrectBean = paperDetail.getHomework_correct();
            if (homeworkCorrectBean != null) {
                List<AccessoriesFileBean> explainAppend = homeworkCorrectBean.getAppendant();
                List<AccessoriesFileBean> canvasInfo = homeworkCorrectBean.getCanvasInfo();
                String remark = homeworkCorrectBean.getRemark();

                // 没有批改内容、附件和画布
                if (TextUtils.isEmpty(remark) && ListUtils4.isEmpty(explainAppend) && ListUtils4.isEmpty(canvasInfo)) {
                    zuoDaFenXiVH.teacherCorrectRootLayout.setVisibility(View.GONE);
                } else {
                    zuoDaFenXiVH.teacherCorrectRootLayout.setVisibility(View.VISIBLE);
                }

                // 批改内容
                RichTextHelper.loadRichText(fragment.getContext(), remark, zuoDaFenXiVH.teacherCorrectText);
                // canvas
                if (!ListUtils4.isEmpty(canvasInfo)) {
                    // The canvas pager appears only when canvasInfo is non-empty. It is
                    // independent of the remark and attachments, which may show without it.
                    zuoDaFenXiVH.canvasList.setVisibility(View.VISIBLE);
                    // A horizontal LinearLayoutManager combined with a PagerSnapHelper makes the
                    // canvas list settle on one page at a time.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    zuoDaFenXiVH.canvasList.setLayoutManager(layoutManager);
                    SnapHelper snapHelper = new PagerSnapHelper();
                    // SnapHelper.attachToRecyclerView throws IllegalStateException when the
                    // RecyclerView already has an OnFlingListener. Clearing it first lets this
                    // bind run again on a holder where an earlier bind already attached a
                    // PagerSnapHelper.
                    zuoDaFenXiVH.canvasList.setOnFlingListener(null);
                    snapHelper.attachToRecyclerView(zuoDaFenXiVH.canvasList);
                    // A new adapter is created on each bind over canvasInfo. The fragment's child
                    // FragmentManager is passed in along with the fragment_accessories item
                    // layout.
                    AnalysisHorizontalListAdapter analysisHorizontalListAdapter = new AnalysisHorizontalListAdapter(R.layout.fragment_accessories, canvasInfo, fragment.getChildFragmentManager());
                    zuoDaFenXiVH.canvasList.setAdapter(analysisHorizontalListAdapter);
                } else {
                    zuoDaFenXiVH.canvasList.setVisibility(View.GONE);
                }

                // 附件
                if (!ListUtils4.isEmpty(explainAppend)) {
                    // Attachments show only when appendant is non-empty, and setFiles receives the
                    // fragment's activity.
                    zuoDaFenXiVH.teacherCorrectFile.setVisibility(View.VISIBLE);
                    zuoDaFenXiVH.teacherCorrectFile.setFiles(explainAppend, fragment.getActivity());
                } else {
                    zuoDaFenXiVH.teacherCorrectFile.setVisibility(View.GONE);
                }

            } else {
                zuoDaFenXiVH.teacherCorrectRootLayout.setVisibility(View.GONE);
            }
        }

        // The arrow is reset to downward on every bind. The click listener decides from
        // teacherCorrectContent's current visibility: GONE becomes VISIBLE with the upward arrow,
        // and anything else becomes GONE with the downward arrow. The other section toggles in
        // this adapter follow the same pattern on their own views.
        zuoDaFenXiVH.teacherCorrectArrow.setImageResource(R.mipmap.ic_arrow_downward);
        zuoDaFenXiVH.teacherCorrectTitleLayout.setOnClickListener(view -> {
            if (zuoDaFenXiVH.teacherCorrectContent.getVisibility() == View.GONE) {
                zuoDaFenXiVH.teacherCorrectArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.teacherCorrectContent.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.teacherCorrectArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.teacherCorrectContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 答题卡图片批注
     */
    private void bindCorrectImages(ZuoDaFenXiVH zuoDaFenXiVH) {
        // 未查看报告
        if (answerStatus == 0) {
            return;
        }

        // 未开放老师批阅
        if (paperDetail.getIip_show_manual_correct() != 1) {
            return;
        }

        // After this point the answer-card root is shown when any comma-separated entry of
        // manual_comment_mode parses to 3. It is hidden when the mode string is empty, the content
        // bean is null, or correct_img_result is empty. Each entry goes through Integer.valueOf,
        // so for example "2,3" parses to 2 and 3 and turns the card on.
        ManualCorrectListBean manualCorrectListBean = paperDetail.getManual_correct_list();
        if (manualCorrectListBean != null) {
            // 批改点评形式，3：图片批注，多个用逗号隔开
            String manualCommentMode = manualCorrectListBean.getManual_comment_mode();
            if (!TextUtils.isEmpty(manualCommentMode)) {
                String[] commentModes = manualCommentMode.split(",");
                for (String mode : commentModes) {
                    if (3 == Integer.valueOf(mode)) {
                        zuoDaFenXiVH.answerCardRootLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                zuoDaFenXiVH.answerCardRootLayout.setVisibility(View.GONE);
            }

            ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
            if (manualCorrectContentBean != null) {
                List<String> correctImgResult = manualCorrectContentBean.getCorrect_img_result();
                if (!ListUtils4.isEmpty(correctImgResult)) {
                    // Thumbnail and full-size picture get the same parsed Uri for each image, and
                    // every image gets the same fixed size string rather than its own dimensions.
                    // The three lists stay index-aligned for ExercisePicturesLayout.setData.
                    List<Uri> thumbnailUris = new ArrayList<>();
                    List<Uri> pictureUris = new ArrayList<>();
                    List<String> pictureSizes = new ArrayList<>();
                    for (String imageUrl : correctImgResult) {
                        thumbnailUris.add(Uri.parse(imageUrl));
                        pictureUris.add(Uri.parse(imageUrl));
                        pictureSizes.add("1920 * 1200");
                    }
                    zuoDaFenXiVH.answerCardPictures.setData(thumbnailUris, pictureUris, pictureSizes);
                } else {
                    zuoDaFenXiVH.answerCardRootLayout.setVisibility(View.GONE);
                }
            } else {
                zuoDaFenXiVH.answerCardRootLayout.setVisibility(View.GONE);
            }
        } else {
            zuoDaFenXiVH.answerCardRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the user's answer-video row whenever user_answer_video is non-empty, with no
     * answerStatus or iip_* checks. The click opens the string captured here through
     * VideoUrlUtils.openUrl.
     */
    private void bindUserAnswerVideo(ZuoDaFenXiVH zuoDaFenXiVH) {
        String userAnswerVideo = paperDetail.getUser_answer_video();
        if (!TextUtils.isEmpty(userAnswerVideo)) {
            zuoDaFenXiVH.answerVideoRootLayout.setVisibility(View.VISIBLE);
        } else {
            zuoDaFenXiVH.answerVideoRootLayout.setVisibility(View.GONE);
        }
        zuoDaFenXiVH.answerVideoClickArea.setOnClickListener(view -> VideoUrlUtils.openUrl(userAnswerVideo));
    }

    /**
     * Binds the teacher's correction video. It returns before touching anything when answerStatus
     * is 0 or iip_show_manual_correct is not 1. Otherwise the first entry of correct_video_result
     * decides: a non-empty URL shows correctVideoRootLayout, and an empty URL, an empty list or a
     * null bean hides it. Because this check runs after the mode scan, its result overrides what
     * the scan set.
     */
    private void bindManualCommentMode(ZuoDaFenXiVH zuoDaFenXiVH) {
        // 未查看报告
        if (answerStatus == 0) {
            return;
        }

        // 未开放老师批阅
        if (paperDetail.getIip_show_manual_correct() != 1) {
            return;
        }

        // 批改点评形式，2：视频，多个用逗号隔开
        String correctVideoUrl = "";
        ManualCorrectListBean manualCorrectListBean = paperDetail.getManual_correct_list();
        if (manualCorrectListBean != null) {
            String manualCommentMode = manualCorrectListBean.getManual_comment_mode();
            if (!TextUtils.isEmpty(manualCommentMode)) {
                String[] commentModes = manualCommentMode.split(",");
                for (String mode : commentModes) {
                    if (2 == Integer.valueOf(mode)) {
                        zuoDaFenXiVH.correctVideoRootLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                zuoDaFenXiVH.correctVideoRootLayout.setVisibility(View.GONE);
            }

            ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
            if (manualCorrectContentBean != null) {
                List<String> correctVideoResult = manualCorrectContentBean.getCorrect_video_result();
                if (!ListUtils4.isEmpty(correctVideoResult)) {
                    // Only the first URL in correct_video_result is used; any further entries are
                    // not read.
                    correctVideoUrl = correctVideoResult.get(0);
                    // 有视频地址才展示
                    if (!TextUtils.isEmpty(correctVideoUrl)) {
                        zuoDaFenXiVH.correctVideoRootLayout.setVisibility(View.VISIBLE);
                    } else {
                        zuoDaFenXiVH.correctVideoRootLayout.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.correctVideoRootLayout.setVisibility(View.GONE);
                }

            } else {
                zuoDaFenXiVH.correctVideoRootLayout.setVisibility(View.GONE);
            }

        } else {
            zuoDaFenXiVH.correctVideoRootLayout.setVisibility(View.GONE);
        }

        // The lambda needs an effectively final variable, and correctVideoUrl is reassigned above,
        // so it is copied here. When no URL was found, the copy keeps its initial value.
        String finalCorrectVideoUrl = correctVideoUrl;
        zuoDaFenXiVH.correctVideoClickArea.setOnClickListener((view) -> playVideo(finalCorrectVideoUrl));
    }

    /**
     * Fills the WenTi list from one of two sources, with AI taking precedence. When
     * iip_show_ai_correct is 1, the entry at answer_explain index 3, read through
     * getDefect_content, gives one WenTi per item, with part_name as title and list as content.
     * Otherwise, with manual correction on, the question_issue of the first correct_text_result
     * gives a single WenTi without a title. With both switches at 0 the section is hidden.
     */
    private void bindWenTiSection(final ZuoDaFenXiVH zuoDaFenXiVH) {
        int iipShowAiCorrect = paperDetail.getIip_show_ai_correct();
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();

        // The title gets the shared section icon as its left compound drawable at intrinsic size,
        // plus the half-middle font size. The other section binders repeat this same styling on
        // their own titles.
        zuoDaFenXiVH.questionTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.questionTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        // 眼睛都关闭
        if (iipShowAiCorrect == 0 && iipShowManualCorrect == 0) {
            zuoDaFenXiVH.questionRootLayout.setVisibility(View.GONE);
        } else {
            // The adapter is attached to an empty list that is filled afterwards, so
            // notifyDataSetChanged follows the filling. A fresh list and adapter on every bind
            // keep items from an earlier bind from piling up.
            ArrayList<WenTi> wenTiList = new ArrayList<>();
            RecyclerView.Adapter wenTiAdapter = new WenTiAdapter(wenTiList);
            zuoDaFenXiVH.questionList.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
            zuoDaFenXiVH.questionList.setAdapter(wenTiAdapter);

            // 开放 ai
            if (iipShowAiCorrect == 1) {
                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplain = paperDetail.answer_explain;
                if (!ListUtils4.isEmpty(answerExplain)) {
                    // answer_explain is read by fixed position, and each position is tied to the
                    // getter called on it: 0 getUser_answer_content, 1 getAllEvaluate_content, 2
                    // getMerit_content, 3 getDefect_content, 4 getDiagnose_content, 5
                    // getCquestionAdvice_ontent. Every entry is also checked for is_show 1.
                    EMyPaperNoLevelListDataDetail.AnswerExplainBean defectContent = answerExplain.get(3);
                    if (defectContent != null && defectContent.getIs_show() == 1) {
                        List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DefectContentBean> defectContentBeanList = defectContent.getDefect_content();
                        if (!ListUtils4.isEmpty(defectContentBeanList)) {
                            zuoDaFenXiVH.questionRootLayout.setVisibility(View.VISIBLE);

                            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.DefectContentBean item : defectContentBeanList) {
                                WenTi wenTi = new WenTi();
                                wenTi.setTitle(item.getPart_name());
                                wenTi.setContent(item.getList());
                                wenTiList.add(wenTi);
                            }
                        } else {
                            zuoDaFenXiVH.questionRootLayout.setVisibility(View.GONE);
                        }
                    } else {
                        zuoDaFenXiVH.questionRootLayout.setVisibility(View.GONE);
                    }

                    wenTiAdapter.notifyDataSetChanged();
                } else {
                    zuoDaFenXiVH.questionRootLayout.setVisibility(View.GONE);
                }
            }
            // 开放 老师批阅
            else if (iipShowManualCorrect == 1) {
                ManualCorrectListBean manualCorrectListBean = paperDetail.getManual_correct_list();
                // The teacher-issue path needs a non-zero answerStatus and a manual_correct_list.
                // Only the first correct_text_result entry is read, and an empty question_issue
                // hides the section.
                if (answerStatus == 0 || manualCorrectListBean == null) {
                    zuoDaFenXiVH.questionRootLayout.setVisibility(View.GONE);
                } else {
                    ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                    if (manualCorrectContentBean != null) {
                        List<CorrectTextResultBean> correctTextResultBeans = manualCorrectContentBean.getCorrect_text_result();
                        if (!ListUtils4.isEmpty(correctTextResultBeans)) {
                            zuoDaFenXiVH.questionRootLayout.setVisibility(View.VISIBLE);
                            String questionIssue = correctTextResultBeans.get(0).getQuestion_issue();
                            if (!TextUtils.isEmpty(questionIssue)) {
                                WenTi wenTi = new WenTi();
                                wenTi.setContent(questionIssue);
                                wenTiList.add(wenTi);

                                wenTiAdapter.notifyDataSetChanged();
                            } else {
                                zuoDaFenXiVH.questionRootLayout.setVisibility(View.GONE);
                            }
                        } else {
                            zuoDaFenXiVH.questionRootLayout.setVisibility(View.GONE);
                        }
                    } else {
                        zuoDaFenXiVH.questionRootLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        zuoDaFenXiVH.questionTitleLayout.setOnClickListener(view -> {
            if (zuoDaFenXiVH.questionContent.getVisibility() == View.GONE) {
                zuoDaFenXiVH.questionArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.questionContent.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.questionArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.questionContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the diagnosis block only when AI correction is on and answer_explain index 4 exists
     * with is_show 1. There is no manual-correction path. Title styling and the toggle are set
     * only in the visible branch, and the content lists come from bindDiagnoseSection.
     */
    private void bindZhenDuanSection(ZuoDaFenXiVH zuoDaFenXiVH) {
        int iipShowAiCorrect = paperDetail.getIip_show_ai_correct();
        List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplain = paperDetail.answer_explain;

        // 开放ai 且问题诊断可见
        if (iipShowAiCorrect == 1 && !ListUtils4.isEmpty(answerExplain) && answerExplain.get(4) != null
                && answerExplain.get(4).getIs_show() == 1) {
            zuoDaFenXiVH.diagnoseRootLayout.setVisibility(View.VISIBLE);

            zuoDaFenXiVH.diagnoseTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
            zuoDaFenXiVH.diagnoseTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

            bindDiagnoseSection(zuoDaFenXiVH, answerExplain);
            zuoDaFenXiVH.diagnoseTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (zuoDaFenXiVH.diagnoseContent.getVisibility() == View.GONE) {
                        zuoDaFenXiVH.diagnoseArrow.setImageResource(R.mipmap.ic_arrow_topward);
                        zuoDaFenXiVH.diagnoseContent.setVisibility(View.VISIBLE);
                    } else {
                        zuoDaFenXiVH.diagnoseArrow.setImageResource(R.mipmap.ic_arrow_downward);
                        zuoDaFenXiVH.diagnoseContent.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            zuoDaFenXiVH.diagnoseRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads getDiagnose_content from answer_explain index 4 and fills two lists of the same shape:
     * miss_point into missingPointList and inaccurate_point into inaccuratePointList. Each is
     * converted by fillYaoDianList and shown in a new YaoDianAdapter. Each sub-list hides its own
     * layout when its source is empty.
     */
    private void bindDiagnoseSection(final ZuoDaFenXiVH zuoDaFenXiVH, List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplain) {
        EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean diagnoseContentBean = null;

        // The empty check is repeated because this method receives the list as a parameter. An
        // empty list returns before anything is bound.
        if (!ListUtils4.isEmpty(answerExplain)) {
            if (answerExplain.get(4) != null) {
                diagnoseContentBean = answerExplain.get(4).getDiagnose_content();
            }
        } else {
            return;
        }

        if (diagnoseContentBean != null) {

            String headerText = diagnoseContentBean.getHeader_text();
            if (!TextUtils.isEmpty(headerText)) {
                zuoDaFenXiVH.diagnoseHeader.setText(headerText);
            }

            //【缺漏点】
            zuoDaFenXiVH.diagnoseDesc2.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> diagnoseItemBeans = diagnoseContentBean.getMiss_point();
            if (!ListUtils4.isEmpty(diagnoseItemBeans)) {
                zuoDaFenXiVH.missingPointLayout.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.missingPointList.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
                // The YaoDian list is complete before its adapter is created, so no
                // notifyDataSetChanged is needed. The WenTi and YouDian sections fill their lists
                // after attaching the adapter instead.
                ArrayList<YaoDian> yaoDianList = new ArrayList<>();
                fillYaoDianList(yaoDianList, diagnoseItemBeans);
                zuoDaFenXiVH.missingPointList.setAdapter(new YaoDianAdapter(yaoDianList));
            } else {
                zuoDaFenXiVH.missingPointLayout.setVisibility(View.GONE);
            }
            //【失真点】
            zuoDaFenXiVH.diagnoseDesc3.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> inaccuratePoint = diagnoseContentBean.getInaccurate_point();
            if (!ListUtils4.isEmpty(inaccuratePoint)) {
                zuoDaFenXiVH.inaccuratePointLayout.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.inaccuratePointList.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
                ArrayList<YaoDian> inaccuratePointList = new ArrayList<>();
                fillYaoDianList(inaccuratePointList, inaccuratePoint);
                zuoDaFenXiVH.inaccuratePointList.setAdapter(new YaoDianAdapter(inaccuratePointList));
            } else {
                zuoDaFenXiVH.inaccuratePointLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 把诊断出的要点转换为列表数据
     */
    private void fillYaoDianList(ArrayList<YaoDian> yaoDianList, List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean> source) {
        // Appends one YaoDian per MissPointBean to the caller's list, copying user answer and
        // score, standard answer and score, material content and material analysis. Each show flag
        // is true exactly when its text is non-empty: for example, material_content "" with
        // material_analysis "text" gives DuiYingCaiLiaoShow false and YaoDianJiangJieShow true. A
        // null or empty source adds nothing.
        if (source != null && source.size() > 0) {
            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.DiagnoseContentBean.MissPointBean item : source) {
                YaoDian yaoDian = new YaoDian();
                yaoDian.setNiDeDaAn(item.getUser_answer());
                yaoDian.setScore(item.getUser_score());
                yaoDian.setStandardAnswer(item.getStandard_answer());
                yaoDian.setStandardScore(item.getStandard_score());
                yaoDian.setDuiYingCaiLiao(item.getMaterial_content());
                yaoDian.setDuiYingCaiLiaoShow(!TextUtils.isEmpty(item.getMaterial_content()));
                yaoDian.setYaoDianJiangJie(item.getMaterial_analysis());
                yaoDian.setYaoDianJiangJieShow(!TextUtils.isEmpty(item.getMaterial_analysis()));
                yaoDianList.add(yaoDian);
            }
        }

    }

    /**
     * Advice comes from AI when iip_show_ai_correct is 1, using the text of answer_explain index
     * 5. Otherwise, with manual correction on, it comes from the first correct_text_result's
     * question_advice. The manual path also needs a non-zero answerStatus, has_score_point 1 and
     * is_essay 1. With both switches at 0 the section is hidden.
     */
    private void bindJianYi(final ZuoDaFenXiVH zuoDaFenXiVH) {
        int hasScorePoint = paperDetail.getHas_score_point();
        int isEssay = paperDetail.getIs_essay();

        int iipShowAiCorrect = paperDetail.getIip_show_ai_correct();
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();

        zuoDaFenXiVH.adviceTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.adviceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXiVH.advice.setTextSize(FontSizes.getHalfMiddleFontSize());

        // 眼睛都关闭
        if (iipShowAiCorrect == 0 && iipShowManualCorrect == 0) {
            zuoDaFenXiVH.adviceRootLayout.setVisibility(View.GONE);
        }

        //  开放ai
        else if (iipShowAiCorrect == 1) {
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplain = paperDetail.answer_explain;
            if (ListUtils4.isEmpty(answerExplain) || answerExplain.get(5) == null || answerExplain.get(5).getIs_show() != 1) {
                zuoDaFenXiVH.adviceRootLayout.setVisibility(View.GONE);
            } else {
                EMyPaperNoLevelListDataDetail.AnswerExplainBean.CquestionAdviceOntentBean cquestionAdviceOntentBean = answerExplain.get(5).getCquestionAdvice_ontent();
                if (cquestionAdviceOntentBean != null) {
                    zuoDaFenXiVH.adviceRootLayout.setVisibility(View.VISIBLE);
                    String text = cquestionAdviceOntentBean.getText();
                    RichTextHelper.loadRichText(zuoDaFenXiVH.itemView.getContext(), text, zuoDaFenXiVH.advice);
                } else {
                    zuoDaFenXiVH.adviceRootLayout.setVisibility(View.GONE);
                }
            }
        }
        // 开放 老师批阅
        else if (iipShowManualCorrect == 1) {
            // For example, answerStatus 2 with has_score_point 1 and is_essay 0 hides the advice.
            // Only when is_essay is also 1 is question_advice read.
            if (answerStatus == 0 || hasScorePoint != 1 || isEssay != 1) {
                zuoDaFenXiVH.adviceRootLayout.setVisibility(View.GONE);
            } else {
                ManualCorrectListBean manualCorrectListBean = paperDetail.getManual_correct_list();
                if (manualCorrectListBean != null) {
                    ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                    if (manualCorrectContentBean != null) {
                        List<CorrectTextResultBean> correctTextResultBeans = manualCorrectContentBean.getCorrect_text_result();
                        if (!ListUtils4.isEmpty(correctTextResultBeans)) {
                            zuoDaFenXiVH.adviceRootLayout.setVisibility(View.VISIBLE);
                            String questionAdvice = correctTextResultBeans.get(0).getQuestion_advice();
                            RichTextHelper.loadRichText(zuoDaFenXiVH.itemView.getContext(), questionAdvice, zuoDaFenXiVH.advice);
                        } else {
                            zuoDaFenXiVH.adviceRootLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        zuoDaFenXiVH.adviceTitleLayout.setOnClickListener(view -> {
            if (zuoDaFenXiVH.adviceContent.getVisibility() == View.GONE) {
                zuoDaFenXiVH.adviceArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.adviceContent.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.adviceArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.adviceContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Works like bindWenTiSection but for merits. The AI source is answer_explain index 2 through
     * getMerit_content, giving one YouDian per item with part_name as title. The manual source is
     * the first correct_text_result's question_merit, giving one YouDian without a title. Unlike
     * the issue section, the manual path also needs has_score_point 1 and is_essay 1.
     */
    private void bindYouDianSection(final ZuoDaFenXiVH zuoDaFenXiVH) {
        int hasScorePoint = paperDetail.getHas_score_point();
        int isEssay = paperDetail.getIs_essay();

        int iipShowAiCorrect = paperDetail.getIip_show_ai_correct();
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();

        zuoDaFenXiVH.strengthTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.strengthTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        // 眼睛都关闭
        if (iipShowAiCorrect == 0 && iipShowManualCorrect == 0) {
            zuoDaFenXiVH.strengthRootLayout.setVisibility(View.GONE);
        } else {
            ArrayList<YouDian> youDianList = new ArrayList<>();
            RecyclerView.Adapter youDianAdapter = new YouDianAdapter(youDianList);
            zuoDaFenXiVH.strengthList.setLayoutManager(new LinearLayoutManager(zuoDaFenXiVH.itemView.getContext()));
            zuoDaFenXiVH.strengthList.setAdapter(youDianAdapter);

            // 开放Ai
            if (iipShowAiCorrect == 1) {
                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplain = paperDetail.answer_explain;
                if (!ListUtils4.isEmpty(answerExplain)) {
                    EMyPaperNoLevelListDataDetail.AnswerExplainBean meritContent = answerExplain.get(2);
                    if (meritContent != null && answerExplain.get(2).getIs_show() == 1) {
                        List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.MeritContentBean> meritContentBeanList = meritContent.getMerit_content();
                        if (!ListUtils4.isEmpty(meritContentBeanList)) {
                            zuoDaFenXiVH.strengthRootLayout.setVisibility(View.VISIBLE);
                            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.MeritContentBean item : meritContentBeanList) {
                                YouDian youDian = new YouDian();
                                youDian.setTitle(item.getPart_name());
                                youDian.setContent(item.getList());
                                youDianList.add(youDian);
                            }
                        } else {
                            zuoDaFenXiVH.strengthRootLayout.setVisibility(View.GONE);
                        }
                    } else {
                        zuoDaFenXiVH.strengthRootLayout.setVisibility(View.GONE);
                    }

                    youDianAdapter.notifyDataSetChanged();
                } else {
                    zuoDaFenXiVH.strengthRootLayout.setVisibility(View.GONE);
                }
            }
            // 开放 老师批改
            else if (iipShowManualCorrect == 1) {
                if (answerStatus == 0 || hasScorePoint != 1 || isEssay != 1) {
                    zuoDaFenXiVH.strengthRootLayout.setVisibility(View.GONE);
                } else {
                    ManualCorrectListBean manualCorrectListBean = paperDetail.getManual_correct_list();
                    if (manualCorrectListBean != null) {
                        ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                        if (manualCorrectContentBean != null) {
                            List<CorrectTextResultBean> correctTextResultBeans = manualCorrectContentBean.getCorrect_text_result();
                            if (!ListUtils4.isEmpty(correctTextResultBeans)) {
                                zuoDaFenXiVH.strengthRootLayout.setVisibility(View.VISIBLE);
                                String questionMerit = correctTextResultBeans.get(0).getQuestion_merit();
                                YouDian youDian = new YouDian();
                                youDian.setContent(questionMerit);
                                youDianList.add(youDian);

                                youDianAdapter.notifyDataSetChanged();
                            } else {
                                zuoDaFenXiVH.strengthRootLayout.setVisibility(View.GONE);
                            }
                        } else {
                            zuoDaFenXiVH.strengthRootLayout.setVisibility(View.GONE);
                        }
                    } else {
                        zuoDaFenXiVH.strengthRootLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        zuoDaFenXiVH.strengthTitleLayout.setOnClickListener(view -> {
            if (zuoDaFenXiVH.strengthContent.getVisibility() == View.GONE) {
                zuoDaFenXiVH.strengthArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.strengthContent.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.strengthArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.strengthContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The overall evaluation comes either from AI (answer_explain index 1) or from teacher
     * correction (question_evaluation of the first correct_text_result). Either way it is loaded
     * as rich text into overallComment, and the section shows only when that text is non-empty.
     * The title label depends on has_score_point alone: 0 gives one label and any other value
     * gives the other.
     */
    private void bindZongTiPingJia(final ZuoDaFenXiVH zuoDaFenXiVH) {
        zuoDaFenXiVH.overallComment.setTextSize(FontSizes.getHalfMiddleFontSize());
        int hasScorePoint = paperDetail.getHas_score_point();
        int isEssay = paperDetail.getIs_essay();

        // 共用标题
        if (hasScorePoint == 0) {
            zuoDaFenXiVH.overallTitle.setText("文字点评");
        } else {
            zuoDaFenXiVH.overallTitle.setText("总体评价");
        }

        int iipShowAiCorrect = paperDetail.getIip_show_ai_correct();
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();

        // 眼睛都关闭
        if (iipShowAiCorrect == 0 && iipShowManualCorrect == 0) {
            zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
        }
        // Ai
        else if (iipShowAiCorrect == 1) {
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplain = paperDetail.answer_explain;
            if (ListUtils4.isEmpty(answerExplain)) {
                zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
            } else {
                // 全部评价index = 1
                EMyPaperNoLevelListDataDetail.AnswerExplainBean allEvaluate = answerExplain.get(1);
                if (allEvaluate == null || allEvaluate.getIs_show() != 1) {
                    zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
                } else {
                    EMyPaperNoLevelListDataDetail.AnswerExplainBean.AllEvaluateContentBean contentBean = allEvaluate.getAllEvaluate_content();
                    // a missing allEvaluate_content counts as empty text. Only a non-empty text
                    // shows the section.
                    String allEvaluate_html = contentBean != null ? contentBean.getText() : null;
                    if (!TextUtils.isEmpty(allEvaluate_html)) {
                        zuoDaFenXiVH.overallRootLayout.setVisibility(View.VISIBLE);
                        RichTextHelper.loadRichText(zuoDaFenXiVH.itemView.getContext(), allEvaluate_html, zuoDaFenXiVH.overallComment);
                    } else {
                        zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
                    }

                }
            }
        }
        // 老师批阅
        else if (iipShowManualCorrect == 1) {
            // 没点-显示总体评价；有点-仅主观题显示
            if (answerStatus == 0 || (hasScorePoint != 0 && isEssay != 1)) {
                // Traced cases: has_score_point 0 shows the evaluation whatever is_essay is.
                // has_score_point 1 with is_essay 1 shows it. has_score_point 1 with is_essay 0
                // hides it here. answerStatus 0 hides it in every case.
                zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
            } else {
                ManualCorrectListBean manualCorrectListBean = paperDetail.getManual_correct_list();
                if (manualCorrectListBean != null) {
                    ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                    if (manualCorrectContentBean != null) {
                        List<CorrectTextResultBean> correctTextResultBeans = manualCorrectContentBean.getCorrect_text_result();
                        if (!ListUtils4.isEmpty(correctTextResultBeans)) {
                            String questionEvaluation = correctTextResultBeans.get(0).getQuestion_evaluation();
                            if (!TextUtils.isEmpty(questionEvaluation)) {
                                zuoDaFenXiVH.overallRootLayout.setVisibility(View.VISIBLE);
                                RichTextHelper.loadRichText(zuoDaFenXiVH.itemView.getContext(), questionEvaluation, zuoDaFenXiVH.overallComment);
                            } else {
                                zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
                            }
                        } else {
                            zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
                        }
                    } else {
                        zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
                    }
                } else {
                    zuoDaFenXiVH.overallRootLayout.setVisibility(View.GONE);
                }
            }
        }

        zuoDaFenXiVH.overallTitleLayout.setOnClickListener(view -> {
            if (zuoDaFenXiVH.overallContent.getVisibility() == View.GONE) {
                zuoDaFenXiVH.overallArrow.setImageResource(R.mipmap.ic_arrow_topward);
                zuoDaFenXiVH.overallContent.setVisibility(View.VISIBLE);
            } else {
                zuoDaFenXiVH.overallArrow.setImageResource(R.mipmap.ic_arrow_downward);
                zuoDaFenXiVH.overallContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 我的作答
     */
    private void bindUserAnswerSection(ZuoDaFenXiVH zuoDaFenXiVH) {
        // Three paths fill the my-answer block, tried in this order: a non-empty userAnswerTag
        // gives homework answers; otherwise iip_show_ai_correct 1 gives scored paragraphs from
        // answer_explain index 0; otherwise user_answer is shown as plain text. The homework path
        // with paper type 9 renders into pictureLayout instead of myAnswerContent.
        int iipShowAiCorrect = paperDetail.getIip_show_ai_correct();

        zuoDaFenXiVH.myAnswerTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.myAnswerTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        if (!TextUtils.isEmpty(userAnswerTag)) {
            if (paperDetail.getType() == 9) {
                zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.myAnswerContent.setVisibility(View.GONE);
                zuoDaFenXiVH.pictureLayout.setVisibility(View.VISIBLE);

                // A type-9 answer needs both workConfig and a non-empty user_answer. user_answer
                // holds a JSON array whose element class depends on homework_type.
                if (workConfig == null || TextUtils.isEmpty(paperDetail.getUser_answer())) {
                    zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.GONE);
                } else {
                    // homework_type picks the parser. Types 1 and 3 read TaskAnswerBean and show
                    // the first answer's content and files. Types 2, 4, 5 and 6 read
                    // AccessoriesFileBean and show them as attachments only. Type 7 reads
                    // PictureAnswerDetailBean for the handwriting canvas. Any other type hides
                    // both views, and so does an empty parsed list.
                    switch (workConfig.getHomework_type()) {
                        case 1:
                        case 3:
                            List<TaskAnswerBean> taskAnswerBeans = JsonUtils.parseArray(paperDetail.getUser_answer(), TaskAnswerBean.class);
                            if (taskAnswerBeans.size() > 0) {
                                zuoDaFenXiVH.userAnswerCanvas.setVisibility(View.GONE);
                                zuoDaFenXiVH.taskPracticeView.setVisibility(View.VISIBLE);
                                TaskAnswerBean answerBean = taskAnswerBeans.get(0);
                                if (answerBean != null) {
                                    TaskIdeaReferenceBean ideaReferenceBean = new TaskIdeaReferenceBean();
                                    ideaReferenceBean.setContent(answerBean.getContent());
                                    ideaReferenceBean.setExplain_append(answerBean.getFile());
                                    // Registering this adapter as the listener sends attachment
                                    // taps in the view to onAttachmentClick. User answers are
                                    // bound with 0 as the second argument.
                                    zuoDaFenXiVH.taskPracticeView.setOnItemClickListener(this);
                                    zuoDaFenXiVH.taskPracticeView.bind(ideaReferenceBean, 0);
                                }
                            } else {
                                zuoDaFenXiVH.userAnswerCanvas.setVisibility(View.GONE);
                                zuoDaFenXiVH.taskPracticeView.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                            List<AccessoriesFileBean> accessoriesFileBeans = JsonUtils.parseArray(paperDetail.getUser_answer(), AccessoriesFileBean.class);
                            if (accessoriesFileBeans.size() > 0) {
                                zuoDaFenXiVH.userAnswerCanvas.setVisibility(View.GONE);
                                zuoDaFenXiVH.taskPracticeView.setVisibility(View.VISIBLE);
                                TaskIdeaReferenceBean ideaReferenceBean = new TaskIdeaReferenceBean();
                                ideaReferenceBean.setExplain_append(accessoriesFileBeans);
                                zuoDaFenXiVH.taskPracticeView.setOnItemClickListener(this);
                                zuoDaFenXiVH.taskPracticeView.bind(ideaReferenceBean, 0);
                            } else {
                                zuoDaFenXiVH.userAnswerCanvas.setVisibility(View.GONE);
                                zuoDaFenXiVH.taskPracticeView.setVisibility(View.GONE);
                            }
                            break;
                        case 7://手写答案
                            List<PictureAnswerDetailBean> answerDetailBeans = JsonUtils.parseArray(paperDetail.getUser_answer(), PictureAnswerDetailBean.class);
                            if (answerDetailBeans.size() > 0) {
                                zuoDaFenXiVH.userAnswerCanvas.setVisibility(View.VISIBLE);
                                zuoDaFenXiVH.taskPracticeView.setVisibility(View.GONE);
                                ArrayList<PictureAnswerDetailBean> beanList = new ArrayList<>(answerDetailBeans);
                                zuoDaFenXiVH.userAnswerCanvas.setData(beanList, fragment);
                            } else {
                                zuoDaFenXiVH.userAnswerCanvas.setVisibility(View.GONE);
                                zuoDaFenXiVH.taskPracticeView.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            zuoDaFenXiVH.userAnswerCanvas.setVisibility(View.GONE);
                            zuoDaFenXiVH.taskPracticeView.setVisibility(View.GONE);
                            break;
                    }
                }
            } else {
                //用户输入作答
                String userAnswer = paperDetail.getUser_answer();
                if (!TextUtils.isEmpty(userAnswer)) {
                    zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.VISIBLE);
                    zuoDaFenXiVH.myAnswerContent.setVisibility(View.VISIBLE);
                    zuoDaFenXiVH.pictureLayout.setVisibility(View.GONE);

                    // createAnswerTextView builds a fresh styled TextView. removeAllViews first
                    // drops the children left by an earlier bind, so the block ends up holding
                    // just this one view.
                    TextView textView = createAnswerTextView(zuoDaFenXiVH);
                    textView.setText(userAnswer);
                    zuoDaFenXiVH.myAnswerContent.removeAllViews();
                    zuoDaFenXiVH.myAnswerContent.addView(textView);
                } else {
                    zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.GONE);
                }
            }
        }
        // 开放了ai
        else if (iipShowAiCorrect == 1) {
            List<EMyPaperNoLevelListDataDetail.AnswerExplainBean> answerExplain = paperDetail.answer_explain;
            // An empty answer_explain hides the block and returns before the title click is
            // installed.
            if (ListUtils4.isEmpty(answerExplain)) {
                zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.GONE);
                return;
            }

            // A null entry 0 counts as is_show 0 and hides the block. A non-null entry also
            // supplies the title from part_name.
            int isShow = answerExplain.get(0) != null ? answerExplain.get(0).getIs_show() : 0;

            // 我的作答是否展示
            zuoDaFenXiVH.myAnswerRootLayout.setVisibility((isShow == 1) ? View.VISIBLE : View.GONE);
            if (answerExplain.get(0) != null) {
                zuoDaFenXiVH.myAnswerTitle.setText(answerExplain.get(0).getPart_name());
            }
            zuoDaFenXiVH.pictureLayout.setVisibility(View.GONE);

            EMyPaperNoLevelListDataDetail.AnswerExplainBean answerExplainBean = answerExplain.get(0);
            if (answerExplainBean != null) {
                // bindAnswerExplain sets the block's visibility again, based on whether
                // user_answer_content is empty, and because it runs last its result is the one
                // that stands.
                bindAnswerExplain(zuoDaFenXiVH, answerExplainBean);
            } else {
                zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.GONE);
            }
        }
        else {
            String userAnswer = paperDetail.getUser_answer();
            if (!TextUtils.isEmpty(userAnswer)) {
                zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.myAnswerContent.setVisibility(View.VISIBLE);
                zuoDaFenXiVH.pictureLayout.setVisibility(View.GONE);

                TextView textView = createAnswerTextView(zuoDaFenXiVH);
                textView.setText(userAnswer);
                zuoDaFenXiVH.myAnswerContent.removeAllViews();
                zuoDaFenXiVH.myAnswerContent.addView(textView);
            } else {
                zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.GONE);
            }
        }

        zuoDaFenXiVH.expandArrow.setImageResource(R.mipmap.ic_arrow_downward);
        zuoDaFenXiVH.myAnswerTitleLayout.setOnClickListener(view -> {
            // The toggle target is decided on each click from userAnswerTag and type, matching the
            // branch that filled the block: pictureLayout for type-9 homework answers, and
            // myAnswerContent otherwise.
            if (TextUtils.isEmpty(userAnswerTag) || paperDetail.getType() != 9) {
                if (zuoDaFenXiVH.myAnswerContent.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.expandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.myAnswerContent.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.expandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.myAnswerContent.setVisibility(View.GONE);
                }
            } else {
                if (zuoDaFenXiVH.pictureLayout.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.expandArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.pictureLayout.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.expandArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.pictureLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds myAnswerContent from scratch: first a 1dp divider with a 20dp bottom margin, then
     * one TextView per paragraph of user_answer_content. Each paragraph becomes a CaiFenDian whose
     * InnerBeans mark the scored ranges. SpanTextBuilder turns it into styled text unless
     * plainTextMode is set.
     */
    private void bindAnswerExplain(ZuoDaFenXiVH zuoDaFenXiVH, EMyPaperNoLevelListDataDetail.AnswerExplainBean answerExplainBean) {
        zuoDaFenXiVH.myAnswerContent.removeAllViews();

        // 顶部分割线
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
               DisplayUtils.dpToPx(1));
        layoutParams.bottomMargin = DisplayUtils.dpToPx(20);

        TextView border = new TextView(zuoDaFenXiVH.itemView.getContext());
        border.setLayoutParams(layoutParams);
        border.setBackgroundColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(R.color.exercise_ce6e6e6));
        zuoDaFenXiVH.myAnswerContent.addView(border);

        List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean> userAnswerContent = answerExplainBean.getUser_answer_content();

        if (!ListUtils4.isEmpty(userAnswerContent)) {
            for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean item : userAnswerContent) {
                CaiFenDian caiFenDian = new CaiFenDian();
                caiFenDian.textContent = item.getParagraph_content();

                List<EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean.Bean> correctBeans = item.getCorrect();
                if (correctBeans != null && correctBeans.size() > 0) {
                    for (EMyPaperNoLevelListDataDetail.AnswerExplainBean.UserAnswerContentBean.Bean correctBean : correctBeans) {
                        CaiFenDian.InnerBean innerBean = new CaiFenDian.InnerBean();
                        // position holds "start,end" as text, so for example "12,20" gives start
                        // 12 and end 20. Each correct entry also carries its key text, postil and
                        // score, plus a show_score flag that becomes true only for 1.
                        String position = correctBean.getPosition();
                        String[] split = position.split(",");
                        innerBean.keyText = correctBean.getText();
                        innerBean.start = Integer.parseInt(split[0]);
                        innerBean.end = Integer.parseInt(split[1]);
                        innerBean.pizhu = correctBean.getPostil();
                        innerBean.score = correctBean.getScore();
                        innerBean.showScore = correctBean.getShow_score() == 1;
                        caiFenDian.innerBeans.add(innerBean);
                    }
                }

                TextView textView = createAnswerTextView(zuoDaFenXiVH);
                // plainTextMode is not assigned in this method, so its value comes from CaiFenDian
                // itself.
                if (caiFenDian.plainTextMode) {
                    textView.setText(caiFenDian.textContent);
                } else {
                    textView.setText(SpanTextBuilder.build(zuoDaFenXiVH.itemView.getContext(), caiFenDian));
                }

                zuoDaFenXiVH.myAnswerContent.addView(textView);
            }

            zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.VISIBLE);
        } else {
            zuoDaFenXiVH.myAnswerRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one answer paragraph view: full width with 15dp side margins converted through
     * dpToPx, text size TEXT_SIZE_DEFAULT in sp, and the dark text color. LINE_SPACING_DEFAULT is
     * added to the line spacing while the current multiplier is kept. LinkTouchMovement is
     * installed as the movement method, which a TextView needs before clickable spans in its text
     * react to taps.
     */
    private TextView createAnswerTextView(ZuoDaFenXiVH zuoDaFenXiVH) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = DisplayUtils.dpToPx(15);
        layoutParams.rightMargin = DisplayUtils.dpToPx(15);
        TextView textView = new TextView(zuoDaFenXiVH.itemView.getContext());
        textView.setLayoutParams(layoutParams);
        textView.setPadding(0, 0, 0, PADDING_BOTTOM_DP);
        textView.setTextSize(TEXT_SIZE_DEFAULT);
        textView.setTextColor(zuoDaFenXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        textView.setLineSpacing(LINE_SPACING_DEFAULT, textView.getLineSpacingMultiplier());

        textView.setMovementMethod(new LinkTouchMovement());

        return textView;
    }


    // 段落点评
    public static final float TEXT_SIZE_DEFAULT = 13f;
    public static final float LINE_SPACING_DEFAULT = 25f;
    public static final int PADDING_BOTTOM_DP = 30;

    /**
     * 答案解析
     */
    private void bindDaAnJieXi(RecyclerView.ViewHolder holder) {
        // The explanation sub-sections are bound only when iip_show_explain is 1; otherwise
        // answerAnalysisLayout is hidden as a whole and they are skipped. The note and ask blocks
        // are bound in both cases. The video analysis is bound only when userAnswerTag is empty.
        DaAnJieXiVH daAnJieXiVH = (DaAnJieXiVH) holder;
        int iipShowExplain = paperDetail.getIip_show_explain();
        daAnJieXiVH.answerAnalysisLayout.setVisibility(iipShowExplain == 1 ? View.VISIBLE : View.GONE);

        // 开放答案解析
        if (iipShowExplain == 1) {
            // 参考答案
            bindCorrectAnswer(daAnJieXiVH);
            // 视频解析
            if (TextUtils.isEmpty(userAnswerTag))
                bindMediaSection(daAnJieXiVH);
            // 参考解析
            bindAnalysisSection(daAnJieXiVH);
            //答案详解
            bindAnswerVideo(daAnJieXiVH);
            // 思路点拨
            bindThinkingSection(daAnJieXiVH);
            // 所属知识点
            bindKnowledgePoints(daAnJieXiVH);
            // 题干
            bindQuestionStem(daAnJieXiVH);
            //真题溯源
            bindQuestionSource(daAnJieXiVH);
        }

        // 笔记
        bindNoteSection(daAnJieXiVH);

        // 提问
        bindAskSection(daAnJieXiVH);
    }

    /**
     * Decides whether the ask block shows, then fills its list unless it returned early. When
     * AppConfig.getOrigin() is 3, only answerStatus matters. Otherwise the block also needs a
     * non-empty userAnswerTag, and the method returns as soon as the block is hidden. An exception
     * thrown in this check is printed, and binding continues on to the list.
     */
    private void bindAskSection(DaAnJieXiVH daAnJieXiVH) {
        try {
            if (AppConfig.getOrigin() == 3) {
                //已解锁
                if (answerStatus != 0) {
                    daAnJieXiVH.askLayout.setVisibility(View.VISIBLE);
                } else {
                    daAnJieXiVH.askLayout.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.isEmpty(userAnswerTag) || answerStatus == 0) {
                    daAnJieXiVH.askLayout.setVisibility(View.GONE);
                    return;
                }
                daAnJieXiVH.askLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message list is passed to ExerciseUtils.flattenMsgTree together with a fresh
        // ArrayList, and the result backs a new ExerciseAskQuestionAdapter. A non-empty result is
        // followed by notifyDataSetChanged; an empty one gets the emptyView built in the
        // constructor.
        List<MsgListBean> flattenMsgTree = ExerciseUtils.flattenMsgTree(paperDetail.getMsg_list(), new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
        DaAnJieXiVH.getAskRecyclerView(daAnJieXiVH).setLayoutManager(linearLayoutManager);
        ExerciseAskQuestionAdapter exerciseAskQuestionAdapter = new ExerciseAskQuestionAdapter(R.layout.exercise_layout_ask_item, flattenMsgTree);
        DaAnJieXiVH.getAskRecyclerView(daAnJieXiVH).setAdapter(exerciseAskQuestionAdapter);
        if (!ListUtils4.isEmpty(flattenMsgTree)) {
            exerciseAskQuestionAdapter.notifyDataSetChanged();
        } else {
            exerciseAskQuestionAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Created once by initEmptyView. It is handed to a new ask adapter on each bind in which the
     * flattened message list is empty.
     */
    public View emptyView;

    private void initEmptyView() {
        emptyView = View.inflate(fragment.getContext(), R.layout.exercise_layout_question_answer_empty, null);
    }

    /**
     * Shows the saved note in dark text with the edit label. With no note, it shows the add label
     * and the please-add-note placeholder in grey. The placeholder is stored as noteContent's own
     * text, which is why the click handler compares against it before opening the editor.
     */
    private void bindNoteSection(DaAnJieXiVH daAnJieXiVH) {
        daAnJieXiVH.noteContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.addEditNote.setTextSize(FontSizes.getHalfMiddleFontSize());

        if (!TextUtils.isEmpty(paperDetail.getNote())) {
            daAnJieXiVH.noteContent.setText(paperDetail.getNote());
            daAnJieXiVH.addEditNote.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
            daAnJieXiVH.noteContent.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        } else {
            daAnJieXiVH.addEditNote.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            daAnJieXiVH.noteContent.setText(daAnJieXiVH.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            daAnJieXiVH.noteContent.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
        }

        daAnJieXiVH.addEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence text = daAnJieXiVH.noteContent.getText();
                String noteContent = text != null ? text.toString() : "";
                // 没有写笔记，传回的是“请点击添加笔记”，这里要给传为空字符串
                if (activity.getResources().getString(R.string.exercise_analysis_please_add_note).equals(noteContent)) {
                    noteContent = "";
                }

                // The editor receives the current note and the question_id. Its result comes back
                // through updateNoteContent, which matches on that same id.
                AnalysisEditNoteArgument analysisEditNoteArgument = new AnalysisEditNoteArgument();
                analysisEditNoteArgument.setNoteContent(noteContent);
                analysisEditNoteArgument.setQuestionId(paperDetail.getQuestion_id());
                PageLauncher.openAnalysisEditNote(activity, analysisEditNoteArgument);
            }
        });

    }

    /**
     * The teacher comment row shows only for a non-zero answerStatus and a non-empty
     * teacher_comment. Its text, styling and toggle are set on every bind, whatever the
     * visibility.
     */
    private void bindTeacherComment(ZuoDaFenXiVH zuoDaFenXiVH) {
         //未解锁下不展示老师评价
        if (answerStatus == 0) {
            zuoDaFenXiVH.teacherCommentRootLayout.setVisibility(View.GONE);
        } else {
            String comment = paperDetail.getTeacher_comment();
            if (TextUtils.isEmpty(comment)) {
                zuoDaFenXiVH.teacherCommentRootLayout.setVisibility(View.GONE);
            } else {
                zuoDaFenXiVH.teacherCommentRootLayout.setVisibility(View.VISIBLE);
            }
        }

        zuoDaFenXiVH.teacherCommentTitle.setCompoundDrawablesWithIntrinsicBounds(zuoDaFenXiVH.itemView.getContext().getResources().getDrawable(R.drawable.shape_shenlun_zuodafenxi_item_icon), null, null, null);
        zuoDaFenXiVH.teacherCommentTitle.setTextSize(FontSizes.getHalfMiddleFontSize());

        zuoDaFenXiVH.teacherComment.setText(paperDetail.getTeacher_comment());
        zuoDaFenXiVH.teacherComment.setTextSize(FontSizes.getHalfMiddleFontSize());

        zuoDaFenXiVH.teacherCommentTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zuoDaFenXiVH.teacherCommentContent.getVisibility() == View.GONE) {
                    zuoDaFenXiVH.teacherCommentArrow.setImageResource(R.mipmap.ic_arrow_topward);
                    zuoDaFenXiVH.teacherCommentContent.setVisibility(View.VISIBLE);
                } else {
                    zuoDaFenXiVH.teacherCommentArrow.setImageResource(R.mipmap.ic_arrow_downward);
                    zuoDaFenXiVH.teacherCommentContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the answer-detail video when iip_show_explain is 1 and the first entry of answer_video
     * is non-empty. With manual correction on it also needs a non-zero answerStatus, and returns
     * before installing listeners when hidden.
     */
    private void bindAnswerVideo(DaAnJieXiVH daAnJieXiVH) {
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();
        int iipShowExplain = paperDetail.getIip_show_explain();

        // 开放 老师批阅
        if (iipShowManualCorrect == 1) {
            // 不显示 或者 解析不可见 或者 数据为空 或 第一条地址为空
            if (answerStatus == 0 || iipShowExplain != 1 || ListUtils4.isEmpty(paperDetail.getAnswer_video()) || TextUtils.isEmpty(paperDetail.getAnswer_video().get(0))) {
                daAnJieXiVH.answerVideoRootLayout.setVisibility(View.GONE);
                return;
            } else {
                daAnJieXiVH.answerVideoRootLayout.setVisibility(View.VISIBLE);
            }
        } else if (iipShowExplain != 1 || ListUtils4.isEmpty(paperDetail.getAnswer_video()) || TextUtils.isEmpty(paperDetail.getAnswer_video().get(0))) {
            daAnJieXiVH.answerVideoRootLayout.setVisibility(View.GONE);
        } else {
            daAnJieXiVH.answerVideoRootLayout.setVisibility(View.VISIBLE);
        }

        daAnJieXiVH.answerVideoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.answerVideoTitleLayout.setOnClickListener(view -> {
            if (daAnJieXiVH.answerVideoContent.getVisibility() == View.GONE) {
                daAnJieXiVH.answerVideoArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.answerVideoContent.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.answerVideoArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.answerVideoContent.setVisibility(View.GONE);
            }
        });

        // The click reads answer_video again at tap time rather than capturing the URL during
        // bind.
        daAnJieXiVH.answerVideoClickArea.setOnClickListener((view) -> playVideo(paperDetail.getAnswer_video().get(0)));
    }

    /**
     * Uses the same visibility rules as bindAnswerVideo, but keyed on stem_source. The stem is
     * loaded with loadRichTextWithBinding and the question number, and its content layout is
     * forced visible.
     */
    private void bindQuestionStem(DaAnJieXiVH daAnJieXiVH) {
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();
        int iipShowExplain = paperDetail.getIip_show_explain();

        // 开放 老师批阅
        if (iipShowManualCorrect == 1) {
            // 不显示 或者 解析不可见 或者 题干来源为空
            if (answerStatus == 0 || iipShowExplain != 1 || TextUtils.isEmpty(paperDetail.getStem_source())) {
                daAnJieXiVH.paragraphSourceRootLayout.setVisibility(View.GONE);
                return;
            } else {
                daAnJieXiVH.paragraphSourceRootLayout.setVisibility(View.VISIBLE);
            }
        } else if (iipShowExplain != 1 || TextUtils.isEmpty(paperDetail.getStem_source())) {
            daAnJieXiVH.paragraphSourceRootLayout.setVisibility(View.GONE);
        } else {
            daAnJieXiVH.paragraphSourceRootLayout.setVisibility(View.VISIBLE);
        }

        // 段落来源路径
        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), paperDetail.getStem_source(), daAnJieXiVH.paragraphSource, getQuestionNumber());
        daAnJieXiVH.paragraphSource.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.paragraphSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.paragraphSourceContent.setVisibility(View.VISIBLE);
    }

    /**
     * Supplies the question number passed to every loadRichTextWithBinding call in the explanation
     * row.
     */
    public int getQuestionNumber() {
        return paperDetail.getQuestion_number();
    }

    /**
     * The correction, media and answer videos all pass through here, and the URL is handed
     * unchanged to VideoUrlUtils.openUrl.
     */
    private void playVideo(String videoUrl) {
        VideoUrlUtils.openUrl(videoUrl);
    }

    private void bindQuestionSource(DaAnJieXiVH daAnJieXiVH) {
        // Hidden when answerStatus is 0 or getQuestionSourceStr() is empty. Otherwise the source
        // string is loaded with question-number binding, and both the title row and the content
        // are made visible. Unlike most sections, this one installs no toggle.
        if (answerStatus == 0 || TextUtils.isEmpty(paperDetail.getQuestionSourceStr())) {
            daAnJieXiVH.questionSourceRootLayout.setVisibility(View.GONE);
            return;
        }

        daAnJieXiVH.questionSourceRootLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(paperDetail.getQuestionSourceStr())) {
            daAnJieXiVH.questionSourceTitleLayout.setVisibility(View.VISIBLE);
        } else {
            daAnJieXiVH.questionSourceTitleLayout.setVisibility(View.GONE);
        }

        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), paperDetail.getQuestionSourceStr(), daAnJieXiVH.questionSource, getQuestionNumber());
        daAnJieXiVH.questionSource.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.questionSourceTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.questionSourceContent.setVisibility(View.VISIBLE);
    }

    private void bindKnowledgePoints(DaAnJieXiVH daAnJieXiVH) {
        // Same gating as the question source, but keyed on getSubjectKnowledgePointStr(). Styling
        // is applied only in the visible branch.
        if (answerStatus == 0 || TextUtils.isEmpty(paperDetail.getSubjectKnowledgePointStr())) {
            daAnJieXiVH.knowledgePointsRootLayout.setVisibility(View.GONE);
        } else {
            daAnJieXiVH.knowledgePointsRootLayout.setVisibility(View.VISIBLE);

            RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), paperDetail.getSubjectKnowledgePointStr(), daAnJieXiVH.knowledgePoints, getQuestionNumber());
            daAnJieXiVH.knowledgePoints.setTextSize(FontSizes.getHalfMiddleFontSize());
            daAnJieXiVH.knowledgePointsTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
            daAnJieXiVH.knowledgePointsContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 思路点拨
     */
    private void bindThinkingSection(DaAnJieXiVH daAnJieXiVH) {
        // Two layouts share the hint section. With a non-empty userAnswerTag, paper type 9 and a
        // BOOK origin, TaskPracticeView children go into ideaContainer, but only when workConfig's
        // thinking_show contains "2"; otherwise the section is hidden. Every other case uses the
        // answerHint text plus tipAccessoriesFile, gated by answerStatus and iip_thinking_show.
        if (!TextUtils.isEmpty(userAnswerTag) && paperDetail.getType() == 9 && paperOrigin == PaperOrigin.BOOK.getValue()) {
            if (workConfig != null &&
                    workConfig.getThinking_show() != null &&
                    workConfig.getThinking_show().contains("2")) {
                daAnJieXiVH.answerHint.setVisibility(View.GONE);
                daAnJieXiVH.tipAccessoriesFile.setVisibility(View.GONE);
                daAnJieXiVH.ideaContainer.setVisibility(View.VISIBLE);
                // Clearing ideaContainer first keeps a rebind from stacking a second copy of the
                // views added below.
                daAnJieXiVH.ideaContainer.removeAllViews();
                // step_level 0 wraps the tip text and tip files in one TaskPracticeView, titled
                // with the hint label and set to level 1. step_level 1 adds one view per
                // new_step_explain entry, so three entries give three views. Any other level hides
                // the section.
                if (paperDetail.getStep_level() == 0) {
                    if (TextUtils.isEmpty(paperDetail.getTipStr()) && ListUtils4.isEmpty(paperDetail.getTip_file())) {
                        daAnJieXiVH.answerHintRootLayout.setVisibility(View.GONE);
                    } else {
                        daAnJieXiVH.answerHintRootLayout.setVisibility(View.VISIBLE);
                        TaskIdeaReferenceBean ideaReferenceBean = new TaskIdeaReferenceBean();
                        ideaReferenceBean.setTitle("思路点拨");
                        ideaReferenceBean.setContent(paperDetail.getTipStr());
                        ideaReferenceBean.setLevel(1);
                        ideaReferenceBean.setExplain_append(paperDetail.getTip_file());
                        TaskPracticeView taskItemView = new TaskPracticeView(activity);
                        taskItemView.setOnItemClickListener(this);
                        taskItemView.bind(ideaReferenceBean, 1);
                        daAnJieXiVH.ideaContainer.addView(taskItemView);
                    }
                } else if (paperDetail.getStep_level() == 1) {
                    if (paperDetail.getNew_step_explain() != null && paperDetail.getNew_step_explain().size() > 0) {
                        daAnJieXiVH.answerHintRootLayout.setVisibility(View.VISIBLE);
                        for (TaskIdeaReferenceBean ideaReferenceBean : paperDetail.getNew_step_explain()) {
                            TaskPracticeView taskItemView = new TaskPracticeView(activity);
                            taskItemView.setOnItemClickListener(this);
                            taskItemView.bind(ideaReferenceBean, 1);
                            daAnJieXiVH.ideaContainer.addView(taskItemView);
                        }
                    } else {
                        daAnJieXiVH.answerHintRootLayout.setVisibility(View.GONE);
                    }
                } else {
                    daAnJieXiVH.answerHintRootLayout.setVisibility(View.GONE);
                }
            } else {
                daAnJieXiVH.answerHintRootLayout.setVisibility(View.GONE);
            }
        } else {
            // This mode hides ideaContainer and shows the text and file views. It then hides the
            // whole section when answerStatus is 0, when iip_thinking_show is not 1, or when the
            // tip text and tip files are both empty.
            daAnJieXiVH.answerHint.setVisibility(View.VISIBLE);
            daAnJieXiVH.tipAccessoriesFile.setVisibility(View.VISIBLE);
            daAnJieXiVH.ideaContainer.setVisibility(View.GONE);
            List<AccessoriesFileBean> accessoriesFileBeans = paperDetail.getTip_file();
            // 未解锁或思路点拨不可见或没有思路点拨
            if (answerStatus == 0 ||
                    paperDetail.getIip_thinking_show() != 1 ||
                    (TextUtils.isEmpty(paperDetail.getTipStr()) && ListUtils4.isEmpty(accessoriesFileBeans))) {
                daAnJieXiVH.answerHintRootLayout.setVisibility(View.GONE);
                return;
            }
            daAnJieXiVH.answerHintRootLayout.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), paperDetail.getTipStr(), daAnJieXiVH.answerHint, getQuestionNumber());
            // Tip files show only when present, so a hint with text alone keeps its file layout
            // hidden.
            if (!ListUtils4.isEmpty(accessoriesFileBeans)) {
                daAnJieXiVH.tipAccessoriesFile.setVisibility(View.VISIBLE);
                daAnJieXiVH.tipAccessoriesFile.setFiles(accessoriesFileBeans, fragment.getActivity());
            } else {
                daAnJieXiVH.tipAccessoriesFile.setVisibility(View.GONE);
            }
        }


        daAnJieXiVH.answerHint.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.answerHintTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.answerHintArrow.setImageResource(R.mipmap.ic_arrow_downward);
        daAnJieXiVH.answerHintTitleLayout.setOnClickListener(view -> {
            if (daAnJieXiVH.answerHintContent.getVisibility() == View.GONE) {
                daAnJieXiVH.answerHintArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.answerHintContent.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.answerHintArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.answerHintContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 参考答案
     */
    private void bindCorrectAnswer(DaAnJieXiVH daAnJieXiVH) {
        // The reference answer shows when iip_answer_show is 1 and correct_answer is non-empty.
        // With manual correction on, it also needs a non-zero answerStatus. Unlike the other
        // sections it starts expanded: every bind sets the arrow upward and the content visible.
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();
        int iipAnswerShow = paperDetail.getIip_answer_show();

        // 开放 老师批阅
        if (iipShowManualCorrect == 1) {
            // 未解锁 或 参考答案不可见 或 没有参考答案
            if (answerStatus == 0 || iipAnswerShow != 1 || TextUtils.isEmpty(paperDetail.getCorrect_answer())) {
                daAnJieXiVH.referenceAnswersRootLayout.setVisibility(View.GONE);
                return;
            } else {
                daAnJieXiVH.referenceAnswersRootLayout.setVisibility(View.VISIBLE);
            }
        } else if (iipAnswerShow != 1 || TextUtils.isEmpty(paperDetail.getCorrect_answer())) {
            daAnJieXiVH.referenceAnswersRootLayout.setVisibility(View.GONE);
        } else {
            daAnJieXiVH.referenceAnswersRootLayout.setVisibility(View.VISIBLE);
        }

        RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), paperDetail.getCorrect_answer(), daAnJieXiVH.referenceAnswers, getQuestionNumber());
        daAnJieXiVH.referenceAnswers.setTextSize(FontSizes.getHalfMiddleFontSize());

        daAnJieXiVH.referenceAnswersTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_topward);
        daAnJieXiVH.referenceAnswersContent.setVisibility(View.VISIBLE);
        daAnJieXiVH.referenceAnswersTitleLayout.setOnClickListener(view -> {
            if (daAnJieXiVH.referenceAnswersContent.getVisibility() == View.GONE) {
                daAnJieXiVH.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.referenceAnswersContent.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.referenceAnswersArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.referenceAnswersContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 解析视频
     */
    private void bindMediaSection(DaAnJieXiVH daAnJieXiVH) {
        // Video analysis follows the same rule as the reference answer, but keyed on
        // iip_show_explain and media_url. A click plays media_url through playVideo.
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();
        int iipShowExplain = paperDetail.getIip_show_explain();

        // 开放 老师批阅
        if (iipShowManualCorrect == 1) {
            // 未解锁 或 解析不可见 或 没有解析视频
            if (answerStatus == 0 || iipShowExplain != 1 || TextUtils.isEmpty(paperDetail.getMedia_url())) {
                daAnJieXiVH.videoRootLayout.setVisibility(View.GONE);
                return;
            } else {
                daAnJieXiVH.videoRootLayout.setVisibility(View.VISIBLE);
            }
        } else if (iipShowExplain != 1 || TextUtils.isEmpty(paperDetail.getMedia_url())) {
            daAnJieXiVH.videoRootLayout.setVisibility(View.GONE);
        } else {
            daAnJieXiVH.videoRootLayout.setVisibility(View.VISIBLE);
        }

        daAnJieXiVH.videoTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.videoTitleLayout.setOnClickListener(view -> {
            if (daAnJieXiVH.videoContent.getVisibility() == View.GONE) {
                daAnJieXiVH.videoArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.videoContent.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.videoArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.videoContent.setVisibility(View.GONE);
            }
        });

        daAnJieXiVH.videoClickArea.setOnClickListener((view) -> playVideo(paperDetail.getMedia_url()));
    }

    /**
     * 参考解析
     */
    private void bindAnalysisSection(DaAnJieXiVH daAnJieXiVH) {
        // Structured counterpart of bindThinkingSection. With userAnswerTag, type 9 and a BOOK
        // origin, it uses analysis_show, explain_level, explanation with explanation_file, and
        // new_explain, binding TaskPracticeViews with 2 into referenceContainer. Otherwise it
        // shows explanation as rich text and explanation_file as attachments, gated by
        // iip_analysis_show and, with manual correction on, by answerStatus.
        if (!TextUtils.isEmpty(userAnswerTag) && paperDetail.getType() == 9 && paperOrigin == PaperOrigin.BOOK.getValue()) {
            if (workConfig != null &&
                    workConfig.getAnalysis_show() != null &&
                    workConfig.getAnalysis_show().contains("2")) {
                daAnJieXiVH.analysisContent.setVisibility(View.GONE);
                daAnJieXiVH.analysisAccessoriesFile.setVisibility(View.GONE);
                daAnJieXiVH.referenceContainer.setVisibility(View.VISIBLE);
                daAnJieXiVH.referenceContainer.removeAllViews();
                // explain_level 0 builds one view from explanation and explanation_file, titled
                // with the analysis label at level 1. Level 1 builds one view per new_explain
                // entry. Any other level hides the section.
                if (paperDetail.getExplain_level() == 0) {
                    if (TextUtils.isEmpty(paperDetail.getExplanation()) && ListUtils4.isEmpty(paperDetail.getExplanation_file())) {
                        daAnJieXiVH.analysisRootLayout.setVisibility(View.GONE);
                    } else {
                        daAnJieXiVH.analysisRootLayout.setVisibility(View.VISIBLE);
                        TaskIdeaReferenceBean ideaReferenceBean = new TaskIdeaReferenceBean();
                        ideaReferenceBean.setTitle("参考解析");
                        ideaReferenceBean.setContent(paperDetail.getExplanation());
                        ideaReferenceBean.setLevel(1);
                        ideaReferenceBean.setExplain_append(paperDetail.getExplanation_file());
                        TaskPracticeView taskItemView = new TaskPracticeView(activity);
                        taskItemView.setOnItemClickListener(this);
                        taskItemView.bind(ideaReferenceBean, 2);
                        daAnJieXiVH.referenceContainer.addView(taskItemView);
                    }
                } else if (paperDetail.getExplain_level() == 1) {
                    if (paperDetail.getNew_explain() != null && paperDetail.getNew_explain().size() > 0) {
                        daAnJieXiVH.analysisRootLayout.setVisibility(View.VISIBLE);
                        for (TaskIdeaReferenceBean ideaReferenceBean : paperDetail.getNew_explain()) {
                            TaskPracticeView taskItemView = new TaskPracticeView(activity);
                            taskItemView.setOnItemClickListener(this);
                            taskItemView.bind(ideaReferenceBean, 2);
                            daAnJieXiVH.referenceContainer.addView(taskItemView);
                        }
                    } else {
                        daAnJieXiVH.analysisRootLayout.setVisibility(View.GONE);
                    }
                } else {
                    daAnJieXiVH.analysisRootLayout.setVisibility(View.GONE);
                }
            } else {
                daAnJieXiVH.analysisRootLayout.setVisibility(View.GONE);
            }
        } else {
            daAnJieXiVH.analysisContent.setVisibility(View.VISIBLE);
            daAnJieXiVH.analysisAccessoriesFile.setVisibility(View.VISIBLE);
            daAnJieXiVH.referenceContainer.setVisibility(View.GONE);
            int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();
            int iipAnalysisShow = paperDetail.getIip_analysis_show();

            // 开放 老师批阅
            if (iipShowManualCorrect == 1) {
                // 未解锁 或 参考解析不可见 或 没有参考解析
                if (answerStatus == 0 || iipAnalysisShow != 1 || TextUtils.isEmpty(paperDetail.getExplanation())) {
                    daAnJieXiVH.analysisRootLayout.setVisibility(View.GONE);
                    return;
                } else {
                    daAnJieXiVH.analysisRootLayout.setVisibility(View.VISIBLE);
                }
            } else if (iipAnalysisShow != 1 || TextUtils.isEmpty(paperDetail.getExplanation())) {
                daAnJieXiVH.analysisRootLayout.setVisibility(View.GONE);
            } else {
                daAnJieXiVH.analysisRootLayout.setVisibility(View.VISIBLE);
            }
            // In this mode the explanation is loaded with question-number binding, and attachments
            // show only when explanation_file is non-empty.
            RichTextHelper.loadRichTextWithBinding(daAnJieXiVH.itemView.getContext(), paperDetail.getExplanation(), daAnJieXiVH.analysisContent, getQuestionNumber());

            List<AccessoriesFileBean> explanationFile = paperDetail.getExplanation_file();
            if (!ListUtils4.isEmpty(explanationFile)) {
                daAnJieXiVH.analysisAccessoriesFile.setVisibility(View.VISIBLE);
                daAnJieXiVH.analysisAccessoriesFile.setFiles(explanationFile, fragment.getActivity());
            } else {
                daAnJieXiVH.analysisAccessoriesFile.setVisibility(View.GONE);
            }
        }

        daAnJieXiVH.analysisContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.analysisTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXiVH.analysisArrow.setImageResource(R.mipmap.ic_arrow_downward);
        // The toggle collapses analysisContentLayout, the wrapper, rather than the analysisContent
        // text view itself.
        daAnJieXiVH.analysisTitleLayout.setOnClickListener(view -> {
            if (daAnJieXiVH.analysisContentLayout.getVisibility() == View.GONE) {
                daAnJieXiVH.analysisArrow.setImageResource(R.mipmap.ic_arrow_topward);
                daAnJieXiVH.analysisContentLayout.setVisibility(View.VISIBLE);
            } else {
                daAnJieXiVH.analysisArrow.setImageResource(R.mipmap.ic_arrow_downward);
                daAnJieXiVH.analysisContentLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttachmentClick(AccessoriesFileBean accessoriesFileBean) {
        // Callback for the TaskPracticeView instances this adapter registers itself on. The tapped
        // file is opened in the activity through AccessoriesFileUtils.
        AccessoriesFileUtils.open(activity, accessoriesFileBean);
    }

    /**
     * 用时评分
     */
    private void bindCostTime(RecyclerView.ViewHolder holder) {
        // Shows the duration, the user's score and the paper total. The score source is chosen in
        // priority order: homework correction when userAnswerTag is non-empty, then AI correction,
        // then manual correction, and otherwise a short hyphen.
        CostTimeVH costTimeVH = (CostTimeVH) holder;
        costTimeVH.leftLine.setImageResource(R.mipmap.ic_blue_devideline_left);
        costTimeVH.rightLine.setImageResource(R.mipmap.ic_blue_devideline_right);
        costTimeVH.title.setTextSize(FontSizes.getHalfMiddleFontSize());

        // duration is read as seconds and converted to milliseconds for formatDuration; for
        // example, 95 becomes 95000.
        costTimeVH.costTime.setText(TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(Long.valueOf(paperDetail.getDuration()))));
        costTimeVH.costTime.setTextSize(FontSizes.getHalfMiddleFontSize());

        int iipShowAiCorrect = paperDetail.getIip_show_ai_correct();
        int iipShowManualCorrect = paperDetail.getIip_show_manual_correct();
        int hasScorePoint = paperDetail.getHas_score_point();

        // Homework path: correct_score is shown only when it is non-zero. A score of 0 or a
        // missing homework_correct gives the long dash, whatever has_score_point is. For example,
        // 85 shows "85" and 0 shows "—".
        if (!TextUtils.isEmpty(userAnswerTag)) {
            HomeworkCorrectBean homeworkCorrectBean = paperDetail.getHomework_correct();
            if (homeworkCorrectBean != null) {
                int correctScore = homeworkCorrectBean.getCorrect_score();
                if (hasScorePoint == 0 && correctScore == 0) {
                    costTimeVH.userScore.setText("—");
                } else {
                    if (correctScore != 0) {
                        costTimeVH.userScore.setText(String.valueOf(correctScore));
                    } else {
                        costTimeVH.userScore.setText("—");
                    }
                }
            } else {
                costTimeVH.userScore.setText("—");
            }
        } else if (iipShowAiCorrect == 1) {
            AiCorrectListBean aiCorrectListBean = paperDetail.getAi_correct_list();
            if (aiCorrectListBean != null) {
                int allowAiCorrect = aiCorrectListBean.getAllow_ai_correct();
                String score = aiCorrectListBean.getAi_user_score();

                // AI path: the score shows when allow_ai_correct equals aiAllowFlag and
                // ai_user_score is non-empty. An empty score gives a short hyphen. A different
                // allow value or a missing AI bean gives the long dash.
                if (allowAiCorrect == aiAllowFlag) {
                    if (!TextUtils.isEmpty(score)) {
                        costTimeVH.userScore.setText(score);
                    } else {
                        costTimeVH.userScore.setText("-");
                    }
                } else {
                    costTimeVH.userScore.setText("—");
                }
            } else {
                costTimeVH.userScore.setText("—");
            }
        } else if (iipShowManualCorrect == 1) {
            ManualCorrectListBean manualCorrectListBean = paperDetail.getManual_correct_list();
            if (manualCorrectListBean != null) {
                int manualSetScore = manualCorrectListBean.getManual_set_score();
                ManualCorrectContentBean manualCorrectContentBean = manualCorrectListBean.getManual_correct_content();
                if (manualCorrectContentBean != null) {
                    String questionScore = manualCorrectContentBean.getQuestion_score();
                    // Manual path: when has_score_point and manual_set_score are both 0, the long
                    // dash shows. Otherwise question_score is shown, or a short hyphen when it is
                    // empty.
                    if (hasScorePoint == 0 && manualSetScore == 0) {
                        costTimeVH.userScore.setText("—");
                    } else {
                        if (!TextUtils.isEmpty(questionScore)) {
                            costTimeVH.userScore.setText(questionScore);
                        } else {
                            costTimeVH.userScore.setText("-");
                        }
                    }
                }
            }
        } else {
            costTimeVH.userScore.setText("-");
        }

        costTimeVH.userScore.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        costTimeVH.userScore.setTextSize(FontSizes.getHalfMiddleFontSize());

        // The total is a formatted string resource with the paper score as its argument.
        costTimeVH.score.setText(holder.itemView.getContext().getString(R.string.exercise_shenlun_analysis_total_score, String.valueOf(paperDetail.getScore())));
        costTimeVH.score.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * Applies a note edit coming back from the editor. It ignores holders other than DaAnJieXiVH
     * and events whose question id differs from paperDetail's. Otherwise it stores the note in
     * paperDetail so that later binds of bindNoteSection show it, and updates the visible views
     * the same way bindNoteSection does for a present or empty note.
     */
    public void updateNoteContent(RecyclerView.ViewHolder holder, AnalysisEditNoteEvent analysisEditNoteEvent) {
        if (!(holder instanceof DaAnJieXiVH)) {
            return;
        }
        if (!paperDetail.getQuestion_id().equals(analysisEditNoteEvent.getQuestionId())) {
            return;
        }

        paperDetail.setNote(analysisEditNoteEvent.getNoteContent());
        if (!TextUtils.isEmpty(analysisEditNoteEvent.getNoteContent())) {
            DaAnJieXiVH daAnJieXiVH = ((DaAnJieXiVH) holder);
            daAnJieXiVH.noteContent.setText(analysisEditNoteEvent.getNoteContent());
            daAnJieXiVH.noteContent.setTextColor(daAnJieXiVH.itemView.getContext().getResources().getColor(R.color.exercise_c2a2e3d));
            daAnJieXiVH.addEditNote.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_edit_note));
        } else {
            DaAnJieXiVH daAnJieXiVH = (DaAnJieXiVH) holder;
            daAnJieXiVH.addEditNote.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_add_note));
            daAnJieXiVH.noteContent.setText(holder.itemView.getContext().getString(R.string.exercise_analysis_please_add_note));
            daAnJieXiVH.noteContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.exercise_ccccccc));
        }
    }

    /**
     * Holds the first row's views, each looked up once by id. The cost, user-score and total views
     * are ImpactTextViews.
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
     * Looks up every section of the answer-analysis row once. Most sections share the same shape
     * of root layout, title row, arrow and content: the binders hide a section as a whole through
     * its root and collapse it through its content.
     */
    public static class ZuoDaFenXiVH extends RecyclerView.ViewHolder {
        // -----------------我的作答 ---------------
        public RelativeLayout myAnswerTitleLayout;
        public LinearLayout myAnswerContent;
        public TextView myAnswerTitle;
        /**
         * Target of the my-answer toggle for type-9 homework answers, in place of myAnswerContent.
         */
        public RelativeLayout pictureLayout;
        public ImageView expandArrow;

        // ---------------总体评价 --------------
        public RelativeLayout overallTitleLayout;
        public LinearLayout overallContent;
        public TextView overallTitle;
        public ImageView overallArrow;
        public TextView overallComment;

        // --------------优点----------------
        public RelativeLayout strengthTitleLayout;
        public LinearLayout strengthContent;
        public TextView strengthTitle;
        public ImageView strengthArrow;
        public RecyclerView strengthList;

        // -------------问题---------------
        public RelativeLayout questionTitleLayout;
        public LinearLayout questionContent;
        public TextView questionTitle;
        public ImageView questionArrow;
        public RecyclerView questionList;

        // ------------问题诊断-----------------
        public RelativeLayout diagnoseTitleLayout;
        public LinearLayout diagnoseContent;
        public TextView diagnoseTitle;
        public ImageView diagnoseArrow;

        // 遗漏和缺点
        public TextView diagnoseHeader;
        public LinearLayout missingPointLayout;
        public RecyclerView missingPointList;
        public LinearLayout inaccuratePointLayout;
        public RecyclerView inaccuratePointList;
        public TextView diagnoseDesc2;
        public TextView diagnoseDesc3;

        public RelativeLayout adviceTitleLayout;
        public LinearLayout adviceContent;
        public TextView adviceTitle;
        public ImageView adviceArrow;
        public TextView advice;

        //---------整个根布局---------
        public LinearLayout myAnswerRootLayout;
        public LinearLayout overallRootLayout;
        public LinearLayout strengthRootLayout;
        public LinearLayout questionRootLayout;
        public LinearLayout diagnoseRootLayout;
        public LinearLayout adviceRootLayout;

        //------------老师评价--------------
        public RelativeLayout teacherCommentTitleLayout;
        public LinearLayout teacherCommentContent;
        public TextView teacherCommentTitle;
        public ImageView teacherCommentArrow;
        public TextView teacherComment;

        //------------老师评价根布局-----------
        public LinearLayout teacherCommentRootLayout;

        //------------答题卡批改--------------
        public LinearLayout answerCardRootLayout;
        public RelativeLayout answerCardTitleLayout;
        public TextView answerCardTitle;
        public LinearLayout answerCardContent;
        public ExercisePicturesLayout answerCardPictures;

        public LinearLayout answerVideoRootLayout;
        public RelativeLayout answerVideoTitleLayout;
        public LinearLayout answerVideoContent;
        public RelativeLayout answerVideoClickArea;

        public LinearLayout correctVideoRootLayout;
        public RelativeLayout correctVideoTitleLayout;
        public LinearLayout correctVideoContent;
        public RelativeLayout correctVideoClickArea;

        //------------用户手写作答-----------
        public UserAnswerCanvasLayout userAnswerCanvas;
        /**
         * Shows parsed homework answers of types 1 to 6. It shares the slot with userAnswerCanvas,
         * and bindUserAnswerSection makes at most one of the two visible.
         */
        public TaskPracticeView taskPracticeView;

        //----------老师批改-----------
        public LinearLayout teacherCorrectRootLayout;
        public RelativeLayout teacherCorrectTitleLayout;
        public TextView teacherCorrectTitle;
        public ImageView teacherCorrectArrow;
        public LinearLayout teacherCorrectContent;
        public TextView teacherCorrectText;
        public AccessoriesFileLayout teacherCorrectFile;
        /**
         * Horizontal pager of the teacher's canvas pages. Its OnFlingListener is cleared on each
         * bind before a new PagerSnapHelper is attached.
         */
        public RecyclerView canvasList;

        public ZuoDaFenXiVH(@NonNull View itemView) {
            super(itemView);
            // 我的作答
            myAnswerTitleLayout = itemView.findViewById(R.id.wo_de_zuo_da_title_rl);
            myAnswerContent = itemView.findViewById(R.id.wo_de_zuo_da_content_ll);
            myAnswerTitle = itemView.findViewById(R.id.wo_de_zuo_da_title);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            expandArrow = itemView.findViewById(R.id.expand_arrow);
            // 总体评价
            overallTitleLayout = itemView.findViewById(R.id.zong_ti_ping_jia_title_rl);
            overallContent = itemView.findViewById(R.id.zong_ti_ping_jia_content_ll);
            overallTitle = itemView.findViewById(R.id.zong_ti_ping_jia_title);
            overallArrow = itemView.findViewById(R.id.zong_ti_ping_jia_expand_arrow);
            overallComment = itemView.findViewById(R.id.zong_ti_ping_jia);
            // 优点
            strengthTitleLayout = itemView.findViewById(R.id.you_dian_title_rl);
            strengthContent = itemView.findViewById(R.id.you_dian_content_ll);
            strengthTitle = itemView.findViewById(R.id.you_dian_title);
            strengthArrow = itemView.findViewById(R.id.you_dian_expand_arrow);
            strengthList = itemView.findViewById(R.id.you_dian);
            // 问题
            questionTitleLayout = itemView.findViewById(R.id.wen_ti_title_rl);
            questionContent = itemView.findViewById(R.id.wen_ti_content_ll);
            questionTitle = itemView.findViewById(R.id.wen_ti_title);
            questionArrow = itemView.findViewById(R.id.went_ti_expand_arrow);
            questionList = itemView.findViewById(R.id.went_ti);
            // 问题诊断
            diagnoseTitleLayout = itemView.findViewById(R.id.wen_ti_zhen_duan_title_rl);
            diagnoseContent = itemView.findViewById(R.id.went_ti_zhen_duan_content_ll);
            diagnoseTitle = itemView.findViewById(R.id.wen_ti_zhen_duan_title);
            diagnoseArrow = itemView.findViewById(R.id.wen_ti_zhen_duan_expand_arrow);
            // 遗漏和缺点
            diagnoseHeader = itemView.findViewById(R.id.wen_ti_zhen_duan_header_text);
            missingPointLayout = itemView.findViewById(R.id.missing_yao_dian_ll);
            missingPointList = itemView.findViewById(R.id.missing_yao_dian_rcv);
            inaccuratePointLayout = itemView.findViewById(R.id.inaccurate_yao_dian_ll);
            inaccuratePointList = itemView.findViewById(R.id.inaccurate_yao_dian_rcv);
            diagnoseDesc2 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_2);
            diagnoseDesc3 = itemView.findViewById(R.id.wen_ti_zhen_duan_desc_3);
            // 建议
            adviceTitleLayout = itemView.findViewById(R.id.jian_yi_title_rl);
            adviceContent = itemView.findViewById(R.id.jian_yi_content_ll);
            adviceTitle = itemView.findViewById(R.id.jian_yi_title);
            adviceArrow = itemView.findViewById(R.id.jian_yi_expand_arrow);
            advice = itemView.findViewById(R.id.jian_yi);
            // 作答分析区域各项的根布局
            myAnswerRootLayout = itemView.findViewById(R.id.wo_de_zuo_da_root_ll);
            overallRootLayout = itemView.findViewById(R.id.zong_ti_ping_jia_root_ll);
            strengthRootLayout = itemView.findViewById(R.id.you_dian_root_ll);
            questionRootLayout = itemView.findViewById(R.id.wen_ti_root_ll);
            diagnoseRootLayout = itemView.findViewById(R.id.went_ti_zhen_duan_root_ll);
            adviceRootLayout = itemView.findViewById(R.id.jian_yi_root_ll);
            // 老师评价
            teacherCommentTitleLayout = itemView.findViewById(R.id.teacher_comment_title_rl);
            teacherCommentContent = itemView.findViewById(R.id.teacher_comment_content_ll);
            teacherCommentTitle = itemView.findViewById(R.id.teacher_comment_title);
            teacherCommentArrow = itemView.findViewById(R.id.teacher_comment_expand_arrow);
            teacherComment = itemView.findViewById(R.id.teacher_comment);
            teacherCommentRootLayout = itemView.findViewById(R.id.teacher_comment_root_ll);
            //答题卡批改区域
            answerCardRootLayout = itemView.findViewById(R.id.ll_answer_card_correction);
            answerCardTitleLayout = itemView.findViewById(R.id.rl_answer_card_correction);
            answerCardTitle = itemView.findViewById(R.id.tv_answer_card_correction_title);
            answerCardContent = itemView.findViewById(R.id.ll_answer_card_content);
            answerCardPictures = itemView.findViewById(R.id.answer_card_pics);
            //作答视频区域
            answerVideoRootLayout = itemView.findViewById(R.id.ll_root_video_answer);
            answerVideoTitleLayout = itemView.findViewById(R.id.rl_video_answer_title);
            answerVideoContent = itemView.findViewById(R.id.ll_video_answer_content);
            answerVideoClickArea = itemView.findViewById(R.id.rl_video_answer_analysis_click_area);
            //批改点评视频区域
            correctVideoRootLayout = itemView.findViewById(R.id.ll_root_video_correct);
            correctVideoTitleLayout = itemView.findViewById(R.id.rl_video_correct_title);
            correctVideoContent = itemView.findViewById(R.id.ll_video_correct_content);
            correctVideoClickArea = itemView.findViewById(R.id.rl_video_correct_analysis_click_area);
            //用户手写作答区域
            userAnswerCanvas = itemView.findViewById(R.id.user_answer_layout);
            taskPracticeView = itemView.findViewById(R.id.taskpracticeview);
            //老师批改区域
            teacherCorrectRootLayout = itemView.findViewById(R.id.ll_teacher_correct);
            teacherCorrectTitleLayout = itemView.findViewById(R.id.rl_teacher_correct_title);
            teacherCorrectTitle = itemView.findViewById(R.id.tv_teacher_correct_title);
            teacherCorrectArrow = itemView.findViewById(R.id.iv_teacher_correct_expand_arrow);
            teacherCorrectContent = itemView.findViewById(R.id.ll_teacher_correct_content);
            teacherCorrectText = itemView.findViewById(R.id.tv_teacher_correct);
            teacherCorrectFile = itemView.findViewById(R.id.ll_teacher_correct_file);
            canvasList = itemView.findViewById(R.id.rv_canvas);
        }
    }

    /**
     * Looks up the explanation row's views once: the reference answer, hints, video analysis,
     * reference analysis, knowledge points, stem source, question source, note, answer video and
     * ask list.
     */
    public static class DaAnJieXiVH extends RecyclerView.ViewHolder {
        // 参考答案
        public LinearLayout answerAnalysisLayout;
        public ImageView leftLine;
        public ImageView rightLine;
        public TextView title;
        public TextView content;
        public RelativeLayout referenceAnswersTitleLayout;
        public LinearLayout referenceAnswersRootLayout;
        public TextView referenceAnswersTitle;
        public ImageView referenceAnswersArrow;
        public LinearLayout referenceAnswersContent;
        public TextView referenceAnswers;

        public RelativeLayout answerHintTitleLayout;
        public LinearLayout answerHintRootLayout;
        public TextView answerHintTitle;
        public ImageView answerHintArrow;
        public LinearLayout answerHintContent;
        public TextView answerHint;

        public AccessoriesFileLayout tipAccessoriesFile;

        /**
         * Receives TaskPracticeViews in the structured hint mode, while answerHint and
         * tipAccessoriesFile are hidden.
         */
        public LinearLayout ideaContainer;
        //视频解析
        public RelativeLayout videoTitleLayout;
        public LinearLayout videoRootLayout;
        public TextView videoTitle;
        public ImageView videoArrow;
        public LinearLayout videoContent;
        public RelativeLayout videoClickArea;
        // 参考解析
        public RelativeLayout analysisTitleLayout;
        public LinearLayout analysisRootLayout;
        public TextView analysisTitle;
        public ImageView analysisArrow;
        public LinearLayout analysisContentLayout;
        public TextView analysisContent;
        public AccessoriesFileLayout analysisAccessoriesFile;
        /**
         * Receives TaskPracticeViews in the structured analysis mode, while analysisContent and
         * analysisAccessoriesFile are hidden.
         */
        public LinearLayout referenceContainer;
        // 所属知识点
        public RelativeLayout knowledgePointsTitleLayout;
        public LinearLayout knowledgePointsRootLayout;
        public TextView knowledgePointsTitle;
        public LinearLayout knowledgePointsContent;
        public TextView knowledgePoints;
        // 段落来源
        public RelativeLayout paragraphSourceTitleLayout;
        public LinearLayout paragraphSourceRootLayout;
        public TextView paragraphSourceTitle;
        public LinearLayout paragraphSourceContent;
        public TextView paragraphSource;
        // 真题溯源
        public RelativeLayout questionSourceTitleLayout;
        public TextView questionSourceTitle;
        public LinearLayout questionSourceContent;
        public TextView questionSource;
        public LinearLayout questionSourceRootLayout;

        // 笔记
        public LinearLayout noteRootLayout;
        public TextView addEditNote;
        /**
         * Holds either the saved note or the placeholder text. The edit click tells them apart by
         * comparing the text.
         */
        public TextView noteContent;

        //答案详解
        public LinearLayout answerVideoRootLayout;
        public RelativeLayout answerVideoTitleLayout;
        public TextView answerVideoTitle;
        public ImageView answerVideoArrow;
        public LinearLayout answerVideoContent;
        public RelativeLayout answerVideoClickArea;

        // 提问
        public LinearLayout askLayout;
        public RecyclerView askRecyclerView;

        public DaAnJieXiVH(@NonNull View itemView) {
            super(itemView);
            answerAnalysisLayout = itemView.findViewById(R.id.ll_answer_analysis);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            referenceAnswersTitleLayout = itemView.findViewById(R.id.reference_answers_title_rl);
            referenceAnswersRootLayout = itemView.findViewById(R.id.reference_answers_root_ll);
            referenceAnswersTitle = itemView.findViewById(R.id.reference_answers_title);
            referenceAnswersArrow = itemView.findViewById(R.id.reference_answers_expand_arrow);
            referenceAnswersContent = itemView.findViewById(R.id.reference_answers_content_ll);
            referenceAnswers = itemView.findViewById(R.id.reference_answers);
            answerHintTitleLayout = itemView.findViewById(R.id.answer_hint_title_rl);
            answerHintRootLayout = itemView.findViewById(R.id.answer_hint_root_ll);
            answerHintTitle = itemView.findViewById(R.id.answer_hint_title);
            answerHintArrow = itemView.findViewById(R.id.answer_hint_expand_arrow);
            answerHintContent = itemView.findViewById(R.id.answer_hint_content_ll);
            answerHint = itemView.findViewById(R.id.answer_hint);
            tipAccessoriesFile = itemView.findViewById(R.id.ll_tip_acc_file);
            ideaContainer = itemView.findViewById(R.id.ll_container_idea);
            videoTitleLayout = itemView.findViewById(R.id.video_title_rl);
            videoRootLayout = itemView.findViewById(R.id.video_root_ll);
            videoTitle = itemView.findViewById(R.id.video_title);
            videoArrow = itemView.findViewById(R.id.video_expand_arrow);
            videoContent = itemView.findViewById(R.id.video_content_ll);
            videoClickArea = itemView.findViewById(R.id.rl_video_analysis_click_area);
            analysisTitleLayout = itemView.findViewById(R.id.analysis_content_title_rl);
            analysisRootLayout = itemView.findViewById(R.id.analysis_content_root_ll);
            analysisTitle = itemView.findViewById(R.id.analysis_content_title);
            analysisArrow = itemView.findViewById(R.id.analysis_content_expand_arrow);
            analysisContentLayout = itemView.findViewById(R.id.analysis_content_content_ll);
            analysisContent = itemView.findViewById(R.id.analysis_content);
            analysisAccessoriesFile = itemView.findViewById(R.id.ll_analysis_acc_file);
            referenceContainer = itemView.findViewById(R.id.ll_container_reference);
            knowledgePointsTitleLayout = itemView.findViewById(R.id.knowledge_points_title_rl);
            knowledgePointsRootLayout = itemView.findViewById(R.id.knowledge_points_root_ll);
            knowledgePointsTitle = itemView.findViewById(R.id.knowledge_points_title);
            knowledgePointsContent = itemView.findViewById(R.id.knowledge_points_content_ll);
            knowledgePoints = itemView.findViewById(R.id.knowledge_points);
            paragraphSourceTitleLayout = itemView.findViewById(R.id.paragraph_source_title_rl);
            paragraphSourceRootLayout = itemView.findViewById(R.id.paragraph_source_root_ll);
            paragraphSourceTitle = itemView.findViewById(R.id.paragraph_source_title);
            paragraphSourceContent = itemView.findViewById(R.id.paragraph_source_content_ll);
            paragraphSource = itemView.findViewById(R.id.paragraph_source);
            questionSourceTitleLayout = itemView.findViewById(R.id.question_source_title_rl);
            questionSourceTitle = itemView.findViewById(R.id.question_source_title);
            questionSourceContent = itemView.findViewById(R.id.question_source_content_ll);
            questionSource = itemView.findViewById(R.id.question_source);
            questionSourceRootLayout = itemView.findViewById(R.id.question_source_root_ll);
            noteRootLayout = itemView.findViewById(R.id.analysis_note_root_ll);
            addEditNote = itemView.findViewById(R.id.analysis_add_edit_note);
            noteContent = itemView.findViewById(R.id.analysis_note_content);
            answerVideoRootLayout = itemView.findViewById(R.id.ll_root_answer_video);
            answerVideoTitleLayout = itemView.findViewById(R.id.rl_answer_video_title);
            answerVideoTitle = itemView.findViewById(R.id.tv_answer_video_title);
            answerVideoArrow = itemView.findViewById(R.id.iv_answer_video_expand_arrow);
            answerVideoContent = itemView.findViewById(R.id.ll_answer_video_content);
            answerVideoClickArea = itemView.findViewById(R.id.rl_answer_video_analysis_click_area);
            askLayout = itemView.findViewById(R.id.ll_ask);
            askRecyclerView = itemView.findViewById(R.id.rv_exercise_ask);
        }

        /**
         * Static accessor that bindAskSection uses to reach the ask list of a holder.
         */
        public static RecyclerView getAskRecyclerView(DaAnJieXiVH daAnJieXiVH) {
            return daAnJieXiVH.askRecyclerView;
        }
    }

    /**
     * 工具方法
     */
    public static Activity getActivity(ExercisekAnalysisBottomAdapter exercisekAnalysisBottomAdapter) {
        // Static accessor returning the activity field of the given adapter.
        return exercisekAnalysisBottomAdapter.activity;
    }

    public static EMyPaperNoLevelListDataDetail getPaperDetail(ExercisekAnalysisBottomAdapter exercisekAnalysisBottomAdapter) {
        // Static accessor returning the paperDetail of the given adapter. It is the same object
        // that updateNoteContent modifies.
        return exercisekAnalysisBottomAdapter.paperDetail;
    }
}
