/*
 * Binds a list of image source strings to rows that show the image through ImageGlide and a page
 * label such as "3/10", and forwards single and double row clicks to an
 * OnFileDetailItemClickListener by position. Row views are recycled through a MyViewHolder kept in
 * the view tag. The label flags and the click listener are read on each bind, and setIsScrolling
 * pauses or resumes image loading while the host list scrolls.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.image.glide.ImageGlide;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringValidator;

public class ZGLLiveFileDetailAdapter extends BaseAdapter {
    public static final String TAG = ZGLLiveFileDetailAdapter.class.getSimpleName();

    /**
     * All fields stay null when a constructor gets a null context, and getView then hands back
     * convertView without binding anything.
     */
    public Context mContext;
    public List<String> mList; //图片列表
    public boolean mPageNumShow = true;
    public boolean mPageNumWhite = true;
    public OnFileDetailItemClickListener mClickListener;
    public ImageGlide imageGlide;

    public ZGLLiveFileDetailAdapter(Context context) {
        if (context != null) {
            mContext = context;
            mList = new ArrayList<>();
            imageGlide = new ImageGlide(mContext);
        }
    }

    public ZGLLiveFileDetailAdapter(Context context, List<String> list) {
        if (context != null) {
            mContext = context;
            mList = list;
            imageGlide = new ImageGlide(mContext);
        }
    }

    public void addAll(List<String> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty result from the StringValidator check yields zero rows; otherwise the row count
        // is the list size.
        if (StringValidator.isEmpty(mList)) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (StringValidator.isEmpty(mList)) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (mContext == null) {
            return convertView;
        }
        MyViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            // The first use of a row inflates the layout and caches its image and label views in a
            // holder stored as the tag, so recycled rows skip the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.zgl_item_file_detail, null);
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.tvNo = (TextView) convertView.findViewById(R.id.tv_no);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        imageGlide.loadNoAnimate(viewHolder.ivPic, String.valueOf(getItem(position)), null);
        // Position is zero-based, so the third of ten rows reads "3/10".
        viewHolder.tvNo.setText(String.format("%s/%s", position + 1, getCount()));
        if (mPageNumWhite) {
            viewHolder.tvNo.setTextColor(mContext.getResources().getColor(android.R.color.white));
        } else {
            viewHolder.tvNo.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        viewHolder.tvNo.setVisibility(mPageNumShow ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the one it was first built for.
        convertView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                if(mClickListener != null){
                    mClickListener.onSingleClick(position);
                }
            }

            @Override
            public void onDoubleClick(View v) {
                if(mClickListener != null){
                    mClickListener.onDoubleClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Pausing the Glide request manager holds back image loads while the list moves; passing false
     * resumes them.
     */
    public void setIsScrolling(boolean isScrolling) {
        if (isScrolling) {
            imageGlide.requestManager.pauseRequests();
        } else {
            imageGlide.requestManager.resumeRequests();
        }
    }

    public class MyViewHolder {
        public ImageView ivPic;
        public TextView tvNo;
    }

    public interface OnFileDetailItemClickListener {
        void onSingleClick(int position);

        void onDoubleClick(int position);
    }

    public void setOnFileDetailItemClickListener(OnFileDetailItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Unlike setPageNumBlack, this does not call notifyDataSetChanged, so rows already on screen
     * keep their label until they are bound again.
     */
    public void setPageNumNoShow() {
        mPageNumShow = false;
    }

    public void setPageNumBlack() {
        mPageNumWhite = false;
        notifyDataSetChanged();
    }
}
