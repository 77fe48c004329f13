/*
 * Dismisses a bottom sheet dialog when a view is clicked and reports each click to
 * ViewOnClickAspect through an AspectJ join point. The static join-point description is built
 * once, in the class's static initializer, before any onClick can run. Each click wraps that
 * description together with this listener and the clicked view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DismissOnClickListener implements View.OnClickListener {
    /**
     * Set by initStaticParts from the static initializer, and every onClick call depends on it
     * being set.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;
    public final BottomSheetDialog dialog;

    public DismissOnClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    // The click is reported to ViewOnClickAspect even if dismissing fails.
    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            this.dialog.dismiss();
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    static {
        initStaticParts();
    }

    public static void initStaticParts() {
        Factory factory = new Factory("ShareActionNewBuilder.kt", DismissOnClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.dalrotia.onlinesdk.share.ShareActionNewBuilder$show$2$1", "android.view.View", "$noName_0", "", "void"), 87);
    }
}
