/*
 * Holds one question and answer pair, with answerVisible defaulting to false.
 */
package com.torberex.presentation.participate.model

data class QnaHolderUiModel(
    val id: Int,
    val question: String,
    val answer: String,
    val answerVisible: Boolean = false
)
