/*
 * Builds an ordered hole list from a MySurprise: collected punches as Filled, the remainder as
 * Empty, then one gift hole.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.MySurprise

data class HolesConfiguration(val holes: List<HoleType>) {

    companion object {
        fun createFromMySurprise(surprise: MySurprise): HolesConfiguration {
            val holes = mutableListOf<HoleType>()

            // Filled holes first
            if (surprise.punchesCollected > 0) {
                val arr = Array(surprise.punchesCollected) { HoleType.Filled }
                holes.addAll(arr)
            }

            if (surprise.punchesRequired > 0) {
                // Required 5 and collected 3 give 3 Filled, 2 Empty and GiftDisabled. Collected 7
                // gives 7 Filled with no Empty, because the count is clamped at zero.
                val arr = Array((surprise.punchesRequired - surprise.punchesCollected).coerceAtLeast(0)) { HoleType.Empty }
                holes.addAll(arr)
            }

            // Gift hole goes last
            val giftType = if (surprise.punchesRequired <= surprise.punchesCollected) {
                HoleType.GiftEnabled
            } else {
                HoleType.GiftDisabled
            }
            holes.add(giftType)

            return HolesConfiguration(holes.toList())
        }
    }
}
