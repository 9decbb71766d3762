package com.torberex.app

import android.content.Intent
import android.net.Uri
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the splash loads the service info from the server and hands over to the home tabs; a
 * torberex:// link handed to MainActivity and a push's "android_link" are routed from home.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theSplashHandsOverToTheHomeTabs() {
        val passed = mutableListOf<Int>()
        app.start { nav -> nav.addOnDestinationChangedListener { _, d, _ -> passed += d.id } }
        assertEquals(
            listOf(com.torberex.presentation.splash.R.id.splash, com.torberex.presentation.common.R.id.home),
            passed.distinct(),
        )
    }

    @Test
    fun aTorberexLinkHandedToTheAppOpensItsTab() {
        app.start()
        app.controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("torberex://torberex.com/arcade"))).resume()
        app.awaitUntil("the arcade tab") { arcadeTabShows() }
    }

    @Test
    fun aPushLinkToTheArcadeOpensTheArcadeTab() {
        app.start()
        app.controller.pause().newIntent(Intent().putExtra("android_link", "torberex/arcade")).resume()
        app.awaitUntil("the arcade tab") { arcadeTabShows() }
    }

    private fun arcadeTabShows() =
        (app.currentScreen as? HomeFragment)?.childFragmentManager?.fragments?.any { it is ArcadeFragment && it.isResumed } == true
}
