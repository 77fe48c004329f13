/*
 * Draws whiteboard strokes from a map of colour key to path. setPaths replaces the whole map and
 * requests a redraw. onDraw then strokes each path with the one shared round-cornered paint, whose
 * colour is set from that path's key just before drawing.
 */
package com.pelvavex.module_playback.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the whiteboard strokes of a replay: one path per colour (hex "rrggbb").
 */
public class PaintView extends View {

    public Map<String, Path> paths = new HashMap<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPaths(Map<String, Path> paths) {
        this.paths = paths;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Map.Entry<String, Path> entry : paths.entrySet()) {
            String hex = entry.getKey();
            // Short keys are left-padded with zeros and only the last six characters are kept, so
            // "ff" draws as "#0000ff" and "12abcdef" as "#abcdef". A key that is not hex makes
            // parseColor throw.
            while (hex.length() < 6) {
                hex = "0" + hex;
            }
            paint.setColor(Color.parseColor("#" + hex.substring(hex.length() - 6)));
            canvas.drawPath(entry.getValue(), paint);
        }
    }
}
