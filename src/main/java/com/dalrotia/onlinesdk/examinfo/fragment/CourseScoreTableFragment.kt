/*
 * Shows a table of per-subject scores built from a serialized grades argument, with a computed
 * total row appended last, and lets the user fill in a missing score or pick a pass status for a
 * row. A row tap stores its index in currentPosition. Score entry opens an input screen via
 * ExamNavigator, and the result comes back as an EditExamInfoEvent. Status entry goes through the
 * options picker, then uploadInfo, the presenter upload and uploadGradesSuccess, with currentValue
 * carrying the chosen label. Both return paths then patch the tapped row and recompute the last
 * row in place.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.view.OptionsPickerView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.examinfo.adapter.TableScoreItemAdapter
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument
import com.dalrotia.onlinesdk.examinfo.bean.GradesBean
import com.dalrotia.onlinesdk.examinfo.bean.ListBean
import com.dalrotia.onlinesdk.old.bean.StuInfos
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog

import lib_smart_http.exception.ApiException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppUtils3
import com.dalrotia.onlinesdk.examinfo.event.EditExamInfoEvent
import unnamed.ExamNavigator
import unnamed.ExamUploadInfoPresenter
import unnamed.IExamUploadInfoContract
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class CourseScoreTableFragment : BaseNewFragment(), IExamUploadInfoContract.View {

    /**
     * Created in initView only when grades data exists, so the event and upload callbacks assume
     * that branch ran.
     */
    private lateinit var itemScoreItemAdapter: TableScoreItemAdapter
    private lateinit var examItem: ExamInfoPageArgument
    /**
     * Rebuilt on every status tap, so each picker holds the option list of that tap.
     */
    private var identityOptions: OptionsPickerView<StuInfos>? = null
    private val examUploadInfoPresenter by lazy { ExamUploadInfoPresenter() }
    /**
     * Subject rows followed by one synthetic total row, which stays at index size - 1 and which
     * both update paths rely on.
     */
    private var tableList: MutableList<ListBean> = mutableListOf()
    /**
     * Index of the last tapped row, shared by the click listener, the score event and the upload
     * callback; -1 until the first tap, and both callbacks skip work while it is negative.
     */
    private var currentPosition = -1
    private lateinit var remarkDialog: SimpleAlertDialog
    /**
     * Label of the last picked status, kept until the upload succeeds so checkPass2Num can turn it
     * back into a code.
     */
    private var currentValue = ""

    override fun dismissLoading() {
        dismissLoadingDialog(loadingDialog)
    }

    override fun getLayoutId() = R.layout.layout_table_score_layout

    override fun initView() {
        examUploadInfoPresenter.attachView(this)
        // A missing "grades" argument means newInstance got a null bean, which leads to the
        // empty-state branch at the end.
        val gradesBean = arguments?.getSerializable("grades")
        if (gradesBean != null) {
            examItem = arguments?.getSerializable("exam_item") as ExamInfoPageArgument
            val bean = gradesBean as GradesBean
            tableList.clear()
            // Copies the rows so the total row below is added to this list only, not to the bean's
            // list.
            tableList.addAll(bean.list)
            val listBean = ListBean()
            var score = 0F
            var wtConfirmCount = 0
            var wqdCount = 0
            tableList.forEach {
                // Only positive grades count toward the total, so unset scores are skipped; for
                // grades 80, -1 and 70 the total is 150.
                if (it.grades > 0) {
                    try {
                        score += it.grades
                    } catch (ex: Exception) {
                    }
                }
                // Codes 0 and 3 are counted together, 2 is counted separately and 1 adds nothing.
                when (it.is_pass) {
                    0 -> {
                        wqdCount += 1
                    }
                    1 -> {
                    }
                    2 -> {
                        wtConfirmCount += 1
                    }
                    3 -> {
                        wqdCount += 1
                    }
                }
            }

            listBean.grades = score
            // Any 0 or 3 makes the total 3, otherwise any 2 makes it 2, otherwise 1; rows 1, 2, 1
            // give 2, and rows 1, 0, 2 give 3.
            when {
                wqdCount > 0 -> {
                    listBean.is_pass = 3
                }
                wtConfirmCount > 0 -> {
                    listBean.is_pass = 2
                }
                else -> listBean.is_pass = 1
            }
            // The total row never opens either editor, because its grades are at least 0 and its
            // is_pass is at least 1.
            listBean.subject_name = "总分"
            tableList.add(listBean)

            itemScoreItemAdapter = TableScoreItemAdapter(tableList)
            requireView().findViewById<RecyclerView>(R.id.score_table_view).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.score_table_view).adapter = itemScoreItemAdapter

            requireView().findViewById<TextView>(R.id.tv_show_all_score).text = "已获得学分：${bean.credit}    总学分：${bean.credit_all}"

            itemScoreItemAdapter.setOnItemChildClickListener { adapter, view, position ->
                currentPosition = position
                val item = tableList[position]

                when (view.id) {
                    R.id.rl_edit_score -> {
                        // Only a row with a negative grade, meaning no score yet, can be edited.
                        if (item.grades >= 0) {
                            return@setOnItemChildClickListener
                        }

                        // Type 1019 is the value onResultEvent checks to recognise the returned
                        // score.
                        ExamNavigator.startInputValueWithGrades("grades", "my_score_table",
                            "请输入成绩", "", 10, 1019,
                            4, 1, _mActivity, examItem, item.id)
                    }
                    R.id.rl_edit_status -> {
                        // Status can only be chosen while is_pass is 0 or below.
                        if (item.is_pass > 0) {
                            return@setOnItemChildClickListener
                        }

                        // These labels must match the strings in checkPass2Num, which maps them to
                        // codes 1, 2 and 3.
                        val occupations: MutableList<StuInfos> = mutableListOf()
                        occupations.add(StuInfos("1", "通过"))
                        occupations.add(StuInfos("2", "未通过"))
                        occupations.add(StuInfos("3", "不确定"))

                        initOccupationOptionPicker(occupations, 0)
                        identityOptions?.show()
                    }
                    R.id.tv_show_score_subject -> {
                        // Tapping the subject name opens a dialog only when the row has a remark;
                        // the dialog's tv_del view closes it.
                        if (item.remark.isNotEmpty()) {
                            remarkDialog = SimpleAlertDialog.Builder(mContext)
                                .setContentViewLayout(R.layout.dialog_remark_result)
                                .setOnClickListener2(R.id.tv_del, View.OnClickListener {
                                    remarkDialog.dismissIfAlive()
                                })
                                .setCancelOnTouchOutside(false)
                                .setScrollableText(R.id.tv_remark_result, item.remark)
                                .build()
                            remarkDialog.showIfAlive()
                        }
                    }
                }
            }
        } else {
            // Without grades data the table area is hidden and a no-data layout is shown instead.
            requireView().findViewById<NestedScrollView>(R.id.net_scroll_view).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_no_score_data).visibility = View.VISIBLE
        }
    }

    /**
     * Maps a status label to its code; any other label, or null, gives 0.
     */
    private fun checkPass2Num(desc: String?): Int {
        var status2 = 0
        when (desc) {
            "通过" -> status2 = 1
            "未通过" -> status2 = 2
            "不确定" -> status2 = 3
        }
        return status2
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(event: EditExamInfoEvent) {
        // Accepts only score results for this same exam and file, with the type used when the
        // input screen was opened.
        if (event.examItem != null && event.examItem!!.files_id == examItem.files_id && event.examItem!!.exam_id == examItem.exam_id && event.type == 1019) {
            if (currentPosition >= 0) {
                // Event values are parsed with toFloat, so a non-numeric value throws here.
                tableList[currentPosition].grades = event.value.toFloat()
                itemScoreItemAdapter.notifyItemChanged(currentPosition)

                //把总分也更新一下
                try {
                    // The new score is added to the current total, and a parse failure sets the
                    // total to -1.
                    val totalItem = tableList[tableList.size - 1]
                    var score = -1F
                    try {
                        score = event.value.toFloat() + totalItem.grades
                    } catch (ex: Exception) {
                    }
                    totalItem.grades = score
                    itemScoreItemAdapter.notifyItemChanged(tableList.size - 1)
                } catch (ex: Exception) {
                }
            }
        }
    }

    override fun showLoading() {
        showLoadingDialog(loadingDialog)
    }

    /**
     * A null exception is ignored; any other exception is handled by processNetException.
     */
    override fun showException(apiException: ApiException?) {
        apiException?.let {
            processNetException(it)
        }
    }

    /**
     * Closes the host activity, but only while this fragment is still attached to it.
     */
    override fun doReLoginRefresh() {
        if (activity != null) {
            _mActivity.finish()
        }
    }

    override fun showNetError() {
    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun uploadSuccess(msg: String?, editTextType: Int) {
    }

    /**
     * Applies the picked status to the tapped row using currentValue, then recomputes the status
     * of the total row.
     */
    override fun uploadGradesSuccess(msg: String?, gradesId: String?, editTextType: Int) {
        if (currentPosition >= 0) {
            val item = tableList[currentPosition]
            // Turns the label back into the same code that uploadInfo sent.
            val status = checkPass2Num(currentValue)
            item.is_pass = status
            itemScoreItemAdapter.notifyItemChanged(currentPosition)

            //把总分也更新一下
            try {
                val totalItem = tableList[tableList.size - 1]
                var wtConfirmCount = 0
                var wqdCount = 0
                // The total status is recounted from all subject rows and merged with the new
                // status, again with 3 over 2 over 1.
                tableList.subList(0, tableList.size - 1).forEach {
                    when (it.is_pass) {
                        0 -> {
                            wqdCount += 1
                        }
                        1 -> {
                        }
                        2 -> {
                            wtConfirmCount += 1
                        }
                        3 -> {
                            wqdCount += 1
                        }
                    }
                }
                when (status) {
                    1 -> {
                    }
                    2 -> {
                        wtConfirmCount += 1
                    }
                    3 -> {
                        wqdCount += 1
                    }
                }
                when {
                    wqdCount > 0 -> {
                        totalItem.is_pass = 3
                    }
                    wtConfirmCount > 0 -> {
                        totalItem.is_pass = 2
                    }
                    else -> totalItem.is_pass = 1
                }
                itemScoreItemAdapter.notifyItemChanged(tableList.size - 1)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Builds a bottom-sheet picker over the given options; selecting an option calls uploadInfo
     * with that option.
     */
    private fun initOccupationOptionPicker(occupations: List<StuInfos>, defaultIdentityOptions: Int) {

        identityOptions = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {
                uploadInfo(occupations[option1])
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, object : CustomListener {
            override fun customLayout(v: View) {
                val finishBtn = v.findViewById<TextView>(R.id.tv_finish)
                val cancelBtn = v.findViewById<TextView>(R.id.iv_cancel)
                finishBtn.setOnClickListener {
                    identityOptions?.returnData()
                    identityOptions?.dismiss()
                }
                cancelBtn.setOnClickListener {
                    identityOptions?.dismiss()
                }
            }
        })
            .isDialog(true)
            .setDividerColor(Color.parseColor("#b3b3b3"))
            .setTextColorCenter(ContextCompat.getColor(mContext, R.color.onlineClassPrimary))
            .build()

        // Runs after build, because the dialog and its container exist only once the picker has
        // been built.
        val dialog: Dialog = identityOptions!!.getDialog()
        val params = FrameLayout.LayoutParams(
            AppUtils3.getScreenWidth(
                context
            ), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        // Stretches the picker container to the full screen width and pins it to the bottom with
        // no side margins.
        identityOptions?.getDialogContainerLayout()?.layoutParams = params
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
            dialogWindow.setGravity(Gravity.BOTTOM)
        }
        identityOptions?.setSelectOptions(defaultIdentityOptions)

        // setSelectOptions is called before setPicker, so whether the default index applies
        // depends on the picker library.
        identityOptions?.setPicker(occupations)
    }

    /**
     * Sends the status code for the tapped row under the field name "is_pass"; the reply arrives
     * in uploadGradesSuccess.
     */
    private fun uploadInfo(stuInfos: StuInfos) {
        currentValue = stuInfos.desc
        //上传服务器
        examUploadInfoPresenter.uploadGrades("is_pass", checkPass2Num(stuInfos.desc).toString(),
            examItem.files_id, tableList[currentPosition].id, -1)
    }

    companion object {

        /**
         * The grades bean is optional, but the exam item is always stored, so initView reads the
         * exam item only when grades exist.
         */
        fun newInstance(bean: GradesBean?, examItem: ExamInfoPageArgument): CourseScoreTableFragment {
            val creditTable = CourseScoreTableFragment()
            val args = Bundle()
            if (bean != null) {
                args.putSerializable("grades", bean)
            }
            args.putSerializable("exam_item", examItem)
            creditTable.arguments = args
            return creditTable
        }
    }
}
