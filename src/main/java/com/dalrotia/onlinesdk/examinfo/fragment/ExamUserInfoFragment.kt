/*
 * Shows and edits the exam-registration profile for one exam record: newInstance packs the profile
 * and the field configuration as JSON, plus the exam item, into the arguments, and initView
 * unpacks them, reveals only the configured rows and fills them. Text fields open an input screen
 * through ExamNavigator, and their results come back as EditExamInfoEvent posts that onResultEvent
 * filters by files_id and exam_id. Picker and radio choices upload at once through
 * ExamUploadInfoPresenter. Education entries are edited on another screen, patched into
 * educationList at the index held in cUpdateExperienceMode, and then the whole list is sent again
 * as JSON.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.facetoface.widget.AutoLineFeedLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.examinfo.adapter.EducationListAdapter
import com.dalrotia.onlinesdk.examinfo.adapter.ExamInfoCertificateListAdapter
import com.dalrotia.onlinesdk.examinfo.bean.ConfigBean
import com.dalrotia.onlinesdk.examinfo.bean.EduExpBean
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.bean.PersonalInfoBean
import com.dalrotia.onlinesdk.examinfo.bean.UploadEdu
import com.dalrotia.onlinesdk.examinfo.bean.UploadEduExpBean
import unnamed.IExamUploadInfoContract
import com.dalrotia.onlinesdk.examinfo.contract.IExamUserInfoContract
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import unnamed.ExamUploadInfoPresenter
import com.dalrotia.onlinesdk.examinfo.presenter.ExamUserInfoPresenter
import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean
import com.dalrotia.onlinesdk.old.bean.StuInfos
import kotlinx.android.synthetic.main.fragment_exam_user_info.*
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountHelper
import unnamed.AppUtils3
import unnamed.ExamNavigator
import unnamed.ExtraKeys
import unnamed.JsonUtils

/**
 * Acts as the view for two presenters: ExamUserInfoPresenter only supplies the area list, and
 * ExamUploadInfoPresenter receives every field change made on this screen.
 */
class ExamUserInfoFragment : BaseNewFragment(), IExamUserInfoContract.View, IExamUploadInfoContract.View {

    companion object {
        /**
         * Values of the type argument that initOccupationOptionPicker passes through to
         * uploadInfo, which uses it to choose which field and which encoding to upload.
         */
        const val TYPE_IDENTITY = 0 // 身份字段
        const val TYPE_WORK_PLACE = 1 // 工作单位
        const val TYPE_BASIC_WORK_EXP = 3 // 基础工作经验
        const val TYPE_EDU_BACKGROUND = 4 // 选项 学历程度
        const val KEY_PERSONAL_INFO = "personalInfo"
        const val KEY_CONFIG = "config"
        const val KEY_USER_INFO = "user_info"

        /**
         * The profile and config list travel as JSON strings, and the exam item travels as a
         * Serializable under the literal key "exam_item"; initView reads all three back with the
         * same keys.
         */
        fun newInstance(personalInfo: PersonalInfoBean, config: List<ConfigBean>, examItem: ExamInfoPageArgument): ExamUserInfoFragment {
            val examUserInfoFragment = ExamUserInfoFragment()
            val bun = Bundle()
            val personalInfoJson = JsonUtils.toJson(personalInfo)
            val configJson = JsonUtils.toJson(config)
            bun.putString(KEY_PERSONAL_INFO, personalInfoJson)
            bun.putString(KEY_CONFIG, configJson)
            bun.putSerializable("exam_item", examItem)
            examUserInfoFragment.arguments = bun
            return examUserInfoFragment
        }
    }

    private val examUserInfoPresenter by lazy {
        ExamUserInfoPresenter()
    }
    private val examUploadInfoPresenter by lazy {
        ExamUploadInfoPresenter()
    }

