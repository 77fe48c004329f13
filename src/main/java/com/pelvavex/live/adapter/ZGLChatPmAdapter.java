package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLTeacherListBean;

import java.util.List;

import unnamed.StringValidator;
import unnamed.ViewHolder2;

/**
 * Rows of chat contacts with a role badge and an unread count. mIsSc switches every color to a
 * second set.
 */
public class ZGLChatPmAdapter extends BaseRecyclerViewAdapter<ZGLTeacherListBean> {

    public boolean mIsSc;

    public ZGLChatPmAdapter(Context context) {
        super(context);
    }

    public ZGLChatPmAdapter(Context context, List List) {
        super(context, List);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_chat_pm;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, int pos) {
        TextView tvName = holder.getTextView(R.id.tv_name);
        TextView tvCount = holder.getTextView(R.id.tv_count);
        // The iv_type view is cast to TextView, so the layout must declare a TextView under that
        // id.
        TextView tvType = (TextView) holder.getView(R.id.iv_type);
        View viewLine = holder.getView(R.id.view_line);

        ZGLTeacherListBean bean = getItem(pos);
        // The first row gets no divider line.
        viewLine.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        tvName.setText(bean.nickname);

        int typeResId = bean.getTypeResInScMode();
        String typeStr = bean.getTypeStrInScMode();

        if (!StringValidator.isEmpty(typeStr)) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(typeResId);
            tvType.setText(typeStr);
            // Badges of three or more characters use 10sp so they fit; shorter ones use 12sp.
            if (typeStr.length() >= 3)
                tvType.setTextSize(10);
            else tvType.setTextSize(12);
        } else {
            tvType.setVisibility(View.GONE);
        }

        // Offline and online rows differ in name and badge color within each color set.
        if (bean.isStateOffline()) {
            if(mIsSc){
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_636363));
                tvType.setTextColor(mContext.getResources().getColor(android.R.color.white));
            }else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvType.setTextColor(mContext.getResources().getColor(R.color.color_FFD0BF));
            }

        } else {
            if(mIsSc){
                tvName.setTextColor(mContext.getResources().getColor(android.R.color.white));
                tvType.setTextColor(mContext.getResources().getColor(R.color.color_FF895F));
            }else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvType.setTextColor(mContext.getResources().getColor(R.color.color_FF895F));
            }
        }

        int num = bean.num;
        // Zero or a negative count hides the badge. Counts above 99 show as "99+", so 150 displays
        // "99+".
        if (num > 0) {
            tvCount.setVisibility(View.VISIBLE);
            if (num > 99)
                tvCount.setText("99+");
            else
                tvCount.setText(String.valueOf(num));
        } else {
            tvCount.setVisibility(View.GONE);
        }


        if(mIsSc){
            viewLine.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        }else {
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_d9d9d9));
        }
    }

    /**
     * There is no call to switch back. Every row is rebound so all colors change at once.
     */
    public void setSc() {
        mIsSc = true;
        notifyDataSetChanged();
    }
}
