/*
 * Shows the user's finished downloads as one list: download packages first, then a summary header
 * row, then every downloaded file, and opens or deletes entries on tap. Data always flows the same
 * way: refreshData asks the presenter to load the current user's downloads, the presenter calls
 * back onDownloadsLoaded, and that rebuilds the shared entities list that backs the adapter.
 * Reloads are triggered on lazy init, each time the fragment becomes visible, and on
 * course-refresh and download-finished events. Deletion runs the file removal off the main thread,
 * then drops the row and reloads.
 */
package com.dalrotia.onlinesdk.mine.download_manager.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleFragment;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.bean.PDFLesson;
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity;
import com.dalrotia.onlinesdk.download.adapter.DownloadCompleteAdapter;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadHeader;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadPackage;
import com.dalrotia.onlinesdk.mine.download_manager.ui.activity.DownloadCompleteDeleteActivity;
import com.dalrotia.onlinesdk.mine.download_manager.ui.activity.DownloadListInfoActivity;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.pelvavex.download.download.FileEntity;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.wegit.SimpleItemDecoration;

import unnamed.AppDataManager;
import unnamed.BasePresenter3;
import unnamed.CourseInfoRefreshEvent;
import unnamed.LessonStatusManager;
import unnamed.DownloadDonePresenter;
import unnamed.DownloadDoneView;
import unnamed.DownloadFinishEvent;
import unnamed.LessonFileUtils;
import unnamed.LiveRoomLauncher;
import unnamed.ListUtils4;
import unnamed.OnlineClassSDK;
import unnamed.PdfLessonOpener;
import unnamed.PlaybackManager;
import unnamed.SmartHttp;
import unnamed.StudyRecordHelper;
import unnamed.UserSession;

public class DownloadDoneFragment extends BaseSimpleFragment implements DownloadDoneView {
    /**
     * Row models in display order; the adapter is built over this same list, so any change here
     * must be followed by a notify call on the adapter.
     */
    public final List<MultiItemEntity> entities = new ArrayList<>();

    public final DownloadCompleteAdapter adapter = new DownloadCompleteAdapter(entities);

    /**
     * Created with this fragment as its view, so it reports results through onDownloadsLoaded and
     * showEmpty.
     */
    public final DownloadDonePresenter presenter = new DownloadDonePresenter(this);
    public RecyclerView lessonList;

