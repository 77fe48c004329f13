/*
 * Runs a multi-page doodle editor in which an IMGView board draws the current page and a
 * DataController keeps every page's doodles, stickers and rendered bitmap. On first layout it
 * makes a white template bitmap the size of the board, then either rebuilds the pages cached by
 * TempSaveManager, re-adding each sticker by its type, or opens one fresh page. The bottom bar
 * sets the board mode, adds a default sticker or starts a picker, then swaps in the pen, text or
 * shape panel, whose confirm and cancel callbacks commit or discard the edit. Picked, photographed
 * or recorded media goes through size and count checks, optional compression and an upload, and
 * becomes a sticker on the UI thread only after the upload succeeds. Shrink, back and save cache
 * the controller and post EditorStateEvent(false), close discards, and EventBus delivers close,
 * text-config, record and video events between onCreate and onDestroy.
 */
package com.dalrotia.picture.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.dalrotia.picture.constant.DoodleFileType
import com.dalrotia.picture.constant.DoodlePen
import com.dalrotia.picture.constant.DoodleShapeType
import com.dalrotia.picture.constant.DoodleTextBubbleType
import com.dalrotia.picture.constant.DoodleTypes
import com.dalrotia.picture.entity.DoodleData
import com.dalrotia.picture.entity.EditRecordConfig
import com.dalrotia.picture.ext.showToast
import com.dalrotia.picture.jcode.widget.IMGView
import com.dalrotia.picture.widget.EditColorSelector
import com.dalrotia.picture.widget.EditPaintBottomView
import com.dalrotia.picture.widget.EditShapeViewBottom
import com.dalrotia.picture.widget.EditTextShapeBottom
import com.dalrotia.picture.widget.EditorBottomFunction
import com.dalrotia.picture.widget.EditorHeadListView
import com.dalrotia.picture.widget.EditorHeadTitleView
import com.dalrotia.picture.widget.EditorAskHeadView
import com.dalrotia.picture_editor.R
import com.dalrotia.view.widget.CustomDialog
import com.tencent.smtt.sdk.QbSdk
import com.lanrazo.weixinrecorded.event.UploadRecordEvent
import com.lanrazo.weixinrecorded.util.VideoManager

import java.io.File
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CloseEditorPageEvent
import unnamed.CompressListener
import unnamed.DataController
import unnamed.EditDoodleListener
import unnamed.EditViewListener
import com.dalrotia.picture.util.EditorDialogInterface
import unnamed.EditorEvent
import unnamed.EditorFileUtil
import unnamed.EditorStateEvent
import unnamed.EditorAction
import unnamed.FileUploadManager
import unnamed.LuBanCompressUtil
import unnamed.MediaUploader
import unnamed.TempSaveManager
import unnamed.FormatUtil
import com.dalrotia.picture.util.upload.UploadAliCallBack
import unnamed.CommitCallback
import unnamed.UriFileUtil
import unnamed.ComponentInitializer

/**
 * Also receives the X5 web core's init callbacks, since initData passes this activity to
 * QbSdk.initX5Environment.
 */
class EditorMainPageActivity : BaseEditorPermissionActivity(), QbSdk.PreInitCallback {

    /**
     * Created in initData; every page switch, doodle commit or cancel and media count limit below
     * goes through it, and each restored or new page is registered with doodleListener.
     */
    private lateinit var dataController: DataController

    /**
     * Created on the first compression and then reused by both uploadFile and compressPic.
     */
    private var lCompressUtil: LuBanCompressUtil? = null

    private lateinit var editHeadTitle: EditorHeadTitleView

    private lateinit var bottomView: EditorBottomFunction

    private lateinit var editHeadView: EditorAskHeadView

    private lateinit var mainEditView: IMGView

    private lateinit var headListView: EditorHeadListView

    private lateinit var colorPicker: EditColorSelector

    private lateinit var editPaintBottom: EditPaintBottomView

    private lateinit var editTextShape: EditTextShapeBottom

    private lateinit var editShapeViewBottom: EditShapeViewBottom

    /**
     * White template the size of the board, assigned only inside the first global layout callback;
     * the board, blank restored pages and reset page lists each get their own mutable copy, so the
     * template itself is never drawn on.
     */
    private lateinit var bitmap: Bitmap

    /**
     * Filled from the "page_title" extra, "" when absent, and shown by editHeadTitle.
     */
    var title: String = ""

    /**
     * Filled from the "page_show_save" extra, true when absent; when false, save asks for
     * confirmation first and close shows a different prompt.
     */
    var showSave: Boolean = true

    /**
     * Output path given to the camera in takePhoto and read back when REQUEST_CODE_CAMERA returns,
     * because the camera result carries no URI of its own.
     */
    private var imgPath: String = ""

    /**
     * One dialog built on first use and reconfigured on each showCustomDialog call.
     */
    private var dialog: CustomDialog? = null

