/*
 * Draws a single-type list of category titles. The row at the chosen index gets a filled
 * background and the main color; the rest get a transparent background and a dark color.
 */
package com.dalrotia.tikulib.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.datareportlist.ClassifyListBean;

import java.util.List;

public class ClassifyListAdapter extends BaseMultiItemQuickAdapter<ClassifyListBean,BaseViewHolder>{

    public static final int CLASSIFY_ITEM_TYPE = 0;
    /**
     * Starts at 0, so the first row is highlighted until setItemSel is called.
     */
    public int selectPoistion;//被选中的选项

    public ClassifyListAdapter(List<ClassifyListBean> data) {
        super(data);
        addItemType(CLASSIFY_ITEM_TYPE,R.layout.layout_classify_list);
    }

    /**
     * Refreshes every row because both the previously highlighted row and the new one must be
     * redrawn.
     */
    public void setItemSel(int selectPoistion){
        this.selectPoistion = selectPoistion;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyListBean item) {
        TextView itemView = (TextView) helper.itemView.findViewById(R.id.tv_classify_title);
        itemView.setText(item.getTitle());
        // Compared against the layout position, which counts any header views added to this
        // adapter.
        if(selectPoistion == helper.getLayoutPosition()){
            itemView.setBackgroundResource(R.drawable.shape_text_circular_bac);
            itemView.setTextColor(mContext.getResources().getColor(R.color.tikusdk_color_main));
        }else {
            itemView.setBackgroundResource(R.drawable.shape_text_transparent_bac);
            itemView.setTextColor(mContext.getResources().getColor(R.color.c2a2e3d));
        }
    }
}
