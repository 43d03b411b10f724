/*
 * Orders HeimdalEvent values by ascending weight through compareValues, so a null weight, if the
 * type allows one, sorts before any value.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalEvent

class HeimdalEventWeightComparator<T> : Comparator<HeimdalEvent> {

    /**
     * For weights 3 and 5 the result is negative, placing the weight-3 event first.
     */
    override fun compare(o1: HeimdalEvent, o2: HeimdalEvent) =
        compareValues(o1.weight, o2.weight)
}
