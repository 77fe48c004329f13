/*
 * Keeps a list of files of one kind, board notes when mIsTitleBook is set and materials otherwise,
 * and update() applies each incoming file change against it. A new file of the kept kind is
 * appended, a known file of that kind is replaced in place, and a known file that no longer
 * matches the kind is removed, with onEmpty fired when that removal empties the list. Rows show
 * the file's type icon and its name.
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

/**
 * 列表
 */

public class ZGLSCFileDataAdapter
        extends BaseRecyclerViewAdapter<ZGLLiveFileBean>
{
    /**
     * Chooses which kind of file this list keeps; update reads it on every call, so it must be set
     * before updates arrive.
     */
    public boolean mIsTitleBook;//是否是板书标识

    public ZGLSCFileDataAdapter(Context context)
    {
        super(context);
    }

    public void setIsTitleBook(boolean isTitleBook)
    {
        mIsTitleBook = isTitleBook;
    }

    public ZGLSCFileDataAdapter(Context context, List<ZGLLiveFileBean> list)
    {
        super(context, list);
    }

    public interface OnUpdate2RemoveEmptyListener
    {
        public void onEmpty();
    }

    public void update(ZGLLiveFileBean model, ZGLLiveFileAdapter.OnUpdate2RemoveEmptyListener listener)
    {
        if(model == null)
        {
            return;
        }

        // With an empty list only a file of the kept kind is added; any other file is ignored,
        // since there is nothing to remove.
        if(getItemCount() == 0)
        {//目前还没有物料/板书
            if(this.mIsTitleBook)
            {//板书且数据是板书
                if(model.isTitleBook())
                {
                    addLast(model);
                }
            }

            if(!this.mIsTitleBook)
            {//物料且数据是物料
                if(model.isMaterial())
                {
                    addLast(model);
                }
            }
        }
        else
        {//目前有物料/板书
            // Files are matched by id; the loop does not break, so if ids repeat, the last match's
            // index is used.
            int index = -1;
            for(int i = 0; i < getList().size(); i++)
            {
                if(model.id.equals(getList().get(i).id))
                {
                    index = i;
                }
            }

            // A file of the kept kind that is not yet listed is appended and the method returns;
            // every other case falls through to replace or remove.
            if(this.mIsTitleBook && model.isTitleBook() ||
                    !this.mIsTitleBook && model.isMaterial())
            {//专注于板书，且数据是板书 || 专注于物料，且数据是物料
                if(index == -1)
                {//不包含这份文件
                    addLast(model);//若不包含，则直接添加
                    return;
                }
            }

            // Reaching here with a board note means its index was found, so it is replaced;
            // anything else counts as a file no longer kept, and the file is removed.
            if(this.mIsTitleBook)
            {//专注于板书
                if(model.isTitleBook())
                {//数据是板书
                    getList().set(index, model);
                    notifyDataSetChanged();
                }
                else
                {//数据不是板书，说明删除了这份文件
                    remove(model);//那么删除这份文件
                    // With mIsTitleBook set and a list holding only file A, an update of A whose
                    // kind is now material removes A, the count drops to 0 and onEmpty is called.
                    if(getItemCount() == 0 && listener != null) listener.onEmpty();//刚刚删除的是最后一条，那么空
                }
            }

            // Mirrors the branch above for the materials list.
            if(!this.mIsTitleBook)
            {//专注于物料
                if(model.isMaterial())
                {//数据是物料
                    getList().set(index, model);
                    notifyDataSetChanged();
                }
                else
                {//数据不是物料，说明删除了这份文件
                    remove(model);//那么删除这份文件
                    if(getItemCount() == 0 && listener != null) listener.onEmpty();//刚刚删除的是最后一条
                }
            }
        }
    }

    @Override public int onCreateViewLayoutID(int viewType)
    {
        return R.layout.zgl_item_smallclass_file_data;
    }

    /**
     * Each row shows the icon given by the file's type and the file's name.
     */
    @Override public void bindItemViewHolder(ViewHolder2 viewHolder, int position)
    {
        TextView title = viewHolder.getTextView(R.id.tv_title);
        ImageView icon = (ImageView) viewHolder.getView(R.id.iv_type);

        ZGLLiveFileBean sBean = getItem(position);
        icon.setImageResource(sBean.getTypeImageResource());
        title.setText(sBean.name);
    }
}
