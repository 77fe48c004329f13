/*
 * Shows and edits the exam time, interview-pass status and composite score of one exam entry.
 * newInstance packs the grades bean and config list as JSON, plus the exam argument, into the
 * arguments bundle. initView unpacks them, makes visible only the rows the config names, fills
 * them from the grades bean and wires the click listeners. Date and pass choices go through
 * pickers and are uploaded at once via ExamUploadInfoPresenter. The score is edited on another
 * screen opened through ExamNavigator and comes back as an EditExamInfoEvent, and grades ids
 * returned by uploads or events are kept so later uploads target the same record.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.examinfo.bean.ConfigBean
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.bean.GradesBean
import com.dalrotia.onlinesdk.old.bean.StuInfos

import java.util.ArrayList
import java.util.Calendar

import lib_smart_http.exception.ApiException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import unnamed.DateUtils2 as DateTimeUtil
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import unnamed.ExamNavigator
import unnamed.IExamUploadInfoContract
import unnamed.ExamUploadInfoPresenter
import unnamed.ExtraKeys
import unnamed.JsonUtils as JsonTool
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import unnamed.AppUtils3

class MyScoreOtherFragment : BaseNewFragment(), IExamUploadInfoContract.View {
    companion object {
        const val gradesInfoKey = "grades_info"
        const val configKey = "config"
        const val pageKey = "my_score_other"

        /**
         * A null gradesInfoBean leaves its key out of the bundle, so initView leaves
         * gradesInfoBean uninitialized and skips showGrades; the config list is always serialized,
         * even when empty.
         */
        fun newInstance(gradesInfoBean: GradesBean?, config: List<ConfigBean>, examItem: ExamInfoPageArgument): MyScoreOtherFragment {
            return MyScoreOtherFragment().apply {
                val bundle = Bundle()
                gradesInfoBean?.let {
                    bundle.putString(gradesInfoKey, JsonTool.toJson(it))
                }
                bundle.putString(configKey, JsonTool.toJson(config))
                bundle.putSerializable("exam_item", examItem)
                arguments = bundle
            }
        }
    }

    private val examUploadInfoPresenter by lazy {
        ExamUploadInfoPresenter()
    }

    /**
     * The lazy presenter is touched here during construction, so it is created and attached to
     * this view before any picker can trigger an upload.
     */
    init {
        examUploadInfoPresenter.attachView(this)
    }

    private var pvCustomTime: TimePickerView? = null            //自定义时间选择器
    private var isUserEdit = false
    private var identityOptions: OptionsPickerView<StuInfos>? = null
    /**
     * Start index for the pass picker, matching the order of the three options built in the click
     * listener; it keeps its last value when the current text matches none of them.
     */
    private var defAdmission: Int = 0
    private var defInterviewCrossLine: Int = 0
    private var defScoreCrossLine: Int = 0
    /**
     * Stays uninitialized when no grades JSON was passed or it was empty, so every read is guarded
     * with isInitialized.
     */
    private lateinit var gradesInfoBean: GradesBean
    /**
     * Filled by upload results and matching edit events; getGradesId uses it only when the grades
     * bean has no id.
     */
    private var gradesId: String? = null
    private lateinit var examItem: ExamInfoPageArgument

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_score_other
    }

    override fun initView() {
        // The cast is to a non-null type, so a missing exam_item argument throws here instead of
        // yielding null.
        examItem = arguments?.getSerializable("exam_item") as ExamInfoPageArgument
        val gradesInfo = arguments?.getString(gradesInfoKey)
        val configJson = arguments?.getString(configKey)
        gradesInfo?.let {
            if (it.isNotEmpty()) {
                gradesInfoBean = JsonTool.Gson2Bean(it, GradesBean::class.java)
            }
        }

        val configs = JsonTool.jsonToList(configJson, ConfigBean::class.java)

        // Rows are only ever switched to visible here, never hidden; the exam-time row
        // additionally requires config type 5, while the other two rows appear whenever their
        // field name is present.
        configs.forEach {
            when (it.field_name) {
                ExtraKeys.examTimeField() -> {               //考试时间
                    if (it.type == 5) {
                        requireView().findViewById<LinearLayout>(R.id.rl_other_exam_time).visibility = View.VISIBLE             //考试时间
                    }
                }
                ExtraKeys.interviewPassField() -> {               //面试是否过线
                    requireView().findViewById<LinearLayout>(R.id.rl_other_cross_line).visibility = View.VISIBLE             //面试是否过线
                }
                ExtraKeys.scoreField() -> {               //综合成绩
                    requireView().findViewById<LinearLayout>(R.id.rl_other_score).visibility = View.VISIBLE             //综合成绩
                }
            }
        }
        if (::gradesInfoBean.isInitialized) {
            showGrades(gradesInfoBean)
        }
        initListener()
    }

    /**
     * Picks the bean id first, then the stored gradesId, else an empty string, so the result is
     * never null; e.g. a bean with id "" and gradesId "42" gives "42", but a bean id of "7" wins
     * even after an upload stored another id.
     */
    private fun getGradesId(): String? {
        return if (::gradesInfoBean.isInitialized) {
            if (!gradesInfoBean.id.isNullOrEmpty()) gradesInfoBean.id else if (!gradesId.isNullOrEmpty()) gradesId!! else ""
        } else {
            if (!gradesId.isNullOrEmpty()) gradesId!! else ""
        }
    }

    /**
     * 转换服务端需要的结果
     */
    private fun checkPass2Num(value: String?): Int {
        // Inverse of interviewIsPass: the three labels map to 1, 2 and 3, and null or any other
        // text, including an empty one, maps to 0.
        return when (value) {
            "通过" -> 1
            "未通过" -> 2
            "暂不确定" -> 3
            else -> 0
        }
    }

    private fun showGrades(gradesBean: GradesBean) {
        requireView().findViewById<TextView>(R.id.tv_other_exam_time).text = gradesBean.exam_time               //考试时间
        // A grades value of "-1" is shown as blank rather than as a score.
        requireView().findViewById<TextView>(R.id.tv_other_score).text = if (gradesBean.grades == "-1") "" else gradesBean.grades              //综合成绩
        requireView().findViewById<TextView>(R.id.tv_other_cross_line).text = interviewIsPass(gradesBean.is_pass)               //面试是否过线
    }

    /**
     * 面试是否过线
     */
    private fun interviewIsPass(pass: Int): String {
        return when (pass) {
            1 -> {
                "通过"
            }
            2 -> {
                "未通过"
            }
            3 -> {
                "暂不确定"
            }
            else -> ""
        }
    }

    private fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_other_exam_time).setOnClickListener {                      //考试时间
            // The time picker is rebuilt on every click and given an empty date, so its start date
            // does not come from the text already shown.
            initCustomTimePicker("", requireView().findViewById<TextView>(R.id.tv_other_exam_time), "考试时间")
            pvCustomTime?.show()
        }

        requireView().findViewById<TextView>(R.id.tv_other_score).setOnClickListener {                          //综合成绩
            activity?.let {
                val scoreStr = requireView().findViewById<TextView>(R.id.tv_other_score).text.toString().trim()
                // The type 1017 passed here is the value onResultEvent checks before writing the
                // returned score back into this row.
                ExamNavigator.startInputValueWithGrades(
                    "grades", pageKey,
                    "成绩",
                    scoreStr,
                    10,
                    1017,
                    4, 1,
                    it, examItem, getGradesId()
                )
            }
        }

        //面试是否过线
        requireView().findViewById<TextView>(R.id.tv_other_cross_line).setOnClickListener {
            val interviewStr = requireView().findViewById<TextView>(R.id.tv_other_cross_line).text.toString().trim()
            val option1Items = ArrayList<StuInfos>()
            option1Items.add(StuInfos("1", "通过"))
            option1Items.add(StuInfos("2", "未通过"))
            option1Items.add(StuInfos("3", "暂不确定"))
            // Translates the shown label into the picker index, e.g. the second label gives 1; a
            // blank row keeps the previous defAdmission.
            when (interviewStr) {
                "通过" -> {                                             //通过
                    defAdmission = 0
                }
                "未通过" -> {                                             //未通过
                    defAdmission = 1
                }
                "暂不确定" -> {                                             //暂不确定
                    defAdmission = 2
                }
            }

            initOccupationOptionPicker(
                option1Items,
                defAdmission,
                requireView().findViewById<TextView>(R.id.tv_other_cross_line),
                false
            )
            identityOptions?.show()
        }
    }


    override fun doReLoginRefresh() {
    }

    override fun uploadGradesSuccess(editTextType: String?, idResult: String?, groupPosition: Int) {
        gradesId = idResult
    }

    override fun showException(apiException: ApiException?) {
        apiException?.let { processNetException(it) }
    }

    /**
     * 选项选择器
     */
    private fun initOccupationOptionPicker(options1Items: List<StuInfos>, defOptionPosition: Int, tagView: TextView, isUpload: Boolean) {
        // options1 is the index into options1Items; the chosen label is shown first and then
        // uploaded at once, with no confirmation step.
        val pvOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            isUserEdit = true
            val tx = options1Items[options1].desc
            tagView.text = tx
            uploadInfo(options1Items[options1])
        }).setLayoutRes(R.layout.pickerview_custom_options, object : CustomListener {
            override fun customLayout(v: View) {
                val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                val tv_cancel = v.findViewById<View>(R.id.iv_cancel) as TextView
                tvFinish.setOnClickListener {
                    identityOptions?.returnData()
                    identityOptions?.dismiss()
                }
                tv_cancel.setOnClickListener {
                    identityOptions?.dismiss()
                }
            }
        }).isDialog(true).setDividerColor(Color.parseColor("#b3b3b3"))
            .setTextColorCenter(ContextCompat.getColor(mContext, R.color.onlineClassPrimary)).build<StuInfos>()

        // The picker runs as a dialog; its container gets full screen width and bottom gravity so
        // it sits along the screen bottom.
        val dialog = pvOptions.dialog
        //PickerView需显示在屏幕底部
        val params = FrameLayout.LayoutParams(AppUtils3.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        pvOptions.getDialogContainerLayout()?.layoutParams = params

        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)// 添加自己的动画
            dialogWindow.setGravity(Gravity.BOTTOM)
        }
        pvOptions.setSelectOptions(defOptionPosition)
        pvOptions.setPicker(options1Items)
        // Stored so the custom finish and cancel buttons and the click listener's show call reach
        // this newest picker.
        this.identityOptions = pvOptions
    }

    /**
     * 上传面试是否过线
     * @param stuInfos 选中的选项
     */
    private fun uploadInfo(stuInfos: StuInfos) {
        // e.g. choosing the second label gives pass 2, sent as the string "2" for the is_pass
        // field.
        val pass = checkPass2Num(stuInfos.desc)
        examUploadInfoPresenter.uploadGrades(
            "is_pass",
            "$pass",
            examItem.files_id, getGradesId(), -1
        )
    }

    private fun initCustomTimePicker(date: String?, tagTime: TextView, msg: String) {
        // Used as the initial date when the given date does not parse to a value.
        val selectDate = Calendar.getInstance()//系统当前时间

        val strDate = DateTimeUtil.parseDate(date)
        strDate?.let {
            selectDate.time = it
        }

        pvCustomTime = TimePickerBuilder(context, OnTimeSelectListener { date1, v ->
            isUserEdit = true
            // The same yyyy-MM-dd string is shown in the row and uploaded, so the display matches
            // what the server receives.
            tagTime.text = DateTimeUtil.formatDateTime(date1.time, "yyyy-MM-dd")
            uploadJobsInfo(DateTimeUtil.formatDateTime(date1.time, "yyyy-MM-dd"))
        })
            .setDate(selectDate)
            .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                override fun customLayout(v: View) {
                    val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                    val tv_cancel = v.findViewById<View>(R.id.iv_cancel) as TextView
                    // The cancel view is given the title text here and gets no click listener, so
                    // only finish closes the picker.
                    tv_cancel.text = msg
                    tvFinish.setOnClickListener {
                        pvCustomTime?.returnData()
                        pvCustomTime?.dismiss()
                    }
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))         //年/月/日
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setTextColorCenter(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
            .build()
    }

    /**
     * 上传考试时间
     * @param str 考试时间
     */
    private fun uploadJobsInfo(str: String) {
        // Uses the same grades-id choice as the pass upload, so both fields update one record once
        // an id is known.
        examUploadInfoPresenter.uploadGrades(
            "exam_time",
            str,
            examItem.files_id, getGradesId(), -1
        )
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun showNetError() {
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Events are handled on the main thread and ignored unless both files_id and exam_id match
     * this fragment's exam; gradesId is updated for any matching event, but the score row is
     * rewritten only for type 1017.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(editExamInfoEvent: EditExamInfoEvent) {
        editExamInfoEvent.examItem?.let { info ->
            if (info.files_id == examItem.files_id && info.exam_id == examItem.exam_id) {
                gradesId = editExamInfoEvent.gradesId
                if (editExamInfoEvent.type == 1017) {
                    requireView().findViewById<TextView>(R.id.tv_other_score).text = editExamInfoEvent.value               //综合成绩
                }
            }
        }
    }

    override fun uploadSuccess(msg: String?, editTextType: Int) {
    }
}
