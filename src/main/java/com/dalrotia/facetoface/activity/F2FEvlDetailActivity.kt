/*
 * Shows a feedback form where the user rates a teacher with stars, picks one question category,
 * writes a description and attaches images, then sends it as JSON through a presenter. initData
 * reads the teacher, the question configuration and the title from the launching intent, and it
 * must run before initView because the category adapter is built lazily from the children list
 * that initData fills. The star bar, the category list and the text watcher all feed
 * updateSubmitBtnState, which enables the submit image only when all three inputs are present.
 * Picked images pass a bounds-only decode check, are handed to UploadController and kept in
 * selectPhotoList. On submit, the object names in that list become image URLs. The presenter
 * reports back through the contract's view callbacks, and success closes the screen.
 */
package com.dalrotia.facetoface.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalrotia.facetoface.activity.pick.activity.ImagePickActivity
import com.dalrotia.facetoface.activity.pick.bean.ImageFile
import com.dalrotia.facetoface.adapter.F2FQuestionTypeAdapter
import com.dalrotia.facetoface.adapter.UploadPhotoAdapter
import com.dalrotia.facetoface.widget.ClassOnlineFlowLayoutManager
import com.pelvavex.live.imcskit.view.CircleImageView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.bean.F2FFeedbackBean
import com.dalrotia.onlinesdk.course.bean.FeedbackChildrenBean
import com.dalrotia.onlinesdk.course.bean.FeedbackQuestionBean
import com.dalrotia.onlinesdk.course.bean.TeacherListBean
import com.dalrotia.onlinesdk.weiget.OnlineSpaceItemDecoration
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog
import com.dalrotia.onlinesdk.weiget.andratingbar.AndRatingBar
import com.dalrotia.upload.UploadController
import ui.activity.ImageGalleryActivity
import ui.shape.ShapeTextView

import unnamed.DensityUtil
import unnamed.DialogHelper2
import unnamed.F2FSubmitFeedbackPresenter
import unnamed.FileSizeUtils
import unnamed.AliUpload
import unnamed.IF2FSubmitFeedbackContract
import unnamed.JsonUtils
import unnamed.KeyboardListener
import unnamed.KeyboardUtils
import unnamed.PermissionHelper
import unnamed.PermissionNames
import unnamed.TokenManager
import unnamed.ToastUtil
import unnamed.UploadEntity
import unnamed.AppConfig
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

import java.io.File

import lib_smart_http.exception.ApiException

/**
 * Serves as both the photo adapter's upload listener and the presenter's view; onUploadSuccess,
 * showError, showNetError and doReLoginRefresh have empty bodies, so those events change nothing
 * on this screen.
 */
class F2FEvlDetailActivity : BaseNewActivity(), UploadPhotoAdapter.OnUploadSuccessListener, IF2FSubmitFeedbackContract.View {

    /**
     * Null when the intent carries no teacherBean; initView then hides the teacher card, and
     * teacherId and role keep their defaults of an empty string and 0.
     */
    private var teacherListBean: TeacherListBean? = null
    private lateinit var feedbackQuestionBean: FeedbackQuestionBean
    /**
     * The same list instance is given to questionTypeAdapter, so a position from its click
     * listener indexes straight into this list.
     */
    private lateinit var children: MutableList<FeedbackChildrenBean>
    /**
     * Type of the chosen category; it stays 0 until an item is tapped, and submit cannot be
     * enabled before then.
     */
    private var questionType: Int = 0
    /**
     * Whole-star count truncated from the rating bar's float, so 3.5 becomes 3; it is sent as the
     * last field of the feedback bean.
     */
    private var mRating: Int = 0
    private var type: Int = 0
    private var role: Int = 0
    /**
     * Set on the first category tap and never cleared afterwards.
     */
    private var isQuestionTypeSelected = false
    private var isHasRating = false
    private var pageTitle: String? = ""
    private var teacherId: String = ""
    /**
     * Holds the images shown in the grid and later sent on submit; removeImage and uploadFile
     * change it and then refresh the adapter themselves.
     */
    private val selectPhotoList by lazy {
        ArrayList<UploadEntity>()
    }
    private val f2fSubmitFeedbackPresenter by lazy {
        F2FSubmitFeedbackPresenter()
    }
    /**
     * Lazy, so children must already be set by initData when the adapter is first used; touching
     * it earlier would throw because children is lateinit.
     */
    private val questionTypeAdapter: F2FQuestionTypeAdapter by lazy {
        F2FQuestionTypeAdapter(
            R.layout.layout_question_type_item,
            children
        )
    }
    private val f2fSelectPhotoAdapter: UploadPhotoAdapter by lazy {
        UploadPhotoAdapter(context, selectPhotoList)
    }

