/*
 * Parcelable arcade card holding a chat's topic, lines, talkers, point info and the allowed
 * minimum and maximum input lengths.
 */
package com.torberex.presentation.arcade.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Chat(
    val cardId: Long,
    val cardLanguage: CardLanguageInfo,
    val pointInfo: DefinitePoint,
    val topic: String,
    val chatList: List<String>,
    val talkers: List<String>,
    val minInputLength: Int,
    val maxInputLength: Int
) : ArcadeCardUiModel
