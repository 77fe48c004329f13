/*
 * Shows a course's lessons in a refreshable list and opens each one by its lesson type: PDF, web
 * lesson, document picker, live room, video player or Xiaoyu live and playback. initView4 reads
 * the arguments written by newInstance and derives the package name and URL. It then wires the
 * list and either shows the downloaded lessons held by DownloadManager2 or loads lessons through
 * LessonPresenter, which calls back into onLessonsLoaded, onXiaoyuAuthorized and showError. Before
 * a lesson is opened or offered for download, applyOrderInfo attaches a fresh LessonOrderInfo
 * built either from the passed order info (type "3") or from packageName and packageUrl.
 */
package com.dalrotia.onlinesdkold.oldline.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseCommonListFragment;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity;
import com.dalrotia.onlinesdk.old.adapter.LessonListAdapter;
import com.dalrotia.onlinesdk.old.bean.CourseChild;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.onlinesdk.weiget.DownloadBottomSheet;
import com.dalrotia.onlinesdkold.oldline.ui.AllLessonActivity;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.cache.model.CacheMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenter3;
import unnamed.BottomListSheet;
import unnamed.LessonStatusManager;
import unnamed.DoubleClickGuard;
import unnamed.DownloadManager2;
import unnamed.LearnPackageNavigator;
import unnamed.LessonDownloadManager;
import unnamed.LessonEvent;
import unnamed.LessonFileUtils;
import unnamed.LessonListView;
import unnamed.LessonPresenter;
import unnamed.ListUtils4;
import unnamed.LiveRoomLauncher;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StudyRecordManager2;
import unnamed.ToastUtils5;
import unnamed.UserSession;
import unnamed.XiaoyuPlayLauncher;

public class AllLessonListFragment extends BaseCommonListFragment implements LessonListView, DownloadManager2.DownloadListener2 {

    public String isBuy;
    public String courseType;
    public String courseId;
    public String courseName;

    public final LessonPresenter presenter = new LessonPresenter(this);
    public final ArrayList<Lesson> lessons = new ArrayList<>();
    public final LessonListAdapter adapter = new LessonListAdapter(lessons);
    /**
     * Order info passed in the arguments; for course type "3" its package fields are copied into
     * each lesson's own LessonOrderInfo.
     */
    public LessonOrderInfo lessonOrderInfo;
    /**
     * Downloaded lessons from DownloadManager2 or from the last load; handed back to
     * DownloadManager2 before a video is played.
     */
    public ArrayList<Lesson> downloadedLessons;

    /**
     * packageName 与 packageUrl 用于组合版本 1 课程的 LessonOrderInfo
     */
    public String packageName = "";
    public String packageUrl = "";

