package com.dalrotia.onlinesdk.course.ui.activity

import android.view.View
import android.widget.TextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.ui.fragment.CourseBBaseServerFragment
import kotlin_base.base.BaseActivity

/**
 * 一项班级服务的内容页（extras: courseName 标题, type 服务类型；班级与订单由服务页从 PageType 读取）。
 */
class PreviewClassActivity : BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_preview_class

    override fun initData() {
    }

    override fun initView() {
        bar.statusBarDarkFont(true, 0.2f).init()
        findViewById<TextView>(R.id.tv_preview_title).text = intent.getStringExtra("courseName")
        findViewById<View>(R.id.iv_preview_back).setOnClickListener { finish() }
    }

    override fun start() {
        val fragment = CourseBBaseServerFragment.createFragment(intent.getIntExtra("type", 0), false)
        supportDelegate.loadRootFragment(R.id.fl_preview_class, fragment)
    }
}
