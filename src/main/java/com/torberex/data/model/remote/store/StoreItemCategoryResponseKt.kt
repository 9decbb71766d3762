/*
 * Copies a category response's id and name unchanged into the domain entity.
 */
package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.StoreItemCategoryEntity

fun StoreItemCategoryResponse.toDomain(): StoreItemCategoryEntity = StoreItemCategoryEntity(
    id = this.id, name = this.name
)
