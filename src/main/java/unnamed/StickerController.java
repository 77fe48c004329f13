/*
 * Keeps what the doodle editor's view draws: the page picture scaled to the view's width, the
 * canvas layer and doodle paths of the current page, and the stickers for export. Page data comes
 * from the DataController through page(), so setImage must be called first; until then each page
 * operation does nothing and the list getters return fresh empty lists. Strokes arrive in view
 * coordinates and addPath maps them into picture coordinates; drawDoodles maps them back with the
 * current scale, so the same strokes stay aligned after the view is resized. Sticker changes end
 * with refresh, which calls the RefreshCallback until release clears it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dalrotia.picture.constant.DoodlePen;
import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.entity.data.SingleMapDataList;
import com.dalrotia.picture.jcode.widget.IMGPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing state of the editor's view: the page picture fitted to the view's width (frame and
 * scale), the current mode, and the current page's paths and stickers (kept by the
 * {@link DataController}). Paths are stored in picture coordinates.
 */
public class StickerController {

    private Bitmap image;
    /**
     * Stands in for the page picture while image is null, so the frame and the drawing still have
     * a size.
     */
    private Bitmap emptyBitmap;
    private DataController dataController;
    private RefreshCallback refreshCallback;
    /**
     * Passed to DataController.undo, so undo acts on the current mode.
     */
    private DoodleTypes mode = DoodleTypes.TYPE_NONE;
    /**
     * The picture's rectangle in view coordinates; fitImage always puts its top-left corner at
     * 0,0.
     */
    private final RectF frame = new RectF();
    /**
     * View pixels per picture pixel.
     */
    private float scale = 1f;
    private int viewWidth;
    private int viewHeight;
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerController() {
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        // Label numbers are 36 px tall; drawDoodles moves each number down by the same 36 so it
        // sits below the top of its path.
        labelPaint.setTextSize(36);
    }

    public void setImage(Bitmap bitmap, DataController controller, RefreshCallback callback) {
        image = bitmap;
        dataController = controller;
        refreshCallback = callback;
        fitImage();
    }

    public void setEmptyBitmap(Bitmap bitmap) {
        emptyBitmap = bitmap;
        fitImage();
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        fitImage();
    }

    private Bitmap currentImage() {
        return image != null ? image : emptyBitmap;
    }

