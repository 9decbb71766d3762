package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

/**
 * A store category; CATEGORY_ALL_ID (in StoreItemCategoryEntity.kt) stands for all categories.
 */
data class StoreItemCategory(
    val id: Int,
    val name: String
) : DomainModel
