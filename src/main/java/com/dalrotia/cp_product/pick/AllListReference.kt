/*
 * Lets a PickListData instance's allList be read and written through the generic get and set of a
 * bound mutable property reference, casting the receiver on each call.
 */
package com.dalrotia.cp_product.pick

import kotlin.jvm.internal.MutablePropertyReference0Impl
import unnamed.PickItemData
import unnamed.PickListData

class AllListReference(t: PickListData) :
    MutablePropertyReference0Impl(t, PickListData::class.java, "allList", "getAllList()Ljava/util/List;", 0) {
    public override fun get(): Any? {
        return (this.receiver as PickListData).allList
    }

    public override fun set(value: Any?) {
        (this.receiver as PickListData).allList = value as List<PickItemData>
    }
}
