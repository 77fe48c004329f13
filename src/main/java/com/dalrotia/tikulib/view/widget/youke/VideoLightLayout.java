/*
 * Brightness overlay that turns vertical drag distances into window brightness steps and mirrors
 * the level on a 0–255 progress bar. It starts from the level BrightnessHelper reports and keeps
 * it in mLight across calls. Each setLight call writes the result to the given window's
 * attributes.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.onlinesdk.weiget.gesture.BrightnessHelper;

public class VideoLightLayout extends RelativeLayout {
    public ProgressBar pbVideoLight;
    public static final float STEP_LIGHT = 2;
    /**
     * Current level on the 0–255 scale, carried from one gesture call to the next.
     */
    public int mLight;

    public VideoLightLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The context must be an Activity, or this cast throws when the view is built.
        mLight = new BrightnessHelper((Activity) getContext()).getBrightness();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tiku_video_light_layout, this);
        pbVideoLight = (ProgressBar) view.findViewById(R.id.pb_video_light);
        pbVideoLight.setMax(255);
    }

    /**
     * 设置屏幕亮度，light 取值 0~255，值越大，亮度越高
     */
    private void setWindowLight(int light, Window window) {
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // Maps 0–255 onto the window's 0.0–1.0 scale; for example, 128 gives about 0.502.
        localLayoutParams.screenBrightness = light / 255.0f;
        pbVideoLight.setProgress(light);
        window.setAttributes(localLayoutParams);
    }

    public void setLight(float mOldY, Window window) {
        // A drag of at least dp2px(2) in either direction moves the level by 10, and smaller drags
        // keep it but still reapply it. For example, going up from 250 gives 255 because 250
        // exceeds 245, going up from 100 gives 110, and going down from 7 gives 0.
        if (mLight >= 0 && mLight <= 255) {
            if (mOldY >= UIUtils.dp2px(STEP_LIGHT)) {
                if (mLight > 255 - STEP_LIGHT * 5) {
                    mLight = 255;
                } else {
                    mLight += STEP_LIGHT * 5;
                }

            } else if (mOldY <= -UIUtils.dp2px(STEP_LIGHT)) {
                if (mLight < STEP_LIGHT * 5) {
                    mLight = 0;
                } else {
                    mLight -= STEP_LIGHT * 5;
                }
            }
        } else {
            // On this call a level already outside 0–255 is only clamped, and the drag is not
            // applied.
            if (mLight < 0) {
                mLight = 0;
            } else {
                mLight = 255;
            }
        }
        setWindowLight(mLight, window);
    }

    public VideoLightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoLightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

}
