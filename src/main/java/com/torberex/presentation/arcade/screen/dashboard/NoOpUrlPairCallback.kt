/*
 * Two-String callback that ignores both values, matching the (String, String) shape of the webview
 * navigation callback.
 */
package com.torberex.presentation.arcade.screen.dashboard

internal object NoOpUrlPairCallback : Function2<String, String, Unit> {
    override fun invoke(first: String, second: String) = Unit
}
