/*
 * Supplies a stateless singleton callback taking a String. Its invoke ignores the string and
 * returns Unit, so it can be passed wherever a (String) -> Unit handler is expected.
 */
package dk.telvetro.clubsalling.ui

internal object AdapterStoreClickListener: (String) -> Unit {
        override fun invoke(it: String) {
        }
}
