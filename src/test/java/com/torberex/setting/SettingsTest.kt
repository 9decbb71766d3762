package com.torberex.setting

import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.setting.screen.settinghome.SettingHomeFragment
import com.torberex.presentation.setting.screen.settinghome.SettingHomeFragmentDirections
import com.torberex.presentation.setting.screen.versioncheck.SettingVersionCheckFragment
import com.torberex.presentation.setting.screen.versioncheck.SettingVersionCheckState
import com.torberex.presentation.setting.screen.settinghome.SettingHomeState
import com.torberex.presentation.setting.screen.settinghome.SettingHomeViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings list, the country and the notification settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** The view model that a compose screen's hiltViewModel() holds in its fragment. */
    private inline fun <reified T : ViewModel> Fragment.composeViewModel(): T =
        ViewModelProvider(this, defaultViewModelProviderFactory)[T::class.java]

    private fun openSettings(): SettingHomeViewModel {
        val screen = app.open(DeepLink.Setting) as SettingHomeFragment
        val viewModel = screen.composeViewModel<SettingHomeViewModel>()
        app.awaitUntil("the settings") {
            val s = viewModel.state.value
            // The screen starts as an empty Guest; a signed-in user's becomes Me once loaded.
            s is SettingHomeState.Me && s.countryId != -1 || s is SettingHomeState.Guest && s.systemLanguage.code.isNotEmpty()
        }
        return viewModel
    }

    @Test
    fun aSignedInUserSeesCountryAndMenus() {
        app.start()
        app.signIn("settings@example.org")
        val state = openSettings().state.value
        assertTrue(state is SettingHomeState.Me)
        state as SettingHomeState.Me
        assertEquals(1, state.countryId)
        assertEquals("United States", state.countryName)
        assertTrue(state.visibleCountryMenu && state.visibleNotificationMenu)
    }

    @Test
    fun theVersionCheckSaysTheAppIsLatest() {
        app.start()
        openSettings()
        app.navController.navigate(SettingHomeFragmentDirections.actionSettingToSettingVersionCheck())
        app.awaitUntil("the version check") { app.currentScreen is SettingVersionCheckFragment }
        val screen = app.currentScreen as SettingVersionCheckFragment
        app.awaitUntil("the versions") { screen.viewModel.state.value is SettingVersionCheckState.Success }
        val state = screen.viewModel.state.value as SettingVersionCheckState.Success
        assertTrue(state.isLatest)
        assertFalse(state.isUpdatable)
    }
}
