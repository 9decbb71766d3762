/*
 * Three Robolectric tests feed bad input to the account screens of a signed-in e-mail account and
 * check that nothing goes through. Each test starts the harness and signs in. It reaches the
 * password dialog or the leave screen through the SettingSteps helpers. The @After method stops
 * the harness. Input arrives as intents sent straight to the dialog or screen, not as typed text,
 * and each test waits on view-model state or a toast before it asserts.
 */
package com.torberex.setting

import com.torberex.app.AppHarness
import com.torberex.setting.SettingSteps.leaveService
import com.torberex.setting.SettingSteps.openAccountInfo
import com.torberex.setting.SettingSteps.openPasswordDialog
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeIntent
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** What account info does with a wrong or mismatched password. */
@RunWith(RobolectricTestRunner::class)
class AccountErrorsTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own harness and
     * nothing carries over between tests.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aMismatchedConfirmationKeepsConfirmOff() {
        app.start()
        app.signIn("mismatch@example.org")
        val dialog = openPasswordDialog(app, openAccountInfo(app))
        dialog.setIntent(PasswordChangeIntent.OnChangeCurrentPassword("Secret123!"))
        dialog.setIntent(PasswordChangeIntent.OnChangeNewPassword("Newer456!"))
        dialog.setIntent(PasswordChangeIntent.OnChangeCheckPassword("Newer457!"))
        // The check value differs from the new password only in its last character. The wait ends
        // once the Success state carries an error for the check field, and the cast assumes the
        // dialog stays in Success meanwhile.
        app.awaitUntil("the mismatch") {
            (dialog.viewModel.state.value as PasswordChangeState.Success).checkPasswordErrorMessage != null
        }
        // The positive button is looked up in the dialog's own view tree. With the mismatch shown,
        // it must stay disabled.
        assertFalse(dialog.requireDialog().findViewById<android.view.View>(com.torberex.presentation.setting.R.id.btn_positive)!!.isEnabled)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        app.start()
        app.signIn("wrongpw@example.org", "Secret123!")
        val dialog = openPasswordDialog(app, openAccountInfo(app))
        dialog.setIntent(PasswordChangeIntent.OnChangeCurrentPassword("NotMine999!"))
        dialog.setIntent(PasswordChangeIntent.OnChangeNewPassword("Newer456!"))
        dialog.setIntent(PasswordChangeIntent.OnChangeCheckPassword("Newer456!"))
        dialog.setIntent(PasswordChangeIntent.OnClickConfirm)
        // A refusal shows only as this toast text. The dialog must then still be attached, because
        // a successful change removes it, as AccountInfoTest waits for.
        app.awaitUntil("the refusal") { ShadowToast.showedToast("The password is incorrect") }
        assertTrue(dialog.isAdded)
    }

    @Test
    fun leavingWithAWrongPasswordKeepsTheAccount() {
        app.start()
        app.signIn("stayer@example.org", "Secret123!")
        val screen = leaveService(app, "NotMine999!")
        app.awaitUntil("the refusal") { ShadowToast.showedToast("The password is incorrect") }
        // Identity comparison: the same leave screen instance must still be current, since a
        // successful leave moves the app away from it.
        assertTrue(app.currentScreen === screen)
        // The account is still there: its e-mail is taken.
        assertNotNull(runCatching { app.server.createAccount("stayer@example.org", "Other789!") }.exceptionOrNull())
    }
}
