/*
 * Lists the user's favorite courses in pages of five, requesting page 1 on start, the next page on
 * load-more and page 1 again on pull-to-refresh. Each response is appended to courseList, which is
 * handed to the adapter, and the screen toggles between the list and an empty-state layout
 * depending on whether the list holds anything. A progress dialog and the refresh layout's
 * spinners are shown per request and closed by finishLoading on every reply path. Item removals
 * arrive as IntHolder events on the main thread.
 */
package com.pelvavex.course_details.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.adapter.CollectedCourseAdapter;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.CollectedCoursesBean;
import com.pelvavex.course_details.holder.IntHolder;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityComponent;
import unnamed.LifecycleTransformer;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

@Route(path = "/course/MyCollectedActivity", name = "课程收藏页面")
public class MyCollectedActivity extends BaseActivity {

    @BindView(2131427675)
    RecyclerView lv;
    @BindView(2131427645)
    LinearLayout llNoData;
    @BindView(2131427754)
    SmartRefreshLayout refresh;

    private MyProgressDialog progressDialog;
    private List<CollectedCoursesBean.CourseListBean> courseList;
    private CollectedCourseAdapter adapter;
    /**
     * 1-based page number sent with each request; load-more raises it before the call, and a
     * network failure lowers it again so the same page is asked for next time.
     */
    private int page = 1;

    /**
     * Must run before requestCourses, which uses the progress dialog and courseList created here.
     */
    private void initList(){
        progressDialog = new MyProgressDialog(this);
        courseList = new ArrayList<>();
        adapter = new CollectedCourseAdapter(this);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(adapter);

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestCourses();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Drops the loaded items before asking for page 1 again, so the reply replaces the
                // list instead of extending it.
                courseList = new ArrayList<>();
                page = 1;
                requestCourses();
            }
        });
    }

    private void requestCourses(){
        progressDialog.showProgress();
        FormBody.Builder pragma = new FormBody.Builder();
        // Both values go out as form text: the current page and lessnum fixed at 5.
        pragma.add("page",page+"");
        pragma.add("lessnum","5");
        CourseRequests.getFavoriteCourses(this,pragma)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(new NetObserver<CollectedCoursesBean.CoursesDataBean>(){
                    @Override
                    public void onResponse(CollectedCoursesBean.CoursesDataBean coursesDataBean) {
                        // A null body or null course_list changes nothing on screen but still ends
                        // the loading state below.
                        if(coursesDataBean!=null && coursesDataBean.getCourse_list()!= null){
                            // An empty page after items are shown means the end was reached: the
                            // toast appears and the list is left as it is. An empty first page
                            // falls through to the else and shows the empty-state layout.
                            if(coursesDataBean.getCourse_list().size()==0 && courseList.size()>0){
                                showNoMoreToast();
                            }else{
                                courseList.addAll(coursesDataBean.getCourse_list());
                                if(courseList.size()==0){
                                    llNoData.setVisibility(View.VISIBLE);
                                    refresh.setVisibility(View.GONE);
                                }else{
                                    llNoData.setVisibility(View.GONE);
                                    refresh.setVisibility(View.VISIBLE);
                                }
                                adapter.setCourseList(courseList);
                                // runOnUiThread runs the update at once when already on the main
                                // thread and posts it otherwise.
                                runOnUiThread(adapter::notifyDataSetChanged);
                            }
                        }
                        finishLoading();
                    }


                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        // Any server-side error hides the list, even when earlier pages were
                        // already shown.
                        llNoData.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                        finishLoading();
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        // Example: a load-more that raised page from 2 to 3 and then lost the
                        // network puts it back to 2; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        finishLoading();
                        showToast("请连接网络");
                    }
                });
    }

    private void showNoMoreToast() {
        showToast("已到达最后一页");
    }

    /**
     * Posts the toast to the UI thread, so callers on any thread can use it.
     */
    public void showToast(String msg) {
        runOnUiThread(() -> ToastUtils.show(msg));
    }

    /**
     * Ends both the pull-to-refresh and the load-more animation, since this method does not know
     * which of them began the request.
     */
    private void finishLoading() {
        progressDialog.dismissProgress();
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.course_details_activity_collect_course;
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initList();
        requestCourses();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Drops the item given by the holder's value from courseList; when nothing is left, the
     * empty-state layout replaces the list and the adapter is not updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntHolder holder) {
        courseList.remove(holder.getValue());
        if (courseList.size() > 0) {
            adapter.setCourseList(courseList);
            adapter.notifyDataSetChanged();
        } else {
            refresh.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(2131427592)
    public void onViewClicked() {
        finish();
    }
}
