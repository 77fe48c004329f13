/*
 * Builds a tree of CategoryData from CategoryEntry lists and keeps each node's selection state and
 * observable view flags in step as the user toggles items. initData must run before convertData,
 * because conversion reads initSelectId and fills tempCollectArray. A click goes through
 * clickRefresh to onAddCheck, which keeps the count between MIN_COUNT and MAX_COUNT and then walks
 * parent links to refresh each ancestor's childHaveAdd and font state. Callbacks report adds,
 * removals, boundary hits and every click.
 */
package com.dalrotia.cp_product.helper

import android.view.View
import com.dalrotia.cp_product.data.CategoryEntry
import unnamed.CategoryData

class CategorySelectHelper {

    lateinit var allList: List<CategoryData>

    var itemsDepth: Int = 1

    lateinit var initSelectId: List<Int>
    private var currentCount: Int = 0

    lateinit var tempCollectArray : Array<CategoryData?>

    var initialAlreadyAddList:MutableList<CategoryData> = mutableListOf<CategoryData>()

    /**
     * Every converted node passes through here, selected or not; it is stored at its id's position
     * in initSelectId, so initialAlreadyAddList follows that order, and ids not in the list are
     * ignored.
     */
    private fun collectAlreadyAdd(categoryData: CategoryData){
        val index  = initSelectId.indexOf(categoryData.itemData.id)
        if(index!=-1&& index<tempCollectArray.size){
            tempCollectArray[index]=categoryData
        }
    }

    var onAddCallBack: ((CategoryData) -> Unit)? = null

    var onRemoveCallBack: ((CategoryData) -> Unit)? = null

    var onDownBoundary: (() -> Unit)? = null
    var onUpBoundary: (() -> Unit)? = null
    var onClickCantAddItem: ((CategoryData) -> Unit)? = null

    companion object {
        val MAX_COUNT = 20
        val MIN_COUNT = 5
    }


    private fun flushAddBtnVisiable(categoryData: CategoryData) {
        categoryData.viewData.checkBtnVisiable.set(if (categoryData.canAdd) View.VISIBLE else View.GONE)
    }

    private fun flushAll(categoryData: CategoryData) {
        flushAddBtnVisiable(categoryData)
        flushFontColor(categoryData)
        flushAlreadyAddSelect(categoryData)
    }

    private fun flushAlreadyAddSelect(categoryData: CategoryData) {
        categoryData.viewData.alreadyAddSelect.set(categoryData.selfAlreadyAdd)
    }

    private fun flushFontColor(categoryData: CategoryData) {
        categoryData.viewData.fontSelectStatus.set(categoryData.selfAlreadyAdd ||categoryData.childHaveAdd)
    }

    /**
     * A selected item is removed and an unselected one added; removal is refused at count 5 or
     * below, and adding at 20 or above, with only the boundary callback run.
     */
    private fun onAddCheck(categoryData: CategoryData) {
        if (categoryData.selfAlreadyAdd) {
            if (currentCount <= MIN_COUNT) {
                onDownBoundary?.invoke()
                return
            }
            categoryData.selfAlreadyAdd = false
            flushAlreadyAddSelect(categoryData)
            flushFontColor(categoryData)
            currentCount--
            onRemoveCallBack?.invoke(categoryData)
            // Removal makes each ancestor recompute childHaveAdd, since a sibling may still be
            // selected; adding can simply set it true.
            bianLiParentLink(categoryData){
                it.childHaveAdd=calculateChildAdd(it)
                flushFontColor(it)

            }
        } else {
            if (currentCount >= MAX_COUNT) {
                onUpBoundary?.invoke()
                return
            }
            categoryData.selfAlreadyAdd = true
            flushAlreadyAddSelect(categoryData)
            flushFontColor(categoryData)
            currentCount++
            onAddCallBack?.invoke(categoryData)
            bianLiParentLink(categoryData){
                it.childHaveAdd=true
                flushFontColor(it)

            }
        }
    }


    private fun bianLiParentLink(categoryData: CategoryData, callBack: (CategoryData) -> Unit) {
        var parent: CategoryData? = categoryData.parent
        while (parent != null) {
            callBack.invoke(parent)
            parent = parent.parent
        }
    }

