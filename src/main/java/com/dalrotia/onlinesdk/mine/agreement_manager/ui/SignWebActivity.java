/*
 * Shows a title bar and a loading overlay while the presenter fetches a signing link, then hands
 * that link to another app through an ACTION_VIEW intent and closes itself. initData sets the
 * screen up in a fixed order: views are looked up first, because the back-button listener and the
 * overlay both need them. SignPresenter reports back through onSignUrlReceived. As a
 * DownloadListener, the screen also forwards any download URL to a browsable activity.
 */
package com.dalrotia.onlinesdk.mine.agreement_manager.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.mine.agreement_manager.bean.GetSignResponseBean;

import java.util.List;

import unnamed.BasePresenter3;
import unnamed.SignPresenter;
import unnamed.SignView;

public class SignWebActivity extends BaseOnlineActivity implements DownloadListener, SignView {

    public ImageButton backButton;
    /**
     * Holds the simple class name, usable as a log tag.
     */
    public String tag = SignWebActivity.class.getSimpleName();
    public LinearLayout contentLayout;
    /**
     * The presenter is created along with the activity and given this screen as its view, so its
     * callback can reach onSignUrlReceived.
     */
    public SignPresenter presenter = new SignPresenter(this);
    /**
     * Stays null until initLoadingView runs, so it must not be shown or hidden before that call.
     */
    public RelativeLayout loadingLayout = null;//加载动画的view


    @Override
    public void showError3(String msg) {

    }


    /**
     * Returns without doing anything while the inherited context is null. GONE, not INVISIBLE, is
     * used so the hidden overlay also gives up its space in the layout.
     */
    private void setLoadingVisible(boolean show) {
        if (context == null) {
            return;
        }
        if (show) {
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    //加载中的页面
    private void initLoadingView() {
        // The overlay starts hidden and is added to contentLayout, so initViews must have run
        // first or contentLayout is still null.
        loadingLayout = new RelativeLayout(this);
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        loadingLayout.setVisibility(View.GONE);
        contentLayout.addView(loadingLayout, l);

        RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar progressBar = new ProgressBar(this);
        // The bar gets a fixed id only so the tip text below can be placed under it with
        // RelativeLayout.BELOW.
        progressBar.setId(android.R.id.text1);
        progressBar.setMax(100);
        progressBar.setProgress(10);
        progressBar.setSecondaryProgress(100);
        loadingLayout.addView(progressBar, progressBarLayoutParams);

        RelativeLayout.LayoutParams paramText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramText.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramText.addRule(RelativeLayout.BELOW, android.R.id.text1);
        TextView textViewTip = new TextView(this);

        textViewTip.setTextColor(context.getResources().getColor(R.color.mygrade_content_textcolor));
        textViewTip.setText("加载中...");
        textViewTip.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingLayout.addView(textViewTip, paramText);
    }




    @Override
    public void onSignUrlReceived(GetSignResponseBean.DataBean data) {
        // If data is null or its URL is empty, nothing happens: the overlay stays visible and the
        // screen stays open.
        if (data != null) {
            String url = data.getUrl();
            if (!TextUtils.isEmpty(url)) {
                setLoadingVisible(false);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // finish() right after startActivity removes this screen from the back stack, so
                // pressing back in the opened app skips it.
                startActivity(intent);
                finish();

            }

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initListeners reads backButton and initLoadingView adds to contentLayout,
        // and both are set in initViews. The overlay is shown before getSign so it covers the wait
        // for the reply.
        initViews();
        initListeners();
        initLoadingView();
        setLoadingVisible(true);
        presenter.getSign();

    }

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_web;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent;
        try {
            // Empty URLs are ignored. Any exception from parsing or launching, such as no app
            // being able to handle the intent, is swallowed, and the download is dropped.
            if (!TextUtils.isEmpty(url)) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    public void initViews() {
        backButton = (ImageButton) findViewById(R.id.ib_titlebar_left);
        backButton.setVisibility(View.VISIBLE);
        TextView titleText = (TextView) findViewById(R.id.tv_titlebar_title);
        // Ellipsizing at START keeps the end of a long title visible.
        titleText.setEllipsize(TextUtils.TruncateAt.START);
        titleText.setText("我的协议");
        TextView tv_titlebar_right = (TextView) findViewById(R.id.tv_titlebar_right);
        tv_titlebar_right.setVisibility(View.GONE);
        // The loading overlay is attached to this container later, in initLoadingView.
        contentLayout = (LinearLayout) findViewById(R.id.ll_view);

    }


    public void initListeners() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
