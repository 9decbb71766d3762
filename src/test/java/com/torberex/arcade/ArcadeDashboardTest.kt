/*
 * Tests the Arcade tab of a user whose profile learns Spanish: the dashboard's loaded state, the
 * order of its feed cards, and the screen each card type leads to. The dashboard helper starts the
 * app, signs in, registers the profile and waits for the view model's Success state. tapFeed then
 * sends the feed click straight to that view model, because the lazy list composes only the cards
 * in view. Each test waits for the harness's current screen to change, checks the arguments it
 * received, and pops back to the home screen between taps. Dialogs and sheets are found through
 * Robolectric's ShadowDialog.
 */
package com.torberex.arcade

import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.app.composeClickables
import androidx.compose.ui.semantics.SemanticsActions
import com.torberex.presentation.event.screen.events.EventsFragment
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeedCardType
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeFragment
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeFragmentArgs
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardFragment
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardIntent
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardState
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragment
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsFragmentArgs
import com.torberex.presentation.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Arcade tab of a user with an arcade profile: the dashboard, its feed and where each card leads. */
@RunWith(RobolectricTestRunner::class)
class ArcadeDashboardTest {

    /**
     * A new harness for each test method, stopped again after it.
     */
    private val app = AppHarness()

    /**
     * Runs after every test and stops the harness that test started.
     */
    @After
    fun stop() = app.stop()

    /** Starts, signs in, registers an arcade profile learning Spanish and opens the Arcade tab's loaded dashboard. */
    private fun dashboard(confirmedEmail: Boolean = false): Pair<ArcadeDashboardFragment, ArcadeDashboardState.Success> {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        // The e-mail is confirmed only when asked for. The dashboard's hasValidEmail follows this
        // choice, as the two voice-event tests assert.
        if (confirmedEmail) app.server.confirmEmail(ArcadeSteps.EMAIL)
        app.server.registerArcadeProfile(ArcadeSteps.EMAIL, 1990, "F", 1, 52)
        // The Arcade tab lives inside the home tabs, so the home screen must be resumed before the
        // tab is looked up.
        app.awaitUntil("the home tabs") { app.currentScreen is HomeFragment && app.currentScreen!!.isResumed }
        val home = app.currentScreen as HomeFragment
        val screen = ArcadeSteps.arcadeTab(app, home) as ArcadeDashboardFragment
        // The screen's view model, as its composition (hiltViewModel) holds it in the fragment.
        val viewModel = ViewModelProvider(screen)[ArcadeDashboardViewModel::class.java]
        // Only a Success state carries the dashboard info, so the wait holds out for that exact
        // state type.
        app.awaitUntil("the dashboard") { viewModel.state.value is ArcadeDashboardState.Success }
        // The state is captured once here. Later assertions and taps use this snapshot, not states
        // that come after it.
        return screen to viewModel.state.value as ArcadeDashboardState.Success
    }

    private fun tapFeed(screen: ArcadeDashboardFragment, type: ArcadeDashboardFeedCardType, state: ArcadeDashboardState.Success) {
        // What the card's click sends (the lazy list composes only the cards in view).
        val feed = state.arcadeDashboardInfo.feeds.first { it.cardType == type }
        // The fragment's ViewModelProvider returns the instance the screen already holds, so the
        // intent reaches the same model the screen observes.
        ViewModelProvider(screen)[ArcadeDashboardViewModel::class.java].dispatch(ArcadeDashboardIntent.OnClickDashboardFeed(feed))
    }

