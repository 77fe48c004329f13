/*
 * Draws a circular progress indicator made of a bitmap, a thin outer circle and an arc that grows
 * clockwise from the top in proportion to progress over maxProgress. Sizes and colors come from
 * the TasksCompletedView XML attributes and must be read before the paints are built, because
 * initPaints copies them into each Paint. setProgress stores the value and schedules a redraw, and
 * onDraw recomputes the center from the view's current size on each pass.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalrotia.onlinesdk.R;

public class CompletedView extends View
{
	public Paint textPaint;//文字画笔

	public Paint circlePaint;//外圈画笔

	public Paint ringBgPaint;//圆环背景画笔

	public Paint ringPaint; // 圆环画笔

	public float radius; // 内圆半径

	public float arcRadius; // 圆弧半径

	public float strokeWidth; // 圆环宽度

	public int progress; // 进度

	public float textHeight; // 文字高度

	public int ringBgColor; // 圆环背景颜色

	public int circleColor; // 内圆颜色

	public int maxProgress = 100; // 最大进度

	public int ringColor; // 圆环颜色

	public int centerX;

	public int centerY;

	public float unusedOffset;

	public CompletedView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
		initPaints();
	}

	/**
	 * Absent attributes default to 24 and 4 pixels and to white.
	 */
	private void initAttributes(Context context, AttributeSet attrs)
	{
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
		radius = typedArray.getDimension(R.styleable.TasksCompletedView_radius, 24);
		strokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_strokeWidth, 4);
		circleColor = typedArray.getColor(R.styleable.TasksCompletedView_circleColor, Color.WHITE);
		ringColor = typedArray.getColor(R.styleable.TasksCompletedView_ringColor, Color.WHITE);
		ringBgColor = typedArray.getColor(R.styleable.TasksCompletedView_ringBgColor, Color.WHITE);
		// Centers the arc on the stroke so the ring spans radius to radius + strokeWidth; with the
		// defaults 24 and 4, arcRadius is 26 and the ring covers 24 to 28, where the outer circle
		// is also drawn.
		arcRadius = radius + strokeWidth / 2;
		typedArray.recycle();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;

		// 绘制图片
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.next_video);
		// The resource is decoded on every draw, and the bitmap's top-left corner sits at a
		// quarter of the view's width and height.
		canvas.drawBitmap(bmp, centerX/2,centerY/2, textPaint);

		canvas.drawCircle(centerX, centerY, radius + strokeWidth, circlePaint);// 大圆

		RectF oval = new RectF();
		oval.left = centerX - arcRadius; // 左上角x
		oval.top = centerY - arcRadius; // 左上角y
		oval.right = centerX - arcRadius + arcRadius * 2;
		oval.bottom = centerY - arcRadius + arcRadius * 2;

		if (progress > 0)
		{
			RectF oval2 = new RectF();
			oval2.left = centerX - arcRadius; // 左上角x
			oval2.top = centerY - arcRadius; // 左上角y
			oval2.right = centerX - arcRadius + arcRadius * 2;
			oval2.bottom = centerY - arcRadius + arcRadius * 2;
			// The sweep starts at -90 degrees, the top; for example, progress 25 of 100 gives 0.25
			// * 360 = 90 degrees, ending at the right side.
			canvas.drawArc(oval2, -90, ((float) progress / (float) maxProgress) * 360, false, ringPaint); // 根据进度画圆弧
		}
	}

	public void setProgress(int progress)
	{
		this.progress = progress;
		postInvalidate(); //在非UI线程刷新要调用到postInvalidate()
	}

	private void initPaints()
	{
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true); // 抗锯齿
		circlePaint.setColor(circleColor);
		circlePaint.setStyle(Paint.Style.STROKE);

		ringBgPaint = new Paint();
		ringBgPaint.setAntiAlias(true); // 抗锯齿
		ringBgPaint.setColor(ringBgColor); // 填充色
		ringBgPaint.setStyle(Paint.Style.STROKE); // 设置为空心
		ringBgPaint.setStrokeWidth(strokeWidth); // 设置线宽

		ringPaint = new Paint();
		ringPaint.setAntiAlias(true); //抗锯齿
		ringPaint.setColor(ringColor); // 填充色
		ringPaint.setStyle(Paint.Style.STROKE); // 设置为空心
		ringPaint.setStrokeWidth(strokeWidth); // 设置线宽

		textPaint = new Paint();
		textPaint.setAntiAlias(true); // 抗锯齿
		textPaint.setStyle(Paint.Style.FILL); // 填充色实心
		textPaint.setColor(ringColor); // 填充色
		textPaint.setTextSize(radius / 2);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		// With the default radius of 24 the text size is 12, and the height is rounded up to a
		// whole number of pixels.
		textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
	}
}
