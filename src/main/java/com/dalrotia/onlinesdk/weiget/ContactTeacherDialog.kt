/*
 * Shows a bottom-anchored dialog listing the teachers passed in its arguments, where each row
 * offers a chat, a phone dial, or a question. A question first goes to the ask-count check. If
 * that passes, an editor page opens tagged with this class's simple name. The editor's result
 * comes back as a DoodleData EventBus event, which is uploaded using the fields copied from the
 * last tapped teacher, so a row tap must come before that event. A successful upload clears
 * temporary data, closes the editor and opens QADetailActivity.
 */
package com.dalrotia.onlinesdk.weiget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.Teacher
import com.dalrotia.onlinesdk.course.ui.adapter.ContactTeacherListAdapter
import com.dalrotia.onlinesdk.qa.activity.QADetailActivity
import com.dalrotia.onlinesdk.qa.bean.QAUploadBackBean
import com.dalrotia.onlinesdk.qa.contract.IQACheckAskNumContract
import com.dalrotia.onlinesdk.qa.contract.IQAUploadUserAskContract
import unnamed.CheckAskNumPresenter
import unnamed.QAUploadUserAskPresenter
import com.dalrotia.picture.entity.DoodleData
import com.pelvavex.live.imcs.OIMCSSDK
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum
import kotlinx.android.synthetic.main.dialog_layout_contact_teacher.*
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CloseEditorPageEvent
import unnamed.DoodleMessageBuilder
import unnamed.EditorAction
import unnamed.TempSaveManager
import unnamed.ToastUtils5

@Deprecated("暂时移除")
class ContactTeacherDialog : AppCompatDialogFragment(), IQAUploadUserAskContract.View, IQACheckAskNumContract.View {

    /**
     * Assigned in onAttach, which runs before onCreateView, so initData and the click handlers can
     * rely on it.
     */
    private lateinit var mContext: Context
    private lateinit var teacherList: ArrayList<Teacher>
    private lateinit var teacherAdapter: ContactTeacherListAdapter
    /**
     * Stays -1 only until initData replaces it with the "business_id" argument.
     */
    var businessId = -1
    var shopId = -1
    /**
     * Together with shopId, teacherType and questionTypes, this is overwritten on every row tap
     * and read later by pictureData when the upload is built.
     */
    var correctUser = 0
    var requestId = 0
    var questionTypes: String = ""
    var teacherType: Int = -1

    private val qaUploadUserAskPresenter by lazy { QAUploadUserAskPresenter() }
    private val qaCheckAskNumPresenter by lazy { CheckAskNumPresenter() }

    /**
     * Attaching in the constructor means both presenters already have this view before any
     * lifecycle callback can trigger a request.
     */
    init {
        qaUploadUserAskPresenter.attachView(this)
        qaCheckAskNumPresenter.attachView(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be requested before the dialog gets its content, which
        // onCreateView precedes.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_layout_contact_teacher, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            // Full-width panel anchored to the bottom of the screen
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard prevents registering twice when the view is recreated, because unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        initData()
        // If the arguments carried no list, initData has already called dismiss and the adapter is
        // never built, so listeners are skipped.
        if (::teacherAdapter.isInitialized)
            initListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pictureData(data: DoodleData) {
        // Only events whose actionFromTag equals this class's simple name are handled;
        // showCheckResult opens the editor with that same tag.
        if (javaClass.simpleName == data.actionFromTag) {
            val builder = DoodleMessageBuilder().build(0, shopId, businessId, teacherType, correctUser, questionTypes, data)
            qaUploadUserAskPresenter.uploadUserAsk(builder)
        }
    }

    private fun initData() {
        val aList = arguments?.getSerializable("teacher_list")
        // The !! throws if the fragment has no arguments, and getInt yields 0 when the key is
        // missing.
        businessId = arguments?.getInt("business_id")!!
        if (aList != null) {
            @Suppress("UNCHECKED_CAST")
            teacherList = aList as ArrayList<Teacher>
            // The list must be non-empty here; only the final row is flagged as the last item.
            teacherList[teacherList.size - 1].isLastItem = true
            teacherAdapter = ContactTeacherListAdapter(R.layout.item_contact_teacher_list, teacherList)
            rcy_teacher_list.layoutManager = LinearLayoutManager(mContext)
            rcy_teacher_list.adapter = teacherAdapter
        } else {
            dismiss()
        }
    }

    private fun initListener() {
        view_empty.setOnClickListener {
            dismiss()
        }
        iv_dialog_select_all.setOnClickListener {
            dismiss()
        }
        // Every child click first copies the tapped teacher's fields, so a later upload targets
        // the most recently tapped teacher.
        teacherAdapter.setOnItemChildClickListener { _, view, position ->
            val teacher = teacherList[position]
            shopId = teacher.shop_id
            teacherType = teacher.teacher_type
            correctUser = teacher.teacher_id
            questionTypes = teacher.questionTypeIds
            when (view.id) {
                R.id.iv_send_msg -> {
                    OIMCSSDK.getInstance().startChat(context, OIMSendTypeEnum.PRIVATE, teacher.user_id, "0", teacher.disPlayName, 0L)
                }
                R.id.iv_call_phone -> {
                    callPhone2Teacher(teacher.phone)
                }
                R.id.tv_show_qa -> {
                    // The result is delivered asynchronously to showCheckResult.
                    qaCheckAskNumPresenter.checkAskNum(businessId, 0)
                }
            }
        }
    }

    private fun callPhone2Teacher(phoneNum: String?) {
        // ACTION_DIAL only prefills the dialer, so the user still has to place the call.
        val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$phoneNum"))
        mContext.startActivity(intent)
    }

    override fun showLoading() {
    }

    override fun showError(msg: String, code: Int) {
    }

    /**
     * When the check fails, a toast is shown and the editor is not opened.
     */
    override fun showCheckResult(msg: String?, state: Boolean) {
        if (state) {
            TempSaveManager.clearTempData()
            EditorAction.openPageFromTag(javaClass.simpleName, mContext, true, "我的提问", false)
        } else
            ToastUtils5.showToast("今天提问次数已用完，明天再来吧")
    }

    override fun dismissLoading() {
    }

    /**
     * Any API failure closes the editor page, and temporary data is left in place.
     */
    override fun showException(err: ApiException) {
        EventBus.getDefault().post(CloseEditorPageEvent())
    }

    override fun uploadQASuccess(backBean: QAUploadBackBean) {
        // Temporary data is cleared before the editor closes and the detail page opens with the
        // new request_id.
        TempSaveManager.clearTempData()
        EventBus.getDefault().post(CloseEditorPageEvent())
        val intent = Intent(context, QADetailActivity::class.java)
        intent.putExtra("isUpload", true)
        intent.putExtra("request_id", backBean.request_id)
        startActivity(intent)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The isDestroyed check is only evaluated on API levels above JELLY_BEAN, where
        // FragmentManager exposes it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && manager.isDestroyed) {
            return
        }
        try {
            // Drop any earlier instance before showing again
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onViewCreated, so DoodleData events stop reaching this
        // dialog once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
