package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.deeplink.DeepLink

/**
 * 딥링크를 통한 화면 이동
 *
 * 번역 결과 전체 화면으로 이동하기 위한 처리 클래스입니다.
 *
 * @param link 번역 결과 화면으로 이동하기 위한 딥링크 정보
 */
internal class NavigateToTrResultFullScreenEffect(
    private val link: DeepLink.TranslateResult
) : () -> AudioTranslationResultEffect {
    /**
     * 번역 결과 전체 화면 이동 이펙트를 반환
     *
     * @return NavigateToTrResultFullScreen 이펙트
     */
    override fun invoke(): AudioTranslationResultEffect {
        // The link is forwarded exactly as given and is not checked against the current state.
        return AudioTranslationResultEffect.NavigateToTrResultFullScreen(link)
    }
}
