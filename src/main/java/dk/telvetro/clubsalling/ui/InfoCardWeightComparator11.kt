/*
 * Comparator that orders info cards by ascending weight.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalInfoCard

class InfoCardWeightComparator11<T> : Comparator<HeimdalInfoCard> {
    override fun compare(left: HeimdalInfoCard, right: HeimdalInfoCard): Int {
        // Equal weights return 0, so a stable sort keeps their input order.
        return compareValues(left.weight, right.weight)
    }

}
