/*
 * Builds a remembered handler that opens the user's email platform page in a webview. It derives
 * the address from the email, ensures an https prefix and passes an empty second argument.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.ext.createEmailPlatformAddressForChina

@Composable
internal fun rememberEmailWebviewNavigation(
    state: ArcadeDashboardState,
    onNavigateToWebview: (String, String) -> Unit
): () -> Unit {
    return remember(state, onNavigateToWebview) {
        EmailWebviewNavigation(
            state = state,
            onNavigateToWebview = onNavigateToWebview
        )
    }
}

internal class EmailWebviewNavigation(
    private val state: ArcadeDashboardState,
    private val onNavigateToWebview: (String, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // This cast throws ClassCastException unless state is Success, so it may only run once
        // dashboard data has loaded.
        val email = (state as ArcadeDashboardState.Success).arcadeDashboardInfo.user.email
        // If no address can be derived from the email, it returns without navigating.
        val url = email.createEmailPlatformAddressForChina()?.addHttpsIfNotExist() ?: return
        onNavigateToWebview.invoke(url, "")
    }
}
