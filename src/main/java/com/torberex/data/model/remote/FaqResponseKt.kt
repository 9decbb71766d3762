/*
 * Maps remote FAQ and category responses to domain entities field by field, and converting a FAQ
 * converts its nested category too.
 */
@file:JvmName("FaqResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.model.faq.CategoryEntity
import com.torberex.domain.model.faq.FaqEntity

fun FaqResponse.toDomain() = FaqEntity(
    id = id,
    parentFaqId = parentFaqId,
    question = question,
    answer = answer,
    priority = priority,
    category = category.toDomain()
)

fun CategoryResponse.toDomain() = CategoryEntity(
    id = id,
    name = name,
    languageId = languageId,
    priority = priority
)
