/*
 * A search screen for picking a school or major: each edit of the search box calls search with the
 * trimmed text, a subclass finds matching entries and passes them to show, and tapping a row
 * returns that entry's name and id to the caller before closing. SchoolSearchActivity loads the
 * full college list once through its presenter and filters it in memory. MajorsSearchActivity
 * sends one server query per non-empty keyword and cancels the earlier query when a new one
 * starts. The shared keyword lets a subclass repeat the filter when its data arrives after the
 * user has already typed.
 */
package com.dalrotia.onlinesdk.examinfo.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoCollegeBean
import io.reactivex.disposables.Disposable
import lib_smart_http.exception.ApiException
import unnamed.ApiPaths
import unnamed.SchoolSearchContract
import unnamed.SearchSchoolPresenter
import unnamed.SmartHttp
import unnamed.UserSession

/** 学校/专业搜索：按输入列出，点选一项后以 [nameKey]、[nameKey]_id 返回 */
abstract class NameSearchActivity(private val nameKey: String) : BaseNewActivity() {

    /**
     * Each row shows only the entry's name in the platform's one-line list item layout.
     */
    private val adapter = object : BaseQuickAdapter<ExamInfoCollegeBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(helper: BaseViewHolder, item: ExamInfoCollegeBean) {
            helper.setText(android.R.id.text1, item.name)
        }
    }
    /**
     * Holds the last trimmed input so that data loaded later can be filtered against what is
     * already typed.
     */
    protected var keyword = ""

    override fun layoutId(): Int = R.layout.activity_exam_name_search

    override fun initData() {}

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.rv_search_result)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)!!
            // For nameKey "school" the extras are "school" with the name and "school_id" with the
            // id, both from the tapped entry.
            setResult(Activity.RESULT_OK, Intent().putExtra(nameKey, item.name).putExtra(nameKey + "_id", item.id))
            finish()
        }
        // Runs on every edit, so each keystroke starts a new search.
        findViewById<EditText>(R.id.et_search).doAfterTextChanged {
            keyword = it.toString().trim()
            search(keyword)
        }
    }

    protected abstract fun search(keyword: String)

    /**
     * Replaces the whole list; null gives an empty list.
     */
    protected fun show(list: List<ExamInfoCollegeBean>?) {
        adapter.setNewData(list?.toMutableList())
    }

    override fun doReLoginRefresh() {}

    override fun showNetError() {}
}

/** 院校：全部院校取一次，按输入在本地筛选 */
class SchoolSearchActivity : NameSearchActivity("school"), SchoolSearchContract.View {
    private val presenter = SearchSchoolPresenter()
    /**
     * Empty until showCollegeList runs, so typing before then shows nothing.
     */
    private var colleges: List<ExamInfoCollegeBean> = emptyList()

    override fun start() {
        presenter.attachView(this)
        presenter.doGetCollege()
    }

    override fun search(keyword: String) {
        // An empty keyword matches every college, because contains("") is true.
        show(colleges.filter { it.name.contains(keyword) })
    }

    override fun showCollegeList(list: List<ExamInfoCollegeBean>) {
        colleges = list
        // Repeats the search for text typed before the list arrived.
        search(keyword)
    }

    override fun showError(e: ApiException) {
        handleApiException(e)
    }

    /**
     * An empty result clears the list but keeps any colleges loaded earlier.
     */
    override fun showEmpty(msg: String, code: Int) {
        show(null)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showLoading() {}

    override fun dismissLoading() {}

    override fun showError(msg: String, errorCode: Int) {}
}

/** 专业：按输入向服务端查询 */
class MajorsSearchActivity : NameSearchActivity("majors") {
    private var request: Disposable? = null

    override fun start() {}

    override fun search(keyword: String) {
        // Cancels the earlier query so a slow reply cannot overwrite newer results.
        request?.dispose()
        // An empty keyword only clears the list and sends no request.
        if (keyword.isEmpty()) {
            show(null)
            return
        }
        // The reply is parsed as an array of entries, each with an id and a name, and shown as a
        // list.
        request = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v1/files/majors")
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .params("keyword", keyword)
            .execute(Array<ExamInfoCollegeBean>::class.java)
            .subscribe({ show(it.toList()) }, {
                // On failure the list is cleared, and the throwable is turned into an ApiException
                // for the shared handler.
                show(null)
                handleApiException(ApiException.handleException(it))
            })
    }

    override fun onDestroy() {
        // Cancels a query still in flight so its reply no longer reaches this screen.
        request?.dispose()
        super.onDestroy()
    }
}
