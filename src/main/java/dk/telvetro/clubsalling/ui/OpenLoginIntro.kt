package dk.telvetro.clubsalling.ui

import android.content.Intent

/**
 * Opens the login intro activity and finishes
 *
 * @receiver MainActivity Context to have the intent launched in
 */
fun MainActivity.openLoginIntroAndFinish() {
    startActivity(
        Intent(
            this,
            IDPLoginIntroActivity::class.java
        ).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
    )
    // finish() comes after startActivity, so MainActivity leaves the stack once the intro is
    // launched.
    finish()
}
