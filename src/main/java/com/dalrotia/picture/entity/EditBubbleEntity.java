/*
 * Pairs a text-bubble type with a selected flag and two drawable ids, one for the normal image and
 * one for the selected image; only the selected flag can change after construction.
 */
package com.dalrotia.picture.entity;

import com.dalrotia.picture.constant.DoodleTextBubbleType;

/**
 * A 气泡 choice of the text tool: its type, whether it is selected, and its images (active -1: none).
 */
public class EditBubbleEntity {

    public DoodleTextBubbleType editBubbleType;
    /**
     * The only field with a setter; the type and both images stay as the constructor set them.
     */
    public boolean selected;
    public int imageDrawable;
    public int imageDrawableActive;

    public EditBubbleEntity(DoodleTextBubbleType editBubbleType, boolean selected, int imageDrawable, int imageDrawableActive) {
        this.editBubbleType = editBubbleType;
        this.selected = selected;
        this.imageDrawable = imageDrawable;
        this.imageDrawableActive = imageDrawableActive;
    }

    public DoodleTextBubbleType getEditBubbleType() {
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
