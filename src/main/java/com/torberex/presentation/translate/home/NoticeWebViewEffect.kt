/*
 * Opens the notice's url in a web view, passing it unchanged, without the addHttpsIfNotExist step
 * used for email verification.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.model.NoticeUiModel

internal class NoticeWebViewEffect(private val notice: NoticeUiModel) : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToWebView(url = notice.url)
    }
}
