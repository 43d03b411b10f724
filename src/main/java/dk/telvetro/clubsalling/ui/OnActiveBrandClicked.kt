/*
 * Supplies a singleton callback taking a HeimdalBrandInfo; invoke ignores it and returns Unit.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBrandInfo

 internal object OnActiveBrandClicked : (HeimdalBrandInfo) -> Unit {
        override fun invoke(it: HeimdalBrandInfo) {
        }
}
