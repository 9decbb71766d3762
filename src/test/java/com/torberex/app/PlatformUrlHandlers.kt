package com.torberex.app

import com.android.okhttp.HttpsHandler
import com.android.okhttp.internal.tls.OkHostnameVerifier
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * The app's https connections as Android makes them: the platform's own handler (android-all's
 * com.android.okhttp, whose HttpURLConnection Android hands out) in place of the JVM's, which differs
 * where the app's libraries lean on Android's (a GET with chunked streaming set, as the Facebook SDK's
 * Graph requests are, is sent without a body; the JVM's refuses it). The handler verifies host names
 * with HttpsURLConnection's default verifier, which on Android is okhttp's. URL takes one handler
 * factory per JVM, and every test class shares the JVM, so the first harness installs it.
 */
internal object PlatformUrlHandlers {

    private const val INSTALLED = "torberex.platformUrlHandlers"

    fun install() {
        if (System.getProperty(INSTALLED) != null) return
        System.setProperty(INSTALLED, "true")
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE)
        URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") HttpsHandler() else null }
    }
}
