/*
 * Grid RecyclerView that shows image strings five to a row with 12dp gaps, drawing each one
 * through AnalysisAddNoteRecycleViewAdapter. Construction wires the decoration, layout manager and
 * adapter once, and afterwards setImageList hands each new list straight to that adapter.
 */
package com.dalrotia.practice.widget.exercise;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.practice.widget.RecycleViewGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

public class AnalysisAddNoteImageRecycleView extends RecyclerView {
    /**
     * Starts empty and becomes the adapter's first data set. setImageList passes its list to the
     * adapter and leaves this field as it was.
     */
    public List<String> imageList = new ArrayList<>();
    public Context context;
    public AnalysisAddNoteRecycleViewAdapter adapter ;

    public AnalysisAddNoteImageRecycleView(Context context) {
        this(context,null);
    }

    public AnalysisAddNoteImageRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AnalysisAddNoteImageRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView runs, because the GridLayoutManager is built from this field.
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        int spacing = DensityUtil.dpToPx(12);
        int leftSpacing = DensityUtil.dpToPx(12);
        // The decoration is given 5 to match the grid's 5 spans below; change both together to
        // alter the layout.
        RecycleViewGridItemDecoration itemDecoration = new RecycleViewGridItemDecoration(5, spacing, leftSpacing, false);
        addItemDecoration(itemDecoration);
        setLayoutManager(new GridLayoutManager(this.context,5));

        adapter = new AnalysisAddNoteRecycleViewAdapter(imageList);
        setAdapter(adapter);
    }

    public void setImageList(List<String> imageList) {
        // BaseQuickAdapter.setNewData replaces the shown items with this list and refreshes the
        // grid.
        adapter.setNewData(imageList);
    }
}
