/*
 * Loads every listed file of an asset folder as a bitmap frame, sorted by name. The frame to draw
 * is picked from the system uptime, so it depends on the clock rather than on how often draw runs.
 * After a draw of a multi-frame animation, one delayed callback is posted on the main thread,
 * which is how the host is prompted to redraw.
 */
package com.pelvavex.module_playback.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An animated chat emoji: the PNG frames in an asset folder shown in turn, 100 ms each; the
 * callback is told when the next frame is due so the text view redraws.
 */
public class AnimatedApngDrawableReplay extends Drawable {

    public interface InvalidateCallback {
        void onInvalidate();
    }

    public static final long FRAME_MS = 100;
    public List<Bitmap> frames = new ArrayList<>();
    public InvalidateCallback callback;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a redraw callback is pending, so several draws within one frame time post only
     * one callback.
     */
    public boolean scheduled;

    public AnimatedApngDrawableReplay(Context context, String assetPath, String[] files, InvalidateCallback callback) {
        this.callback = callback;
        if (files != null) {
            String[] names = files.clone();
            // Names sort as text, so frame10 comes before frame2, while 01 to 10 keep their
            // numeric order.
            Arrays.sort(names);
            for (String name : names) {
                try (InputStream in = context.getAssets().open(assetPath + "/" + name)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        frames.add(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!frames.isEmpty()) {
            // Bounds default to the first frame's pixel size.
            setBounds(0, 0, frames.get(0).getWidth(), frames.get(0).getHeight());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (frames.isEmpty()) {
            return;
        }
        // At an uptime of 12,345 ms, 12345 / 100 is 123, and with 4 frames 123 % 4 selects frame
        // 3.
        int index = (int) (SystemClock.uptimeMillis() / FRAME_MS % frames.size());
        Rect bounds = getBounds();
        canvas.drawBitmap(frames.get(index), null, bounds, null);
        if (frames.size() > 1 && !scheduled) {
            scheduled = true;
            handler.postDelayed(() -> {
                scheduled = false;
                callback.onInvalidate();
            }, FRAME_MS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
