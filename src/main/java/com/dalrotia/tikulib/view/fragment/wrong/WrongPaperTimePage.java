/*
 * Lists question records for the selected subject, one page at a time from getWrongNoteBookByTime,
 * in a swipe-menu RecyclerView, and lets a swipe delete a record on the server. requestData checks
 * the subject and calls getDataByTime. Its reply either adds rows through handDataList or goes to
 * showError, which shows the empty view only when no rows are held. listDataDetails is the one
 * list the adapter draws, so every add and remove goes through it before the adapter is notified.
 * EventBus events change the subject, mark the page for reload on the next onResume, and send the
 * updated total out. A tap copies the rows and paging state into MyPaperDoExercise statics before
 * opening WrongPaperListDetailActivity.
 */
package com.dalrotia.tikulib.view.fragment.wrong;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mypaperlist.MyPaperOtherAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.beans.mypaper.MyPaperDoExercise;
import com.dalrotia.tikulib.beans.mypaper.MyPaperNoLevelListData;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.events.MypaperTotalNum;
import com.dalrotia.tikulib.events.SelectProjectEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.activity.wrong.WrongPaperListDetailActivity;
import com.dalrotia.tikulib.view.widget.MLinearLayoutManager;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

public class WrongPaperTimePage extends BaseRefreshFragment  {

    @BindView(R2.id.rcv_mypaper_list)
    public SwipeMenuRecyclerView rcvMyPaperView;
    @BindView(R2.id.view_error_view)
    public ViewErrorView viewErrorView;

    public MyPaperOtherAdapter myPaperAdapter;
    //subjectId
    public String subjectId = "";
    /**
     * Backing list for the adapter: a refresh clears it, load-more appends to it, a confirmed
     * delete removes from it, and a tap hands its rows to the detail screen.
     */
    public ArrayList<MyPaperNoLevelListDataDetail> listDataDetails = new ArrayList<>();
    //当前的总数
    public int totalDataSize = 0;
    /**
     * Filter sent as the first argument of getWrongNoteBookByTime and passed on as "has_note"; it
     * stays 0 until setHasNoteOnly changes it.
     */
    public int has_note_only;

