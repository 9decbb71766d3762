/*
 * Copies a remote category's id and name into StoreItemCategory; the store item mappers reuse it
 * for their nested category.
 */
package com.torberex.data.mapper.store

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.StoreItemCategoryResponse
import com.torberex.domain.model.store.StoreItemCategory

object StoreItemCategoryResponseMapper : Mapper<StoreItemCategoryResponse, StoreItemCategory> {
    override fun mapDomain(input: StoreItemCategoryResponse): StoreItemCategory {
        return with(input) {
            StoreItemCategory(id, name)
        }
    }
}
