// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): one process-wide
// instance that records in memory what the app gives it, so tests can read it back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
    enum class ConsentStatus { GRANTED, DENIED }

    private val loggedEvents = mutableListOf<Pair<String, Bundle>>()
    private val properties = mutableMapOf<String, String>()
    private val consentSettings = mutableMapOf<ConsentType, ConsentStatus>()

    /** Logged events in order: name and a copy of the parameters. */
    val events: List<Pair<String, Bundle>> @Synchronized get() = loggedEvents.toList()
    val userProperties: Map<String, String> @Synchronized get() = properties.toMap()
    val consent: Map<ConsentType, ConsentStatus> @Synchronized get() = consentSettings.toMap()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to Bundle(params ?: Bundle())
    }

    @Synchronized
    fun setUserProperty(name: String, value: String?) {
        if (value == null) properties.remove(name) else properties[name] = value
    }

    @Synchronized
    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        this.consentSettings.putAll(consentSettings)
    }

    /** Clears the events and user properties gathered on this device. */
    @Synchronized
    fun resetAnalyticsData() {
        loggedEvents.clear()
        properties.clear()
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

/** The same process-wide instance; the stand-in needs no FirebaseApp for it. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
