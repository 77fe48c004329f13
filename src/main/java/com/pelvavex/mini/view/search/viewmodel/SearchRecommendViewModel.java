package com.pelvavex.mini.view.search.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.aop.aspect.UmengEventAspect;
import com.pelvavex.mini.helper.extens.RxExtensKt;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ColumnTypeEntity;
import com.pelvavex.mini.model.data.Project;
import com.pelvavex.mini.model.data.VideoEntity;

import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import kotlin.Metadata;
import unnamed.SearchTitleItem;
import unnamed.ContentRepository;
import com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper;

@Metadata(d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\"\u0010\u0017\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00110\u00190\u00182\u0006\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u001dJ\u0018\u0010\u001e\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020 0\u001f0\u00190\u0018J \u0010!\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\"0\u001f0\u00190\u00182\u0006\u0010#\u001a\u00020\u001bJ\u0018\u0010$\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u001f0\u00190\u0018J\u0006\u0010%\u001a\u00020&R!\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00070\u0006j\b\u0012\u0004\u0012\u00020\u0007`\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0017\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\f\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0017\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\f\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u000fR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0013\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016\u00a8\u0006\'", d2 = {"Lcom/pelvavex/mini/view/search/viewmodel/SearchRecommendViewModel;", "Lcom/pelvavex/mini/viewmodel/BaseViewModel;", "searchRepo", "Lcom/pelvavex/mini/model/repo/SearchVideoRepo;", "(Lcom/pelvavex/mini/model/repo/SearchVideoRepo;)V", "dataList", "Ljava/util/ArrayList;", "Lcom/pelvavex/mini/model/data/VideoEntity;", "Lkotlin/collections/ArrayList;", "getDataList", "()Ljava/util/ArrayList;", "list", "Landroidx/databinding/ObservableArrayList;", "Lcom/pelvavex/mini/view/column/viewmodel/WorksItemViewModelWrapper;", "getList", "()Landroidx/databinding/ObservableArrayList;", "mContentList", "", "getMContentList", "state", "Landroidx/databinding/ObservableInt;", "getState", "()Landroidx/databinding/ObservableInt;", "attendColumn", "Lio/reactivex/Single;", "Lcom/pelvavex/mini/model/data/BaseJson;", "projectId", "", "followed", "", "getAllColumnType", "", "Lcom/pelvavex/mini/model/data/ColumnTypeEntity;", "getColumnItemList", "Lcom/pelvavex/mini/model/data/Project;", "classId", "getTopList", "loadData", "", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class SearchRecommendViewModel extends com.pelvavex.mini.viewmodel.BaseViewModel {
    // AspectJ join point and cached @UmengEvent annotation for the repo call in attendColumn
    public static JoinPoint.StaticPart attendColumnStaticPart = null;
    public static Annotation attendColumnAnnotation;
    @org.jetbrains.annotations.NotNull()
    public final ContentRepository searchRepo;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<WorksItemViewModelWrapper> list;
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<VideoEntity> dataList;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<java.lang.Object> mContentList;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableInt state;

    static {
        initJoinPoints();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<WorksItemViewModelWrapper> getList() {
        return list;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<VideoEntity> getDataList() {
        return dataList;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<java.lang.Object> getMContentList() {
        return mContentList;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableInt getState() {
        return state;
    }
    
    public final void loadData() {
        mContentList.add(new SearchTitleItem("\u5927\u5bb6\u90fd\u5728\u770b"));
        mContentList.add(1);
        mContentList.add(new SearchTitleItem("\u5168\u90e8\u680f\u76ee"));
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<BaseJson<java.util.List<VideoEntity>>> getTopList() {
        return RxExtensKt.asyncSingle(searchRepo.getRecommendVideos(), 0L);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<BaseJson<java.util.List<Project>>> getColumnItemList(int classId) {
        return RxExtensKt.asyncSingle(searchRepo.getProjects(classId), 0L);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<BaseJson<java.util.List<ColumnTypeEntity>>> getAllColumnType() {
        return RxExtensKt.asyncSingle(searchRepo.getColumnTypes(), 0L);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<BaseJson<java.lang.Object>> attendColumn(int projectId, boolean followed) {
        try {
            ContentRepository repo = this.searchRepo;
            boolean follow = !followed;
            JoinPoint joinPoint = Factory.makeJP(attendColumnStaticPart, this, repo, Conversions.intObject(projectId),
                    Conversions.booleanObject(follow));
            Single<BaseJson<Object>> single;
            try {
                single = repo.followProject(projectId, follow);
            } finally {
                UmengEventAspect aspect = UmengEventAspect.aspectOf();
                Annotation annotation = attendColumnAnnotation;
                if (annotation == null) {
                    annotation = ContentRepository.class.getDeclaredMethod("followProject", int.class, boolean.class)
                            .getAnnotation(UmengEvent.class);
                    attendColumnAnnotation = annotation;
                }
                aspect.methodAnnotated(joinPoint, (UmengEvent) annotation);
            }
            return RxExtensKt.asyncSingle(single, 0L, 1, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public SearchRecommendViewModel(@org.jetbrains.annotations.NotNull()
    ContentRepository searchRepo) {
        super();
        this.searchRepo = searchRepo;
        list = new ObservableArrayList<>();
        dataList = new ArrayList<>();
        mContentList = new ObservableArrayList<>();
        state = new ObservableInt(0);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("SearchRecommendViewModel.kt", SearchRecommendViewModel.class);
        attendColumnStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "addAttendColumn", "com.pelvavex.mini.model.repo.SearchVideoRepo",
                        "int:boolean", "projectId:followed", "", "io.reactivex.Single"), 44);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
