/*
 * Holds the shared starting page number and the catch-all category.
 */
@file:JvmName("StoreItemListViewModelKt")

package com.torberex.presentation.store.itemlist

import com.torberex.domain.model.store.StoreItemCategory
import com.torberex.presentation.common.langset.LangSet

const val FIRST_PAGE = 1

/**
 * Uses Int.MAX_VALUE as the id and the label from LangSet.get("all"), and is built once when this
 * file's class loads.
 */
val CategoryAll = StoreItemCategory(Int.MAX_VALUE, LangSet.get("all"))
