/*
 * Comparator that orders info cards by ascending weight.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalInfoCard

class InfoCardWeightComparator2<T> : Comparator<HeimdalInfoCard> {
    override fun compare(left: HeimdalInfoCard, right: HeimdalInfoCard): Int {
        // Weights 3 and 5 give a negative result, so weight 3 sorts first.
        return compareValues(left.weight, right.weight)
    }

}
