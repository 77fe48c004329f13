/*
 * Shows the user's offline-cached courses in a ListView, with a header row that counts downloads
 * still in progress and is shown or pushed out of sight by its top padding. On each resume, and
 * whenever the fragment is unhidden, it reloads courses and unfinished downloads from the GreenDao
 * tables, drops courses with no completed download, recomputes per-course sizes and refreshes the
 * adapter. On the first load it also gets each course's study status from the server and caches
 * the raw JSON in shared preferences, so a later offline first load can still apply it. EventBus
 * events update the list when a course is deleted, a download makes progress or a download pauses.
 * initData must run before the first logged-in onResume, because it creates the header, its count
 * view and the adapter that the refresh methods use.
 */
package com.pelvavex.cache.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.pelvavex.cache.R;
import com.pelvavex.cache.R2;
import com.pelvavex.cache.adapter.OfflineCacheAdapter;
import com.pelvavex.cache.bean.CacheCourseStatueBean;
import com.pelvavex.cache.api.CourseRequest;
import com.pelvavex.downloadvideo.event.NamedFlagEvent;
import com.pelvavex.downloadvideo.event.DownEntityInsertEvent;
import com.pelvavex.downloadvideo.event.DownEntityPauseEvent;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.CourseItemBeanGenDao;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.router.navigation.DownloadingNavigator;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityComponent;
import unnamed.LifecycleTransformer;

/**
 * 缓存课的视图
 */
@Route(path = "/course_cache/CacheFragment")
public class CacheFragment extends BaseFragment {


    @BindView(R2.id.lv)
    public ListView lv;
    @BindView(R2.id.nocache)
    public View nocache;
    public OfflineCacheAdapter adapter;
    /**
     * Backing list of the adapter; the adapter holds this same instance, so the list is only
     * cleared and refilled, never replaced.
     */
    public final List<CourseItemBeanGen> courseItems = new ArrayList<>();
    public View header;
    public TextView textView;
    public CourseItemBeanGenDao courseItemDao;
    public DownEntityGenDao downEntityDao;
    /**
     * Downloads whose status is not "complete", loaded in onResume; the progress and pause events
     * match entries here by id.
     */
    public List<DownEntityGen> downEntities = new ArrayList<>();
    /**
     * Number of unfinished downloads shown in the header; when it is zero or less the header is
     * hidden.
     */
    public int downingCount = 0;
    /**
     * Limits the class-id string build and the status request to the first logged-in resume of
     * this instance.
     */
    public boolean firstLoad = true;
    /**
     * Underscore-joined course ids sent with the status request; ids are appended only once, on
     * the first load.
     */
    public SpannableStringBuilder classIds;
    /**
     * Shared-preferences key that holds the last status JSON received from the server.
     */
    public final String statueKey = "CacheStatue";

    public static CacheFragment newInstance() {
        return new CacheFragment();
    }


