package com.pelvavex.mini.view.web.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel

class WebViewModel : BaseViewModel() {

    /** Whether the page shows a document (pdf, doc, docx) rather than a web page. */
    private var document = false

    fun isDocument(): Boolean = document

    fun setDocument(document: Boolean) {
        this.document = document
    }
}
