/*
 * Shows the shape choices for the doodle editor in a horizontal list and forwards the tapped
 * DoodleShapeType to a listener set through setOnFunctionListener. initView builds the
 * RecyclerView with an EditorShapeAdapter, and initListener then hooks the adapter's click
 * callback, so it depends on initView having run first. Instances come from Companion.newInstance.
 * Views are looked up through a per-id cache that is emptied when the view is destroyed.
 */
package com.dalrotia.picture.editor.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.adapter.EditorShapeAdapter;
import com.dalrotia.picture.constant.DoodleShapeType;
import com.dalrotia.picture_editor.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class EditorShapeFragment extends com.dalrotia.picture.editor.fragment.BaseEditorFragment {
    public com.dalrotia.picture.adapter.EditorShapeAdapter shapeAdapter;
    /**
     * Receives the selected shape; it may stay null, in which case clicks are ignored.
     */
    public com.dalrotia.picture.editor.fragment.EditorShapeFragment.OnFunctionClick functionClick;
    public java.util.HashMap _$_findViewCache;
    @org.jetbrains.annotations.NotNull()
    public static final com.dalrotia.picture.editor.fragment.EditorShapeFragment.Companion Companion = new Companion();
    
    @java.lang.Override()
    public int getLayout() {
        return R.layout.fragment_edit_shape;
    }
    
    @java.lang.Override()
    public void initData() {
    }
    
    @java.lang.Override()
    public void initListener() {
        // shapeAdapter is created in initView, so this must run after it or it fails on null.
        shapeAdapter.setOnShapeClickListener(new EditorShapeAdapter.OnShapeClickListener() {
            @Override
            public void onShapeClick(@NotNull DoodleShapeType editType) {
                // The listener is optional; without one a tap has no effect.
                if (functionClick != null) {
                    functionClick.onShapeSelected(editType);
                }
            }
        });
    }
    
    @java.lang.Override()
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recycle_shape_edit);
        // Horizontal, non-reversed layout, so the shapes scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getMActivity(), LinearLayoutManager.HORIZONTAL, false));
        shapeAdapter = new EditorShapeAdapter(getMActivity());
        // Same id as above, so this lookup is served from the cache filled by the first call.
        RecyclerView shapeRecyclerView = (RecyclerView) getCachedView(R.id.recycle_shape_edit);
        shapeRecyclerView.setAdapter(shapeAdapter);
    }
    
    public final void setOnFunctionListener(@org.jetbrains.annotations.NotNull()
    com.dalrotia.picture.editor.fragment.EditorShapeFragment.OnFunctionClick listener) {
        // Replaces any previous listener; only one is kept.
        functionClick = listener;
    }
    
    public EditorShapeFragment() {
        super();
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so that a re-created view is looked up afresh.
        clearViewCache();
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    @java.lang.Override()
    public android.view.View getCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // With no view yet or one already destroyed, this returns null and leaves the cache
            // unchanged.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.dalrotia.picture.editor.fragment.EditorShapeFragment newInstance() {
            // Returns a new fragment each time, with no arguments set.
            return new EditorShapeFragment();
        }
        
        public Companion() {
            super();
        }
    }
    
    public static abstract interface OnFunctionClick {
        
        public abstract void onShapeSelected(@org.jetbrains.annotations.NotNull()
        com.dalrotia.picture.constant.DoodleShapeType editType);
    }
}
