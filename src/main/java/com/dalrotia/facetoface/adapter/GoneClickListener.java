/*
 * Handles clicks on the hide button of a type 1 row, created anew on each bind with the row's bean
 * and swipe layout. At click time it routes either to onStateClick or to onGoneClick, and
 * afterwards it always reports the click to ViewOnClickAspect. The static join-point description
 * is prepared once when the class loads.
 */
package com.dalrotia.facetoface.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.facetoface.view.swipemenulayoutlibrary.SwipeMenuLayout;
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder.NewShopOrderBean;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 隐藏按钮的点击事件
 */
public final class GoneClickListener implements View.OnClickListener {
    public final NewShopOrderBean bean;

    public final SwipeMenuLayout layout;

    public final AllCourseHomeAdapter adapter;

    public final BaseViewHolder holder;

    public final MultiItemEntity entity;

    public GoneClickListener(NewShopOrderBean bean,
                             SwipeMenuLayout layout,
                             AllCourseHomeAdapter adapter, BaseViewHolder holder,
                             MultiItemEntity entity) {
        this.bean = bean;
        this.layout = layout;
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View it) {
        // Join point for this click, built from the shared static part, this instance and the
        // clicked view.
        JoinPoint point = Factory.makeJP(pointcut, this, this, it);
        try {

            // Same routing as the collect button: state "1" or "2" goes to onStateClick with that
            // state, so one callback covers undoing a collect or a hide. Null or any other state
            // means the row is plain and is hidden through onGoneClick.
            if (Objects.equals(bean.getActionState(), "1") || Objects.equals(bean.getActionState(), "2")) {
                this.adapter.getListener().onStateClick(bean, layout, bean.getActionState());
            } else {
                this.adapter.getListener().onGoneClick(bean, layout);
            }

        }finally {
            // In finally, so the aspect runs whether or not the callback completes.
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    static {
        initPointcut();
    }

    public static void initPointcut() {
        Factory factory;

        factory = new Factory("AllCourseHomeAdapter.kt", GoneClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.dalrotia.facetoface.adapter.AllCourseHomeAdapter$convert$$inlined$run$lambda$3", "android.view.View", "it", "", "void"), 93);
    }

    /**
     * Assigned only by the static block above; without an initializer, that value survives class
     * initialization.
     */
    public static JoinPoint.StaticPart pointcut;
}
