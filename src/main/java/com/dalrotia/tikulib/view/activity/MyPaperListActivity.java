/*
 * Shows one category of saved questions as a paged, swipe-to-delete list and hands a tapped row to
 * a detail screen. initView reads the category from the intent extras and wires the adapter over
 * the shared list. requestData fetches a page by category id and either replaces or appends rows,
 * and showError swaps in the error view only when nothing is loaded. A swipe delete calls the
 * server, removes the row by question id, lowers the shown count and posts DeleteMyPaperEvent with
 * types 2 and 4. A type 2 event sets reload, so the next onResume fetches again as a refresh.
 */
package com.dalrotia.tikulib.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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

public class MyPaperListActivity extends BaseRefreshActivity {


    @BindView(R2.id.rcv_mypaper_list)
    public SwipeMenuRecyclerView rcvMyPaperView;

    @BindView(R2.id.view_error_view)
    public ViewErrorView viewErrorView;
    @BindView(R2.id.tv_type_category)

    public TextView typeCategory;
    @BindView(R2.id.tv_category_num)
    public TextView categoryNum;

    /**
     * Server-reported total of questions in this category, not the loaded row count; each
     * successful delete lowers it by one.
     */
    public int totalDataSize = 0;
    /**
     * Backing list of the adapter; every load and delete changes this same instance, so the
     * adapter sees the changes once notified.
     */
    public ArrayList<MyPaperNoLevelListDataDetail> list = new ArrayList<>();
    public int defaultPageCount = 20;//默认为20，分页数
    public MyPaperOtherAdapter myPaperAdapter;
    /**
     * Read from the 'my_paper_skip' extra; supplies the cate id, level and note-only flag to both
     * the request and the jump to the detail screen.
     */
    public SkipMyPaper skipMyPaper;
    public String subjectId;
    public int catalogId;
    public String catalogName;


