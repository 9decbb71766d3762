/*
 * Parcelable history record, built from the domain history entity by the mapper below.
 */
package com.torberex.presentation.aiplus.model

import android.os.Parcelable
import com.torberex.domain.model.aiplus.AiPlusHistoryEntity
import com.torberex.domain.model.language.LanguagePair
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPlusHistory(
    val origin: String,
    val translation: String,
    val languagePair: LanguagePair,
    val docType: String,
    val tone: AiTranslationTone? = null,
    val originalFileName: String = ""
) : Parcelable

/**
 * Arguments are positional, so they must follow the constructor order; tone stays null and
 * originalFileName stays empty.
 */
fun AiPlusHistoryEntity.toUiModel() = AiPlusHistory(
    origin, translation, languagePair, docType
)