    /**
     * Passed to every dataController.addPage call, so each page reports its doodle state here.
     */
    private val doodleListener = object : EditDoodleListener {

        override fun onDoodleStateChanged(isTop: Boolean, isBottom: Boolean, overlap: Boolean, goBottom: Boolean) {

            // isTop and isBottom drive the paint panel's undo and redo buttons.
            editPaintBottom.setUndoRedoState(isTop, isBottom)
            // Head actions are disabled only when the page is at neither end; if either flag is
            // true they are enabled.
            if (!isTop && !isBottom) {
                editHeadView.setActionEnabled(false)
            } else {
                editHeadView.setActionEnabled(true)
            }

        }

    }

    override fun getLayout(): Int = R.layout.activity_editor_main_page

    /**
     * Reads mainEditView and the other views, so initView must already have assigned them.
     */
    override fun initData() {
        dataController = DataController()
        // Put the shared controller state into editable mode before any page is created.
        DataController.setReadOnly(false)
        val viewTreeObserver = mainEditView.viewTreeObserver
        // Width and height are zero until the board is laid out, so the template bitmap and page
        // restore wait for the first global layout.
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the setup runs once; later layouts would otherwise rebuild the
                // template and add the cached pages again.
                mainEditView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val masterWidth = mainEditView.width //获取宽度
                val masterHeight = mainEditView.height//获取高度
                // RGB_565 has no alpha channel, so eraseColor fills every pixel with opaque white.
                bitmap = Bitmap.createBitmap(masterWidth, masterHeight, Bitmap.Config.RGB_565)
                bitmap.eraseColor(Color.parseColor("#ffffff"))
                // The board draws on its own copy, leaving the template untouched for later blank
                // pages.
                val bitCm = bitmap.copy(Bitmap.Config.RGB_565, true)
                mainEditView.initWithBitmap(bitCm, dataController)
                editShapeViewBottom.bindFragmentManager(supportFragmentManager)
                // A non-empty cache replaces the head list's pages with the cached ones; a null or
                // empty cache leaves one fresh page.
                val list = TempSaveManager.INSTANCE.getTempDataList()
                if (list != null && !list.isEmpty()) {
                    val size = list.size
                    headListView.clearPages()
                    for (i in 0 until size) {
                        val tempSaveData = list[i]
                        // setDoodles, saveCurrentBitmap and the sticker calls all follow addPage
                        // within the same loop pass, so each entry's data is applied right after
                        // its page is added.
                        dataController.addPage(doodleListener)
                        dataController.setDoodles(tempSaveData.doodles)
                        var imgBit: Bitmap? = tempSaveData.bitmap
                        if (null != imgBit) {
                            headListView.addPage(imgBit)
                            dataController.saveCurrentBitmap(imgBit)
                        } else {
                            imgBit = bitmap.copy(Bitmap.Config.RGB_565, true)
                            headListView.addPage(imgBit)
                            dataController.saveCurrentBitmap(imgBit)
                        }
                        val listStickers = tempSaveData.stickerList
                        if (null != listStickers && listStickers.isNotEmpty()) {
                            for (value in listStickers) {
                                // Stickers whose config has no doodleType are skipped.
                                val doodleType: DoodleTypes = value.doodleType ?: continue
                                when (doodleType) {
                                    DoodleTypes.TYPE_TEXT -> mainEditView.addTextSticker(value.text, value.bubbleType, value)
                                    DoodleTypes.TYPE_MODIFY -> {
                                        // fontFamily carries the start point's x (200 when it does not
                                        // parse as a float), the config's y its y.
                                        var iX = 200f
                                        val iY = value.y
                                        try {
                                            // A fontFamily that cannot be parsed keeps the 200
                                            // default for x.
                                            iX = value.fontFamily.toFloat()
                                        } catch (e: Exception) {
                                        }
                                        mainEditView.addModifyTextSticker(value.text, value.bubbleType, PointF(iX, iY), value)
                                    }
                                    DoodleTypes.TYPE_SHAPE -> mainEditView.addShapeSticker(value.shapeType, value.order, value, false)
                                    // Same argument order as uploadImage's call: fontFamily holds
                                    // the local image path and text the uploaded object name.
                                    DoodleTypes.TYPE_PHOTO -> mainEditView.addImageSticker(File(value.fontFamily), value.text, value)
                                    // By position these fields fill the slots uploadRecord fills
                                    // with mediaId, photoPath, localPath and the formatted
                                    // duration.
                                    DoodleTypes.TYPE_VIDEO -> mainEditView.addVideoSticker(
                                        value.text,
                                        value.textColor,
                                        value.fontFamily,
                                        value.backgroundColor,
                                        value
                                    )
                                    // fontFamily is the local path and text the object name, the
                                    // same slots UploadSuccessRunnable uses.
                                    DoodleTypes.TYPE_FILE -> mainEditView.addFileSticker(value.fontFamily, value.text, value)
                                    // fontFamily is the recording's file path and text serves as
                                    // both file name and sticker label, matching what
                                    // uploadFileOfRecord builds from the media id.
                                    DoodleTypes.TYPE_VOICE -> {
                                        val record = EditRecordConfig(value.fontFamily)
                                        record.fileName = value.text
                                        mainEditView.addRecordSticker(value.text, record, value)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                        // Commits the stickers just added before the next entry's page is created.
                        mainEditView.commitDrawing()

                    }
                    mainEditView.commitDrawing()
                    // After all pages are rebuilt, the first one is selected in both the head list
                    // and the controller and redrawn on the board.
                    headListView.setSelectPosition(0)
                    dataController.selectPage(0)
                    mainEditView.refreshPage()
                    mainEditView.invalidate()
                    editHeadView.setEditInfo(headListView.getHeadPageShow())
                } else {
                    // No cache: the editor starts with a single page.
                    dataController.addPage(doodleListener)
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val intent = intent
        val extras = intent.extras
        if (null != extras) {
            title = extras.getString("page_title", "")
            showSave = extras.getBoolean("page_show_save", true)
            editHeadTitle.setEditTitle(title, showSave, true)
        }

        // Prepares the uploader before any image or file upload in this activity can start.
        FileUploadManager.getInstance().init()

        // Forces the system WebView, then starts X5 init; its outcome arrives in
        // onViewInitFinished.
        QbSdk.forceSysWebView()
        QbSdk.initX5Environment(this, this)
    }

    override fun initListener() {
        editHeadTitle.setTitleListener(object : EditorHeadTitleView.OnEditTitleClick {
            // With showSave true the page saves at once; otherwise the user must confirm in the
            // dialog, whose OK button calls rightClick.
            override fun onSave() {
                if (showSave) {
                    saveAndExit()
                } else {
                    showCustomDialog(
                        getHostActivity().getString(R.string.ensure_to_ask),
                        getHostActivity().getString(R.string.editor_dialog_cancel),
                        R.color.c666666,
                        R.color.edit_skin_main_color,
                        object : EditorDialogInterface {
                            override fun rightClick() {
                                saveAndExit()
                            }

                            override fun leftClick() {

                            }
                        })

                }
            }

            override fun onClose() {
                // The prompt depends on showSave; both prompts lead to the same discard below.
                var tips = if (showSave) {
                    getHostActivity().getString(R.string.ensure_close_page)
                } else {
                    getHostActivity().getString(R.string.ensure_exit_ask)
                }
                showCustomDialog(
                    tips,
                    getHostActivity().getString(R.string.editor_close_cancel),
                    R.color.c333333,
                    R.color.c333333,
                    object : EditorDialogInterface {
                        // Discards everything: board, page list (reset to one blank copy) and the
                        // local cache. EditorStateEvent(true) marks this discard, while shrink,
                        // back and save post false.
                        override fun rightClick() {
                            mainEditView.removeAllPages()
                            val bitC = bitmap.copy(Bitmap.Config.RGB_565, true)
                            headListView.resetPages(bitC)
                            editHeadView.setEditInfo(headListView.getHeadPageShow())
                            TempSaveManager.INSTANCE.clearTempData()
                            EventBus.getDefault().post(EditorStateEvent(true))
                            finish()

                        }

                        override fun leftClick() {

                        }
                    })
            }

            // Keeps the work: commits drawing, drops any text or shape edit still open, stores the
            // current page's rendering, caches all pages and leaves with EditorStateEvent(false).
            override fun onShrink() {
                mainEditView.commitDrawing()
                dataController.cancelEdit()
                val bit = mainEditView.renderBitmap()
                dataController.saveCurrentBitmap(bit)
                //执行本地缓存
                TempSaveManager.INSTANCE.saveTempData(dataController)
                EventBus.getDefault().post(EditorStateEvent(false))
                finish()
            }
        })
        editHeadView.setEditListener(object : EditorAskHeadView.OnEditListener {

            override fun onAddPage() {
                addNewPageToWindow()
            }

            override fun onUndo() {
                mainEditView.undo()
            }

            override fun onRedo() {
                // Redo is applied to whatever mode the board is in, unlike the paint panel's redo,
                // which is fixed to pen.
                mainEditView.cancelUndo(mainEditView.getMode())
            }

            override fun onClearPage() {
                showCustomDialog(
                    getString(R.string.ensure_clear_single_page),
                    getString(R.string.editor_str_cancel),
                    R.color.c666666,
                    R.color.c333333,
                    object : EditorDialogInterface {
                        override fun rightClick() {
                            // Runs only after the user confirms in the dialog.
                            clearSinglePage()
                        }

                        override fun leftClick() {

                        }
                    })
            }

            // Before showing the list, the current page's thumbnail is replaced with a fresh
            // rendering so it matches the board.
            override fun onShowPageList(isShow: Boolean) {
                headListView.visibility = if (isShow) {
                    val currentPage = mainEditView.renderBitmap()
                    if (null != currentPage) {
                        headListView.refreshCurrentPage(currentPage)
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }
        })

        bottomView.setBottomClickListener(object : EditorBottomFunction.OnBottomClickListener {

            override fun onFunctionClick(type: DoodleTypes) {


                // Order matters: the board mode is set first, then handChangeFunction adds a
                // default sticker or starts a picker, then changeSubView swaps the panels.
                mainEditView.setMode(type)
                handChangeFunction(type)
                changeSubView(type)
            }
        })

        headListView.setHeadListen(object : EditorHeadListView.OnHeadListener {

            // The outgoing page is committed and its rendering saved before the board's stickers
            // are cleared; selecting first would store the wrong bitmap under the new page.
            override fun onPageSelected(selectPosition: Int) {
                mainEditView.commitDrawing()
                val bit = mainEditView.renderBitmap()
                dataController.saveCurrentBitmap(bit)
                mainEditView.clearStickers()
                dataController.selectPage(selectPosition)
                mainEditView.refreshPage()
                mainEditView.invalidate()
                editHeadView.setEditInfo(headListView.getHeadPageShow())
            }

            override fun onAddPage() {
                addNewPageToWindow()
            }

            override fun onHideList() {
                headListView.visibility = View.GONE
                editHeadView.resetPageListButton()
            }

            // Removes the page at from in the controller, lets the board recycle what removePage
            // returned, then selects and redraws the page at to.
            override fun onPageReplaced(from: Int, to: Int) {
                val list = dataController.removePage(from)
                mainEditView.recyclePage(list)
                dataController.selectPage(to)
                mainEditView.refreshPage()
                mainEditView.invalidate()
                editHeadView.setEditInfo(headListView.getHeadPageShow())
            }

            // Leaves a single blank page through restoreView.
            override fun onClearAll() {
                restoreView()
            }

            override fun onPageMoved(position: Int, eq: Int) {
                // Swaps only the controller's order; the head list is only asked for its page info
                // afterward.
                dataController.swapPage(position, eq)
                editHeadView.setEditInfo(headListView.getHeadPageShow())
            }
        })

        colorPicker.setSelectorListener(object : EditColorSelector.OnColorSelected {

            override fun onColorSelected(colorRes: Int, colorRealRes: Int) {
                // colorRealRes is a color resource id, resolved to an ARGB value for the board.
                mainEditView.setCurrentViewColor(ContextCompat.getColor(getHostActivity(), colorRealRes))
            }
        })

        mainEditView.setEditViewListen(object : EditViewListener {

            // Each back button's flag is the negation of its can-flag; the head actions are
            // disabled only when both undo and redo are possible.
            override fun onUndoStateChanged(canUndo: Boolean, canRedo: Boolean) {
                editHeadView.setBackBtn(!canUndo)
                editHeadView.setUndoBackBtn(!canRedo)
                if (canUndo && canRedo) {
                    editHeadView.setActionEnabled(false)
                } else {
                    editHeadView.setActionEnabled(true)
                }
            }
        })

        editPaintBottom.setPaintListener(object : EditPaintBottomView.OnPaintListener {
            override fun onPenTypeChanged(pen: DoodlePen) {
                mainEditView.setPenType(pen)
            }

            // Pen-panel undo and redo act only on pen strokes.
            override fun onUndo() {
                mainEditView.undoDoodle(DoodleTypes.TYPE_PEN)
            }

            // Discards strokes made since startPen (called when the pen panel opens) and returns
            // to the main toolbar.
            override fun onCancel() {
                dataController.cancelPen()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun onRedo() {
                mainEditView.cancelUndo(DoodleTypes.TYPE_PEN)
            }

            override fun onStrokeWidthChanged(stockWidth: Float) {
                mainEditView.setPenStockWith(stockWidth)
            }

            // Returns to the main toolbar, then commits the pen strokes to the page.
            override fun onFinish() {
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
                dataController.commitPen()
            }

            override fun onColorPanelShow(show: Boolean) {

                colorPicker.visibility = if (show) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }
        })

        editTextShape.setOnTextShapeListen(object : EditTextShapeBottom.OnTextShapeBottomListener {

            // Save and cancel share the same steps and differ only in commitEdit versus
            // cancelEdit.
            override fun onSave() {
                mainEditView.commitDrawing()
                dataController.commitEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun cancel() {
                mainEditView.commitDrawing()
                dataController.cancelEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun onBubbleSelected(type: DoodleTextBubbleType) {
                mainEditView.setTextShape(type)
            }

        })

        editShapeViewBottom.setShapeViewListen(object : EditShapeViewBottom.OnShapeViewListener {

            override fun onCancel() {
                // Same pattern as the text panel: commit drawing, then cancel or commit the edit,
                // then go back to no mode.
                mainEditView.commitDrawing()
                dataController.cancelEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun onConfirm() {
                mainEditView.commitDrawing()
                dataController.commitEdit()
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                changeSubView(DoodleTypes.TYPE_NONE)
            }

            override fun onFullLineChanged(isFull: Boolean) {
                // The full-line setting is also read back through isFullLine when a shape is
                // added.
                mainEditView.setIsFullLine(isFull)
            }

            override fun onShapeSelected(type: DoodleShapeType) {
                // currentColor is a color resource id, so it is resolved before being passed as
                // the new shape's color.
                val selectColor = colorPicker.currentColor
                val color = ContextCompat.getColor(getHostActivity(), selectColor)
                mainEditView.addShapeSticker(type, color, null, editShapeViewBottom.isFullLine())
            }

        })

    }

    override fun initView() {
        editHeadTitle = findViewById(R.id.edit_head_title)
        bottomView = findViewById(R.id.bottom_view)
        editHeadView = findViewById(R.id.edit_head_view)
        mainEditView = findViewById(R.id.main_edit_view)
        headListView = findViewById(R.id.head_list_view)
        colorPicker = findViewById(R.id.color_picker)
        editPaintBottom = findViewById(R.id.edit_paint_bottom)
        editTextShape = findViewById(R.id.edit_text_shape)
        editShapeViewBottom = findViewById(R.id.edit_shape_view_bottom)
    }

    /**
     * Refuses when the picture limit is reached; otherwise asks the camera to write to a new file
     * in the editor's image dir, named by the current time in milliseconds with a .jpg suffix.
     */
    override fun takePhoto() {
        if (dataController.isPictureFull()) {
            val str = getHostActivity().getString(R.string.pictureMoreThan5)
            showToast(getHostActivity(), str)
        } else {
            imgPath = EditorFileUtil.getImageDir(getHostActivity()).toString() + File.separator + System.currentTimeMillis()
                .toString() + ".jpg"
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, EditorFileUtil.getFileUri(getHostActivity(), imgPath))
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }
    }

    override fun toRecord() {
        // Only opens the recorder while the record limit is not reached; the finished recording
        // comes back through an EditorEvent of type 2.
        if (dataController.isRecordFull()) {
            val str = getHostActivity().getString(R.string.recordMoreThan1)
            showToast(getHostActivity(), str)
        } else {
            EditorAction.INSTANCE.openRecordPage(getHostActivity())
        }
    }

    override fun toOpenFile() {
        // Accepts any MIME type; only openable content is offered, and the result returns under
        // REQUEST_CODE_PICK_FILE.
        val intentPDF = Intent(Intent.ACTION_GET_CONTENT)
        intentPDF.type = "*/*"
        intentPDF.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intentPDF, REQUEST_CODE_PICK_FILE)
    }

    override fun selectPhotoAndVideo() {
        if (dataController.isPictureFull()) {
            val str = getHostActivity().getString(R.string.pictureMoreThan5)
            showToast(getHostActivity(), str)
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            startActivityForResult(intent, REQUEST_CODE_PICK_MEDIA)
        }
    }

    override fun toVideoRecord() {
        // The recorder opens only while the video limit is not reached.
        if (dataController.isVideoFull()) {
            val str = getHostActivity().getString(R.string.videoMoreThan1)
            showToast(getHostActivity(), str)
        } else {
            EditorAction.INSTANCE.openVideoRecorder(getHostActivity())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the board in its current mode.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICK_FILE -> {
                    mainEditView.setMode(DoodleTypes.TYPE_NONE)
                    var uri: Uri? = null
                    if (data != null) {
                        uri = data.data
                    }
                    handleSelectedUri(uri!!)
                }
                REQUEST_CODE_PICK_MEDIA -> try {
                    var uri: Uri? = null
                    if (data != null) {
                        uri = data.data
                    }
                    handleSelectedUri(uri!!)
                    mainEditView.setMode(DoodleTypes.TYPE_NONE)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                REQUEST_CODE_CAMERA -> {
                    // The camera wrote to imgPath, so the file URI is rebuilt from it instead of
                    // being read from data.
                    uploadFile(Uri.fromFile(File(imgPath)))
                    mainEditView.setMode(DoodleTypes.TYPE_NONE)
                }
            }
        }
    }

    /**
     * Camera path: checks the picture limit, stops on a null URI or a missing file, then
     * compresses and uploads through uploadImage with the original path.
     */
    private fun uploadFile(uri: Uri?) {
        if (dataController.isPictureFull()) {
            val str = getHostActivity().getString(R.string.pictureMoreThan5)
            Toast.makeText(getHostActivity(), str, Toast.LENGTH_SHORT).show()
        } else {
            if (uri == null) {
                return
            }
            if (lCompressUtil == null) {
                lCompressUtil = LuBanCompressUtil()
            }
            val file = UriFileUtil.toFile(uri)
            if (!file.exists()) {
                showToast(getHostActivity(), getHostActivity().getString(R.string.file_refuse_visit))
                return
            }
            val filePath: String = file.absolutePath
            lCompressUtil!!.compress(getHostActivity(), filePath, object : CompressListener {
                override fun onCompressed(compressPath: String) {
                    uploadImage(compressPath, filePath)
                }
            })
        }
    }

    /**
     * The suffix comes from the original file name, e.g. "photo.jpg" gives ".jpg" and "photo"
     * gives "", while the bytes sent are the compressed file's.
     */
    private fun uploadImage(compressPath: String, filePath: String) {
        showLoadingDialog("文件上传中...")
        val fileName = File(filePath).name
        val index = fileName.lastIndexOf(".")
        val suffix: String = if (index != -1) fileName.substring(index) else ""
        val objectName = FileUploadManager.createObjectName(suffix)
        FileUploadManager.getInstance().upload(objectName, compressPath, object : UploadAliCallBack {
            override fun onUploadProgress(progress: Int) {

            }

            // The upload callback is switched to the UI thread before the loading dialog closes
            // and the image sticker is added with the compressed file and object name.
            override fun onSuccess(imageObject: String?) {
                runOnUiThread {
                    dismissLoadingDialog()
                    mainEditView.addImageSticker(File(compressPath), objectName, null)
                }
            }

            override fun onError(error: String?) {
                runOnUiThread {
                    showToast(getHostActivity(), getHostActivity().getString(R.string.file_add_file))
                    dismissLoadingDialog()
                }
            }
        })


    }

    /**
     * Handles a picked URI in two passes: the first applies count limits by type and sends images
     * to compression, the second size-checks video and recordings; any other type is uploaded as a
     * file sticker.
     */
    private fun handleSelectedUri(uri: Uri) {


        val file = UriFileUtil.toFile(uri)


        if (!file.exists()) {
            val str = getHostActivity().getString(R.string.file_refuse_visit)
            showToast(getHostActivity(), str)
            return
        }
        val filePath: String = file.absolutePath
        val fileType = EditorFileUtil.getFileType(filePath)

        // 判断个数限制
        fileType?.let {
            when (it) {
                DoodleFileType.TYPE_IMAGE -> {
                    // Images leave here; compressPic repeats the picture-limit check itself.
                    compressPic(filePath)
                    return
                }
                DoodleFileType.TYPE_VIDEO -> {
                    if (dataController.isVideoFull()
                    ) {
                        val str = getHostActivity().getString(R.string.videoMoreThan1)
                        showToast(getHostActivity(), str)
                        return
                    }
                }
                DoodleFileType.TYPE_RECORD -> {
                    if (dataController.isRecordFull()) {
                        val str = getHostActivity().getString(R.string.recordMoreThan1)
                        showToast(getHostActivity(), str)
                        return
                    }
                }
                else -> {
                    // 暂不处理
                }
            }
        }


        fileType?.let {
            when (it) {
                DoodleFileType.TYPE_VIDEO -> {
                    // A video of valid size goes to the video editor instead of being uploaded
                    // here.
                    if (EditorFileUtil.isVideoSizeValid(filePath)) {
                        EditorAction.INSTANCE.openVideoEditor(getHostActivity(), filePath)
                    } else {
                        val str = getHostActivity().getString(R.string.fileSizeSmallThan500)
                        showToast(getHostActivity(), str)
                    }
                    return
                }
                DoodleFileType.TYPE_RECORD -> {
                    if (EditorFileUtil.isFileSizeValid(filePath)) {
                        // Recordings of valid size go through the media uploader, not
                        // FileUploadManager.
                        uploadFileOfRecord(filePath)
                    } else {
                        val str = getHostActivity().getString(R.string.fileSizeSmallThan50)
                        showToast(getHostActivity(), str)
                    }
                    return
                }
                else -> {
                    // 文件处理
                }
            }
        }


        // Remaining types need a valid size; the file count limit is checked only for the listed
        // document types and TYPE_NONE.
        if (EditorFileUtil.isFileSizeValid(filePath)) {
            if (fileType == DoodleFileType.TYPE_PPT ||
                fileType == DoodleFileType.TYPE_WORD ||
                fileType == DoodleFileType.TYPE_EXCEL ||
                fileType == DoodleFileType.TYPE_PDF ||
                fileType == DoodleFileType.TYPE_ZIP ||
                fileType == DoodleFileType.TYPE_NONE
            ) {
                if (dataController.isFileFull()) {
                    val str = getHostActivity().getString(R.string.fileMoreThan5)
                    showToast(getHostActivity(), str)
                    return;
                }
            }

            val connect = EditorFileUtil.getFileSuffix(filePath)
            val ob = FileUploadManager.createObjectName(connect)

            showLoadingDialog("文件上传中...")

            // The callback keeps the path and object name so the file sticker can be added once
            // the upload succeeds.
            FileUploadManager.getInstance().upload(ob, filePath, UploadFileCallback(this, filePath, ob))
        } else {
            val str = getHostActivity().getString(R.string.fileSizeSmallThan50)
            showToast(getHostActivity(), str)
        }

    }

    /**
     * Picker path for images: the picture limit is checked first, then a null or empty path or a
     * missing file stops it before compression.
     */
    private fun compressPic(filePath: String?) {
        if (dataController.isPictureFull()) {
            val str = getHostActivity().getString(R.string.pictureMoreThan5)
            showToast(getHostActivity(), str)
            return;
        }
        if (filePath.isNullOrEmpty()) {
            return;
        }
        if (null == lCompressUtil) {
            lCompressUtil = LuBanCompressUtil()
        }
        val file = File(filePath)
        if (!file.exists()) {
            showToast(getHostActivity(), getHostActivity().getString(R.string.file_refuse_visit))
            return
        }
        lCompressUtil!!.compress(getHostActivity(), filePath, object : CompressListener {
            override fun onCompressed(compressPath: String) {
                uploadImage(compressPath, filePath)
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // After the base handling, the current page is committed, stored and cached exactly as in
        // onShrink, but without cancelling an open edit.
        mainEditView.commitDrawing()
        val bit = mainEditView.renderBitmap()
        dataController.saveCurrentBitmap(bit)
        //执行本地缓存
        TempSaveManager.INSTANCE.saveTempData(dataController)
        EventBus.getDefault().post(EditorStateEvent(false))
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events only in between.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Closes the loading dialog and the page; it is the handler left to close the page when
     * saveAndExit does not finish it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEditorPage(event: CloseEditorPageEvent) {
        dismissLoadingDialog()
        finish()
    }

    override fun onCoreInitFinished() {
    }

    override fun onViewInitFinished(isX5Core: Boolean) {
        // Records whether the X5 core, rather than the system WebView, is in use.
        ComponentInitializer.setX5Core(isX5Core)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTextConfig(eventTextBg: EditorEvent) {


        // Type 0 applies a text configuration and type 2 uploads a finished recording; any other
        // type is ignored.
        when (eventTextBg.type) {
            0 -> {
                val textConfig = eventTextBg.textConfig!!
                mainEditView.setTextConfig(textConfig)
            }
            2 -> {
                val editRecordConfig = eventTextBg.recordConfig!!
                mainEditView.setMode(DoodleTypes.TYPE_NONE)
                uploadFileOfRecord(editRecordConfig.filePath)
            }
        }


    }

    /**
     * Uploads a recording and, on success, adds a record sticker on the UI thread whose file name
     * is the returned media id, or "" when it is null.
     */
    private fun uploadFileOfRecord(filePath: String) {
        showLoadingDialog("文件上传中...")
        MediaUploader.upload(filePath, object : VideoManager.MediaCreateResultListener {
            override fun onFailed() {
                getHostActivity().runOnUiThread {
                    showToast(getHostActivity(), getHostActivity().getString(R.string.file_upload_fail))
                    dismissLoadingDialog()
                }
            }

            override fun onSuccess(mediaId: String?) {
                getHostActivity().runOnUiThread {
                    val record = EditRecordConfig(filePath)
                    record.fileName = mediaId ?: ""
                    mainEditView.addRecordSticker(mediaId, record, null)
                    dismissLoadingDialog()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadRecord(success: UploadRecordEvent?) {


        success?.let {
            // Only events with fromType 1 add a video sticker; the duration is formatted from its
            // string form.
            if (it.fromType == 1) {
                val mediaId = it.mediaId
                val photoPath = it.photoPath
                val localPath = it.localPath
                val duration = it.duration
                val formatSecond = FormatUtil.INSTANCE.formatDuration(duration.toString())
                mainEditView.addVideoSticker(mediaId, photoPath, localPath, formatSecond, null)
            }
        }

    }

    /**
     * Runs the mode's entry action: text modes add a placeholder sticker with the panel's current
     * bubble type, photo and file request file permission, video commits drawing and shows a
     * dialog, voice requests voice permission.
     */
    private fun handChangeFunction(type: DoodleTypes) {
        when (type) {
            DoodleTypes.TYPE_TEXT -> {
                val text = resources.getString(R.string.click_input_text)
                mainEditView.addTextSticker(text, editTextShape.getBubbleType(), null)
            }
            DoodleTypes.TYPE_MODIFY -> {
                val modifyText = resources.getString(R.string.click_input_text)
                mainEditView.addModifyTextSticker(modifyText, editTextShape.getBubbleType(), null, null)
            }
            DoodleTypes.TYPE_PHOTO -> {
                checkFilePermission(true)
            }
            DoodleTypes.TYPE_VIDEO -> {
                mainEditView.commitDrawing()
                showDialog(getHostActivity())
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


    /**
     * Caps the editor at 9 pages, counted by the head list; with 9 pages a toast is shown and
     * nothing changes.
     */
    private fun addNewPageToWindow() {
        if (headListView.getDataSize() >= 9) {
            showToast(this, "最多可以添加9个页面")
        } else {
            // The current page's rendering is stored and shown as a thumbnail before the board is
            // cleared and the controller gets its new page.
            val masterBit = mainEditView.renderBitmap()
            dataController.saveCurrentBitmap(masterBit)
            headListView.addNewPage(masterBit)
            mainEditView.clearStickers()
            dataController.addPage(doodleListener)
            mainEditView.invalidate()
            editHeadView.setEditInfo(headListView.getHeadPageShow())
        }
    }

    /**
     * Unlike the close dialog's discard, this keeps the activity open and gives the controller a
     * fresh page.
     */
    private fun restoreView() {
        //重置主页面，移除所有贴纸
        mainEditView.removeAllPages()
        val headB = bitmap.copy(Bitmap.Config.RGB_565, true)
        headListView.resetPages(headB)
        dataController.addPage(doodleListener)
        mainEditView.invalidate()
        editHeadView.setEditInfo(headListView.getHeadPageShow())
    }

    private fun clearSinglePage() {
        // Drawing is committed before the board drops its current page.
        mainEditView.commitDrawing()
        mainEditView.removeCurrentPage()
    }

    private fun showEditToolbar() {
        editHeadTitle.visibility = View.VISIBLE
        bottomView.visibility = View.VISIBLE
        editHeadView.visibility = View.VISIBLE
    }

    /**
     * Hides every panel and the page list, then shows only what the mode needs; text, shape and
     * pen modes hide the main toolbar until their panel confirms or cancels.
     */
    private fun changeSubView(type: DoodleTypes) {
        bottomView.visibility = View.GONE
        editHeadView.visibility = View.GONE
        editHeadTitle.visibility = View.GONE
        editTextShape.visibility = View.GONE
        editPaintBottom.visibility = View.GONE
        editShapeViewBottom.visibility = View.GONE
        colorPicker.visibility = View.GONE
        editHeadView.resetPageListButton()
        headListView.visibility = View.GONE

        when (type) {
            DoodleTypes.TYPE_PEN -> {
                colorPicker.visibility = View.VISIBLE
                editPaintBottom.visibility = View.VISIBLE
                // The pen color is applied 100 ms later, reading the picker's selection after it
                // is shown.
                colorPicker.postDelayed({
                    val selectColor = colorPicker.currentColor
                    mainEditView.setPenColor(ContextCompat.getColor(getHostActivity(), selectColor))
                }, 100)
                // Starts the pen session that onCancel rolls back with cancelPen and onFinish
                // keeps with commitPen.
                dataController.startPen()
            }
            DoodleTypes.TYPE_TEXT, DoodleTypes.TYPE_MODIFY -> editTextShape.visibility = View.VISIBLE
            DoodleTypes.TYPE_SHAPE -> {
                colorPicker.visibility = View.VISIBLE
                editShapeViewBottom.visibility = View.VISIBLE
            }
            DoodleTypes.TYPE_PHOTO, DoodleTypes.TYPE_VIDEO, DoodleTypes.TYPE_VOICE, DoodleTypes.TYPE_FILE -> showEditToolbar()
            else -> showEditToolbar()
        }
    }

    /**
     * Stores the current page's rendering, then uploads all pages through the controller; the
     * loading dialog opens in onStart and closes on failure.
     */
    private fun saveAndExit() {
        val masterBitmap = mainEditView.renderBitmap()
        dataController.saveCurrentBitmap(masterBitmap)
        dataController.uploadAll(object : CommitCallback {
            override fun onStart() {
                showLoadingDialog()
            }

            override fun onFailed() {
                dismissLoadingDialog()
                showToast(getHostActivity(), "上传失败请重试")
            }

            override fun onSuccess(data: DoodleData) {
                // On success the board is rendered again and cached before EditorStateEvent(false)
                // is posted.
                mainEditView.commitDrawing()
                val bitmap = mainEditView.renderBitmap()
                dataController.saveCurrentBitmap(bitmap)
                //执行本地缓存
                TempSaveManager.INSTANCE.saveTempData(dataController)
                EventBus.getDefault().post(EditorStateEvent(false))
                // The page finishes here only when no action tag is set; otherwise the loading
                // dialog stays open and onFinishEditorPage is the handler in this class that
                // closes both.
                if (TextUtils.isEmpty(EditorAction.INSTANCE.getActionFromTag())) {
                    dismissLoadingDialog()
                    finish()
                }
            }

        })
    }

    /**
     * Reuses one dialog: ensureColor colors the cancel button text and cancelColor the OK button;
     * only the OK button calls the listener, through rightClick, after dismissing.
     */
    private fun showCustomDialog(
        titleMsg: String,
        cancelStr: String,
        ensureColor: Int,
        cancelColor: Int,
        listener: EditorDialogInterface
    ) {

        if (null == dialog) {
            dialog = CustomDialog(getHostActivity())
        }
        dialog?.let {
            it.setTitleText(titleMsg)
            it.setMessage("")
            it.setCancelTextColor(ContextCompat.getColor(getHostActivity(), ensureColor))
            it.setOkTextColor(ContextCompat.getColor(getHostActivity(), cancelColor))
            it.setCancelable(true)
            it.showAllButtons()
            it.setCancelButtonAndDismiss(
                cancelStr,
                View.OnClickListener { dialog!!.dismiss() }
            )
            it.setOkButtonText(getHostActivity().getString(R.string.editor_close_ensure),
                View.OnClickListener {
                    dialog!!.dismiss()
                    listener.rightClick()

                })

            // show is skipped while the dialog is already visible, so a second request only
            // updates its texts and handlers.
            if (!it.isShowing) {
                it.show()
            }
        }


    }




    /**
     * Upload callback for document files; it keeps the activity, local path and object name, and
     * posts both outcomes to the UI thread.
     */
    private class UploadFileCallback internal constructor(
        activity: EditorMainPageActivity,
        filePath: String,
        objectName: String
    ) : UploadAliCallBack {

        private val activity: EditorMainPageActivity = activity

        private val filePath: String = filePath

        private val objectName: String = objectName

        override fun onUploadProgress(progress: Int) {

        }

        override fun onSuccess(imageObject: String) {
            activity.getHostActivity().runOnUiThread(UploadSuccessRunnable())
        }


        override fun onError(error: String?) {
            activity.getHostActivity().runOnUiThread(UploadFailRunnable())
        }

        private inner class UploadSuccessRunnable : Runnable {
            override fun run() {
                // The sticker gets the local file path and the object name the file was uploaded
                // under.
                activity.mainEditView.addFileSticker(filePath, objectName, null)
                activity.dismissLoadingDialog()
            }

        }

        private inner class UploadFailRunnable : Runnable {
            override fun run() {
                showToast(activity.getHostActivity(), activity.getHostActivity().getString(R.string.file_upload_fail))
                activity.dismissLoadingDialog()
            }

        }
    }


    /**
     * Request codes that onActivityResult uses to tell the camera, media picker and file picker
     * results apart.
     */
    companion object {
        const val REQUEST_CODE_CAMERA = 52
        const val REQUEST_CODE_PICK_MEDIA = 53
        const val REQUEST_CODE_PICK_FILE = 101
    }


}
