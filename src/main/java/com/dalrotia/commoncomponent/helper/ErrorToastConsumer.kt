/*
 * Shows any Throwable it receives as a long toast, so it can serve as an RxJava error consumer.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.widget.Toast

import io.reactivex.functions.Consumer

// 通用toast错误提示consumer
class ErrorToastConsumer(val context: Context) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Toast.makeText(context, t.message.toString(), Toast.LENGTH_LONG).show()
    }
}
