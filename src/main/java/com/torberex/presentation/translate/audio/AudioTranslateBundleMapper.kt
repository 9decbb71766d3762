/*
 * Packs a language pair, a duration in seconds and an AI-plus info entity into the bundle that
 * starts audio translation. The pair and the entity are converted to UI models, and the duration
 * passes through unchanged.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.AudioTranslateInitializeBundle

object AudioTranslateBundleMapper {
    fun map(
        languagePair: LanguagePair,
        durationSec: Int,
        docTypeEntity: AiPlusInfoEntity
    ) = AudioTranslateInitializeBundle(
        languagePair.toUiModel(),
        durationSec,
        docTypeEntity.toUiModel()
    )
}
