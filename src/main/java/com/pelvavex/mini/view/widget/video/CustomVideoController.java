/*
 * Builds a top bar of text buttons in code and shows it only while the player is in full screen.
 * setPlayerState switches the bar's visibility, and, when an Activity was set, the window's
 * FLAG_FULLSCREEN. Button clicks go to the ControllListener, and each click does nothing for the
 * listener when none is set. The speed button steps through a fixed list of rates and passes the
 * new rate to the listener. setTitle, setIsAttend and setHasNext let the page update the title,
 * the follow button and the next button for the current video.
 */
package com.pelvavex.mini.view.widget.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.pelvavex.mini.model.data.Project;
import com.pelvavex.mini.view.widget.CustomVideoView;

/**
 * The full-screen controls of a short video: back, title, follow the teacher, share, the teacher's
 * column, speed and next video. It shows only while its player is in full screen; the actions go to
 * the ControllListener (the feed page).
 */
public class CustomVideoController extends BaseVideoController {

    /** What the full-screen controls ask of the page that plays the list. */
    public interface ControllListener {
        void attendCurrent();

        void shareCurrent();

        /**
         * Called after the back button leaves full screen.
         */
        void scrollToCurrent();

        void scrollToNext();

        void openColumn();

        /**
         * Receives the rate just chosen, after the label has changed.
         */
        void onChangeSpeed(float speed);
    }

    /**
     * The speed cycle in order. After 2f the next tap wraps to 0.8f.
     */
    private static final float[] SPEEDS = {0.8f, 1f, 1.2f, 1.5f, 2f};

    private final TextView titleTv;
    private final TextView attendTv;
    private final TextView speedTv;
    private final TextView nextTv;
    private ControllListener listener;
    /**
     * Optional. Without it, setPlayerState leaves the window flags untouched.
     */
    private Activity activity;
    /**
     * Starts at 1f to match the first label.
     */
    private float speed = 1f;

    public CustomVideoController(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        // 12 dp of padding in pixels.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView backTv = text("\u8fd4\u56de");
        backTv.setOnClickListener(v -> {
            // A CustomVideoView toggles full screen itself, and any other player is asked to stop
            // full screen.
            if (mMediaPlayer instanceof CustomVideoView) {
                ((CustomVideoView) mMediaPlayer).startOrStopFullScreen();
            } else if (mMediaPlayer != null) {
                mMediaPlayer.stopFullScreen();
            }
            if (listener != null) {
                listener.scrollToCurrent();
            }
        });
        titleTv = text("");
        titleTv.setSingleLine(true);
        titleTv.setEllipsize(android.text.TextUtils.TruncateAt.END);
        titleTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.openColumn();
            }
        });
        attendTv = text("+\u5173\u6ce8");
        attendTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.attendCurrent();
                // Hidden only when a listener took the follow. setIsAttend can show it again.
                attendTv.setVisibility(View.GONE);
            }
        });
        TextView shareTv = text("\u5206\u4eab");
        shareTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.shareCurrent();
            }
        });
        speedTv = text("1.0X");
        speedTv.setOnClickListener(v -> {
            int i = 0;
            // Searches by exact float equality. A speed not in SPEEDS leaves i at 5, and (5 + 1) %
            // 5 = 1 selects 1f. From 2f, i is 4 and (4 + 1) % 5 = 0 selects 0.8f.
            while (i < SPEEDS.length && SPEEDS[i] != speed) {
                i++;
            }
            setSpeed(SPEEDS[(i + 1) % SPEEDS.length]);
            if (listener != null) {
                listener.onChangeSpeed(speed);
            }
        });
        nextTv = text("\u4e0b\u4e00\u4e2a");
        nextTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.scrollToNext();
            }
        });
        bar.addView(backTv);
        // Zero width with weight 1 gives the title all the space left after the buttons, and a
        // long title ends in an ellipsis.
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(attendTv);
        bar.addView(shareTv);
        bar.addView(speedTv);
        bar.addView(nextTv);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Hidden until setPlayerState reports full screen.
        setVisibility(View.GONE);
    }

    /**
     * Makes each bar button white, with 6 dp of horizontal padding.
     */
    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setControllListener(ControllListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // The label comes from the float's string form, so 1.5f shows "1.5X" and 2f shows "2.0X".
        speedTv.setText(speed + "X");
    }

    /** The follow button shows only while the teacher is not followed. */
    public void setIsAttend(Project project) {
        // A null project also shows the follow button.
        attendTv.setVisibility(project != null && project.isAttended() ? View.GONE : View.VISIBLE);
    }

    public void setHasNext(boolean hasNext) {
        nextTv.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlayerState(int playerState) {
        // Every player state other than full screen hides the bar.
        setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? View.VISIBLE : View.GONE);
        // Full screen also hides the status bar of the page.
        if (activity != null) {
            if (playerState == VideoView.PLAYER_FULL_SCREEN) {
                // Full screen adds the flag, and any other state clears it.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }
}
