/*
 * Shows the images of one file as a vertical list, opened with the file passed as a serializable
 * extra. open() builds the bundle and slides the screen in from the bottom, and onBackPressed
 * slides it back out. The title's right button, the pull-down layout's finish callback and a
 * missing extra all close the screen through onBackPressed. A scroll listener tells the adapter
 * whether scrolling is in progress and, once idle, tells the pull-down layout whether the list
 * sits at its very top. Tapping an image opens the full-screen viewer at that position.
 */
package com.pelvavex.live.biz.file.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.quanoto.base.base.BaseActivity;
import com.quanoto.image.activity.PhotoFullActivity;
import com.quanoto.titleview.TitleView;
import com.quanoto.titleview.TitleViewCompatible;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveFileDetailAdapter;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.view.ZGLScrollDownLayout;

import java.util.ArrayList;

import unnamed.AppUtils3;

public class ZGLFileDetailActivity extends BaseActivity {

    public static final String INTENT_BEAN = "intent_bean";

    public TitleViewCompatible mTitleViewCompatible;
    public ListView mListView;
    public ZGLScrollDownLayout mScrollDownLayout;

    public ZGLLiveFileDetailAdapter mAdapter;

    public ZGLLiveFileBean mIntentBean;

    public static void open(Activity activity, ZGLLiveFileBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_BEAN, bean);
        AppUtils3.startActivity(activity, ZGLFileDetailActivity.class, bundle, false);

        // The transition is overridden right after the start call so the new screen enters from
        // the bottom.
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_still);
    }

    @Override
    public View isNeedEmpty() {
        return mListView;
    }

    @Override
    public boolean isNeedAnimation() {
        return false;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.zgl_activity_file_detail;
    }

    @Override
    public void initViewsAndEvents() {

        mTitleViewCompatible = (TitleViewCompatible) findViewById(R.id.title_view);

        mListView = (ListView) findViewById(R.id.recycler_view);

        mScrollDownLayout = (ZGLScrollDownLayout) findViewById(R.id.root);

        mIntentBean = (ZGLLiveFileBean) getIntent().getSerializableExtra(INTENT_BEAN);
        // Without the extra there is nothing to show, so a toast appears and the screen closes
        // before any set-up reads the bean.
        if (mIntentBean == null) {
            AppUtils3.showToast(this, "数据异常，请重试");
            onBackPressed();
            return;
        }
        TitleView titleView = mTitleViewCompatible.getTitleView();
        // The left view is hidden, and the right view, with its own icon, serves as the close
        // control.
        titleView.hideLeftView();
        titleView.showRightView();
        titleView.setTitleText(mIntentBean.name);
        titleView.setRightResource(R.mipmap.zgl_ic_file_detail_indi);
        titleView.addOnBaseRightClickListener(new TitleView.OnBaseRightClickListener() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });

        // The adapter is built from the bean's image list and kept in mAdapter for the listeners
        // registered below.
        mListView.setAdapter(mAdapter = new ZGLLiveFileDetailAdapter(this, mIntentBean.img));
        mAdapter.setPageNumBlack();
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The top position is re-measured only when scrolling stops, so while the list
                // moves the layout keeps the value from the last idle state.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //停止滚动
                    mScrollDownLayout.setRecyclerViewTop(isRecyclerViewTop());
                    mAdapter.setIsScrolling(false);
                } else {
                    //滚动中
                    mAdapter.setIsScrolling(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        mScrollDownLayout.setOnFinishListener(new ZGLScrollDownLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });

        mAdapter.setOnFileDetailItemClickListener(new ZGLLiveFileDetailAdapter.OnFileDetailItemClickListener() {
            @Override
            public void onSingleClick(int position) {
                // The image list is cast to ArrayList, so mIntentBean.img must be an ArrayList at
                // runtime or this throws ClassCastException.
                PhotoFullActivity.start(ZGLFileDetailActivity.this, position, (ArrayList<String>) mIntentBean.img, true);
            }

            @Override
            public void onDoubleClick(int position) {
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEmptyResource() {

    }

    @Override
    public void onBackPressed() {

        // The exit animation is set before finish so the screen slides down; back, the title
        // button and the pull-down finish all end here, and no super call is made.
        overridePendingTransition(0, R.anim.push_bottom_out);

        finish();
    }

    private boolean isRecyclerViewTop() {

        // The list counts as at its top only when the first item is visible and its view starts at
        // offset zero; for example, position 0 with a child top of -40 is partly scrolled and
        // gives false. A missing first child also gives false.
        if (mListView.getFirstVisiblePosition() == 0) {
            View childAt = mListView.getChildAt(0);
            return childAt != null && childAt.getTop() == 0;
        }
        return false;
    }
}
