/*
 * Orders HeimdalInfoCard values by ascending weight via compareValues, with the same result as the
 * other info-card weight comparator.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalInfoCard

class HeimdalInfoCardWeightComparatorSecond<T> : Comparator<HeimdalInfoCard> {

    override fun compare(o1: HeimdalInfoCard, o2: HeimdalInfoCard) =
        compareValues(o1.weight, o2.weight)
}
