/*
 * Computes points on a cubic Bezier curve for an Android animator: the animator passes the
 * fraction t and the start and end points, and the two control points stay fixed from
 * construction.
 */
package com.pelvavex.live.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * <pre>
 * @desc  ：贝塞尔曲线变化规则，起始点，中间点1， 中间点2，终点
 * </pre>
 */
public class ZGLBezierEvaluator implements TypeEvaluator<PointF> {
    public PointF point1, point2;

    public ZGLBezierEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endvalue) {
        PointF pointF = new PointF();
        //依据公式
        pointF.x = startValue.x * (1 - t) * (1 - t) * (1 - t) + point1.x * 3 * t * (1 - t) * (1 - t) + point2.x * 3 * t * t * (1 - t) + endvalue.x * t * t * t;
        pointF.y = startValue.y * (1 - t) * (1 - t) * (1 - t) + point1.y * 3 * t * (1 - t) * (1 - t) + point2.y * 3 * t * t * (1 - t) + endvalue.y * t * t * t;
        return pointF;
    }
}
