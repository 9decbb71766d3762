/*
 * Pairs a reason text with a suggestion text, both required and non-null.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class SpeakingRecordInvalid(
    val reasonText: String,
    val suggestText: String,
)
