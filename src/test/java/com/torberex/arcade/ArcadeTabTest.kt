package com.torberex.arcade

import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.screen.intro.ArcadeIntroFragment
import com.torberex.presentation.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Arcade tab: the intro for a user without an arcade profile. */
@RunWith(RobolectricTestRunner::class)
class ArcadeTabTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** Goes back to the home tabs, selects the Arcade tab and returns what it shows once loaded. */
    private fun arcadeTab(): androidx.fragment.app.Fragment {
        app.navController.popBackStack(com.torberex.presentation.common.R.id.home, false)
        app.awaitUntil("the home tabs") { app.currentScreen is HomeFragment && app.currentScreen!!.isResumed }
        val home = app.currentScreen as HomeFragment
        return ArcadeSteps.arcadeTab(app, home)
    }

    @Test
    fun userWithoutArcadeProfileSeesTheIntro() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        assertTrue(arcadeTab() is ArcadeIntroFragment)
    }
}
