/*
 * Shows and edits the job section of one exam record. A list of field configs decides which rows
 * appear, and a post record supplies their starting values. Both arrive as JSON in the arguments
 * together with the exam item, and initView reads them, shows the configured rows, fills the texts
 * and then wires the click handlers. Area, unit and position are picked from lists that presenters
 * load, and each list depends on the earlier choice: the stored province feeds the unit query, and
 * province plus unit feed the position query. Picks and dates are uploaded at once, and on success
 * the flag sent with the upload decides which later rows are cleared.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.examinfo.bean.ConfigBean
import com.dalrotia.onlinesdk.examinfo.bean.CredentialBean
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.bean.JobsInfoBean
import com.dalrotia.onlinesdk.examinfo.bean.PostBean
import com.dalrotia.onlinesdk.examinfo.bean.UploadJobInfo
import com.dalrotia.onlinesdk.old.bean.StuInfos

import unnamed.AppUtils3
import unnamed.CertificateSearchContract
import unnamed.DateUtils2 as DateTimeUtil
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import unnamed.ExamJobsInfoPresenter
import unnamed.ExamNavigator
import unnamed.ExamUploadInfoPresenter
import unnamed.ExtraKeys
import unnamed.IExamJobsInfoContract
import unnamed.IExamUploadInfoContract
import unnamed.JsonUtils
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import unnamed.SearchCertificatePresenter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import unnamed.ToastUtil
import unnamed.UserSession
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

import java.util.Calendar

import lib_smart_http.exception.ApiException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three presenters, which report back through the overridden callbacks below;
 * those callbacks fill the option lists, open pickers or clear rows.
 */
