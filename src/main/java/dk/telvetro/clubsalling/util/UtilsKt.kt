/*
 * Reports whether the device currently has a connected network, using the app's global context and
 * the ConnectivityManager.
 */
package dk.telvetro.clubsalling.util

import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import dk.telvetro.clubsalling.App

// Checks if an internet connection is present
fun isNetworkAvailable() : Boolean {
    // App.self must be set before this is called, or the !! throws.
    val connectivityManager = ContextCompat.getSystemService(
        App.self!!,
        ConnectivityManager::class.java
    )

    val netWorkInfo =
        connectivityManager!!.activeNetworkInfo

    // With no active network the info is null, giving false.
    return netWorkInfo != null && netWorkInfo.isConnected
}
