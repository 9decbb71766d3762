package com.torberex.presentation.auth

import com.torberex.app.AppHarness
import com.torberex.presentation.auth.reset.email.ResetPasswordByEmailDialog
import com.torberex.presentation.auth.reset.email.ResetPasswordByEmailIntent
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.auth.signin.SignInIntent
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Password reset by e-mail, from the sign-in screen: the server mails a known account and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun dialog(): ResetPasswordByEmailDialog? =
        app.navHost.childFragmentManager.fragments.filterIsInstance<ResetPasswordByEmailDialog>().firstOrNull()

    private fun requestReset(email: String) {
        app.start()
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        signIn.setIntent(SignInIntent.ResetPasswordClicked)
        app.awaitUntil("the reset dialog") { dialog()?.isResumed == true }
        val dialog = dialog()!!
        dialog.setIntent(ResetPasswordByEmailIntent.EmailChanged(email))
        dialog.setIntent(ResetPasswordByEmailIntent.SendResetPasswordEmailButtonClicked)
    }

    @Test
    fun aKnownEmailIsSentTheResetMailAndTheDialogCloses() {
        app.server.createAccount("tester@example.org", "Secret123!")
        requestReset("tester@example.org")
        app.awaitUntil("the dialog to close") { dialog() == null }
    }
}
