/*
 * Shows one column for the Project held in ColumnViewModel. It loads the column's info to fill
 * counters and build up to two pages in a ViewPager, which a radio group switches between. It
 * loads related projects into a collapsible horizontal list only when that list is first expanded.
 * It also toggles the follow state. All shared state lives in the view model's observable fields,
 * where dataList and list are kept parallel by index. EventBus events swap in another project,
 * which triggers clearFragments and then a fresh load through lazyLoad, and they keep follow state
 * in sync. Header sizes measured on each draw drive scroll locking and the fade-in of the top bar.
 */
package com.pelvavex.mini.view.column

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ColumnFragmentBinding
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.ColumnInfo
import com.pelvavex.mini.model.data.Project
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.column.viewmodel.ColumnViewModel
import com.pelvavex.mini.view.widget.ScaleScrollView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.EventAttend
import unnamed.EventSwitchVideo
import unnamed.HiddenAnimUtils
import com.pelvavex.mini.view.column.viewmodel.InteresetItemViewModelWrapper
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.network.LoadingInterface
import unnamed.ToastUtil

class ColumnFragment : BaseFragment<ColumnFragmentBinding>(), ItemClickPresenter<InteresetItemViewModelWrapper>, LoadingInterface {

    private val mViewModel: ColumnViewModel by viewModel()
    /**
     * These four heights stay zero until the header's draw listener in initView fills them.
     * mHeaderHeight also includes an extra 120dp on top of the header's measured height.
     */
    private var mHeaderHeight = 0
    private var mTopHeight = 0
    private var mScrollViewHeight = 0
    private var mIndicatorHeight = 0
    private var mPagerAdapter: FragmentPagerAdapter? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Built on first access in initView and bound to mViewModel.list, so changes to that list are
     * what the RecyclerView displays. mContext must already be set by then.
     */
    private val mAdapter by lazy {
        mContext.run {
            SingleTypeAdapter<InteresetItemViewModelWrapper>(this, R.layout.item_interest, mViewModel.list).apply {
                setItemPresenter(this@ColumnFragment)
            }
        }
    }
    /**
     * Assigned in initView. Any toggle before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mHiddenAnimUtils: HiddenAnimUtils
    /**
     * The draw listener fires on every frame, so this flag makes sure the pager height is set only
     * once.
     */
    private var isLayoutViewPager = false
    /**
     * Pages backing the pager adapter, where list position equals tab index. The course page, when
     * present, is at 0 and the works page follows it.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Sizes the pager to fill the scroll view below the top bar and the tab indicator. For
     * example, a scroll view of 1800 with a top bar of 200 and an indicator of 100 gives a pager
     * height of 1500.
     */
    private fun dealWithViewPager() {
        if (isLayoutViewPager) {
            return
        }
        isLayoutViewPager = true
        mBinding.viewPager.layoutParams.let {
            it.height = mScrollViewHeight - mTopHeight - mIndicatorHeight
            // The params are assigned back so the view requests a new layout; changing the height
            // field alone would not trigger one.
            mBinding.viewPager.layoutParams = it
        }
    }

    /**
     * 加载数据
     */
    private fun loadInterestData() {
        // Does nothing without a project or while loadIntereset is true. Both the result handler
        // and the error handler reset that flag to false.
        val project = mViewModel.mProject.get() ?: return
        if (mViewModel.loadIntereset.get()) {
            return
        }
        // The network is hit only when nothing is cached yet. A non-empty list means the items are
        // already loaded, so the panel is just revealed again.
        if (mViewModel.list.size == 0) {
            mViewModel.loadInterestData(project.id).asyncBindSingle(this)
                .subscribe({
                    mBinding.onLoadDataResult(it)
                }, {
                    onLoadDataError(it)
                })
        } else {
            mHiddenAnimUtils.toggle()
            mBinding.header.recyclerView.postInvalidate()
        }
    }


    /**
     * Locks the outer scroll once y reaches header minus top bar and fades rootLayout over the
     * last two top-bar heights. With a header of 1000 and a top bar of 200, y below 600 gives
     * alpha 0, y 700 gives 1-(1000-200-700)/200 = 0.5, y 800 gives 1, and the outer scroll stops
     * at y 800.
     */
    private fun regListener() {
        mBinding.scaleScrollView.setOnScrollListener(object : ScaleScrollView.OnScrollListener {
            override fun onScroll(y: Int) {
                val originHeight = mHeaderHeight
                if (y >= originHeight - mTopHeight) {
                    System.out.println("originHeight=" + originHeight + ", y=" + y + ">=" + (originHeight - mTopHeight))
                    mBinding.scaleScrollView.setNeedScroll(false)
                } else {
                    System.out.println("originHeight=" + originHeight + ", y=" + y + "<" + (originHeight - mTopHeight))
                    mBinding.scaleScrollView.setNeedScroll(true)
                }
                if (y >= originHeight) {
                    mBinding.rootLayout.alpha = 1f
                } else if (y >= originHeight - 2 * this@ColumnFragment.mTopHeight) {
                    mBinding.rootLayout.alpha =
                        1 - (originHeight - mTopHeight - y) * 1.0f / mTopHeight
                } else {
                    mBinding.rootLayout.alpha = 0f
                }
            }
        })
    }

