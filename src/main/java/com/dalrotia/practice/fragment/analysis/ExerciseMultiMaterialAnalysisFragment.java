/*
 * Shows the analysis of one multi-material question: the materials in a top pager, the question
 * stem with its attachments, and a RecyclerView of analysis rows below. initData reads the
 * arguments written by newInstance, and setupContent uses them to build both adapters and the
 * views. Two tabs stay in step with the list: a scroll updates the active tab, and a tap on a tab
 * scrolls the list. A reply typed in the input dialog is posted to the server; on success it is
 * added to the detail's message list, announced on EventBus with the item position, and the list
 * is refreshed. layoutManager and bottomAdapter are set only in setupContent, so the scroll
 * listener, tab taps, sendReply and the note event need initData to have run first.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.TopPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.ExercisekAnalysisBottomAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.HomeWorkReplyArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
import com.dalrotia.practice.widget.ReplyInputDialogFragment;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.task.TaskPracticeTypeView;
import com.dalrotia.practice.widget.task.TaskPracticeView;
import com.dalrotia.view.widget.ShapeTextView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.FontSizes;
import unnamed.AccessoriesFileUtils;
import unnamed.JsonResponseHandler;
import unnamed.PracticeRecordStore;
import unnamed.AppConfig;

/**
 * 申论练习多材料解析页面
 */
public class ExerciseMultiMaterialAnalysisFragment extends EBaseFragment implements ReplyInputDialogFragment.OnInputListener, TaskPracticeView.OnAttachmentClickListener {


