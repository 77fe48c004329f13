/*
 * Wraps a zoomable PhotoView, a progress bar and a retry text in one inflated layout, and switches
 * between them as an image loads. loadImage remembers the url, shows progress, and hands the
 * PhotoView and url to the ImageLoader singleton with a callback. On success the callback hides
 * progress and retry; on failure it counts up retryCount. Tapping the retry text calls loadImage
 * again with the remembered url.
 */
package com.quanoto.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.quanoto.image.photoview.PhotoView;

import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;

/**
 * 用于大图查看图片的ImageView
 */
public class ImageViewWrapper extends RelativeLayout implements View.OnClickListener {

    /**
     * Delay in milliseconds for the message posted to retryHandler once there have been more than
     * three failures.
     */
    public static final int RETRY_DELAY = 500;
    public RelativeLayout rootView;
    public PhotoView imageView;
    public ProgressBar progressBar;
    public TextView retryView;

    /**
     * Counts failures across every loadImage call on this view, and nothing in this class sets it
     * back to zero.
     */
    public int retryCount = 0;
    public RetryHandler retryHandler;
    public String url;

    private void showLoading() {
        hideRetryView();
        progressBar.setVisibility(View.VISIBLE);
    }

    public ImageViewWrapper(Context context) {
        super(context);
        // A Handler made with no Looper binds to the Looper of the thread that constructs it, here
        // the thread creating the view.
        retryHandler = new RetryHandler();
        initViews(context);
    }

    public ImageViewWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        retryHandler = new RetryHandler();
        initViews(context);
    }

    public ImageViewWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        retryHandler = new RetryHandler();
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        retryHandler = new RetryHandler();
        initViews(context);
    }

    public PhotoView getImageView() {
        return imageView;
    }

    public RelativeLayout getRootContainerView() {
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The PhotoView also sends its clicks here, but only the retry text starts a new load.
        if (view.getId() == R.id.tv_retry) {
            loadImage(url);
        }
    }

    private void initViews(Context context) {
        // Inflated without a parent, then attached with addView at the end of this method.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_image_wrapper, null);
        this.rootView = (RelativeLayout) rootView.findViewById(R.id.root_wrapper);
        imageView = (PhotoView) rootView.findViewById(R.id.image_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        retryView = (TextView) rootView.findViewById(R.id.tv_retry);

        imageView.setOnClickListener(this);
        retryView.setOnClickListener(this);

        addView(rootView);
    }

    private void hideRetryView() {
        retryView.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports true only when there is an active network and it is connected or connecting.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    private void showError() {
        hideProgress();
        retryView.setVisibility(VISIBLE);
    }

    public void cancelRetry() {
        if (retryHandler != null) {
            // A null token removes every pending message and callback, including a delayed retry
            // message.
            retryHandler.removeCallbacksAndMessages(null);
        }
    }

    public void loadImage(String url) {
        this.url = url;
        showLoading();
        ImageLoader.getInstance(getContext()).displayImage(imageView, url, new ImageLoadCallback() {
            @Override
            public void onLoadFail() {
                // Worked count: failures one to three show the retry text, while the fourth and
                // later post message 0 to retryHandler after 500 ms instead.
                retryCount++;
                if (retryCount > 3) {
                    retryHandler.sendEmptyMessageDelayed(0, RETRY_DELAY);
                } else {
                    showError();
                }
            }

            @Override
            public void onLoadSuc() {
                hideRetryView();
                hideProgress();
            }
        });
    }

    public static class RetryHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

        }
    }


}
