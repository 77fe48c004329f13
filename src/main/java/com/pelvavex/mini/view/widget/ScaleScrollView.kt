/*
 * Stretches a view nested one level inside the scroll view while the user drags downward at the
 * top of the content, and springs it back when the finger lifts. The first layout records the
 * view's original pixel size. Each move event then grows the layout params in proportion to finger
 * travel, and up or cancel animates the params back to that recorded size. The touch handler and
 * the animation share lastY: zero marks that no drag is in progress, and the animation's end
 * resets it. Scroll position changes are forwarded to an optional listener.
 */
package com.pelvavex.mini.view.widget

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * NestedScrollView that stretches its first child when pulled down at the top
 * and animates it back on release.
 */
@SuppressLint("ClickableViewAccessibility")
class ScaleScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JudgeNestedScrollView(context, attrs, defStyleAttr) {
    /**
     * The stretched view is child 0 of the scroll view's single child. It is null until the first
     * layout, so touch events before then would fail on the !! dereferences.
     */
    private var firstView: View? = null
    /**
     * These hold the measured size captured once in onLayout. The growth limit, the width ratio
     * and the recovery target are all based on them.
     */
    private var firstViewWidth = 0
    private var firstViewHeight = 0
    private var isLayout = false
    private var isNestedScroll = false
    /**
     * The current spring-back animation is kept so a new recovery can cancel it, and so stretching
     * is blocked while it runs.
     */
    private var animatorSet: AnimatorSet? = null

    private var onScrollListener: OnScrollListener? = null
    /**
     * Zero means the next ACTION_MOVE starts a new drag, and that event only records its rawY.
     */
    internal var lastY = 0f
    internal var nowY = 0f

    private fun animatorRunning(): Boolean =
        animatorSet != null && animatorSet!!.isRunning

    /**
     * When true, move events never stretch the view, but they still reach the normal scroll
     * handling.
     */
    fun setNestedScroll(nestedScroll: Boolean) {
        isNestedScroll = nestedScroll
    }

    /**
     * Animates height and width together over 200 ms from their current layout-param values back
     * to the recorded size. Any earlier set is cancelled first, so two animations never write the
     * params at once.
     */
    private fun recovery() {
        val params = firstView!!.layoutParams
        val oaHeight = ValueAnimator.ofFloat(params.height.toFloat(), firstViewHeight.toFloat())
        oaHeight.addUpdateListener { setHeight(it.animatedValue as Float) }
        val oaWidth = ValueAnimator.ofFloat(params.width.toFloat(), firstViewWidth.toFloat())
        oaWidth.addUpdateListener { setWidth(it.animatedValue as Float) }

        animatorSet?.cancel()
        animatorSet = AnimatorSet()

        animatorSet!!.playTogether(oaHeight, oaWidth)
        animatorSet!!.duration = 200
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }


            // Clearing lastY here makes the next drag start fresh after the view has settled.
            override fun onAnimationEnd(animator: Animator) {
                lastY = 0f
            }


            override fun onAnimationCancel(animator: Animator) {

            }


            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        animatorSet!!.start()
    }

    /**
     * Reassigning layoutParams, rather than only mutating the object, is what makes the view
     * request a new layout for each animation frame.
     */
    private fun setHeight(height: Float) {
        val params = firstView!!.layoutParams
        params.height = height.toInt()
        firstView!!.layoutParams = params
    }

    private fun setWidth(width: Float) {
        val params = firstView!!.layoutParams
        params.width = width.toInt()
        firstView!!.layoutParams = params
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        /**
         *  Gets the size of the first View after the layout is complete
         */
        if (!isLayout) {
            firstView = (getChildAt(0) as ViewGroup).getChildAt(0)
            firstViewWidth = firstView!!.measuredWidth
            firstViewHeight = firstView!!.measuredHeight
            isLayout = true
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        onScrollListener?.onScroll(scrollY)
        super.onScrollChanged(l, t, oldl, oldt)

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (lastY == 0f) {
                    lastY = ev.rawY
                    return@onTouchEvent try {
                        super.onTouchEvent(ev);
                    } catch (e: Exception) {
                        false;
                    }
                }
                nowY = ev.rawY
                // Stretching happens only at the very top, for downward finger movement, with no
                // spring-back running and nested scrolling off.
                if (scrollY == 0 && nowY - lastY > 0 && !animatorRunning() && !isNestedScroll) {
                    val params = firstView!!.layoutParams

                    // Negative values are the MATCH_PARENT and WRAP_CONTENT constants. They are
                    // replaced with the measured pixels so the arithmetic below works on real
                    // sizes.
                    if (params.width < 0 || params.height < 0) {
                        params.width = firstViewWidth
                        params.height = firstViewHeight
                    }
                    val height = params.height
                    // The check runs before growth, so the height can end slightly above twice the
                    // original.
                    if (height <= firstViewHeight * 2) {
                        // Only 30% of finger travel is applied. Example: original 1080×600 and a
                        // 50 px drag gives offsetY 15, so the height becomes 615 and the width
                        // grows by 15*1080/600 = 27, to 1107.
                        val offsetY = ((nowY - lastY) * 0.3).toInt()
                        params.height = height + offsetY
                        // Widen the view along with the added height
                        params.width = params.width + offsetY * firstViewWidth / firstViewHeight
                        firstView!!.layoutParams = params
                        // lastY advances only when growth is applied.
                        lastY = ev.rawY
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Spring back only if the view was actually stretched. Either way lastY resets,
                // ending the drag.
                if (firstView!!.layoutParams.height > firstViewHeight) {
                    recovery()
                }
                lastY = 0f
            }
        }
        // If the superclass throws while handling the event, the event is reported as not
        // consumed.
        return try {
            super.onTouchEvent(ev);
        } catch (e: Exception) {
            false;
        }
    }


    interface OnScrollListener {
        fun onScroll(scrollY: Int)
    }

    //暴露在外
    fun setOnScrollListener(onScrollListener: OnScrollListener) {
        this.onScrollListener = onScrollListener
    }


}
