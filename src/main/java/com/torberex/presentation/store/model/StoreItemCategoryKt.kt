/*
 * Maps a domain category entity's id and name into the presentation model.
 */
@file:JvmName("StoreItemCategoryKt")

package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreItemCategoryEntity

fun StoreItemCategoryEntity.toUiModel() = StoreItemCategory(id, name)
