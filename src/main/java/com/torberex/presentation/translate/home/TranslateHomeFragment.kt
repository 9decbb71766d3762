package com.torberex.presentation.translate.home

import androidx.compose.runtime.Composable
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.model.LanguageDisplayType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt needs this annotation to inject into the fragment, and the activity that hosts it must be
 * annotated as well.
 */
@AndroidEntryPoint(TorberexComposeFragment::class)
class TranslateHomeFragment : Hilt_TranslateHomeFragment() {
    companion object {
        /**
         * No arguments are attached, so the fragment starts with no text or languages from the
         * caller.
         */
        fun newInstance() = TranslateHomeFragment()
    }

    @Composable
    override fun RootContent() {
        // The screen does no navigation itself. Every destination is reached through a deep link
        // built in these callbacks, so routes are changed here only. Text and audio translation
        // open with noneOption, the bookmark, auth, language picker and web view pages use
        // moveInOutOption, and the archive and image translation pass no option.
        TranslateHomeScreen(
            onBackPress = { navPopBack(com.torberex.presentation.common.R.id.home, false) },
            toBookmark = { srcLangId, tarLangId, pageType ->
                deepLink(
                    deepLink = DeepLink.TranslateBookmark(
                        srcLangId = srcLangId,
                        tarLangId = tarLangId,
                        pageType = pageType
                    ),
                    navOption = moveInOutOption
                )
            },
            // The archive is always opened on request feeds, whatever type is passed in
            toArchive = { filter, _ ->
                deepLink(
                    deepLink = DeepLink.Archive(
                        filterOptions = filter,
                        feedType = FeedType.Request
                    )
                )
            },
            toAuth = { deepLink(DeepLink.Auth.uri, navOption = moveInOutOption) },
            toLanguagePicker = { clickFrom: ClickFrom, srcLangId, tarLangId ->
                deepLink(
                    DeepLink.TranslateLanguagePicker(
                        type = LanguageDisplayType.TEXT,
                        clickFrom = clickFrom,
                        srcLangId = srcLangId,
                        tarLangId = tarLangId
                    ),
                    navOption = moveInOutOption
                )
            },
            toWebView = {
                deepLink(DeepLink.WebView(it), navOption = moveInOutOption)
            },
            toTextTranslate = { text, srcLangId, tarLangId, cursorPosition, exchangeFrom, exchangeTo, isSwap ->
                deepLink(
                    deepLink = DeepLink.TextTranslate(
                        text = text,
                        srcLangId = srcLangId,
                        tarLangId = tarLangId,
                        cursorPos = cursorPosition,
                        exchangeFrom = exchangeFrom,
                        exchangeTo = exchangeTo,
                        isSwap = isSwap
                    ),
                    navOption = noneOption
                )
            },
            toImageTranslate = { deepLink(DeepLink.ImageTranslate) },
            toAudioTranslate = { srcLangId, tarLangId, exchangeFrom, exchangeTo ->
                deepLink(
                    deepLink = DeepLink.AudioTranslate(
                        srcLangId = srcLangId,
                        tarLangId = tarLangId,
                        exchangeFrom = exchangeFrom,
                        exchangeTo = exchangeTo
                    ),
                    navOption = noneOption
                )
            }
        )
    }
}
