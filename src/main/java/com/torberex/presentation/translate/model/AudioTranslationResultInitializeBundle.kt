/*
 * Holds the same start-up values as AudioTranslateInitializeBundle plus a UserEntity, for setting
 * up an audio translation result, all as read-only fields.
 */
package com.torberex.presentation.translate.model

import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.model.AiPlusToneInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel

data class AudioTranslationResultInitializeBundle(
    val languagePair: LanguagePairUiModel,
    val systemLanguageId: Int,
    val aiplusToneInfos: AiPlusToneInfoUiModel,
    val userEntity: UserEntity
)
