package com.torberex.setting

import com.torberex.app.AppHarness
import com.torberex.setting.SettingSteps.openAccountInfo
import com.torberex.setting.SettingSteps.openPasswordDialog
import com.torberex.setting.SettingSteps.openSettings
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.auth.signin.SignInIntent
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragment
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragmentDirections
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoIntent
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceFragment
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceIntent
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceState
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
        signOut(screen)
        assertTrue(openSettings(app).state.value is SettingHomeState.Guest)
    }

    @Test
    fun aChangedPasswordSignsIn() {
        app.start()
        app.signIn("password@example.org", "Secret123!")
        val screen = openAccountInfo(app)
        val dialog = openPasswordDialog(app, screen)
        dialog.setIntent(PasswordChangeIntent.OnChangeCurrentPassword("Secret123!"))
        dialog!!.setIntent(PasswordChangeIntent.OnChangeNewPassword("Newer456!"))
        dialog!!.setIntent(PasswordChangeIntent.OnChangeCheckPassword("Newer456!"))
        dialog!!.setIntent(PasswordChangeIntent.OnClickConfirm)
        app.awaitUntil("the dialog to close") { !dialog!!.isAdded }
        signOut(screen)

        val signIn = app.open(DeepLink.Auth) as SignInFragment
        signIn.setIntent(SignInIntent.IdChanged("password@example.org"))
        signIn.setIntent(SignInIntent.PasswordChanged("Newer456!"))
        signIn.setIntent(SignInIntent.SignInClicked)
        app.awaitUntil("the sign-in with the new password") { app.currentScreen !== signIn }
    }

    @Test
    fun leavingDeletesTheAccount() {
        app.start()
        app.signIn("leaver@example.org", "Secret123!")
        openAccountInfo(app)
        app.navController.navigate(AccountInfoFragmentDirections.actionAccountInfoToLeaveService())
        app.awaitUntil("the leave screen") { app.currentScreen is LeaveServiceFragment }
        val screen = app.currentScreen as LeaveServiceFragment
        app.awaitUntil("the leave form") { screen.viewModel.state.value is LeaveServiceState.Success }
        screen.setIntent(LeaveServiceIntent.OnClickReason(1))
        screen.setIntent(LeaveServiceIntent.OnChangedPassword("Secret123!"))
        screen.setIntent(LeaveServiceIntent.OnClickLeaveService)
        app.awaitUntil("the app to restart") { app.currentScreen !== screen }
        // The e-mail is free again once the account is gone.
        assertTrue(app.server.createAccount("leaver@example.org", "Other789!") > 0)
    }
}
