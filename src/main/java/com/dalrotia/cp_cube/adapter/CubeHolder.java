/*
 * Holds one banner page's view and looks up its GridView by id once, so each bind reuses it.
 */
package com.dalrotia.cp_cube.adapter;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_cube.R;

/**
 * @Description:魔方广告适配器ViewHolder
 */
public class CubeHolder extends RecyclerView.ViewHolder {
    public GridView gridView;

    public CubeHolder(@NonNull View itemView) {
        super(itemView);
        gridView = itemView.findViewById(R.id.cubeGV);
    }
}
