/*
 * Lets a ProvincePopWindow's moreLevelData be read and written through the generic get and set of
 * a bound mutable property reference, casting the receiver and the assigned value.
 */
package com.dalrotia.cp_product.popwindow

import kotlin.jvm.internal.MutablePropertyReference0Impl
import unnamed.PickItemData

class MoreLevelDataReference(t: ProvincePopWindow) :
    MutablePropertyReference0Impl(t, ProvincePopWindow::class.java, "moreLevelData", "getMoreLevelData()Ljava/util/List;", 0) {
    public override fun get(): Any? {
        return (this.receiver as ProvincePopWindow).moreLevelData
    }

    public override fun set(value: Any?) {
        (this.receiver as ProvincePopWindow).moreLevelData = value as MutableList<PickItemData>
    }
}
