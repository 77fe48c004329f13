/*
 * Shows the analysis of one subjective question without material: its title, its stem with
 * attachments, an optional video entry and a RecyclerView of analysis items from
 * ExercisekAnalysisBottomAdapter. Two tab labels stay in sync with the list. Tapping a tab jumps
 * the list, and scrolling updates the tab styling through the first visible item position. A reply
 * box opens ReplyInputDialogFragment, and a sent reply is posted through the API, added to the
 * question's message list and announced with EventMockSdkMsgListRefresh. The fragment registers on
 * the default EventBus in initListener and unregisters in onDestroy, and while registered it
 * handles note edits and font size changes.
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
import com.dalrotia.exercise.R2;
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
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.FontSizeSetting;
import unnamed.AccessoriesFileUtils;

public class ExerciseSubjectiveNoMaterialMaterialAnalysisFragment extends EBaseFragment implements ReplyInputDialogFragment.OnInputListener,TaskPracticeView.OnAttachmentClickListener {

    /**
     * Created in initView and used by the note event handler and by a successful reply.
     */
    public ExercisekAnalysisBottomAdapter adapter;
    @BindView(R2.id.ll_content)
    public LinearLayout llContent;

    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.zuo_dafenxi)
    public TextView zuoDaFenXi;
    @BindView(R2.id.dazheng_jiexi)
    public TextView daAnJieXi;
    @BindView(R2.id.divide_line)
    public TextView devideLine;
    @BindView(R2.id.elevator_ll)
    public LinearLayout elevatorLl;
    @BindView(R2.id.error_view)
    public EViewErrorView errorView;//错误布局

    @BindView(R2.id.recylerview)
    public RecyclerView recyclerView;
    @BindView(R2.id.rl_video)
    public RelativeLayout rlExerciseVideo;

    @BindView(R2.id.taskpracticetypeview)
    public TaskPracticeTypeView taskpracticetypeview;
    @BindView(R2.id.tv_shape_view)
    public ShapeTextView tvShapeView;
    @BindView(R2.id.ll_inut)
    public LinearLayout llInput;
    @BindView(R2.id.tv_input)
    public TextView tvInputView;
    @BindView(R2.id.taskpracticeview)
    public TaskPracticeView taskpracticeview;


    /**
     * Null when the "subjective" argument is missing, and then initView stops early, so every
     * field below stays unset.
     */
    public EMyPaperNoLevelListDataDetail detail;
    /**
     * Set in initView; the scroll listener and both tab methods call it without a null check.
     */
    public LinearLayoutManager layoutManager;

    /**
     * The first entry of the stem video list, or null when that list is empty.
     */
    public String videoUrl;
    public String mockUnitId;
    public String workId;

    /**
     * Created once in initReplyDialog and reused for every opening.
     */
    public ReplyInputDialogFragment replyDialog;
    public WorkConfigBean workConfig;
    public int correctStatus;
    /**
     * Read from the same "position" argument as the title number, and sent with the message list
     * refresh event.
     */
    public int position;

    /**
     * workConfig and origin are stored only by this factory; initView reads every key back, and an
     * absent int key reads as 0.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail subjective, int position, int correctStatus, boolean isTeacherCorrect, String work_id, WorkConfigBean workConfig, int origin, String mockUnitId) {
        Fragment fragment = new ExerciseSubjectiveNoMaterialMaterialAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", subjective);
        bundle.putInt("position", position);
        bundle.putInt("correct_status", correctStatus);
        bundle.putBoolean("is_teacher_correct", isTeacherCorrect);
        bundle.putString("work_id", work_id);
        bundle.putSerializable("work_config_bean", workConfig);
        bundle.putInt("origin", origin);
        bundle.putString("mock_unit_id", mockUnitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.new_exercise_activity__no_material_subjective_error_analysis;
    }


    @Override
    public void initData() {
        // Only applies font sizes; the content itself is filled in initView.
        setTextSize();
    }

    @Override
    public void initListener() {
        // The guard prevents a second registration if this runs again, and onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerView.addOnScrollListener(scrollListener);
        zuoDaFenXi.setOnClickListener((v) -> {
            selectAnalysisTab(true);
        });

        daAnJieXi.setOnClickListener((v) -> {
            selectAnswerTab(true);
        });
        try {
            // With origin 3, the input row is visible only when correctStatus is 1; otherwise it
            // is hidden when there is no work id or correctStatus is 0. For example, origin 1,
            // workId "w" and correctStatus 2 make it visible. Both values are the ones initView
            // reads from the arguments.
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
                // The argument is rebuilt on each tap, so it carries the correct state held in
                // PracticeRecordStore at the moment of the tap.
                HomeWorkReplyArgument homeWorkReplyArgument = new HomeWorkReplyArgument(PracticeRecordStore.getInstance().getCoding(),
                        detail.getRecordId(),
                        String.valueOf(PracticeRecordStore.getInstance().getCorrectState()),
                        detail.getQuestion_id(),
                        AppConfig.getSsoId());
                // Returns early when the dialog is already attached, so a repeated tap does not
                // show the same fragment again.
                if (replyDialog.isAdded()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("work_replay_argument", homeWorkReplyArgument);
                replyDialog.setArguments(bundle);
                replyDialog.show(getChildFragmentManager(), "ReplyInputDialogFragment");
            }
        });

        tvShapeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    private void initPracticeViews() {
        // The practice type view appears only when a work config was passed in.
        if (workConfig != null) {
            taskpracticetypeview.setVisibility(View.VISIBLE);
            taskpracticetypeview.setData(workConfig);
        } else {
            taskpracticetypeview.setVisibility(View.GONE);
        }

        // The stem text and stem files are wrapped in one bean so the practice view can render
        // both; attachment taps come back to onAttachmentClick through the listener set here.
        TaskIdeaReferenceBean taskIdeaReferenceBean = new TaskIdeaReferenceBean();
        taskIdeaReferenceBean.setContent(detail.getStem());
        taskIdeaReferenceBean.setExplain_append(detail.getStem_file());

        taskpracticeview.setOnItemClickListener(this);
        taskpracticeview.bind(taskIdeaReferenceBean, 0);
    }

    /**
     * A first visible item of 0 or 1 maps to the analysis tab and 2 maps to the answer tab, and
     * any other position leaves the tabs as they are. The isActivated checks skip restyling on
     * every scroll event, and false is passed so that a scroll never causes a jump back.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int scrollPosition = layoutManager.findFirstVisibleItemPosition();
            switch (scrollPosition) {
                case 0:
                case 1:
                    if (!zuoDaFenXi.isActivated())
                        selectAnalysisTab(false);
                    break;

                case 2:
                    if (!daAnJieXi.isActivated())
                        selectAnswerTab(false);
                    break;
            }
        }
    };

    /**
     * Marks the analysis tab active with the dark colour and the underline, and greys out the
     * other tab; only a tap passes true, which snaps item 0 to the top.
     */
    private void selectAnalysisTab(boolean isSmoothScroll) {

        zuoDaFenXi.setActivated(true);
        daAnJieXi.setActivated(false);

        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));

        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        if (isSmoothScroll) {
            if (recyclerView != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * Mirrors selectAnalysisTab but snaps item 2 to the top, the same position the scroll listener
     * maps to this tab and the note handler looks up.
     */
    private void selectAnswerTab(boolean isSmoothScroll) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);

        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));

        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));

        if (isSmoothScroll) {
            if (recyclerView != null) {
                layoutManager.scrollToPositionWithOffset(2, 0);
            }
        }
    }

    @Override
    public void initView() {

        // With no question the error view is shown and the method returns, so the adapter, layout
        // manager and reply dialog are never created.
        detail = (EMyPaperNoLevelListDataDetail) getArguments().getSerializable("subjective");
        if (detail == null) {
            showErrorView(0);
            return;
        } else {
            errorView.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }

        mockUnitId = getArguments().getString("mock_unit_id");
        workId = getArguments().getString("work_id");

        workConfig = (WorkConfigBean) getArguments().getSerializable("work_config_bean");
        int origin = getArguments().getInt("origin");

        // The title shows the position counted from 1, so an argument of 0 shows as question 1.
        int parentPosition = getArguments().getInt("position");
        correctStatus = getArguments().getInt("correct_status");
        position = getArguments().getInt("position");

        boolean isTeacherCorrect = getArguments().getBoolean("is_teacher_correct");

        adapter = new ExercisekAnalysisBottomAdapter(this, detail, getActivity(), correctStatus, isTeacherCorrect, workId, workConfig, origin);

        title.setText(getString(R.string.exercise_shenlun_practice_title, parentPosition + 1, detail.getTitle()));
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());

        initPracticeViews();

        // The divider and the elevator row are shown only when getIip_show_explain() returns
        // exactly 1.
        devideLine.setVisibility(detail.getIip_show_explain() == 1 ? View.VISIBLE : View.GONE);
        elevatorLl.setVisibility(detail.getIip_show_explain() == 1 ? View.VISIBLE : View.GONE);
        List<String> videos = detail.getStem_video();
        if (!ListUtils4.isEmpty(videos)) {
            videoUrl = videos.get(0);
        }

        // The video entry is shown only when there is a video URL and no work id. Even then, the
        // click opens the URL only when origin is 3.
        if (TextUtils.isEmpty(videoUrl)) {
            rlExerciseVideo.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(workId)) {
                rlExerciseVideo.setVisibility(View.GONE);
            } else {
                rlExerciseVideo.setVisibility(View.VISIBLE);
            }
        }
        rlExerciseVideo.setOnClickListener((v) -> {
            if (AppConfig.getOrigin() == 3) {
                VideoUrlUtils.openUrl(videoUrl);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // With no item animator, adapter updates such as the note refresh redraw rows immediately
        // without change animations.
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(adapter);

        // Runs last, so the reply dialog exists only when a question was present.
        initReplyDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Every registered instance receives the event, so the isVisible check leaves it to the
        // page on screen. The holder at position 2 is null when that item is not laid out, and it
        // is passed to the adapter as it is.
        if (isVisible() && adapter != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(2);
            adapter.updateNoteContent(viewHolder, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so that a destroyed fragment stops
        // receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        setTextSize();
    }

    public void setTextSize() {
        int fontSize = FontSizes.getHalfMiddleFontSize();
        title.setTextSize(fontSize);
        zuoDaFenXi.setTextSize(fontSize);
        daAnJieXi.setTextSize(fontSize);
    }

    /**
     * Hides the whole content container, not just the list, so nothing stale shows behind the
     * error view.
     */
    private void showErrorView(int code) {
        errorView.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);

        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(code)
                .setRetryClickListener(v -> {
                    GetQuestionEvent getQuestionEvent = new GetQuestionEvent();
                    EventBus.getDefault().post(getQuestionEvent);
                });
        errorView.setConfig(builder.build());
    }


    @Override
    public void onReplySent(String content) {
        // An empty reply is dropped without any request.
        if (!TextUtils.isEmpty(content)) {
            sendReply(content);
        }
    }

    @Override
    public void onDraftSaved(String draft) {

    }

    /**
     * 发送回复
     */
    private void sendReply(String content) {
        // The reply is sent with the mock unit id, the record id, the app origin as a string, the
        // question id and the SSO id. A failure only goes to the base handler, and the local
        // message list stays as it was.
        callEnqueue(getIIPPelvavexApi().postReply(mockUnitId, detail.getRecordId(), String.valueOf(AppConfig.getOrigin()), detail.getQuestion_id(), AppConfig.getSsoId(), content), new JsonResponseHandler() {
            @Override
            public void onFailed(int responseCode, String error) {
                super.onFailed(responseCode, error);
                //回复失败
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String message, String data) {
                //回复成功
                List<MsgListBean> list = detail.getMsg_list();
                MsgListBean msgListBean = new MsgListBean();
                msgListBean.setMsg(content);
                List<MsgListBean> addedList = new ArrayList<>();
                addedList.add(msgListBean);
                list.addAll(addedList);
                detail.setMsg_list(list);
                EventBus.getDefault().post(new EventMockSdkMsgListRefresh(detail, position));
                adapter.notifyDataSetChanged();
                tvInputView.setText("");
            }
        });
    }

    private void initReplyDialog() {
        // An existing dialog is kept, but the listener is set on every call, so replies always
        // reach this fragment.
        if (replyDialog == null) {
            replyDialog = new ReplyInputDialogFragment();
        }
        replyDialog.setOnInputListener(this);
    }

    @Override
    public void onAttachmentClick(AccessoriesFileBean accessoriesFile) {
        // Opening the file is left to AccessoriesFileUtils, using the activity field from the base
        // fragment.
        AccessoriesFileUtils.openFile(activity, accessoriesFile);
    }
}
