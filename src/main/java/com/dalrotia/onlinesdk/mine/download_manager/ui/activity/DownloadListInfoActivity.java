/*
 * Shows the user's downloaded lessons from the list held by AppDataManager and lets them open or
 * delete each entry. loadDownloads rebuilds downloadList from that shared list, folding files that
 * share a PDF package into one parent entry of type 2. The adapter renders downloadList directly,
 * so every sort, reverse or removal changes that list in place and then calls
 * notifyDataSetChanged. Two custom tabs choose the order: sortIndex order, or downloadIndex order
 * whose direction flips on each reselect. Taps route by file type to a PDF viewer, the video
 * player or the live SDK's playback, and delete events from elsewhere trigger a full rebuild.
 */
package com.dalrotia.onlinesdk.mine.download_manager.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.bean.PDFLesson;
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity;
import com.dalrotia.onlinesdk.download.adapter.DownloadCompleteListAdapter;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.onlinesdk.weiget.DeletePdfDialog;
import com.pelvavex.download.download.FileEntity;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.tablayout.TabLayout;
import ui.wegit.SimpleItemDecoration;

import unnamed.AppDataManager;
import unnamed.DeleteDownloadEvent;
import unnamed.CourseInfoRefreshEvent;
import unnamed.DownloadFinishEvent;
import unnamed.DownloadManager2;
import unnamed.LessonFileUtils;
import unnamed.ListUtils4;
import unnamed.LiveRoomLauncher;
import unnamed.OnlineClassSDK;
import unnamed.PdfLessonOpener;
import unnamed.PlaybackManager;
import unnamed.StudyRecordHelper;
import unnamed.StudyRecordManager2;
import unnamed.UserSession;

public class DownloadListInfoActivity extends BaseSimpleToolBarActivity {
    /**
     * Single backing list for the adapter below; it mixes plain downloads with synthetic type 2
     * parents, and item positions reported by the adapter index straight into it.
     */
    public ArrayList<DownloadInfo> downloadList = new ArrayList<>();
    /**
     * Built over downloadList itself, so the in-place sorts and reversals here become visible once
     * notifyDataSetChanged is called.
     */
    public final DownloadCompleteListAdapter adapter = new DownloadCompleteListAdapter(R.layout.adapter_download_item_2, downloadList);
    /**
     * Maps a PDF package id to the downloads inside it; filled by loadDownloads and read back to
     * attach children to each parent entry.
     */
    public HashMap<String, ArrayList<DownloadInfo>> packageGroups = new HashMap<>();
    /**
     * Direction flag for the download-time tab, kept across tab switches so returning to that tab
     * restores the last chosen direction and icon.
     */
    public boolean sortAscending = true;

