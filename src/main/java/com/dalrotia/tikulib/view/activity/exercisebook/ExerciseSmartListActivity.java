/*
 * Shows the smart practice list for the logged-in user's current exam, caching the raw server JSON
 * per exam. At setup, initView builds the adapter over the shared smartBeans list and renders any
 * JSON cached for the exam. requestData fetches fresh JSON, renders it through parseData and
 * writes it back to the cache. Every empty or failed path goes through showErrorView, which
 * installs the empty view only while smartBeans is empty, so items already shown stay visible
 * after a failed refresh. While the activity is registered with the event bus, each
 * submitted-exercise event triggers a refetch.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.exercisebook.ExerciseBookSmartListAdapter;
import com.dalrotia.tikulib.base.BaseRefreshActivity;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseSmartBean;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseSmartBeanDB;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseSmartBeanDB_;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import unnamed.AppConfig;
import unnamed.ExerciseSubmittedEvent;
import unnamed.JsonUtils;

public class ExerciseSmartListActivity extends BaseRefreshActivity {

    @BindView(3709)
    public AppBarLayout appBarLayout;
    @BindView(5005)
    public RecyclerView recyclerView;
    /**
     * The same list instance the adapter is built with; parseData refills it in place, and
     * showErrorView reads its size to decide whether anything is on screen.
     */
    public List<ExerciseSmartBean> smartBeans = new ArrayList<>();
    public ExerciseBookSmartListAdapter bookSmartListAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_exercise_smart_list;
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleColor(R.color.c2a2e3d);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(R.string.main_page_title);

        // The adapter must exist before showLocalData runs, because parseData calls setNewData on
        // it.
        bookSmartListAdapter = new ExerciseBookSmartListAdapter(R.layout.layout_exercise_smart_list_item, smartBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(bookSmartListAdapter);
        // Cached data is rendered first, so the list can show content before any network response
        // arrives.
        showLocalData();
    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(v -> {
            finish();
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When expanded the middle title is blank; when collapsed it reads the smart
                // exercise title at full alpha; in between only the alpha drops to 0.2 and the
                // text keeps whatever was last set.
                if (state == State.EXPANDED) {
                    //展开状态
                    commonTitleBar.setMiddleText("");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    commonTitleBar.setMiddleText(getString(R.string.smart_exercise));
                    commonTitleBar.getMiddleTextView().setAlpha(1);
                } else {
                    //中间状态
                    commonTitleBar.getMiddleTextView().setAlpha(0.2f);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so onExerciseEvent is only
        // delivered between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onExerciseEvent(ExerciseSubmittedEvent submittedEvent) {
        requestData(true);
    }

    @Override
    public void requestData(boolean isRefresh) {
        getAiPracticeList();
    }

    private void getAiPracticeList() {
        String userId = LoginUtils.getLoginUserId();
        String examId = LoginUtils.getUserExamId();
        // The request is keyed by user id, exam id and channel; examId is captured here and reused
        // as the cache key when the response arrives.
        Call<String> call = getPelvavexApi().getAiPractice(userId, examId, AppConfig.getChannel());
        callEnqueue(call, new SimpleCallBackA() {

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // showErrorView also ends the refresh state, so a failure never leaves the
                // indicator spinning.
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String datas) {
                // The refresh state ends before the result is checked, so it ends whether or not
                // the data is usable.
                finishRefreshA(0);

                if (code == 0) {
                    if (!TextUtils.isEmpty(datas)) {
                        parseData(datas);
                        // The unparsed JSON string is stored, not the marked list, so dividers are
                        // recomputed by parseData on every cache read.
                        ExerciseSmartBeanDB smartBeanDB = new ExerciseSmartBeanDB(examId, datas);
                        BoxStoreManager.getInstance().insertOrUpdate(smartBeanDB, ExerciseSmartBeanDB.class, ExerciseSmartBeanDB_.exam_id, examId);
                    } else {
                        // Code 3 is used for every empty-data case in this class, including a
                        // blank response, a non-zero result code and an empty parsed list.
                        showErrorView(3);
                    }

                } else {
                    showErrorView(3);

                }

            }
        });
    }

    private void parseData(String data) {
        List<ExerciseSmartBean> smartBeanList = JsonUtils.parseList(data, ExerciseSmartBean.class);
        if (smartBeanList.size() > 0) {
            int smartBeanSize = smartBeanList.size();
            String temp = "";
            // Marks a divider on each item whose category differs from the previous one; the first
            // item never gets one. For example, categories A, A, B, B, A set dividers on indexes 2
            // and 4.
            for (int i = 0; i < smartBeanSize; i++) {
                ExerciseSmartBean smartBean = smartBeanList.get(i);
                if (i == 0) {
                    temp = smartBean.getAi_practice_cate();
                } else {
                    if (!temp.equals(smartBean.getAi_practice_cate())) {
                        smartBean.setShowDivider(true);
                        temp = smartBean.getAi_practice_cate();
                    }
                }
            }
            // Clearing and refilling keeps the adapter's list reference valid instead of replacing
            // it.
            smartBeans.clear();
            smartBeans.addAll(smartBeanList);
            bookSmartListAdapter.setNewData(smartBeans);
        } else {
            // An empty parse leaves smartBeans as it was, so previously shown items remain and the
            // error view appears only if the list was already empty.
            showErrorView(3);
        }

    }

    private void showErrorView(int error) {
        finishRefreshA(0);
        // With items on screen the error is silent; only an empty list gets the error view.
        if (smartBeans.size() == 0) {

            ViewErrorView view = new ViewErrorView(mActivity);
            view.setConfig(new EmptyViewConfig.Builder().setErrorCode(error)
                    .setEmptyString(R.string.mypaper_nosave)
                    .setShowImageId(R.mipmap.icon_no_save_data)
                    .setRetryClickListener(view1 -> requestData(true)).build());
            bookSmartListAdapter.setEmptyView(view);
        }
    }

    //显示本地数据
    private void showLocalData() {
        String exam_id = LoginUtils.getUserExamId();
        // Reads the first cached row whose exam_id matches the current exam, so switching exams
        // shows that exam's cache or the empty view.
        ExerciseSmartBeanDB smartBeanDB = BoxStoreManager.getInstance().queryListFirst(ExerciseSmartBeanDB.class, ExerciseSmartBeanDB_.exam_id, exam_id);
        if (smartBeanDB != null) {
            String listData = smartBeanDB.getSmartListData();
            if (!TextUtils.isEmpty(listData)) {
                parseData(listData);
            } else {
                showErrorView(3);
            }
        } else {
            showErrorView(3);
        }
    }
}
