/*
 * Shows the user's saved notebook entries as a three-level tree (A, B and C items) in one list. No
 * request is sent until a subject ID is known, and it starts empty, so the first real load waits
 * for a SelectProjectEvent. Each fetch sends the filter flag, user, subject and catalog, then
 * numbers every tree level and flags the last child at each level before handing the list to the
 * adapter. Delete events only set reload; the next onResume or visible-hint call does the refetch.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mypaperlist.MyPaperTypeSortAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.mypaper.MyPaperInnerListBean;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelA;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelB;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelC;
import com.dalrotia.tikulib.constants.SpConstants;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.events.MypaperTotalNum;
import com.dalrotia.tikulib.events.SelectProjectEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

/**
 * 描述： 分类试卷
 */

public class MyPaperSortPage extends BaseFragment {


    @BindView(R2.id.rcv_mypaper_view)
    public RecyclerView rcvMyPaperView;
    public MyPaperTypeSortAdapter myPaperAdapter;
    /**
     * catalogId and catalogName are read from the arguments in initData; has_note_only is sent
     * with every request and passed on to the adapter.
     */
    public int catalogId;
    public String catalogName;
    public int has_note_only;
    /**
     * Stays empty until a project is selected; while empty, initData shows the empty view instead
     * of fetching.
     */
    public String subjectId = "";


    @Override
    public int getLayout() {
        return R.layout.fragment_mypager_sort_list;
    }


    @Override
    public void initView() {
        List<MultiItemEntity> sort_datas = new ArrayList<>();
        myPaperAdapter = new MyPaperTypeSortAdapter(sort_datas);

        rcvMyPaperView.setAdapter(myPaperAdapter);
        rcvMyPaperView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without an arguments bundle the fields keep their defaults, ID 0 and a null name;
            // the fallback text is used only when the bundle lacks the key.
            catalogId = arguments.getInt("catalogId", 0);
            catalogName = arguments.getString("catalogName", "题目收藏");
        }

