/*
 * Comparator that orders events by ascending weight.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalEvent

class EventWeightComparator6<T> : Comparator<HeimdalEvent> {
    override fun compare(left: HeimdalEvent, right: HeimdalEvent): Int {
        // compareValues treats a null weight as smaller than any non-null weight.
        return compareValues(left.weight, right.weight)
    }
}
