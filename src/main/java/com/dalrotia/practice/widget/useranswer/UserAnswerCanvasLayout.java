/*
 * Shows a user's picture answers as a swipeable image pager, with a page indicator and a
 * two-column grid of the files attached to the current page. setData refills the shared baseItems
 * list, refreshes the pager, and loads the grid for the current page. Selecting another page
 * replaces the grid data with that page's files. Every entry in baseItems is cast to
 * PictureAnswerDetailBean by both the pager and the grid.
 */
package com.dalrotia.practice.widget.useranswer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.PictureAnswerPartBean;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.PageLauncher;

public class UserAnswerCanvasLayout extends LinearLayout {

    /**
     * Read directly by PicturePagerAdapter, and entries must be PictureAnswerDetailBean because of
     * the casts.
     */
    public List<BaseBean> baseItems = new ArrayList<>();
    /**
     * Initial list for the grid adapter; page changes and setData replace it with the current
     * page's files.
     */
    public List<PictureAnswerPartBean> currentFiles = new ArrayList<>();
    public AnswerItemAdapter answerAdapter;
    public TextView pageIndicator;
    /**
     * Total shown in the indicator; setData updates it.
     */
    public int pageCount;
    public PicturePagerAdapter pagerAdapter;
    public RecyclerView recyclerView;
    public Context context;

    public UserAnswerCanvasLayout(Context context) {
        this(context, null);
    }

    public UserAnswerCanvasLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAnswerCanvasLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View parent = View.inflate(context, R.layout.exercise_layout_user_picture_answer, this);
        // Kept only as a local variable; setData looks the pager up again by id.
        ViewPager vpPager = parent.findViewById(R.id.vp_file_pager);
        recyclerView = parent.findViewById(R.id.rv_list);
        pageIndicator = parent.findViewById(R.id.tv_show_page);

        answerAdapter = new AnswerItemAdapter(currentFiles);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new RecycleItemSpace(DensityUtil.dpToPx(10.0F), DensityUtil.dpToPx(10.0F)));
        recyclerView.setAdapter(answerAdapter);

        pagerAdapter = new PicturePagerAdapter();
        vpPager.setAdapter(pagerAdapter);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into a one-based label, so position 0 of 4 shows
                // "1/4".
                pageIndicator.setText((position + 1) + "/" + pageCount);
                PictureAnswerDetailBean data = (PictureAnswerDetailBean) baseItems.get(position);
                currentFiles = data.getFilesType();
                answerAdapter.setNewData(currentFiles);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * data must be non-null. baseItems is cleared and refilled in place because the pager adapter
     * reads that same list. The grid and indicator are set for the pager's current page here, and
     * an empty list hides the grid.
     */
    public void setData(List<? extends BaseBean> data, EBaseFragment fragment) {
        // The fragment must already be attached, because its activity is what the adapter uses for
        // dialogs and opening media.
        answerAdapter.setActivity(fragment.getActivity());
        if (!CollectionUtils.isEmpty(baseItems)) {
            baseItems.clear();
        }
        baseItems.addAll(data);
        pageCount = baseItems.size();
        pagerAdapter.notifyDataSetChanged();
        if (!CollectionUtils.isEmpty(baseItems)) {
            ViewPager vpPager = findViewById(R.id.vp_file_pager);
            // Uses the pager's current page rather than 0, so the grid matches the image left on
            // screen.
            int current = vpPager.getCurrentItem();
            recyclerView.setVisibility(VISIBLE);
            currentFiles = ((PictureAnswerDetailBean) baseItems.get(current)).getFilesType();
            answerAdapter.setNewData(currentFiles);
            pageIndicator.setText((current + 1) + "/" + pageCount);
        } else {
            recyclerView.setVisibility(GONE);
        }
    }

    /**
     * Inner class so it can read baseItems and context from the enclosing layout.
     */
    public class PicturePagerAdapter extends PagerAdapter {

        public int pendingRefresh;

        /**
         * Number of page views currently attached, kept in step by instantiateItem and
         * destroyItem.
         */
        private int livePages;

        @Override
        public int getCount() {
            return baseItems == null ? 0 : baseItems.size();
        }

        /**
         * notifyDataSetChanged sets pendingRefresh to the number of built pages, and each call here
         * uses one of them up. Those calls return POSITION_NONE, so the ViewPager rebuilds existing
         * pages instead of keeping stale images. With 3 built pages, the next 3 calls return
         * POSITION_NONE.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (pendingRefresh > 0) {
                pendingRefresh--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object is its own inflated view.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View mView =View.inflate(context, R.layout.exercise_layout_pager_item, null);

            container.addView(mView);
            livePages++;

            ImageView imageView = mView.findViewById(R.id.iv_img);
            String url = ((PictureAnswerDetailBean) baseItems.get(position)).getAnswer_pic();
            // Loads the answer image by url; tapping it opens the image viewer with just that one
            // picture.
            Glide.with(context).load(url).into(imageView);
            imageView.setOnClickListener(view -> openImage(url));

            return mView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            livePages--;
        }

        @Override
        public void notifyDataSetChanged() {
            // Snapshotting the count before calling super ensures that getItemPosition, called
            // during the refresh, sees how many pages to rebuild.
            pendingRefresh = livePages;
            super.notifyDataSetChanged();
        }

        /**
         * Builds a one-element list and opens it at index 0.
         */
        private void openImage(String url) {
            List<String> list = new ArrayList<>();
            if (!CollectionUtils.isEmpty(list)) {
                list.clear();
            }
            list.add(url);
            PageLauncher.openImagePager(context, list, 0);
        }
    }
}