class ExamJobsFragment : BaseNewFragment(), CertificateSearchContract.View,
    IExamUploadInfoContract.View, IExamJobsInfoContract.View {

    /**
     * Option lists for area, unit and position. Each is cleared and rebuilt whenever its presenter
     * callback delivers data, and the same list object is handed to the picker as its items.
     */
    private val areaList: ArrayList<StuInfos> by lazy { ArrayList() }
    private val unitList: ArrayList<StuInfos> by lazy { ArrayList() }
    private val jobsList: ArrayList<StuInfos> by lazy { ArrayList() }
    /**
     * Hold the most recently built picker. Click handlers build one and then call show on this
     * field, and the custom finish and cancel buttons also act through the field, so they reach
     * the latest picker.
     */
    private var timePickerView: TimePickerView? = null
    private var optionsPickerView: OptionsPickerView<StuInfos>? = null
    /**
     * Current area and unit. They are seeded from the post record and replaced by picks, and they
     * are sent as query arguments when the unit or position list is loaded. Choosing a new area
     * resets the unit to null.
     */
    private var province: String? = null
    private var examination: String? = null
    /**
     * Set to true whenever either picker returns a choice.
     */
    private var userEdited = false
    /**
     * Read from the arguments in initView; every handler that uses it needs initView to have run
     * first.
     */
    private lateinit var examItem: ExamInfoPageArgument
    private val searchCertificatePresenter by lazy { SearchCertificatePresenter() }
    private val examUploadInfoPresenter by lazy { ExamUploadInfoPresenter() }
    private val examJobsInfoPresenter by lazy { ExamJobsInfoPresenter() }

    /**
     * Attaches this fragment to each presenter at construction, which also creates the lazy
     * presenters, so callbacks can arrive as soon as initView makes the first request.
     */
    init {
        searchCertificatePresenter.attachView(this)
        examUploadInfoPresenter.attachView(this)
        examJobsInfoPresenter.attachView(this)
    }

    companion object {

        /**
         * Argument keys for the post JSON and the config JSON.
         */
        const val POST_KEY = "post"
        const val CONFIG_KEY = "config"
        /**
         * JOBS_KEY is passed to the input screen with each admission-number field; the two time
         * keys choose which field saveExamTimeByType uploads.
         */
        const val JOBS_KEY = "jobs"
        const val WRITTEN_EXAM_TIME_KEY = "written_exam_time"
        const val INTER_EXAM_TIME_KEY = "inter_exam_time"

        /**
         * Tell showOptionPicker and applyOptionSelection which list a pick came from.
         */
        const val TYPE_PROVINCE = 0
        const val TYPE_EXAMINATION = 1
        const val TYPE_POSITION = 2

        /**
         * Stores the post as JSON only when it is non-null, always stores the config list as JSON,
         * and stores the exam item as a Serializable under the literal key exam_item, which
         * initView reads back under the same key.
         */
        fun newInstance(
            post: PostBean?,
            config: List<ConfigBean>,
            examItem: ExamInfoPageArgument
        ): ExamJobsFragment {
            return ExamJobsFragment().apply {
                arguments = Bundle().apply {
                    post?.let {
                        putString(POST_KEY, JsonUtils.toJson(it))
                    }
                    putString(CONFIG_KEY, JsonUtils.toJson(config))
                    putSerializable(
                        "exam_item",
                        examItem
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_jobs
    }

    /**
     * Runs setup in a fixed order: it starts the area request, reads the arguments, shows the
     * configured rows, fills them from the post and finally attaches the click handlers. It calls
     * requireView, so the fragment's view must already exist.
     */
    override fun initView() {
        // Starts the area request early. Until showCertificate fills areaList, tapping the area
        // row only shows a toast.
        searchCertificatePresenter.loadCredentialConfig(3)
        // The cast needs the exam_item argument, so a fragment created without newInstance fails
        // here.
        examItem = arguments?.getSerializable("exam_item") as ExamInfoPageArgument
        val postJson = arguments?.getString(POST_KEY)
        val confJson = arguments?.getString(CONFIG_KEY)
        val postBean = JsonUtils.fromJson(postJson, PostBean::class.java)
        val confBeans = JsonUtils.fromJsonList(confJson, ConfigBean::class.java)

        // Each config names one field, and a matching row is made visible and its option applied.
        // Rows with no config entry keep their layout visibility, and field names that match no
        // branch are ignored.
        confBeans.forEach {
            when (it.field_name) {
                ExtraKeys.fieldProvince -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_job_exam_area).visibility =
                        View.VISIBLE
                    val tvExamArea = requireView().findViewById<TextView>(R.id.tv_job_exam_area)
                    applyConfigOption(it, tvExamArea)
                }

                ExtraKeys.fieldExamination -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_examination).visibility =
                        View.VISIBLE
                    val tvExamination = requireView().findViewById<TextView>(R.id.tv_examination)
                    applyConfigOption(it, tvExamination)
                }

                ExtraKeys.fieldPosition -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_position).visibility =
                        View.VISIBLE
                    applyConfigOption(
                        it,
                        requireView().findViewById(R.id.tv_position)
                    )
                }

                ExtraKeys.fieldCode -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_job_code).visibility =
                        View.VISIBLE
                    applyConfigOption(
                        it,
                        requireView().findViewById(R.id.tv_job_code)
                    )
                }

                ExtraKeys.fieldEmployNumber -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_emp_num).visibility =
                        View.VISIBLE
                    applyConfigOption(
                        it,
                        requireView().findViewById(R.id.tv_emp_num)
                    )
                }

                ExtraKeys.fieldAdmissionNumber -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_job_adm_num).visibility =
                        View.VISIBLE
                    applyConfigOption(
                        it,
                        requireView().findViewById(R.id.tv_job_adm_num)
                    )
                }

                ExtraKeys.fieldInterviewAdmissionNumber -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_inter_adm_num).visibility =
                        View.VISIBLE
                    applyConfigOption(
                        it,
                        requireView().findViewById(R.id.tv_inter_adm_num)
                    )
                }

                ExtraKeys.fieldExamTime -> {
                    // The written exam time row is only shown for config type 2
                    when (it.type) {
                        2 -> {
                            requireView().findViewById<LinearLayout>(R.id.rl_job_exam_time).visibility =
                                View.VISIBLE
                            applyConfigOption(
                                it,
                                requireView().findViewById(R.id.tv_job_exam_time)
                            )
                        }
                    }
                }

                ExtraKeys.fieldInterviewExamTime -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_inter_exam_time).visibility =
                        View.VISIBLE
                    applyConfigOption(
                        it,
                        requireView().findViewById(R.id.tv_inter_exam_time)
                    )
                }
            }
        }

        // Runs after the config pass, so the post values overwrite any text that applyConfigOption
        // put in these views.
        fillPostInfo(postBean)

        initListener()
    }

    /**
     * Copies the post values into the row texts. It keeps province and examination in fields
     * because the unit and position queries and the job upload read them later.
     */
    private fun fillPostInfo(postBean: PostBean?) {
        val id = postBean?.id
        province = postBean?.province
        examination = postBean?.examination
        val position = postBean?.position
        val code = postBean?.code
        val employNumber = postBean?.employ_number
        val admissionNumber = postBean?.admission_number
        val interviewAdmissionNumber = postBean?.interview_admission_number
        val examTime = postBean?.exam_time
        val interviewExamTime = postBean?.interview_exam_time


        requireView().findViewById<TextView>(R.id.tv_job_exam_area).text = province
        requireView().findViewById<TextView>(R.id.tv_examination).text = examination
        requireView().findViewById<TextView>(R.id.tv_position).text = position
        requireView().findViewById<TextView>(R.id.tv_job_code).text = code
        requireView().findViewById<TextView>(R.id.tv_emp_num).text = employNumber
        requireView().findViewById<TextView>(R.id.tv_job_adm_num).text = admissionNumber
        requireView().findViewById<TextView>(R.id.tv_inter_adm_num).text =
            interviewAdmissionNumber
        requireView().findViewById<TextView>(R.id.tv_job_exam_time).text = examTime
        requireView().findViewById<TextView>(R.id.tv_inter_exam_time).text = interviewExamTime
    }

    /**
     * Only the to-complete option has an effect: it enables the view and shows a placeholder text.
     * The normal, read-only, hidden and required options leave the view unchanged, and a null
     * config matches no branch.
     */
    private fun applyConfigOption(config: ConfigBean?, tagView: TextView?) {
        when (config?.option) {
            ExtraKeys.optionNormal -> {

            }
            ExtraKeys.optionToComplete -> {
                tagView?.isEnabled = true
                tagView?.text = "待完善"
            }

            ExtraKeys.optionReadOnly -> {

            }

            ExtraKeys.optionHidden -> {

            }

            ExtraKeys.optionRequired -> {

            }

        }
    }

    private fun initListener() {
        // The area picker uses the cached areaList and takes the row's current text as its
        // default. If the row shows A and A is chosen again, only the text is rewritten: nothing
        // is uploaded or cleared.
        requireView().findViewById<TextView>(R.id.tv_job_exam_area).setOnClickListener {
            if (areaList.isNotEmpty()) {
                showOptionPicker(
                    areaList,
                    requireView().findViewById<TextView>(R.id.tv_job_exam_area).text.toString().trim(),
                    requireView().findViewById(R.id.tv_job_exam_area),
                    false,
                    TYPE_PROVINCE
                )
                optionsPickerView?.show()
            } else {
                ToastUtil.show("暂无数据")
            }
        }
        // The unit and position lists are fetched on every tap. The picker opens only when the
        // presenter answers in showCategories or showJobsInfo.
        requireView().findViewById<TextView>(R.id.tv_examination).setOnClickListener {
            examJobsInfoPresenter.loadCategories(province, examItem.year)
        }

        requireView().findViewById<TextView>(R.id.tv_position).setOnClickListener {
            examJobsInfoPresenter.loadJobsInfo(
                province,
                examItem.year,
                examination
            )

        }

        // Opens the input screen with the current value. The code 1006 here and 1008 below is what
        // onResultEvent matches to route the returned value back to the right row.
        requireView().findViewById<TextView>(R.id.tv_job_adm_num).setOnClickListener {
            activity?.let {
                ExamNavigator.startInputValue(
                    "admission_number",
                    JOBS_KEY,
                    "笔试准考证号",
                    requireView().findViewById<TextView>(R.id.tv_job_adm_num).text.toString().trim(),
                    50,
                    1006,
                    2,
                    1,
                    it,
                    examItem
                )
            }
        }

        requireView().findViewById<TextView>(R.id.tv_inter_adm_num).setOnClickListener {
            activity?.let {
                ExamNavigator.startInputValue(
                    "interview_admission_number",
                    JOBS_KEY,
                    "面试准考证号",
                    requireView().findViewById<TextView>(R.id.tv_inter_adm_num).text.toString().trim(),
                    50,
                    1008,
                    2,
                    1,
                    it,
                    examItem
                )
            }
        }

        // Each tap builds a fresh day picker and then shows it; the key passed last decides which
        // field the chosen day is uploaded to.
        requireView().findViewById<TextView>(R.id.tv_job_exam_time).setOnClickListener {
            showCustomTimePicker(
                "",
                requireView().findViewById(R.id.tv_job_exam_time),
                "请选择预计笔试时间",
                WRITTEN_EXAM_TIME_KEY
            )
            timePickerView?.show()
        }
        requireView().findViewById<TextView>(R.id.tv_inter_exam_time).setOnClickListener {
            showCustomTimePicker("", requireView().findViewById(R.id.tv_inter_exam_time), "请选择预计面试时间", INTER_EXAM_TIME_KEY)
            timePickerView?.show()
        }
    }

    /**
     * Runs on the main thread because it writes view text. An event is applied only when both
     * files_id and exam_id match this fragment's item, so results for another exam record are
     * ignored, as are unknown types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(event: EditExamInfoEvent) {
        if (event.examItem != null) {
            if (event.examItem?.files_id == examItem.files_id && event.examItem
                    ?.exam_id == examItem.exam_id
            ) {
                when (event.type) {
                    1006 -> {
                        requireView().findViewById<TextView>(R.id.tv_job_adm_num).text = event.value
                    }

                    1008 -> {
                        requireView().findViewById<TextView>(R.id.tv_inter_adm_num).text = event.value
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the area cache from the credential config, using each index as id and 0 as count,
     * without opening a picker. Each entry is cast to String, so a non-string entry throws, and a
     * null area list leaves the cache empty.
     */
    override fun showCertificate(bean: CredentialBean) {
        if (areaList.isNotEmpty()) {
            areaList.clear()
        }
        bean.area?.let { list ->
            list.forEachIndexed { i, data ->
                areaList.add(StuInfos(i.toString(), data as String, 0))
            }
        }
    }

    /**
     * Shows the message only; the error code is not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        ToastUtil.show(msg)
    }

    /**
     * A null exception is ignored; any other is handed to processNetException.
     */
    override fun showException(apiException: ApiException?) {
        apiException?.let {
            processNetException(it)
        }
    }

    /**
     * Rebuilds the unit list, indexed like the area list, and opens the picker at once with an
     * empty default, so the unit-change check happens in applyOptionSelection instead. An empty
     * result shows a toast asking for the area first.
     */
    override fun showCategories(t: List<String>) {
        if (unitList.isNotEmpty()) {
            unitList.clear()
        }
        t.forEachIndexed { i, s ->
            unitList.add(StuInfos(i.toString(), s, 0))
        }
        if (unitList.isNotEmpty()) {
            showOptionPicker(
                unitList,
                "",
                requireView().findViewById<TextView>(R.id.tv_examination),
                false,
                TYPE_EXAMINATION
            )
            optionsPickerView?.show()
        } else {
            ToastUtil.show("请选择报考地区")
        }
    }

    /**
     * Each job becomes an option whose id is the job code and whose count is its zkrs value; that
     * id and count later fill the code and employ-number rows. An empty result shows a toast
     * asking for the unit first.
     */
    override fun showJobsInfo(t: List<JobsInfoBean>) {
        if (jobsList.isNotEmpty()) {
            jobsList.clear()
        }
        t.forEach {
            jobsList.add(StuInfos(it.zhiwei_code, it.zhiwei_name, it.zkrs))
        }
        if (jobsList.isNotEmpty()) {
            showOptionPicker(
                jobsList,
                "",
                requireView().findViewById<TextView>(R.id.tv_position),
                false,
                TYPE_POSITION
            )
            optionsPickerView?.show()
        } else {
            ToastUtil.show("请选择报考单位")
        }
    }

    /**
     * Builds a new options picker over the given list and stores it in optionsPickerView; the
     * caller must then call show. Only the first wheel's index is used.
     */
    private fun showOptionPicker(
        optionsBeanList: MutableList<StuInfos>,
        defText: String,
        tagText: TextView,
        isMutual: Boolean,
        type: Int
    ) {
        optionsPickerView = OptionsPickerBuilder(
            context,
            OnOptionsSelectListener { options1, options2, _, v ->
                userEdited = true
                val opt1tx = optionsBeanList[options1].desc
                tagText.text = opt1tx
                // Area and unit upload only when the chosen text differs from defText. Position
                // has no such check, so picking the same position again uploads it again.
                when (type) {
                    TYPE_PROVINCE -> {
                        if (defText != opt1tx) {
                            applyOptionSelection(type, optionsBeanList[options1])
                        }
                    }

                    TYPE_EXAMINATION -> {
                        if (defText != opt1tx) {
                            applyOptionSelection(type, optionsBeanList[options1])
                        }
                    }

                    TYPE_POSITION -> {
                        applyOptionSelection(type, optionsBeanList[options1])
                    }
                }
            }
        )
            .setLayoutRes(
                R.layout.pickerview_custom_options, CustomListener { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                    // The finish button calls returnData, which fires the selection listener, and
                    // then dismisses. The cancel view only dismisses, so nothing changes and
                    // nothing is uploaded.
                    val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                    tvSubmit.setOnClickListener {
                        optionsPickerView?.returnData()
                        optionsPickerView?.dismiss()
                    }
                    ivCancel.setOnClickListener { optionsPickerView?.dismiss() }
                },
            )
            .isDialog(true)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setTextColorCenter(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
            .build()

        // The picker was built just above, so the non-null assertion holds.
        val dialog = optionsPickerView!!.dialog

        // Stretches the dialog content to the full screen width and pins it to the bottom with no
        // side margins.
        val params = FrameLayout.LayoutParams(AppUtils3.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        optionsPickerView?.dialogContainerLayout?.layoutParams = params

        // Slides the dialog in from the bottom edge.
        dialog.window?.run {
            setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
        }

        // Every picker opens on the first item rather than on the current value.
        optionsPickerView?.setSelectOptions(0)
        optionsPickerView?.setPicker(optionsBeanList)
    }

    /**
     * Stores the pick and uploads it. The last upload argument is echoed back to uploadSuccess,
     * which uses it to decide which rows to clear.
     */
    private fun applyOptionSelection(type: Int, item: StuInfos) {
        when (type) {
            TYPE_PROVINCE -> {
                province = item.desc
                // A new area invalidates the old unit, so the unit is dropped before a later
                // position query could send it.
                examination = null
                examUploadInfoPresenter.uploadPostInfo(
                    "province",
                    province,
                    examItem.files_id,
                    0
                )
            }

            TYPE_EXAMINATION -> {
                // Compares before overwriting: a different unit sends 1, which clears the position
                // rows on success, and the same unit sends -1, which keeps them.
                val changed = examination != item.desc
                examination = item.desc
                examUploadInfoPresenter.uploadPostInfo(
                    "examination",
                    examination,
                    examItem.files_id,
                    if (changed) 1 else -1
                )
            }

            TYPE_POSITION -> {
                // Shows the code and count before the upload, then sends the whole job, including
                // the current area and unit, as one JSON body.
                requireView().findViewById<TextView>(R.id.tv_job_code).text = item.id
                requireView().findViewById<TextView>(R.id.tv_emp_num).text = item.count.toString()
                val postJson: String = JsonUtils.toJson(
                    UploadJobInfo(
                        UserSession.getSsoUserId(),
                        province,
                        examination,
                        item.desc,
                        item.id,
                        item.count,
                        examItem.files_id
                    )
                )
                examUploadInfoPresenter.uploadPostJson(
                    postJson
                )
            }
        }
    }

    /**
     * Builds a day-only picker with year, month and day wheels and no hour, minute or second, and
     * stores it in timePickerView for the caller to show. The chosen day is written to tagText and
     * uploaded as yyyy-MM-dd.
     */
    private fun showCustomTimePicker(
        time: String?,
        tagText: TextView,
        title: String,
        type: String
    ) {
        // Starts from the current moment; only a value that parseDate turns into a date replaces
        // it.
        val selectedDate = Calendar.getInstance()
        val localDate = DateTimeUtil.parseDate(time)
        localDate?.let {
            selectedDate.time = it
        }

        timePickerView = TimePickerBuilder(
            context
        ) { date, v ->
            userEdited = true
            tagText.text = DateTimeUtil.formatDateTime(date.time, "yyyy-MM-dd")
            saveExamTimeByType(DateTimeUtil.formatDateTime(date.time, "yyyy-MM-dd"), type)
        }
            .setDate(selectedDate)
            .setLayoutRes(
                R.layout.pickerview_custom_time,
                CustomListener { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                    // In this layout the iv_cancel view shows the title text. Only the finish
                    // button gets a listener, and it returns the data before dismissing.
                    val tvTitle = v.findViewById<TextView>(R.id.iv_cancel)
                    tvTitle.text = title
                    tvSubmit.setOnClickListener {
                        timePickerView?.returnData()
                        timePickerView?.dismiss()
                    }
                }
            )
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCyclic(false)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setTextColorCenter(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
            .build()
    }

    /**
     * Maps the picker key to the server field name. Both branches pass -1, so uploadSuccess clears
     * nothing after a date change, and a key matching neither constant uploads nothing.
     */
    private fun saveExamTimeByType(time: String?, type: String) {
        when (type) {
            WRITTEN_EXAM_TIME_KEY -> {
                examUploadInfoPresenter.uploadPostInfo(
                    "exam_time",
                    time,
                    examItem.files_id,
                    -1
                )
            }

            INTER_EXAM_TIME_KEY -> {
                examUploadInfoPresenter.uploadPostInfo(
                    "interview_exam_time",
                    time,
                    examItem.files_id,
                    -1
                )
            }
        }
    }

    /**
     * The editTextType values echo the last argument given to uploadPostInfo. A province upload
     * passes 0, which clears everything that depends on the province, since the old unit and
     * position no longer belong to it. An examination upload passes 1 when the unit changed, which
     * clears the position and its derived fields. The same unit picked again and the exam time
     * uploads pass -1, which matches no branch here, so no fields are cleared.
     */
    override fun uploadSuccess(msg: String?, editTextType: Int) {
        when (editTextType) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_examination).text = ""
                requireView().findViewById<TextView>(R.id.tv_position).text = ""
                requireView().findViewById<TextView>(R.id.tv_job_code).text = "--"
                requireView().findViewById<TextView>(R.id.tv_emp_num).text = "--"
            }

            1 -> {
                requireView().findViewById<TextView>(R.id.tv_position).text = ""
                requireView().findViewById<TextView>(R.id.tv_job_code).text = "--"
                requireView().findViewById<TextView>(R.id.tv_emp_num).text = "--"
            }
        }
    }

    /**
     * The loading, re-login and network-error callbacks of the contracts do nothing on this
     * screen.
     */
    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun doReLoginRefresh() {

    }

    override fun showNetError() {

    }

    /**
     * Grade uploads are outside this section, so this callback does nothing.
     */
    override fun uploadGradesSuccess(msg: String?, gradesId: String?, editTextType: Int) {

    }
}
