/*
 * Shows the lower part of a mock exam analysis page for one essay question: a title, a rich-text
 * stem, a two-tab header, a list driven by MockAnalysisBottomSdkAdapter and an optional reply bar.
 * newInstance packs the exercise, paper detail, flags, unit id and page position into arguments.
 * initData unpacks them, builds the adapter and decides which parts show. The tabs and the list
 * stay in step both ways: tapping a tab scrolls the list, and scrolling the list selects the tab
 * for the first visible item. A reply from ReplyInputDialogFragment is sent to the server, added
 * to the paper detail's message list and announced on EventBus with this page's position.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.mock.MockAnalysisBottomSdkAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.HomeWorkReplyArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
import com.dalrotia.practice.widget.ReplyInputDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.AppConfig;
import unnamed.FontSizeSetting;

/**
 * Receives typed replies through OnInputListener, and initReplyDialog registers this instance as
 * the dialog's listener.
 */
public class MockAnalysisBottomSdkFragment extends EBaseFragment implements ReplyInputDialogFragment.OnInputListener {

    @BindView(3426)
    LinearLayout llInput;
    @BindView(3975)
    TextView title;
    @BindView(2957)
    TextView content;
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
    @BindView(3737)
    RelativeLayout rlExerciseVideo;
    @BindView(4233)
    TextView tvShapeView;
    @BindView(4152)
    TextView tvInputView;

    private MockAnalysisBottomSdkAdapter adapter;
    /**
     * Defaults to true when the argument is missing. It picks which rule decides the reply bar's
     * visibility in initData.
     */
    private boolean isMockMode;

    private boolean isQuweiMock;
    private boolean isManualCorrect;
    private boolean isCorrectStatusFinish;
    /**
     * Index of this page among its siblings. It is sent back unchanged in
     * EventMockSdkMsgListRefresh so the receiver can tell which page's messages grew.
     */
    private int position;

    private Exercise exercise;
    private String unitId;
    private String recordId;
    /**
     * Supplies the question id and record id, and holds the message list that sendReply appends to
     * in place.
     */
    private EMyPaperNoLevelListDataDetail paperDetail;
    /**
     * Created once in initView and reused for every tap on the input bar.
     */
    private ReplyInputDialogFragment replyDialog;
    private String questionId;

