/*
 * An image span that draws a drawable resource scaled to a fixed height and placed vertically
 * within a given line height. getDrawable loads the resource once, sizes it and sets its bounds.
 * draw fetches the drawable through a weak-reference cache and translates the canvas to position
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class ResourceImageSpan extends DynamicDrawableSpan {
    public final Context context;
    public final int baseHeight;
    public Drawable drawable;
    public final int resId;
    public final int lineHeight;
    public WeakReference<Drawable> drawableRef;

    /**
     * 高
     */
    public int height;

    /**
     * 宽
     */
    public int width;

    /**
     * 偏移，上下居中后留白
     */
    public int offset;

    public ResourceImageSpan(Context context, int resId, int size, int verticalAlignment, int lineHeight) {
        super(verticalAlignment);
        this.context = context;
        this.resId = resId;
        height = size;
        this.baseHeight = size;
        width = height;
        this.lineHeight = lineHeight;
    }

    private Drawable loadDrawable() {
        if (drawableRef == null || drawableRef.get() == null) {
            // The weak reference is rebuilt whenever it is absent or cleared; the drawable field
            // still holds a strong reference to the same instance.
            drawableRef = new WeakReference<>(getDrawable());
        }
        return drawableRef.get();
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = loadDrawable();
        canvas.save();
        //drawable的底部居中处理
        int transY = bottom - b.getBounds().bottom;
        // Example: with top 0, bottom 60, bounds top 10, height 40 and offset 10, transY is
        // 30-20-10=0, so the image spans 10 to 50, centred in the line.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            //drawable中线居中处理
            transY = top + (bottom - top) / 2
                    - (b.getBounds().bottom - b.getBounds().top) / 2
                    - offset;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            // Any exception is swallowed. If it comes from the resource lookup, drawable stays
            // null and the next call tries again.
            try {
                //noinspection deprecation
                drawable = context.getResources().getDrawable(resId);
                //按比例缩放
                height = baseHeight;
                // Keeps the intrinsic aspect ratio. Size 40 with a 60x30 image gives width 80;
                // lineHeight 60 then gives offset 10 and bounds (0,10,80,50).
                width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                //计算偏移
                offset = (lineHeight - height)/2;
                drawable.setBounds(0, offset, width, offset + height);
            } catch (Exception ignored) {
            }
        }
        return drawable;
    }
}
