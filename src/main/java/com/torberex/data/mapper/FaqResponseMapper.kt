package com.torberex.data.mapper

import com.torberex.data.model.remote.FaqResponse
import com.torberex.domain.model.faq.Faq

/**
 * Copies each field one to one; only the category is converted, through CategoryResponseMapper.
 */
object FaqResponseMapper : Mapper<FaqResponse, Faq> {

    override fun mapDomain(input: FaqResponse): Faq {
        return Faq(
            id = input.id,
            parentFaqId = input.parentFaqId,
            question = input.question,
            answer = input.answer,
            priority = input.priority,
            category = CategoryResponseMapper.mapDomain(input.category)
        )
    }
}
