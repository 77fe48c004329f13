/*
 * A drawable overlay that records single-finger strokes as smoothed quadratic paths and lets two
 * fingers drag the whole view inside its RelativeLayout parent. onTouchEvent routes each event by
 * pointer count: two pointers go to drag and one pointer goes to draw while canDraw is set. Each
 * stroke is stored in paths as pairs of the shared Path and a copy of the paint taken when it was
 * added, and onDraw replays paths in order. Undo and redo move entries in pairs between paths and
 * undoPaths.
 */
package com.ui.libui.draftpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dalrotia.exercise.R;

import java.util.ArrayList;

public class DraftPaperContent extends View {
    public static final int DEFAULT_STROKE_SIZE = 7;
    /**
     * Holds the stroke currently being drawn; touch_up hands it to paths and replaces it with a
     * new Path.
     */
    public Path m_Path;        // 路径（记录用户手指滑动的轨迹）
    public Paint m_Paint;      // 画笔
    public float mX, mY;       // 记录抬起和移动手指的坐标
    /**
     * Like strokeColor, this is read only by the constructor when m_Paint is set up, so changing
     * it later does not restyle strokes.
     */
    public float strokeSize = 7;
    public int strokeColor = Color.WHITE;

    /**
     * A finished stroke appears here twice, once from touch_start and once from touch_up, with the
     * same Path and two paint copies.
     */
    public ArrayList<Pair<Path, Paint>> paths = new ArrayList<>();
    public ArrayList<Pair<Path, Paint>> undoPaths = new ArrayList<>();
    public OnDrawListener onDrawListener;

    public DraftPaperContent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(getResources().getColor(R.color.exercise_c99000000));


        m_Paint = new Paint();
        m_Paint.setAntiAlias(true);      // 抗锯齿
        m_Paint.setDither(true);
        m_Paint.setColor(strokeColor);          // 画笔颜色
        m_Paint.setStyle(Paint.Style.STROKE);       // 画笔风格(当前设置为描边)
        m_Paint.setStrokeJoin(Paint.Join.ROUND);    // 设置笔刷的图形样式(如平滑效果等)
        m_Paint.setStrokeCap(Paint.Cap.ROUND);
        m_Paint.setStrokeWidth(strokeSize);         // 画笔宽度

        m_Path = new Path();        // 实例化路径

    }

    public int downX = 0;
    public int downY = 0;

    /**
     * Returns true for every event so the view keeps receiving the gesture; the touch listener is
     * notified before any routing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (onTouchListener != null) {
            onTouchListener.onTouch();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            canDraw = true;
        }
        // A second finger turns drawing off until the next ACTION_DOWN, so a pinch never leaves
        // stray lines.
        if (event.getPointerCount() == 2) {
            canDraw = false;
            drag(event);
        }
        if ((event.getPointerCount() == 1) && (canDraw)) {
            draw(event);
        }
        return true;
    }

    public boolean canDraw = false;

    private void drag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // If the stroke still in progress was added by touch_start, it is dropped so an
                // interrupted stroke leaves nothing behind.
                if (paths.size() > 0 && paths.get(paths.size() - 1).first == m_Path) {
                    //取消绘制，但不保存
                    paths.remove(paths.size() - 1);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the point where the second finger went down. For
                // example, a view at left -100 with moveX 30 tries left -70.
                int moveX = ((int) event.getX() - downX);
                int moveY = (int) event.getY() - downY;
                int left = (getLeft() + moveX);
                int top = (getTop() + moveY);
                int right = (getRight() + moveX);
                int bottom = (getBottom() + moveY);
                if (left > 0) {
                    right = 0 + getWidth();
                    left = 0;
                }
                // These clamps keep the view's edges at or beyond its parent's edges. For example,
                // with a parent width of 1000 and a view width of 1500, left stays within -500..0.
                if (left < ((RelativeLayout) getParent()).getWidth() - getWidth()) {
                    left = ((RelativeLayout) getParent()).getWidth() - getWidth();
                    right = left + getWidth();
                }
                if (top > 0) {
                    top = 0;
                    bottom = 0 + getHeight();
                }
                if (top < ((RelativeLayout) getParent()).getHeight() - getHeight()) {
                    top = ((RelativeLayout) getParent()).getHeight() - getHeight();
                    bottom = top + getHeight();
                }
                layout(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                // During a pointer-up event the count still includes the lifting finger, so this
                // sets canDraw false; drawing restarts with the next ACTION_DOWN.
                canDraw = event.getPointerCount() == 0;
                break;
        }
    }

    private void draw(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:// 手指移动的操作
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Pair<Path, Paint> path : paths) {
            canvas.drawPath(path.first, path.second);// 画线(第一个参数是记录的路径)
        }

        if (onDrawListener != null) {
            onDrawListener.onDraw();
        }
    }

    // 手指点击屏幕时调用
    private void touch_start(float x, float y) {
        // The paint is copied so later changes to m_Paint do not restyle strokes already stored.
        Paint paint = new Paint(m_Paint);
        paths.add(new Pair(m_Path, paint));
        m_Path.reset(); // 清空path里面的内容
        m_Path.moveTo(x, y); // mPath此时的状态是：reset()
        mX = x;// 记录初始位置(手指按在屏幕上的初始位置)
        mY = y;
    }

    // 手指在屏幕上滑动时调用
    private void touch_move(float x, float y) {
        // 本次移动的起点坐标是上次移动的终点坐标
        m_Path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
        // 把本次移动的终点设置成下次移动的起点（记录坐标）
        mX = x;
        mY = y;
    }

    /**
     * 手指在屏幕上抬起时调用
     */
    private void touch_up() {
        // Extends the stroke from the last midpoint to the last real touch point, which the
        // quadratic segments stop short of.
        m_Path.lineTo(mX, mY);
        // 将一条完整的路径保存下来，并新建一个path
        Paint paint = new Paint(m_Paint);
        paths.add(new Pair(m_Path, paint));
        m_Path = new Path();
    }


    /**
     * 清除画布
     */
    public void clear() {
        paths.clear();
        undoPaths.clear();
        invalidate();
    }

    /**
     * 撤销
     */
    public void undo() {
        // Moves the last two entries, which is one stroke's pair, onto undoPaths; with fewer than
        // two entries nothing happens.
        if (paths.size() >= 2) {
            undoPaths.add(paths.remove(paths.size() - 1));
            undoPaths.add(paths.remove(paths.size() - 1));
            invalidate();
        }
    }

    /**
     * 重做
     */
    public void redo() {
        if (undoPaths.size() >= 2) {
            // Pops in reverse order so the pair returns to paths in its original order.
            paths.add(undoPaths.remove(undoPaths.size() - 1));
            paths.add(undoPaths.remove(undoPaths.size() - 1));
            invalidate();
        }
    }

    /**
     * Swaps the list reference without redrawing; call invalidate to show the new strokes.
     */
    public void setPaths(ArrayList<Pair<Path, Paint>> paths) {
        this.paths = paths;
    }

    public void setUndoPaths(ArrayList<Pair<Path, Paint>> undoPaths) {
        this.undoPaths = undoPaths;
    }

    /**
     * Reports true for any non-empty list, while undo itself acts only when at least two entries
     * exist.
     */
    public boolean canUndo() {
        return paths.size() > 0;
    }

    public boolean canRedo() {
        return undoPaths.size() > 0;
    }

    public interface OnDrawListener {
        void onDraw();
    }

    public interface OnTouchListener {
        void onTouch();
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    public OnTouchListener onTouchListener;

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

}
