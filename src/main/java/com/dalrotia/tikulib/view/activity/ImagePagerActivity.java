/*
 * Full-screen image viewer. initData reads a start index and a PicInfo list from the intent, fills
 * an ImageAdapter, and sets up a ViewPager with a card-style transform and an "n/total" counter.
 * Each page loads its image with Glide into a PhotoView, and tapping the image closes the screen.
 * The current index is kept in startPos: onPause copies it from the pager, onSaveInstanceState
 * saves it under BUNDLE_CURRENT_ITEM, and the two-argument onCreate restores it when that key is
 * present.
 */
package com.dalrotia.tikulib.view.activity;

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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalrotia.practice.bean.PicInfo;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseActivity {

  @BindView(R2.id.pager_scaner_viewpager)
  public ViewPager viewPager;
  @BindView(R2.id.pager_scaner_tv_num)
  public TextView tv_num;
  /**
   * Zero-based index of the image to show. It is shown to the user as startPos + 1.
   */
  public int startPos;
  public ArrayList<PicInfo> picInfos;
  public ImageAdapter mAdapter;
  /**
   * Bundle key shared by onSaveInstanceState and onCreate.
   */
  public static final String BUNDLE_CURRENT_ITEM = "viewpager_current";


  @Override
  public int getLayout() {
    return R.layout.activity_imagepager;
  }

  @Override
  public void initData() {
    startPos = getIntent().getIntExtra("visible_item", 0);
    // If the extra is missing, this is null and setDatas keeps the adapter's empty list, so the
    // count is 0.
    picInfos = getIntent().getParcelableArrayListExtra("pic_infos");
    mAdapter = new ImageAdapter(this);
    mAdapter.setDatas(picInfos);
    // The true flag draws pages in reverse order. A factor of .8f becomes scaleAmount 0.2 inside
    // CardTransformer.
    viewPager.setPageTransformer(true, new CardTransformer(.8f));
    // Keeps two pages on each side of the current page attached.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(mAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Converts the zero-based position for display. For example, position 2 of 5 images shows
        // "3/5".
        tv_num.setText(position + 1 + "/" + mAdapter.getCount());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }

    });
    // When startPos equals the pager's current item (0 at first), onPageSelected is not called, so
    // updateNum sets the first counter text.
    viewPager.setCurrentItem(startPos);
    updateNum();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);

    // Restore instance state
    if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_CURRENT_ITEM)) {
      startPos = savedInstanceState.getInt(BUNDLE_CURRENT_ITEM);
    }
  }

  @Override
  public void initView() {
    ImmersionBar.with(this)
        .fitsSystemWindows(false)
        .transparentBar()
        .init();
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onPause() {
    super.onPause();
    // Saves the visible index so startPos follows the pager while the screen is paused.
    startPos = viewPager.getCurrentItem();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Store ViewPager current item index
    outState.putInt(BUNDLE_CURRENT_ITEM, viewPager.getCurrentItem());

    super.onSaveInstanceState(outState);
  }

  private void updateNum() {
    tv_num.setText((startPos + 1) + "/" + mAdapter.getCount());
  }

  /**
   * Builds one inflated page per PicInfo. The page view itself is the key object, which
   * isViewFromObject compares against.
   */
  public class ImageAdapter extends PagerAdapter {
    public List<PicInfo> datas = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;

    public ImageAdapter(Context context) {
      this.context = context;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Undoes the addView in instantiateItem.
      container.removeView((View) object);
    }

    @Override
    public int getCount() {
      if (datas == null) {
        return 0;
      } else {
        return datas.size();
      }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // Inflated without attaching to the container. The view is added by hand below.
      View inflate = inflater.inflate(
          R.layout.item_pager_image,
          container,
          false);
      if (inflate != null) {
        PhotoView photoView = (PhotoView) inflate.findViewById(R.id.my_image);
        final ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        // Assumes position is within datas. The pager only asks for positions below getCount.
        String imgUrl = datas.get(position).getPic();

        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(photoView);
        photoViewAttacher.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no other long-click handling runs.
            return true;
          }
        });
        photoViewAttacher.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });

        Glide.with(context)
            .load(imgUrl)
            .into(photoView);
        // Added at index 0 rather than appended. The same view is returned as the page key.
        container.addView(inflate, 0);
      }
      return inflate;

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
      // Returns no adapter state, and restoreState ignores what it is given.
      return null;
    }

    public void setDatas(List<PicInfo> datas) {
      // A null list is ignored and the previous list is kept. A non-null list is stored by
      // reference, not copied.
      if (datas != null) {
        this.datas = datas;
      }
    }
  }

  private void savePicture(final Bitmap bitmap) {
  }

  /**
   * Transforms only pages at or to the right of the centre (position >= 0). Those pages slide back
   * under the current page while shrinking and fading. Pages to the left are left untouched.
   */
  public static class CardTransformer implements ViewPager.PageTransformer {

    public final float scaleAmount;

    public CardTransformer(float scaleAmount) {
      // Stores how much to shrink rather than the final scale: an argument of 0.8 gives 0.2.
      this.scaleAmount = 1 - scaleAmount;
    }

    @Override
    public void transformPage(View view, float position) {

      if (position >= 0) {
        // Example with scaleAmount 0.2 and width w. At position 0.5: scale = 1 - 0.2*0.5 = 0.9,
        // alpha = 0.5, translationX = 0.5w - w = -0.5w. At position 1: scale 0.8, alpha 0,
        // translationX -w, so the page sits behind the centred one.
        final float scale = 1 - scaleAmount * position;
        final float alpha = 1 - position;
        final int width = view.getWidth();

        float translationX = width * alpha - width;
        view.setAlpha(alpha);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(translationX);
      }
    }
  }
}
