/*
 * Shows the audio translation result screen inside a Hilt-injected Compose fragment and turns each
 * of the screen's callbacks into navigation. Back, login, verify, language picking, retranslating,
 * deep links and the AI plus guide each map to one navigation or deep-link call. The
 * translate-destination callback packs the speech-to-text result, languages, audio file path and
 * AI plus state into one LiteRequestArgument.Audio. It then picks both the route and the
 * transition from the chosen TranslateDestination.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.R as CommonR
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.defaultOption
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateVerify
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common_compose.ComposableFragment
import com.torberex.presentation.translate.model.TranslateDestination
import dagger.hilt.android.AndroidEntryPoint

/**
 * ComposableFragment is named in the annotation as the real base class, and
 * Hilt_AudioTranslationResultFragment sits between the two to carry out injection.
 */
@AndroidEntryPoint(ComposableFragment::class)
class AudioTranslationResultFragment : Hilt_AudioTranslationResultFragment() {

    /**
     * The whole UI comes from this override, and every callback passed below ends in a navigation
     * call made by the fragment.
     */
    @Composable
    override fun RootContent() {
        // Back pops to home with inclusive set to false, so home stays on the stack and becomes
        // the visible screen.
        AudioTranslationResultScreen(
            onBackClick = {
                navPopBack(CommonR.id.home, false)
            },
            onLoginClick = {
                deepLink(DeepLink.Auth, navOption = moveInOutOption)
            },
            onTranslateClick = { debounceDuration, throttleDuration, isAiplusAvailable, aiplusToneIndex ->
                deepLink(
                    deepLink = DeepLink.AudioTranslate(
                        debounceDuration, throttleDuration, isAiplusAvailable, aiplusToneIndex
                    )
                ) {
                    // Clears entries above home before the audio translate destination opens, so
                    // this result screen is not left beneath it.
                    popUpTo(CommonR.id.home)
                    noneOption
                }
            },
            onLanguagePickerClick = { clickFrom, src, dest ->
                deepLink(
                    deepLink = DeepLink.TranslateLanguagePicker(
                        type = LanguageDisplayType.AUDIO,
                        clickFrom = clickFrom,
                        latestFromLangId = src,
                        latestToLangId = dest
                    ), navOption = moveInOutOption
                )
            },
            onVerifyClick = { navigateVerify() },
            onTranslateDestinationClick = { sttText, fromLangId, toLangId, filePath, sttType, destination, isAiplusAvailable, aiplusToneInfo, isAiplusResultReceived ->
                val audioArgument =
                    LiteRequestArgument.Audio(
                        sttText,
                        fromLangId,
                        toLangId,
                        filePath,
                        sttType,
                        isAiplusAvailable,
                        aiplusToneInfo,
                        isAiplusResultReceived
                    )
                val action = when (destination) {
                    // The when has no else branch, so a new TranslateDestination value will not
                    // compile until a route is added here.
                    TranslateDestination.LITE_REQUEST_GUIDE -> AudioTranslationResultFragmentDirections
                        .actionAudioTranslationResultToLiteRequestGuide(audioArgument)

                    TranslateDestination.REQUEST -> AudioTranslationResultFragmentDirections
                        .actionAudioTranslationResultToLiteRequest(audioArgument)

                    TranslateDestination.SIMILAR_TR -> AudioTranslationResultFragmentDirections
                        .actionAudioTranslationResultToSimilarTr(audioArgument)

                    TranslateDestination.OTHER_MT -> AudioTranslationResultFragmentDirections
                        .actionAudioTranslationResultToOtherMt(audioArgument)
                }

                val option = when (destination) {
                    // Only REQUEST uses defaultOption. LITE_REQUEST_GUIDE, SIMILAR_TR and OTHER_MT
                    // all slide in with moveInOutOption; for example, SIMILAR_TR goes through
                    // actionAudioTranslationResultToSimilarTr with moveInOutOption.
                    TranslateDestination.REQUEST -> defaultOption
                    else -> moveInOutOption
                }

                navigate(action, option)
            },
            onDeepLinkClick = {
                deepLink(it)
            },
            onAiPlusGuideClick = {
                navigate(
                    AudioTranslationResultFragmentDirections
                        .actionAudioTranslationResultToAiPlusGuideFragment()
                )
            }
        )
    }

}
