/*
 * Binds a sectioned menu of course entries. Each row shows a name, using the course name when the
 * item name is empty, and an icon chosen by numeric type. Every row starts with white text; the
 * video row at playPosition gets the play icon and the main colour, and other video rows get the
 * pause icon. A tap passes the item and its current layout position to OnClickItemListener.
 * setPlayPosition redraws all rows so the playing mark moves.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseListBean;

import java.util.List;

public class MenuCourseAdapter extends BaseSectionQuickAdapter<CourseListBean, BaseViewHolder> {


    public MenuCourseAdapter(int layoutResId, int sectionHeadResId, List<CourseListBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    public int playPosition = -1;

    public OnClickItemListener clickItemListener;

    public void setClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, CourseListBean item) {
        if (TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_name, item.getCourseName());
        } else {
            holder.setText(R.id.tv_name, item.getName());
        }
        int type = item.getlType();
        ImageView ivMenu = holder.getView(R.id.iv_menu_icon);
        // The colour is reset on every bind because a recycled row may still carry the main colour
        // from a playing video.
        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.common_white));
        // Types 1 and 2 share the live icon, and types 4 and 5 each have their own. Any other
        // type, 6 included, gets the service icon.
        switch (type) {
            case 1:
            case 2:
                ivMenu.setImageResource(R.mipmap.menu_live_and_play_back);
                break;
            case 3:
                if (holder.getLayoutPosition() == playPosition) {
                    ivMenu.setImageResource(R.mipmap.menu_video_play);
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tikusdk_color_main));
                } else {
                    ivMenu.setImageResource(R.mipmap.menu_video_pause);
                }
                break;
            case 4:
                ivMenu.setImageResource(R.mipmap.menu_you_ke_document);
                break;
            case 5:
                ivMenu.setImageResource(R.mipmap.menu_you_ke_notes);
                break;
            default:
                ivMenu.setImageResource(R.mipmap.menu_you_ke_service);
                break;
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickItemListener != null) {
                // The position is read when the tap happens, not at bind time, so it reflects any
                // moves since the row was bound.
                clickItemListener.onItemClick(item, holder.getLayoutPosition());
            }
        });
    }

    /**
     * Returns true only for types 1 and 6.
     */
    private boolean notAbleDownload(int type) {
        return (type == 1 || type == 6);
    }

    /**
     * Header rows show only the item's header text.
     */
    @Override
    public void convertHead(BaseViewHolder holder, CourseListBean item) {
        holder.setText(R.id.tv_icon_text_view, item.header);
    }

    public interface OnClickItemListener {
        void onItemClick(CourseListBean item, int position);
    }
}
