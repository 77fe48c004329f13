/*
 * A text sticker that also draws a red connector from a movable anchor point to the top-centre of
 * its own frame. drawHandle rebuilds the frame bounds inset by 24 px. It then maps their
 * top-centre through a matrix that translates by the view's position and rotates about its pivot,
 * so the end point follows the sticker's rotation in the parent's coordinate space. The anchor
 * starts at (200, 200) and is replaced through updatePoint or setPointF. When saved, the anchor's
 * x travels in getFileContent and its y in the sticker config.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalrotia.picture.constant.DoodleTypes;

import unnamed.DoodleTextConfig;
import unnamed.LogHelper;

public class IMGStickerModifyView extends IMGStickerTextView {

    // 连线起点
    public PointF pointF;
    // 画笔
    public Paint handlePaint;
    public Path linePath;

    public IMGStickerModifyView(Context context) {
        this(context, null);
    }

    public IMGStickerModifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerModifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.RED);
        handlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        handlePaint.setStrokeWidth(6);

        linePath = new Path();
        // Default anchor used until updatePoint or setPointF supplies another.
        if (pointF == null) {
            pointF = new PointF(200, 200);
        }
    }

    public void updatePoint(float x, float y) {
        pointF.set(x, y);
    }

    /**
     * Reused by every drawHandle call; setTranslate overwrites whatever the previous call left in
     * it.
     */
    public Matrix matrix = new Matrix();

    // 画出从起点到贴片顶部中点的连线
    public void drawHandle(Canvas canvas) {
        // 更新矩形区域
        if (textBounds == null) {
            textBounds = new RectF(24, 24, getWidth() - 24, getHeight() - 24);
        } else {
            textBounds.set(24, 24, getWidth() - 24, getHeight() - 24);
        }

        float[] points = new float[2];

        canvas.save();
        // Rotation centre in parent coordinates: the view's offset plus its pivot, e.g. x = 100
        // with pivotX = 50 gives 150.
        float x = getX() + getPivotX();
        float y = getY() + getPivotY();
        matrix.setTranslate(getX(), getY());
        matrix.postRotate(getRotation(), x, y);
        canvas.concat(matrix);
        // Top-centre of the frame in view coordinates. For a 200 px wide view this is (100, 24);
        // with the view at (300, 400) and rotation 0 it maps to (400, 424).
        points[0] = (textBounds.right + textBounds.left) / 2;
        points[1] = textBounds.top;
        // 更新handle点的坐标
        matrix.mapPoints(points);
        canvas.restore();
        final float handleX = points[0];
        final float handleY = points[1];

        // Reset first so segments from earlier draws don't pile up in the reused path.
        linePath.reset();
        linePath.moveTo(pointF.x, pointF.y);
        canvas.drawCircle(pointF.x, pointF.y, 10f, handlePaint);
        linePath.lineTo(handleX, handleY);
        canvas.drawCircle(handleX, handleY, 10f, handlePaint);
        canvas.drawPath(linePath, handlePaint);

    }

    @Override
    public String getFileContent() {
        // Only x is returned here; y is carried separately by getStickerConfig.
        return "" + pointF.x;
    }

    @Override
    public DoodleTypes getDoodleType() {
        return DoodleTypes.TYPE_MODIFY;
    }

    /** fontFamily carries only pointF.x (getFileContent), so pointF.y is kept in the config's y. */
    @Override
    public DoodleTextConfig getStickerConfig() {
        DoodleTextConfig config = super.getStickerConfig();
        config.setY(pointF.y);
        return config;
    }

    public PointF getPointF() {
        return pointF;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                LogHelper.INSTANCE.log("IMGStickerModifyView -- ACTION_MOVE");
                // Each move event reports this sticker to the helper; the base class still handles
                // every event and decides the return value.
                stickerHelper.onStickerMoved(this);
                break;
            case MotionEvent.ACTION_UP:
                LogHelper.INSTANCE.log("IMGStickerModifyView -- ACTION_UP");

                break;

        }
        return super.onTouchEvent(event);
    }

    public void setPointF(PointF pointF) {
        // A null argument is ignored and keeps the current anchor. The object is stored by
        // reference, so later changes to it by the caller move the anchor.
        if (pointF != null) {
            this.pointF = pointF;
        }
    }
}
