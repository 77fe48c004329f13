/*
 * Builds a QMUI bottom sheet where the user picks a semester and then one of that semester's
 * subjects for a course, above which the course name, date range and price are shown. The caller
 * constructs it with the current selection and an optional semester list, then calls show(), which
 * builds the sheet once and reuses it afterwards. Clicks from both three-column grids arrive in
 * onItemClick, which moves the shared indexes mSemesterPos and mSubjectPos. SemesterItemBinder and
 * SubjectItemBinder read those indexes to highlight cells after each notifyDataSetChanged. Confirm
 * reports the choice to the listener and records it as the last confirmed state, while the close
 * icon rolls back to that state.
 */
package com.pelvavex.mini.view.widget

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.mini.R
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.model.data.CourseInfoEntity
import com.pelvavex.mini.model.data.CourseSubjectEntity
import com.pelvavex.mini.model.data.SemesterEntity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import unnamed.DateUtils2
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import unnamed.PriceFormatter
import unnamed.dateFormat

/**
 * 课程学期与科目选择弹窗
 */
class CourseSelectDialog(
    val mContext: Context,
    var mCourseInfoEntity: CourseInfoEntity,
    var mSemesterEntity: SemesterEntity?,
    var mCourseSubjectEntity: CourseSubjectEntity?,
    val semesterList: ArrayList<SemesterEntity>? = null
) :
    QMUIBottomSheet.BottomListSheetBuilder(mContext),
    ItemClickPresenter<Any> {

    /**
     * Public so SemesterItemBinder can compare it with each bound position.
     */
    var mSemesterPos: Int = 0 //学期列表下标
    /**
     * Public so SubjectItemBinder can compare it with each bound position.
     */
    var mSubjectPos: Int = 0 //科目列表下标
    private val mSemesterList: ObservableArrayList<SemesterEntity> = ObservableArrayList()
    private val mSubjectList: ObservableArrayList<CourseSubjectEntity> = ObservableArrayList()

    /**
     * Built at construction as "0-0" and rebuilt in show() after the first build, so it holds
     * whatever indexes the default-display step chose.
     */
    private var mLastPos: String = "$mSemesterPos-$mSubjectPos" // 记录最后一次确定的选择，格式 [mSemesterPos]-[mSubjectPos]
    private var mLastSemesterEntity: SemesterEntity? = mSemesterEntity
    private var mLastSubjectEntity: CourseSubjectEntity? = mCourseSubjectEntity

    private var listener: CourseSelectListener? = null

    private lateinit var subjectLL: View // 科目隐藏

    private var mBottomSheet: QMUIBottomSheet? = null

    /**
     * Lazy, so the adapter and its binder exist only once a grid or a click first needs them.
     */
    private val mSemesterAdapter: SingleTypeAdapter<SemesterEntity> by lazy {
        SingleTypeAdapter<SemesterEntity>(
            mContext,
            R.layout.item_semester,
            mSemesterList
        ).apply {
            setItemPresenter(this@CourseSelectDialog)
            setItemDecorator(SemesterItemBinder(this@CourseSelectDialog))
        }
    }
    private val mSubjectAdapter: SingleTypeAdapter<CourseSubjectEntity> by lazy {
        SingleTypeAdapter<CourseSubjectEntity>(
            mContext,
            R.layout.item_subject,
            mSubjectList
        ).apply {
            setItemPresenter(this@CourseSelectDialog)
            setItemDecorator(SubjectItemBinder(this@CourseSelectDialog))
        }
    }

    /**
     * Receives clicks from both adapters, because the dialog is registered as the item presenter
     * of each one.
     */
    override fun onItemClick(view: View?, item: Any) {

        when (view?.id) {
            R.id.semesterTv -> { //学期选择
                val semesterEntity = item as SemesterEntity //当前点击选项
                val pos = mSemesterList.indexOf(item) // 当前选择学期列表下标
                // Tapping the already selected semester does nothing, so the current subject
                // choice is kept.
                if (mSemesterPos != pos) { // 下标不一样 刷新
                    mSemesterPos = pos
                    mSemesterEntity = semesterEntity
                    mSemesterAdapter.notifyDataSetChanged()

                    // 下标归0
                    mSubjectPos = 0
                    // 学期改变 科目重新赋值
                    mSubjectList.clear()
                    semesterEntity.getUserCourseMapList()?.let {
                        mSubjectList.addAll(it)
                    }
                    // A blank subject entity replaces the old one, so a semester without subjects
                    // never carries over a subject from another semester.
                    mCourseSubjectEntity = CourseSubjectEntity()
                    if (mSubjectList.size == 0) {
                        subjectLL.visibility = View.GONE
                    } else {
                        // A semester with subjects defaults to its first one, matching mSubjectPos
                        // = 0 above.
                        mCourseSubjectEntity = mSubjectList[0]
                        subjectLL.visibility = View.VISIBLE
                    }
                    mSubjectAdapter.notifyDataSetChanged()
                }
            }
            R.id.subjectTv -> { //科目选择
                val subjectEntity = item as CourseSubjectEntity
                // Subject taps are applied even on the same cell, which only redraws the grid.
                val pos = mSubjectList.indexOf(item)  // 当前科目列表下标
                mSubjectPos = pos
                mCourseSubjectEntity = subjectEntity
                mSubjectAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills the semester list, inflates the sheet, wires close and confirm, and picks the initial
     * indexes from the entities passed to the constructor.
     */
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View? {

        // 1.设置学期列表
        semesterList?.let {
            // map returns the same entities after setSemester, so the caller's SemesterEntity
            // objects also carry the new label, e.g. "03月01日-06月30日".
            mSemesterList.addAll(it.map {
                val startTime = DateUtils2.formatDate(it.getStartTime(), "MM月dd日")
                val endTime = DateUtils2.formatDate(it.getEndTime(), "MM月dd日")
                it.setSemester("$startTime-$endTime")
                it
            })
        }

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_course_select, null)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val courseNameTv = view.findViewById<TextView>(R.id.courseNameTv)
        val courseTimeTv = view.findViewById<TextView>(R.id.courseTimeTv)
        val scalePriceTv = view.findViewById<TextView>(R.id.scalePriceTv)
        val orginPriceTv = view.findViewById<TextView>(R.id.orginPriceTv)
        // Assigning the flag replaces any other paint flags on this view.
        orginPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG // 中划线

        val semesterLL = view.findViewById<View>(R.id.semesterLL)
        subjectLL = view.findViewById<View>(R.id.subjectLL)

        val semesterRV = view.findViewById<RecyclerView>(R.id.semesterRV)
        val subjectRV = view.findViewById<RecyclerView>(R.id.subjectRV)

        val confirmBTN = view.findViewById<View>(R.id.confirmBTN)

        courseNameTv.text = mCourseInfoEntity.getCourseName()
        courseTimeTv.text = "${mCourseInfoEntity.getTeamStartTime()
            .dateFormat("MM·dd")}-${mCourseInfoEntity.getTeamEndTime().dateFormat("MM·dd")}"
        // A real price of exactly 0.0 shows 免费 instead of a formatted amount.
        scalePriceTv.text =
            if (mCourseInfoEntity.getRealPrice() == 0.0) "免费" else "¥${PriceFormatter.format(mCourseInfoEntity.getRealPrice()
                )}"
        // The original price appears, struck through, only when it is higher: original 199.0 with
        // real 99.0 shows the 199.0 amount, while equal prices leave the field blank.
        if (mCourseInfoEntity.getOriginalPrice() > mCourseInfoEntity.getRealPrice()) {
            orginPriceTv.text = "¥${PriceFormatter.format(mCourseInfoEntity.getOriginalPrice())}"
        } else {
            orginPriceTv.text = ""
        }
        // Restores the indexes, the selected entities and the subject list to the last confirmed
        // choice, then redraws.
        closeIv.setOnClickListener { // 关闭的时候回归最后一次选择 不改变当前选择
            // For mLastPos "1-2", split gives "1" and "2", restoring semester index 1 and subject
            // index 2.
            mLastPos.split("-").let {
                mSemesterPos = it[0].toInt()
                mSubjectPos = it[1].toInt()
                mSemesterEntity = mLastSemesterEntity
                mCourseSubjectEntity = mLastSubjectEntity
                // Guarded so that an empty semester list is not indexed with mSemesterPos.
                if (mSemesterList.size > 0) {
                    mSubjectList.clear()
                    mSemesterList[mSemesterPos].getUserCourseMapList()?.let { list ->
                        mSubjectList.addAll(list)
                    }
                    subjectLL.visibility = if (mSubjectList.size == 0) View.GONE else View.VISIBLE
                }
                mSemesterAdapter.notifyDataSetChanged()
                mSubjectAdapter.notifyDataSetChanged()
                bottomSheet.dismiss()
            }
        }
        confirmBTN.setOnClickListener {//确定 刷新界面
            bottomSheet.dismiss()
            listener?.let {
                // For last "0-0" and current "1-0", the selected entities are passed; for an
                // unchanged choice the listener gets null, null.
                if (mLastPos != "$mSemesterPos-$mSubjectPos") { // 选择和上次不一样执行接口刷新
                    it.onSelected(mSemesterEntity, mCourseSubjectEntity)
                } else {
                    it.onSelected(null, null)
                }
            } // 回调数据到 原界面
            // Saved after the callback, so the listener's comparison above still sees the previous
            // confirmed choice.
            mLastPos =
                "$mSemesterPos-$mSubjectPos" // 记录下最后一次确定选择
            mLastSemesterEntity = mSemesterEntity
            mLastSubjectEntity = mCourseSubjectEntity
        }

        // 2.设置默认显示
        if (mSemesterList.size == 0) {
            semesterLL.visibility = View.GONE
        } else {
            // Keeps index 0 when the passed semester is null or not in the list.
            mSemesterEntity?.let {
                val pos = mSemesterList.indexOf(it)
                if (pos >= 0) mSemesterPos = pos
            }
            semesterLL.visibility = View.VISIBLE

            // Loads only the subjects of the chosen semester; the subject grid stays hidden when
            // there are none.
            mSemesterList[mSemesterPos].getUserCourseMapList()?.let {
                mSubjectList.addAll(it)
            }
            if (mSubjectList.size == 0) {
                subjectLL.visibility = View.GONE
            } else {
                // Keeps subject index 0 when the passed subject is null or not found.
                mCourseSubjectEntity?.let {
                    val pos = mSubjectList.indexOf(it)
                    if (pos >= 0) mSubjectPos = pos
                }
                subjectLL.visibility = View.VISIBLE
            }
        }

        semesterRV.layoutManager = GridLayoutManager(mContext, 3)
        semesterRV.adapter = mSemesterAdapter

        subjectRV.layoutManager = GridLayoutManager(mContext, 3)
        subjectRV.adapter = mSubjectAdapter

        return view
    }

    fun show(listener: CourseSelectListener) {
        setListener(listener)
        if (mBottomSheet == null) {
            mBottomSheet = build()
            // build() runs onCreateContentView, whose default-display step can move both indexes,
            // so the snapshot is taken after it.
            mLastPos =
                "$mSemesterPos-$mSubjectPos" // 记录下最后一次确定选择
        }
        // The indexes are snapshotted after the first build and then only on confirm, so closing
        // without confirming rolls back to the last confirmed choice.
        if (!mBottomSheet!!.isShowing) {
            // Showing is skipped while the sheet is already visible, avoiding a second show call.
            mBottomSheet?.show()
        }
    }

    private fun setListener(listener: CourseSelectListener) {
        this.listener = listener
    }

    fun dismiss() {
        mBottomSheet?.dismiss()
    }

    /**
     * Implemented by the caller; a null pair means confirm was pressed without changing the
     * choice.
     */
    interface CourseSelectListener {
        fun onSelected(
            mSemesterEntity: SemesterEntity?,
            mCourseSubjectEntity: CourseSubjectEntity?
        )
    }
}
