/*
 * A sticker whose content is an EditorShapeView. The setters for shape type, colour and full-line
 * flag store each value and forward it to that inner view, so shapeView must already have been
 * created by onCreateContentView. getStickerConfig packs these values into a fresh
 * DoodleTextConfig. setScale rescales the content view and lays this view out again around its
 * current centre. The handle layout follows the shape type held by DataController, not this
 * sticker's own field.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.dalrotia.picture.constant.DoodleShapeType;
import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.constant.StickerHelpType;
import com.dalrotia.picture.widget.EditorShapeView;
import com.dalrotia.picture_editor.R;

import unnamed.DoodleTextConfig;
import unnamed.DataController;
import unnamed.LogHelper;

public class IMGStickerShapeView extends IMGStickerView{
    public static final String TAG = "IMGStickerShapeView";
    public EditorShapeView shapeView;
    public DoodleShapeType shapeType;
    public int shapeColor;

    public void setFullLine(boolean fullLine) {
        this.fullLine = fullLine;
        // shapeView must already exist, which happens only after onCreateContentView has run.
        shapeView.setIsFullLine(fullLine);
    }

    public boolean fullLine = false;

    public IMGStickerShapeView(Context context) {
        super(context);
        viewContext = context;
    }

    public IMGStickerShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
    }

    public IMGStickerShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewContext = context;

    }

    @Override

    public View onCreateContentView(Context context) {
        View view = inflate(context, R.layout.layout_editor_shape, null);
        shapeView = view.findViewById(R.id.edit_shape_view);


        return view;
    }

    @Override
    public boolean drawsBorder() {
        return false;
    }

    @Override
    public void onContentClick() {

    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public String getFileContent() {
        return null;
    }

    @Override
    public String getMediaDuration() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        LogHelper.INSTANCE.log(TAG, "----draw--shapeType-->" + shapeType);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        LogHelper.INSTANCE.log(TAG, "onSizeChanged-shapeType-->" + shapeType + "---w-->" + w + "--h--" + h + "--oldw--" + oldw + "--oldh--" + oldh);
        // The helper is queried here only to log whether the sticker is showing.
        boolean showing = stickerHelper.isShowing();
        LogHelper.INSTANCE.log(TAG, "onSizeChanged->当前是否展示" + showing);

    }


    @Override
    public DoodleTypes getDoodleType() {
        return DoodleTypes.TYPE_SHAPE;
    }

    /**
     * 获得形状的一些设置
     */
    @Override
    public DoodleTextConfig getStickerConfig() {
        // Built from scratch instead of from the base config. It carries rotation, position, scale
        // and visibility, with the colour stored in the order field and the full-line flag in the
        // selected field.
        DoodleTextConfig config = new DoodleTextConfig(getDoodleType(), getRotation(), getX(),
                getY(), getScale(), getVisibility());
        config.setShapeType(shapeType);
        config.setOrder(shapeColor);
        config.setSelected(fullLine);
        return config;
    }

    public void setShapeColor(int shapeColor) {
        this.shapeColor = shapeColor;
        shapeView.setColor(shapeColor);

    }

    public void setShapeType(DoodleShapeType shapeType) {
        this.shapeType = shapeType;
        shapeView.setShapeType(shapeType);

    }

    @Override
    public StickerHelpType getStickerHelpType() {
        // Uses the global shape type from DataController. Arrow or line gets top/bottom handles;
        // any other type, or null, gets left/right handles.
        DoodleShapeType shapeType = DataController.getShapeType();
        if (shapeType != null) {
            if (shapeType == DoodleShapeType.TYPE_ARROW || shapeType == DoodleShapeType.TYPE_LINE) {

                return StickerHelpType.TYPE_TOP_BOTTOM;
            } else {

                return StickerHelpType.TYPE_LEFT_RIGHT;
            }
        }

        return StickerHelpType.TYPE_LEFT_RIGHT;
    }

    @Override
    public void refreshLayout() {
        requestLayout();

    }

    @Override
    public void setScale(float scale) {

        // Does not call the base implementation; the sticker frame is recomputed here.
        this.scale = scale;
        LogHelper.INSTANCE.log(TAG, "setScale: " + this.scale);
        contentView.setScaleX(this.scale);
        contentView.setScaleY(this.scale);
        // Halving left + right gives the view's current centre in parent coordinates.
        int pivotX = (getLeft() + getRight()) >> 1;
        int pivotY = (getTop() + getBottom()) >> 1;
        frameRect.set(pivotX, pivotY, pivotX, pivotY);
        LogHelper.INSTANCE.log("IMGStickerView-000-pivotX-->" + pivotX + "--pivotY-->" + pivotY);
        LogHelper.INSTANCE.log("IMGStickerView-11111-left-->" + frameRect.left + "--right-->" + frameRect.right + "--top-->" + frameRect.top + "--bottom-->" + frameRect.bottom);
        // The frame is grown from the centre by half the unscaled content size. Example: centre
        // (200, 100) with 160x80 content gives (120, 60, 280, 140).
        frameRect.inset(-(contentView.getMeasuredWidth() >> 1), -(contentView.getMeasuredHeight() >> 1));
        LogHelper.INSTANCE.log("IMGStickerView--left-->" + frameRect.left + "--right-->" + frameRect.right + "--top-->" + frameRect.top + "--bottom-->" + frameRect.bottom);

        // Scaling about the frame's centre keeps the centre fixed. At scale 1.5 the example frame
        // becomes (80, 40, 320, 160).
        scaleMatrix.setScale(scale, scale, frameRect.centerX(), frameRect.centerY());
        scaleMatrix.mapRect(frameRect);


        // Rounded to whole pixels because layout takes ints.
        frameRect.round(tempFrame);

        layout(tempFrame.left, tempFrame.top, tempFrame.right, tempFrame.bottom);
        LogHelper.INSTANCE.log("IMGStickerView--mTempFrame.left" + tempFrame.left + "--mTempFrame.top--" + tempFrame.top + "--mTempFrame.right--" + tempFrame.right + "--mTempFrame.bottom--" + tempFrame.bottom + "--getwith()---" + getWidth() + "---getHeight()---" + getHeight());

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        LogHelper.INSTANCE.log(TAG, "onLayout-shapeType-->" + shapeType + "----left-->>" + left + "-----top----" + top + "-----right----" + right + "-----bottom----" + bottom);

    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        LogHelper.INSTANCE.log(TAG, "----onDraw--shapeType-->" + shapeType);

    }
}
