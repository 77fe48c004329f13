// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer), not served by Maven Central: the served 2.x ClassicsFooter does the work.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // the 2.x kernel keeps a FixedFront footer at the layout's bottom over the last row; it goes below the last row
        super.setSpinnerStyle(style == SpinnerStyle.FixedFront ? SpinnerStyle.Translate : style);
        return this;
    }
}
