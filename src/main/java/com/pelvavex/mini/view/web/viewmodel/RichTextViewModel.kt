package com.pelvavex.mini.view.web.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel

/**
 * 图文详情: the album's title and rich text as the page was opened with them.
 */
class RichTextViewModel : BaseViewModel() {
    var albumId = ""
    var pageSize = ""
    var title = ""
    var content = ""
}
