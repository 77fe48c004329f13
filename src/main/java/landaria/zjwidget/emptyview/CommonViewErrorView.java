/*
 * Builds an error or empty-state panel in code, stacking an icon, a message and a retry label
 * centered in a vertical column; the retry label stays hidden until a config asks for it.
 * setConfig is the one method that fills the panel: it keeps the config, picks the message text,
 * shows or hides the icon, and wires or clears the retry click.
 */
package landaria.zjwidget.emptyview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ErrorViewConfig;

/**
 * The empty / error state of a list page: an icon, a message and, except for "no data", a
 * "重新加载" button that runs the config's retry action. Built in code, so it needs no layout.
 */
public class CommonViewErrorView extends LinearLayout {

    public ImageView iconView;
    public TextView messageView;
    public TextView retryView;
    public ErrorViewConfig config;

    public CommonViewErrorView(Context context) {
        // Both shorter constructors end in the three-argument one, so views created in code and
        // from XML are built the same way.
        this(context, null);
    }

    public CommonViewErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonViewErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 24dp of padding on every side, converted to pixels with the current screen density.
        int padding = dp(24);
        setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(12);
        addView(messageView, messageParams);
        retryView = new TextView(context);
        retryView.setText("重新加载");
        retryView.setTextColor(Color.parseColor("#333333"));
        retryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retryView.setPadding(dp(20), dp(6), dp(20), dp(6));
        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp(16);
        addView(retryView, retryParams);
        // The retry label starts hidden; only setConfig with a retry listener and a code other
        // than 3 reveals it.
        retryView.setVisibility(GONE);
    }

    /**
     * Rounds to the nearest pixel: 6dp at density 1.75 is 10.5, plus 0.5 gives 11.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ErrorViewConfig getConfig() {
        return config;
    }

    /** Shows the config: its icon and message, or the defaults for its error code. */
    public void setConfig(ErrorViewConfig config) {
        this.config = config;
        // config must not be null, since its code is read immediately.
        int code = config.getErrorCode();
        CharSequence message = config.getMessage();
        // A message from the config always wins. Only when it is null is a default chosen by code:
        // codes 0, 2 and 3 have their own text, and any other code falls back to a general
        // load-failure text.
        if (message == null) {
            switch (code) {
                case 0:
                    message = "网络不给力";
                    break;
                case 2:
                    message = "服务器好像出了点问题，努力抢修中...";
                    break;
                case 3:
                    message = "暂无数据";
                    break;
                default:
                    message = "加载失败请稍候重试";
                    break;
            }
        }
        messageView.setText(message);
        // An icon resource of 0 means no icon, and the image view is collapsed instead of leaving
        // an empty slot.
        if (config.getIconRes() != 0) {
            iconView.setImageResource(config.getIconRes());
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        final View.OnClickListener retry = config.getRetryListener();
        // Code 3 is the no-data state, which never offers retry even when a listener is given.
        if (code != 3 && retry != null) {
            retryView.setVisibility(VISIBLE);
            retryView.setOnClickListener(retry);
        } else {
            retryView.setVisibility(GONE);
            // The old listener is removed as well as hidden, so a reused view does not keep
            // running the retry action of a previous config.
            retryView.setOnClickListener(null);
        }
    }
}
