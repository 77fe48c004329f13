/*
 * Carries what a text sticker needs to be drawn or rebuilt: bubble type, colour, bold and
 * underline flags, gravity and the text. The constructor tags it as TYPE_TEXT through
 * BaseEditorData, so code that switches on getDoodleType treats it as text. Only the constructor
 * sets the fields here.
 */
package com.dalrotia.picture.entity;

import com.dalrotia.picture.constant.DoodleTextBubbleType;
import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.entity.data.BaseEditorData;

import java.io.Serializable;

/**
 * The style and text of a text sticker: bubble, colour (a colour resource id and its place in the
 * colour list), bold, underline, gravity.
 */
public class EditTextConfig extends BaseEditorData implements Serializable {

    public DoodleTextBubbleType editBubbleType;
    public int textColor;
    /**
     * Index into the colour list; textColor holds the colour itself.
     */
    public int colorPosition;
    public boolean isBold;
    public boolean isUnderLine;
    public int textGravity;
    public String textString;

    public EditTextConfig(DoodleTextBubbleType editBubbleType, int textColor, int colorPosition, boolean isBold, boolean isUnderLine, int textGravity, String textString) {
        // Fixes the tool tag; no constructor here takes another type.
        super(DoodleTypes.TYPE_TEXT);
        this.editBubbleType = editBubbleType;
        this.textColor = textColor;
        this.colorPosition = colorPosition;
        this.isBold = isBold;
        this.isUnderLine = isUnderLine;
        this.textGravity = textGravity;
        this.textString = textString;
    }

    public DoodleTextBubbleType getEditBubbleType() {
        return editBubbleType;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getColorPosition() {
        return colorPosition;
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isUnderLine() {
        return isUnderLine;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public String getTextString() {
        return textString;
    }
}