    /**
     * Passes the project's current isAttended to attendColumn, and on success onAttendResult flips
     * it locally. A null project does nothing.
     */
    @CheckLogin
    private fun attend(project: Project?, item: InteresetItemViewModelWrapper? = null) {
        project?.let {
            mViewModel.attendColumn(it.id, project.isAttended).subscribe({
                onAttendResult(project, it, item)
            }, {
                onAttendError(it)
            })
        }
    }

    /**
     * Flips the flag and updates the header's attended field only when this project is the column
     * being shown. It then updates the tapped row and posts EventAttend so subscribers, including
     * onAttend, adjust counts and matching rows.
     */
    private fun onAttendResult(project: Project, it: BaseJson<*>, item: InteresetItemViewModelWrapper?) {
        project.isAttended = !project.isAttended
        if (mViewModel.mProject.get()?.id == project.id) {
            mViewModel.attended.set(project.isAttended)
        }
        item?.let {
            item.attended.set(project.isAttended)
        }
        EventBus.getDefault().post(EventAttend(project))
    }

    private fun onAttendError(it: Throwable) {
        ToastUtil.showToast(mContext, "${it.message}")
    }

    /**
     * Clearing the flag lets the next expand retry the request.
     */
    private fun onLoadDataError(it: Throwable) {
        mViewModel.loadIntereset.set(false)
        ToastUtil.showToast(mContext, "${it.message}")
    }

    /**
     * Handles a failed column-info request: load state -1 and loadSuccess false.
     */
    private fun onInterestDataError(it: Throwable) {
        mViewModel.setLoadState(-1)
        mViewModel.loadSuccess.set(false)
        ToastUtil.showToast(mContext, "${it.message}")
    }

    /**
     * Written as an extension on the binding so that header is reachable directly. countTv is
     * hidden below 10 items, so 7 items hide it and 10 show it. dataList and list are appended in
     * the same order so that index i refers to the same project in both, which onItemClick and
     * onAttend rely on. The panel is revealed only when the list is non-empty.
     */
    private fun ColumnFragmentBinding.onLoadDataResult(it: BaseJson<*>) {
        mViewModel.loadIntereset.set(false)
        if (it.isSuccess) {
            if (it.data != null) {
                val list = it.data as List<Project>
                if (list.isEmpty()) {
                    ToastUtil.showToast(mContext, "暂无数据")
                } else {
                    if (list.size < 10) {
                        header.countTv.visibility = View.GONE
                    } else {
                        header.countTv.visibility = View.VISIBLE
                    }
                    mViewModel.dataList.addAll(list)
                    mViewModel.list.addAll(list.map { InteresetItemViewModelWrapper(it) })
                    mHiddenAnimUtils.toggle()
                    header.recyclerView.postInvalidate()
                }
            } else {
                ToastUtil.showToast(mContext, "${it.msg}")
            }
        } else {
            ToastUtil.showToast(mContext, "${it.msg}")
        }
    }

