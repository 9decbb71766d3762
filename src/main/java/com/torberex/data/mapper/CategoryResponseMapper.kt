/*
 * Copies a category response's id, name, languageId and priority into a Category field by field,
 * with no conversion.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.CategoryResponse
import com.torberex.domain.model.faq.Category

object CategoryResponseMapper : Mapper<CategoryResponse, Category> {
    override fun mapDomain(input: CategoryResponse): Category {
        return Category(
            id = input.id,
            name = input.name,
            languageId = input.languageId,
            priority = input.priority
        )
    }

}
