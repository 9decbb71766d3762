/*
 * Sends analytics events to Firebase Analytics through one process-wide object. Both fields are
 * lateinit, so init must run with a Context before log or screen; otherwise those calls throw
 * UninitializedPropertyAccessException. Event parameter maps are copied into a Bundle, and screen
 * views carry the class name.
 */
package com.torberex.core.eventlogger

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

object EventLogger {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var applicationContext: Context

    fun init(applicationContext : Context){
        this.applicationContext = applicationContext
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.applicationContext)
    }

    fun log(event: LogEvent) {
        log(event.name, event.dataMap)
    }

    /**
     * A null map sends the event with a null Bundle. An empty map sends an empty Bundle. For
     * example, mapOf("n" to 3, "f" to 1.5f) forwards only n, because a Float matches no branch.
     */
    fun log(eventName: String, dataMap: Map<String, Any>? = null) {
        var bundle: Bundle? = null
        if (dataMap != null) {
            bundle = Bundle()
            // Only String, Long, Double and Int values are forwarded; others are skipped
            for ((key, value) in dataMap)
                    when(value){
                        is String -> bundle.putString(key, value)
                        is Long -> bundle.putLong(key, value)
                        is Double -> bundle.putDouble(key, value)
                        is Int -> bundle.putInt(key, value)
                    }
        }

        firebaseAnalytics.logEvent(eventName, bundle)
        // Logged at debug level after the event is handed to Firebase, so the output shows the
        // Bundle that was actually sent.
        Log.d("EventLogging", "$eventName  $bundle")
    }

    /**
     * The reported screen class is Class.name, which is fully qualified, such as a.b.MainActivity.
     */
    fun screen(className: Class<*>) {
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            className.name
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
