package com.dalrotia.onlinesdk.course.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.PreviewClassFilterTag;
import com.dalrotia.onlinesdk.course.ui.adapter.PreViewClassSortAdapter;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @describe: 作业页面类型选择控件
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u000b\u0018\0 \"2\u00020\u0001:\u0002\"#B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0006\u0010\u0018\u001a\u00020\u0019J\b\u0010\u001a\u001a\u00020\u0019H\u0002J\u0010\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u001b\u001a\u00020\tH\u0002J\u0010\u0010\u001c\u001a\u00020\u00192\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u000e\u0010\u001d\u001a\u00020\u00192\u0006\u0010\u001e\u001a\u00020\u0015J\u000e\u0010\u001d\u001a\u00020\u00192\u0006\u0010\u001b\u001a\u00020\tJ\u000e\u0010\u001f\u001a\u00020\u00192\u0006\u0010 \u001a\u00020\u0017J\u0006\u0010!\u001a\u00020\u0019R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\f0\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0003X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006$", d2 = {"Lcom/dalrotia/onlinesdk/course/ui/PreviewClassSortView;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "current", "Lcom/dalrotia/onlinesdk/course/bean/PreviewClassFilterTag;", "labelList", "", "labelSortAdapter", "Lcom/dalrotia/onlinesdk/course/ui/adapter/PreViewClassSortAdapter;", "mContext", "recycleSort", "Landroidx/recyclerview/widget/RecyclerView;", "showSortWithVideo", "", "sortListener", "Lcom/dalrotia/onlinesdk/course/ui/PreviewClassSortView$OnSortSelectListener;", "hideView", "", "initLabelList", "pageType", "initView", "setPageType", "type", "setSortListener", "listener", "showView", "Companion", "OnSortSelectListener", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class PreviewClassSortView extends LinearLayout {
    public PreViewClassSortAdapter labelSortAdapter;
    public final List<PreviewClassFilterTag> labelList = new ArrayList();
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SECOND = 1;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public HashMap _$_findViewCache;
    public RecyclerView recycleSort;
    public PreviewClassFilterTag current;
    public Context mContext;
    public OnSortSelectListener sortListener;
    public boolean showSortWithVideo;

    public PreviewClassSortView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initView(context);
    }

    public PreviewClassSortView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        initView(context);
    }

    public PreviewClassSortView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        initView(context);
    }

    private final void initView(Context context) {
        this.mContext = context;
        View view = View.inflate(context, R.layout.home_work_sort_view, this).findViewById(R.id.recycle_sort);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.recycle_sort)");
        this.recycleSort = (RecyclerView) view;
        this.labelSortAdapter = new PreViewClassSortAdapter(this.labelList);
        RecyclerView recyclerView = this.recycleSort;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleSort");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView recyclerView2 = this.recycleSort;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleSort");
        }
        PreViewClassSortAdapter preViewClassSortAdapter = this.labelSortAdapter;
        if (preViewClassSortAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
        }
        recyclerView2.setAdapter(preViewClassSortAdapter);
        PreViewClassSortAdapter preViewClassSortAdapter2 = this.labelSortAdapter;
        if (preViewClassSortAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
        }
        preViewClassSortAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                PreviewClassFilterTag tag = labelList.get(position);
                if (!tag.isSelected()) {
                    tag.setSelected(true);
                    PreviewClassFilterTag previous = current;
                    if (previous == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("current");
                    }
                    previous.setSelected(false);
                    current = tag;
                    PreViewClassSortAdapter sortAdapter = labelSortAdapter;
                    if (sortAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
                    }
                    sortAdapter.notifyDataSetChanged();
                    OnSortSelectListener listener = sortListener;
                    if (listener != null) {
                        PreviewClassFilterTag selected = current;
                        if (selected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("current");
                        }
                        listener.onSortSelected(selected.getType(), selected.getName());
                    }
                }
                hideView();
                OnSortSelectListener listener = sortListener;
                if (listener != null) {
                    listener.onSortDismissed();
                }
            }
        });
        _$_findCachedViewById(R.id.view_holder_view).setOnClickListener(new HolderViewClickListener(this));
    }

    public final void setSortListener(@NotNull OnSortSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.sortListener = listener;
    }

    public final void showView() {
        setVisibility(View.VISIBLE);
    }

    public final void hideView() {
        setVisibility(View.GONE);
    }

    public final void setPageType(boolean pageType) {
        this.showSortWithVideo = pageType;
        initLabelListByVideo();
        PreViewClassSortAdapter preViewClassSortAdapter = this.labelSortAdapter;
        if (preViewClassSortAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
        }
        preViewClassSortAdapter.notifyDataSetChanged();
    }

    public final void setPageType(int type) {
        initLabelList(type);
        PreViewClassSortAdapter preViewClassSortAdapter = this.labelSortAdapter;
        if (preViewClassSortAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
        }
        preViewClassSortAdapter.notifyDataSetChanged();
    }

    private final void initLabelList(int type) {
        this.labelList.clear();
        switch (type) {
            case TYPE_ALL:
                this.current = new PreviewClassFilterTag(0, "不限", true);
                this.labelList.add(this.current);
                this.labelList.add(new PreviewClassFilterTag(1, "已完成", false));
                this.labelList.add(new PreviewClassFilterTag(2, "未完成", false));
                break;
            case TYPE_SECOND:
                this.current = new PreviewClassFilterTag(-1, "不限", true);
                this.labelList.add(this.current);
                this.labelList.add(new PreviewClassFilterTag(0, "已完成", false));
                this.labelList.add(new PreviewClassFilterTag(1, "未完成", false));
                break;
            default:
                break;
        }
    }

    private final void initLabelListByVideo() {
        this.labelList.clear();
        if (this.showSortWithVideo) {
            Context context = this.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            String string = context.getString(R.string.preview_class_sort);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.preview_class_sort)");
            this.current = new PreviewClassFilterTag(0, string, true);
            List<PreviewClassFilterTag> list = this.labelList;
            PreviewClassFilterTag previewClassFilterTag = this.current;
            if (previewClassFilterTag == null) {
                Intrinsics.throwUninitializedPropertyAccessException("current");
            }
            list.add(previewClassFilterTag);
            List<PreviewClassFilterTag> list2 = this.labelList;
            Context context2 = this.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            String string2 = context2.getString(R.string.preview_class_sort_time1);
            Intrinsics.checkNotNullExpressionValue(string2, "mContext.getString(R.str…preview_class_sort_time1)");
            list2.add(new PreviewClassFilterTag(1, string2, false));
            List<PreviewClassFilterTag> list3 = this.labelList;
            Context context3 = this.mContext;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            String string3 = context3.getString(R.string.preview_class_sort_time2);
            Intrinsics.checkNotNullExpressionValue(string3, "mContext.getString(R.str…preview_class_sort_time2)");
            list3.add(new PreviewClassFilterTag(2, string3, false));
            return;
        }
        this.current = new PreviewClassFilterTag(0, "不限", true);
        this.labelList.add(this.current);
        this.labelList.add(new PreviewClassFilterTag(1, "未完成作业", false));
        this.labelList.add(new PreviewClassFilterTag(2, "已完成作业", false));
    }

    /**
     * Closes the sort view when the area outside the list is tapped; the click is reported to the click aspect afterwards.
     */
    private static final class HolderViewClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticPart();
        }

        private final PreviewClassSortView sortView;

        HolderViewClickListener(PreviewClassSortView sortView) {
            this.sortView = sortView;
        }

        private static void initStaticPart() {
            Factory factory = new Factory("PreviewClassSortView.kt", HolderViewClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick",
                            "com.dalrotia.onlinesdk.course.ui.PreviewClassSortView$initView$2", "android.view.View", "it", "",
                            "void"), 75);
        }

        @Override
        public final void onClick(View view) {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                sortView.hideView();
                OnSortSelectListener listener = sortView.sortListener;
                if (listener != null) {
                    listener.onSortDismissed();
                }
            } finally {
                ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface OnSortSelectListener {
        void onSortDismissed();

        void onSortSelected(int i, @NotNull String str);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
