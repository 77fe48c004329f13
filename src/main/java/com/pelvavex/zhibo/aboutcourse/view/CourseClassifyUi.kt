/*
 * Fills a horizontal container with up to four tappable package-label tabs and highlights the tab
 * whose label equals the id held in CourseCache. loadUI first moves the matching package to the
 * front of the list, then builds the tabs. Tapping an enabled tab writes that package's fields
 * into the CourseCache and CourseData singletons, starts a new detail screen and finishes the
 * current one. The "load more" icon instead opens AggeDialog with the entity's full package list.
 */
package com.pelvavex.zhibo.aboutcourse.view

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.pelvavex.course_details.R
import com.pelvavex.course_details.activity.CourseDetailActivity
import com.pelvavex.course_details.bean.Agge_Package
import com.pelvavex.course_details.bean.CourseDataEntity
import com.pelvavex.course_details.utils.CourseCache
import com.pelvavex.course_details.utils.CourseData
import com.pelvavex.course_details.utils.ToastHelper
import com.pelvavex.zhibo.aboutcourse.dialogs.AggeDialog
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom

class CourseClassifyUi(activity: CourseDetailActivity, classifyStub: View, entity: CourseDataEntity) {
    private var linerlayout: LinearLayout
    private var aggePackages: MutableList<Agge_Package>
    private var label: String?
    val activity: CourseDetailActivity

    init {
        // Read once here. Both loadUI and createTextView compare package labels against this
        // snapshot.
        this.label = CourseCache.getInstance().id
        linerlayout = classifyStub.findViewById(R.id.ll_agge_container)
        this.aggePackages = entity.agge_package
        this.activity = activity

        classifyStub.findViewById<ImageView>(R.id.loadMore).setOnClickListener {
            val dialog = AggeDialog()
            dialog.showDialog(activity, linerlayout.parent as View, entity.agge_package)
        }
    }

    private fun createTextView(s: String): TextView {
        // -2 is WRAP_CONTENT for both width and height.
        val params = LinearLayout.LayoutParams(-2, -2)
        params.setMarginEnd(SizeUtils.dp2px(40f))

        val textView = TextView(this.activity)
        textView.setLayoutParams(params)
        // Labels longer than three characters are cut to two plus "...", for example "数学提高班"
        // becomes "数学...". Highlighting still compares the full string s.
        if (s.length > 3) {
            val substring = s.substring(0, 2)
            textView.text = substring + "..."
        } else {
            textView.text = s
        }
        textView.isSelected = (s == label)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(
            if (s == label) activity.resources.getColor(R.color.course_details_color_00B0F1) else
            activity.resources.getColor(
                R.color.course_details_color_555555))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.background = activity.resources.getDrawable(R.drawable.course_details_course_agge_bg)
        return textView
    }

    private fun initLabelUI() {
        // Caps the tabs at four: 7 packages give 4 tabs, 3 give 3, and an empty list gives none.
        val max = if (aggePackages.size < 5)
            aggePackages.size else
            4
        for (i in 0 until max) {
            val label = aggePackages[i].label
            val textView = createTextView(label)
            this.linerlayout.addView(textView)
            textView.setOnClickListener {
                // The package is read by index when the tab is tapped, so it reflects the list's
                // order at that moment.
                val ap = aggePackages[i]
                // Only status "1" opens the package. Any other status just shows a toast.
                if (ap.status == "1") {
                    // Clears every tab before selecting this one, so at most one tab stays
                    // highlighted.
                    resetAllTextView()
                    textView.isSelected = true
                    textView.setTextColor(activity.resources.getColor(R.color.course_details_color_00B0F1))

                    // The singletons are written before start is called, so the restarted screen
                    // reads this package's values.
                    CourseCache.getInstance().id = ap.label
                    CourseData.getInstance().courseId = ap.course_id
                    CourseCache.getInstance().title = ap.package_course_id
                    CourseCache.getInstance().lessonId = ap.image
                    CourseCache.getInstance().lessonType = ap.title
                    CourseCache.getInstance().lessonName = ap.price

                    val courseData = CourseData.getInstance()
                    CourseDetailActivity.start(this.activity, courseData.courseId, CourseFrom.AGGE, CourseDetailActivity::class.java)
                    // Finishing here leaves only the newly started detail screen.
                    this.activity.finish()
                } else {
                    ToastHelper.getInstance().showToast("该分类已禁用")
                }
            }
        }
    }

    private fun resetAllTextView() {
        val childCount = linerlayout.getChildCount()
        for (i in 0 until childCount) {
            val childAt = linerlayout.getChildAt(i)
            // The cast assumes the container holds only the TextViews added by initLabelUI.
            val textView = childAt as TextView
            textView.isSelected = false
            textView.setTextColor(
                activity.resources.getColor(
                    R.color.course_details_color_555555
                )
            )
        }
    }

    /**
     * Builds the tabs once, so calling it twice would add a second set of tabs to the container.
     * Example: labels [A,B,C,D,E] with cached label E become [E,A,B,C,D], so E is shown among the
     * four tabs.
     */
    fun loadUI() {
        if (!TextUtils.isEmpty(this.label)) {
            var ap = Agge_Package ()
            val size = this.aggePackages.size
            for (i in 0 until size) {
                if (this.aggePackages[i].label == this.label) {
                    ap = this.aggePackages[i]
                    this.aggePackages.remove(ap)
                    // Stopping right after remove keeps the index loop from running past the list,
                    // which is now one item shorter.
                    break
                }
            }
            this.aggePackages.add(0, ap)
        }

        initLabelUI()
    }
}
