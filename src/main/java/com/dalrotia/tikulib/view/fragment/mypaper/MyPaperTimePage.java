/*
 * Shows the user's saved notes as a flat, paged list ordered by time, with a swipe delete menu on
 * each row. requestData rereads the catalog arguments and, once a subject is set, asks the API for
 * currentPage with defaultPageCount rows, then replaces or appends to listDataDetails. A delete
 * calls the API, removes the row on success, posts delete and count events and may load the next
 * page to fill the screen. Tapping a row copies the rows and paging state into static fields of
 * MyPaperDoExercise before opening the detail screen.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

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
import com.dalrotia.tikulib.view.activity.MyPaperListDetail;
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

/**
 * 描述： 按时间
 */

public class MyPaperTimePage extends BaseRefreshFragment {
    @BindView(R2.id.rcv_mypaper_list)
    public SwipeMenuRecyclerView rcvMyPaperView;
    @BindView(R2.id.view_error_view)
    public ViewErrorView viewErrorView;
    public MyPaperOtherAdapter myPaperAdapter;

    public String subjectId = "";
    /**
     * Backing list for the rows; delete looks rows up by adapter position, so its order must match
     * the rows on screen.
     */
    public ArrayList<MyPaperNoLevelListDataDetail> listDataDetails = new ArrayList<>();

    /**
     * The server's total for the current query, not the number of rows loaded; it is lowered
     * locally on delete and posted to listeners.
     */
    public int totalDataSize = 0;
    public int has_note_only;
    public int catalogId;
    public String catalogName;

