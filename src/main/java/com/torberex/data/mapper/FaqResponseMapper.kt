package com.torberex.data.mapper

import com.torberex.data.model.remote.FaqResponse
import com.torberex.data.model.remote.toDomain
import com.torberex.domain.model.faq.FaqEntity

/**
 * Copies each field one to one; only the category is converted.
 */
object FaqResponseMapper : Mapper<FaqResponse, FaqEntity> {

    override fun mapDomain(input: FaqResponse): FaqEntity {
        return FaqEntity(
            id = input.id,
            parentFaqId = input.parentFaqId,
            question = input.question,
            answer = input.answer,
            priority = input.priority,
            category = input.category.toDomain()
        )
    }
}
