/*
 * Shows the user's unfinished lesson downloads in a list and keeps that list in step with the
 * LessonDownloadManager singleton, letting the user pause, start, prioritise or delete one task or
 * all of them. downloadTasks is the list that both the adapter and the manager listener work on.
 * Listener callbacks find a task by its lesson id, update its status or progress and redraw it.
 * refreshData replaces the whole list from the manager's getAllTasks on lazy init, whenever the
 * fragment becomes visible, and on each DownloadFinishEvent. The listener is set in onStart and
 * cleared in onDestroy, and network-change events pause or resume waiting tasks.
 */
package com.dalrotia.onlinesdk.mine.download_manager.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleFragment;
import com.dalrotia.onlinesdk.download.adapter.DownLoadIngAdapter;
import com.dalrotia.view.widget.CustomDialog;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackgroundExecutor;
import unnamed.BasePresenter3;
import unnamed.DownloadBean;
import unnamed.DownloadFinishEvent;
import unnamed.IntValueHolder;
import unnamed.LessonDownloadManager;
import unnamed.ListUtils4;
import unnamed.ToastUtils5;

public class DownLoadIngFragment extends BaseSimpleFragment {
    public CustomDialog tipDialog;
    public ConstraintLayout topTagLayout;
    /**
     * The adapter is built over this same list object, and the code only ever changes it in place
     * (clear, addAll, remove) and never reassigns it. Each change is followed by a notify call so
     * the rows match the list.
     */
    public List<DownloadBean> downloadTasks = new ArrayList<>();
    public final DownLoadIngAdapter downloadAdapter = new DownLoadIngAdapter(R.layout.adapter_download_item, downloadTasks);
    /**
     * Set only after the first refreshData in onLazyInitView. onTaskListChanged checks it so the
     * empty view is not shown before the lazy setup has run.
     */
    public boolean lazyInited = false;
    /**
     * Each callback maps the manager's entry id to a row with indexOfTask. An id that is not in
     * the list (index -1) leaves the data untouched, but most callbacks still redraw the whole
     * list.
     */
    public LessonDownloadManager.DownloadListener2 downloadListener = new LessonDownloadManager.DownloadListener2() {
        @Override
        public void onStatusChanged(String entryId, int status) {
            final int index = indexOfTask(entryId);
            if (index != -1 && index < downloadTasks.size()) {
                // The status is copied as given. The item click handler later reads it to decide
                // between stopping and starting the task.
                downloadTasks.get(index).setTaskStatus(status);
            }
            downloadAdapter.notifyDataSetChanged();
        }

        @Override
        public void onWaitNet(String entryId) {
            final int index = indexOfTask(entryId);
            if (index != -1 && index < downloadTasks.size()) {
                // Status 10 is one of the values that the item click handler treats as startable
                // (statuses 5, 6, 7, 9, 10 and 11).
                downloadTasks.get(index).setTaskStatus(10);
            }
            downloadAdapter.notifyDataSetChanged();
        }

        @Override
        public void onWait(String entryId) {
            final int index = indexOfTask(entryId);
            if (index != -1 && index < downloadTasks.size()) {
                // onWait and onStart both set status 1. A click on a row with status 1 stops that
                // task.
                downloadTasks.get(index).setTaskStatus(1);
            }
            downloadAdapter.notifyDataSetChanged();
        }

        @Override
        public void onComplete(String entryId) {
            final int index = indexOfTask(entryId);
            if (index != -1 && index < downloadTasks.size()) {
                // A finished task leaves this list entirely. onTaskListChanged then redraws the
                // list and shows the empty view if nothing is left.
                downloadTasks.remove(index);
            }
            onTaskListChanged();
        }

        @Override
        public void onDestroy(String entryId) {
        }

        @Override
        public void onStop(String entryId) {
            final int index = indexOfTask(entryId);
            if (index != -1 && index < downloadTasks.size()) {
                // Status 5 marks a stopped task. A click on it starts the task again.
                downloadTasks.get(index).setTaskStatus(5);
            }
            downloadAdapter.notifyDataSetChanged();
        }

        @Override
        public void onStart(String entryId) {
            final int index = indexOfTask(entryId);
            if (index != -1 && index < downloadTasks.size()) {
                downloadTasks.get(index).setTaskStatus(1);
            }
            downloadAdapter.notifyDataSetChanged();
        }

        @Override
        public void onProgress(String entryId, long completedSize, long totalSize) {
            final int index = indexOfTask(entryId);
            if (index != -1 && index < downloadTasks.size()) {
                // Sizes are stored as reported, for example 30 of 120 bytes. Status 3 marks a
                // running task, and a click on it pauses the task like status 1.
                downloadTasks.get(index).setCompletedSize(completedSize);
                downloadTasks.get(index).setTotalSize(totalSize);
                downloadTasks.get(index).setTaskStatus(3);
                // Only this row is redrawn, because progress arrives often. Change animations are
                // turned off in initView4, so these repeated updates do not cross-fade the row.
                downloadAdapter.notifyItemChanged(index);
            }
        }
    };

