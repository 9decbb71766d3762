/*
 * Defines the catch-all category entry that the store items screen lists first.
 */
@file:JvmName("StoreItemsViewModelKt")

package com.torberex.presentation.store.items

import com.torberex.domain.model.store.StoreItemCategoryEntity
import com.torberex.presentation.common.langset.LangSet

/**
 * Its id equals categoryId's default.
 */
val CategoryAll = StoreItemCategoryEntity(Int.MAX_VALUE, LangSet.get("all"))
