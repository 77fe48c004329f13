/*
 * Edits one education-experience entry (year range, school, major, degree, full-time flag and
 * remark) for an exam-info page. The entry is either prefilled from an EduExpBean extra or starts
 * blank. The on-screen TextViews hold the state: pickers write into them, the school and major
 * search screens fill them through onActivityResult, and the remark arrives as an EventBus
 * EditExamInfoEvent. Saving reads those texts back, turns the degree and full-time texts into
 * numeric codes, and posts an EditExamInfoEvent with the save code. Deleting posts the delete
 * code. Both then finish the screen.
 */
package com.dalrotia.onlinesdk.examinfo.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.examinfo.bean.EduExpBean
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import com.dalrotia.onlinesdk.old.bean.StuInfos
import com.dalrotia.onlinesdk.weiget.BorderTextView
import com.dalrotia.view.widget.ShapeTextView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils3
import unnamed.DateUtils2
import unnamed.ExamNavigator
import unnamed.ToastUtils5
import unnamed.showToast

class EducationExperienceActivity : BaseNewActivity() {

    override fun doReLoginRefresh() {}

    override fun showNetError() {}

    override fun initData() {}

    override fun start() {}

    /**
     * The range being picked in the time picker. Both are reset to null after a confirmed or
     * cancelled pick, so each opening of the picker starts fresh.
     */
    private var startTime: Date? = null
    private var endTime: Date? = null
    /**
     * Rebuilt every time the year field is clicked.
     */
    private var pvCustomTime: TimePickerView? = null
    /**
     * Start and end tabs inside the custom time-picker layout. They stay null until that layout's
     * callback has run.
     */
    private var startView: BorderTextView? = null
    private var endView: BorderTextView? = null
    private var tvSubmit: TextView? = null
    /**
     * One options picker shared by the degree and full-time fields. It is rebuilt on each click,
     * so it always holds the list for the field clicked last.
     */
    private var identityOptions: OptionsPickerView<StuInfos>? = null
    private var isUserEdit: Boolean = false

    /**
     * Last wheel indexes for degree and full-time. They are reused when the field text matches no
     * option, for example when it is empty.
     */
    private var defEduDegree: Int = 0
    private var defEduFullTime: Int = 0
    /**
     * Assigned in initView. Save, delete and onResultEvent all read it, so it must be set before
     * any of them run.
     */
    private lateinit var examItem: ExamInfoPageArgument

    /**
     * The bean being edited. It is null in add mode until saveAndUpdateInfo creates one.
     */
    var updateEdu: EduExpBean? = null

    /**
     * These tags decide which end of the range the time wheel writes to and which tab is
     * highlighted.
     */
    private val SELECT_START_TIME = 1
    private val SELECT_END_TIME = 2
    private var selectTimeTag = SELECT_START_TIME

    /**
     * Ids saved into the bean. The visible school and major names come from the TextViews instead.
     */
    private var schoolId = ""
    private var majorsId = ""