    private void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils5.show(msg);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.common_list_layout;
    }

    /**
     * Unlike applyOrderInfo, this sets the module type from the lesson type and sets no sort
     * index. Each lesson in the shown list gets a new LessonOrderInfo, so the returned list is the
     * same instance the adapter shows, with its lessons changed in place.
     */
    public ArrayList<Lesson> buildLessonOrderInfos() {
        for (Lesson lesson : lessons) {
            if (TextUtils.equals(this.courseType, "3")&&lessonOrderInfo!=null) {
                LessonOrderInfo _lessonOrderInfo = new LessonOrderInfo();
                _lessonOrderInfo.setPackageId(this.lessonOrderInfo.getPackageId());
                _lessonOrderInfo.setOrderId(this.lessonOrderInfo.getOrderId());
                _lessonOrderInfo.setPackageUrl(this.lessonOrderInfo.getPackageUrl());
                _lessonOrderInfo.setPackageName(this.lessonOrderInfo.getPackageName());
                _lessonOrderInfo.setCoding(this.lessonOrderInfo.getCoding());
                _lessonOrderInfo.setCid(this.lessonOrderInfo.getCid());
                _lessonOrderInfo.setModule_type(lesson.getLesson_type());
                _lessonOrderInfo.setCourseId(lesson.getCourse_id());
                _lessonOrderInfo.setLesson_id(lesson.getLesson_id());
                _lessonOrderInfo.setVersion("2");
                lesson.setLessonOrderInfo(_lessonOrderInfo);
            } else {
                LessonOrderInfo _lessonOrderInfo = new LessonOrderInfo();
                _lessonOrderInfo.setCid(lesson.getCid());
                _lessonOrderInfo.setIipCourseType("");
                _lessonOrderInfo.setCourseId(lesson.getCourse_id());
                _lessonOrderInfo.setPackageId("");
                _lessonOrderInfo.setModule_type(lesson.getLesson_type());
                _lessonOrderInfo.setLesson_id(lesson.getLesson_id());
                _lessonOrderInfo.setVersion("1");
                _lessonOrderInfo.setPackageName(packageName);
                _lessonOrderInfo.setPackageUrl(packageUrl);
                lesson.setLessonOrderInfo(_lessonOrderInfo);
            }
        }
        return lessons;
    }

    /**
     * Ignored when the host is AllLessonActivity; otherwise only type 2 events open their lesson,
     * through the same handleLesson path as a row click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonProcessEvent(LessonEvent lessonEvent) {
        if (getSupportActivity() instanceof AllLessonActivity) {
            return;
        }
        if (lessonEvent.getType() == 2) {
            handleLesson(lessonEvent.getLesson());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Redraws every row whenever the fragment becomes visible again, so state changed while it
        // was away shows up.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Also closes the loading dialog that handleLesson shows before a Xiaoyu authorization
        // request.
        dismissLoadingDialog();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        items.add(presenter);
        return items;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
    }

    /**
     * Packs the arguments that initView4 reads back; lessonOrderInfo may be null, and then
     * applyOrderInfo takes the version "1" path.
     */
    public static AllLessonListFragment newInstance(String mCourseName, String courseId, String courseType, String isbuy, String courseURL, LessonOrderInfo lessonOrderInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("courseName", mCourseName);
        bundle.putString("courseType", courseType);
        bundle.putString("isbuy", isbuy);
        bundle.putString("courseURL", courseURL);
        bundle.putSerializable("course_order_info", lessonOrderInfo);
        AllLessonListFragment fragment = new AllLessonListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView4(View rootView, ViewGroup container) {
        super.initView4(rootView, container);
        Bundle arguments = getArguments();
        // Without arguments nothing is set up: no adapter, no listeners and no load.
        if (null == arguments) return;
        isBuy = arguments.getString("isbuy", "");
        courseName = arguments.getString("courseName", "");
        emptyLayout.setCustomImg(R.drawable.no_data);
        emptyLayout.setNoDataContent(getString(R.string.no_data_lesson));
        courseId = arguments.getString("courseId", "");
        courseType = arguments.getString("courseType", "");
        lessonOrderInfo = (LessonOrderInfo)arguments.getSerializable("course_order_info");
        String local_play = arguments.getString("local_play");

        // Package name and URL come from the first stored course child; for type "3" they are
        // replaced by the course name and the courseURL argument, which is empty when absent.
        List<CourseChild> coursePackages = StudyRecordManager2.getInstance().getCourseChildren(courseId);
        if(!ListUtils4.isEmpty(coursePackages)) {
            packageName = coursePackages.get(0).getCourse_name();
            packageUrl = coursePackages.get(0).getCover();
        }
        if (TextUtils.equals(courseType,"3")) {
            packageName = courseName;
            packageUrl = arguments.getString("courseURL","");
        }

        // Inside the video player the list cannot be pulled to refresh, so its first load is
        // started directly further down instead of through autoRefresh.
        if (getSupportActivity() instanceof CoursePlayVideoActivity) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadLessons(courseId, courseType, isBuy);
            }
        });
        // The adapter's menu is allowed only when a local_play argument is present and non-empty.
        adapter.setAllowMenu(!TextUtils.isEmpty(local_play));
        RecyclerView listView = rootView.findViewById(R.id.rc_lessons_all_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are ignored so one lesson is not opened twice.
                if (DoubleClickGuard.isFastDoubleClick()) return;
                handleLesson(lessons.get(position));
            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Lesson lesson = lessons.get(position);
                // A child view click offers the lesson for download, with fresh order info and its
                // own lesson id as the sheet's tag.
                applyOrderInfo(lesson);
                showDownloadSheet(lesson, lesson.getLesson_id());
            }
        });
        downloadedLessons = DownloadManager2.getInstance().getDownloadedLessons();
        // When DownloadManager2 already holds downloaded lessons, they are shown as they are and
        // no load starts. Otherwise the player host loads directly, or shows empty without a
        // course id and type, and any other host triggers the refresh listener.
        if (ListUtils4.isEmpty(downloadedLessons)) {
            if (getSupportActivity() instanceof CoursePlayVideoActivity) {
                if(!TextUtils.isEmpty(courseId)&&!TextUtils.isEmpty(courseType)) {
                    loadLessons(courseId, courseType, isBuy);
                }else {
                    showEmpty();
                }
            } else {
                refreshLayout.autoRefresh();
            }
        } else {
            lessons.clear();
            lessons.addAll(downloadedLessons);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A missing course id skips the request. Offline the request uses CacheMode.FIRSTCACHE and
     * online CacheMode.ONLYREMOTE, both with the same duration value.
     */
    private void loadLessons(String courseId, String courseType, String isBuy) {
        if(TextUtils.isEmpty(courseId)) return;
        if (!NetUtils.isConnected(context)) {
            presenter.loadLessons(lessonOrderInfo,courseId, isBuy, courseType, UserSession.getToken(), CacheMode.FIRSTCACHE, 311040000L);
        } else {
            presenter.loadLessons(lessonOrderInfo,courseId, isBuy, courseType, UserSession.getToken(), CacheMode.ONLYREMOTE, 311040000L);
        }
    }

    /**
     * Replaces the shown list, keeps the downloaded list for later playback and gives each
     * downloaded lesson fresh order info before posting that list on the EventBus.
     */
    @Override
    public void onLessonsLoaded(ArrayList<Lesson> lessonList, ArrayList<Lesson> downloadedLessons, LessonOrderInfo lessonOrderInfo) {
        lessons.clear();
        lessons.addAll(lessonList);
        adapter.notifyDataSetChanged();
        this.downloadedLessons = downloadedLessons;
        for (Lesson downloadedLesson : this.downloadedLessons) {
            applyOrderInfo(downloadedLesson);
        }
        EventBus.getDefault().post(downloadedLessons);
    }

    @Override
    public void onXiaoyuAuthorized(Xiaoyu xiaoyu, int authType, int transcodeType, Lesson lesson) {
        dismissLoadingDialog();
        long playRecord = LessonStatusManager.Companion.getInstance().getLastPlayCurrent(lesson.getLesson_id());
        XiaoyuPlayLauncher.launch(getSupportActivity(), xiaoyu, authType, lesson, playRecord);
    }

    /**
     * Dispatches on lesson type; lessons that are null, have no type or have a type not listed
     * here are ignored. Order info is attached first, so every target receives it.
     */
    private void handleLesson(final Lesson lesson) {
        if (null == lesson) return;
        if (TextUtils.isEmpty(lesson.getLesson_type())) {
            return;
        }
        applyOrderInfo(lesson);
        switch (lesson.getLesson_type()) {
            case "6":
                LearnPackageNavigator.getInstance().openPdf(lesson, context);
                break;
            case "2":
                LiveRoomLauncher.getInstance().openWebLesson(lesson, getSupportActivity());
                break;
            case "7":
                showDocuments(lesson);
                break;
            case "3":
                LiveRoomLauncher.getInstance().enterLesson(getSupportActivity(), lesson, false);
                break;
            case "0":
                // When DownloadManager2 intercepts the lesson, no player is opened.
                if (DownloadManager2.getInstance().shouldIntercept(lesson)) {
                    return;
                }
                Intent playIntent = new Intent(context, CoursePlayVideoActivity.class);
                // The player gets the current downloaded list through DownloadManager2 rather than
                // through the intent.
                DownloadManager2.getInstance().setDownloadedLessons(downloadedLessons);
                // A downloaded copy wins over the online URL: a lesson that is both downloaded and
                // online is sent with its local path, and only the course name goes along with it.
                if (LessonFileUtils.isLessonDownloaded(lesson)) {
                    lesson.setLocalPath(LessonFileUtils.getLocalFilePath(lesson.getLesson_id()));
                    playIntent.putExtra("video_info", lesson);
                    playIntent.putExtra("courseName", courseName);
                    startActivity(playIntent);
                } else if (!TextUtils.isEmpty(lesson.getUrl_online())) {
                    playIntent.putExtra("video_info", lesson);
                    playIntent.putExtra("courseId", courseId);
                    playIntent.putExtra("courseType", courseType);
                    playIntent.putExtra("courseName", courseName);
                    playIntent.putExtra("courseURL", packageUrl);
                    startActivity(playIntent);
                } else {
                    ToastUtils5.show("播放地址为空");
                }
                break;
            case "9":
                // A true result from checkLessonStatus or from playPlayback stops here; only after
                // both is the network checked.
                if (LiveRoomLauncher.getInstance().checkLessonStatus(context, lesson)) return;
                //获取播放记录
                long playRecord = LessonStatusManager.Companion.getInstance().getLastPlayCurrent(lesson.getLesson_id());
                if (LiveRoomLauncher.getInstance().playPlayback(getSupportActivity(), lesson.getLesson_id(), lesson.getLessonOrderInfo(), playRecord))
                    return;
                if (!NetUtils.isConnected(context)) {
                    ToastUtils5.show(getString(R.string.no_net));
                    return;
                }
                showDefaultLoading();
                // Live lessons request authorization type 1 and playbacks type 5; other lessons
                // send no request.
                if (AppUtil.isLiveNow(lesson)) {
                    presenter.authorizeXiaoyu(lesson, UserSession.getToken(), 1);
                } else if (AppUtil.isPlayback(lesson)) {
                    presenter.authorizeXiaoyu(lesson, UserSession.getToken(), 5);
                }
                break;
        }
    }

    /**
     * Does nothing once the activity is finishing; a root lesson without sub files only gets a
     * toast. The cast below needs getSub_files to return an ArrayList, not just any List.
     */
    private void showDocuments(Lesson rootLesson) {
        if (isActivityFinishing()) return;
        List<Lesson> subLessons = rootLesson.getSub_files();
        if (!ListUtils4.isEmpty(subLessons)) {
            showDocumentPicker((ArrayList<Lesson>) subLessons, rootLesson.getLesson_name(), rootLesson.getRecord_id(), rootLesson.getLessonOrderInfo());
        } else {
            showToast(getString(R.string.no_doc));
        }
    }

    /**
     * originName is the root's record id and serves as the PDF package id for every picked sub
     * lesson; each picked lesson gets the root's order info before it is opened or downloaded.
     */
    private void showDocumentPicker(ArrayList<Lesson> lessonList, String title, String originName, final LessonOrderInfo lessonOrderInfo) {
        new BottomListSheet.Builder(context, true)
                .setListener(new BottomListSheet.Builder.ItemListener() {
                    @Override
                    public void onDownloadClick(View v, int position, Lesson lesson) {
                        if (lesson != null) {
                            lesson.setExtension();
                            lesson.setLessonOrderInfo(lessonOrderInfo);
                            LearnPackageNavigator.getInstance().openPdf(lesson, context);
                        }
                    }

                    @Override
                    public void onMenuClick(View v, int position, Lesson lesson) {
                        // Tags the sub lesson with the root's record id and name; the record id is
                        // also passed as the download sheet's tag.
                        lesson.setPdfPackageID(originName);
                        lesson.setPdfPackageName(title);
                        lesson.setLessonOrderInfo(lessonOrderInfo);
                        showDownloadSheet(lesson, originName);
                    }
                })
                .setTitle(title)
                .setPdfPackageId(originName)
                .setPdfPackageName(title)
                .setOrderInfo(lessonOrderInfo)
                .setSelectable(true)
                .addLessons(lessonList)
                .build()
                .show();
    }

    /**
     * Lessons that are null or lack a type open no sheet. The sheet mode is the lesson's current
     * download status from LessonDownloadManager, and pdfPackageId is only passed on as the tag.
     */
    private void showDownloadSheet(Lesson lesson, String pdfPackageId) {
        if (null == lesson) return;
        if (TextUtils.isEmpty(lesson.getLesson_type())) {
            return;
        }
        new DownloadBottomSheet.BottomListSheetBuilder(context)
                .setLesson(lesson)
                .setTag(pdfPackageId)
                .setMode(LessonDownloadManager.getInstance().getDownloadStatus(lesson))
                .build()
                .show();
    }

    @Override
    public void onDownloadEvent(DownloadManager2.DownloadEvent event) {
        adapter.setPlayTarget(event);
    }

    /**
     * For type "3" each lesson gets its own copy of the package fields of lessonOrderInfo, with
     * its own ids and sort index. The version "1" branch sets no module
     * type here.
     */
    private void applyOrderInfo(Lesson lesson) {
        // When lessonOrderInfo is null, type "3" lessons also fall through to the version "1" path
        // built from packageName and packageUrl.
        if (TextUtils.equals(this.courseType, "3")&&lessonOrderInfo!=null) {
            LessonOrderInfo _lessonOrderInfo = new LessonOrderInfo();
            _lessonOrderInfo.setPackageId(this.lessonOrderInfo.getPackageId());
            _lessonOrderInfo.setOrderId(this.lessonOrderInfo.getOrderId());
            _lessonOrderInfo.setPackageUrl(this.lessonOrderInfo.getPackageUrl());
            _lessonOrderInfo.setPackageName(this.lessonOrderInfo.getPackageName());
            _lessonOrderInfo.setCoding(this.lessonOrderInfo.getCoding());
            // Here cid comes from the passed order info; in the version "1" path it comes from the
            // lesson.
            _lessonOrderInfo.setCid(this.lessonOrderInfo.getCid());
            _lessonOrderInfo.setCourseId(lesson.getCourse_id());
            _lessonOrderInfo.setLesson_id(lesson.getLesson_id());
            _lessonOrderInfo.setVersion("2");
            _lessonOrderInfo.setSortIndex(lesson.getSortIndex());
            lesson.setLessonOrderInfo(_lessonOrderInfo);
        } else {
            LessonOrderInfo _lessonOrderInfo = new LessonOrderInfo();
            _lessonOrderInfo.setCid(lesson.getCid());
            _lessonOrderInfo.setIipCourseType("");
            _lessonOrderInfo.setCourseId(lesson.getCourse_id());
            _lessonOrderInfo.setPackageId("");
            _lessonOrderInfo.setLesson_id(lesson.getLesson_id());
            _lessonOrderInfo.setVersion("1");
            _lessonOrderInfo.setPackageName(packageName);
            _lessonOrderInfo.setPackageUrl(packageUrl);
            _lessonOrderInfo.setSortIndex(lesson.getSortIndex());
            lesson.setLessonOrderInfo(_lessonOrderInfo);
        }
    }
}
