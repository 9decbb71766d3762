package com.torberex.app.manager

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics: events go to Firebase Analytics once EventInitializer has set it up at
 * start; before that they are dropped.
 */
object AnalyticsManager {

    private var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    fun initialize(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext ?: context)
    }

    @JvmStatic
    fun logEvent(name: String) {
        firebaseAnalytics?.logEvent(name, null)
    }
}
