/*
 * Holds an answer's text content with its Timestamp as one immutable DomainModel value.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class StoreInquiryAnswerEntity(
    val content: String,
    val date: Timestamp
) : DomainModel
