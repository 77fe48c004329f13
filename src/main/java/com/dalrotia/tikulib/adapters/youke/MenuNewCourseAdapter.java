/*
 * Binds a sectioned menu of component models. Each row shows the model's name and an icon chosen
 * by module_type. Types 9 and 6 share the live icon, type 2 is the video type, types 4 and 5 share
 * the lianxi icon, type 7 uses the notes icon, and any other type uses the document icon. Text
 * starts white on every bind; the type-2 row at playPosition switches to the play icon and main
 * colour. A tap hands the model and its current layout position to OnClickItemListener.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;

import java.util.List;

public class MenuNewCourseAdapter extends BaseSectionQuickAdapter<ComponentModel, BaseViewHolder> {




    public MenuNewCourseAdapter(int layoutResId, int sectionHeadResId, List<ComponentModel> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    public int playPosition = -1;

    public OnClickItemListener clickItemListener;

    public void setClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Redraws every row so the play icon and colour move to the new position; -1 marks no row.
     */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, ComponentModel item) {
        if (TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_name, item.getName());
        } else {
            holder.setText(R.id.tv_name, item.getName());
        }
        int type = item.getModule_type();
        ImageView ivMenu = holder.getView(R.id.iv_menu_icon);
        // The colour is reset here because a recycled row may still carry the main colour from a
        // playing row.
        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.common_white));
        switch (type) {
            case 9:
            case 6:
                ivMenu.setImageResource(R.mipmap.menu_live_and_play_back);
                break;
            case 2:
                // Layout position also counts section header rows, so playPosition must be given
                // in the same terms.
                if (holder.getLayoutPosition() == playPosition) {
                    ivMenu.setImageResource(R.mipmap.menu_video_play);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tikusdk_color_main));
                } else {
                    ivMenu.setImageResource(R.mipmap.menu_video_pause);
                }
                break;
            case 4:
            case 5:
                ivMenu.setImageResource(R.mipmap.menu_you_ke_lianxi);
                break;
            case 7:
                ivMenu.setImageResource(R.mipmap.menu_you_ke_notes);
                break;
            default:
                ivMenu.setImageResource(R.mipmap.menu_you_ke_document);
                break;
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickItemListener != null) {
                // The position is read at tap time, so it stays current even if rows moved after
                // binding.
                clickItemListener.onItemClick(item, holder.getLayoutPosition());
            }
        });
    }
    /**
     * Header rows show only the model's header text.
     */
    @Override
    public void convertHead(BaseViewHolder holder, ComponentModel item) {
        holder.setText(R.id.tv_icon_text_view, item.header);
    }

    public interface OnClickItemListener {
        void onItemClick(ComponentModel item, int position);
    }
}
