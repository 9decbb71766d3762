/*
 * Opens a terms deep link and checks that the toolbar shows the given title and that the web view
 * loads the page with the system language id as a query parameter.
 */
package com.torberex.terms

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.terms.R
import com.torberex.presentation.terms.TermsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * One terms document: its title, and its page in the given system language.
 */
@RunWith(RobolectricTestRunner::class)
class TermsTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aTermsDocumentShowsItsTitleAndPageInTheLanguage() {
        app.start()
        val screen = app.open(DeepLink.Terms(title = "Terms", systemLanguageId = 3, link = "terms"))
        assertTrue(screen is TermsFragment)
        val view = screen.requireView()
        assertEquals("Terms", view.findViewById<Toolbar>(R.id.toolbar)!!.title)
        val webView = shadowOf(view.findViewById<WebView>(R.id.webview)!!)
        // The page loads asynchronously, so the test waits for a URL; with link "terms" and id 3
        // it has path /terms and lang_id=3.
        app.awaitUntil("the terms page") { webView.lastLoadedUrl != null }
        val page = android.net.Uri.parse(webView.lastLoadedUrl)
        assertEquals("/terms", page.path)
        assertEquals("3", page.getQueryParameter("lang_id"))
    }
}