    /**
     * Kept as a field because the scroll listener and both tab selectors read positions and scroll
     * through it.
     */
    private LinearLayoutManager layoutManager;


    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_mock_analysis_sdk_bottom;
    }

    @Override
    public void initData() {
        // Relies on the arguments set by newInstance. paperDetail and exercise must be present,
        // because their fields are read straight after.
        paperDetail = (EMyPaperNoLevelListDataDetail) getArguments().getSerializable("mock_analysis_bean");
        isCorrectStatusFinish = getArguments().getBoolean("is_zuoye_correct_status_finish", false);
        isManualCorrect = getArguments().getBoolean("is_manual_correct", false);
        isMockMode = getArguments().getBoolean("is_mock_mode", true);
        isQuweiMock = getArguments().getBoolean("is_quwei_mock", false);
        exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");
        questionId = paperDetail.getQuestion_id();
        recordId = paperDetail.getRecordId();

        unitId = getArguments().getString("mock_unit_id");
        position = getArguments().getInt("position");

        // The adapter is built before the stem is drawn because loadRichTextWithBinding asks it
        // for the question number.
        adapter = new MockAnalysisBottomSdkAdapter(exercise, isMockMode, getActivity(), isQuweiMock, paperDetail, unitId, isCorrectStatusFinish);

        // 试卷标题
        title.setText(getString(R.string.exercise_shenlun_practice_title, exercise.question_number, exercise.getTitle()));
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // 题干
        RichTextHelper.loadRichTextWithBinding(getContext(), exercise.stem, content,
                adapter.getQuestionNumber());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        // 电梯
        if (AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2) {
            devideLine.setVisibility(exercise.getIs_show_explain() == 1 ? View.VISIBLE : View.GONE);
            elevatorLl.setVisibility(exercise.getIs_show_explain() == 1 ? View.VISIBLE : View.GONE);
        }
        // recyclerView
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // 批改底部
        try {
            // Reply bar rule: in mock mode it shows only for origin 3 with correction finished.
            // Outside mock mode it needs a non-empty unitId and correction finished. For example,
            // mock mode with origin 2 hides the bar even when correction is finished.
            if (isMockMode) {
                if (AppConfig.getOrigin() == 3 && isCorrectStatusFinish) {
                    llInput.setVisibility(View.VISIBLE);
                } else {
                    llInput.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(unitId) && isCorrectStatusFinish) {
                    llInput.setVisibility(View.VISIBLE);
                } else {
                    llInput.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initListener() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.addOnScrollListener(scrollListener);
        // Taps pass true so the list also scrolls to the chosen tab's item.
        daAnJieXi.setOnClickListener(v -> selectAnswerTab(true));
        zuoDaFenXi.setOnClickListener(v -> selectAnalysisTab(true));

        tvInputView.setOnClickListener(new View.OnClickListener() {
            @Override
  
            public void onClick(View v) {
                // Fills the argument from the practice record store's coding and correct state,
                // plus this page's record id and question id.
                HomeWorkReplyArgument argument = new HomeWorkReplyArgument(PracticeRecordStore.getInstance().getCoding(), paperDetail.getRecordId(), String.valueOf(PracticeRecordStore.getInstance().getCorrectState()), questionId, AppConfig.getSsoId());
                // An already added dialog is not shown again, because FragmentManager rejects
                // adding the same fragment twice, as on a double tap.
                if (replyDialog.isAdded()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("work_replay_argument", argument);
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


    @Override
    public void initView() {
        // Makes replyDialog non-null, which the input bar's click handler depends on.
        initReplyDialog();
    }

    // 滚动列表时同步tab的选中状态
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Positions 0 and 1 belong to the analysis tab and position 2 to the answer tab; any
            // other position leaves the tabs as they are. The isActivated checks stop every scroll
            // callback from restyling a tab that is already selected. Passing false keeps the
            // selection from scrolling the list back.
            int position = layoutManager.findFirstVisibleItemPosition();
            switch (position) {
                case 0:
                case 1:
                    if (!zuoDaFenXi.isActivated()) {
                        selectAnalysisTab(false);
                    }
                    break;
                case 2:
                    if (!daAnJieXi.isActivated()) {
                        selectAnswerTab(false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDraftSaved(String draft) {
    }

    @Override
    public void onReplySent(String content) {
        // Empty replies are dropped without sending a request.
        if (!TextUtils.isEmpty(content)) {
            sendReply(content);
        }
    }

    /**
     * 选中分析tab
     *
     * @param changeWithScroll 是否同时滚动到对应位置
     */
    private void selectAnalysisTab(boolean changeWithScroll) {
        // The activated state marks the selected tab and is what the scroll listener checks; the
        // underline drawable moves with it.
        zuoDaFenXi.setActivated(true);
        daAnJieXi.setActivated(false);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (changeWithScroll) {
            if (recyclerView != null) {
                // Item 0 is the top of the analysis section.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * 选中答案解析tab
     *
     * @param changeWithScroll 是否同时滚动到对应位置
     */
    private void selectAnswerTab(boolean changeWithScroll) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        if (changeWithScroll) {
            if (recyclerView != null) {
                // Item 2 is where the answer section starts, the same position the scroll listener
                // uses to select this tab.
                layoutManager.scrollToPositionWithOffset(2, 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        // Title, stem and both tabs follow the half-middle size, and the adapter rebinds so the
        // list items pick up the new size too.
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXi.setTextSize(FontSizes.getHalfMiddleFontSize());

        adapter.notifyDataSetChanged();
    }

    public static MockAnalysisBottomSdkFragment newInstance(Exercise exercise, boolean isMockMode, boolean isQuweiMock, boolean isManualCorrect, boolean isCorrectStatusFinish, EMyPaperNoLevelListDataDetail paperDetail, String unitId, int position) {
        // Keys written here must match the ones read in initData. A missing is_mock_mode would
        // fall back to true there.
        MockAnalysisBottomSdkFragment fragment = new MockAnalysisBottomSdkFragment();
        Bundle args = new Bundle();
        args.putSerializable("shenlun_exercise", exercise);
        args.putSerializable("is_mock_mode", isMockMode);
        args.putBoolean("is_manual_correct", isManualCorrect);
        args.putSerializable("is_quwei_mock", isQuweiMock);
        args.putBoolean("is_zuoye_correct_status_finish", isCorrectStatusFinish);
        args.putSerializable("mock_analysis_bean", paperDetail);
        args.putString("mock_unit_id", unitId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Only the visible page handles the edit, so pages that are not visible ignore it. The
        // holder for item 2 is null when that item is not laid out, and it is passed on as it is.
        if (this.isVisible()) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(2);
            adapter.onAnalysisNoteEdited(holder, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling handlers on a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initReplyDialog() {
        if (replyDialog == null) {
            replyDialog = new ReplyInputDialogFragment();
        }
        // Set on every call so a reused dialog reports back to this instance.
        replyDialog.setOnInputListener(this);
    }

    private void sendReply(String content) {
        // The request carries the unit id, record id, app origin, question id, SSO id and the
        // reply text.
        callEnqueue(getIIPPelvavexApi().sendMockAnalysisReply(unitId,
                paperDetail.getRecordId(), String.valueOf(AppConfig.getOrigin()),
                questionId, AppConfig.getSsoId(), content), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int statusCode, String refs, String data) {


                // The new message has only its text set. The list is changed in place and then set
                // back on paperDetail.
                List<MsgListBean> ls = paperDetail.getMsg_list();
                MsgListBean bean = new MsgListBean();
                bean.setMsg(content);
                List<MsgListBean> lt = new ArrayList<>();
                lt.add(bean);
                ls.addAll(lt);
                paperDetail.setMsg_list(ls);

                // Passing position lets the receiver refresh the matching page's copy, and the
                // local adapter is refreshed right after.
                EventBus.getDefault().post(new EventMockSdkMsgListRefresh(paperDetail, position));
                adapter.notifyDataSetChanged();
                tvInputView.setText("");
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                // Failure is left to the base handler, so the message list and input text stay as
                // they were.
                super.onFailed(statusCode, errorMsg);
            }
        });
    }
}
