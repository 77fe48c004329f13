/*
 * Shows one exam tab's list of past papers, loaded page by page from the server, and lets the user
 * open or download each paper. The tab comes from examTabId in the arguments. getData requests a
 * page, and dealViewType stamps each item with a view type and progress taken from any OkDownload
 * task for its URL. The result goes into list and then to the adapter. EventBus events for this
 * tab trigger a reload, while becoming visible or resuming only re-stamps the rows. A download
 * click stores adapterPosition, asks for storage permission, checks the network type and then
 * starts OkGoDownLoadUtils; every step in that chain reads the same adapterPosition.
 */
package com.dalrotia.tikulib.view.fragment.oldexam;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.practice.event.ExamFinishUpEvent;
import com.dalrotia.practice.event.shenlun.JoinedExamEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.ExamPagerListAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.constants.SpConstants;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.view.widget.WrapContentLinearLayoutManager;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.DialogHelper2;
import unnamed.FileUtils;
import unnamed.JsonUtils;
import unnamed.NetworkUtils3;
import unnamed.PageLauncher;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.ToastUtils3;

public class OldExamFragmentContent extends BaseRefreshFragment {

    @BindView(R2.id.exam_pager_list)
    public RecyclerView mExamPagerListRecycler;
    @BindView(R2.id.empty_view)
    public ViewErrorView emptyView;
    public int adapterPosition;
    public OkDownload okDownLoad;
    public ExamPagerListAdapter adapter;
    public int examTabId;
    /**
     * All rows loaded so far across pages, in arrival order. It is cleared only when a refresh
     * reply succeeds, and the adapter receives it through setItems.
     */
    public List<OldExamListItemBean> list = new ArrayList<>();
    /**
     * True makes the next getData go back to page 1 and makes its successful reply replace list
     * instead of appending to it. It starts true, so the first load is a refresh.
     */
    public boolean isOnRefresh = true;
    /**
     * The last page parsed from a reply. It is reassigned on each successful reply that has a
     * body, and may be null if parsing yields null.
     */
    public List<OldExamListItemBean> partData = new ArrayList<>();

    /**
     * The bundle should carry exam_tab_id; getBundle reads it and falls back to 0.
     */
    public static Fragment getInstance(Bundle bundle) {
        Fragment fragment = new OldExamFragmentContent();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_old_exam;
    }

    @Override
    public void initView() {
        // Must be set before the first dealViewType call, which looks up download tasks through
        // it.
        okDownLoad = OkDownload.getInstance();
        getBundle();
        mExamPagerListRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new ExamPagerListAdapter(getActivity());
        adapter.setOnShenLunItemClickListener(onShenLunItemClickListener);
        mExamPagerListRecycler.setAdapter(adapter);
        mExamPagerListRecycler.setItemAnimator(null);
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.setExamDownloadItemClickListener(mMenuItemClickListener);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        // A late network reply sees the null adapter in onSuccess and returns early.
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView, so events stop once the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExamFinishUpEvent event) {
        // Paper id 0 reloads every tab, and any other id reloads only the matching tab. For
        // example, id 7 reloads only the fragment whose examTabId is 7.
        if (event.getExamPaperId() == examTabId || event.getExamPaperId() == 0) {
            isOnRefresh = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JoinedExamEvent event){
        if (event.getId() == examTabId){
            isOnRefresh = true;
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads each row's download state on return without a network request, so progress made
        // while away is shown.
        if (list != null && list.size() != 0) {
            list = dealViewType(list);
            adapter.setItems(list, examTabId);
        }
    }

    public void getBundle() {
        // Needs arguments to be set, as getInstance does.
        examTabId = getArguments().getInt("exam_tab_id", 0);
    }

    public void getData() {
        // When this is not a refresh, currentPage keeps whatever value the base class holds.
        if (isOnRefresh) {
            currentPage = 1;
        }
        Call<String> pagerListCall = getPelvavexApi().getPagerNewList(LoginUtils.getUserExamId(), LoginUtils.getLoginUserId(), examTabId, currentPage, this.defaultPageCount);
        callEnqueue(pagerListCall, new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                // The error view appears only if nothing is loaded yet (see showError).
                showError(errorCode);
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String resultJson) {
                // The reply can arrive after onDestroy cleared the adapter or unbind cleared the
                // view.
                if (adapter == null || mExamPagerListRecycler == null) {
                    return;
                }
                mExamPagerListRecycler.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if (responseCode == 0) {
                    // Clearing happens only after a successful reply, so a failed refresh keeps
                    // the old rows.
                    if (isOnRefresh) {
                        list.clear();
                    }
                    if (!TextUtils.isEmpty(resultJson)) {
                        partData = JsonUtils.parseArray(resultJson, OldExamListItemBean.class);
                        addData();
                        // An empty or null page goes to showError(3), which shows the empty view
                        // only while list is still empty. A later empty page therefore leaves the
                        // loaded rows visible.
                        if (partData != null && partData.size() != 0) {
                            finishRefreshA(partData.size());
                        } else {
                            showError(3);
                        }
                    } else {
                        showError(3);
                    }
                } else {
                    // Any non-zero response code is shown as error 1.
                    showError(1);
                }
                // Runs on every path that passes the null check, including the error paths.
                adapter.setItems(list, examTabId);
            }
        });
    }


