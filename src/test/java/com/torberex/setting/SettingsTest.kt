/*
 * Two Robolectric tests of the settings list: what a signed-in user sees there, and the version
 * check screen reached from it. The first reads SettingHomeState after openSettings has waited for
 * it to load. The second navigates with the generated directions and waits for the version check
 * state.
 */
package com.torberex.setting

import com.torberex.app.AppHarness
import com.torberex.setting.SettingSteps.openSettings
import com.torberex.presentation.setting.screen.settinghome.SettingHomeFragmentDirections
import com.torberex.presentation.setting.screen.versioncheck.SettingVersionCheckFragment
import com.torberex.presentation.setting.screen.versioncheck.SettingVersionCheckState
import com.torberex.presentation.setting.screen.settinghome.SettingHomeState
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

    @Test
    fun aSignedInUserSeesCountryAndMenus() {
        app.start()
        app.signIn("settings@example.org")
        val state = openSettings(app).state.value
        assertTrue(state is SettingHomeState.Me)
        state as SettingHomeState.Me
        // A newly signed-in account is expected to start with country id 1, shown as United
        // States.
        assertEquals(1, state.countryId)
        assertEquals("United States", state.countryName)
        assertTrue(state.visibleCountryMenu && state.visibleNotificationMenu)
    }

    @Test
    fun theVersionCheckSaysTheAppIsLatest() {
        app.start()
        // No sign-in: the version check is reached from a guest's settings list.
        openSettings(app)
        app.navController.navigate(SettingHomeFragmentDirections.actionSettingToSettingVersionCheck())
        app.awaitUntil("the version check") { app.currentScreen is SettingVersionCheckFragment }
        val screen = app.currentScreen as SettingVersionCheckFragment
        app.awaitUntil("the versions") { screen.viewModel.state.value is SettingVersionCheckState.Success }
        val state = screen.viewModel.state.value as SettingVersionCheckState.Success
        // The installed app must count as latest, and then no update is offered.
        assertTrue(state.isLatest)
        assertFalse(state.isUpdatable)
    }
}
