/*
 * Robolectric tests for the participate tab, reached by switching mode on my page. Each test signs
 * in (or stays a guest), calls switchToParticipation to get the router fragment, and then uses
 * awaitChild to wait for the child that the router resumes: the intro for a guest, the feed for a
 * signed-in user. The request tests first create the request as a confirmed requester, then sign
 * in as a participant before tapping the feed item's button. They then check which submission
 * screen is current and which destination lies under it on the back stack. The helpers read the
 * home screen and its tab container fresh on each call, so they only work while the home is the
 * current screen.
 */
package com.torberex.participate

import androidx.fragment.app.Fragment
import com.torberex.app.AppHarness
import com.torberex.presentation.common.R
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragment
import com.torberex.presentation.participate.dialog.AddLanguageDialog
import com.torberex.presentation.mypage.screen.MyPageIntent
import com.torberex.presentation.mypage.screen.MyPageState
import com.torberex.presentation.participate.ParticipateRouterFragment
import com.torberex.presentation.participate.intro.ParticipateIntroFragment
import com.torberex.presentation.participate.intro.ParticipateIntroIntent
import com.torberex.presentation.participate.timeline.LoadState
import com.torberex.presentation.participate.timeline.ParticipateHomeFragment
import com.torberex.presentation.lite.participation.proofread.ProofreadSubmissionFragment
import com.torberex.presentation.participate.model.ParticipateFeedUiModel
import androidx.recyclerview.widget.RecyclerView
import com.torberex.request.RequestSteps
import com.torberex.mypage.MyPageSteps
import com.torberex.presentation.webview.WebViewFragment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionFragment
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionState
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorFragment
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorIntent
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorState
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragmentDirections
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The participate tab: switching to participation on my page puts the tab on the home, and its router
 * shows the intro (with its questions and the help desk) to a guest and the feed of assigned requests to a signed-in user, whom it asks for a
 * using language; an assigned request's button (proofread or translation) opens its detail and the
 * screen to answer it.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipateTabTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Casts without checking, so it fails if another screen is on top of the home.
     */
    private fun home() = app.currentScreen as HomeFragment

    /**
     * The tab being shown is whatever fragment currently sits in the home's container, read from
     * the home's child fragment manager.
     */
    private fun shownTab(): Fragment? = home().childFragmentManager.findFragmentById(R.id.home_container)

    /** Switches the mode on my page and returns the participate tab's router that the home then shows. */
    private fun switchToParticipation(): ParticipateRouterFragment {
        // The predicate accepts any Success state, guest or user, so the mode can be switched for
        // both.
        MyPageSteps.openMyPage(app, home()) { it is MyPageState.Success }.setIntent(MyPageIntent.OnClickSwitchMode)
        // Switching goes back to the home, so the test waits for the home to be current and the
        // router to be resumed before returning the router.
        app.awaitUntil("the participate tab") {
            app.currentScreen is HomeFragment && shownTab() is ParticipateRouterFragment && shownTab()!!.isResumed
        }
        return shownTab() as ParticipateRouterFragment
    }

    /**
     * Inline with a reified T, so "is T" is checked at run time inside the polling lambda. The
     * child is looked up in the router's own container, and is returned only once it is of type T
     * and resumed.
     */
    private inline fun <reified T : Fragment> ParticipateRouterFragment.awaitChild(what: String): T {
        app.awaitUntil(what) {
            childFragmentManager.findFragmentById(com.torberex.presentation.participate.R.id.fragment_container_view)
                .let { it is T && it.isResumed }
        }
        return childFragmentManager.findFragmentById(com.torberex.presentation.participate.R.id.fragment_container_view) as T
    }

    @Test
    fun aSignedInUserSeesTheFeedOfAssignedRequests() {
        app.start()
        app.signIn()
        val feed = switchToParticipation().awaitChild<ParticipateHomeFragment>("the feed")
        app.awaitUntil("the assigned requests") {
            // Waits for both the loaded items and the user, so the banner flag is read after the
            // user's data is known.
            feed.viewModel.state.value.let { it.loadState == LoadState.Loaded && it.user != null }
        }
        // a new account has no using language yet: the feed asks for one
        assertTrue(feed.viewModel.state.value.visibleAddLanguageBanner)
    }

    @Test
    fun aGuestSeesHowParticipationWorks() {
        app.start()
        val intro = switchToParticipation().awaitChild<ParticipateIntroFragment>("the intro")
        app.awaitUntil("the reviews and questions") { intro.viewModel.state.value.qnaList.isNotEmpty() }
        val state = intro.viewModel.state.value
        assertTrue(state.reviewUiList.isNotEmpty())
        // A review whose usingLanguage string ends in "null" would mean a missing value was
        // formatted into the text.
        assertTrue(state.reviewUiList.none { it.usingLanguage.endsWith("null") })

        // Index 1 is the second question.
        intro.setIntent(ParticipateIntroIntent.QnaClicked(1))
        app.awaitUntil("the answer") { intro.viewModel.state.value.qnaList[1].answerVisible }
        // Only the tapped answer opens; the first question's answer stays hidden.
        assertEquals(listOf(false, true), intro.viewModel.state.value.qnaList.take(2).map { it.answerVisible })

        // "more" asks the help desk, in the app's web page
        intro.requireView().findViewById<android.view.View>(com.torberex.presentation.participate.R.id.btn_more)!!.performClick()
        app.awaitUntil("the help desk") { app.currentScreen is WebViewFragment && app.currentScreen!!.isResumed }
    }

    @Test
    fun theFeedsPromptForAUsingLanguageOpensTheLanguageSetting() {
        app.start()
        app.signIn()
        val feed = switchToParticipation().awaitChild<ParticipateHomeFragment>("the feed")
        // The prompt is a dialog in the feed's child fragment manager, found by its tag.
        app.awaitUntil("the prompt") { (feed.childFragmentManager.findFragmentByTag("AddLanguageDialog") as? AddLanguageDialog)?.isResumed == true }
        val prompt = feed.childFragmentManager.findFragmentByTag("AddLanguageDialog") as AddLanguageDialog
        prompt.requireView().findViewById<android.view.View>(com.torberex.presentation.participate.R.id.btn_register)!!.performClick()
        app.awaitUntil("the language setting") { app.currentScreen is LanguageSettingFragment && app.currentScreen!!.isResumed }
    }

    /** Switches to participation and taps the button of the first request assigned to the user on the feed. */
    private fun tapTheAssignedRequestsButton() {
        // Works for both request kinds because it only looks for the first
        // ParticipateFeedUiModel.Item among the feed's items.
        val feed = switchToParticipation().awaitChild<ParticipateHomeFragment>("the feed")
        app.awaitUntil("the assigned request") {
            feed.viewModel.state.value.items.any { it is ParticipateFeedUiModel.Item }
        }
        // The item's index in the state is used as the adapter position, which assumes the adapter
        // lists the items in the same order.
        val index = feed.viewModel.state.value.items.indexOfFirst { it is ParticipateFeedUiModel.Item }
        val list = feed.requireView().findViewById<RecyclerView>(com.torberex.presentation.participate.R.id.recycler_view)!!
        // Scrolling alone does not create the row at once; the following wait lets layout bind a
        // view holder for that position.
        list.scrollToPosition(index)
        app.awaitUntil("the item on the list") { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView
            .findViewById<android.view.View>(com.torberex.presentation.participate.R.id.btn_action)!!.performClick()
    }

    @Test
    fun anAssignedProofreadOpensItsDetailAndTheProofreadScreen() {
        app.start()
        // The requester needs a confirmed e-mail and points to send a request. The participant
        // signs in afterwards, so the request is already waiting for them.
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        RequestSteps.requestProofread(app, "He have a car.")
        app.signIn("participant@example.org")
        tapTheAssignedRequestsButton()

        app.awaitUntil("the proofread screen") { app.currentScreen is ProofreadSubmissionFragment && app.currentScreen!!.isResumed }
        val write = app.currentScreen as ProofreadSubmissionFragment
        app.awaitUntil("the request to proofread") { write.viewModel.state.value.items.isNotEmpty() }
        // The only request this test creates is expected to have id 1.
        assertEquals(1L, write.viewModel.state.value.id)
        // the request's detail lies below it
        assertEquals(com.torberex.presentation.lite.R.id.partPfDetail, app.navController.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun anAssignedTranslationOpensItsDetailAndTheTranslationScreen() {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        // The same id, 33, is later added as the participant's using language.
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request,
            android.os.Bundle().apply { putParcelable("data", LiteRequestArgument.Text("Where is the station?", 17, 33)) })
        RequestSteps.pickRecommendedPoint(app)
        // An empty memo sends the request with no note.
        RequestSteps.sendWithMemo(app, "")
        // the participant, whose native language is English, also uses Korean
        app.signIn("participant@example.org")
        app.open(DeepLink.UsingLanguage)
        // The level selector is reached straight from the language setting by its generated
        // direction. isUpdateMode false and ctlId 0 add a new language rather than change an
        // existing one.
        app.navController.navigate(LanguageSettingFragmentDirections.actionUsingLanguageToLanguageLevelSelector(
            languageId = 33, ctlId = 0L, languageLevel = 0, isUpdateMode = false))
        app.awaitUntil("the level selector") { app.currentScreen is LanguageLevelSelectorFragment }
        val selector = app.currentScreen as LanguageLevelSelectorFragment
        app.awaitUntil("the level form") { selector.viewModel.state.value is LanguageLevelSelectorState.Success }
        // The level is picked through the view model's intent rather than by tapping a radio
        // button.
        selector.setIntent(LanguageLevelSelectorIntent.LevelSelected(3))
        selector.setIntent(LanguageLevelSelectorIntent.ConfirmClicked)
        // A list of size 1 shows that the new language was saved and the selector has returned to
        // the setting.
        app.awaitUntil("the language added") {
            ((app.currentScreen as? LanguageSettingFragment)?.viewModel?.state?.value as? LanguageSettingState.Success)
                ?.languageList?.size == 1
        }
        // With inclusive false, the home stays on the back stack as the current screen.
        app.navController.popBackStack(R.id.home, false)
        app.awaitUntil("the home") { app.currentScreen is HomeFragment && app.currentScreen!!.isResumed }
        tapTheAssignedRequestsButton()

        app.awaitUntil("the translation screen") { app.currentScreen is TranslationSubmissionFragment && app.currentScreen!!.isResumed }
        val write = app.currentScreen as TranslationSubmissionFragment
        app.awaitUntil("the request to translate") { write.viewModel.state.value is TranslationSubmissionState.Loaded }
        // As in the proofread test, the only request created here is expected to have id 1.
        assertEquals(1L, (write.viewModel.state.value as TranslationSubmissionState.Loaded).id)
        assertEquals(com.torberex.presentation.lite.R.id.partTrDetail, app.navController.previousBackStackEntry!!.destination.id)
    }
}