    @Test
    fun dashboardShowsTheProfileAndItsTranslationCardOpensPlayForThePair() {
        val (screen, state) = dashboard()
        val user = state.arcadeDashboardInfo.user
        // Language 52 is the one registered in the helper.
        assertEquals(52, user.learningLanguage.id)
        // Nine feed cards in this exact order. The test fails if the server or the mapping adds,
        // drops or reorders one.
        assertEquals(
            listOf(
                ArcadeDashboardFeedCardType.TR, ArcadeDashboardFeedCardType.IMAGE_COLLECT, ArcadeDashboardFeedCardType.VOICE_EVENT,
                ArcadeDashboardFeedCardType.STT_QC, ArcadeDashboardFeedCardType.SPEAKING_MISSION,
                ArcadeDashboardFeedCardType.LINK, ArcadeDashboardFeedCardType.GUIDE, ArcadeDashboardFeedCardType.CHAT,
                ArcadeDashboardFeedCardType.IMAGE_COLLECT_NO_TEXT
            ),
            state.arcadeDashboardInfo.feeds.map { it.cardType }
        )

        tapFeed(screen, ArcadeDashboardFeedCardType.TR, state)

        app.awaitUntil("play") { app.currentScreen is ArcadePlayHostFragment }
        // cardOf hands back the first card shown on the play host that the tap opened.
        val card = ArcadeSteps.cardOf(app, app.currentScreen as ArcadePlayHostFragment)
        // A Spanish sentence to put into the user's native language.
        assertTrue(card.viewModel.state.value.content.isNotEmpty())
    }

    @Test
    fun linkGuideChatAndTextlessPhotoCardsLeadToTheirScreens() {
        val (screen, state) = dashboard()
        // Pops the current screen and waits until the home screen is resumed again, so the next
        // tap starts from the dashboard.
        fun back() {
            app.navController.popBackStack()
            app.awaitUntil("the dashboard again") { app.currentScreen is HomeFragment && app.currentScreen!!.isResumed }
        }

        // The link's page, served by the server, in the app's web view.
        tapFeed(screen, ArcadeDashboardFeedCardType.LINK, state)
        app.awaitUntil("the link's page") { app.currentScreen is WebViewFragment }
        // The link's URL comes from the feed card itself and must reach the web view unchanged as
        // its "url" argument.
        val link = state.arcadeDashboardInfo.feeds.first { it.cardType == ArcadeDashboardFeedCardType.LINK }.linkUrl
        assertTrue(link.endsWith("/arcade/feed-cards/6/page"))
        assertEquals(link, app.currentScreen!!.requireArguments().getString("url"))
        back()

        tapFeed(screen, ArcadeDashboardFeedCardType.GUIDE, state)
        app.awaitUntil("the arcade guide") { app.currentScreen is WebViewFragment }
        // The guide card has no URL asserted from the feed; the web view's URL only has to contain
        // the arcade guide path.
        assertTrue(app.currentScreen!!.requireArguments().getString("url")!!.contains("/webview/arcade_guide"))
        back()

        // Chat cards start play for the user's pair.
        tapFeed(screen, ArcadeDashboardFeedCardType.CHAT, state)
        app.awaitUntil("play") { app.currentScreen is ArcadePlayHostFragment }
        back()

        tapFeed(screen, ArcadeDashboardFeedCardType.IMAGE_COLLECT_NO_TEXT, state)
        app.awaitUntil("the photo events") { app.currentScreen is ImageCollectsFragment }
        // The textless photo card opens the photo events with isCollectWithNoText set to true.
        assertEquals(true, ImageCollectsFragmentArgs.fromBundle(app.currentScreen!!.requireArguments()).isCollectWithNoText)
    }

    @Test
    fun voiceEventCardAsksAnUnconfirmedUserToVerifyTheEmail() {
        val (screen, state) = dashboard()
        // With no confirmed e-mail, the voice card has to stop at the e-mail request.
        assertEquals(false, state.arcadeDashboardInfo.user.hasValidEmail)

        tapFeed(screen, ArcadeDashboardFeedCardType.VOICE_EVENT, state)

        // The e-mail request is a Compose dialog (the notice that the dashboard opens with is a sheet).
        app.awaitUntil("the e-mail dialog") {
            // The Compose dialog is matched by its class's simple name, since only its window
            // wrapper reaches ShadowDialog.
            ShadowDialog.getShownDialogs().any { it.javaClass.simpleName == "DialogWrapper" && it.isShowing }
        }
        // No screen change happened: the user stays on the home screen behind the dialog.
        assertTrue(app.currentScreen is HomeFragment)
    }

