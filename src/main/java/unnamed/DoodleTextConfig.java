/*
 * Mutable holder for one doodle element: a start/end coordinate pair, a separate x/y position, an
 * angle and stacking order, text with font and color strings, bubble and shape types, an edit-text
 * config and a selection flag. Every field is public and also has a plain getter and setter that
 * do no checking, so callers may use either route. Only the six-argument constructor sets any
 * field; the no-argument one leaves numbers at zero, the flag false and references null.
 */
package unnamed;

import com.dalrotia.picture.constant.DoodleShapeType;
import com.dalrotia.picture.constant.DoodleTextBubbleType;
import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.entity.EditTextConfig;

public class DoodleTextConfig {

    /**
     * The start and end coordinates are set as a group by the six-argument constructor, and
     * nothing here keeps them ordered, so endX may be smaller than startX.
     */
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    /**
     * A second position kept apart from the start/end pair; no code here links them, so changing
     * one leaves the other as it was.
     */
    public float x;
    public float y;
    /**
     * Only stored and returned; nothing here keeps order values unique or sorted across elements.
     */
    public int order;
    /**
     * Held as an int, so a rotation such as 12.5 degrees cannot be stored without rounding by the
     * caller.
     */
    public int angle;

    public String text;
    public DoodleTypes doodleType;
    public String fontFamily;
    /**
     * Colors are kept as strings; no parsing or format check happens here, so a bad value is only
     * noticed by whatever reads it later.
     */
    public String textColor;
    public String backgroundColor;
    public DoodleTextBubbleType bubbleType;
    public DoodleShapeType shapeType;
    public EditTextConfig config;

    public boolean selected;

    public void setDoodleType(DoodleTypes doodleType) {
        this.doodleType = doodleType;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public DoodleTypes getDoodleType() {

        return doodleType;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public DoodleTextConfig() {

    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getStartX() {
        return startX;
    }

    public float getEndY() {
        return endY;
    }

    public DoodleShapeType getShapeType() {
        return shapeType;
    }

    public int getAngle() {
        return angle;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * 构造函数 带有类型、位置和角度
     * @param doodleType 类型
     * @param startX 位置
     */
    public DoodleTextConfig(DoodleTypes doodleType, float startX, float startY, float endX, float endY, int angle) {
        // Assigns the coordinates, angle and type only; x, y, order, text and all styling stay at
        // their defaults until set separately.
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.angle = angle;
        this.doodleType = doodleType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public String getText() {

        return text;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public EditTextConfig getConfig() {
        return config;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public void setConfig(EditTextConfig config) {
        this.config = config;
    }

    public int getOrder() {
        return order;
    }

    public DoodleTextBubbleType getBubbleType() {
        return bubbleType;
    }

    public void setBubbleType(DoodleTextBubbleType bubbleType) {
        this.bubbleType = bubbleType;
    }

    public void setShapeType(DoodleShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
