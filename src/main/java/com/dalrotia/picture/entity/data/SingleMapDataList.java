/*
 * Keeps the editing state of one picture: its canvas bitmap and image path, doodle paths split
 * into saved, temporary and undone lists, and the stickers together with their undo stack and
 * modify-point views. addPath, undoDoodle and cancelUndo move paths between the temporary and
 * undone lists. saveDoodle then commits the temporary paths into the saved list, while
 * cancelDoodle drops them and restores the saved list from the snapshot taken before the first
 * undo of a saved path. addPath, cancelDoodle, cancelUndo, saveDoodle and undoDoodle each end with
 * updateCurrentList, which reports four availability flags to the listener. Sticker removal and
 * restoration move stickers between the back list and the undo stack, calling onRemoved or
 * onRestored on the way.
 */
package com.dalrotia.picture.entity.data;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;

import com.dalrotia.picture.constant.DoodleTypes;
import unnamed.EditDoodleListener;
import com.dalrotia.picture.jcode.widget.IMGPath;
import com.dalrotia.picture.jcode.widget.IMGStickerModifyView;
import unnamed.IMGSticker;
import unnamed.FileUploadManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleMapDataList implements Serializable {

    @Nullable
    public Bitmap canvasMap;

    @Nullable
    public String imagePath;

    /**
     * Front sticker, held apart from mBackStickers; onRemoveSticker clears this reference instead
     * of touching the back list when the two match.
     */
    public IMGSticker mForeSticker;

    /**
     * Committed paths; undoDoodle searches them only when mDoodleTemp is empty.
     */
    public ArrayList<IMGPath> mDoodles;

    /**
     * Paths added or brought back since the last save or cancel; they reach mDoodles only through
     * saveDoodle.
     */
    public ArrayList<IMGPath> mDoodleTemp;

    /**
     * Undone paths in the order they were undone, so cancelUndo restores from the end; saveDoodle
     * and cancelDoodle both clear it.
     */
    public ArrayList<IMGPath> mRemoveDoodles;

    /**
     * Copy of mDoodles taken on the first undo that removes a saved path, so cancelDoodle can put
     * those paths back; null when no such undo is pending, and transient, so it is left out of
     * serialization.
     */
    private transient ArrayList<IMGPath> mSavedBeforeUndo;

    public List<IMGSticker> mBackStickers;

    /**
     * Stack of removed stickers: doRemove pushes onto the end and undoRemove pops from the end.
     */
    public final List<IMGSticker> mUndoStickers;

    /**
     * Searched in list order by getPointView, so the earliest added view wins when several are
     * near the touch.
     */
    public List<IMGStickerModifyView> modifyViewList;

    @NotNull
    public EditDoodleListener listener;

    /**
     * All lists start empty, while canvasMap, imagePath and mForeSticker stay null until set.
     */
    public SingleMapDataList(@NotNull EditDoodleListener listener) {
        this.mDoodles = new ArrayList<>();
        this.mDoodleTemp = new ArrayList<>();
        this.mRemoveDoodles = new ArrayList<>();
        this.mBackStickers = new ArrayList<>();
        this.mUndoStickers = new ArrayList<>();
        this.modifyViewList = new ArrayList<>();
        this.listener = listener;
    }

    private void removeFromModifyView(IMGSticker sticker) {
        // Only stickers that are also modify views can be in modifyViewList, so other stickers are
        // skipped.
        if ((sticker instanceof IMGStickerModifyView) && this.modifyViewList.contains(sticker)) {
            this.modifyViewList.remove(sticker);
        }
    }

    public final void addBackSticker(@NotNull IMGSticker sticker) {
        // Duplicates are ignored here, unlike addModifyPoint, which adds the same view again if
        // asked.
        if (!this.mBackStickers.contains(sticker)) {
            this.mBackStickers.add(sticker);
        }
    }

    public final void addModifyPoint(@NotNull IMGStickerModifyView view) {
        this.modifyViewList.add(view);
    }

    public final void addPath(@NotNull IMGPath path) {
        // New paths stay temporary until saveDoodle, so cancelDoodle can still discard them.
        this.mDoodleTemp.add(path);
        updateCurrentList();
    }

    public final void cancelDoodle() {
        this.mDoodleTemp.clear();
        this.mRemoveDoodles.clear();
        // Only when an undo reached the saved list is it rebuilt; temporary additions and all
        // undone paths are lost either way.
        if (this.mSavedBeforeUndo != null) {
            this.mDoodles.clear();
            this.mDoodles.addAll(this.mSavedBeforeUndo);
            this.mSavedBeforeUndo = null;
        }
        updateCurrentList();
    }

    /** Moves the most recently undone path of the given type back into the temporary doodles. */
    public final void cancelUndo(@NotNull DoodleTypes currentType) {
        if (this.mRemoveDoodles.isEmpty()) {
            return;
        }
        // Scans backward from the newest undone path; with removed [A label, B pen, C label] and a
        // label type it picks C at index 2, and if nothing matches the index ends at -1 and
        // nothing moves.
        int size = this.mRemoveDoodles.size() - 1;
        while (true) {
            if (size < 0) {
                size = -1;
                break;
            } else if (this.mRemoveDoodles.get(size).getMode() == currentType) {
                break;
            } else {
                size--;
            }
        }
        if (size >= 0) {
            IMGPath iMGPath = this.mRemoveDoodles.remove(size);
            // The path returns to the temporary list even if it was undone from the saved list, so
            // it is committed again only by saveDoodle.
            this.mDoodleTemp.add(iMGPath);
        }
        // The listener is notified even when no path was moved.
        updateCurrentList();
    }

    /** Moves the last back sticker onto the undo stack. */
    public final void doRemove() {
        int size = this.mBackStickers.size();
        if (size > 0) {
            List<IMGSticker> list = this.mBackStickers;
            IMGSticker remove = list.remove(size - 1);
            // onRemoved runs before the sticker is pushed, so the sticker is already marked
            // removed while it sits on the undo stack.
            remove.onRemoved();
            this.mUndoStickers.add(remove);
        }
    }

    @NotNull
    public final ArrayList<IMGPath> getAllDoodle() {
        // Returns a new list with saved paths first, then temporary ones; changing it does not
        // change this object.
        ArrayList<IMGPath> arrayList = new ArrayList<>();
        arrayList.addAll(this.mDoodles);
        arrayList.addAll(this.mDoodleTemp);
        return arrayList;
    }

    @Nullable
    public final Bitmap getCanvasMap() {
        return this.canvasMap;
    }

    /** Returns the number of label paths plus one. */
    public final int getCurrentIndex() {
        ArrayList<IMGPath> doodles = this.mDoodles;
        int labelCount = 0;
        if (doodles != null) {
            Iterator<IMGPath> it = doodles.iterator();
            while (it.hasNext()) {
                if (it.next().getMode() == DoodleTypes.TYPE_LABEL) {
                    labelCount++;
                }
            }
        }
        ArrayList<IMGPath> tempDoodles = this.mDoodleTemp;
        if (tempDoodles != null) {
            Iterator<IMGPath> tempIt = tempDoodles.iterator();
            while (tempIt.hasNext()) {
                if (tempIt.next().getMode() == DoodleTypes.TYPE_LABEL) {
                    labelCount++;
                }
            }
        }
        // With two labels saved and one temporary the result is 4, and with no labels it is 1.
        return labelCount + 1;
    }

    @Nullable
    public final Bitmap getCurrentMap() {
        return this.canvasMap;
    }

    @NotNull
    public final ArrayList<IMGPath> getDoodleList() {
        return this.mDoodles;
    }

    @Nullable
    public final IMGSticker getForeSticker() {
        return this.mForeSticker;
    }

    @NotNull
    public final String getImageObject() {
        // The path is created lazily when null or empty and stored, so later calls return the same
        // value.
        if (TextUtils.isEmpty(this.imagePath)) {
            this.imagePath = FileUploadManager.createImagePath();
        }
        String str = this.imagePath;
        // Throws if FileUploadManager.createImagePath gave back null.
        Objects.requireNonNull(str);
        return str;
    }

    @Nullable
    public final String getImagePath() {
        return this.imagePath;
    }

    @NotNull
    public final EditDoodleListener getListener() {
        return this.listener;
    }

    /** Returns the first modify view whose point lies within 30 px of the touch position. */
    @Nullable
    public final IMGStickerModifyView getPointView(float downX, float downY) {
        int size = this.modifyViewList.size();
        for (int i = 0; i < size; i++) {
            PointF pointF = this.modifyViewList.get(i).getPointF();
            // The hit area is a square, strict on each axis: a point at (100,100) and a touch at
            // (129,70) give dx 29 but dy 30, so it is no hit.
            float range = 30;
            if (Math.abs(pointF.x - downX) < range && Math.abs(pointF.y - downY) < range) {
                return this.modifyViewList.get(i);
            }
        }
        return null;
    }

    @NotNull
    public final List<IMGSticker> getStickerList() {
        return this.mBackStickers;
    }

    @NotNull
    public final List<IMGSticker> getTempSticker() {
        List<IMGSticker> arrayList = new ArrayList<>();
        for (IMGSticker next : this.mBackStickers) {
            // Null entries are skipped, and mBackStickers is left unchanged.
            if (next != null && next.isTempSticker()) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /** Removes the temporary stickers from the back stickers and returns them. */
    @NotNull
    public final List<IMGSticker> getTempToDeleteSticker() {
        List<IMGSticker> arrayList = new ArrayList<>();
        Iterator<IMGSticker> it = this.mBackStickers.iterator();
        while (it.hasNext()) {
            IMGSticker next = it.next();
            // Removal goes through the iterator so the list can shrink during the loop without a
            // ConcurrentModificationException.
            if (next != null && next.isTempSticker()) {
                arrayList.add(next);
                it.remove();
            }
        }
        return arrayList;
    }

    @NotNull
    public final List<IMGSticker> getUndoStickerList() {
        return this.mUndoStickers;
    }

    public final boolean isDoodleEmpty() {
        // Undone paths do not count, so a picture whose paths were all undone reports empty.
        return this.mDoodles.isEmpty() && this.mDoodleTemp.isEmpty();
    }

    public final void onDestroySticker(@NotNull IMGSticker sticker) {
        // Only the front reference is cleared; unlike onRemoveSticker, the back list and modify
        // views are left alone.
        if (this.mForeSticker == sticker) {
            this.mForeSticker = null;
        }
    }

    public final void onRemoveSticker(@NotNull IMGSticker sticker) {
        removeFromModifyView(sticker);
        // The front sticker and back list are treated as separate, so a front sticker is never
        // searched for in mBackStickers.
        if (this.mForeSticker == sticker) {
            this.mForeSticker = null;
        } else {
            this.mBackStickers.remove(sticker);
        }
    }

    public final void removeAllDoodle() {
        // Only saved paths are cleared; the temporary list, undone paths and snapshot remain, and
        // the listener is not notified.
        this.mDoodles.clear();
    }

    public final void removeSticker(@NotNull IMGSticker sticker) {
        this.mBackStickers.remove(sticker);
    }

    public final void saveDoodle() {
        // Dropping the snapshot makes saved-path undos final, and clearing the undone list means
        // cancelUndo can no longer bring them back.
        this.mDoodles.addAll(this.mDoodleTemp);
        this.mSavedBeforeUndo = null;
        this.mDoodleTemp.clear();
        this.mRemoveDoodles.clear();
        updateCurrentList();
    }

    public final void setAllAdded() {
        Iterator<IMGSticker> it = this.mBackStickers.iterator();
        while (it.hasNext()) {
            // Clears the temporary-added flag on every back sticker; the front sticker is not
            // touched.
            it.next().setTempAdded(false);
        }
    }

    public final void setCanvasMap(@Nullable Bitmap canvasMap) {
        this.canvasMap = canvasMap;
    }

    public final void setCurrentMap(@NotNull Bitmap bitmap) {
        this.canvasMap = bitmap;
    }

    public final void setCurrentSticker(@Nullable IMGSticker mForeSticker) {
        this.mForeSticker = mForeSticker;
    }

    public final void setDoodleList(@NotNull ArrayList<IMGPath> doodles) {
        // Keeps the given list itself, so later changes by either side are shared, and sends no
        // notification.
        this.mDoodles = doodles;
    }

    public final void setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setListener(@NotNull EditDoodleListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the most recent path of the given type to the removed list, taken from the
     * temporary doodles if there are any, else from the saved doodles.
     */
    public final void undoDoodle(@NotNull DoodleTypes currentType) {
        // A non-empty temporary list takes precedence: if it has no path of the given type,
        // nothing is undone, even when saved paths of that type exist.
        if (!this.mDoodleTemp.isEmpty()) {
            int size = this.mDoodleTemp.size() - 1;
            while (true) {
                if (size < 0) {
                    size = -1;
                    break;
                } else if (this.mDoodleTemp.get(size).getMode() == currentType) {
                    break;
                } else {
                    size--;
                }
            }
            if (size >= 0) {
                IMGPath iMGPath = this.mDoodleTemp.remove(size);
                this.mRemoveDoodles.add(iMGPath);
            }
        } else if (!this.mDoodles.isEmpty()) {
            int size2 = this.mDoodles.size() - 1;
            while (true) {
                if (size2 < 0) {
                    size2 = -1;
                    break;
                } else if (this.mDoodles.get(size2).getMode() == currentType) {
                    break;
                } else {
                    size2--;
                }
            }
            if (size2 >= 0) {
                // The snapshot is taken only once, so it keeps the saved list as it was before the
                // first of several undos.
                if (this.mSavedBeforeUndo == null) {
                    this.mSavedBeforeUndo = new ArrayList<>(this.mDoodles);
                }
                IMGPath iMGPath2 = this.mDoodles.remove(size2);
                this.mRemoveDoodles.add(iMGPath2);
            }
        }
        updateCurrentList();
    }

    /** Moves the last undone sticker back to the back stickers. */
    public final void undoRemove() {
        int size = this.mUndoStickers.size();
        if (size > 0) {
            List<IMGSticker> list = this.mUndoStickers;
            IMGSticker remove = list.remove(size - 1);
            // onRestored runs before the sticker rejoins the back list, mirroring doRemove.
            remove.onRestored();
            this.mBackStickers.add(remove);
        }
    }

    /** Counts label and non-label paths that are drawn and undone, and reports them to the listener. */
    public final void updateCurrentList() {
        // With saved [label, pen], temporary [pen] and undone [label], the counts give the flags
        // true, false, true, true.
        int removedCount = 0;
        int removedLabelCount = 0;
        if (this.mRemoveDoodles.size() > 0) {
            Iterator<IMGPath> it = this.mRemoveDoodles.iterator();
            while (it.hasNext()) {
                if (it.next().getMode() == DoodleTypes.TYPE_LABEL) {
                    removedLabelCount++;
                } else {
                    removedCount++;
                }
            }
        }
        int doodleCount = 0;
        int labelCount = 0;
        if (this.mDoodles.size() > 0 || this.mDoodleTemp.size() > 0) {
            if (this.mDoodles.size() > 0) {
                Iterator<IMGPath> doodleIt = this.mDoodles.iterator();
                while (doodleIt.hasNext()) {
                    if (doodleIt.next().getMode() == DoodleTypes.TYPE_LABEL) {
                        labelCount++;
                    } else {
                        doodleCount++;
                    }
                }
            }
            if (this.mDoodleTemp.size() > 0) {
                Iterator<IMGPath> tempIt = this.mDoodleTemp.iterator();
                while (tempIt.hasNext()) {
                    if (tempIt.next().getMode() == DoodleTypes.TYPE_LABEL) {
                        labelCount++;
                    } else {
                        doodleCount++;
                    }
                }
            }
        }
        // Flag order is: has drawn non-label paths, has undone non-label paths, has drawn labels,
        // has undone labels.
        this.listener.onDoodleStateChanged(doodleCount > 0, removedCount > 0, labelCount > 0, removedLabelCount > 0);
    }
}
