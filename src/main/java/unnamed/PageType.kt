package unnamed

/**
 * The class (order) the course pages show: its order number and business id, shared by the pages.
 */
class PageType {
    var systemOrderNum: String = ""
    var businessId: Int = 0
    val pageType: String get() = systemOrderNum

    companion object {
        @JvmField var current = PageType()
        val f2FAfterClass: PageType get() = current
        val courseSupport: String get() = current.systemOrderNum
        fun current(): String = current.systemOrderNum
        fun currentType(): String = current.systemOrderNum
        fun value(): String = current.systemOrderNum
        fun getPageType(): String = current.systemOrderNum
        fun getCourseId(): String = current.systemOrderNum
        fun getCode(): Int = current.businessId
        fun getBusinessId(): Int = current.businessId
        fun setBusinessId(id: Int) { current.businessId = id }
    }
}
