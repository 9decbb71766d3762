package com.torberex.common_compose

import com.torberex.app.AppHarness
import com.torberex.app.composeClickables
import com.torberex.presentation.translate.home.TranslateHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeIntent
import com.torberex.presentation.translate.home.TranslateHomeState
import com.torberex.presentation.translate.home.TranslateHomeViewModel
import com.torberex.stub.server.StubServer
import com.torberex.translate.runFrames
import com.torberex.translate.screen
import com.torberex.translate.viewModelOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shared network-error state: a screen that could not reach the server shows it, and its retry
 * button loads the screen again once the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorRetryTest {

    private val app = AppHarness()
    private var restarted: StubServer? = null

    @After
    fun stop() {
        restarted?.stop()
        app.stop()
    }

    @Test
    fun theTranslateHomeLoadsAgainOnRetryOnceTheServerAnswers() {
        app.start()
        // The loaded home, without the shared step's language-pair refresh: that refresh keeps collecting and
        // writes the Success it started from over a later state, so the error could be replaced as it shows.
        app.awaitUntil("the home tab") { app.screen<TranslateHomeFragment>() != null }
        val home = viewModelOf<TranslateHomeViewModel>(app.screen<TranslateHomeFragment>()!!)
        app.awaitUntil("the translate home") { home.state.value is TranslateHomeState.Success }
        val port = app.server.port()
        app.server.stop()
        home.dispatch(TranslateHomeIntent.OnPullToRefresh)
        app.awaitUntil("the network error") { home.state.value is TranslateHomeState.Error }

        restarted = StubServer.start(port)
        val view = app.screen<TranslateHomeFragment>()!!.requireView()
        // the retry button is the error screen's, below the top bar's two icons
        app.awaitUntil("the retry button") { app.runFrames(1); composeClickables(view).size == 3 }
        composeClickables(view).last().second.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        app.awaitUntil("the home again") { home.state.value is TranslateHomeState.Success }
    }
}
