/*
 * Packs the four values loaded when the result screen opens into one bundle. The language pair and
 * AI+ info are turned into UI models, while the remaining count and user pass through unchanged.
 * The arguments are positional, so their order must match the bundle's constructor.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.AudioTranslationResultInitializeBundle

internal fun combineInitializeBundle(
    languagePair: LanguagePair,
    remainingTimes: Int,
    aiPlusInfo: AiPlusInfoEntity,
    userInfo: UserEntity
) = AudioTranslationResultInitializeBundle(
    languagePair.toUiModel(),
    remainingTimes,
    aiPlusInfo.toUiModel(),
    userInfo
)
