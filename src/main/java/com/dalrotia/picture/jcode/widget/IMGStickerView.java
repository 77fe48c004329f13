/*
 * Measures a subclass's content view at its natural size times the current scale and centres it
 * inside a MARGIN border, where the frame and remove mark are drawn while the sticker is shown.
 * onTouchEvent moves the view by raw-coordinate deltas, scales the content with two fingers, and
 * on a tap removes, opens or shows the sticker. Shown state and the callbacks live in the nested
 * StickerHelper, which show, dismiss, remove, destroy and the move reports are passed to.
 * getStickerConfig and setStickerConfigs turn position, rotation and scale into and out of a
 * DoodleTextConfig.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.constant.StickerHelpType;

import java.util.ArrayList;
import java.util.List;

import unnamed.DoodleTextConfig;
import unnamed.IMGSticker;
import unnamed.StickerPortrait;

/**
 * Base of the editor's stickers: one content view (from {@link #onCreateContentView}) inside a
 * 24 px margin where the frame is drawn. A tap shows the sticker (its frame) and a tap on a shown
 * sticker opens its content; one finger drags it, two fingers scale it; a tap on the top-left
 * corner of a shown sticker removes it.
 */
public abstract class IMGStickerView extends ViewGroup implements IMGSticker {

    /**
     * Border width on every side; the frame inset, the remove mark and the 48 px remove hit square
     * (2 * MARGIN) all come from it.
     */
    public static final int MARGIN = 24;

    public Context viewContext;
    public View contentView;
    public Paint framePaint;
    public float cornerRadius = 10;
    /**
     * Changed only through setScale, so the content view and the layout follow it.
     */
    public float scale = 1f;
    public RectF frameRect = new RectF();
    public Rect tempFrame = new Rect();
    public Matrix scaleMatrix = new Matrix();
    public StickerHelper stickerHelper;
    /**
     * Starts true; setTempAdded changes it and isTempSticker reports it.
     */
    public boolean tempAdded = true;

    /**
     * lastX becomes NaN when a second finger lifts, so the next one-finger move re-anchors instead
     * of jumping by the distance from the old point.
     */
    private float lastX, lastY, startDistance, startScale;
    /**
     * moved marks the gesture as a drag or pinch so ACTION_UP does not treat it as a tap;
     * removeTouched records whether it began on the remove corner.
     */
    private boolean moved, removeTouched;

    public IMGStickerView(Context context) {
        this(context, null);
    }

    public IMGStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewContext = context;
        setWillNotDraw(false);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(Color.RED);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        stickerHelper = new StickerHelper(this);
        // Runs the subclass hook inside this constructor, before the subclass's own field
        // initializers run, so the hook must not rely on them.
        contentView = onCreateContentView(context);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract View onCreateContentView(Context context);

    /** True when the subclass draws its own frame in draw(). */
    public abstract boolean drawsBorder();

    public abstract void onContentClick();

