/*
 * Shows one exam record's college details, with the two admission fields editable. newInstance
 * packs the basics info and the config list as JSON strings, plus the page argument, into the
 * fragment arguments. initView unpacks them, makes visible only the rows whose field_name appears
 * in the config, then fills the texts. Tapping the admission number or password opens an input
 * screen through ExamNavigator. The entered value comes back as an EditExamInfoEvent, and it is
 * applied only when it refers to the same record.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.examinfo.bean.BasicsInfoBean
import com.dalrotia.onlinesdk.examinfo.bean.ConfigBean
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import kotlinx.android.synthetic.main.fragmeng_exam_colleges_of_professional.*
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import unnamed.ExamNavigator
import unnamed.IExamUploadInfoContract
import unnamed.ExamUploadInfoPresenter
import unnamed.ExtraKeys
import unnamed.JsonUtils as JsonTool

/**
 * Function : 成考院校信息
 */
class ExamCollegesOfProfessionalFragment : BaseNewFragment(), IExamUploadInfoContract.View {

    /**
     * Set only when the "basicsInfo" argument is non-empty, so every reader checks isInitialized
     * first.
     */
    private lateinit var basicsInfoBean: BasicsInfoBean

    /**
     * The first access happens in init, so the presenter is built and attached while the fragment
     * is being constructed.
     */
    private val examUploadInfoPresenter: ExamUploadInfoPresenter by lazy { ExamUploadInfoPresenter() }

    /**
     * Identifies the record this fragment shows; onResultEvent compares its files_id and exam_id
     * to ignore events for other records.
     */
    private lateinit var mExamItem: ExamInfoPageArgument

    init {
        examUploadInfoPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragmeng_exam_colleges_of_professional
    }

    override fun initView() {
        // Must be assigned before initListener runs, because both click handlers pass mExamItem
        // on.
        mExamItem = (arguments?.getSerializable("exam_item")) as ExamInfoPageArgument
        val basicsStr = arguments?.getString("basicsInfo")
        val configStr = arguments?.getString("config")
        // newInstance leaves this key out when the JSON is empty, so basicsInfoBean can stay
        // uninitialized here.
        if (!basicsStr.isNullOrEmpty()) {
            basicsInfoBean = JsonTool.Gson2Bean(basicsStr, BasicsInfoBean::class.java)
        }
        val configInfos = JsonTool.fromJsonList(configStr, ConfigBean::class.java)
        // Each config entry can only turn a row on. A duplicate entry just sets VISIBLE again, and
        // a field name with no branch changes nothing.
        configInfos.forEach {
            when (it.field_name) {
                // tipsName may write placeholder text here, but this runs before showBasicsInfo.
                // That later call always overwrites tv_adm_num, so the placeholder stays only when
                // there is no basics info.
                ExtraKeys.KEY_ADMISSION_NUMBER ->run {
                    rl_adm_num.visibility = View.VISIBLE
                    tipsName(it, tv_adm_num)
                }
                ExtraKeys.KEY_ADMISSION_PASSWORD ->run {
                    rl_adm_psd.visibility = View.VISIBLE
                    tipsName(it, tv_adm_psd)
                }
                ExtraKeys.KEY_MAJOR_NAME ->run { rl_major.visibility = View.VISIBLE }
                ExtraKeys.KEY_EDU_TYPE_NAME ->run { rl_edu_type.visibility = View.VISIBLE }
                ExtraKeys.KEY_PROVINCE_NAME ->run { rl_province.visibility = View.VISIBLE }
                ExtraKeys.KEY_COLLEGE_NAME ->run { rl_college.visibility = View.VISIBLE }
                ExtraKeys.KEY_COLLEGE_PROPERTY ->run { rl_college_property.visibility = View.VISIBLE }

                ExtraKeys.KEY_EXAM_TIME ->run {
                    // The exam time row appears only for config type 3; any other type leaves the
                    // row as the layout defines it.
                    if (it.type == 3) {
                        rl_exam_time.visibility = View.VISIBLE
                    }
                }

                ExtraKeys.KEY_EXAM_REQUIRE ->run { rl_exam_require.visibility = View.VISIBLE }
                ExtraKeys.KEY_IS_ADD_EXAM ->run { rl_is_add_exam.visibility = View.VISIBLE }
                ExtraKeys.KEY_RESIDENCE_PERMIT ->run { rl_residence_permit.visibility = View.VISIBLE }

            }
        }
        // The guard avoids the exception Kotlin throws when an uninitialized lateinit property is
        // read.
        if (::basicsInfoBean.isInitialized) {
            showBasicsInfo(basicsInfoBean)
        }
        initListener()
    }

