/*
 * Holds the observable state a column detail screen binds to and exposes three repository requests
 * as Singles: column info, follow toggling and related recommendations. loadColumnInfo and
 * loadInterestData move delivery to the Android main thread and set a loading flag when
 * subscribed. Nothing in this class subscribes to them or writes the project, list or counter
 * fields. attendColumn negates the current follow flag and asks the repository to apply it. It
 * reports that call to UmengEventAspect through an AspectJ join point, whose static part
 * initJoinPoints builds once when the class loads.
 */
package com.pelvavex.mini.view.column.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.aop.aspect.UmengEventAspect;
import com.pelvavex.mini.helper.extens.RxExtensKt;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.Project;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import com.pelvavex.mini.view.column.viewmodel.InteresetItemViewModelWrapper;
import unnamed.ProjectRepository;

public final class ColumnViewModel extends com.pelvavex.mini.viewmodel.BaseViewModel {
    // AspectJ join point of the addAttendColumn call and its cached @UmengEvent annotation
    public static JoinPoint.StaticPart attendColumnCallSite = null;
    public static Annotation attendColumnUmengEvent;
    @org.jetbrains.annotations.NotNull()
    public final ProjectRepository repo;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<com.pelvavex.mini.model.data.Project> mProject;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<InteresetItemViewModelWrapper> list;
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.pelvavex.mini.model.data.Project> dataList;
    @org.jetbrains.annotations.NotNull()
    public androidx.databinding.ObservableBoolean attended;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean loadIntereset;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableInt followNum;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableInt likesNum;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableInt shareNum;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean loadSuccess;

    static {
        // Runs once at class load, so attendColumnCallSite is set before any instance can call
        // attendColumn.
        initJoinPoints();
    }
    
    public ColumnViewModel(@org.jetbrains.annotations.NotNull()
    ProjectRepository repo) {
        super();
        this.repo = repo;
        // Starts non-empty so bindings that read mProject.get() get a Project object before any
        // data arrives.
        mProject = new ObservableField<>(new Project(null, 0, false, null, null, 0, null, 0, 255, null));
        list = new ObservableArrayList<>();
        dataList = new ArrayList<>();
        attended = new ObservableBoolean(false);
        loadIntereset = new ObservableBoolean(false);
        // The three counters start at -1 and are not changed anywhere in this class.
        likesNum = new ObservableInt(-1);
        followNum = new ObservableInt(-1);
        shareNum = new ObservableInt(-1);
        loadSuccess = new ObservableBoolean(false);
    }

    public static void initJoinPoints() {
        Factory factory;
        // The static part describes one call site and is reused on every attendColumn call;
        // Factory.makeJP later combines it with the live target and arguments.
        attendColumnCallSite = (factory = new Factory("ColumnViewModel.kt", ColumnViewModel.class))
                .makeSJP("method-call",
                factory.makeMethodSig("11", "addAttendColumn", "com.pelvavex.mini.model.repo.ColumnDetailRepo",
                "int:boolean", "projectId:followed", "", "io.reactivex.Single"), 55);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ProjectRepository getRepo() {
        return repo;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<com.pelvavex.mini.model.data.Project> getMProject() {
        return mProject;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<InteresetItemViewModelWrapper> getList() {
        return list;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.pelvavex.mini.model.data.Project> getDataList() {
        return dataList;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean isAttended() {
        return attended;
    }
    
    /**
     * Replaces the whole ObservableBoolean, so a binding already holding the previous instance
     * keeps observing that one; calling set on the existing instance keeps current observers
     * informed.
     */
    public final void setAttended(@org.jetbrains.annotations.NotNull()
    androidx.databinding.ObservableBoolean attended) {
        this.attended = attended;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean getLoadIntereset() {
        return loadIntereset;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableInt getFollowNum() {
        return followNum;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableInt getLikesNum() {
        return likesNum;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableInt getShareNum() {
        return shareNum;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableBoolean getLoadSuccess() {
        return loadSuccess;
    }
    
    /**
     * 加载课程包详情
     */
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.mini.model.data.BaseJson<com.pelvavex.mini.model.data.ColumnInfo>> loadColumnInfo(int projectId) {
        // Nothing is requested until a caller subscribes; startLoad runs on each subscription and
        // results are delivered on the main thread.
        return repo.getColumnInfo(projectId).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoad());
    }
    
    /**
     * 关注或取消关注专栏
     */
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.mini.model.data.BaseJson<java.lang.Object>> attendColumn(int projectId, boolean followed) {
        try {
            ProjectRepository repo = this.repo;
            // The repository receives the new state, the inverse of the current one: followed true
            // sends false.
            boolean follow = !followed;
            // Arguments mirror the followProject call, so the aspect sees the same projectId and
            // the negated flag.
            JoinPoint joinPoint = Factory.makeJP(attendColumnCallSite, this, repo, Conversions.intObject(projectId), Conversions.booleanObject(follow));
            Single<BaseJson<Object>> single;
            try {
                single = repo.followProject(projectId, follow);
            } finally {
                UmengEventAspect aspect = UmengEventAspect.aspectOf();
                Annotation annotation = ColumnViewModel.attendColumnUmengEvent;
                // The annotation is read by reflection on the first call and cached in the static
                // field for later calls; getDeclaredMethod can throw the checked
                // NoSuchMethodException, which reaches the outer catch.
                if (annotation == null) {
                    annotation = ProjectRepository.class.getDeclaredMethod("followProject", int.class, boolean.class).getAnnotation(UmengEvent.class);
                    ColumnViewModel.attendColumnUmengEvent = annotation;
                }
                aspect.methodAnnotated(joinPoint, (UmengEvent) annotation);
            }
            // Unlike the two loaders, this method adds no observeOn of its own; the Single is
            // returned after passing through RxExtensKt.asyncSingle.
            return RxExtensKt.asyncSingle(single, 0L, 1, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    /**
     * 相关推荐
     */
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.mini.model.data.BaseJson<java.util.List<com.pelvavex.mini.model.data.Project>>> loadInterestData(int projectId) {
        // Sets loadIntereset to true on each subscription; nothing in this class sets it back to
        // false.
        return repo.getInterestList(projectId).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getLoadIntereset().set(true));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) as a statement
        // that ends the method.
        throw (T) thrown;
    }
}
