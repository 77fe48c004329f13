/*
 * Shows one subjective question taken from the fragment arguments: its material text, an optional
 * video link, attachments, task views and a RecyclerView of analysis sections whose adapter shares
 * the same question object. Two header tabs scroll the list to item 0 or item 2. A scroll listener
 * restyles the tabs to match the first visible item, so the tab highlight follows manual
 * scrolling. Replies typed in a reusable dialog are posted through an API call. On success the
 * reply is appended to the question's message list, a refresh event carrying the question and its
 * position is broadcast, and the list is redrawn. The fragment registers with EventBus in
 * initListener and unregisters in onDestroy, and in between it handles note-edit and font-size
 * events.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.mock.ExercisekAnalysisBottomAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.HomeWorkReplyArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.dalrotia.practice.widget.ReplyInputDialogFragment;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.practice.widget.task.TaskPracticeTypeView;
import com.dalrotia.practice.widget.task.TaskPracticeView;
import com.dalrotia.view.widget.ShapeTextView;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.HtmlUtils;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.FontSizeSetting;
import unnamed.AccessoriesFileUtils;

/**
 * 单个主观题原文分析和答案解析fragment
 */
public class ExerciseSingleSubjectiveMaterialAnalysisFragment extends EBaseFragment implements ReplyInputDialogFragment.OnInputListener, TaskPracticeView.OnAttachmentClickListener {
    /**
     * The view fields below are filled by the binding class from the inflated layout and set back
     * to null on unbind, so they are usable only between those two calls.
     */
    @BindView(3737)
    RelativeLayout rlExerciseVideo;
    @BindView(3877)
    SplitView splitView;
    @BindView(4171)
    TextView tvMaterialContent;
    @BindView(4172)
    TextView tvMaterialDes;
    @BindView(3085)
    EViewErrorView errorView;
    @BindView(3975)
    TextView title;
    @BindView(3936)
    TaskPracticeTypeView taskpracticetypeview;
    @BindView(3937)
    TaskPracticeView taskpracticeview;
    @BindView(3012)
    TextView devideLine;
    @BindView(3067)
    LinearLayout elevatorLl;
    @BindView(4436)
    TextView zuoDaFenXi;
    @BindView(2989)
    TextView daAnJieXi;
    @BindView(3671)
    RecyclerView recyclerView;
    @BindView(3431)
    AccessoriesFileLayout llMaterialAccFile;
    @BindView(4152)
    TextView tvInputView;
    @BindView(4233)
    ShapeTextView tvShapeView;
    @BindView(3426)
    LinearLayout llInput;

    /**
     * Set to the first material video only when the video list is non-empty and workId is present;
     * otherwise it stays null and taps on the video row do nothing.
     */
    private String videoUrl;
    /**
     * Question read from the "subjective" argument; when it is null, initView shows the error view
     * and skips the rest of its setup.
     */
    private EMyPaperNoLevelListDataDetail paperDetail;
    private LinearLayoutManager layoutManager;
    private ExercisekAnalysisBottomAdapter adapter;
    private int correctStatus;
    /**
     * Index passed in by the caller and sent back unchanged in EventMockSdkMsgListRefresh, so
     * receivers can tell which question changed.
     */
    private int position;
    /**
     * Created once in initReplyDialog and reused for every reply, with new arguments set before
     * each show.
     */
    private ReplyInputDialogFragment dialog;
    private WorkConfigBean workConfig;
    private String workId;
    private int origin;
    /**
     * 模考id
     */
    private String mockUnitId;