    @Override
    public void firstInit() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mypager_base_outer;
    }

    @Override
    public void initListener() {
        // The detail screen reads the tapped index, page, subject, total and page size from
        // MyPaperDoExercise statics, so they are all set before toNextActivity;
        // requestDataPageType is set to 3 for this page.
        myPaperAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyPaperDoExercise.mypaperDoExercise.addAll(listDataDetails);
            MyPaperDoExercise.toPaperPosition = position;
            MyPaperDoExercise.toPaperRequestPosition = currentPage;
            MyPaperDoExercise.mSubjectId = subjectId;
            MyPaperDoExercise.totalPage = totalDataSize;
            MyPaperDoExercise.requestDataPageType = 3;
            MyPaperDoExercise.mDefaultPageCount = defaultPageCount;
            //来源页面The data comes from the page
            Bundle bundle = new Bundle();
            bundle.putInt("has_note",has_note_only);
            toNextActivity(mContext, WrongPaperListDetailActivity.class, bundle);
        });
    }

    @Override
    public void initView() {
        // The adapter is built over listDataDetails itself, so changes to that list appear once
        // notifyDataSetChanged or setNewData runs.
        myPaperAdapter = new MyPaperOtherAdapter(R.layout.fragment_mypager_outter_item, listDataDetails);
        rcvMyPaperView.setLayoutManager(new MLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvMyPaperView.setSwipeMenuCreator(swipeMenuCreator);
        rcvMyPaperView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rcvMyPaperView.setAdapter(myPaperAdapter);
    }

    /**
     * Every row gets the same single delete item, with its width taken from the dpsize_90
     * dimension and its height matching the row.
     */
    public SwipeMenuCreator swipeMenuCreator = (menu, swipeMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dpsize_90);
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackgroundColor(getResources().getColor(R.color.tikusdk_swipe_menu_item_bg))
                .setImage(R.mipmap.local_delete_item)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeMenu.addMenuItem(deleteItem);
    };

    public SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        menuBridge.closeMenu();
        // The position is used directly as an index into listDataDetails. netToDelete uses it for
        // the lookup now and finds the row again for the removal once the server replies.
        int adapterPosition = menuBridge.getAdapterPosition();
        netToDelete(adapterPosition);
    };

    /**
     * Set by any DeleteMyPaperEvent and consumed in onResume, so a delete made on another screen
     * reloads this list once, when the page comes back.
     */
    public boolean reload = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFormDetial(DeleteMyPaperEvent event) {
        reload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reload) {
            requestData(true);
            reload = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from create to destroy, not only while visible, so events
        // posted while another screen is on top still change the subject or set reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProject(SelectProjectEvent event) {
        subjectId = event.getSubjectId();
        // The new subject is loaded by having the refresh layout start a refresh, not by calling
        // requestData directly.
        refreshLayout.autoRefresh();
    }

    /**
     * Runs only after the server confirmed a delete; a position at or past the end of the list
     * makes it return without changing anything.
     */
    private void deleViewListItem(int position) {
        if (listDataDetails == null || position >= listDataDetails.size()) {
            return;
        }
        listDataDetails.remove(position);
        try {
            myPaperAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: with totalDataSize 10 and one row left, the row is removed, the total drops to
        // 9 and the empty view appears; a total already at 0 is not lowered on this path.
        if (listDataDetails.size() == 0) {
            if (totalDataSize != 0) {
                totalDataSize--;
            }

            ToastUtils.showToast(getString(R.string.mypaper_page_delete_none));
            showError(3);
        } else {
            ToastUtils.showToast(getString(R.string.mypaper_page_remove_hint));
            totalDataSize--;
        }

        //更新主页试卷个数
        EventBus.getDefault().post(new DeleteMyPaperEvent(2));
        // The DeleteMyPaperEvent also reaches this fragment's own onDeleteFormDetial, so reload is
        // set and the next onResume calls requestData(true).
        EventBus.getDefault().post(new MypaperTotalNum(totalDataSize, 2));
        // After a removal the list may no longer fill the screen, so the next page is pulled in
        // when more exist.
        toLoadMore();
    }

    @Override
    public void requestData(boolean isRefresh) {

        if (TextUtils.isEmpty(subjectId)) {
            showError(3);
            return;
        }
        getDataByTime(isRefresh);
    }

    private void toLoadMore() {
        boolean fulled = recyclerViewIsFulled();
        // recyclerview没有填充满时，进入获取下一页
        if (hasMoreData && !fulled) {
            refreshLayout.autoLoadMore();
        }
    }

    /**
     * 判断contentview是否填充满recyclerview
     */
    public boolean recyclerViewIsFulled() {
        // Measuring with spec 0 (UNSPECIFIED) gives the list's natural content height, which is
        // then compared with the refresh layout's actual height.
        rcvMyPaperView.measure(0, 0);
        if (rcvMyPaperView.getMeasuredHeight() >= refreshLayout.getHeight()) {
            return true;
        } else {
            return false;
        }
    }


    private void getDataByTime(final boolean isRefresh) {
        // The page index and page size come from the inherited paging state; the literal "1" is
        // sent as it stands.
        int page = currentPage;
        String mUserId = LoginUtils.getLoginUserId();
        Call<String> call = getPelvavexApi().getWrongNoteBookByTime(has_note_only,mUserId, subjectId, "1", page, defaultPageCount);
        callEnqueue(call, new SimpleCallBackA() {

            @Override
            public void onFailed(int errCode, String msg) {
                super.onFailed(errCode, msg);
                showError(errCode);
            }

            @Override
            public void onSuccess(Call<String> call, int rspCode, String showMsg, String rspContent) {
                // A non-zero code or an empty body counts as no data; showError(3) then shows the
                // empty view only if no rows are held, so a failed load-more keeps the rows
                // already shown.
                if (rspCode == 0 && !TextUtils.isEmpty(rspContent)) {
                    MyPaperNoLevelListData myPaperNoLevelListData = JsonUtils.fromJson(rspContent, MyPaperNoLevelListData.class);
                    if (myPaperNoLevelListData != null) {
                        totalDataSize = myPaperNoLevelListData.getTotal();
                        //更新主页试卷个数TOTAL
                        EventBus.getDefault().post(new MypaperTotalNum(totalDataSize, 2));
                        if (totalDataSize > 0) {
                            List<MyPaperNoLevelListDataDetail> temdata = myPaperNoLevelListData.getData();
                            if (temdata != null && temdata.size() > 0) {
                                handDataList(temdata, isRefresh);
                            } else {
                                showError(3);
                            }
                        } else {
                            // Clearing first lets showError find an empty list and show the empty
                            // view, for example after the last record was removed elsewhere.
                            listDataDetails.clear();
                            showError(3);
                        }
                    } else {
                        showError(3);
                    }
                } else {
                    showError(3);
                }
            }

        });
    }

    private void handDataList(List<MyPaperNoLevelListDataDetail> temdata, boolean isRefresh) {
        rcvMyPaperView.setVisibility(View.VISIBLE);
        viewErrorView.setVisibility(View.GONE);
        int size = temdata.size();
        // A refresh replaces the rows and a load-more appends them; for example, 20 held rows plus
        // a 20-row page give 40, while a refresh with the same page leaves 20.
        if (isRefresh) {
            listDataDetails.clear();
        }
        listDataDetails.addAll(temdata);
        // setNewData is given the same list instance that the adapter already draws.
        myPaperAdapter.setNewData(listDataDetails);
        // The size of this page, not the held total, is what finishRefreshA receives.
        finishRefreshA(size);
    }


    private void netToDelete(final int adapterPosition) {
        MyPaperNoLevelListDataDetail dataDetail = listDataDetails.get(adapterPosition);
        String questionId = dataDetail.getQuestion_id();
        String mUserId = LoginUtils.getLoginUserId();
        Call<String> call = getPelvavexApi().deleteNoteFromQuestion(questionId, mUserId);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int errCode, String msg) {
                super.onFailed(errCode, msg);
                // An error code of 0 gets the network-error message; any other code gets the
                // general delete-failed message.
                if (errCode == 0) {
                    ToastUtils.showToast(mContext.getString(R.string.delete_paper_error_net));
                } else {
                    ToastUtils.showToast(mContext.getString(R.string.delete_pager_error));
                }
            }

            @Override
            public void onSuccess(Call<String> call, int rspCode, String showMsg, String rspContent) {
                if (rspCode == 0) {
                    // The row is found again with indexOf on the captured item because a refresh
                    // or load-more may have shifted the list while the request was pending; if the
                    // row is gone, nothing is removed.
                    int index = listDataDetails.indexOf(dataDetail);
                    if (index >= 0) {
                        deleViewListItem(index);
                    }

                } else {
                    // A failed delete reported by the server shows its message only when the
                    // message is not empty.
                    if (!TextUtils.isEmpty(showMsg)) {
                        ToastUtils.showToast(showMsg);
                    }
                }
            }

        });
    }

    /**
     * Refresh and load-more are always ended with a count of 0 first; the list is swapped for the
     * error view only when no rows are held.
     */
    private void showError(final int errorCode) {
        finishRefreshA(0);
        if (listDataDetails.size() == 0) {
            rcvMyPaperView.setVisibility(View.GONE);
            viewErrorView.setVisibility(View.VISIBLE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                    .setErrorCode(errorCode)
                    .setEmptyString(R.string.mypaper_nosave)
                    .setShowImageId(R.mipmap.icon_no_save_data);
            // Retry calls getDataByTime(true) directly, so it skips the empty-subject check in
            // requestData.
            builder.setRetryClickListener(view ->
                    getDataByTime(true)
            );
            viewErrorView.setConfig(builder.build());
        }
    }

    /**
     * 判断当前数据页是普通试卷还是只带笔记试卷
     * @param has_note_only 1 为只带笔记试卷 0为普通试卷
     */
    public void setHasNoteOnly(int has_note_only) {
        this.has_note_only = has_note_only;
        // Changing the filter reloads the list through the refresh layout.
        refreshLayout.autoRefresh();
    }
}
