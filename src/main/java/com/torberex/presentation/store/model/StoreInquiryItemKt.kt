/*
 * Converts a domain inquiry entity into its presentation model.
 */
@file:JvmName("StoreInquiryItemKt")

package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreInquiryEntity

fun StoreInquiryEntity.toUiModel() = StoreInquiryItem(
    id = id,
    product = product.toUiModel(),
    content = content,
    date = date,
    answer = answer?.toUiModel()
)
