/*
 * Holds rounded-corner or circular clipping and stroke state for a view. applyAttributes reads the
 * XML attributes and creates the path objects; onSizeChanged rebuilds the clip path for the new
 * size; draw strokes and cuts the canvas with that path; refreshStrokeColor pushes a
 * state-dependent stroke color to the view. applyAttributes must run first, since bounds,
 * clipPath, clipRegion and paint stay null until it does.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.gcssloop.rclayout.R;

import java.util.ArrayList;

public class RoundCornerHelper {

	// 用于回调 View 的状态是否改变
	public interface StateListener {
		void onStateChanged(View child, boolean changed);
	}

	// 属性
	public boolean dirty;
	public StateListener listener;

	/**
	 * Radii in Path.addRoundRect order: an x,y pair each for top-left, top-right, bottom-right,
	 * bottom-left.
	 */
	public float[] corners = new float[8];
	public boolean clipBackground;

	public boolean roundAsCircle = false;   //圆角作为圆形


	public ColorStateList strokeColors;  //当状态改变时 Stroke color
	public int strokeColor;
	public int defaultStrokeColor;  //The default color when the state changes
	public int strokeWidth;

	public RectF bounds;
	public Path clipPath;
	public Region clipRegion;
	public Paint paint;

	public void applyAttributes(Context context, AttributeSet attrs) {
		// The array is recycled below once every value is read, so no attribute can be read after
		// that.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);

		// 是否作为圆形
		roundAsCircle = array.getBoolean(R.styleable.RCAttrs_round_as_circle, false);

		// 描边颜色
		strokeColors = array.getColorStateList(R.styleable.RCAttrs_stroke_color);
		// 默认描边颜色
		if (strokeColors != null) {
			// With a color list, the current and fallback colors both start at its default;
			// without one, both are white.
			strokeColor = strokeColors.getDefaultColor();
			defaultStrokeColor = strokeColors.getDefaultColor();
		} else {
			strokeColor = Color.WHITE;
			defaultStrokeColor = Color.WHITE;
		}

		// 描边宽度
		strokeWidth = array.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
		// 是否切割背景
		clipBackground = array.getBoolean(R.styleable.RCAttrs_clip_background, false);

		// 读取圆角属性(统一圆角)
		int conner = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
		// 读取单独圆角属性
		int rc_t_l = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, conner);
		// Like top-left, each corner falls back to the uniform round_corner value, which itself
		// defaults to 0.
		int rc_t_r = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, conner);
		int rc_b_l = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, conner);
		int rc_b_r = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, conner);

		array.recycle();

		// 边角数据
		// radii 每组半径都是 x，y
		corners[0] = corners[1] = rc_t_l;
		corners[2] = corners[3] = rc_t_r;
		corners[4] = corners[5] = rc_b_r;
		corners[6] = corners[7] = rc_b_l;


		bounds = new RectF();
		clipPath = new Path();
		clipRegion = new Region();

		paint = new Paint();
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);
	}

	// 刷新剪切路径
	public void updateClipPath(View view) {
		// bounds holds the full view size, while the clip shape is inset by the padding.
		int w = (int) bounds.width();
		int h = (int) bounds.height();

		RectF rect = new RectF();
		rect.left = view.getPaddingLeft();
		rect.top = view.getPaddingTop();
		rect.right = w - view.getPaddingRight();
		rect.bottom = h - view.getPaddingBottom();

		clipPath.reset();

		if (roundAsCircle) {
			// Radius is half the shorter padded side, but the center uses the full size: a 200x100
			// view without padding gives radius 50 centered at (100, 50).
			float radius = (rect.width() >= rect.height() ? rect.height() : rect.width()) / 2;
			PointF center = new PointF(w/2, h/2);

			if (Build.VERSION.SDK_INT <= 27) {
				// Android 8.1 this way to cut round View
				clipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
				clipPath.moveTo(0, 0);
				clipPath.moveTo(w, h);
			} else {
				// In Android 9.0 this way to cut round View
				clipPath.moveTo(rect.left, center.y - radius);
				clipPath.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
			}
		} else {
			clipPath.addRoundRect(rect, corners, Path.Direction.CW);
		}

		// clipRegion is the clip path limited to the padded rectangle.
		Region global = new Region((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
		clipRegion.setPath(clipPath, global);
	}

	// 更新
	public void onSizeChanged(View view, int w, int h) {
		// Bounds must be set before updateClipPath, which reads their width and height.
		bounds.set(0, 0, w, h);

		updateClipPath(view);
	}

	// -- 绘制 --


	public void draw(Canvas canvas) {
		// 描边
		if (strokeWidth > 0) {
			// The stroke is twice strokeWidth because a stroke is centered on the path; its outer
			// half lies outside clipPath and is erased by the cut below, leaving strokeWidth
			// visible inside. A white DST_OUT pass first clears the band, then the stroke color is
			// painted over it.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			paint.setColor(0xFFFFFFFF);
			paint.setStrokeWidth(strokeWidth * 2);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(clipPath, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			paint.setColor(strokeColor);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(clipPath, paint);
		}

		// 内容区域切割
		paint.setColor(0xFFFFFFFF);
		// Color and style are reset because the stroke branch left the paint in STROKE mode with
		// the stroke color.
		paint.setStyle(Paint.Style.FILL);
		// Both branches keep only pixels inside clipPath: up to API 27 a filled DST_IN path keeps
		// the inside; later, the bounds rectangle minus clipPath is filled with DST_OUT to erase
		// the outside.
		if (Build.VERSION.SDK_INT <= 27) {
			// Use clip path at Android 8.1 to cut the boundaries
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			canvas.drawPath(clipPath, paint);
		} else {
			// 用 DST_OUT 挖去剪切路径以外的区域
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			Path path = new Path();
			path.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
			path.op(clipPath, Path.Op.DIFFERENCE);
			canvas.drawPath(path, paint);
		}

	}

	// 根据状态修正Stroke color
	public void refreshStrokeColor(View strokeView) {
		// Only views implementing StrokeView are updated; the list mirrors the view's current
		// flags as drawable state attributes.
		if (strokeView instanceof StrokeView) {
			ArrayList<Integer> stateList = new ArrayList<>();

			// 检查状态 参考: View.mergeDrawableStates(int[] baseState, int[] additionalState)
			// 选择器
			if (strokeView instanceof Checkable) {
				stateList.add(android.R.attr.state_checkable);

				if (((Checkable) strokeView).isChecked()) {
					stateList.add(android.R.attr.state_checked);
				}
			}

			// 是否可用
			if (strokeView.isEnabled())
				stateList.add(android.R.attr.state_enabled);

			// 是否获得焦点
			if (strokeView.isFocused())
				stateList.add(android.R.attr.state_focused);

			// 是否被点击
			if (strokeView.isPressed())
				stateList.add(android.R.attr.state_pressed);

			// 是否被悬停
			if (strokeView.isHovered())
				stateList.add(android.R.attr.state_hovered);

			// 是否被选择
			if (strokeView.isSelected())
				stateList.add(android.R.attr.state_selected);

			// 是否被激活
			if (strokeView.isActivated())
				stateList.add(android.R.attr.state_activated);

			// 视图状态改变
			if (strokeView.hasWindowFocus())
				stateList.add(android.R.attr.state_window_focused);

			// 刷新颜色
			if (strokeColors != null && strokeColors.isStateful()) {


				// Colors are recomputed only for a stateful list; getColorForState returns
				// defaultStrokeColor when no entry matches. The strokeColor field is not changed
				// here.
				int[] drawableState = new int[stateList.size()];
				for (int i = 0; i < stateList.size(); i++) {
					drawableState[i] = stateList.get(i);
				}

				int colorNow = strokeColors.getColorForState(drawableState, defaultStrokeColor);
				((StrokeView) strokeView).setStrokeColor(colorNow);
			}
		}
	}
}
