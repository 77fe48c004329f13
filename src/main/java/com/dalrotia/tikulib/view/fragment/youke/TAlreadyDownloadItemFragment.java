/*
 * Shows the finished downloads of one category, opens the matching viewer or player when a row is
 * tapped, and deletes an entry after a swipe and a confirm dialog. initData reads the category
 * from the arguments, registers for EventBus events and calls restoreData. restoreData rebuilds
 * pageTask from the download controller's finished list, and because the adapter holds that same
 * list, every change to it is what the RecyclerView shows. A tap first checks the file on disk and
 * drops stale records. ComponentModel events patch one matching row in place and persist it.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.TAlreadyDownLoadAdapter;
import com.dalrotia.tikulib.base.BaseLazyFragment;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.beans.youke.SaveYouKeRecordBean;
import com.dalrotia.tikulib.beans.youke.Xiaoyu;
import com.dalrotia.tikulib.beans.youke.ZGLiveAuthEntity;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.BeanUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity_;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.utils.youke.AssemblyRecordData;
import com.dalrotia.tikulib.utils.youke.XiaoYuSdkUtils;
import com.dalrotia.tikulib.view.activity.PaperPdfViewActivity;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.AppPaths;
import unnamed.FileUtils;
import unnamed.PracticeRecordStore;

public class TAlreadyDownloadItemFragment extends BaseLazyFragment {

    @BindView(R2.id.rcv_mypaper_list)
    public SwipeMenuRecyclerView rcvMyPaperView;
    @BindView(R2.id.view_error_view)
    public ViewErrorView viewErrorView;
    /**
     * Category read from the "download_type" argument; restoreData only knows the values 0, 4, 3,
     * 2 and 11, and any other value yields an empty list.
     */
    public int itemType;
    public TAlreadyDownLoadAdapter downLoadAdapter;
    /**
     * Passed by reference to the adapter in initView, so restoreData clears and refills it in
     * place, and click and swipe positions index straight into it.
     */
    public List<DownLoadEntity> pageTask = new ArrayList<>();

    /**
     * Every row, whatever its view type, gets one right-side delete item, 90dp wide and as tall as
     * the row.
     */
    public SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dpsize_90);
        SwipeMenuItem deleteMenu = new SwipeMenuItem(mContext)
                .setBackgroundColor(getResources().getColor(R.color.tikusdk_swipe_menu_item_bg))
                .setImage(R.mipmap.local_delete_item) // 图标
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(deleteMenu);
    };
    public SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // 任何操作必须先关闭菜单，否侧可能出现Item菜单打开状态错乱。
        menuBridge.closeMenu();
        // The position is kept until the user confirms; netToDelete reads the row at that index
        // only then.
        showDeleteSingleDialog(menuBridge.getAdapterPosition());
    };

    /**
     * Package entries (formPackage 1) are listed only if their component model parses, allows
     * download and reports showedInLocal; entries with any other formPackage are always listed.
     */
    private void handPdfShow(DownLoadEntity downLoadEntity) {
        if (downLoadEntity.getFormPackage() == 1) {
            ComponentModel mComponentModel = downLoadEntity.getComponentModel(ComponentModel.class);
            if (mComponentModel != null && mComponentModel.downloadAble()) {
                if (downLoadEntity.showedInLocal()) {
                    pageTask.add(downLoadEntity);
                }
            }
        } else {
            pageTask.add(downLoadEntity);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_base_swiprecycle_list;
    }

    @Override
    public void initView() {
        downLoadAdapter = new TAlreadyDownLoadAdapter(R.layout.item_already_download, pageTask);
        rcvMyPaperView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvMyPaperView.setSwipeMenuCreator(swipeMenuCreator);
        rcvMyPaperView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rcvMyPaperView.setAdapter(downLoadAdapter);
    }

    /**
     * The value is stored under "download_type", the key initData reads into itemType, so
     * fragments built another way have no category.
     */
    public static TAlreadyDownloadItemFragment newInstance(int value) {
        Bundle args = new Bundle();
        args.putInt("download_type", value);
        TAlreadyDownloadItemFragment fragment = new TAlreadyDownloadItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {


        downLoadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes pageTask directly because it is the adapter's own data list.
                DownLoadEntity downLoadEntity = pageTask.get(position);
                // When the file is missing, the record is removed from the controller and the list
                // is rebuilt, so the dead row disappears.
                if (localFileExit(downLoadEntity)) {
                    handSkip(downLoadEntity);
                } else {
                    DownloadController.getController().deleteDownload(downLoadEntity);
                    ToastUtils.showToast(getString(R.string.file_is_delete));
                    restoreData();
                }
            }
        });
    }

    /**
     * Only method 1 entries are checked on disk, at the controller's local path; every other
     * method is assumed present and returns true.
     */
    private boolean localFileExit(DownLoadEntity downLoadEntity) {
        if (downLoadEntity.getMethod() == 1) {
            String filePath = DownloadController.getController().getDownLocalLocalPath(downLoadEntity);
            if (FileUtils.exists(filePath)) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Dispatches on the entry type: 4 and 5 open a PDF, 11 opens an exam paper, 1 opens a package
     * PDF or an exam paper, 2 starts playback, and 3 and 6 open the video player. Package entries
     * use the stored component model, and the others use their extra beans. A missing bean, or a
     * type not listed here, makes the tap do nothing.
     */
    private void handSkip(DownLoadEntity downLoadEntity) {
        int formPackage = downLoadEntity.getFormPackage();
        switch (downLoadEntity.getType()) {
            case 4:
            case 5:
                if (formPackage == 1) {
                    ComponentModel componentModel = downLoadEntity.getComponentModel(ComponentModel.class);
                    if (componentModel != null) {
                        ActionUtil.toLearnPdfActivity(mContext, componentModel);
                    }
                } else {
                    CourseListBean courseListBean = downLoadEntity.getExtraT(CourseListBean.class);
                    if (courseListBean != null) {
                        ActionUtil.toPdfView(mContext, courseListBean);
                    }
                }

                break;
            case 11:
                OldExamListItemBean examPaperBean = downLoadEntity.getExtraT(OldExamListItemBean.class);
                toExamPaper(DownloadController.getController().getDownLocalLocalPath(downLoadEntity), examPaperBean);
                break;
            case 1:
                if (formPackage == 1) {
                    ComponentModel componentModel = downLoadEntity.getComponentModel(ComponentModel.class);
                    if (componentModel != null) {
                        ActionUtil.toLearnPdfActivity(mContext, componentModel);
                    }
                } else {
                    // A parse failure is swallowed, so a bad record just makes the tap do nothing.
                    try {
                        OldExamListItemBean mPaperBean = downLoadEntity.getExtraT(OldExamListItemBean.class);
                        toExamPaper(DownloadController.getController().getDownLocalLocalPath(downLoadEntity), mPaperBean);
                    } catch (Exception e) {
                    }
                }
                break;
            case 2:
                if (formPackage == 1) {
                    // Package playback needs both the Xiaoyu bean from the second extra, for its
                    // student password, and the component model.
                    Xiaoyu mXiaoyuBean = downLoadEntity.getExtra1T(Xiaoyu.class);
                    ComponentModel componentModel = downLoadEntity.getComponentModel(ComponentModel.class);
                    if (mXiaoyuBean != null && componentModel != null) {
                        XiaoYuSdkUtils.playLocal(mContext,mXiaoyuBean.getStudent_password(),componentModel);
                    }
                } else {
                    CourseListBean bean = downLoadEntity.getExtraT(CourseListBean.class);
                    ZGLiveAuthEntity authEntity = downLoadEntity.getExtra1T(ZGLiveAuthEntity.class);
                    if (bean != null && authEntity != null) {
                        // Extensions sent with the playback start: the stored auth key and a fixed
                        // source name.
                        Map<String, String> extensions = new HashMap<>();
                        extensions.put("authkey", authEntity.getAuth_key());
                        extensions.put("source_name", "Android");
                        PelvavexLiveSDK.with(mContext
                                , LoginUtils.getLoginLiveNickName()
                                , LoginUtils.getLoginUserId()
                                , authEntity.getStudent_password(), ZGLEnumVideoType.PLAYBACK).extensions(extensions).phone(LoginUtils.getLoginPhone()).start();
                        // Once playback has started, a watch record is built from the course bean
                        // and its cid, the live info is attached, and the record is sent to the
                        // server.
                        SaveYouKeRecordBean saveYouKeRecordBean = AssemblyRecordData.assemblyLiveData(bean, bean.getCid());
                        saveYouKeRecordBean.setLiveInfo(bean.getLiveInfo());
                        saveRecord(saveYouKeRecordBean);
                    }
                }
                break;
            case 6:
            case 3:
                ActionUtil.toYoukeVideoPlay(mContext);
                break;

        }

    }

    /**
     * The bean is flattened to a map and enqueued; a success reply is ignored, and no failure
     * handling is defined here.
     */
    private void saveRecord(SaveYouKeRecordBean saveYouKeRecordBean) {
        Map map = BeanUtil.beanToMap(saveYouKeRecordBean);
        callEnqueue(getYouKeApi().saveRecord(map), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int rCode, String rMsg, String rData) {
            }
        });
    }


    @Override
    public void onDestroy() {
        // Keeps the unregister matched to the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so initData must run only once
        // per instance.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Relies on the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        itemType = arguments.getInt("download_type");
        restoreData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The adapter is created in initView, and restoreData uses it, so visibility before that
        // point is ignored. Later visits rebuild the list so deletions made elsewhere show up.
        if (downLoadAdapter == null) return;
        restoreData();
    }


    /**
     * Filters by itemType. 0 takes every type, sending 4 and 5 through handPdfShow. 4 takes type
     * 1, plus 4 and 5 through handPdfShow. 3 takes 3 and 6, 2 takes 2, and 11 takes 11. For
     * example, finished types [1, 4, 3] with itemType 4 keep the type 1 entry and, if it passes
     * handPdfShow, the type 4 entry.
     */
    private void restoreData() {
        pageTask.clear();
        List<DownLoadEntity> downloadDone = DownloadController.getController().getDownloadDone();
        for (DownLoadEntity downLoadEntity : downloadDone) {
            int type = downLoadEntity.getType();
            // An exception on one entry is swallowed, so the remaining entries are still listed.
            try {
                if (itemType == 0) {
                    if (type == 4 || type == 5) {
                        handPdfShow(downLoadEntity);
                    } else {
                        pageTask.add(downLoadEntity);
                    }
                } else if (itemType == 4) {
                    if (type == 1) {
                        pageTask.add(downLoadEntity);
                    } else if (type == 4 || type == 5) {
                        handPdfShow(downLoadEntity);
                    }
                } else if (itemType == 3) {
                    if (type == 3|| type== 6) {
                        pageTask.add(downLoadEntity);
                    }
                } else if (itemType == 2) {
                    if (type == 2) {
                        pageTask.add(downLoadEntity);
                    }
                } else if (itemType == 11) {

                    if (type == 11) {
                        pageTask.add(downLoadEntity);
                    }
                }

            } catch (Exception oe) {

            }
        }
        // Reversed so the last entry of the controller's finished list appears at the top.
        Collections.reverse(pageTask);
        downLoadAdapter.setNewData(pageTask);
        // The empty view is shown only when nothing passed the filter; otherwise the list is
        // restored and the empty view hidden.
        if (pageTask.size() == 0) {
            showError(3);
        } else {
            rcvMyPaperView.setVisibility(View.VISIBLE);
            viewErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless pageTask is empty, so the list view is never hidden while rows exist.
     */
    private void showError(int errCode) {
        if (pageTask.size() == 0) {
            rcvMyPaperView.setVisibility(View.GONE);
            viewErrorView.setVisibility(View.VISIBLE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                    .setErrorCode(errCode)
                    .setEmptyString(R.string.already_download_empty)
                    .setShowImageId(R.mipmap.icon_error_no_download);
            viewErrorView.setConfig(builder.build());
        }

    }

    /**
     * With no bean, or an unreadable file, only a "file not exist" toast is shown. An empty path
     * falls back to the download directory plus the file name taken from the paper's URL.
     */
    private void toExamPaper(String downPath, OldExamListItemBean mPaperBean) {
        if (mPaperBean != null) {
            if (TextUtils.isEmpty(downPath)) {
                downPath = AppPaths.downloadDir + FileUtils.getFileNameFromUrl(mPaperBean.getDownload_url());
            }
            if (FileUtils.isFileReadable(downPath)) {
                Bundle bundle = new Bundle();
                bundle.putString("shareTitle", mPaperBean.getApp_name());
                bundle.putInt("paper_id", mPaperBean.getPaper_id());
                bundle.putString("shareUrl", mPaperBean.getDownload_url());
                // A non-empty mock subject id marks the paper as a mock exam and becomes the
                // course name. Otherwise the origin is a plain paper and the course name is reset
                // to empty.
                if (!TextUtils.isEmpty(mPaperBean.getMockSubjectId())) {
                    bundle.putInt("origin", PaperOrigin.MOCK_EXAM.getValue());
                    PracticeRecordStore.getInstance().setCourseName(mPaperBean.getMockSubjectId());
                    bundle.putString("mock_subject_id", mPaperBean.getMockSubjectId());
                } else {
                    bundle.putInt("origin", PaperOrigin.PAPER.getValue());
                    PracticeRecordStore.getInstance().setCourseName("");
                }
                // The shared PracticeRecordStore singleton is filled before the viewer starts, so
                // the record and exam ids belong to the paper being opened.
                PracticeRecordStore.getInstance().setRecordId(mPaperBean.getRecord_id());
                PracticeRecordStore.getInstance().setExamIdValue(String.valueOf(mPaperBean.getPaper_id()));
                bundle.putString("shareDownloadPath", downPath);
                bundle.putInt("paper_pattern", mPaperBean.getPaper_pattern());
                bundle.putBoolean("is_my_manual_paper_pdf", mPaperBean.isMyManualPdf());
                toNextActivity(mContext, PaperPdfViewActivity.class, bundle);
            } else {
                ToastUtils.showToast(mContext.getString(R.string.file_not_exist));
            }
        } else {
            ToastUtils.showToast(mContext.getString(R.string.file_not_exist));
        }
    }

    /**
     * The right button confirms the deletion; the left one only closes the dialog.
     */
    private void showDeleteSingleDialog(int adapterPosition) {
        showCustomDialog(getString(R.string.string_delete_downloading_item),
                "",
                getString(R.string.cancel),
                getString(R.string.dialog_confirm), new CustomDialogInterface() {
                    @Override
                    public void rightClick() {
                        netToDelete(adapterPosition);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
    }

    /**
     * Removes the record through the controller, then rebuilds the whole list instead of removing
     * a single adapter row.
     */
    private void netToDelete(int adapterPosition) {
        DownLoadEntity downLoadEntity = pageTask.get(adapterPosition);
        DownloadController.getController().deleteDownload(downLoadEntity);
        restoreData();
    }

    /**
     * Runs on the main thread. Only the first row whose component menu id equals the event's is
     * updated; rows without a component model are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLiveData(ComponentModel model) {
        if (pageTask != null) {
            for (int i = 0; i < pageTask.size(); i++) {
                DownLoadEntity downLoadEntity = pageTask.get(i);
                if (downLoadEntity.getComponentModel(ComponentModel.class) != null &&
                        downLoadEntity.getComponentModel(ComponentModel.class).getMenu_id().equals(model.getMenu_id())) {
                    downLoadEntity.setExtraComponent(model);
                    // Stored keyed by the entity's tag, so the saved record with that tag is
                    // overwritten with the new component.
                    BoxStoreManager.getInstance().insertOrUpdate(downLoadEntity, DownLoadEntity.class, DownLoadEntity_.tag, downLoadEntity.getTag());
                    pageTask.set(i, downLoadEntity);
                    // Only the changed row is redrawn, not the whole list.
                    downLoadAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }
}
