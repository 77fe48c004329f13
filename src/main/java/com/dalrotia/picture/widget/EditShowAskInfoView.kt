/*
 * Shows a collapsible panel that lists answer stickers, and hides the whole panel when there is no
 * data. Inflating the layout finds the sticker list and the toggle label, then wires their clicks.
 * Tapping the label calls expendOrCollapse, which flips showAskFileView and updates the label
 * text, the list visibility and the icon together. setAnswerData sets the flag to true before
 * toggling, so each new data set starts collapsed.
 */
package com.dalrotia.picture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalrotia.picture.entity.DoodleStickerData
import com.dalrotia.picture.ext.setOnClickListeners
import com.dalrotia.picture_editor.R

class EditShowAskInfoView: FrameLayout {
    private lateinit var mContext: Context
    private lateinit var editAnswerView: EditorModuleInfoView
    private lateinit var showAskFileImage: ImageView
    private lateinit var showAskFile: TextView
    var showAskFileView = false

    fun initListener() {
        editAnswerView.setClickListen(StickerClickHandler())

        arrayOf<View>(showAskFile).setOnClickListeners {
            when (it.id) {
                R.id.tv_show_ask_file -> expendOrCollapse()
            }
        }
    }

    fun setAnswerData(answer_part: MutableList<DoodleStickerData>?){
        // The whole panel is hidden for a null or empty list, not just the sticker list inside it.
        visibility = if (answer_part.isNullOrEmpty()){
            View.GONE
        } else{
            View.VISIBLE
        }
        // Forcing true here makes the toggle below take its collapse branch, so the list is always
        // hidden after new data, whatever state it was in.
        showAskFileView = true
        expendOrCollapse()
        editAnswerView.setDataList(answer_part)
    }


    /**
     * Keep the flag, label, list visibility and icon in step; changing one branch without the
     * other leaves them out of sync.
     */
    private fun expendOrCollapse() {
        if (showAskFileView) {
            showAskFileView = false
            showAskFile.text = "展开"
            editAnswerView.visibility = View.GONE
            showAskFileImage.setImageResource(R.drawable.icon_expend_paint)
        } else {
            showAskFileView = true
            showAskFile.text = "收起"
            editAnswerView.visibility = View.VISIBLE
            showAskFileImage.setImageResource(R.drawable.icon_collapse_paint)
        }
    }

    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr:Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    /**
     * Every lateinit field must be assigned before initListener, because initListener reads
     * editAnswerView and showAskFile.
     */
    fun initView(context: Context) {
        mContext = context
        // Inflating with this as the root attaches the layout's children to this view, so the
        // later findViewById calls search them.
        editAnswerView = View.inflate(context, R.layout.layout_edit_show_answer_view, this).findViewById(R.id.edit_module_info_single)
        showAskFileImage = findViewById(R.id.iv_expend_paint)
        showAskFile = findViewById(R.id.tv_show_ask_file)

        initListener()
    }
}
