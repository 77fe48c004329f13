/*
 * A Kotlin singleton of stateless helpers; callers reach each one through the object.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * Sizes in pixels from dp and dimension resources, margins, drawables and a short toast.
 */
object DensityUtils3 {

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Unlike the context form, this returns an unrounded Float, so 10 dp at density 2.75 is 27.5,
     * not 28.
     */
    fun dp2px(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getDimensionPixelSize(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    fun dimenToPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams
        // Margins apply only when the layout params support margins; otherwise, including when
        // layoutParams is null, the call does nothing.
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }
}
