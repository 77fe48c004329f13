package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.adapter.BottomFunctionAdapter;
import com.dalrotia.picture.constant.DoodleTypes;

import unnamed.DataController;

/**
 * The editor's row of tools ({@link BottomFunctionAdapter}); in answer mode it offers the answer
 * editor's tools. A tap reports the tool.
 */
public class EditorBottomFunction extends RecyclerView {

    public final BottomFunctionAdapter functionAdapter;
    public OnBottomClickListener bottomClickListener;

    public EditorBottomFunction(Context context) {
        this(context, null);
    }

    public EditorBottomFunction(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        functionAdapter = new BottomFunctionAdapter(context);
        functionAdapter.setOnFunctionListener(new BottomFunctionAdapter.OnFunctionClick() {
            @Override
            public void onFunctionClick(DoodleTypes type) {
                if (bottomClickListener != null) {
                    bottomClickListener.onFunctionClick(type);
                }
            }
        });
    }

    /** The screen has set answer mode (or not) by the time the row is shown. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        functionAdapter.setAnswerMode(DataController.isAnswerMode());
        setAdapter(functionAdapter);
    }

    public OnBottomClickListener getBottomClickListener() {
        return bottomClickListener;
    }

    public void setBottomClickListener(OnBottomClickListener listener) {
        bottomClickListener = listener;
    }

    public interface OnBottomClickListener {
        void onFunctionClick(DoodleTypes editType);
    }
}
