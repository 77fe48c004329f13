/*
 * Runs the answer-editing screen, where the user draws, adds text, shapes and labels, and attaches
 * media on one or more pages, then uploads every page. initData reads the ask data as JSON. When
 * it lists pages, each answer_pic is loaded with Glide into serverList, and handServerData passes
 * the page drawables to DataController. globalInit then waits for mainEditView to have a size
 * before initShow restores pages from temp-saved data, from serverList, or as one blank page. The
 * listeners set up in initListener connect the header, bottom bar, page list and tool panels to
 * mainEditView and dataController. changeSubView decides which panels show for the current
 * DoodleTypes mode. Files chosen through activity results or delivered by EventBus events are
 * uploaded and added to the page as stickers. Class-level DataController calls hold the current
 * page index, key and ask data across these steps.
 */
package com.dalrotia.picture.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalrotia.picture.constant.DoodleFileType
import com.dalrotia.picture.constant.DoodlePen
import com.dalrotia.picture.constant.DoodleShapeType
import com.dalrotia.picture.constant.DoodleTextBubbleType
import com.dalrotia.picture.constant.DoodleTypes
import com.dalrotia.picture.entity.DoodleData
import com.dalrotia.picture.entity.DoodleDataServerShow
import com.dalrotia.picture.entity.DoodleStickerData
import com.dalrotia.picture.entity.EditRecordConfig
import com.dalrotia.picture.entity.SingleDataToServer
import com.dalrotia.picture.entity.data.TempSaveData
import com.dalrotia.picture.ext.showToast
import com.dalrotia.picture.jcode.widget.IMGView
import unnamed.DataController
import com.dalrotia.picture.util.EditorDialogInterface
import unnamed.LuBanCompressUtil
import unnamed.EditDoodleListener
import unnamed.CloseEditorPageEvent
import unnamed.EditorEvent
import com.dalrotia.picture.widget.EditBottomControlView
import com.dalrotia.picture.widget.EditColorSelector
import com.dalrotia.picture.widget.EditPaintBottomView
import com.dalrotia.picture.widget.EditShapeViewBottom
import com.dalrotia.picture.widget.EditShowAskInfoView
import com.dalrotia.picture.widget.EditTextShapeBottom
import com.dalrotia.picture.widget.EditorAskHeadView
import com.dalrotia.picture.widget.EditorBottomFunction
import com.dalrotia.picture.widget.EditorHeadAnswerTitleView
import com.dalrotia.picture.widget.EditorHeadListView
import com.dalrotia.picture_editor.R
import com.dalrotia.view.widget.CustomDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.QbSdk
import com.lanrazo.weixinrecorded.event.UploadRecordEvent
import com.lanrazo.weixinrecorded.util.VideoManager

import java.io.File
import java.io.IOException

import unnamed.CommitCallback
import unnamed.CompressListener
import unnamed.ComponentInitializer
import unnamed.FormatUtil
import unnamed.EditViewListener
import unnamed.EditorAction
import unnamed.EditorFileUtil
import unnamed.EditorStateEvent
import unnamed.FileUploadManager
import com.blankj.utilcode.util.GsonUtils
import unnamed.MediaUploader
import unnamed.TempSaveManager
import unnamed.UploadCallback
import unnamed.UriFileUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements QbSdk.PreInitCallback so that the QbSdk.initX5Environment call in initData reports
 * back through onViewInitFinished and onCoreInitFinished.
 */
class EditorAnswerPageActivity : BaseEditorPermissionActivity(), QbSdk.PreInitCallback {

    /**
     * onActivityResult matches these request codes to tell which started activity has returned, so
     * each must differ from the others.
     */
    companion object {
        const val REQUEST_PICK_MEDIA = 53;
        const val REQUEST_PICK_FILE = 101;
        const val REQUEST_EXTRA = 102
        const val REQUEST_TAKE_PHOTO = 52;
    }
    //修改数据管控者
    private lateinit var dataController: DataController

    //图片压缩工具
    private var lCompressUtil: LuBanCompressUtil? = null

    //标题栏
    private lateinit var editHeadTitle: EditorHeadAnswerTitleView

    //底部的功能区域
    private lateinit var bottomView: EditorBottomFunction

    //顶部的功能选择
    private lateinit var editHeadView: EditorAskHeadView

    //核心的编辑区域
    lateinit var mainEditView: IMGView

    //下方的列表
    private lateinit var headListView: EditorHeadListView

    //颜色选择面板
    private lateinit var colorPicker: EditColorSelector

    //画笔的view
    private lateinit var editPaintBottom: EditPaintBottomView

    //气泡view
    private lateinit var editTextShape: EditTextShapeBottom

    //图形选择
    private lateinit var editShapeViewBottom: EditShapeViewBottom

    //标签选择
    private lateinit var bottomControlView: EditBottomControlView

    //答案选择展示
    private lateinit var showAnswerView : EditShowAskInfoView

    //原始数据的解析 ,当截取了多张内容,需要管控答案
    private var defaultIndex = 0
    /**
     * Holds one entry per server page, in the order of their position once initAskInfoData has
     * sorted them. An entry's index matches DataController's current index, which showAskInfo,
     * initPageInfo, initTempSaveData and viewCommit rely on. The list stays empty when the ask
     * data had no pages.
     */
    private val serverList = ArrayList<DoodleDataServerShow>()
    /**
     * Blank white template, sized to mainEditView, created in initShow. Copies of it are used for
     * empty pages and for page resets. Because it is lateinit, any path that copies it
     * (clearAllPage, onClose) must run after initShow has assigned it.
     */
    private lateinit var bitmap: Bitmap
    /**
     * Passed to every dataController.createPage call. It sends undo/redo availability to the label
     * panel when currentType is TYPE_LABEL and to the paint panel otherwise. The header actions
     * are disabled only when both flags of the chosen pair are false. Example: in label mode,
     * labelUndoEnabled=false with labelRedoEnabled=true gives the label panel (false, true) and
     * leaves the header enabled.
     */
    private val doodleListener = object : EditDoodleListener {
        override fun onDoodleStateChanged(undoEnabled: Boolean, redoEnabled: Boolean, labelUndoEnabled: Boolean, labelRedoEnabled: Boolean) {
            if (currentType == DoodleTypes.TYPE_LABEL) {
                bottomControlView.setUndoRedoState(labelUndoEnabled, labelRedoEnabled)
                if (!labelUndoEnabled && !labelRedoEnabled) {
                    editHeadView.setActionEnabled(false)
                } else {
                    editHeadView.setActionEnabled(true)
                }

            } else {
                editPaintBottom.setUndoRedoState(undoEnabled, redoEnabled)
                if (!undoEnabled && !redoEnabled) {
                    editHeadView.setActionEnabled(false)
                } else {
                    editHeadView.setActionEnabled(true)
                }
            }
        }
    }

