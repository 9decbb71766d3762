package com.torberex.app

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the splash loads the service info from the server and hands over to the home tabs.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theSplashHandsOverToTheHomeTabs() {
        app.start()
        assertEquals(com.torberex.presentation.common.R.id.home, app.navController.currentDestination?.id)
    }
}
