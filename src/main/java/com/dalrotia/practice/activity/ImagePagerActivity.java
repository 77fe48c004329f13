/*
 * Shows a full-screen swipeable gallery of the images passed in "pic_infos", opening at the
 * "visible_item" index, with an "n/total" counter. ImageAdapter inflates one zoomable page per
 * image, and a tap on an image closes the screen. DepthPageTransformer animates pages entering
 * from the right. currentItem holds the zero-based page index across pause and saved-state
 * restore, and updateNum turns it into the counter text.
 */
package com.dalrotia.practice.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.PicInfo;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends EBaseActivity {
    /**
     * Bundle key under which the current page index is saved and restored.
     */
    public static final String STATE_CURRENT_ITEM = "viewpager_current";
    public ArrayList<PicInfo> picInfos;
    public ViewPager viewPager;
    public TextView numberText;
    /**
     * Zero-based, and the counter shows it plus one.
     */
    public int currentItem;
    public ImageAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.exercise_learn_activity_imagepager;
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.pager_scaner_viewpager);
        numberText = (TextView) findViewById(R.id.pager_scaner_tv_num);

        // Bars are made transparent without fitting system windows, so images extend under them.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentBar().init();
    }

    @Override
    public void initData() {
        currentItem = getIntent().getIntExtra("visible_item", 0);
        // May be null. setDatas ignores null, leaving an empty list and a count of 0.
        picInfos = getIntent().getParcelableArrayListExtra("pic_infos");
        adapter = new ImageAdapter(this);
        adapter.setDatas(picInfos);
        // The true argument reverses drawing order, so pages to the right are drawn beneath the
        // current page, which the depth effect needs.
        viewPager.setPageTransformer(true, new DepthPageTransformer(0.8F));
        // Keeps two pages on each side alive, so nearby images are not reloaded when swiping back.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, e.g. position 2 of 5 pages displays "3/5".
                numberText.setText(position + 1 + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(currentItem);
        // The listener only fires on a page change, so when the start page is already selected
        // (such as 0) the counter is set directly here.
        updateNum();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CURRENT_ITEM)) {
            // This overload is the PersistableBundle variant of onCreate, and here it only picks
            // up a saved page index.
            currentItem = savedInstanceState.getInt(STATE_CURRENT_ITEM);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers the visible page so a later updateNum shows the right number.
        currentItem = viewPager.getCurrentItem();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the index is part of the saved state.
        outState.putInt(STATE_CURRENT_ITEM, viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CURRENT_ITEM)) {
            currentItem = savedInstanceState.getInt(STATE_CURRENT_ITEM);
            // Moving the pager here may not fire onPageSelected, so the counter is refreshed
            // explicitly.
            viewPager.setCurrentItem(currentItem);
            updateNum();
        }
    }


    @Override
    public void initListener() {

    }

    public class ImageAdapter extends PagerAdapter {
        public List<PicInfo> picInfos = new ArrayList<>();
        public Context context;
        public LayoutInflater inflater;

        public ImageAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view itself, as returned by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return picInfos == null ? 0 : picInfos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, then added to the container at index 0 below.
            View newFeatureImageView = inflater.inflate(R.layout.exercise_learn_item_pager_image,
                    view, false);
            if (newFeatureImageView != null) {
                PhotoView myImage = (PhotoView) newFeatureImageView.findViewById(R.id.my_image);
                final ProgressBar progressBar = (ProgressBar) newFeatureImageView
                        .findViewById(R.id.progress_bar);

                final String pic = picInfos.get(position).getPic();
                PhotoViewAttacher mAttacher = new PhotoViewAttacher(myImage);
                mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press so nothing else reacts to it.
                        return true;
                    }
                });
                mAttacher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single tap on the image closes the gallery.
                        finish();
                    }
                });
                // Glide loads the image from the item's pic value into the zoomable view.
                Glide.with(context).load(pic).into(myImage);

                view.addView(newFeatureImageView, 0);
            }
            return newFeatureImageView;
        }

        private void savePicture(Bitmap bitmap) {
        }

        @Override
        public boolean isViewFromObject(View view, Object key) {
            // Pages are matched by identity with their own view, since instantiateItem uses the
            // view as its key.
            return view.equals(key);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved. The page index is kept by the activity instead.
            return null;
        }

        public void setDatas(List<PicInfo> datas) {
            // Null input keeps the previous list, so getCount stays valid.
            if (datas != null) {
                picInfos = datas;
            }
        }
    }

    /**
     * 更新页码显示
     */
    private void updateNum() {
        // Reads the currentItem field, not the pager, so callers set that field first.
        numberText.setText((currentItem + 1) + "/" + adapter.getCount());
    }

    /**
     * 控制滑动效果
     */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * Holds one minus the constructor argument, e.g. 0.8 gives about 0.2 as the shrink per
         * unit of position.
         */
        public final float MIN_SCALE;

        public DepthPageTransformer(float mIN_SCALE) {
            this.MIN_SCALE = 1 - mIN_SCALE;
        }

        @Override
        public void transformPage(View view, float position) {
            // Pages to the left of centre (negative position) keep default properties and slide
            // off normally.
            if (position < 0) {

            } else {
                int pageWidth = view.getWidth();
                // Traced with MIN_SCALE 0.2 at position 0.5: scale 0.9, alpha 0.5, translationX
                // -0.5×width. At position 1 the page is fully transparent at scale 0.8, and a
                // translation of -width holds it under the current page.
                float scaleFactor = MIN_SCALE * position;
                float alpha =1-position;
                view.setAlpha(alpha);
                view.setScaleX(1-scaleFactor);
                view.setScaleY(1-scaleFactor);
                view.setTranslationX(-pageWidth + (pageWidth*alpha));
            }
        }
    }
}
