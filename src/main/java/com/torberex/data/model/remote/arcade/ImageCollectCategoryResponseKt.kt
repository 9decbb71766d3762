/*
 * Converts the category response to its domain entity, passing arguments by position, so their
 * order must match that constructor.
 */
@file:JvmName("ImageCollectCategoryResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.ImageCollectCategoryEntity

fun ImageCollectCategoryResponse.toDomain() = ImageCollectCategoryEntity(
    categoryId, trText, localText
)
