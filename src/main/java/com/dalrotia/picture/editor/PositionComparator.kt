/*
 * Sorts items by ascending position after casting both arguments to DoodleDataServerShow.
 */
package com.dalrotia.picture.editor

import com.dalrotia.picture.entity.DoodleDataServerShow

class PositionComparator<T>(): java.util.Comparator<T> {

    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as DoodleDataServerShow).position, (o2 as DoodleDataServerShow).position)
    }
}
