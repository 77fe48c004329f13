/*
 * Shows a popup listing a learning package's components, lets the user select some, and then
 * starts or deletes their downloads. initData takes the component list handed over through the
 * CourseSkipUtils singleton, resets each item's selection and works out its download status, then
 * opens the popup after a short delay. Popup callbacks fill the shared downloadBeanMap, keyed by
 * menu id; the download and delete actions use that map, update the catalog, and then clear it. A
 * download first needs a data connection, a confirmation on network type 2, and the storage
 * permissions. Dismissing the popup finishes the activity.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.Manifest;
import android.os.Handler;
import android.text.TextUtils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.dalrotia.tikulib.beans.youke.LessonOrderInfo;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.AppUtils;
import com.dalrotia.tikulib.utils.LearnPackageRationale;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.NetUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.utils.youke.CourseSkipUtils;
import com.dalrotia.tikulib.view.widget.LearnPackagePopup;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import unnamed.PermissionDialogHelper;
import unnamed.FileUtils;
import unnamed.NetworkUtils;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;

public class LearnPackageDownloadActivity extends BaseActivity {
    public String packageName;
    /**
     * Holds the same model objects that were handed over, so status and selection changes made
     * here show up directly in the popup rows.
     */
    public ArrayList<ComponentModel> catalogs = new ArrayList<>();     //目录List
    /**
     * Components currently selected, keyed by menu id; two models with the same menu id share one
     * entry, and the later one wins.
     */
    public Map<String, ComponentModel> downloadBeanMap = new HashMap<>();
    public LearnPackagePopup learnPackagePopup;
    /**
     * When true, the next select-all click selects; it flips after every toggle and is set back to
     * true after a download or delete.
     */
    public boolean selectAll = true;

    @Override
    public int getLayout() {
        return R.layout.learn_package_download_layout;
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.transparent).init();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        List<ComponentModel> componentList = CourseSkipUtils.getInstance().componentList;
        // A null or empty hand-over list means there is nothing to show, so the activity closes
        // before the popup is built.
        if (ListUtils.isEmpty(componentList)) {
            finish();
            return;
        }
        // Statuses are reset before the singleton reference is dropped; the models themselves are
        // then kept only through catalogs.
        refactor(componentList);
        CourseSkipUtils.getInstance().componentList = null;
        packageName = CourseSkipUtils.getInstance().componentListTitle;
        catalogs.addAll(componentList);
        learnPackagePopup = new LearnPackagePopup(this);
        learnPackagePopup.setCatalogs(catalogs, packageName);
        listener();
        delayPop();
    }

    /**
     * Clears selection and sets download status 2 when a local download record is found, otherwise
     * 0. Type 7 counts as downloaded if any of its PDFs is shown locally. Type 1 needs an entity
     * that reports showedInLocal. Every other type only needs an entity to exist for its tag.
     */
    private void refactor(List<ComponentModel> components) {
        for (ComponentModel componentModel : components) {
            componentModel.setSelected(false);
            int moduleType = componentModel.getModule_type();
            switch (moduleType) {
                case 7:
                    if (getNoteStatus(componentModel)) {
                        componentModel.setDownloadStatus(2);
                    } else {
                        componentModel.setDownloadStatus(0);
                    }
                    break;
                case 1:
                    DownLoadEntity entity = DownloadController.getController().getEntity(componentModel.getDownloadTag());
                    if (entity != null && entity.showedInLocal()) {
                        componentModel.setDownloadStatus(2);
                    } else {
                        componentModel.setDownloadStatus(0);
                    }
                    break;
                default:
                    if (DownloadController.getController().getEntity(componentModel.getDownloadTag()) != null) {
                        componentModel.setDownloadStatus(2);
                    } else {
                        componentModel.setDownloadStatus(0);
                    }
                    break;
            }
        }
    }

    /**
     * Returns true as soon as one document URL maps to an entity shown locally; a null or empty
     * PDF list gives false.
     */
    private boolean getNoteStatus(ComponentModel componentModel) {
        List<DocumentBean> pdf_info = componentModel.getPdf_info();
        boolean status = false;
        if (!ListUtils.isEmpty(pdf_info)) {
            for (DocumentBean documentBean : pdf_info) {
                DownLoadEntity entity = DownloadController.getController().getEntity(documentBean.getUrl());
                if (entity != null && entity.showedInLocal()) {
                    status = true;
                    break;
                }
            }
        }
        return status;
    }

    private void delayPop() {
        // The show call runs 100 ms later on the looper of the thread that called initData.
        new Handler().postDelayed(() -> learnPackagePopup.showPopupWindow(), 100);
    }

    private void listener() {
        learnPackagePopup.setPopupListener(new LearnPackagePopup.PopupListener() {
            @Override
            public void onDialogSelectAll() {
                toSelectAllOrNot();
            }

            @Override
            public void onDownloadClick() {
                // Passing false makes the network-type check run; it is skipped only after the
                // user confirms the dialog.
                checkFilePermission(false);
            }

            @Override
            public void onDeleteClick() {
                // Deleting works only on the current selection, so an empty map just shows a hint.
                if (downloadBeanMap.size() > 0) {
                    showDeleteMapDialog();
                } else {
                    ToastUtils.showToast(getString(R.string.download_no_hint));
                }
            }

            @Override
            public void onAdapterItemClick(ComponentModel componentModel) {
                // A row click toggles both the model's flag and its map entry, which keeps the two
                // in step.
                if (!componentModel.isSelected()) {
                    componentModel.setSelected(true);
                    downloadBeanMap.put(componentModel.getMenu_id(), componentModel);
                } else {
                    componentModel.setSelected(false);
                    downloadBeanMap.remove(componentModel.getMenu_id());
                }
            }
        });
        learnPackagePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup by any route ends the whole activity.
                finish();
            }
        });
    }

    /**
     * 判断权限
     */
    private void checkFilePermission(boolean data) {
        if (!NetUtils.hasDataConnection(LearnPackageDownloadActivity.this)) {
            ToastUtils.showToast(getString(R.string.tv_error_net));
            return;
        }
        if (!data && NetworkUtils.getNetworkType(this) == 2) {
            showOperatorNetDialog();
            return;
        }
        LearnPackageRationale rationale = new LearnPackageRationale();
        PermissionHelper.with(LearnPackageDownloadActivity.this).build()
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(rationale).onGranted(grantedPermissions -> {
            toDownLoadMap();
        }).onDenied(deniedPermissions -> {
            // When a permission is permanently denied, a dialog is shown that lists the denied
            // permission names joined with no separator; any other denial closes the activity.
            if (PermissionHelper.somePermissionsPermanentlyDenied(LearnPackageDownloadActivity.this, deniedPermissions)) {
                List<String> permissionNames = PermissionNames.getPermissionNames(LearnPackageDownloadActivity.this, deniedPermissions);
                String message = getString(R.string.message_permission_rationale, TextUtils.join("", permissionNames));
                PermissionDialogHelper.getInstance().showDialog(message, LearnPackageDownloadActivity.this);
            } else {
                finish();
            }
        }).start();
        // Cancelling the rationale prompt also closes the activity.
        rationale.setRationaleListener(new LearnPackageRationale.RationaleListener() {
            @Override
            public void cancel() {
                finish();
            }
        });
    }

    /**
     * Selects a component only if it can be downloaded under its type's rule. Type 1 needs a url
     * or download_url and downloadAble(). Types 9 and 6 need is_playback == 1 and isZGLive().
     * Types 2 and 4 need a url or download_url. Type 7 needs downloadAble(). Other types are never
     * added.
     */
    private void judgeToAddMap(ComponentModel componentModel) {
        switch (componentModel.getModule_type()) {
            case 1:
                if (!TextUtils.isEmpty(componentModel.getUrl()) || !TextUtils.isEmpty(componentModel.getDownload_url())) {
                    if (componentModel.downloadAble()) {
                        componentModel.setSelected(true);
                        downloadBeanMap.put(componentModel.getMenu_id(), componentModel);
                    }
                }
                break;
            case 9:
            case 6:
                if (componentModel.getIs_playback() == 1 && componentModel.isZGLive()) {
                    componentModel.setSelected(true);
                    downloadBeanMap.put(componentModel.getMenu_id(), componentModel);
                }
                break;
            case 2:
            case 4:
                if (!TextUtils.isEmpty(componentModel.getUrl()) || !TextUtils.isEmpty(componentModel.getDownload_url())) {
                    componentModel.setSelected(true);
                    downloadBeanMap.put(componentModel.getMenu_id(), componentModel);
                }
                break;
            case 7:
                if (componentModel.downloadAble()) {
                    componentModel.setSelected(true);
                    downloadBeanMap.put(componentModel.getMenu_id(), componentModel);
                }
                break;
        }
    }

    private void toSelectAllOrNot() {
        // Select-all only adds items not yet selected and leaves existing picks alone; clearing
        // deselects every item and empties the map.
        if (selectAll) {
            learnPackagePopup.setSelectAllImage(R.mipmap.icon_you_ke_download_select);
            for (ComponentModel componentModel : catalogs) {
                if (componentModel == null) {
                    continue;
                }
                if (!componentModel.isSelected()) {
                    judgeToAddMap(componentModel);
                }
            }
        } else {
            learnPackagePopup.setSelectAllImage(R.mipmap.icon_you_ke_download_normal);
            for (ComponentModel componentModel : catalogs) {
                if (componentModel == null) {
                    continue;
                }
                if (componentModel.isSelected()) {
                    componentModel.setSelected(false);
                }
            }
            downloadBeanMap.clear();
        }
        // The rows are redrawn before the flag flips, so the icon set above matches the state just
        // applied.
        learnPackagePopup.notifyDataSetChanged();
        selectAll = !selectAll;
    }

    private void showOperatorNetDialog() {
        // Adds up the sizes of the selected items for the confirmation text. Each file_size is
        // turned into a string, passed through FileUtils.parseFileSize, and read with
        // Long.parseLong, which throws if the result is not a whole number.
        long fileSize = 0;
        for (ComponentModel componentModel : downloadBeanMap.values()) {
            long itemSize = Long.parseLong(FileUtils.parseFileSize(componentModel.getFile_size() + ""));
            fileSize += itemSize;
        }
        String fileSizeHint;
        // A total of zero, including an empty selection, leaves the size line blank.
        if (fileSize > 0) {
            fileSizeHint = String.format(getString(R.string.file_size), AppUtils.formatFileSize(fileSize));
        } else {
            fileSizeHint = "";
        }
        showCustomDialog(getString(R.string.operator_network),
                fileSizeHint,
                getString(R.string.cancel),
                getString(R.string.dialog_confirm),
                new CustomDialogInterface() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // Confirming re-runs the check with true, so the dialog does not appear
                        // again and the permission step follows.
                        checkFilePermission(true);
                    }
                });
    }

    private void showDeleteMapDialog() {
        showCustomDialog(getString(R.string.string_delete_downloading_item),
                "",
                getString(R.string.cancel),
                getString(R.string.dialog_confirm),
                new CustomDialogInterface() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // Only the confirm button deletes; cancel has no action.
                        toDeleteMap();
                    }
                });
    }

    /**
     * map去下载
     */
    private void toDownLoadMap() {
        // Every selected item is started. updateList then reads the map to find which rows to
        // mark, so the map must be cleared only after it runs. Clearing it first would leave every
        // status unchanged.
        if (downloadBeanMap.size() > 0) {
            learnPackagePopup.setSelectAllImage(R.mipmap.icon_you_ke_download_normal);
            selectAll = true;
            for (ComponentModel componentModel : downloadBeanMap.values()) {
                download(componentModel);
            }
            // Status 1 goes only to items not already at 2. For example, a selected item at 0
            // becomes 1, and one at 2 stays 2.
            updateList(1, false);
            downloadBeanMap.clear();
            learnPackagePopup.notifyDataSetChanged();
            ToastUtils.showToast(getString(R.string.download_begin_hint));
        } else {
            ToastUtils.showToast(getString(R.string.download_no_hint));
        }
    }

    /**
     * map去清除下载
     */
    private void toDeleteMap() {
        learnPackagePopup.setSelectAllImage(R.mipmap.icon_you_ke_download_normal);
        selectAll = true;
        for (ComponentModel componentModel : downloadBeanMap.values()) {
            clearTaskInfo(componentModel);
        }
        // The map is still full at this point, so updateList can find the rows to reset before it
        // is cleared.
        updateList(0, true);
        downloadBeanMap.clear();
        learnPackagePopup.notifyDataSetChanged();
        ToastUtils.showToast(getString(R.string.download_hint));
    }

    /**
     * 停止并删除任务
     */
    private void clearTaskInfo(ComponentModel componentModel) {
        // The download is removed by the component's download tag, and the model is marked as not
        // downloaded.
        DownloadController.getController().deleteDownload(componentModel.getDownloadTag());
        componentModel.setDownloadStatus(0);
    }

    /**
     * 更新List
     */
    private void updateList(int downloadStatus, boolean isDelete) {
        for (ComponentModel componentModel : catalogs) {
            if (componentModel == null) {
                continue;
            }
            String menu_id = componentModel.getMenu_id();
            if (downloadBeanMap.get(menu_id) != null) {
                if (isDelete) {
                    componentModel.setDownloadStatus(downloadStatus);
                } else {
                    if (componentModel.getDownloadStatus() != 2) {
                        componentModel.setDownloadStatus(downloadStatus);
                    }
                }
                componentModel.setSelected(false);
            }
        }
    }

    private void download(ComponentModel model) {
        switch (model.getModule_type()) {
            case 2:
                // A type 2 item with no order info gets one built from the singleton's course id,
                // package id as a string, and order id before it is queued.
                if (model.getLessonOrderInfo() == null) {
                    LessonOrderInfo lessonOrderInfo = new LessonOrderInfo();
                    lessonOrderInfo.setcID(CourseSkipUtils.getInstance().courseId);
                    lessonOrderInfo.setPackageId(CourseSkipUtils.getInstance().packageId + "");
                    lessonOrderInfo.setOrderId(CourseSkipUtils.getInstance().orderId);
                    model.setLessonOrderInfo(lessonOrderInfo);
                }
                OkGoDownLoadUtils.dComponent(model);
                break;
            case 7:
                // Type 7 is not queued as itself; each of its PDFs becomes its own download.
                toDownloadNote(model);
                break;
            default:
                OkGoDownLoadUtils.dComponent(model);
                break;
        }
    }

    /**
     * Queues one download per PDF that has a non-empty URL. Each uses a clone of the parent with
     * the document's URL, name, id and size copied in. PDFs with empty URLs are skipped, and a
     * null or empty list queues nothing.
     */
    private void toDownloadNote(ComponentModel model) {
        List<DocumentBean> pdf_info = model.getPdf_info();
        if (!ListUtils.isEmpty(pdf_info)) {
            for (DocumentBean documentBean : pdf_info) {
                if (!TextUtils.isEmpty(documentBean.getUrl())) {
                    ComponentModel componentModel = model.cloneItem();
                    componentModel.setUrl(documentBean.getUrl());
                    componentModel.setDownload_url(documentBean.getUrl());
                    componentModel.setName(documentBean.getName());
                    componentModel.setDocumentId(documentBean.getId());
                    componentModel.setFile_size(documentBean.getSize());
                    // The clone keeps type 7 so the download utility treats it as a document.
                    componentModel.setModule_type(7);
                    OkGoDownLoadUtils.dComponent(componentModel);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any leftover selection flags on the catalog models when the activity is
        // destroyed.
        if (!ListUtils.isEmpty(catalogs)) {
            for (ComponentModel componentModel : catalogs) {
                if (componentModel == null) {
                    continue;
                }
                if (componentModel.isSelected()) {
                    componentModel.setSelected(false);
                }
            }
        }
    }
}
