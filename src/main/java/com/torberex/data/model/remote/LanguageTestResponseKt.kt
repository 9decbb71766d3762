/*
 * Maps a decoded test to its domain entity, converting the status text and each question in list
 * order.
 */
@file:JvmName("LanguageTestResponseKt")

package com.torberex.data.model.remote

import com.torberex.data.mapper.toTestState
import com.torberex.domain.model.test.LanguageTestEntity

fun LanguageTestResponse.toDomain() = LanguageTestEntity(
    id,
    status.toTestState(),
    questions.map { it.toDomain() }
)
