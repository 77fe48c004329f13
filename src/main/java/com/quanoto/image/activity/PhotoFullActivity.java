/*
 * Shows a list of image urls in a full-screen pager on black, with a position label at the top and
 * an optional save button. The static helpers put the position, urls and download flag into an
 * intent, and onCreate reads them back. Each page is an ImageViewWrapper for one url, and tapping
 * its image closes the screen. Saving runs on a background thread that fetches the current url
 * through Glide and copies the file. The result is posted back to the UI thread as a toast.
 */
package com.quanoto.image.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quanoto.image.ImageViewWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Full-screen image pager: swipe through the urls starting at position; the index shows at the
 * top and, when download is on, a button saves the current image to Pictures.
 */
public class PhotoFullActivity extends AppCompatActivity {

    public static final String KEY_POSITION = "photo_position";
    public static final String KEY_URLS = "photo_urls";
    public static final String KEY_DOWNLOAD = "photo_download";

    public HackyViewPager mViewPager;
    public TextView mTvIndex;
    public TextView mTvSave;
    public ArrayList<String> mUrls;

    public static void start(Activity activity, int position, ArrayList<String> urls, boolean download) {
        activity.startActivity(buildIntent(activity, PhotoFullActivity.class, position, urls, download));
    }

    /**
     * Does the same as start. The download flag decides whether the save button shows.
     */
    public static void launchWithDownload(Activity activity, int position, ArrayList<String> urls, boolean download) {
        start(activity, position, urls, download);
    }

    /**
     * The target class is a parameter, so subclasses reuse the same extras.
     */
    public static Intent buildIntent(Activity activity, Class<?> cls, int position, ArrayList<String> urls, boolean download) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(KEY_POSITION, position);
        intent.putStringArrayListExtra(KEY_URLS, urls);
        intent.putExtra(KEY_DOWNLOAD, download);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayListExtra(KEY_URLS);
        // A missing list becomes empty, which gives zero pages and an empty label.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        boolean download = getIntent().getBooleanExtra(KEY_DOWNLOAD, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new HackyViewPager(this);
        root.addView(mViewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mTvIndex = new TextView(this);
        mTvIndex.setTextColor(Color.WHITE);
        root.addView(mTvIndex, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mTvSave = new TextView(this);
        mTvSave.setTextColor(Color.WHITE);
        mTvSave.setText("保存");
        mTvSave.setPadding(30, 30, 30, 30);
        // The save button exists in every case but is shown only when download is true.
        mTvSave.setVisibility(download ? View.VISIBLE : View.GONE);
        root.addView(mTvSave, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        setContentView(root);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageViewWrapper wrapper = new ImageViewWrapper(container.getContext());
                container.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Tapping the image closes the whole screen.
                wrapper.loadImage(mUrls.get(position));
                wrapper.getImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return wrapper;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                ((ImageViewWrapper) object).cancelRetry();
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The jump has no animation. showIndex is called directly because onPageSelected does not
        // fire when the page stays at 0.
        mViewPager.setCurrentItem(position, false);
        showIndex(position);
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCurrent();
            }
        });
    }

    public void showIndex(int position) {
        // The label is one-based. For example, position 2 of 5 urls shows 3/5.
        mTvIndex.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }

    /** Downloads the current image through Glide's cache and copies it to Pictures. */
    public void saveCurrent() {
        if (mUrls.isEmpty()) {
            return;
        }
        // The url is read on the UI thread at click time, so swiping after a tap does not change
        // which image is saved.
        final String url = mUrls.get(mViewPager.getCurrentItem());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // submit().get() blocks until Glide has the file, which is why this runs off
                    // the main thread.
                    File src = Glide.with(PhotoFullActivity.this).downloadOnly().load(url).submit().get();
                    // The copy goes to this app's external Pictures directory, named by the
                    // current time in milliseconds with a .jpg suffix.
                    File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File dst = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (InputStream in = new FileInputStream(src);
                         OutputStream out = new FileOutputStream(dst)) {
                        byte[] buf = new byte[8192];
                        int n;
                        // Copies in 8 KB chunks until read returns -1 at end of stream.
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                final boolean saved = ok;
                // The toast is posted back to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PhotoFullActivity.this, saved ? "图片已保存" : "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
