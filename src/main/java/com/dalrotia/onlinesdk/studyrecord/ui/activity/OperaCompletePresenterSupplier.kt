/*
 * Acts as a no-argument factory that builds a new OperaCompletePresenter on every invocation.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity

import unnamed.OperaCompletePresenter

object OperaCompletePresenterSupplier : () -> OperaCompletePresenter {

    override fun invoke(): OperaCompletePresenter {
        return OperaCompletePresenter()
    }
}
