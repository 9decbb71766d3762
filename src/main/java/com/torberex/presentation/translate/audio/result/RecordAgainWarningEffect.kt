/*
 * Supplies the effect that shows a warning dialog before the recorded audio is deleted.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.model.AudioTrWarningPurpose

/**
 * 녹음을 삭제하기 위한 경고창을 출력하는 함수
 */
internal object RecordAgainWarningEffect : () -> AudioTranslationResultEffect {
    /**
     * Stateless: every call yields the DeleteAudio purpose.
     */
    override fun invoke(): AudioTranslationResultEffect =
        AudioTranslationResultEffect.ShowWarningDialog(
            AudioTrWarningPurpose.DeleteAudio
        )
}
