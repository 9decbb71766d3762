/*
 * Hosts the Compose notification settings screen in a Hilt-injected fragment and maps its
 * callbacks to fragment navigation and dialog display.
 */
package com.torberex.presentation.setting.screen.notification

import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment

import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack

import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_ base class extending ComposableFragment; extending it enables
 * injection.
 */
@AndroidEntryPoint(ComposableFragment::class)
class NotificationSettingsFragment: Hilt_NotificationSettingsFragment() {

    @Composable
    override fun RootContent() {

        // Each dialog is shown on childFragmentManager, tagged with DialogFragment's simple name,
        // so all share one tag.
        NotificationSettingScreen(
            onNavPopback = { navPopBack() },
            onNavigateToUsingLanguage = {
                deepLink(DeepLink.UsingLanguage)
            },
            onShowDialogFragment = { dialogFragment ->
                dialogFragment.show(childFragmentManager, DialogFragment::class.java.simpleName)
            }
        )
    }
}