    @Override
    public int getContentLayoutId() {
        return R.layout.acitivty_download_package_layout;
    }

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int layoutId) {
        // Title comes from the launching intent; a missing extra yields a null title.
        String courseName = getIntent().getStringExtra("courseName");
        toolBar.showCenterTitleWithBack(courseName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TabLayout tabLayout = contentView.findViewById(R.id.tl_main_home);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Reselecting the download-time tab reverses the current list rather than sorting
            // again, which yields the opposite order because onTabSelected already left the list
            // ordered by downloadIndex.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                RelativeLayout tabView = (RelativeLayout) (tab.getCustomView());
                if (tabView == null) {
                    return;
                }
                TextView textView = tabView.findViewById(R.id.tv_name);
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#333333"));
                ImageView iconView = tabView.findViewById(R.id.iv_download_sort);
                // Tabs are told apart by their label text, so these literals must match the texts
                // set when the tabs are created below.
                if (TextUtils.equals(textView.getText().toString(), "下载时间排序")) {
                    // Tapping the download-time tab again flips the sort direction
                    iconView.setVisibility(View.VISIBLE);
                    sortAscending = !sortAscending;
                    iconView.setImageResource(sortAscending ? R.drawable.icon_download_sort_up : R.drawable.icon_download_sort_down);
                    Collections.reverse(downloadList);
                    adapter.notifyDataSetChanged();
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                RelativeLayout tabView = (RelativeLayout) (tab.getCustomView());
                if (tabView == null) {
                    return;
                }
                TextView textView = tabView.findViewById(R.id.tv_name);
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#333333"));
                ImageView iconView = tabView.findViewById(R.id.iv_download_sort);
                if (TextUtils.equals(textView.getText().toString(), "下载时间排序")) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(sortAscending ? R.drawable.icon_download_sort_up : R.drawable.icon_download_sort_down);
                    // With sortAscending true the comparison is reversed, so larger downloadIndex
                    // values come first: indices 1, 5, 3 become 5, 3, 1, while false gives 1, 3,
                    // 5.
                    Collections.sort(downloadList, new Comparator<DownloadInfo>() {
                        @Override
                        public int compare(DownloadInfo o1, DownloadInfo o2) {
                            if (sortAscending) {
                                return Long.compare(o2.getDownloadIndex(), o1.getDownloadIndex());
                            }
                            return Long.compare(o1.getDownloadIndex(), o2.getDownloadIndex());
                        }
                    });
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other tab restores sortIndex order, the same order loadDownloads
                    // produces.
                    Collections.sort(downloadList, new Comparator<DownloadInfo>() {
                        @Override
                        public int compare(DownloadInfo o1, DownloadInfo o2) {
                            return Long.compare(o1.getSortIndex(), o2.getSortIndex());
                        }
                    });
                    adapter.notifyDataSetChanged();
                    iconView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Deselected tabs are greyed out, and the download-time tab keeps a neutral sort
                // icon so it still reads as sortable.
                RelativeLayout tabView = (RelativeLayout) (tab.getCustomView());
                if (tabView == null) {
                    return;
                }
                TextView textView = tabView.findViewById(R.id.tv_name);
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#999999"));
                ImageView iconView = tabView.findViewById(R.id.iv_download_sort);
                if (TextUtils.equals(textView.getText().toString(), "下载时间排序")) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.drawable.icon_download_sort_none);
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }
        });
        // Tabs use a custom view so the listeners above can find tv_name and iv_download_sort
        // inside them; a tab without a custom view is skipped by each listener.
        View courseSortView = LayoutInflater.from(context).inflate(R.layout.item_custom_download_tab, null, false);
        TextView courseSortTextView = courseSortView.findViewById(R.id.tv_name);
        courseSortTextView.setText("课程大纲排序");
        tabLayout.addTab(tabLayout.newTab().setCustomView(courseSortView));

        View downloadSortView = LayoutInflater.from(context).inflate(R.layout.item_custom_download_tab, null, false);
        TextView downloadSortTextView = downloadSortView.findViewById(R.id.tv_name);
        downloadSortTextView.setText("下载时间排序");
        ImageView iconView = downloadSortView.findViewById(R.id.iv_download_sort);
        // The sort icon starts visible on the download-time tab only; onTabUnselected and
        // onTabSelected swap its drawable later.
        iconView.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setCustomView(downloadSortView));

        RecyclerView rc = contentView.findViewById(R.id.rc_lessons_all_list);
        rc.setLayoutManager(new LinearLayoutManager(context));
        rc.addItemDecoration(new SimpleItemDecoration(context));
        rc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position maps straight into downloadList because the adapter renders that list.
                DownloadInfo downloadInfo = downloadList.get(position);
                // A type 2 entry is a package parent built by loadDownloads; it opens a dialog
                // listing its child files instead of opening a file.
                if (downloadInfo.getType() == 2) {
                    ArrayList<DownloadInfo> childDownloadInfo = downloadInfo.getChildDownloadInfo();
                    if (ListUtils4.isEmpty(childDownloadInfo)) {
                        return;
                    }
                    DeletePdfDialog deletePdfDialog = new DeletePdfDialog(context);
                    deletePdfDialog.setTitleText(downloadInfo.getCourseName());
                    deletePdfDialog.refreshList(childDownloadInfo);
                    deletePdfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the dialog leaves the screen when downloadList has become
                            // empty, so an empty list is not left on display.
                            if (ListUtils4.isEmpty(downloadList)) {
                                finish();
                            }
                        }
                    });
                    deletePdfDialog.show();
                } else {
                    FileEntity entity = downloadInfo.getFileEntity();
                    if (entity == null) {
                        return;
                    }
                    // Resume point for playback; it stays 0 when there is no study history or the
                    // stored position does not parse, for example "12a" gives 0 and "95" gives 95.
                    long lastTimeInSeconds = 0;
                    StudyHistoryBean studyHistoryBean = StudyRecordManager2.getInstance().getStudyHistory(entity.getLessonId());
                    if (studyHistoryBean != null) {
                        try {
                            lastTimeInSeconds = Long.parseLong(studyHistoryBean.getCurrent_position());
                        } catch (NumberFormatException e) {
                            // Start from the beginning when the stored position is not a number
                        }
                    }

                    LessonOrderInfo lessonOrderInfo = AppUtil.buildLessonOrderInfo(entity);
                    // File types "6" and "4" open as PDFs, "0" as video, "9" and "20" as live
                    // playback; any other type makes the tap do nothing.
                    if (TextUtils.equals(entity.getFileType(), "6") || TextUtils.equals(entity.getFileType(), "4")) {
                        PDFLesson pdfLesson = new PDFLesson();
                        pdfLesson.setPdfName(entity.getLessonName());
                        pdfLesson.setPdfUrl(entity.getUrl());
                        pdfLesson.setPdfType(entity.getFileType());
                        pdfLesson.setCanDownload(1);
                        pdfLesson.setLessonOrderInfo(lessonOrderInfo);
                        PdfLessonOpener.INSTANCE.openPdf(context, pdfLesson, null);
                    } else if (TextUtils.equals(entity.getFileType(), "0")) {
                        Lesson lesson = AppUtil.toLesson(downloadInfo, lessonOrderInfo);
                        Intent intent = new Intent(context, CoursePlayVideoActivity.class);
                        intent.putExtra("video_info", lesson);
                        // The whole displayed list is converted and handed to DownloadManager2
                        // along with the tapped lesson before the player starts.
                        ArrayList<Lesson> videoList = AppUtil.toLessons(downloadList);
                        DownloadManager2.getInstance().setVideoList(videoList);
                        startActivity(intent);
                    } else if (TextUtils.equals(entity.getFileType(), "9")) {
                        PelvavexLiveSDK
                                .with(getSupportActivity(), UserSession.getDisplayName(), UserSession.getSsoUserId(), entity.getUrl(), ZGLEnumVideoType.PLAYBACK)
                                .ssoAppId(OnlineClassSDK.INSTANCE.getOnlineClassParams().getSsoAppId()).ssoToken(UserSession.getToken())
                                .extensions(null)
                                .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                                .lastPlaybackTimeSeconds(lastTimeInSeconds)
                                .phone(UserSession.getLoginName())
                                .start();
                        // The study record is started after the playback is launched and is passed
                        // to the playback callback set on PlaybackManager; "9" records with "3"
                        // and "20" with "4".
                        IIPStudyRecord iipStudyRecord = StudyRecordHelper.startRecord(lessonOrderInfo, "0", "3");
                        PlaybackManager.getInstance().setPlaybackCallback(LiveRoomLauncher.getInstance().createPlaybackCallback(iipStudyRecord, entity.getUrl()));
                    } else if (TextUtils.equals(entity.getFileType(), "20")) {
                        PelvavexLiveSDK
                                .with(getSupportActivity(), UserSession.getDisplayName(), UserSession.getSsoUserId(), entity.getUrl(), ZGLEnumVideoType.SC_PLAYBACK)
                                .ssoAppId(OnlineClassSDK.INSTANCE.getOnlineClassParams().getSsoAppId()).ssoToken(UserSession.getToken())
                                .extensions(null)
                                .quitCallback(LiveRoomLauncher.getInstance().createQuitCallback())
                                .lastPlaybackTimeSeconds(lastTimeInSeconds)
                                .phone(UserSession.getLoginName())
                                .start();
                        IIPStudyRecord iipStudyRecord = StudyRecordHelper.startRecord(lessonOrderInfo, "0", "4");
                        PlaybackManager.getInstance().setPlaybackCallback(LiveRoomLauncher.getInstance().createPlaybackCallback(iipStudyRecord, entity.getUrl()));
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view click on a row opens the delete confirmation for that row's
                // position.
                showDeleteDialog(position);
            }
        });
        // Runs after the tabs and adapter are set up, so the rebuilt list is shown through the
        // adapter attached above.
        loadDownloads();
    }

    private void loadDownloads() {
        // Both collections are cleared first, so each call rebuilds the screen from the shared
        // list instead of appending to the old result.
        packageGroups.clear();
        downloadList.clear();
        ArrayList<DownloadInfo> downloadInfoList = AppDataManager.getInstance().getDownloadInfos();
        // Nothing stored at all: show the empty state and leave downloadList empty.
        if (ListUtils4.isEmpty(downloadInfoList)) {
            showEmpty();
            return;
        }

        // Files of the same PDF package are grouped under one parent item of type 2
        for (DownloadInfo info : downloadInfoList) {
            // Entries with no file entity or no package id stay as standalone rows.
            if (info.getFileEntity() == null || TextUtils.isEmpty(info.getFileEntity().getPdfPackageID())) {
                downloadList.add(info);
                continue;
            }
            String pdfPackageID = info.getFileEntity().getPdfPackageID();
            ArrayList<DownloadInfo> infoList = packageGroups.get(pdfPackageID);
            // First file of a package creates its parent row once; later files of the same package
            // only join the group list. For A without a package and B, C in package p1,
            // downloadList becomes A plus one parent for p1, and packageGroups maps p1 to B and C.
            if (ListUtils4.isEmpty(infoList)) {
                infoList = new ArrayList<>();
                DownloadInfo parent = new DownloadInfo();
                parent.setCourseName(info.getFileEntity().getPdfPackageName());
                parent.setId(info.getFileEntity().getPdfPackageID());
                // The parent borrows the lesson of the first file seen in its package.
                parent.setLesson(info.getLesson());
                parent.setType(2);
                downloadList.add(parent);
            }
            infoList.add(info);
            packageGroups.put(pdfPackageID, infoList);
        }

        // Kept as a second guard, so showEmpty is also reached by this path when the loop adds no
        // row.
        if (ListUtils4.isEmpty(downloadList)) {
            showEmpty();
            return;
        }

        // Each parent's id is its package id, so this lookup attaches the group list built above
        // as its children.
        for (DownloadInfo downloadInfo : downloadList) {
            if (downloadInfo.getType() == 2) {
                downloadInfo.setChildDownloadInfo(packageGroups.get(downloadInfo.getId()));
            }
        }
        // A rebuild always returns to sortIndex order, whichever tab is selected.
        Collections.sort(downloadList, new Comparator<DownloadInfo>() {
            @Override
            public int compare(DownloadInfo o1, DownloadInfo o2) {
                return Long.compare(o1.getSortIndex(), o2.getSortIndex());
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void showDeleteDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setTitle(R.string.onlineclass_dialog_title);
        builder.setMessage(getString(R.string.are_sure_delete));
        builder.setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
            // The position was captured when the dialog opened; this bounds check stops the
            // confirm action from indexing past the end if the list shrank meanwhile.
            if (position >= downloadList.size()) {
                return;
            }
            DownloadInfo info = downloadList.get(position);
            if (info == null) {
                return;
            }
            // Deleting a package parent deletes the file of every child; a single entry deletes
            // only its own lesson file.
            if (info.getType() == 2) {
                for (DownloadInfo downloadInfo : info.getChildDownloadInfo()) {
                    LessonFileUtils.deleteLessonFile(downloadInfo.getLesson());
                }
            } else {
                LessonFileUtils.deleteLessonFile(info.getLesson());
            }
            // Removes the row through the adapter, whose data is downloadList, so the emptiness
            // check below reflects the removal.
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            // Broadcasts the change so other screens listening for DownloadFinishEvent can
            // refresh.
            EventBus.getDefault().post(new DownloadFinishEvent());
            if (ListUtils4.isEmpty(downloadList)) {
                showEmpty();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        // Button colours are applied after show, since getButton is only filled once the dialog
        // has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.ce60012));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.ce60012));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared download list held by AppDataManager when this screen is destroyed, so
        // loadDownloads depends on that list being set again before this screen next opens.
        AppDataManager.getInstance().setDownloadInfos((ArrayList<DownloadInfo>) null);
        packageGroups = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFinish(DownloadFinishEvent event) {
        // Events can arrive while the activity is closing; the refresh is skipped then.
        if (!isActivityFinishing()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFinish(DeleteDownloadEvent event) {
        if (!isActivityFinishing()) {
            // A delete from elsewhere goes through removeDownload, which rebuilds all rows and
            // groups.
            removeDownload(event.getDownloadInfo());
        }
    }

    private void removeDownload(DownloadInfo downloadInfo) {
        ArrayList<DownloadInfo> list = AppDataManager.getInstance().getDownloadInfos();
        // Removes the item from the shared list and stores it back, then rebuilds, so package
        // groups and parents reflect the removal; loadDownloads shows the empty state if nothing
        // is left.
        list.remove(downloadInfo);
        AppDataManager.getInstance().setDownloadInfos(list);
        loadDownloads();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCourseInfoEvent(CourseInfoRefreshEvent event) {
        // Course info changes only need a redraw of the existing rows, not a rebuild of the list.
        if (!isActivityFinishing()) {
            adapter.notifyDataSetChanged();
        }
    }
}
