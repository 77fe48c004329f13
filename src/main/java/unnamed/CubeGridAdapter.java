/*
 * Supplies grid cells built from a list of GridViewItemBean, each showing a title and an image
 * sized to itemWidth by itemHeight. getView inflates or recycles a cell through ViewHolder, which
 * also remembers the last image URL and any pending GIF request. URLs containing ".gif" are
 * fetched by Glide as a GIF and replayed through a droidsonroids GifDrawable set as the view
 * background. Other URLs are loaded straight into the view. The context is cast to
 * FragmentActivity, so it must be one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrotia.cp_cube.R;
import com.dalrotia.cp_cube.adapter.CubeAdapter;
import com.dalrotia.cp_cube.entity.CubeDataBean;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifImageView;

public class CubeGridAdapter extends BaseAdapter {

    public Context context;
    public List<CubeDataBean.GridViewItemBean> items;
    public int itemWidth;
    public int itemHeight;
    public CubeAdapter.ItemClickListener listener;
    /**
     * Created on the first getView and then shared by every cell, so later changes to itemWidth or
     * itemHeight do not reach it.
     */
    public LinearLayout.LayoutParams layoutParams;

    public CubeGridAdapter(Context context, List<CubeDataBean.GridViewItemBean> items,
                           int itemWidth, int itemHeight, CubeAdapter.ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CubeDataBean.GridViewItemBean bean = (CubeDataBean.GridViewItemBean) getItem(position);
        final ViewHolder holder;
        if (convertView == null) {
            // No parent is passed, so the root's XML layout size is not applied; sizes are set
            // explicitly below.
            convertView = LayoutInflater.from(context).inflate(R.layout.cube_layout_cube_gridview_item, null);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.image);
            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // 只有一项且内容未变时直接复用已有视图
            if (getCount() == 1 && TextUtils.equals(holder.text.getText(), bean.title)
                    && TextUtils.equals(holder.imgUrl, bean.imgUrl)) {
                // Returning here skips clearing and restarting the image load when the lone cell
                // is requested again.
                return convertView;
            }
        }

        holder.text.setText(bean.title);

        // The cast requires the image to sit directly inside a LinearLayout in the item layout.
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        imageParams.width = itemWidth;
        imageParams.height = itemHeight;
        holder.image.setLayoutParams(imageParams);
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        }
        convertView.setLayoutParams(layoutParams);

        FragmentActivity activity = (FragmentActivity) context;
        String imgUrl = bean.imgUrl;
        // Stored for the single-item reuse check above.
        holder.imgUrl = imgUrl;
        holder.image.setBackground(null);
        // Cancels a recycled cell's earlier GIF request so its late callback cannot paint an old
        // image here; the old background was removed just above.
        if (holder.gifTarget != null && activity != null && !activity.isDestroyed()) {
            Glide.with(activity).clear(holder.gifTarget);
            holder.gifTarget = null;
        }
        // Glide refuses loads for a destroyed activity; an empty URL leaves the cell with no
        // image.
        if (activity != null && !activity.isDestroyed() && !imgUrl.isEmpty()) {
            // A substring test, so a URL such as "a.gif?x=1" also takes the GIF path.
            if (imgUrl.contains(".gif")) {
                loadGif(holder, activity, imgUrl);
            } else {
                loadImage(holder, activity, imgUrl);
            }
        }
        return convertView;
    }

    private void loadImage(final CubeGridAdapter.ViewHolder holder, FragmentActivity activity, String imgUrl) {
        Glide.with(activity).load(imgUrl)
                .placeholder(R.drawable.ic_cube_loading)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);
    }

    private void loadGif(final CubeGridAdapter.ViewHolder holder, FragmentActivity activity, String imgUrl) {
        // Kept in the holder so the next getView on this cell can cancel it.
        holder.gifTarget = Glide.with(activity).asGif().load(imgUrl)
                .placeholder(R.drawable.ic_cube_loading)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull GifDrawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super GifDrawable> transition) {
                        try {
                            pl.droidsonroids.gif.GifDrawable drawable;
                            // Decodes Glide's raw GIF buffer into a new GifDrawable; if decoding
                            // throws, the cell stays without a background.
                            drawable = new pl.droidsonroids.gif.GifDrawable(resource.getBuffer());
                            holder.image.setBackground(drawable);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                    }
                });
    }

    public static class ViewHolder {
        public GifImageView image;
        public TextView text;
        public String imgUrl;
        public CustomTarget<GifDrawable> gifTarget;
    }
}
