package com.dalrotia.picture.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

/** Gives each of the views the same click handler, which hears the view tapped. */
fun setOnClickListeners(vararg views: View, block: (View) -> Unit) {
    views.forEach { view -> view.setOnClickListener { block(it) } }
}

@JvmName("setOnClickListenersOfArray")
fun Array<View>.setOnClickListeners(block: (View) -> Unit) {
    forEach { view -> view.setOnClickListener { block(it) } }
}

fun Array<View>.setOnClick(block: (View) -> Unit) {
    setOnClickListeners(block)
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Focuses the view and opens the soft keyboard for it. */
fun View.showSoftInput() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftInput() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}
