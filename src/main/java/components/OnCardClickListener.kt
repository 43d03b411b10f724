/*
 * Callback that receives the info card whose view was tapped.
 */
package components

import dk.telvetro.clubsalling.data.HeimdalInfoCard

interface OnCardClickListener {
    fun onCardClicked(card: HeimdalInfoCard)
}
