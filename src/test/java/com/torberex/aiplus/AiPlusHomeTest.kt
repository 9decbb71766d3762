package com.torberex.aiplus

import androidx.compose.ui.semantics.SemanticsActions
import com.torberex.app.AppHarness
import com.torberex.app.composeClickables
import com.torberex.design.system.TorberexDialog
import com.torberex.presentation.aiplus.screen.guide.AiPlusGuideFragment
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.aiplus.screen.AiPlusHomeFragment
import com.torberex.presentation.aiplus.screen.AiPlusHomeIntent
import com.torberex.presentation.aiplus.screen.AiPlusHomeState
import com.torberex.presentation.aiplus.screen.historydetail.HistoryDetailFragment
import com.torberex.presentation.aiplus.screen.historydetail.HistoryDetailState
import com.torberex.presentation.aiplus.screen.historylist.HistoryListFragment
import com.torberex.presentation.aiplus.screen.historylist.HistoryListFragmentDirections
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.aiplus.screen.historylist.HistoryListState
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.home.HomeFragment
import com.torberex.translate.pickTranslatePair
import com.torberex.translate.runFrames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The AI+ home: a text polished (and its result translated) by the server's AI+, kept in the AI+
 * history. The AI+ home is the AI+ tab's screen; the current home has no AI+ tab button, so the
 * test puts the screen in the home's tab container as the tab does.
 */
@RunWith(RobolectricTestRunner::class)
class AiPlusHomeTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun loaded(screen: AiPlusHomeFragment) = screen.viewModel.state.value as? AiPlusHomeState.Loaded

    /**
     * Starts the app, signs in when [signedIn], picks the translate pair [from] → Spanish, then shows
     * the AI+ home in the home's tab container and waits for its language pair.
     */
    private fun openAiPlus(from: Int, signedIn: Boolean = true): AiPlusHomeFragment {
        app.start()
        if (signedIn) app.signIn()
        app.pickTranslatePair(from, 52)
        val home = app.currentScreen as HomeFragment
        val screen = AiPlusHomeFragment.newInstance()
        home.childFragmentManager.beginTransaction()
            .replace(com.torberex.presentation.common.R.id.home_container, screen, "AiPlusTab")
            .addToBackStack("AiPlusTab")
            .commit()
        app.awaitUntil("the AI+ home") { screen.isResumed && loaded(screen)?.languagePair?.to?.id == 52 }
        return screen
    }

    /** Types [text] and asks AI+ for its polished version; returns the result shown. */
    private fun polish(screen: AiPlusHomeFragment, text: String): String {
        screen.viewModel.dispatch(AiPlusHomeIntent.OnChangedInputText(text))
        app.awaitUntil("the input and its language") { loaded(screen)?.let { it.input == text && !it.isOnDetecting } == true }
        screen.viewModel.dispatch(AiPlusHomeIntent.OnClickRequestAiPlus)
        app.awaitUntil("the AI+ result", timeoutMs = 90_000) { loaded(screen)?.isResultLoadingDone == true }
        return loaded(screen)!!.result
    }

    @Test
    fun aPolishedTextIsShownAndKeptInTheHistory() {
        val screen = openAiPlus(from = 17)
        assertEquals("Hola", polish(screen, "Hello").trim())

        val history = app.open(DeepLink.AiPlusHistoryList) as HistoryListFragment
        app.awaitUntil("the history") { history.viewModel.state.value is HistoryListState.Success }
        val item = (history.viewModel.state.value as HistoryListState.Success).historyList.single()
        assertEquals("Hello", item.origin)
        assertEquals("Hola", item.translation.trim())
        assertEquals(52, item.languagePair.to.id)

        // A tapped item opens its detail, as the list's item click does.
        history.navigate(HistoryListFragmentDirections.actionHistoryListFragmentToHistoryDetail(item))
        app.awaitUntil("the item's detail") { app.currentScreen is HistoryDetailFragment && app.currentScreen!!.isResumed }
        assertEquals(HistoryDetailState.Success(item), (app.currentScreen as HistoryDetailFragment).viewModel.state.value)
    }

    @Test
    fun thePolishedResultIsTranslatedIntoEnglish() {
        val screen = openAiPlus(from = 52)
        polish(screen, "Hola")
        screen.viewModel.dispatch(AiPlusHomeIntent.OnClickRequestAiPlusTr)
        app.awaitUntil("the English translation", timeoutMs = 90_000) { loaded(screen)?.isTrResultLoadingDone == true }
        assertEquals("Hello", loaded(screen)!!.trResult.trim())
    }

    @Test
    fun helpOpensTheGuideWhoseJoinButtonLeadsToSignIn() {
        val screen = openAiPlus(from = 17, signedIn = false)
        screen.viewModel.dispatch(AiPlusHomeIntent.OnClickHelp)
        app.awaitUntil("the AI+ guide") { app.currentScreen is AiPlusGuideFragment && app.currentScreen!!.isResumed }
        app.runFrames()
        // The guide's clickables: the back arrow, the join button, the later button.
        composeClickables(app.currentScreen!!.requireView())[1].second.config[SemanticsActions.OnClick].action!!.invoke()
        app.awaitUntil("the sign-in screen") { app.currentScreen is SignInFragment }
    }

    @Test
    fun pastTheDailyLimitTheUserIsToldSo() {
        val screen = openAiPlus(from = 17)
        polish(screen, "Hello")
        // The stand-in's daily limit is ten requests; each new request is asked as the screen's
        // new-request button does.
        repeat(9) {
            screen.viewModel.dispatch(AiPlusHomeIntent.OnClickNewRequest)
            app.awaitUntil("request ${it + 2}", timeoutMs = 90_000) { loaded(screen)?.isLoading == false && loaded(screen)?.hasRequested == true }
        }
        screen.viewModel.dispatch(AiPlusHomeIntent.OnClickNewRequest)
        app.awaitUntil("the limit alert", timeoutMs = 90_000) {
            screen.childFragmentManager.fragments.any { it is TorberexDialog }
        }
        assertEquals(false, loaded(screen)!!.hasRequested)
    }
}
