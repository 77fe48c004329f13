/*
 * A click listener that forwards each click to a callback, along with the fixed position it was
 * built with, and then reports the click to the view-click aspect. The static initializer builds
 * the AspectJ static join point when the class loads, and onClick uses that join point on every
 * click.
 */
package unnamed;

import android.view.View;

import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class OnClickWrapper implements android.view.View.OnClickListener {
    public final OnClickWrapper.ClickCallback callback;
    public final int position;
    public static JoinPoint.StaticPart clickJoinPoint = null;

    @Override
    public void onClick(View view) {
        // The join point records this listener as both this and target, with the clicked view as
        // its argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);

        try {
            OnClickWrapper.ClickCallback target = this.callback;
            int clickPosition = this.position;
            target.onViewClick(clickPosition, view);
        } finally {
            // Runs in finally, so the aspect is notified even when the callback throws.
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }

    }

    // Builds the AspectJ static join point for onClick
    public static void initJoinPoints() {
        Factory factory = new Factory("OnClickListener.java", OnClickWrapper.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.commoncomponent.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    public OnClickWrapper(OnClickWrapper.ClickCallback callback, int position) {
        super();
        this.callback = callback;
        this.position = position;
    }

    static {
        // Runs once at class load, before any instance exists, so clickJoinPoint is set by the
        // time onClick first runs.
        initJoinPoints();
    }

    public interface ClickCallback {
        void onViewClick(int position, View view);
    }
}
