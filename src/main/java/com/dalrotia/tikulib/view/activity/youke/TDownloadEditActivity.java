/*
 * Edit screen for finished downloads where the user selects entries and deletes them. restoreData
 * loads completed downloads from DownloadController, filters them, clears their selection flags
 * and fills the list. The selection is kept in two places, the chooseSelected flag on each entity
 * and deleteBeanMap keyed by tag, and calculateSize shows the count and total size of the map.
 * Deleting asks for confirmation, removes each selected entity through the controller and then
 * reloads. initView must run before initData and initListener, because both use the adapter it
 * creates.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.TDownloadEditAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.NumberUtil;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc：已下载 编辑
 */

public class TDownloadEditActivity extends BaseActivity {

    @BindView(R2.id.iv_dialog_close)
    public ImageView imageFinish;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_dialog_select_all)
    public ImageView dialogSelectAll;
    @BindView(R2.id.tv_select_to_delete)
    public TextView selectToDelete;
    @BindView(R2.id.tv_ensure_to_delete)
    public TextView ensureToDelete;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerViews;

    @BindView(R2.id.rl_select_all)
    public RelativeLayout rlSelectAll;
    @BindView(R2.id.ll_bottom_select)
    public LinearLayout llBottomSelect;

    public TDownloadEditAdapter downLoadEditAdapter;
    /**
     * Backing list of the adapter; restoreData clears and refills this same instance instead of
     * replacing it.
     */
    public List<DownLoadEntity> localDownloadBeans = new ArrayList<>();
    /**
     * Selected entities keyed by tag, so two entities with the same tag count as one selection.
     */
    public HashMap<String, DownLoadEntity> deleteBeanMap = new HashMap<>();
    /**
     * True means the next tap on the select-all icon selects every entity; it is flipped after
     * each toggle and reset to true after a delete.
     */
    public boolean selectAll = true;

    @Override
    public int getLayout() {
        return R.layout.activity_download_to_delete;
    }

    @Override
    public void initData() {
        restoreData();
    }

    @Override
    public void initListener() {
        imageFinish.setOnClickListener(v -> finish());
        ensureToDelete.setOnClickListener(v -> showDeleteSingleDialog());
        dialogSelectAll.setOnClickListener(v -> toSelectAllOrNot());
        downLoadEditAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The click position is used directly as an index into localDownloadBeans.
            DownLoadEntity downLoadEntity = localDownloadBeans.get(position);
            if (downLoadEntity != null) {
                // The entity flag and the map are changed together, so the count and the check
                // marks stay in step.
                if (downLoadEntity.isChooseSelected()) {
                    downLoadEntity.setChooseSelected(false);
                    deleteBeanMap.remove(downLoadEntity.getTag());
                } else {
                    downLoadEntity.setChooseSelected(true);
                    deleteBeanMap.put(downLoadEntity.getTag(), downLoadEntity);
                }
                // A full data refresh redraws the check marks, and calculateSize updates the
                // summary text.
                downLoadEditAdapter.notifyDataSetChanged();
                calculateSize();
            }
        }));
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.me_download);
        downLoadEditAdapter = new TDownloadEditAdapter(R.layout.item_already_download, localDownloadBeans);
        recyclerViews.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViews.setAdapter(downLoadEditAdapter);
    }

    private void restoreData() {
        localDownloadBeans.clear();
        List<DownLoadEntity> downloadDone = DownloadController.getController().getDownloadDone();
        List<DownLoadEntity> temList = new ArrayList<>();
        for (DownLoadEntity downLoadEntity : downloadDone) {
            // Every completed entity is reset to unselected, including those filtered out below,
            // so a reload always starts with nothing checked.
            downLoadEntity.setChooseSelected(false);
            int type = downLoadEntity.getType();
            // Types other than 4 and 5 are always kept; types 4 and 5 are kept only when their
            // component model is present, downloadAble returns true and the entity is shown
            // locally.
            if(type!=4 &&type!=5){
                temList.add(downLoadEntity);
                continue;
            }
            ComponentModel componentBean = downLoadEntity.getComponentModel(ComponentModel.class);
            if(componentBean!=null
                    && componentBean.downloadAble()
                    && downLoadEntity.showedInLocal()){
                temList.add(downLoadEntity);
            }
        }
        // Filtered into a separate list first, then added to the shared list so the adapter keeps
        // the same instance.
        localDownloadBeans.addAll(temList);
        downLoadEditAdapter.setNewData(localDownloadBeans);
        // An empty result shows error code 3 and hides the select-all row and the bottom bar; a
        // non-empty result shows both again.
        if(localDownloadBeans.size()==0){
            showError(3);
            rlSelectAll.setVisibility(View.GONE);
            llBottomSelect.setVisibility(View.GONE);
        }else{
            rlSelectAll.setVisibility(View.VISIBLE);
            llBottomSelect.setVisibility(View.VISIBLE);
        }

    }

    private void showDeleteSingleDialog() {
        // Only the confirm button deletes; the cancel callback is empty.
        showCustomDialog(getString(R.string.string_delete_downloading_item),"", getString(R.string.cancel), getString(R.string.dialog_confirm), new CustomDialogInterface() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                toDeleteMapAndList();
            }
        });
    }

    private void showError(int errorCode) {
        ViewErrorView errorView = new ViewErrorView(mActivity);
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setEmptyString(R.string.already_download_empty)
                .setShowImageId(R.mipmap.icon_error_no_download)
                .build();
        errorView.setConfig(emptyViewConfig);
        downLoadEditAdapter.setEmptyView(errorView);
    }

    private void toDeleteMapAndList() {
        // Nothing is selected, so no controller calls and no reload happen.
        if (deleteBeanMap.size() == 0) {
            return;
        }
        for (DownLoadEntity entity : deleteBeanMap.values()) {
            DownloadController.getController().deleteDownload(entity);
        }
        // The map and the select-all state are reset before the reload, so they match the list
        // that restoreData returns with every entry unselected.
        deleteBeanMap.clear();
        selectAll = true;
        dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_normal);
        restoreData();
        // Runs after the map is cleared, so the summary shows a count of 0 and a size of 0.
        calculateSize();
    }

    /*
     *  全选/全不选
     */
    private void toSelectAllOrNot() {
        // put replaces any entry with the same tag, so selecting all after some single picks does
        // not count an entity twice.
        if (selectAll) {
            dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_select);
            for (DownLoadEntity downLoadEntity : localDownloadBeans) {
                downLoadEntity.setChooseSelected(true);
                deleteBeanMap.put(downLoadEntity.getTag(), downLoadEntity);
            }
        } else {
            dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_normal);
            for (DownLoadEntity downLoadEntity : localDownloadBeans) {
                downLoadEntity.setChooseSelected(false);
            }
            deleteBeanMap.clear();
        }
        downLoadEditAdapter.notifyDataSetChanged();
        calculateSize();
        // Flipped last, so the field always describes what the next tap will do.
        selectAll = !selectAll;
    }

    /**
     * Sums getTotalSize over the map into a long. For example, two selected entities of 1048576
     * and 524288 bytes give a count of 2 and a total of 1572864, which NumberUtil formats for the
     * download_select_size text.
     */
    private void calculateSize() {
        int size = deleteBeanMap.size();
        long totalSize = 0L;
        for (DownLoadEntity downLoadEntity : deleteBeanMap.values()) {
            totalSize += downLoadEntity.getTotalSize();
        }
        String saveSize = NumberUtil.formatFileSize(totalSize, false);
        selectToDelete.setText(getString(R.string.download_select_size,size,saveSize));
    }
}
