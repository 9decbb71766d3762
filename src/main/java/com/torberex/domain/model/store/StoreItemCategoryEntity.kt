/*
 * Pairs a store item category id with a display name.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

const val CATEGORY_ALL_ID = Int.MAX_VALUE

data class StoreItemCategoryEntity(
    val id: Int,
    val name: String,
) : DomainModel
