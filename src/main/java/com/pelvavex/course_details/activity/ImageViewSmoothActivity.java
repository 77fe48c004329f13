/*
 * Shows one image, loaded from the intent extra src, with the screen kept on, and lets the user
 * pan it with one finger and pinch-zoom it with two. A touch listener keeps a saved matrix and a
 * working matrix: each gesture starts from the image's current matrix and applies a translation or
 * scale measured from where the gesture began, and the working matrix is written back on every
 * event. A second touch-down within 400 ms of the first closes the screen.
 */
package com.pelvavex.course_details.activity;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pelvavex.course_details.R;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;

import unnamed.ActivityComponent;

public class ImageViewSmoothActivity extends BaseActivity {
    private ImageView imageView;
    private String imageUrl;
    private GestureDetector gestureDetector = null;

    private int tapCount;//点击次数
    private long lastTapTime;//上次点击时间

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//禁止屏幕锁定
        return R.layout.course_details_activity_picture;
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra("src");
        imageView = findViewById(R.id.img);
        loadImage();
        gestureDetector = new GestureDetector(this, new GestureListener());
        imageView.setOnTouchListener(new TouchListener());

        imageView.setOnClickListener(view -> onImageClicked(view));
    }

    private void loadImage() {
        Glide.with(this).load(imageUrl).placeholder(R.drawable.course_details_progress_drawable).into(imageView);

    }

    private void onImageClicked(View view) {
        finish();
    }

    private class TouchListener implements View.OnTouchListener {
        private static final int MODE_DRAG = 1;//移动
        private static final int MODE_ZOOM = 2;//缩放
        private PointF startPoint = new PointF();
        private Matrix matrix = new Matrix();
        private Matrix savedMatrix = new Matrix();
        /**
         * 0 means no gesture; ACTION_UP and ACTION_POINTER_UP return to it, so moves after a
         * finger lifts change nothing.
         */
        private int mode = 0;
        private float oldDist = 0;
        private PointF startMidPoint;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector sees every event first and its result is ignored; the listener itself
            // always consumes the event by returning true.
            gestureDetector.onTouchEvent(event);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // 主点按下
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_DRAG;
                    // Snapshot of the image's current matrix, so a drag moves the image from where
                    // it already is rather than from the identity.
                    savedMatrix.set(imageView.getImageMatrix());
                    startPoint.set(event.getX(), event.getY());

                    // 400ms 内连续两次按下则关闭页面
                    tapCount++;
                    // First touch-down stores its time, the second compares. Example: taps at 1000
                    // ms and 1300 ms are 300 ms apart, under 400, so the screen closes; taps at
                    // 1000 and 1500 are 500 apart, so the counter just resets and that second tap
                    // does not start a new pair.
                    if (tapCount == 1) {
                        lastTapTime = System.currentTimeMillis();
                    } else if (tapCount == 2) {
                        long currentTime = System.currentTimeMillis();
                        if ((currentTime - lastTapTime) < 400) {
                            finish();
                        }
                        tapCount = 0;
                        lastTapTime = 0;
                    }
                    break;
                // 副点按下
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = MODE_ZOOM;
                    oldDist = spacing(event);
                    // A finger spacing of 10 or less leaves startMidPoint and savedMatrix at their
                    // previous values, while mode is still set to zoom.
                    if (oldDist > 10f) {
                        startMidPoint = midPoint(event);
                        savedMatrix.set(imageView.getImageMatrix());
                    }
                    break;
                // 主点按下移动
                case MotionEvent.ACTION_MOVE:
                    // setImageMatrix only shows an effect under MATRIX scale type; it is switched
                    // on the first move, so until then the image keeps its layout scale type.
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    if (mode == MODE_DRAG) { // 移动
                        float tranX = event.getX() - startPoint.x;
                        float tranY = event.getY() - startPoint.y;
                        // Each move restarts from savedMatrix and applies the total offset from
                        // the down point, so offsets do not pile up across move events.
                        matrix.set(savedMatrix);
                        matrix.postTranslate(tranX, tranY);
                    } else if (mode == MODE_ZOOM) { // 缩放
                        float scale;
                        float newDist = spacing(event);
                        if (newDist > 10f && startMidPoint != null) { // 防抖
                            // Ratio of current to starting spacing, applied about the starting
                            // midpoint: fingers 100 px apart spreading to 150 px give a scale of
                            // 1.5.
                            scale = newDist / oldDist; // 缩放比
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, startMidPoint.x,
                                    startMidPoint.y);
                        }
                    }
                    break;
                // 主点按下抬起
                case MotionEvent.ACTION_UP:
                    // 副点按下抬起
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;
                    break;
            }
            // Runs for every event, including down and up, re-applying the last computed matrix;
            // before the first move that is still the identity.
            imageView.setImageMatrix(matrix); //设置图片
            return true;
        }
    }

    /**
     * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50; it reads pointer
     * index 1, so a second pointer must be down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Average of the first two pointer positions, e.g. (0,0) and (30,40) give (15,20).
     */
    private PointF midPoint(MotionEvent event) {
        float midX = event.getX(1) + event.getX(0);
        float midY = event.getY(1) + event.getY(0);
        return new PointF(midX / 2, midY / 2);
    }

    /**
     * Single taps go to the default handler, which returns false.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }
    }
}
