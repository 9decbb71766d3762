/*
 * Groups a list of store inquiries with two string ids, before and after.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StoreInquiryHistoryEntity(
    val beforeId: String,
    val afterId: String,
    val inquiries: List<StoreInquiryEntity>
) : DomainModel
