/*
 * Shows one class's service details, taken from a BusinessClassBean passed in through the fragment
 * arguments. The screen has a header with the class status, head teacher, start time and contact
 * buttons, followed by two four-column grids of service items. newInstance stores the bean under
 * "business_pager", and initView reads it back, so the fragment must be created through
 * newInstance before its view is built. Tapping a grid item either shows a tip toast or opens
 * PreviewClassActivity (QAActivity for type 8). The call and message icons open the dialer or an
 * IM chat with the teacher.
 */
package com.dalrotia.onlinesdk.course.study.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.study.bean.BusinessClassBean
import com.dalrotia.onlinesdk.course.ui.activity.PreviewClassActivity
import com.dalrotia.onlinesdk.course.ui.adapter.CourseMatchingAdapter
import com.dalrotia.onlinesdk.qa.activity.QAActivity
import com.pelvavex.live.imcs.OIMCSSDK
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum
import kotlin_base.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_course_server_dialog.*
import unnamed.DensityUtil
import unnamed.ToastUtil
import java.util.ArrayList

/**
 * Holds no fields of its own. All data comes from the bean in its arguments, and every listener
 * set up in initView captures that bean and the two service lists.
 */
class CourseServerDialogFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_server_dialog
    }

    
    override fun initView() {
        // The cast to a non-null type throws if the arguments or the "business_pager" entry are
        // missing. That is why construction goes through newInstance.
        val businessClassBean = arguments?.getSerializable("business_pager") as BusinessClassBean
        val businessStatus = businessClassBean.business_status
        tv_goods_name.setText(businessClassBean.getName())
        val tags = ArrayList<String>()
        // The detail block is filled and shown only when show equals 1. Any other value hides it
        // and skips the status, teacher, time and icon setup.
        if (businessClassBean.show == 1) {
            ll_class_detail.setVisibility(View.VISIBLE)

            // The status picks the tag text, background drawable and text colour. Values 1, 2 and
            // 3 each put one size-10 tag before business_name, with white text for 1 and 2 and
            // c333333 for 3. Value 0 shows the bare name. Null or any other value leaves
            // tv_class_detail_name untouched.
            if (businessStatus != null && businessStatus == 1) {
                tags.add("开班中")
                tv_class_detail_name.setTagTexts(businessClassBean.business_name, tags, R.drawable.shape_3_class_start, 10, R.color.white)
            } else if (businessStatus != null && businessStatus == 2) {
                tags.add("已结班")
                tv_class_detail_name.setTagTexts(businessClassBean.business_name, tags, R.drawable.shape_3_class_end, 10, R.color.white)
            } else if (businessStatus != null && businessStatus == 3) {
                tags.add("未开班")
                tv_class_detail_name.setTagTexts(businessClassBean.business_name, tags, R.drawable.shape_3_class_stop, 10, R.color.c333333)
            } else if (businessStatus != null && businessStatus == 0) {
                tv_class_detail_name.setText(businessClassBean.business_name)
            }

            // Null and empty are treated alike and both show the fallback text. The start time
            // below follows the same rule.
            if (businessClassBean.teacher_name == null || businessClassBean.teacher_name!!.length == 0) {
                tv_class_manager.setText("班主任：无")
            } else {
                tv_class_manager.setText("班主任：" + businessClassBean.teacher_name!!)
            }
            if (businessClassBean.start_time == null || businessClassBean.start_time!!.length == 0) {
                tv_open_class_time.setText("开班时间：无")
            } else {
                tv_open_class_time.setText("开班时间：" + businessClassBean.start_time!!)
            }
            // Each icon is visible only when its backing field is non-empty. So in this branch the
            // click handlers below normally see a phone number or IM user id.
            if (businessClassBean.teacher_phone == null || businessClassBean.teacher_phone!!.length == 0) {
                iv_call_phone.setVisibility(View.GONE)
            } else {
                iv_call_phone.setVisibility(View.VISIBLE)
            }
            if (businessClassBean.im_user_id == null || businessClassBean.im_user_id!!.length == 0) {
                iv_send_msg.setVisibility(View.GONE)
            } else {
                iv_send_msg.setVisibility(View.VISIBLE)
            }
        } else {
            ll_class_detail.setVisibility(View.GONE)
        }
        //课程服务
        val itemBeans = businessClassBean.srv
        // srv must be non-null and hold at least two lists, or this throws. Index 0 feeds the
        // course-matching grid (types 1 to 3) and index 1 feeds the class-service grid (types 4 to
        // 8).
        val courseMatchingList = itemBeans!![0]
        val classServerList = itemBeans[1]
        // Full width and content height, with DensityUtil.dip2px(5f) as the left and right margins
        // and no vertical margins.
        val params1 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params1.setMargins(DensityUtil.dip2px(5f), 0, DensityUtil.dip2px(5f), 0)

        // Four columns per row. Nested scrolling is off, so the grid does not take part in nested
        // scrolling with a parent.
        rv_course_matching.layoutManager = GridLayoutManager(this.context, 4)
        rv_course_matching.isNestedScrollingEnabled = false
        // The adapter holds the same list that the click handler indexes by position, so a clicked
        // position maps straight to its item.
        val mCourseMatchingAdapter = CourseMatchingAdapter(R.layout.layout_study_server_second_item, courseMatchingList)
        rv_course_matching.adapter = mCourseMatchingAdapter
        rv_course_matching.layoutParams = params1

        val params2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params2.setMargins(DensityUtil.dip2px(5f), 0, DensityUtil.dip2px(5f), 0)

        rv_full_service.layoutManager = GridLayoutManager(this.context, 4)
        rv_full_service.isNestedScrollingEnabled = false
        val mFullServiceAdapter = CourseMatchingAdapter(R.layout.layout_study_server_second_item, classServerList)
        rv_full_service.adapter = mFullServiceAdapter
        rv_full_service.layoutParams = params2

        mCourseMatchingAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = courseMatchingList[position]
                val intent = Intent(context, PreviewClassActivity::class.java)
                // Every launch carries the order number, the item type and business_id, plus a
                // fixed task_id of -1 and an empty package_id. courseName is added per case below.
                intent.putExtra("shop_order", businessClassBean.system_order_num)
                intent.putExtra("type", bean.getType())
                intent.putExtra("task_id", -1)
                intent.putExtra("package_id", "")
                intent.putExtra("business_id", businessClassBean.business_id)

                // Types 1, 2 and 3 behave the same. If show is 0, the course_server_tip toast
                // appears and nothing opens. Otherwise count is reset when need_update is "1",
                // courseName becomes this list's prefix plus the item name, PreviewClassActivity
                // starts, and the host activity finishes. Any other type does nothing.
                when (bean.getType()) {
                    1 -> if (bean.show == 0) {
                        ToastUtil.showToast(getString(R.string.course_server_tip))
                    } else {
                        if (bean.need_update == "1") {
                            if (bean.count != "0") {
                                // This only changes the in-memory item. For example, need_update
                                // "1" with count "3" leaves count "0" before the preview opens. A
                                // need_update of anything other than "1" keeps the count.
                                bean.count = "0"
                            }
                        }
                        intent.putExtra("courseName", "课堂配套-" + bean.getName())
                        startActivity(intent)
                        // The preview starts first, then the host activity closes, so going back
                        // from the preview does not return to this screen.
                        activity?.finish()
                    }
                    2 -> if (bean.show == 0) {
                        ToastUtil.showToast(getString(R.string.course_server_tip))
                    } else {
                        if (bean.need_update == "1") {
                            if (bean.count != "0") {
                                bean.count = "0"
                            }
                        }
                        intent.putExtra("courseName", "课堂配套-" + bean.getName())
                        startActivity(intent)
                        activity?.finish()
                    }
                    3 -> if (bean.show == 0) {
                        ToastUtil.showToast(getString(R.string.course_server_tip))
                    } else {
                        if (bean.need_update == "1") {
                            if (bean.count != "0") {
                                bean.count = "0"
                            }
                        }
                        intent.putExtra("courseName", "课堂配套-" + bean.getName())
                        startActivity(intent)
                        activity?.finish()
                    }
                }
            }
        })
        mFullServiceAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = classServerList[position]
                val intent = Intent(context, PreviewClassActivity::class.java)
                intent.putExtra("shop_order", businessClassBean.system_order_num)
                intent.putExtra("type", bean.getType())
                intent.putExtra("task_id", -1)
                intent.putExtra("package_id", "")
                intent.putExtra("business_id", businessClassBean.business_id)

                // Types 4, 5, 6 and 7 follow the same steps as the first grid but use this list's
                // prefix. For example, type 6 with show 1, need_update "1", count "2" and name X
                // sets count to "0", starts PreviewClassActivity with type 6 and courseName prefix
                // plus X, and then finishes the host.
                when (bean.getType()) {
                    4 -> if (bean.show == 0) {
                        ToastUtil.showToast(getString(R.string.course_server_tip))
                    } else {
                        if (bean.need_update == "1") {
                            if (bean.count != "0") {
                                bean.count = "0"
                            }
                        }
                        intent.putExtra("courseName", "班级服务-" + bean.getName())
                        startActivity(intent)
                        activity?.finish()
                    }
                    6 -> if (bean.show == 0) {
                        ToastUtil.showToast(getString(R.string.course_server_tip))
                    } else {
                        if (bean.need_update == "1") {
                            if (bean.count != "0") {
                                bean.count = "0"
                            }
                        }
                        intent.putExtra("courseName", "班级服务-" + bean.getName())
                        startActivity(intent)
                        activity?.finish()
                    }
                    5 -> if (bean.show == 0) {
                        ToastUtil.showToast(getString(R.string.course_server_tip))
                    } else {
                        if (bean.need_update == "1") {
                            if (bean.count != "0") {
                                bean.count = "0"
                            }
                        }
                        intent.putExtra("courseName", "班级服务-" + bean.getName())
                        startActivity(intent)
                        activity?.finish()
                    }
                    7 -> if (bean.show == 0) {
                        ToastUtil.showToast(getString(R.string.course_server_tip))
                    } else {
                        if (bean.need_update == "1") {
                            if (bean.count != "0") {
                                bean.count = "0"
                            }
                        }
                        intent.putExtra("courseName", "班级服务-" + bean.getName())
                        startActivity(intent)
                        activity?.finish()
                    }
                    // Type 8 ignores the prepared intent and opens QAActivity with no extras. The
                    // host activity stays open.
                    8 -> if (bean.show == 0) {
                        ToastUtil.showToast(getString(R.string.course_server_tip))
                    } else {
                        if (bean.need_update == "1") {
                            if (bean.count != "0") {
                                bean.count = "0"
                            }
                        }
                        startActivity(Intent(context, QAActivity::class.java))
                    }
                }
            }
        })

        iv_call_phone.setOnClickListener {
            callPhone2Teacher(businessClassBean.teacher_phone)
        }
        iv_send_msg.setOnClickListener {
            // The chat opens only when both im_user_id and im_group_id are non-empty. Visibility
            // was decided by im_user_id alone, so with an empty group id a tap does nothing. The
            // call passes the private send type, the teacher's IM name and a trailing 0.
            if (!TextUtils.isEmpty(businessClassBean.im_user_id)
                && !TextUtils.isEmpty(businessClassBean.im_group_id)
            ) OIMCSSDK.getInstance()
                .startChat(
                    context,
                    OIMSendTypeEnum.PRIVATE,
                    businessClassBean.im_user_id,
                    businessClassBean.im_group_id,
                    businessClassBean.imTeacherName,
                    0
                )
        }

    }


    /***
     * 打电话
     */
    private fun callPhone2Teacher(teacherPhone: String?) {
        var phone = teacherPhone
        // A null number produces the text "tel:null". The icon is only made visible when
        // teacher_phone is non-empty.
        phone = "tel:$phone"
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(phone)))
    }

    companion object {


        /**
         * The bean must be Serializable. It is stored under the same "business_pager" key that
         * initView reads, and the bundle becomes the fragment arguments before anything else can
         * read them.
         */
        fun newInstance(module: BusinessClassBean): CourseServerDialogFragment {
            val fragment = CourseServerDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("business_pager", module)
            fragment.arguments = bundle
            return fragment
        }
    }
}
