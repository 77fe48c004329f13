/*
 * Shows the analysis pane for one essay question: the title and stem, a RecyclerView of analysis
 * sections driven by MockAnalysisBottomAdapterSdkStyleB, and an optional reply input. newInstance
 * packs the question data into the arguments, and initData unpacks it to build the adapter and
 * decide whether the input row shows. Two tabs and the list's scroll position are kept in step:
 * tapping a tab jumps the list, and scrolling re-highlights the matching tab. EventBus events
 * arriving while the fragment lives refresh font sizes, purchase state and note edits. A sent
 * reply goes to the server and, on success, is appended locally and broadcast with this page's
 * position.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.mock.MockAnalysisBottomAdapterSdkStyleB;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.HomeWorkReplyArgument;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
import com.dalrotia.practice.widget.ReplyInputDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.JsonResponseHandler;
import unnamed.PracticeRecordStore;
import unnamed.RichTextHelper;
import unnamed.AppConfig;

public class MockAnalysisBottomFragmentSdkStyleB extends EBaseFragment
    implements ReplyInputDialogFragment.OnInputListener {

  @BindView(R2.id.title) public TextView title;
  @BindView(R2.id.content) public TextView content;
  @BindView(R2.id.devide_line) public TextView devideLine;
  @BindView(R2.id.ll_input) public LinearLayout llInput;
  @BindView(R2.id.elevator_ll) public LinearLayout elevatorLl;
  @BindView(R2.id.zuo_da_fen_xi) public TextView zuoDaFenXi;
  @BindView(R2.id.da_an_jie_xi) public TextView daAnJieXi;
  @BindView(R2.id.recyclerView) public RecyclerView recyclerView;
  @BindView(R2.id.tv_shape_view) public TextView tvShapeView;
  @BindView(R2.id.tv_input_view) public TextView tvInputView;

  /**
   * Copied from analysisDetail in initData, and sent with every reply request and dialog argument.
   */
  public String questionId;

  public EMyPaperNoLevelListDataDetail analysisDetail;
  public QuestionAnalysisArgument analysisArgument;
  public LinearLayoutManager layoutManager;

  /**
   * True unless the caller says otherwise, because initData defaults "is_mock_mode" to true; it
   * selects which rule governs the input row's visibility.
   */
  public boolean mockMode;
  public boolean quweiMock;
  public boolean manualCorrect;
  public boolean zuoyeCorrectFinish;

  public String mockUnitId;
  public String manualCorrectPaySpuId;

  public ReplyInputDialogFragment replyDialog;

  public MockAnalysisBottomAdapterSdkStyleB adapter;

  @Override
  public int getLayout() {
    return R.layout.exercise_fragment_mock_analysis_bottom_sdk_style_b;
  }

  public int position;
  public Exercise exercise;

  @Override
  public void initData() {
    // getArguments() must hold the keys written by newInstance, so the fragment should be created
    // through that factory.
    analysisDetail = (EMyPaperNoLevelListDataDetail) getArguments().getSerializable("mock_analysis_bean");
    analysisArgument = (QuestionAnalysisArgument) getArguments().getSerializable(
        "question_analysis_arg");
    zuoyeCorrectFinish = getArguments().getBoolean("is_zuoye_correct_status_finish", false);
    questionId = analysisDetail.getQuestion_id();

    mockMode = getArguments().getBoolean("is_mock_mode", true);
    quweiMock = getArguments().getBoolean("is_quwei_mock", false);
    manualCorrect = getArguments().getBoolean("is_manual_correct", false);
    position = getArguments().getInt("position");

    mockUnitId = getArguments().getString("mock_unit_id");
    manualCorrectPaySpuId = getArguments().getString("manual_correct_pay_spu_id");

    exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");

    // The adapter is built before the stem is rendered because the rich-text load below asks it
    // for the question number.
    adapter = new MockAnalysisBottomAdapterSdkStyleB(exercise,mockMode, getActivity(),quweiMock, manualCorrect, manualCorrectPaySpuId,analysisDetail,mockUnitId,zuoyeCorrectFinish);

    title.setText(getString(R.string.exercise_shenlun_practice_title, exercise.question_number,
        exercise.getTitle()));
    // The title colour follows the skin's main colour.
    title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
    title.setTextSize(FontSizes.getHalfMiddleFontSize());
    RichTextHelper.loadRichTextWithBinding(getContext(), exercise.stem, content, adapter.getQuestionNumber());
    content.setTextSize(FontSizes.getHalfMiddleFontSize());

    layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    // With no item animator, the notifyDataSetChanged refreshes below redraw rows without
    // animation.
    recyclerView.setItemAnimator(null);

    recyclerView.setAdapter(adapter);

    // Mock mode shows the input row only when the origin is 3 and correction is finished.
    // Otherwise it needs a non-empty mockUnitId and finished correction. For example, with
    // mockMode false, mockUnitId "" and zuoyeCorrectFinish true, the row stays GONE.
    if(mockMode){
      if(AppConfig.getOrigin() ==3&&zuoyeCorrectFinish){
        llInput.setVisibility(View.VISIBLE);
      }else{
        llInput.setVisibility(View.GONE);
      }
    }else{

      if(!TextUtils.isEmpty(mockUnitId)&&zuoyeCorrectFinish){
        llInput.setVisibility(View.VISIBLE);
      }else{
        llInput.setVisibility(View.GONE);
      }
    }

  }

  @Override public void initListener() {
    // The isRegistered check avoids a second registration, since EventBus rejects registering the
    // same subscriber twice. The matching unregister is in onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    recyclerView.addOnScrollListener(scrollListener);
    zuoDaFenXi.setOnClickListener(view -> selectAnalysisTab(true));
    daAnJieXi.setOnClickListener(view -> selectAnswerTab(true));
    tvInputView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The argument is rebuilt on each tap so it picks up the current practice id and
        // correction state from PracticeRecordStore.
        HomeWorkReplyArgument magicHomeWorkReplayArgument = new HomeWorkReplyArgument(PracticeRecordStore.getInstance().getPracticeId(),//练习id
            analysisDetail.getRecordId(),
            String.valueOf(PracticeRecordStore.getInstance().getCorrectState()),//批改状态
            questionId,
            AppConfig.getSsoId()
        );
        // Repeated taps while the dialog is already attached are ignored, so the same fragment
        // instance is never shown twice.
        if (replyDialog.isAdded()) {
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("work_replay_argument", magicHomeWorkReplayArgument);
        replyDialog.setArguments(bundle);
        // This relies on replyDialog having been created by initReplyDialog in initView. The
        // dialog reports back through onReplySent.
        replyDialog.show(getChildFragmentManager(), "ReplyInputDialogFragment");
      }
    });
    tvShapeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });
  }

  @Override public void initView() {
    // Reset here so events handled after the view is recreated are applied again.
    viewDestroyed = false;
    initReplyDialog();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
    // Only the visible page applies the note edit. The holder at adapter position 2 can be null
    // when that row is not laid out, and it is passed to the adapter either way.
    if (isVisible()) {
      RecyclerView.ViewHolder noteHolder =recyclerView.findViewHolderForAdapterPosition(2);
      adapter.onAnalysisNoteEdited(noteHolder, event);
    }
  }

  /**
   * Unregistering happens in onDestroy rather than onDestroyView, so events can still arrive after
   * the views are gone. onRefreshAdapter guards against this with viewDestroyed.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /*----------------- 字体大小调整 start ---------*/
  @Subscribe(threadMode = ThreadMode.MAIN) public void onFontSizeChangeEvent(FontSizeSetting event) {
    title.setTextSize(FontSizes.getHalfMiddleFontSize());
    content.setTextSize(FontSizes.getHalfMiddleFontSize());
    zuoDaFenXi.setTextSize(FontSizes.getHalfMiddleFontSize());
    daAnJieXi.setTextSize(FontSizes.getHalfMiddleFontSize());
    // A full refresh lets the adapter's rows pick up the new font size.
    adapter.notifyDataSetChanged();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    viewDestroyed = true;
  }

  public boolean viewDestroyed = false;

  /*----------------- 购买订阅后，刷新页面 start ---------*/
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshAdapter(BuyCorrectAfterRefreshMockAnalysisEvent event) {
    // The exercise is updated with the purchase count and status from the event, then the adapter
    // redraws the rows that read them.
    if (adapter != null && !viewDestroyed) {
      exercise.setSold_num(event.getSold_num());
      exercise.setManualBuyStatus(event.getEnabled_type());
      adapter.notifyDataSetChanged();
    }
  }

  /*----------------- 字体大小调整 end ---------*/

  /**
   * 选择作答用时和解析tab
   */
  private void selectAnalysisTab(boolean needSmoothScroll) {
    // The activated flag records which tab is selected, and the scroll listener reads it to skip
    // needless restyling.
    zuoDaFenXi.setActivated(true);
    daAnJieXi.setActivated(false);

    zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
    daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
    zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
        getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
    daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    // Position 0 is the start of the answer-time-and-analysis section. The scroll listener passes
    // false so that syncing the tab never moves the list.
    if (needSmoothScroll && recyclerView != null) {
      layoutManager.scrollToPositionWithOffset(0, 0);
    }
  }

  /**
   * 选择答案解析tab
   */
  private void selectAnswerTab(boolean needSmoothScroll) {
    zuoDaFenXi.setActivated(false);
    daAnJieXi.setActivated(true);

    zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
    daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));

    zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
        getContext().getResources().getDrawable(R.drawable.shape_blue_underline));

    if (needSmoothScroll && recyclerView != null) {
      // Position 2 is where the answer-analysis section begins. It is the same row the scroll
      // listener maps to this tab.
      layoutManager.scrollToPositionWithOffset(2, 0);
    }
  }

  public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      // Positions 0 and 1 select the analysis tab and 2 selects the answer tab. Any other position
      // leaves the tabs unchanged. The isActivated checks stop the tab from being restyled on
      // every scroll frame.
      int position = layoutManager.findFirstVisibleItemPosition();
      switch (position) {
        case 0:
          // 这里0，1都是作答用时和解析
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


  /**
   * Each key written here must match the key read back in initData.
   */
  public static MockAnalysisBottomFragmentSdkStyleB newInstance(Exercise exercise, boolean mockMode, boolean quweiMock, boolean manualCorrect,
                                           String manualCorrectPaySpuId,boolean zuoyeCorrectFinish,EMyPaperNoLevelListDataDetail analysisDetail,String mockUnitId,int position) {
    MockAnalysisBottomFragmentSdkStyleB fragment = new MockAnalysisBottomFragmentSdkStyleB();
    Bundle args = new Bundle();
    args.putSerializable("shenlun_exercise", exercise);
    args.putBoolean("is_mock_mode", mockMode);
    args.putBoolean("is_quwei_mock", quweiMock);
    args.putBoolean("is_manual_correct", manualCorrect);
    args.putString("manual_correct_pay_spu_id", manualCorrectPaySpuId);
    args.putBoolean("is_zuoye_correct_status_finish", zuoyeCorrectFinish);
    args.putSerializable("mock_analysis_bean", analysisDetail);
    args.putString("mock_unit_id", mockUnitId);
    args.putInt("position", position);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onReplySent(String reply) {
    // An empty reply is dropped without a request.
    if (!TextUtils.isEmpty(reply)) {
      submitMessage(reply);
    }
  }

  @Override
  public void onDraftSaved(String reply) {

  }

  /*提交评论*/
  private void submitMessage(final String message) {

    // The origin is sent as its decimal string, alongside mockUnitId, the record id, the question
    // id and the SSO id.
    Call<String> call = getIIPPelvavexApi().sendMockAnalysisReply(mockUnitId, analysisDetail.getRecordId(), String.valueOf(AppConfig.getOrigin()), questionId, AppConfig.getSsoId(), message);
    callEnqueue(call, new JsonResponseHandler() {
      @Override
      public void onSuccess(Call<String> call, int code, String responseString, String msg) {
        // On success, a MsgListBean holding only the message text is appended to analysisDetail's
        // list. The event then carries the updated detail and this page's position so subscribers
        // can refresh that page, and the input text is cleared.
        List<MsgListBean> data = analysisDetail.getMsg_list();
        MsgListBean msgListBean = new MsgListBean();
        msgListBean.setMsg(message);
        List<MsgListBean> list = new ArrayList<>();
        list.add(msgListBean);
        data.addAll(list);
        analysisDetail.setMsg_list(data);
        EventBus.getDefault().post(new EventMockSdkMsgListRefresh(analysisDetail,position));
        adapter.notifyDataSetChanged();
        tvInputView.setText("");
      }

      @Override
      public void onFailed(int code, String errorCode) {
        super.onFailed(code, errorCode);
      }
    });
  }
  private void initReplyDialog() {
    // The dialog instance is kept across view recreation, and its listener is reattached each time
    // initView runs.
    if(replyDialog == null){
      replyDialog = new ReplyInputDialogFragment();
    }
    replyDialog.setOnInputListener(this);
  }
}
