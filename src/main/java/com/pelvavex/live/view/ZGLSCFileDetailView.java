/*
 * Shows the images of one file as a scrolling list with a title bar and back button, in either a
 * viewing mode or a lead (主讲) mode. Callers set the data through setIntentBean and may switch to
 * lead mode once with setIsScModeLead; that flag then changes how scroll and click events are
 * handled. In lead mode, scrolling drives a "current/total" pager label, and in both modes it
 * tells the adapter whether the list is moving. Single clicks go to the registered listener in
 * lead mode or open a full-screen photo viewer otherwise; double clicks and back clicks are
 * forwarded whenever a listener is set.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.quanoto.image.activity.PhotoFullLandActivity;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveFileDetailAdapter;
import com.pelvavex.live.bean.ZGLLiveFileBean;

import java.util.ArrayList;

import unnamed.EventBus2;
import unnamed.Result2;

/**
 * 小班课,插入详情界面
 */
public class ZGLSCFileDetailView extends LinearLayout {
    public static final String TAG = ZGLSCFileDetailView.class.getSimpleName();
    public ListView mListView;
    public FrameLayout mContainerBack;
    public ImageView mIvBack;
    public TextView mTvTitle;
    public ZGLLiveFileDetailAdapter mAdapter;
    /**
     * Passed on to the full-screen viewer; only set by setIntentBean.
     */
    public boolean mDownloadEnabled;
    public ZGLLiveFileBean mIntentBean;
    public OnItemClickListener mOnClickListener;
    public OnItemDoubleClickListener mOnDoubleClickListener;
    /**
     * Set only by setIsScModeLead and never cleared in this class, so lead mode lasts for the
     * view's lifetime.
     */
    public boolean mScModeIsLead;
    public TextView mTvPager;
    public OnDetailViewClickListener mOnDetailViewClickListener;
    public LinearLayout mContainerTitle;

    public ZGLSCFileDetailView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLSCFileDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCFileDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSCFileDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout root's own size is ignored; addView then gives
        // it match-parent size inside this LinearLayout.
        View inflate = inflater.inflate(R.layout.zgl_view_smallclass_file_detail, null);
        addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mContainerTitle = inflate.findViewById(R.id.container_title);
        mListView = inflate.findViewById(R.id.recycler_view);
        mIvBack = inflate.findViewById(R.id.iv_back);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mContainerBack = inflate.findViewById(R.id.container_back);
        mTvPager = inflate.findViewById(R.id.tv_pager);

        mAdapter = new ZGLLiveFileDetailAdapter(getContext());
        mListView.setAdapter(mAdapter);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Every scroll ends in the idle state, so the adapter's scrolling flag returns to
                // false in either mode.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //滑动停止,更新文字
                    if (mScModeIsLead && mListView.getFirstVisiblePosition() == 0) {
                        mTvPager.setText(String.format("1/%d", mAdapter.getCount()));
                    }

                    mAdapter.setIsScrolling(false);
                } else {
                    mAdapter.setIsScrolling(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mScModeIsLead) {
                    // With 10 items and rows 4 to 6 on screen, the last visible position is 6, so
                    // the label reads 7/10.
                    int lastVisiblePosition = mListView.getLastVisiblePosition();
                    mTvPager.setText(String.format("%d/%d", lastVisiblePosition + 1, mAdapter.getCount()));
                }
            }
        });

        mAdapter.setOnFileDetailItemClickListener(new ZGLLiveFileDetailAdapter.OnFileDetailItemClickListener() {
            @Override
            public void onSingleClick(int position) {
                // Lead mode hands the position to the caller and does not open the viewer.
                if (mScModeIsLead) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onSingleClick(position);
                    }
                } else {
                    // Posts an event with code 63 before leaving for the viewer.
                    EventBus2.post(new Result2(63));
                    // setIntentBean must have run first, because mIntentBean is read here without
                    // a null check.
                    final ArrayList urlList = (ArrayList) mIntentBean.img;
                    // The context must be an Activity for this cast to succeed; the position
                    // selects the starting image in urlList.
                    PhotoFullLandActivity.launchWithDownload((Activity) getContext(),
                            position, urlList, null, mDownloadEnabled);
                }
            }

            @Override
            public void onDoubleClick(int position) {
                // Forwarded in both modes, unlike single clicks.
                if (mOnDoubleClickListener != null) {
                    mOnDoubleClickListener.onDoubleClick(position);
                }
            }
        });

        mContainerBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDetailViewClickListener != null) {
                    mOnDetailViewClickListener.onBack();
                }
            }
        });
    }

    /**
     * 销毁方法
     */
    public void onDestroy() {
    }

    /**
     * 设置数据和是否可下载
     */
    public void setIntentBean(ZGLLiveFileBean bean, boolean mDownloadEnabled) {
        mIntentBean = bean;
        this.mDownloadEnabled = mDownloadEnabled;

        mTvTitle.setText(mIntentBean.name);

        // Clearing first replaces the previous file's images instead of appending to them.
        mAdapter.clear();
        mAdapter.addAll(mIntentBean.img);
    }

    /**
     * 设置为文件主讲模式
     */
    public void setIsScModeLead() {
        mScModeIsLead = true;

        // Lead mode hides the title container and shows the pager label in its place, and the
        // adapter is told not to show its own page numbers.
        mContainerTitle.setVisibility(View.GONE);
        mTvPager.setVisibility(View.VISIBLE);
        mAdapter.setPageNumNoShow();
    }

    /**
     * 返回按钮的点击
     */
    public interface OnDetailViewClickListener {
        void onBack();
    }

    /**
     * 详情条目的单击
     */
    public interface OnItemClickListener {
        void onSingleClick(int position);
    }

    /**
     * 详情条目的双击
     */
    public interface OnItemDoubleClickListener {
        void onDoubleClick(int position);
    }

    public void setOnDetailViewClickListener(OnDetailViewClickListener listener) {
        mOnDetailViewClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnItemDoubleClickListener(OnItemDoubleClickListener listener) {
        mOnDoubleClickListener = listener;
    }
}
