package unnamed

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pelvavex.mini.view.web.WebActivity

/*
 * Screen helpers of the app's pages: open a screen, show a toast, open a web page.
 */

fun Context.startActivity(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

fun Fragment.startActivity(clazz: Class<*>) {
    startActivity(Intent(requireContext(), clazz))
}

fun Context.startActivityWithBundle(clazz: Class<*>, bundle: Bundle) {
    startActivity(Intent(this, clazz).putExtras(bundle))
}

@JvmName("startActivityWithBundleOf")
fun startActivityWithBundle(context: Context, clazz: Class<*>, bundle: Bundle) {
    context.startActivityWithBundle(clazz, bundle)
}

fun Context.toast(msg: CharSequence?) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(msg: CharSequence?) {
    context?.toast(msg)
}

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Opens url in the app's WebActivity, with title in its title bar.
 */
fun Activity.openWebPage(url: String, title: String = "") {
    startActivity(Intent(this, WebActivity::class.java).apply {
        putExtra("intent_extra_normal", url)
        putExtra(ActivityLauncher.EXTRA_TITLE, title)
    })
}

/**
 * Opens the help centre page url in HelpQAActivity.
 */
fun Activity.openHelpQA(url: String = "", from: String = "", title: String = "") {
    ActivityUtilsKt.openHelpQA(this, url, from, title)
}

inline fun <reified T : Activity> Fragment.startActivity() {
    startActivity(Intent(requireContext(), T::class.java))
}

/**
 * Opens the target of a feed ad: a web ad's url in WebActivity, otherwise the course it names.
 */
fun Fragment.startAdPage(url: String = "", targetId: Int = 0, targetType: Int = 0) {
    val activity = activity ?: return
    if (url.isNotEmpty()) activity.openWebPage(url) else Navigator.openCourseDetail(activity, targetId, targetType, "")
}

fun showToast(context: Context, msg: CharSequence?) {
    context.toast(msg)
}
