/*
 * Shows evaluation cards in a paged, pull-to-refresh list, and puts an error or empty view in its
 * place when nothing loads. initView sets up the title bar and the adapter over the evaluateExams
 * list, then asks for the user's job info for the adapter. requestData forwards to fetchData,
 * whose JSON reply is converted by DataRefactorUtil and appended or swapped in. Single cards are
 * replaced in place in two cases: when the compare-target screen returns a result, or when an
 * EvaluateRefreshEvent arrives, which reloads the page holding the clicked card. Subclasses change
 * the texts, empty-state art and request through the create* hooks.
 */
package com.dalrotia.tikulib.view.activity.evaluate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.practice.activity.evaluate.chooseposition.EvaluateTotalReportChooseCompareTargetActivity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.evaluate.EvaluateExamAdapter;
import com.dalrotia.tikulib.base.BaseRefreshActivity;
import com.dalrotia.tikulib.beans.evaluate.EstimateResponse;
import com.dalrotia.tikulib.beans.evaluate.EvaluateExam;
import com.dalrotia.tikulib.beans.evaluate.UserJobInfo;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.evaluate.DataRefactorUtil;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.EvaluateRefreshEvent;
import unnamed.JsonUtils;

public class EvaluateExamActivity extends BaseRefreshActivity implements View.OnClickListener {
    @BindView(R.id.collapse_title)
    public TextView collapseTitle;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.error_view)
    public ViewErrorView errorView;
    public static final String TAG = "EvaluateExamActivity";
    /**
     * Created in initView, so it is null until then; fetchPositionInfo checks for that.
     */
    public EvaluateExamAdapter evaluateExamAdapter;
    /**
     * 比较目标
     */
    public static final int REQUEST_CODE_EVALUATE_TOTAL_REPORT = 1002;
    /**
     * List handed to the adapter in initView. Loads, replacements and refreshes change it in place
     * and then notify the adapter, so it is never reassigned.
     */
    public ArrayList<EvaluateExam> evaluateExams = new ArrayList<>();
    /**
     * Hides the title bar's middle text when expanded, since collapseTitle shows the same string
     * there. When collapsed the text is fully visible, and in between it is dimmed to alpha 0.2.
     */
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) { //展开
                commonTitleBar.getMiddleTextView().setVisibility(View.GONE);
            } else if (state == State.COLLAPSED) { //折叠
                commonTitleBar.getMiddleTextView().setVisibility(View.VISIBLE);
                commonTitleBar.getMiddleTextView().setAlpha(1);
            } else { //中间状态
                commonTitleBar.getMiddleTextView().setAlpha(0.2f);
            }
        }
    };

    /**
     * Opens the compare-target screen for a result, passing the card's examine id, area id and
     * current same-position flag. The reply comes back in onActivityResult under
     * REQUEST_CODE_EVALUATE_TOTAL_REPORT.
     */
    public EvaluateExamAdapter.ChangeComparTargetListener changeComparTargetListener = new EvaluateExamAdapter.ChangeComparTargetListener() {
        @Override
        public void onChangeCompareTarget(EvaluateExam evaluateExam) {
            // 选择对比目标
            Intent intent = new Intent(EvaluateExamActivity.this, EvaluateTotalReportChooseCompareTargetActivity.class);
            intent.putExtra("examine_id", evaluateExam.getExamineId());
            intent.putExtra("exam_id", evaluateExam.getAreaInfo().getId());
            intent.putExtra("from_tag", EvaluateExamActivity.TAG);
            intent.putExtra("is_same_position", evaluateExam.isSamePositionCompare());
            startActivityForResult(intent, REQUEST_CODE_EVALUATE_TOTAL_REPORT);
        }
    };

    /**
     * The create* hooks below supply the texts, images and empty message; EvaluateHistoryActivity
     * overrides each of them.
     */
    public String createLeftText() {
        return getString(R.string.string_main_page);
    }

    public int createEmptyImg() {
        return R.mipmap.ic_evaluate_exam_list_empty;
    }

    public int createEmptyString() {
        return R.string.evaluate_exam_list_empty;
    }

    public String createCollapseTitle() {
        return getString(R.string.evaluate_exam_list);
    }

    public String createMiddleText() {
        return getString(R.string.evaluate_exam_list);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_evaluate_exam;
    }

    @Override
    public void initView() {
        umengReport();
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT,
                CommonTitleBar.MiddleType.TEXT,
                CommonTitleBar.RightType.NONE);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(createLeftText());
        commonTitleBar.setMiddleText(createMiddleText());
        collapseTitle.setText(createCollapseTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluateExamAdapter = new EvaluateExamAdapter(R.layout.layout_evaluate_card, evaluateExams);
        evaluateExamAdapter.setChangeComparTargetListener(changeComparTargetListener);
        // Uses the same string as the middle title, so a subclass that overrides createMiddleText
        // changes both.
        evaluateExamAdapter.setPageDesc(createMiddleText());
        recyclerView.setAdapter(evaluateExamAdapter);

        // Runs after the adapter exists, because the callback drops the job info while
        // evaluateExamAdapter is null.
        fetchPositionInfo();
    }

    public void umengReport() {
        clickEvent(getString(R.string.home_banner_clicked_estimation_list));
    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(this);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);

        // Checked first because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void requestData(boolean isRefresh) {
        fetchData(isRefresh);
    }

    /**
     * Asks for page currentPage with defaultPageCount items, both kept by the refresh base class;
     * the history screen swaps in another endpoint.
     */
    public Call<String> createRequestCall() {
        return getPelvavexApi().getEstimateInfo(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId(), LoginUtils.getUserExamType(), currentPage, defaultPageCount);
    }

    private void fetchData(final boolean isRefresh) {
        // Code 0 with a body goes to parseAndShow. Code 0 with an empty body shows empty state 3,
        // but only while no cards are held. Any other code shows a toast and error state 1 even
        // over loaded cards.
        callEnqueue(createRequestCall(), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String h, String body) {
                if (code == 0) {
                    if (!TextUtils.isEmpty(body)) {
                        parseAndShow(isRefresh, body);
                    } else {
                        if (evaluateExams.size() == 0) {
                            showErrorView(3);
                        }
                        // finishRefreshA gets the number of cards added, so zero here.
                        finishRefreshA(0);
                    }
                } else {
                    finishRefreshA(0);
                    ToastUtils.showToast(h);
                    showErrorView(1);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                finishRefreshA(0);
                // On a transport failure, cards already shown stay visible and only an empty list
                // switches to the error view with the failure code.
                if (evaluateExams != null && evaluateExams.size() == 0) {
                    showErrorView(code);
                }
            }
        });
    }

    /**
     * A refresh clears the list before appending, so the first page replaces old cards; a
     * load-more appends. When the reply converts to no cards, a refresh shows empty state 3 but
     * leaves the old cards in evaluateExams behind the hidden list.
     */
    private void parseAndShow(boolean isRefresh, String body) {
        List<EstimateResponse> estimateResponses = JsonUtils.parseArray(body, EstimateResponse.class);
        ArrayList<EvaluateExam> list = DataRefactorUtil.refactor(estimateResponses);
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                evaluateExams.clear();
            }
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            evaluateExams.addAll(list);
            evaluateExamAdapter.notifyDataSetChanged();
            // Reports how many cards arrived, for example 10 for a full page.
            finishRefreshA(list.size());
        } else {
            if (isRefresh || evaluateExams.size() == 0) {
                showErrorView(3);
            }
            finishRefreshA(0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lt_left:
                onBackPressedSupport();
                break;
        }
    }

    /**
     * 获取用户职位信息
     */
    private void fetchPositionInfo() {
        callEnqueue(getPelvavexApi().getUserJobInfo(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId()), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String h, String body) {
                if (code == 0 && !TextUtils.isEmpty(body)) {
                    UserJobInfo userJobInfo = JsonUtils.parseObject(body, UserJobInfo.class);
                    if (userJobInfo != null && evaluateExamAdapter != null) {
                        evaluateExamAdapter.setUserJobInfo(userJobInfo);
                    }
                }
            }
        });
    }

    /**
     * Hides the list and configures the error view. Codes 1 and 3 come from this class, and others
     * come from onFailed. Retry triggers refreshLayout.autoRefresh, which leads back to a
     * refreshing load.
     */
    private void showErrorView(int errorCode) {
        errorView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setEmptyString(createEmptyString())
                .setShowImageId(createEmptyImg())
                .setErrorCode(errorCode)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshLayout.autoRefresh();
                    }
                });
        errorView.setConfig(builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择对比目标成功回调
        if (requestCode == REQUEST_CODE_EVALUATE_TOTAL_REPORT && resultCode == RESULT_OK && data != null) {
            String jEvaluateExamCardTotalReportCompareBean =
                    data.getStringExtra("evaluate_exam_card_total_report");
            boolean isSamePositionCompare = data.getBooleanExtra("is_same_position", false);
            //更新对应的item
            List<EstimateResponse> dataResponse = JsonUtils.parseArray(jEvaluateExamCardTotalReportCompareBean, EstimateResponse.class);
            if (dataResponse.size() > 0) {
                refreshItemCard(dataResponse.get(0), isSamePositionCompare);
            }
        }
    }

    /**
     * 更新item
     *
     * @param item
     */
    private void refreshItemCard(EstimateResponse item, boolean isSamePositionCompare) {

        if (item == null) {
            return;
        }
        // The loop does not break, so if several cards share an examine id the last one is
        // replaced. If none matches, position stays -1 and the converted item is dropped.
        int position = -1;
        for (int i = 0; i < evaluateExams.size(); i++) {
            if (evaluateExams.get(i).getExamineId().equals(item.getExamine_id())) {
                position = i;
            }
        }

        // Conversion and the same-position flag are applied before the match check, because the
        // replacement card carries the flag chosen on the compare screen.
        EvaluateExam newItem = DataRefactorUtil.refactor(item);
        newItem.setSamePositionCompare(isSamePositionCompare);
        if (position != -1) {
            evaluateExams.set(position, newItem);
            evaluateExamAdapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受刷新某一个item的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListItem(EvaluateRefreshEvent event) {
        ItemRefresh();
    }

    /**
     * Reloads the page holding the card last clicked in the adapter; -1 means no card was clicked.
     * The page number assumes ten cards per page, so index 23 gives 23 / 10 + 1 = 3.
     */
    private void ItemRefresh() {
        int whichItemClick = evaluateExamAdapter.whichItemClick;
        final int listPosition = whichItemClick;
        if (whichItemClick == -1) {
            return;
        }
        // Captured before the request so the reply is matched by examine id, not by position.
        final String itemExamineId = evaluateExams.get(whichItemClick).getExamineId();
        int page = (whichItemClick / 10 + 1);
        callEnqueue(getPelvavexApi().getEstimateInfo(LoginUtils.getLoginUserId(),
                LoginUtils.getUserExamId(), LoginUtils.getUserExamType(), page, defaultPageCount),
                new SimpleCallBackA() {
                    @Override
                    public void onSuccess(Call<String> call, int code, String h, String body) {
                        if (code == 0 && !TextUtils.isEmpty(body)) {
                            List<EstimateResponse> estimateResponses = JsonUtils.parseArray(body, EstimateResponse.class);
                            ArrayList<EvaluateExam> list = DataRefactorUtil.refactor(estimateResponses);
                            if (list != null && list.size() > 0) {
                                boolean isFind = false;
                                for (EvaluateExam evaluateExam : list) {
                                    if (itemExamineId.equals(evaluateExam.getExamineId())) {
                                        // Writes the fresh card back at the original index, even
                                        // if the list has shifted while the request ran.
                                        evaluateExams.set(listPosition, evaluateExam);
                                        evaluateExamAdapter.refreshNotifyItemChanged(listPosition);
                                        isFind = true;
                                    }
                                }
                                // When the card is not on that page, the whole list is reloaded
                                // through fetchData(true), which clears and replaces it.
                                if (!isFind) {
                                    fetchData(true);
                                }
                            }
                        }
                    }
                });
    }
}
