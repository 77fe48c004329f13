/*
 * Forwards a view click, with the position fixed at construction, to a ClickHandler and reports
 * every click to ViewOnClickAspect through an AspectJ join point. The static part of that join
 * point is built once when the class loads, and each click wraps it with this listener and the
 * view. The aspect call sits in finally, so it still runs when the handler throws.
 */
package unnamed;

import android.view.View;

import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ClickCallbackListener implements View.OnClickListener{
    public static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("OnClickListener.java", ClickCallbackListener.class);
        // Describes the click as an execution of the generated OnClickListener's onClick(View), so
        // the aspect sees it under that signature.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_navigation.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    public interface ClickHandler {
        void handleClick(int callbackId, View view);
    }

    public final ClickHandler handler;
    public final int position;
    public ClickCallbackListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this,this, view);
        try {
            this.handler.handleClick(this.position, view);
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }

    }

}
