/*
 * Wraps the given terms deep link in the effect that navigates to the terms screen.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.presentation.common.deeplink.DeepLink

class NavigateToTermsEffect(
    private val deepLink: DeepLink.Terms
) : () -> SettingHomeEffect {

    override fun invoke() = SettingHomeEffect.NavigateTerms(deepLink)

}
