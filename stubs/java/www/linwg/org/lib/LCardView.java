// Stand-in for LCardView (www.linwg.org.lib), not served by Maven Central: only the members this app calls.
package www.linwg.org.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A white card with rounded corners and a shadow. */
public class LCardView extends FrameLayout {
    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        setBackground(bg);
        setElevation(2 * density);
    }
}
