/*
 * Converts a remote store inquiry into the domain StoreInquiryEntity, passing both creation dates
 * through ResponseDateUtils.toTimestamp.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.store.SimpleStoreItemEntity
import com.torberex.domain.model.store.StoreInquiryAnswerEntity
import com.torberex.domain.model.store.StoreInquiryEntity

/**
 * A missing translated title becomes an empty string, so the domain product never holds null
 * there.
 */
fun StoreInquiryResponse.toDomain() = StoreInquiryEntity(
    id = id,
    product = SimpleStoreItemEntity(
        id = product.id,
        title = product.title,
        translatedTitle = product.translatedTitle.orEmpty()
    ),
    content = content,
    date = ResponseDateUtils.toTimestamp(createDate),
    answer = answer?.let {
        // Built only when the response carries an answer; otherwise the entity's answer stays
        // null.
        StoreInquiryAnswerEntity(
            content = it.content,
            date = ResponseDateUtils.toTimestamp(it.createDate),
        )
    }
)
