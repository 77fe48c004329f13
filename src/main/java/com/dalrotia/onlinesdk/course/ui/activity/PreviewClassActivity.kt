/*
 * Hosts one class service page. It copies the order number and class id from the intent extras
 * into the shared PageType state and sets the title from courseName. It then loads the service
 * fragment picked by the type extra into fl_preview_class. The server fragments here read the
 * order and business id from PageType, not from this intent.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import android.view.View
import android.widget.TextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.ui.fragment.CourseBBaseServerFragment
import kotlin_base.base.BaseActivity
import unnamed.PageType

/**
 * 一项班级服务的内容页（extras: courseName 标题, type 服务类型, shop_order 订单, business_id 班级；服务页从 PageType 读取订单与班级）。
 */
class PreviewClassActivity : BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_preview_class

    override fun initData() {
        // When there is no shop_order extra, the current order number is kept instead of being
        // cleared.
        PageType.current.systemOrderNum = intent.getStringExtra("shop_order") ?: PageType.current.systemOrderNum
        // In the same way, when there is no business_id extra, the current id is written back
        // unchanged.
        PageType.setBusinessId(intent.getIntExtra("business_id", PageType.getBusinessId()))
    }

    override fun initView() {
        bar.statusBarDarkFont(true, 0.2f).init()
        findViewById<TextView>(R.id.tv_preview_title).text = intent.getStringExtra("courseName")
        findViewById<View>(R.id.iv_preview_back).setOnClickListener { finish() }
    }

    override fun start() {
        // When the type extra is missing, 0 is used as the service type.
        val fragment = CourseBBaseServerFragment.createFragment(intent.getIntExtra("type", 0), false)
        supportDelegate.loadRootFragment(R.id.fl_preview_class, fragment)
    }
}
