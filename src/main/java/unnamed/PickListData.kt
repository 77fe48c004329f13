package unnamed

/** The whole option list of a picker, every level in one list. */
class PickListData(var allList: List<PickItemData> = listOf())
