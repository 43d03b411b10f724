/*
 * A callback singleton that shows a long toast with a fixed message.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.App

object ReceiptNotImplementedAction : () -> Unit {
    override fun invoke() {
        App.longToast("Not Implemented")
    }
}
