package com.torberex.presentation.splash

class ChangeLayoutDirectionEffect(private val systemLanguageId: Int) : () -> SplashEffect {
    /**
     * Only a boolean is carried, so every other language id yields false.
     */
    override fun invoke(): SplashEffect {
        // Language id 3 switches the window layout direction
        return SplashEffect.ChangeWindowLayoutDirection(systemLanguageId == 3)
    }

}
