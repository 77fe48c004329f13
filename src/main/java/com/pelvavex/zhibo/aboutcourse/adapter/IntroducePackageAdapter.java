/*
 * Binds a horizontal RecyclerView of course-package entries, each row showing a title, lesson
 * count, normal or spike price, cover image and a plus icon. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindPackageView, which read the item at the
 * bound position from list. The price goes through bindPrice unless the spike status is "2" or
 * "3", which show the spike price instead. entity decides whether the plus icon shows. Clicks go
 * to the optional OnItemClickListener together with the holder's current adapter position.
 */
package com.pelvavex.zhibo.aboutcourse.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.PackageBean;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntroducePackageAdapter extends RecyclerView.Adapter {
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks; null means clicks do nothing.
     */
    public OnItemClickListener itemClickListener;
    @NotNull
    public List<? extends PackageBean.ListBean> list = CollectionsKt.emptyList();
    @Nullable
    public CourseDataEntity entity;

    public IntroducePackageAdapter(@NotNull List<? extends PackageBean.ListBean> list, @NotNull CourseDataEntity entity) {
        this.list = list;
        this.entity = entity;
    }

    @NotNull
    public final List<PackageBean.ListBean> getList() {
        // Unchecked cast from the wildcard element type; it is only a view of the same list and
        // copies nothing.
        return (List<PackageBean.ListBean>) this.list;
    }

    /**
     * Replaces the data without notifying the RecyclerView, so the caller must trigger a notify
     * call for rows to refresh.
     */
    public final void setList(@NotNull List<? extends PackageBean.ListBean> list) {
        this.list = list;
    }

    @Nullable
    public final CourseDataEntity getEntity() {
        return this.entity;
    }

    public final void setEntity(@Nullable CourseDataEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        // Row count follows the current list exactly; an empty list shows no rows.
        return this.list.size();
    }

    @NotNull
    public IntroducePackageAdapter.PackageViewHolder inflateViewHolder(@NotNull ViewGroup p0, int p1) {
        // Inflates with the top activity rather than the parent's context, and with attachToRoot
        // false because RecyclerView attaches the view itself. The viewType p1 is ignored: every
        // row uses this one layout.
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.course_details_item_taocan_horizontal, p0, false);
        return new IntroducePackageAdapter.PackageViewHolder(view);
    }

    @SuppressLint({"SetTextI18n"})
    public void bindPackageView(@NotNull IntroducePackageAdapter.PackageViewHolder p0, int p1) {
        // Everything up to the click listener sits in one try block. Any exception, such as a
        // missing view, the explicit NullPointerException below or an empty package list, is
        // printed, and the rest of this block is skipped for that row.
        try {
            View itemView = p0.itemView;
            TextView textView = (TextView) itemView.findViewById(R.id.ziliaolist_item_name);
            textView.setText(this.list.get(p1).getTitle());
            itemView = p0.itemView;
            textView = (TextView) itemView.findViewById(R.id.lesson_num);
            // The lesson count is the numeric value followed by a fixed suffix, for example 12
            // becomes "12" plus the suffix.
            textView.setText(this.list.get(p1).getLesson_num() + "课时");
            String spikeStatus;
            // TextUtils.isEmpty treats null and "" alike, so both fall to the else branch. That
            // makes the null check below always true once this branch is entered.
            if (!TextUtils.isEmpty(this.list.get(p1).getIs_spike_status())) {
                spikeStatus = this.list.get(p1).getIs_spike_status();
                if (spikeStatus != null) {
                    // spike (flash sale) status: 0 none, 1 about to start, 2 in progress, 3 about to end
                    switch (spikeStatus) {
                        case "0":
                            View holderView = p0.itemView;
                            RelativeLayout noSpikeLayout = (RelativeLayout) holderView.findViewById(R.id.spikeRL);
                            noSpikeLayout.setVisibility(View.GONE);
                            // Status "0" looks the same as an empty status: spike banner hidden
                            // and the normal price applied.
                            this.bindPrice(p0, p1);
                            break;
                        case "1":
                            itemView = p0.itemView;
                            textView = (TextView) itemView.findViewById(R.id.spikeTv);
                            textView.setText("秒杀即将开始");
                            itemView = p0.itemView;
                            RelativeLayout waitLayout = (RelativeLayout) itemView.findViewById(R.id.spikeRL);
                            waitLayout.setVisibility(View.VISIBLE);
                            itemView = p0.itemView;
                            waitLayout = (RelativeLayout) itemView.findViewById(R.id.spikeRL);
                            waitLayout.setBackgroundResource(R.drawable.course_details_seckill_wait_bg_a);
                            // Status "1" shows the banner with the waiting background but still
                            // shows the normal price, because the spike price is not active yet.
                            this.bindPrice(p0, p1);
                            break;
                        case "2":
                            itemView = p0.itemView;
                            RelativeLayout workingLayout = (RelativeLayout) itemView.findViewById(R.id.spikeRL);
                            workingLayout.setVisibility(View.VISIBLE);
                            itemView = p0.itemView;
                            RelativeLayout workingBackground = (RelativeLayout) itemView.findViewById(R.id.spikeRL);
                            workingBackground.setBackgroundResource(R.drawable.course_details_seckill_working_bg_a);
                            itemView = p0.itemView;
                            textView = (TextView) itemView.findViewById(R.id.spikeTv);
                            textView.setText("秒杀进行中");
                            itemView = p0.itemView;
                            textView = (TextView) itemView.findViewById(R.id.iconPriceTv);
                            textView.setText("秒杀价：¥ ");
                            textView.setVisibility(View.VISIBLE);
                            itemView = p0.itemView;
                            ((TextView) itemView.findViewById(R.id.kechengjiage)).setTextColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.course_details_color_f60));
                            itemView = p0.itemView;
                            textView = (TextView) itemView.findViewById(R.id.kechengjiage);
                            textView.setText(this.list.get(p1).getSpikeprice());
                            break;
                        case "3":
                            itemView = p0.itemView;
                            RelativeLayout endLayout = (RelativeLayout) itemView.findViewById(R.id.spikeRL);
                            endLayout.setVisibility(View.VISIBLE);
                            itemView = p0.itemView;
                            RelativeLayout endBackground = (RelativeLayout) itemView.findViewById(R.id.spikeRL);
                            endBackground.setBackgroundResource(R.drawable.course_details_seckill_end_bg_a);
                            itemView = p0.itemView;
                            textView = (TextView) itemView.findViewById(R.id.spikeTv);
                            textView.setText("秒杀即将结束");
                            itemView = p0.itemView;
                            textView = (TextView) itemView.findViewById(R.id.iconPriceTv);
                            textView.setText("秒杀价：¥ ");
                            textView.setVisibility(View.VISIBLE);
                            itemView = p0.itemView;
                            ((TextView) itemView.findViewById(R.id.kechengjiage)).setTextColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.course_details_color_f60));
                            itemView = p0.itemView;
                            textView = (TextView) itemView.findViewById(R.id.kechengjiage);
                            textView.setText(this.list.get(p1).getSpikeprice());
                            break;
                        default:
                            // Any other non-empty status changes neither the banner nor the price
                            // views, so a recycled row keeps what it showed before.
                            break;
                    }
                }
            } else {
                itemView = p0.itemView;
                itemView.findViewById(R.id.spikeRL).setVisibility(View.GONE);
                this.bindPrice(p0, p1);
            }

            // Loads through the application context, so the request is not tied to the hosting
            // activity's lifecycle. The placeholder shows until the cross-fade to the loaded
            // image.
            RequestBuilder<Drawable> requestBuilder = Glide.with(Utils.getApp()).load(this.list.get(p1).getImage()).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.course_details_image_placeholder);
            itemView = p0.itemView;
            requestBuilder.into((RoundImageView) itemView.findViewById(R.id.kechengtupian));
            CourseDataEntity courseEntity = this.entity;
            // Thrown on purpose so the catch below ends binding before the plus-icon loop; the
            // title, price and image are already set by then.
            if (courseEntity == null) {
                throw new NullPointerException();
            }

            itemView = p0.itemView;
            // Reset to visible on every bind, because recycled holders may still carry GONE from
            // an earlier row.
            itemView.findViewById(R.id.jiahao).setVisibility(View.VISIBLE);
            // hide the plus icon when this item is the last entry of one of the course's packages
            for (PackageBean packageBean : courseEntity.getCourses_in_package()) {
                // Takes the final entry of each package's list. For example, with packages [x, y]
                // and [z], the icon is hidden for rows whose id is y or z. An empty package list
                // throws here and is caught.
                PackageBean.ListBean lastItem = packageBean.getList().get(packageBean.getList().size() - 1);
                String lastId = lastItem.getId();
                // TextUtils.equals returns true when both ids are null, so two null ids also hide
                // the icon.
                if (TextUtils.equals(lastId, this.list.get(p1).getId())) {
                    itemView = p0.itemView;
                    ImageView plusIcon = (ImageView) itemView.findViewById(R.id.jiahao);
                    plusIcon.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try block, so a row stays clickable even when its binding threw.
        p0.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View it) {
                // Reads the position at click time rather than using p1, so the item stays correct
                // after rows above it move.
                int position = p0.getAdapterPosition();
                IntroducePackageAdapter.OnItemClickListener itemClickListener = IntroducePackageAdapter.getItemClickListener(IntroducePackageAdapter.this);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(IntroducePackageAdapter.this.getList().get(position), position);
                }

            }
        });

    }

    /**
     * Shared by the empty-status path and statuses "0" and "1": it sets the price text, its color
     * and whether the price label shows.
     */
    private final void bindPrice(IntroducePackageAdapter.PackageViewHolder p0, int p1) {
        View itemView = p0.itemView;
        TextView iconPriceView = (TextView) itemView.findViewById(R.id.iconPriceTv);
        TextView textView;
        int visibility;
        // a zero price is shown as free, without the currency label
        if ("0.00".equals(this.list.get(p1).getPrice())) {
            itemView = p0.itemView;
            textView = (TextView) itemView.findViewById(R.id.kechengjiage);
            textView.setText("免费");
            itemView = p0.itemView;
            ((TextView) itemView.findViewById(R.id.kechengjiage)).setTextColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.course_details_color_5fb41b));
            // A free item hides the price label and shows the green free text.
            visibility = View.GONE;
        } else {
            itemView = p0.itemView;
            ((TextView) itemView.findViewById(R.id.kechengjiage)).setTextColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.course_details_color_f60));
            itemView = p0.itemView;
            textView = (TextView) itemView.findViewById(R.id.kechengjiage);
            textView.setText(this.list.get(p1).getPrice());
            // For a paid item the label is visible, but its text is not set here, so the label
            // keeps whatever the layout or an earlier bind left in it.
            visibility = View.VISIBLE;
        }
        iconPriceView.setVisibility(visibility);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PackageViewHolder.
        this.bindPackageView((IntroducePackageAdapter.PackageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    public final void setOnItemClickListener(@NotNull IntroducePackageAdapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Static accessor used by the anonymous click listener to read the current listener from the
     * adapter instance.
     */
    public static final IntroducePackageAdapter.OnItemClickListener getItemClickListener(IntroducePackageAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static final void setItemClickListener(IntroducePackageAdapter adapter, IntroducePackageAdapter.OnItemClickListener listener) {
        adapter.itemClickListener = listener;
    }


    /**
     * Holds no cached views; bindPackageView looks every child up by id on each bind.
     */
    public static final class PackageViewHolder extends RecyclerView.ViewHolder {
        public PackageViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickListener {
        /**
         * Receives the clicked item and its adapter position at the time of the click.
         */
        void onItemClick(@NotNull PackageBean.ListBean t, int position);
    }
}