    //文件路径
    private var imgPath = ""
    /**
     * Created on first use in showCustomDialog and reused for every confirmation after that.
     */
    private var customDialog: CustomDialog? = null
    /**
     * Only changeSubView sets this. While it is still null, doodleListener takes the paint-panel
     * branch.
     */
    private var currentType: DoodleTypes? = null

    override fun getLayout(): Int {
        return R.layout.activity_editor_answer_main_page
    }

    /**
     * Turns on answer mode and starts FileUploadManager before any page data is parsed. The X5
     * environment starts loading here and reports back through onViewInitFinished.
     */
    override fun initData() {
        //数据的控制器
        dataController = DataController()
        DataController.setAnswerMode(true)
        FileUploadManager.getInstance().init()
        //预加载
        QbSdk.forceSysWebView()
        QbSdk.initX5Environment(this, this)
        //进入默认展示选择的那个笔记
        defaultIndex = if (intent.extras != null) {
            intent.extras!!.getInt("pic_index", 0)
        } else {
            0
        }
        //服务器传递过来的信息 通过序列化拿到其中的数据
        var askData = DataController.getAskData()
        // Ask data already held by DataController takes precedence over the intent extra. If the
        // extra is also missing, toString on the null String yields the text "null", which Gson
        // parses to null, so the code falls through to globalInit.
        if (askData == null) {
            askData = intent.extras?.getString("ask_data").toString()
        }
        DataController.setAskData(askData)
        var dataList: ArrayList<SingleDataToServer>? = null
        try {
            // A parse failure is swallowed and leaves dataList null, which also leads to
            // globalInit without server pages.
            dataList = Gson().fromJson<ArrayList<SingleDataToServer>>(askData, object : TypeToken<ArrayList<SingleDataToServer>>() {}.type)
        } catch (e: Exception) {

        }
        // With at least one server page, globalInit runs later, once every image load has reported
        // back. Otherwise the page setup starts right away.
        if (dataList != null && dataList.isNotEmpty()) {
            initAskInfoData(dataList)
        } else {
            globalInit()
        }
    }

