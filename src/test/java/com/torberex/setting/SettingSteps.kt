package com.torberex.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.app.tap
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragment
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoFragmentDirections
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoState
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceFragment
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceIntent
import com.torberex.presentation.setting.screen.leaveservice.LeaveServiceState
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeFragment
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeState
import com.torberex.presentation.setting.screen.settinghome.SettingHomeFragment
import com.torberex.presentation.setting.screen.settinghome.SettingHomeState
import com.torberex.presentation.setting.screen.settinghome.SettingHomeViewModel

/** The opening steps of the settings tests: the settings list, account info, its password dialog and leaving. */
internal object SettingSteps {

    /** The view model that a compose screen's hiltViewModel() holds in its fragment. */
    inline fun <reified T : ViewModel> Fragment.composeViewModel(): T =
        ViewModelProvider(this, defaultViewModelProviderFactory)[T::class.java]

    /** Opens the settings list and waits until it is loaded: a signed-in user's, or a guest's. */
    fun openSettings(app: AppHarness): SettingHomeViewModel {
        val screen = app.open(DeepLink.Setting) as SettingHomeFragment
        val viewModel = screen.composeViewModel<SettingHomeViewModel>()
        app.awaitUntil("the settings") {
            val s = viewModel.state.value
            // The screen starts as an empty Guest; a signed-in user's becomes Me once loaded.
            s is SettingHomeState.Me && s.countryId != -1 || s is SettingHomeState.Guest && s.systemLanguage.code.isNotEmpty()
        }
        return viewModel
    }

    /** Opens account info from the settings list, as the app does. */
    fun openAccountInfo(app: AppHarness): AccountInfoFragment {
        app.open(DeepLink.Setting)
        val screen = app.open(DeepLink.AccountInfo) as AccountInfoFragment
        app.awaitUntil("my account info") { screen.viewModel.state.value is AccountInfoState.Success }
        return screen
    }

    /** Opens the password change dialog of account info with a tap on the password row's change label. */
    fun openPasswordDialog(app: AppHarness, screen: AccountInfoFragment): PasswordChangeFragment {
        tap(screen.binding.tvChangePassword)
        var dialog: PasswordChangeFragment? = null
        app.awaitUntil("the password dialog") {
            dialog = screen.childFragmentManager.findFragmentByTag("PasswordChangeFragment") as? PasswordChangeFragment
            dialog?.viewModel?.state?.value is PasswordChangeState.Success
        }
        return dialog!!
    }

    /** From account info, asks to leave the service with the first reason and this password; returns the leave screen. */
    fun leaveService(app: AppHarness, password: String): LeaveServiceFragment {
        openAccountInfo(app)
        app.navController.navigate(AccountInfoFragmentDirections.actionAccountInfoToLeaveService())
        app.awaitUntil("the leave screen") { app.currentScreen is LeaveServiceFragment }
        val screen = app.currentScreen as LeaveServiceFragment
        app.awaitUntil("the leave form") { screen.viewModel.state.value is LeaveServiceState.Success }
        screen.setIntent(LeaveServiceIntent.OnClickReason(1))
        screen.setIntent(LeaveServiceIntent.OnChangedPassword(password))
        screen.setIntent(LeaveServiceIntent.OnClickLeaveService)
        return screen
    }
}
