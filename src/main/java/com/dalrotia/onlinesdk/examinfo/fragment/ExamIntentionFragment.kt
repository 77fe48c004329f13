/*
 * Shows and edits an exam's intention details: the exam area, the expected exam time and the
 * admission number. A JSON config list in the arguments decides which of these rows are shown, and
 * any saved intention JSON fills them. Area and time are picked in bottom pickers, and each choice
 * is sent at once through the upload presenter. The area choices arrive from the certificate
 * presenter through showCertificate. The admission number is typed in another screen opened
 * through ExamNavigator, and the result comes back as an EventBus event.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.examinfo.bean.ConfigBean
import com.dalrotia.onlinesdk.examinfo.bean.CredentialBean
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.bean.IntentionBean
import com.dalrotia.onlinesdk.old.bean.StuInfos

import java.util.Calendar

import lib_smart_http.exception.ApiException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppUtils3
import unnamed.CertificateSearchContract
import unnamed.DateUtils2
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import unnamed.ExamNavigator
import unnamed.ExamUploadInfoPresenter
import unnamed.ExtraKeys
import unnamed.IExamUploadInfoContract
import unnamed.JsonUtils as JsonTool
import unnamed.SearchCertificatePresenter

/**
 * Acts as the view for both presenters. Only the area list and network exceptions change this
 * screen; the other callbacks are empty.
 */
class ExamIntentionFragment : BaseNewFragment(), CertificateSearchContract.View, IExamUploadInfoContract.View {

    /**
     * 考试信息
     */
    private lateinit var examItem: ExamInfoPageArgument
    /**
     * Rebuilt on every tap of the exam time row, replacing any earlier instance.
     */
    private var pvCustomTime: TimePickerView? = null
    private var isUserEdit: Boolean = false

    /**
     * Rebuilt from the current areaList on each tap of the area row. It stays null until the first
     * tap made while the list is non-empty.
     */
    private var identityOptions: OptionsPickerView<StuInfos>? = null
    /**
     * Set only when the arguments carry non-empty intention JSON, so every read is guarded by
     * isInitialized.
     */
    private lateinit var intentionInfoBean: IntentionBean  //准考证信息实体类
    /**
     * Holds the area choices in the order showCertificate received them. Until that callback fills
     * it, taps on the area row do nothing.
     */
    private val areaList:ArrayList<StuInfos> by lazy {  ArrayList<StuInfos>() }

    private val searchCertificatePresenter: SearchCertificatePresenter by lazy {
        SearchCertificatePresenter()
    }

    /**
     * Runs during construction, before any view exists, so the presenter already has this fragment
     * as its view when initView starts the config request.
     */
    init {
        searchCertificatePresenter.attachView(this)
    }

    //考试信息更新情况
    private val examUploadInfoPresenter: ExamUploadInfoPresenter by lazy {
        ExamUploadInfoPresenter()
    }

    /**
     * Attached in the same way, so uploads made from picker callbacks always have a view to report
     * to.
     */
    init {
        examUploadInfoPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_intention
    }

    override fun initView() {
        // Started before the arguments are read; the reply reaches showCertificate later and fills
        // areaList.
        searchCertificatePresenter.loadCredentialConfig(3)
        // newInstance always stores this key. A fragment created without it fails here, since the
        // cast of a missing value throws.
        examItem = arguments?.getSerializable("exam_item") as ExamInfoPageArgument
        val intentionInfo = arguments?.getString(ARG_INTENTION_INFO)
        val fieldsList = arguments?.getString(ARG_CONFIG)
        if (!intentionInfo.isNullOrEmpty()) {
            this.intentionInfoBean = JsonTool.Gson2Bean(intentionInfo, IntentionBean::class.java)
        }
        //需要显示的字段
        val showFiled = JsonTool.parseList(fieldsList, ConfigBean::class.java)
        showFiled.forEach {
            when (it.field_name) {

                ExtraKeys.fieldKeys.areaKey() -> {

                    requireView().findViewById<LinearLayout>(R.id.rl_exam_area).apply {
                        visibility = View.VISIBLE
                    }
                    // tipsName may put a placeholder in the row text; showIntentionInfo runs after
                    // this loop and can overwrite it.
                    tipsName(it,requireView().findViewById(R.id.tv_exam_area))
                }
                ///************************考试的时间**********************************************///
                ExtraKeys.fieldKeys.timeKey() -> {
                    // 仅类型 6 显示考试时间
                    if (it.type == 6) {
                        requireView().findViewById<LinearLayout>(R.id.rl_exam_time).apply {
                            visibility = View.VISIBLE
                        }
                        tipsName(it,requireView().findViewById(R.id.tv_exam_time))
                    }
                }

                ///************************准考证号**********************************************///
                ExtraKeys.fieldKeys.admissionKey() -> {
                    requireView().findViewById<LinearLayout>(R.id.rl_adm_num).apply {
                        visibility = View.VISIBLE
                    }
                    tipsName(it,requireView().findViewById(R.id.tv_adm_num))
                }
            }
        }
        //*****************************显示信息**********************************//
        if (::intentionInfoBean.isInitialized) {
            showIntentionInfo(intentionInfoBean)
        }
        //*****************************监听准考证号码的编辑情况**********************************//
        initListener()
    }

