/*
 * Lists cached courses that have at least one completed download, with a list header that counts
 * unfinished downloads and opens the downloading screen when tapped. initData builds the header
 * and adapter, then loadData reads courses and unfinished downloads from GreenDao; onResume
 * re-queries the downloads, and refreshView and updateCourseSizes prune courses, toggle the header
 * and empty view, and persist size totals. EventBus handlers run on the main thread: a
 * NamedFlagEvent deletes a course, a DownEntityPauseEvent reloads courses and drops a download
 * from the count, and a DownEntityInsertEvent copies progress into the in-memory download. The
 * adapter is built over courseItems, so each change to that list is followed by
 * notifyDataSetChanged.
 */
package com.pelvavex.cache.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.cache.R;
import com.pelvavex.cache.adapter.OfflineCacheAdapter;
import com.pelvavex.downloadvideo.event.DownEntityInsertEvent;
import com.pelvavex.downloadvideo.event.DownEntityListEvent;
import com.pelvavex.downloadvideo.event.DownEntityPauseEvent;
import com.pelvavex.downloadvideo.event.NamedFlagEvent;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.CourseItemBeanGenDao;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.router.navigation.DownloadingNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityComponent;

@Route(path = "/course_cache/OfflineCacheActivity")
public class OfflineCacheActivity extends BaseActivity {

    @BindView(2131427669)
    public TextView title;
    @BindView(2131427568)
    public TextView headcommit;
    @BindView(2131427411)
    public ImageView back;
    @BindView(2131427543)
    public View nocache;
    @BindView(2131427509)
    public ListView lv;
    public View headerView;
    public TextView downingNumView;
    /**
     * Final list passed to the adapter at construction; it is cleared and refilled in place, never
     * reassigned.
     */
    public final List<CourseItemBeanGen> courseItems = new ArrayList<>();
    public OfflineCacheAdapter adapter;
    public CourseItemBeanGenDao courseItemDao;
    public DownEntityGenDao downloadDao;
    /**
     * Downloads whose status is not "complete"; reassigned by loadData, onResume and the pause
     * handler.
     */
    public List<DownEntityGen> downloads = new ArrayList<>();
    /**
     * Kept equal to downloads.size() when loaded, then decremented once per removed entry in the
     * pause handler; drives header visibility and the badge.
     */
    public int downingCount = 0;

    /**
     * Caps the badge text: 0 gives "0", 42 gives "42", 150 gives "99+".
     */
    private String formatBadge(int badge) {
        if (badge == 0) {
            return "0";
        } else if (badge < 100) {
            return badge + "";
        } else {
            return "99+";
        }
    }

    /**
     * Assigns both DAOs that refreshView, updateCourseSizes and the event handlers use, so it must
     * run before any of them.
     */
    private void loadData() {
        courseItemDao = GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao();
        downloadDao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
        downloads = downloadDao.queryBuilder()
                .where(
                        DownEntityGenDao.Properties.Download_status.notEq("complete"))
                .build()
                .list();
        // Guards against a null result so downloads.size() and later loops never see null.
        if (downloads == null) {
            downloads = new ArrayList<>();
        }
        List<CourseItemBeanGen> mCourseArray = courseItemDao.loadAll();
        if (mCourseArray != null) {
            // Appends rather than replaces, so courseItems should be empty when this runs, as it
            // is from initData.
            courseItems.addAll(mCourseArray);
        }
        downingCount = downloads.size();
        // Only redraws the list; header and empty-view state are left for refreshView to set.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.module_cache_activity_offline_cache;
    }

    /**
     * Measures a view that has not been laid out yet, so its measured height is usable for the
     * padding trick in hideHeader and refreshView.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            // The header is inflated with a null parent, so it may have no layout params; default
            // to full width and content height.
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Parent spec 0 and zero padding; the width spec comes only from the params' width.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive fixed height is measured exactly; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so they fall to UNSPECIFIED and the header reports its natural height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    private void refreshView() {
        // Pruning first makes the empty check below reflect only courses with completed downloads.
        removeFinishedCourses();
        if (downingCount <= 0) {
            hideHeader();
            if (courseItems.size() <= 0) {
                nocache.setVisibility(View.VISIBLE);
            } else {
                nocache.setVisibility(View.GONE);
            }
        } else {
            // A negative top padding may have been set by hideHeader; resetting it to 0 shows the
            // header again.
            measureView(headerView);
            headerView.setPadding(0, 0, 0, 0);
            downingNumView.setText(formatBadge(downingCount));
            nocache.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    /**
     * Drops every course with no download row that is both in its ClassId and marked "complete".
     * Iterating from the end keeps removals from shifting indices not yet visited.
     */
    private void removeFinishedCourses() {
        for (int i = courseItems.size() - 1; i >= 0; i--) {
            CourseItemBeanGen item = courseItems.get(i);
            long downloadCount = downloadDao.queryBuilder().where(DownEntityGenDao.Properties.ClassId.eq(item.getId()),
                    DownEntityGenDao.Properties.Download_status.eq("complete")).count();

            if (downloadCount <= 0) {
                courseItems.remove(item);
            }
        }
    }

    private void hideHeader() {
        // Measures first so getMeasuredHeight is valid even before layout; a 120px header gets top
        // padding of -120.
        measureView(headerView);
        // Shift the header up by its own height so it is hidden
        if (headerView.getMeasuredHeight() != 0) {
            headerView.setPadding(0, -1 * headerView.getMeasuredHeight(), 0, 0);
        }
    }