    /**
     * Copy of the file entries from the last non-empty load, in displayed order; used as the play
     * list for videos and handed to the bulk delete screen.
     */
    public final ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.common_list_layout;
    }

    /**
     * Reloads using the current user name, so each call reflects the signed-in user at that
     * moment.
     */
    private void refreshData() {
        if (this.presenter != null) {
            this.presenter.loadDownloads(UserSession.getUserName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the last delete request, so its callbacks do not touch this fragment's views
        // after it is destroyed; only the most recent one is held, since each delete overwrites
        // the field.
        SmartHttp.dispose(deleteSubscription);
    }

    @Override
    public void showEmpty() {
        // Sets the download-specific image and text and hides the list before the base class shows
        // the empty layout.
        emptyLayout.setCustomImg(R.drawable.download_video_empty);
        emptyLayout.setNoDataContent(getString(R.string.no_data_download));
        lessonList.setVisibility(View.GONE);
        super.showEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCourseInfoEvent(CourseInfoRefreshEvent event) {
        refreshData();
        // Redraws the rows already present right away; the reloaded data arrives through
        // onDownloadsLoaded, which notifies again.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFinish(DownloadFinishEvent event) {
        refreshData();
    }

    /**
     * First load when the fragment is lazily initialised; onSupportVisible below reloads again on
     * each later return to the screen.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refreshData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshData();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds to the inherited items list on each call and returns that same list.
        items.add(presenter);
        return items;
    }

    @Override
    public void initView4(View root, @Nullable ViewGroup rootView) {
        super.initView4(root, rootView);
        lessonList = root.findViewById(R.id.rc_lessons_all_list);
        lessonList.setLayoutManager(new LinearLayoutManager(context));
        lessonList.addItemDecoration(new SimpleItemDecoration(context, R.color.line_small, R.dimen.dpsize_0_5));
        lessonList.setAdapter(adapter);
        // Child views of a row either delete that single entry or open the bulk delete screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position after the list was rebuilt under a pending
                // click.
                if (position >= entities.size()) {
                    return;
                }
                MultiItemEntity entity = entities.get(position);

                if (view.getId() == R.id.iv_download_delete) {
                    showDeleteDialog(entity,position);
                } else {
                    //跳删除界面
                    Intent intent = new Intent(context, DownloadCompleteDeleteActivity.class);
                    // The full file list is passed through the shared data manager rather than the
                    // intent, so it must be set before the activity starts.
                    AppDataManager.getInstance().setDownloadInfos(downloadInfos);
                    startActivity(intent);
                }

            }
        });
        // A tap opens a package's file list or plays or shows a single file; the header row is
        // neither type, so tapping it does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                final MultiItemEntity entity = entities.get(position);
                //根据type判断跳转到播放界面或者列表详情
                if (entity instanceof DownloadPackage) {
                    DownloadPackage dp = (DownloadPackage) entity;
                    // A package with no files does not open a detail screen.
                    if (ListUtils4.isEmpty(dp.getDownloadInfos())) {
                        return;
                    }
                    Intent intent = new Intent(context, DownloadListInfoActivity.class);
                    // Passes only this package's files, with its name as the screen title extra.
                    AppDataManager.getInstance().setDownloadInfos(dp.getDownloadInfos());
                    intent.putExtra("courseName", dp.getName());
                    startActivity(intent);
                } else if (entity instanceof DownloadInfo) {
                    DownloadInfo downloadInfo = (DownloadInfo) entity;
                    FileEntity fileEntity = downloadInfo.getFileEntity();
                    // Entries without a file entity, or whose order info cannot be built from it,
                    // cannot be opened and are ignored.
                    if (fileEntity == null) {
                        return;
                    }
                    LessonOrderInfo lessonOrderInfo = AppUtil.buildLessonOrderInfo(fileEntity);
                    if (lessonOrderInfo == null) {
                        return;
                    }
                    // The file type string picks the viewer; a type that matches none of the
                    // branches below opens nothing.
                    if (TextUtils.equals(fileEntity.getFileType(), "0")) {
                        //视频
                        Lesson lesson = AppUtil.toLesson(downloadInfo, lessonOrderInfo);
                        // The whole downloaded list, not just this package, is passed as the play
                        // list, so the player can move between all downloaded videos.
                        ArrayList<Lesson> lessons = AppUtil.toLessons(downloadInfos);
                        CoursePlayVideoActivity.launchWithLessons(context, lesson, lessons);
                    } else if (TextUtils.equals(fileEntity.getFileType(), "6") || TextUtils.equals(fileEntity.getFileType(), "4")) {
                        PDFLesson pdfLesson = new PDFLesson();
                        pdfLesson.setPdfName(fileEntity.getLessonName());
                        pdfLesson.setPdfUrl(fileEntity.getUrl());
                        pdfLesson.setPdfType(fileEntity.getFileType());
                        // Marks the document as downloadable for the viewer; the file is already
                        // local.
                        pdfLesson.setCanDownload(1);
                        pdfLesson.setLessonOrderInfo(lessonOrderInfo);

                        PdfLessonOpener.INSTANCE.open(context, pdfLesson, null);

                    } else if (TextUtils.equals(fileEntity.getFileType(), "9")) {
                        // Resumes from the last stored play position for this lesson.
                        long playbackTime = LessonStatusManager.Companion.getInstance()
                                .getLastPlayCurrent(fileEntity.getLessonId());
                        // Launches the live SDK in playback mode with the current session's
                        // identity and token, the file's URL as the stream, and the quit callback
                        // from the shared launcher.
                        PelvavexLiveSDK.with(getSupportActivity(),
                                UserSession.getDisplayName(), // 显示名称
                                UserSession.getSsoUserId(), // ssoUserId
                                fileEntity.getUrl(), // 直播流 url
                                ZGLEnumVideoType.PLAYBACK)
                                .ssoAppId(OnlineClassSDK.INSTANCE.getOnlineClassParams().getSsoAppId())
                                .ssoToken(UserSession.getToken())
                                .extensions(null)
                                .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                                .lastPlaybackTimeSeconds(playbackTime)
                                .phone(UserSession.getLoginName())
                                .start();
                        // The study record is started after launch and bound to the playback
                        // callback, so progress reported by the player is written to this record.
                        IIPStudyRecord record = StudyRecordHelper
                                .startRecord(lessonOrderInfo, "0", "3");
                        PlaybackManager.getInstance().setPlaybackCallback(LiveRoomLauncher.getInstance().createPlaybackCallback(record, fileEntity.getUrl()));


                    } else if (TextUtils.equals(fileEntity.getFileType(), "20")) {
                        // 直播sdk
                        PelvavexLiveSDK.with(getSupportActivity(),
                                UserSession.getDisplayName(), // 显示名称
                                UserSession.getSsoUserId(), // ssoUserId
                                fileEntity.getUrl(), // 直播流 url
                                ZGLEnumVideoType.SC_PLAYBACK)
                                .ssoAppId(OnlineClassSDK.INSTANCE.getOnlineClassParams().getSsoAppId())
                                .ssoToken(UserSession.getToken())
                                .extensions(null)
                                .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                                .lastPlaybackTimeSeconds(
                                        LessonStatusManager.Companion.getInstance().getLastPlayCurrent(fileEntity.getLessonId()))
                                .phone(UserSession.getLoginName())
                                .start();
                        // Same flow as the branch above, but with the other playback type and a
                        // different record type argument.
                        IIPStudyRecord record = StudyRecordHelper
                                .startRecord(lessonOrderInfo, "0", "4");
                        PlaybackManager.getInstance().setPlaybackCallback(LiveRoomLauncher.getInstance().createPlaybackCallback(record, fileEntity.getUrl()));

                    }
                }
            }
        });
    }

    // 删除单一的视频或者课件
    public Disposable deleteSubscription;

    private void showDeleteDialog(final MultiItemEntity entity,final int position) {
        // Avoids showing a dialog on an activity that is closing.
        if (isActivityFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the user must choose confirm or cancel explicitly.
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.onlineclass_dialog_title));
        builder.setMessage(R.string.are_sure_delete);
        // Only single file entries are deleted; confirming on any other row type does nothing.
        builder.setPositiveButton(getText(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //根据当前点击条目类型
                if (entity instanceof DownloadInfo) {
                    DownloadInfo downloadInfo = (DownloadInfo) entity;
                    deleteDownloadInfo(downloadInfo,position);
                }
            }
        });
        builder.setNegativeButton(getText(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Buttons are only available after show(), so they are recoloured here rather than on the
        // builder.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getActivity().getResources().getColor(R.color.ce60012));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getActivity().getResources().getColor(R.color.ce60012));
    }

    // 删除一条可下载记录
    private void deleteDownloadInfo(final DownloadInfo info,final int position) {
        // The Observable removes the lesson file on a new thread and emits true once, then
        // completes; the result is handled on the main thread.
        deleteSubscription =
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                        // If this throws, the subscriber's error path runs and only the loading
                        // dialog is closed, leaving the list unchanged.
                        LessonFileUtils.deleteLessonFile(info.getLesson());

                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);

                                // Closes the loading dialog opened in onStart before updating
                                // rows.
                                dismissLoadingDialog();

                                // The row is looked up again, since the list may have been
                                // reloaded while the dialog was open. The row is removed right
                                // away, and then the full list is reloaded from the presenter.
                                int index = entities.indexOf(info);
                                if (index >= 0) {
                                    adapter.remove(index);
                                }
                                adapter.notifyDataSetChanged();
                                refreshData();

                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                // Runs on subscription, before the deletion starts, so the user
                                // sees progress for the whole operation.
                                showLoadingDialog("正在删除");
                            }

                            @Override public void onError(ApiException e) {
                                // Only the loading dialog is closed; no error is shown and the row
                                // stays in place.
                                dismissLoadingDialog();
                            }
                        });

    }

    /**
     * @param downloadInfos  全量数据
     * @param downloadList 分类以后的文件夹list
     */
    @Override
    public void onDownloadsLoaded(ArrayList<DownloadInfo> downloadInfos, ArrayList<DownloadPackage> downloadList) {

        //无数据
        if (ListUtils4.isEmpty(downloadInfos)) {
            // The old entities are not cleared here; the list view is hidden instead, and the next
            // non-empty load rebuilds it.
            showEmpty();
            return;
        }
        lessonList.setVisibility(View.VISIBLE);
        // Rebuilt from scratch on each load, so repeated refreshes never duplicate rows.
        entities.clear();

        // Reverses the caller's list in place. Example: packages [A, B] and files [x, y, z] give
        // entities [B, A, header, z, y, x].
        Collections.reverse(downloadList);
        entities.addAll(downloadList);
        //已下载n个课程
        String downloadNum = String.format(getResources().getString(R.string.download_num), downloadInfos.size());

        //剩余空间
        String freeSpace = String.format(getResources().getString(R.string.free_data),
                AppUtil.formatFileSize(AppUtil.getAvailableStorage()));

        // The header row carries the file count, such as 3 for the example above, and the current
        // free device storage, formatted into the string resources.
        DownloadHeader header = new DownloadHeader(downloadNum, freeSpace);
        entities.add(header);

        Collections.reverse(downloadInfos);
        entities.addAll(downloadInfos);
        // Kept as a separate copy in the same reversed order, so the play list and the bulk delete
        // screen match what is displayed.
        this.downloadInfos.clear();
        this.downloadInfos.addAll(downloadInfos);
        // A single full notify after all rows are replaced, since the list was rebuilt rather than
        // changed item by item.
        adapter.notifyDataSetChanged();
    }
}
