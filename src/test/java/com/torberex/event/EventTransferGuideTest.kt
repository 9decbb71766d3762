/*
 * Opens the voice-event transfer notice by deep link and clicks its navigate button. It then waits
 * until the current screen is a resumed HomeFragment whose home container holds ArcadeFragment.
 */
package com.torberex.event

import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.common.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.event.R as EventR
import com.torberex.presentation.home.HomeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The "voice event moved to Arcade" notice: its button closes it and the home shows the Arcade tab.
 */
@RunWith(RobolectricTestRunner::class)
class EventTransferGuideTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theGuideButtonLeadsToTheArcadeTab() {
        app.start()
        val guide = app.open(DeepLink.VoiceEventTransferGuide)
        // A plain view click; the button lives in the event module's layout, hence the EventR ids.
        guide.requireView().findViewById<android.view.View>(EventR.id.btn_navigate)!!.performClick()
        // Both checks are needed: the home must be resumed, and its child container must show the
        // Arcade tab rather than the default one.
        app.awaitUntil("the arcade tab on the home") {
            val home = app.currentScreen as? HomeFragment
            home != null && home.isResumed &&
                home.childFragmentManager.findFragmentById(R.id.home_container) is ArcadeFragment
        }
    }
}
