/*
 * A FrameLayout that edits one picture: it draws the base image, doodle layers, sticker child
 * views and a live pen stroke, and turns touches into strokes or drags. Drawing, modes, the
 * sticker list and undo state live in the StickerController; pages, modify views and label indices
 * come from the DataController passed to initWithBitmap, which must run before any touch because
 * handleTouch uses it on a down event. Sticker children report back through the
 * StickerPortrait.Callback methods, and each sticker or undo change ends in refreshViewList, which
 * tells the EditViewListener and marks the picture as changed for getBitmap.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dalrotia.picture.constant.DoodlePen;
import com.dalrotia.picture.constant.DoodleShapeType;
import com.dalrotia.picture.constant.DoodleTextBubbleType;
import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.entity.EditRecordConfig;
import com.dalrotia.picture.entity.EditTextConfig;
import com.dalrotia.picture.entity.data.SingleMapDataList;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.DoodleConstant;
import unnamed.DataController;
import unnamed.DoodleTextConfig;
import unnamed.EditViewListener;
import unnamed.IMGSticker;
import unnamed.LogHelper;
import unnamed.RefreshCallback;
import unnamed.StickerController;
import unnamed.StickerPortrait;

public class IMGView extends FrameLayout implements StickerPortrait.Callback {

    public static final String TAG = "IMGView";
    /**
     * Holds the image, doodles, stickers, current mode and view scale; almost every draw and edit
     * call is forwarded here.
     */
    public StickerController stickerController = new StickerController();
    /**
     * The stroke being drawn right now, in view coordinates. It is drawn by drawPen and handed to
     * the controller only when handlePenMove commits it.
     */
    public IMGPen pen = new IMGPen();
    /**
     * Pointer count of the last touch event that reached the mode dispatch; above one it ends the
     * current stroke.
     */
    public int pointerCount = 0;
    /**
     * Stroke paint for the live pen path; drawPen resets its color, alpha and width on every draw.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays null until initWithBitmap; onDraw skips all drawing while it is null.
     */
    public DataController dataManager;
    /**
     * Set by refreshViewList and by any path touch; getBitmap returns null while it is still
     * false.
     */
    public boolean hasChanged = false;

    public EditViewListener editViewListener;

    public Context context;

    /**
     * The modify view hit by the last down event; while set, move events drag its point instead of
     * drawing.
     */
    public IMGStickerModifyView touchedModifyView;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Paint is set up before the mode so that the pen gets its default color and mode from the
     * controller on construction.
     */
    public IMGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
        initMode(context);
    }

    private void initMode(Context context) {
        // Keeps the pen's mode equal to the controller's starting mode, the same pairing setMode
        // keeps later.
        pen.setMode(stickerController.getMode());
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        // The first entry of the shared color list is the default, used for both the paint and the
        // pen.
        paint.setColor(context.getResources().getColor(DoodleConstant.Companion.getColorList().get(0)));
        paint.setPathEffect(new CornerPathEffect(10));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        pen.setColor(context.getResources().getColor(DoodleConstant.Companion.getColorList().get(0)));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets the controller free its resources once the view leaves the window.
        stickerController.release();
    }

    @Override
    public void onDraw(Canvas canvas) {
        LogHelper.INSTANCE.log(TAG, "IMGVIEW--->canvas");
        if (dataManager == null) {
            return;
        }
        drawContent(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LogHelper.INSTANCE.log(TAG, "onLayout-IMGView-changed->" + changed + "----left-->>" + left
                + "-----top----" + top + "-----right----" + right + "-----bottom----" + bottom);
        if (changed) {
            // The controller is told the new size only when the bounds really changed, so repeated
            // layouts with the same size cost nothing.
            stickerController.setViewSize(right - left, bottom - top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // In pen or label mode every event is taken from the sticker children and sent to
        // onTouchEvent, so strokes can start on top of a sticker.
        return isDrawMode(event) || super.onInterceptTouchEvent(event);
    }

    public boolean isDrawMode(MotionEvent event) {
        boolean isPen = stickerController.getMode() == DoodleTypes.TYPE_PEN || stickerController.getMode() == DoodleTypes.TYPE_LABEL;
        return isPen;
    }

    /**
     * 绘制图形
     *
     * @param canvas
     */
    private void drawContent(Canvas canvas) {
        // When the image is overlaid, doodles are drawn before restore, in whatever canvas state
        // drawImage leaves; otherwise the canvas layer and doodles are drawn after restore in
        // plain view coordinates. Stickers and then the live pen always come last, so they sit on
        // top.
        canvas.save();

        stickerController.drawImage(canvas);
        if (stickerController.isOverlayInImage()) {
            LogHelper.INSTANCE.log(TAG, "onDrawImages: aaaaaaaaaaaaaaaa");
            // 将图片的内容绘制到canvas
            stickerController.drawDoodles(canvas);
        }
        canvas.restore();
        if (!stickerController.isOverlayInImage()) {
            // 将图片的内容绘制到canvas
            LogHelper.INSTANCE.log(TAG, "onDrawImages: bbbbbbbbbbbb");
            stickerController.drawCanvasLayer(canvas);

            stickerController.drawDoodles(canvas);

        }
        stickerController.drawStickers(canvas);
        drawPen(canvas);
    }

    /**
     * 绘制画笔
     *
     * @param canvas
     */
    private void drawPen(Canvas canvas) {
        // 将画笔内容绘制到canvas
        if (stickerController.getMode() == DoodleTypes.TYPE_PEN) {
            // The live stroke is drawn only in pen mode; in label mode the path is committed
            // without ever being drawn here.
            if (!pen.isPathEmpty()) {
                // 画笔颜色
                if (pen.getPenType() == DoodlePen.TYPE_ERASER) {
                    // The eraser preview is opaque white, the highlighter style uses the pen color
                    // at alpha 100 of 255, and other pens use the color fully opaque.
                    paint.setColor(Color.WHITE);
                    paint.setAlpha(255);
                } else if (pen.getPenType() == DoodlePen.TYPE_PEN_NITE) {
                    paint.setColor(pen.getColor());
                    paint.setAlpha(100);
                } else {
                    paint.setColor(pen.getColor());
                    paint.setAlpha(255);
                }
                // 笔的粗细
                paint.setStrokeWidth(pen.getWidth() * stickerController.getScale());

                canvas.save();
                // The path holds raw touch coordinates, which ignore scrolling; translating by the
                // scroll offset puts the stroke back under the finger.
                canvas.translate(getScrollX(), getScrollY());
                canvas.drawPath(pen.getPath(), paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }

    public void setEditViewListen(EditViewListener editViewListen) {
        this.editViewListener = editViewListen;
    }

    public void setEmptyBitMap(Bitmap emptyBitMap) {
        stickerController.setEmptyBitmap(emptyBitMap);
    }

    public void setPenStockWith(float penStockWith) {
        pen.setWidth(penStockWith);
    }

    /**
     * Only a current text or modify sticker takes the bubble shape; with no current sticker or any
     * other type nothing happens.
     */
    public void setTextShape(DoodleTextBubbleType shape) {
        IMGSticker sticker = stickerController.getCurrentSticker();
        if (null != sticker) {
            DoodleTypes types = sticker.getDoodleType();
            if (types == DoodleTypes.TYPE_TEXT || types == DoodleTypes.TYPE_MODIFY) {
                ((IMGStickerTextView) sticker).setTextBubble(shape);
            }
        }
    }

    public void setIsFullLine(boolean isFullLine) {
        IMGSticker sticker = stickerController.getCurrentSticker();
        if (sticker != null) {
            if (sticker.getDoodleType() == DoodleTypes.TYPE_SHAPE) {
                ((IMGStickerShapeView) sticker).setFullLine(isFullLine);
            }
        }
    }

    /**
     * A current shape sticker takes the color at once, and the pen color is set in every case so
     * the next stroke uses it.
     */
    public void setCurrentViewColor(int color) {
        IMGSticker sticker = stickerController.getCurrentSticker();
        if (sticker != null) {
            if (sticker.getDoodleType() == DoodleTypes.TYPE_SHAPE) {
                ((IMGStickerShapeView) sticker).setShapeColor(color);
            }
        }
        setPenColor(color);
    }

    /**
     * The text config is applied only to a current text or modify sticker; otherwise the call is
     * ignored.
     */
    public void setTextConfig(EditTextConfig config) {
        IMGSticker sticker = stickerController.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        DoodleTypes types = sticker.getDoodleType();
        if (types == DoodleTypes.TYPE_TEXT || types == DoodleTypes.TYPE_MODIFY) {
            ((IMGStickerTextView) sticker).setConfig(config);
        }
    }

    public Bitmap getBitmap() {
        return getBitmap(null);
    }

    /**
     * Returns null when nothing has changed since the view was set up, so callers can skip saving
     * an untouched picture.
     */
    public Bitmap getBitmap(Bitmap bitmap) {
        if (hasChanged) {
            return drawBitmap(bitmap);
        }
        return null;
    }

    /**
     * 绘制图片，注意：若dstBitmap不为空，则会把内容绘制到dstBitmap缩小一像素后的副本上
     * 此方法主要用于生成图片
     *
     * @param dstBitmap
     * @return 绘制后的图片
     */
    public Bitmap drawBitmap(Bitmap dstBitmap) {
        // The pending stroke is committed first, so the exported picture holds everything drawn so
        // far.
        stickerController.commitDrawing();
        //获取基础缩放比例
        float baseScale = 1.0f / stickerController.getScale();
        // 获取经过所有变化后的图片最初的rect
        RectF baseRect = new RectF(stickerController.getFrame());
        Matrix matrix = new Matrix();
        matrix.mapRect(baseRect);
        matrix.setScale(baseScale, baseScale, baseRect.left, baseRect.top);
        matrix.mapRect(baseRect);

        Bitmap retBitmap;
        if (dstBitmap == null) {
            // RGB_565 has no alpha channel, so any transparent area comes out opaque.
            retBitmap = Bitmap.createBitmap(Math.round(baseRect.width()), Math.round(baseRect.height()), Bitmap.Config.RGB_565);
        } else {
            int dstWidth = dstBitmap.getWidth();
            int dstHeight = dstBitmap.getHeight();

            retBitmap = Bitmap.createScaledBitmap(dstBitmap, dstWidth - 1, dstHeight - 1, false);
        }

        Canvas canvas = new Canvas(retBitmap);
        // Moving by minus the frame's corner and scaling by baseScale around it maps the frame's
        // top-left to pixel (0, 0) and its unscaled size onto the bitmap; drawContent then draws
        // as it does on screen.
        canvas.translate(-baseRect.left, -baseRect.top);
        canvas.scale(baseScale, baseScale, baseRect.left, baseRect.top);
        drawContent(canvas);
        return retBitmap;
    }

    /**
     * 渲染图片
     */
    public Bitmap renderBitmap() {
        return drawBitmap(null);
    }

    public void refreshPage() {
        refreshViewList();
        invalidate();
        LogHelper.INSTANCE.log(TAG, "IMGVIEW -- refreshPage");
    }

    public void removeCurrentPage() {
        // Needs initWithBitmap to have run, as it reads the current page from the data controller.
        destroyStickers(dataManager.getCurrentPage());
        refreshViewList();
        invalidate();
    }

    public void removeLast() {
        // After the controller drops its last item, refreshPage updates the listener's undo state
        // and redraws.
        stickerController.removeLast();
        refreshPage();
        LogHelper.INSTANCE.log(TAG, "IMGVIEW -- removeLast");
    }

    public void undo() {
        // Unlike the other undo calls, this one neither refreshes the listener nor invalidates.
        stickerController.undo();
    }

    public void undoRemove() {
        stickerController.undoRemove();
        refreshViewList();
        invalidate();
        LogHelper.INSTANCE.log(TAG, "IMGVIEW -- undoRemove");
    }

    public void commitDrawing() {
        stickerController.commitDrawing();
    }

    public void removeAll() {
        // Empties the controller's sticker list, destroying each sticker; null entries are skipped
        // and stay in the list.
        Iterator<IMGSticker> stickers = stickerController.getStickerList().iterator();
        while (stickers.hasNext()) {
            IMGSticker sticker = stickers.next();
            if (sticker != null) {
                sticker.destroy();
                stickers.remove();
            }
        }

        // The current sticker is destroyed as well, since it is not reached through the list
        // above.
        StickerPortrait sticker = stickerController.getCurrentSticker();
        if (sticker != null) {
            sticker.destroy();
        }
        refreshPage();
        LogHelper.INSTANCE.log(TAG, "IMGVIEW -- removeAll");
    }

    /**
     * 移除不该存在的空文本
     */
    public void removeEmptyTextSticker() {
        // Needs initWithBitmap to have run; with no latest stickers nothing changes and no refresh
        // happens.
        List<IMGSticker> list = dataManager.getLatestStickers();
        // Only the first of the latest stickers is checked. An empty text or the placeholder text
        // is destroyed and removed.
        if (!list.isEmpty()) {
            IMGSticker sticker = list.get(0);
            if (sticker instanceof IMGStickerTextView) {
                String content = sticker.getContent();
                if (TextUtils.isEmpty(content) || content.equals("点击输入文字")) {
                    // Only the empty sticker is destroyed and removed from the data list.
                    sticker.destroy();
                    dataManager.getStickerList().remove(sticker);
                    refreshPage();
                }
            }
        }
    }

    public void clearStickers() {
        // Works on the data controller's list rather than the controller's, destroying and
        // removing each non-null sticker; refreshPage runs even when the list was empty.
        List<IMGSticker> list = dataManager.getStickerList();
        if (list.size() > 0) {
            Iterator<IMGSticker> stickers = list.iterator();
            while (stickers.hasNext()) {
                IMGSticker sticker = stickers.next();
                if (sticker != null) {
                    sticker.destroy();
                    stickers.remove();
                }
            }
        }
        refreshPage();
    }

    public void clearCurrentDoodle() {
        // Drops the controller's current doodle without touching stickers or the listener.
        stickerController.clearCurrentDoodle();
    }

    public void undoDoodle(DoodleTypes type) {
        // Undo and redo of a doodle type go to the data controller and are followed by a redraw
        // only, with no listener refresh.
        dataManager.undo(type);
        invalidate();
        LogHelper.INSTANCE.log("IMGVIEW -- undoDoodle");
    }

    public void cancelUndo(DoodleTypes type) {
        dataManager.cancelUndo(type);
        invalidate();
        LogHelper.INSTANCE.log("IMGVIEW -- cancelUndo");
    }

    public void removeAllPages() {
        List<SingleMapDataList> list = dataManager.getPageList();
        int size = list.size();
        // Each page's stickers, undo stickers, fore sticker and doodles are destroyed first; then
        // the page list itself is emptied.
        for (int i = 0; i < size; i++) {
            destroyStickers(list.get(i));
        }
        list.clear();
        refreshViewList();
        invalidate();
    }

    public void recyclePage(SingleMapDataList data) {
        // Unlike destroyStickers, the fore sticker is removed instead of destroyed, the page's
        // doodles are kept, and its canvas bitmap is recycled.
        StickerPortrait foreSticker = data.getForeSticker();
        if (foreSticker != null) {
            foreSticker.remove();
        }
        Iterator<IMGSticker> stickers = data.getStickerList().iterator();
        while (stickers.hasNext()) {
            IMGSticker sticker = stickers.next();
            if (sticker != null) {
                sticker.destroy();
                stickers.remove();
            }
        }
        stickers = data.getUndoStickerList().iterator();
        while (stickers.hasNext()) {
            IMGSticker sticker = stickers.next();
            if (sticker != null) {
                sticker.destroy();
                stickers.remove();
            }
        }
        Bitmap canvasMap = data.getCanvasMap();
        if (canvasMap != null && !canvasMap.isRecycled()) {
            // A canvas bitmap that the data controller marks as shared is never recycled here, as
            // other pages may still draw it.
            if (!DataController.isCanvasMapShared()) {
                canvasMap.recycle();
            }
        }
    }

    /**
     * Clears one page: both sticker lists lose and destroy their non-null entries, then the fore
     * sticker is destroyed and all doodles are removed; the page object itself stays in the page
     * list.
     */
    private void destroyStickers(SingleMapDataList data) {
        Iterator<IMGSticker> stickers = data.getStickerList().iterator();
        while (stickers.hasNext()) {
            IMGSticker sticker = stickers.next();
            if (sticker != null) {
                sticker.destroy();
                stickers.remove();
            }
        }

        stickers = data.getUndoStickerList().iterator();
        while (stickers.hasNext()) {
            IMGSticker sticker = stickers.next();
            if (sticker != null) {
                sticker.destroy();
                stickers.remove();
            }
        }

        StickerPortrait foreSticker = data.getForeSticker();
        if (foreSticker != null) {
            foreSticker.destroy();
        }
        data.removeAllDoodle();
    }

    public void resetData() {
        dataManager.reset();
    }

    public void initWithBitmap(Bitmap bitmap, DataController manager) {
        // The manager is stored before the controller gets the image, so the refresh callback and
        // the next onDraw already see it.
        dataManager = manager;
        stickerController.setImage(bitmap, manager, new RefreshCallback() {
            @Override
            public void onRefresh() {
                // Each refresh from the controller goes through refreshViewList, keeping the
                // listener's undo buttons in step.
                refreshViewList();
            }
        });
        invalidate();
        LogHelper.INSTANCE.log(TAG, "IMGVIEW -- setImageBitmap");
    }


    public void refreshViewList() {
        // With no listener attached, hasChanged is not set here, so only path touches can make
        // getBitmap return a picture.
        if (editViewListener != null) {
            LogHelper.INSTANCE.log(TAG, "refreshViewList ");
            hasChanged = true;
            // Tells the listener whether the sticker list and the undo list are each empty, for
            // example to enable or disable the undo and redo actions.
            editViewListener.onUndoStateChanged(stickerController.getStickerList().size() == 0, stickerController.getUndoList().size() == 0);
        }
    }
    /**
     *
     * sticker view interface
     */

    @Override
    public <V extends View & IMGSticker> void onItemScroll(V view) {
        // Only modify views redraw while being scrolled, since this view draws their links on its
        // own canvas.
        if (view instanceof IMGStickerModifyView) {
            invalidate();
            LogHelper.INSTANCE.log(TAG, "onTouch -- onItemScroll");
        }
    }

    @Override
    public <V extends View & IMGSticker> void onShowing(V v) {
        // The controller records the sticker as shown or dismissed, and the redraw updates the
        // canvas to match.
        stickerController.onStickerShowing((IMGSticker) v);
        invalidate();
        LogHelper.INSTANCE.log(TAG, "onTouch -- onShowing");
    }

    @Override
    public <V extends View & IMGSticker> void onDismiss(V v) {
        stickerController.onStickerDismiss((IMGSticker) v);
        invalidate();
        LogHelper.INSTANCE.log(TAG, "onTouch -- onDismiss");
    }

    @Override
    public <V extends View & IMGSticker> boolean onDelete(V view) {
        // Delete and remove follow the same steps: the controller is told first, then this view
        // stops listening and the sticker leaves its parent. They differ only in the controller
        // method called.
        if (null != stickerController) {
            stickerController.onStickerDelete((IMGSticker) view);
        }
        ((StickerPortrait) view).unregisterCallback(this);
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        return true;
    }

    @Override
    public <V extends View & IMGSticker> boolean onRemove(V view) {

        if (null != stickerController) {
            stickerController.onStickerRemove((IMGSticker) view);
        }
        ((StickerPortrait) view).unregisterCallback(this);
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        return true;
    }

    public DoodleTypes getMode() {
        return stickerController.getMode();
    }

    public void setMode(DoodleTypes type) {
        // Controller and pen must always hold the same mode; the pen reads it when starting and
        // committing paths.
        stickerController.setMode(type);
        pen.setMode(type);
    }

    public void setPenColor(int color) {
        pen.setColor(color);
    }

    public void setPenType(DoodlePen pen) {
        this.pen.setPenType(pen);
    }

    /**
     * sticker switch
     */
    public boolean handleTouch(MotionEvent event) {
        boolean handled = false;
        LogHelper.INSTANCE.log(TAG, "onTouch onTouch-->BBBBBB" + event.getAction());
        // ANDing the raw action with its masked form clears the pointer index bits, so the result
        // equals the masked action; a pointer-up for index 1 (0x0106) becomes 0x06.
        int action = event.getAction() & event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A down on a modify view claims the whole gesture: handled becomes true and path
                // drawing is skipped.
                touchedModifyView = dataManager.findModifyView(event.getX(), event.getY());
                handled = touchedModifyView != null;
                if (!handled) {
                    LogHelper.INSTANCE.log(TAG, "onTouch isNull-CCCCCCCC->" + handled);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedModifyView != null) {
                    float x = event.getX();
                    float y = event.getY();
                    // Move points within 50 px of the view's edges are not
                    // applied. The event is still consumed, so the drag keeps its target.
                    if (x > 50 && x < getWidth() - 50 && y > 50 && y < getHeight() - 50) {
                        touchedModifyView.updatePoint(event.getX(), event.getY());
                        LogHelper.INSTANCE.log(TAG, "onTouch isNull-DDDDDDDD->" + 2);
                        invalidate();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedModifyView != null) {
                    // The drag target is dropped at the end of each gesture so the next down must
                    // hit a view again.
                    touchedModifyView = null;
                }
                LogHelper.INSTANCE.log(TAG, "onTouch isNull-->EEEEEEE");
                break;
            case MotionEvent.ACTION_POINTER_UP:
                LogHelper.INSTANCE.log(TAG, "onTouch ACTION_POINTER_UP-->EEEEEEE");
                break;
            case MotionEvent.ACTION_MASK:
                LogHelper.INSTANCE.log(TAG, "onTouch isNull-ACTION_MASK->");
                break;
        }
        // A down that hit a modify view returns here, so the controller's onTouchDown is not
        // called for it.
        if (handled) {
            return true;
        }
        pointerCount = event.getPointerCount();

        if (stickerController.getMode() == DoodleTypes.TYPE_NONE) {
            LogHelper.INSTANCE.log(TAG, "onTouch onTouch-->onTouchNONEFFFFFFF");
            handled |= onTouchNone(event);
        } else if (pointerCount > 1) {
            // A second finger ends the current stroke, committing what has been drawn, and the
            // event then goes through onTouchNone, which consumes nothing.
            handlePenMove();
            LogHelper.INSTANCE.log(TAG, "onTouch onTouch-->onTouchNONGGGGGGGG");
            handled |= onTouchNone(event);
        } else {
            LogHelper.INSTANCE.log(TAG, "onTouch onTouch-->onTouchNONHHHHHHH");
            handled |= onTouchPath(event);
        }
        LogHelper.INSTANCE.log(TAG, "onTouch onTouch-->onTouchNONEAAAAAAA");
        // Every other down event reaches the controller, after the path handling above.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stickerController.onTouchDown(event);
        }
        // Returning false for a down means, by the Android touch rules, that no further events of
        // that gesture reach this view.
        return handled;
    }

    /**
     * 非落笔画线场景，不消费事件
     *
     * @param event
     * @return 始终为false
     */
    private boolean onTouchNone(MotionEvent event) {
        LogHelper.INSTANCE.log(TAG, "onTouch -->1111111111111");
        return false;
    }

    private boolean onTouchPath(MotionEvent event) {
        LogHelper.INSTANCE.log(TAG, "onTouch -->onTouchPath2222222222222");
        // Any path touch, even one that draws nothing, marks the picture as changed.
        hasChanged = true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                LogHelper.INSTANCE.log(TAG, "onTouch -->AAAAAAAAAAAAA");
                return onTouchPathDown(event);
            case MotionEvent.ACTION_MOVE:
                LogHelper.INSTANCE.log(TAG, "onTouch -->BBBBBBBBBBBBB");
                if (getMode() != DoodleTypes.TYPE_LABEL) {
                    return onTouchPathMove(event);
                }
                // 标注模式下移动时，与抬起一样提交轨迹
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 提交当前画笔轨迹
                return pen.matchesIdentity(event.getPointerId(0)) && handlePenMove();
        }
        return false;
    }

    private boolean handlePenMove() {
        // Nothing is committed for an empty path, so a bare tap adds no doodle.
        if (pen.isPathEmpty()) {
            return false;
        }
        // The copy carries the current label index, and the scroll offsets let the controller
        // shift the view coordinates into content position; the pen is then cleared for the next
        // stroke.
        stickerController.addPath(pen.copyWithLabelIndex(dataManager.getLabelIndex()), getScrollX(), getScrollY());
        pen.clear();
        invalidate();
        LogHelper.INSTANCE.log(TAG, "onTouch -- onPathMove");
        return true;
    }

    private boolean onTouchPathDown(MotionEvent event) {
// 第一根手指按下时，设置画笔的id，同时初始化轨迹
        pen.startPath(event.getX(), event.getY());
        // The pointer id is stored so later move and up events from other fingers cannot extend or
        // end this stroke.
        pen.setIdentity(event.getPointerId(0));
        return true;
    }

    private boolean onTouchPathMove(MotionEvent event) {
        // 只处理与画笔id相同的手指的move事件
        if (!pen.matchesIdentity(event.getPointerId(0))) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();

        // Each accepted move extends the path and redraws so the stroke follows the finger.
        pen.lineTo2(x, y);
        invalidate();
        LogHelper.INSTANCE.log(TAG, "onTouch -- 333333333333");
        return true;
    }

    public void addTextSticker(String text, DoodleTextBubbleType shape, DoodleTextConfig dConfig) {
        // Text stickers are sized by LayoutParams with a fixed negative width and wrapped height.
        IMGStickerTextView textSticker = new IMGStickerTextView(getContext());
        textSticker.setText(text);

        LayoutParams params = new LayoutParams(-161, LayoutParams.WRAP_CONTENT);
        // With a saved config the sticker is restored with its stored settings and bubble, kept
        // hidden and not marked as temporarily added; otherwise it is placed at the scroll offset
        // and centered.
        if (dConfig != null) {
            // todo 这里放在代码块内吗？
            textSticker.setStickerConfigs(dConfig);
            textSticker.setConfig(dConfig.getConfig());
            textSticker.setTextBubble(dConfig.getBubbleType());
            textSticker.setVisibility(GONE);
            textSticker.setTempAdded(false);
            params.gravity = Gravity.START;
        } else {
            textSticker.setX(getScrollX());
            textSticker.setY(getScrollY());
            textSticker.setTextBubble(shape);
            params.gravity = Gravity.CENTER;
        }
        addSticker(textSticker, params);
    }

    public void addModifyTextSticker(String content, DoodleTextBubbleType type, PointF pos, DoodleTextConfig dConfig) {
        IMGStickerModifyView modifyView = new IMGStickerModifyView(getContext());
        modifyView.setText(content);
        // The new modify view is registered with the data controller, the same one handleTouch
        // asks for modify views on a down event.
        dataManager.addModifyView(modifyView);

        LayoutParams params = new LayoutParams(-161, LayoutParams.WRAP_CONTENT);
        if (dConfig != null) {
            // todo 这里放在代码块内吗？
            modifyView.setStickerConfigs(dConfig);
            modifyView.setConfig(dConfig.getConfig());
            modifyView.setVisibility(GONE);
            modifyView.setTempAdded(false);
            params.gravity = Gravity.START;
        } else {
            params.gravity = Gravity.CENTER;
            modifyView.setX(getScrollX());
            modifyView.setY(getScrollY());
        }
        // Bubble type and anchor point are set in both branches, after the config, so a saved
        // config does not replace them.
        modifyView.setTextBubble(type);
        modifyView.setPointF(pos);
        addSticker(modifyView, params);
    }

    public void addFileSticker(String filePath, String uploadPath, DoodleTextConfig dConfig) {
        IMGStickerFileView fileView = new IMGStickerFileView(getContext());
        //todo 为什么是负值?最后还调用了setX? >>> 设置越界滑动参考，最后显示文件控件显示完整
        LayoutParams params = new LayoutParams(-97, LayoutParams.WRAP_CONTENT);
        // With a saved config the view gets its stored position and scale and starts hidden;
        // otherwise it lines up with the image frame's left edge.
        if (dConfig != null) {
            fileView.setX(dConfig.getStartY());
            fileView.setY(dConfig.getEndX());
            fileView.setScale(dConfig.getEndY());
            fileView.setVisibility(GONE);
            fileView.setTempAdded(false);
        } else {
            fileView.setX(stickerController.getFrame().left);
        }
        addSticker(fileView, params);
        // The paths are set after the view is attached and registered.
        fileView.setFilePath(filePath);
        fileView.setFileUploadPath(uploadPath);
    }

    public void addImageSticker(File file, String uploadPath, DoodleTextConfig dConfig) {
        String imagePath = file.getPath();
        IMGStickerImageView imageView = new IMGStickerImageView(getContext());
        // The bitmap is decoded within two thirds of the view size, for example 720 x 1280 in a
        // 1080 x 1920 view. If decoding gives null, no sticker is added.
        Bitmap bitmap = BitmapUtils.decodeBitmap(imagePath, getWidth() * 2 / 3, getHeight() * 2 / 3);
        if (null != bitmap) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageView.setImageBitmap(bitmap);
            if (dConfig != null) {
                imageView.setX(dConfig.getStartY());
                imageView.setY(dConfig.getEndX());
                imageView.setScale(dConfig.getEndY());
                imageView.setRotation(dConfig.getStartX());
                imageView.setVisibility(GONE);
                imageView.setTempAdded(false);
            } else {
                // New image stickers without a config start at a fixed offset of 200, 100.
                imageView.setX(200);
                imageView.setY(100);
            }
            imageView.setImagePath(file.getAbsolutePath());
            imageView.setFileUploadPath(uploadPath);
            addSticker(imageView, params);
        }
    }

    public void addVideoSticker(String imagePath, String videopath, String videoOnlineAddress, String duration, DoodleTextConfig dConfig) {
        IMGStickerVideoView videoViewConfig = new IMGStickerVideoView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Without a config the video sticker lines up with the image frame's left edge; with one
        // it takes the stored position and scale and stays hidden.
        if (dConfig == null) {
            videoViewConfig.setX(stickerController.getFrame().left);
        } else {
            videoViewConfig.setVisibility(GONE);
            videoViewConfig.setX(dConfig.getStartY());
            videoViewConfig.setY(dConfig.getEndX());
            videoViewConfig.setScale(dConfig.getEndY());
            videoViewConfig.setTempAdded(false);
        }
        videoViewConfig.setLocalPath(videoOnlineAddress);
        videoViewConfig.setDuration(duration);
        videoViewConfig.setVideoPath(imagePath);
        videoViewConfig.setPhotoPath(videopath);
        addSticker(videoViewConfig, params);
    }

    public void addRecordSticker(String path, EditRecordConfig oConfig, DoodleTextConfig dConfig) {
        IMGStickerRecordView recordView = new IMGStickerRecordView(getContext());
        float baseX = stickerController.getFrame().left;
        //todo 这里或许不合适，尽量使用相对于父层的相对值来判断
        LayoutParams params = new LayoutParams((int) (LayoutParams.MATCH_PARENT - baseX * 2), LayoutParams.WRAP_CONTENT);
        recordView.setFileObject(path);
        recordView.setRecordConfig(oConfig);
        // A new recording sticker starts at the frame's left edge, 100 px down; a restored one
        // takes its stored position and scale and stays hidden.
        if (dConfig == null) {
            recordView.setX(baseX);
            recordView.setY(100);
        } else {
            recordView.setVisibility(GONE);
            recordView.setX(dConfig.getStartY());
            recordView.setY(dConfig.getEndX());
            recordView.setScale(dConfig.getEndY());
            recordView.setTempAdded(false);
        }
        addSticker(recordView, params);
    }

    public void addShapeSticker(DoodleShapeType shapeType, int shapeColor, DoodleTextConfig dConfig, boolean isFullLine) {
        // The chosen shape type is stored in the data controller before the shape view is built.
        DataController.setShapeType(shapeType);
        IMGStickerShapeView imgStickerShapeView = new IMGStickerShapeView(getContext());
        imgStickerShapeView.setShapeType(shapeType);
        imgStickerShapeView.setShapeColor(shapeColor);
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A restored shape takes its stored position, scale, rotation and full-line flag, starts
        // hidden and sits at START gravity; a new one is centered at the scroll offset with the
        // caller's line style.
        if (dConfig != null) {
            params.gravity = Gravity.START;
            imgStickerShapeView.setX(dConfig.getStartY());
            imgStickerShapeView.setY(dConfig.getEndX());
            imgStickerShapeView.setScale(dConfig.getEndY());
            imgStickerShapeView.setRotation(dConfig.getStartX());
            imgStickerShapeView.setFullLine(dConfig.isSelected());
            imgStickerShapeView.setVisibility(GONE);
            imgStickerShapeView.setTempAdded(false);
        } else {
            params.gravity = Gravity.CENTER;
            imgStickerShapeView.setX(getScrollX());
            imgStickerShapeView.setY(getScrollY());
            imgStickerShapeView.setFullLine(isFullLine);
        }
        addSticker(imgStickerShapeView, params);

    }

    public <V extends View & IMGSticker> void addSticker(V v, LayoutParams params) {
        // A null view is ignored. Otherwise it is attached first, then this view registers for its
        // callbacks, and only then does the controller add it to its sticker list.
        if (v != null) {
            addView(v, params);
            v.registerCallback(IMGView.this);
            stickerController.addSticker((IMGSticker) v);
        }
    }
}
