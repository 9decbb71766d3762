package com.torberex.presentation.auth

import com.torberex.app.AppHarness
import com.torberex.presentation.auth.databinding.DialogResetPasswordByEmailBinding
import com.torberex.presentation.auth.reset.email.ResetPasswordByEmailDialog
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Password reset by e-mail, from the sign-in screen: the server mails a known account, the dialog says so and
 * closes; for an address that the server does not know, the dialog closes without a message of its own.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun dialog(): ResetPasswordByEmailDialog? =
        app.navHost.childFragmentManager.fragments.filterIsInstance<ResetPasswordByEmailDialog>().firstOrNull()

    /** Taps the sign-in screen's reset button, types [email] into the dialog and taps its OK. */
    private fun requestReset(email: String) {
        app.start()
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        signIn.binding.btnResetPassword.performClick()
        app.awaitUntil("the reset dialog") { dialog()?.isResumed == true }
        val binding = DialogResetPasswordByEmailBinding.bind(dialog()!!.requireView())
        binding.inputEmail.editText!!.setText(email)
        app.awaitUntil("the OK button enabled") { binding.btnPositive.isEnabled }
        binding.btnPositive.performClick()
    }

    @Test
    fun aKnownEmailIsSentTheResetMailAndTheDialogSaysSoAndCloses() {
        app.server.createAccount("tester@example.org", "Secret123!")
        requestReset("tester@example.org")
        app.awaitUntil("the dialog to close") { dialog() == null }
        val message = LangSet["noti_temp_pw"]
        assertTrue(message.isNotBlank())
        app.awaitUntil("the reset message") { ShadowToast.getTextOfLatestToast() == message }
    }

    @Test
    fun anUnknownEmailClosesTheDialogWithoutAMessage() {
        requestReset("nobody@example.org")
        app.awaitUntil("the dialog to close") { dialog() == null }
        assertNull(ShadowToast.getLatestToast())
        assertTrue(app.currentScreen is SignInFragment)
    }
}
