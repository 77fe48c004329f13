/*
 * Shows and edits one candidate's written-exam and interview results for a single exam entry.
 * newInstance packs the grades and the field config as JSON into the arguments. initView reads
 * them back, reveals only the rows the config names, fills the texts through fillGrades and then
 * wires the click handlers. Numeric scores are edited in a screen opened through ExamNavigator and
 * come back as EditExamInfoEvent, while dates and status choices are picked in bottom pickers here
 * and uploaded at once through the presenter. Every upload sends the record id from
 * resolveGradesId, which prefers the loaded bean's id over the gradesId learned later.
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
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.bean.GradesBean
import com.dalrotia.onlinesdk.old.bean.StuInfos
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils3
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import unnamed.DateUtils2
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import unnamed.ExamNavigator
import unnamed.IExamUploadInfoContract
import unnamed.ExamUploadInfoPresenter
import unnamed.ExtraKeys
import unnamed.JsonUtils
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * Acts as the view side of the upload contract: the presenter reports results back through the
 * override methods below, and only the exception and grades-success callbacks do anything.
 */
class MyScoreFragment : BaseNewFragment(), IExamUploadInfoContract.View {

    /**
     * Parsed from the arguments in initView; it stays null when newInstance got no bean, and its
     * id takes priority in resolveGradesId.
     */
    private var gradesInfoBean: GradesBean? = null

    /**
     * Rebuilt on every status-row tap; the finish and cancel buttons inside its custom layout
     * reach the picker through this field, so it must be assigned before they are clicked.
     */
    private var optionsPicker: OptionsPickerView<StuInfos>? = null

    /**
     * Assigned in initView, so reading it earlier throws; its files_id and exam_id decide which
     * events onResultEvent accepts.
     */
    private lateinit var examItem: ExamInfoPageArgument

    /**
     * Row preselected in each status picker, recomputed from the label text on every tap; if the
     * label matches no option, the previous value, initially 0, is kept.
     */
    private var admissionIndex = 0
    private var scoreCrossLineIndex = 0
    private var interviewCrossLineIndex = 0

    /**
     * Record id taken from incoming events or from a successful upload; resolveGradesId uses it
     * only when the loaded bean has no id.
     */
    private var gradesId: String? = null

    /**
     * Rebuilt by showTimePicker on each tap, then shown by the caller; its finish button reaches
     * it through this field.
     */
    private var customTimePicker: TimePickerView? = null

    /**
     * Set to true whenever a date or an option is chosen in a picker.
     */
    private var userEdited = false

    //Presenter 层
    private val examUploadInfoPresenter: ExamUploadInfoPresenter by lazy { ExamUploadInfoPresenter() }

    init {
        // Runs at construction, before any view exists, so the lazy presenter is created here and
        // holds this fragment as its view from the start.
        examUploadInfoPresenter.attachView(this)
    }

