/*
 * Edits a single exam-info value in one text field and then submits it or passes it back. The
 * presenter is attached while the activity is being constructed. initData copies the intent extras
 * into fields, and initView reads those fields, so initData has to run first. initView shapes the
 * field by updateType and keeps a live character count and length tip. On submit, the click
 * listener picks a presenter upload by uploadType. The presenter's success callbacks then post an
 * EditExamInfoEvent carrying the trimmed text and exam item, and close the page.
 */
package com.dalrotia.onlinesdk.examinfo.activity

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import kotlinx.android.synthetic.main.activity_input_value.*
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalInputFilter
import unnamed.EditTextWatcher
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import unnamed.ExamUploadInfoPresenter
import unnamed.IExamUploadInfoContract
import unnamed.ValidateUtil

/**
 * 单项信息输入页面，按上传类型提交或回传输入内容
 */
class InputValueActivity : BaseNewActivity(), IExamUploadInfoContract.View {


    /**
     * 过滤空格输入
     */
    object SpaceInputFilter : InputFilter {
        /**
         * Drops an insertion only when the inserted text is exactly one space, by returning an
         * empty replacement. Returning null keeps the input unchanged, so a pasted "a b" still
         * gets through.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (" " == source) return ""
            return null
        }
    }

    /**
     * Only updateType 2 and 5 are validated, and every other type passes with true. The only
     * caller is the "user_info" submit branch.
     */
    private fun checkValue(content: String): Boolean {
        var result = true
        when (updateType) {
            2 -> {
                result = ValidateUtil.isValidCode(content)
            }
            5 -> {//修改手机号
                result = isPhoneNumber(content)
            }
        }
        return result
    }

    /**
     * Only the first character is tested, so any text starting with "1" passes.
     */
    private fun isPhoneNumber(ph: String) = ph.startsWith("1")

    /**
     * The TYPE_ values are the updateType cases switched on in initView. The EXTRA_ keys are read
     * in initData, which also reads the literal keys "exam_item" and "grades_id".
     */
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_TEXT = 1
        const val TYPE_ALPHANUMERIC = 2
        const val TYPE_NUMBER = 3
        const val TYPE_DECIMAL = 4
        const val TYPE_PHONE = 5
        const val ACTION_CODE_1001 = 1001
        const val ACTION_CODE_1002 = 1002
        const val ACTION_CODE_1003 = 1003
        const val ACTION_CODE_1004 = 1004
        const val ACTION_CODE_1005 = 1005
        const val ACTION_CODE_1006 = 1006
        const val ACTION_CODE_1007 = 1007
        const val ACTION_CODE_1018 = 1018
        const val ACTION_CODE_1008 = 1008
        const val ACTION_CODE_1009 = 1009
        const val ACTION_CODE_1016 = 1016
        const val ACTION_CODE_1010 = 1010
        const val ACTION_CODE_1011 = 1011
        const val ACTION_CODE_1019 = 1019
        const val ACTION_CODE_1013 = 1013

        const val ACTION_CODE_1014 = 1014
        const val ACTION_CODE_1017 = 1017

        const val ACTION_CODE_1020 = 1020

        const val ACTION_CODE_1012 = 1012

        const val EXTRA_EDIT_TEXT_TYPE = "edit_text_type"
        const val EXTRA_PAGE_TITLE = "page_title"
        const val EXTRA_CONTENT_VALUE = "content_value"
        const val EXTRA_UPDATE_TYPE = "update_type"
        const val EXTRA_INPUT_TYPE = "input_type"
        const val EXTRA_TOTAL_NUM = "total_num"
        const val EXTRA_UPLOAD_TYPE = "upload_type"
        const val EXTRA_PARAMS_NAME = "params_name"
    }

