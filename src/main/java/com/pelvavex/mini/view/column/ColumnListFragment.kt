/*
 * Shows a paged list of column items in a RecyclerView inside a pull-to-refresh layout, backed by
 * ColumnListViewModel. The view model keeps two lists in step: list holds the item wrappers the
 * adapter displays, and dataList holds the Project at the same index. Refresh, load-more, lazyLoad
 * and loadData all go through pullData, which passes this fragment to the view model as the
 * loading interface. Tapping an item's attend button toggles the attend state through the view
 * model and posts an EventAttend. The main-thread onAttend handler then updates the flag and count
 * of the matching items.
 */
package com.pelvavex.mini.view.column

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ColumnListFragmentBinding
import unnamed.EventAttend
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.network.LoadingInterface
import com.pelvavex.mini.model.data.Project
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel
import com.pelvavex.mini.view.column.viewmodel.InteresetItemViewModelWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.ToastUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ColumnListFragment : BaseFragment<ColumnListFragmentBinding>(), ItemClickPresenter<InteresetItemViewModelWrapper>, LoadingInterface {

    private val mViewModel: ColumnListViewModel by viewModel()
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Created lazily on first use in initView, so mContext and the view model are ready by then.
     * It is bound directly to mViewModel.list, so whatever that list holds is what the adapter
     * shows.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<InteresetItemViewModelWrapper>(mContext, R.layout.item_column, mViewModel.list).let {
            it.setItemPresenter(this@ColumnListFragment)
            it
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.column_list_fragment
    }


    @CheckLogin
    private fun attend(project: Project, item: InteresetItemViewModelWrapper) {
        // The current state is sent along. On success, the flag is flipped locally, for example
        // from false to true. The wrapper's flag is set, and the event is broadcast so counts
        // elsewhere follow.
        mViewModel.attendColumn(project.id, project.isAttended)
                .subscribe({
                    project.isAttended = !project.isAttended
                    item.attended.set(project.isAttended)

                    EventBus.getDefault().post(EventAttend(project))
                }, {
                    ToastUtil.showToast(mContext, "" + it.message)
                })
    }

    /**
     * The default false asks for the next page, as load-more does. True starts again from the
     * first page.
     */
    private fun pullData(isRefresh: Boolean = false) {
        mViewModel.loadData(this, isRefresh)
    }

    // Always reloads from the first page, whatever isRefresh says
    override fun loadData(isRefresh: Boolean) {
        lazyLoadEnabled = true
        pullData(true)
    }

    /**
     * With now true, autoRefresh runs the refresh listener, which calls pullData(true). Otherwise,
     * both lists are cleared together so their indexes stay aligned, and lazyLoadEnabled is reset
     * so the next lazyLoad fetches again.
     */
    override fun reload(now: Boolean) {
        if (now) {
            visible = true
            mBinding.recyclerView.scrollToPosition(0)
            mBinding.refreshLayout.autoRefresh()
        } else {
            lazyLoadEnabled = false
            mViewModel.dataList.clear()
            mViewModel.list.clear()
        }
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.listState = this

        val args = arguments
        if (args != null) {
            // Missing extras fall back to 0.
            val addressId = args.getInt(ActivityLauncher.EXTRA_ADDRESS, 0)
            val sectionId = args.getInt(ActivityLauncher.EXTRA_SECTION_ID, 0)
            mViewModel.setProjectId(addressId)
            mViewModel.setPageType(sectionId)
        }//end if

        mLayoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        mBinding.recyclerView.layoutManager = mLayoutManager
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pullData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pullData(false)
            }

        })
        // Set only after the views and listener exist, so lazyLoad cannot fetch into an unready
        // layout.
        hasLoadOnce = true
    }

    override fun isAutoUmeng(): Boolean {
        return false
    }

    override fun lazyLoad() {
        // Fetches once, and only when the views are ready and the page is visible. Later fetches
        // come from refresh, load-more or reload.
        if (hasLoadOnce && visible && !lazyLoadEnabled) {
            lazyLoadEnabled = true
            pullData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // Counts positions in list to reach the Project at the same index in dataList. Each
        // matching item gets its count raised by one when the project is now attended, and lowered
        // by one otherwise.
        var index = 0
        for (item in mViewModel.list) {
            if (item.id == event.project.id) {
                item.attended.set(event.project.isAttended)

                if (event.project.isAttended) {
                    item.attendCount.set(item.attendCount.get() + 1)
                } else {
                    item.attendCount.set(item.attendCount.get() - 1)
                }

                val projectRef = mViewModel.dataList[index]
                projectRef.isAttended = event.project.isAttended
            }

            index++
        }
    }

    override fun onRefresh() {
        pullData(true)
    }

    @SingleClick
    override fun onItemClick(v: View?, item: InteresetItemViewModelWrapper) {
        when (v?.id) {
            R.id.attendBtn -> {
                // Finds the Project by the wrapper's position, which relies on the two lists being
                // aligned.
                val project = mViewModel.dataList[mViewModel.list.indexOf(item)]
                attend(project, item)
            }
            else -> {
                // Any other clicked view opens the detail screen. Nothing happens once the
                // fragment has no activity.
                activity?.let {
                    ActivityLauncher.INSTANCE.openProjectVideoDetails(it, v!!, item.detail)
                }
            }
        }
    }
}
