package com.torberex.presentation.common.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The bridge that a web page reaches as window.TorberexApp: signIn() opens sign-in, close() leaves
 * the page, requireLogin() asks the user to sign in. Page calls arrive on a WebView thread, so each
 * callback runs on the main thread.
 */
class TorberexJavascriptInterface(
    private val onSignIn: () -> Unit,
    private val onClose: () -> Unit,
    private val onRequireLogin: () -> Unit
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun signIn() {
        mainHandler.post { onSignIn() }
    }

    @JavascriptInterface
    fun close() {
        mainHandler.post { onClose() }
    }

    @JavascriptInterface
    fun requireLogin() {
        mainHandler.post { onRequireLogin() }
    }
}
