/*
 * Pages through the videos of a section and keeps two lists in step. dataList holds the raw
 * VideoEntity objects. list holds what the screen binds to: after each refresh, a DummyItem at the
 * head, then one VideoItemViewModel3 per entity. loadData picks the page, reports the repository
 * call to UmengEventAspect through an AspectJ join point, then subscribes for the owner's
 * lifecycle. onLoaded and onLoadError apply the outcome. The page counter advances only after a
 * successful non-empty reply. The inherited load and load-more states are chosen by whether
 * anything is already listed, whether this was a refresh and how full the returned page was.
 */
package com.pelvavex.mini.view.column.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.mini.App;
import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.aop.aspect.UmengEventAspect;
import com.pelvavex.mini.helper.extens.RxExtensKt;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.VideoEntity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ChapterRepository;
import unnamed.DummyItem;
import unnamed.ToastUtil;
import unnamed.VideoItemViewModel3;

/**
 * 课程详情
 */
public final class CourseDetailsViewModel extends com.pelvavex.mini.viewmodel.BaseViewModel {
    // AspectJ join point of the getChapterDetailsList call and its cached @UmengEvent annotation
    public static JoinPoint.StaticPart loadDataCallSite = null;
    public static Annotation loadDataUmengEvent;
    @org.jetbrains.annotations.NotNull()
    public final ChapterRepository repo;
    
    /**
     * 课程
     */
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<java.lang.Object> list;
    /**
     * Parallel to list but without the DummyItem, so after a refresh the entity at index i here
     * backs list item i + 1.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.pelvavex.mini.model.data.VideoEntity> dataList;
    public int lastWatchId;
    @org.jetbrains.annotations.NotNull()
    public java.util.ArrayList<com.pelvavex.mini.model.data.VideoEntity> mPreDataList;
    @org.jetbrains.annotations.Nullable()
    public com.pelvavex.mini.model.data.VideoEntity mLastItem;
    /**
     * Next page to request, starting at 1; onLoaded moves it forward, and pageSize is compared
     * with the returned count there.
     */
    public int page = 1;
    public int pageSize = 18;
    
    /**
     * 播放位置
     */
    public int playPosition;

    static {
        // Runs once at class load, so loadDataCallSite is set before any loadData call builds a
        // join point from it.
        initJoinPoints();
    }
    
    public CourseDetailsViewModel(@org.jetbrains.annotations.NotNull()
    ChapterRepository repo) {
        super();
        this.repo = repo;
        list = new ObservableArrayList<>();
        dataList = new ArrayList<>();
        mPreDataList = new ArrayList<>();
    }