    /** Fits the picture to the view's width, from its top-left corner. */
    private void fitImage() {
        Bitmap bitmap = currentImage();
        if (bitmap == null) {
            // With no bitmap the frame simply covers the view at scale 1.
            frame.set(0, 0, viewWidth, viewHeight);
            scale = 1f;
            return;
        }
        // For example, a view 1080 wide and a 540x800 picture give scale 2 and a 1080x1600 frame;
        // before the view has a width, the picture keeps its natural size.
        scale = viewWidth > 0 ? (float) viewWidth / bitmap.getWidth() : 1f;
        frame.set(0, 0, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
    }

    public RectF getFrame() {
        return frame;
    }

    public float getScale() {
        return scale;
    }

    public DoodleTypes getMode() {
        return mode;
    }

    public void setMode(DoodleTypes mode) {
        this.mode = mode;
    }

    private SingleMapDataList page() {
        // Null when there is no controller or no pages; every caller treats that as nothing to do.
        return dataController == null || dataController.getPageList().isEmpty() ? null : dataController.getCurrentPage();
    }

    /** The page's own canvas layer is drawn apart from the picture; without one, doodles go on the picture. */
    public boolean isOverlayInImage() {
        SingleMapDataList page = page();
        return page == null || page.getCanvasMap() == null;
    }

    public void drawImage(Canvas canvas) {
        Bitmap bitmap = currentImage();
        if (bitmap != null && !bitmap.isRecycled()) {
            // A null source rectangle stretches the whole bitmap into the frame.
            canvas.drawBitmap(bitmap, null, frame, imagePaint);
        }
    }

    public void drawCanvasLayer(Canvas canvas) {
        SingleMapDataList page = page();
        if (page != null && page.getCanvasMap() != null && !page.getCanvasMap().isRecycled()) {
            canvas.drawBitmap(page.getCanvasMap(), null, frame, imagePaint);
        }
    }

    public void drawDoodles(Canvas canvas) {
        SingleMapDataList page = page();
        if (page == null) {
            return;
        }
        // Maps picture coordinates to the view: scale first, then shift by the frame's origin, the
        // inverse of addPath.
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.left, frame.top);
        for (IMGPath doodle : page.getAllDoodle()) {
            if (doodle.path == null) {
                continue;
            }
            // A copy, so the stored path stays in picture coordinates.
            Path path = new Path(doodle.path);
            path.transform(matrix);
            if (doodle.penType == DoodlePen.TYPE_ERASER) {
                // The eraser paints opaque white over the strokes instead of clearing pixels.
                pathPaint.setColor(Color.WHITE);
                pathPaint.setAlpha(255);
            } else {
                pathPaint.setColor(doodle.color);
                // TYPE_PEN_NITE strokes are drawn at alpha 100 of 255, so they show through; every
                // other pen is opaque.
                pathPaint.setAlpha(doodle.penType == DoodlePen.TYPE_PEN_NITE ? 100 : 255);
            }
            // Widths are stored in picture units; a width of 5 at scale 2 draws 10 px wide.
            pathPaint.setStrokeWidth(doodle.width * scale);
            canvas.drawPath(path, pathPaint);
            if (doodle.getMode() == DoodleTypes.TYPE_LABEL) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                labelPaint.setColor(doodle.color);
                // The label's number goes 8 px right of the path's bounds, one text height below
                // their top.
                canvas.drawText(String.valueOf(doodle.labelIndex), bounds.right + 8, bounds.top + 36, labelPaint);
            }
        }
    }

    /**
     * Draws the visible stickers into an exported picture. On screen the stickers are the view's
     * children and draw themselves, on the hardware-accelerated canvas.
     */
    public void drawStickers(Canvas canvas) {
        // On screen the stickers are drawn as views, so this only runs on a software canvas such
        // as one backing an exported bitmap.
        if (canvas.isHardwareAccelerated()) {
            return;
        }
        List<IMGSticker> stickers = new ArrayList<>(getStickerList());
        IMGSticker current = getCurrentSticker();
        // The current sticker is held apart from the page's list while shown, so it is added here
        // once to be exported too.
        if (current != null && !stickers.contains(current)) {
            stickers.add(current);
        }
        for (IMGSticker sticker : stickers) {
            if (sticker instanceof View && ((View) sticker).getVisibility() == View.VISIBLE) {
                View view = (View) sticker;
                canvas.save();
                // Repeats the view's own placement: shift to its position plus translation, then
                // rotate about its pivot in its own coordinates.
                canvas.translate(view.getLeft() + view.getTranslationX(), view.getTop() + view.getTranslationY());
                canvas.rotate(view.getRotation(), view.getPivotX(), view.getPivotY());
                view.draw(canvas);
                canvas.restore();
            }
        }
    }

    /** Stores a finished stroke, drawn in view coordinates shifted by the scroll, in picture coordinates. */
    public void addPath(IMGPath path, int scrollX, int scrollY) {
        SingleMapDataList page = page();
        if (page == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Undoes the view mapping: add the scroll, remove the frame origin, then divide by the
        // scale. At scale 2 with scroll (0, 300), a point drawn at (100, 50) is stored as (50,
        // 175).
        matrix.setTranslate(scrollX - frame.left, scrollY - frame.top);
        matrix.postScale(1f / scale, 1f / scale);
        // Transforms the caller's path in place; after this call the IMGPath holds picture
        // coordinates.
        path.path.transform(matrix);
        page.addPath(path);
        refresh();
    }

    /** Ends the drawing and the sticker edit left open: the path is kept, the shown sticker goes back among the page's stickers. */
    public void commitDrawing() {
        SingleMapDataList page = page();
        if (page != null) {
            page.saveDoodle();
            if (page.getForeSticker() != null) {
                page.getForeSticker().dismiss();
            }
        }
    }

    public void clearCurrentDoodle() {
        SingleMapDataList page = page();
        if (page != null) {
            page.cancelDoodle();
        }
    }

    public void undo() {
        if (page() != null) {
            // page() being non-null also guarantees that dataController is set.
            dataController.undo(mode);
        }
    }

    /** Takes the last sticker off the page, to be put back by {@link #undoRemove()}. */
    public void removeLast() {
        SingleMapDataList page = page();
        if (page != null) {
            page.doRemove();
        }
    }

    public void undoRemove() {
        SingleMapDataList page = page();
        if (page != null) {
            page.undoRemove();
        }
    }

    public List<IMGSticker> getStickerList() {
        SingleMapDataList page = page();
        // A fresh list when there is no page, so adding to it changes nothing.
        return page == null ? new ArrayList<IMGSticker>() : page.getStickerList();
    }

    public List<IMGSticker> getUndoList() {
        SingleMapDataList page = page();
        return page == null ? new ArrayList<IMGSticker>() : page.getUndoStickerList();
    }

    public IMGSticker getCurrentSticker() {
        SingleMapDataList page = page();
        return page == null ? null : page.getForeSticker();
    }

    public void addSticker(IMGSticker sticker) {
        SingleMapDataList page = page();
        if (page != null) {
            page.addBackSticker(sticker);
        }
        // Refreshes even when there is no page to add to.
        refresh();
    }

    /** The shown sticker becomes the page's current one; the one shown before is dismissed. */
    public void onStickerShowing(IMGSticker sticker) {
        SingleMapDataList page = page();
        if (page == null) {
            return;
        }
        IMGSticker current = page.getForeSticker();
        // Showing the sticker that is already current does not dismiss it.
        if (current != null && current != sticker) {
            current.dismiss();
        }
        // While shown, a sticker is the page's current one instead of a list entry;
        // onStickerDismiss puts it back through addBackSticker.
        page.removeSticker(sticker);
        page.setCurrentSticker(sticker);
    }

    public void onStickerDismiss(IMGSticker sticker) {
        SingleMapDataList page = page();
        if (page == null) {
            return;
        }
        // The current sticker is cleared only when it is this one; the sticker is added back to
        // the list in either case.
        if (page.getForeSticker() == sticker) {
            page.setCurrentSticker(null);
        }
        page.addBackSticker(sticker);
        refresh();
    }

    public void onStickerDelete(IMGSticker sticker) {
        SingleMapDataList page = page();
        if (page != null) {
            // The page is told of the sticker's destruction before it is taken out of the list.
            page.onDestroySticker(sticker);
            page.removeSticker(sticker);
        }
        refresh();
    }

    public void onStickerRemove(IMGSticker sticker) {
        SingleMapDataList page = page();
        if (page != null) {
            page.onRemoveSticker(sticker);
        }
        refresh();
    }

    /** A touch on the page outside the stickers dismisses the current one. */
    public void onTouchDown(MotionEvent event) {
        IMGSticker current = getCurrentSticker();
        if (current != null) {
            current.dismiss();
        }
    }

    public void release() {
        // After release, refresh does nothing; the picture and the DataController stay set.
        refreshCallback = null;
    }

    private void refresh() {
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }
}
