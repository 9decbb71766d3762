/*
 * Holds an answer's text content and its Timestamp as an immutable DomainModel value.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class StoreInquiryAnswer(
    val content: String,
    val date: Timestamp
) : DomainModel
