package com.torberex.arcade

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.screen.guide.arcadeguidetab.ArcadeGuideTabsFragment
import com.torberex.presentation.arcade.screen.guide.webview.ArcadeWebViewFragment
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostIntent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArcadeGuideTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun guideOfATranslationCardOpensAtItsPrecautionsPage() {
        val host = ArcadeSteps.play(app)
        ArcadeSteps.cardOf(app, host)

        host.setIntent(ArcadePlayHostIntent.GuideClicked)
        app.awaitUntil("the guide") { app.currentScreen is ArcadeGuideTabsFragment && app.currentScreen!!.isResumed }
        val guide = app.currentScreen as ArcadeGuideTabsFragment
        // The pager's shown page is the resumed one.
        fun page() = guide.childFragmentManager.fragments.filterIsInstance<ArcadeWebViewFragment>().singleOrNull { it.isResumed }
        fun url() = page()?.view?.let(::webViewIn)?.let { shadowOf(it).lastLoadedUrl }
        // The pager may show its first page (the guide) before it moves to the card's precautions page.
        // The precautions page of the app's current domain, for the card's type.
        app.awaitUntil("the precautions page") { url()?.contains("/webview/arcade_precautions?os=a&lang_id=") == true }
        val url = url()!!
        assertTrue(url, url.contains("&cardType=TR"))
    }
}
