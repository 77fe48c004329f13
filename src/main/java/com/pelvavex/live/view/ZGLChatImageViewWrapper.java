/*
 * Displays one chat image loaded from a URL, with a progress wheel while loading and a retry label
 * on failure. loadUrl checks connectivity, shows progress and hands the URL to ImageLoader, and on
 * failure the callback schedules a delayed message on a weak handler whose listener calls loadUrl
 * again, until the failure count reaches three. Tapping the image opens a full-screen viewer in
 * landscape or portrait depending on mIsOriLandscape. onDestroy clears the handler so no delayed
 * retry stays queued once the host goes away.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.quanoto.base.view.ProgressWheel;
import com.quanoto.image.activity.PhotoFullActivity;
import com.quanoto.image.activity.PhotoFullLandActivity;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLUtils;

import java.util.ArrayList;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.Result2;

public class ZGLChatImageViewWrapper extends RelativeLayout implements View.OnClickListener {

    public ImageView mImageView;
    public ProgressWheel mProgress;
    public TextView mTvRetry;

    public String mUrl;
    //是否是横板图片
    public boolean mIsOriLandscape;
    /**
     * Counts load failures across every loadUrl call and is never reset, so once it reaches 3 each
     * later failure shows the retry label at once.
     */
    public int mRetryCount = 0;
    /**
     * Delay in milliseconds, as passed to sendEmptyMessageDelayed.
     */
    public static final int RETRY_DELAY = 500;

    public final HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            // Retries whatever mUrl holds at the moment the message is handled.
            loadUrl(mUrl);
        }
    };

    public final HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    public ZGLChatImageViewWrapper(Context context) {
        super(context);
        init(context);
    }

    public ZGLChatImageViewWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLChatImageViewWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLChatImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Added without layout params, so the RelativeLayout default of WRAP_CONTENT on both axes
        // applies.
        addView(LayoutInflater.from(context).inflate(R.layout.zgl_view_chat_image_wrapper, null));
        mImageView = findViewById(R.id.image_view);
        mProgress = findViewById(R.id.progress);
        mTvRetry = findViewById(R.id.tv_retry);

        mTvRetry.setOnClickListener(this);
        mImageView.setOnClickListener(this);

    }

    public void loadUrl(String url) {
        this.mUrl = url;
        boolean connected = AppUtils3.isNetworkConnected(getContext());
        // When offline, the retry label is shown straight away, and this path does not touch
        // mRetryCount.
        if (!connected)
        {
            showError();
            return;
        }
        showLoading();

        ImageLoader.getInstance(getContext()).loadUrl(mImageView, url, new ImageLoadCallback() {
            @Override
            public void onLoadSuc() {
                hideError();
                hideLoading();
            }
            @Override
            public void onLoadFail() {
                // Trace from a fresh view: the first failure makes the count 1 and the second
                // makes it 2, each scheduling a retry after RETRY_DELAY, and the third makes it 3
                // and shows the error, so at most three attempts are made.
                mRetryCount++;
                if (mRetryCount < 3) {
                    mHandler.sendEmptyMessageDelayed(0, RETRY_DELAY);
                } else {
                    showError();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id ==  R.id.tv_retry) {
            //重试
            loadUrl(mUrl);
        }  else if (id == R.id.image_view) {
            EventBus2.post(new Result2(63));
            // Every "_small" in the URL is removed to form the path given to the viewer; for
            // example, photo_small.jpg becomes photo.jpg.
            String oriPath = mUrl.replace("_small", "");
            ArrayList<String> urls = new ArrayList<>();
            urls.add(oriPath);
            if (mIsOriLandscape) {
                // The viewer is launched only when an Activity can be found from this view's
                // Context.
                if (ZGLUtils.getActivity(getContext()) != null) {
                    PhotoFullLandActivity.launchWithDownload(ZGLUtils.getActivity(getContext()), 0, urls, "", true);
                }
            } else {
                if (ZGLUtils.getActivity(getContext()) != null) {
                    PhotoFullActivity.launchWithDownload(ZGLUtils.getActivity(getContext()), 0, urls, true);
                }
            }
        }
    }




    private void showLoading() {
        // Hides the retry label first, so loading and error are never shown together.
        hideError();
        mProgress.setVisibility(VISIBLE);
    }

    private void hideLoading(){
        mProgress.setVisibility(GONE);
    }

    private void showError() {
        hideLoading();
        mTvRetry.setVisibility(VISIBLE);
    }

    private void hideError(){
        mTvRetry.setVisibility(GONE);
    }



    public void onDestroy() {
        // Drops any pending delayed retry, so loadUrl is not called after the host is torn down.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setIsOriLandscape(boolean isOriLandscape) {
        this.mIsOriLandscape = isOriLandscape;
    }
}