    //区分是添加还是修改的标识，如果是添加就显示保存按钮，如果是修改就显示保存删除
    override fun initView() {
        // The "edu_experience" extra is optional, and its presence selects edit mode. The extras
        // bundle itself must exist, or the !! throws.
        val edu = intent?.extras!!.getSerializable("edu_experience")
        // "exam_item" is required: a missing value fails the cast to the non-null
        // ExamInfoPageArgument.
        examItem = intent?.extras!!.getSerializable("exam_item") as ExamInfoPageArgument
        if (edu != null) {
            (edu as EduExpBean).apply {
                // The stored ids are copied first, so saving without choosing a new school or
                // major keeps the old ones.
                this@EducationExperienceActivity.majorsId = this.major
                this@EducationExperienceActivity.schoolId = this.school
                this@EducationExperienceActivity.updateEdu = this

                // Only display text is shown. On save, the degree and full-time texts are parsed
                // back into codes by parseDegree and parseFullTime.
                findViewById<TextView>(R.id.tv_show_edu_year).text = this.time
                findViewById<TextView>(R.id.tv_show_edu_school).text = this.schoolName

                findViewById<TextView>(R.id.tv_show_edu_majors).text = this.majorName

                findViewById<TextView>(R.id.tv_show_edu_degree).text = this.eduBackGround
                findViewById<TextView>(R.id.tv_show_edu_full_time).text = this.fullTime_2
                findViewById<TextView>(R.id.tv_edu_remark).text = this.remark
            }
            showEditMode(true)
        } else {
            showEditMode(false)
        }
        // Each click passes empty strings. The picker therefore starts at the current month with
        // no end date, and the existing year text is not read back into it.
        findViewById<TextView>(R.id.tv_show_edu_year).setOnClickListener {
            initCustomTimePicker("", "", findViewById(R.id.tv_show_edu_year))
            pvCustomTime?.show()
        }

        //学历层次
        findViewById<TextView>(R.id.tv_show_edu_degree).setOnClickListener {
            // The current text picks the wheel's starting row.
            val tvDegree = findViewById<TextView>(R.id.tv_show_edu_degree).text.toString().trim()

            // The ids 1, 2, 3 and 7 are the same codes that parseDegree returns for these labels.
            val eduDegree = ArrayList<StuInfos>()
            eduDegree.add(StuInfos("1", "专科"))
            eduDegree.add(StuInfos("2", "本科"))
            eduDegree.add(StuInfos("3", "硕士"))
            eduDegree.add(StuInfos("7", "博士"))

            // 未匹配时保留上一次的选中位置
            when (tvDegree) {
                "专科" -> defEduDegree = 0
                "本科" -> defEduDegree = 1
                "硕士" -> defEduDegree = 2
                "博士" -> defEduDegree = 3
            }
            // The degree TextView is passed as the target, so the chosen option's desc is written
            // straight into it.
            initOccupationOptionPicker(
                eduDegree,
                defEduDegree,
                findViewById(R.id.tv_show_edu_degree),
                false
            )
            identityOptions?.show()
        }

        findViewById<RelativeLayout>(R.id.rl_choose_college)
            .setOnClickListener {
                // The result comes back in onActivityResult under REQUEST_CODE_SCHOOL.
                ExamNavigator.startSchoolSearch(
                    this,
                    REQUEST_CODE_SCHOOL
                )
            }
        findViewById<RelativeLayout>(R.id.rl_choose_majors)
            .setOnClickListener {
                ExamNavigator.startMajorsSearch(this, REQUEST_CODE_MAJORS)
            }

        //是否全日制
        findViewById<TextView>(R.id.tv_show_edu_full_time).setOnClickListener {

            val tvFullTime =
                findViewById<TextView>(R.id.tv_show_edu_full_time).text.toString()
                    .trim()

            // Ids 0, 1 and 2 match the codes parseFullTime returns for these labels.
            val fullEdu = ArrayList<StuInfos>()
            fullEdu.add(StuInfos("0", "不确定", 0))
            fullEdu.add(StuInfos("1", "是", 0))
            fullEdu.add(StuInfos("2", "否", 0))

            // 未匹配时保留上一次的选中位置
            when (tvFullTime) {
                "不确定" -> defEduFullTime = 0
                "是" -> defEduFullTime = 1
                "否" -> defEduFullTime = 2
            }
            initOccupationOptionPicker(
                fullEdu,
                defEduFullTime,
                findViewById(R.id.tv_show_edu_full_time),
                false
            )
            identityOptions?.show()
        }

        //备注
        findViewById<TextView>(R.id.tv_edu_remark).setOnClickListener {
            val tvRemark =
                findViewById<TextView>(R.id.tv_edu_remark).text.toString().trim()
            // The remark comes back as an EditExamInfoEvent, not through onActivityResult. The
            // 1020 passed here is the type that onResultEvent checks for before it updates
            // tv_edu_remark.
            ExamNavigator.startInputValue(
                "phone",
                ADD_EDU_TAG,
                "备注",
                tvRemark,
                200,
                1020,
                1,
                1,
                this,
                examItem
            )
        }

        // Add mode and edit mode each show a different save button, and both run the same save.
        findViewById<ShapeTextView>(R.id.tv_save_update).setOnClickListener { saveAndUpdateInfo() }
        findViewById<TextView>(R.id.tv_show_edu_save).setOnClickListener { saveAndUpdateInfo() }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // This button sits in ll_edu_save, which is visible only in edit mode, so updateEdu here
        // is the bean received from the intent.
        findViewById<ShapeTextView>(R.id.shape_delete).setOnClickListener {
            //点击删除
            val onResultEvent = EditExamInfoEvent(DELETE_EDU_EXP)
            onResultEvent.setEduBean(updateEdu)
            onResultEvent.setExamItem(examItem)
            EventBus.getDefault().post(onResultEvent)
            finish()
        }

    }

