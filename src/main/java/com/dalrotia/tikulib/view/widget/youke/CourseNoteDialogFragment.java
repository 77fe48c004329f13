/*
 * Shows a full-screen dialog anchored to the bottom that lists the note documents held in the
 * CourseSkipUtils singleton. The user can open a document, download or delete one through a popup,
 * or pick several and download or delete them together. initView builds the adapter, initData
 * fills it and restores each document's download status from DownloadController, and initListener
 * wires the clicks. Picked documents are tracked both by each bean's selected flag and by
 * downloadMap, keyed by id, and the batch actions clear both when they run. Downloads start only
 * inside the grant callback of the storage permission request.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.CourseNoteAdapter;
import com.dalrotia.tikulib.base.BaseDialogFragment;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.utils.youke.CourseSkipUtils;
import com.dalrotia.tikulib.view.widget.DrawableLeftCenterTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DialogHelper2;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;

public class CourseNoteDialogFragment extends BaseDialogFragment {
    @BindView(R2.id.tv_dialog_title)
    public TextView tvDialogTitle;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.iv_dialog_download)
    public ImageView dialogDownLoad;
    @BindView(R2.id.iv_dialog_close)
    public ImageView dialogClose;
    @BindView(R2.id.rl_select_all)
    public RelativeLayout rlSelectAll;
    @BindView(R2.id.view_download_tip)
    public View downloadTip;
    @BindView(R2.id.iv_dialog_select_all)
    public ImageView dialogSelectAll;
    @BindView(R2.id.view_empty)
    public View emptyView;
    @BindView(R2.id.tv_delete)
    public DrawableLeftCenterTextView downloadDelete;
    @BindView(R2.id.tv_download)
    public DrawableLeftCenterTextView downloadExecute;

    /**
     * Created in initView; initData and every click handler call it without a null check, so
     * initView must run first.
     */
    public CourseNoteAdapter courseChildAdapter;
    /**
     * Replaced in initData by the list from CourseSkipUtils; the adapter shows these same bean
     * objects and the handlers change them in place before calling notifyDataSetChanged.
     */
    public List<DocumentBean> documentBeans = new ArrayList<>();
    /**
     * Kept in step with each bean's downloadSelected flag; two beans with the same id would share
     * one entry.
     */
    public Map<String, DocumentBean> downloadMap = new HashMap<>();
    /**
     * 0, which is also the value when the argument is absent, sends opening and downloading
     * through a ComponentModel; any other value builds a CourseListBean instead.
     */
    public int skipFrom;
    /**
     * True means the next select-all click selects everything; both batch actions reset it to true
     * along with the icon.
     */
    public boolean selectAll = true;
    public String noteTitle = "";
    /**
     * Created on the first "more" click and reused afterwards; its button listener is replaced on
     * each show so that it acts on the current bean.
     */
    public SlideFromBottomPopup fromBottomPopup;
    /**
     * Becomes true only when the note model allows downloads; assembleData turns it into the share
     * flag.
     */
    public boolean downloadEnable = false;

    @Override
    public int getLayout() {
        return R.layout.dialog_fragment_course_note;
    }

    @Override
    public void initData() {
        // A null list means nothing was handed over for this dialog, so it closes before any view
        // is touched.
        documentBeans = CourseSkipUtils.getInstance().documentBeans;
        if (null == documentBeans) {
            dismiss();
            return;
        }
        restoreDownloadStatus(documentBeans);
        noteTitle = CourseSkipUtils.getInstance().documentTitle;
        ComponentModel noteModel = CourseSkipUtils.getInstance().noteModel;
        // Without a note model, or when the model does not allow downloads, the download icon is
        // hidden and the adapter gets downloads switched off.
        if (null != noteModel && noteModel.downloadAble()) {
            downloadEnable = noteModel.downloadAble();
            dialogDownLoad.setVisibility(View.VISIBLE);
            courseChildAdapter.setDownloadEnable(true);
        } else {
            // INVISIBLE rather than GONE, so the icon still takes up its space in the title bar.
            dialogDownLoad.setVisibility(View.INVISIBLE);
            courseChildAdapter.setDownloadEnable(false);
        }
        tvDialogTitle.setText(noteTitle);
        courseChildAdapter.setNewData(documentBeans);
    }

    @Override
    public void initListener() {
        courseChildAdapter.setOnItemClick(new CourseNoteAdapter.OnItemClick() {
            @Override
            public void onItemClick(DocumentBean bean) {
                // With skipFrom 0 the bean becomes a ComponentModel for the learning PDF screen;
                // otherwise it is wrapped in a CourseListBean whose url serves as both download
                // url and data path.
                if (skipFrom == 0) {
                    ComponentModel model = assembleData(bean);
                    ActionUtil.toLearnPdfActivity(mActivity, model);
                } else {
                    CourseListBean listBean = new CourseListBean(false, "");
                    listBean.setDocumentBean(bean);
                    listBean.setlType(4);
                    listBean.setName(bean.getName());
                    listBean.setCourseName(noteTitle);
                    listBean.setDownloadUrl(bean.getUrl());
                    listBean.setDataPath(bean.getUrl());
                    ActionUtil.toPdfView(mActivity, listBean);
                }
            }

            @Override
            public void onItemMoreClick(DocumentBean bean) {
                showPopWindow(bean);
            }

            @Override
            public void onItemSelect(DocumentBean bean) {
                String id = bean.getId();
                // Toggles the pick, so a second tap on the same item removes it from downloadMap
                // again.
                if (bean.isDownloadSelected()) {
                    bean.setDownloadSelected(false);
                    downloadMap.remove(id);
                } else {
                    bean.setDownloadSelected(true);
                    downloadMap.put(id, bean);
                }
                courseChildAdapter.notifyDataSetChanged();
            }
        });

        // Enters choose mode: swaps the download icon for the close icon, shows the select-all bar
        // and the tip, and tells the adapter to show selection boxes.
        dialogDownLoad.setOnClickListener(v -> {
            dialogDownLoad.setVisibility(View.GONE);
            dialogClose.setVisibility(View.VISIBLE);
            rlSelectAll.setVisibility(View.VISIBLE);
            courseChildAdapter.setChooseStatus(true);
            downloadTip.setVisibility(View.VISIBLE);
            courseChildAdapter.notifyDataSetChanged();
        });

        // Leaves choose mode but keeps downloadMap and the bean flags, so earlier picks are still
        // there when choose mode is entered again.
        dialogClose.setOnClickListener(v -> {
            dialogDownLoad.setVisibility(View.VISIBLE);
            dialogClose.setVisibility(View.INVISIBLE);
            rlSelectAll.setVisibility(View.GONE);
            courseChildAdapter.setChooseStatus(false);
            downloadTip.setVisibility(View.GONE);
            courseChildAdapter.notifyDataSetChanged();
        });

        dialogSelectAll.setOnClickListener(v -> toSelectAllOrNot());

        downloadDelete.setOnClickListener(v -> toDeleteMap());

        downloadExecute.setOnClickListener(v -> {
            checkFilePermission(true, null);
        });

        // The window fills the screen, so taps on the empty area reach this view and close the
        // dialog.
        emptyView.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, which selects the ComponentModel path.
            skipFrom = getArguments().getInt("skip_from_type");
        }
        getDialog().setCanceledOnTouchOutside(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseChildAdapter = new CourseNoteAdapter(R.layout.layout_course_child_item, documentBeans);
        recyclerView.setAdapter(courseChildAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so this
        // comes before super.onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the handed-over data so a later dialog does not reuse it; if the caller sets
        // nothing new, that dialog's initData finds null and closes.
        CourseSkipUtils.getInstance().documentBeans = null;
        CourseSkipUtils.getInstance().noteModel = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // There is no window yet when the dialog has none, so the layout changes are skipped.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Bottom gravity with full width and height, plus a transparent background, so only the
        // layout's own views are drawn.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Clears every pick and maps each bean's url to the stored download entry to set its status.
     */
    private void restoreDownloadStatus(List<DocumentBean> documentBeans) {
        for (DocumentBean bean : documentBeans) {
            bean.setDownloadSelected(false);
            String url = bean.getUrl();
            DownLoadEntity mEntity = DownloadController.getController().getEntity(url);
            if (null != mEntity) {
                // For example, entity status 3 gives bean status 1, while entity status 5 gives 2
                // only if showedInLocal is true and 0 otherwise; any other status, or no entity at
                // all, gives 0.
                switch (mEntity.getStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        bean.setDownloadStatus(1);
                        break;
                    case 5:
                        if (mEntity.showedInLocal()) {
                            bean.setDownloadStatus(2);
                        } else {
                            bean.setDownloadStatus(0);
                        }
                        break;
                    default:
                        bean.setDownloadStatus(0);
                        break;
                }
            } else {
                bean.setDownloadStatus(0);
            }
        }
    }

    private void showPopWindow(DocumentBean bean) {
        // True only when an entry exists for the url and showedInLocal holds; the popup uses this
        // to decide what to show.
        boolean downloadSuccess = checkDownloadStatus(bean);
        if (null == fromBottomPopup) {
            fromBottomPopup = new SlideFromBottomPopup(mActivity);
        }
        fromBottomPopup.setShowInfo(downloadSuccess);
        fromBottomPopup.setOnBtnListener((boolean isDelete) -> {
            if (!isDelete) {
                // Download path: the permission request starts, and the item is marked with status
                // 1 without waiting for the result.
                checkFilePermission(false, bean);
                updateItem(bean, 1);
            } else {
                // Delete path: removes the download for the url and resets the item to status 0.
                toDeleteNormal(bean);
                ToastUtils.showToast(getString(R.string.download_hint));
                updateItem(bean, 0);
            }
            fromBottomPopup.dismiss();
        });
        fromBottomPopup.showPopupWindow();
    }

    /**
     * Also removes the bean from downloadMap, so an item handled through the popup is left out of
     * a later batch action.
     */
    private void updateItem(DocumentBean bean, int type) {
        bean.setDownloadStatus(type);
        bean.setDownloadSelected(false);
        downloadMap.remove(bean.getId());
        courseChildAdapter.notifyDataSetChanged();
    }

    private boolean checkDownloadStatus(DocumentBean bean) {
        DownLoadEntity mEntity = DownloadController.getController().getEntity(bean.getUrl());
        return null != mEntity && mEntity.showedInLocal();
    }

    /**
     * When selectAll is true, adds every unpicked bean to the map; otherwise unpicks all beans and
     * empties the map. The flag flips at the end, so clicks alternate between the two.
     */
    private void toSelectAllOrNot() {
        if (selectAll) {
            dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_select);
            for (DocumentBean bean : documentBeans) {
                // TODO: 暂不区分是否已经下载过
                if (!bean.isDownloadSelected()) {
                    bean.setDownloadSelected(true);
                    downloadMap.put(bean.getId(), bean);
                }
            }
        } else {
            dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_normal);
            for (DocumentBean bean : documentBeans) {
                if (bean.isDownloadSelected()) {
                    bean.setDownloadSelected(false);
                }
            }
            // Clearing the whole map matches the loop above, which unpicks every bean.
            downloadMap.clear();
        }
        courseChildAdapter.notifyDataSetChanged();
        selectAll = !selectAll;
    }

    /**
     * Batch delete: removes the downloads for every picked bean, sets those beans to status 0, and
     * clears all picks. With nothing picked, it only shows the hint.
     */
    private void toDeleteMap() {
        dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_normal);
        selectAll = true;
        if (downloadMap.size() > 0) {
            for (DocumentBean bean : downloadMap.values()) {
                toDeleteNormal(bean);
            }
            // Must run before downloadMap.clear(), because the map decides which beans go back to
            // status 0.
            for (DocumentBean bean : documentBeans) {
                String id = bean.getId();
                if (null != downloadMap.get(id)) {
                    bean.setDownloadStatus(0);
                }
                bean.setDownloadSelected(false);
            }
            downloadMap.clear();
            courseChildAdapter.notifyDataSetChanged();
            ToastUtils.showToast(getString(R.string.download_hint));
        } else {
            ToastUtils.showToast(getString(R.string.download_no_hint));
        }
    }

    private void toDeleteNormal(DocumentBean bean) {
        DownloadController.getController().deleteDownload(bean.getUrl());
    }

    /**
     * Batch download: starts a download for every picked bean, then marks those beans through
     * updateList. With nothing picked, it only shows the hint.
     */
    private void toDownLoadMap() {
        dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_normal);
        selectAll = true;
        if (downloadMap.size() > 0) {
            for (DocumentBean bean : downloadMap.values()) {
                toDownloadNote(bean);
            }
            // Must come before downloadMap.clear(), since updateList uses the map to find the
            // beans to mark.
            updateList();
            downloadMap.clear();
            ToastUtils.showToast(getString(R.string.download_begin_hint));
        } else {
            ToastUtils.showToast(getString(R.string.download_no_hint));
        }
    }

    /**
     * With skipFrom 0 the download goes through a ComponentModel; otherwise a CourseListBean is
     * built, and an empty url skips the download without any message.
     */
    private void toDownloadNote(DocumentBean bean) {
        if (0 == skipFrom) {
            OkGoDownLoadUtils.dComponent(assembleData(bean));
        } else {
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                CourseListBean listBean = new CourseListBean(false, "");
                listBean.setDocumentBean(bean);
                listBean.setlType(4);
                listBean.setName(bean.getName());
                listBean.setCourseName(noteTitle);
                listBean.setDownloadUrl(bean.getUrl());
                OkGoDownLoadUtils.okGoDownLoad(url, url, listBean);
            }
        }
    }

    /**
     * With downloadAll true the whole of downloadMap is downloaded and bean is ignored, so null is
     * allowed there. On denial, a dialog naming the permissions appears only when PermissionHelper
     * says a rationale should be shown.
     */
    private void checkFilePermission(boolean downloadAll, DocumentBean bean) {
        PermissionHelper.with(mActivity)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(granted -> {
                    if (downloadAll) {
                        toDownLoadMap();
                    } else {
                        toDownloadNote(bean);
                        ToastUtils.showToast(getString(R.string.download_begin_hint));
                    }
                })
                .onDenied(denied -> {
                    if (PermissionHelper.shouldShowRationale(mActivity, denied)) {
                        List<String> names = PermissionNames.getNames(mActivity, denied);
                        String text = mActivity.getString(R.string.message_permission_rationale, TextUtils.join("", names));
                        DialogHelper2.getInstance().showDialog(text, getActivity());
                    }
                })
                .start();
    }

    /**
     * Marks each picked bean with status 1 unless it already has status 2, and clears its pick;
     * beans that were not picked are left unchanged.
     */
    private void updateList() {
        for (DocumentBean bean : documentBeans) {
            if (null != downloadMap.get(bean.getId())) {
                if (bean.getDownloadStatus() != 2) {
                    bean.setDownloadStatus(1);
                }
                bean.setDownloadSelected(false);
            }
        }
        courseChildAdapter.notifyDataSetChanged();
    }

    /**
     * Starts from noteModel.cloneItem() when a note model is set, or else from a blank
     * ComponentModel, then fills in the bean's url, which serves as both url and download url,
     * along with its name, id and size.
     */
    private ComponentModel assembleData(DocumentBean bean) {
        ComponentModel model;
        ComponentModel noteModel = CourseSkipUtils.getInstance().noteModel;
        if (null != noteModel) {
            model = noteModel.cloneItem();
        } else {
            model = new ComponentModel(false, "");
        }
        // downloadEnable true gives a share flag of 1, false gives 0.
        model.setShare_enable(downloadEnable ? 1 : 0);
        model.setUrl(bean.getUrl());
        model.setDownload_url(bean.getUrl());
        model.setName(bean.getName());
        model.setDocumentId(bean.getId());
        model.setFile_size(bean.getSize());
        model.setModule_type(7);
        return model;
    }
}
