/*
 * Presentation model of one store inquiry; answer stays null when the entity has none.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp

data class StoreInquiryItem(
    val id: Int,
    val product: SimpleStoreItem,
    val content: String,
    val date: Timestamp,
    val answer: StoreInquiryAnswer?
)
