/*
 * Lists live-session files with a type icon, name and size. update merges single file changes into
 * the list by id: it can add, replace or remove a row, and it reports when a removal leaves the
 * list empty.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLLiveFileBean;

import java.util.List;

import unnamed.ViewHolder2;

public class ZGLLiveFileAdapter extends BaseRecyclerViewAdapter<ZGLLiveFileBean> {

    public ZGLLiveFileAdapter(Context context) {
        super(context);
    }

    public ZGLLiveFileAdapter(Context context, List List) {
        super(context, List);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_live_file;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, int pos) {
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvSize = holder.getTextView(R.id.tv_size);
        ImageView ivType = (ImageView) holder.getView(R.id.iv_type);

        ZGLLiveFileBean bean = getItem(pos);

        ivType.setImageResource(bean.getTypeImageResource());
        tvTitle.setText(bean.name);
        tvSize.setText(bean.files_size);
    }

    /**
     * 空回调接口
     */
    public interface OnUpdate2RemoveEmptyListener {

        void onEmpty();
    }

    public void update(ZGLLiveFileBean bean, OnUpdate2RemoveEmptyListener onUpdate2RemoveEmptyListener) {
        if (bean == null) return;
        // On an empty list only a public file is added; a non-public one is dropped.
        if (getItemCount() == 0) {
            if (bean.isPublic()) {
                addLast(bean);
            }
        } else {
            int pos = -1;
            // The scan does not stop at a hit, so with duplicate ids the last index wins. A file
            // that is not found is appended whatever its public flag.
            for (int i = 0; i < getList().size(); i++) {
                if (bean.id.equals(getList().get(i).id)) {
                    pos = i;
                }
            }
            if (pos == -1) {
                addLast(bean);
            } else {
                // A known file that is no longer public is removed, and onEmpty fires only if that
                // removal emptied the list. A known public file replaces the old entry in place.
                if (!bean.isPublic()) {
                    remove(bean);

                    if (getItemCount() == 0 && onUpdate2RemoveEmptyListener != null)
                        onUpdate2RemoveEmptyListener.onEmpty();
                } else {
                    getList().set(pos, bean);
                    notifyDataSetChanged();
                }
            }
        }
    }
}
