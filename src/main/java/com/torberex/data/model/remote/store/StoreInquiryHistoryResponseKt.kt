/*
 * Converts an inquiry history response to its domain entity, turning null ids into empty strings
 * and mapping each inquiry in list order.
 */
@file:JvmName("StoreInquiryHistoryResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.StoreInquiryHistoryEntity

fun StoreInquiryHistoryResponse.toDomain() = StoreInquiryHistoryEntity(
    beforeId.orEmpty(),
    afterId.orEmpty(),
    inquiries.map { it.toDomain() }
)