    /**
     * Only direct children are checked, because each child's childHaveAdd already covers deeper
     * levels; ancestors are visited from the nearest upward, so a child's flag is current before
     * its parent reads it.
     */
    private fun calculateChildAdd(categoryData: CategoryData): Boolean {
        val childList = categoryData.childList
        if (childList.isNullOrEmpty()) {
            return false
        }
        for (item in childList) {
            if ((item.canAdd && item.selfAlreadyAdd) || item.childHaveAdd) {
                return true
            }
        }

        return false
    }


    private fun recursiveConvert(it: CategoryEntry, parent: CategoryData? = null): CategoryData {
        return CategoryData(it).apply {
            // Only addable entries can be self-selected; a non-addable entry marked alreadyAdd
            // sets childHaveAdd instead.
            selfAlreadyAdd = it.canAdd &&  (it.alreadyAdd || initSelectId.contains(it.id))
            canAdd = it.canAdd
            childHaveAdd = !it.canAdd && it.alreadyAdd
            level = it.level
            this.parent = parent
            itemData = it
            // Flags are flushed before children are converted, so a parent's font reflects its own
            // entry data, not its children's selections.
            flushAll(this)
            collectAlreadyAdd(this)
            if (it.hasChildren) {
                val childList = ArrayList<CategoryData>()
                this.childList = childList
                childList.addAll(it.children!!.map {
                    recursiveConvert(it, this)
                })
            }
        }
    }

    /**
     * With itemsDepth 3, depth 3 or more returns true.
     */
    fun isMaxDepth(depth: Int): Boolean {
        return depth >= itemsDepth
    }

    /**
     * Each top-level entry is converted with its whole subtree; the returned list also replaces
     * allList, which onFirstItemClick uses.
     */
    fun convertData(list: List<CategoryEntry>):List<CategoryData> {
        allList=ArrayList<CategoryData>(list.size).apply {
            list.forEach {
                add(recursiveConvert(it))
            }
        }
        initialAlreadyAddList.clear()
        // filterNotNull drops ids from initSelectId that matched no node.
        initialAlreadyAddList.addAll(tempCollectArray.filterNotNull())
        return allList

    }


    /**
     * currentCount is taken from the caller, not counted from the data, and tempCollectArray is
     * sized to initSelectId here.
     */
    fun initData(
        initSelectId: List<Int>,
        currentCount:Int,
         itemsDepth: Int
    ) {
        this.itemsDepth = itemsDepth
        this.initSelectId = initSelectId
        this.currentCount = currentCount
        tempCollectArray=arrayOfNulls(initSelectId.size)
    }

    /**
     * Same as the removal branch of onAddCheck but without onRemoveCallBack; returns true only
     * when the item was removed.
     */
    fun removeAddNoRemoveCallBack(categoryData: CategoryData):Boolean{
        if(!categoryData.selfAlreadyAdd){
            return false
        }
        if (currentCount <= MIN_COUNT) {
            onDownBoundary?.invoke()
            return false
        }
        categoryData.selfAlreadyAdd = false
        flushAlreadyAddSelect(categoryData)
        flushFontColor(categoryData)
        currentCount--
        bianLiParentLink(categoryData){
            it.childHaveAdd=calculateChildAdd(it)
            flushFontColor(it)
        }
        return true
    }

    fun onOtherLevelItemClick(categoryData: CategoryData){
        clickRefresh(categoryData)
    }


    /**
     * Marks the clicked item and clears itemSelect on every other top-level item with a different
     * id, then toggles it like any other click.
     */
    fun onFirstItemClick(categoryData: CategoryData) {
        if(!categoryData.viewData.itemSelect.get()){
            categoryData.viewData.itemSelect.set(true)
        }
        if (this::allList.isInitialized) {
            allList.forEach {
                if (it.itemData.id != categoryData.itemData.id) {
                    it.viewData.itemSelect.set(false)
                }
            }
        }
        clickRefresh(categoryData)
    }

    private fun clickRefresh(categoryData: CategoryData) {
        if (categoryData.canAdd) {
            onAddCheck(categoryData)
        }
        // Fires for every click, addable or not, after any toggle has run.
        onClickCantAddItem?.invoke(categoryData)
    }



}