    /**
     * Runs during construction, so both lazy presenters are created here and attached before any
     * lifecycle callback can reach them.
     */
    init {
        examUserInfoPresenter.attachView(this)
        examUploadInfoPresenter.attachView(this)
    }

    /**
     * One shared picker instance: each picker click rebuilds it through initOccupationOptionPicker
     * and then shows it, so it always holds the options of the last field tapped.
     */
    private var identityOptions: OptionsPickerView<StuInfos>? = null

    /**
     * Zero-based positions in the option lists built in initListener and showEdu. They are updated
     * only when the current text matches a known label, so unknown text keeps the previous
     * position.
     */
    private var defIdentityOptions: Int = 0
    private var defBasicWorkExp: Int = 0
    private var defEduDegree: Int = 0         //学历层次（学历程度）
    //选择器中的选项是否已被使用者选择过
    private var isUserEdit: Boolean = false
    /**
     * Reassigned in showEdu to the list parsed from the profile, and that same list is handed to
     * the adapter, so the in-place edits and notifyItem calls in onResultEvent act on the rows
     * being shown.
     */
    private var educationList: MutableList<EduExpBean> =   mutableListOf()
    /**
     * Like educationList, it is replaced by showCertificate and passed to the adapter as the same
     * list.
     */
    private var certificateList: MutableList<String> = mutableListOf()
    private val educationAdapter: EducationListAdapter = EducationListAdapter(educationList)
    private val examInfoCertificateAdapter: ExamInfoCertificateListAdapter = ExamInfoCertificateListAdapter(certificateList)
    /**
     * Work-place options, filled from the area list in showAreaList.
     */
    private val cityListBean: ArrayList<StuInfos> by lazy {
        arrayListOf<StuInfos>()
    }
    //当前编辑的教育经历位置，-1 表示新增
    private var cUpdateExperienceMode = -1
    private lateinit var mExamItem: ExamInfoPageArgument

    /**
     * A null exception is ignored; any other goes to the base class handler.
     */
    override fun showException(apiException: ApiException?) {
        if (apiException != null) {
            processNetException(apiException)
        }
    }

    override fun showError(msg: String, errorCode: Int) {

    }

    /**
     * After a fresh login, the area list is requested again; showAreaList clears the old entries
     * first, so a repeated response does not duplicate them.
     */
    override fun doReLoginRefresh() {
        examUserInfoPresenter.getAreaList()
    }

    override fun showNetError() {
    }

    /**
     * Each province becomes a StuInfos holding its id and name, with 0 as the third value; a null
     * entry still adds an item whose id and name are null.
     */
    override fun showAreaList(provinceBeans: MutableList<ProvinceBean?>) {
        if (cityListBean.isNotEmpty()) {
            cityListBean.clear()
        }
        provinceBeans.forEach { bean ->
            cityListBean.add(StuInfos(bean?.id, bean?.name, 0))
        }
    }

    override fun showLoading() {
        showLoadingDialog(loadingDialog)
    }

    override fun dismissLoading() {
        dismissLoadingDialog(loadingDialog)
    }

    override fun uploadSuccess(msg: String?, editTextType: Int) {
    }

    override fun uploadGradesSuccess(msg: String?, gradesId: String?, editTextType: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_user_info
    }

    /**
     * Wires both lists first, requests areas, then decodes the arguments. The order of
     * showUserInfo and initListener at the end matters: pre-checking the radio buttons happens
     * before the change listeners exist, so filling the form does not trigger uploads.
     */
    override fun initView() {
        rv_edu_exp.layoutManager = LinearLayoutManager(mContext)
        rv_edu_exp.adapter = educationAdapter
        // Row clicks and child clicks behave the same way: they remember the row index as the edit
        // target and open the education screen with that bean.
        educationAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val eduBean = educationList[position]
            cUpdateExperienceMode = position
            ExamNavigator.startEducationExperience(mContext, mExamItem, eduBean)
        }

        educationAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            val eduBean = educationList[position]
            cUpdateExperienceMode = position
            ExamNavigator.startEducationExperience(mContext, mExamItem, eduBean)
        }
        // Certificate names wrap across lines instead of scrolling in one direction.
        rv_show_certificate.layoutManager = AutoLineFeedLayoutManager()
        rv_show_certificate.adapter = examInfoCertificateAdapter
        examUserInfoPresenter.getAreaList()

        // The cast fails if the fragment was not created through newInstance; the item click
        // handlers above read mExamItem only when tapped, so they see this value.
        mExamItem = arguments?.getSerializable("exam_item") as ExamInfoPageArgument
        val personalInfoJson = arguments?.getString(KEY_PERSONAL_INFO)
        val configJson = arguments?.getString(KEY_CONFIG)
        val personalInfo = JsonUtils.fromJson(personalInfoJson, PersonalInfoBean::class.java)
        val configList: MutableList<ConfigBean> = JsonUtils.fromJsonList(configJson, ConfigBean::class.java)
        //按配置显示需要填写的编辑项
        configList.forEach {
            when(it.field_name) {
                ExtraKeys.PHONE -> {
                    rl_phone.visibility = View.VISIBLE
                    tipsName(it, tv_phone)
                }
                ExtraKeys.NAME -> {
                    rl_rel_name.visibility = View.VISIBLE
                    tipsName(it, tv_rel_name)
                }
                ExtraKeys.EMERGENCY_PHONE -> {
                    rl_emergency_contact.visibility = View.VISIBLE
                    tipsName(it, tv_emergency_contact)
                }
                ExtraKeys.SEX -> {
                    rl_gender.visibility = View.VISIBLE
                }
                ExtraKeys.ID_CARD -> {
                    rl_id_card.visibility = View.VISIBLE
                    tipsName(it, tv_id_card)
                }
                ExtraKeys.IDENTITY -> {
                    rl_identity.visibility = View.VISIBLE
                    tipsName(it, tv_identity)
                }
                ExtraKeys.WORK_PLACE -> {
                    rl_insurance.visibility = View.VISIBLE
                    tipsName(it, tv_insurance)
                }
                ExtraKeys.RETIRED -> {
                    rl_retired_soldier.visibility = View.VISIBLE
                }
                ExtraKeys.PROJECT_STUDENT -> {
                    rl_project_student.visibility = View.VISIBLE
                }

                ExtraKeys.BASIC_WORK_EXPERIENCE -> {
                    rl_basic_work_experience.visibility = View.VISIBLE
                }
            }
        }
        showUserInfo(personalInfo)
        initListener()
    }

    private fun initListener() {
        // Each text row opens the shared input screen with a field key, a title, the current text
        // and a request code; codes 1001 to 1004 are the event types onResultEvent matches to
        // write the returned value back to the same TextView.
        tv_rel_name.setOnClickListener {//真实姓名
            activity?.let {
                val curContent: String = tv_rel_name.text.toString().trim()
                ExamNavigator.startInputValue(
                    "realName",
                    KEY_USER_INFO,
                    "真实姓名",
                    curContent,
                    10, 1001, 0, 1, it, mExamItem)
            }
        }
        tv_phone.setOnClickListener {//手机号码
            activity?.let {
                val curContent: String = tv_phone.text.toString().trim()
                ExamNavigator.startInputValue(
                    "phone",
                    KEY_USER_INFO,
                    "联系电话",
                    curContent,
                    20, 1002, 5, 1, it, mExamItem)
            }
        }
        tv_id_card.setOnClickListener {//身份证号码
            activity?.let {
                val curContent: String = tv_id_card.text.toString().trim()
                ExamNavigator.startInputValue(
                    "identityNumber",
                    KEY_USER_INFO,
                    "身份证号",
                    curContent,
                    18, 1003, 2, 1, it, mExamItem)
            }
        }
        tv_emergency_contact.setOnClickListener {//紧急联系人
            activity?.let {
                val curContent: String = tv_emergency_contact.text.toString().trim()
                ExamNavigator.startInputValue(
                    "emergencyPhone",
                    KEY_USER_INFO,
                    "紧急联系方式",
                    curContent,
                    20, 1004, 5, 1, it, mExamItem)
            }
        }
        // Positions follow the list order, e.g. a current text of "待业" selects position 2, the
        // third entry, whose id is "2".
        tv_identity.setOnClickListener {//身份
            val curContent: String = tv_identity.text.toString().trim()
            val identities: MutableList<StuInfos> = ArrayList()
            identities.add(StuInfos("1", "社会在职"))
            identities.add(StuInfos("3", "在校生"))
            identities.add(StuInfos("2", "待业"))
            when (curContent) {
                "在校生" -> defIdentityOptions = 1
                "待业" -> defIdentityOptions = 2
                "社会在职" -> defIdentityOptions = 0
            }
            initOccupationOptionPicker(identities, defIdentityOptions, tv_identity, false, TYPE_IDENTITY)
            identityOptions?.show()
        }
        // The work-place picker always opens on its first entry and uses the area list, which is
        // empty until showAreaList has run.
        tv_insurance.setOnClickListener {
            //工作单位
            initOccupationOptionPicker(cityListBean, 0, tv_insurance, false, TYPE_WORK_PLACE)
            identityOptions?.show()
        }
        // Position and id are equal here, e.g. "3年" sits at position 3 with id "3", but the value
        // actually uploaded comes from checkWorkExp, not from the id.
        tv_basic_work_experience.setOnClickListener {//基础工作经验
            val curContent: String = tv_basic_work_experience.text.toString().trim()
            val bwe: MutableList<StuInfos> = ArrayList()
            bwe.add(StuInfos("0", "暂无"))
            bwe.add(StuInfos("1", "1年"))
            bwe.add(StuInfos("2", "2年"))
            bwe.add(StuInfos("3", "3年"))
            bwe.add(StuInfos("4", "4年"))
            bwe.add(StuInfos("5", "5年及以上"))
            when (curContent) {
                "1年" -> defBasicWorkExp = 1
                "2年" -> defBasicWorkExp = 2
                "3年" -> defBasicWorkExp = 3
                "4年" -> defBasicWorkExp = 4
                "5年及以上" -> defBasicWorkExp = 5
                "暂无" -> defBasicWorkExp = 0
            }
            initOccupationOptionPicker(bwe, defBasicWorkExp, tv_basic_work_experience, false, TYPE_BASIC_WORK_EXP)
            identityOptions?.show()
        }

        // Both add controls clear the edit target, so the next 10056 result appends a new entry
        // rather than overwriting one.
        rl_add_edu_exp.setOnClickListener {
            cUpdateExperienceMode = -1
            ExamNavigator.startEducationExperience(mContext, mExamItem, null)
        }

        tv_add_edu_exp.setOnClickListener {
            cUpdateExperienceMode = -1
            ExamNavigator.startEducationExperience(mContext, mExamItem, null)
        }

        // The current certificate list is passed on to the search screen, and the chosen names
        // come back as an event of type 0.
        rl_add_certificate.setOnClickListener {
            ExamNavigator.startCredentialsSearch(mContext, mExamItem, certificateList as ArrayList<String>)
        }
        tv_show_edit_certificate.setOnClickListener {
            ExamNavigator.startCredentialsSearch(mContext, mExamItem, certificateList as ArrayList<String>)
        }

        // Gender goes up as the string "1" or "2"; retired and project-student use the integer
        // upload with 1 for yes and 2 for no.
        rg_gender.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.r_btn_male  -> {
                    examUploadInfoPresenter.uploadUserInfoWithJob("sex", "1", mExamItem.files_id, mExamItem.job_id, -1)
                }
                R.id.r_btn_female  -> {
                    examUploadInfoPresenter.uploadUserInfoWithJob("sex", "2", mExamItem.files_id, mExamItem.job_id, -1)
                }
            }
        }
        rg_retired_soldier.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.r_btn_retired_soldier_ok  -> {
                    examUploadInfoPresenter.uploadUserInfoWithIntParam("retired", 1, mExamItem.files_id, mExamItem.job_id, -1)
                }
                R.id.r_btn_retired_soldier_no  -> {
                    examUploadInfoPresenter.uploadUserInfoWithIntParam("retired", 2, mExamItem.files_id, mExamItem.job_id, -1)
                }
            }
        }

        rg_project_student.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.r_btn_project_student_ok  -> {
                    examUploadInfoPresenter.uploadUserInfoWithIntParam("projectStudent", 1, mExamItem.files_id, mExamItem.job_id, -1)
                }
                R.id.r_btn_project_student_no  -> {
                    examUploadInfoPresenter.uploadUserInfoWithIntParam("projectStudent", 2, mExamItem.files_id, mExamItem.job_id, -1)
                }
            }
        }
    }

    /**
     * A null profile leaves every row as initState set it. Otherwise each text row takes its
     * stored value, and the radio groups are checked only when the stored value equals one of the
     * ExtraKeys constants, so any other value leaves both buttons unchecked.
     */
    private fun showUserInfo(personalInfo: PersonalInfoBean?) {
        if (personalInfo != null) {
            val phone = personalInfo.phone
            val name = personalInfo.realName
            val sex2 = personalInfo.sex_2
            val idNum = personalInfo.identityNumber
            val emContact = personalInfo.emergencyPhone

            tv_phone.text = phone
            tv_rel_name.text = name
            tv_id_card.text = idNum
            val identity2 = personalInfo.identity_2
            // The profile stores identity as a number; checkIdentity turns it into the label the
            // picker compares against, e.g. 3 becomes "在校生".
            tv_identity.text = checkIdentity(identity2)
            tv_insurance.text = personalInfo.workPlaceName
            tv_emergency_contact.text = emContact
            tv_basic_work_experience.text = personalInfo.basicWorkExperienceName
            if (ExtraKeys.MALE == sex2) {
                r_btn_male.isChecked = true
            } else if (ExtraKeys.FEMALE == sex2) {
                r_btn_female.isChecked = true
            }
            if (ExtraKeys.YES == personalInfo.retired) {
                r_btn_retired_soldier_ok.isChecked = true
            } else if (ExtraKeys.NO == personalInfo.retired) {
                r_btn_retired_soldier_no.isChecked = true
            }

            if (ExtraKeys.YES == personalInfo.projectStudent) {
                r_btn_project_student_ok.isChecked = true
            } else if (ExtraKeys.NO == personalInfo.projectStudent) {
                r_btn_project_student_no.isChecked = true
            }

            showEdu(personalInfo)
            showCertificate(personalInfo.certificate)
        }
    }

    /**
     * The education-level click handler is attached here rather than in initListener. Its
     * positions differ from the ids sent: "博士研究生" sits at position 4 but uploads id "7".
     */
    private fun showEdu(personalInfo: PersonalInfoBean) {
        tv_show_high_edu.setOnClickListener {
            //打开选项窗
            val curContent: String = tv_show_high_edu.text.toString().trim()
            val identities: MutableList<StuInfos> = ArrayList()
            identities.add(StuInfos("4", "高中及以下"))
            identities.add(StuInfos("1", "专科"))
            identities.add(StuInfos("2", "本科"))
            identities.add(StuInfos("3", "硕士研究生"))
            identities.add(StuInfos("7", "博士研究生"))
            when (curContent) {
                "高中及以下" -> defEduDegree = 0
                "专科" -> defEduDegree = 1
                "本科" -> defEduDegree = 2
                "硕士研究生" -> defEduDegree = 3
                "博士研究生" -> defEduDegree = 4
            }
            initOccupationOptionPicker(identities, defEduDegree, tv_show_high_edu, false, TYPE_EDU_BACKGROUND)
            identityOptions?.show()
        }

        // An empty or missing level shows the placeholder "待完善", which matches none of the picker
        // labels, so the picker then opens at the last used position.
        tv_show_high_edu.text = if (personalInfo.eduBackgroundName.isNullOrEmpty()) "待完善" else personalInfo.eduBackgroundName

        val eduExperience = personalInfo.eduExperience
        // With no entries, only the large add row shows; otherwise the compact add link shows and
        // the adapter switches to the profile's list.
        if (eduExperience.isNullOrEmpty()) {
            rl_add_edu_exp.visibility = View.VISIBLE
            tv_add_edu_exp.visibility = View.GONE
        } else {
            tv_add_edu_exp.visibility = View.VISIBLE
            rl_add_edu_exp.visibility = View.GONE
            educationList = eduExperience
            educationAdapter.setNewData(educationList)
        }

    }

    /**
     * Handled on the main thread because it touches views directly. Events for another file or
     * exam are dropped, so several instances of this screen can coexist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(event: EditExamInfoEvent) {
        if (event.examItem == null) {
            return
        }
        //只处理属于当前考试档案的编辑结果
        if (event.examItem!!.files_id == mExamItem.files_id && event.examItem!!.exam_id == mExamItem.exam_id) {
            when (event.type) {
                1001 -> {
                    tv_rel_name.text = event.value
                }
                1002 -> {
                    tv_phone.text = event.value
                }
                1003 -> {
                    tv_id_card.text = event.value
                }
                1004 -> {
                    tv_emergency_contact.text = event.value
                }
                // An edit copies every field onto the existing bean so the row object stays the
                // same; an add appends at the end and notifies that last index, e.g. with 2
                // entries the new one becomes index 2.
                10056 -> {//添加或者编辑教育经历后返回
                    val eduExpBean = event.eduBean!!
                    if (cUpdateExperienceMode >= 0) {//编辑项
                        val eduBean = educationList[cUpdateExperienceMode]
                        eduBean.eduBackground = eduExpBean.eduBackground
                        eduBean.end = eduExpBean.end
                        eduBean.start = eduExpBean.start
                        eduBean.school = eduExpBean.school
                        eduBean.schoolName = eduExpBean.schoolName
                        eduBean.majorName = eduExpBean.majorName
                        eduBean.major = eduExpBean.major
                        eduBean.fullTime = eduExpBean.fullTime
                        eduBean.remark = eduExpBean.remark
                        educationAdapter.notifyItemChanged(cUpdateExperienceMode)
                    }else {//新增项
                        educationList.add(educationList.size, eduExpBean)
                        rl_add_edu_exp.visibility = View.GONE
                        tv_add_edu_exp.visibility = View.VISIBLE
                        educationAdapter.notifyItemInserted(educationList.size - 1)
                    }
                    // Both add and edit end by uploading the whole list, not just the changed
                    // entry.
                    uploadEducation()
                }
                10057 -> {//删除教育经历
                    // A delete is applied only when a row was opened for editing; with -1 nothing
                    // is removed, but the list is still uploaded.
                    if (cUpdateExperienceMode >= 0) {//编辑项
                        educationList.removeAt(cUpdateExperienceMode)
                        educationAdapter.notifyItemRemoved(cUpdateExperienceMode)
                    }
                    uploadEducation()
                }
                // A null or empty list of certificate names empties the list shown.
                0 -> {//证书
                    val certificateNames = event.certificates
                    showCertificate(certificateNames)
                }
            }
        }
    }

    /**
     * Despite the name, it first syncs the two add controls with the list size and then sends the
     * full list. Each entry keeps the school and major ids rather than their display names, and is
     * wrapped with the SSO user id, files_id and job_id. An empty list is still sent.
     */
    private fun uploadEducation() {
        if (educationList.isEmpty()) {
            rl_add_edu_exp.visibility = View.VISIBLE
            tv_add_edu_exp.visibility = View.GONE
        }else {
            rl_add_edu_exp.visibility = View.GONE
            tv_add_edu_exp.visibility = View.VISIBLE
        }
        val uploadEduList = mutableListOf<UploadEduExpBean>()
        educationList.forEach {bean ->
            val start = bean.start
            val end = bean.end
            val school = bean.school
            val major = bean.major
            val eduBackground = bean.eduBackground
            val fullTime = bean.fullTime
            val remark = bean.remark

            val uploadEduExpBean = UploadEduExpBean(start, end, school, major, eduBackground, fullTime, remark)
            uploadEduList.add(uploadEduExpBean)
        }

        val ssoUserId = AccountHelper.getUserSSoId()
        val files_id = mExamItem.files_id
        val job_id = mExamItem.job_id
        val uploadEdu = UploadEdu(ssoUserId, files_id, job_id, uploadEduList)
        examUploadInfoPresenter.uploadUserInfoJson(JsonUtils.toJson(uploadEdu))
    }

    /**
     * The empty case clears the current list in place, while the non-empty case adopts the
     * caller's list as the new backing list.
     */
    private fun showCertificate(certificateNames: MutableList<String>?) {
        if (certificateNames.isNullOrEmpty()) {
            tv_show_edit_certificate.visibility = View.GONE
            rl_add_certificate.visibility = View.VISIBLE
            certificateList.clear()
            examInfoCertificateAdapter.setNewData(certificateList)
        }else {
            tv_show_edit_certificate.visibility = View.VISIBLE
            rl_add_certificate.visibility = View.GONE
            certificateList = certificateNames
            examInfoCertificateAdapter.setNewData(certificateList)
        }
    }

    /**
     * Only OPTION_TO_COMPLETE has an effect, setting the placeholder text and enabling the view;
     * it runs before showUserInfo, which then sets the same views' text from the profile.
     */
    private fun tipsName(bean: ConfigBean?, textView: TextView?) {
        val i: Int? = bean?.option
        if (i != null && i == ExtraKeys.OPTION_REQUIRED) {
        } else if (i != null && i == ExtraKeys.OPTION_TO_COMPLETE) {
            textView?.text = "待完善"
            textView?.isEnabled = true
        } else if (i != null && i == ExtraKeys.OPTION_EDITABLE) {
        } else if (i != null && i == ExtraKeys.OPTION_LOCKED) {
        } else if (i != null && i == ExtraKeys.OPTION_OPTIONAL) {
        }
    }

    /**
     * 初始化并显示Picker
     */
    private fun initOccupationOptionPicker(occupations: List<StuInfos>, defaultIdentityOptions: Int, tag: TextView, isInterview: Boolean, type: Int) {
        //返回的分别是三个级别的选中位置
        identityOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { pick1, pick2, pick3, _ ->
            val info = occupations.getOrNull(pick1) ?: return@OnOptionsSelectListener
            // pick1 indexes the flat list; getOrNull stops an out-of-range position from reaching
            // uploadInfo. The chosen label is shown at once and uploaded without waiting for a
            // server reply.
            isUserEdit = true
            val desc = info.desc
            tag.text = desc
            uploadInfo(type, info)
        })
            .setLayoutRes(R.layout.pickerview_custom_options, object : CustomListener {
                // The custom finish button calls returnData, which fires the select listener
                // above, and then closes the dialog; cancel only closes it.
                override fun customLayout(v: View) {
                    val tvSubmit: TextView = v.findViewById(R.id.tv_finish)
                    val ivCancel: TextView = v.findViewById(R.id.iv_cancel)
                    tvSubmit.setOnClickListener {
                        identityOptions?.returnData()
                        identityOptions?.dismiss()
                    }
                    ivCancel.setOnClickListener { identityOptions?.dismiss() }
                }
            })
            .isDialog(true)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setSubmitColor(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
            .build<StuInfos>()

        // isDialog(true) makes the picker build a Dialog, which is adjusted below to span the
        // screen width and slide in at the bottom.
        val dialog: Dialog = identityOptions!!.dialog
            //调整picker至屏幕底部
        val params = FrameLayout.LayoutParams(AppUtils3.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        identityOptions?.let {
            it.dialogContainerLayout?.let { container ->
                container.layoutParams = params
            }
        }
        dialog.window?.let { window ->
            window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)//修改动画样式
            window.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
        }
        //设置默认选中项
        identityOptions?.setSelectOptions(defaultIdentityOptions)
        identityOptions?.setPicker(occupations)

    }

    /**
     * Each field has its own encoding: identity is mapped from its label, work place sends the
     * area id as an Int, work experience is mapped from its label, and education level sends the
     * option id string unchanged.
     */
    private fun uploadInfo(type: Int, info: StuInfos) {
        when (type) {
            TYPE_IDENTITY -> {
                val desc = info.desc
                val identity = checkIdentity2Num(desc).toString()
                examUploadInfoPresenter.uploadUserInfoWithJob("identity", identity, mExamItem.files_id, mExamItem.job_id, -1)
            }
            TYPE_WORK_PLACE -> {//工作单位
                val id = info.id
                // Throws if the area id is not a decimal number.
                val workPlaceId = id.toInt()
                examUploadInfoPresenter.uploadUserInfoWithIntParam("workPlace", workPlaceId, mExamItem.files_id, mExamItem.job_id, -1)
            }
            TYPE_BASIC_WORK_EXP -> {//基础工作经验
                val desc3 = info.desc
                // For example, "暂无" is sent as 100 and "3年" as 3.
                val basicWorkExperience = checkWorkExp(desc3)
                examUploadInfoPresenter.uploadUserInfoWithIntParam("basicWorkExperience", basicWorkExperience, mExamItem.files_id, mExamItem.job_id, -1)
            }
            TYPE_EDU_BACKGROUND -> {//学历程度的选择
                val id = info.id
                examUploadInfoPresenter.uploadUserInfoWithJob("eduBackground", id, mExamItem.files_id, mExamItem.job_id, -1)
            }
        }
    }

    /**
     * 获取身份对应数字
     */
    private fun checkIdentity2Num(identity: String): Int {
        // The inverse of checkIdentity for the three labels, e.g. "待业" gives 2; any other text
        // gives 0, which is then uploaded as "0".
        when (identity) {
            identityOnTheJob -> {
                return 1
            }
            identityUnemployed -> {
                return 2
            }
            identityStudentsAtSchool -> {
                return 3
            }
            else -> return 0
        }
    }

    /**
     * 基础工作经验
     */
    private fun checkWorkExp(identityStr: String?): Int {
        // Labels map to their year count except "暂无", which gives 100; unknown text or null gives
        // 0.
        when (identityStr) {
            "暂无" -> {
                return 100
            }
            "1年" -> {
                return 1
            }
            "2年" -> {
                return 2
            }
            "3年" -> {
                return 3
            }
            "4年" -> {
                return 4
            }
            "5年及以上" -> {
                return 5
            }
            else -> return 0
        }
    }

    /**
     * Shared by checkIdentity and checkIdentity2Num, so the label shown and the label mapped back
     * always match.
     */
    private val identityOnTheJob = "社会在职"
    private val identityUnemployed = "待业"
    private val identityStudentsAtSchool = "在校生"

    /**
     * 身份数字对应的文字
     */
    private fun checkIdentity(identity: Int?): String {
        // Null or any number other than 1, 2 or 3 gives an empty string, which leaves the identity
        // picker at its last used position.
        when (identity) {
            1 -> {
                return identityOnTheJob
            }
            2 -> {//待业
                return identityUnemployed
            }
            3 -> {//在校生
                return identityStudentsAtSchool
            }
            else -> return ""
        }
    }
}
