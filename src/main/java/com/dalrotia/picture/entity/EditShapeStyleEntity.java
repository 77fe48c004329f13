/*
 * Pairs a shape line-style type with a selected flag and two drawable ids, one for the normal
 * image and one for the selected image; only the selected flag can change after construction.
 */
package com.dalrotia.picture.entity;

import com.dalrotia.picture.constant.DoodleShapeStyleType;

/**
 * A 线型 choice of the shape tool: its type, whether it is selected, and its images (active -1: none).
 */
public class EditShapeStyleEntity {

    /**
     * The shape style this entry stands for, returned by getEditBubbleType.
     */
    public DoodleShapeStyleType editBubbleType;
    public boolean selected;
    public int imageDrawable;
    public int imageDrawableActive;

    public EditShapeStyleEntity(DoodleShapeStyleType editBubbleType, boolean selected, int imageDrawable, int imageDrawableActive) {
        this.editBubbleType = editBubbleType;
        this.selected = selected;
        this.imageDrawable = imageDrawable;
        this.imageDrawableActive = imageDrawableActive;
    }

    public DoodleShapeStyleType getEditBubbleType() {
        return editBubbleType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public int getImageDrawableActive() {
        return imageDrawableActive;
    }
}
