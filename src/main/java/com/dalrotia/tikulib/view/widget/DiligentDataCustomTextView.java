/*
 * Draws one line of text, optionally with a rotatable icon at the left, and when the text is too
 * long shortens it and adds a small rounded label with its own caption. onDraw picks the layout
 * from gravity, the textLength limit and the measured widths, and hands the shortened layouts to
 * drawRoundRect, which uses refitText, drawableToBitmap and drawRotateBitmap. The label bounds and
 * the icon bitmap are kept in fields while drawing, so onTouchEvent and click can hit-test a later
 * tap and report it through TipListener. The icon angle is animated by an ObjectAnimator through
 * setDegrees, which redraws the view.
 */
package com.dalrotia.tikulib.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;

import unnamed.DensityUtil;

/**
 * 自定义文字View，文字过长时截断并显示圆角矩形标签
 * */
public class DiligentDataCustomTextView extends View {

    /**
     * Values for gravity; in onDraw any value other than RIGHT takes the left-aligned path.
     */
    public static final int RIGHT = 0;
    public static final int LEFT = 1;

    // 文字加粗
    public static final int BOLD = 1;

    public final String TAG = DiligentDataCustomTextView.class.getSimpleName();

    public float textSize; // 字体大小
    public int textColor; // 字体颜色
    public int textBold; // 是否加粗
    public String mText; // 显示的文字
    /**
     * Maximum character count before onDraw shortens the text; -1 turns the limit off.
     */
    public int textLength; // 字数长度
    /**
     * Shared with mPaint: refilled by getFontMetrics whenever the text size changes, and read by
     * onDraw and drawRoundRect to centre text vertically.
     */
    public Paint.FontMetrics metrics;
    public Paint mPaint; // 画笔
    public float roundRectLeftMargin; // 距离圆角矩形左边的距离
    public float roundRectBottomMargin; // 距离圆角矩形底部的距离

    public float roundRectWidth; // 圆角矩形的宽度
    public int roundRectBackgroundColor; // 圆角矩形的背景色
    public String roundRectText; // 圆角矩形TextView的显示文字
    public int roundRectTextColor; // 圆角矩形TextView的显示文字的颜色
    public float roundRectTextSize; // 圆角矩形TextView的显示文字的大小
    public Drawable rightIcon; // 右图标
    public int gravity; // View的对齐方式(右对齐/左对齐)
    public float marginLeft; // 左侧的距离
    public int textMarginIcon; // 文字距离图标的距离
    /**
     * Set from rightIcon while drawing and kept afterwards; click uses its size to hit-test the
     * icon area.
     */
    public Bitmap bitmap; // 图标本身
    public float degrees; // 图标的旋转角度

    public ObjectAnimator objectAnimator; // 动画对象

    /**
     * Bounds of the drawn label in view coordinates, reset to zero at the start of each onDraw, so
     * a tap can only hit a label drawn in the current frame.
     */
    public float roundRectLeft, roundRectTop, roundRectRight, roundRectBottom; // 圆角矩形

    public TipListener tipListener;

    /**
     * Time in milliseconds of the last ACTION_UP, used to ignore taps that come within 2000 ms of
     * the previous one.
     */
    public long time = 0; // 防抖动

    public interface TipListener {
        /**
         * 设置弹窗监听
         * */
        void popListener(View v, float rawX, float y);

        /**
         * 设置右图标点击事件
         * */
        void rightIconListener();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    /**
     * Paired with setDegrees so that ObjectAnimator can animate the "degrees" property by name.
     */
    public float getDegrees() {
        return degrees;
    }

    public DiligentDataCustomTextView(Context context) {
        this(context, null);
    }

    public DiligentDataCustomTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiligentDataCustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults used when an XML attribute is absent; init reads the styled attributes and
        // falls back to these values.
        textSize = DensityUtil.dp2px(13);
        textColor = getContext().getResources().getColor(R.color.c2a2e3d);
        textBold = 0;
        textLength = 4;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        metrics = new Paint.FontMetrics();

        roundRectLeftMargin = DensityUtil.dp2px(4);
        roundRectBottomMargin = DensityUtil.dp2px(8);
        roundRectWidth = DensityUtil.dp2px(34);
        roundRectBackgroundColor = getContext().getResources().getColor(R.color.cf0f0f0);
        marginLeft = 0;

        textMarginIcon = DensityUtil.dp2px(10);

        roundRectText = getContext().getString(R.string.full_name);
        roundRectTextColor = getContext().getResources().getColor(R.color.tikusdk_color_main);
        roundRectTextSize = DensityUtil.dp2px(11);

