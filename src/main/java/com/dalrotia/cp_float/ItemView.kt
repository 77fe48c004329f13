/*
 * A LinearLayout-based float item that inflates its own data-bound layout when createView is
 * called, fills it from an InnerViewItem, and lets callers choose which side's title is shown.
 * getImageView returns null until createView has run. The IView and Presenter overrides here have
 * empty bodies, including initTypeValue, which init calls.
 */
package com.dalrotia.cp_float

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelvavex.base.lib.IView
import com.pelvavex.base.lib.Presenter
import unnamed.Config
import unnamed.InnerViewItem

class ItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IView, Presenter {

    /**
     * Set only in createView, so getImageView checks isInitialized to return null instead of
     * throwing.
     */
    private lateinit var viewBinding: LayoutFloatItemBinding

    init {
        initTypeValue(context, attrs)
    }

    fun getImageView(): ImageView? = if (::viewBinding.isInitialized) viewBinding.icon else null

    override fun initTypeValue(context: Context, attrs: AttributeSet?) {

    }

    override fun create(context: Context?, parentView: ViewGroup?) {

    }

    override fun onClick(v: View?) {

    }

    // Shows the title on the side matching the given gravity
    fun updateTitleGravity(gravity: Int){
        // Only exactly LEFT or RIGHT matches; START, END or combined gravity flags leave
        // visibility unchanged. Call after createView so both title views exist.
        when (gravity) {
            Gravity.LEFT -> {
                findViewById<TextView>(R.id.leftTitleTV).visibility = View.VISIBLE
                findViewById<TextView>(R.id.rightTitleTV).visibility = View.GONE
            }
            Gravity.RIGHT -> {
                findViewById<TextView>(R.id.leftTitleTV).visibility = View.GONE
                findViewById<TextView>(R.id.rightTitleTV).visibility = View.VISIBLE
            }
        }
    }
    override fun onClickByAny(v: View?, any: Any) {

    }

    override fun initView(context: Context) {

    }

    fun createView(itemData: InnerViewItem) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so each createView call appends another inflated copy to this
        // layout.
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.float_layout_item, this, true) as LayoutFloatItemBinding
        // The third Config argument is GONE for an empty name, otherwise VISIBLE.
        viewBinding.config = Config(itemData.name, itemData.img, if(itemData.name.isNotEmpty()) View.VISIBLE else View.GONE)
    }
}
