/*
 * A store inquiry with its item, text and date. The answer is nullable, so an inquiry may have
 * none yet.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class StoreInquiry(
    val id: Int,
    val product: SimpleStoreItem,
    val content: String,
    val date: Timestamp,
    val answer: StoreInquiryAnswer?,
) : DomainModel