    /**
     * Packs every input into the arguments Bundle under fixed keys that initView reads back; the
     * key strings must match on both sides, and the question and work config must be Serializable
     * to pass through putSerializable.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail data, int position, int correctStatus, boolean isTeacherCorrect, String workId, WorkConfigBean
            workConfigBean, int origin, String mockUnitId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("subjective", data);
        arguments.putInt("position", position);
        arguments.putInt("correct_status", correctStatus);
        arguments.putBoolean("is_teacher_correct", isTeacherCorrect);
        arguments.putString("work_id", workId);
        arguments.putSerializable("work_config_bean", workConfigBean);
        arguments.putInt("origin", origin);
        arguments.putString("mock_unit_id", mockUnitId);
        Fragment fragment = new ExerciseSingleSubjectiveMaterialAnalysisFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.new_exercise_activity__single_subjective_error_analysis;
    }

    @Override
    public void initData() {
        setTextSize();
    }

    @Override
    public void initListener() {
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rlExerciseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(videoUrl)) {
                    VideoUrlUtils.openUrl(videoUrl);
                }
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
        zuoDaFenXi.setOnClickListener(v -> updateMaterialTab(true));
        daAnJieXi.setOnClickListener(v -> updateAnswerTab(true));
        // Reads correctStatus and workId, which initView fills from the arguments, so it depends
        // on initView having run first. When origin is 3, the input row follows correctStatus == 1
        // alone; otherwise it hides when workId is empty or correctStatus is 0. For example,
        // origin 2, workId "w1" and correctStatus 2 give a visible row.
        try {
            if (AppConfig.getOrigin() == 3) {
                if (correctStatus == 1) {
                    llInput.setVisibility(View.VISIBLE);
                } else {
                    llInput.setVisibility(View.GONE);
                }
            } else {
                //没有workid或correctStatus为0时隐藏
                if (TextUtils.isEmpty(workId)||correctStatus==0){
                    llInput.setVisibility(View.GONE);
                }else {
                    llInput.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on each tap from the record store's current coding and correct state, so
                // the dialog always receives the latest values rather than ones captured at setup.
                HomeWorkReplyArgument data = new HomeWorkReplyArgument(PracticeRecordStore.getInstance().getCoding(),
                        paperDetail.getRecordId(), String.valueOf(PracticeRecordStore.getInstance().getCorrectState()),
                        paperDetail.getQuestion_id(),
                        AppConfig.getSsoId());
                // A second tap while the dialog is still showing returns here instead of adding
                // the same fragment instance again.
                if (dialog.isAdded()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("work_replay_argument", data);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), "ReplyInputDialogFragment");
            }
        });
        tvShapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Reads all arguments written by newInstance. If the question is null, it returns right after
     * showing the error view, so the adapter, layout manager and dialog are never created.
     */
    @Override
    public void initView() {
        workId = getArguments().getString("work_id");
        mockUnitId = getArguments().getString("mock_unit_id");
        workConfig = (WorkConfigBean) getArguments().getSerializable("work_config_bean");
        origin = getArguments().getInt("origin");
        paperDetail = (EMyPaperNoLevelListDataDetail) getArguments().getSerializable("subjective");
        if (paperDetail == null) {
            showErrorView(0);
            return;
        }
        errorView.setVisibility(View.GONE);
        splitView.setVisibility(View.VISIBLE);
        List<String> videos = paperDetail.getMaterial_video();
        // The material HTML is normalized by HtmlUtils before being rendered as rich text into the
        // content view.
        RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(paperDetail.getMaterial_content()), tvMaterialContent);
        //没有workid隐藏视频
        if (!ListUtils4.isEmpty(videos) && !TextUtils.isEmpty(workId)) {
            rlExerciseVideo.setVisibility(View.VISIBLE);
            videoUrl=videos.get(0);
        } else {
            rlExerciseVideo.setVisibility(View.GONE);
        }
        List<AccessoriesFileBean> attachments = paperDetail.getMaterial_file();
        if (!ListUtils4.isEmpty(attachments) && !TextUtils.isEmpty(workId)) {
            llMaterialAccFile.setVisibility(View.VISIBLE);
            llMaterialAccFile.setFiles(attachments, getActivity());
        } else {
            llMaterialAccFile.setVisibility(View.GONE);
        }
        getArguments().getInt("position");
        this.correctStatus = getArguments().getInt("correct_status");
        this.position = getArguments().getInt("position");
        boolean isTeacherCorrect = getArguments().getBoolean("is_teacher_correct");
        // The adapter holds the same question object, so the message appended in submitReply
        // appears once notifyDataSetChanged runs.
        adapter = new ExercisekAnalysisBottomAdapter(this, this.paperDetail, getActivity(), correctStatus, isTeacherCorrect, workId, workConfig, origin);
        title.setText(getString(R.string.exercise_shenlun_practice_title, this.paperDetail.getQuestion_number(), this.paperDetail.getTitle()));
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        initTaskViews();
        // For origins 2 and 3 only, the divider and tab bar show when getIip_show_explain()
        // returns 1; for other origins they keep the visibility set by the layout.
        if (AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2) {
            devideLine.setVisibility(paperDetail.getIip_show_explain() == 1 ? View.VISIBLE : View.GONE);
            elevatorLl.setVisibility(paperDetail.getIip_show_explain() == 1 ? View.VISIBLE : View.GONE);
        }
        // Kept in a field because the tab clicks and the scroll listener use it to scroll to and
        // read item positions.
        this.layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        initReplyDialog();
    }

    /**
     * Acts only while the fragment is visible. It hands the adapter the holder at position 2,
     * which RecyclerView returns as null when that row is not laid out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        if (isVisible() && adapter != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(2);
            adapter.updateNoteContent(viewHolder, event);
        }
    }

    /**
     * Pairs with the registration in initListener so the destroyed fragment stops receiving
     * events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting setting) {
        setTextSize();
    }

    /**
     * The base size comes from FontSizes, and the material content is drawn two units smaller. For
     * example, a base of 16 gives content 14 and 16 for the description, title and tabs. Runs from
     * initData and again on every FontSizeSetting event.
     */
    public void setTextSize() {
        int textSize = FontSizes.getHalfMiddleFontSize();
        tvMaterialContent.setTextSize(textSize - 2);
        tvMaterialDes.setTextSize(textSize);
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXi.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * 更改标题
     */
    private void updateMaterialTab(boolean move) {
        // Clicks pass move as true to scroll item 0 to the top. The scroll listener passes false
        // so that restyling the tabs never moves the list during a user scroll.
        zuoDaFenXi.setActivated(true);
        daAnJieXi.setActivated(false);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (move && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Mirror of the material tab: highlights the answer tab and, when move is true, puts item 2 at
     * the top.
     */
    private void updateAnswerTab(boolean move) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        if (move && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(2, 0);
        }
    }

    /**
     * Maps the first visible item to a tab: 0 or 1 selects the material tab, 2 selects the answer
     * tab, and any other position leaves the tabs unchanged. The isActivated checks skip restyling
     * on scroll callbacks where the right tab is already active.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            switch (firstPosition) {
                case 0:
                case 1:
                    if (!zuoDaFenXi.isActivated()) {
                        updateMaterialTab(false);
                    }
                    break;
                case 2:
                    if (!daAnJieXi.isActivated()) {
                        updateAnswerTab(false);
                    }
                    break;
            }
        }
    };

    /**
     * Swaps the split view for the error view. Retry only posts a GetQuestionEvent, and this class
     * has no handler for it.
     */
    private void showErrorView(int type) {
        errorView.setVisibility(View.VISIBLE);
        splitView.setVisibility(View.GONE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(type)
                .setRetryClickListener(view -> {
                    //重新获取数据
                    GetQuestionEvent getQuestionEvent = new GetQuestionEvent();
                    EventBus.getDefault().post(getQuestionEvent);
                });
        errorView.setConfig(builder.build());
    }

    /**
     * Reuses an existing dialog and points its input callbacks back at this fragment.
     */
    private void initReplyDialog() {
        if (dialog == null) {
            dialog = new ReplyInputDialogFragment();
        }
        dialog.setOnInputListener(this);
    }

    @Override
    public void onReplySent(String des) {
        // Empty or null replies are dropped without a network call.
        if (!TextUtils.isEmpty(des)) {
            submitReply(des);
        }
    }

    @Override
    public void onDraftSaved(String des) {
    }

    /**
     * Posts the reply with the mock unit id, the record and question ids, the current origin and
     * the SSO id.
     */
    private void submitReply(String content) {
        callEnqueue(getIIPPelvavexApi().postReply(mockUnitId,
                paperDetail.getRecordId(), String.valueOf(AppConfig.getOrigin()), paperDetail.getQuestion_id(),
                AppConfig.getSsoId(), content
        ), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                // The new message has only its text set and is appended to the question's existing
                // list in place. Listeners of the refresh event and this fragment's adapter both
                // see the updated list.
                List<MsgListBean> oldComment = paperDetail.getMsg_list();
                MsgListBean commentBean = new MsgListBean();
                commentBean.setMsg(content);
                List<MsgListBean> newData = new ArrayList<>();
                newData.add(commentBean);
                oldComment.addAll(newData);
                paperDetail.setMsg_list(oldComment);
                EventBus.getDefault().post(new EventMockSdkMsgListRefresh(paperDetail, position));
                adapter.notifyDataSetChanged();
                // Clears the input view's text once the reply has been accepted.
                tvInputView.setText("");
            }
        });
    }

    private void initTaskViews() {
        // The task type view shows only when a work config was passed in.
        if (workConfig != null) {
            taskpracticetypeview.setVisibility(View.VISIBLE);
            taskpracticetypeview.setData(workConfig);
        } else {
            taskpracticetypeview.setVisibility(View.GONE);
        }

        // The task practice view is always bound, at index 0, with the question stem and stem
        // file; its attachment taps come back to onAttachmentClick.
        TaskIdeaReferenceBean taskIdeaReferenceBean = new TaskIdeaReferenceBean();
        taskIdeaReferenceBean.setContent(paperDetail.getStem());
        taskIdeaReferenceBean.setExplain_append(paperDetail.getStem_file());
        taskpracticeview.setOnItemClickListener(this);
        taskpracticeview.bind(taskIdeaReferenceBean, 0);
    }

    /**
     * 点击item
     *
     * @param bean
     */
    @Override
    public void onAttachmentClick(AccessoriesFileBean bean) {
        // Opens the tapped attachment using the host activity.
        AccessoriesFileUtils.openFile(activity, bean);
    }
}
