/*
 * Shows a pull-to-refresh list of mock exams for the user's exam area and loads it through
 * MockPresenter. initView creates the presenter and adapter before initData calls autoRefresh,
 * whose onRefresh callback asks the presenter to fetch. The adapter's sign-up and course-jump
 * callbacks also go to the presenter. The public methods parseData, addFooter and showError put
 * results into the adapter. Between onCreate and onDestroy the fragment is registered with the
 * default EventBus, so a MockJoinedExamEvent can start a new fetch and clear first-join flags on
 * the presenter's list.
 */
package com.dalrotia.tikulib.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.MainMockAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;
import com.dalrotia.tikulib.events.MockJoinedExamEvent;
import com.dalrotia.tikulib.presenter.MockPresenter;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MockFragment extends BaseFragment implements OnRefreshListener {


    /**
     * Set in initView and again before each re-fetch from refreshData or the error view's retry,
     * always from LoginUtils' exam area.
     */
    @BindView(R2.id.exam_name)
    public TextView examName;

    @BindView(R2.id.recyclerView)
    public RecyclerView mockExamList;

    public MainMockAdapter mainMockAdapter;
    public MockPresenter mainMockPresenter;

    /**
     * Given to the adapter when it is built; later loads call setNewData with other lists instead
     * of editing this one.
     */
    public List<MocklistBean> mainMockListItemBeans = new ArrayList<>();

    /**
     * Not bound by annotation: initFootView assigns it each time a footer is built, so it is null
     * until addFooter has run once.
     */
    public TextView tvMockDescribe;


    @BindView(R2.id.tv_history_mock)
    public TextView tvHistoryMock;
    @BindView(R2.id.mock_track)
    public TextView tvMockTrack;

    public String TAG = MockFragment.class.getSimpleName();

    @BindView(R2.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;


    /**
     * A sign-up tap passes the tapped item to the presenter's applySeat, and does nothing while
     * the presenter is null.
     */
    public MainMockAdapter.SignUpMock signUpMock = new MainMockAdapter.SignUpMock() {
        @Override
        public void signUp(MocklistBean data) {
            if (mainMockPresenter != null) {
                mainMockPresenter.applySeat(data);
            }

        }

    };

    private View initFootView() {
        // Inflates against the RecyclerView's parent only for layout params; attachToRoot is
        // false, so the adapter adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.layout_main_mock_footer, (ViewGroup) mockExamList.getParent(), false);
        tvMockDescribe = (TextView) view.findViewById(R.id.tv_mock_describe);
        return view;

    }

    /**
     * Removes every footer before adding a new one, so repeated calls never stack footers. The
     * text then goes to the describe view that initFootView has just reassigned.
     */
    public void addFooter(String mock_refresh_describe) {
        mainMockAdapter.removeAllFooterView();
        mainMockAdapter.addFooterView(initFootView());
        tvMockDescribe.setText(mock_refresh_describe);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_mock_index_list;
    }

    @Override
    public void initData() {
        // Starts the header's refresh animation, which calls onRefresh and so triggers the first
        // fetch.
        refreshLayout.autoRefresh();

    }

    @Override
    public void initListener() {
        tvHistoryMock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens mock-exam details for the exam id stored for the logged-in user.
                ActionUtil.toMockExamDetails(mContext, LoginUtils.getUserExamId());
            }
        });

        tvMockTrack.setOnClickListener(view -> {
            ActionUtil.dataReport(mContext,2,"mock_test");
        });
    }

    @Override
    public void initView() {
        examName.setText(LoginUtils.getUserExamArea());

        // The presenter must exist before the refresh listener is set and before initData's
        // autoRefresh, since onRefresh uses it without a null check.
        mainMockPresenter = new MockPresenter(this);

        refreshLayout.setOnRefreshListener(this);
        // Uses a Material-style refresh header tinted with the library's main color.
        refreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeColors(getResources().getColor(R.color.tikusdk_color_main)));

        mainMockAdapter = new MainMockAdapter(getActivity(), R.layout.itemview_main_mock, mainMockListItemBeans);
        mainMockAdapter.setSignUpMock(signUpMock);
        mockExamList.setLayoutManager(new LinearLayoutManager(mContext));
        mockExamList.setAdapter(mainMockAdapter);

        // A course tap hands the goods id to the presenter to check purchase status.
        mainMockAdapter.setJumpCourseListener(new MainMockAdapter.JumpCourseListener() {
            @Override
            public void jump(String goodsId) {
                mainMockPresenter.getGoodsBuyStatus(goodsId);
            }
        });
    }


    /**
     * The host implements this to leave the mock list; the error view's second button is the only
     * caller.
     */
    public interface SwitchOtherFragmentListener {
        void onSwitchFragment();
    }

    public SwitchOtherFragmentListener switchOtherFragmentListener;

    public void setSwitchOtherListener(SwitchOtherFragmentListener switchOtherFragmentListener) {
        this.switchOtherFragmentListener = switchOtherFragmentListener;
    }


    // Clears the first-join flags and refreshes the list when any were set
    public void refreshMockResetMockList(){
        // Walks the presenter's list in place, counting items whose first-join flag was set and
        // clearing each flag. j only gates the adapter update, so nothing is redrawn when no flag
        // was set. Example: flags [true, false, true] give j = 2 and one setNewData call.
        if (!ListUtils.isEmpty(mainMockPresenter.mocklist)) {
            int j = 0;
            for (int i=0;i < mainMockPresenter.mocklist.size();i++){
                MocklistBean mocklistBean = mainMockPresenter.mocklist.get(i);
                if (mocklistBean.isFirstJoin()){
                    ++j;
                    mocklistBean.setFirstJoin(false);
                }
            }
            if (j > 0){
                mainMockAdapter.setNewData(mainMockPresenter.mocklist);
            }
        }
    }

    /**
     * Replaces whatever the adapter showed with the given list.
     */
    public void parseData(List<MocklistBean> mainMockListItemBeans) {
        mainMockAdapter.setNewData(mainMockListItemBeans);
    }


    /**
     * Re-reads the exam area before fetching. examName is null-checked, so this also works while
     * the views are unbound, and the fetch runs either way.
     */
    public void refreshData() {
        if (examName != null) {
            examName.setText(LoginUtils.getUserExamArea());
        }
        mainMockPresenter.fetchRecentMockExam();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second registration of the same instance, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, which matches the guard in onCreate.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MockJoinedExamEvent mockJoinedExamEvent) {
        // Other refresh types are ignored. A non-null adapter means initView has run, so the
        // presenter exists. The fetch is only started here, while the flags are reset at once on
        // the presenter's current list.
        if("refresh_mock_index".equals(mockJoinedExamEvent.getMockRefreshType())){
            if(mainMockAdapter!=null){
                mainMockPresenter.fetchRecentMockExam();
                refreshMockResetMockList();
            }
        }

    }

    /**
     * Builds an error view for errorCode. Its retry button repeats refreshData's steps, and its
     * second button calls the switch listener if one is set. The data is cleared with null before
     * setEmptyView, so no stale rows stay under the error view.
     */
    public void showError(int errorCode) {
        ViewErrorView viewErrorView = new ViewErrorView(mContext);
        viewErrorView.setConfig(new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setShowImageId(R.mipmap.tikusdk_mold_test_empty)
                .setOtherEmptyString(R.string.mock_hint_text)
                .setBtnString(R.string.mock_hint_text2)
                .setRetryClickListener(v -> {
                    if (examName != null) {
                        examName.setText(LoginUtils.getUserExamArea());
                    }
                    mainMockPresenter.fetchRecentMockExam();
                })
                .setMyClickListener(v -> {
                    if (switchOtherFragmentListener != null) {
                        switchOtherFragmentListener.onSwitchFragment();
                    }
                })
                .build());
        mainMockAdapter.setNewData(null);
        mainMockAdapter.setEmptyView(viewErrorView);
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull-down and the initial autoRefresh land here, and it only asks the presenter to
        // fetch.
        mainMockPresenter.fetchRecentMockExam();
    }
}
