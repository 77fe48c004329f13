/*
 * Shows the catalog of a learning package as a pull-to-refresh list and sends each tap to the
 * right viewer, player, paper or download action. The list comes either from the presenter or from
 * lists built locally, chosen by the "skip_from_type" argument. The presenter answers through
 * showPackageCatalogData or refreshFailed. Taps go through initItemSkip, sometimes via a validity
 * check in the presenter, to naviDetail, which dispatches on module type. Child clicks open a
 * bottom popup that downloads or deletes after network and storage-permission checks. initView
 * must run before initData, which fills the adapter created there; EventBus registration in
 * initData is undone in onDestroy.
 */
package com.dalrotia.tikulib.learningpackage.fragments;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.practice.event.ExamFinishUpEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.basemvp.BaseMvpFragment;
import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.dalrotia.tikulib.beans.youke.LessonOrderInfo;
import com.dalrotia.tikulib.beans.youke.Xiaoyu;
import com.dalrotia.tikulib.events.youke.CourseListChangeEvent;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.learningpackage.adapters.ComponentAdapter;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.learningpackage.utils.NwnUpdateAppUtils;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.manager.youke.StudyRecordManager;
import com.dalrotia.tikulib.presenter.iip.PackageCatalogPresenter;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.NetUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.YoukeInitUtil;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity_;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.utils.youke.CourseSkipUtils;
import com.dalrotia.tikulib.utils.youke.LiveUtil;
import com.dalrotia.tikulib.utils.youke.XiaoYuSdkUtils;
import com.dalrotia.tikulib.view.iview.iip.PackageCatalogView;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.tikulib.view.widget.youke.CourseNoteDialogFragment;
import com.dalrotia.tikulib.view.widget.youke.SlideFromBottomPopup;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LogUtils2;
import unnamed.MainListRefreshEvent2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PageLauncher;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.PracticeNavigator;
import unnamed.PracticeRecordStore;
import unnamed.RefreshEvent3;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.DialogHelper2;
import unnamed.ToastUtils3;

/**
 * 名称:课程大纲
 */
