/*
 * Binds auto-reply items into oim_item_reply rows, each showing the text, a mark when the item is
 * the default, and an action icon. Taps on that icon go with the row position to the listener set
 * through setOnReplyItemActionListener. The last row hides its divider and its action icon.
 */
package com.pelvavex.live.imcskit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.imcs.bean.OIMAutoReplyBean;
import com.pelvavex.live.imcskit.R;

import java.util.List;

import unnamed.ViewHolder2;

public class OIMReplyAdapter extends BaseRecyclerViewAdapter<OIMAutoReplyBean> {

    public static final String TAG = "OIMReplyAdapter";


    public OnReplyItemActionListener mOnReplyItemActionListener;

    public OIMReplyAdapter(Context context) {
        super(context);
    }

    public OIMReplyAdapter(Context context, List<OIMAutoReplyBean> mList) {
        super(context, mList);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.oim_item_reply;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_content);
        ImageView ivPicked = (ImageView) holder.getView(R.id.iv_picked);
        ImageView ivAction = (ImageView) holder.getView(R.id.iv_action);
        View viewLine = holder.getView(R.id.view_line);
        // These two lines run before the null check, so visibility is still reset when getItem
        // returns null. With 3 items, row 2 hides its divider and icon while rows 0 and 1 show
        // them.
        viewLine.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        ivAction.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);

        OIMAutoReplyBean item = getItem(position);
        if (item == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the mark's space, so text stays aligned across rows.
        ivPicked.setVisibility(item.isDefault() ? View.VISIBLE : View.INVISIBLE);
        tvTitle.setText(item.getContent());
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when no listener is set. The field is read at click time, so a
                // listener set after binding still receives the tap.
                if (mOnReplyItemActionListener != null) {
                    mOnReplyItemActionListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnReplyItemActionListener(OnReplyItemActionListener l) {
        mOnReplyItemActionListener = l;
    }

    /**
     * The position passed on is the one captured when the row was bound.
     */
    public interface OnReplyItemActionListener {
        void onItemClick(View v, int position);
    }
}
