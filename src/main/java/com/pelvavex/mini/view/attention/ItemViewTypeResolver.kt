/*
 * Items that are DummyItem give their own view type; every other item maps to type 2.
 */
package com.pelvavex.mini.view.attention

import com.pelvavex.mini.helper.adapter.recyclerview.MultiTypeAdapter
import unnamed.DummyItem

class ItemViewTypeResolver : MultiTypeAdapter.ViewTypeResolver {
    override fun getViewType(t: Any): Int {
        return if (t is DummyItem) t.itemtype else 2
    }
}