    private fun initListener(){
        // Navigation is skipped while the fragment has no activity; the trimmed current text is
        // passed as the starting value.
        tv_adm_num.setOnClickListener {
            activity?.let { it1 ->
                val value = tv_adm_num.text.toString().trim()
                // onResultEvent uses the request code 1007 to write the returned value back into
                // tv_adm_num.
                ExamNavigator.startInputValue("admission_number",
                    EXAM_COLLEGES_TYPE, "\u51c6\u8003\u8bc1\u53f7",
                    value, 50, 1007,
                    2, 1, it1, mExamItem)
            }
        }

        tv_adm_psd.setOnClickListener {
            activity?.let { it1 ->
                val value = tv_adm_psd.text.toString().trim()
                // Request code 1009 routes the returned value into tv_adm_psd.
                ExamNavigator.startInputValue("admission_password",
                    EXAM_COLLEGES_TYPE, "\u51c6\u8003\u8bc1\u53f7\u5bc6\u7801",
                    value, 50, 1009,
                    2, 1, it1, mExamItem)
            }
        }
    }

    /**
     * Delivered on the main thread, so the TextView writes below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(event: EditExamInfoEvent) {
        // Events with a null examItem, or with a different files_id or exam_id, are dropped.
        if (event.examItem != null && event.examItem!!.files_id == mExamItem.files_id && event.examItem!!.exam_id == mExamItem.exam_id) {
            when(event.type){
                1007 ->run { tv_adm_num.text = event.value  }
                1009 ->run { tv_adm_psd.text=event.value }
            }

        }
    }

    /**
     * Most empty or null fields show "--". The admission number, password, isAddExam and
     * residencePermit are assigned as they are, with no fallback.
     */
    private fun showBasicsInfo(basicsInfo: BasicsInfoBean) {
        val admNum = basicsInfo.admission_number
        val admPsd = basicsInfo.admission_password
        val collegeName = basicsInfo.college_name
        val examReq = basicsInfo.exam_require
        val examTime = basicsInfo.exam_time
        val isAddExam = basicsInfo.isAddExam
        val majorName = basicsInfo.major_name
        val eduType = basicsInfo.edu_type_name
        val vPlace = basicsInfo.province
        val residencePermit = basicsInfo.residencePermit
        tv_adm_num.text = admNum
        tv_adm_psd.text = admPsd
        tv_major.text = if (majorName.isNullOrEmpty()) "--" else majorName
        tv_edu_type.text = if (eduType.isNullOrEmpty()) "--" else basicsInfo.edu_type_name
        tv_province.text = if (vPlace.isNullOrEmpty()) "--" else vPlace
        tv_college.text = if (collegeName.isNullOrEmpty()) "--" else collegeName
        // schoolPropertyName is tested with isNotEmpty, not isNullOrEmpty, so it is read as a
        // non-null string.
        tv_college_property.text = if (basicsInfo.schoolPropertyName.isNotEmpty()) basicsInfo.schoolPropertyName else "--"
        tv_exam_time.text = if (examTime.isNullOrEmpty()) "--" else examTime
        tv_exam_require.text = if (examReq.isNullOrEmpty()) "--" else examReq
        tv_is_add_exam.text = isAddExam
        tv_residence_permit.text = residencePermit
    }

    /**
     * Only CONFIG_OPTION_PR changes the text. The other listed options, and any unmatched or null
     * option, leave it untouched.
     */
    private fun tipsName(info: ConfigBean?, tvInput: TextView?) {
        val configOption = info?.option

        when(configOption){
            ExtraKeys.CONFIG_OPTION_NONE ->run {  }
            ExtraKeys.CONFIG_OPTION_PR ->run { tvInput?.text = "待完善" }
            ExtraKeys.CONFIG_OPTION_TV ->run {  }
            ExtraKeys.CONFIG_OPTION_RP ->run {  }
            ExtraKeys.CONFIG_OPTION_ED ->run{  }
        }
    }

    /**
     * The presenter callbacks are empty here, except showException.
     */
    override fun doReLoginRefresh() {}

    override fun showError(msg: String, errorCode: Int) {}

    override fun showNetError() {}

    override fun showException(apiException: ApiException?) {
        // A null exception is ignored; a non-null one goes to processNetException.
        apiException?.run { processNetException(this) }
    }

    override fun dismissLoading() {
    }

    override fun showLoading() {}

    override fun uploadGradesSuccess(msg: String?, gradesId: String?, editTextType: Int) {}

    override fun uploadSuccess(msg: String?, editTextType: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        /**
         * The same keys are written by newInstance and read by initView; "exam_item" is repeated
         * as a literal on both sides.
         */
        const val BASICS_INFO_KEY = "basicsInfo"
        const val CONFIG_KEY = "config"
        const val EXAM_COLLEGES_TYPE = "exam_colleges"

        fun newInstance(
            basicsInfoBean: BasicsInfoBean,
            config: List<ConfigBean>,
            examItem: ExamInfoPageArgument
        ): ExamCollegesOfProfessionalFragment {
            val fragment = ExamCollegesOfProfessionalFragment()
            val bundle = Bundle()
            val basicsStr = JsonTool.toJson(basicsInfoBean)
            // Omitting the key for empty JSON leaves basicsInfoBean unset in initView.
            if (!basicsStr.isNullOrEmpty()) bundle.putString(BASICS_INFO_KEY, basicsStr)
            // The config is always written, so initView always finds this key.
            bundle.putString(CONFIG_KEY, JsonTool.toJson(config))
            bundle.putSerializable("exam_item",examItem)
            fragment.arguments = bundle
            return fragment
        }
    }
}
