/*
 * Hosts the empty-card Compose screen in a Hilt fragment and maps its two callbacks to navigation:
 * back calls navPopBack to the participate home destination, and settings opens the
 * notification-setting deep link.
 */
package com.torberex.presentation.arcade.screen.common.emptycard

import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class EmptyCardFragment : Hilt_EmptyCardFragment() {

    @Composable
    override fun RootContent() {
        EmptyCardScreen(
            onNavPopback = {
                navPopBack(
                    destinationId = R.id.ParticipateHomeFragment,
                    inclusive = false
                )
            },
            onNavigateToSetting = {
                deepLink(DeepLink.NotificationSetting) {
                    // Setting inclusive to false pops everything above the home destination but
                    // keeps home itself on the back stack beneath settings.
                    popUpTo(R.id.ParticipateHomeFragment) { inclusive = false }
                }
            }
        )
    }
}
