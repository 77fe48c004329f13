package unnamed;

import android.view.View;

import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击监听封装类
 */

public final class ClickListenerWrapper implements View.OnClickListener {
    // AOP 连接点的静态信息
    public static JoinPoint.StaticPart staticPart = null;
    // 原生的点击回调
    public final ClickCallback callback;
    // 点击的下标
    public final int position;

    static {
        // Built once at class load, so every click reuses the same static part.
        initStaticPart();
    }

    public ClickListenerWrapper(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public static void initStaticPart() {
        Factory factory = new Factory("OnClickListener.java", ClickListenerWrapper.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_product.generated.callback.OnClickListener",
                        "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    // Called when a view has been clicked.
    // @param v The view that was clicked.
    @Override
    public void onClick(View v) {
        // The join point is created before the callback runs, so the aspect always receives it.
        JoinPoint point = Factory.makeJP(staticPart, this, this, v);
        try {
            // The aspect call sits in finally, so it still runs after the callback throws. The
            // exception then continues on to the caller.
            callback.onItemClick(position, v);
        } finally {
            // AOP 用于拦截点击
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    /**
     * position is the value given to the constructor, not looked up from the view at click time.
     */
    public interface ClickCallback {
        // 当条目被点击时就会调用 onItemClick
        // @param position 被点击的 item 的 position
        void onItemClick(int position, View view);
    }
}
