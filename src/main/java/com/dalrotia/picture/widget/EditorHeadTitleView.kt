/*
 * A vertical LinearLayout header that inflates layout_edit_page_title into itself and keeps
 * references to its icons and texts. Taps on the shrink icon, close icon and save text go to one
 * registered OnEditTitleClick. setEditTitle switches the header between a save mode and a commit
 * mode. Each constructor runs init, so the views exist before any setter is called.
 */
package com.dalrotia.picture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrotia.picture.ext.setOnClickListeners
import com.dalrotia.picture_editor.R

class EditorHeadTitleView : LinearLayout {

    private lateinit var ivClose: ImageView
    private lateinit var ivShrink: ImageView
    private lateinit var ivShowSave: ImageView
    private lateinit var tvShowTitle: TextView
    private lateinit var tvShowSave: TextView

    /**
     * Null until setTitleListener runs; the safe calls below make taps before then do nothing.
     */
    private var editListener: OnEditTitleClick? = null

    /**
     * Picks the callback from the tapped view's id; ivShowSave is not in the click set, so only
     * the save text fires onSave.
     */
    private fun initClick() {
        setOnClickListeners(ivShrink, ivClose, tvShowSave) {
            when (it.id) {
                R.id.iv_shrink -> {
                    editListener?.onShrink()
                }
                R.id.iv_close -> {
                    editListener?.onClose()
                }
                R.id.tv_editor_save -> {
                    editListener?.onSave()
                }
            }
        }
    }

    /**
     * Keeps a single listener, and each call replaces the previous one.
     */
    fun setTitleListener(listener: OnEditTitleClick) {
        this.editListener = listener
    }

    interface OnEditTitleClick {
        fun onClose()

        fun onShrink()

        fun onSave()
    }

    private lateinit var mContext: Context

    /**
     * Inflating with this as root attaches the layout's children directly to this view, so the
     * findViewById lookups must come after the inflate.
     */
    private fun init(mContext: Context) {
        this.mContext = mContext
        orientation = VERTICAL
        val view = View.inflate(mContext, R.layout.layout_edit_page_title, this)
        ivShrink = view.findViewById(R.id.iv_shrink)
        ivShowSave = view.findViewById(R.id.iv_show_save)
        ivClose = view.findViewById(R.id.iv_close)
        tvShowTitle = view.findViewById(R.id.tv_show_title)
        tvShowSave = view.findViewById(R.id.tv_editor_save)
        initClick()
    }

    /**
     * With showSave true the text reads editor_save and shrink is shown; with false it reads
     * editor_commit, uses the submit icon and hides shrink with GONE, so it takes no space.
     */
    fun setEditTitle(editInfo: String, showSave: Boolean, isHintPage: Boolean) {
        tvShowTitle.text = editInfo

        if (showSave) {
            if (isHintPage) {
                ivShowSave.setImageResource(R.mipmap.ic_editor_save1)
            } else {
                ivShowSave.setImageResource(R.mipmap.ic_editor_save1)
            }
            tvShowSave.text = mContext.getString(R.string.editor_save)
            ivShrink.visibility = VISIBLE
        } else {
            if (isHintPage) {
                ivShowSave.setImageResource(R.mipmap.ic_editor_submit)
            } else {
                ivShowSave.setImageResource(R.mipmap.ic_editor_submit)
            }
            tvShowSave.text = mContext.getString(R.string.editor_commit)
            ivShrink.visibility = GONE
        }
    }


    /**
     * Every constructor ends in init, so the lateinit views and mContext are set before any other
     * method can run.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)

    }
}
