package com.torberex.arcade

import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.model.imagecollect.ImageCollectStatus
import com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsFragment
import com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsState
import com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsViewModel
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailFragmentDirections
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsFragmentDirections
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionFragment
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionFragmentDirections
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionState
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionViewModel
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
        // The cards are drawn (laid out), as a device shows them.
        app.layOutCompose = true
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

    private inline fun <reified T : androidx.fragment.app.Fragment> screen(what: String): T {
        app.awaitUntil(what) { app.currentScreen is T && app.currentScreen!!.isResumed }
        return app.currentScreen as T
    }

    @Test
    fun theGuideTabsOfAnEventAreItsPagesFromTheServer() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        app.open(DeepLink.ArcadeImageCollect(0)) as ImageCollectsFragment
        // What the list's item, the chosen concept and the detail's guide button call.
        app.navController.navigate(ImageCollectsFragmentDirections.actionImageCollectsFragmentToSelectCaptionFragment(1, false))
        val select = ViewModelProvider(screen<SelectCaptionFragment>("the concepts"))[SelectCaptionViewModel::class.java]
        app.awaitUntil("the concepts") { (select.state.value as? SelectCaptionState.Success)?.categoryItems?.isNotEmpty() == true }
        val concept = (select.state.value as SelectCaptionState.Success).categoryItems.first()
        app.navController.navigate(SelectCaptionFragmentDirections.actionSelectCaptionFragmentToImageCollectDetailFragment(1, false, concept))
        screen<ImageCollectDetailFragment>("the event's photos")
        app.navController.navigate(ImageCollectDetailFragmentDirections.actionImageCollectDetailFragmentToImageCollectTabsFragment(1))

        val tabs = ViewModelProvider(screen<ImageCollectTabsFragment>("the guide"))[ImageCollectTabsViewModel::class.java]
        app.awaitUntil("the guide's pages") { tabs.state.value is ImageCollectTabsState.Success }
        val pages = (tabs.state.value as ImageCollectTabsState.Success).guideUrlList
        assertEquals(listOf("Photos", "Concepts"), pages.map { it.title })
        assertEquals(true, pages.all { it.url.startsWith(app.server.baseUrl()) })
    }
}
