/*
 * The text sticker, which IMGStickerModifyView also extends. Its content is an inflated layout
 * holding an AppCompatTextView. The bubble type drives two things: the frame drawn while the
 * sticker is selected (corner radius and dashed or solid stroke, via applyBubbleType) and the
 * text's background drawable when it is not selected (applyBubbleBackground). show clears that
 * background so only the frame appears, and dismiss puts the bubble drawable back. setConfig
 * copies style and text from an EditTextConfig into the text view, and getStickerConfig writes the
 * config and bubble type back out.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrotia.picture.constant.DoodleTextBubbleType;
import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.constant.StickerHelpType;
import com.dalrotia.picture.entity.EditTextConfig;
import com.dalrotia.picture_editor.R;

import unnamed.DensityUtil;
import unnamed.DoodleTextConfig;
import unnamed.EditorAction;
import unnamed.LogHelper;

public class IMGStickerTextView extends IMGStickerView {

    public EditTextConfig textConfig;
    public AppCompatTextView textView;
    /**
     * Assigned in the constructor before applyBubbleType runs, since types 3 and 4 convert dp with
     * it.
     */
    public Context context;
    // 气泡类型
    public DoodleTextBubbleType textBubbleType = DoodleTextBubbleType.TYPE_0;
    public String text;
    /**
     * Frame rectangle recomputed on every draw; IMGStickerModifyView.drawHandle reads and rebuilds
     * it as well.
     */
    public RectF textBounds;

    public IMGStickerTextView(Context context) {
        this(context, null);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyBubbleType(textBubbleType);
    }

    private void applyBubbleType(DoodleTextBubbleType textBubbleType) {
        // Types 0 and 2 use radius 10 with a dashed frame, 1 uses radius 10 solid, 3 uses 60 dp
        // solid and 4 uses 60 dp dashed.
        switch (textBubbleType) {
            case TYPE_0:
            case TYPE_2:
                cornerRadius = 10;
                framePaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
                break;
            case TYPE_1:
                cornerRadius = 10;
                framePaint.setPathEffect(null);

                break;
            case TYPE_3:
                cornerRadius = DensityUtil.dp2px(context, 60);
                framePaint.setPathEffect(null);

                break;
            case TYPE_4:
                cornerRadius = DensityUtil.dp2px(context, 60);
                framePaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
                break;
        }
        // Redraws so the new frame style shows immediately.
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        // The text is stored even when it can't be shown yet, for example before the text view
        // exists; a null text leaves the view unchanged.
        if (this.text != null && textView != null) {
            textView.setText(this.text);
        }
    }

    private void applyBubbleBackground() {
        // Type 0 has no background; types 1 to 4 each map to their own bubble drawable.
        switch (textBubbleType) {
            case TYPE_0:
                textView.setBackground(null);

                break;
            case TYPE_1:
                textView.setBackgroundResource(R.drawable.editor_bubble_item_bg0);
                break;
            case TYPE_2:
                textView.setBackgroundResource(R.drawable.editor_bubble_item_bg1);
                break;
            case TYPE_3:
                textView.setBackgroundResource(R.drawable.editor_bubble_item_bg2);
                break;
            case TYPE_4:
                textView.setBackgroundResource(R.drawable.editor_bubble_item_bg3);
                break;
        }
    }

    @Override
    public View onCreateContentView(Context context) {
        View view = inflate(context, R.layout.layout_editor_text_item, null);
        textView = view.findViewById(R.id.rl_shape_item);
        return view;
    }

    @Override
    public boolean drawsBorder() {
        return true;
    }

    @Override
    public void onContentClick() {
        if (textConfig == null) {
            // The first click creates a default config from the current bubble type and a fixed
            // colour resource. Later clicks reuse that object.
            textConfig = new EditTextConfig(textBubbleType, R.color.cd12c25, 6, false, false, 0x0011, "");
        }
        EditorAction.INSTANCE.openTextEditor(context, textConfig);
    }

    @Override
    public String getContent() {
        // Reads the visible text, which can differ from the text field, because setConfig updates
        // the view but not that field.
        return textView.getText().toString();
    }

    @Override
    public void refreshLayout() {
        requestLayout();
    }

    @Override
    public StickerHelpType getStickerHelpType() {
        return StickerHelpType.TYPE_LEFT_RIGHT;
    }

    @Override
    public DoodleTypes getDoodleType() {
        return DoodleTypes.TYPE_TEXT;
    }

    @Override
    public String getFileContent() {
        return "";

    }

    @Override
    public String getMediaDuration() {
        return null;
    }

    @Override
    public DoodleTextConfig getStickerConfig() {
        DoodleTextConfig config = super.getStickerConfig();
        config.setConfig(textConfig);
        config.setBubbleType(textBubbleType);
        return config;
    }

    @Override
    public boolean show() {
        // Cleared before showing so the selected state shows the frame alone.
        textView.setBackground(null);

        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after the base dismiss to restore the bubble drawable matching textBubbleType.
        applyBubbleBackground();

    }

    public void setTextBubble(DoodleTextBubbleType textBubbleType) {
        this.textBubbleType = textBubbleType;
        applyBubbleType(this.textBubbleType);
    }

    public String getText() {
        return text;
    }

    public void setConfig(EditTextConfig editTextConfig) {
        if (editTextConfig == null) {
            return;
        }
        this.textConfig = editTextConfig;
        // getTextColor is a colour resource id, resolved through the resources.
        textView.setTextColor(context.getResources().getColor(textConfig.getTextColor()));
        textView.setGravity(textConfig.getTextGravity());
        textView.getPaint().setFakeBoldText(textConfig.isBold());
        textView.setText(textConfig.getTextString());
        if (textConfig.isUnderLine()) {
            // The existing paint flags are kept and the underline flag is added to them.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        } else {
            // This replaces every paint flag with anti-aliasing alone, which clears the underline
            // and any other flag set earlier.
            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        if (textConfig.isBold()) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);

        } else {
            textView.setTypeface(Typeface.DEFAULT);

        }
        // The bubble type comes from the config. Only the frame style is re-applied here; the
        // background changes at the next dismiss.
        textBubbleType = textConfig.getEditBubbleType();

        applyBubbleType(textBubbleType);

    }


    @Override
    public void draw(Canvas canvas) {
        LogHelper.INSTANCE.log("IMGStickerView--canvas" + getWidth() + "--getHeight()-->" + getHeight());
        if (textBounds == null) {
            textBounds = new RectF(24, 24, getWidth() - 24, getHeight() - 24);
        } else {
            textBounds.set(24, 24, getWidth() - 24, getHeight() - 24);
        }
        // The frame is painted only while selected, and before the children so the text draws on
        // top.
        if (isShowing()) {
            // 绘制矩形区域
            canvas.drawRoundRect(textBounds, cornerRadius, cornerRadius, framePaint);

        }
        super.draw(canvas);
    }
}
