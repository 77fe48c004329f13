/*
 * Loads columns page by page into two parallel lists: dataList keeps the raw Project rows and list
 * keeps the wrappers the layout binds, both appended in the same order. setProjectId should be
 * called before loadData, because projectId picks the request: a paged one for a category, or an
 * offset range when it is 0. Each response goes to onLoaded, which fills the lists, advances page
 * and sets both states, or to onLoadError, which keeps the rows already shown.
 */
package com.pelvavex.mini.view.column.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pelvavex.mini.App
import com.pelvavex.mini.helper.extens.asyncSingle
import com.pelvavex.mini.helper.extens.autoDisposeSingle
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.Project
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ProjectRepository2
import unnamed.ToastUtil

/**
 * The columns of a category (projectId, paged), or all recommended columns when it is 0.
 * The layout binds page to the page state and loading to the refresh layout's state.
 */
class ColumnListViewModel(val repo: ProjectRepository2) : BaseViewModel() {

    val list = ObservableArrayList<InteresetItemViewModelWrapper>()
    val dataList = arrayListOf<Project>()

    private var projectId = 0
    private var pageType = 0
    private var page = 1
    private val pageSize = 10

    fun setProjectId(projectId: Int) {
        this.projectId = projectId
    }

    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }

    fun getPage(): MutableLiveData<Int> = pageState

    override fun getLoading(): MutableLiveData<Int> = loadState

    fun loadData(owner: LifecycleOwner, isRefresh: Boolean) {
        // A refresh always asks for page 1; otherwise page holds the next page number left by the
        // last success.
        val pageNum = if (isRefresh) 1 else page
        val request = if (projectId != 0) repo.fetchProjectsPaged(pageSize, pageNum, projectId)
        else repo.fetchProjectsRange((pageNum - 1) * pageSize, pageSize)
        request.asyncSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (list.isEmpty()) startLoad() }
            .autoDisposeSingle(owner)
            .subscribe({ onLoaded(isRefresh, pageNum, it) }, { onLoadError(isRefresh, it) })
    }

    private fun onLoaded(isRefresh: Boolean, pageNum: Int, json: BaseJson<List<Project>>) {
        if (!json.isSuccess) {
            onLoadError(isRefresh, Throwable(json.msg))
            return
        }
        val items = json.data ?: emptyList()
        // The lists are cleared only after a successful refresh, so a failed refresh leaves the
        // old rows in place.
        if (isRefresh) {
            list.clear()
            dataList.clear()
        }
        dataList.addAll(items)
        list.addAll(items.map { InteresetItemViewModelWrapper(it) })
        // The page follows the requested page, not the old one: a successful refresh always leaves
        // it at 2.
        page = pageNum + 1
        showState(if (dataList.isEmpty()) -2 else 1)
        // A short page gives 4 whatever the load: 7 of 10 items gives 4. A full page gives 5 after
        // a refresh and 3 after a load-more.
        loadState.setLiveValue(if (items.size < pageSize) 4 else if (isRefresh) 5 else 3)
    }

    private fun onLoadError(isRefresh: Boolean, e: Throwable) {
        // With no rows the page state becomes -1; with rows they stay and only a toast reports the
        // error.
        if (list.isEmpty()) {
            showState(-1)
        } else {
            ToastUtil.show(App.getApp(), "${e.message}")
        }
        loadState.setLiveValue(if (isRefresh) 1 else 3)
    }

    /** Follows or unfollows: followed is the state now, the request asks for the opposite. */
    fun attendColumn(projectId: Int, followed: Boolean): Single<BaseJson<Any>> =
        repo.followProject(projectId, !followed).asyncSingle().observeOn(AndroidSchedulers.mainThread())
}
