/*
 * Turns a similar-translation deep link into an effect that opens the full-screen translation
 * result.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.deeplink.DeepLink

/**
 * 유사 번역 결과를 전체 화면으로 이동
 */
internal class NavigateToSimilarTranslateResultEffect(
    private val link: DeepLink.TranslateResult
) : () -> AudioTranslationResultEffect {
          override fun invoke(): AudioTranslationResultEffect {
              // Same effect NavigateToTrResultFullScreenEffect returns; the link passes through
              // unchanged.
              return AudioTranslationResultEffect.NavigateToTrResultFullScreen(link)
          }
      }