    /**
     * Reads all the field texts, checks the required ones, writes them into updateEdu, and hands
     * the result back to the caller through EventBus.
     */
    private fun saveAndUpdateInfo() {
        val tvYear = findViewById<TextView>(R.id.tv_show_edu_year).text.toString().trim()
        val tvCollege = findViewById<TextView>(R.id.tv_show_edu_school).text.toString().trim()
        val tvProfessional =
            findViewById<TextView>(R.id.tv_show_edu_majors).text.toString().trim()
        val tvDegree = findViewById<TextView>(R.id.tv_show_edu_degree).text.toString().trim()
        val tvFullTime =
            findViewById<TextView>(R.id.tv_show_edu_full_time).text.toString().trim()
        val tvRemark = findViewById<TextView>(R.id.tv_edu_remark).text.toString().trim()
        // The picker writes the year as "yyyyMM-yyyyMM". For example, "201809-202206" gives start
        // "201809" and end "202206". An empty field gives "" for both.
        val times = if (tvYear.isNotEmpty()) {
            tvYear.split("-")
        } else null
        // Only college and major are required. Year, degree, full-time and remark may stay empty.
        if (tvCollege.isEmpty()) {
            showToast("请输入院校")
            return
        }
        if (tvProfessional.isEmpty()) {
            showToast("请输入专业")
            return
        }
        // Add mode creates a new bean. Edit mode changes the passed bean in place.
        if (updateEdu == null) {
            updateEdu = EduExpBean()
        }
        updateEdu!!.major = this@EducationExperienceActivity.majorsId
        updateEdu!!.majorName = tvProfessional
        updateEdu!!.start = times?.get(0)?.trim() ?: ""
        updateEdu!!.end = times?.get(1)?.trim() ?: ""
        updateEdu!!.school = this@EducationExperienceActivity.schoolId
        updateEdu!!.schoolName = tvCollege
        // For example, "是" becomes 1 and "硕士" becomes 3. Unmatched text becomes 0.
        updateEdu!!.fullTime = (parseFullTime(tvFullTime))
        updateEdu!!.eduBackground = (parseDegree(tvDegree))
        updateEdu!!.remark = tvRemark

        // The receiver tells save from delete by SAVE_EDU_EXP versus DELETE_EDU_EXP. The attached
        // examItem lets it match the event to its exam.
        val onResultEvent = EditExamInfoEvent(SAVE_EDU_EXP)
        onResultEvent.setEduBean(updateEdu)
        onResultEvent.setExamItem(examItem)
        EventBus.getDefault().post(onResultEvent)
        finish()
    }

