/*
 * Holds one store inquiry about a product, with its text, timestamp and an answer that may be
 * null.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class StoreInquiryEntity(
    val id: Int,
    val product: SimpleStoreItemEntity,
    val content: String,
    val date: Timestamp,
    val answer: StoreInquiryAnswerEntity?,
) : DomainModel
