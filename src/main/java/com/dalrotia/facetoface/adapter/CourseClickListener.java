/*
 * Handles a click anywhere on an old-style course row. It forwards the bound NewCourse to the
 * adapter's current listener and then reports the click to ViewOnClickAspect. A join-point
 * description is built once in a static block and shared by every instance.
 */
package com.dalrotia.facetoface.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.old.bean.NewCourse;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 老版课程条目的点击事件
 */
public final class CourseClickListener implements View.OnClickListener {
    public final NewCourse course;
    public final AllCourseHomeAdapter adapter;
    public final BaseViewHolder holder;

    public CourseClickListener(NewCourse course,
                               AllCourseHomeAdapter adapter,
                               BaseViewHolder holder) {
        this.course = course;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        JoinPoint point = Factory.makeJP(pointcut, this, this, it);
        try {

            // The listener is fetched now, not at bind time, so a listener set later still
            // receives the click.
            this.adapter.getListener().onCourseClick(course);

        }finally {
            // Runs in finally, so the aspect sees the click even if onCourseClick throws.
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }
    static {
        initPointcut();
    }

    public static void initPointcut() {
        Factory factory;
        factory = new Factory("AllCourseHomeAdapter.kt", CourseClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.dalrotia.facetoface.adapter.AllCourseHomeAdapter$convert$$inlined$run$lambda$4", "android.view.View", "it", "", "void"), 204);
    }
    public static JoinPoint.StaticPart pointcut;
}
