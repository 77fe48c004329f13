/*
 * Lists past exam papers. It fetches a tab list from the server and shows one pager page per entry
 * under a drop-down filter menu, or an empty or error view when the fetch fails or returns
 * nothing. Each tab's filter choice lives in selectList. At start it is restored from the
 * object-box store for the logged-in user, and it is written back after every filter pick.
 * initArgs needs arguments holding internal_link, which becomes a request parameter. The response
 * handler uses examTabAdapter, so initView must have run before the fetch answers.
 */
package com.dalrotia.tikulib.view.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dalrotia.filter_lib.DropDownMenu;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.DropMenuAdapter;
import com.dalrotia.tikulib.adapters.ExamTabAdapter;
import com.dalrotia.tikulib.base.BaseImmersionBarFragment;
import com.dalrotia.tikulib.beans.OldPaperLevelBean;
import com.dalrotia.tikulib.beans.OldPaperLevelBean_;
import com.dalrotia.tikulib.beans.oldexambean.ExamPaperBean;
import com.dalrotia.tikulib.beans.oldexambean.PaperTabEvent;
import com.dalrotia.tikulib.beans.oldexambean.PaperTabSelectBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.OnFilterDoneListener;

public class MainOldExamFragment extends BaseImmersionBarFragment implements OnFilterDoneListener {

