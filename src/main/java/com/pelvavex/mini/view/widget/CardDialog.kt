/*
 * Builds the answer-card dialog in code as one vertical column: the title, a five-column grid of
 * question cells and a hand-in button. The dialog is the adapter's item presenter, so a tap on any
 * cell arrives in onItemClick. Both ways out dismiss the dialog first and then call
 * ExerciseActivity, selectPos for a cell and commit for the button.
 */
package com.pelvavex.mini.view.widget

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.mini.R
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.model.data.SubjectEntity
import com.pelvavex.mini.view.exercise.ExerciseActivity
import unnamed.AddressClickHandler
import unnamed.SubjectItem

/**
 * 答题卡: the exercise's questions as numbered cells (answered ones marked by the cell binding).
 * A cell jumps to its question; the button hands in the exercise.
 */
class CardDialog(
    private val activity: ExerciseActivity,
    exerciseType: Int,
    title: String,
    subjects: List<SubjectEntity>
) : Dialog(activity), AddressClickHandler<SubjectItem> {

    init {
        val items = ObservableArrayList<SubjectItem>()
        // Each question becomes a SubjectItem built from the exercise type, its index in the given
        // list and the question. That index is what onItemClick later passes to selectPos, so the
        // third question carries 2.
        subjects.forEachIndexed { index, subject -> items.add(SubjectItem(exerciseType, index, subject)) }
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(activity).apply {
            text = title
            gravity = Gravity.CENTER
        })
        content.addView(RecyclerView(activity).apply {
            // With a span count of 5, twelve questions fill two full rows and a third row of two.
            layoutManager = GridLayoutManager(activity, 5)
            adapter = SingleTypeAdapter(activity, R.layout.item_card, items).apply {
                itemPresenter = this@CardDialog
            }
        })
        content.addView(Button(activity).apply {
            text = "交卷"
            setOnClickListener {
                dismiss()
                activity.commit()
            }
        })
        setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onItemClick(v: View?, item: SubjectItem?) {
        // A null item does nothing and leaves the dialog open.
        item ?: return
        dismiss()
        activity.selectPos(item.position)
    }
}
