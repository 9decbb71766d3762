/*
 * An effect producer that wraps a deep link, given at construction, into a terms-navigation
 * effect.
 */
package com.torberex.presentation.setting.list

import deeplink.DeepLink

class NavigateToTermsEffect(
    private val deepLink: DeepLink,
) : () -> SettingListEffect {
    override fun invoke(): SettingListEffect {
        return SettingListEffect.NavigateToTerms(deepLink)
    }

}
