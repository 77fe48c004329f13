package com.dalrotia.cp_product.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Hands results between pages by message key: a page that registers under a key gets what another
 * page saves under it, once the registering page is active again.
 */
object CommunicationHelper {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    fun register(key: String, owner: LifecycleOwner, callback: (Any?) -> Unit) {
        channels.getOrPut(key) { MutableLiveData() }.observe(owner) { callback(it) }
    }

    fun unregister(key: String) {
        channels.remove(key)
    }

    fun saveSelectedTabs(key: String, tabs: List<Any?>) {
        channels[key]?.value = tabs
    }
}
