package com.pelvavex.mini.view.category.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.aop.aspect.UmengEventAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ColumnViewModel2;
import kotlin.Metadata;
import unnamed.ProjectRepository2;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\"\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000f0\u000e0\r2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013J \u0010\u0014\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\u00150\u000e0\r2\u0006\u0010\u0017\u001a\u00020\u0011J\u0018\u0010\b\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00180\u00150\u000e0\rR\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u0019", d2 = {"Lcom/pelvavex/mini/view/category/viewmodel/CategoryViewModel;", "Lcom/pelvavex/mini/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/mini/model/repo/ColumnListRepo;", "(Lcom/pelvavex/mini/model/repo/ColumnListRepo;)V", "list", "Landroidx/databinding/ObservableArrayList;", "Lcom/pelvavex/mini/view/category/viewmodel/ColumnItemListWrapper;", "getList", "()Landroidx/databinding/ObservableArrayList;", "getRepo", "()Lcom/pelvavex/mini/model/repo/ColumnListRepo;", "attendColumn", "Lio/reactivex/Single;", "Lcom/pelvavex/mini/model/data/BaseJson;", "", "projectId", "", "followed", "", "getColumnItemList", "", "Lcom/pelvavex/mini/model/data/Project;", "classId", "Lcom/pelvavex/mini/model/data/ColumnListEntity;", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class CategoryViewModel extends com.pelvavex.mini.viewmodel.BaseViewModel {
    // Join point of the woven call to the repo's follow method
    public static JoinPoint.StaticPart addAttendColumnPart = null;
    // UmengEvent annotation of the repo's follow method, looked up on first use
    public static Annotation addAttendColumnAnnotation;
    @org.jetbrains.annotations.NotNull()
    public final ObservableArrayList<ColumnViewModel2> list;
    @org.jetbrains.annotations.NotNull()
    public final ProjectRepository2 repo;

    static {
        initStaticParts();
    }

    public static void initStaticParts() {
        Factory factory = new Factory("CategoryViewModel.kt", CategoryViewModel.class);
        addAttendColumnPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "addAttendColumn", "com.pelvavex.mini.model.repo.ColumnListRepo",
                        "int:boolean", "projectId:followed", "", "io.reactivex.Single"), 27);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.mini.model.data.BaseJson<java.lang.Object>> attendColumn(final int projectId, final boolean followed) {
        try {
            ProjectRepository2 repo = this.repo;
            // The repo receives the negated flag to toggle the follow state
            boolean unfollowed = !followed;
            JoinPoint point = Factory.makeJP(addAttendColumnPart, this, repo, Conversions.intObject(projectId), Conversions.booleanObject(unfollowed));
            try {
                return repo.followProject(projectId, unfollowed);
            } finally {
                // Runs the UmengEvent aspect after the repo call
                UmengEventAspect aspect = UmengEventAspect.aspectOf();
                Annotation annotation = CategoryViewModel.addAttendColumnAnnotation;
                if (annotation == null) {
                    annotation = ProjectRepository2.class.getDeclaredMethod("followProject", int.class, boolean.class).getAnnotation(UmengEvent.class);
                    CategoryViewModel.addAttendColumnAnnotation = annotation;
                }
                aspect.methodAnnotated(point, (UmengEvent) annotation);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.mini.model.data.BaseJson<java.util.List<com.pelvavex.mini.model.data.Project>>> getColumnItemList(final int classId) {
        return repo.fetchProjectsByCategory(classId);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ObservableArrayList<ColumnViewModel2> getList() {
        return list;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ProjectRepository2 getRepo() {
        return repo;
    }
    
    public CategoryViewModel(@org.jetbrains.annotations.NotNull()
    ProjectRepository2 repo) {
        super();
        this.repo = repo;
        this.list = new ObservableArrayList<>();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.mini.model.data.BaseJson<java.util.List<com.pelvavex.mini.model.data.ColumnListEntity>>> getColumnList() {
        return repo.fetchColumns();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
