/*
 * Builds a full-screen dialog that lists the downloadable lessons of a course catalog and turns
 * taps into download requests posted on EventBus. loadLessons flattens up to three catalog levels
 * into lessons and creates the adapter that shares lessons and selectedIds, so the methods that
 * touch the adapter directly expect loadLessons to have run first. In select mode a row tap
 * toggles its id, and the cache button sends the whole selection; otherwise a row tap starts a
 * single-lesson download. On network type 2, the WiFi video setting and activity.isPopup decide
 * whether a confirmation dialog sits between the tap and the event, and pendingLessons tells that
 * dialog whether to resume a batch or a single row.
 */
package com.pelvavex.course_details.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.adapter.DownCourseAdapter;
import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseMuluLessonsBean;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.LessonSelectDialog;
import com.pelvavex.course_details.utils.NetworkUtils2;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.course_details.utils.WifiVideoSettings;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.event.CourseSampleItemEvent;
import com.pelvavex.downloadvideo.event.DownAllEvent;
import com.pelvavex.downloadvideo.event.DownEntityListEvent;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.router.navigation.Allow4GNavigator;
import com.pelvavex.router.navigation.OfflineCacheNavigator;
import com.pelvavex.zhibo.aboutcourse.event.BuyEvent;
import com.pelvavex.zhibo.aboutcourse.event.CourseUpdateEvent;
import com.pelvavex.zhibo.aboutcourse.event.PopupEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDownloadDialog {
    /**
     * Flat list filled by loadLessons and handed to the adapter by reference, so adapter positions
     * index straight into it.
     */
    public ArrayList<CourseMuluLessonsBean> lessons = new ArrayList<>();
    public CatalogDataEntity catalog;
    public boolean selectMode = false;
    /**
     * Ids checked for batch download; the same list object is given to the adapter, so changes
     * show once the adapter is notified.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; refreshAdapter reads it.
     */
    public boolean isTouching = false;
    public DownCourseAdapter adapter;
    public CourseDetailActivity activity;
    public Button allSelectButton;
    public Dialog dialog;
    public RecyclerView recyclerView;
    public RelativeLayout totalLayout;
    public ViewGroup container;
    public Button viewCacheButton;
    public DownEntityGenDao downDao;
    public LessonSelectDialog wifiDialog;
    public LessonSelectDialog continueDialog;
    /**
     * Non-null means the continue dialog was opened for a batch, so its left button downloads this
     * list instead of one stored row.
     */
    private ArrayList<CourseMuluLessonsBean> pendingLessons;

    public CourseDownloadDialog(@NonNull Context context, CatalogDataEntity catalog) {
        dialog = new Dialog(context, 0);
        // The context must be a CourseDetailActivity, or this cast throws ClassCastException.
        activity = (CourseDetailActivity) context;
        container = new RelativeLayout(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.course_details_PopAnimation);
        dialog.setContentView(container);
        this.catalog = catalog;
        // downDao stays null when logged out or when the session lookup throws, and onLessonClick
        // then only shows the database error toast.
        if (AccountUtil.isLogin()) {
            try {
                downDao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initViews();
    }

    private void initViews() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.course_details_dialog_download, null);
        container.addView(dialogView);
        recyclerView = dialogView.findViewById(R.id.recycler_download);
        totalLayout = dialogView.findViewById(R.id.layout_total);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // setContentView has put the container into the window's content frame; its background is
        // cleared, and a missing or non-ViewGroup parent is only logged.
        try {
            ((ViewGroup) container.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initDialogs();
        dialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.close_download_layout).setOnClickListener(v -> dialog.dismiss());
        allSelectButton = dialogView.findViewById(R.id.all_select_button);
        viewCacheButton = dialogView.findViewById(R.id.chakanhuancun);
        // The button's own label holds the toggle state: the select-all text selects every
        // eligible row, and any other text clears the selection.
        allSelectButton.setOnClickListener(v -> {
            if ("全选".equals(allSelectButton.getText().toString())) {
                selectAllItems();
                allSelectButton.setText("取消全选");
            } else {
                clearSelection();
                allSelectButton.setText("全选");
            }
        });
    }

    private void initDialogs() {
        // Its buttons only dismiss or open the allow-4G screen, so a download held here is not
        // resumed from this dialog.
        wifiDialog = new LessonSelectDialog(activity,
                "当前为非WiFi网络，已为您暂停缓存。如仍需缓存请在“设置”中更改", "仅WIFI缓存", "更改设置",
                new LessonSelectDialog.LessonSelectListener() {
                    @Override
                    public void onLeftClick() {
                        wifiDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        Allow4GNavigator.openAllow4G();
                        wifiDialog.dismiss();
                    }
                });

        continueDialog = new LessonSelectDialog(activity,
                "您已设置允许非Wi-Fi网络下缓存视频，可能产生超额流量费，是否继续缓存？", "继续缓存", "更改设置",
                new LessonSelectDialog.LessonSelectListener() {
                    @Override
                    public void onLeftClick() {
                        if (activity != null) {
                            EventBus.getDefault().post(new PopupEvent(false));
                        }
                        continueDialog.dismiss();

                        // pendingLessons is set only on the batch path and cleared on the
                        // single-row path; a negative stored index means no row was handed over.
                        if (pendingLessons != null) {
                            downloadAll(pendingLessons);
                        } else if (continueDialog.getSelectedIndex() >= 0) {
                            enqueueDownload(continueDialog.getSelectedIndex());
                        }
                    }

                    @Override
                    public void onRightClick() {
                        Allow4GNavigator.openAllow4G();
                        continueDialog.dismiss();
                    }
                });
    }

    private void onItemTouch(View view, int position, MotionEvent event) {
        // Other actions such as ACTION_MOVE leave the flag unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isTouching = false;
                break;
            default:
                break;
        }
    }

    private void onItemClick(View view, int position) {
        if (selectMode) {
            // Only rows with an empty down_status can be toggled. Removing during the for-each is
            // safe only because break follows at once. For example, with selectedIds [a, b],
            // tapping row b gives [a], and tapping it again gives [a, b].
            if (TextUtils.isEmpty(lessons.get(position).getDown_status())) {
                boolean isCheck = false;
                for (String id : selectedIds) {
                    if (id.equals(lessons.get(position).getId())) {
                        isCheck = true;
                        selectedIds.remove(id);
                        adapter.notifyItemChanged(position);
                        break;
                    }
                }
                if (!isCheck) {
                    selectedIds.add(lessons.get(position).getId());
                    adapter.notifyItemChanged(position);
                }
            }
        } else {
            onLessonClick(position);
        }
    }

    private void onLessonClick(int position) {
        // Acts only for items of type "lesson" while logged in. An existing download record for
        // the id is preferred over starting a new download.
        if (!TextUtils.isEmpty(lessons.get(position).getType()) &&
                lessons.get(position).getType().equals("lesson") && AccountUtil.isLogin()) {
            if (downDao != null) {
                DownEntityGen downloadItem = downDao.queryBuilder()
                        .where(DownEntityGenDao.Properties.Id.eq(lessons.get(position).getId()))
                        .unique();

                if (downloadItem != null) {
                    // An unfinished record is posted again as a one-item DownEntityListEvent,
                    // while a complete one only raises a toast.
                    if (!downloadItem.getDownload_status().equals("complete")) {
                        List<DownEntityGen> downloadList = new ArrayList<>();
                        downloadList.add(downloadItem);
                        EventBus.getDefault().post(new DownEntityListEvent(downloadList));
                    } else {
                        ToastHelper.getInstance().showToast("已缓存");
                    }
                } else if (NetworkUtils2.isNetworkAvailable(activity)) {
                    // only network type 2 goes through the confirmation dialogs
                    if (NetworkUtils2.getNetworkType(activity) != 2) {
                        enqueueDownload(position);
                    } else if (WifiVideoSettings.isWifiVideoEnabled()) {
                        // With the setting on and activity.isPopup true, the position goes to
                        // continueDialog, and pendingLessons is cleared so its left button takes
                        // the single-row path.
                        if (activity != null && activity.isPopup) {
                            pendingLessons = null;
                            continueDialog.setSelectedIndex(position);
                        } else {
                            enqueueDownload(position);
                        }
                    } else {
                        // With the setting off, the position goes to wifiDialog, whose buttons
                        // never start the download.
                        wifiDialog.setSelectedIndex(position);
                    }
                } else {
                    ToastHelper.getInstance().showToast("请检查网络连接情况！");
                }
            } else {
                ToastHelper.getInstance().showToast("访问下载数据库出错！");
            }
        }
    }

    private void enqueueDownload(int position) {
        // The position must still be valid in lessons. The lesson is paired with a course item
        // built at call time and sent as one CourseSampleItemEvent.
        CourseSample download = CourseData.getInstance().toCourseSample(lessons.get(position));
        CourseItemBeanGen courseItem = createCourseItem();
        CourseSampleItemEvent event = new CourseSampleItemEvent(download, courseItem);
        EventBus.getDefault().post(event);
    }

    private void onCacheButtonClick(View view) {
        // Uses the same network branching as onLessonClick, but for the whole selection. With no
        // network nothing happens, and an empty selection still reaches downloadAll with an empty
        // list.
        ArrayList<CourseMuluLessonsBean> selectedLessons = getSelectedLessons();
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            if (NetworkUtils2.getNetworkType(activity) != 2) {
                downloadAll(selectedLessons);
            } else if (WifiVideoSettings.isWifiVideoEnabled()) {
                if (activity.isPopup) {
                    pendingLessons = selectedLessons;
                    continueDialog.setLessons(selectedLessons);
                } else {
                    downloadAll(selectedLessons);
                }
            } else {
                wifiDialog.setLessons(selectedLessons);
            }
        }
    }

    /**
     * Posts one DownAllEvent for the whole batch, switches the cache button into view-cache mode
     * and resets the selection. The adapter must already exist.
     */
    private void downloadAll(ArrayList<CourseMuluLessonsBean> selectedLessons) {
        List<CourseSample> sampleList = new ArrayList<>();
        for (CourseMuluLessonsBean lesson : selectedLessons) {
            sampleList.add(CourseData.getInstance().toCourseSample(lesson));
        }
        sendCacheEvent(sampleList);
        setCacheButtonText("查看缓存");
        resetAfterDownload();
    }

    private ArrayList<CourseMuluLessonsBean> getSelectedLessons() {
        ArrayList<CourseMuluLessonsBean> selectedLessons = new ArrayList<>();
        // The result follows selectedIds order, not catalog order, and ids with no matching lesson
        // are dropped. For example, lessons [L1(a), L2(b), L3(c)] and selectedIds [c, a] give [L3,
        // L1].
        if (selectedIds.size() > 0) {
            for (String id : selectedIds) {
                for (CourseMuluLessonsBean lesson : lessons) {
                    if (lesson.getId().equals(id)) {
                        selectedLessons.add(lesson);
                        break;
                    }
                }
            }
        }
        return selectedLessons;
    }

    private void sendCacheEvent(List<CourseSample> sampleList) {
        CourseItemBeanGen courseItem = createCourseItem();
        DownAllEvent event = new DownAllEvent(courseItem, sampleList);
        EventBus.getDefault().post(event);
    }

    private CourseItemBeanGen createCourseItem() {
        // The course fields are read from the CourseData singleton on each call, so every event
        // carries the course data current at that moment.
        CourseItemBeanGen item = new CourseItemBeanGen();
        item.setId(CourseData.getInstance().getCourseId());
        item.setTitle(CourseData.getInstance().getCourseTitle());
        item.setPrice(CourseData.getInstance().getPrice());
        item.setChecked(true);
        item.setImage(CourseData.getInstance().getImageUrl());
        return item;
    }

    private void selectAllItems() {
        selectMode = true;
        selectedIds.clear();

        for (CourseMuluLessonsBean lesson : lessons) {
            // Rows that already have a down_status are left out, which matches the rows
            // onItemClick lets the user toggle.
            if (TextUtils.isEmpty(lesson.getDown_status())) {
                selectedIds.add(lesson.getId());
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void clearSelection() {
        selectMode = false;
        // selectedIds is cleared before the adapter call, so even a null adapter, whose
        // NullPointerException is only logged, leaves the selection empty.
        try {
            selectedIds.clear();
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void resetAfterDownload() {
        // Unlike clearSelection, this leaves selectMode as it was, and it throws if loadLessons
        // has not yet created the adapter.
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        allSelectButton.setText("全选");
    }

    public ArrayList<CourseMuluLessonsBean> getLessons() {
        return lessons;
    }

    public void setAllSelectText(String text) {
        allSelectButton.setText(text);
    }

    public void setCacheButtonText(String text) {
        viewCacheButton.setText(text);
        // The listener is picked by comparing the text just set. The view-cache label posts
        // BuyEvent and CourseUpdateEvent(null) and then opens the offline cache, and any other
        // label makes the button send the selection.
        if (viewCacheButton.getText().equals("查看缓存")) {
            viewCacheButton.setOnClickListener(v -> {
                EventBus.getDefault().post(new BuyEvent());
                EventBus.getDefault().post(new CourseUpdateEvent(null));
                OfflineCacheNavigator.openOfflineCache();
            });
        } else {
            viewCacheButton.setOnClickListener(this::onCacheButtonClick);
        }
    }

    public void loadLessons() {
        // Each call rebuilds the list and the adapter from scratch. A null catalog leaves lessons
        // empty and returns before any adapter is created.
        if (lessons.size() > 0) {
            lessons.clear();
        }

        if (catalog == null) {
            ToastHelper.getInstance().showToast("网络慢正在缓冲，请稍后再试...");
            return;
        }

        // The walk goes depth-first over three levels, adding a parent before its children.
        // getList() must be non-null at the first two levels. For example, chapter A (rejected)
        // holding section s1 (accepted) holding k1 (accepted) yields [s1, k1].
        if (catalog.getLessons() != null && catalog.getLessons().size() > 0) {
            for (int i = 0; i < catalog.getLessons().size(); i++) {
                if (isDownloadable(catalog.getLessons().get(i))) {
                    lessons.add(catalog.getLessons().get(i));
                }
                if (catalog.getLessons().get(i).getList().size() > 0) {
                    for (int j = 0; j < catalog.getLessons().get(i).getList().size(); j++) {
                        if (isDownloadable(catalog.getLessons().get(i).getList().get(j))) {
                            lessons.add(catalog.getLessons().get(i).getList().get(j));
                        }
                        if (catalog.getLessons().get(i).getList().get(j).getList().size() > 0) {
                            for (int k = 0; k < catalog.getLessons().get(i).getList().get(j).getList().size(); k++) {
                                if (isDownloadable(catalog.getLessons().get(i).getList().get(j).getList().get(k))) {
                                    lessons.add(catalog.getLessons().get(i).getList().get(j).getList().get(k));
                                }
                            }
                        }
                    }
                }
            }
        }

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives this dialog, and it shares lessons and selectedIds by reference.
        adapter = new DownCourseAdapter(activity, this, lessons, selectedIds);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> onRowClick(view, position));
        adapter.setOnItemTouchListener((view, position, event) -> onItemTouch(view, position, event));
    }

    private boolean isDownloadable(CourseMuluLessonsBean lesson) {
        // Requires a non-empty lesson_type and type "lesson". Type "1" or "9" passes, and type "2"
        // passes only when replay is not "0"; a null replay counts as not "0", so it passes too.
        if (TextUtils.isEmpty(lesson.getLesson_type())) {
            return false;
        }

        if (!lesson.getType().equals("lesson")) {
            return false;
        }

        return lesson.getLesson_type().equals("1") || lesson.getLesson_type().equals("9") ||
                (lesson.getLesson_type().equals("2") && !TextUtils.equals("0", lesson.getReplay()));
    }

    private void onRowClick(View view, int position) {
        onItemClick(view, position);
    }

    public void show() {
        // Skips showing while the activity is finishing or destroyed, because a dialog cannot be
        // attached to a dead window.
        if (dialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // The window is added without taking focus and is made focusable again right after
            // show().
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void hideSystemUi(View view) {
        // Below API 19 this does nothing; from API 19 on it sets sticky immersive fullscreen flags
        // on the given view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    // skipped while a row is being touched
    public void refreshAdapter() {
        // notifyDataSetChanged rebinds every row, including the one under the finger. Before
        // loadLessons has run, there is no adapter and the call does nothing.
        if (!isTouching) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
