/*
 * Loads a video's comments page by page and flattens each top comment and its replies into one
 * mixed row list that a MultiTypeAdapter shows with three row layouts. loadComments starts at page
 * 1. loadPage asks CommentRepository for one page and, on success, either replaces the rows or
 * appends to them. Row clicks come back through onItemClick, because this object is the adapter's
 * itemPresenter. A click either sends a like, which changes the row's observable fields once the
 * server succeeds, or opens a reply dialog, which reloads from page 1 after a comment is sent.
 */
package com.pelvavex.mini.view.widget.comment

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.mini.R
import com.pelvavex.mini.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.model.data.MainVideoBean
import unnamed.AddressClickHandler
import unnamed.ChildCommentItem
import unnamed.CommentItemViewModel
import unnamed.CommentRepository
import unnamed.ItemViewModel

/**
 * The comment list of a video in the comment dialog: top comments with their replies under them,
 * page by page (a footer row loads the next page). Tapping a row replies to its writer, its
 * like count likes it.
 */
class CommentView(
    private val activity: Activity,
    private val recyclerView: RecyclerView,
    private val repo: CommentRepository,
    private val video: MainVideoBean,
    private val owner: LifecycleOwner
) : AddressClickHandler<Any> {
    /** -1 while loading, 0 when the load failed (the dialog offers a reload), 2 when loaded. */
    val loadState = MutableLiveData<Int>()
    /**
     * Each CommentItemViewModel row is followed by its ChildCommentItem replies, and an
     * ItemViewModel footer row comes last when another page may exist.
     */
    private val items = ObservableArrayList<Any>()
    /**
     * The 1-based page last requested. The footer click raises it before loading, and a failed
     * later page lowers it again.
     */
    private var page = 1

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The view type is chosen by row class, and the numbers must match the addViewType calls
        // below. Rows that are neither parent nor reply, such as the footer, get type 2.
        recyclerView.adapter = MultiTypeAdapter(activity, items) {
            when (it) {
                is CommentItemViewModel -> 0
                is ChildCommentItem -> 1
                else -> 2
            }
        }.apply {
            addViewType(0, R.layout.item_comment_parent)
            addViewType(1, R.layout.item_comment_child)
            addViewType(2, R.layout.item_comment_footer)
            // Routes row and child-view clicks to onItemClick.
            itemPresenter = this@CommentView
        }
    }

    /** Loads the comments again from the first page. */
    fun loadComments() {
        // Resetting to page 1 makes loadPage clear all rows instead of appending.
        page = 1
        loadState.value = -1
        loadPage()
    }

    private fun loadPage() {
        repo.getComments(video.id, page, PAGE_SIZE).bindJsonSingle(owner).subscribe({ json ->
            val list = json.data ?: emptyList()
            // Page 1 replaces every row. Later pages drop every ItemViewModel row, which includes
            // the previous footer, and append below the rows already shown.
            if (page == 1) items.clear() else items.removeAll { it is ItemViewModel }
            list.forEach { parent ->
                items.add(CommentItemViewModel(parent))
                // Replies are placed right after their parent, so a page of 10 parents can add
                // more than 10 rows.
                parent.childList.forEach { items.add(ChildCommentItem(it)) }
            }
            // A footer is added only for a full page. 10 results with PAGE_SIZE 10 adds one, and 7
            // adds none. If a full page is the last one, tapping its footer loads an empty page
            // that removes the footer and adds nothing.
            if (list.size >= PAGE_SIZE) items.add(ItemViewModel("查看更多评论", page))
            loadState.value = 2
        }, {
            // On a failed first page, loadState becomes 0. On a later page, the rows stay
            // unchanged with their footer, and page is moved back so the next footer tap asks for
            // the same page again.
            if (page == 1) loadState.value = 0 else { page--; toast(it.message) }
        })
    }

    /** Opens the input for a new comment on the video. */
    fun showInput() = showInput(0, 0, null)

    /**
     * A new top comment uses parentId 0, toUser 0 and a null name, which also selects the plain
     * hint.
     */
    private fun showInput(parentId: Int, toUser: Int, toName: String?) {
        val editText = EditText(activity)
        editText.hint = if (toName == null) "说点什么..." else "回复 $toName"
        AlertDialog.Builder(activity)
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("发送") { _, _ ->
                val content = editText.text.toString().trim()
                // Blank or whitespace-only input sends nothing, but the dialog still closes.
                if (content.isNotEmpty()) {
                    repo.addComment(video.id, content, parentId, toUser).bindJsonSingle(owner).subscribe({
                        // The count is raised locally only after the server accepts the comment.
                        video.commentCount = video.commentCount + 1
                        // the dialog's header shows the video's count ("N条评论", as CommentDialog writes it)
                        recyclerView.rootView.findViewById<android.widget.TextView>(R.id.totalTv)?.text = "${video.commentCount}条评论"
                        // Reloads from page 1, so any further pages loaded before are dropped.
                        loadComments()
                    }, { toast(it.message) })
                }
            }
            .show()
    }

    private fun like(commentId: Int, liked: ObservableBoolean, likeCount: ObservableInt) {
        // The target state is the opposite of the current one. The icon and count change only
        // after the server succeeds, so a failed request leaves them as they were.
        val like = !liked.get()
        repo.likeComment(commentId, like).bindJsonSingle(owner).subscribe({
            liked.set(like)
            // Liking adds 1 and unliking subtracts 1 from the shown count.
            likeCount.set(likeCount.get() + if (like) 1 else -1)
        }, { toast(it.message) })
    }

    private fun toast(msg: String?) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * A click on the likeLL view likes the row. Any other click replies to the row's writer. A
     * reply to a reply uses the reply's parentId, so every reply stays under its top comment.
     */
    override fun onItemClick(v: View?, item: Any?) {
        when (item) {
            is CommentItemViewModel ->
                if (v?.id == R.id.likeLL) like(item.commentId, item.liked, item.likeCount)
                else showInput(item.commentId, item.userId, item.nickName)
            is ChildCommentItem ->
                if (v?.id == R.id.likeLL) like(item.commentId, item.liked, item.likeCount)
                else showInput(item.parentId, item.userId, item.nickName)
            is ItemViewModel -> {
                // Raised before loading. The failure branch in loadPage moves it back.
                page++
                loadPage()
            }
        }
    }

    companion object {
        /**
         * Used both as the request size and as the threshold for showing the footer.
         */
        private const val PAGE_SIZE = 10
    }
}
