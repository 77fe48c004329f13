/*
 * Keeps up to ten recent search words for each search box, newest first, as one preference string
 * joined by a control character.
 */
package com.dalrotia.cp_search

import unnamed.AppPrefs

/** The search history of one search box (id), newest first, kept in the preferences. */
class HistoryData(private val id: Int) {

    private val key = "search_history_$id"

    fun loadHistory(): List<String> {
        val s = AppPrefs.instance.getString(key, "", SP_NAME) ?: ""
        // An empty stored value gives an empty list rather than one blank word.
        return if (s.isEmpty()) emptyList() else s.split(SEPARATOR)
    }

    fun saveHistory(content: String) {
        val list = ArrayList(loadHistory())
        // A repeated word moves to the front: [a, b, c] saved with b becomes [b, a, c].
        list.remove(content)
        list.add(0, content)
        AppPrefs.instance.putValue(key, list.take(MAX).joinToString(SEPARATOR), SP_NAME)
    }

    fun clearHistory() {
        AppPrefs.instance.remove(key, SP_NAME)
    }

    companion object {
        private const val SP_NAME = "sp_search"
        private const val SEPARATOR = "\u0001"
        private const val MAX = 10
    }
}
