/*
 * Maps each ProLanguage kind to a display model holding a title looked up through LangSet by key,
 * the source language origin and, for pair kinds, the target origin.
 */
@file:JvmName("ProLanguageUiModelKt")

package com.torberex.presentation.profile.model

import com.torberex.domain.model.language.ProLanguage
import com.torberex.presentation.common.langset.LangSet

/**
 * None of the three when expressions has an else branch, so a new ProLanguage subtype must be
 * handled in each before this compiles.
 */
fun ProLanguage.toUiModel(): ProLanguageUiModel {
    val title = when (this) {
        is ProLanguage.Translate -> LangSet.get("translation")
        is ProLanguage.Proofread -> LangSet.get("proofreading")
        is ProLanguage.Video -> LangSet.get("youtube_translation")
    }
    val fromLanguageOrigin = when (this) {
        is ProLanguage.Translate -> this.fromLanguage.origin
        is ProLanguage.Proofread -> this.language.origin
        is ProLanguage.Video -> this.fromLanguage.origin
    }
    // Proofread has a single language, so its target is empty and isLangPairInfo below is false.
    val toLanguageOrigin = when (this) {
        is ProLanguage.Translate -> this.toLanguage.origin
        is ProLanguage.Proofread -> ""
        is ProLanguage.Video -> this.toLanguage.origin
    }
    return ProLanguageUiModel(
        title = title,
        isLangPairInfo = this !is ProLanguage.Proofread,
        fromLanguageOrigin = fromLanguageOrigin,
        toLanguageOrigin = toLanguageOrigin,
    )
}
