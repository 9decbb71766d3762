/*
 * Drives the app through AppHarness under Robolectric. After start, a WebView deep link to a page
 * on the harness's server must show a WebViewFragment with the given toolbar title and that exact
 * URL as the web view's last load. Clicking btn_complete must then replace the screen. JUnit runs
 * stop after each test, even a failing one.
 */
package com.torberex.webview

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.webview.R
import com.torberex.presentation.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-app web page: its title, its page, and the footer button that closes it.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aWebPageShowsItsTitleAndPageAndTheFooterClosesIt() {
        app.start()
        val url = app.server.baseUrl() + "help/page?x=1"
        val screen = app.open(DeepLink.WebView(url = url, title = "Help", visibleFooter = true))
        assertTrue(screen is WebViewFragment)
        val view = screen.requireView()
        assertEquals("Help", view.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // Robolectric's shadow records the URL handed to the web view, so this checks the
        // requested address, query string included.
        assertEquals(url, shadowOf(view.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl)
        view.findViewById<android.view.View>(R.id.btn_complete)!!.performClick()
        app.awaitUntil("the page to close") { app.currentScreen !== screen }
    }
}
