package com.torberex.presentation.translate.audio

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.AudioTranslateInitializeBundle

/**
 * Joins the language pair, the system language id and the AI+ tone info into the screen's start-up
 * bundle.
 */
class AudioTranslationResultCombiner :
    suspend (LanguagePair, Int, AiPlusInfoEntity) -> AudioTranslateInitializeBundle {
    override suspend fun invoke(
        languagePair: LanguagePair,
        systemLanguageId: Int,
        aiPlusToneInfo: AiPlusInfoEntity
    ): AudioTranslateInitializeBundle {
        return AudioTranslateInitializeBundle(
            languagePair = languagePair.toUiModel(),
            systemLanguageId = systemLanguageId,
            aiplusToneInfos = aiPlusToneInfo.toUiModel()
        )
    }
}
