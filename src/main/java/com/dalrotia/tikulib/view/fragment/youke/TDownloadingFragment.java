/*
 * Lists the download entries held by the shared DownloadController in a swipe-to-delete list, with
 * buttons to start, pause or delete all of them. Every refresh goes through updateData, which
 * reloads the list from the controller, filters it on the first pass, hands it to the adapter and
 * switches between the list and an empty view. updateData runs on resume, after each bulk or
 * single action, and from change callbacks of both the adapter and the controller registered in
 * initListener. Single and bulk deletions both wait for confirmation in a dialog before reaching
 * the controller.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.TDownLoadingAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.view.widget.DrawableLeftCenterTextView;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TDownloadingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * List the adapter shows; updateData replaces it with a fresh list from DownloadController on
     * every refresh, so a row position is only valid against the latest refresh.
     */
    public List<DownLoadEntity> values = new ArrayList<>();
    public TDownLoadingAdapter downLoadingAdapter;
    @BindView(R2.id.tv_all_start)
    public DrawableLeftCenterTextView allStart;
    @BindView(R2.id.tv_all_pause)
    public DrawableLeftCenterTextView allPause;
    @BindView(R2.id.tv_all_delete)
    public DrawableLeftCenterTextView allDelete;
    @BindView(R2.id.rcv_mypaper_list)
    public SwipeMenuRecyclerView rcySwipeRecycleView;
    @BindView(R2.id.view_error_view)
    public ViewErrorView viewErrorView;
    @BindView(R2.id.download_controller)
    public LinearLayout llDownloadController;
    /**
     * Gives every row one right-side swipe item: a delete button with an icon and white label, as
     * wide as the dpsize_90 dimension and as tall as the row.
     */
    public SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        int width = getResources().getDimensionPixelSize(R.dimen.dpsize_90);
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackgroundColor(getResources().getColor(R.color.tikusdk_swipe_menu_item_bg))
                .setImage(R.mipmap.local_delete_item)
                .setText("删除").setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height);
        swipeRightMenu.addMenuItem(deleteItem);
    };
    /**
     * Closes the open swipe menu first, then asks for confirmation before deleting the entry at
     * the row's adapter position.
     */
    public SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            swipeMenuBridge.closeMenu();
            int adapterPosition = swipeMenuBridge.getAdapterPosition();
            showDeleteSingleDialog(adapterPosition);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_downloading;
    }

    @Override
    public void initView() {
        downLoadingAdapter = new TDownLoadingAdapter(R.layout.item_downloading_queue, values);
        downLoadingAdapter.setHasStableIds(true);

        rcySwipeRecycleView.setSwipeMenuCreator(swipeMenuCreator);
        rcySwipeRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rcySwipeRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        rcySwipeRecycleView.setAdapter(downLoadingAdapter);
    }

    @Override
    public void initListener() {
        allStart.setOnClickListener(this);
        allPause.setOnClickListener(this);
        allDelete.setOnClickListener(this);
        // Both callbacks route into updateData, so a change reported by the adapter or by the
        // shared controller reloads the whole list; downLoadingAdapter must already exist here, so
        // initView has to run first.
        downLoadingAdapter.setDataChangeListener(() -> updateData());
        DownloadController.getController().setControllerListener(() -> updateData());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_all_start) {
            // Start and pause act on the controller first, then updateData redraws the rows with
            // their new states before the toast is shown.
            DownloadController.getController().startAll();
            updateData();
            ToastUtils.showToast(mContext.getString(R.string.download_all_start_done));
        } else if (id == R.id.tv_all_pause) {
            DownloadController.getController().pauseAll();
            updateData();
            ToastUtils.showToast(mContext.getString(R.string.download_all_pause_done));
        } else if (id == R.id.tv_all_delete) {
            // Delete-all goes through a confirmation dialog; only its confirm button reaches
            // removeDownloadingList.
            showDeleteAllDialog();
        }
    }


    /**
     * Removes the controller's downloading entries, then refreshes so the empty view appears if
     * nothing is left.
     */
    private void removeDownloadingList() {
        DownloadController.getController().removeDowning();
        updateData();
        ToastUtils.showToast(mContext.getString(R.string.download_all_clear_done));
    }

    public boolean firstInitialized = false;

    private void updateData() {
        // Callbacks can arrive while the bound views are null, for example after the bindings are
        // cleared, so the refresh is skipped then.
        if (llDownloadController == null) {
            return;
        }
        values = DownloadController.getController().getDownloadList();
        // Only the first load is filtered; filterDownload also deletes the dropped entries from
        // the controller, so later loads no longer contain them.
        if (!firstInitialized) {
            firstInitialized = true;
            values = filterDownload(values);
        }
        downLoadingAdapter.setNewData(values);

        // showError hides the list and shows the empty view; the else branch undoes that once
        // entries come back.
        if (values.size() == 0) {
            showError(3);
            llDownloadController.setVisibility(View.GONE);
        } else {
            rcySwipeRecycleView.setVisibility(View.VISIBLE);
            viewErrorView.setVisibility(View.GONE);
            llDownloadController.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps every entry except those with getFormPackage 1, getType 4 and a ComponentModel whose
     * getDownload_enable is not 1; those are deleted from the controller as a side effect.
     * Example: A (1, 4, enable 0), B (1, 4, enable 1) and C (package 0) give [B, C] and A is
     * deleted. A type 4 entry with no ComponentModel is kept.
     */
    private List<DownLoadEntity> filterDownload(List<DownLoadEntity> downloadList) {
        // When ListUtils.isEmpty reports the list empty it is returned as it came in, not copied.
        if (ListUtils.isEmpty(downloadList)) {
            return downloadList;
        }
        List<DownLoadEntity> ret = new ArrayList<>();
        for (DownLoadEntity downloadEntity : downloadList) {
            if (downloadEntity.getFormPackage() == 1) {
                if (downloadEntity.getType() == 4) {
                    ComponentModel componentModel = downloadEntity.getComponentModel(ComponentModel.class);
                    if (componentModel != null) {
                        boolean denable = componentModel.getDownload_enable() == 1;
                        if (!denable) {
                            DownloadController.getController().deleteDownload(downloadEntity);
                        } else {
                            ret.add(downloadEntity);
                        }
                    } else {
                        ret.add(downloadEntity);
                    }
                } else {
                    ret.add(downloadEntity);
                }
            } else {
                ret.add(downloadEntity);
            }
        }
        return ret;
    }

    /**
     * 网络删除当前position的下载
     */
    private void netToDelete(int position) {
        // position must index the current values; the confirm handler resolves it by tag just
        // before calling here.
        DownLoadEntity downLoadEntity = values.get(position);
        DownloadController.getController().deleteDownload(downLoadEntity);
        updateData();

        ToastUtils.showToast(getString(R.string.already_delete));
    }

    /**
     * 显示dialog  - 删除单个
     */
    private void showDeleteSingleDialog(final int position) {
        // Only the right (confirm) button deletes; cancel does nothing. A task that finishes while
        // the dialog is open reloads values, so the chosen entry is found again by its tag.
        final String tag = values.get(position).getTag();
        showCustomDialog(getString(R.string.string_delete_downloading_item), "", getString(R.string.cancel),
                getString(R.string.dialog_confirm), new CustomDialogInterface() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        for (int i = 0; i < values.size(); i++) {
                            if (tag.equals(values.get(i).getTag())) {
                                netToDelete(i);
                                break;
                            }
                        }
                    }
                });

    }

    /**
     * 显示dialog   - 删除全部
     */
    private void showDeleteAllDialog() {
        showCustomDialog(getString(R.string.string_delete_downloading_all), "",
                getString(R.string.cancel), getString(R.string.dialog_confirm), new CustomDialogInterface() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {

                        removeDownloadingList();
                    }
                });
    }

    @Override
    public void initData() {
    }

    /**
     * The code is passed straight to EmptyViewConfig; the retry listener does nothing, since this
     * view offers nothing to reload.
     */
    private void showError(int code) {
        rcySwipeRecycleView.setVisibility(View.GONE);
        viewErrorView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(code)
                .setEmptyString(R.string.downloading_empty)
                .setShowImageId(R.mipmap.icon_error_no_download)
                .setRetryClickListener(v -> {
                });
        viewErrorView.setConfig(builder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of setControllerListener in initListener; the controller comes from a static
        // getter and outlives this fragment.
        DownloadController.getController().clearAllOtherListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made while the fragment was hidden show up.
        updateData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counterpart of setDataChangeListener in initListener; the updateData call in onResume
        // still refreshes the list after a restart.
        downLoadingAdapter.clearListener();
    }
}
