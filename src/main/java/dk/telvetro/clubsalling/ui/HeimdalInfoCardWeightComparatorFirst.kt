/*
 * Orders HeimdalInfoCard values by ascending weight via compareValues, where a null weight, if
 * allowed, sorts first.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalInfoCard

class HeimdalInfoCardWeightComparatorFirst<T> : Comparator<HeimdalInfoCard> {

    /**
     * For weights 7 and 2 the result is positive, so the weight-2 card comes first.
     */
    override fun compare(o1: HeimdalInfoCard, o2: HeimdalInfoCard) =
        compareValues(o1.weight, o2.weight)
}
