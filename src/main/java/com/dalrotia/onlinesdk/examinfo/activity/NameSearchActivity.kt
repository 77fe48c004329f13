package com.dalrotia.onlinesdk.examinfo.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.examinfo.bean.SearchNameBean
import io.reactivex.disposables.Disposable
import unnamed.ApiPaths
import androidx.core.widget.doAfterTextChanged
import unnamed.SmartHttp
import unnamed.UserSession

/** 学校/专业搜索：按输入查询，点选一项后以 [nameKey]、[nameKey]_id 返回 */
abstract class NameSearchActivity(private val path: String, private val nameKey: String) : BaseNewActivity() {

    private val adapter = object : BaseQuickAdapter<SearchNameBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(helper: BaseViewHolder, item: SearchNameBean) {
            helper.setText(android.R.id.text1, item.name)
        }
    }
    private var request: Disposable? = null

    override fun layoutId(): Int = R.layout.activity_exam_name_search

    override fun initData() {}

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.rv_search_result)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)!!
            setResult(Activity.RESULT_OK, Intent().putExtra(nameKey, item.name).putExtra(nameKey + "_id", item.id))
            finish()
        }
        findViewById<EditText>(R.id.et_search).doAfterTextChanged { search(it.toString().trim()) }
    }

    override fun start() {}

    private fun search(keyword: String) {
        request?.dispose()
        if (keyword.isEmpty()) {
            adapter.setNewData(null)
            return
        }
        request = SmartHttp.get(ApiPaths.studyBaseUrl + path)
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .params("keyword", keyword)
            .execute(Array<SearchNameBean>::class.java)
            .subscribe({ adapter.setNewData(it.toMutableList()) }, { adapter.setNewData(null) })
    }

    override fun onDestroy() {
        request?.dispose()
        super.onDestroy()
    }

    override fun doReLoginRefresh() {}

    override fun showNetError() {}
}

class SchoolSearchActivity : NameSearchActivity("/api/v1/files/college", "school")

class MajorsSearchActivity : NameSearchActivity("/api/v1/files/majors", "majors")
