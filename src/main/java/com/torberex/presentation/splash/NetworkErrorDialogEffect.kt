/*
 * Wraps the given language id into the network error dialog effect.
 */
package com.torberex.presentation.splash

class NetworkErrorDialogEffect(private val systemLanguageId: Int) : () -> SplashEffect {
    override fun invoke(): SplashEffect {
        return SplashEffect.ShowNetworkErrorDialog(systemLanguageId)
    }
}
