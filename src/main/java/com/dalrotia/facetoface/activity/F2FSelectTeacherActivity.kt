/*
 * Shows a list of teachers passed in through the launching Intent and opens a detail screen for
 * the one tapped. initData fills the backing list before initView attaches the adapter, so the
 * adapter shows those items on first bind. Each tap forwards the chosen teacher, the same question
 * config and a title derived from the config type.
 */
package com.dalrotia.facetoface.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.facetoface.adapter.F2FSelectTeacherAdapter
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.bean.EvalTeacherListBean
import com.dalrotia.onlinesdk.course.bean.FeedbackQuestionBean
import com.dalrotia.onlinesdk.course.bean.TeacherListBean
import kotlinx.android.synthetic.main.activity_f2f_select_teacher.*

class F2FSelectTeacherActivity : BaseNewActivity() {

    private lateinit var evalTeacherListBean: EvalTeacherListBean
    private lateinit var feedbackQuestionBean: FeedbackQuestionBean
    private var pageTitle: String? = ""

    override fun start() {

    }

    private val f2fSelectTeacherList by lazy {
        ArrayList<TeacherListBean>()
    }

    private val f2FSelectTeacherAdapter by lazy {
        F2FSelectTeacherAdapter(R.layout.layout_select_teacher_item, f2fSelectTeacherList)
    }

    override fun layoutId(): Int {
        return R.layout.activity_f2f_select_teacher
    }

    override fun initData() {
        // Both casts throw if the "teacherBeanList" or "configBean" extra is missing or of another
        // type, so the launching screen must supply both.
        evalTeacherListBean = intent.getSerializableExtra("teacherBeanList") as EvalTeacherListBean
        feedbackQuestionBean = intent.getSerializableExtra("configBean") as FeedbackQuestionBean
        pageTitle = intent.getStringExtra("page_title")
        // The lazy adapter is built on this same list, so items copied here are what it displays.
        f2fSelectTeacherList.addAll(evalTeacherListBean.list)
    }

    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        tv_title.text = pageTitle
        rv_select_teacher.layoutManager = LinearLayoutManager(context)
        rv_select_teacher.adapter = f2FSelectTeacherAdapter
        // position indexes evalTeacherListBean.list directly; this matches the rows only because
        // the adapter list is an in-order copy of it.
        f2FSelectTeacherAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    context,
                    F2FEvlDetailActivity::class.java
                ).putExtra("teacherBean", evalTeacherListBean.list[position])
                    .putExtra("configBean", feedbackQuestionBean)
                    .putExtra("page_title", getQuestionTitle())
            )
        }
    }

    override fun doReLoginRefresh() {
    }

    override fun showNetError() {
    }

    // Type 1 through 4 each map to a fixed label; any other value, for example 0 or 5, gives an
    // empty title.
    fun getQuestionTitle(): String {
        return when (feedbackQuestionBean.type) {
            1 -> "课程问题"
            2 -> "授课老师问题"
            3 -> "助教问题"
            4 -> "班主任问题"
            else -> ""
        }
    }

}
