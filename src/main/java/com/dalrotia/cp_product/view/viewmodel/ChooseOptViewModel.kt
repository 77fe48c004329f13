package com.dalrotia.cp_product.view.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import unnamed.EditCategoryItem

/**
 * State of the option picker: the categories the user added (in tab order), whether the page has
 * loaded, and edit mode, in which each added tile shows its delete mark.
 */
class ChooseOptViewModel : ViewModel() {

    private val selectedItems = mutableListOf<EditCategoryItem>()
    private var loaded = false
    private var editMode = false

    val actionText = ObservableField("编辑")

    fun getSelectedItems(): MutableList<EditCategoryItem> = selectedItems

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun isEditMode() = editMode

    fun setEditMode(edit: Boolean) {
        editMode = edit
        actionText.set(if (edit) "完成" else "编辑")
        for (item in selectedItems) {
            item.isEdit = edit
            item.deleteVisiable.set(if (edit) View.VISIBLE else View.GONE)
        }
    }

    /** True when at least min categories are added. */
    fun checkMinCount(min: Int) = selectedItems.size >= min
}
