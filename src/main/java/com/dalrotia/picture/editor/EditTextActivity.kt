/*
 * Text-entry screen for the picture editor. It restores an EditTextConfig from the "edit_argument"
 * extra, then lets the user type text and choose color, bold, underline and alignment, and it
 * mirrors every change into the tvInputText preview. The style fields below are shared by the
 * restore path, the listeners and the done button, which packs them into an EditorEvent on
 * EventBus and closes the screen. initData uses views bound in initView, so views must be bound
 * first. The bottom area switches between the soft keyboard and a style panel sized to the last
 * keyboard height.
 */
package com.dalrotia.picture.editor

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dalrotia.picture.constant.DoodleTextBubbleType
import com.dalrotia.picture.editor.activity.BaseEditorActivity
import com.dalrotia.picture.entity.EditTextConfig
import com.dalrotia.picture.ext.hideSoftInput
import com.dalrotia.picture.ext.setOnClick
import com.dalrotia.picture.ext.showSoftInput
import com.dalrotia.picture.jcode.widget.KeyboardLayout
import com.dalrotia.picture.widget.EditColorSelector
import com.dalrotia.picture.widget.TextDrawableCenter
import com.dalrotia.picture_editor.R
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus

import unnamed.EditorEvent

class EditTextActivity : BaseEditorActivity() {

    private lateinit var ivInputDone: ImageView
    private lateinit var ivDeleteAllText: ImageView
    private lateinit var colorSelector: EditColorSelector
    private lateinit var textInput: EditText
    private lateinit var llTextStyle: LinearLayout
    //输入框文字
    private lateinit var tvInputText: AppCompatTextView
    private lateinit var mKeyboardLayout: KeyboardLayout
    /**
     * Last keyboard height reported by mKeyboardLayout. It stays 0 until the keyboard first shows
     * and is used to size llTextStyle so both panels take the same space.
     */
    private var mKeyboardHeight = 0
    private lateinit var tvKeyboard: TextView
    private lateinit var tvKeyStyle: TextView
    //判断现在开的是软键盘还是样式
    private var isKeyBroadActive = false

    private lateinit var textBold: TextDrawableCenter
    private lateinit var textUnderline: TextDrawableCenter
    private lateinit var textGravityLeft: TextDrawableCenter
    private lateinit var textGravityCenter: TextDrawableCenter
    private lateinit var textGravityRight: TextDrawableCenter

    /**
     * Toggled by the style buttons, applied through setTextBold/setTextUnderline, and copied into
     * the result config.
     */
    private var isBold = false
    private var isUnderline = false


    //背景气泡
    private lateinit var bgType: DoodleTextBubbleType

    //颜色
    private var textColor = 0
    /**
     * Index in colorSelector, kept so a later session can restore the same selection.
     */
    private var colorPosition = 0

    //对齐方式
    private var textGravity = Gravity.CENTER


    override fun getLayout(): Int = R.layout.activity_edit_text

    /**
     * Without the extra nothing runs and the field defaults stay. The cast throws if the extra is
     * some other Serializable type.
     */
    override fun initData() {
        intent?.getSerializableExtra("edit_argument")?.let {
            val editCache = it as EditTextConfig
            textColor = editCache.textColor
            colorSelector.setSelectPosition(editCache.colorPosition)
            colorPosition = editCache.colorPosition
            tvInputText.setTextColor(ContextCompat.getColor(currentActivity(), textColor))
            //字体粗体
            isBold = editCache.isBold
            setTextBold(isBold)
            //是否有下划线
            isUnderline = editCache.isUnderLine
            setTextUnderline(isUnderline)

            //背景气泡
            bgType = editCache.editBubbleType
            //初始内容
            val textStr = editCache.textString
            // Empty text and the placeholder prompt are skipped so the field starts blank. setText
            // fires the TextWatcher only if initListener has already attached it.
            if (!TextUtils.isEmpty(textStr) && !TextUtils.equals(textStr, "点击输入文字")) {
                //为默认值时不显示
                tvInputText.text = textStr
                textInput.setText(textStr)
            }
            //文字对齐
            setMTextGravity(editCache.textGravity)
            // Bubble type maps to a drawable not in index order: TYPE_0 and TYPE_2 share bg1, and
            // TYPE_1 uses bg0.
            when (bgType) {
                DoodleTextBubbleType.TYPE_0 -> tvInputText.setBackgroundResource(R.drawable.editor_bubble_item_bg1)
                DoodleTextBubbleType.TYPE_1 -> tvInputText.setBackgroundResource(R.drawable.editor_bubble_item_bg0)
                DoodleTextBubbleType.TYPE_2 -> tvInputText.setBackgroundResource(R.drawable.editor_bubble_item_bg1)
                DoodleTextBubbleType.TYPE_3 -> tvInputText.setBackgroundResource(R.drawable.editor_bubble_item_bg2)
                DoodleTextBubbleType.TYPE_4 -> tvInputText.setBackgroundResource(R.drawable.editor_bubble_item_bg3)
            }
        }
    }

