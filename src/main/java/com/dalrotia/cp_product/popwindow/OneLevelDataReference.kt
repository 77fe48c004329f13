/*
 * Lets a ProvincePopWindow's oneLevelData be read and written through the generic get and set of a
 * bound mutable property reference, casting the receiver and the assigned value.
 */
package com.dalrotia.cp_product.popwindow

import kotlin.jvm.internal.MutablePropertyReference0Impl
import unnamed.SelectableOption

class OneLevelDataReference(t: ProvincePopWindow) :
    MutablePropertyReference0Impl(t, ProvincePopWindow::class.java, "oneLevelData", "getOneLevelData()Ljava/util/List;", 0) {
    public override fun get(): Any? {
        return (this.receiver as ProvincePopWindow).oneLevelData
    }

    public override fun set(value: Any?) {
        (this.receiver as ProvincePopWindow).oneLevelData = value as MutableList<SelectableOption<Any?>>
    }
}
