// Stand-in for SmartRefreshLayout 1.x Header (com.scwang.smartrefresh.header), not served by Maven Central: the served 2.x MaterialHeader does the work.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