    override fun initListener() {
        //标题点击事件
        editHeadTitle.titleListener = object : EditorHeadAnswerTitleView.OnTitleListener {
            // The upload runs only when the user presses the dialog's OK button, which calls
            // rightClick. The cancel button just dismisses the dialog.
            override fun onCommit() {
                //提交编辑内容
                showCustomDialog(mContext.getString(R.string.ensure_to_ask), mContext.getString(R.string.editor_dialog_cancel),
                        R.color.c666666, R.color.edit_skin_main_color, object : EditorDialogInterface {
                    override fun rightClick() {
                        viewCommit()
                    }

                    override fun leftClick() {

                    }
                })
            }

            override fun onClose() {
                //点击关闭 清空数据
                showCustomDialog(mContext.getString(R.string.ensure_close_page), mContext.getString(R.string.editor_close_cancel),
                        R.color.c333333, R.color.c333333, object : EditorDialogInterface {
                    // Discards all pages and temp-saved data, posts EditorStateEvent(true) and
                    // resets DataController before finishing, so the next session starts empty.
                    override fun rightClick() {
                        mainEditView.removeAllPages()
                        // A fresh copy of the blank template becomes the page list's single page,
                        // so the list and the template are separate bitmaps.
                        val toDestroy = bitmap.copy(Bitmap.Config.RGB_565, true)
                        headListView.resetPages(toDestroy)
                        editHeadView.editInfo = headListView.getHeadPageShow()
                        TempSaveManager.INSTANCE.clearTempData()
                        EventBus.getDefault().post(EditorStateEvent(true))
                        //销毁临时数据
                        DataController.reset()
                        finish()
                    }

                    override fun leftClick() {

                    }
                })
            }

        }
        //编辑区域功能的点击
        editHeadView.editListener = object : EditorAskHeadView.OnEditListener {
            override fun onAddPage() {
                addNewPageToWindow()
            }

            override fun onUndo() {
                //退一步 撤销复原
                mainEditView.undo()
            }

            // Redo is scoped to whatever mode mainEditView currently reports, while the tool
            // panels pass their own fixed mode.
            override fun onRedo() {
                //前一步
                mainEditView.cancelUndo(mainEditView.getMode())
            }

            override fun onClearPage() {
                //清除单页面
                showCustomDialog(getString(R.string.ensure_clear_single_page), getString(R.string.editor_str_cancel),
                        R.color.c666666, R.color.c333333, object : EditorDialogInterface {
                    override fun rightClick() {
                        clearSinglePage()
                    }

                    override fun leftClick() {

                    }
                })
            }

            override fun onShowPageList(isSelected: Boolean) {
                headListView.visibility =  if (isSelected){
                    //进行一次刷新
                    val refreshHter = mainEditView.getBitmap(DataController.getCurrentKey())
                    // Before the list opens, the current page's thumbnail is refreshed from
                    // mainEditView. A null bitmap leaves the old thumbnail in place.
                    if(refreshHter!=null){
                        headListView.refreshCurrentPage(refreshHter)
                    }
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }
        }
        //进行功能捆绑
        bottomView.bottomClickListener = object : EditorBottomFunction.OnBottomClickListener {
            // The mode is set first so that handChangeFunction adds its starting sticker or opens
            // its picker in that mode. changeSubView then swaps the panels.
            override fun onFunctionClick(editType: DoodleTypes) {
                mainEditView.setMode(editType)
                //自动拉取点击
                handChangeFunction(editType)
                //切换编辑状态
                changeSubView(editType)
            }
        }
        //点击下方头的监听
        headListView .headListen = object : EditorHeadListView.OnHeadListener {
            override fun onPageSelected(position: Int) {
                //切换页面
                mainEditView.commitDrawing()
                // The outgoing page is finished, rendered and saved while DataController still
                // points at it. After that, the index, the page data and the view switch to the
                // new position.
                val pageBitmap = mainEditView.drawBitmap(DataController.getCurrentKey())
                dataController.savePageBitmap(pageBitmap)
                mainEditView.clearStickers()
                // The index has to change before switchPage and getCurrentKey, so the view loads
                // the selected page rather than the old one.
                DataController.setCurrentIndex(position)
                dataController.switchPage(position)
                mainEditView.initWithBitmap(DataController.getCurrentKey(), dataController)
                mainEditView.refreshPage()
                editHeadView.editInfo = headListView.getHeadPageShow()
                showAskInfo()
            }

            override fun onHideList() {
                headListView.visibility = View.GONE
                editHeadView.resetPageListButton()
            }

            override fun onClearAll() {
                //清空所有页
                clearAllPage()
            }

            override fun onAddPage() {
                addNewPageToWindow()
            }

            // removePage returns the value that recyclePage releases in the view. Then the page at
            // targetV becomes current and is shown.
            override fun onPageReplaced(positionV: Int, targetV: Int) {
                val preColor = dataController.removePage(positionV)
                mainEditView.recyclePage(preColor)
                dataController.switchPage(targetV)
                mainEditView.initWithBitmap(DataController.getCurrentKey(), dataController)
                mainEditView.refreshPage()
                editHeadView.editInfo = headListView.getHeadPageShow()
            }

            override fun onPageMoved(position: Int, colorId: Int) {
            }
        }
        //颜色选择监听
        colorPicker.selectorListener = object : EditColorSelector.OnColorSelected {
            // vColor is a color resource id and is resolved with ContextCompat before it reaches
            // the view. colorInt is passed to the paint panel unchanged.
            override fun onColorSelected(colorInt: Int, vColor: Int) {
                //颜色变换
                mainEditView.setCurrentViewColor(ContextCompat.getColor(mContext, vColor))
                //画笔颜色切换
                editPaintBottom.setColorChanged(colorInt)
            }
        }

        //画笔
        mainEditView.setEditViewListen(object : EditViewListener {
            override fun onUndoStateChanged(undoEnable: Boolean, redoEnabled: Boolean) {
                editHeadView.backBtn = !undoEnable
                editHeadView.undoBackBtn = !redoEnabled
                if (undoEnable && redoEnabled) {
                    editHeadView.setActionEnabled(false)
                } else {
                    editHeadView.setActionEnabled(true)
                }
            }
        })
        //画笔底部 选择监听
        editPaintBottom.paintListener = object : EditPaintBottomView.OnPaintListener {
            // Undo and redo from this panel are scoped to TYPE_PEN, so label history is not
            // touched.
            override fun onPenTypeChanged(penType: DoodlePen) {
                mainEditView.setPenType(penType)
            }

            override fun onUndo() {
                mainEditView.undoDoodle(DoodleTypes.TYPE_PEN)
            }

            // Cancel discards the pen edit started in changeSubView before returning to TYPE_NONE.
            // onFinish instead resets the panels first and then commits that edit.
            override fun onCancel() {
                dataController.cancelEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun onRedo() {
                mainEditView.cancelUndo(DoodleTypes.TYPE_PEN)
            }

            override fun onStrokeWidthChanged(widthPaint: Float) {
                mainEditView.setPenStockWith(widthPaint)
            }

            override fun onFinish() {
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
                //完成操作
                dataController.commitEdit()
            }

            // true shows the color picker and false hides it.
            override fun onColorPanelShow(hasFinish: Boolean) {
                colorPicker.visibility = if (hasFinish) View.VISIBLE else View.GONE
            }


        }

        //画笔 色彩画布调整
        editPaintBottom.colorChangeListener = object : EditPaintBottomView.OnColorChangeListener {
            override fun onTransparentSelected() {
                //跳转到索引位7
                colorPicker.scrollToPosition(7)
            }

            // Index 6 is the same entry that initView preselects, so a reset returns the picker to
            // its starting choice.
            override fun onColorReset() {
                colorPicker.scrollToPosition(6)
            }
        }
        //文字功能调整
        editTextShape.setOnTextShapeListen(object : EditTextShapeBottom.OnTextShapeBottomListener {
            // Save and cancel both finish the current drawing first, then commit or cancel the
            // edit, then go back to TYPE_NONE, which restores the main bars and the answer panel.
            override fun onSave() {
                mainEditView.commitDrawing()
                //生成文字贴图
                dataController.commitEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun cancel() {
                mainEditView.commitDrawing()
                //删除当前贴图
                dataController.cancelEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun onBubbleSelected(shape: DoodleTextBubbleType) {
                //调整对话框
                mainEditView.setTextShape(shape)
            }
        })
        //形状选择
        editShapeViewBottom.shapeViewListen = object : EditShapeViewBottom.OnShapeViewListener {
            override fun onCancel() {
                //删除当前贴图
                mainEditView.commitDrawing()
                dataController.cancelEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun onConfirm() {
                mainEditView.commitDrawing()
                //生成当前贴图
                dataController.commitEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun onFullLineChanged(fullLine: Boolean) {
                //填充绘制
                mainEditView.setIsFullLine(fullLine)
            }

            // New shapes take the picker's current color resource, resolved to a color int, and
            // the panel's fill flag. The null config marks the sticker as new rather than
            // restored.
            override fun onShapeSelected(shapeType: DoodleShapeType) {
                val colorId = colorPicker.getCurrentColor()
                mainEditView.addShapeSticker(shapeType, ContextCompat.getColor(mContext, colorId)
                        , null, editShapeViewBottom.isFullLine())
            }

        }
        //标签选择
        bottomControlView.bottomControlListener = object : EditBottomControlView.OnBottomControlListener {
            // The label panel scopes undo and redo to TYPE_LABEL. Finish and cancel end the edit
            // that changeSubView started for labels.
            override fun onFinish() {
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
                //标签完成
                dataController.commitEdit()
            }

            override fun onRedo() {
                mainEditView.cancelUndo(DoodleTypes.TYPE_LABEL)
            }

            override fun onUndo() {
                mainEditView.undoDoodle(DoodleTypes.TYPE_LABEL)
            }

            override fun cancel() {
                //完全取消
                dataController.cancelEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }
        }
    }

    /**
     * Views are bound here. The listeners in initListener expect these lateinit fields to be
     * assigned already.
     */
    override fun initView() {
        //全局沉浸式调整
        ImmersionBar.with(this).statusBarColor(R.color.main_page_trans)
                .statusBarAlpha(0.3f).init()
        editHeadTitle = findViewById(R.id.edit_head_title)
        bottomView = findViewById(R.id.bottom_view)
        editHeadView = findViewById(R.id.edit_head_view)
        mainEditView = findViewById(R.id.main_edit_view)
        headListView = findViewById(R.id.head_list_view)
        colorPicker = findViewById(R.id.color_picker)
        editPaintBottom = findViewById(R.id.edit_paint_bottom)
        editTextShape = findViewById(R.id.edit_text_shape)
        editShapeViewBottom  = findViewById(R.id.edit_shape_view_bottom)
        showAnswerView = findViewById(R.id.view_answer_info)
        bottomControlView = findViewById(R.id.view_bottom_control)
        // Preselects picker entry 6, the same index that onColorReset scrolls back to.
        colorPicker.selectPosition = 6
    }

    /**
     * Stops with a toast when the picture limit is reached. Otherwise it opens the content picker
     * for image and video types, and the result arrives as REQUEST_PICK_MEDIA.
     */
    override fun selectPhotoAndVideo() {
        //判断是否超过最大值
        if (dataController.isPictureFull()) {
            showToast(mContext, mContext.getString(R.string.pictureMoreThan5))
            return
        }
        //文件选择
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The wildcard type is narrowed by EXTRA_MIME_TYPES to images and videos.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(intent, REQUEST_PICK_MEDIA)
    }
    /**
     * The camera result carries no path, so the target path is built from the photo directory and
     * the current time in milliseconds with a .jpg suffix. It is kept in imgPath for
     * onActivityResult to read.
     */
    override fun takePhoto() {
        if (dataController.isPictureFull()) {
            showToast(mContext, mContext.getString(R.string.pictureMoreThan5))
            return
        }
        //拍照保存路径
        imgPath = EditorFileUtil.getPhotoDir(mContext)
                .toString() + File.separator + System.currentTimeMillis()
                .toString() + ".jpg"
        val takePhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhoto.putExtra(
                MediaStore.EXTRA_OUTPUT,
                EditorFileUtil.getUriForPath(mContext, imgPath)
        )
        startActivityForResult(takePhoto, REQUEST_TAKE_PHOTO)
    }

    /**
     * No limit is checked here. uploadFile checks the limit for each file type once a file comes
     * back.
     */
    override fun toOpenFile() {
        //文件选择
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_PICK_FILE)
    }

    /**
     * The record page opens only while dataController reports room for another recording.
     * toVideoRecord applies the same check to videos.
     */
    override fun toRecord() {
        if (dataController.isRecordFull()) {
            showToast(mContext, mContext.getString(R.string.recordMoreThan1))
            return
        }
        EditorAction.INSTANCE.openRecordPage(mContext)
    }

    override fun toVideoRecord() {
        if (dataController.isVideoFull()) {
            showToast(mContext, mContext.getString(R.string.videoMoreThan1))
            return
        }
        EditorAction.INSTANCE.openVideoRecorder(mContext)
    }

    //图片压缩
    private fun compressPic(filePath: String?) {
        // The limit is checked again here because this method is also reached from uploadFile.
        // Empty paths and missing files stop it before the compressor is created or used.
        if (dataController.isPictureFull()) {
            showToast(mContext, mContext.getString(R.string.pictureMoreThan5))
            return
        }
        if (filePath == null || filePath.isEmpty()) {
            return
        }
        if (lCompressUtil == null) {
            lCompressUtil = LuBanCompressUtil()
        }
        if (!File(filePath).exists()) {
            showToast(mContext, mContext.getString(R.string.file_refuse_visit))
            return
        }
        // The compressed path is passed as both arguments, so uploadImage takes the file type from
        // the compressed file's name.
        lCompressUtil!!.compress(mContext, filePath, object : CompressListener {
            override fun onCompressed(filePath: String) {
                uploadImage(filePath, filePath)
            }

        })
    }

    //拍照结果的图片压缩
    private fun compressPic(uri: Uri?) {
        // Used for the camera result. It applies the same limit, null and existence checks as the
        // String version before compressing.
        if (dataController.isPictureFull()) {
            Toast.makeText(mContext, mContext.getString(R.string.pictureMoreThan5), Toast.LENGTH_SHORT).show()
            return
        }
        if (uri == null) {
            return
        }
        if (lCompressUtil == null) {
            lCompressUtil = LuBanCompressUtil()
        }
        val file = UriFileUtil.getFileFromUri(uri)
        if (!file.exists()) {
            if (!file.exists()) {
                showToast(mContext, mContext.getString(R.string.file_refuse_visit))
            }
            return
        }
        val filePath = file.absolutePath
        // The compressed file is uploaded, but its type is taken from the original file's path.
        lCompressUtil!!.compress(mContext, filePath, object : CompressListener {
            override fun onCompressed(compressPath: String) {
                uploadImage(compressPath, filePath)
            }

        })
    }

    //上传音频
    private fun uploadFileOfRecord(filePath: String) {
        // The upload result comes in through a listener and is handled inside runOnUiThread,
        // because it touches the view and the dialog. The returned value becomes both the sticker
        // id and the record's file name, and a null value gives an empty file name.
        showLoadingDialog("文件上传中...")
        MediaUploader
                .upload(filePath, object : VideoManager.MediaCreateResultListener {
                    override fun onFailed() {
                        mContext.runOnUiThread {
                            showToast(mContext, mContext.getString(R.string.file_upload_fail))
                            dismissLoadingDialog()
                        }
                    }

                    override fun onSuccess(p0: String?) {
                        mContext.runOnUiThread {
                            val config = EditRecordConfig(filePath)
                            config.fileName = p0 ?: ""
                            mainEditView.addRecordSticker(p0, config, null)
                            dismissLoadingDialog()
                        }
                    }

                })
    }

    //上传图片到服务器
    private fun uploadImage(compressPath: String, locaPath: String) {
        showLoadingDialog("文件上传中...")
        // The type is everything from the first dot in the file name, so "shot.v2.jpg" gives
        // ".v2.jpg". A file name with no dot gives an empty type.
        val index = locaPath.indexOf(".", locaPath.lastIndexOf(File.separatorChar) + 1)
        var fileType = ""
        if (index != -1) {
            fileType = locaPath.substring(index)
        }
        // The upload name is generated from the type and is later stored on the sticker, so the
        // sticker refers to the uploaded name.
        val name = FileUploadManager.createFileName(fileType)
        FileUploadManager.getInstance()
                .upload(name, compressPath, object : UploadCallback {
                    override fun onSuccess(p0: String?) {
                        runOnUiThread {
                            dismissLoadingDialog()
                            mainEditView.addImageSticker(File(compressPath), name, null)
                        }
                    }

                    override fun onProgress(p0: Int) {}
                    override fun onError(p0: String?) {
                        runOnUiThread {
                            showToast(mContext, mContext.getString(R.string.file_add_file))
                            dismissLoadingDialog()
                        }
                    }
                })
    }

    //添加新的页面
    private fun addNewPageToWindow() {
        // A new page is refused once the page list holds 9 entries. Example: with 9 pages the
        // toast shows; with 8 a ninth page is added.
        if (headListView.getDataSize() >= 9) {
            //最多添加9个页面
            showToast(this, "最多可以添加9个页面")
        } else {
            // The current page is rendered and saved before the index moves on, so its content is
            // kept under its own key.
            val pageBitmap = mainEditView.drawBitmap(DataController.getCurrentKey())
            dataController.savePageBitmap(pageBitmap)
            DataController.setHasNewPage(true)
            DataController.nextPage()
            headListView.addNewPage(pageBitmap)
            mainEditView.clearStickers()
            //重新封装 内容控制器 ，准备切换 key值
            dataController.createPage(doodleListener)
            // After createPage gives the next page its own data, the view is refreshed and the
            // header and answer panel are updated for that page.
            mainEditView.refreshPage()
            editHeadView.editInfo = headListView.getHeadPageShow()
            showAskInfo()
        }
    }

    //清空所有页
    private fun clearAllPage() {
        // Leaves one blank page: every page is removed, the list is reset to a copy of the
        // template, and createPage builds fresh page data.
        mainEditView.removeAllPages()
        val toDestroy = bitmap.copy(Bitmap.Config.RGB_565, true)
        headListView.resetPages(toDestroy)
        //重新封装 内容控制器 ，准备切换 key值
        dataController.createPage(doodleListener)
        mainEditView.refreshPage()
        editHeadView.editInfo = headListView.getHeadPageShow()
    }

    /**
     * The pending drawing is finished before the page is removed, so nothing half-drawn is left
     * over.
     */
    private fun clearSinglePage() {
        mainEditView.commitDrawing()
        mainEditView.removeCurrentPage()
    }

    /**
     * Results other than RESULT_OK are ignored, and so are request codes not listed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_TAKE_PHOTO -> {
                    // The photo path was saved in imgPath by takePhoto before the camera started.
                    compressPic(Uri.fromFile(File(imgPath)))
                    mainEditView.setMode(DoodleTypes.TYPE_NONE)
                }
                REQUEST_PICK_MEDIA -> try {
                    uploadFile(data?.data!!)
                    mainEditView.setMode(DoodleTypes.TYPE_NONE)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                REQUEST_PICK_FILE -> {
                    mainEditView.setMode(DoodleTypes.TYPE_NONE)
                    uploadFile(data?.data!!)
                }
            }
        }
    }

    /**
     * The current page is rendered and saved, and the pages are stored through TempSaveManager. On
     * the next open, initShow finds this temp data and restores from it first.
     * EditorStateEvent(false) tells listeners that the content may have changed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mainEditView.commitDrawing()
        //恢复原本的页面
        val pageBitmap = mainEditView.drawBitmap(DataController.getCurrentKey())
        dataController.savePageBitmap(pageBitmap)
        //保存当前的临时数据
        TempSaveManager.INSTANCE.saveTempData(dataController)
        //页面完成操作,可能存在内容的修改,请更新
        EventBus.getDefault().post(EditorStateEvent(false))
        finish()
    }

    /**
     * 处理文件选择的关键路径
     */
    private fun uploadFile(uri: Uri) {
        // A Uri that does not resolve to an existing file stops here with a toast.
        val file = UriFileUtil.getFileFromUri(uri)
        if (!file.exists()) {
            showToast(mContext, mContext.getString(R.string.file_refuse_visit))
            return
        }
        val filePath = file.absolutePath
        val editType = EditorFileUtil.getFileType(filePath)
        // First pass: images go straight to compressPic, which applies its own limit. Videos and
        // recordings stop if their limit is reached.
        if (editType != null) {
            when (editType) {
                DoodleFileType.TYPE_IMAGE -> {
                    compressPic(filePath)
                    return
                }
                DoodleFileType.TYPE_VIDEO -> {
                    if (dataController.isVideoFull()) {
                        showToast(mContext, mContext.getString(R.string.videoMoreThan1))
                        return
                    }
                }
                DoodleFileType.TYPE_RECORD -> {
                    if (dataController.isRecordFull()) {
                        showToast(mContext, mContext.getString(R.string.recordMoreThan1))
                        return
                    }
                }
                else -> {}
            }
        }
        //适配视频/音频
        if (editType != null) {
            // Second pass: a video of valid size opens the video editor and is not uploaded here.
            // A recording of valid size is uploaded as a record sticker. Any other type continues
            // to the generic upload below.
            when (editType) {
                DoodleFileType.TYPE_VIDEO -> {
                    if (EditorFileUtil.isVideoSizeValid(filePath)) {
                        EditorAction.INSTANCE.openVideoEditor(mContext, filePath)
                    } else {
                        showToast(mContext, mContext.getString(R.string.fileSizeSmallThan500))
                    }
                    return
                }
                DoodleFileType.TYPE_RECORD -> {
                    if (EditorFileUtil.isFileSizeValid(filePath)) {
                        uploadFileOfRecord(filePath)
                    } else {
                        //最大50MB
                        showToast(mContext, mContext.getString(R.string.fileSizeSmallThan50))
                    }
                    return
                }
                else -> {}
            }
        }
        // Every remaining file, including one whose type is null, must pass the size check. The
        // document types and TYPE_NONE also count against the file limit. Example: a valid-size
        // PDF while the file limit is reached shows the fileMoreThan5 toast and is not uploaded.
        if (EditorFileUtil.isFileSizeValid(filePath)) {
            if (editType == DoodleFileType.TYPE_PPT || editType == DoodleFileType.TYPE_WORD || editType == DoodleFileType.TYPE_EXCEL ||
                    editType == DoodleFileType.TYPE_PDF || editType == DoodleFileType.TYPE_ZIP || editType == DoodleFileType.TYPE_NONE
            ) {
                if (dataController.isFileFull()) {
                    showToast(mContext, mContext.getString(R.string.fileMoreThan5))
                    return
                }
            }
            // The generated name keeps the original suffix. On success the local file and that
            // name are added to the page as a sticker.
            val fileName = FileUploadManager.createFileName(EditorFileUtil.getSuffix(filePath))
            showLoadingDialog("文件上传中...")
            FileUploadManager.getInstance().upload(fileName, filePath, object : UploadCallback {
                override fun onProgress(progress: Int) {}
                override fun onSuccess(value: String?) {
                    runOnUiThread {
                        dismissLoadingDialog()
                        mainEditView.addImageSticker(File(filePath), fileName, null)
                    }
                }

                override fun onError(p0: String?) {
                    runOnUiThread {
                        dismissLoadingDialog()
                        //可尝试重新添加
                        showToast(mContext, mContext.getString(R.string.file_add_file))
                    }
                }
            })
        } else {
            //最大50MB
            showToast(mContext, mContext.getString(R.string.fileSizeSmallThan50))
        }
    }

    //控件设置初始化完成
    override fun onViewInitFinished(isX5Core: Boolean) {
        // Stores whether the X5 core loaded, as reported by the initX5Environment call in
        // initData.
        ComponentInitializer.setX5Core(isX5Core)
    }

    override fun onCoreInitFinished() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * DataController is reset when the activity is destroyed as well, so its class-level state
     * does not carry over to the next editor.
     */
    override fun onDestroy() {
        super.onDestroy()
        DataController.reset()
        EventBus.getDefault().unregister(this)
    }

    //关闭窗口
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEditorPage(event: CloseEditorPageEvent) {
        // Closes the editor when another part of the app posts CloseEditorPageEvent, first
        // dismissing any loading dialog that is still showing.
        dismissLoadingDialog()
        finish()
    }

    //接收扩展事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTextConfig(event: EditorEvent) {
        // Type 0 applies the event's text config, which must not be null. Type 2 leaves the
        // current mode and uploads the recording at the config's filePath. Any other type is
        // ignored.
        when (event.type) {
            0 -> {
                //文字选择
                val textConfig = event.textConfig
                mainEditView.setTextConfig(textConfig!!)
            }
            //更改语音的展示配置
            2 -> {
                val config = event.recordConfig
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                uploadFileOfRecord(config!!.filePath)
            }
        }
    }

    /**
     * Only events with a from-type of 1 add a video sticker. The duration is turned into a string
     * and formatted before it is passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadRecord(event: UploadRecordEvent?) {
        if (event != null && event.getFromType() == 1) {
            val mediaId = event.getMediaId()
            val coverPath = event.getPhotoPath()
            val localPath = event.getLocalPath()
            val duration = event.getDuration()
            //将配置放入至编辑界面
            mainEditView.addVideoSticker(mediaId, coverPath, localPath, FormatUtil.INSTANCE.formatDuration(duration.toString()), null)
        }
    }

    /**
     * Starts one Glide load for each page and keeps the loading dialog open until every load has
     * reported back. initData only calls this with a non-empty list.
     */
    private fun initAskInfoData(askList: ArrayList<SingleDataToServer>) {
        showLoadingDialog()
        val size = askList.size
        var pageCount = 0
        for (index in 0 until size) {
            //服务器返回的图片数据和 笔记内容
            val serverDataBean = askList[index]
            // Each loaded image is stored with its position and its answer_part, so the page and
            // its attachments stay together after sorting.
            val path = serverDataBean.answer_pic
            //封装的本地内存数据
            val dataServerShow = DoodleDataServerShow()
            dataServerShow.position = index
            //通过图片获取对应bitmap
            Glide.with(this).asBitmap().load(path).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The loaded image is scaled one pixel smaller in each dimension. Example:
                    // 1080x1920 becomes 1079x1919.
                    dataServerShow.localBitmap = Bitmap.createScaledBitmap(resource, resource.width - 1, resource.height - 1, false)
                    dataServerShow.answer_pic = path
                    dataServerShow.answer_part = serverDataBean.answer_part
                    // Glide callbacks can finish in any order, so pages are appended as they
                    // arrive and counted. handServerData runs only once every one of the size
                    // loads has reported ready or failed.
                    serverList.add(dataServerShow)
                    pageCount++
                    if (pageCount >= size) {
                        //按页面顺序排列
                        serverList.sortBy { it.position }
                        dismissLoadingDialog()
                        handServerData()
                    }
                }

                // A failed load still adds the entry, with a null localBitmap, so the count
                // reaches size and setup goes on. Later steps then use a blank template copy for
                // that page.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    dataServerShow.answer_pic = path
                    dataServerShow.answer_part = serverDataBean.answer_part
                    serverList.add(dataServerShow)
                    pageCount++
                    if (pageCount >= size) {
                        serverList.sortBy { it.position }
                        dismissLoadingDialog()
                        handServerData()
                    }
                }
            })
        }
    }