    public abstract void refreshLayout();

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Measures each child unconstrained, then uses its scaled size; e.g. a 200 x 100
                // child at scale 1.5 counts as 300 x 150, giving 348 x 198 with the margins.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                maxWidth = Math.round(Math.max(maxWidth, child.getMeasuredWidth() * child.getScaleX()));
                maxHeight = Math.round(Math.max(maxHeight, child.getMeasuredHeight() * child.getScaleY()));
            }
        }
        setMeasuredDimension(maxWidth + 2 * MARGIN, maxHeight + 2 * MARGIN);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Centres by the unscaled measured size; the child's scaleX and scaleY are applied
                // when it is drawn, around its pivot.
                int childLeft = (width - child.getMeasuredWidth()) >> 1;
                int childTop = (height - child.getMeasuredHeight()) >> 1;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn before the children so the content paints over the frame, inset MARGIN on each
        // side; a subclass returning true from drawsBorder draws its own.
        if (isShowing() && !drawsBorder()) {
            canvas.drawRoundRect(new RectF(MARGIN, MARGIN, getWidth() - MARGIN, getHeight() - MARGIN), cornerRadius, cornerRadius, framePaint);
        }
        super.draw(canvas);
        // Drawn after the children so the mark stays on top of the content.
        if (isShowing()) {
            // The remove mark on the top-left corner.
            canvas.drawCircle(MARGIN, MARGIN, MARGIN - 4, framePaint);
            canvas.drawLine(MARGIN - 8, MARGIN - 8, MARGIN + 8, MARGIN + 8, framePaint);
            canvas.drawLine(MARGIN + 8, MARGIN - 8, MARGIN - 8, MARGIN + 8, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                // Only a touch in the top-left 48 x 48 px square of a sticker already shown counts
                // toward removal; the decision waits for ACTION_UP.
                removeTouched = isShowing() && event.getX() < 2 * MARGIN && event.getY() < 2 * MARGIN;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pinch starts from the finger distance and the scale at the moment the second
                // finger lands; setting moved keeps the gesture from ending as a tap.
                startDistance = distance(event);
                startScale = scale;
                moved = true;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = Float.NaN;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Skips scaling when both fingers landed on one point, avoiding division by
                    // zero; e.g. scale 1 with fingers 100 px apart moving to 150 px gives 1.5.
                    if (startDistance > 0) {
                        setScale(startScale * distance(event) / startDistance);
                    }
                } else {
                    if (Float.isNaN(lastX)) {
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    // Raw screen coordinates are used because getX and getY are relative to this
                    // view, which moves with each step.
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    // A drag starts only after more than 8 px on one axis; once started, every
                    // step moves the view.
                    if (moved || Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                        moved = true;
                        setX(getX() + dx);
                        setY(getY() + dy);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                }
                // Reported on every move event, pinch or drag, even before the view has moved.
                stickerHelper.onStickerMoved(this);
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on the remove corner removes; a tap on a shown sticker opens its content;
                // otherwise the tap shows it, so the first tap never opens content.
                if (!moved) {
                    if (removeTouched) {
                        remove();
                    } else if (isShowing()) {
                        onContentClick();
                    } else {
                        show();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Distance between the first two pointers; both callers only reach it with at least two down.
     */
    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
        // Layout is redone because onMeasure sizes the view from the scaled content.
        requestLayout();
    }

    @Override
    public DoodleTextConfig getStickerConfig() {
        // Stores the type, rotation, x, y, scale and visibility; the text holds getContent.
        DoodleTextConfig config = new DoodleTextConfig(getDoodleType(), getRotation(), getX(), getY(), getScale(), getVisibility());
        config.setText(getContent());
        // The config has no field of its own for the local file, so fontFamily carries it.
        config.setFontFamily(getFileContent());
        return config;
    }

    /** Saved configs hold the rotation in startX, x in startY, y in endX and the scale in endY. */
    @Override
    public void setStickerConfigs(DoodleTextConfig config) {
        setRotation(config.getStartX());
        setX(config.getStartY());
        setY(config.getEndX());
        setScale(config.getEndY());
    }

    @Override
    public boolean show() {
        return stickerHelper.show();
    }

    @Override
    public void dismiss() {
        stickerHelper.dismiss();
    }

    @Override
    public boolean isShowing() {
        return stickerHelper.isShowing();
    }

    @Override
    public boolean remove() {
        return stickerHelper.remove();
    }

    @Override
    public void destroy() {
        stickerHelper.destroy();
    }

    @Override
    public void registerCallback(StickerPortrait.Callback callback) {
        stickerHelper.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(StickerPortrait.Callback callback) {
        stickerHelper.unregisterCallback(callback);
    }

    @Override
    public void onRemoved() {
        // Clears the shown state before hiding, so onRestored brings the sticker back without its
        // frame.
        dismiss();
        setVisibility(GONE);
    }

    @Override
    public void onRestored() {
        setVisibility(VISIBLE);
    }

    @Override
    public boolean isTempSticker() {
        return tempAdded;
    }

    @Override
    public void setTempAdded(boolean tempAdded) {
        this.tempAdded = tempAdded;
    }

    @Override
    public String getVideoImagePath() {
        return null;
    }

    @Override
    public StickerHelpType getStickerHelpType() {
        // Subclasses may return another kind, as the file and picture stickers do.
        return StickerHelpType.TYPE_LEFT_RIGHT;
    }

    @Override
    public abstract DoodleTypes getDoodleType();

    /** Holds a sticker's shown state and tells the registered callbacks about its changes. */
    public static class StickerHelper {
        private final IMGStickerView view;
        private final List<StickerPortrait.Callback> callbacks = new ArrayList<>();
        /**
         * Changed only by show and dismiss, each of which does nothing when already in that state.
         */
        private boolean showing;

        public StickerHelper(IMGStickerView view) {
            this.view = view;
        }

        public boolean isShowing() {
            return showing;
        }

        public boolean show() {
            if (showing) {
                return false;
            }
            showing = true;
            view.invalidate();
            // Iterates over a copy so a callback may register or unregister callbacks during the
            // call without breaking the loop.
            for (StickerPortrait.Callback callback : new ArrayList<>(callbacks)) {
                callback.onShowing(view);
            }
            // False when already shown, so a caller can tell a new show from a repeat.
            return true;
        }

        public void dismiss() {
            if (!showing) {
                return;
            }
            showing = false;
            view.invalidate();
            for (StickerPortrait.Callback callback : new ArrayList<>(callbacks)) {
                callback.onDismiss(view);
            }
        }

        public boolean remove() {
            boolean removed = false;
            for (StickerPortrait.Callback callback : new ArrayList<>(callbacks)) {
                // The |= does not short-circuit: every callback is called and the result is true
                // if any reports a removal; with no callbacks it is false.
                removed |= callback.onRemove(view);
            }
            return removed;
        }

        public void destroy() {
            for (StickerPortrait.Callback callback : new ArrayList<>(callbacks)) {
                // Calls onDelete on each callback; the list and the shown state are left as they
                // are.
                callback.onDelete(view);
            }
        }

        public <V extends View & IMGSticker> void onStickerMoved(V moved) {
            for (StickerPortrait.Callback callback : new ArrayList<>(callbacks)) {
                callback.onItemScroll(moved);
            }
        }

        public void registerCallback(StickerPortrait.Callback callback) {
            // Duplicates are ignored, so each registered callback hears each event once.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public void unregisterCallback(StickerPortrait.Callback callback) {
            callbacks.remove(callback);
        }
    }
}
