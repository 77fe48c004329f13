package com.dalrotia.picture.editor.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.adapter.EditorShapeStyleAdapter;
import com.dalrotia.picture.constant.DoodleShapeStyleType;
import com.dalrotia.picture_editor.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(
   mv = {1, 4, 1},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\0 \u00112\u00020\u0001:\u0002\u0011\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0006\u0010\t\u001a\u00020\nJ\b\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\fH\u0016J\b\u0010\u000e\u001a\u00020\fH\u0016J\u000e\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"},
   d2 = {"Lcom/dalrotia/picture/editor/fragment/EditorShapeStyleFragment;", "Lcom/dalrotia/picture/editor/fragment/BaseEditorFragment;", "()V", "functionClick", "Lcom/dalrotia/picture/editor/fragment/EditorShapeStyleFragment$OnFunctionClick;", "shapeAdapter", "Lcom/dalrotia/picture/adapter/EditorShapeStyleAdapter;", "getLayout", "", "getSelectType", "Lcom/dalrotia/picture/constant/DoodleShapeStyleType;", "initData", "", "initListener", "initView", "setOnFunctionListener", "listener", "Companion", "OnFunctionClick", "picture_editor_release"}
)
public final class EditorShapeStyleFragment extends BaseEditorFragment {
   public EditorShapeStyleAdapter shapeAdapter;
   public EditorShapeStyleFragment.OnFunctionClick functionClick;
   public HashMap _$_findViewCache;
   @NotNull
   public static final EditorShapeStyleFragment.Companion companion = new EditorShapeStyleFragment.Companion((DefaultConstructorMarker)null);

   @Override
   public int getLayout() {
      return R.layout.fragment_edit_shape;
   }

   @Override
   public void initData() {
   }

   @Override
   public void initListener() {
      EditorShapeStyleAdapter adapter = this.shapeAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("shapeAdapter");
      }

      adapter.setOnFunctionListener((EditorShapeStyleAdapter.OnFunctionClick)(new EditorShapeStyleAdapter.OnFunctionClick() {
         @Override
         public void onFunctionSelected(@NotNull DoodleShapeStyleType editType) {
            Intrinsics.checkNotNullParameter(editType, "editType");
            EditorShapeStyleFragment.OnFunctionClick listener = EditorShapeStyleFragment.this.functionClick;
            if (listener != null) {
               listener.onFullLineSelected(editType == DoodleShapeStyleType.TYPE_FULL_LINE);
            }

         }
      }));
   }

   @Override
   public void initView() {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycle_shape_edit);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recycle_shape_edit");
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getHostContext(), 0, false)));
      this.shapeAdapter = new EditorShapeStyleAdapter(this.getHostContext());
      recyclerView = (RecyclerView)this.findCachedView(R.id.recycle_shape_edit);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recycle_shape_edit");
      EditorShapeStyleAdapter adapter = this.shapeAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("shapeAdapter");
      }

      recyclerView.setAdapter((RecyclerView.Adapter)adapter);
   }

   @NotNull
   public final DoodleShapeStyleType getSelectType() {
      EditorShapeStyleAdapter adapter = this.shapeAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("shapeAdapter");
      }

      return adapter.getSelectType();
   }

   public final void setOnFunctionListener(@NotNull EditorShapeStyleFragment.OnFunctionClick listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.functionClick = listener;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void clearViewCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public View findCachedView(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

   public static final EditorShapeStyleFragment.OnFunctionClick access$getFunctionClick$p(EditorShapeStyleFragment fragment) {
      return fragment.functionClick;
   }

   public static final void access$setFunctionClick$p(EditorShapeStyleFragment fragment, EditorShapeStyleFragment.OnFunctionClick functionClick) {
      fragment.functionClick = functionClick;
   }

   public interface OnFunctionClick {
      void onFullLineSelected(boolean isFull);
   }

   public static final class Companion {
      @NotNull
      public final EditorShapeStyleFragment newInstance() {
         return new EditorShapeStyleFragment();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
