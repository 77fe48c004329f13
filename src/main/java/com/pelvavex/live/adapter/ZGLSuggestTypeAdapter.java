/*
 * Shows ZGLSuggestTypeBean entries as a single-choice list with a checkbox per row. A row tap
 * records its position, redraws so only that row is checked, and tells the listener whether the
 * chosen entry is an input-mode one.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSuggestTypeBean;

import java.util.List;

import unnamed.ViewHolder2;

public class ZGLSuggestTypeAdapter extends BaseRecyclerViewAdapter<ZGLSuggestTypeBean> {

    /**
     * Starts at -1, so no row is checked until the user taps one.
     */
    public int mSelectedPos = -1;
    public ZGLSuggestTypeAdapter.OnSuggestItemClickListener mOnSuggestItemClickListener;

    public ZGLSuggestTypeAdapter(Context context) {
        super(context);
    }

    public ZGLSuggestTypeAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_suggest_type;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        ZGLSuggestTypeBean bean = getItem(position);
        // The checkbox is not clickable, so only a row tap changes the selection and mSelectedPos
        // stays the single source of truth.
        checkBox.setClickable(false);
        checkBox.setChecked(position == mSelectedPos);
        if (bean.isInputMode()) {
            // Input-mode entries get a trailing arrow mark after their name.
            tvDesc.setText(bean.name + "＞");
        } else {
            tvDesc.setText(bean.name);
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; the full redraw below rebinds every
                // row, so each click handler then holds its row's current position.
                mSelectedPos = position;
                notifyDataSetChanged();
                if (mOnSuggestItemClickListener != null) {
                    if (bean.isInputMode()) {
                        mOnSuggestItemClickListener.onItemClick(true);

                    } else {
                        mOnSuggestItemClickListener.onItemClick(false);
                    }
                }
            }
        });

    }

    /**
     * Returns the chosen row index, or -1 if nothing has been chosen yet.
     */
    public int getSelectedPos() {
        return mSelectedPos;
    }

    /**
     * 设置监听
     */
    public void setOnSuggestItemClickListener(ZGLSuggestTypeAdapter.OnSuggestItemClickListener l) {
        mOnSuggestItemClickListener = l;
    }

    public interface OnSuggestItemClickListener {
        void onItemClick(boolean isInputMode);
    }
}