    /**
     * Closes the menu before deleting. The position taken here picks the question to delete.
     */
    public SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // The position is passed on at once; netToDelete turns it into a question id before
            // sending the request, so later shifts in the list do not change which question is
            // deleted.
            int adapterPosition = menuBridge.getAdapterPosition();
            netToDelete(adapterPosition);
        }
    };

    /**
     * Set by a type 2 DeleteMyPaperEvent and consumed once in onResume.
     */
    public boolean reload = false;

    @Override
    public int getLayout() {
        return R.layout.activity_mypaper_errorlist;
    }

    @Override
    public void requestData(boolean isRefresh) {
        getMyPaperByCateId(isRefresh);
    }

    @Override
    public void initListener() {
        myPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handListToJump(position);
            }
        });
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setIvLeftArrow(R.mipmap.nav_back);
        commonTitleBar.setmLeftTvColor(R.color.c27282a);
        // The adapter is built over list itself, so the clear and addAll calls elsewhere show up
        // once the adapter is notified.
        myPaperAdapter = new MyPaperOtherAdapter(R.layout.fragment_mypager_outter_item, list);
        rcvMyPaperView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // swipeMenuCreator and mMenuItemClickListener are field initializers, so both already
        // exist when initView runs, even though swipeMenuCreator is declared further down.
        rcvMyPaperView.setSwipeMenuCreator(swipeMenuCreator);
        rcvMyPaperView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rcvMyPaperView.setAdapter(myPaperAdapter);

        Bundle extras = getIntent().getExtras();
        // Without extras the screen stops here, leaving skipMyPaper, subjectId and catalogName
        // unset.
        if (extras == null) {
            return;
        }
        skipMyPaper = (SkipMyPaper) extras.getSerializable("my_paper_skip");
        subjectId = extras.getString("subject_id");
        catalogId = extras.getInt("catalog_id", 0);
        // When the extra is absent, the fallback title 题目收藏 is shown as the left text.
        catalogName = extras.getString("catalog_name", "题目收藏");
        commonTitleBar.setLeftText(catalogName);
        typeCategory.setText(skipMyPaper.getName());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so delete events arrive for the whole
        // life of the screen, including while another activity is in front.
        EventBus.getDefault().register(this);
    }

    /***
     * 是否需要刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFormDetial(DeleteMyPaperEvent deleteMyPaperEvent) {

        int pagerType = deleteMyPaperEvent.getPagerType();
        // Only type 2 triggers a reload; other types are ignored here. Because deleViewListItem
        // posts type 2 and this screen is registered, its own deletes also set reload.
        if (pagerType == 2) {
            reload = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset first, so any number of events before returning causes one refresh;
        // for example, three deletes still lead to a single fetch.
        if (reload) {
            reload = false;
            requestData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /***
     * 按照分类获取错题
     */
    private void getMyPaperByCateId(final boolean isRefresh) {
        String id = LoginUtils.getLoginUserId();
        String examId = LoginUtils.getUserExamId();
        String cateId = skipMyPaper.getCate_id();
        int level = skipMyPaper.getLevel();
        // Sends the current page number and the page size of 20 along with the user, exam, subject
        // and catalog. The same currentPage is later passed to the detail screen as its starting
        // request page.
        callEnqueue(getPelvavexApi().getNoteBookByCateId(skipMyPaper.getHas_note_only(),
                examId, id, cateId, level,
                currentPage, defaultPageCount, subjectId, catalogId),
                new SimpleCallBackA() {
                    @Override
                    public void onFailed(int errorcode, String errorMsg) {
                        super.onFailed(errorcode, errorMsg);
                        // The server error code goes straight to the error view.
                        showError(errorcode);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int errorcode, String msg, final String body) {

                        if (errorcode == 0) {
                            MyPaperNoLevelListData myPaperNoLevelListData = JsonUtils.fromJson(body, MyPaperNoLevelListData.class);
                            if (myPaperNoLevelListData != null) {
                                // The label uses the total from the response, even when this page
                                // has no rows.
                                totalDataSize = myPaperNoLevelListData.getTotal();
                                categoryNum.setText(getString(R.string.subject_count,totalDataSize+""));
                                List<MyPaperNoLevelListDataDetail> dataList = myPaperNoLevelListData.getData();
                                if (dataList != null && dataList.size() > 0) {
                                    handListDatas(dataList, isRefresh);
                                } else {
                                    // An empty page on refresh wipes the old rows. On a later page
                                    // the loaded rows are kept, and showError only ends the
                                    // loading because list is not empty.
                                    if(isRefresh){
                                        list.clear();
                                        myPaperAdapter.notifyDataSetChanged();
                                    }
                                    showError(3);
                                }
                            } else {
                                // Code 3 is used for empty or unparsable data and code 1 for a
                                // non-zero server code; either reaches the error view only if list
                                // is empty.
                                showError(3);
                            }
                        } else {
                            showError(1);
                        }
                    }
                });

    }

    private void handListDatas(List<MyPaperNoLevelListDataDetail> lists, boolean isRefresh) {
        // A refresh replaces the rows; otherwise the new page is appended, so 20 loaded rows plus
        // a page of 7 give 27.
        if (isRefresh) {
            list.clear();
        }
        viewErrorView.setVisibility(View.GONE);
        rcvMyPaperView.setVisibility(View.VISIBLE);
        list.addAll(lists);
        myPaperAdapter.setNewData(list);
        // finishRefreshA gets the size of this page only, not of the whole list; in the 20 plus 7
        // example it receives 7.
        finishRefreshA(lists.size());
    }
    private void handListToJump(int position) {
        // Hands state to the detail screen through static fields of MyPaperDoExercise; the loaded
        // rows are appended to its shared list rather than placed in a new one.
        MyPaperDoExercise.mypaperDoExercise.addAll(list);
        MyPaperDoExercise.toPaperPosition = position;
        MyPaperDoExercise.toPaperRequestPosition = currentPage;
        MyPaperDoExercise.mDefaultPageCount = defaultPageCount;
        MyPaperDoExercise.requestDataPageType = 2;
        // totalPage receives the question total, not a page count.
        MyPaperDoExercise.totalPage = totalDataSize;
        MyPaperDoExercise.cateId = skipMyPaper.getCate_id();
        MyPaperDoExercise.level = skipMyPaper.getLevel();
        MyPaperDoExercise.mSubjectId = subjectId;

        Bundle bundle = new Bundle();
        bundle.putInt("has_note", skipMyPaper.getHas_note_only());
        bundle.putInt("catalog_id", catalogId);
        bundle.putString("catalog_name", catalogName);
        toNextActivity(mActivity, MyPaperListDetail.class, bundle);
    }

    private void netToDelete(final int adapterPosition) {
        // The id is read from list at once, so adapterPosition must be a valid index into list
        // when the menu is tapped.
        final String questionid = list.get(adapterPosition).getQuestion_id();
        String token = LoginUtils.getLoginUserId();
        callEnqueue(getPelvavexApi().deleteNoteFromQuestion(questionid,token), new SimpleCallBackA() {

            @Override
            public void onFailed(int errorcode, String errorMsg) {
                super.onFailed(errorcode, errorMsg);

                // In this handler an error code of 0 picks the network-error message, and any
                // other code picks the general delete-failed message.
                if (errorcode == 0) {
                    ToastUtils.showToast(getString(R.string.delete_paper_error_net));
                } else {
                    ToastUtils.showToast(getString(R.string.delete_pager_error));
                }
            }

            @Override
            public void onSuccess(Call<String> call, int errorcode, String msg, String body) {
                if (errorcode == 0) {
                    // The list may have changed since the tap, so the row is looked up again by
                    // its question id; it is skipped if no longer loaded.
                    int position = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(questionid, list.get(i).getQuestion_id())) {
                            position = i;
                            break;
                        }
                    }
                    if (position >= 0) {
                        deleViewListItem(position);
                    }
                } else {
                    // A non-zero code shows the server's own message and leaves the row in place.
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    private void deleViewListItem(int adapterPosition) {
        // Rejects a stale index; for example, position 5 is refused when only 5 rows remain.
        if (list == null || list.size() == 0 || adapterPosition >= list.size()) {
            return;
        }
        list.remove(adapterPosition);
        // Posts type 2, which this screen also receives, and type 4 for other subscribers.
        EventBus.getDefault().post(new DeleteMyPaperEvent(2));
        EventBus.getDefault().post(new DeleteMyPaperEvent(4));
        myPaperAdapter.notifyDataSetChanged();
        // The count is lowered locally rather than fetched again; a total of 12 becomes 11, and
        // the label shows 11.
        totalDataSize--;
        categoryNum.setText(getString(R.string.subject_count,""+totalDataSize));
        // At zero, showError(3) swaps in the error view only if list is also empty; with rows
        // still loaded it just ends the loading.
        if (totalDataSize == 0) {
            showError(3);
            ToastUtils.showToast(getString(R.string.mypaper_page_delete_none));
        } else {
            ToastUtils.showToast(getString(R.string.mypaper_page_remove_hint));

        }

    }

    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Builds one delete item on the right side, as wide as the dpsize_90 resource and as
            // tall as the row; its click is handled by mMenuItemClickListener.
            int width = getResources().getDimensionPixelSize(R.dimen.dpsize_90);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                    .setBackgroundColor(getResources().getColor(R.color.tikusdk_swipe_menu_item_bg))
                    .setImage(R.mipmap.local_delete_item)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };


    private void showError(int errorCode) {
        // Loading is ended first, so a failed refresh or load-more stops its indicator even when
        // the error view is not shown.
        finishRefreshA(0);
        // Rows already on screen take priority over the error view; only an empty list is replaced
        // by it.
        if (list.size() != 0) {
            return;
        }
        rcvMyPaperView.setVisibility(View.GONE);
        viewErrorView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder();
        builder.setErrorCode(errorCode).setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry starts a refresh, which clears list once data arrives.
                requestData(true);
            }
        });
        viewErrorView.setConfig(builder.build());
    }
}
