// Stand-in for ZXingLib (com.uuzuche.lib_zxing), not served by Maven Central: only the members this app calls. Decoding is done by com.google.zxing:core 3.4.1.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The camera scan screen: a preview area that is decoded about twice a second, the first code
 * found going to the callback. The camera is a device and is not opened by this stand-in, so the
 * preview stays empty and only codes picked from files (CodeUtils.analyzeBitmap) are decoded.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private TextureView preview;
    private boolean found;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (found || preview == null) {
                return;
            }
            Bitmap frame = preview.isAvailable() ? preview.getBitmap() : null;
            String text = frame == null ? null : CodeUtils.decode(frame);
            if (text != null && analyzeCallback != null) {
                found = true;
                analyzeCallback.onAnalyzeSuccess(frame, text);
            } else {
                preview.postDelayed(this, 500);
            }
        }
    };

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        preview = new TextureView(inflater.getContext());
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        TextView hint = new TextView(inflater.getContext());
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        root.addView(hint, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        found = false;
        preview.post(scan);
    }

    @Override
    public void onPause() {
        super.onPause();
        preview.removeCallbacks(scan);
    }
}