    /**
     * Runs only for a project with a positive id. On success it sets load state 1 and rebuilds the
     * pages from the returned ColumnInfo; on failure it sets load state -1 and loadSuccess false.
     */
    private fun initData() {
        val project = mViewModel.mProject.get()
        if (project != null && project.id > 0) {
            mViewModel.loadColumnInfo(project.id).asyncBindSingle(this)
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        mViewModel.setLoadState(1)
                        mViewModel.loadSuccess.set(true)
                        (it.data as ColumnInfo?)?.let { info ->
                            mViewModel.followNum.set(info.likesNum)
                            mViewModel.likesNum.set(info.followNum)
                            mViewModel.shareNum.set(info.shareNum)
                            // Old pages are removed first so that a refresh does not append a
                            // second set.
                            removeFragments()
                            initFragments(info)
                        }
                    } else {
                        mViewModel.setLoadState(-1)
                        mViewModel.loadSuccess.set(false)
                        ToastUtil.showToast(mContext, "${it.msg}")
                    }
                }, {
                    onInterestDataError(it)
                })
        }
    }

    /**
     * Removal is executed synchronously, because FragmentPagerAdapter looks up existing fragments
     * by a position tag and would otherwise reattach the stale pages instead of asking for the new
     * ones.
     */
    private fun removeFragments() {
        if (fragmentList.size > 0) {
            val transaction = childFragmentManager.beginTransaction()
            fragmentList.forEach { transaction.remove(it) }
            transaction.commit()
            childFragmentManager.executePendingTransactions()
            fragmentList.clear()
            mPagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Full reset used when another project is switched in: pages, related list, panel, scroll
     * position, project and counters, with counters set to -1. The adapter is notified even when
     * there were no pages.
     */
    fun clearFragments() {
        if (fragmentList.size > 0) {
            val transaction = childFragmentManager.beginTransaction()
            fragmentList.forEach {
                transaction.remove(it)
            }
            transaction.commit()
            childFragmentManager.executePendingTransactions()
            fragmentList.clear()
        }
        mPagerAdapter?.notifyDataSetChanged()
        if (mViewModel.list.size > 0) {
            mViewModel.list.clear()
            mViewModel.dataList.clear()
        }
        // toggle flips the panel's state, so it is called only while the panel is showing, which
        // collapses it.
        if (mBinding.header.emptyLayout.visibility == View.VISIBLE) {
            mHiddenAnimUtils.toggle()
        }
        mBinding.scaleScrollView.scrollTo(0, 0)
        mViewModel.loadSuccess.set(false)
        mViewModel.mProject.set(null)
        mViewModel.followNum.set(-1)
        mViewModel.likesNum.set(-1)
        mViewModel.shareNum.set(-1)
    }


    override fun getLayoutId(): Int {
        return R.layout.column_fragment
    }

    /**
     * Pads the title bar below the status bar and uses light status bar icons.
     */
    override fun initImmersionBar() {
        isImmersionBarEnabled = true
        super.initImmersionBar()
        mImmersionBar?.titleBar(mBinding.rootLayout)?.statusBarDarkFont(false)?.init()
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        // The Project comes from the arguments under EXTRA_CONTENT; any other type there is
        // ignored.
        arguments?.run {
            (getSerializable(ActivityLauncher.EXTRA_CONTENT) as? Project)?.let {
                mViewModel.mProject.set(it)
                mViewModel.attended.set(it.isAttended)
            }
        }
        mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.header.recyclerView.layoutManager = mLayoutManager
        mBinding.header.recyclerView.isFocusable = false
        mBinding.header.recyclerView.adapter = mAdapter
        mBinding.viewPager.offscreenPageLimit = 2
        // Heights are re-read on every draw so the scroll math follows header size changes, while
        // the pager is sized only on the first pass.
        mBinding.header.root.viewTreeObserver.addOnDrawListener {
            mHeaderHeight = mBinding.header.root.measuredHeight + ToastUtil.dp2px(mContext, 120f)
            mTopHeight = mBinding.rootLayout.measuredHeight
            mScrollViewHeight = mBinding.scaleScrollView.measuredHeight
            mIndicatorHeight = mBinding.linearLayout.measuredHeight
            dealWithViewPager()
        }
        mHiddenAnimUtils = HiddenAnimUtils.create(
            mContext,
            mBinding.header.emptyLayout,
            mBinding.header.iconImage, 224
        )
        // Maps the checked tab to a page index, with course at 0 and mini class at 1.
        mBinding.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            try {
                when (checkedId) {
                    R.id.rb_course -> {
                        mBinding.viewPager.currentItem = 0
                    }
                    R.id.rb_miniClass -> {
                        mBinding.viewPager.currentItem = 1
                    }
                }
            } catch (ignore: Exception) {
            }

        }
        regListener()
        // Allows lazyLoad to proceed now that the views exist.
        hasLoadOnce = true
    }

    /**
     * Reloads only the column info; the related list is left untouched.
     */
    override fun onRefresh() {
        initData()
    }

    /**
     * A row maps to its project through indexOf in list, used as the index into dataList. Any view
     * other than the follow and delete buttons opens that project's video details.
     */
    override fun onItemClick(view: View?, item: InteresetItemViewModelWrapper) {
        when (view?.id) {
            R.id.interestAttendBtn -> {
                attend(mViewModel.dataList[mViewModel.list.indexOf(item)], item)
            }
            R.id.deleteIv -> {
                // dataList is trimmed before list so that indexOf still finds the item. Removing
                // the last row collapses the panel.
                mViewModel.dataList.removeAt(mViewModel.list.indexOf(item))
                mViewModel.list.remove(item)
                if (mViewModel.list.size == 0) {
                    mHiddenAnimUtils.toggle()
                }
            }

            else ->activity?.let {
                ActivityLauncher.INSTANCE.openProjectVideoDetails(it, view!!, item.project)
            }
        }

    }

    /**
     * Marks the lazy load as done so that lazyLoad does not run initData a second time.
     */
    override fun loadData(isRefresh: Boolean) {
        lazyLoadEnabled = true
        initData()
    }

    @SingleClick
    open override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                val mActivity = getActivity()
                if (mActivity is BaseActivity<*>) {
                    mActivity.onBackPressed()
                }
            }
            R.id.allTV -> {
                activity?.let {
                    mViewModel.mProject.get()?.let { project ->
                        ActivityLauncher.INSTANCE.openRecommendColumn(it, 0, project.id)
                    }
                }
            }
            R.id.expanded_menu -> {
                // Only acts while the panel is hidden; clicks while it is shown are ignored.
                if (mHiddenAnimUtils.isHidden()) {
                    loadInterestData()
                }
            }
            R.id.attendBtn, R.id.attendBtnTop -> {
                attend(mViewModel.mProject.get())
            }

        }
    }

    /**
     * Loads once per project, after initView and while visible. onSwitchVideo clears
     * lazyLoadEnabled so that the next visible call loads the new project.
     */
    override fun lazyLoad() {
        if (hasLoadOnce && visible && !lazyLoadEnabled) {
            lazyLoadEnabled = true
            initData()
        }
    }

    /**
     * The course page is added only when hasCourse is true and sections is non-empty; the works
     * page is added when hasVideo is true. For example, both flags with sections give the pages
     * [course, works], while only hasVideo gives [works] with secondTab checked. The adapter is
     * rebuilt each time and the pager returns to page 0.
     */
    fun initFragments(columnInfo: ColumnInfo) {
        if (columnInfo.hasCourse) {
            // A null sections list fails this check, so it counts as having no course.
            if (columnInfo.sections?.isEmpty() == false) {
                mBinding.firstTab.visibility = View.VISIBLE
                val fragment = VideoCourseFragment()
                val bundle = Bundle()
                bundle.putSerializable(ActivityLauncher.EXTRA_SHIPMENT_NUMBER, columnInfo.sections)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                mBinding.firstTab.isChecked = true
                mBinding.secondTab.isChecked = false
            } else {
                mBinding.firstTab.visibility = View.GONE
                mBinding.firstTab.isChecked = false
                mBinding.secondTab.isChecked = true
            }
        } else {
            mBinding.firstTab.visibility = View.GONE
            mBinding.firstTab.isChecked = false
            mBinding.secondTab.isChecked = true
        }
        if (columnInfo.hasVideo) {
            val fragment = WorksFragment()
            fragment.mProject = mViewModel.mProject.get()
            if (fragmentList.size > 0) {
                // isPrepared is set only when the works page is not the first page.
                fragment.isPrepared = true
            }
            fragmentList.add(fragment)
            mBinding.secondTab.visibility = View.VISIBLE
        } else {
            mBinding.secondTab.visibility = View.GONE
        }
        mPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
        mBinding.viewPager.adapter = mPagerAdapter
        mBinding.viewPager.currentItem = 0
    }

    /**
     * Reacts only to events from the hosting activity and only when the project differs, so
     * re-sending the current project keeps the loaded content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchVideo(event: EventSwitchVideo) {
        if (activity != null && activity === event.activity) {
            val project = mViewModel.mProject.get()
            if (project == null || project.id != event.project.id) {
                clearFragments()
                mViewModel.mProject.set(event.project)
                mViewModel.attended.set(event.project.isAttended)
                lazyLoadEnabled = false
            }
        }
    }

    /**
     * Keeps the header in step with a follow change made anywhere: likesNum goes up by 1 on follow
     * and down by 1 on unfollow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        val project = mViewModel.mProject.get()
        if (project != null && project.id == event.project.id) {
            project.isAttended = event.project.isAttended
            mViewModel.attended.set(event.project.isAttended)
            if (event.project.isAttended) {
                mViewModel.likesNum.set(mViewModel.likesNum.get() + 1)
            } else {
                mViewModel.likesNum.set(mViewModel.likesNum.get() - 1)
            }

        }
        // Each related row with the same id is updated, along with the dataList entry at the same
        // index.
        for (i in mViewModel.list.withIndex()) {
            val item = i.value
            if (item.id == event.project.id) {
                item.attended.set(event.project.isAttended)
                val p = mViewModel.dataList[i.index]
                p.isAttended = event.project.isAttended
            }
        }
    }
}
