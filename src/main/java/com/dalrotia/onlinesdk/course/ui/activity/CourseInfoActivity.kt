/*
 * Hosts the course-info tabs for one order. initData attaches the presenter and publishes the
 * order and class to PageType. start requests the course through doSearchCourse, and
 * showAllCourseList hands the answer to the pages through EventBus posts and direct calls. A class
 * switch returns through onActivityResult, which updates businessId and PageType and replaces the
 * rank page if there is one. fragments and titles are parallel lists read by the pager adapter, so
 * they must change together.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.bean.BusinessBean
import com.dalrotia.onlinesdk.course.bean.ClassBeforeDoBean
import com.dalrotia.onlinesdk.course.bean.CurrentBusinessLabelListBean
import com.dalrotia.onlinesdk.course.bean.ParamBean
import com.dalrotia.onlinesdk.course.bean.SearchBean
import com.dalrotia.onlinesdk.course.study.bean.OfficialAccountBean
import com.dalrotia.onlinesdk.course.ui.fragment.OnlineCourseVideoFragment
import com.dalrotia.onlinesdk.old.bean.Lesson
import com.google.android.material.tabs.TabLayout
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import unnamed.CourseInfoContract
import unnamed.CourseListEvent
import unnamed.PageType
import unnamed.ToastUtil
import unnamed.UrlHolder

/**
 * 订单的课程信息页（extras: shop_order 订单号, shop_name 课程名, business_id 班级，-1 为无）：
 * 课程目录、课程介绍、老师、课程服务四页（有班级时加排行），数据来自 CourseInfoPresenter.doSearchCourse；
 * 标题栏的讲义打开讲义列表，订单有几个班级时可切换班级。
 */
class CourseInfoActivity : BaseNewActivity(), CourseInfoContract.View {

    /**
     * Lazy because the intent is not available while properties initialise; a missing extra gives
     * an empty string.
     */
    private val order: String by lazy { intent.getStringExtra("shop_order") ?: "" }
    /**
     * -1 means no class; if it is still -1 when the answer arrives, the answer's class replaces
     * it.
     */
    private var businessId = -1
    /**
     * Refilled in place on each answer: cleared first, then filled from the answer.
     */
    private val businessList = businessListInitializer()
    private val presenter = courseInfoPresenterFactory()
    private val titles = arrayListOf("目录", "介绍", "老师", "服务")
    /**
     * Lazy because it needs order, which is itself lazy.
     */
    private val courseFragment by lazy { OnlineCourseVideoFragment(order) }
    private val introductionFragment = courseIntroductionFragmentFactory()
    private val teacherFragment = courseTeacherFragmentFactory()
    private val serverFragment = courseServerFragmentFactory()
    /**
     * Index-aligned with titles; the adapter reads both, so an entry added to one must also be
     * added to the other.
     */
    private val fragments by lazy { arrayListOf<Fragment>(courseFragment, introductionFragment, teacherFragment, serverFragment) }
    private lateinit var viewPager: ViewPager
    private lateinit var titleView: TextView
    private lateinit var remarkView: TextView

    override fun layoutId(): Int = R.layout.activity_course_info

    override fun initData() {
        presenter.attachView(this)
        // Read before PageType and the teacher page's arguments, which both use it.
        businessId = intent.getIntExtra("business_id", -1)
        // The service pages read the order and class from PageType.
        PageType.current.systemOrderNum = order
        PageType.setBusinessId(businessId)
        // setArguments is allowed only before the fragment is attached, so this must happen before
        // the pager adds the teacher page.
        teacherFragment.arguments = Bundle().apply { putInt("business_id", businessId) }
    }

