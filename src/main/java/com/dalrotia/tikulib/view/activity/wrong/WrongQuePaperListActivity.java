/*
 * Shows one category's wrong questions as a paged list, where each row can be swiped to reveal a
 * delete button. initView wires the adapter, the swipe menu and the title bar, and reads the
 * category and subject from the intent extras. requestData fetches a page for that category into
 * the shared list. A swipe delete calls the server, removes the row, updates the count and posts a
 * DeleteMyPaperEvent; this activity also listens for that event and reloads on its next onResume.
 * Tapping a row copies the list and paging state into static fields of MyPaperDoExercise and opens
 * WrongPaperListDetailActivity.
 */
package com.dalrotia.tikulib.view.activity.wrong;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mypaperlist.MyPaperOtherAdapter;
import com.dalrotia.tikulib.base.BaseRefreshActivity;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.beans.mypaper.MyPaperDoExercise;
import com.dalrotia.tikulib.beans.mypaper.MyPaperNoLevelListData;
import com.dalrotia.tikulib.beans.mypaper.SkipMyPaper;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.WrapContentLinearLayoutManager;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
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

public class WrongQuePaperListActivity extends BaseRefreshActivity {

    @BindView(R2.id.rcv_mypaper_list)
    public SwipeMenuRecyclerView rcvMyPaperView;
    @BindView(R2.id.view_error_view)
    public ViewErrorView viewErrorView;
    @BindView(R2.id.tv_type_category)
    public TextView typeCategory;
    @BindView(R2.id.tv_category_num)
    public TextView categoryNum;
    public MyPaperOtherAdapter myPaperAdapter;
    public SkipMyPaper skipMyPaper;
    public String subjectId;
    /**
     * The server's total for the category, not list.size(). It is shown in categoryNum and lowered
     * by one on each local delete, so it can differ from the number of loaded rows.
     */
    public int totalDataSize = 0;
    /**
     * The one backing list shared with myPaperAdapter. Pages are appended to it and deletes remove
     * from it by index, so the adapter must be notified after every change.
     */
    public ArrayList<MyPaperNoLevelListDataDetail> list = new ArrayList<>();
    /**
     * The page size sent to the server, and later handed to the detail screen along with the
     * current page.
     */
    public int defaultPageCount = 20;
    /**
     * item子条目的点击事件
     */
    public SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // Item在列表中的Position：
            int adapterPosition = menuBridge.getAdapterPosition();
            // The position is taken now, but netToDelete looks the row up again when the reply
            // arrives.
            netToDelete(adapterPosition); //调接口,刷新页面的数据
        }
    };
    /**
     * Set by onDeleteFormDetial when a type-2 delete event arrives, and consumed in onResume.
     */
    public boolean reload = false;
    /**
     * 设置item菜单按钮的事件
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Every row gets the same single right-side delete item. Its width comes from the
            // dpsize_90 dimension and its height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dpsize_90);
            SwipeMenuItem addItem = new SwipeMenuItem(mActivity);
            addItem.setBackgroundColor(getResources().getColor(R.color.tikusdk_swipe_menu_item_bg))
                    .setImage(R.mipmap.local_delete_item)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(addItem); // 在Item右侧添加一个菜单。
        }
    };

    //调接口，删除成功后，刷新adapter
    private void deleViewListItem(int position) {
        // Guards the index. A position equal to the size, or any position in an empty list, is
        // ignored, so the count, the event and the toast are all skipped.
        if (list == null || list.size() == 0 || position >= list.size()) return;
        list.remove(position);
        // This activity is subscribed as well, so its own post also sets reload, and the list is
        // fetched again on the next onResume.
        EventBus.getDefault().post(new DeleteMyPaperEvent(2)); //刷新错题
        myPaperAdapter.notifyDataSetChanged();
        // Example: with a total of 1, deleting the last row takes totalDataSize to 0 and the text
        // shows 0. Because list is now empty, showError(3) swaps the list for the empty view and
        // the "none left" toast appears.
        totalDataSize--;
        categoryNum.setText(getString(R.string.subject_wrong_count, totalDataSize + ""));

        if (totalDataSize == 0) {
            showError(3);
            ToastUtils.showToast(getString(R.string.mypaper_page_delete_none));
        } else {
            ToastUtils.showToast(getString(R.string.mypaper_page_remove_hint));
        }
    }

    private void getMyPaperByCateId(boolean clean) {
        String userId = LoginUtils.getLoginUserId();
        String examId = LoginUtils.getUserExamId();
        String cateId = skipMyPaper.getCate_id();
        int level = skipMyPaper.getLevel();
        // currentPage is inherited from BaseRefreshActivity. With clean true the result replaces
        // the list; with clean false it is appended as a further page.
        Call<String> call = getPelvavexApi().getWrongNoteBookByCateId(skipMyPaper.getHas_note_only(),examId, userId, cateId, level, currentPage, defaultPageCount, subjectId, "1");
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int failCode, String msg) {
                super.onFailed(failCode, msg);
                // showError replaces the list only when no rows are loaded, so a failed later page
                // leaves the rows already shown.
                showError(failCode);
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String message, String data) {
                if (statusCode == 0) {
                    MyPaperNoLevelListData myPaperNoLevelListData = JsonUtils.fromJson(data, MyPaperNoLevelListData.class);
                    if (myPaperNoLevelListData != null) {
                        // The total is stored and shown even when this page turns out empty.
                        totalDataSize = myPaperNoLevelListData.getTotal();
                        categoryNum.setText(getString(R.string.subject_wrong_count, totalDataSize + ""));
                        List<MyPaperNoLevelListDataDetail> datas = myPaperNoLevelListData.getData(); //获取试卷列表
                        if (datas != null && datas.size() > 0) {
                            handListDatas(datas, clean);
                        } else {
                            // On a refresh, an empty page clears stale rows, so showError then
                            // sees an empty list and shows the empty view. On load-more, the rows
                            // already shown stay and only the loading ends.
                            if (clean) { //如果是刷新
                                list.clear();
                                myPaperAdapter.notifyDataSetChanged();
                            }
                            showError(3);
                        }
                    } else {
                        showError(3);
                    }
                } else {
                    // Any non-zero status code is reported to the error view as code 1.
                    showError(1);
                }
            }
        });
    }

    /**
     * Hides the error view and shows the list before adding rows, since an earlier empty result
     * may have swapped them.
     */
    private void handListDatas(List<MyPaperNoLevelListDataDetail> datas, boolean clear) {
        if (clear) {
            list.clear();
        }
        viewErrorView.setVisibility(View.GONE);
        rcvMyPaperView.setVisibility(View.VISIBLE);
        list.addAll(datas);
        // Passes the same list instance the adapter already holds, so the adapter redraws with all
        // rows accumulated so far.
        myPaperAdapter.setNewData(list);
        // Passes this page's row count, not the total, to the base class's refresh handling.
        finishRefreshA(datas.size());
    }

    private void handListToJump(int position) {
        // The paging context is handed over through static fields, which must all be set before
        // toNextActivity runs. The loaded rows are appended to the static list.
        MyPaperDoExercise.mypaperDoExercise.addAll(list);
        // position indexes list. toPaperRequestPosition records the last requested page, and
        // totalPage receives totalDataSize, the item total from the server.
        MyPaperDoExercise.toPaperPosition = position;
        MyPaperDoExercise.toPaperRequestPosition = currentPage;
        MyPaperDoExercise.mDefaultPageCount = defaultPageCount;
        MyPaperDoExercise.requestDataPageType = 2;
        MyPaperDoExercise.totalPage = totalDataSize;
        MyPaperDoExercise.cateId = skipMyPaper.getCate_id();
        MyPaperDoExercise.level = skipMyPaper.getLevel();
        MyPaperDoExercise.mSubjectId = subjectId;
        // Only the note-only flag travels in the bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("has_note",skipMyPaper.getHas_note_only());
        toNextActivity(mActivity, WrongPaperListDetailActivity.class,bundle);
    }

    //调接口删除
    private void netToDelete(int position) {
        // Keeps the row object itself, so the reply can find it again with indexOf even if the
        // list has changed in the meantime.
        MyPaperNoLevelListDataDetail item = list.get(position);
        String question_id = item.getQuestion_id();
        Call<String> call = getPelvavexApi().deleteNoteFromQuestion(question_id, LoginUtils.getLoginUserId());
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int failCode, String msg) {
                super.onFailed(failCode, msg);
                // failCode 0 shows the network error message; any other code shows the generic
                // delete error.
                if (failCode == 0) {
                    ToastUtils.showToast(getString(R.string.delete_paper_error_net));
                }else{
                    ToastUtils.showToast(getString(R.string.delete_pager_error));
                }
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String message, String data) {
                if (statusCode == 0) {
                    // If a refresh removed the row before the reply came back, indexOf returns -1
                    // and nothing is removed locally.
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        deleViewListItem(index);
                    }
                }else{
                    ToastUtils.showToast(message);
                }
            }
        });
    }

    private void showError(int errorCode) {
        // Ends any running refresh or load-more first, reporting 0 new rows.
        finishRefreshA(0);
        // The error view appears only when nothing is loaded. With rows present the list stays
        // visible and the error is not shown.
        if (list.size() == 0) {
            rcvMyPaperView.setVisibility(View.GONE);
            viewErrorView.setVisibility(View.VISIBLE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                    .setErrorCode(errorCode)
                    .setRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry reloads with clean set, so the new result replaces whatever
                            // the list holds.
                            requestData(true);
                        }
                    });
            viewErrorView.setConfig(builder.build());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mypaper_errorlist;
    }

    @Override
    public void initListener() {
        myPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                handListToJump(position);
            }
        });

    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WrongQuePaperListActivity.this.finish();
            }
        });
        commonTitleBar.setleftTextSmall();
        // The adapter is built over the same list field that later loads and deletes change.
        myPaperAdapter = new MyPaperOtherAdapter(R.layout.fragment_mypager_outter_item, list);
        rcvMyPaperView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvMyPaperView.setSwipeMenuCreator(swipeMenuCreator);
        rcvMyPaperView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rcvMyPaperView.setAdapter(myPaperAdapter);
        Bundle bundle = getIntent().getExtras();
        // Without extras the method stops here, before skipMyPaper and subjectId are set.
        if (bundle == null) return;
        // skipMyPaper supplies the category id, level, note-only flag and display name used by
        // every request and by the detail screen.
        skipMyPaper = (SkipMyPaper) bundle.getSerializable("my_paper_skip");
        subjectId = bundle.getString("subject_id");
        commonTitleBar.setLeftText(R.string.mine_wrong_book);
        typeCategory.setText(skipMyPaper.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering only in onDestroy means events posted while this
        // activity is paused still set reload.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFormDetial(DeleteMyPaperEvent deleteMyPaperEvent) {
        // Only pager type 2 triggers a reload; other types are ignored.
        if (deleteMyPaperEvent.getPagerType() == 2) {
            reload = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before reloading, so one or more events since the last resume cause a
        // single reload.
        if (reload) {
            reload = false;
            requestData(true);
        }
    }

    @Override
    public void requestData(boolean clean) { //网络加载
        getMyPaperByCateId(clean);
    }

}