    /**
     * Set in initData and read by every upload and event post, so using it before initData throws.
     */
    private lateinit var mExamItem: ExamInfoPageArgument
    /**
     * The upload methods dereference this with !!, so submitting without this extra throws.
     */
    private var paramsName: String? = null
    private var gradesId: String? = null
    private var editTextType: Int = 0
    private var pageTitle: String? = ""
    /**
     * The default -1 matches no branch in initView, which leaves the field as the layout defines
     * it, and checkValue returns true for it.
     */
    private var updateType = -1
    /**
     * When the extra is missing this is 50. A value of 0 turns off both the counter updates and
     * the length limit in the text watcher.
     */
    private var totalNum = -1
    private var inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
    private var contentValue: String? = ""
    private var uploadType: String? = ""
    override fun initData() {
        // A missing or wrongly typed extra makes this non-null cast throw.
        mExamItem = intent.getSerializableExtra("exam_item") as ExamInfoPageArgument
        paramsName = intent.getStringExtra(EXTRA_PARAMS_NAME)
        uploadType = intent.getStringExtra(EXTRA_UPLOAD_TYPE)
        // Not interpreted here: it goes to each presenter call and comes back in the success
        // callbacks and the event.
        editTextType = intent.getIntExtra(EXTRA_EDIT_TEXT_TYPE, -1)
        pageTitle = intent.getStringExtra(EXTRA_PAGE_TITLE)
        contentValue = intent.getStringExtra(EXTRA_CONTENT_VALUE)
        updateType = intent.getIntExtra(EXTRA_UPDATE_TYPE, -1)
        gradesId = intent.getStringExtra("grades_id")
        inputType = intent.getIntExtra(EXTRA_INPUT_TYPE, InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        totalNum = intent.getIntExtra(EXTRA_TOTAL_NUM, 50)
    }

    private val examUploadInfoPresenter by lazy { ExamUploadInfoPresenter() }

    init {
        // The init block forces the lazy presenter to be created during construction and attaches
        // this view to it before any lifecycle callback runs.
        examUploadInfoPresenter.attachView(this)
    }

    override fun initView() {
        iv_back.setOnClickListener(BackClickListener(this))
        rl_et_input.setOnClickListener(ClickToInputListener(this))
        tv_page_title.text = pageTitle
        et_value_input.hint = "请输入$pageTitle"
        /**
         * 0：完全不控制
         * 1：正常文本
         * 2：英文和数字（不能存在空格和特殊字符）
         * 3：数字
         * 4：小数和整数
         * 5：手机号
         */
        when (updateType) {
            TYPE_TEXT -> {//文字
                et_value_input.inputType = InputType.TYPE_CLASS_TEXT
            }
            TYPE_ALPHANUMERIC -> {//英文和数字
                // No inputType is set here: the key listener assigned inside supplies it.
                setEditTextInhibitInputSpace(et_value_input)
            }
            TYPE_NUMBER -> {//数字
                et_value_input.inputType = InputType.TYPE_CLASS_NUMBER
            }
            TYPE_DECIMAL -> {
                et_value_input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // Assigning the array replaces any filters set earlier on the field.
                et_value_input.filters = arrayOf(DecimalInputFilter(3))
            }
            TYPE_PHONE -> {//手机号
                et_value_input.inputType = InputType.TYPE_CLASS_PHONE
            }
        }
        // Set after the type switch so it applies to every updateType.
        et_value_input.isSingleLine = false
        // The infix or binds tighter than ==, so the extra must equal the combined flag 2 or 8192
        // = 8194. The default multi-line flag never matches.
        if (inputType == InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            et_value_input.addTextChangedListener(EditTextWatcher(et_value_input))
        }
        et_value_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = s.length
                // With totalNum 0 the method returns at once, so there is no count and no
                // truncation.
                if (totalNum == 0) {
                    return
                } else {
                    showWordNum(length)
                    // Within the limit, the tip is cleared only when the trimmed text is
                    // non-empty. For updateType 2 it is cleared only at exactly 18 trimmed
                    // characters, so at 17 an earlier tip stays.
                    if (s.length <= totalNum) {
                        if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
                            if (2 == updateType) {
                                if (s.toString().trim { it <= ' ' }.length >= 18) {
                                    if (s.toString().trim { it <= ' ' }.length == 18) {
                                        showTip(false, null)
                                    }
                                }
                            } else {
                                showTip(false, null)
                            }
                        }
                    } else {
                        // The check above used the raw length, and the trimmed text is cut.
                        // setText calls onTextChanged again with the shorter text. That call may
                        // clear the tip, but the showTip below runs last, so the tip stays.
                        // Example: with totalNum 50, pasting to 53 characters keeps the first 50.
                        et_value_input.setText(s.toString().trim { it <= ' ' }.take(totalNum))
                        val text = et_value_input.text.toString()
                        val length1 = text.length
                        // setText puts the caret at the start, so it is moved back to the end.
                        et_value_input.setSelection(length1)
                        showTip(true, "最大可以输入" + totalNum + "个字")
                    }
                }
            }
        })
        // This setText runs the watcher as well, so a prefilled value longer than totalNum is cut
        // and the tip is shown. The keyboard opens automatically only in this branch.
        if (!TextUtils.isEmpty(contentValue)) {
            et_value_input.setText(contentValue)
            val text = et_value_input.text.toString()
            val length = text.length
            et_value_input.setSelection(length)
            showSoftInput(et_value_input)
        } else {
            et_value_input.hint = getString(R.string.please_input).toString() + pageTitle
        }
        // The first count uses the field's current length, and a null extra counts as 0.
        showWordNum(et_value_input.text.length)
        tv_update_info.setOnClickListener(UpdateInfoClickListener(this))
    }

    override fun layoutId(): Int {
        return R.layout.activity_input_value
    }

    /**
     * 提交求职意向
     */
    fun uploadIntention() {
        // Unlike uploadUserInfo, this sends the trimmed text even when it is empty.
        examUploadInfoPresenter.uploadIntention(paramsName!!, et_value_input.text.toString().trim(), mExamItem.files_id, editTextType)
    }

    /**
     * 提交求职岗位
     */
    fun uploadJobInfo() {
        examUploadInfoPresenter.uploadPostInfo(paramsName!!, et_value_input.text.toString().trim(), mExamItem.files_id, editTextType)
    }

    /**
     * 提交个人信息
     */
    fun uploadUserInfo() {
        val trim = et_value_input.text.toString().trim()
        // Empty or blank input makes the submit do nothing, with no tip shown.
        if (trim.isNotEmpty()) {
            examUploadInfoPresenter.uploadUserInfoWithJob(paramsName!!, trim, mExamItem.files_id, mExamItem.job_id, editTextType)
        }
    }

    /**
     * 提交学校信息
     */
    private fun uploadColleges() {
        examUploadInfoPresenter.uploadExamBasicInfo(paramsName!!, et_value_input.text.toString().trim(), mExamItem.files_id, editTextType)
    }

    /**
     * 提交成绩
     */
    private fun uploadGrades() {
        // gradesId comes from the "grades_id" extra and is passed on even when null.
        examUploadInfoPresenter.uploadGrades(paramsName!!, et_value_input.text.toString().trim(), mExamItem.files_id, gradesId, editTextType)
    }

    /**
     * Loading and error hooks are left empty. Of the failure callbacks, only showException reports
     * anything.
     */
    override fun start() {
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showNetError() {

    }

    override fun showError(msg: String, errorCode: Int) {

    }

    override fun doReLoginRefresh() {
    }

    /**
     * 提交成功：发送事件并关闭页面
     */
    override fun uploadSuccess(msg: String?, editTextType: Int) {
        // The parameter hides the field of the same name, so the event uses the type the presenter
        // returns. The value is the field's current trimmed text, not msg.
        val eventCommon = EditExamInfoEvent(editTextType)
        eventCommon.setValue(et_value_input.text.toString().trim())
        eventCommon.setExamItem(mExamItem)
        EventBus.getDefault().post(eventCommon)
        finish()
    }

    override fun showException(apiException: ApiException?) {
        if (apiException != null) {
            handleApiException(apiException)
        }
    }

    /**
     * The gradesId parameter hides the field, so the event gets the id returned by the upload, and
     * only when it is non-null.
     */
    override fun uploadGradesSuccess(msg: String?, gradesId: String?, editTextType: Int) {
        val eventCommon = EditExamInfoEvent(editTextType)
        eventCommon.setValue(et_value_input.text.toString().trim())
        if (gradesId != null) {
            eventCommon.setGradesId(gradesId)
        }
        eventCommon.setExamItem(mExamItem)
        EventBus.getDefault().post(eventCommon)
        finish()
    }

    /**
     * 显示已输入字数
     */
    private fun showWordNum(count: Int) {
        // The word_num resource is formatted with the current count first and the limit second,
        // for example 12 and 50.
        val format = String.format(resources.getString(R.string.word_num), count, totalNum)
        tv_word_num.text = format
    }

    /**
     * The parameter hides the synthetic view property of the same name. Focus is enabled and
     * requested before the window and input method manager are asked to show the keyboard.
     */
    private fun showSoftInput(et_value_input: EditText) {
        et_value_input.isFocusable = true
        et_value_input.isFocusableInTouchMode = true
        et_value_input.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val imm = et_value_input.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et_value_input, 0)
    }

    private fun showTip(show: Boolean, tipStr: String?) {
        // Passing show as true with null or empty text hides the tip instead of showing it.
        if (show && !TextUtils.isEmpty(tipStr)) {
            tv_err_tip.visibility = View.VISIBLE
            tv_err_tip.text = tipStr
        } else {
            tv_err_tip.text = ""
            tv_err_tip.visibility = View.GONE
        }

    }

    /**
     * 禁止输入空格，只允许英文和数字
     */
    private fun setEditTextInhibitInputSpace(editText: EditText) {
        // The whole filter array is replaced, leaving only the space filter. The key listener set
        // next limits typed keys to letters and digits.
        editText.filters = arrayOf(SpaceInputFilter)
        editText.keyListener = AlphanumericKeyListener()
    }

    /**
     * 英文和数字
     */
    private class AlphanumericKeyListener : DigitsKeyListener() {
        override fun getInputType(): Int {
            // The field reports this value to the input method in place of the layout's type.
            return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        override fun getAcceptedChars(): CharArray {
            // Only ASCII digits and Latin letters are accepted from key input.
            return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
        }
    }

    private fun setSubmitState(canClicked: Boolean, tv: TextView) {
        if (canClicked) {
            tv.isEnabled = true
            tv.setTextColor(resources.getColor(R.color.onlineClassPrimary))
        } else {
            tv.isEnabled = false
            tv.setTextColor(resources.getColor(R.color.small_title))
        }
    }

    class ClickToInputListener(private val activity: InputValueActivity) : View.OnClickListener {
        /**
         * Tapping the surrounding layout focuses the field and opens the keyboard.
         */
        override fun onClick(it: View) {
            activity.et_value_input.apply {
                activity.showSoftInput(this)
            }
        }
    }

    class BackClickListener(private val activity: InputValueActivity) : View.OnClickListener {
        override fun onClick(it: View) {
            activity.finish()
        }
    }

    /**
     * 提交按钮：按上传类型分别处理
     */
    class UpdateInfoClickListener(private val activity: InputValueActivity) : View.OnClickListener {
        override fun onClick(it: View) {
            // A null or unmatched uploadType leaves the click with no effect. Only "user_info"
            // runs checkValue first. "add_edu" posts the event at once without a server call. The
            // three score types all go through uploadGrades.
            when (activity.uploadType) {
                "exam_colleges" -> {//学校
                    activity.uploadColleges()
                }
                "add_edu" -> {
                    //学历新增
                    val eventCommon = EditExamInfoEvent(activity.editTextType)
                    eventCommon.setValue(activity.et_value_input.text.toString().trim())
                    eventCommon.setExamItem(activity.mExamItem)
                    EventBus.getDefault().post(eventCommon)
                    activity.finish()
                }
                "my_score" -> {
                    activity.uploadGrades()
                }
                "my_score_other" -> {
                    activity.uploadGrades()
                }
                "my_score_table" -> {
                    activity.uploadGrades()
                }
                "user_info" -> {
                    val value = activity.et_value_input.text.toString().trim()
                    if (activity.checkValue(value)) {
                        activity.uploadUserInfo()
                    } else {
                        // A failed check shows a tip with the page title and leaves the page open.
                        activity.showTip(true, "请输入正确的${activity.pageTitle}")
                    }
                }
                "intention" -> {
                    activity.uploadIntention()
                }
                "jobs" -> {
                    activity.uploadJobInfo()
                }

            }
        }
    }
}
