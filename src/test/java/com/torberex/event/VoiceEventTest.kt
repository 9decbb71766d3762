package com.torberex.event

import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.event.R
import com.torberex.presentation.event.screen.eventdetail.EventDetailFragment
import com.torberex.presentation.event.screen.eventdetail.EventDetailState
import com.torberex.presentation.event.screen.events.EventsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The voice event: a signed-in user enters, sees the server's events and opens one's detail.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceEventTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aUserOpensAnEventFromTheList() {
        app.start()
        app.signIn()
        app.open(DeepLink.VoiceEvent)
        app.awaitUntil("the events") { app.currentScreen is EventsFragment && app.currentScreen!!.isResumed }
        val list = app.currentScreen!!.requireView().findViewById<RecyclerView>(R.id.rv_event)!!
        app.awaitUntil("an event on the list") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        app.awaitUntil("the event's detail") { app.currentScreen is EventDetailFragment }
        val detail = app.currentScreen as EventDetailFragment
        app.awaitUntil("the loaded event") { detail.viewModel.state.value is EventDetailState.Success }
        assertTrue((detail.viewModel.state.value as EventDetailState.Success).voiceEvent.eventId > 0)
    }
}