    @BindView(R2.id.mFilterContentView)
    public NoScrollViewPager mPager;
    @BindView(R2.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    @BindView(R2.id.empty_view)
    public ViewErrorView errorView;

    public ExamTabAdapter examTabAdapter;
    /**
     * Holds one entry per tab in list, each with the chosen first- and second-level ids, where -1
     * means none. It is rebuilt whenever its size stops matching list.
     */
    public List<PaperTabSelectBean> selectList;
    /**
     * Holds the tabs from the last successful fetch. Each success replaces the list rather than
     * merging into it.
     */
    public List<ExamPaperBean> list = new ArrayList<>();
    public String TAG = MainOldExamFragment.class.getSimpleName();
    /**
     * Stays -1 until initArgs reads the argument. Bundle.getInt returns 0 when the key is absent.
     */
    public int internal_link = -1;
    /**
     * When true, this fragment leaves the status bar alone and skips every immersion call here.
     */
    public boolean loadInActivity;
    /**
     * Mirrors onHiddenChanged so status bar colour changes are skipped while the fragment is
     * hidden.
     */
    public boolean hidden;

    /**
     * The bundle should carry internal_link, which initArgs reads into the request.
     */
    public static MainOldExamFragment newInstance(Bundle bundle) {
        MainOldExamFragment fragment = new MainOldExamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public MainOldExamFragment(boolean loadInActivity) {
        this.loadInActivity = loadInActivity;
    }

    public MainOldExamFragment() {

    }

    @Override
    public void initTitleBar() {}

    @Override
    public int getLayout() {
        return R.layout.activity_old_pager_list;
    }

    @Override
    public void initData() {
        initArgs();
        // Only the first stored record for the user is used. With none, selectList stays null and
        // setSuccessData builds a fresh one.
        List<OldPaperLevelBean> oldPaperLevelBeans =
                BoxStoreManager.getInstance().selectAllForEq(OldPaperLevelBean.class, OldPaperLevelBean_.userId,
                        LoginUtils.getLoginUserId());
        if (oldPaperLevelBeans != null && oldPaperLevelBeans.size() > 0) {
            selectList = JsonUtils.parseArray(oldPaperLevelBeans.get(0).getLevelData(), PaperTabSelectBean.class);
        }
        getData();
    }

    @Override
    public void initImmersionBar() {
        // The colour depends on whether tabs are already loaded: common_white for the empty state,
        // cf5f5f5 once tabs exist.
        if (!loadInActivity) {
            if (ListUtils.isEmpty(list)) {
                mImmersionBar.keyboardEnable(true)
                        .fitsSystemWindows(true)
                        .navigationBarWithKitkatEnable(false)
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.common_white)
                        .init();
            } else {
                mImmersionBar.statusBarColor(R.color.cf5f5f5)
                        .statusBarDarkFont(true,0.2f)
                        .init();
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        examTabAdapter = new ExamTabAdapter(getChildFragmentManager(), list);
        mPager.setAdapter(examTabAdapter);
        // Starts in the empty state with error code 3 until the fetch answers.
        showError(3);
    }

    private void getData() {
        // The int is appended to an empty string to send it as text, so 5 becomes "5".
        Call<String> call = getPelvavexApi().postExamPaperTab(LoginUtils.getUserExamId(), internal_link + "");
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int rc, String rm, String data) {
                // rc 0 with a non-empty list shows the tabs. Any other rc, or an empty list, falls
                // back to the empty view with code 3. A failed call uses code 1.
                if (rc == 0) {
                    list = JsonUtils.parseArray(data, ExamPaperBean.class);
                    if (!ListUtils.isEmpty(list)) {
                        setSuccessData();
                        dropDownMenu.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        //判断标题数据
                        if (!loadInActivity && mImmersionBar != null && !hidden) {
                            mImmersionBar.statusBarColor(R.color.cf5f5f5)
                                    .init();
                        }
                    } else {
                        //数据为空
                        showError(3);
                    }
                } else {
                    showError(3);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                showError(1);
            }
        });
    }

    private void setSuccessData() {
        // Saved choices are kept only if they cover exactly as many tabs as the new list. For
        // example, 3 saved entries against 4 tabs are discarded, and 4 fresh entries of -1/-1 are
        // created.
        if (ListUtils.isEmpty(selectList) || (!ListUtils.isEmpty(selectList) && selectList.size() != list.size())) {
            selectList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                PaperTabSelectBean bean = new PaperTabSelectBean();
                bean.setFirstLevel(-1);
                bean.setSecondLevel(-1);
                selectList.add(bean);
            }
        }
        // Returns to the first page before the adapter receives the new data.
        mPager.setCurrentItem(0);
        examTabAdapter.setData(list, selectList);
        // The fragment is passed in as the filter listener, so menu picks arrive in onFilterDone.
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(getContext(), list, MainOldExamFragment.this
                , selectList), MainOldExamFragment.this);
    }

    private void initArgs() {
        Bundle bundle = getArguments();
        bundle.getString("title");
        bundle.getInt("type");
        internal_link = bundle.getInt("internal_link");
    }

    private void showError(int code) {
        // Turns the status bar common_white only when this fragment owns it and is not hidden.
        if (!loadInActivity && mImmersionBar != null && !hidden) {
            mImmersionBar.keyboardEnable(true)
                    .statusBarColor(R.color.common_white)
                    .init();
        }
        dropDownMenu.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig.Builder().setEmptyString(R.string.have_no_exam)
                .setShowImageId(R.mipmap.old_exam_empty)
                .setRetryClickListener(view -> {
                    //view 的点击事件处理
                    refreshData();
                })
                .setErrorCode(code)
                .build();
        errorView.setConfig(emptyViewConfig);
    }

    @Override
    public void onFilterDone(int indicatorPosition, String s, String result, int currentIndicatorPostion) {
        // The tab bean and its selectList entry are picked by the menu's current indicator
        // position, not by the parameters. Both lists are indexed by tab.
        int currentIndex = dropDownMenu.getCurrentIndicatorPostion();
        ExamPaperBean bean = list.get(currentIndex);
        if (dropDownMenu.getVisibility() == View.GONE) {
            dropDownMenu.setVisibility(View.VISIBLE);
        }
        dropDownMenu.close();
        // When the last parameter is 1 and the picked text equals the text already shown, the
        // method returns before anything changes or is saved.
        if (currentIndicatorPostion == 1) {
            if (dropDownMenu.getCurrentIndicatorText().equals(s)) {
                return;
            }
        }
        dropDownMenu.setCurrentIndicatorText(s);
        List<ExamPaperBean> examPaperBeans = bean.getChildren();
        // An indicatorPosition of -1 skips the selection update, but the page still switches and
        // state is still saved.
        if (indicatorPosition != -1) {
            // With getNext 1, a pick on a bean with children (and a last parameter of 1) posts a
            // PaperTabEvent with the bean id and the child at indicatorPosition. The ids are then
            // recorded in selectList, with -1 as the second level when there are no children.
            if (bean.getNext() == 1) {
                if (!ListUtils.isEmpty(examPaperBeans)) {
                    //当选择的是一级列表发送event 给科目列表刷新数据
                    if (currentIndicatorPostion == 1) {
                        PaperTabEvent paperTabEvent = new PaperTabEvent();
                        paperTabEvent.setFirstLevelId(bean.getId());
                        paperTabEvent.setPosition(indicatorPosition);
                        paperTabEvent.setSecondLevelId(bean.getChildren().get(indicatorPosition).getId());
                        EventBus.getDefault().post(paperTabEvent);
                    }
                }
                PaperTabSelectBean selectBean = selectList.get(currentIndex);
                selectBean.setFirstLevel(bean.getId());
                if (ListUtils.isEmpty(examPaperBeans)) {
                    selectBean.setSecondLevel(-1);
                } else {
                    selectBean.setSecondLevel(examPaperBeans.get(indicatorPosition).getId());
                }
                selectList.set(currentIndex, selectBean);
            } else if (bean.getNext() == 2) {
                if (ListUtils.isEmpty(examPaperBeans)) {
                    errorView.setVisibility(View.GONE);
                }
            } else {
                bean.getNext();
            }
        }
        // Switches the pager to the tab the menu reports. The whole selectList is then saved as
        // JSON under the user id, so the next initData restores it.
        mPager.setCurrentItem(dropDownMenu.getCurrentIndicatorPostion());
        //选中的数据保存
        String levelData = JsonUtils.toJson(selectList);
        OldPaperLevelBean oldPaperLevelBean = new OldPaperLevelBean();
        oldPaperLevelBean.setLevelData(levelData);
        oldPaperLevelBean.setUserId(LoginUtils.getLoginUserId());
        BoxStoreManager.getInstance().insertOrUpdate(oldPaperLevelBean, OldPaperLevelBean.class,
                OldPaperLevelBean_.userId, LoginUtils.getLoginUserId());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the download listener through OkGoDownLoadUtils when the fragment is
        // destroyed.
        OkGoDownLoadUtils.unRegisterDownloadListener();
    }

    @Override
    public void refreshData() {
        // Refetches the tabs. The result replaces list and may reset selectList in setSuccessData.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only recorded here. The status bar updates in getData and showError read it.
        this.hidden = hidden;
    }
}
