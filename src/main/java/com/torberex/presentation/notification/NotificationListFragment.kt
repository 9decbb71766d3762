/*
 * Hosts the notification list screen in a Hilt-injected fragment and maps the screen's three
 * navigation callbacks to fragment navigation.
 */
package com.torberex.presentation.notification

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.R.id as CommonIdRes
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class NotificationListFragment : Hilt_NotificationListFragment() {
    @Composable
    override fun RootContent() {
        // Deep links go through deepLink, plain back pops once, and the home callback pops the
        // back stack to the common home destination.
        NotificationListScreen(
            onNavigateToDeepLink = { deepLink(it) },
            onNavPopback = {
                navPopBack()
            },
            onNavPopbackToHome = {
                navPopBack(CommonIdRes.home, false)
            }
        )
    }
}
