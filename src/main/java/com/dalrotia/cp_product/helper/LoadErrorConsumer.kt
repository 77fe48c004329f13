/*
 * Handles child-load failures: it still answers the picker with an empty list, then toasts the
 * message or a fallback text.
 */
package com.dalrotia.cp_product.helper

import io.reactivex.functions.Consumer
import unnamed.PickItemData
import unnamed.ToastUtils6

class LoadErrorConsumer(private val callback: (List<PickItemData>) -> Unit):Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        callback(ArrayList())
        t?.let {
            ToastUtils6.showToast(t.message?:"未知错误")
        }
    }
}
