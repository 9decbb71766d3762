/*
 * Opens the arcade web page with a deep link through AppHarness and takes the JavaScript object
 * registered on its WebView as TorberexApp. The tests then call that bridge directly, as the
 * page's script would. requireLogin() shows a dialog whose positive button opens sign-in, and
 * close() leaves the page.
 */
package com.torberex.webview

import android.webkit.WebView
import com.torberex.app.AppHarness
import com.torberex.design.system.TorberexDialog
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.webview.TorberexJavascriptInterface
import com.torberex.presentation.webview.NewArcadeWebViewFragment
import com.torberex.presentation.webview.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The arcade web page and the bridge its script calls as window.TorberexApp: a page that needs a
 * signed-in user asks for it, and the prompt's button opens sign-in; close() leaves the page.
 */
@RunWith(RobolectricTestRunner::class)
class ArcadeWebBridgeTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun openPage(): Pair<NewArcadeWebViewFragment, TorberexJavascriptInterface> {
        app.start()
        // The page is served by the harness's server, so the URL the fragment loads can be
        // compared exactly.
        val url = app.server.baseUrl() + "/arcade/event?id=3"
        val page = app.open(DeepLink.NewArcadeWebView(url)) as NewArcadeWebViewFragment
        val web = page.requireView().findViewById<WebView>(R.id.webview)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // This is the object registered under the name the page script uses. The cast fails if
        // anything else is registered there.
        return page to shadowOf(web).getJavascriptInterface("TorberexApp") as TorberexJavascriptInterface
    }

    @Test
    fun thePageAsksAGuestToSignInAndThePromptOpensSignIn() {
        val (page, bridge) = openPage()
        bridge.requireLogin()
        app.awaitUntil("the sign-in prompt") {
            (page.childFragmentManager.fragments.singleOrNull() as? TorberexDialog)?.isResumed == true
        }
        val prompt = page.childFragmentManager.fragments.single() as TorberexDialog
        // tv_positive is the dialog's positive button; clicking it is the user accepting the
        // sign-in prompt.
        prompt.requireView().findViewById<android.view.View>(com.torberex.design.system.R.id.tv_positive)!!.performClick()
        app.awaitUntil("the sign-in screen") { app.currentScreen is SignInFragment && app.currentScreen!!.isResumed }
    }

    @Test
    fun thePageClosesItself() {
        val (page, bridge) = openPage()
        bridge.close()
        // Identity (!==) is checked rather than type, and the new screen must also be resumed.
        app.awaitUntil("the page to close") { app.currentScreen !== page && app.currentScreen!!.isResumed }
    }
}
