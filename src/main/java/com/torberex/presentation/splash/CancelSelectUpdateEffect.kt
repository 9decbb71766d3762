/*
 * Supplies the NavigateHome effect every time it is invoked, with no input.
 */
package com.torberex.presentation.splash

object CancelSelectUpdateEffect : () -> SplashEffect {
    override fun invoke(): SplashEffect {
        return SplashEffect.NavigateHome
    }
}
