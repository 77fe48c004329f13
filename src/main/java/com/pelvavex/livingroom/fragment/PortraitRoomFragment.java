/*
 * Builds the portrait room layout in code and hosts two child fragments, with a hidden WebView
 * placed between the video area and the mic list. Most public methods only forward to the child
 * video fragment. The others open or close the web page, resize the video area, or remove an
 * optional question fragment. setHeight and the web page methods assume onCreateView has run,
 * since videoContainer and webView are only created there.
 */
package com.pelvavex.livingroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * 竖屏直播间：上方 PPT/视频（PortraitVideoFragment），下方聊天文字与麦序（MicroPhoneOrderFragment）
 */
public class PortraitRoomFragment extends Fragment {
    public static boolean isPortraitEnabled = true;
    /**
     * Created together with this fragment object, so these references are never null. onCreateView
     * attaches them.
     */
    public PortraitVideoFragment videoFragment = new PortraitVideoFragment();
    public MicroPhoneOrderFragment microPhoneOrderFragment = new MicroPhoneOrderFragment();
    public QuestionFragment questionFragment;
    public FrameLayout videoContainer;
    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The WebView and the mic container both get height 0 with weight 1. With the WebView
        // gone, the mic list takes all the space below the video; when the WebView is shown, the
        // two split that space equally.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        videoContainer = new FrameLayout(getContext());
        // Generated ids give each container a unique id, which the fragment transaction needs in
        // order to find it.
        videoContainer.setId(View.generateViewId());
        root.addView(videoContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(getContext());
        webView.setVisibility(View.GONE);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout micContainer = new FrameLayout(getContext());
        micContainer.setId(View.generateViewId());
        root.addView(micContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // After a recreation the child manager may already hold restored video and mic fragments.
        // Removing them first, and synchronously, keeps only the fresh instances added below.
        FragmentTransaction stale = getChildFragmentManager().beginTransaction();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof PortraitVideoFragment || child instanceof MicroPhoneOrderFragment) {
                stale.remove(child);
            }
        }
        stale.commitNowAllowingStateLoss();
        // The state-loss-allowing commit does not throw if state was already saved, but the add
        // can then be lost if the host is restored.
        getChildFragmentManager().beginTransaction()
                .add(videoContainer.getId(), videoFragment)
                .add(micContainer.getId(), microPhoneOrderFragment)
                .commitAllowingStateLoss();
        return root;
    }

    /**
     * Sets the video area to an exact pixel height. For example, 600 makes it 600 px tall and
     * leaves the rest of the space to the weighted views below.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        params.height = height;
        videoContainer.setLayoutParams(params);
    }

    //true：按房间类型重新布置 PPT；false：点击视频区切换控制栏
    public void setVideoMode(boolean showPPTData) {
        // The flag only selects which method of the video fragment runs.
        if (showPPTData) {
            videoFragment.showLoading();
        } else {
            videoFragment.onLiveStateChanged(false);
        }
    }

    //视频区尺寸变化后重新布置 PPT
    public void refreshLayout() {
        videoFragment.showLoading();
    }

    //老师信息更新：重新加载老师头像
    public void showControls() {
        videoFragment.showContent();
    }

    //画笔数据到达：重画当前页线条
    public void hideControls() {
        videoFragment.hideLoading();
    }

    //回退一笔
    public void toggleControls() {
        videoFragment.showRetry();
    }

    public void showLoading() {
        videoFragment.showLoading();
    }

    public void hideLoading() {
        videoFragment.hideLoading();
    }

    public void refreshPpt() {
        videoFragment.showEmpty();
    }

    //清除某页的画笔线条，data 为页码
    public void updateChatText(String data) {
        videoFragment.showError(data);
    }

    //公告（跑马灯）更新
    public void setPortraitText(String text) {
        videoFragment.requestPageChange(text);
    }

    //data 以逗号分隔，第三段为网页地址
    public void openWebPage(String data) {
        // Takes the third comma-separated part as the address. For "a,b,page" it loads "page";
        // input with fewer than three parts throws an index error.
        String[] urlStr = data.split(",");
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(urlStr[2]);
    }

    public void closeWebPage(String data) {
        webView.setVisibility(View.GONE);
        // Loading a blank page replaces the old one; the data argument is not read.
        webView.loadUrl("about:blank");
    }

    /**
     * The mic-order fragment is returned through its VideoChatViewFragment type.
     */
    public VideoChatViewFragment getVideoChatFragment() {
        return microPhoneOrderFragment;
    }

    public QuestionFragment getQuestionFragment() {
        return questionFragment;
    }

    public void dismissQuestion() {
        // Removing the fragment and then clearing the field makes further calls no-ops until a new
        // question fragment is set.
        if (questionFragment != null) {
            getChildFragmentManager().beginTransaction().remove(questionFragment).commitAllowingStateLoss();
            questionFragment = null;
        }
    }
}
