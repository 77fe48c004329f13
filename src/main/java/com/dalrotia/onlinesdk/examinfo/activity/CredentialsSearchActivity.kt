/*
 * Keeps two lists, selected and all, each shown by its own CredentialsSearchAdapter in a wrapping
 * layout, and keeps their selection flags in step by matching credential names. initData seeds the
 * selected list from the intent and attaches both presenters. start asks for the full certificate
 * list, and showCertificate then marks each loaded item whose name is already selected. Click
 * handlers edit the lists in place and call refresh to redraw both adapters. Saving uploads the
 * names as one comma-joined string; on success, an EditExamInfoEvent carries the names over
 * EventBus and the screen closes.
 */
package com.dalrotia.onlinesdk.examinfo.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.examinfo.adapter.CredentialsSearchAdapter
import com.dalrotia.onlinesdk.examinfo.bean.CredentialBean
import com.dalrotia.onlinesdk.examinfo.bean.CredentialBeanItem
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import lib_smart_http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import com.dalrotia.facetoface.widget.AutoLineFeedLayoutManager
import unnamed.CertificateSearchContract
import unnamed.ExamUploadInfoPresenter
import unnamed.ExtraKeys
import unnamed.IExamUploadInfoContract
import unnamed.SearchCertificatePresenter

/** 资格证书选择：上方为已选（点按删除），下方为全部证书（点按选中/取消），保存后提交并通知档案页 */
class CredentialsSearchActivity : BaseNewActivity(), CertificateSearchContract.View, IExamUploadInfoContract.View {

    /**
     * Every entry in selected is created with its flag true. An entry in all is flagged only when
     * its name also appears in selected, and all matching between the two lists is by name.
     */
    private val selected: MutableList<CredentialBeanItem> = ArrayList()
    private val all: MutableList<CredentialBeanItem> = ArrayList()
    private val selectedAdapter = CredentialsSearchAdapter(selected)
    private val allAdapter = CredentialsSearchAdapter(all)
    private val configPresenter = SearchCertificatePresenter()
    private val uploadPresenter = ExamUploadInfoPresenter()
    private lateinit var examItem: ExamInfoPageArgument

    override fun layoutId(): Int = R.layout.activity_credentials_search

    override fun initData() {
        // The exam argument supplies files_id and job_id for the upload and is sent back in the
        // success event.
        examItem = intent.getSerializableExtra("exam_item") as ExamInfoPageArgument
        // Names chosen earlier arrive as a string list; if the extra is absent, selected starts
        // empty.
        intent.getStringArrayListExtra(ExtraKeys.CREDENTIALS_LIST.key)?.forEach { selected.add(CredentialBeanItem(it, true)) }
        configPresenter.attachView(this)
        uploadPresenter.attachView(this)
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_selected_credentials).apply {
            layoutManager = AutoLineFeedLayoutManager()
            adapter = selectedAdapter
        }
        findViewById<RecyclerView>(R.id.rv_all_credentials).apply {
            layoutManager = AutoLineFeedLayoutManager()
            adapter = allAdapter
        }
        allAdapter.setIsAllData(true)
        selectedAdapter.setSearchClick(object : CredentialsSearchAdapter.OnSearchClick {
            override fun onItemClick(position: Int) {
                // A negative position is ignored, so the lists are left untouched.
                if (position < 0) return
                val name = selected.removeAt(position).name
                // Removing an entry from the upper list also clears the flag on every item in all
                // with that name, so the lower list stops showing it as chosen.
                all.filter { it.name == name }.forEach { it.isSelect = false }
                refresh()
            }
        })
        allAdapter.setSearchClick(object : CredentialsSearchAdapter.OnSearchClick {
            override fun onItemClick(position: Int) {
                if (position < 0) return
                val item = all[position]
                item.isSelect = !item.isSelect
                // Selecting appends a new item with the same name. Deselecting removes every
                // selected entry with that name, which clears any duplicates as well.
                if (item.isSelect) selected.add(CredentialBeanItem(item.name, true)) else selected.removeAll { it.name == item.name }
                refresh()
            }
        })
        findViewById<TextView>(R.id.tv_save_credentials).setOnClickListener {
            // Names are joined with commas, and a null name becomes an empty string; for example,
            // selected items "A" and "B" upload as "A,B".
            uploadPresenter.uploadUserInfoWithJob("certificate", selected.joinToString(",") { it.name ?: "" }, examItem.files_id, examItem.job_id, 0)
        }
    }

    override fun start() {
        configPresenter.loadCredentialConfig(3)
    }

    private fun refresh() {
        selectedAdapter.notifyDataSetChanged()
        allAdapter.notifyDataSetChanged()
    }

    override fun showCertificate(bean: CredentialBean) {
        all.clear()
        // all is rebuilt on every load. If selected holds ["A"] and the server returns A and B,
        // then A is flagged and B is not.
        bean.certificate?.forEach { item -> all.add(CredentialBeanItem(item.name, selected.any { it.name == item.name })) }
        refresh()
    }

    override fun uploadSuccess(msg: String?, editTextType: Int) {
        val event = EditExamInfoEvent(0)
        event.setExamItem(examItem)
        // Sends the names in the order they sit in selected, with a null name as an empty string.
        event.setCertificates(selected.map { it.name ?: "" }.toMutableList())
        EventBus.getDefault().post(event)
        // The screen closes only after a successful upload. On a failure, showException passes any
        // error to handleApiException and the activity stays open.
        finish()
    }

    override fun uploadGradesSuccess(msg: String?, gradesId: String?, editTextType: Int) {}

    override fun showException(apiException: ApiException?) {
        if (apiException != null) handleApiException(apiException)
    }

    override fun onDestroy() {
        // Detaches both presenters attached in initData before the base class finishes
        // destruction.
        configPresenter.detachView()
        uploadPresenter.detachView()
        super.onDestroy()
    }

    override fun showLoading() {}

    override fun dismissLoading() {}

    override fun showError(msg: String, errorCode: Int) {}

    override fun doReLoginRefresh() {}

    override fun showNetError() {}
}