    @Override
    public void firstInit() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mypager_base_outer;
    }

    @Override
    public void initView() {
        myPaperAdapter = new MyPaperOtherAdapter(R.layout.fragment_mypager_outter_item, listDataDetails);
        rcvMyPaperView.setLayoutManager(new MLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Every row gets the right-side delete menu from swipeMenuCreator, and taps on it go to
        // mMenuItemClickListener.
        rcvMyPaperView.setSwipeMenuCreator(swipeMenuCreator);
        rcvMyPaperView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rcvMyPaperView.setAdapter(myPaperAdapter);
    }

    @Override
    public void requestData(boolean isRefresh) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            catalogId = arguments.getInt("catalogId", 0);
            catalogName = arguments.getString("catalogName", "题目收藏");
        }

        // Without a subject no request is made; onSelectProject supplies one and starts a refresh.
        if (TextUtils.isEmpty(subjectId)) {
            showError(3);
        } else {
            getDataByTime(isRefresh);
        }
    }

    @Override
    public void initListener() {
        myPaperAdapter.setOnItemClickListener((adapter, view, position1) -> {
            // The detail screen reads its state from these static fields: the loaded rows, tapped
            // index, current page, subject, total, page size and request type 3. The filter and
            // catalog travel in the bundle instead.
            MyPaperDoExercise.mypaperDoExercise.addAll(listDataDetails);
            MyPaperDoExercise.toPaperPosition = position1;
            MyPaperDoExercise.toPaperRequestPosition = currentPage;
            MyPaperDoExercise.mSubjectId = subjectId;
            MyPaperDoExercise.totalPage = totalDataSize;
            MyPaperDoExercise.requestDataPageType = 3;
            MyPaperDoExercise.mDefaultPageCount = defaultPageCount;
            Bundle bundle = new Bundle();
            bundle.putInt("has_note", has_note_only);
            bundle.putInt("catalog_id", catalogId);
            bundle.putString("catalog_name", catalogName);
            toNextActivity(mContext, MyPaperListDetail.class,bundle);
        });
    }

    /**
     * 按时间获取笔记本数据
     */
    private void getDataByTime(boolean isRefresh) {
        final String loginUserId = LoginUtils.getLoginUserId();
        // currentPage and defaultPageCount come from the refresh base class and choose which slice
        // of the list the server returns.
        Call<String> call = getPelvavexApi().getNoteBookByTime(has_note_only, loginUserId, subjectId, currentPage, defaultPageCount, catalogId);

        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int error_code, String message) {
                super.onFailed(error_code, message);
                showError(error_code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    MyPaperNoLevelListData myPaperNoLevelListData = JsonUtils.fromJson(data, MyPaperNoLevelListData.class);
                    if (myPaperNoLevelListData != null) {
                        totalDataSize = myPaperNoLevelListData.getTotal();
                        EventBus.getDefault().post(new MypaperTotalNum(totalDataSize, 2));
                        // A zero total clears the loaded rows so that showError swaps in the empty
                        // view; a positive total that arrives with no rows keeps the rows already
                        // shown.
                        if (totalDataSize > 0) {
                            List<MyPaperNoLevelListDataDetail> detail = myPaperNoLevelListData.getData();
                            if (detail != null && detail.size() > 0) {
                                handDataList(detail, isRefresh);
                            } else {
                                showError(3);
                            }
                        } else {
                            listDataDetails.clear();
                            showError(3);
                        }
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
     * On refresh the list is replaced, otherwise the page is appended: 20 loaded rows plus a
     * 10-row page gives 30. Only this page's size, loadNumber, goes to finishRefreshA.
     */
    private void handDataList(List<MyPaperNoLevelListDataDetail> detail, boolean isRefresh) {
        rcvMyPaperView.setVisibility(View.VISIBLE);
        viewErrorView.setVisibility(View.GONE);
        int loadNumber = detail.size();
        if (isRefresh) {
            listDataDetails.clear();
        }
        listDataDetails.addAll(detail);
        myPaperAdapter.setNewData(listDataDetails);
        finishRefreshA(loadNumber);
    }

    /**
     * 处理空视图展示
     */
    private void showError(int error_code) {

        // The refresh or load-more state is ended first in every case; the empty view replaces the
        // list only when no rows are loaded, so a failed later page keeps the rows already shown.
        finishRefreshA(0);
        if (listDataDetails.size() == 0) {
            rcvMyPaperView.setVisibility(View.GONE);
            viewErrorView.setVisibility(View.VISIBLE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                    .setErrorCode(error_code)
                    .setEmptyString(R.string.mypaper_nosave)
                    .setShowImageId(R.mipmap.icon_no_save_data)
                    .setRetryClickListener(v -> getDataByTime(true));
            viewErrorView.setConfig(builder.build());
        }
    }


    /**
     * 选择项目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProject(SelectProjectEvent event) {
        subjectId = event.getSubjectId();
        refreshLayout.autoRefresh();
    }

    /**
     * 题目收藏，错题本筛选
     */
    public void setHasNoteOnly(int has_note_only) {
        this.has_note_only = has_note_only;
        refreshLayout.autoRefresh();
    }

    /**
     * For every view type, builds one full-height right-side item that is dpsize_90 wide, with a
     * delete icon and white text.
     */
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {

        int width = getResources().getDimensionPixelSize(R.dimen.dpsize_90);
        rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                .setBackgroundColor(getResources().getColor(R.color.tikusdk_swipe_menu_item_bg))
                .setImage(R.mipmap.local_delete_item)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    };
    public SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // The menu closes at once. The position captured here picks the question to delete.
        menuBridge.closeMenu();
        netToDelete(menuBridge.getAdapterPosition());
    };


    /**
     * 请求服务器删除笔记
     */
    private void netToDelete(final int adapterPosition) {
        // The row is captured as an object before the request, and on success its index is looked
        // up again, so rows that shift while the call is in flight do not change which entry is
        // removed. If the entry is already gone (index -1), nothing happens.
        MyPaperNoLevelListDataDetail itemData = listDataDetails.get(adapterPosition);
        final String loginUserId = LoginUtils.getLoginUserId();
        String question_id = itemData.getQuestion_id();
        Call<String> call = getPelvavexApi().deleteNoteFromQuestion(question_id, loginUserId);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int error_code, String message) {
                super.onFailed(error_code, message);
                // Error code 0 shows the network error message; any other code shows the general
                // delete failure message.
                if (error_code == 0) {
                    ToastUtils.showToast(mContext.getString(R.string.delete_paper_error_net));
                } else {
                    ToastUtils.showToast(mContext.getString(R.string.delete_pager_error));
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                if (code == 0) {
                    int index = listDataDetails.indexOf(itemData);
                    if (index >= 0) {
                        deleViewListItem(index);
                    }
                } else if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * 删除view的list数据
     */
    private void deleViewListItem(int adapterPosition) {
        // Any exception from the full-list redraw is printed and ignored, so the count updates and
        // events below still run.
        if (listDataDetails != null && adapterPosition < listDataDetails.size()) {
            listDataDetails.remove(adapterPosition);
            try {
                myPaperAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both branches lower the total by one, except that a total already at 0 is left as is
            // when the list empties. For example, a total of 5 with 3 rows loaded becomes 4 after
            // one delete.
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
            // This page also subscribes to DeleteMyPaperEvent, so these posts set its own reload
            // flag, and the next onResume refreshes the list.
            EventBus.getDefault().post(new DeleteMyPaperEvent(2));
            EventBus.getDefault().post(new MypaperTotalNum(totalDataSize, 2));
            EventBus.getDefault().post(new DeleteMyPaperEvent(4));
            toLoadMore();
        }
    }

    /**
     * 是否已经到了加载更多的时候
     */
    private void toLoadMore() {
        // A load-more is started only when the base class reports more data and the remaining rows
        // no longer fill the refresh layout.
        boolean fulled = recyclerViewIsFulled();
        if (hasMoreData && !fulled) {
            refreshLayout.autoLoadMore();
        }
    }

    /**
     * 判断RecyclerView内容是否全屏
     *
     * @return true:已经全屏, false:空白部分没有填充满屏幕
     */
    public boolean recyclerViewIsFulled() {
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's natural
        // height. For example, 3 rows of 100 px against an 800 px layout gives 300, which is less
        // than 800, so the list is not full.
        rcvMyPaperView.measure(0, 0);
        return rcvMyPaperView.getMeasuredHeight() >= refreshLayout.getHeight();
    }

    /**
     * Set by any DeleteMyPaperEvent, including the ones this page posts itself; onResume consumes
     * it with requestData(true).
     */
    public boolean reload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 删除模块回退
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFormDetial(DeleteMyPaperEvent event) {
        reload = true;
    }

}
