/*
 * Builds a StoreInquiry from a remote inquiry. It flattens the product into a SimpleStoreItem and
 * converts each date string to a timestamp through ResponseDateUtils.
 */
package com.torberex.data.mapper.store

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.StoreInquiryResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.store.SimpleStoreItem
import com.torberex.domain.model.store.StoreInquiry
import com.torberex.domain.model.store.StoreInquiryAnswer

object StoreInquiryResponseMapper : Mapper<StoreInquiryResponse, StoreInquiry> {
    override fun mapDomain(input: StoreInquiryResponse): StoreInquiry {
        return with(input){
            // A null translatedTitle on the product becomes an empty string.
            StoreInquiry(
                id,
                SimpleStoreItem(product.id, product.title, product.translatedTitle ?: ""),
                content,
                ResponseDateUtils.run { createDate.toTimestamp() },
                answer?.let{
                    // An answer is built only when the response has one, so a null answer stays
                    // null.
                    StoreInquiryAnswer(it.content, ResponseDateUtils.run { it.createDate.toTimestamp() })
                }
            )
        }
    }
}
