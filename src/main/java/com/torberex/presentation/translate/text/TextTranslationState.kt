/*
 * Holds the immutable state of the text translation screen as a data class that implements
 * ViewState, so a new state is produced with copy rather than by changing fields. Stored fields
 * carry the input, the translation results, the clipboard text and the click, playback and warning
 * flags. Getters derive every visibility flag, counter, line limit and icon from those fields, so
 * the derived values always match the current fields.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.mvi.ViewState
import com.torberex.design.resource.R
import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.translate.Translation
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.Warnings
import com.torberex.presentation.common.util.BuildUtil
import com.torberex.presentation.translate.ext.emptyTranslation
import com.torberex.presentation.translate.model.LanguageFrom

data class TextTranslationState(
    val userEntity: UserEntity = UserEntity.GuestEntity,
    val from: LanguageFrom = LanguageFrom(),
    val to: LanguageInfoEntity = DEFAULT_TRANSLATION_FROM_LANGUAGE,
    val input: String = "",
    val translation: Translation = emptyTranslation,
    val similarTranslation: List<Translation> = listOf(),
    val primaryClip: String = "",
    /**
     * related view and button to keyboard or scroll
     */
    val visibleKeyboard: Boolean = true,
    val isFromRomanizeClicked: Boolean = false,
    val isToRomanizeClicked: Boolean = false,
    val isFromTtsPlaying: Boolean = false,
    val isToTtsPlaying: Boolean = false,
    val warning: Warnings = Warnings.None,
): ViewState {
    /**
     * Compares the whole source language with the default but the target only by id, so swap stays
     * off while the source is the default or equals the target.
     */
    val enableSwap: Boolean get() = from.language != DEFAULT_TRANSLATION_FROM_LANGUAGE && from.language.id != to.id
    /**
     * Shows a fixed limit that nothing here enforces, e.g. 12 characters gives "12 / 400".
     */
    val inputCounter: String get() = "${input.length} / 400"
    val visibleInputClearButton: Boolean get() = input.isNotEmpty()
    val visibleFromTtsButton: Boolean get() = !visibleKeyboard && input.isNotBlank()
    val visibleToTtsButton: Boolean get() = !visibleKeyboard && translation.translation.isNotBlank()

    /**
     * Requires non-blank input, a non-empty translation and a hidden keyboard; the AI plus, other
     * MT and similar-translation flags below build on it.
     */
    val visibleFunctions: Boolean get() = input.isNotBlank() && translation != emptyTranslation && !visibleKeyboard
    val visibleAiPlus: Boolean get() = visibleFunctions && !BuildUtil.isChina()
    val visibleOtherMtRequest: Boolean get() = visibleFunctions
    /**
     * The bottom variants need the keyboard shown and ignore input, so at most one flag of each
     * top/bottom pair is true.
     */
    val visibleBottomAiPlus: Boolean get() = translation != emptyTranslation && visibleKeyboard && !BuildUtil.isChina()
    val visibleBottomOtherMtRequest: Boolean get() = translation != emptyTranslation && visibleKeyboard
    val visibleSimilarTranslation: Boolean get() = similarTranslation.isNotEmpty() && visibleFunctions

    val visibleClipboard: Boolean get() = primaryClip.isNotBlank()
    /**
     * Also hidden while any warning other than None is set.
     */
    val visibleCrowdRequestButton: Boolean get() = translation != emptyTranslation && warning == Warnings.None && !visibleKeyboard

    /**
     * Collapsed to two lines until clicked, then unlimited.
     */
    val fromRomanizeMaxLine: Int get() = if (isFromRomanizeClicked) Int.MAX_VALUE else 2
    val toRomanizeMaxLine: Int get() = if (isToRomanizeClicked) Int.MAX_VALUE else 2
    /**
     * A null romanization becomes an empty string.
     */
    val fromRomanizeText: String get() = translation.contentRomanize ?: ""
    val toRomanizeText: String get() = translation.trRomanize ?: ""

    /**
     * Shows the blue speaker only while that side's speech is playing.
     */
    val fromTTSPlayIcon: Int get() = if (isFromTtsPlaying) R.drawable.ic_speaker_system_blue_32dp else R.drawable.ic_speaker_32dp
    val toTTSPlayIcon: Int get() = if (isToTtsPlaying) R.drawable.ic_speaker_system_blue_32dp else R.drawable.ic_speaker_32dp
}
