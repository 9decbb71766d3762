/*
 * Provider that wraps the given terms deep link in a new NavigateTerms effect each time it is
 * invoked.
 */
package com.torberex.presentation.auth.signup

import com.torberex.presentation.common.deeplink.DeepLink

internal class NavigateTermsEffectProvider(private val deepLink: DeepLink.Terms) : () -> SignUpEffect {
    override fun invoke() = SignUpEffect.NavigateTerms(deepLink)
}
