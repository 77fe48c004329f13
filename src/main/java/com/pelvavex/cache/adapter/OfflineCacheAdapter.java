/*
 * Shows a list of cached courses, choosing one of two row layouts for each course from its status
 * string. getView asks getItemViewType for the row's type, inflates the matching layout and binds
 * it through a holder. It then fills in the title, cover image, size and file count. Each delete
 * button closes its swipe menu and posts the course id on the default EventBus, and the used row's
 * body opens the download screen for that course. The adapter reads the list it was given and
 * never changes it.
 */
package com.pelvavex.cache.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.cache.R;
import com.pelvavex.cache.R2;
import com.pelvavex.downloadvideo.event.NamedFlagEvent;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.router.navigation.DownCourseNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OfflineCacheAdapter extends BaseAdapter {
    public Context context;
    /**
     * The constructor replaces this with the caller's list, so the adapter shares that list rather
     * than copying it, and a null list makes getCount throw.
     */
    public List<CourseItemBeanGen> courses = new ArrayList<>();
    /**
     * These are distinct codes returned by getItemViewType, and getView compares against
     * invalidViewType to pick the layout.
     */
    public final int validViewType = 1111;
    public final int invalidViewType = 2222;

    public OfflineCacheAdapter(Context context, List<CourseItemBeanGen> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the course, when the list
        // changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Status "1", "2" or "3" gives validViewType, while null, empty or any other string gives
        // invalidViewType. For example, "2" is valid, and "4" and "" are invalid.
        String status = courses.get(position).getCourseStaue();
        if (TextUtils.isEmpty(status)) {
            return  invalidViewType;
        } else {
            if (TextUtils.equals(status, "1") || TextUtils.equals(status, "2") || TextUtils.equals(status, "3")) {
                return  validViewType;
            } else {
                return  invalidViewType;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemBeanGen bean = courses.get(position);
        // A new cross-fade factory is built on every call, which makes Glide fade each cover image
        // in as it loads.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();

        // convertView is ignored, so every call inflates and binds a new row. The invalid-type
        // branch uses the used layout with its download target, and the other branch uses the
        // unused layout with a status note.
        if(getItemViewType(position) == invalidViewType){
            View view = LayoutInflater.from(context).inflate(R.layout.module_cache_item_offline_cache, null);
            UsedViewHolder holder = new UsedViewHolder(view);
            holder.title.setText(bean.getTitle());
            Glide.with(context)
                    .load(bean.getImage())
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(holder.icon);
            holder.size.setText(courses.get(position).getSize());
            // The count gets a fixed suffix, so a down_num of 3 reads "3个文件".
            holder.num.setText(courses.get(position).getDown_num() + "个文件");
            // The click handlers read courses when clicked, using the position captured here.
            holder.delete.setOnClickListener(v -> onUsedDeleteClick(holder, position, v));
            holder.down_item.setOnClickListener(v -> onDownloadClick(position, v));
            return view;
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.module_cache_item_offline_unused_cache, null);
            UnUsedViewHolder holder = new UnUsedViewHolder(view);
            holder.title.setText(bean.getTitle());
            Glide.with(context)
                    .load(bean.getImage())
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(holder.icon);
            holder.size.setText(courses.get(position).getSize());
            holder.num.setText(courses.get(position).getDown_num() + "个文件");
            holder.delete.setOnClickListener(v -> onUnusedDeleteClick(holder, position, v));
            String status = bean.getCourseStaue();
            // Only statuses "1", "2" and "3" reach this branch, so status is non-null here and the
            // default case covers "3". Each case sets a different note in the row.
            switch (status){
                case "1":
                    holder.cacheNoteTv.setText("该课程已禁用，如有疑问请联系客服。");
                    break;
                case "2":
                    holder.cacheNoteTv.setText("该课程已过期，如有疑问请联系客服。");
                    break;
                default:
                    holder.cacheNoteTv.setText("该课程已下架，如有疑问请联系客服。");
                    break;
            }
            return view;
        }

    }

    private void onDownloadClick(int position, View v) {
        CourseItemBeanGen bean = courses.get(position);
        // The course's title and id go to the download screen along with the fixed flag "1".
        DownCourseNavigator.openDownCourse(bean.getTitle(), bean.getId(), "1");
    }

    private void onUnusedDeleteClick(UnUsedViewHolder holder, int position, View v) {
        // The adapter does not remove the course itself; it only posts the course id with the flag
        // true for any subscriber on the default EventBus.
        holder.swipeMenLayout.quickClose();
        EventBus.getDefault().post(new NamedFlagEvent(courses.get(position).getId(), true));
    }

    private void onUsedDeleteClick(UsedViewHolder holder, int position, View v) {
        // Same steps as onUnusedDeleteClick, applied to the used row's holder.
        holder.swipeMenLayout.quickClose();
        EventBus.getDefault().post(new NamedFlagEvent(courses.get(position).getId(), true));
    }

    /**
     * Holds the views of a used-cache row. ButterKnife.bind fills the fields and fails if the
     * layout lacks any bound id.
     */
    public class UsedViewHolder{

        @BindView(R2.id.title)
        public TextView title;
        @BindView(R2.id.size)
        public TextView size;
        @BindView(R2.id.num)
        public TextView num;
        @BindView(R2.id.delete)
        public Button delete;
        @BindView(R2.id.swipeMenLayout)
        public SwipeMenuLayout swipeMenLayout;
        @BindView(R2.id.down_item)
        public RelativeLayout down_item;
        @BindView(R2.id.icon)
        public RoundImageView icon;

        public UsedViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the views of an unused-cache row, with cacheNoteTv for the status note in place of the
     * download target.
     */
    public class UnUsedViewHolder{

        @BindView(R2.id.title)
        public TextView title;
        @BindView(R2.id.size)
        public TextView size;
        @BindView(R2.id.num)
        public TextView num;
        @BindView(R2.id.delete)
        public Button delete;
        @BindView(R2.id.swipeMenLayout)
        public SwipeMenuLayout swipeMenLayout;
        @BindView(R2.id.cacheNoteTv)
        public TextView cacheNoteTv;
        @BindView(R2.id.icon)
        public RoundImageView icon;

        public UnUsedViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }
}
