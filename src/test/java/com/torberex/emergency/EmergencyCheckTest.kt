/*
 * Opens the emergency notice by deep link, waits until its Compose content has a clickable node,
 * and clicks it. The test passes once the host activity is finishing.
 */
package com.torberex.emergency

import com.torberex.app.AppHarness
import com.torberex.app.composeClick
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.emergency.EmergencyCheckFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The service emergency notice: its button closes the app.
 */
@RunWith(RobolectricTestRunner::class)
class EmergencyCheckTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theNoticeButtonClosesTheApp() {
        app.start()
        val screen = app.open(DeepLink.EmergencyCheck)
        assertTrue(screen is EmergencyCheckFragment)
        // Clicking before the Compose content has a clickable node would find nothing to press.
        app.awaitUntil("the notice") { com.torberex.app.composeClickables(screen.requireView()).isNotEmpty() }
        composeClick(screen.requireView())
        // isFinishing turning true is how closing the app shows up in the activity.
        app.awaitUntil("the app to close") { app.activity.isFinishing }
    }
}
