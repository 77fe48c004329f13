/*
 * Shows the soft keyboard for an EditText and switches the focus flags of a floating window found
 * by tag, so that window can or cannot take input. Opening makes the window focusable and then
 * asks InputMethodManager to show the keyboard, while closing changes only the window flags.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 输入法管理工具类。
 */
object InputMethodUtils {

    /**
     * 开启输入法，设置输入法管理参数
     *
     * @param editText 待交互输入框
     * @param tag      浮窗标记
     */
    @JvmStatic
    @JvmOverloads
    fun openInputMethod(editText: EditText, tag: String? = null) {
        val floatWindow = FloatWindowManager.getTagWindow(tag)
        floatWindow?.run {
            // Assigning flags replaces every flag the window had, leaving only
            // FLAG_NOT_TOUCH_MODAL and dropping FLAG_NOT_FOCUSABLE so the window can take focus.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            windowManager.updateViewLayout(rootView, params)
        }
        // The show request runs on the main looper 100 ms after updateViewLayout was called, not
        // right away.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.apply {
                    showSoftInput(editText, 0)
                }
            }, 100
        )
    }

    /**
     * 关闭键盘
     *
     * @param tag 浮窗标记
     */
    @JvmStatic
    @JvmOverloads
    fun closedInputMethod(tag: String? = null): Unit? {
        val floatWindow = FloatWindowManager.getTagWindow(tag)
        // Returns null when no window matches tag, and Unit once the flags are written.
        return floatWindow?.run {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            windowManager.updateViewLayout(rootView, params)
        }
    }

}