    /**
     *  接受准考证更新回调内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(event: EditExamInfoEvent) {
        // The event must match both files_id and exam_id of this fragment's exam. Type 1005 is the
        // code this fragment passes to ExamNavigator for the admission number, so only that value
        // is written back and other types are ignored.
        if (event.examItem != null) {
            when (event.examItem!!.files_id) {
                examItem.files_id -> {
                    when (event.examItem!!.exam_id) {
                        examItem.exam_id -> {
                           when(event.type){
                               1005 -> { requireView().findViewById<TextView>(R.id.tv_adm_num).apply {
                                   this.text= event.value
                               } }

                           }
                        }
                    }
                }
            }
        }
    }

    /**
     * Area and admission number are written even when null, which leaves the text empty. Exam time
     * is written only when present, so a placeholder set by tipsName stays on that row.
     */
    private fun showIntentionInfo(bean: IntentionBean?) {
         bean?.id
        val certificateArea = bean?.province
        val examTime = bean?.exam_time
        val admissionNumber = bean?.admission_number

        requireView().findViewById<TextView>(R.id.tv_exam_area).apply {
            this.text=certificateArea
        }

        requireView().findViewById<TextView>(R.id.tv_exam_time).apply {
            if (examTime != null) this.text=examTime
        }

        requireView().findViewById<TextView>(R.id.tv_adm_num).apply {
            this.text=admissionNumber
        }
    }

    /**
     * ***************发起新请求***************************
     */
    private fun uploadExamTime(info: String) {
        // Sends the field name, the value, the exam's files_id and -1. uploadAreaInfo uses the
        // same shape with the field "province".
        examUploadInfoPresenter.uploadIntention("exam_time",info,examItem.files_id,-1)
    }

    /**
     * *****************************监听部分开始**********************************
     */


