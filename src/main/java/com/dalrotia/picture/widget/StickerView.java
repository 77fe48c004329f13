/*
 * A canvas view that holds a set of bitmap stickers, draws them in insertion order, and lets touch
 * gestures select, drag, rotate or delete one of them. Stickers live in bank, keyed by an
 * increasing id. addBitImage adds them, and onDraw paints each one through its own draw method.
 * onTouchEvent hit-tests on ACTION_DOWN to pick a mode, then applies the finger's per-event deltas
 * on ACTION_MOVE. currentItem, currentStatus and the last touch position oldx/oldy are the state
 * carried between the down, move and up events of one gesture.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PointRotator;
import kotlin.Deprecated;

@Deprecated(message = "单独拖拽view")
public final class StickerView extends View
{

    /**
     * Gesture modes stored in currentStatus. IDLE is restored on up or cancel and after a delete;
     * the other modes are chosen by hit-testing on ACTION_DOWN.
     */
    public static final int STATUS_IDLE = 0;

    public static final int STATUS_MOVE = 1;

    public static final int STATUS_DELETE = 2;

    public static final int STATUS_ROTATE = 3;

    @NotNull
    public static final Companion Companion = new Companion();

    public final Paint rectPaint;

    /**
     * The sticker marked as selected, and the only one that is moved or rotated. Before another
     * sticker is selected, the old one has its selected flag cleared.
     */
    public StickerItem currentItem;

    public Context mContext;

    /**
     * Touch position of the previous event. Each ACTION_MOVE turns the difference to the new
     * position into a delta and then stores the new position here.
     */
    public float oldx;

    public float oldy;

    public int currentStatus;

    /**
     * Last id handed out. It is pre-incremented, so the first sticker gets key 1, and clear does
     * not reset it, so ids stay unique for the view's life.
     */
    public int imageCount;


    /**
     * Insertion-ordered map, so stickers are drawn and hit-tested oldest first, and a later
     * sticker is painted over earlier ones.
     */
    public final LinkedHashMap<Integer, StickerItem> bank;

    /**
     * Scratch point reused by every detectInItemContent call instead of allocating a new one per
     * touch.
     */
    public final Point mPoint = new Point(0, 0);


    public StickerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.rectPaint = new Paint();
        this.bank = new LinkedHashMap();
        this.init(context);
    }

    public StickerView(@NotNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.rectPaint = new Paint();
        this.bank = new LinkedHashMap();
        this.init(context);
    }

    public StickerView(@NotNull Context context)
    {
        super(context);
        this.rectPaint = new Paint();
        this.bank = new LinkedHashMap();
        this.init(context);
    }

    /**
     * Shared by all three constructors; the paint is set to red at alpha 100 out of 255.
     */
    private final void init(Context context)
    {
        this.mContext = context;
        this.currentStatus = this.STATUS_IDLE;
        this.rectPaint.setColor(Color.RED);
        this.rectPaint.setAlpha(100);
    }

    public final void clear()
    {
        this.bank.clear();
        this.invalidate();
    }


    public final LinkedHashMap<Integer, StickerItem> getBank()
    {
        return this.bank;
    }


    @Override
    public void onDraw(@NotNull Canvas canvas)
    {
        super.onDraw(canvas);
        // Iterating keys in insertion order draws the newest sticker last, so it appears on top.
        Iterator it = this.bank.keySet().iterator();

        while (it.hasNext())
        {
            Integer id = (Integer) it.next();
            Object value = this.bank.get(id);
            ((StickerItem) value).draw(canvas);
        }

    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event)
    {
        boolean handle = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                // Every sticker is tested, not just the first hit. Where areas overlap, the last
                // matching sticker in insertion order, which is the topmost one drawn, decides
                // status and currentItem.
                int lastDeleteId = -1;
                Iterator it = this.bank.keySet().iterator();

                while (it.hasNext())
                {
                    Integer id = (Integer) it.next();
                    StickerItem item = this.bank.get(id);
                    // The delete handle is checked first, then the rotate handle, then the rotated
                    // content body. The delete branch leaves handle unchanged and does not touch
                    // the selection.
                    if (item.getDeleteRect().contains(x, y))
                    {
                        lastDeleteId = id;
                        this.currentStatus = this.STATUS_DELETE;
                    } else if (item.getRotateRect().contains(x, y))
                    {
                        StickerItem selected;
                        if (this.currentItem != null)
                        {
                            selected = this.currentItem;
                            selected.setSelected(false);
                        }

                        this.currentItem = item;
                        selected = this.currentItem;
                        if (selected != null)
                        {
                            selected.setSelected(true);
                        }

                        this.currentStatus = this.STATUS_ROTATE;
                        this.oldx = x;
                        this.oldy = y;
                        handle = true;
                    } else if (this.detectInItemContent(item, x, y))
                    {
                        StickerItem selected;
                        if (this.currentItem != null)
                        {
                            selected = this.currentItem;
                            selected.setSelected(false);
                        }

                        this.currentItem = item;
                        selected = this.currentItem;
                        if (selected != null)
                        {
                            selected.setSelected(true);
                        }

                        this.currentStatus = this.STATUS_MOVE;
                        this.oldx = x;
                        this.oldy = y;
                        handle = true;
                    }
                }

                // Runs only when nothing was hit and the base View did not consume the event, so a
                // tap on empty space drops the current selection. A delete hit leaves the status
                // at DELETE and so skips this step.
                if (!handle && this.currentItem != null && this.currentStatus == this.STATUS_IDLE)
                {
                    StickerItem previous = this.currentItem;
                    previous.setSelected(false);
                    this.currentItem = null;
                    this.invalidate();
                }

                // Removes the sticker whose delete rect was hit. Ids start at 1, so the check
                // against 0 excludes only the -1 no-hit value.
                if (lastDeleteId > 0 && this.currentStatus == this.STATUS_DELETE)
                {
                    this.bank.remove(lastDeleteId);
                    this.currentStatus = this.STATUS_IDLE;
                    this.invalidate();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture resets the mode, so later MOVE events without a new DOWN do
                // nothing; up and cancel return false.
                this.currentStatus = this.STATUS_IDLE;
                handle = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx;
                float dy;
                if (this.currentStatus == this.STATUS_MOVE)
                {
                    // Example: an old touch at (100,100) and a new one at (104,97) move the
                    // sticker by (4,-3).
                    dx = x - this.oldx;
                    dy = y - this.oldy;
                    if (this.currentItem != null)
                    {
                        this.currentItem.move(dx, dy);
                        this.invalidate();
                    }

                    this.oldx = x;
                    this.oldy = y;
                } else if (this.currentStatus == this.STATUS_ROTATE)
                {
                    dx = x - this.oldx;
                    dy = y - this.oldy;
                    if (this.currentItem != null)
                    {
                        StickerItem rotating = this.currentItem;
                        // The rotate call gets the previous touch point plus the delta, so the
                        // item has both ends of the drag step.
                        rotating.rotate(this.oldx, this.oldy, dx, dy);
                        this.invalidate();
                    }

                    this.oldx = x;
                    this.oldy = y;
                }

                handle = true;
        }

        return handle;
    }

    public final void addBitImage(@Nullable Bitmap addBit)
    {
        if (addBit == null)
        {
            return;
        }
        StickerItem item = new StickerItem(this.mContext);
        item.init(addBit, this);
        // Only the selection flag is cleared; currentItem keeps its reference, and the new sticker
        // is not marked selected here.
        if (this.currentItem != null)
        {
            StickerItem tmpItem = this.currentItem;
            if (tmpItem != null)
            {
                tmpItem.setSelected(false);
            }
        }

        Map items = this.bank;
        ++this.imageCount;
        items.put(this.imageCount, item);
        this.invalidate();
    }

    // Rotates the touch point back by the item's angle before testing it against the content rect
    private final boolean detectInItemContent(StickerItem item, float x, float y)
    {
        // Coordinates are truncated to int because Point holds ints.
        this.mPoint.set((int) x, (int) y);
        // The content rect's centre is the pivot and the angle is negated, which undoes the
        // sticker's rotation so that a plain axis-aligned contains test works.
        PointRotator.instance.rotatePoint(this.mPoint, item.getContentRect().centerX(), item.getContentRect().centerY(), -item.getRotateAngle());
        return item.getContentRect().contains((float) this.mPoint.x, (float) this.mPoint.y);
    }

    public HashMap viewCache;

    /**
     * Looks ids up in a lazily created map. A null result is stored too, but get returns null for
     * it, so the lookup is repeated on the next call.
     */
    public View findViewCached(int id)
    {
        if (viewCache == null)
        {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null)
        {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache()
    {
        if (viewCache != null)
        {
            viewCache.clear();
        }
    }

    public static final class Companion
    {
        public Companion()
        {
        }
    }


}
