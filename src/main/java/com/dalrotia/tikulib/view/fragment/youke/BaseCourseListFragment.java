/*
 * Shows a course catalog as one flat RecyclerView list of header rows and item rows, lets the user
 * open an item according to its lType, and select items to download or delete. initData chooses
 * the data source from the "skip_from_type" argument: a network fetch, finished downloads, one
 * serialized bean, a shared list, or a single video URL. Every source ends by filling listBeans,
 * posting a CourseListChangeEvent and handing listBeans to courseListAdapter. Batch actions share
 * downloadBeanMap and the selectAll flag. Downloads pass through checkFilePermission,
 * showNetDialogHint and realDownload in that order. Subclasses supply initPageView,
 * initOtherListener and initVideoSkip.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.CourseListAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.dalrotia.tikulib.beans.youke.LevelsBean;
import com.dalrotia.tikulib.beans.youke.SaveYouKeRecordBean;
import com.dalrotia.tikulib.events.youke.CourseListChangeEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.presenter.youke.LiveAuthPresenter;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.NetUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.utils.youke.AssemblyRecordData;
import com.dalrotia.tikulib.utils.youke.CourseSkipUtils;
import com.dalrotia.tikulib.view.activity.NormalWebActivity;
import com.dalrotia.tikulib.view.activity.youke.LiveWebViewActivity;
import com.dalrotia.tikulib.view.widget.DrawableLeftCenterTextView;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.tikulib.view.widget.youke.CourseNoteDialogFragment;
import com.dalrotia.tikulib.view.widget.youke.SlideFromBottomPopup;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.DialogHelper2;
import unnamed.JsonUtils;
import unnamed.LogUtils2;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;

/**
 * 课程列表页
 */

public abstract class BaseCourseListFragment extends BaseFragment {