    /**
     * When b is true (edit mode), the single save button is hidden and the save-and-delete row is
     * shown. When b is false (add mode), the opposite happens.
     */
    private fun showEditMode(b: Boolean) {
        if (b) {
            findViewById<TextView>(R.id.tv_show_edu_save).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_edu_save).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_show_edu_save).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_edu_save).visibility = View.GONE
        }
    }

    /**
     * "是" gives 1 and "否" gives 2. Anything else, including "不确定" and the empty string, gives 0.
     */
    private fun parseFullTime(tvFullTime: String): Int {
        return when (tvFullTime) {
            "是" -> {
                1
            }
            "否" -> {
                2
            }
            else -> {
                0
            }
        }
    }

    /**
     * The codes follow the degree picker's ids: 1, 2, 3, and 7 for "博士". Empty or unknown text
     * gives 0.
     */
    private fun parseDegree(tvDegree: String): Int {
        return when (tvDegree) {
            "专科" -> {
                1
            }
            "本科" -> {
                2
            }
            "硕士" -> {
                3
            }
            "博士" -> {
                7
            }
            else -> {
                0
            }
        }
    }

    /**
     * Runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(onResultEvent: EditExamInfoEvent) {
        // Events without an examItem are ignored.
        onResultEvent.examItem ?: return
        // Only remark results for this same exam file and exam id are applied. Type 1020 is the
        // value passed when the remark input was launched.
        if (onResultEvent.examItem!!.files_id == this@EducationExperienceActivity.examItem.files_id
            && onResultEvent.examItem!!.exam_id == this@EducationExperienceActivity.examItem.exam_id
            && onResultEvent.type == 1020
        ) {
            findViewById<TextView>(R.id.tv_edu_remark).text = onResultEvent.value
        }
    }

    override fun layoutId(): Int = R.layout.activity_add_education_experience_layout

    companion object {
        const val ADD_EDU_TAG = "add_edu"
        /**
         * 0x3e9 is 1001 and 0x3ea is 1002. They tell the school search result apart from the major
         * search result.
         */
        const val REQUEST_CODE_SCHOOL = 0x3e9
        const val REQUEST_CODE_MAJORS = 0x3ea
        /**
         * Event codes the receiver uses to tell a save from a delete.
         */
        const val SAVE_EDU_EXP = 10056
        const val DELETE_EDU_EXP = 10057
    }

    //学校、专业选择页返回的结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, such as a cancelled search, leave the current school or
        // major untouched.
        when (requestCode) {
            REQUEST_CODE_SCHOOL -> {
                if (resultCode == Activity.RESULT_OK) {
                    val school = data?.getStringExtra("school")
                    // toString on a missing nullable extra yields the text "null", and that text
                    // is stored as the id.
                    schoolId = data?.getStringExtra("school_id").toString()
                    findViewById<TextView>(R.id.tv_show_edu_school).text = school
                }
            }
            REQUEST_CODE_MAJORS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val major = data?.getStringExtra("majors")
                    majorsId = data?.getStringExtra("majors_id").toString()
                    findViewById<TextView>(R.id.tv_show_edu_majors).text = major
                }
            }
        }
    }

    /**
     * Builds the shared options picker as a full-width bottom dialog. Confirming writes the chosen
     * item's desc into tag.
     */
    private fun initOccupationOptionPicker(
        occupations: List<StuInfos>,
        defaultIdentityOptions: Int,
        tag: TextView,
        isInterview: Boolean
    ) {
        identityOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->
            isUserEdit = true
            // options1 is the chosen row index in occupations.
            var tx = occupations[options1].desc
            tag.text = tx

        })
            .setLayoutRes(R.layout.pickerview_custom_options, CustomListener { v ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                // The custom confirm button calls returnData, which fires the select listener
                // above, and then closes the dialog.
                tvSubmit.setOnClickListener {
                    identityOptions?.returnData()
                    identityOptions?.dismiss()
                }
                ivCancel.setOnClickListener { identityOptions?.dismiss() }
            })
            .isDialog(true)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.onlineClassPrimary))
            .build<StuInfos>()
        // The !! relies on isDialog(true) having been set, which gives the picker a dialog.
        val mDialog: Dialog = identityOptions!!.dialog
        // Screen width, bottom gravity and zero side margins make the sheet span the full width at
        // the bottom.
        val params = FrameLayout.LayoutParams(
            AppUtils3.getScreenWidth(context),
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        identityOptions?.getDialogContainerLayout()?.layoutParams = params
        val dialogWindow: Window? = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
        }
        // defaultIdentityOptions comes from the caller. For example, the text "本科" gives 1, so the
        // wheel opens on that row.
        identityOptions?.setSelectOptions(defaultIdentityOptions)
        identityOptions?.setPicker(occupations)
    }

    /**
     * 时间选择器
     * @param startCurrentTimeText 时间段开始时间
     * @param endCurrentTimeText 时间段结束时间
     */
    private fun initCustomTimePicker(
        startCurrentTimeText: String,
        endCurrentTimeText: String,
        textView: TextView
    ) {
        // With no start text, the current month is formatted and parsed back as yyyyMM, which
        // gives the first day of this month.
        if (TextUtils.isEmpty(startCurrentTimeText)) {
            startTime = DateUtils2.parse(DateUtils2.nowString("yyyyMM"), "yyyyMM")
        } else {
            startTime = DateUtils2.parse(startCurrentTimeText, "yyyyMM")
        }
        // Callers pass "", so endTime stays null here. It is only set once the user switches to
        // the end tab and scrolls.
        if (!TextUtils.isEmpty(endCurrentTimeText)) {
            endTime =
                DateUtils2.parse(endCurrentTimeText, "yyyyMM")
        }
        // The wheel opens at the start date.
        val selectedDate = Calendar.getInstance()
        selectedDate.time = startTime

        // Each opening begins on the start tab, matching the highlighted start label.
        selectTimeTag = SELECT_START_TIME
        pvCustomTime = TimePickerBuilder(context,
            { date, _ ->
                if (startTime == null) {
                    ToastUtils5.showToast(getString(R.string.select_time))
                    return@TimePickerBuilder
                }
                if (endTime == null) {
                    ToastUtils5.showToast(getString(R.string.select_end_time))
                    return@TimePickerBuilder
                }
                // The end must be the same as or later than the start. Otherwise a toast is shown
                // and the picker stays open. For example, start 201809 and end 202206 write
                // "201809-202206".
                if (endTime!!.time >= startTime!!.time) {
                    pvCustomTime?.dismiss()
                    textView.text =
                        DateUtils2.format(startTime!!.time, "yyyyMM") + "-" + DateUtils2
                            .format(endTime!!.time, "yyyyMM")
                    // Cleared so the next opening does not carry over this range.
                    startTime = null
                    endTime = null
                } else {
                    ToastUtils5.showToast(getString(R.string.endtime_is_small))//结束时间不早于开始时间

                }
            }).setDate(selectedDate)
            .setLayoutRes(R.layout.pickerview_custom_range_time)
            { v ->
                tvSubmit = v.findViewById(R.id.tv_finish)
                // Cancel closes the picker and discards both ends of the range.
                val tvCancel = v.findViewById<TextView>(R.id.iv_cancel)
                tvCancel.text = getString(R.string.cancel)
                tvCancel.setOnClickListener {
                    pvCustomTime?.dismiss()
                    startTime = null
                    endTime = null
                }
                // returnData runs the validating callback above. The picker is dismissed only
                // there, once the range is accepted.
                tvSubmit!!.setOnClickListener { pvCustomTime?.returnData() }


                startView = v.findViewById(R.id.tv_start_time) as BorderTextView
                endView =
                    v.findViewById(R.id.tv_end_time) as BorderTextView
                // The end label shows a prompt until an end date exists.
                endView!!.setText(R.string.select_end_time)
                if (startTime != null) {
                    startView!!.text = DateUtils2.format(startTime!!.time, "yyyyMM")
                } else {
                    startView!!.text = DateUtils2.format(DateUtils2.now(), "yyyyMM")
                }
                if (endTime != null) {
                    endView!!.text = DateUtils2.format(endTime!!.time, "yyyyMM")
                }
                // Switching tabs changes which end the wheel writes to and moves the wheel to that
                // end's date.
                startView!!.setOnClickListener {
                    selectTimeTag = SELECT_START_TIME
                    highlightTimeTab(selectTimeTag)
                }
                endView!!.setOnClickListener {
                    selectTimeTag = SELECT_END_TIME
                    highlightTimeTab(selectTimeTag)
                }
            }.setType(booleanArrayOf(true, true, false, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setTimeSelectChangeListener { date ->
                if (selectTimeTag == SELECT_START_TIME) {
                    // Each wheel scroll updates whichever end is active and refreshes its label at
                    // once.
                    startTime = date
                    if (startView != null) {
                        startView!!.text =
                            DateUtils2.format(startTime!!.time, "yyyyMM")
                    }
                } else if (selectTimeTag == SELECT_END_TIME) {
                    endTime = date
                    if (endView != null) {
                        endView!!.text =
                            DateUtils2.format(endTime!!.time, "yyyyMM")
                    }
                }
            }.setTextColorCenter(ContextCompat.getColor(context, R.color.onlineClassPrimary)).build()
    }

    /**
     * Moves the wheel to the active end's date and highlights that tab. The end tab with no end
     * yet starts from the start date. If neither date is set, the wheel goes to the current time.
     */
    private fun highlightTimeTab(selectTimeTag: Int) {
        val calendar = Calendar.getInstance()

        if (selectTimeTag == SELECT_START_TIME) {
            if (startTime != null) {
                calendar.time = (startTime)
            }
            startView?.setTextColor(resources.getColor(R.color.onlineClassPrimary))
            endView?.setTextColor(resources.getColor(R.color.title_main))
        } else if (selectTimeTag == SELECT_END_TIME) {
            if (endTime != null) {
                calendar.time = (endTime)
            } else {
                if (startTime != null) {
                    calendar.time = (startTime)
                }
            }
            endView?.setTextColor(resources.getColor(R.color.onlineClassPrimary))
            startView?.setTextColor(resources.getColor(R.color.title_main))
        }
        // Calling setDate here repositions the wheel. It does not change startTime or endTime,
        // which are set only by the change listener.
        pvCustomTime?.setDate(calendar)
    }
}
