/*
 * Robolectric tests of account info for an e-mail account: the address it shows, signing out,
 * changing the password and leaving the service. Screens are reached through SettingSteps. The
 * signOut helper makes every session-ending test wait until account info is replaced before it
 * goes on. Server-side effects are checked by signing in again or by trying to re-create the
 * account.
 */
package com.torberex.setting

import androidx.core.view.isVisible
import com.torberex.app.AppHarness
import com.torberex.setting.SettingSteps.leaveService
import com.torberex.setting.SettingSteps.openAccountInfo
import com.torberex.setting.SettingSteps.openPasswordDialog
import com.torberex.setting.SettingSteps.openSettings
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragment
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoIntent
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeIntent
import com.torberex.presentation.setting.screen.settinghome.SettingHomeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account info: what it shows, signing out, the password and leaving the service. */
@RunWith(RobolectricTestRunner::class)
class AccountInfoTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Sends the sign-out intent and waits only until account info is no longer the current screen.
     * The identity check means even a new instance of the same screen counts as closed.
     */
    private fun signOut(screen: AccountInfoFragment) {
        screen.setIntent(AccountInfoIntent.OnClickSignOut)
        app.awaitUntil("the screen to close") { app.currentScreen !== screen }
    }

    @Test
    fun showsMyEmailAndSignsOut() {
        app.start()
        app.signIn("account@example.org")
        val screen = openAccountInfo(app)
        assertEquals("account@example.org", screen.binding.tvEmail.text.toString())
        // an e-mail account (not a social one) changes its password here
        assertTrue(screen.binding.layoutPwd.isVisible)
        signOut(screen)
        // After sign-out, reopening settings must load the guest state.
        assertTrue(openSettings(app).state.value is SettingHomeState.Guest)
    }

    @Test
    fun aChangedPasswordSignsIn() {
        app.start()
        app.signIn("password@example.org", "Secret123!")
        val screen = openAccountInfo(app)
        // The dialog is a child fragment of account info, found by tag inside openPasswordDialog.
        val dialog = openPasswordDialog(app, screen)
        dialog.setIntent(PasswordChangeIntent.OnChangeCurrentPassword("Secret123!"))
        dialog!!.setIntent(PasswordChangeIntent.OnChangeNewPassword("Newer456!"))
        dialog!!.setIntent(PasswordChangeIntent.OnChangeCheckPassword("Newer456!"))
        dialog!!.setIntent(PasswordChangeIntent.OnClickConfirm)
        // Waiting for the dialog's removal puts the sign-out after the confirmed change.
        // signInAgain with the new password then shows that the server kept it.
        app.awaitUntil("the dialog to close") { !dialog!!.isAdded }
        signOut(screen)

        app.signInAgain("password@example.org", "Newer456!")
    }

    @Test
    fun leavingDeletesTheAccount() {
        app.start()
        app.signIn("leaver@example.org", "Secret123!")
        // leaveService has already sent the reason, password and leave intents, so this visibility
        // check runs after the request went out.
        val screen = leaveService(app, "Secret123!")
        // an e-mail account leaves with its password
        assertTrue(screen.binding.inputPassword.isVisible)
        app.awaitUntil("the app to restart") { app.currentScreen !== screen }
        // The e-mail is free again once the account is gone.
        assertTrue(app.server.createAccount("leaver@example.org", "Other789!") > 0)
    }
}
