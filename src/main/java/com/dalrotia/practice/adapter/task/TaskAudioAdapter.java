/*
 * Binds audio attachment rows; the only binding work is disabling each row's seek bar so the user
 * can't drag it, and no field of the item is read.
 */
package com.dalrotia.practice.adapter.task;

import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AccessoriesFileBean;

import java.util.List;

public class TaskAudioAdapter extends BaseQuickAdapter<AccessoriesFileBean, BaseViewHolder> {

    public TaskAudioAdapter(int layoutResId, @Nullable List<AccessoriesFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AccessoriesFileBean item) {
        SeekBar seekBar = holder.getView(R.id.seekbar);
        seekBar.setEnabled(false);
    }
}