public abstract class BaseCatalogFragment extends BaseMvpFragment<PackageCatalogPresenter> implements PackageCatalogView {
    public final String TAG = BaseCatalogFragment.class.getSimpleName();
    @BindView(R2.id.refrash_layout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.rl_catalog_title)
    public RelativeLayout rlCatalogTitle;
    @BindView(R2.id.tv_download_all)
    public TextView tvDownloadAll;
    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R2.id.tv_catalog_title)
    public TextView tvCatalogTitle;
    /**
     * Created in initView and shared by every list path; data always arrives through setNewData.
     */
    public ComponentAdapter adapter;
    /**
     * Created lazily on the first child click, then reused; its button listener is replaced on
     * each show.
     */
    public SlideFromBottomPopup fromBottomPopup;
    public String packageName;
    public String packageCover;
    public String orderId;
    public String courseId;
    public int packageId;
    /**
     * Copy of the "skip_from_type" argument read in initView; only 0 allows pull-to-refresh.
     */
    public int skipFromLocal = 0;
    /**
     * True only when the list was built from finished downloads (skip type 1). It changes the
     * download check for notes, skips the online validity check in initItemSkip, and makes types 4
     * and 7 open the local file in naviDetail.
     */
    public boolean formDownload = false;
    /**
     * Backing list for the adapter; showPackageCatalogData replaces the reference, and
     * refreshLiveData indexes into it by adapter position.
     */
    public List<ComponentModel> componentList = new ArrayList<>();
    /**
     * Adapter position of the last tapped item, tried first by refreshLiveData before a full scan.
     */
    public int playPosition;

    @Override
    public int getLayout() {
        return R.layout.fragment_youke_catalog_list;
    }

    public List<ComponentModel> getComponentList() {
        return componentList;
    }

    @Override
    public void initData() {
        // The presenter is created here, so initListener and every navigation path depend on
        // initData having run first.
        mPresenter = new PackageCatalogPresenter(this);
        mPresenter.setCache(packageId);
        initPageView();
        // Ids stay null and the package id stays 0 without arguments, and the default case then
        // loads from the presenter.
        Bundle arguments = getArguments();
        int fromWhere = 0;
        if (arguments != null) {
            orderId = arguments.getString("order_id");
            courseId = arguments.getString("courseId");
            packageId = arguments.getInt("package_id");
            fromWhere = arguments.getInt("skip_from_type", 0);
        }
        // 3 and 2 reuse the list held by the CourseSkipUtils singleton (3 with its stored title, 2
        // with the study-record title); 1 rebuilds from finished downloads; 0 or any other value
        // starts an automatic refresh, which calls the presenter through the refresh listener.
        switch (fromWhere) {
            case 3:
                packageName = CourseSkipUtils.getInstance().componentListTitle;
                // The local declared here stays in scope for the rest of the switch block, so case
                // 2 assigns this local, not the field; the field is reached through this.
                List<ComponentModel> componentList = CourseSkipUtils.getInstance().componentList;
                if (componentList != null) {
                    this.componentList.addAll(componentList);
                    // Posts a CourseListChangeEvent before the adapter gets the list.
                    refreshVideo();
                    adapter.setNewData(this.componentList);
                }
                break;
            case 2:
                packageName = getString(R.string.main_study_record);
                componentList = CourseSkipUtils.getInstance().componentList;
                if (componentList != null) {
                    this.componentList.addAll(componentList);
                    refreshVideo();
                    adapter.setNewData(this.componentList);
                }
                break;
            case 1:
                // Keeps only entities whose getFormPackage() is 1. Types 4 and 5 also need a
                // downloadable component and showedInLocal(); any other type is added whenever its
                // component parses. Example: a type 4 entity whose component is not downloadAble
                // is dropped, while a type 2 entity is added whatever showedInLocal() returns.
                List<DownLoadEntity> downloadDone = DownloadController.getController().getDownloadDone();
                formDownload = true;
                for (DownLoadEntity downLoadEntity : downloadDone) {
                    if (downLoadEntity.getFormPackage() == 1) {
                        int type = downLoadEntity.getType();
                        ComponentModel componentModel = downLoadEntity.getComponentModel(ComponentModel.class);
                        if (componentModel != null) {
                            if (type == 4 || type == 5) {
                                if (componentModel.downloadAble()) {
                                    if (downLoadEntity.showedInLocal()) {
                                        this.componentList.add(componentModel);
                                    }
                                }
                            } else {
                                this.componentList.add(componentModel);
                            }
                        }
                    }
                }
                refreshVideo();
                adapter.setNewData(this.componentList);
                packageName = getString(R.string.me_download);
                break;
            default:
                if (smartrefreshlayout != null) {
                    smartrefreshlayout.autoRefresh();
                }
                break;
        }
        // The title view keeps its layout text when packageName is empty.
        if (!TextUtils.isEmpty(packageName)) {
            tvCatalogTitle.setText(packageName);
        }
        // Registered only after the list is set up, so the subscribers below never see a
        // half-built list from this method.
        EventBus.getDefault().register(this);
    }

    public abstract void initPageView();

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            skipFromLocal = arguments.getInt("skip_from_type", 0);
        }

        // Disabled for skip types 1 to 3, which show lists built locally in initData.
        if (skipFromLocal == 0) {
            smartrefreshlayout.setEnableRefresh(true);
        } else {
            smartrefreshlayout.setEnableRefresh(false);
        }
        smartrefreshlayout.setEnableLoadMore(false);
        MaterialHeader refreshHeader = new MaterialHeader(mContext);
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.tikusdk_color_main));
        smartrefreshlayout.setRefreshHeader((RefreshHeader) refreshHeader);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Item and header layouts are given; the null data is replaced later through setNewData.
        adapter = new ComponentAdapter(R.layout.component_item, R.layout.component_header, null);
        recyclerview.setAdapter(adapter);
        //设置recyclerView防止频繁刷新闪屏
        try {
            ((SimpleItemAnimator) Objects.requireNonNull(recyclerview.getItemAnimator())).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            // requireNonNull throws when no animator is set, and the cast throws for another
            // animator type; either way the list still works, with change animations left on.
            LogUtils2.logError("设置recyclerView防止频繁刷新闪屏报错");
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // 强制下拉刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The result comes back through showPackageCatalogData on success or refreshFailed
                // on error, both of which end the refresh spinner.
                mPresenter.getStudyRecord(packageId, courseId, orderId);
            }
        });

        // The lambda parameter shadows the field, so the item is read from the field; getItem can
        // return null for a stale position, which is ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ComponentModel componentModel = BaseCatalogFragment.this.adapter.getItem(position);
            if (componentModel == null) {
                return;
            }
            showPopWindow(componentModel);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            ComponentModel item = BaseCatalogFragment.this.adapter.getItem(position);
            // Header rows are not navigable.
            if (item != null && !item.isHeader) {
                initItemSkip(item, position);
            }
        });

        // Hook for subclasses to add their own listeners after the shared ones.
        initOtherListener();
    }

    public abstract void initOtherListener();

    /**
     * The popup shows a download or a delete action from the current state; the callback gets that
     * same flag back, so the branch matches what was shown.
     */
    private void showPopWindow(ComponentModel componentModel) {
        boolean hasDownloaded;
        //通过实体来判断是否已经下载过
        hasDownloaded = checkDownloadStatus(componentModel);
        if (fromBottomPopup == null) {
            fromBottomPopup = new SlideFromBottomPopup(mContext);
        }
        fromBottomPopup.setShowInfo(hasDownloaded);
        // Set on every show so the callback captures this componentModel, not the one from an
        // earlier click.
        fromBottomPopup.setOnBtnListener(hasDownloaded1 -> {
            if (!hasDownloaded1) {
                //开始下载
                checkFilePermission(componentModel);
            } else {
                showDeleteSingleDialog(componentModel);
            }
            fromBottomPopup.dismiss();
        });
        fromBottomPopup.showPopupWindow();
    }

    /**
     * Notes (type 7) outside the downloads list count as downloaded when any of their PDFs is
     * stored and shown locally; from the downloads list, and for other types, the lookup uses the
     * download tag. Type 1 also needs showedInLocal(); every other type counts as downloaded as
     * soon as any entity exists under its tag, whatever its status.
     */
    private boolean checkDownloadStatus(ComponentModel componentModel) {
        boolean hasDownloaded;
        DownLoadEntity entity = null;
        switch (componentModel.getModule_type()) {
            case 7:
                if (!formDownload) {
                    hasDownloaded = getNoteStatus(componentModel);
                } else {
                    entity = DownloadController.getController().getEntity(componentModel.getDownloadTag());
                    hasDownloaded = entity != null;
                }
                break;
            default:
                if (componentModel.getModule_type() == 1) {
                    entity = DownloadController.getController().getEntity(componentModel.getDownloadTag());
                    hasDownloaded = entity != null && entity.showedInLocal();
                } else {
                    entity = DownloadController.getController().getEntity(componentModel.getDownloadTag());
                    hasDownloaded = entity != null;
                }
                break;
        }
        return hasDownloaded;
    }

    /**
     * Returns at the first PDF whose url maps to an entity shown locally; a null or empty PDF list
     * gives false.
     */
    private boolean getNoteStatus(ComponentModel componentModel) {
        boolean hasDownloaded = false;
        List<DocumentBean> pdfInfo = componentModel.getPdf_info();
        if (!ListUtils.isEmpty(pdfInfo)) {
            for (DocumentBean documentBean : pdfInfo) {
                DownLoadEntity entity = DownloadController.getController().getData(documentBean.getUrl());
                if (entity != null && entity.showedInLocal()) {
                    hasDownloaded = true;
                    break;
                }
            }
        }
        return hasDownloaded;
    }

    /**
     * Only the right button acts; it deletes and then shows the download hint toast.
     */
    private void showDeleteSingleDialog(ComponentModel item) {
        showCustomDialog(getString(R.string.string_delete_downloading_item), "", getString(R.string.cancel), getString(R.string.dialog_confirm), new CustomDialogInterface() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                clearTaskInfo(item);
                ToastUtils.showToast(getString(R.string.download_hint));
            }
        });
    }

    /**
     * Types 1, 2, 4, 6 and 9 are removed by download tag; notes are removed per PDF url, the same
     * keys getNoteStatus looks up. Other types, such as 5, delete nothing, yet the status is still
     * reset to 0 below.
     */
    private void clearTaskInfo(ComponentModel componentModel) {
        switch (componentModel.getModule_type()) {
            case 2:
            case 1:
            case 4:
            case 6:
            case 9:
                DownloadController.getController().deleteDownload(componentModel.getDownloadTag());
                break;
            case 7:
                toDeleteNote(componentModel);
                break;
        }
        componentModel.setDownloadStatus(0);
    }

    private void toDeleteNote(ComponentModel componentModel) {
        List<DocumentBean> pdfInfo = componentModel.getPdf_info();
        if (!ListUtils.isEmpty(pdfInfo)) {
            for (DocumentBean documentBean : pdfInfo) {
                DownloadController.getController().deleteDownload(documentBean.getUrl());
            }
        }
    }

    /**
     * Network is checked before asking for permission, so an offline device never sees the prompt.
     */
    private void checkFilePermission(ComponentModel courseListBean) {
        if (!NetUtils.hasDataConnection(mContext)) {
            ToastUtils.showToast(getString(R.string.tv_error_net));
            return;
        }
        PermissionHelper.with(mContext)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> showNetDialogHint(courseListBean))
                .onDenied(deniedPermissions -> {
                    // A plain denial does nothing; only a permanent denial shows a dialog naming
                    // the denied permissions, joined with no separator.
                    if (PermissionHelper.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                        List<String> permissionNames = PermissionNames.transformText(mContext, deniedPermissions);
                        String message = mContext.getString(R.string.message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showDialog(message, _mActivity);
                    }
                })
                .start();
    }

    /**
     * ignoreMobileNet is a static flag: once a user confirms, later downloads skip the prompt for
     * as long as it stays set.
     */
    private void showNetDialogHint(ComponentModel courseListBean) {
        if (!OkGoDownLoadUtils.ignoreMobileNet) {
            int state = NetUtils.searchNetworkType(TikuSdkUtil.getApplication());
            // Network type 2 gets the operator-network warning; any other type downloads at once.
            if (state == 2) {
                showCustomDialog(getString(R.string.operator_network), "", getString(R.string.cancel), getString(R.string.dialog_confirm), new CustomDialogInterface() {
                    @Override
                    public void leftClick() {
                        dismissCustomDialog();
                    }

                    @Override
                    public void rightClick() {
                        OkGoDownLoadUtils.ignoreMobileNet = true;
                        realDownload(courseListBean);
                    }
                });
            } else {
                realDownload(courseListBean);
            }
        } else {
            realDownload(courseListBean);
        }
    }

    /**
     * Types 1 and 2 open directly; types 4 to 9 (except 8) are first checked online by the
     * presenter unless they come from the downloads list. Other module types do nothing.
     */
    public void initItemSkip(ComponentModel item, int position) {
        playPosition = position;
        int moduleType = item.getModule_type();
        switch (moduleType) {
            case 1:
            case 2:
                naviDetail(item, packageName, packageCover);
                break;
            case 4:
            case 5: // 接口请求，检测章节存活
            case 6:
            case 7:
            case 9:
                if (!formDownload) {
                    mPresenter.checkComponentValid(packageId, item, packageName, packageCover);
                } else {
                    naviDetail(item, packageName, packageCover);
                }
                break;
        }
    }

    /**
     * Also called back by the presenter. The third argument is passed on to naviPaper as the
     * submit time.
     */
    @Override
    public void naviDetail(ComponentModel courseListBean, String packageName, String submitTime) {
        switch (courseListBean.getModule_type()) {
            case 1:
                //pdf
                ActionUtil.toLearnPdfActivity(mContext, courseListBean);
                break;
            case 2:
                // video
                initVideoSkip(courseListBean);
                break;
            case 4:
                //exam
                if (formDownload) {
                    //直接进入
                    ActionUtil.toLearnPdfActivity(mContext, courseListBean);
                } else {
                    naviPaper(courseListBean, packageName, submitTime);
                }
                break;
            case 5:
                naviExercise(courseListBean);
                break;
            case 6:
                // Type 6 is treated as playback when is_playback is 1; type 9 (small class) is
                // never treated as playback here.
                naviLive(courseListBean, courseListBean.getIs_playback() == 1, ZGLEnumVideoType.LIVE);
                break;
            case 7:
                //讲义笔记
                if (formDownload) {
                    ActionUtil.toLearnPdfActivity(mContext, courseListBean);
                } else {
                    showJiangYiDialog(courseListBean);
                }
                break;
            case 9:
                naviLive(courseListBean, false, ZGLEnumVideoType.SMALLCLASS);
                break;
        }
    }

    /**
     * The dialog reads its title, documents and model from the CourseSkipUtils singleton, so they
     * are stored before it is shown; with no fragment manager the values are stored but no dialog
     * appears.
     */
    private void showJiangYiDialog(ComponentModel component) {
        if (ListUtils.isEmpty(component.getPdf_info())) {
            ToastUtils.showToast(mContext.getString(R.string.nwn_jiangyi_dir_content_empty));
            return;
        }
        List<DocumentBean> documentBeans = component.getPdf_info();
        CourseSkipUtils.getInstance().documentTitle = component.getName();
        CourseSkipUtils.getInstance().documentBeans = documentBeans;
        CourseSkipUtils.getInstance().noteModel = component;
        if (!ListUtils.isEmpty(documentBeans) && getFragmentManager() != null) {
            CourseNoteDialogFragment dialog = new CourseNoteDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("skip_from_type", 0);
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), "CourseNoteDialogFragment");
        }
    }

    public abstract void initVideoSkip(ComponentModel courseListBean);

    /**
     * LiveUtil gives the state from the start, end, entry-window and current times: 1 not begun, 2
     * live, 3 playback, anything else no replay.
     */
    private void naviLive(ComponentModel courseListBean, boolean isPlayBack, ZGLEnumVideoType zglEnumVideoType) {
        //判断是否有缓存, 如果有缓存直接播放本地
        int state = LiveUtil.getLiveState(courseListBean.getStart_time(), courseListBean.getEnd_time(), courseListBean.getEnter_before_time(), courseListBean.getEnter_after_time(), courseListBean.getCurrent_time(), isPlayBack);
        switch (state) {
            case 1:
                //直播未开始
                ToastUtils.showToast(getString(R.string.nwn_living_not_begin));
                break;
            case 2:
                //直播中
                if (courseListBean.isZGLive()) {
                    // The presenter fetches the password and replies through processXiaoYu.
                    mPresenter.getPassWordXiaoYu(courseListBean, zglEnumVideoType);
                } else {
                    //19直播
                    ActionUtil.to19LivePlay(mContext, "课程大纲", courseListBean.getLive_url());
                    if (YoukeInitUtil.isYoukeProduct()) {
                        StudyRecordManager.addStudy(orderId, courseId, String.valueOf(packageId), courseListBean.getMenu_id(), "1");
                    }
                }
                break;
            case 3:
                //回放
                if (courseListBean.isZGLive()) {
                    // The download key is the package id followed by the menu id, the same key
                    // refreshLiveItem uses for the same lookup.
                    String downloadTag = courseListBean.getPackageId() + courseListBean.getMenu_id();
                    if (!TextUtils.isEmpty(downloadTag)) {
                        DownLoadEntity entity = DownloadController.getController().getEntity(downloadTag);
                        // Only an entity with status 5 that carries Xiaoyu extra data plays
                        // locally; the break leaves the switch and skips the online path.
                        if (entity != null && entity.getStatus() == 5) {
                            Xiaoyu xiaoyu = entity.getExtra1T(Xiaoyu.class);
                            if (xiaoyu != null) {
                                XiaoYuSdkUtils.playLocal(mContext, xiaoyu.getStudent_password(), courseListBean);
                                break;
                            }
                        }
                    }
                    toLivePlay(courseListBean);
                } else {
                    ActionUtil.to19LivePlay(mContext, "课程大纲", courseListBean.getPlayback_url());
                    if (YoukeInitUtil.isYoukeProduct()) {
                        StudyRecordManager.addStudy(orderId, courseId, String.valueOf(packageId), courseListBean.getMenu_id(), "0");
                    }
                }
                break;
            default:
                ToastUtils.showToast(getString(R.string.nwn_living_not_have_replay));
                break;
        }
    }

    private void toLivePlay(ComponentModel courseListBean) {
        mPresenter.getPassWordXiaoYu(courseListBean, ZGLEnumVideoType.PLAYBACK);
    }

    /**
     * Presenter callback after getPassWordXiaoYu; the video type chosen in naviLive or toLivePlay
     * passes through unchanged.
     */
    @Override
    public void processXiaoYu(Xiaoyu xiaoyu, ZGLEnumVideoType zglEnumVideoType, ComponentModel courseListBean) {
        XiaoYuSdkUtils.processXiaoYu(mContext, xiaoyu, zglEnumVideoType, courseListBean);
    }

    private void naviExercise(ComponentModel courseListBean) {
        // Package id and practice id are passed as strings.
        PracticeNavigator.a(mContext, String.valueOf(packageId), String.valueOf(courseListBean.getPractice_id()), courseListBean.getName());
        //上报录播率
        if (YoukeInitUtil.isYoukeProduct()) {
            StudyRecordManager.addStudyRecord(courseListBean.getLessonOrderInfo(), "5", "1", "0");
        }
    }

    /**
     * Only paper patterns 1, 2 and 3 are accepted. The exam context is written to the
     * PracticeRecordStore singleton before any page opens. Patterns 1 and 3 route on show_status:
     * 0 or 2 opens the cover page, 3 shows the correcting toast, 1 opens the report, and other
     * values do nothing. Pattern 2 goes to paperCanAnswer.
     */
    private void naviPaper(ComponentModel courseListBean, String packageName, String submitTime) {
        if (courseListBean.getPaper_pattern() == 1 || courseListBean.getPaper_pattern() == 2 || courseListBean.getPaper_pattern() == 3) {
            PracticeRecordStore.getInstance().setLessonType(1);
            PracticeRecordStore.getInstance().setShowStatus(courseListBean.getAnswer_enable());
            PracticeRecordStore.getInstance().setExamIdValue(courseListBean.getExam_id() + "");
            PracticeRecordStore.getInstance().setPaperName(courseListBean.getName());
            PracticeRecordStore.getInstance().setAppShow(packageName);
            PracticeRecordStore.getInstance().setVersion(String.valueOf(packageId));
            PracticeRecordStore.getInstance().setSubmitTime(submitTime);
            PracticeRecordStore.getInstance().setCoding(String.valueOf(courseListBean.getNwn_exam_id()));
            PracticeRecordStore.getInstance().setAnswerEnable(courseListBean.getDownload_enable());
            if (courseListBean.getPaper_pattern() == 1 || courseListBean.getPaper_pattern() == 3) {
                if (courseListBean.getShow_status() == 0 || courseListBean.getShow_status() == 2) {
                    PageLauncher.openCoverActivity(mContext, Integer.valueOf(courseListBean.getExam_id()), courseListBean.getSubmit_time(), LoginUtils.getUserExamId(), "");
                } else if (courseListBean.getShow_status() == 3) {
                    //批改中
                    ToastUtils.showToast(mContext.getResources().getString(R.string.nwn_paper_correcting));
                } else if (courseListBean.getShow_status() == 1) {
                    //已批改
                    PageLauncher.openPaperReportWithPart(mContext, courseListBean.getExam_id(), "学习包", courseListBean.getApp_show(), courseListBean.getIs_correct() == 1, courseListBean.getAnswer_enable(), "");
                }
            } else if (courseListBean.getPaper_pattern() == 2) {
                paperCanAnswer(courseListBean);
            } else {
                pointUser();
            }
            //上报录播率
            if (YoukeInitUtil.isYoukeProduct()) {
                // Recorded for every accepted pattern, even when only a toast was shown.
                StudyRecordManager.addStudyRecord(courseListBean.getLessonOrderInfo(), "4", "1", "0");
            }
        } else {
            ToastUtils.showToast("暂不支持该类型");
        }
    }

    /**
     * is_correct 1 means teacher correction; any other value is treated as computer correction.
     */
    private void paperCanAnswer(ComponentModel courseListBean) {
        int isAnswer = courseListBean.getIs_correct();
        if (isAnswer == 1) {
            //老师批改
            teacherCorrect(courseListBean);
        } else {
            //电脑批改
            computerCorrect(courseListBean);
        }
    }

    /**
     * Status 0 (not answered) and 2 (redo) open the same page; the argument's teacher flag is
     * false here because is_correct is not 1.
     */
    private void computerCorrect(ComponentModel courseListBean) {
        if (courseListBean.getShow_status() == 0) {
            //做题 未作答
            PageLauncher.openShenLunNotesBefore(getActivity(), createShenLunNotesBeforeArg(courseListBean));
        } else if (courseListBean.getShow_status() == 2) {
            //重做
            PageLauncher.openShenLunNotesBefore(getActivity(), createShenLunNotesBeforeArg(courseListBean));
        } else if (courseListBean.getShow_status() == 3) {
            //批改中
            ToastUtils3.showToast(getString(R.string.nwn_paper_correcting));
        } else if (courseListBean.getShow_status() == 1) {
            //报告
            PageLauncher.openPaperReportWithPart(mContext, courseListBean.getExam_id(), "学习包", courseListBean.getApp_show(), courseListBean.getIs_correct() == 1, courseListBean.getAnswer_enable(), "");
        }
    }

    /**
     * Same routing as computerCorrect; only the teacher-correction flag built into the argument
     * differs.
     */
    private void teacherCorrect(ComponentModel courseListBean) {
        if (courseListBean.getShow_status() == 0) {
            PageLauncher.openShenLunNotesBefore(getActivity(), createShenLunNotesBeforeArg(courseListBean));
        } else if (courseListBean.getShow_status() == 2) {
            PageLauncher.openShenLunNotesBefore(getActivity(), createShenLunNotesBeforeArg(courseListBean));
        } else if (courseListBean.getShow_status() == 3) {
            //批改中
            ToastUtils3.showToast(getString(R.string.nwn_paper_correcting));
        } else if (courseListBean.getShow_status() == 1) {
            //已批改
            PageLauncher.openPaperReportWithPart(mContext, courseListBean.getExam_id(), "学习包", courseListBean.getApp_show(), courseListBean.getIs_correct() == 1, courseListBean.getAnswer_enable(), "");
        }
    }

    /**
     * Starts the app-update flow through NwnUpdateAppUtils.
     */
    private void pointUser() {
        NwnUpdateAppUtils nwnUpdateAppUtils = new NwnUpdateAppUtils(mContext);
        nwnUpdateAppUtils.appUpdate();
    }

    private ShenLunNotesBeforeArgument createShenLunNotesBeforeArg(ComponentModel courseListBean) {
        ShenLunNotesBeforeArgument argument = new ShenLunNotesBeforeArgument();
        argument.setPaperId(courseListBean.getExam_id());
        argument.setPaperNameReceivedFromOut(courseListBean.getName());
        argument.setSubmitTime(courseListBean.getSubmit_time());
        // Derived again from is_correct, so it matches the branch in paperCanAnswer.
        argument.setTeacherCorrect(courseListBean.getIs_correct() == 1);
        return argument;
    }

    /**
     * Order info is filled from this fragment's ids only when missing, so an existing
     * LessonOrderInfo is kept. Notes are split into one download per PDF; every other type is
     * queued as one component.
     */
    private void download(ComponentModel courseListBean) {
        if (courseListBean.getLessonOrderInfo() == null) {
            LessonOrderInfo orderInfo = new LessonOrderInfo();
            orderInfo.setcID(courseId);
            orderInfo.setOrderId(orderId);
            orderInfo.setPackageId(packageId + "");
            orderInfo.setMenuId(courseListBean.getMenu_id());
            courseListBean.setLessonOrderInfo(orderInfo);
        }

        if (courseListBean.getModule_type() != 7) {
            OkGoDownLoadUtils.dComponent(courseListBean);
        } else {
            toDownloadNote(courseListBean);
        }
    }

    /**
     * Any status other than 2 becomes 1 once queued; the selection flag is cleared as well.
     */
    private void realDownload(ComponentModel courseListBean) {
        download(courseListBean);
        int status = courseListBean.getDownloadStatus();
        if (status != 2) {
            courseListBean.setDownloadStatus(1);
        }
        courseListBean.setSelected(false);
        ToastUtils.showToast(getString(R.string.download_begin_hint));
    }

    /**
     * Each PDF with a non-empty url becomes its own clone carrying that url, name, id and size.
     * Example: a note with three PDFs, one of them with a blank url, queues two downloads.
     */
    private void toDownloadNote(ComponentModel courseListBean) {
        List<DocumentBean> pdfInfo = courseListBean.getPdf_info();
        if (!ListUtils.isEmpty(pdfInfo)) {
            for (DocumentBean documentBean : pdfInfo) {
                if (!TextUtils.isEmpty(documentBean.getUrl())) {
                    ComponentModel note = courseListBean.cloneItem();
                    note.setUrl(documentBean.getUrl());
                    note.setDownload_url(documentBean.getUrl());
                    note.setName(documentBean.getName());
                    note.setDocumentId(documentBean.getId());
                    note.setFile_size(documentBean.getSize());
                    note.setModule_type(7);
                    OkGoDownLoadUtils.dComponent(note);
                }
            }
        }
    }

    /**
     * Takes the presenter's list by reference, so refreshLiveData later edits this same list; a
     * null or empty list also shows the error view with code 3.
     */
    @Override
    public void showPackageCatalogData(String packageName, String packageCover, List<ComponentModel> componentList) {
        this.componentList = componentList;
        this.packageName = packageName;
        this.packageCover = packageCover;
        smartrefreshlayout.finishRefresh();
        recyclerview.scrollToPosition(0);
        adapter.setNewData(componentList);
        if (componentList == null || componentList.size() == 0) {
            showErrorView(3);
        }
    }

    @Override
    public void showErrorView(int error) {
        // The retry button restarts the automatic refresh, which calls the presenter again.
        EmptyViewConfig config = new EmptyViewConfig.Builder()
                .setErrorCode(error)
                .setEmptyString(R.string.nwn_add_content_ing)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != smartrefreshlayout) {
                            smartrefreshlayout.autoRefresh();
                        }
                    }
                })
                .build();
        ViewErrorView errorView = new ViewErrorView(mContext);
        errorView.setConfig(config);
        // Set as the adapter's empty view, so it only shows while the list has no rows.
        adapter.setEmptyView(errorView);
    }

    @Override
    public void refreshFailed(int error) {
        // Marks the refresh as failed. The error page replaces an empty list, while a list already
        // shown is kept and a toast is shown instead.
        smartrefreshlayout.finishRefresh(false);
        if (adapter.getData().size() == 0) {
            showErrorView(error);
        } else {
            ToastUtils.showToast(getString(R.string.course_net_error));
        }
    }

    /**
     * Receives an updated component on the main thread and replaces the first row whose menu id
     * matches. Example: with playPosition 5 in a list of 10, a match at 5 ends at once; otherwise
     * every row from 0 is scanned, 5 included. A saved position of 0 skips the shortcut, and the
     * scan covers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLiveData(ComponentModel componentModel) {
        // 先尝试刷新上次点击的位置，失败再遍历整个列表
        if (playPosition > 0 && playPosition < componentList.size() && refreshLiveItem(playPosition, componentModel)) {
            return;
        }
        for (int i = 0; i < componentList.size(); i++) {
            if (refreshLiveItem(i, componentModel)) {
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent3 event) {
        // Each of these three events reloads the list from the presenter; the null check covers
        // views that are not bound.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.autoRefresh();
        }
    }

    private boolean refreshLiveItem(int position, ComponentModel cachedComponentModel) {
        // Matching uses the cached item's menu id; a null menu id never matches.
        if (componentList.get(position) != null && cachedComponentModel.getMenu_id() != null && cachedComponentModel.getMenu_id().equals(componentList.get(position).getMenu_id())) {
            componentList.set(position, cachedComponentModel);
            adapter.notifyItemChanged(position);
            String downloadTag = cachedComponentModel.getPackageId() + cachedComponentModel.getMenu_id();
            if (!TextUtils.isEmpty(downloadTag)) {
                DownLoadEntity entity = DownloadController.getController().getEntity(downloadTag);
                // A finished download (status 5) under the same key gets the new component stored
                // and saved through BoxStoreManager, keyed by its tag, so later local playback
                // sees the updated data.
                if (entity != null && entity.getStatus() == 5) {
                    entity.setExtraComponent(cachedComponentModel);
                    BoxStoreManager.getInstance().insertOrUpdate(entity, DownLoadEntity.class, DownLoadEntity_.tag, entity.getTag());
                }
            }
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExamFinishUpEvent event) {
        if (smartrefreshlayout != null) {
            smartrefreshlayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainListRefreshEvent2 event) {
        if (smartrefreshlayout != null) {
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of initData.
        EventBus.getDefault().unregister(this);
    }

    private void refreshVideo() {
        // Tells subscribers the course list changed; called only on the locally built list paths
        // in initData.
        CourseListChangeEvent event = new CourseListChangeEvent();
        EventBus.getDefault().post(event);
    }
}
