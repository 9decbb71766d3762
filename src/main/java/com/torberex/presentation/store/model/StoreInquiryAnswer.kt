/*
 * Holds an inquiry answer's text and timestamp for the presentation layer.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp

data class StoreInquiryAnswer(
    val content: String,
    val date: Timestamp
)
