/*
 * Holds one page's thumbnail and whether it is the selected page; setBitmap replaces the thumbnail
 * in place and setSelected moves the mark.
 */
package com.dalrotia.picture.entity;

import android.graphics.Bitmap;

/**
 * A page thumbnail in the editor's page list.
 */
public class EditRecycleEntity {

    public Bitmap bitmap;
    public boolean selected;

    public EditRecycleEntity(Bitmap bitmap, boolean selected) {
        this.bitmap = bitmap;
        this.selected = selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