    /**
     * Reading the lazy presenter here creates it and attaches this activity as its view while the
     * activity is being constructed, before any lifecycle callback.
     */
    init {
        f2fSubmitFeedbackPresenter.attachView(this)
    }

    override fun start() {

    }

    /**
     * Built with the constructing thread's looper; scrollToBottom posts through it so the scroll
     * runs after the pending margin change.
     */
    var mHandler = Handler()

    /**
     * Rebuilt on every showDeleteDialog call; the click lambdas read this field, so they act on
     * the dialog built most recently.
     */
    private lateinit var deletePhotoDialog: SimpleAlertDialog
    /**
     * The position is captured when the dialog is built, and confirming deletes that index both
     * through UploadController and from the local list.
     */
    private fun showDeleteDialog(position: Int) {
        deletePhotoDialog =
            SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.dialog_delete_photo)
                .setCancelOnTouchOutside(true)
                .setThemeResId(R.style.DialogStyle)
                .setOnClickListener2(R.id.tv_cancel, View.OnClickListener {
                    deletePhotoDialog.dismissIfAlive()
                })
                .setOnClickListener2(R.id.tv_del, View.OnClickListener {
                    deletePhotoDialog.dismissIfAlive()
                    removeImage(position)
                })
                .build()
        deletePhotoDialog.show()
    }

    private fun showTeacherInfo() {
        // teacherId and role are copied out here because submitFeedback reads these fields, not
        // the bean.
        teacherId = teacherListBean?.id.toString()
        role = teacherListBean?.role!!
        Glide.with(context)
            .load(teacherListBean?.aAvatar)
            .apply(RequestOptions().placeholder(R.drawable.icon_teacher))
            .into(findViewById<CircleImageView>(R.id.iv_teacher_icon))
        findViewById<TextView>(R.id.tv_show_teacher_name).text = teacherListBean?.name
        findViewById<ShapeTextView>(R.id.tv_teacher_orel)
            .visibility = if (teacherListBean?.role_name.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<ShapeTextView>(R.id.tv_teacher_orel).text = teacherListBean?.role_name
        findViewById<TextView>(R.id.tv_remark).text = teacherListBean?.subject_name

    }

    override fun doReLoginRefresh() {
    }

    override fun showNetError() {

    }

    override fun onUploadSuccess(item: UploadEntity) {
    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    /**
     * A successful submit ends the screen and shows a "submitted successfully" toast.
     */
    override fun showSubmitSuccess() {
        finish()
        ToastUtil.showToast("提交成功")
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun initData() {
        // teacherBean is optional, but configBean is cast to a non-null type, so a launch without
        // it throws here.
        teacherListBean = intent.getSerializableExtra("teacherBean") as TeacherListBean?
        feedbackQuestionBean = intent.getSerializableExtra("configBean") as FeedbackQuestionBean
        pageTitle = intent.getStringExtra("page_title")
        type = feedbackQuestionBean.type
        children = feedbackQuestionBean.children

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Runs first in view setup, before any image pick can lead to an upload.
        TokenManager.initToken(
            context,
            "https://tiku.example/apiv3/api/getprivilege/getToken"
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = pageTitle
        if (teacherListBean != null) {
            findViewById<ConstraintLayout>(R.id.cl_teacher_info).visibility = View.VISIBLE
            showTeacherInfo()
        } else {
            findViewById<ConstraintLayout>(R.id.cl_teacher_info).visibility = View.GONE
        }
        // Four photos per row.
        findViewById<RecyclerView>(R.id.rv_photo_list).layoutManager =
            GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.rv_photo_list).adapter = f2fSelectPhotoAdapter
        findViewById<RecyclerView>(R.id.rv_photo_list).addItemDecoration(
            OnlineSpaceItemDecoration()
        )
        // Each photo cell has three child views: the add tile opens the picker after a storage
        // permission check, the delete icon asks for confirmation, and the image opens a gallery
        // of all selected file paths, starting at the tapped position.
        f2fSelectPhotoAdapter.setOnItemChildClickListener(object : UploadPhotoAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View?, position: Int) {
                when (view?.id) {
                    R.id.ll_select_photo -> {
                        checkFilePermission(false)
                    }
                    R.id.iv_delete -> {
                        showDeleteDialog(position)
                    }
                    R.id.iv_image_content -> {
                        ImageGalleryActivity.start(context, selectPhotoList.map {
                            it.filePath
                        }.toTypedArray(), position)
                    }
                }
            }

        })
        f2fSelectPhotoAdapter.setOnUploadSuccessListener(this)
        findViewById<AndRatingBar>(R.id.rb_star).setOnRatingChangeListener(
            object : AndRatingBar.OnRatingChangeListener {

                override fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float, fromUser: Boolean) {
                    // toInt truncates; a value outside 0 to 5 matches no branch, which leaves the
                    // label and isHasRating as they were.
                    mRating = rating.toInt()
                    // Zero stars clears isHasRating and shows the hint in grey; one to five set it
                    // and show a rating word in red.
                    when (mRating) {
                        0 -> {
                            isHasRating = false
                            updateEval("点亮星星越多，评价越高", R.color.c999999)
                        }
                        1 -> {
                            isHasRating = true
                            updateEval("非常差", R.color.ce60012)
                        }

                        2 -> {
                            isHasRating = true
                            updateEval("差", R.color.ce60012)
                        }

                        3 -> {
                            isHasRating = true
                            updateEval("一般", R.color.ce60012)
                        }

                        4 -> {
                            isHasRating = true
                            updateEval("好", R.color.ce60012)
                        }

                        5 -> {
                            isHasRating = true
                            updateEval("非常好", R.color.ce60012)
                        }

                    }
                    updateSubmitBtnState(isHasRating, isQuestionTypeSelected)
                }
            })
        findViewById<RecyclerView>(R.id.rv_question_type).layoutManager =
            ClassOnlineFlowLayoutManager()
        findViewById<RecyclerView>(R.id.rv_question_type).adapter = questionTypeAdapter

        // The tapped item's type is recorded, and the adapter gets its name and is fully redrawn
        // so it can mark the selection.
        questionTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val feedbackChildrenBean = children[position]
            isQuestionTypeSelected = true
            questionType = feedbackChildrenBean.type
            questionTypeAdapter.setSelectQuestion(feedbackChildrenBean.name)
            questionTypeAdapter.notifyDataSetChanged()
            updateSubmitBtnState(isHasRating, isQuestionTypeSelected)
        }

        KeyboardUtils.addKeyboardListener(
            this,
            object : KeyboardListener {
                @RequiresApi(Build.VERSION_CODES.O)
                override fun onKeyboardChanged(show: Boolean) {
                    // When the keyboard opens, the photo grid gets a bottom margin equal to the
                    // keyboard height so the content can scroll above it; a 700px keyboard gives a
                    // 700px margin. When it closes, the margin goes back to 30dp. The side margins
                    // stay 18dp in both cases.
                    if (show) {
                        val height = (KeyboardUtils.getKeyboardHeight(context))
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams?.bottomMargin = height
                        layoutParams?.marginStart = DensityUtil.dip2px(18f)
                        layoutParams?.marginEnd = DensityUtil.dip2px(18f)
                        findViewById<RecyclerView>(R.id.rv_photo_list).layoutParams =
                            layoutParams
                        // Scrolls by the keyboard height and then focuses the description field.
                        scrollToBottom(height)
                        findViewById<EditText>(R.id.et_question_des).requestFocus()
                    } else {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams?.bottomMargin = DensityUtil.dip2px(30f)
                        layoutParams?.marginStart = DensityUtil.dip2px(18f)
                        layoutParams?.marginEnd = DensityUtil.dip2px(18f)
                        findViewById<RecyclerView>(R.id.rv_photo_list).layoutParams =
                            layoutParams
                    }

                }

                override fun onKeyboardHeightChanged(height: Int) {

                }

                override fun getHeight(): Int {
                    return 0

                }

            }
        )
        findViewById<EditText>(R.id.et_question_des).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw length, including whitespace, and turns red once it is
                // above zero.
                findViewById<TextView>(R.id.tv_current_num).text = s?.length.toString()
                if (s?.length!! > 0) {
                    findViewById<TextView>(R.id.tv_current_num).setTextColor(
                        this@F2FEvlDetailActivity.resources.getColor(R.color.ce60012)
                    )
                } else {
                    findViewById<TextView>(R.id.tv_current_num).setTextColor(
                        this@F2FEvlDetailActivity.resources.getColor(R.color.c333333)
                    )
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // updateSubmitBtnState reads the trimmed text itself, so text made only of
                // whitespace keeps submit disabled.
                updateSubmitBtnState(isHasRating, isQuestionTypeSelected)
            }
        })
        // 输入框内容可滚动时，不让父布局拦截触摸事件
        findViewById<EditText>(R.id.et_question_des).setOnTouchListener { v, event ->
            if (v.id == R.id.et_question_des) {
                if (this@F2FEvlDetailActivity.canVerticalScroll(findViewById<EditText>(R.id.et_question_des))) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Lifting the finger lets the parent intercept again; in every case the
                        // listener returns false, so the EditText still handles the touch
                        // normally.
                        v.parent.requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
            return@setOnTouchListener false
        }
        // This only fires while the image is enabled, which updateSubmitBtnState controls.
        findViewById<ImageView>(R.id.iv_feedback_submit).setOnClickListener {
            submitFeedback()
        }


    }

    /**
     * The amount is in pixels and equals the keyboard height passed in by the keyboard listener.
     */
    fun scrollToBottom(keyboardHeight: Int) {
        mHandler.post(object : Runnable {
            override fun run() {
                findViewById<NestedScrollView>(R.id.nsv_view)
                    .smoothScrollBy(0, keyboardHeight)
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_f2f_evl_detail
    }

    /**
     * The picker limit is 9 minus the images already chosen, so 3 selected allows 6 more; the
     * result comes back under request code 256.
     */
    fun toOpenFile() {
        // 减去已经选择的图片数量
        val intent = Intent(context, ImagePickActivity::class.java)
        intent.putExtra("IsNeedCamera", true)
        intent.putExtra("MaxNumber", 9 - selectPhotoList.size)
        startActivityForResult(intent, 256)
    }

    /**
     * Decodes only the bounds, so no pixels are loaded; outWidth stays -1 when the file cannot be
     * decoded as an image.
     */
    fun isImageFile(filePath: String?): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        return options.outWidth != -1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 256 && resultCode == Activity.RESULT_OK && data != null) {
            val select = data.getParcelableArrayListExtra<ImageFile>("ResultPickImage") as ArrayList<ImageFile>
            // Each picked file goes through uploadFile, which drops files that fail the image
            // check.
            select.forEach {
                uploadFile(it.name, it.size, it.path)
            }
        }
    }

    /**
     * 检查是否有权限
     */
    fun checkFilePermission(isPhoto: Boolean) {
        // Only the isPhoto false path opens the picker, so with true a grant does nothing. When
        // storage is permanently denied, a rationale dialog names the missing permissions.
        PermissionHelper
            .with(this)
            .runtime()
            .permissions(PermissionNames.PermissionConstants.STORAGE)
            .onGranted { permissions ->
                if (!isPhoto) {
                    this.toOpenFile()
                }
            }
            .onDenied { deniedPermissions ->
                if (PermissionHelper.hasAlwaysDeniedPermission(this.context, deniedPermissions)) {
                    val lacksPermissionNames = PermissionNames.toNames(context, deniedPermissions)
                    val message = context.getString(
                        com.dalrotia.picture_editor.R.string.editor_message_permission_rationale,
                        TextUtils.join("", lacksPermissionNames)
                    )
                    DialogHelper2.getInstance().showPermissionRationale(message, this)
                }
            }
            .start()
    }

    private fun canVerticalScroll(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        // The range is the text layout height minus the inner visible height. With a range of 120,
        // scrollY 50 gives true. Text shorter than the box gives a negative range, and with
        // scrollY 0 that gives false.
        val scrollRange = editText.layout.height - (editText.height - editText.compoundPaddingTop
            - editText.compoundPaddingBottom)
        // A range of exactly 0 means the text fits, so it reports that no scroll is possible.
        return if (scrollRange == 0) false else scrollY > 0 || scrollY < scrollRange - 1
    }

    private fun removeImage(position: Int) {
        val data = selectPhotoList[position]
        // The entity is passed to UploadController before it leaves the list, so a later submit no
        // longer includes its URL.
        UploadController.instance.delete(data)
        selectPhotoList.removeAt(position)
        f2fSelectPhotoAdapter.notifyDataSetChanged()
    }

    override fun showException(apiException: ApiException) {
        handleApiException(apiException)
    }

    private fun uploadFile(str: String, filesize: Long, filePath: String) {
        if (isImageFile(filePath)) {
            // fileSize is read again from disk. objectName is built from the file extension and a
            // fixed folder, and createUploadInfo later turns it into a URL.
            val uploadEntity = UploadEntity().apply {
                this.filePath = filePath
                fileSize = File(filePath).length()
                fileType = 1
                filename = str
                val fileExtension = FileSizeUtils.instance.getFileExtension(filePath)
                objectName = AliUpload.putLocalFile(fileExtension, "wxtss/dynanic")
                apiId = 0
            }
            // The upload starts before the entity is added to the list and shown in the grid.
            UploadController.instance.upload(uploadEntity)
            selectPhotoList.add(uploadEntity)
            f2fSelectPhotoAdapter.notifyDataSetChanged()
        } else {
            ToastUtil.showToast("")
        }
    }

    private fun submitFeedback() {
        // Built from current state; with no teacher, teacherId and role are an empty string and 0.
        // The description is trimmed.
        val f2fFeedbackBean = F2FFeedbackBean(
            AppConfig.getUserId(),
            type,
            questionType,
            teacherId,
            role,
            findViewById<EditText>(R.id.et_question_des).text.toString().trim(),
            createUploadInfo(selectPhotoList),
            mRating
        )
        f2fSubmitFeedbackPresenter.submitFeedback(JsonUtils.toJson(f2fFeedbackBean))

    }

    fun createUploadInfo(list: ArrayList<UploadEntity>): List<String> {
        val imageList = arrayListOf<String>()
        list.forEach {
            // Each objectName gets a fixed base address in front, keeping list order, so an empty
            // list sends no image entries.
            imageList.add("https://static.example/" + it.objectName)
        }
        return imageList
    }

    /**
     * The parameters shadow the fields of the same name, and every caller passes those fields.
     */
    private fun updateSubmitBtnState(isHasRating: Boolean, isQuestionTypeSelected: Boolean) {
        if (isHasRating && isQuestionTypeSelected && findViewById<EditText>(R.id.et_question_des).text.toString()
                .trim().isNotEmpty()
        ) {
            findViewById<ImageView>(R.id.iv_feedback_submit).isEnabled = true
            findViewById<ImageView>(R.id.iv_feedback_submit).setBackgroundResource(R.mipmap.ic_submit)
        } else {
            findViewById<ImageView>(R.id.iv_feedback_submit).isEnabled = false
            findViewById<ImageView>(R.id.iv_feedback_submit).setBackgroundResource(R.mipmap.ic_unsubmit)
        }
    }

    private fun updateEval(str: String, color: Int) {
        // color is a resource id that is resolved here into a color value.
        findViewById<TextView>(R.id.tv_eval_star).setTextColor(this@F2FEvlDetailActivity.resources.getColor(color))
        findViewById<TextView>(R.id.tv_eval_star).text = str
    }
}
