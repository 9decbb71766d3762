/*
 * Wraps a URL into a web view navigation effect after passing it through addHttpsIfNotExist.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.ext.addHttpsIfNotExist

/**
 * The URL is adjusted when invoked, not at construction.
 */
internal class EmailVerificationWebViewEffect(private val url: String) : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToWebView(
            url.addHttpsIfNotExist()
        )
    }
}