    public void addData() {
        // dealViewType stamps the page's items in place before they are appended.
        if (partData != null && partData.size() > 0) {
            list.addAll(dealViewType(partData));
        }
    }

    /**
     * 显示错误提示
     * 设置errorView
     */
    public void showError(int code) {
        // Always ends the refresh state, whether or not rows exist.
        finishRefreshA(0);
        // With rows already loaded, only the refresh state is reset and the list stays as it is.
        if (list == null || list.size() == 0) {
            if (mExamPagerListRecycler == null) {
                return;
            }
            mExamPagerListRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

            EmptyViewConfig contentConfig = new EmptyViewConfig.Builder()
                    .setErrorCode(code)
                    .setShowImageId(R.mipmap.old_exam_empty)
                    .setEmptyString(R.string.have_no_exam)
                    .setRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry reloads from page 1.
                            requestData(true);
                        }
                    })
                    .build();
            emptyView.setConfig(contentConfig);
        }
    }

    public ExamPagerListAdapter.ExamDownloadItemClickListener mMenuItemClickListener = new ExamPagerListAdapter.ExamDownloadItemClickListener() {
        @Override
        public void downloadListener(int position) {
            adapterPosition = position;
            // dealViewType sets view type 1 only when the task's file exists and its status is 5,
            // so such a row gets a toast instead of a new download.
            if (list.get(adapterPosition).getViewType() == 1) {
                ToastUtils.showToast(UIUtils.getContext().getString(R.string.pager_download_nativ));
            } else {
                // 先申请存储权限，授权后再下载
                PermissionHelper.with(mContext).request()
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .rationale(new PermissionRationale())
                        .onGranted(permissions -> toDownload())
                        .onDenied(permissions -> {
                            // 权限被永久拒绝时提示去系统设置开启
                            if (PermissionHelper.hasAlwaysDeniedPermission(mContext, permissions)) {
                                // This local list shadows the field; the permission names are
                                // joined with no separator.
                                List<String> list = PermissionNames.toNames(mContext, permissions);
                                String intent = mContext.getString(R.string.message_permission_rationale,
                                        TextUtils.join("", list));
                                DialogHelper2.getInstance().showPermissionDialog(intent, getActivity());
                            }
                        }).start();
            }

        }
    };
    //判断跳到哪个页面
    public ExamPagerListAdapter.OnShenLunItemClickListener onShenLunItemClickListener = new ExamPagerListAdapter.OnShenLunItemClickListener() {
        @Override
        public void onShenLunItemClick(OldExamListItemBean clickedItem) {
            whenPaperCanInput(clickedItem);
        }
    };


    private void whenPaperCanInput(OldExamListItemBean item) {
        // show_status 0 and 2 open the notes page, 3 shows a toast, and 1 opens the paper. Any
        // other value does nothing.
        if (item.getShow_status() == 0) {
            PageLauncher.openShenLunNotesBefore(getActivity(), createShenLunNotesBeforeArg(item));
        } else if (item.getShow_status() == 2) {
            PageLauncher.openShenLunNotesBefore(getActivity(), createShenLunNotesBeforeArg(item));
        } else if (item.getShow_status() == 3) {
            ToastUtils3.showToast(getString(R.string.paper_pigai_ing));
        } else if (item.getShow_status() == 1) {
            PageLauncher.openPaper(mContext, String.valueOf(item.getPaper_id()), "试卷", LoginUtils.getUserExamId());
        }
    }

    private ShenLunNotesBeforeArgument createShenLunNotesBeforeArg(OldExamListItemBean item) {
        ShenLunNotesBeforeArgument arg = new ShenLunNotesBeforeArgument();
        // The numeric paper id is passed as a string.
        arg.setPaperId(String.valueOf(item.getPaper_id()));
        arg.setPaperNameReceivedFromOut(item.getName());
        return arg;
    }
    /**
     * 把viewtype加入每一个item
     */

    public ArrayList<OldExamListItemBean> dealViewType(List<OldExamListItemBean> list) {
        // Mutates each item in place and returns the same list object, cast to ArrayList.
        for (int i = 0; i < list.size(); i++) {
            OldExamListItemBean item = list.get(i);
            String url = item.getDownload_url();
            // A row without a URL is always type 0 with progress 0.
            if (TextUtils.isEmpty(url)) {
                item.setViewType(0);
                item.setProgress(0);
            } else {
                // Tasks are looked up by the download URL.
                DownloadTask task = okDownLoad.getTask(url);
                if (task != null) {
                    // When the task's file no longer exists, the task is removed and the item
                    // is reset to view type 0 with no progress.
                    if (FileUtils.exists(task.progress.filePath)) {
                        int status = task.progress.status;
                        // Status 5 gives type 1 at 100 percent. Status 2 gives type 2, and any
                        // other status resets the row to 0.
                        if (status == 5) {
                            item.setViewType(1);
                            item.setProgress(100);
                        } else if (status == 2) {
                            item.setViewType(2);
                            // The fraction is truncated to an integer, e.g. 0.375 becomes 37.
                            item.setProgress((int) (task.progress.fraction * 100));
                        } else {
                            item.setViewType(0);
                            item.setProgress(0);
                        }
                    } else {
                        // The task is dropped when its file is gone, so the next lookup finds no
                        // task and the row reads as not downloaded.
                        task.remove();
                        item.setViewType(0);
                        item.setProgress(0);
                    }
                } else {
                    item.setViewType(0);
                    item.setProgress(0);
                }
            }
        }
        return (ArrayList<OldExamListItemBean>) list;
    }

    private void toDownload() {
        // adapterPosition can be stale if list was reloaded while the permission request was
        // pending, so it is checked against the current size.
        if (list != null && list.size() > 0 && list.size() > adapterPosition) {
            // The flag defaults to true and is cleared on the first grant, so only that first
            // download waits.
            boolean flag = Sputils.getBoolean(SpConstants.PERMISSION_FIRST, true);
            // 首次授权后延迟执行下载
            if (flag) {
                Sputils.saveBoolean(SpConstants.PERMISSION_FIRST, false);
                // Waits 1000 ms and then downloads only if the fragment is still attached to an
                // activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            downLoad();
                        }
                    }
                }, 1000);
            } else {
                downLoad();
            }
        }
    }

    /**
     * 下载返回不同的处理
     */
    public void downLoad() {
        String downloadUrl = list.get(adapterPosition).getDownload_url();
        // An empty URL gets a toast and nothing else happens.
        if (TextUtils.isEmpty(downloadUrl)) {//地址为空
            ToastUtils.showToast(UIUtils.getString(R.string.cannot_download));
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // Type 2 asks first in a dialog showing the PDF size, type 1 downloads at once, and type 0
        // shows a network error. Any other value does nothing.
        if (NetworkUtils3.getNetworkType(getActivity()) == 2) {//弹出对话框
            showCustomDialog("当前为运营商网络，是否\n要继续下载?",
                    "试卷大小：" + FileUtils.formatSize(list.get(adapterPosition).getPdf_size()),
                    getString(R.string.str_cancel),
                    getString(R.string.continue_download));
        } else if (NetworkUtils3.getNetworkType(getActivity()) == 1) { //wifi
            realDownload();
        } else if (NetworkUtils3.getNetworkType(getActivity()) == 0) {
            ToastUtils.showToast(UIUtils.getContext().getResources().getString(R.string.tv_error_net));
        }
    }

    /**
     * 真正下载
     */
    public void realDownload() {
        // The URL is checked again because this method is also reached from the dialog's right
        // button.
        OldExamListItemBean item = list.get(adapterPosition);
        String downloadUrl = item.getDownload_url();
        if (TextUtils.isEmpty(downloadUrl)) {//地址为空
            ToastUtils.showToast(UIUtils.getString(R.string.cannot_download));
            return;
        }
        OkGoDownLoadUtils.okGoDownLoad(downloadUrl, item);
        ToastUtils.showToast(getString(R.string.download_begin_hint));
        if (list != null && list.size() > 0) {
            // Pushes the list to the adapter so the row can reflect the started download.
            adapter.setItems(list, examTabId);
        }
    }

    /**
     * @param title 标题
     * @param message 内容
     * @param leftText 左侧按钮
     * @param rightText 右侧按钮
     */
    public void showCustomDialog(String title, String message, String leftText, String rightText) {
        // The left button only closes the dialog; the right button starts the download.
        showCustomDialog(title, message, leftText, rightText, new CustomDialogInterface() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                realDownload();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible re-stamps download states the same way onResume does.
            if (adapter != null && list != null && list.size() > 0) {
                adapter.setItems(dealViewType(list), examTabId);
            }
        }
    }

    @Override
    public void requestData(boolean isOnRefresh) {
        // The flag must be set before getData, which reads it to choose page 1 and whether to
        // clear list.
        this.isOnRefresh = isOnRefresh;
        getData();
    }
}
