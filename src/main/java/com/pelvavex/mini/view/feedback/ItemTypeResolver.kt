/*
 * Maps each list entry's class to the view type ids registered in FeedbackFragment2. Any other
 * object, including the Int 0 placed first on refresh, maps to 0, the bottom layout.
 */
package com.pelvavex.mini.view.feedback

import com.pelvavex.mini.helper.adapter.recyclerview.MultiTypeAdapter
import unnamed.ChatMessageModel
import unnamed.DateFeedbackItem
import unnamed.IncomingImageItem
import unnamed.IncomingMessageItem
import unnamed.LeftImageMessage

class ItemTypeResolver : MultiTypeAdapter.ViewTypeResolver {
    override fun getViewType(item: Any): Int {
        return when (item) {
            is IncomingMessageItem -> 1
            is IncomingImageItem -> 2
            is ChatMessageModel -> 3
            is LeftImageMessage -> 4
            is DateFeedbackItem -> 5
            else -> 0
        }
    }
}
