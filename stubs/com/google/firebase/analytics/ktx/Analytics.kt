// Stand-in for firebase-analytics-ktx: the Firebase.analytics accessor of the older ktx package.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics as analyticsOf
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = com.google.firebase.Firebase.analyticsOf
