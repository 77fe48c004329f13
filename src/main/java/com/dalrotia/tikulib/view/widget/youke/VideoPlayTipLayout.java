/*
 * Tip overlay with a message and a play button, used to ask the user before playback. The host
 * sets the texts and visibilities and learns of button taps through ErrorTipClickListener. The
 * ignoreMobileNet flag is only stored and read back here, so acting on it is up to the caller.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.view.widget.ShapeTextView;

public class VideoPlayTipLayout extends RelativeLayout implements View.OnClickListener {
    public ShapeTextView stPlay;
    public TextView tvTip;
    /**
     * False unless set; the explicit assignment in the one-argument constructor gives the same
     * value as the field default that the other constructors rely on.
     */
    public boolean ignoreMobileNet;
    public ErrorTipClickListener errorTipClickListener;

    public VideoPlayTipLayout(Context context) {
        super(context);
        ignoreMobileNet = false;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tiku_video_net_change_layout, this);
        tvTip = (TextView) view.findViewById(R.id.tv_net_change_tip);
        stPlay = (ShapeTextView) view.findViewById(R.id.st_error_play);
        stPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the play button is registered with this listener; a tap with no listener set does
        // nothing.
        if (view.getId() == R.id.st_error_play) {
            //流量播放
            if (null != errorTipClickListener) {
                errorTipClickListener.onErrorTipClick();
            }
        }
    }

    /**
     * Both arguments are View visibility constants such as VISIBLE or GONE, applied to the button
     * first and then to the tip.
     */
    public void setTipStatus(int tipStatus,int stPlayStatus){
        setStPlayStatus(stPlayStatus);
        setTvTipStatus(tipStatus);
    }

    /**
     * Sets the button text first and then the tip text.
     */
    public void setTipString(String tipStr,String stPlayStr){
        setStPlayString(stPlayStr);
        setTvTipString(tipStr);
    }

    public void setTvTipStatus(int visibility) {
        tvTip.setVisibility(visibility);
    }

    public void setStPlayStatus(int visibility) {
        stPlay.setVisibility(visibility);
    }

    /**
     * Sets the tip text; the parameter holds the text despite its name.
     */
    public void setTvTipString(String visibility) {
        tvTip.setText(visibility);
    }

    public void setStPlayString(String visibility) {
        stPlay.setText(visibility);
    }

    public boolean isIgnoreMobileNet() {
        return ignoreMobileNet;
    }

    public void setIgnoreMobileNet(boolean ignoreMobileNet) {
        this.ignoreMobileNet = ignoreMobileNet;
    }

    /**
     * 点击播放监听
     */
    public interface ErrorTipClickListener {
        void onErrorTipClick();
    }

    public void setErrorTipClickListener(ErrorTipClickListener errorTipClickListener) {
        this.errorTipClickListener = errorTipClickListener;
    }

    public VideoPlayTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoPlayTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
