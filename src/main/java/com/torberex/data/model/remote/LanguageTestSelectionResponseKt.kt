/*
 * Copies a decoded selection's id and content unchanged into the domain entity.
 */
@file:JvmName("LanguageTestSelectionResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.model.test.LanguageTestSelectionEntity

fun LanguageTestSelectionResponse.toDomain() = LanguageTestSelectionEntity(
    id, content
)