        gravity = RIGHT; // 默认居右
        degrees = 0;
        time = 0;
        init(attrs);
    }

    /**
     * 初始化
     * @param attrs AttributeSet
     * */
    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DiligentDataCustomTextView);
        textSize = ta.getDimension(R.styleable.DiligentDataCustomTextView_diligent_text_size, textSize); // 字体大小
        textColor = ta.getColor(R.styleable.DiligentDataCustomTextView_textColor, textColor); // 字体颜色
        textBold = ta.getColor(R.styleable.DiligentDataCustomTextView_textBold, textBold); // 是否加粗
        textLength = ta.getInteger(R.styleable.DiligentDataCustomTextView_textLength, textLength);

        // 圆角矩形的长度
        roundRectWidth = ta.getDimension(R.styleable.DiligentDataCustomTextView_round_rect_width, roundRectWidth);
        // 圆角矩形的margin值
        roundRectLeftMargin = ta.getDimension(R.styleable.DiligentDataCustomTextView_round_rect_left_margin, roundRectLeftMargin);
        roundRectBottomMargin = ta.getDimension(R.styleable.DiligentDataCustomTextView_round_rect_bottom_margin, roundRectBottomMargin);

        // 圆角矩形的背景色
        roundRectBackgroundColor = ta.getColor(R.styleable.DiligentDataCustomTextView_round_rect_background_color, roundRectBackgroundColor);
        // TextView的内容文本颜色
        roundRectTextColor = ta.getColor(R.styleable.DiligentDataCustomTextView_round_rect_text_color, roundRectTextColor);
        // TextView的内容文本字体大小
        roundRectTextSize = ta.getDimension(R.styleable.DiligentDataCustomTextView_round_rect_text_size, roundRectTextSize);

        // 右图标
        rightIcon = ta.getDrawable(R.styleable.DiligentDataCustomTextView_right_icon);
        // 对齐方式
        gravity = ta.getInt(R.styleable.DiligentDataCustomTextView_view_gravity, gravity);
        // 左侧的距离
        marginLeft = ta.getDimension(R.styleable.DiligentDataCustomTextView_icon_margin_left, marginLeft);

        // The TypedArray must be recycled once all values are read; ta must not be used after
        // this.
        ta.recycle();
    }

    /**
     * 绘制圆角矩形及其文字
     * @param canvas Canvas
     * */
    private void drawRoundRect(Canvas canvas) {

        // 绘制被截断的文字
        int dY = (int) ((metrics.ascent + metrics.descent) / 2);
        // rectY is the full text height at the main text size (descent minus a negative ascent);
        // the label is that tall and centred on the view's midline. dY is half of ascent plus
        // descent, so a baseline of getHeight()/2 - dY centres the glyphs; e.g. ascent -30 and
        // descent 8 give dY -11 and a baseline at h/2 + 11. Both rely on onDraw having filled
        // metrics at textSize before this call.
        int rectY = (int) (metrics.descent - metrics.ascent);

        switch (gravity) {
            case LEFT:
                if (rightIcon != null) {
                    // 图标转为Bitmap并旋转绘制
                    bitmap = drawableToBitmap(rightIcon);
                    // The icon's top-left goes at marginLeft, centred vertically, and the icon is
                    // rotated about its own centre by the current degrees.
                    drawRotateBitmap(canvas, mPaint, bitmap, degrees, marginLeft, (getHeight() / 2 - bitmap.getHeight() / 2));

                    // Text starts after the icon and the gap; the rest of the width is what
                    // refitText may fill together with the label.
                    float with = marginLeft + textMarginIcon + bitmap.getWidth();
                    String text = refitText(getWidth() - with);

                    if(textBold == 1){
                        mPaint.setFakeBoldText(true);
                    } else {
                        mPaint.setFakeBoldText(false);
                    }
                    canvas.drawText(text, with, getHeight() / 2 - dY, mPaint);

                    mPaint.getFontMetrics(metrics);
                    mPaint.setColor(roundRectBackgroundColor);
                    // The label starts roundRectLeftMargin after the end of the drawn, possibly
                    // shortened, text; measureText still uses the main text size here, because the
                    // size only changes below.
                    roundRectLeft = with + roundRectLeftMargin + mPaint.measureText(text);
                    roundRectTop = getHeight() / 2 - (rectY / 2);
                    roundRectRight = roundRectLeft + roundRectWidth;
                    roundRectBottom = getHeight() / 2 + (rectY / 2);

                    /**
                     * 绘制圆角矩形
                     * RectF rect:圆角矩形的几何形状
                     * float rx:x方向（左右）做的圆角的半径长度
                     * float ry:y方向（上下）做的圆角的半径长度
                     * Paint paint：画笔
                     * */
                    canvas.drawRoundRect(new RectF(roundRectLeft, roundRectTop, roundRectRight, roundRectBottom), 30, 30, mPaint);

                    // 绘制圆角矩形的文字
                    mPaint.setColor(roundRectTextColor);
                    // Switching to the label text size changes the paint for the rest of this
                    // draw; onDraw resets size and colour at the start of the next frame. Metrics
                    // are refilled so r2dY centres the caption.
                    mPaint.setTextSize(roundRectTextSize);
                    mPaint.getFontMetrics(metrics);
                    int r2dY = (int) ((metrics.ascent + metrics.descent) / 2);
                    mPaint.setFakeBoldText(false);
                    // The caption is centred horizontally in the label; the y expression is the
                    // label's vertical midline (top plus bottom over two) minus r2dY, which
                    // centres the caption glyphs on it.
                    canvas.drawText(roundRectText,
                            roundRectLeft + (roundRectWidth - mPaint.measureText(roundRectText)) / 2,
                            (getHeight() / 2 - (rectY / 2) + getHeight() / 2 + (rectY / 2)) / 2 - r2dY,
                            mPaint);
                } else {
                    // Without an icon the text starts at marginLeft; the steps below follow the
                    // icon branch.
                    float with = marginLeft;
                    String text = refitText(getWidth() - with);

                    if(textBold == 1){
                        mPaint.setFakeBoldText(true);
                    } else {
                        mPaint.setFakeBoldText(false);
                    }
                    canvas.drawText(text, with, getHeight() / 2 - dY, mPaint);

                    mPaint.getFontMetrics(metrics);
                    mPaint.setColor(roundRectBackgroundColor);
                    roundRectLeft = with + roundRectLeftMargin + mPaint.measureText(text);
                    roundRectTop = getHeight() / 2 - (rectY / 2);
                    roundRectRight = roundRectLeft + roundRectWidth;
                    roundRectBottom = getHeight() / 2 + (rectY / 2);

                    /**
                     * 绘制圆角矩形
                     * RectF rect:圆角矩形的几何形状
                     * float rx:x方向（左右）做的圆角的半径长度
                     * float ry:y方向（上下）做的圆角的半径长度
                     * Paint paint：画笔
                     * */
                    canvas.drawRoundRect(new RectF(roundRectLeft, roundRectTop, roundRectRight, roundRectBottom), 30, 30, mPaint);

                    // 绘制圆角矩形的文字
                    mPaint.setColor(roundRectTextColor);
                    mPaint.setTextSize(roundRectTextSize);
                    mPaint.getFontMetrics(metrics);
                    int r2dY = (int) ((metrics.ascent + metrics.descent) / 2);
                    mPaint.setFakeBoldText(false);
                    canvas.drawText(roundRectText,
                            roundRectLeft + (roundRectWidth - mPaint.measureText(roundRectText)) / 2,
                            (getHeight() / 2 - (rectY / 2) + getHeight() / 2 + (rectY / 2)) / 2 - r2dY,
                            mPaint);
                }
                break;
            case RIGHT:
                // Right-aligned: the full mText is drawn without refitText and ends
                // roundRectLeftMargin before a label pinned to the right edge.
                canvas.drawText(mText,
                        getWidth() - mPaint.measureText(mText) - roundRectWidth - roundRectLeftMargin,
                        getHeight() / 2 - dY, mPaint);

                mPaint.getFontMetrics(metrics);
                mPaint.setColor(roundRectBackgroundColor);
                // The measureText and margin terms cancel, so this is getWidth() - roundRectWidth
                // and the right edge below is getWidth(); e.g. a width of 300 and a label of 34
                // give a label from 266 to 300.
                roundRectLeft = getWidth() - mPaint.measureText(mText) - roundRectWidth - roundRectLeftMargin + mPaint.measureText(mText) + roundRectLeftMargin;
                roundRectTop = getHeight() / 2 - (rectY / 2);
                roundRectRight = getWidth() - mPaint.measureText(mText) - roundRectWidth - roundRectLeftMargin + mPaint.measureText(mText) + roundRectLeftMargin + roundRectWidth;
                roundRectBottom = getHeight() / 2 + (rectY / 2);

                canvas.drawRoundRect(new RectF(roundRectLeft, roundRectTop, roundRectRight, roundRectBottom), 30, 30, mPaint);

                // 绘制圆角矩形的文字
                mPaint.setColor(roundRectTextColor);
                mPaint.setTextSize(roundRectTextSize);
                mPaint.getFontMetrics(metrics);
                int r2dY = (int) ((metrics.ascent + metrics.descent) / 2);

                // The caption is centred within the last roundRectWidth pixels of the view.
                canvas.drawText(roundRectText,
                        (getWidth() - roundRectWidth) + (roundRectWidth - mPaint.measureText(roundRectText)) / 2 ,
                        (getHeight() / 2 - (rectY / 2) + getHeight() / 2 + (rectY / 2)) / 2 - r2dY,
                        mPaint);
                break;
        }
    }

    /**
     * 绘制字体的截断操作
     * @param w float
     * */
    private String refitText(float w) {
        String tempString = mText;
        // Text is shortened only if, together with the gap and the label, it overflows w;
        // otherwise mText is returned unchanged.
        if (mPaint.measureText(tempString) + roundRectLeftMargin + roundRectWidth > w) {

            // Drops one trailing character at a time until the text plus "..." plus gap and label
            // fits in w; e.g. w 100, gap 4 and label 34 leave 62 pixels for text and ellipsis.
            // Each pass measures the whole string again. If even "..." alone cannot fit, trimming
            // reaches an empty string and substring then throws.
            while(mPaint.measureText(tempString) + mPaint.measureText("...") + roundRectLeftMargin + roundRectWidth > w) {
                tempString = tempString.substring(0, tempString.length() - 1);
            }
            tempString += "...";
        }
        return tempString;
    }

    /**
     * Drawable转Bitmap
     * @param drawable Drawable
     * */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable returns its own bitmap, so nothing is allocated; any other drawable is
        // rendered into a new ARGB_8888 bitmap of its intrinsic size. A drawable that reports no
        // intrinsic size (-1) makes createBitmap throw.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // 创建图片
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );

            // 画布中绘制图片
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }
    }

    /**
     * 按角度旋转绘制图片
     * */
    private void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float degrees, float x, float y) {
        Matrix matrix = new Matrix();
        int halfWidth = bitmap.getWidth() / 2;
        int halfHeight = bitmap.getHeight() / 2;
        // Moves the bitmap's centre to the origin, rotates there, then moves it so its unrotated
        // top-left lands at (x, y); the rotation is therefore about the bitmap's centre.
        matrix.postTranslate(-halfWidth, -halfHeight);
        matrix.postRotate(degrees);
        matrix.postTranslate(halfWidth + x, halfHeight + y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * 逆时针旋转180度
     * @return ObjectAnimator
     */
    private ObjectAnimator getAnimator() {
        // Both getters cache into the same objectAnimator field, so whichever is called first
        // fixes the direction (-180 or +180) for start, reverse, startUnfold and reverseUnfold
        // alike.
        if (objectAnimator != null){
            return objectAnimator;
        }

        // Animates from 0 to -180 by calling setDegrees, which invalidates the view on each frame.
        objectAnimator = ObjectAnimator.ofFloat(this,"degrees",0f,-180f);

        return objectAnimator;
    }

    /**
     * 顺时针旋转180度
     * @return ObjectAnimator
     */
    private ObjectAnimator getUnfoldAnimator() {
        if (objectAnimator != null){
            return objectAnimator;
        }

        objectAnimator = ObjectAnimator.ofFloat(this,"degrees",0f,180f);

        return objectAnimator;
    }

    /**
     * 旋转开始,View会进入旋转的动画操作
     */
    public void start() {
        getAnimator().start();
    }

    /**
     * 反向播放旋转动画，恢复原始位置
     * */
    public void reverse() {
        // Plays the cached animator backwards toward its start value.
        getAnimator().reverse();
    }

    /**
     * 旋转开始,View会进入旋转的动画操作
     */
    public void startUnfold() {
        getUnfoldAnimator().start();
    }

    /**
     * 反向播放旋转动画，恢复原始位置
     * */
    public void reverseUnfold() {
        getUnfoldAnimator().reverse();
    }

    /**
     * 设置图标旋转的角度
     * @param degrees float
     * */
    public void setDegrees(float degrees){
        this.degrees = degrees;
        invalidate(); // 重绘view
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Size, colour and metrics are set again each frame because drawRoundRect leaves the paint
        // at the label's size and colour.
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        mPaint.getFontMetrics(metrics);
        roundRectLeft = roundRectTop = roundRectRight = roundRectBottom = 0;

        // Null or empty text draws nothing and leaves no label bounds.
        if(!TextUtils.isEmpty(mText)) {
            boolean isLong = false;

            // With the limit on, text longer than textLength keeps textLength-1 characters plus
            // "..."; e.g. a limit of 4 turns "abcdef" into "abc...". The result replaces mText, so
            // later frames measure the shortened string.
            if (mText.length() > textLength && textLength != -1) {
                mText = mText.substring(0, textLength - 1) + "...";
                isLong = true;
            }

            int dY = (int) ((metrics.ascent + metrics.descent) / 2);

            if (isLong) {
                drawRoundRect(canvas);
            } else {
                switch (gravity) {
                    // Handles LEFT and any other non-RIGHT value; when the text, with the icon if
                    // present, would pass the right edge, drawRoundRect shortens it with refitText
                    // and adds the label.
                    default:
                        if (rightIcon != null) {
                            bitmap = drawableToBitmap(rightIcon);
                            // Fit check: from marginLeft, the icon width, the gap and the full
                            // text width must stay within the view width.
                            if (marginLeft + bitmap.getWidth() + textMarginIcon + mPaint.measureText(mText) > getWidth()) {
                                drawRoundRect(canvas);
                            } else {
                                if(textBold == 1){
                                    mPaint.setFakeBoldText(true);
                                } else {
                                    mPaint.setFakeBoldText(false);
                                }
                                drawRotateBitmap(canvas, mPaint, bitmap, degrees, marginLeft, (getHeight() / 2 - bitmap.getHeight() / 2));
                                canvas.drawText(mText, marginLeft + bitmap.getWidth() + textMarginIcon, getHeight() / 2 - dY, mPaint);

                            }

                        } else {
                            if (marginLeft + mPaint.measureText(mText) > getWidth()) {
                                drawRoundRect(canvas);
                            } else {
                                if(textBold == 1){
                                    mPaint.setFakeBoldText(true);
                                } else {
                                    mPaint.setFakeBoldText(false);
                                }
                                canvas.drawText(mText, marginLeft, getHeight() / 2 - dY, mPaint);
                            }
                        }
                        break;
                    case RIGHT:
                        // RIGHT without shortening draws the text flush with the right edge, with
                        // no label or icon.
                        canvas.drawText(mText, getWidth() - mPaint.measureText(mText), getHeight() / 2 - dY, mPaint);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // rawX is screen-based and is passed to the listener for positioning; x and y are
        // view-local and are used for hit-testing.
        float rawX = event.getRawX();
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A tap counts only if more than 2000 ms have passed since the previous ACTION_UP;
                // an ignored tap still restarts the window, so taps 1500 ms apart fire only for
                // the first.
                if (System.currentTimeMillis() - time > 2000) {
                    time = System.currentTimeMillis();
                    click(x, y, rawX);
                } else {
                    time = System.currentTimeMillis();
                }
                break;
        }
        // Returning true claims the whole gesture, which is needed for ACTION_UP to reach this
        // view.
        return true;
    }

    /**
     * 事件监听
     * @param x x值
     * @param y y值
     * @param rawX x
     * */
    private void click(float x, float y, float rawX) {
        // The label hit test uses the bounds stored in the last onDraw; the strict comparisons
        // exclude the edges, and zero bounds (no label drawn) never match.
        if (roundRectLeft < x && x < roundRectRight && roundRectTop < y && y < roundRectBottom) {
            float on = (roundRectTop + roundRectBottom) / 2;
            if (tipListener != null) {
                // Passes the tap's screen x shifted left by half the label width, and the label's
                // vertical centre in view coordinates.
                tipListener.popListener(DiligentDataCustomTextView.this, rawX - (roundRectWidth / 2), on);
            }
        }

        // The icon hit test uses marginLeft and the bitmap size, centred vertically as drawn;
        // bitmap stays set once any icon has been drawn.
        if (bitmap != null && marginLeft < x && x < marginLeft + bitmap.getWidth() && y > getHeight() / 2 - bitmap.getHeight() / 2 && y < getHeight() / 2 + bitmap.getHeight() / 2) {
            if (tipListener != null) {
                tipListener.rightIconListener();
            }
        }
    }

    /**
     * 设置字体内容
     * @param mText String
     * */
    public void setText(String mText){
        // The textLength shortening is applied at draw time in onDraw, not here.
        this.mText = mText;
        invalidate(); // 更新View
    }

    /**
     * 设置右图标
     * @param drawable Drawable
     * */
    public void setRightIcon(Drawable drawable) {
        // A null drawable sends onDraw back to the layouts without an icon.
        this.rightIcon = drawable;
        invalidate(); // 更新View
    }
}