    public static void initJoinPoints() {
        Factory factory;
        loadDataCallSite = (factory = new Factory("CourseDetailsViewModel.kt", CourseDetailsViewModel.class))
                .makeSJP("method-call",
                factory.makeMethodSig("11", "getChapterDetailsList", "com.pelvavex.mini.model.repo.ChapterRepo",
                "int:int:int", "sectionId:pageSize:pageNum", "", "io.reactivex.Single"), 44);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ChapterRepository getRepo() {
        return repo;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<java.lang.Object> getList() {
        return list;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.pelvavex.mini.model.data.VideoEntity> getDataList() {
        return dataList;
    }
    
    public final int getLastWatchId() {
        return lastWatchId;
    }
    
    public final void setLastWatchId(int lastWatchId) {
        this.lastWatchId = lastWatchId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.pelvavex.mini.model.data.VideoEntity> getMPreDataList() {
        return mPreDataList;
    }
    
    public final void setMPreDataList(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<com.pelvavex.mini.model.data.VideoEntity> mPreDataList) {
        this.mPreDataList = mPreDataList;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.pelvavex.mini.model.data.VideoEntity getMLastItem() {
        return mLastItem;
    }
    
    public final void setMLastItem(@org.jetbrains.annotations.Nullable()
    com.pelvavex.mini.model.data.VideoEntity mLastItem) {
        this.mLastItem = mLastItem;
    }
    
    public final int getPage() {
        return page;
    }
    
    public final void setPage(int page) {
        this.page = page;
    }
    
    public final int getPageSize() {
        return pageSize;
    }
    
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    
    public final int getPlayPosition() {
        return playPosition;
    }
    
    public final void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
    
    /**
     * 看课
     */
    public final void loadData(@org.jetbrains.annotations.NotNull()
    androidx.lifecycle.LifecycleOwner owner, int sectionId, boolean isRefresh) {
        try {
            // A refresh requests page 1 without touching this.page, which changes only in
            // onLoaded. Example: with page at 3 and isRefresh true, page 1 is requested and a
            // non-empty reply sets page to 2.
            int tempPage = this.page;
            if (isRefresh) {
                tempPage = 1;
            }
            ChapterRepository repo = this.repo;
            int pageSize = this.pageSize;
            // Argument order matches the repository call: sectionId, pageSize, then the page
            // number.
            JoinPoint joinPoint = Factory.makeJP(loadDataCallSite, this, repo,
                    new Object[]{Conversions.intObject(sectionId), Conversions.intObject(pageSize), Conversions.intObject(tempPage)});
            Single single;
            try {
                single = repo.getChapterDetailVideos(sectionId, pageSize, tempPage);
            } finally {
                UmengEventAspect aspect = UmengEventAspect.aspectOf();
                Annotation annotation = CourseDetailsViewModel.loadDataUmengEvent;
                // The annotation is read by reflection once and cached in the static field; a
                // reflection failure reaches the outer catch.
                if (annotation == null) {
                    annotation = ChapterRepository.class.getDeclaredMethod("getChapterDetailVideos", int.class, int.class, int.class).getAnnotation(UmengEvent.class);
                    CourseDetailsViewModel.loadDataUmengEvent = annotation;
                }
                aspect.methodAnnotated(joinPoint, (UmengEvent) annotation);
            }
            Single request = RxExtensKt.asyncSingle(single, 0L, 1, null).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // startLoad fires only when nothing is listed yet, so requests for later
                        // pages leave the base loading state alone.
                        if (getList().size() == 0) {
                            startLoad();
                        }
                    });
            // The subscription is tied to owner through bindLifeCycle. Results and errors reach
            // onLoaded and onLoadError with the same isRefresh flag that chose the page.
            RxExtensKt.bindLifeCycle(request, owner)
                    .subscribe(result -> onLoaded(isRefresh, (BaseJson) result), error -> onLoadError(isRefresh, (Throwable) error));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A successful reply whose data is null is handled like a failed reply: the message is toasted
     * and an error state is set.
     */
    private void onLoaded(boolean isRefresh, BaseJson json) {
        if (json.isSuccess()) {
            List data = (List) json.getData();
            if (data != null) {
                // Checked before a refresh clears the list, so stopLoad pairs with the startLoad
                // that loadData issues only for an empty list.
                if (getList().size() == 0) {
                    stopLoad();
                }
                if (isRefresh) {
                    getList().clear();
                    getDataList().clear();
                    // The DummyItem is re-added at the head after each clear; later pages are
                    // appended after whatever is already there.
                    getList().add(new DummyItem());
                }
                getDataList().addAll(data);
                ObservableArrayList<Object> items = getList();
                Collection<Object> itemViewModels = new ArrayList<>(data.size());
                for (VideoEntity entity : (List<VideoEntity>) data) {
                    VideoEntity lastItem = getMLastItem();
                    // Keep the last watched item pointing at the freshly loaded entity
                    if (lastItem != null && entity.getVideo().getId() == lastItem.getVideo().getId()) {
                        setMLastItem(entity);
                    }
                    itemViewModels.add(new VideoItemViewModel3(entity.getVideo()));
                }
                items.addAll(itemViewModels);
                // Empty page: a refresh sets load state -2, a later page sets load-more state 4,
                // and page is not advanced.
                if (data.isEmpty()) {
                    if (isRefresh) {
                        setLoadState(-2);
                    } else {
                        RxExtensKt.set(getLoadMoreState(), Integer.valueOf(4));
                    }
                } else {
                    // Example with pageSize 18: page 2 returning 10 items moves page to 3 and sets
                    // load-more state 4, while 18 items would set 3. A refresh sets page to 2 and
                    // state 6 or 2 in the same two cases.
                    if (isRefresh) {
                        setPage(2);
                    } else {
                        setPage(getPage() + 1);
                    }
                    if (data.size() < getPageSize()) {
                        if (isRefresh) {
                            RxExtensKt.set(getLoadMoreState(), Integer.valueOf(6));
                        } else {
                            RxExtensKt.set(getLoadMoreState(), Integer.valueOf(4));
                        }
                    } else if (isRefresh) {
                        RxExtensKt.set(getLoadMoreState(), Integer.valueOf(2));
                    } else {
                        RxExtensKt.set(getLoadMoreState(), Integer.valueOf(3));
                    }
                }
            } else {
                // Concatenating with "" turns a null message into the text null rather than
                // failing.
                ToastUtil.INSTANCE.show(App.Companion.getApp(), "" + json.getMsg());
                if (getList().size() == 0) {
                    setLoadState(-1);
                } else if (isRefresh) {
                    RxExtensKt.set(getLoadMoreState(), Integer.valueOf(1));
                } else {
                    RxExtensKt.set(getLoadMoreState(), Integer.valueOf(3));
                }
            }
        } else {
            // Same handling as null data: state -1 when the list is empty, otherwise load-more
            // state 1 for a refresh or 3 for a later page.
            ToastUtil.INSTANCE.show(App.Companion.getApp(), "" + json.getMsg());
            if (getList().size() == 0) {
                setLoadState(-1);
            } else if (isRefresh) {
                RxExtensKt.set(getLoadMoreState(), Integer.valueOf(1));
            } else {
                RxExtensKt.set(getLoadMoreState(), Integer.valueOf(3));
            }
        }
    }

    private void onLoadError(boolean isRefresh, Throwable e) {
        // With nothing listed, the error goes to load state -1 and no toast is shown. Otherwise
        // the message is toasted and the load-more state becomes 1 for a refresh or 3 for a later
        // page.
        if (getList().size() == 0) {
            setLoadState(-1);
        } else {
            ToastUtil.INSTANCE.show(App.Companion.getApp(), "" + e.getMessage());
            if (isRefresh) {
                RxExtensKt.set(getLoadMoreState(), Integer.valueOf(1));
            } else {
                RxExtensKt.set(getLoadMoreState(), Integer.valueOf(3));
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged, including checked exceptions from
        // reflection.
        throw (T) thrown;
    }
}
