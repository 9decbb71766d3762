/*
 * Pairs a reason text with a suggestion text as immutable data.
 */
package com.torberex.domain.model.arcade

data class SpeakingRecordInvalidEntity(
    val reasonText: String,
    val suggestText: String
)
