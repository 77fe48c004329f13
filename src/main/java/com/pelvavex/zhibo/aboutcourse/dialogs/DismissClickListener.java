/*
 * Closes the given popup on click, then reports the click to ViewOnClickAspect. It passes an
 * AspectJ join point built from a static description that is created once, when the class loads.
 */
package com.pelvavex.zhibo.aboutcourse.dialogs;

import android.view.View;
import android.widget.PopupWindow;

import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DismissClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final PopupWindow window;

    static {
        // Runs before any onClick, so ajc$tjp_0 is set by the time makeJP uses it.
        ajc$preClinit();
    }

    @Override
    public final void onClick(View view) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        // The finally block reports the click even if dismiss throws.
        try {
            this.window.dismiss();
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }

    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", DismissClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.pelvavex.zhibo.aboutcourse.a.a$d", "android.view.View", "arg0", "", "void"), 0);
    }

    public DismissClickListener(PopupWindow window) {
        this.window = window;
    }
}