    /**
     * The drawables are built in the sorted page order and given to DataController. globalInit
     * then continues the setup.
     */
    private fun handServerData() {
        //收集所有页面的图片
        val collectList : ArrayList<BitmapDrawable> = ArrayList()
        serverList.forEach {
             collectList.add(BitmapDrawable(resources, it.localBitmap))
        }
        DataController.setPageDrawables(collectList)
        globalInit()
    }

    private fun globalInit() {
        val vWidth = mainEditView.width
        val vHeight = mainEditView.height
        // If the view already has a size, setup runs at once. Otherwise it waits for the first
        // layout.
        if (vWidth > 0 && vHeight > 0) {
            initShow(vWidth, vHeight)
        } else {
            val observer = mainEditView.viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so initShow runs once even if layout
                    // happens again.
                    mainEditView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val mWidth = mainEditView.width
                    val mHeight = mainEditView.height
                    initShow(mWidth, mHeight)
                }
            })
        }

    }

    private fun initShow(vWidth: Int, vHeight: Int) {
        // The template has the view's current size and is filled white. The view gets its own copy
        // to use as the empty page.
        bitmap = Bitmap.createBitmap(vWidth, vHeight, Bitmap.Config.RGB_565)
        bitmap.eraseColor(Color.parseColor("#ffffff"))
        val toDestroy = bitmap.copy(Bitmap.Config.RGB_565, true)
        //空的bit 作为初始化使用,当判空时进行初始化
        mainEditView.setEmptyBitMap(toDestroy)
        // The shape panel receives the fragment manager here, before any shape tool can be opened.
        val fragmentManager = supportFragmentManager
        editShapeViewBottom.bindFragmentManager(fragmentManager)
        // Temp-saved pages take precedence over server pages. With neither, the view starts on one
        // blank page that createPage backs with fresh data.
        val tempSaveData: ArrayList<TempSaveData>? = TempSaveManager.INSTANCE.getTempDataList()
        if (tempSaveData != null && tempSaveData.isNotEmpty()) {
            //临时的数据
            initTempSaveData(tempSaveData)
        } else if (serverList.isNotEmpty()) {
            //根据服务器的数据重新组装内容
            initPageInfo()
        } else {
            val bitCopy = bitmap.copy(Bitmap.Config.RGB_565, true)
            mainEditView.initWithBitmap(bitCopy, dataController)
            dataController.createPage(doodleListener)
        }
    }

    /**
     * The view starts on the server bitmap at the current index, or on a blank copy if that bitmap
     * is null. Each saved page is then rebuilt in turn: createPage, its doodles, a thumbnail, and
     * its stickers.
     */
    private fun initTempSaveData(tempDataList : ArrayList<TempSaveData>) {
        //默认展示内容
        var modifyBitmap = serverList[DataController.getCurrentIndex()].localBitmap
        if (modifyBitmap == null) {
            modifyBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
        }
        mainEditView.initWithBitmap(modifyBitmap, dataController)
        val size = tempDataList.size
        headListView.clearPages()
        for (index in 0 until size) {
            //切换属性
            val saveData = tempDataList[index]
            dataController.createPage(doodleListener)
            dataController.setDoodles(saveData.doodles)
            //添加展示内容
            val currBitmap = saveData.bitmap
            // A saved page without a bitmap gets a blank template copy as its thumbnail and saved
            // image.
            if (currBitmap != null) {
                headListView.addPage(currBitmap)
                dataController.savePageBitmap(currBitmap)
            }else{
                val tempBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
                headListView.addPage(tempBitmap)
                dataController.savePageBitmap(tempBitmap)
            }
            // Stickers are rebuilt from the fields of their configs. Configs without a doodleType
            // are skipped, and so are types not listed here.
            val configList = saveData.stickerList
            if (configList != null && configList.isNotEmpty()) {
                //拥有stickerView的配置信息
                configList.forEach { config ->
                    val configType = config.doodleType ?: return@forEach
                    when (configType) {
                        DoodleTypes.TYPE_TEXT -> {
                            mainEditView.addTextSticker(config.text, config.bubbleType, config)
                            return@forEach
                        }
                        DoodleTypes.TYPE_SHAPE -> {
                            // config.order fills the color argument, where onShapeSelected passes
                            // the resolved color int. Passing the config marks the sticker as
                            // restored.
                            mainEditView.addShapeSticker(config.shapeType, config.order, config, false)
                            return@forEach
                        }
                        DoodleTypes.TYPE_PHOTO -> {
                            // fontFamily holds the local file path and text holds the upload name,
                            // matching the order uploadImage uses for a new image.
                            mainEditView.addImageSticker(File(config.fontFamily), config.text, config)
                            return@forEach
                        }
                        DoodleTypes.TYPE_VIDEO -> {
                            // text, textColor, fontFamily and backgroundColor fill the same
                            // argument positions that uploadRecord fills with media id, cover
                            // path, local path and formatted duration.
                            mainEditView.addVideoSticker(config.text, config.textColor, config.fontFamily, config.backgroundColor, config)
                            return@forEach
                        }
                        DoodleTypes.TYPE_FILE -> {
                            mainEditView.addFileSticker(config.fontFamily, config.text, config)
                            return@forEach
                        }
                        DoodleTypes.TYPE_VOICE -> {
                            // fontFamily becomes the record's file path and text its file name and
                            // sticker id, as set up in uploadFileOfRecord.
                            val tConfig = EditRecordConfig(config.fontFamily)
                            tConfig.fileName = config.text
                            mainEditView.addRecordSticker(config.text, tConfig, config)
                            return@forEach
                        }
                        DoodleTypes.TYPE_MODIFY -> {
                            // x is parsed from fontFamily (a value that is not a number leaves
                            // the default 200), y is the config's y.
                            var pInfo: PointF
                            var editX = 200f
                            val editY = config.y
                            try {
                                editX = config.fontFamily.toFloat()
                            } catch (e: Exception) {
                            }
                            pInfo = PointF(editX, editY)
                            mainEditView.addModifyTextSticker(config.text, config.bubbleType, pInfo, config)
                            return@forEach
                        }
                        else -> {
                        }
                    }
                }
            }
            // Each page's drawing is finished before the next createPage, so the stickers stay
            // with the page they were added to.
            mainEditView.commitDrawing()
        }
        mainEditView.commitDrawing()
        //切换至指定位置
        if (defaultIndex >= size) {
            defaultIndex = 0
        }
        // defaultIndex is first set back to 0 if it does not fit the restored pages. Example:
        // pic_index 4 with 3 saved pages opens page 0. Index, list selection, page data and view
        // then all move to that page.
        DataController.setCurrentIndex(defaultIndex)
        headListView.selectPosition = defaultIndex
        dataController.switchPage(defaultIndex)
        mainEditView.initWithBitmap(DataController.getCurrentKey(), dataController)
        mainEditView.refreshPage()
        editHeadView.editInfo = headListView.getHeadPageShow()
        showAskInfo()
    }

    /**
     * Builds one page for each server entry, in order, and then opens the page at defaultIndex.
     * The start page's bitmap is put into the view before the loop.
     */
    private fun initPageInfo() {
        val fontSize= serverList.size
        // An index past the end falls back to 0. Example: pic_index 5 with 2 server pages opens
        // page 0.
        if(defaultIndex>=fontSize){
            defaultIndex = 0
        }
        DataController.setCurrentIndex(defaultIndex)
        val preBitmap =  serverList[DataController.getCurrentIndex()].localBitmap
        mainEditView.initWithBitmap(preBitmap, dataController)
        headListView .clearPages()
        for (index in 0 until fontSize){
            val itemData = serverList[index]
            //按照顺序为每一页创建笔记数据
            dataController.createPage(doodleListener)
            // A page whose image failed to load gets a blank template copy as its thumbnail and
            // saved image.
            val localBitmap = itemData.localBitmap
            if (localBitmap != null) {
                headListView .addPage(localBitmap)
                dataController.savePageBitmap(localBitmap)
            } else {
                val tempBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
                headListView .addPage(tempBitmap)
                dataController.savePageBitmap(tempBitmap)
            }
        }
        // After the pending drawing is finished, the list selection and the page data switch to
        // the chosen page.
        mainEditView.commitDrawing()
        headListView .selectPosition = defaultIndex
        dataController.switchPage(defaultIndex)
        mainEditView.refreshPage()
        //头显示题目信息
        editHeadView.editInfo = headListView .getHeadPageShow()
        showAskInfo()
    }

    /**
     * The dialog is reused. Each call sets its title, colors and button handlers again, and it is
     * shown only if it is not already showing.
     */
    private fun showCustomDialog(titleMsg: String, cancelStr: String, ensureColor: Int, cancelColor: Int, listener: EditorDialogInterface) {
        if (customDialog == null) {
            customDialog = CustomDialog(mContext)
        }
        customDialog!!.setTitleText(titleMsg)
        customDialog!!.setMessage("")
        // ensureColor is applied to the cancel text and cancelColor to the OK text. The callers
        // pass their colors in that order.
        customDialog!!.setCancelTextColor(ContextCompat.getColor(mContext, ensureColor))
        customDialog!!.setOkTextColor(ContextCompat.getColor(mContext, cancelColor))
        customDialog!!.setCancelable(true)
        customDialog!!.showAllButtons()
        // Cancel only dismisses the dialog, so leftClick is not called from here. OK dismisses
        // first and then calls rightClick.
        customDialog!!.setCancelButtonAndDismiss(cancelStr, View.OnClickListener { customDialog!!.dismiss() })
        customDialog!!.setOkButtonText(mContext.getString(R.string.editor_close_ensure), View.OnClickListener {
            customDialog!!.dismiss()
            listener.rightClick()
        })
        if (!customDialog!!.isShowing) {
            customDialog!!.show()
        }
    }

    //切换功能
    private fun changeSubView(doodleType: DoodleTypes) {
        //配置当前
        currentType = doodleType
        // TYPE_NONE shows the answer panel again, and any other mode hides it. Every panel is then
        // hidden before the panels for the mode are shown.
        if (doodleType == DoodleTypes.TYPE_NONE) {
            showAskInfo()
        } else {
            showAnswerView.visibility = View.GONE
        }
        bottomView.visibility = View.GONE
        editHeadTitle.visibility = View.GONE
        editHeadView.visibility = View.GONE
        editTextShape.visibility = View.GONE
        editPaintBottom.visibility = View.GONE
        bottomControlView.visibility = View.GONE
        editShapeViewBottom.visibility = View.GONE
        colorPicker.visibility = View.GONE
        editHeadView.resetPageListButton()
        headListView.visibility = View.GONE
        // Pen and label show the picker with their panel and start an edit. Shape, text and modify
        // show only their panels. Any other mode, including TYPE_NONE and the media types, brings
        // back the main bars.
        when (doodleType) {
            DoodleTypes.TYPE_TEXT -> {
                //控制文字的展示
                editTextShape.visibility = View.VISIBLE
            }
            DoodleTypes.TYPE_PEN -> {
                //展示笔
                colorPicker.visibility = View.VISIBLE
                editPaintBottom.visibility = View.VISIBLE
                //切换配色，否则将会改为一开始的颜色
                colorPicker.postDelayed(Runnable {
                    // The picker's current color is applied 100 ms after it is shown, so the pen
                    // starts with the color selected in the picker.
                    mainEditView.setPenColor(
                            ContextCompat.getColor(mContext, colorPicker.getCurrentColor()))
                }, 100)
                //展示完成
                dataController.startEdit()
            }
            DoodleTypes.TYPE_LABEL -> {
                colorPicker.visibility = View.VISIBLE
                bottomControlView.visibility = View.VISIBLE
                colorPicker.postDelayed(Runnable {
                    mainEditView.setPenColor(
                            ContextCompat.getColor(mContext, colorPicker.getCurrentColor()))
                }, 100)
                //展示完成
                dataController.startEdit()
            }
            DoodleTypes.TYPE_SHAPE -> {
                //展示形状绘制
                colorPicker.visibility = View.VISIBLE
                editShapeViewBottom.visibility = View.VISIBLE
            }
            DoodleTypes.TYPE_MODIFY -> editTextShape.visibility = View.VISIBLE
            else -> restoreView()
        }
    }

    private fun restoreView() {
        editHeadView.visibility = View.VISIBLE
        bottomView.visibility = View.VISIBLE
        editHeadTitle.visibility = View.VISIBLE
    }

    /**
     * 权限检查完成 ，发起功能操作
     */
    private fun handChangeFunction(editType: DoodleTypes) {
        // Text and modify add a placeholder sticker with the bubble type currently chosen in the
        // panel. Photo, file and voice go through the permission checks. Video finishes the
        // pending drawing before showing its dialog.
        when (editType) {
            DoodleTypes.TYPE_TEXT -> {
                val text = getResources().getString(R.string.click_input_text)
                mainEditView.addTextSticker(text, editTextShape.getBubbleType(), null)
            }
            DoodleTypes.TYPE_MODIFY -> {
                val text2 = getResources().getString(R.string.click_input_text)
                mainEditView.addModifyTextSticker(text2, editTextShape.getBubbleType(), null, null)
            }
            DoodleTypes.TYPE_PHOTO -> {
                // Photo and file both call checkFilePermission, with true and false respectively.
                checkFilePermission(true)
            }
            DoodleTypes.TYPE_VIDEO -> {
                mainEditView.commitDrawing()
                showDialog(mContext)
            }
            DoodleTypes.TYPE_VOICE -> {
                checkVoicePermission()
            }
            DoodleTypes.TYPE_FILE -> {
                checkFilePermission(false)
            }
            else -> {
            }
        }
    }

    //展示当前页的答案附件
    private fun showAskInfo() {
        // The answer panel shows only for a current page within serverList whose answer_part has
        // at least one file, video, voice or photo entry.
        if (serverList.isEmpty()) {
            showAnswerView.visibility = View.GONE
            return
        }
        if (DataController.getCurrentIndex() < serverList.size) {
            val toShowData = serverList[DataController.getCurrentIndex()].answer_part
            if (toShowData != null) {
                val fileList = ArrayList<DoodleStickerData>()
                toShowData.forEach {
                    if (it.type == DoodleTypes.TYPE_FILE.type || it.type == DoodleTypes.TYPE_VIDEO.type ||
                            it.type == DoodleTypes.TYPE_VOICE.type || it.type == DoodleTypes.TYPE_PHOTO.type) {
                        fileList.add(it)
                    }
                }
                if (fileList.isNotEmpty()) {
                    // The full answer_part list is passed, not only the filtered entries. Example:
                    // one text entry and one photo entry make the panel visible, and it receives
                    // both.
                    showAnswerView.setAnswerData(toShowData)
                    showAnswerView.visibility = View.VISIBLE
                } else {
                    showAnswerView.visibility = View.GONE
                }
            } else {
                showAnswerView.visibility = View.GONE
            }
        } else {
            showAnswerView.visibility = View.GONE
        }

    }

    //提交所有页面的编辑内容
    private fun viewCommit() {
        // The current page is saved first, so uploadAll includes its latest content.
        val pageBitmap = mainEditView.drawBitmap(DataController.getCurrentKey())
        dataController.savePageBitmap(pageBitmap)
        dataController.uploadAll(object : CommitCallback {
            override fun onStart() {
                showLoadingDialog()
            }

            override fun onFailed() {
                dismissLoadingDialog()
                showToast(mContext, "上传失败请重试")
            }

            override fun onSuccess(doodleData: DoodleData) {
                dismissLoadingDialog()
                // After a successful upload, the current page is rendered again and all pages are
                // saved through TempSaveManager before the result is returned.
                mainEditView.commitDrawing()
                val currentBitmap = mainEditView.drawBitmap(DataController.getCurrentKey())
                dataController.savePageBitmap(currentBitmap)
                TempSaveManager.INSTANCE.saveTempData(dataController)
                EventBus.getDefault().post(EditorStateEvent(false))
                // Each returned page gets its answer_part from serverList at the same index.
                // Example: 3 returned pages and 2 server entries means only the first two are
                // overwritten.
                val size = serverList.size
                //回填每一页的答案附件
                doodleData.data.forEachIndexed { index, server ->
                    if (index < size) {
                        server.answer_part = serverList[index].answer_part
                    }
                }
                val intent = Intent()
                // The page data is returned as JSON under "flutter_paint_data" with RESULT_OK
                // before the activity finishes.
                intent.putExtra("flutter_paint_data", GsonUtils.toJson(doodleData.data))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }
}
