package com.dalrotia.picture.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * One picture on a {@link StickerView}: moved by drags, turned and scaled by dragging its
 * bottom-right handle, removed by its top-left handle. While selected its frame and handles show.
 */
public class StickerItem {

    private static final float HANDLE = 30;

    public Bitmap bitmap;
    public final RectF contentRect = new RectF();
    public final RectF deleteRect = new RectF();
    public final RectF rotateRect = new RectF();
    public float rotateAngle;
    public boolean selected;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerItem(Context context) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    /** Places the picture at the centre of the view, at most half the view's width. */
    public void init(Bitmap bitmap, View view) {
        this.bitmap = bitmap;
        float width = Math.min(bitmap.getWidth(), view.getWidth() / 2f);
        float height = bitmap.getHeight() * (width / bitmap.getWidth());
        float left = (view.getWidth() - width) / 2;
        float top = (view.getHeight() - height) / 2;
        contentRect.set(left, top, left + width, top + height);
        updateHandles();
    }

    private void updateHandles() {
        deleteRect.set(contentRect.left - HANDLE, contentRect.top - HANDLE, contentRect.left + HANDLE, contentRect.top + HANDLE);
        rotateRect.set(contentRect.right - HANDLE, contentRect.bottom - HANDLE, contentRect.right + HANDLE, contentRect.bottom + HANDLE);
    }

    public void move(float dx, float dy) {
        contentRect.offset(dx, dy);
        updateHandles();
    }

    /**
     * The handle moved from (oldX, oldY) by (dx, dy): the picture turns by the change of the
     * handle's angle about the centre and scales by the change of its distance.
     */
    public void rotate(float oldX, float oldY, float dx, float dy) {
        float cx = contentRect.centerX();
        float cy = contentRect.centerY();
        float oldDx = oldX - cx;
        float oldDy = oldY - cy;
        float newDx = oldDx + dx;
        float newDy = oldDy + dy;
        float oldLength = (float) Math.hypot(oldDx, oldDy);
        float newLength = (float) Math.hypot(newDx, newDy);
        if (oldLength == 0 || newLength == 0) {
            return;
        }
        float scale = newLength / oldLength;
        float halfWidth = contentRect.width() * scale / 2;
        float halfHeight = contentRect.height() * scale / 2;
        contentRect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        rotateAngle += (float) Math.toDegrees(Math.atan2(newDy, newDx) - Math.atan2(oldDy, oldDx));
        updateHandles();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotateAngle, contentRect.centerX(), contentRect.centerY());
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), contentRect, Matrix.ScaleToFit.FILL);
        canvas.drawBitmap(bitmap, matrix, null);
        if (selected) {
            canvas.drawRect(contentRect, paint);
            canvas.drawCircle(deleteRect.centerX(), deleteRect.centerY(), HANDLE, paint);
            canvas.drawCircle(rotateRect.centerX(), rotateRect.centerY(), HANDLE, paint);
        }
        canvas.restore();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public RectF getDeleteRect() {
        return deleteRect;
    }

    public RectF getRotateRect() {
        return rotateRect;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