    @Test
    fun voiceEventCardShowsTheVoiceTermsOnceThenLeadsToTheEvents() {
        val (screen, state) = dashboard(confirmedEmail = true)
        // With the e-mail confirmed, the voice card goes on to the terms instead of the e-mail
        // request.
        assertEquals(true, state.arcadeDashboardInfo.user.hasValidEmail)

        tapFeed(screen, ArcadeDashboardFeedCardType.VOICE_EVENT, state)
        fun termsSheet() = ShadowDialog.getShownDialogs().lastOrNull {
            // The last showing Compose bottom sheet with at least two clickables, so a sheet with
            // fewer clickables, such as the opening notice, is passed over.
            it.javaClass.simpleName == "ModalBottomSheetDialogWrapper" && it.isShowing && composeClickables(it.window!!.decorView).size >= 2
        }
        app.awaitUntil("the voice terms") { termsSheet() != null }
        // The sheet's confirm button, its last clickable (before it: the sheet and the terms link).
        composeClickables(termsSheet()!!.window!!.decorView).last().second.config[SemanticsActions.OnClick].action!!.invoke()
        // Confirming the terms leads to the events screen.
        app.awaitUntil("the voice events") { app.currentScreen is EventsFragment }

        // Agreed once: the next tap leads straight to the events.
        app.navController.popBackStack()
        app.awaitUntil("the dashboard again") { app.currentScreen is HomeFragment && app.currentScreen!!.isResumed }
        // The same snapshot's card is tapped again. This time no terms sheet is awaited; the
        // events open directly.
        tapFeed(screen, ArcadeDashboardFeedCardType.VOICE_EVENT, state)
        app.awaitUntil("the voice events again") { app.currentScreen is EventsFragment }
    }

    @Test
    fun listeningAndSpeakingCardsOpenTheirMissionHomes() {
        val (screen, state) = dashboard()
        // Arguments of the current screen if it is a mission home, otherwise null, so the waits
        // below can poll it.
        fun home(): ParticipateHomeFragmentArgs? = (app.currentScreen as? ParticipateHomeFragment)
            ?.let { ParticipateHomeFragmentArgs.fromBundle(it.requireArguments()) }

        tapFeed(screen, ArcadeDashboardFeedCardType.STT_QC, state)
        // The listening card's mission home is told its type through the arguments.
        app.awaitUntil("the listening mission home") { home()?.arcadeType == ArcadeType.STTQC }
        // The mission home also gets the id of the feed card that was tapped.
        assertEquals(4L, home()!!.feedCardId)

        app.navController.popBackStack()
        app.awaitUntil("the dashboard again") { app.currentScreen is HomeFragment && app.currentScreen!!.isResumed }
        tapFeed(screen, ArcadeDashboardFeedCardType.SPEAKING_MISSION, state)
        // The speaking terms sheet comes first; its confirm button is its last clickable.
        fun termsSheet() = ShadowDialog.getShownDialogs().lastOrNull {
            // The same filter as in the voice test: the last showing Compose sheet with at least
            // two clickables.
            it.javaClass.simpleName == "ModalBottomSheetDialogWrapper" && it.isShowing && composeClickables(it.window!!.decorView).size >= 2
        }
        app.awaitUntil("the speaking terms") { termsSheet() != null }
        composeClickables(termsSheet()!!.window!!.decorView).last().second.config[SemanticsActions.OnClick].action!!.invoke()
        // Once the speaking terms are confirmed, the mission home opens with the speaking type.
        app.awaitUntil("the speaking mission home") { home()?.arcadeType == ArcadeType.SPEAKING }
    }
}
