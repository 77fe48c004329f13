/*
 * A compound view that inflates the search-bar layout into itself through data binding, shows a
 * text label and an optional round logo, and reports taps on the label to a callback. Call
 * create() after construction to supply the entity and callback. Until then the view holds a
 * default SearchEntity and a null callback, so taps do nothing.
 */
package com.dalrotia.cp_search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dalrotia.cp_search.databinding.LayoutSearchBarBinding
import unnamed.ClickCallback

class SearchBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attributeSet, defStyleAttr) {

    private var searchEntity = SearchEntity()
    private lateinit var binding: LayoutSearchBarBinding
    private var clickCallback: ClickCallback? = null
    private lateinit var mContext: Context

    init {
        mContext = context
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_search_bar,
            this,
            true
        ) as LayoutSearchBarBinding
        // Binds the default entity so the layout has data before create() runs.
        binding.setSearchEntity(searchEntity)

        binding.searchTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reads the field at click time, so the click reports the urlObj of whichever
                // entity create() stored last.
                clickCallback?.onClick("bar", searchEntity.urlObj, 0)
            }
        })
    }

    /**
     * Returns this so the call can be chained after construction. Calling it again replaces the
     * entity and callback, but a logo that is already loaded stays when the new logoHid is not 1.
     */
    fun create(searchEntity: SearchEntity, clickCallback: ClickCallback? = null): SearchBar {
        binding.setSearchEntity(searchEntity)
        this.searchEntity = searchEntity
        this.clickCallback = clickCallback
        // A null or empty name falls back to a fixed prompt text.
        if (searchEntity.name.isNullOrEmpty()) {
            binding.searchTv.text = "请输入关键字"
        } else {
            binding.searchTv.text = searchEntity.name
        }
        // Only a logoHid of exactly 1 loads the remote logo. Any other value leaves the layout's
        // own image.
        if (searchEntity.logoHid == 1) {
            loadLogo(searchEntity.logoUrl)
        }

        // namePos 1 centers the text vertically only. Every other value centers it on both axes.
        if (searchEntity.namePos == 1) {
            binding.searchTv.gravity = Gravity.CENTER_VERTICAL
        } else {
            binding.searchTv.gravity = Gravity.CENTER
        }
        return this
    }

    private fun loadLogo(url: String) {
        // The bundled search icon shows while loading and on failure, and the result is cropped to
        // a circle.
        Glide.with(binding.searchLogo).load(url)
            .placeholder(R.drawable.ic_search_logo)
            .error(R.drawable.ic_search_logo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.searchLogo)
    }

}
