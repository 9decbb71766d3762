package com.torberex.arcade

import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.model.imagecollect.ImageCollectStatus
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsState
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsViewModel
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageCollectTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun eventsListTheServersCollectionsOpenToANewUser() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        val screen = app.open(DeepLink.ArcadeImageCollect(0)) as ImageCollectsFragment
        // The screen's view model, as its composition (hiltViewModel) holds it in the fragment.
        val viewModel = ViewModelProvider(screen)[ImageCollectsViewModel::class.java]
        app.awaitUntil("the events") { viewModel.state.value is ImageCollectsState.Success }

        val events = (viewModel.state.value as ImageCollectsState.Success).imageCollectCards
        assertEquals(listOf(1, 2), events.map { it.eventId })
        assertEquals(listOf(50, 30), events.map { it.maxPoint })
        assertEquals(setOf(ImageCollectStatus.AVAILABLE), events.map { it.status }.toSet())
    }
}
