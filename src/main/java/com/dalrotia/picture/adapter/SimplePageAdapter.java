/*
 * Pages through a list of SingleDataToServer entries, one image page per entry, and loads each
 * entry's answer picture with Glide, falling back to a default image on error. The inflated page
 * view is itself the key object, so instantiateItem adds it to the container, isViewFromObject
 * matches by identity and destroyItem removes it. Tapping a page that has a picture passes that
 * picture string to the optional OnImageClickListener. setDataInfo swaps the list in and tells the
 * pager to refresh.
 */
package com.dalrotia.picture.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dalrotia.picture.entity.SingleDataToServer;
import com.dalrotia.picture_editor.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SimplePageAdapter extends PagerAdapter {
    public Context context;
    @NotNull
    public List<SingleDataToServer> data;
    public OnImageClickListener imageClickListener;

    public interface OnImageClickListener {
        void onImageClick(@NotNull String str);
    }


    public SimplePageAdapter(@NotNull Context mContext) {
        this.context = mContext;
        this.data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
        // Works because instantiateItem returns the inflated view itself as the page key.
        return view == obj;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup viewGroup, int i, @NotNull Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(this.context, R.layout.layout_editor_module_view_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_show_item_image);
        final SingleDataToServer singleDataToServer = this.data.get(i);
        // A null or empty picture leaves the page with no loaded image and no click handler.
        if (!TextUtils.isEmpty(singleDataToServer.getAnswer_pic())) {
            Glide.with(this.context).load(singleDataToServer.getAnswer_pic()).error(ContextCompat.getDrawable(this.context, R.mipmap.temp_default_loading)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnImageClickListener listener = imageClickListener;
                    if (listener != null) {
                        String answerPic = singleDataToServer.getAnswer_pic();
                        listener.onImageClick(answerPic);
                    }
                }
            });
        }
        // The page has to be in the container before it is returned, and destroyItem later removes
        // this same view.
        viewGroup.addView(inflate);
        return inflate;
    }

    public final void setImageClickListener(@NotNull OnImageClickListener onImageClickListener) {
        this.imageClickListener = onImageClickListener;
    }

    public final void setDataInfo(@NotNull List<SingleDataToServer> list) {
        // Keeps the given list itself instead of a copy, so getCount and the pages read straight
        // from the caller's list.
        this.data = list;
        notifyDataSetChanged();
    }
}
