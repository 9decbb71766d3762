/*
 * Hosts the translation home screen in a Hilt-injected Compose fragment and turns each navigation
 * callback of TranslateHomeScreen into a deep link. The screen decides when to navigate; the
 * fragment only maps callback arguments onto DeepLink fields and picks a nav option. Text and
 * audio translation use noneOption; bookmark, auth, language picker and web view use
 * moveInOutOption; image translation and the archive pass no option. Back navigation pops toward
 * the common home destination id.
 */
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
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * With this form of the annotation, Hilt generates Hilt_TranslateHomeFragment as a subclass of
 * ComposableFragment, so this class gets ComposableFragment's behaviour through that generated
 * base.
 */
@AndroidEntryPoint(ComposableFragment::class)
class TranslateHomeFragment : Hilt_TranslateHomeFragment() {
    companion object {
        /**
         * Takes no arguments, so the fragment carries no arguments bundle and everything the
         * screen needs comes from its own state.
         */
        fun newInstance() = TranslateHomeFragment()
    }

    /**
     * Overrides ComposableFragment's hook to supply the whole UI, which is only the screen plus
     * its navigation wiring.
     */
    @Composable
    override fun RootContent() {
        // Lambda parameters are taken by position from the screen's callback types. The audio
        // callback has the tone index last, while the text callback has it before the durations.
        // If two neighbouring parameters share a type, swapping them would compile but send the
        // wrong values. Debounce, throttle and the AI-plus flag are forwarded unchanged into the
        // bookmark, text and audio links.
        TranslateHomeScreen(
            onNavPopback = { navPopBack(com.torberex.presentation.common.R.id.home, false) },
            onNavigateToBookmark = { debounceDuration, throttleDuration, isAiplusAvailable ->
                deepLink(
                    deepLink = DeepLink.TranslateBookmark(
                        debounceDuration = debounceDuration,
                        throttleDuration = throttleDuration,
                        isAiplusAvailable = isAiplusAvailable
                    ),
                    navOption = moveInOutOption
                )
            },
            // The archive is always opened on request feeds, whatever type is passed in
            onNavigateToHistory = { filter, _ ->
                deepLink(
                    deepLink = DeepLink.Archive(
                        filter = filter,
                        feedType = FeedType.Request
                    )
                )
            },
            onNavigateToAuth = { deepLink(DeepLink.Auth.uri, navOption = moveInOutOption) },
            onNavigateToLanguagePicker = { clickFrom: ClickFrom, fromLanguageId, toLanguageId ->
                deepLink(
                    DeepLink.TranslateLanguagePicker(
                        type = LanguageDisplayType.TEXT,
                        clickFrom = clickFrom,
                        latestFromLangId = fromLanguageId,
                        latestToLangId = toLanguageId
                    ),
                    navOption = moveInOutOption
                )
            },
            onNavigateToWebView = {
                deepLink(DeepLink.WebView(it), navOption = moveInOutOption)
            },
            onNavigateToTextTr = { content, fromLanguageId, toLanguageId, selectedToneIndex, debounceDuration, throttleDuration, isAiplusAvailable ->
                deepLink(
                    deepLink = DeepLink.TextTranslate(
                        content = content,
                        fromLanguageId = fromLanguageId,
                        toLanguageId = toLanguageId,
                        selectedToneIndex = selectedToneIndex,
                        debounceDuration = debounceDuration,
                        throttleDuration = throttleDuration,
                        isAiplusAvailable = isAiplusAvailable
                    ),
                    navOption = noneOption
                )
            },
            onNavigateToImageTr = { deepLink(DeepLink.ImageTranslate) },
            onNavigateToAudioTr = { debounceDuration, throttleDuration, isAiplusAvailable, aiplusToneIndex ->
                deepLink(
                    deepLink = DeepLink.AudioTranslate(
                        debounceDuration = debounceDuration,
                        throttleDuration = throttleDuration,
                        isAiplusAvailable = isAiplusAvailable,
                        aiplusToneIndex = aiplusToneIndex
                    ),
                    navOption = noneOption
                )
            }
        )
    }
}