        // Error code 3 shows the empty view; the later SelectProjectEvent sets the subject and
        // triggers the real fetch.
        if (TextUtils.isEmpty(subjectId)) {
            showError(3);
        } else {
            getCurrentCitySortQuestion();
        }
    }

    /**
     * Set by delete events and cleared by whichever of onResume or setUserVisibleHint refetches
     * first, so one delete causes one reload.
     */
    public boolean reload = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so selection and delete events still arrive while
        // the page is not on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reload) {
            getCurrentCitySortQuestion();
            reload = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 按分类获取笔记本数据
     */
    private void getCurrentCitySortQuestion() {
        // Both callbacks dismiss the loading dialog, so every outcome of the request closes it.
        showLoadingDialog();
        final String loginUserId = LoginUtils.getLoginUserId();
        Call<String> noteBookByCate = getPelvavexApi().getNoteBookByCate(has_note_only, loginUserId, subjectId, catalogId);
        callEnqueue(noteBookByCate, new SimpleCallBackA() {
            @Override
            public void onFailed(int error_code, String message) {
                super.onFailed(error_code, message);
                dismissLoadingDialog();
                showError(error_code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    MyPaperInnerListBean myPaperInnerListBean = JsonUtils.fromJson(data, MyPaperInnerListBean.class);
                    if (myPaperInnerListBean != null) {
                        // An empty unfiltered result (flag 0) clears the subject ID stored in
                        // shared preferences; an empty filtered result leaves it alone.
                        if (ListUtils.isEmpty(myPaperInnerListBean.getData()) && has_note_only == 0) {
                            Sputils.saveString(SpConstants.SUBJECT_ID, "");
                        }
                        handListData(myPaperInnerListBean);
                        // The total is posted tagged 1; the time page posts its own count tagged
                        // 2.
                        EventBus.getDefault().post(new MypaperTotalNum(myPaperInnerListBean.getTotal(), 1));
                    } else {
                        // 接口请求成功，解析或获取不到数据
                        showError(3);
                    }
                } else {
                    // 接口请求成功，解析或获取不到数据
                    showError(3);
                }
            }
        });
    }

    /**
     * Walks the three levels in place, giving each item its index within its own parent: a level-A
     * item with children B0, B1 and B2 gets B2 marked setLevelLast(true), and the last C under
     * each B gets setLastItem(true). Only level-A items go into the flat list; deeper items stay
     * in their parents' sub-item lists. A null or empty result gives an empty list plus the empty
     * view.
     */
    private void handListData(MyPaperInnerListBean myPaperInnerListBean) {
        List<MyPaperLevelA> data = myPaperInnerListBean.getData();
        List<MultiItemEntity> res = new ArrayList<>();

        if (data != null && data.size() > 0) {
            int adaterCount = data.size();
            for (int i = 0; i < adaterCount; i++) {
                MyPaperLevelA myPaperLevelA = data.get(i);
                myPaperLevelA.setItemPosition(i);
                if (myPaperLevelA.hasSubItem()) {
                    List<MyPaperLevelB> item_datas = myPaperLevelA.getSubItems();
                    int adapterCountB = item_datas.size();
                    for (int j = 0; j < adapterCountB; j++) {
                        MyPaperLevelB levelB = item_datas.get(j);
                        levelB.setItemPosition(j);
                        if (j == adapterCountB - 1) {
                            levelB.setLevelLast(true);
                        }
                        if (levelB.hasSubItem()) {
                            List<MyPaperLevelC> item_datas_item = levelB.getSubItems();
                            int adapterCountC = item_datas_item.size();
                            for (int k = 0; k < adapterCountC; k++) {
                                MyPaperLevelC levelC = item_datas_item.get(k);
                                levelC.setItemPosition(k);
                                if (k == adapterCountC - 1) {
                                    levelC.setLastItem(true);
                                }
                            }
                        }
                    }
                }
                res.add(myPaperLevelA);
            }
        } else {
            res.clear();
            showError(3);
        }
        // The subject, catalog and filter are set on the adapter on every load, including an empty
        // one.
        myPaperAdapter.setSubjectId(subjectId);
        myPaperAdapter.setCatalogId(catalogId, catalogName);
        myPaperAdapter.setHas_note_only(has_note_only);
        myPaperAdapter.setNewData(res);
    }

    /**
     * 处理空视图展示
     */
    private void showError(int error_code) {
        // A new empty view is built on each error; its retry reruns the fetch with the current
        // subject and filter. Before initView has made the adapter, the view is built but never
        // attached.
        ViewErrorView emptyManager = new ViewErrorView(mContext);
        EmptyViewConfig build = new EmptyViewConfig.Builder()
                .setErrorCode(error_code)
                .setRetryClickListener(v -> getCurrentCitySortQuestion())
                .build();
        emptyManager.setConfig(build);
        if (myPaperAdapter != null) {
            myPaperAdapter.setEmptyView(emptyManager);
        }
    }


    /**
     * 选择项目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProject(SelectProjectEvent event) {
        // Replaces the subject and refetches at once, so switching projects always reloads this
        // list.
        subjectId = event.getSubjectId();
        getCurrentCitySortQuestion();
    }

    /**
     * 题目收藏，错题本筛选
     */
    public void setHasNoteOnly(int has_note_only) {
        this.has_note_only = has_note_only;
        getCurrentCitySortQuestion();
    }

    /**
     * 删除模块回退
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFormDetial(DeleteMyPaperEvent event) {
        // Only marks the list as stale; the refetch waits until the page is resumed or shown.
        reload = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lets a page that becomes visible without being resumed still pick up a pending reload;
        // clearing the flag stops onResume from fetching again.
        if (isVisibleToUser) {
            if (reload) {
                getCurrentCitySortQuestion();
                reload = false;
            }
        }
    }
}