    /**
     * These view fields are filled by ExerciseMultiMaterialAnalysisFragment_ViewBinding and set to
     * null again by its unbind.
     */
    @BindView(R.id.split_view)
    SplitView splitView;
    @BindView(R.id.top_indicator)
    DalrotiaMagicIndicator topIndicator;
    @BindView(R.id.top_viewpager)
    ViewPagerFixed topViewPager;
    @BindView(R.id.error_view)
    EViewErrorView errorView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.taskpracticetypeview)
    TaskPracticeTypeView taskpracticetypeview;
    @BindView(R.id.taskpracticeview)
    TaskPracticeView taskpracticeview;
    @BindView(R.id.devide_line)
    TextView devideLine;
    @BindView(R.id.elevator_ll)
    LinearLayout elevatorLl;
    @BindView(R.id.zuo_da_fen_xi)
    TextView zuoDaFenXi;
    @BindView(R.id.da_an_jie_xi)
    TextView daAnJieXi;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_input_view)
    TextView tvInputView;
    @BindView(R.id.tv_shape_view)
    ShapeTextView tvShapeView;
    @BindView(R.id.ll_input)
    LinearLayout llInput;

    /**
     * Built in setupContent; sendReply refreshes it and onAnalysisEditNoteEvent updates its row at
     * position 2.
     */
    private ExercisekAnalysisBottomAdapter bottomAdapter;
    /**
     * Adapter positions 0 and 1 belong to the showQuestionAnalysis tab and position 2 to the
     * showAnswerAnalysis tab, both for scrolling and for reading scroll state.
     */
    private LinearLayoutManager layoutManager;
    private String workId;
    private WorkConfigBean workConfig;
    private String mockUnitId;
    /**
     * Passed to the bottom adapter only; the input visibility and the reply request use
     * AppConfig.getOrigin() instead.
     */
    private int origin;
    private EMyPaperNoLevelListDataDetail subjectiveDetail;
    /**
     * Sent with EventMockSdkMsgListRefresh so subscribers can tell which item's messages changed.
     */
    private int position;
    private int correctStatus;
    private boolean isTeacherCorrect;
    /**
     * One dialog instance is reused for every reply; initReplyDialog creates it and makes this
     * fragment its listener.
     */
    private ReplyInputDialogFragment replyInputDialog;

    @Override
    public int getLayout() {
        return R.layout.new_exercise_fragment_multi_material_analysis;
    }

    @Override
    public void initData() {
        splitView.setVisibility(View.VISIBLE);
        // Arguments must have been set, as newInstance does; a fragment built with the bare
        // constructor has none, and these reads would fail.
        Bundle bundle = getArguments();
        mockUnitId = bundle.getString("mock_unit_id");
        workId = bundle.getString("work_id");
        workConfig = (WorkConfigBean) getArguments().getSerializable("work_config_bean");
        origin = getArguments().getInt("origin");
        subjectiveDetail = (EMyPaperNoLevelListDataDetail) bundle.getSerializable("subjective");
        position = bundle.getInt("position");
        correctStatus = bundle.getInt("correct_status");
        isTeacherCorrect = bundle.getBoolean("is_teacher_correct");
        // Runs last because setupContent reads workId, workConfig, correctStatus, isTeacherCorrect
        // and origin, which are assigned above.
        setupContent(subjectiveDetail);
    }

    public boolean isAnalysisEnabled() {
        return true;
    }

    @Override
    public void initListener() {

        // EventBus throws when the same subscriber registers twice, so this guard lets
        // initListener run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Keeps the two tabs matched to the first visible row as the user scrolls.
        recyclerView.addOnScrollListener(scrollListener);

        tvInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyInputDialog == null) {
                    replyInputDialog = new ReplyInputDialogFragment();
                }
                replyInputDialog.show(getChildFragmentManager(), "ReplyInputDialogFragment");

            }
        });

        // A tap passes fromClick true, so selectTab also scrolls the list to the tab's row.
        daAnJieXi.setOnClickListener(v -> {
            showAnswerAnalysis(true);
        });

        zuoDaFenXi.setOnClickListener(v -> {
            showQuestionAnalysis(true);
        });

        // 根据来源和批改状态决定是否显示提问输入框
        try {
            // For example, when AppConfig.getOrigin() is 3 and correctStatus is 1 the input shows;
            // for any other origin, an empty workId hides it whatever correctStatus is.
            if (AppConfig.getOrigin() == 3) {
                if (correctStatus == 1) {
                    llInput.setVisibility(View.VISIBLE);
                } else {
                    llInput.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.isEmpty(workId) || correctStatus == 0) {
                    llInput.setVisibility(View.GONE);
                } else {
                    llInput.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument is rebuilt on every tap, so it carries the current values from
                // PracticeRecordStore and the detail.
                HomeWorkReplyArgument replyArgument = new HomeWorkReplyArgument(PracticeRecordStore.getInstance().getCoding(), subjectiveDetail.getRecordId(),
                        String.valueOf(PracticeRecordStore.getInstance().getLessonType()), subjectiveDetail.getQuestion_id(), AppConfig.getSsoId());
                // Showing a dialog fragment that is already added throws, so a second quick tap
                // returns here.
                if (replyInputDialog.isAdded()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("work_replay_argument", replyArgument);
                replyInputDialog.setArguments(bundle);
                replyInputDialog.show(getChildFragmentManager(), "ReplyInputDialogFragment");
            }
        });

        tvShapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void initView() {
        initReplyDialog();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // With an empty list this is RecyclerView.NO_POSITION (-1), and for positions above 2
            // no case matches, so the tabs stay as they are.
            int index = layoutManager.findFirstVisibleItemPosition();
            switch (index) {
                case 0:
                case 1:
                    // The isActivated check skips restyling on each scroll step once the tab is
                    // already active.
                    if (!zuoDaFenXi.isActivated()) {
                        showQuestionAnalysis(false);
                    }
                    break;
                case 2:
                    if (!daAnJieXi.isActivated()) {
                        showAnswerAnalysis(false);
                    }
                    break;
            }
        }
    };

    /**
     * 选择答案解析
     */
    private void showAnswerAnalysis(boolean fromClick) {
        selectTab(daAnJieXi, zuoDaFenXi, 2, fromClick);
    }

    /**
     * 选择作答分析
     */
    private void showQuestionAnalysis(boolean fromClick) {
        selectTab(zuoDaFenXi, daAnJieXi, 0, fromClick);
    }

    /**
     * 选择tab
     *
     * @param tabToSelect   被选中的tab
     * @param tabUnselected 未被选中的tab
     * @param positionToAim 滚动到的位置
     * @param fromClick     是否是由点击触发，表示是否需要强制滚动
     */
    private void selectTab(TextView tabToSelect, TextView tabUnselected, int positionToAim, boolean fromClick) {
        // The activated state set here is what the scroll listener checks to avoid reselecting a
        // tab.
        tabToSelect.setActivated(true);
        tabUnselected.setActivated(false);
        tabToSelect.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        tabUnselected.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        tabToSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        tabUnselected.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
        // Scroll-driven calls pass false, so the list is not moved while the user is scrolling it.
        if (fromClick && recyclerView != null) {
            // Offset 0 puts the row at the top; for example, the answer tab brings position 2 to
            // the top.
            layoutManager.scrollToPositionWithOffset(positionToAim, 0);
        }
    }

    private void sendReply(String reply) {
        // The request sends the AppConfig origin as a string, along with the mock unit, the record
        // and question ids, the SSO id and the reply text.
        Call<String> call = getIIPPelvavexApi().postReply(mockUnitId, subjectiveDetail.getRecordId(),
                String.valueOf(AppConfig.getOrigin()), subjectiveDetail.getQuestion_id(), AppConfig.getSsoId(), reply);
        callEnqueue(call, new JsonResponseHandler() {

            @Override
            public void onSuccess(Call<String> call, int response, String originStr, String result) {
                // The server is not queried again; the reply is added locally as a new message
                // that has only its text set.
                List<MsgListBean> msgList = subjectiveDetail.getMsg_list();
                MsgListBean msgListBean = new MsgListBean();
                msgListBean.setMsg(reply);
                List<MsgListBean> appendList = new ArrayList<>();
                appendList.add(msgListBean);
                msgList.addAll(appendList);
                subjectiveDetail.setMsg_list(msgList);
                // Other screens holding the same item receive the updated detail and its position
                // through this event.
                EventBus.getDefault().post(new EventMockSdkMsgListRefresh(subjectiveDetail, position));
                bottomAdapter.notifyDataSetChanged();
                // The input is cleared only after a successful post, so a failed send leaves the
                // typed text in place.
                tvInputView.setText("");
            }

            @Override
            public void onFailed(int response, String originStr) {
                // On failure only the base handling runs, and the message list stays unchanged.
                super.onFailed(response, originStr);
            }
        });
    }

    private void initReplyDialog() {
        if (replyInputDialog == null) {
            replyInputDialog = new ReplyInputDialogFragment();
        }
        // The dialog reports the entered text back through onReplySent.
        replyInputDialog.setOnInputListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Every registered instance of this fragment receives the event; only a visible one
        // applies it.
        if (isVisible()) {
            // Position 2 is the answer row; findViewHolderForAdapterPosition returns null when
            // that row is not laid out, and that null is passed to updateNoteContent unchanged.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(2);
            bottomAdapter.updateNoteContent(holder, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initListener, so a destroyed fragment no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each key written here must match the key read in initData.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail subjectiveDetail, int position, int correctStatus, boolean isTeacherCorrect, String workId, WorkConfigBean workConfig, int origin, String mockUnitId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", subjectiveDetail);
        bundle.putInt("position", position);
        bundle.putInt("correct_status", correctStatus);
        bundle.putBoolean("is_teacher_correct", isTeacherCorrect);
        bundle.putString("work_id", workId);
        bundle.putSerializable("work_config_bean", workConfig);
        bundle.putInt("origin", origin);
        bundle.putString("mock_unit_id", mockUnitId);
        Fragment subjectiveFragment = new ExerciseMultiMaterialAnalysisFragment();
        subjectiveFragment.setArguments(bundle);
        return subjectiveFragment;
    }

    private void setupContent(EMyPaperNoLevelListDataDetail subjectiveDetail) {
        topIndicator.indicatorColor = getResources().getColor(R.color.skin_main_color);
        // The top pager is built from the detail's multi-material contents and workId.
        TopPagerAdapter topAdapter = new TopPagerAdapter(getChildFragmentManager(), subjectiveDetail.getMaterial_multi_contents(), workId);
        topViewPager.setAdapter(topAdapter);
        topIndicator.bindViewPager(topViewPager);
        // The bottom adapter gets this fragment, the detail and the grading state; it is attached
        // to the list only after the layout manager is set.
        bottomAdapter = new ExercisekAnalysisBottomAdapter(this, subjectiveDetail, getActivity(), correctStatus, isTeacherCorrect, workId, workConfig, origin);
        title.setText(getString(R.string.exercise_shenlun_practice_title, subjectiveDetail.getQuestion_number(), subjectiveDetail.getTitle()));
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        initTaskViews();
        // A value of 1 shows both the divider and the tab strip; any other value hides both.
        devideLine.setVisibility(subjectiveDetail.getIip_show_explain() == 1 ? View.VISIBLE : View.GONE);
        elevatorLl.setVisibility(subjectiveDetail.getIip_show_explain() == 1 ? View.VISIBLE : View.GONE);
        // The layout manager is kept in a field because the scroll listener and selectTab read and
        // scroll through it.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(bottomAdapter);
    }

    private void initTaskViews() {
        // When there is no work config, the type view is hidden and given no data.
        if (workConfig != null) {
            taskpracticetypeview.setVisibility(View.VISIBLE);
            taskpracticetypeview.setData(workConfig);
        } else {
            taskpracticetypeview.setVisibility(View.GONE);
        }
        // The question stem and its files are wrapped as a reference bean at index 0; taps on its
        // attachments come back to onAttachmentClick.
        TaskIdeaReferenceBean taskIdeaReferenceBean = new TaskIdeaReferenceBean();
        taskIdeaReferenceBean.setContent(subjectiveDetail.getStem());
        taskIdeaReferenceBean.setExplain_append(subjectiveDetail.getStem_file());
        taskpracticeview.setOnItemClickListener(this);
        taskpracticeview.bind(taskIdeaReferenceBean, 0);
    }

    @Override
    public void onReplySent(String reply) {
        // TextUtils.isEmpty treats null and "" alike, so neither sends a request.
        if (TextUtils.isEmpty(reply)) {
            return;
        }
        sendReply(reply);
    }

    @Override
    public void onDraftSaved(String draft) {

    }

    @Override
    public void onAttachmentClick(AccessoriesFileBean accessoriesFileBean) {
        // Opens the tapped attachment from the host activity that the base fragment holds.
        AccessoriesFileUtils.openAttachment(activity, accessoriesFileBean);
    }

}
