/*
 * Shows a video's comments in a bottom sheet sized to 70% of the display height. onCreate inflates
 * the layout and configures the sheet to open fully expanded with no collapsed stop. It builds the
 * CommentView over the RecyclerView and observes its loadState to switch between three panels.
 * Only then does initView fill the count header, wire the buttons and start the first load.
 */
package com.pelvavex.mini.view.widget.comment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvavex.mini.R
import com.pelvavex.mini.model.data.MainVideoBean
import unnamed.CommentRepository as CommentRepo

class CommentDialog(val activity: Activity, private val videoBean:MainVideoBean, private val commentRepo : CommentRepo, private val owner: LifecycleOwner) : BottomSheetDialog(activity, R.style.commentDialogStyle) {
    private lateinit var mCommentView: CommentView
    private lateinit var mDialogBehavior: BottomSheetBehavior<View>

    fun initView() {
        // The header shows the video's comment count followed by a fixed suffix.
        findViewById<TextView>(R.id.totalTv)!!.text = videoBean.commentCount.toString() + "条评论"

        mCommentView.loadComments()
        findViewById<ImageView>(R.id.ll_cancel)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_context)!!.setOnClickListener {
            mCommentView.showInput()
        }
        findViewById<Button>(R.id.loadBTN)!!.setOnClickListener {
            mCommentView.loadComments()
        }
    }
    /**
     * After closing, the sheet state is set back to expanded, so showing the same dialog again
     * doesn't reopen it half-dragged.
     */
    override fun dismiss() {
        super.dismiss()
        mDialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(R.style.DialogShowAnim)
        val view = layoutInflater.inflate(R.layout.dialog_comment, null)
        val lp = window?.attributes
        // Display height is stored in the window attributes' y and also drives the content height.
        // For example, a 2000 px display gives a 1400 px sheet.
        lp?.y = activity.windowManager.defaultDisplay.height

        setContentView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ((lp?.y!! * 0.7).toInt())
            )
        )

        // Setting peekHeight to 0 with skipCollapsed means a downward drag goes straight to hidden
        // instead of stopping at a collapsed height.
        mDialogBehavior = BottomSheetBehavior.from(view.parent as View).apply {
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        setCanceledOnTouchOutside(true)
        // This must exist before initView, which calls loadComments() on it.
        mCommentView = CommentView(activity, findViewById<RecyclerView>(R.id.recyclerViewCommit)!!, commentRepo, videoBean, owner)
        // A loadState of 2 shows dataCL, -1 shows load, and 0 shows refreshCL. Any other value or
        // null hides all three.
        mCommentView.loadState.observe(owner){
            findViewById<ConstraintLayout>(R.id.dataCL)!!.visibility = if (it != null && it == 2) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.load)!!.visibility = if (it != null && it == -1) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.refreshCL)!!.visibility = if (it != null && it == 0) View.VISIBLE else View.GONE
        }
        initView()
    }

}
