package unnamed

/**
 * Told by a page whether the pager around it may swipe: off while the user drags a horizontal
 * list inside it, on again when the drag ends. isUpdate passes the same to the host activity.
 */
interface Callback {
    fun canScroll(can: Boolean, isUpdate: Boolean = true)
}