    /**
     * The views below are injected by ButterKnife from R2 ids and hold nothing until that binding
     * has run, so every method that touches them must run after it.
     */
    @BindView(R2.id.image_back)
    public ImageView imageBack;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.dialog_select_all)
    public ImageView dialogSelectAll;
    @BindView(R2.id.rl_select_all)
    public RelativeLayout rlSelectAll;
    @BindView(R2.id.download_delete)
    public DrawableLeftCenterTextView downloadDelete;
    @BindView(R2.id.download_execute)
    public DrawableLeftCenterTextView downloadExecute;
    @BindView(R2.id.dialog_close)
    public ImageView dialogClose;
    @BindView(R2.id.download_all)
    public TextView downloadAll;
    @BindView(R2.id.download_tip)
    public View downloadTip;

    /**
     * Created in initView over the same listBeans object, so rows added to listBeans appear once
     * the adapter is notified or given the list again.
     */
    public CourseListAdapter courseListAdapter;
    /**
     * Built on the first showPopWindow call and reused after that; its button listener is replaced
     * on every call so that it acts on the row last tapped.
     */
    public SlideFromBottomPopup fromBottomPopup;
    /**
     * Flat row list. Each header row built by addToDataList is followed by the items of its group,
     * in server order.
     */
    public List<CourseListBean> listBeans = new ArrayList<>();
    /**
     * Rows picked for a batch download or delete, keyed by getId, so a second row with the same id
     * replaces the first. It is emptied after a batch download, a batch delete or a deselect-all.
     */
    public Map<String, CourseListBean> downloadBeanMap = new HashMap<>();
    /**
     * True means the next select-all tap selects. toSelectAllOrNot flips it, and the batch delete
     * and batch download set it back to true.
     */
    public boolean selectAll = true;
    /**
     * Course id read from the arguments. In case 4 of initData it is overwritten with the video
     * URL.
     */
    public String cid;
    /**
     * Time of the last item tap that was accepted, used by initItemSkip for its 1500 ms debounce.
     */
    public long exitTime = 0;
    /**
     * Separator placed after each level name when clearData builds header text.
     */
    public String arrow = UIUtils.getString(R.string.main_page_adsorb_right);

    @Override
    public int getLayout() {
        return R.layout.fragment_youke_course_list;
    }

    public List<CourseListBean> getListBeans() {
        return listBeans;
    }

    /**
     * Uses courseListAdapter in every branch, so initView must already have created the adapter
     * when this runs.
     */
    @Override
    public void initData() {
        // Stays 0 when there are no arguments or no "skip_from_type" key, which leads to the
        // default network branch.
        int from_type = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            cid = arguments.getString("cid", "");
            String courseName = arguments.getString("course_name", "");
            tvTitle.setText(courseName);
            from_type = arguments.getInt("skip_from_type", 0);
        }
        //页面初始化view
        initPageView();
        // The default label is written first, but Java still matches 1 to 4 by value. Any other
        // value, 0 included, falls to default.
        switch (from_type) {
            default:
                //网络获取课程列表
                if (!TextUtils.isEmpty(cid)) {
                    getCourseList();
                }
                break;
            case 1:
                tvTitle.setText(getString(R.string.course_catalog));
                tvTitle.setPadding(UIUtils.dip2px(15), 0, 0, 0);
                // Case 1 rebuilds the list from finished downloads. Entities whose getType is 1
                // are skipped, and an extra that cannot be read as a CourseListBean is silently
                // dropped.
                for (DownLoadEntity downLoadEntity : DownloadController.getController().getDownloadDone()) {
                    CourseListBean courseListBean = null;
                    if (downLoadEntity.getType() != 1) {
                        try {
                            courseListBean = downLoadEntity.getExtraT(CourseListBean.class);
                        } catch (Exception ignored) {

                        }
                    }
                    if (courseListBean != null) {
                        listBeans.add(courseListBean);
                    }
                }
                // Recomputes each row's download status from the controller, because the stored
                // beans may carry old values.
                restoreDownloadStatus(listBeans);
                refreshVideo();
                courseListAdapter.setNewData(listBeans);
                break;
            case 2:
                tvTitle.setText(getString(R.string.course_catalog));
                tvTitle.setPadding(UIUtils.dip2px(15), 0, 0, 0);
                // Case 2 shows the single bean passed under "skip_from_study". A null bean leaves
                // the list empty.
                CourseListBean courseListBean = (CourseListBean) arguments.getSerializable("skip_from_study");
                if (courseListBean != null) {
                    listBeans.add(courseListBean);
                    refreshVideo();
                    courseListAdapter.setNewData(listBeans);
                }
                break;
            case 3:
                tvTitle.setText(getString(R.string.course_catalog));
                tvTitle.setPadding(UIUtils.dip2px(15), 0, 0, 0);
                // Case 3 copies the rows held on the CourseSkipUtils singleton into listBeans with
                // addAll.
                List<CourseListBean> skipList = CourseSkipUtils.getInstance().courseListBeans;
                if (skipList != null) {
                    listBeans.addAll(skipList);
                    refreshVideo();
                    courseListAdapter.setNewData(listBeans);
                }
                break;
            case 4:
                tvTitle.setText(getString(R.string.course_catalog));
                tvTitle.setPadding(UIUtils.dip2px(15), 0, 0, 0);
                // Case 4 reuses cid to hold the video URL and builds one synthetic row of lType 3,
                // so tapping it goes to initVideoSkip.
                cid = arguments.getString("course_video_url", "");
                if (!TextUtils.isEmpty(cid)) {
                    CourseListBean bean = new CourseListBean(false, "");
                    bean.setVideoUrl(cid);
                    bean.setlType(3);
                    listBeans.add(bean);
                    refreshVideo();
                    courseListAdapter.setNewData(listBeans);
                }
                break;
        }
    }

    private void restoreDataLiveBack(CourseListBean courseListBean) {
    }

    /**
     * Maps controller entity statuses 1 to 4 to download status 1 and status 5 to 2. Any other
     * status, a missing entity or an empty download URL gives 0. For example, an entity at status
     * 3 makes the row show 1.
     */
    private void restoreDataNormal(CourseListBean courseListBean) {
        String videoId = courseListBean.getDownloadUrl();
        if (!TextUtils.isEmpty(videoId)) {
            DownLoadEntity downloadEntity = DownloadController.getController().getEntity(videoId);
            if (downloadEntity != null) {
                int status = downloadEntity.getStatus();
                switch (status) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        courseListBean.setDownloadStatus(1);
                        break;
                    case 5:
                        courseListBean.setDownloadStatus(2);
                        break;
                    default:
                        courseListBean.setDownloadStatus(0);
                        break;
                }
            } else {
                courseListBean.setDownloadStatus(0);
            }
        } else {
            courseListBean.setDownloadStatus(0);
        }
    }

    /**
     * Walks the documents and skips those with empty URLs. The first document whose URL is set
     * decides the result: a missing entity gives 0 and stops, statuses 1 to 4 give 1 and stop, 5
     * gives 2 and stops. Any other status writes 0 and moves to the next document. For example,
     * documents at statuses 7 then 5 end at 2. If every URL is empty, the status is left
     * unchanged.
     */
    private void restoreNotes(CourseListBean courseListBean) {
        List<DocumentBean> notes = courseListBean.getAllList();
        for (DocumentBean documentBean : notes) {
            String videoId = documentBean.getUrl();
            if (TextUtils.isEmpty(videoId)) {
                continue;
            }
            DownLoadEntity downloadEntity = DownloadController.getController().getEntity(videoId);
            if (downloadEntity != null) {
                int status = downloadEntity.getStatus();
                switch (status) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        courseListBean.setDownloadStatus(1);
                        break;
                    case 5:
                        courseListBean.setDownloadStatus(2);
                        break;
                    default:
                        courseListBean.setDownloadStatus(0);
                        // Inside the switch, continue applies to the for loop, so the walk goes on
                        // to the next document instead of reaching the break below.
                        continue;
                }
            } else {
                courseListBean.setDownloadStatus(0);
                break;
            }
            // Ends the walk once a status from 1 to 5 has been applied.
            break;
        }
    }

    @Override
    public void initView() {
        // Takes one layout for item rows and one for header rows, and starts from the same
        // listBeans instance this class fills later.
        courseListAdapter = new CourseListAdapter(R.layout.layout_course_list_item, R.layout.layout_common_icon_textview, listBeans);
        courseListAdapter.setHasStableIds(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(courseListAdapter);
        //设置recyclerView防止频繁刷新闪屏报错
        try {
            ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            // Reached when there is no item animator, since requireNonNull throws, or when it is
            // not a SimpleItemAnimator, which throws ClassCastException. Change animations then
            // stay enabled.
            LogUtils2.logError("设置recyclerView防止频繁刷新闪屏报错");
        }
    }

    @Override
    public void initListener() {
        // Row taps open the item, the more button opens the download/delete popup, and the
        // download icon toggles batch selection.
        courseListAdapter.setClickItemListener(new CourseListAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(CourseListBean courseListBean) {
                initItemSkip(courseListBean);
            }

            @Override
            public void onMoreClick(CourseListBean courseListBean) {
                showPopWindow(courseListBean);
            }

            @Override
            public void onDownloadClick(CourseListBean courseListBean) {
                // Keeps the row's selected flag and downloadBeanMap in step; clearing the flag
                // also removes the map entry by id.
                if (!courseListBean.isDownloadSelected()) {
                    courseListBean.setDownloadSelected(true);
                    downloadBeanMap.put(courseListBean.getId(), courseListBean);
                } else {
                    courseListBean.setDownloadSelected(false);
                    downloadBeanMap.remove(courseListBean.getId());
                }
                courseListAdapter.notifyDataSetChanged();
            }
        });

        // Finishes the host activity only while the fragment is attached to one.
        imageBack.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        // The confirmation dialog appears only when at least one row is selected; otherwise a hint
        // toast is shown.
        downloadDelete.setOnClickListener(v -> {
            if (downloadBeanMap.size() > 0) {
                showDeleteMapDialog();
            } else {
                ToastUtils.showToast(getString(R.string.download_no_hint));
            }
        });

        // Passing true with a null bean makes the grant path call showNetDialogHint(null), which
        // realDownload treats as a batch download.
        downloadExecute.setOnClickListener(v -> checkFilePermission(true, null));

        dialogSelectAll.setOnClickListener(v -> toSelectAllOrNot());

        // The subclass hook is registered after the shared listeners.
        initOtherListener();
    }

    /**
     * 初始化页面view
     */
    public abstract void initPageView();

    /**
     * 初始化其他事件
     */
    public abstract void initOtherListener();

    /**
     * 检查权限
     */
    private void checkFilePermission(boolean isMap, CourseListBean courseListBean) {
        // Fails fast without a data connection, before any permission prompt.
        if (!NetUtils.hasDataConnection(mContext)) {
            ToastUtils.showToast(getString(R.string.tv_error_net));
            return;
        }
        PermissionHelper.with(mContext)
                .request()
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> {
                    // Batch requests pass null down the chain and single-row requests pass their
                    // bean; realDownload tells the two apart by that null.
                    if (isMap) {
                        showNetDialogHint(null);
                    } else {
                        showNetDialogHint(courseListBean);
                    }
                })
                .onDenied(permissions -> {
                    // A dialog is shown only when a permission has been permanently denied. Its
                    // message joins the permission names with an empty separator.
                    if (PermissionHelper.hasAlwaysDenied(mContext, permissions)) {
                        List<String> permissionNames = PermissionNames.getPermissionNames(mContext, permissions);
                        String message = mContext.getString(R.string.message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showDialog(message, _mActivity);
                    }
                })
                .start();
    }

    /**
     * A null bean means a batch download. A single bean starts its own download and is marked 1
     * unless it is already 2. It is then unselected and dropped from downloadBeanMap.
     */
    private void realDownload(CourseListBean courseListBean) {
        if (courseListBean == null) {
            toDownLoadMap();
        } else {
            download(courseListBean);
            if (courseListBean.getDownloadStatus() != 2) {
                courseListBean.setDownloadStatus(1);
            }
            courseListBean.setDownloadSelected(false);
            downloadBeanMap.remove(courseListBean.getId());
            ToastUtils.showToast(getString(R.string.download_begin_hint));
        }
    }

    /**
     * 获取课程列表
     */
    private void getCourseList() {

        // Both callbacks dismiss the loading dialog. An empty success body shows the error view
        // with code 3, and a failure passes its own code.
        showLoadingDialog();
        callEnqueue(getYouKeApi().getCourseList(cid), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String result) {
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(result)) {
                    parseData(result);
                } else {
                    showError(3);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                showError(code);
            }
        });
    }

    /**
     * The JSON is a list of chapters, each a list of rows. Inside a chapter, consecutive rows with
     * the same catalogId form one group, and each group is flushed through clearData. For
     * catalogIds [a,a,b], the b row flushes [a1,a2], and being last it then flushes [b1]. The
     * result is: header, a1, a2, header, b1. An empty outer list returns without touching the
     * adapter.
     */
    private void parseData(String result) {
        List<List<CourseListBean>> allChapters = (List<List<CourseListBean>>) JsonUtils.fromJson(result, new TypeToken<List<List<CourseListBean>>>() {
        }.getType());
        int size = allChapters.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            List<CourseListBean> chapters = allChapters.get(i);
            int chaptersSize = chapters.size();
            if (chaptersSize > 0) {
                String catalogId = "";
                List<CourseListBean> list = new ArrayList<>();
                for (int j = 0; j < chaptersSize; j++) {
                    CourseListBean courseListBean = chapters.get(j);
                    String temp = courseListBean.getCatalogId();
                    // The first row never flushes, because nothing is pending before it.
                    if (j != 0) {
                        if (!catalogId.equals(temp)) {
                            clearData(list);
                        }
                    }
                    list.add(courseListBean);
                    // The last row flushes whatever group is still pending, itself included.
                    if (j == chaptersSize - 1) {
                        if (list.size() > 0) {
                            clearData(list);
                        }
                    }
                    catalogId = temp;
                }
            }
        }
        // Runs once after every chapter is flattened, so statuses are restored over the complete
        // list.
        restoreDownloadStatus(listBeans);
        refreshVideo();
        courseListAdapter.setNewData(listBeans);
    }

    /**
     * Posts an empty CourseListChangeEvent on the default EventBus; it carries no data.
     */
    private void refreshVideo() {
        CourseListChangeEvent courseListChangeEvent = new CourseListChangeEvent();
        EventBus.getDefault().post(courseListChangeEvent);
    }

    /**
     * 错误页面信息
     *
     * @param code 加载的code码
     */
    private void showError(int code) {
        // Does nothing while rows exist, so a failed refresh does not hide a list already shown.
        // The retry button calls getCourseList again.
        if (listBeans.size() > 0) {
            return;
        }
        ViewErrorView viewErrorView = new ViewErrorView(mContext);
        EmptyViewConfig emptyViewConfig = new EmptyViewConfig.Builder()
                .setShowImageId(R.mipmap.icon_no_save_data)
                .setEmptyString(R.string.course_no_info)
                .setErrorCode(code)
                .setRetryClickListener(v -> {
                    //刷新课程列表
                    getCourseList();
                })
                .build();
        viewErrorView.setConfig(emptyViewConfig);
        courseListAdapter.setEmptyView(viewErrorView);
    }

    /**
     * 课程列表跳转
     */
    public void initItemSkip(CourseListBean courseListBean) {
        // Taps within 1500 ms of the last accepted tap are dropped, and only accepted taps move
        // exitTime. For example, a tap at 10000 is accepted, one at 11200 is ignored, and one at
        // 11600 is accepted.
        if (System.currentTimeMillis() - exitTime < 1500) {
            return;
        }
        exitTime = System.currentTimeMillis();
        // lType chooses the action: 1 checks live status, 2 opens a replay, 3 goes to the
        // subclass, 5 shows documents, 4 opens a PDF and 6 opens a web page. Other values do
        // nothing.
        switch (courseListBean.getlType()) {
            case 1:
                jumpLive(courseListBean);
                break;
            case 2:
                Bundle bundle = new Bundle();
                // Reads "cid" from the arguments, not from the field, which case 4 of initData may
                // have overwritten.
                SaveYouKeRecordBean save = AssemblyRecordData.assemblyLiveData(courseListBean, getArguments().getString("cid"));
                // Live type 3 opens the play-back URL in the web view. Other live types go through
                // the authentication presenter.
                if (3 == courseListBean.getLive_type()) {
                    //直播类型为3时直接跳转直播webView
                    jumpGenseeLive(bundle, save, courseListBean.getPlay_back_url());
                } else {
                    jump19AndZGLive(save, courseListBean);
                }
                break;
            case 3:
                initVideoSkip(courseListBean);
                break;
            case 5:
                // The title and documents are stored on the shared singleton even when empty. The
                // dialog is shown only if there are documents and a fragment manager.
                ArrayList<DocumentBean> notes = courseListBean.getAllList();
                CourseSkipUtils.getInstance().documentTitle = courseListBean.getName();
                CourseSkipUtils.getInstance().documentBeans = notes;
                if (notes.size() > 0 && getFragmentManager() != null) {
                    CourseNoteDialogFragment courseNoteDialogFragment = new CourseNoteDialogFragment();
                    Bundle notesBundle = new Bundle();
                    notesBundle.putInt("skip_from_type", 1);
                    courseNoteDialogFragment.setArguments(notesBundle);
                    courseNoteDialogFragment.show(getFragmentManager(), "CourseNoteDialogFragment");
                }
                break;
            case 4:
                // Opens the PDF viewer only when a download URL is present.
                if (!TextUtils.isEmpty(courseListBean.getDownloadUrl())) {
                    ActionUtil.toPdfView(mContext, courseListBean);
                }
                break;
            case 6:
                // A non-empty data path is passed under the key "to_web_rul", exactly as spelled
                // here.
                String webView = courseListBean.getDataPath();
                if (!TextUtils.isEmpty(webView)) {
                    Bundle webBundle = new Bundle();
                    webBundle.putString("to_web_rul", webView);
                    toNextActivity(mContext, NormalWebActivity.class, webBundle);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 直播类型判断
     *
     * @param courseListBean 直播信息
     */
    private void jumpLive(CourseListBean courseListBean) {
        // Live status 1 shows a not-started toast and 3 shows a no-replay toast. Status 2 opens
        // the live stream: type 3 through the web view with live_url, and other types through
        // authentication. Any other status shows an unsupported toast. The record is built before
        // the check, even when it goes unused.
        Bundle bundle = new Bundle();
        SaveYouKeRecordBean save = AssemblyRecordData.assemblyLiveData(courseListBean, getArguments().getString("cid"));
        if (courseListBean.getLive_status() == 1) {
            //如果是直播未开始，则提示
            ToastUtils.showToast(getString(R.string.live_has_not_started));
        } else if (courseListBean.getLive_status() == 2) {
            if (3 == courseListBean.getLive_type()) {
                //直播类型为3时直接跳转直播webView
                jumpGenseeLive(bundle, save, courseListBean.getLive_url());
            } else {
                //其他类型的直播 先检验是否能看
                jump19AndZGLive(save, courseListBean);
            }
        } else if (courseListBean.getLive_status() == 3) {
            //直播回放未设置
            ToastUtils.showToast(getString(R.string.play_back_has_not));
        } else {
            ToastUtils.showToast(getString(R.string.the_live_type_is_not_support));
        }
    }

    /**
     * 跳转直播webView
     *
     * @param bundle     参数
     * @param save       记录信息
     * @param liveLiveId 直播地址
     */
    private void jumpGenseeLive(Bundle bundle, SaveYouKeRecordBean save, String liveLiveId) {
        // With an empty URL a toast is shown and nothing opens. Otherwise the record's type is set
        // to "3" and passed to the live web view along with the URL.
        if (!TextUtils.isEmpty(liveLiveId)) {
            bundle.putString("url", liveLiveId);
            save.setType(String.valueOf(3));
            bundle.putSerializable("save_you_ke_record", save);
            toNextActivity(mContext, LiveWebViewActivity.class, bundle);
        } else {
            ToastUtils.showToast(getString(R.string.url_is_empty));
        }
    }

    /**
     * 鉴权后跳转其他类型直播
     *
     * @param save           记录信息
     * @param courseListBean 此项目所有直播信息
     */
    private void jump19AndZGLive(SaveYouKeRecordBean save, CourseListBean courseListBean) {
        // Copies the bean's live info into the record before authenticating. The loading dialog is
        // closed by the presenter's onLoadingConfirm callback.
        showLoadingDialog();
        save.setLiveInfo(courseListBean.getLiveInfo());
        new LiveAuthPresenter().toAuthentication(BaseCourseListFragment.this, save, new LiveAuthPresenter.OnLiveAuthListener() {
            @Override
            public void onLoadingConfirm() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 课程列表跳转正常课程
     *
     * @param courseListBean 视频列表具体信息
     */
    public abstract void initVideoSkip(CourseListBean courseListBean);

    /**
     * Builds the header text from the first row's levels. Each name is followed by arrow, then the
     * text is cut at the last arrow to drop the trailing one. Levels X and Y give X, arrow, Y.
     * With no levels the text is empty and addToDataList adds no header.
     */
    private void clearData(List<CourseListBean> list) {
        if (list.size() == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        List<LevelsBean> levelsBeans = list.get(0).getLevels();
        for (LevelsBean levelsBean : levelsBeans) {
            String levelName = levelsBean.getName();
            builder.append(levelName);
            builder.append(arrow);
        }
        String pre = builder.toString();
        int first = pre.lastIndexOf(arrow);
        String firstData;
        if (first != -1) {
            firstData = pre.substring(0, first);

        } else {
            firstData = pre;
        }
        // Clearing after addToDataList is needed because parseData reuses this list for the next
        // group. addAll has already copied its rows into listBeans.
        addToDataList(firstData, list);
        list.clear();
    }

    /**
     * Adds a header row only when the text is non-empty, then appends the group's rows in order.
     */
    private void addToDataList(String pre, List<CourseListBean> list) {
        if (!TextUtils.isEmpty(pre)) {
            CourseListBean courseListBean = new CourseListBean(true, pre);
            listBeans.add(courseListBean);
        }
        listBeans.addAll(list);
    }


    /**
     * Only the confirm button acts; cancel does nothing.
     */
    private void showDeleteMapDialog() {
        showCustomDialog(getString(R.string.string_delete_downloading_item),
                "", getString(R.string.cancel),
                getString(R.string.dialog_confirm), new CustomDialogInterface() {
                    @Override
                    public void rightClick() {
                        toDeleteMap();
                    }

                    @Override
                    public void leftClick() {

                    }
                });
    }

    /**
     * Resets the select-all icon and flag, then deletes each selected row's tasks. updateList must
     * run before downloadBeanMap.clear, because it finds rows by checking the map.
     */
    private void toDeleteMap() {
        dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_normal);
        selectAll = true;
        for (CourseListBean bean : downloadBeanMap.values()) {
            clearTaskInfo(bean);
        }
        updateList(0, true);
        downloadBeanMap.clear();
        courseListAdapter.notifyDataSetChanged();
        ToastUtils.showToast(getString(R.string.download_hint));
    }

    /**
     * Deletes the one row's tasks after confirmation. It does not touch downloadBeanMap or notify
     * the adapter.
     */
    private void showDeleteSingleDialog(CourseListBean courseListBean) {
        showCustomDialog(getString(R.string.string_delete_downloading_item),
                "", getString(R.string.cancel),
                getString(R.string.dialog_confirm), new CustomDialogInterface() {
                    @Override
                    public void rightClick() {
                        clearTaskInfo(courseListBean);
                        ToastUtils.showToast(getString(R.string.download_hint));
                    }

                    @Override
                    public void leftClick() {

                    }
                });
    }

    /**
     * Asks the controller whether the row already has a task and sets up the popup to match. A
     * false button result starts the permission and download path, and true asks to confirm the
     * delete.
     */
    private void showPopWindow(CourseListBean courseListBean) {
        boolean isDownloading = checkDownloadStatus(courseListBean);
        if (fromBottomPopup == null) {
            fromBottomPopup = new SlideFromBottomPopup(mContext);
        }
        fromBottomPopup.setShowInfo(isDownloading);
        fromBottomPopup.setOnBtnListener(isPlay -> {
            if (!isPlay) {
                checkFilePermission(false, courseListBean);
            } else {
                showDeleteSingleDialog(courseListBean);
            }
            fromBottomPopup.dismiss();
        });
        fromBottomPopup.showPopupWindow();
    }

    /**
     * lType 5 is true if any document URL is known to the controller. Types 2, 3 and 4 check the
     * download URL. Other types return false.
     */
    private boolean checkDownloadStatus(CourseListBean courseListBean) {
        switch (courseListBean.getlType()) {
            case 5:
                return getNoteStatus(courseListBean);
            case 3:
            case 2:
            case 4:
                DownLoadEntity downloadEntity = DownloadController.getController().getData(courseListBean.getDownloadUrl());
                return downloadEntity != null;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns true on the first document the controller knows; an empty list gives false.
     */
    private boolean getNoteStatus(CourseListBean courseListBean) {
        List<DocumentBean> notes = courseListBean.getAllList();
        if (notes.size() > 0) {
            for (DocumentBean documentBean : notes) {
                DownLoadEntity note = DownloadController.getController().getData(documentBean.getUrl());
                if (note != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Routes by type: documents by their URLs, lType 2 through deleteLiveBack by id, and other
     * types by download URL. The row's status is set to 0 afterwards.
     */
    private void clearTaskInfo(CourseListBean courseListBean) {
        switch (courseListBean.getlType()) {
            case 5:
                toDeleteNote(courseListBean);
                break;
            case 2:
                //清除课程回放信息
                deleteLiveBack(courseListBean);
                break;
            default:
                toDeleteNormal(courseListBean);
                break;
        }
        courseListBean.setDownloadStatus(0);
    }

    /**
     * Chooses the id for lType 2 and the download URL otherwise, the same keys download() uses
     * when it starts a task.
     */
    private void toDeleteNormal(CourseListBean courseListBean) {
        if (courseListBean.getlType() == 2) {
            DownloadController.getController().deleteDownload(courseListBean.getId());
        } else {
            DownloadController.getController().deleteDownload(courseListBean.getDownloadUrl());
        }
    }

    private void toDeleteNote(CourseListBean courseListBean) {
        List<DocumentBean> documentBeans = courseListBean.getAllList();
        for (DocumentBean documentBean : documentBeans) {
            DownloadController.getController().deleteDownload(documentBean.getUrl());
        }
    }

    private void deleteLiveBack(CourseListBean courseListBean) {
        DownloadController.getController().deleteDownload(courseListBean.getId());
    }

    /**
     * Selecting passes every unselected non-header row to judgeToAddMap, which may refuse it.
     * Deselecting clears every flag and the whole map. The flag flips only after the adapter is
     * notified.
     */
    private void toSelectAllOrNot() {
        if (selectAll) {
            dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_select);
            for (CourseListBean bean : listBeans) {
                if (!bean.isDownloadSelected() && !bean.isHeader) {
                    judgeToAddMap(bean);
                }
            }
        } else {
            dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_normal);
            for (CourseListBean bean : listBeans) {
                if (bean.isDownloadSelected() && !bean.isHeader) {
                    bean.setDownloadSelected(false);
                }
            }
            downloadBeanMap.clear();
        }
        courseListAdapter.notifyDataSetChanged();
        selectAll = !selectAll;
    }

    /**
     * lType 1 is never selected. Type 2 is selected only when live_type and hasPlayback are both
     * 1, and type 5 always. Any other type needs a non-empty download URL. For example, a type 3
     * row with an empty URL stays unselected.
     */
    private void judgeToAddMap(CourseListBean courseListBean) {
        switch (courseListBean.getlType()) {
            case 1:
                break;
            case 2:
                if (courseListBean.getLive_type() == 1 && courseListBean.getHasPlayback() == 1) {
                    courseListBean.setDownloadSelected(true);
                    downloadBeanMap.put(courseListBean.getId(), courseListBean);
                }
                break;
            case 5:
                courseListBean.setDownloadSelected(true);
                downloadBeanMap.put(courseListBean.getId(), courseListBean);
                break;
            default:
                if (!TextUtils.isEmpty(courseListBean.getDownloadUrl())) {
                    courseListBean.setDownloadSelected(true);
                    downloadBeanMap.put(courseListBean.getId(), courseListBean);
                }
                break;
        }
    }

    /**
     * Type 2 rows are collected and handed to downloadLiveBack together; every other row starts
     * through download(). updateList runs before the map is cleared, because it matches rows by
     * map membership.
     */
    private void toDownLoadMap() {
        if (downloadBeanMap.size() > 0) {
            dialogSelectAll.setImageResource(R.mipmap.icon_you_ke_download_normal);
            selectAll = true;
            List<CourseListBean> liveBackList = new ArrayList<>();
            for (CourseListBean bean : downloadBeanMap.values()) {
                if (bean.getlType() == 2) {
                    liveBackList.add(bean);
                } else {
                    download(bean);
                }
            }
            //多个下载回放信息
            OkGoDownLoadUtils.downloadLiveBack(liveBackList);
            updateList(1, false);
            downloadBeanMap.clear();
            courseListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(getString(R.string.download_begin_hint));
        } else {
            ToastUtils.showToast(getString(R.string.download_no_hint));
        }
    }

    /**
     * Only rows whose id is in downloadBeanMap are changed. With isSingle the status is forced;
     * otherwise a row at 2 keeps it. For example, updateList(1,false) leaves a row at 2 unchanged
     * but still unselected.
     */
    private void updateList(int status, boolean isSingle) {
        for (CourseListBean courseListBean : listBeans) {
            String id = courseListBean.getId();
            if (downloadBeanMap.get(id) != null) {
                if (isSingle) {
                    courseListBean.setDownloadStatus(status);
                } else {
                    if (courseListBean.getDownloadStatus() != 2) {
                        courseListBean.setDownloadStatus(status);
                    }
                }
                courseListBean.setDownloadSelected(false);
            }
        }
    }

    /**
     * The task key is the row id for lType 2 and the download URL for other types. Type 5 starts
     * one task per document.
     */
    private void download(CourseListBean courseListBean) {
        switch (courseListBean.getlType()) {
            case 2:
                OkGoDownLoadUtils.okGoDownLoad(courseListBean.getId(), courseListBean.getDownloadUrl(), courseListBean);
                break;
            case 5:
                toDownloadNote(courseListBean);
                break;
            default:
                OkGoDownLoadUtils.okGoDownLoad(courseListBean.getDownloadUrl(), courseListBean.getDownloadUrl(), courseListBean);
                break;
        }
    }

    /**
     * Each document with a URL becomes a synthetic lType 4 row at status 1, carrying the parent's
     * course name and keyed by its file URL. Documents without a URL are skipped.
     */
    private void toDownloadNote(CourseListBean courseListBean) {
        List<DocumentBean> allList = courseListBean.getAllList();
        for (DocumentBean documentBean : allList) {
            String fileUrl = documentBean.getUrl();
            if (!TextUtils.isEmpty(fileUrl)) {
                CourseListBean bean = new CourseListBean(false, "");
                bean.setDocumentBean(documentBean);
                bean.setlType(4);
                bean.setName(documentBean.getName());
                bean.setDownloadStatus(1);
                bean.setCourseName(courseListBean.getCourseName());
                bean.setDownloadUrl(documentBean.getUrl());
                OkGoDownLoadUtils.okGoDownLoad(fileUrl, fileUrl, bean);
            }
        }
    }

    /**
     * The check is skipped once ignoreMobileNet is set. A network type of 2 asks for confirmation
     * first, and confirming sets the class-level flag so later downloads go straight through.
     */
    private void showNetDialogHint(CourseListBean courseListBean) {
        if (!OkGoDownLoadUtils.ignoreMobileNet) {
            //检查是否是移动网络
            int type = NetUtils.searchNetworkType(TikuSdkUtil.getApplication());
            if (type == 2) {
                showCustomDialog(getString(R.string.operator_network), "", getString(R.string.cancel),
                        getString(R.string.dialog_confirm), new CustomDialogInterface() {
                            @Override
                            public void rightClick() {
                                OkGoDownLoadUtils.ignoreMobileNet = true;
                                realDownload(courseListBean);
                            }

                            @Override
                            public void leftClick() {
                                dismissCustomDialog();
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
     * Clears every row's selection, then recomputes its status by type: 3 and 4 from the download
     * URL, 5 from its documents, 2 through restoreDataLiveBack. Other types are only unselected.
     */
    private void restoreDownloadStatus(List<CourseListBean> courseListBeans) {
        for (CourseListBean courseListBean : courseListBeans) {
            courseListBean.setDownloadSelected(false);
            switch (courseListBean.getlType()) {
                case 3:
                case 4:
                    restoreDataNormal(courseListBean);
                    break;
                case 5:
                    restoreNotes(courseListBean);
                    break;
                case 2:
                    restoreDataLiveBack(courseListBean);
                    break;
                default:
                    break;
            }
        }
    }

}
