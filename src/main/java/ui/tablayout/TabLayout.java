package ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the study-centre screens: Material's TabLayout (tabs with custom views, tied to
 * a ViewPager).
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
