package unnamed

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment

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
 * Opens url as ActivityUtilsKt.openWebPage routes it (WebActivity, or AndroidWebActivity for its two protocol pages), with title in its title bar.
 */
fun Activity.openWebPage(url: String = "", from: String = "", title: String = "", content: String = "") {
    ActivityUtilsKt.openWebPage(this, url, from, title, content)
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