    /**
     * 测量header的高度
     */
    private void measureHeader(View header) {

        //初始化header布局的高度
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // A header inflated with a null parent has no LayoutParams yet, so it defaults to full
        // width and wrap-content height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        //根据header的宽和高创建测量规格
        int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int height = params.height;
        int heightSpec;
        // A fixed positive height, such as 120 px, is measured EXACTLY at 120; MATCH_PARENT (-1)
        // or WRAP_CONTENT (-2) fall to UNSPECIFIED, so the header reports its natural content
        // height.
        if (height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        //根据测量规格测量出一个宽和高
        header.measure(width, heightSpec);
    }

    /**
     * 获取每门课的学习状态
     */
    private void fetchCourseStatue(List<CourseItemBeanGen> courseItems) {

        // The response is applied to the list passed in, not to the ids in classIds; failures
        // reach the empty onError and leave every course status unchanged.
        CourseRequest.getCourseStatus(getActivity(), classIds.toString())
                .compose(LifecycleTransformer.bind(this))
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // string() reads the whole body; an IOException skips both the caching
                            // and the applying of the status.
                            String s = value.string();
                            if (null != s) {
                                // Cached so that an offline first load in onResume can apply the
                                // last known statuses.
                                SPStaticUtils.put(statueKey, s);
                            }
                            BuglyLog.e("打印课程状态", "=====" + s);
                            applyStatue(CacheFragment.this, s, courseItems);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 应用课程的状态
     */
    private void applyCourseStatue(String s, List<CourseItemBeanGen> courseItems) {
        try {
            // Expects a JSON object whose data map goes from course id to status; null or
            // malformed JSON, or a missing data map, throws and is caught below, and then the
            // adapter is not refreshed.
            CacheCourseStatueBean cacheCourseStatueBean = new Gson().fromJson(s, CacheCourseStatueBean.class);
            // The beans are updated in place; when the list comes from onResume they are the same
            // objects that courseItems holds, so the adapter shows the new status.
            synchronized (courseItems) {
                for (CourseItemBeanGen bean : courseItems) {
                    Set<String> keys = cacheCourseStatueBean.getData().keySet();
                    for (String key : keys) {
                        // Each course is compared with every key, so n courses and m keys give n×m
                        // comparisons; a course whose id is absent from the map keeps its previous
                        // status.
                        if (bean.getId().equals(key)) {
                            //已请求到数据
                            String status = cacheCourseStatueBean.getData().get(key);
                            bean.setCourseStaue(status);
                        }
                    }
                }
            }
            BuglyLog.e("打印课程状态", "=====" + courseItems.toString());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge that lets the anonymous Observer in fetchCourseStatue reach the private
     * applyCourseStatue through an explicit fragment reference.
     */
    public static void applyStatue(CacheFragment cacheFragment, String s, List<CourseItemBeanGen> courseItems) {
        cacheFragment.applyCourseStatue(s, courseItems);
    }

    /**
     * 测量每门课的大小
     */
    private void updateCourseSizes() {
        try {
            for (int i = 0; i < courseItems.size(); i++) {
                CourseItemBeanGen courseItemBean = courseItems.get(i);
                // Only downloads with status "complete" for this course's id count toward its
                // size.
                List<DownEntityGen> downEntities1 = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.ClassId.eq(courseItemBean.getId()), DownEntityGenDao.Properties.Download_status.eq("complete")).build().list();
                long totalSize = 0;
                for (DownEntityGen downEntity : downEntities1) {
                    // Sizes are strings holding byte counts; for example "1024" and "2048" sum to
                    // 3072 before formatting. A non-numeric size throws out of the whole loop, so
                    // the courses after it keep their old size.
                    totalSize += Long.parseLong(downEntity.getSize());
                }
                String s2 = Formatter.formatFileSize(getActivity(), totalSize);
                courseItemBean.setSize(s2);

                // Persists the formatted size so the course row, when loaded again, already
                // carries it.
                courseItemDao.insertOrReplace(courseItemBean);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Recounts downloads, removes empty courses and then decides what to show: the header while
     * downloads are running, otherwise the empty-state view if no course is left.
     */
    public void refreshView() {
        //刷新头的内容
        updateDownNums();


        if (downingCount <= 0) {
            //隐藏头部
            hideHeader();
            if (courseItems.size() <= 0) {
                nocache.setVisibility(View.VISIBLE);
                Log.e("zzz", "111: nocache");
            } else {
                nocache.setVisibility(View.GONE);
            }
        } else {
            //显示头部
            measureHeader(header);
            // Zero top padding undoes the negative padding set by hideHeader, which makes the
            // header visible again.
            header.setPadding(0, 0, 0, 0);
            textView.setText(downingCount + "");
            nocache.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent appComponent) {

    }

    @Override
    public View initView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                         @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.module_cache_fragment_offline_cache, container, false);


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Starts empty; onResume appends ids to it only on the first load.
        classIds = new SpannableStringBuilder("");
        //1.获取header
        header = LayoutInflater.from(getActivity()).inflate(R.layout.module_cache_item_offline_cache_cacheing, null);
        header.setOnClickListener(view -> DownloadingNavigator.openDownloading());
        //2.获取数量的TextView
        textView = header.findViewById(R.id.downing_num);
        //3.设置listView的头
        lv.addHeaderView(header);

        // The adapter keeps the courseItems list itself, so later changes to that list show after
        // notifyDataSetChanged.
        adapter = new OfflineCacheAdapter(getActivity(), courseItems);

        lv.setAdapter(adapter);
    }

    /**
     * 隐藏头部
     */
    private void hideHeader() {
        measureHeader(header);
        //抬高头部
        if (header.getMeasuredHeight() != 0) {
            // Top padding equal to minus the measured height, for example -150 for a 150 px
            // header, lets a wrap-content header measure to about zero height; a measured height
            // of 0 leaves the padding unchanged.
            header.setPadding(0, header.getMeasuredHeight() * (-1), 0, 0);
        }

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Handles a course-deletion notice by removing every entry whose id equals the event name; the
     * loop runs backwards so a removal does not skip the next item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NamedFlagEvent eventBreaker) {
        //删除某节课程开始的时候,手动删除
        for (int i = courseItems.size() - 1; i >= 0; i--) {
            CourseItemBeanGen model = courseItems.get(i);
            final String id = eventBreaker.getName();
            if (model.getId().equals(id)) {

                // Even a zero delay defers the post to a later main-loop turn; by then the course
                // has left the list, so this subscriber finds no match when the flagged event
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new NamedFlagEvent(id, true));
                    }
                }, 0);

                courseItems.remove(model);
            }
        }
        refreshView();


    }

    /**
     * 更新下载中实体的进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownEntityInsertEvent eventBreaker) {
        // Copies downloaded size, progress and speed onto the matching in-memory entry; the
        // adapter is not notified here.
        DownEntityGen entity = eventBreaker.getEntity();
        for (int i = 0; i < downEntities.size(); i++) {
            DownEntityGen downEntity = downEntities.get(i);
            if (downEntity.getId().equals(entity.getId())) {
                downEntity.setDownSize(entity.getDownSize());
                downEntity.setProgress_Size(entity.getProgress_Size());
                downEntity.setSpeed(entity.getSpeed());
            }
        }


    }


    /**
     * 暂停完成刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DownEntityPauseEvent eventBreaker) {
        // A paused download reloads the courses, refreshes the view, recomputes sizes and then
        // drops the matching entity from the unfinished list.
        DownEntityGen entity = eventBreaker.getEntity();

        //更新课程列表
        List<CourseItemBeanGen> courseItemBeen = courseItemDao.loadAll();
        if (courseItemBeen != null) {
            courseItems.clear();
            courseItems.addAll(courseItemBeen);
            Log.e("zzz", "onEv: " + courseItemBeen.size());
        }
        refreshView();
        //更新课程的大小
        updateCourseSizes();

        //更新进行中
        for (int i = 0; i < downEntities.size(); i++) {
            DownEntityGen downEntity = downEntities.get(i);
            if (downEntity.getId().equals(entity.getId())) {
                downEntities.remove(i);
                // The count goes down once per removed entry, so it keeps pace with downEntities
                // as long as both came from the same onResume query.
                downingCount--;
            }
        }


        if (downingCount <= 0) {
            //隐藏头部
            hideHeader();
            // Resets the unfinished list once nothing counts as downloading.
            downEntities = new ArrayList<>();
        } else {
            //显示头部
            textView.setText(downingCount + "");
        }

        adapter.notifyDataSetChanged();


    }


    /**
     * 更新课程下载数量
     */
    private void updateDownNums() {
        //计算每个课程的下载数量
        for (int i = courseItems.size() - 1; i >= 0; i--) {
            CourseItemBeanGen courseItemBean = courseItems.get(i);
            // Counts the course's completed downloads; a course with none is removed, and the loop
            // runs backwards so that removal does not skip the next entry.
            long count = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.ClassId.eq(courseItemBean.getId()), DownEntityGenDao.Properties.Download_status.eq("complete")).count();
            if (count <= 0) {
                courseItems.remove(courseItemBean);
            }
            courseItemBean.setDown_num((int) count);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Hide and show transactions do not trigger onResume, so unhiding runs the full reload
            // here.
            onResume();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (AccountUtil.isLogin()) {
            if (downEntities == null) {
                downEntities = new ArrayList<>();
            }
            // The DAOs are first set here; the event handlers and the refresh methods use them, so
            // none of them may run before the first logged-in resume.
            courseItemDao = GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao();
            downEntityDao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();

            //查询有多少个正在下载的
            downEntities = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Download_status.notEq("complete")).build().list();

            // Same query as above, counted, so it equals downEntities.size() at this point.
            downingCount = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Download_status.notEq("complete")).build().list().size();

            //更新课程列表(加载所有专业)
            List<CourseItemBeanGen> courseItems1 = courseItemDao.loadAll();
            // The loaded beans are shared with courseItems, so statuses applied to courseItems1
            // below also show in the adapter.
            if (courseItems1 != null) {
                courseItems.clear();
                courseItems.addAll(courseItems1);
                Log.e("zzz", "onResume: " + courseItems1.size());
                //更新页面
                refreshView();
                //更新课的大小
                updateCourseSizes();

            }
            adapter.notifyDataSetChanged();

            if (firstLoad) {

                firstLoad = false;
                //请求课程状态
                for (int i = 0, size = courseItems.size(); i < size; i++) {
                    // For example, ids 12 and 34 give "12_34". Ids are taken from courseItems, the
                    // list that refreshView has already filtered.
                    classIds.append(i == 0 ? courseItems.get(i).getId() : "_" + courseItems.get(i).getId());
                }
                // Online, statuses come from the server and are cached; offline, the cached JSON
                // from an earlier fetch is applied, and applyCourseStatue catches any parse
                // failure.
                if (NetworkUtils.isConnected()) {
                    fetchCourseStatue(courseItems1);
                } else {

                    String s = SPStaticUtils.getString(statueKey);
                    applyCourseStatue(s, courseItems1);
                }

            }
        } else {
            // A logged-out user only sees the empty-state view; the list is left as it was.
            nocache.setVisibility(View.VISIBLE);
        }

    }
}
