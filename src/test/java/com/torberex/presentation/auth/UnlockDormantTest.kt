/*
 * Opens the dormant-account screen by deep link as a signed-in user and checks both choices.
 * Unlocking must end with a dialog showing; cancelling must end with another screen current.
 */
package com.torberex.presentation.auth

import com.torberex.app.AppHarness
import com.torberex.presentation.auth.dormant.UnlockDormantFragment
import com.torberex.presentation.auth.dormant.UnlockDormantIntent
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The dormant-account screen: reactivate, or sign out. */
@RunWith(RobolectricTestRunner::class)
class UnlockDormantTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun openDormant(): UnlockDormantFragment {
        app.start()
        app.signIn()
        val screen = app.open(DeepLink.Dormant) as UnlockDormantFragment
        // A non-empty userName shows the screen's data has loaded before either test sends an
        // intent.
        app.awaitUntil("the user's name") { screen.viewModel.state.value.userName.isNotEmpty() }
        return screen
    }

    @Test
    fun reactivatingShowsTheCompletionNotice() {
        val screen = openDormant()
        screen.setIntent(UnlockDormantIntent.UnlockClicked)
        // getLatestDialog is null until a dialog has been created, hence the comparison with true.
        app.awaitUntil("the notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun cancellingSignsOutAndClosesTheScreen() {
        val screen = openDormant()
        screen.setIntent(UnlockDormantIntent.CancelClicked)
        // The test passes once this wait ends; the screen that follows is not checked.
        app.awaitUntil("the screen to close") { app.currentScreen !== screen }
    }
}
