/*
 * A card callback that takes a CPAttachedCard and ignores it.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.CPAttachedCard

object StoreboxCardNoOpAction: (CPAttachedCard) -> Unit {
    override fun invoke(card: CPAttachedCard) {
    }
}
