// Stand-in for uCrop 2.2.x (com.yalantis.ucrop), not served at that version (Central has 2.2.0 only, support-library based, other callback signature): only the members this app calls.
// Dims the picture outside the crop frame and draws the frame, its corners and the grid.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {

    private final RectF mCropViewRect = new RectF();
    private final Paint mCropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCropRectMinSize;
    private int mTouchPointThreshold;
    private float mTargetAspectRatio;
    private int mDimmedColor = 0x8C000000;
    private int mCropGridRowCount = 2;
    private int mCropGridColumnCount = 2;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private boolean mCircleDimmedLayer;
    private boolean mFreestyleCropEnabled;
    private int mFreestyleCropMode;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mCropRectMinSize = (int) (100 * density);
        mTouchPointThreshold = (int) (30 * density);
        for (Paint paint : new Paint[]{mCropGridPaint, mCropFramePaint, mCropFrameCornersPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(density);
        }
        mCropFrameCornersPaint.setStrokeWidth(3 * density);
    }

    /**
     * In this stub, freestyle only draws the corner marks; with no touch handling, unlike uCrop,
     * the frame cannot be dragged and changes only with layout and setTargetAspectRatio. The value
     * passed to setFreestyleCropMode is stored but not read.
     */
    public void setFreestyleCropEnabled(boolean enabled) {
        mFreestyleCropEnabled = enabled;
    }

    public void setFreestyleCropMode(int mode) {
        mFreestyleCropMode = mode;
    }

    public void setDimmedColor(int color) {
        mDimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        mCircleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mCropFramePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mCropFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        mCropGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        mCropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        mCropGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        mCropGridPaint.setStrokeWidth(width);
        invalidate();
    }

    public RectF getCropViewRect() {
        return mCropViewRect;
    }

    void setTargetAspectRatio(float ratio) {
        mTargetAspectRatio = ratio;
        setupCropBounds();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setupCropBounds();
    }

    private void setupCropBounds() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetAspectRatio > 0 && width / height > mTargetAspectRatio) {
            width = height * mTargetAspectRatio;
        } else if (mTargetAspectRatio > 0) {
            height = width / mTargetAspectRatio;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        mCropViewRect.set(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        Path path = new Path();
        if (mCircleDimmedLayer) {
            path.addCircle(mCropViewRect.centerX(), mCropViewRect.centerY(), Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2, Path.Direction.CW);
        } else {
            path.addRect(mCropViewRect, Path.Direction.CW);
        }
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mShowCropGrid) {
            for (int i = 1; i < mCropGridRowCount + 1; i++) {
                float y = mCropViewRect.top + mCropViewRect.height() * i / (mCropGridRowCount + 1);
                canvas.drawLine(mCropViewRect.left, y, mCropViewRect.right, y, mCropGridPaint);
            }
            for (int i = 1; i < mCropGridColumnCount + 1; i++) {
                float x = mCropViewRect.left + mCropViewRect.width() * i / (mCropGridColumnCount + 1);
                canvas.drawLine(x, mCropViewRect.top, x, mCropViewRect.bottom, mCropGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(mCropViewRect, mCropFramePaint);
            if (mFreestyleCropEnabled) {
                float corner = Math.min(mCropRectMinSize, mTouchPointThreshold);
                RectF r = mCropViewRect;
                canvas.drawLine(r.left, r.top, r.left + corner, r.top, mCropFrameCornersPaint);
                canvas.drawLine(r.left, r.top, r.left, r.top + corner, mCropFrameCornersPaint);
                canvas.drawLine(r.right, r.top, r.right - corner, r.top, mCropFrameCornersPaint);
                canvas.drawLine(r.right, r.top, r.right, r.top + corner, mCropFrameCornersPaint);
                canvas.drawLine(r.left, r.bottom, r.left + corner, r.bottom, mCropFrameCornersPaint);
                canvas.drawLine(r.left, r.bottom, r.left, r.bottom - corner, mCropFrameCornersPaint);
                canvas.drawLine(r.right, r.bottom, r.right - corner, r.bottom, mCropFrameCornersPaint);
                canvas.drawLine(r.right, r.bottom, r.right, r.bottom - corner, mCropFrameCornersPaint);
            }
        }
    }
}
