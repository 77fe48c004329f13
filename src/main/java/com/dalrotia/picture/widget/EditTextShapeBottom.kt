/*
 * Bottom bar for choosing a text bubble shape, with a horizontal list of bubbles plus save and
 * close icons. initView inflates the layout, attaches a BubbleAdapter to the RecyclerView and then
 * wires the listeners. Icon clicks and bubble selections are forwarded to one
 * OnTextShapeBottomListener set by the host. Until that listener is set, these events are dropped.
 * getBubbleType reads the adapter's current choice on demand.
 */
package com.dalrotia.picture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.picture.adapter.BubbleAdapter
import com.dalrotia.picture.constant.DoodleTextBubbleType
import com.dalrotia.picture.ext.setOnClickListeners
import com.dalrotia.picture_editor.R

class EditTextShapeBottom : FrameLayout {
    private lateinit var mContext: Context
    private lateinit var ivSave: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var recycleBubble: RecyclerView
    private lateinit var bubbleAdapter: BubbleAdapter

    /**
     * Only one listener is kept, and each call to setOnTextShapeListen replaces the previous one.
     */
    private var shapeListener: OnTextShapeBottomListener? = null

    fun getBubbleType(): DoodleTextBubbleType = bubbleAdapter.getBubbleType()

    /**
     * onSave and cancel come from the two icons, and onBubbleSelected comes from the adapter's
     * selection callback.
     */
    interface OnTextShapeBottomListener{
        fun onSave()
        fun cancel()
        fun onBubbleSelected(type: DoodleTextBubbleType)
    }

    fun setOnTextShapeListen(listen: OnTextShapeBottomListener){
        shapeListener = listen
    }

    fun initListener() {
        arrayOf<View>(ivSave, ivClose).setOnClickListeners {
            when (it.id) {
                R.id.iv_bubble_save -> shapeListener?.onSave()
                R.id.iv_bubble_close -> shapeListener?.cancel()
            }
        }

        // The callback passes no value, so the chosen type is read back from the adapter's own
        // state through getShapeType.
        bubbleAdapter.setOnSelectListener(object : BubbleAdapter.OnItemSelectListener{
            override fun onItemSelected() {
                shapeListener?.onBubbleSelected(bubbleAdapter.getShapeType())
            }

        })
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
     * The adapter must exist before initListener runs, because initListener registers the
     * selection listener on bubbleAdapter.
     */
    fun initView(context: Context) {
        mContext = context
        val rootView = View.inflate(context, R.layout.layout_edit_text_shape, this)
        ivSave = rootView.findViewById(R.id.iv_bubble_save)
        ivClose = rootView.findViewById(R.id.iv_bubble_close)
        recycleBubble = rootView.findViewById(R.id.recycle_bubble_list)


        // This gives a horizontal, non-reversed list, so bubbles scroll sideways across the bar.
        recycleBubble.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)

        bubbleAdapter = BubbleAdapter(context)
        recycleBubble.adapter = bubbleAdapter

        initListener()
    }
}
