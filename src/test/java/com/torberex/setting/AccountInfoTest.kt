package com.torberex.setting

import com.torberex.app.AppHarness
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.auth.signin.SignInIntent
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragment
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragmentDirections
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoIntent
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoState
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceFragment
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceIntent
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceState
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeFragment
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeIntent
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeState
import com.torberex.presentation.setting.screen.settinghome.SettingHomeFragment
import com.torberex.presentation.setting.screen.settinghome.SettingHomeState
import com.torberex.presentation.setting.screen.settinghome.SettingHomeViewModel
import androidx.lifecycle.ViewModelProvider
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

    /** Opens account info from the settings list, as the app does. */
    private fun openAccountInfo(): AccountInfoFragment {
        app.open(DeepLink.Setting)
        val screen = app.open(DeepLink.AccountInfo) as AccountInfoFragment
        app.awaitUntil("my account info") { screen.viewModel.state.value is AccountInfoState.Success }
        return screen
    }

    private fun signOut(screen: AccountInfoFragment) {
        screen.setIntent(AccountInfoIntent.OnClickSignOut)
        app.awaitUntil("the screen to close") { app.currentScreen !== screen }
    }

    @Test
    fun showsMyEmailAndSignsOut() {
        app.start()
        app.signIn("account@example.org")
        val screen = openAccountInfo()
        assertEquals("account@example.org", screen.binding.tvEmail.text.toString())
        signOut(screen)
        val settings = app.open(DeepLink.Setting) as SettingHomeFragment
        val viewModel = ViewModelProvider(settings, settings.defaultViewModelProviderFactory)[SettingHomeViewModel::class.java]
        app.awaitUntil("the guest's settings") {
            (viewModel.state.value as? SettingHomeState.Guest)?.systemLanguage?.code?.isNotEmpty() == true
        }
    }

    @Test
    fun aChangedPasswordSignsIn() {
        app.start()
        app.signIn("password@example.org", "Secret123!")
        val screen = openAccountInfo()
        screen.setIntent(AccountInfoIntent.OnClickPassword)
        var dialog: PasswordChangeFragment? = null
        app.awaitUntil("the password dialog") {
            dialog = screen.childFragmentManager.findFragmentByTag("PasswordChangeFragment") as? PasswordChangeFragment
            dialog?.viewModel?.state?.value is PasswordChangeState.Success
        }
        dialog!!.setIntent(PasswordChangeIntent.OnChangeCurrentPassword("Secret123!"))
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
        openAccountInfo()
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