    override fun initListener() {
        // Opens the keyboard as soon as listeners are set, which triggers the first keyboard
        // callback below.
        textInput.showSoftInput()


        colorSelector.setSelectorListener(object : EditColorSelector.OnColorSelected {
            // color is a resource id, which is why it is resolved with ContextCompat.getColor
            // before use.
            override fun onColorSelected(position: Int, color: Int) {
                textColor = color
                colorPosition = position
                tvInputText.setTextColor(ContextCompat.getColor(currentActivity(), color))
            }

        })

        //监听输入框内容的变化
        textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Keeps the delete icon and the preview in sync with the field. For example, deleting
            // the last character gives an empty sequence, hides the icon and blanks tvInputText.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.isNotEmpty()) {
                    ivDeleteAllText.visibility = View.VISIBLE
                } else {
                    ivDeleteAllText.visibility = View.GONE
                }

                tvInputText.text = p0
            }

        })

        //延迟切换为 adjustPan
        mKeyboardLayout.postDelayed({
            // The first keyboard opening happens under ADJUST_RESIZE from initView. After 250 ms
            // later keyboard changes pan the window instead of resizing it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }, 250)

        mKeyboardLayout.setKeyboardListener(object : KeyboardLayout.KeyboardListener {
            override fun onKeyboardChanged(isShow: Boolean, keyboardHeight: Int) {
                // The panel is relaid out only when the height changes. For example, 0 → 800 gives
                // llTextStyle a height of 800 px; a second show at 800 does nothing.
                if (isShow) {
                    //更改高度
                    if (mKeyboardHeight != keyboardHeight) {
                        mKeyboardHeight = keyboardHeight
                        // New LinearLayout params replace the panel's existing ones, keeping only
                        // full width and the keyboard height.
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mKeyboardHeight)
                        llTextStyle.layoutParams = params
                    }
                    tvKeyboard.setTextColor(resources.getColor(R.color.edit_skin_main_color))
                    tvKeyStyle.setTextColor(resources.getColor(R.color.c333333))
                } else {
                    tvKeyboard.setTextColor(resources.getColor(R.color.c333333))
                    tvKeyStyle.setTextColor(resources.getColor(R.color.edit_skin_main_color))
                }
                isKeyBroadActive = isShow
            }

        })

        // One click handler serves all seven views, dispatching on view id.
        arrayOf<View>(
            tvKeyboard, tvKeyStyle, textBold, textUnderline,
            textGravityLeft, textGravityCenter, textGravityRight
        ).setOnClick {
            when (it.id) {
                R.id.tv_key_style -> {
                    // Hiding the keyboard is how the style panel is revealed. The guard avoids
                    // acting when the keyboard is already down.
                    if (isKeyBroadActive) {
                        textInput.hideSoftInput()
                    }
                }
                R.id.tv_key_board -> {
                    if (!isKeyBroadActive) {
                        textInput.showSoftInput()
                    }
                }
                R.id.tv_text_bold -> {
                    //字体加粗
                    isBold = !isBold
                    setTextBold(isBold)

                }
                R.id.tv_text_underline -> {
                    //下划线
                    isUnderline = !isUnderline
                    setTextUnderline(isUnderline)

                }
                R.id.tv_text_left -> {
                    //左对齐
                    setGravityStart()
                }
                R.id.tv_text_center -> {
                    setGravityCenter()
                }
                R.id.tv_text_right -> {
                    setGravityRight()
                }
            }
        }

        ivDeleteAllText.setOnClickListener {
            // Clearing goes through the TextWatcher, which hides this icon and empties the
            // preview.
            textInput.setText("")
        }
        //点击完成
        ivInputDone.setOnClickListener {
            // The result text comes from the EditText, not the preview; an empty string is sent as
            // is.
            val editText =
                EditTextConfig(
                    bgType,
                    textColor,
                    colorPosition,
                    isBold,
                    isUnderline,
                    textGravity,
                    textInput.text.toString()
                )
            // The event carries the config with code 0; the receiver is whatever subscribes to
            // EditorEvent on the default bus.
            val event = EditorEvent(0, editText)
            EventBus.getDefault().post(event)
            finish()
        }
    }

    override fun initView() {
        // Resize mode is set before any keyboard appears; initListener later switches to pan mode.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ivInputDone = findViewById(R.id.iv_input_done)
        textInput = findViewById(R.id.et_text_input)
        ivDeleteAllText = findViewById(R.id.iv_delete_all_text)
        tvInputText = findViewById(R.id.tv_input_text)
        colorSelector = findViewById(R.id.color_picker)
        llTextStyle = findViewById(R.id.ll_text_style)

        mKeyboardLayout = findViewById(R.id.keyboard_layout)
        tvKeyStyle = findViewById(R.id.tv_key_style)
        tvKeyboard = findViewById(R.id.tv_key_board)

        textBold = findViewById(R.id.tv_text_bold)
        textUnderline = findViewById(R.id.tv_text_underline)
        textGravityLeft = findViewById(R.id.tv_text_left)
        textGravityCenter = findViewById(R.id.tv_text_center)
        textGravityRight = findViewById(R.id.tv_text_right)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarDarkFont(false).statusBarColor(R.color.c333333).init()
    }

    /**
     * Maps a stored gravity to one of the three buttons. START|CENTER_VERTICAL goes left and
     * CENTER goes center. Any other value, such as END|CENTER_VERTICAL or 0, falls through to
     * right.
     */
    private fun setMTextGravity(gravity: Int) {
        when (gravity) {
            (Gravity.START or Gravity.CENTER_VERTICAL) -> {
                setGravityStart()
            }
            Gravity.CENTER -> {
                setGravityCenter()
            }
            else -> {
                setGravityRight()
            }
        }
    }

    /**
     * Each gravity setter highlights its own button, resets the other two, stores textGravity and
     * applies it to the preview. Together they keep the buttons and the saved value consistent.
     */
    private fun setGravityStart() {
        textGravityLeft.setTextColor(resources.getColor(R.color.edit_skin_main_color))
        textGravityCenter.setTextColor(resources.getColor(R.color.c333333))
        textGravityRight.setTextColor(resources.getColor(R.color.c333333))
        textGravityLeft.setImageTop(R.mipmap.ic_editor_text_left_active)
        textGravityCenter.setImageTop(R.mipmap.ic_editor_text_center)
        textGravityRight.setImageTop(R.mipmap.ic_editor_text_right)
        textGravity = Gravity.START or Gravity.CENTER_VERTICAL
        tvInputText.setGravity(textGravity)
    }

    private fun setGravityCenter() {
        textGravityLeft.setTextColor(resources.getColor(R.color.c333333))
        textGravityCenter.setTextColor(resources.getColor(R.color.edit_skin_main_color))
        textGravityRight.setTextColor(resources.getColor(R.color.c333333))
        textGravityLeft.setImageTop(R.mipmap.ic_editor_text_left)
        textGravityCenter.setImageTop(R.mipmap.ic_editor_text_center_active)
        textGravityRight.setImageTop(R.mipmap.ic_editor_text_right)
        textGravity = Gravity.CENTER
        tvInputText.setGravity(textGravity)
    }

    private fun setGravityRight() {
        textGravityLeft.setTextColor(resources.getColor(R.color.c333333))
        textGravityCenter.setTextColor(resources.getColor(R.color.c333333))
        textGravityRight.setTextColor(resources.getColor(R.color.edit_skin_main_color))
        textGravityLeft.setImageTop(R.mipmap.ic_editor_text_left)
        textGravityCenter.setImageTop(R.mipmap.ic_editor_text_center)
        textGravityRight.setImageTop(R.mipmap.ic_editor_text_right_active)
        textGravity = Gravity.END or Gravity.CENTER_VERTICAL
        tvInputText.setGravity(textGravity)
    }

    /**
     * Only the preview's typeface changes. DEFAULT replaces any other typeface the view had.
     */
    private fun setTextBold(isBold: Boolean) {
        if (isBold) {
            tvInputText.typeface = Typeface.DEFAULT_BOLD
            textBold.setTextColor(resources.getColor(R.color.edit_skin_main_color))
            textBold.setImageTop(R.mipmap.ic_editor_bold_active)
        } else {
            tvInputText.typeface = Typeface.DEFAULT
            textBold.setTextColor(resources.getColor(R.color.c333333))
            textBold.setImageTop(R.mipmap.ic_editor_bold)
        }
    }

    /**
     * Paint flags are assigned, not combined, so every other flag is cleared. Underline mode then
     * re-enables anti-aliasing, and off mode leaves only ANTI_ALIAS_FLAG.
     */
    private fun setTextUnderline(isUnderline: Boolean) {
        if (isUnderline) {
            tvInputText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvInputText.paint.isAntiAlias = true
            // Changing paint flags directly does not redraw the view, so invalidate is needed to
            // show the change.
            tvInputText.invalidate()
            textUnderline.setImageTop(R.mipmap.ic_editor_underline_active)
            textUnderline.setTextColor(resources.getColor(R.color.edit_skin_main_color))
        } else {
            tvInputText.paint.flags = Paint.ANTI_ALIAS_FLAG
            tvInputText.invalidate()
            textUnderline.setTextColor(resources.getColor(R.color.c333333))
            textUnderline.setImageTop(R.mipmap.ic_editor_underline)
        }
    }
}
