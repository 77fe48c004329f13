/*
 * Singleton supplier that hands out MockCompletePresenter instances on demand.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity

import unnamed.MockCompletePresenter
import unnamed.ResultSupplier

object MockCompletePresenterSupplier: ResultSupplier<MockCompletePresenter> {
    override fun invoke(): MockCompletePresenter {
        // Each call builds a new presenter; none is cached or reused.
        return MockCompletePresenter()
    }
}
