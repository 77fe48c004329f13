/*
 * Shows one exam's details as a set of tabs chosen by the module config that the server returns.
 * newInstance stores an ExamInfoPageArgument in the arguments bundle. onLazyInitView reads it
 * back, attaches the presenter and asks it for the exam info. The presenter then calls back
 * showLoading, dismissLoading, showError or showAllExamInfo. showAllExamInfo fills the tab titles
 * and pages in a fixed order and hands them to the pager adapter, while paperType picks which page
 * the grades tab uses.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import android.os.Bundle
import android.view.View
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.examinfo.adapter.ExamInfoStatusPagerAdapter
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.bean.ExamUserInfoBean
import com.dalrotia.onlinesdk.examinfo.contract.ClassExamItemInfoContract
import unnamed.ExamItemInfoPresenter
import kotlinx.android.synthetic.main.layout_user_exam_info_layout.*
import me.yokeyword.fragmentation.SupportFragment

class OnlineClassExamInfoFragment : BaseNewFragment(), ClassExamItemInfoContract.View {

    private val presenter: ExamItemInfoPresenter by lazy {
        ExamItemInfoPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_user_exam_info_layout
    }

    override fun showNetError() {
    }

    override fun initView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * tabs and baseFragments run in parallel: the title at index i belongs to the page at index i.
     * Both lists are only ever appended to.
     */
    private val tabs: ArrayList<String> = ArrayList()
    private val baseFragments: ArrayList<SupportFragment> = ArrayList()
    private lateinit var examItem: ExamInfoPageArgument

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.attachView(this)
        // examItem must be set here before doReLoginRefresh or showAllExamInfo read it, because
        // reading a lateinit property earlier throws.
        examItem = arguments?.getSerializable(EXAM_ITEM_KEY) as ExamInfoPageArgument
        presenter.doGetExamItemInfo(examItem.files_id, examItem.exam_id, examItem.job_id.toString())

        paperType = examItem.type
    }

    /**
     * Stays 1 until onLazyInitView copies the argument's type into it.
     */
    private var paperType = 1


    override fun doReLoginRefresh() {
        // Once pages have been built, no request is sent again, so a relogin cannot append a
        // second set of tabs.
        if (baseFragments.isNotEmpty()) return

        presenter.doGetExamItemInfo(examItem.files_id, examItem.exam_id, examItem.job_id.toString())
    }

    override fun showLoading() {
        showLoadingDialog(loadingDialog)
    }

    override fun showError(msg: String, errorCode: Int) {
        tab_layout_exam_info.visibility = View.GONE
        exam_info_viewpager.visibility = View.GONE
        tv_show_empty.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        dismissLoadingDialog(loadingDialog)
    }


    override fun showAllExamInfo(info: ExamUserInfoBean) {
        val configs = info.config
        if (null != configs) {
            // The map is used as a set of module types, so repeated config entries collapse. For
            // example, types [1, 5, 5] give the keys {1, 5}, which produce only the personal info
            // and score tabs.
            val moduleSet: MutableMap<Int, Int> = HashMap()
            for (item in configs) {
                val moduleName = item.type
                moduleSet[moduleName] = moduleName
            }
            // Tabs are added in the order of the checks below, types 1 through 6, whatever order
            // the config lists them in.
            if (moduleSet.containsKey(1)) {
                tabs.add("个人信息")
                baseFragments.add(ExamUserInfoFragment.newInstance(info.personalInfo, info.config, examItem))
            }


            if (moduleSet.containsKey(2)) {
                tabs.add("报考岗位")
                baseFragments.add(ExamJobsFragment.newInstance(info.post, info.config, examItem))
            }

            if (moduleSet.containsKey(3)) {
                tabs.add("报考院校专业")
                baseFragments.add(ExamCollegesOfProfessionalFragment
                        .newInstance(info.basicsInfo, info.config, examItem))
            }

            if (moduleSet.containsKey(4)) {
                tabs.add("考试安排")
                baseFragments.add(CourseTimeTableFragment.newInstance(info.schedule))
            }

            if (moduleSet.containsKey(5)) {
                tabs.add("我的成绩")
                // A paperType of 2 gives CourseScoreTableFragment, 1 gives MyScoreFragment, and
                // any other value gives MyScoreOtherFragment.
                if (paperType == 2) {
                    baseFragments.add(CourseScoreTableFragment.newInstance(info.grades, examItem))
                } else if (paperType == 1) {
                    baseFragments.add(MyScoreFragment.newInstance(info.grades, info.config, examItem))
                } else {
                    baseFragments.add(MyScoreOtherFragment.newInstance(info.grades, info.config, examItem))
                }
            }

            if (moduleSet.containsKey(6)) {
                tabs.add("报考意向")
                baseFragments.add(ExamIntentionFragment.newInstance(info.intention, info.config, examItem))
            }

            exam_info_viewpager.adapter = ExamInfoStatusPagerAdapter(childFragmentManager, baseFragments, tabs)
            tab_layout_exam_info.setViewPager(exam_info_viewpager)

        } else {
            // A null config shows the same empty view as showError. A config that is present but
            // empty still reaches the adapter with no pages.
            tab_layout_exam_info.visibility = View.GONE
            exam_info_viewpager.visibility = View.GONE
            tv_show_empty.visibility = View.VISIBLE
        }
    }

    public companion object {
        const val EXAM_ITEM_KEY = "exam_item"

        /**
         * The argument is stored as Serializable under EXAM_ITEM_KEY, the key that onLazyInitView
         * reads.
         */
        fun newInstance(arguments: ExamInfoPageArgument): OnlineClassExamInfoFragment {
            return OnlineClassExamInfoFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable(EXAM_ITEM_KEY, arguments)
                }
            }
        }
    }
}
