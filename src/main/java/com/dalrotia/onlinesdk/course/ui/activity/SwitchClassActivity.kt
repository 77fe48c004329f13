/*
 * Shows a list of classes passed in through the intent and returns the class the user picks to the
 * caller. initData fills switchClassList from the "switch_class" extra and reads the current
 * "business_id". initView binds the lazily built adapter to rv_list. Tapping a class other than
 * the current one sets result code 10086 and finishes the page.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.BusinessBean
import com.dalrotia.onlinesdk.course.ui.adapter.SwitchClassAdapter
import kotlin_base.base.BaseActivity
import kotlinx.android.synthetic.main.activity_switch_class.*

/**
 * 切换班级页
 */
class SwitchClassActivity : BaseActivity() {

    /**
     * 班级列表
     */
    private val switchClassList : ArrayList<BusinessBean> by lazy { ArrayList<BusinessBean>() }

    /**
     * 班级列表 Adapter
     */
    private val switchClassAdapter : SwitchClassAdapter by lazy {
        // Built on first access, which happens at rv_list.adapter, so it captures businessId as it
        // stands then: the intent value if initData has already run, otherwise -1.
        SwitchClassAdapter(R.layout.layout_switch_class_item, switchClassList, businessId) }

    /**
     * 当前班级的 businessID
     */
    private var businessId :Int = -1

    override fun start() {

    }

    override fun initData() {
        // The extra must be present, because a missing one yields null and the cast to a non-null
        // list then throws.
        val list : ArrayList<BusinessBean> = intent.getSerializableExtra("switch_class") as ArrayList<BusinessBean>

        // -1 means there is no current class, so any tapped item then counts as a change.
        businessId = intent.getIntExtra("business_id", -1)

        if (switchClassList.isNullOrEmpty()) {
            switchClassList.clear()
        }

        switchClassList.addAll(list)
    }

    override fun layoutId(): Int {
        return R.layout.activity_switch_class
    }

    override fun initView() {
        iv_back.setOnClickListener {
            onBackPressedSupport()
        }

        // 初始化列表
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = switchClassAdapter
        switchClassAdapter.notifyDataSetChanged()

        // Tapping the class that is already current does nothing and leaves the page open.
        switchClassAdapter.setOnItemClickListener { _, _, position ->
            // 获取选中的 Bean Class
            val business = switchClassList[position]

            // 判断当前选中班级和原班级是否一致
            if (businessId != business.id) {
                // 返回 选择班级的 businessID 对应的班级
                intent.putExtra("business_id", business)
                setResult(10086, intent)

                finish()
            }
        }
    }

}