    /**
     * For each course, sums the sizes of its completed downloads and writes the total, count and
     * formatted size back to the database. Sizes are stored as strings; an unparseable one adds 0
     * bytes but is still counted, so "1024", "abc", "2048" give size 3072 and num 3.
     */
    private void updateCourseSizes() {
        for (int i = 0; i < courseItems.size(); i++) {
            CourseItemBeanGen item = courseItems.get(i);
            List<DownEntityGen> entityList = downloadDao.queryBuilder()
                    .where(DownEntityGenDao.Properties.ClassId.eq(item.getId()),
                            DownEntityGenDao.Properties.Download_status.eq("complete")).build().list();
            long size = 0;
            int num = 0;
            for (DownEntityGen entity : entityList) {
                try {
                    size += Long.parseLong(entity.getSize());
                } catch (NumberFormatException e) {
                    size += 0;
                }
                num++;
            }

            // Runs the same filter again as a count; a course with no completed rows is dropped
            // instead of saved.
            if (downloadDao.queryBuilder().where(DownEntityGenDao.Properties.ClassId.eq(item.getId()),
                    DownEntityGenDao.Properties.Download_status.eq("complete")).count() <= 0) {
                this.courseItems.remove(item);
            } else {
                item.setDown_size(size);
                item.setDown_num(num);
                // Formatter.formatFileSize turns the byte total into a localized display string
                // such as "3.00 KB".
                item.setSize(Formatter.formatFileSize(getApplicationContext(), size));
                // insertOrReplace persists the new totals over the existing row with the same key.
                courseItemDao.insertOrReplace(item);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        // Sets the screen title and hides the header's commit button, which this screen does not
        // use.
        title.setText("缓存");
        headcommit.setVisibility(View.GONE);

        // Inflated without a parent, so measureView may supply default layout params.
        headerView = LayoutInflater.from(this).inflate(R.layout.module_cache_item_offline_cache_cacheing, null);
        headerView.setOnClickListener(v -> {
            DownloadingNavigator.openDownloading();
        });

        back.setOnClickListener(this::onBackClicked);
        downingNumView = headerView.findViewById(R.id.downing_num);
        // Added before setAdapter so the header row sits above the course rows.
        lv.addHeaderView(headerView);
        adapter = new OfflineCacheAdapter(this, courseItems);
        lv.setAdapter(adapter);
        // Runs last because loadData calls adapter.notifyDataSetChanged, which needs the adapter
        // created above.
        loadData();
    }

    /**
     * The event name is matched against course ids. A matching course is removed, and its download
     * rows, if any, are sent on for deletion. Every row that has that ClassId is included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NamedFlagEvent event) {
        for (int i = courseItems.size() - 1; i >= 0; i--) {
            CourseItemBeanGen item = courseItems.get(i);
            if (item.getId().equals(event.getName())) {
                List<DownEntityGen> entities = downloadDao.queryBuilder()
                        .where(DownEntityGenDao.Properties.ClassId.eq(event.getName()))
                        .list();
                if (entities != null && !entities.isEmpty()) {
                    final List<DownEntityGen> deleteList = new ArrayList<>(entities);
                    // postDelayed with 0 sends the DownEntityListEvent on a later turn of the main
                    // loop instead of from inside this handler.
                    new Handler().postDelayed(() -> EventBus.getDefault().post(new DownEntityListEvent(deleteList)), 0);
                }
                this.courseItems.remove(item);
            }
        }
        // Refreshing after the loop re-prunes, updates header and empty view, and redraws once for
        // all removals.
        refreshView();
    }

    /**
     * Copies live progress fields from the event into the matching in-memory download; nothing is
     * persisted and the list is not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownEntityInsertEvent event) {
        DownEntityGen entity = event.getEntity();
        for (int i = 0; i < downloads.size(); i++) {
            DownEntityGen item = downloads.get(i);
            if (item.getId().equals(entity.getId())) {
                item.setDownSize(entity.getDownSize());
                item.setProgress_Size(entity.getProgress_Size());
                item.setSpeed(entity.getSpeed());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownEntityPauseEvent event) {
        DownEntityGen entity = event.getEntity();

        // Replaces courseItems with every stored course only if loadAll returns a list;
        // refreshView and updateCourseSizes then prune it back down.
        List<CourseItemBeanGen> mCourseArray = courseItemDao.loadAll();
        if (mCourseArray != null) {
            this.courseItems.clear();
            this.courseItems.addAll(mCourseArray);
        }
        // Runs with the count from before this download is removed; the header and badge are set
        // again below.
        refreshView();
        updateCourseSizes();
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getId().equals(entity.getId())) {
                downloads.remove(i);
                downingCount--;
            }
        }
        // When no unfinished download remains, the header is hidden and the list reset.
        if (downingCount <= 0) {
            hideHeader();
            downloads = new ArrayList<>();
        } else {
            downingNumView.setText(formatBadge(downingCount));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads unfinished downloads so downloads finished on another screen drop out of the
        // count.
        downloads = downloadDao.queryBuilder()
                .where(
                        DownEntityGenDao.Properties.Download_status.notEq("complete"))
                .build()
                .list();
        if (downloads == null) {
            downloads = new ArrayList<>();
        }
        downingCount = downloads.size();
        // Prunes and sets the header first, then recomputes sizes for the courses that remain.
        refreshView();
        updateCourseSizes();
        adapter.notifyDataSetChanged();
    }
}