    private fun initListener() {

        // Builds a new picker on each tap with default index 0, so the first area is highlighted
        // every time rather than the last choice.
        requireView().findViewById<TextView>(R.id.tv_exam_area).setOnClickListener {
            if (areaList.isNotEmpty()) {
                // 第几个点击了 标识
                initOccupationOptionPicker(areaList, 0, requireView().findViewById(R.id.tv_exam_area), false,-1)
                identityOptions?.let {
                    it.show()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_exam_time)!!.setOnClickListener {
            // A new picker each tap; the message becomes the text of the iv_cancel view in the
            // custom layout.
            initCustomTimePicker("", requireView().findViewById(R.id.tv_exam_time), "请选择预计考试时间")
            pvCustomTime?.show()
        }
        requireView().findViewById<TextView>(R.id.tv_adm_num).setOnClickListener {
            activity?.let {
                val text = requireView().findViewById<TextView>(R.id.tv_adm_num).text.toString().trim()
                // The edited value returns through onResultEvent, matched by the 1005 code and the
                // examItem passed here.
                ExamNavigator.startInputValue("admission_number", "intention", "准考证号", text, 50, 1005, 1, 1, it, examItem)
            }
        }
    }

    /**
     * *********************************************地域选择器******************************************
     */
    /**
     *  @param occupations [   {"desc":"安徽省","id":"0"	 }	]
     */
    private fun initOccupationOptionPicker(occupations: List<StuInfos>, defaultIdentityoptions: Int, tag: TextView, isInterview: Boolean,type:Int) {
        //选项选择器
        identityOptions = OptionsPickerBuilder(

            context,  //自定义布局中的控件初始化及事件处理  //选中回调
            OnOptionsSelectListener { options1, option2, options3, v ->
                isUserEdit = true
                // options1 indexes the single list given to setPicker. For example, choosing the
                // second row gives options1 = 1; that entry's desc goes to the label and the whole
                // entry goes to uploadAreaInfo.
                val desc = occupations[options1].desc
                tag.text = desc
                uploadAreaInfo(type,occupations[options1])
            }).setLayoutRes(R.layout.pickerview_custom_options, CustomListener {
            val tvFinish=it.findViewById<TextView>(R.id.tv_finish).apply {
                setOnClickListener {
                    // returnData hands the current wheel position to the select listener above
                    // before the dialog closes. Cancel only dismisses, so nothing is uploaded.
                    identityOptions?.returnData()
                    identityOptions?.dismiss()
                }
            }
            val ivCadannel=it.findViewById<TextView>(R.id.iv_cancel).apply {
                setOnClickListener { identityOptions?.dismiss() }
            }

        }).isDialog(true)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setTextColorCenter(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
            .build()
        // The dialog exists because the builder was set with isDialog(true).
        val mDialog = identityOptions!!.dialog
        //适配底部栏弹出
        val params = FrameLayout.LayoutParams(AppUtils3.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        if (identityOptions != null ) {
            val mDialogView = identityOptions!!.dialogContainerLayout
            mDialogView?.layoutParams = params
        }
        val dialogWindow = mDialog.window
        dialogWindow?.run {
            setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)//修改动画样式
            setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
        }
        identityOptions?.setSelectOptions(defaultIdentityoptions)
        identityOptions?.setPicker(occupations
        )
    }

   /**
     * *********************************************时间选择器******************************************
     */

    private fun initCustomTimePicker(date: String, tagText: TextView, msg: String) {
        // Defaults to now and is replaced only when the date string parses.
        val ca = Calendar.getInstance()
        val mydate = DateUtils2.parseDate(date)
        if (mydate != null) ca.time = mydate
        //时间选择器
        pvCustomTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            //选中事件回调 return "yyyy-MM-dd"
            isUserEdit = true
            // Formatted with the same pattern for both the label and the upload, so what is shown
            // matches what is sent.
            tagText.text = DateUtils2.formatDateTime(date.time, "yyyy-MM-dd")
            val s = DateUtils2.formatDateTime(date.time, "yyyy-MM-dd")
            uploadExamTime(s)
        }).setDate(ca)
            .setLayoutRes(R.layout.pickerview_custom_time, CustomListener {

                val tvFinish = it.findViewById<TextView>(R.id.tv_finish).apply {
                    setOnClickListener {
                        pvCustomTime?.returnData()
                        pvCustomTime?.dismiss()
                    }
                }

                val ivCadannel = it.findViewById<TextView>(R.id.iv_cancel).apply {
                    text = msg
                }

            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setTextColorCenter(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
            .build()
    }

    /******************************请求部分*************************************************/

    private fun uploadAreaInfo(type:Int, stuInfos: StuInfos) {
        // Only the display text is sent as the province value, not the index-based id.
        val s = stuInfos.desc
        examUploadInfoPresenter.uploadIntention("province",s,examItem.files_id,-1)
    }

    /**
     * *************************** 标注状态***********************************
     */
    private fun tipsName(it:ConfigBean?,view: TextView?){
        // Of the listed options, only optionIncomplete changes the view, setting the row text to a
        // "to be completed" mark.
        when(it?.option){
            ExtraKeys.fieldKeys.optionOne()->{
                        }
            ExtraKeys.fieldKeys.optionIncomplete()->{
                // 待完善
                view?.text="待完善"
            }
            ExtraKeys.fieldKeys.optionTwo()->{
            }
            ExtraKeys.fieldKeys.optionThree()->{

            }
            ExtraKeys.fieldKeys.optionFour()->{
            }
        }
    }


    /**
     * **************************以下属于重写接口****************************************
     */

/**************************实现接口**********************************/
    override fun showException(apiException: ApiException?) {
        // Null exceptions are ignored; all others go to the base fragment's network handling.
        if (apiException != null) {
            processNetException(apiException)
        }
    }

    override fun showError(msg: String, errorCode: Int) {
        //nothing
    }

    override fun uploadSuccess(msg: String?, editTextType: Int) {
        //nothing
    }

    override fun showLoading() {
        //nothing
    }

    override fun dismissLoading() {
        //nothing
    }

    override fun uploadGradesSuccess(msg: String?, gradesId: String?, editTextType: Int) {
        //nothing
    }

    override fun doReLoginRefresh() {
        //nothing
    }

    override fun showNetError() {
        //nothing
    }
    /****************************返回数据内容**************************************************/

    override fun showCertificate(bean: CredentialBean) {
        // Clears the list and rebuilds it, so a repeated response replaces the choices instead of
        // appending. Ids follow position: area ["A","B"] becomes StuInfos("0","A") and
        // StuInfos("1","B"). A null area leaves the list empty.
        val list = bean.area
        if(areaList.isNotEmpty()){
            areaList.clear()
        }
        list?.forEachIndexed { index, item->areaList.add(StuInfos(index.toString(),item)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val ARG_INTENTION_INFO = "intention_info"
        const val ARG_INTENTION = "intention"
        const val ARG_CONFIG = "config"

        /**
         * Intention JSON is stored only for a non-null bean, which matches the empty check in
         * initView. The config is always serialized, and the exam item goes under the literal key
         * "exam_item" that initView reads.
         */
        fun newInstance(bean: IntentionBean?,fieldsArray: List<ConfigBean>?,examItem:ExamInfoPageArgument): ExamIntentionFragment {
            val fragment = ExamIntentionFragment()
            val args = Bundle()
            if (bean!=null){
                args.putString(ARG_INTENTION_INFO, JsonTool.toJson(bean))
            }

            args.putString(ARG_CONFIG, JsonTool.toJson(fieldsArray))
            args.putSerializable("exam_item",examItem)
            fragment.arguments = args
            return fragment
        }
    }


}
