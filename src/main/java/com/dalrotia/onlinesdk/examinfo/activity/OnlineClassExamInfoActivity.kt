/*
 * Opens the exam profile for one exam: reads the exam list item, shows its job name as the title,
 * and builds the page argument for the root fragment that shows the profile.
 */
package com.dalrotia.onlinesdk.examinfo.activity

import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.fragment.OnlineClassExamInfoFragment
import com.dalrotia.onlinesdk.mine.exam_manager.bean.ExamListBean

/** 考试信息页：以列表项（exam_single）打开档案各栏目 */
class OnlineClassExamInfoActivity : BaseNewActivity() {

    override fun layoutId(): Int = R.layout.layout_base_container

    override fun initData() {}

    override fun initView() {
        // The "exam_single" extra is required; without it this line throws.
        val bean = intent.getParcelableExtra<ExamListBean>("exam_single")!!
        findViewById<android.widget.TextView>(R.id.title_textView).text = bean.job_name
        findViewById<android.view.View>(R.id.btnBack).setOnClickListener { finish() }
        // A missing year becomes an empty string, because the argument's year cannot be null.
        val argument = ExamInfoPageArgument(files_id = bean.id, exam_id = bean.exam_id, job_id = bean.job_id, type = bean.type, year = bean.year ?: "")
        loadRootFragment(R.id.content_FrameLayout, OnlineClassExamInfoFragment.newInstance(argument))
    }

    override fun start() {}

    override fun doReLoginRefresh() {}

    override fun showNetError() {}
}