    companion object {
        /**
         * Argument keys for the grades JSON and the config JSON written by newInstance.
         */
        const val KEY_GRADES_INFO = "grades_info"
        const val KEY_CONFIG = "config"
        /**
         * These two are not bundle keys; uploadExamTime uses them to choose which date field to
         * upload.
         */
        const val KEY_WRITTEN_EXAM_TIME = "score_written_exam_time"
        const val KEY_INTER_EXAM_TIME = "score_inter_exam_time"

        /**
         * Passed to ExamNavigator with every score edit.
         */
        const val MY_SCORE_KEY = "my_score"
        const val MY_SCORE_TABLE_KEY = "my_score_table"

        /**
         * Tell showOptionsPicker which field a choice uploads: cross line, interview result or
         * admission.
         */
        const val INDEX_FIRST = 0
        const val INDEX_SECOND = 1
        const val INDEX_THIRD = 2

        /**
         * The bean is optional: when null its key is left out and initView keeps gradesInfoBean
         * null, while the config list is always written, even when empty.
         */
        fun newInstance(bean: GradesBean?, config: List<ConfigBean>, examItem: ExamInfoPageArgument): MyScoreFragment {
            val myScoreFragment = MyScoreFragment()
            val bundle = Bundle()
            if (bean != null) {
                bundle.putString(KEY_GRADES_INFO, JsonUtils.toJson(bean))
            }
            bundle.putString(KEY_CONFIG, JsonUtils.toJson(config))
            bundle.putSerializable("exam_item", examItem)
            myScoreFragment.arguments = bundle
            return myScoreFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_score
    }

    /**
     * Must run after the view exists, since every lookup uses requireView; the non-null cast
     * throws if the arguments lack exam_item.
     */
    override fun initView() {
        examItem = arguments?.getSerializable("exam_item") as ExamInfoPageArgument
        val gradesInfo = arguments?.getString(KEY_GRADES_INFO)
        val configJson = arguments?.getString(KEY_CONFIG)


        if (!gradesInfo.isNullOrEmpty()) {
            gradesInfoBean = JsonUtils.jsonToBean(gradesInfo, GradesBean::class.java)
        }

        // Each config entry is matched by field name against the row keys; a matching row is made
        // visible, and nothing here hides a row, so an unlisted row keeps the layout's own
        // visibility.
        val list = JsonUtils.jsonToList(configJson, ConfigBean::class.java)
        for (i in list.indices) {
            val configBean = list[i]
            if (configBean.field_name == ExtraKeys.examTime) {
                // The exam-time row is revealed only when its config entry also has type 5.
                if (configBean.type == 5) {
                    requireView().findViewById<LinearLayout>(R.id.rl_score_exam_time).visibility =
                            View.VISIBLE
                }
            } else if (configBean.field_name == ExtraKeys.lineMeasurement) {
                requireView().findViewById<LinearLayout>(R.id.rl_score).visibility = View.VISIBLE
            } else if (configBean.field_name == ExtraKeys.comment) {
                requireView().findViewById<LinearLayout>(R.id.rl_comment_score).visibility = View.VISIBLE
            } else if (configBean.field_name == ExtraKeys.professional) {
                requireView().findViewById<LinearLayout>(R.id.rl_pro_course_score).visibility = View.VISIBLE
            } else if (configBean.field_name == ExtraKeys.grades) {
                requireView().findViewById<LinearLayout>(R.id.rl_exam_score).visibility = View.VISIBLE
            } else if (configBean.field_name == ExtraKeys.ranking) {
                requireView().findViewById<LinearLayout>(R.id.rl_score_ranking).visibility = View.VISIBLE
            } else if (configBean.field_name == ExtraKeys.crossLine) {
                requireView().findViewById<LinearLayout>(R.id.rl_score_cross_line).visibility = View.VISIBLE
            } else if (configBean.field_name == ExtraKeys.interviewExamTime) {
                requireView().findViewById<LinearLayout>(R.id.rl_inter_exam_time).visibility = View.VISIBLE
            } else if (configBean.field_name == ExtraKeys.interviewIsPass) {
                requireView().findViewById<LinearLayout>(R.id.rl_inter_cross_line).visibility = View.VISIBLE
            } else if (configBean.field_name == ExtraKeys.admission) {
                requireView().findViewById<LinearLayout>(R.id.rl_admission).visibility = View.VISIBLE
            }
        }

        // Texts are filled before listeners are attached, so the pickers' preselection reads the
        // loaded labels.
        fillGrades(gradesInfoBean)
        initListener()
    }

    /**
     * Accepts only events whose exam item matches both files_id and exam_id; gradesId is updated
     * for any accepted event, even one whose type matches no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(event: EditExamInfoEvent) {
        if (event.examItem != null && event.examItem!!.files_id == examItem.files_id &&
                event.examItem!!.exam_id == examItem.exam_id) {
            gradesId = event.gradesId

            // Types 1010 to 1014 are the ones passed from the matching rows in initListener, so
            // each edited value lands back in the label that launched the edit.
            when (event.type) {
                1010 -> {
                    //成绩
                    requireView().findViewById<TextView>(R.id.tv_score).text = (event.value)
                }

                1011 -> {
                    //申论成绩
                    requireView().findViewById<TextView>(R.id.tv_comment_score).text = (event.value)

                }

                1012 -> {
                    //专业课成绩
                    requireView().findViewById<TextView>(R.id.tv_pro_course_score).text = (event.value)

                }

                1013 -> {
                    //笔试总成绩
                    requireView().findViewById<TextView>(R.id.tv_exam_score).text = (event.value)

                }
                1014 -> {
                    //笔试排名
                    requireView().findViewById<TextView>(R.id.tv_score_ranking).text = (event.value)

                }
            }
        }
    }

    /**
     * 上传所选的考试时间
     */
    private fun uploadExamTime(date: String, examTimeType: String) {
        // Sends the date under the written or interview date field; any other type value uploads
        // nothing.
        when (examTimeType) {
            KEY_WRITTEN_EXAM_TIME -> {
                examUploadInfoPresenter.uploadGrades("exam_time", date, examItem.files_id, resolveGradesId(), -1)
            }
            KEY_INTER_EXAM_TIME -> {
                examUploadInfoPresenter.uploadGrades("interview_exam_time", date, examItem.files_id, resolveGradesId(), -1)
            }
        }
    }

    /**
     *  填充笔试成绩
     */
    private fun fillGrades(bean: GradesBean?) {
        // A null bean leaves every label as the layout defines it.
        if (bean != null) {
            requireView().findViewById<TextView>(R.id.tv_score_exam_time).text = (bean.exam_time)
            requireView().findViewById<TextView>(R.id.tv_score).text = (bean.line_measurement)

            requireView().findViewById<TextView>(R.id.tv_comment_score).text = (bean.comment)

            requireView().findViewById<TextView>(R.id.tv_pro_course_score).text = (bean.professional)

            // A total of "-1" is shown as an empty label.
            requireView().findViewById<TextView>(R.id.tv_exam_score).text = (if (bean.grades == "-1") "" else bean.grades)

            requireView().findViewById<TextView>(R.id.tv_score_ranking).text = (bean.ranking)

            // The integer status fields are turned into labels, so the pickers can later read them
            // back by text.
            requireView().findViewById<TextView>(R.id.tv_score_cross_line).text = (getCrossLineText(bean.cross_line))

            requireView().findViewById<TextView>(R.id.tv_inter_exam_time).text = (bean.interview_exam_time)

            requireView().findViewById<TextView>(R.id.tv_inter_cross_line).text = (getInterviewPassText(bean.interview_is_pass))

            requireView().findViewById<TextView>(R.id.tv_admission).text = (getAdmissionText(bean.admission))
        }
    }

    /**
     * A null exception is ignored; any other is handed to the base class handler.
     */
    override fun showException(apiException: ApiException?) {
        if (apiException != null) {
            processNetException(apiException)
        }
    }

    override fun showError(msg: String, errorCode: Int) {

    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun showNetError() {

    }

    /**
     * Keeps the id the server returns so that later uploads can send it when the loaded bean has
     * no id.
     */
    override fun uploadGradesSuccess(msg: String?, gradesId: String?, editTextType: Int) {
        this.gradesId = gradesId
    }

    override fun uploadSuccess(msg: String?, editTextType: Int) {

    }

    override fun doReLoginRefresh() {

    }


    /**
     * 获取成绩对应的文本
     */
    private fun getCrossLineText(crossLine: Int): String {
        // Codes 1 to 3 become the three cross-line labels; any other code, such as 0, gives an
        // empty label. parseCrossLineStatus maps the labels back to the same codes.
        return when (crossLine) {
            1 -> {
                //过线
                "过线"
            }
            2 -> {
                //未过线
                "未过线"
            }
            3 -> {
                //暂不确定
                "暂不确定"
            }
            else -> ""
        }
    }

    /**
     * Codes 1 to 3 become the interview labels, and any other code gives an empty string;
     * parseInterviewPassStatus is its inverse.
     */
    private fun getInterviewPassText(interviewPass: Int): String {
        var text = ""
        when (interviewPass) {
            1 -> {
                text = "通过"
            }
            2 -> {
                text = "未通过"
            }
            3 -> {
                text = "暂不确定"
            }
        }
        return text
    }

    /**
     * Code 1 is the not-admitted label and 2 the admitted one; parseAdmissionStatus uses the same
     * numbering, so a label round-trips to its code.
     */
    private fun getAdmissionText(admission: Int): String {
        var text = ""
        when (admission) {
            1 -> {
                text = "未录取"
            }
            2 -> {
                text = "录取"
            }
            3 -> {
                text = "暂不确定"
            }
        }
        return text
    }

    /**
     * 根据选中的文本，返回笔试成绩中对应的字段值
     */
    private fun parseCrossLineStatus(selectedText: String): Int {
        // Label text to the code uploaded for cross_line; text matching no label, such as an empty
        // string, gives 0.
        val stuCrossLine = when (selectedText) {
            "过线" -> {
                //过线
                1
            }
            "未过线" -> {
                //未过线
                2
            }
            "暂不确定" -> {
                //暂不确定
                3
            }
            else -> { //未选择
                0
            }
        }
        return stuCrossLine
    }

    /**
     * 根据选中的文本，返回面试成绩中对应的字段值
     */
    private fun parseInterviewPassStatus(selectedText: String?): Int {
        // Same mapping for the interview result; unmatched or null text gives 0.
        var interviewPass = 0
        when (selectedText) {
            "通过" -> {
                interviewPass = 1
            }
            "未通过" -> {
                interviewPass = 2
            }
            //不确定
            "暂不确定" -> {
                interviewPass = 3
            }
        }
        return interviewPass
    }

    /**
     * 根据选中的文本，返回录取与否中对应的字段值
     */
    private fun parseAdmissionStatus(selectedText: String): Int {
        // Example: the admitted label, the first row of the admission picker, gives 2, and the
        // not-admitted label gives 1.
        var admission = 0
        when (selectedText) {
            "录取" -> {
                admission = 2
            }
            "未录取" -> {
                admission = 1
            }
            //不确定
            "暂不确定" -> {
                admission = 3
            }
        }
        return admission
    }

    /**
     * 获取上传时使用的成绩 id
     */
    private fun resolveGradesId(): String {
        // Example: a bean with an empty id and gradesId "g7" gives "g7"; no bean and no gradesId
        // gives an empty string, and a non-empty bean id always wins.
        var uploadGradesId = ""
        if (gradesInfoBean != null) {
            uploadGradesId = if (!gradesInfoBean!!.id.isNullOrEmpty()) {
                gradesInfoBean!!.id
            } else {
                if (!gradesId.isNullOrEmpty()) {
                    gradesId!!
                } else {
                    ""
                }
            }
        } else {
            if (!gradesId.isNullOrEmpty()) {
                uploadGradesId = gradesId!!
            }
        }
        return uploadGradesId
    }

    /***
     * 选择时间
     */
    private fun showTimePicker(date: String, tagText: TextView, msg: String, examTimeType: String) {
        // Starts at the current time and moves to the given date only when DateUtils2.parse
        // returns a date for it.
        val calendar = Calendar.getInstance()
        val dateTemp = DateUtils2.parse(date)
        if (dateTemp != null) {
            calendar.time = dateTemp
        }

        // A new picker is built on each call and only stored, not shown; callers call show()
        // themselves.
        customTimePicker = TimePickerBuilder(context, object : OnTimeSelectListener {
            // The label and the upload get the same yyyy-MM-dd text, so the screen shows what was
            // sent.
            override fun onTimeSelect(parsedDate: Date, view: View?) {
                userEdited = true
                tagText.text = DateUtils2.formatDateTime(parsedDate.time, "yyyy-MM-dd")
                uploadExamTime(DateUtils2.formatDateTime(parsedDate.time, "yyyy-MM-dd"), examTimeType)
            }
        }).setDate(calendar)
                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    // The view with id iv_cancel acts as the title here and shows msg. Finish
                    // calls returnData before dismiss, so the chosen date reaches onTimeSelect
                    // first.
                    override fun customLayout(v: View) {
                        val finish = v.findViewById<TextView>(R.id.tv_finish)
                        val tvTitle = v.findViewById<TextView>(R.id.iv_cancel)
                        tvTitle.text = msg
                        finish.setOnClickListener {
                            customTimePicker?.returnData()
                            customTimePicker?.dismiss()
                        }

                    }
                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#b3b3b3"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
                .build()
    }

    /**
     * 选择选择过线与否
     */
    private fun showOptionsPicker(options: MutableList<StuInfos>, index: Int, tagText: TextView, editable: Boolean, type: Int) {
        // 条件选择器初始化
        optionsPicker = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            // options1 is the chosen row. Example: in the cross-line picker, the second row's
            // label is written to the text view, parsed to 2, and uploaded as "2" under
            // cross_line.
            override fun onOptionsSelect(options1: Int, position2: Int, options3: Int, v: View?) {
                userEdited = true

                //选项1
                val stuInfos = options[options1].desc
                tagText.text = stuInfos


                //选择项 0:笔试过线与否;1:面试过线与否;2:录取情况
                when (type) {
                    INDEX_FIRST -> {
                        //检索对应的索引
                        val desc = options[options1].desc
                        val crossLine = parseCrossLineStatus(desc)

                        examUploadInfoPresenter.uploadGrades("cross_line", crossLine.toString(), examItem.files_id, resolveGradesId(), -1)

                    }
                    INDEX_SECOND -> {
                        //检索对应的索引
                        val desc = options[options1].desc
                        val interviewStatus = parseInterviewPassStatus(desc)

                        examUploadInfoPresenter.uploadGrades("interview_is_pass", interviewStatus.toString(), examItem.files_id, resolveGradesId(), -1)
                    }
                    INDEX_THIRD -> {
                        //检索对应的索引
                        val desc = options[options1].desc
                        val admission = parseAdmissionStatus(desc)

                        examUploadInfoPresenter.uploadGrades("admission", admission.toString(), examItem.files_id, resolveGradesId(), -1)

                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, object : CustomListener {
                    // Cancel only dismisses without returnData, so no selection is delivered and
                    // nothing is uploaded.
                    override fun customLayout(v: View) {
                        val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                        val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                        tvFinish.setOnClickListener {
                            optionsPicker?.returnData()
                            optionsPicker?.dismiss()
                        }
                        ivCancel.setOnClickListener { optionsPicker?.dismiss() }
                    }
                })
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#b3b3b3"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.onlineClassPrimary)).build()

        // build() has just run, so the dialog is read with a non-null assertion; its container is
        // stretched to full screen width and pinned to the bottom.
        val dialog = optionsPicker!!.dialog
        val layoutParams = FrameLayout.LayoutParams(AppUtils3.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)

        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        optionsPicker?.dialogContainerLayout?.layoutParams = layoutParams
        // The window gets the library's slide animation and bottom gravity only when it exists.
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
            dialogWindow.setGravity(Gravity.BOTTOM)
        }
        // Preselects the row derived from the current label, for example 1 when the label shows
        // the second option, then supplies the list.
        optionsPicker?.setSelectOptions(index)
        optionsPicker?.setPicker(options)
    }


    /**
     * Needs the view to exist. Each score row opens the input screen; each date or status row
     * builds a fresh picker and then shows it.
     */
    private fun initListener() {
        // The date passed is empty, so where DateUtils2.parse yields no date the picker opens at
        // the current day.
        requireView().findViewById<TextView>(R.id.tv_score_exam_time).setOnClickListener {
            showTimePicker("", requireView().findViewById(R.id.tv_score_exam_time), "请选计笔试时间", KEY_WRITTEN_EXAM_TIME)
            customTimePicker?.show()
        }

        //成绩
        requireView().findViewById<TextView>(R.id.tv_score).setOnClickListener {
            // Skipped while detached from an activity. The current text is passed as the starting
            // value, and 1010 is the type onResultEvent later matches to update this label.
            if (activity != null) {
                val score = requireView().findViewById<TextView>(R.id.tv_score).text.toString().trim()
                ExamNavigator.startInputValueWithGrades("line_measurement", MY_SCORE_KEY, "行测成绩", score,
                        10, 1010, 4,
                        1, activity!!, examItem, resolveGradesId())
            }
        }

        // 申论成绩
        requireView().findViewById<TextView>(R.id.tv_comment_score).setOnClickListener {
            // Same flow as the score row; the returned value comes back as type 1011.
            if (activity != null) {
                val score = requireView().findViewById<TextView>(R.id.tv_comment_score).text.toString().trim()
                ExamNavigator.startInputValueWithGrades("comment", MY_SCORE_KEY, "申论成绩", score,
                        10, 1011, 4,
                        1, activity!!, examItem, resolveGradesId())
            }
        }

        // 专业课成绩
        requireView().findViewById<TextView>(R.id.tv_pro_course_score).setOnClickListener {
            // Same flow; the value comes back as type 1012.
            if (activity != null) {
                val score = requireView().findViewById<TextView>(R.id.tv_pro_course_score).text.toString().trim()
                ExamNavigator.startInputValueWithGrades("professional", MY_SCORE_KEY, "专业课成绩", score,
                        10, 1012, 4,
                        1, activity!!, examItem, resolveGradesId())
            }
        }

        //笔试总成绩
        requireView().findViewById<TextView>(R.id.tv_exam_score).setOnClickListener {
            // Same flow; the value comes back as type 1013.
            if (activity != null) {
                val score = requireView().findViewById<TextView>(R.id.tv_exam_score).text.toString().trim()
                ExamNavigator.startInputValueWithGrades("grades", MY_SCORE_KEY, "笔试总成绩", score,
                        10, 1013, 4,
                        1, activity!!, examItem, resolveGradesId())
            }
        }

        //笔试排名
        requireView().findViewById<TextView>(R.id.tv_score_ranking).setOnClickListener {
            // Same flow with 3 in place of 4 among the arguments; the value comes back as type
            // 1014.
            if (activity != null) {
                val score = requireView().findViewById<TextView>(R.id.tv_score_ranking).text.toString().trim()
                ExamNavigator.startInputValueWithGrades("ranking", MY_SCORE_KEY, "笔试排名", score,
                        10, 1014, 3,
                        1, activity!!, examItem, resolveGradesId())
            }
        }

        //笔试是否过线
        requireView().findViewById<TextView>(R.id.tv_score_cross_line).setOnClickListener {
            //用户选择
            val score = requireView().findViewById<TextView>(R.id.tv_score_cross_line).text.toString().trim()
            // The list is rebuilt on every tap; the code each StuInfos holds is not uploaded,
            // since the uploaded value comes from parsing the chosen label.
            val options: ArrayList<StuInfos> = ArrayList()
            options.add(StuInfos("1", "过线"))
            options.add(StuInfos("2", "未过线"))
            options.add(StuInfos("3", "暂不确定"))
            // The current label picks the preselected row; an empty or unknown label keeps the
            // last index.
            when (score) {
                "过线" -> {
                    scoreCrossLineIndex = 0
                }
                "未过线" -> {
                    scoreCrossLineIndex = 1
                }
                "暂不确定" -> {
                    scoreCrossLineIndex = 2
                }
            }
            showOptionsPicker(options, scoreCrossLineIndex, requireView().findViewById(R.id.tv_score_cross_line), false, INDEX_FIRST)
            optionsPicker?.show()
        }

        //面试时间
        requireView().findViewById<TextView>(R.id.tv_inter_exam_time).setOnClickListener {
            // Built with an empty date and shown right away; the choice uploads as
            // interview_exam_time.
            showTimePicker("", requireView().findViewById(R.id.tv_inter_exam_time), "面试时间", KEY_INTER_EXAM_TIME)
            customTimePicker?.show()
        }

        //面试是否过线
        requireView().findViewById<TextView>(R.id.tv_inter_cross_line).setOnClickListener {
            //用户选择
            val score = requireView().findViewById<TextView>(R.id.tv_inter_cross_line).text.toString()
                    .trim()

            // Row order follows the interview codes 1 to 3, so the preselected index is the code
            // minus one.
            val options: ArrayList<StuInfos> = ArrayList()
            options.add(StuInfos("1", "通过"))
            options.add(StuInfos("2", "未通过"))
            options.add(StuInfos("3", "暂不确定"))

            // An unmatched label keeps the previous interviewCrossLineIndex.
            when (score) {
                "通过" -> {
                    interviewCrossLineIndex = 0
                }
                "未通过" -> {
                    interviewCrossLineIndex = 1
                }
                "暂不确定" -> {
                    interviewCrossLineIndex = 2
                }
            }
            showOptionsPicker(options, interviewCrossLineIndex, requireView().findViewById(R.id.tv_inter_cross_line), false, INDEX_SECOND)
            optionsPicker?.show()
        }

        //录取情况
        requireView().findViewById<TextView>(R.id.tv_admission).setOnClickListener {
            //用户选择
            val score = requireView().findViewById<TextView>(R.id.tv_admission).text.toString().trim()
            // The admitted label is the first row here, while its upload code is 2, because
            // parseAdmissionStatus maps the chosen text, not the row.
            val options: ArrayList<StuInfos> = ArrayList()
            options.add(StuInfos("1", "录取"))
            options.add(StuInfos("2", "未录取"))
            options.add(StuInfos("3", "暂不确定"))

            // The preselected row comes from the label text, not from the admission code, so the
            // label order above decides the index.
            when (score) {
                "录取" -> {
                    admissionIndex = 0
                }
                "未录取" -> {
                    admissionIndex = 1
                }
                "暂不确定" -> {
                    admissionIndex = 2
                }
            }
            showOptionsPicker(options, admissionIndex, requireView().findViewById<TextView>(R.id.tv_admission), false, INDEX_THIRD)
            optionsPicker?.show()
        }
    }

}