    /**
     * Runs after a task has left the list. It posts a DownloadFinishEvent, and onDownloadFinish
     * here handles that event by reloading the list from the manager whenever this fragment
     * receives it.
     */
    private void onTaskListChanged() {
        EventBus.getDefault().post(new DownloadFinishEvent());
        downloadAdapter.notifyDataSetChanged();
        if (lazyInited && downloadTasks.isEmpty()) {
            showEmpty();
        }
        // An open confirmation dialog is closed because its pending action may refer to a task
        // that has just been removed. The finishing check avoids dismissing a dialog whose
        // activity is going away.
        if (tipDialog != null && !isActivityFinishing() && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    private void refreshData() {
        ArrayList<DownloadBean> downloadBeanList = (ArrayList<DownloadBean>) LessonDownloadManager.getInstance().getAllTasks();
        // Both branches replace the contents of the list. An empty or missing result hides the top
        // button bar and shows the empty view. Otherwise the bar is shown and the empty layout is
        // hidden.
        if (ListUtils4.isEmpty(downloadBeanList)) {
            downloadTasks.clear();
            downloadAdapter.notifyDataSetChanged();
            topTagLayout.setVisibility(View.GONE);
            showEmpty();
        } else {
            downloadTasks.clear();
            downloadTasks.addAll(downloadBeanList);
            topTagLayout.setVisibility(View.VISIBLE);
            emptyLayout.hide();
            downloadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A linear scan that returns the first row whose lesson id matches, or -1 if none does.
     * TextUtils.equals also treats two null ids as equal.
     */
    private int indexOfTask(String entryId) {
        for (int i = 0, size = downloadTasks.size(); i < size; i++) {
            final DownloadBean downloadTask = downloadTasks.get(i);
            if (TextUtils.equals(entryId, downloadTask.getLessonId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_download_ing_layout;
    }


    @Override
    public List<BasePresenter3> getPresenters() {
        // The fragment has no presenters, and its data comes straight from LessonDownloadManager.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager's listener is cleared so that callbacks stop reaching this fragment's list
        // and adapter after it is destroyed.
        LessonDownloadManager.getInstance().setListener(null);
        dismissCustomDialog();
    }

    /**
     * Delivered on the main thread, so refreshData can touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFinish(DownloadFinishEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadNetChange(IntValueHolder event) {
        // Values 1, 2 and 3 are handled. Any other value does nothing.
        switch (event.getValue()) {
            case 1://wifi
                // After a 2000 ms delay on BackgroundExecutor, tasks that were waiting for a
                // network are resumed.
                BackgroundExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LessonDownloadManager.getInstance().resumeWaitNetTasks();
                    }
                }, 2000);
                break;
            case 2://mobile

                // Only when the manager reports paused tasks are tasks moved into the
                // wait-for-network state. The user is then asked whether to continue over mobile
                // data, and confirming resumes them.
                if (!LessonDownloadManager.getInstance().hasPausedTasks()) {
                    return;
                }
                LessonDownloadManager.getInstance().startWaitNetTasks();
                showConfirmDialog(getString(R.string.net_change_4g_download), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LessonDownloadManager.getInstance().resumeWaitNetTasks();
                        customDialog.dismiss();
                    }
                });
                break;
            case 3://no net
                // Same gate as the mobile case, but with no dialog. Tasks are set to wait and a
                // toast tells the user.
                if (!LessonDownloadManager.getInstance().hasPausedTasks()) {
                    return;
                }
                //无网络等待
                LessonDownloadManager.getInstance().startWaitNetTasks();
                ToastUtils5.show(getString(R.string.no_net_pause_download));
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first load happens here. lazyInited is set after refreshData so that the empty-view
        // rule in onTaskListChanged only applies from then on.
        super.onLazyInitView(savedInstanceState);
        refreshData();
        lazyInited = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set on every start, so callbacks update this list while the fragment is
        // started and until onDestroy clears it.
        LessonDownloadManager.getInstance().setListener(downloadListener);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the fragment becomes visible, because the manager's tasks may have
        // changed meanwhile.
        refreshData();
    }

    @Override
    public void showEmpty() {
        //设置自定义图片
        emptyLayout.setCustomImg(R.drawable.download_video_empty);
        // The custom image and text are set on emptyLayout before super.showEmpty() displays it.
        emptyLayout.setNoDataContent(getString(R.string.no_download_task));
        super.showEmpty();
    }

    @Override
    public void initView4(View contentView, ViewGroup viewGroup) {
        super.initView4(contentView, viewGroup);
        topTagLayout = contentView.findViewById(R.id.top_tag);
        RecyclerView rcDownload = contentView.findViewById(R.id.rc_download_list);
        ((SimpleItemAnimator) Objects.requireNonNull(rcDownload.getItemAnimator())).setSupportsChangeAnimations(false);
        rcDownload.setLayoutManager(new LinearLayoutManager(_mActivity));
        rcDownload.setAdapter(downloadAdapter);
        //全部开始
        ((TextView) contentView.findViewById(R.id.tv_all_start)).setOnClickListener(new AllStartClickListener());
        //全部暂停
        ((TextView) contentView.findViewById(R.id.tv_all_pause)).setOnClickListener(new AllPauseClickListener());
        //清除全部
        ((TextView) contentView.findViewById(R.id.tv_all_delete)).setOnClickListener(new AllDeleteClickListener());
        downloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position comes from the adapter and may lag behind list changes, so it is
                // checked against the current size before use.
                if (ListUtils4.isEmpty(downloadTasks)) {
                    return;
                }
                if (position >= downloadTasks.size()) {
                    return;
                }
                final DownloadBean downloadBean = downloadTasks.get(position);
                if (downloadBean == null) {
                    return;
                }
                int viewId = view.getId();
                // Deleting one task asks first. Prioritising a task happens at once on Wi-Fi, asks
                // first on other connected networks, and only shows a toast with no network.
                if (viewId == R.id.iv_download_delete) {
                    //删除
                    showConfirmDialog(getString(R.string.delete_download_one), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The list can shrink while the dialog is open, for example when
                            // onComplete removes a finished task. The task is looked up again
                            // before removal.
                            final int index = indexOfTask(downloadBean.getLessonId());
                            if (index == -1) {
                                return;
                            }
                            downloadTasks.remove(index);
                            downloadAdapter.notifyDataSetChanged();
                            // The manager destroys the task after it has left the local list.
                            // resumeQueue is then called on every deletion, including the last
                            // one.
                            LessonDownloadManager.getInstance().onDestoryTask(downloadBean.getLessonId());
                            if (ListUtils4.isEmpty(downloadTasks)) {
                                showEmpty();
                            }
                            LessonDownloadManager.getInstance().resumeQueue();
                            customDialog.dismiss();
                        }
                    });
                } else if (viewId == R.id.iv_download_first) {
                    //优先下载
                    if (NetUtils.isNetworkConnected(context)) {
                        //有网
                        if (NetUtils.getNetType(context) == NetUtils.NetType.WIFI) {
                            //wifi
                            LessonDownloadManager.getInstance().promoteToFirst(downloadBean.getLessonId());
                            ToastUtils5.show(getString(R.string.has_first_download));
                        } else {
                            //移动
                            showConfirmDialog(getString(R.string.net_4g_first_download), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LessonDownloadManager.getInstance().promoteToFirst(downloadBean.getLessonId());
                                    ToastUtils5.show(getString(R.string.has_first_download));
                                    customDialog.dismiss();
                                }
                            });
                        }
                    } else {
                        //无网
                        ToastUtils5.show(getString(R.string.no_net_pause_download));
                    }
                }
            }
        });

        downloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same stale-position guard as in the child click handler.
                if (position >= downloadTasks.size()) {
                    return;
                }
                final DownloadBean downloadBean = downloadTasks.get(position);
                if (downloadBean == null) {
                    return;
                }
                // Status 1 or 3 stops the task. Statuses 5, 6, 7, 9, 10 and 11 start it when a
                // network is available, asking first if the network is not Wi-Fi. Any other status
                // ignores the click.
                switch (downloadBean.getTaskStatus()) {
                    case 1:
                    case 3:
                        ToastUtils5.show(getString(R.string.has_pause));
                        LessonDownloadManager.getInstance().onStopTask(downloadBean.getLessonId());
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 10:
                    case 11:
                        if (!NetUtils.isNetworkAvailable(context)) {
                            ToastUtils5.show(getString(R.string.no_net_download));
                            return;
                        }
                        //4g开启下
                        if (NetUtils.getNetType(context) != NetUtils.NetType.WIFI) {
                            //提示用户4g
                            showConfirmDialog(getString(R.string.net_4g_download), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LessonDownloadManager.getInstance().onStartTask(downloadBean.getLessonId());
                                    customDialog.dismiss();
                                }
                            });
                        } else {
                            LessonDownloadManager.getInstance().onStartTask(downloadBean.getLessonId());
                        }

                        return;
                }
            }
        });
    }

    /**
     * One dialog is reused for every confirmation. Each showConfirmDialog call replaces its
     * message and action, so only the most recent request can be confirmed.
     */
    public CustomDialog customDialog = null;

    /**
     * Called from onDestroy so the reused dialog is not left open after the fragment is destroyed.
     */
    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    /**
     * The cancel button slot carries the confirm label and the caller's action, and the OK slot
     * carries the cancel label and only closes the dialog. If any step throws, the error is
     * printed and a new dialog replaces the field and is returned without being shown.
     */
    public CustomDialog showConfirmDialog(String content, View.OnClickListener onClickListener) {
        try {
            if (customDialog == null) {
                customDialog = new CustomDialog(context);
            }
            customDialog.setTitleText(getString(R.string.onlineclass_dialog_title));
            customDialog.setMessage(content);
            customDialog.setCancelable(true);
            customDialog.showAllButtons();
            customDialog.setCancelTextColor(context.getResources().getColor(R.color.ce60012));
            customDialog.setOkTextColor(context.getResources().getColor(R.color.ce60012));
            customDialog.setCancelButtonAndDismiss(context.getString(R.string.confirm), onClickListener);
            customDialog.setOkButtonAndDismiss(context.getString(R.string.dialog_cancel), true,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
            // A dialog that is already open is updated in place rather than shown a second time.
            if (!customDialog.isShowing()) {
                customDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            customDialog = new CustomDialog(context);
        }
        return customDialog;
    }

    /**
     * Starts every task immediately on Wi-Fi. On another connected network it asks first, and with
     * no connection it only shows a toast.
     */
    class AllStartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            //全部开始
            if (NetUtils.isNetworkConnected(context)) {
                //有网 wifi 自动下载，移动网络提示
                if (NetUtils.getNetType(context) == NetUtils.NetType.WIFI) {
                    ToastUtils5.show(getString(R.string.all_start));
                    LessonDownloadManager.getInstance().resumeAllTasks();
                    // Redraws right away. The new statuses for each task arrive later through the
                    // listener callbacks.
                    downloadAdapter.notifyDataSetChanged();
                } else {
                    showConfirmDialog(getString(R.string.net_4g_download), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LessonDownloadManager.getInstance().resumeAllTasks();
                            downloadAdapter.notifyDataSetChanged();
                            customDialog.dismiss();
                        }
                    });
                }
            } else {
                //无网络
                ToastUtils5.show(getString(R.string.no_net_pause_download));
            }
        }
    }

    class AllPauseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            //全部暂停
            LessonDownloadManager.getInstance().pauseAll();
            downloadAdapter.notifyDataSetChanged();
            ToastUtils5.show(getString(R.string.all_pause));
        }
    }

    class AllDeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            //清除
            showConfirmDialog(getString(R.string.clean_all), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The manager's tasks are destroyed first, then the local list is emptied and
                    // the empty view is shown, so the list and the manager agree without waiting
                    // for callbacks.
                    LessonDownloadManager.getInstance().destroyAllTasks();
                    downloadTasks.clear();
                    downloadAdapter.notifyDataSetChanged();
                    showEmpty();
                    customDialog.dismiss();
                }
            });
        }
    }

}
