/*
 * Binds a list of document entries into rows that each show the same document icon and the entry's
 * name, and forwards a tap on the whole row to an optional listener set by the owner.
 */
package com.dalrotia.tikulib.adapters.youke;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.DocumentBean;

import java.util.List;

public class MenuNoteAdapter extends BaseQuickAdapter<DocumentBean, BaseViewHolder> {

    public OnClickItemListener clickItemListener;

    public MenuNoteAdapter(int layoutResId, List<DocumentBean> data) {
        super(layoutResId, data);
    }

    public void setClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final DocumentBean item) {
        helper.setImageResource(R.id.iv_menu_icon,R.mipmap.menu_you_ke_document);
        helper.setText(R.id.tv_name, item.getName());
        // The position is read when the tap happens rather than at bind time, so it matches the
        // row's current place after rows are inserted or moved; with no listener set the tap does
        // nothing.
        helper.itemView.setOnClickListener(v -> {
            if (clickItemListener!=null){
                clickItemListener.onItemClick(item,helper.getLayoutPosition());
            }
        });
    }

    //是否不可下载
    private boolean notAbleDownload(int status) {
        return status == 1 || status == 6;
    }

    public interface OnClickItemListener {
        void onItemClick(DocumentBean item, int position);
    }


}
