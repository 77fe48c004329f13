package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.adapter.ColorAdapter;

import unnamed.DoodleConstant;

/**
 * The editor's horizontal colour selector (a {@link ColorAdapter} list). It reports the chosen
 * colour index and its colour resource id.
 */
public class EditColorSelector extends RecyclerView {

    public final ColorAdapter colorAdapter = new ColorAdapter();
    public OnColorSelected selectorListener;

    public EditColorSelector(Context context) {
        this(context, null);
    }

    public EditColorSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(colorAdapter);
    }

    public OnColorSelected getSelectorListener() {
        return selectorListener;
    }

    public void setSelectorListener(final OnColorSelected listener) {
        selectorListener = listener;
        colorAdapter.setSelectorListener(new ColorAdapter.OnColorSelected() {
            @Override
            public void onColorSelected(int position, int color) {
                listener.onColorSelected(position, color);
            }
        });
    }

    public int getSelectPosition() {
        return ColorAdapter.selectedPosition;
    }

    /** Checks the colour at the index without reporting it. */
    public void setSelectPosition(int position) {
        colorAdapter.setSelectPosition(position);
        colorAdapter.notifyDataSetChanged();
    }

    /** The colour resource id of the checked colour. */
    public int getCurrentColor() {
        return DoodleConstant.Companion.getColorList().get(ColorAdapter.selectedPosition);
    }

    public interface OnColorSelected {
        void onColorSelected(int position, int color);
    }
}
