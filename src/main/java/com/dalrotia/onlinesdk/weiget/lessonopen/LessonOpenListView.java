package com.dalrotia.onlinesdk.weiget.lessonopen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.OpenLessonDataBean;
import com.dalrotia.onlinesdk.course.bean.OpenLessonItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001:\u0001\u001eB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u0006\u0010\u0019\u001a\u00020\u0018J\u000e\u0010\u001a\u001a\u00020\u00182\u0006\u0010\u001b\u001a\u00020\rJ\u000e\u0010\u001c\u001a\u00020\u00182\u0006\u0010\u001d\u001a\u00020\u0016R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0003X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", d2 = {"Lcom/dalrotia/onlinesdk/weiget/lessonopen/LessonOpenListView;",
        "Landroid/widget/FrameLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs",
        "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "allLevel", "",
        "currentItem", "Lcom/dalrotia/onlinesdk/course/bean/OpenLessonItemBean;", "listener",
        "Lcom/dalrotia/onlinesdk/weiget/lessonopen/LessonOpenListView$OnLessonSelectedListener;", "llLayout",
        "Landroidx/recyclerview/widget/RecyclerView;", "localData", "", "mcontext", "pageAdapter",
        "Lcom/dalrotia/onlinesdk/weiget/lessonopen/LessonOpenListAdapter;", "serverData",
        "Lcom/dalrotia/onlinesdk/course/bean/OpenLessonDataBean;", "initView", "", "resetResource",
        "setLessonSelectListener", "listen", "setListData", "dataInfo", "OnLessonSelectedListener",
        "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class LessonOpenListView extends FrameLayout {
    public Context context;
    public RecyclerView recyclerView;
    public LessonOpenListAdapter pageAdapter;
    public List<OpenLessonItemBean> localData = new ArrayList<>();
    public OpenLessonDataBean serverData;
    public OnLessonSelectedListener listener;
    public int allLevel;
    public OpenLessonItemBean currentItem;
    public HashMap viewCache;

    public interface OnLessonSelectedListener {
        void onLessonSelected(@NotNull OpenLessonItemBean openLessonItemBean);
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** Looks up a child view by id, caching the result. */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final int access$getAllLevel$p(LessonOpenListView lessonOpenListView) {
        return lessonOpenListView.allLevel;
    }

    public static final OpenLessonItemBean access$getCurrentItem$p(LessonOpenListView lessonOpenListView) {
        return lessonOpenListView.currentItem;
    }

    public static final OnLessonSelectedListener access$getListener$p(LessonOpenListView lessonOpenListView) {
        return lessonOpenListView.listener;
    }

    public static final List access$getLocalData$p(LessonOpenListView lessonOpenListView) {
        return lessonOpenListView.localData;
    }

    public static final LessonOpenListAdapter access$getPageAdapter$p(LessonOpenListView lessonOpenListView) {
        LessonOpenListAdapter lessonOpenListAdapter = lessonOpenListView.pageAdapter;
        if (lessonOpenListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageAdapter");
        }
        return lessonOpenListAdapter;
    }

    public static final void access$setAllLevel$p(LessonOpenListView lessonOpenListView, int allLevel) {
        lessonOpenListView.allLevel = allLevel;
    }

    public static final void access$setCurrentItem$p(LessonOpenListView lessonOpenListView, OpenLessonItemBean currentItem) {
        lessonOpenListView.currentItem = currentItem;
    }

    public static final void access$setListener$p(LessonOpenListView lessonOpenListView, OnLessonSelectedListener listener) {
        lessonOpenListView.listener = listener;
    }

    public static final void access$setLocalData$p(LessonOpenListView lessonOpenListView, List localData) {
        lessonOpenListView.localData = localData;
    }

    public static final void access$setPageAdapter$p(LessonOpenListView lessonOpenListView, LessonOpenListAdapter pageAdapter) {
        lessonOpenListView.pageAdapter = pageAdapter;
    }

    public LessonOpenListView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    public LessonOpenListView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    private final void initView(Context context) {
        this.context = context;
        View findViewById = LayoutInflater.from(context).inflate(R.layout.layout_lesson_open_selector, this).findViewById(R.id.rcy_open_class_selector);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rcy_open_class_selector)");
        this.recyclerView = (RecyclerView) findViewById;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llLayout");
        }
        recyclerView2.setLayoutManager(linearLayoutManager);
        this.pageAdapter = new LessonOpenListAdapter(this.localData);
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llLayout");
        }
        LessonOpenListAdapter lessonOpenListAdapter = this.pageAdapter;
        if (lessonOpenListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageAdapter");
        }
        recyclerView3.setAdapter(lessonOpenListAdapter);
        LessonOpenListAdapter lessonOpenListAdapter2 = this.pageAdapter;
        if (lessonOpenListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageAdapter");
        }
        lessonOpenListAdapter2.setLevelListen(new LessonOpenListAdapter.OnLevelClickListener() {
            @Override
            public void onLevelClick(int level, @NotNull OpenLessonItemBean item) {
                Intrinsics.checkNotNullParameter(item, "item");
                currentItem = item;
                OnLessonSelectedListener selectedListener = listener;
                if (selectedListener != null) {
                    OpenLessonItemBean selectedItem = currentItem;
                    Intrinsics.checkNotNull(selectedItem);
                    selectedListener.onLessonSelected(selectedItem);
                }
                // Drop every level shown after the one that was clicked
                if (level + 1 < allLevel) {
                    int removeCount = allLevel - level - 1;
                    for (int j = 0; j < removeCount; j++) {
                        allLevel = allLevel - 1;
                        CollectionsKt.removeLast(localData);
                    }
                }
                List<OpenLessonItemBean> children = item.getChildren();
                if (children != null && !children.isEmpty()) {
                    List<OpenLessonItemBean> childList = item.getChildren();
                    Intrinsics.checkNotNull(childList);
                    for (OpenLessonItemBean child : childList) {
                        child.setSelected(false);
                    }
                    allLevel = allLevel + 1;
                    localData.add(item);
                    LessonOpenListAdapter adapter = pageAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pageAdapter");
                    }
                    adapter.setNewData(localData);
                    if (allLevel > 4) {
                        linearLayoutManager.scrollToPositionWithOffset(allLevel - 1, 0);
                        linearLayoutManager.setStackFromEnd(true);
                    }
                }
            }
        });
    }

    public final void setLessonSelectListener(@NotNull OnLessonSelectedListener onLessonSelectedListener) {
        Intrinsics.checkNotNullParameter(onLessonSelectedListener, "listen");
        this.listener = onLessonSelectedListener;
    }

    public final void setListData(@NotNull OpenLessonDataBean openLessonDataBean) {
        Intrinsics.checkNotNullParameter(openLessonDataBean, "dataInfo");
        this.serverData = openLessonDataBean;
        OpenLessonDataBean openLessonDataBean2 = this.serverData;
        if (openLessonDataBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serverData");
        }
        List<OpenLessonItemBean> lesson_list = openLessonDataBean2.getLesson_list();
        if (lesson_list != null) {
            OpenLessonItemBean openLessonItemBean = new OpenLessonItemBean();
            openLessonItemBean.setChildren(lesson_list);
            this.localData.add(openLessonItemBean);
            this.allLevel = 1;
            LessonOpenListAdapter lessonOpenListAdapter = this.pageAdapter;
            if (lessonOpenListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pageAdapter");
            }
            lessonOpenListAdapter.setNewData(this.localData);
        }
    }

    public final void resetResource() {
        this.localData.clear();
        OpenLessonDataBean openLessonDataBean = this.serverData;
        if (openLessonDataBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serverData");
        }
        OpenLessonDataBean openLessonDataBean2 = this.serverData;
        if (openLessonDataBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serverData");
        }
        openLessonDataBean.resetDataInfo(openLessonDataBean2.getLesson_list());
        LessonOpenListItemView.Companion.getSelectedPositions().clear();
        OpenLessonDataBean openLessonDataBean3 = this.serverData;
        if (openLessonDataBean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serverData");
        }
        List<OpenLessonItemBean> lesson_list = openLessonDataBean3.getLesson_list();
        if (lesson_list != null) {
            OpenLessonItemBean openLessonItemBean = new OpenLessonItemBean();
            openLessonItemBean.setChildren(lesson_list);
            this.localData.add(openLessonItemBean);
            this.allLevel = 1;
            LessonOpenListAdapter lessonOpenListAdapter = this.pageAdapter;
            if (lessonOpenListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pageAdapter");
            }
            lessonOpenListAdapter.setNewData(this.localData);
        }
    }
}