    override fun initView() {
        bar.statusBarDarkFont(true, 0.2f).init()
        titleView = findViewById(R.id.tv_course_info_title)
        remarkView = findViewById(R.id.tv_course_info_remark)
        titleView.text = intent.getStringExtra("shop_name")
        findViewById<View>(R.id.iv_course_info_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_course_info_handout).setOnClickListener {
            startActivity(Intent(this, PDFListActivity::class.java).putExtra("shop_order", order).putExtra("business_id", businessId))
        }
        findViewById<View>(R.id.tv_course_info_switch).setOnClickListener {
            // onActivityResult acts on result code 10086, whatever the request code.
            startActivityForResult(Intent(this, SwitchClassActivity::class.java).putExtra("switch_class", businessList).putExtra("business_id", businessId), 10086)
        }
        viewPager = findViewById(R.id.vp_course_info)
        // Higher than the page count, so every page stays alive once created and keeps its state
        // across tab changes.
        viewPager.offscreenPageLimit = 5
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = fragments[position]

            override fun getCount() = fragments.size

            override fun getPageTitle(position: Int) = titles[position]

            // A page put in another's place (the new class's 排行) is a new item, the others stay.
            override fun getItemId(position: Int) = System.identityHashCode(fragments[position]).toLong()

            // A fragment still in the list keeps its index. One that is gone, such as the replaced
            // rank page, gets POSITION_NONE so the pager removes it, and its replacement gets a
            // new id from getItemId.
            override fun getItemPosition(page: Any) = fragments.indexOf(page).takeIf { it >= 0 } ?: POSITION_NONE
        }
        // Tab labels come from getPageTitle, so they follow titles after each
        // notifyDataSetChanged.
        findViewById<TabLayout>(R.id.tl_course_info).setupWithViewPager(viewPager)
    }

    override fun start() {
        // businessId may still be -1 here; showAllCourseList then takes the class from the answer.
        presenter.doSearchCourse(order, 0, -1, businessId, true)
    }

    override fun showAllCourseList(courseList: ArrayList<MultiItemEntity>, liveList: ArrayList<Lesson>, searchList: ArrayList<SearchBean>, totalNum: String?, officialAccountBean: OfficialAccountBean?, par: ParamBean) {
        // The course list goes out by EventBus, so the catalogue page gets it only if it is
        // registered.
        EventBus.getDefault().post(CourseListEvent(courseList))
        par.courseIntroduction?.let { EventBus.getDefault().post(UrlHolder(it)) }
        // The service groups are flattened into one list for the service page.
        par.srvList?.let { serverFragment.initData(it.srv.flatten()) }
        businessList.clear()
        par.businessList?.let { businessList.addAll(it) }
        // Only when the intent gave no class; a class passed by the caller is kept.
        if (businessId == -1) businessId = par.getmBusinessId()
        PageType.setBusinessId(businessId)
        showBusiness()
        // The size check makes this run once, so a later answer with showRanking adds no second 排行
        // page.
        if (par.showRanking && titles.size == 4) {
            titles.add("排行")
            fragments.add(studyRankFragmentFactory())
            viewPager.adapter?.notifyDataSetChanged()
        }
        // Skips a defaultItem outside the tabs; 4 is ignored while only four tabs exist.
        if (par.defaultItem in titles.indices) {
            viewPager.currentItem = par.defaultItem
        }
    }

    /** The current class, and 切换班级 when the order has more than one. */
    private fun showBusiness() {
        // Shows no name when businessId is not in the list.
        findViewById<TextView>(R.id.tv_course_info_class).text = businessList.firstOrNull { it.id == businessId }?.name
        findViewById<View>(R.id.ll_course_info_class).visibility = if (businessList.size > 1) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns when there is no data or the extra is not a BusinessBean; the chosen class comes
        // back under the business_id key.
        val chosen = data?.getSerializableExtra("business_id") as? BusinessBean ?: return
        if (resultCode == 10086) {
            businessId = chosen.id
            PageType.setBusinessId(businessId)
            showBusiness()
            if (fragments.size > 4) {   // 排行 ranks the new class: a new rank page from the factory
                fragments[4] = studyRankFragmentFactory()
                viewPager.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun showCourseInfo(name: String?, openRemark: String?) {
        // Keeps the shop_name title when the answer has no name.
        if (!name.isNullOrEmpty()) titleView.text = name
        remarkView.text = openRemark
        remarkView.visibility = if (openRemark.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // 公众号、班级标签、开课提醒、必修课：本页不请求这些
    override fun showOfficialAccount(t: OfficialAccountBean) {
    }

    override fun showF2FBusinessLabels(t: CurrentBusinessLabelListBean) {
    }

    override fun noticeSuccess() {
    }

    override fun showCompulsory(bean: ClassBeforeDoBean) {
    }

    override fun showException(apiException: ApiException) {
        handleApiException(apiException)
    }

    override fun showError(msg: String, errorCode: Int) {
        ToastUtil.showToast(msg)
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun showNetError() {
        ToastUtil.showToast(getString(R.string.no_net))
    }

    override fun doReLoginRefresh() {
        // After a re-login, the whole course request runs again.
        start()
    }

    override fun onDestroy() {
        // Detaches before super while the activity is still whole.
        presenter.detachView()
        super.onDestroy()
    }
}
