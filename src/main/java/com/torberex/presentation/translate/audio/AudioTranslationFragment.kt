/*
 * Hosts the audio translation screen in a fragment and maps its three callbacks to navigation.
 * Closing pops the back stack. Picking a language opens the language picker deep link with the
 * audio display type, the click source and both language ids. Finishing a recording moves to the
 * result destination with the recognized text, the file path, the duration and the timing and tone
 * settings.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.Composable
import com.torberex.design.system.R
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.R as CommonR
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_AudioTranslationFragment as a subclass of ComposableFragment, so this class
 * gets injection and the base class's Compose hosting; the annotation argument and the real base
 * class must stay in step.
 */
@AndroidEntryPoint(ComposableFragment::class)
class AudioTranslationFragment : Hilt_AudioTranslationFragment() {

    @Composable
    override fun RootContent() {
        AudioTranslationScreen(
            onFinish = { navPopBack() },
            onPickLanguage = { clickFrom: ClickFrom, fromLanguageId: Int, toLanguageId: Int ->
                deepLink(
                    DeepLink.TranslateLanguagePicker(
                        LanguageDisplayType.AUDIO,
                        clickFrom,
                        fromLanguageId,
                        toLanguageId
                    ),
                    moveInOutOption
                )
            },
            onFinishRecording = { sttResult: String, recordingFilePath: String, duration: Float, debounceDuration: Long, throttleDuration: Long, isAiplusAvailable: Boolean, aiplusToneIndex: Int ->
                navigate(
                    AudioTranslationFragmentDirections.actionAudioTranslationToAudioTranslationResult(
                        sttResult,
                        recordingFilePath,
                        duration,
                        debounceDuration,
                        throttleDuration,
                        isAiplusAvailable,
                        aiplusToneIndex
                    )
                ) {
                    // Pops every entry above home, including this recording screen, so Back from
                    // the result returns to home rather than here; inclusive = false keeps home
                    // itself on the stack.
                    popUpTo(CommonR.id.home) { inclusive = false }
                    // The result fades in while the outgoing screen has no exit animation; on Back
                    // the result fades out and the screen beneath appears without animation.
                    anim {
                        enter = R.anim.fade_enter
                        exit = R.anim.none
                        popEnter = R.anim.none
                        popExit = R.anim.fade_exit
                    }
                }
            }
        )
    }
}
