package unnamed;

import android.view.View;

import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that hands each click to the subclass, together with the stored listener. In a
 * finally block it then reports the click to ViewOnClickAspect through a prebuilt join point, so
 * the aspect runs even when the handler throws. The static part is built once, when the class
 * initializes.
 */
public abstract class QuickPopupClickListenerWrapper implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Passed through as is; may be null if never assigned.
     */
    public QuickPopupClickListener listener;

    public abstract void onQuickPopupClick(QuickPopupClickListener quickPopupClickListener, View view);

    @Override // android.view.View.OnClickListener
    @Deprecated
    public void onClick(View view) {
        // The join point is created before the handler runs, so the aspect receives this listener
        // and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            onQuickPopupClick(this.listener, view);
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point that describes onClick; each click reuses it.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("OnQuickPopupClickListenerWrapper.java", QuickPopupClickListenerWrapper.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "razerdp.widget.OnQuickPopupClickListenerWrapper", "android.view.View", "v", "", "void"), 14);
    }
}
