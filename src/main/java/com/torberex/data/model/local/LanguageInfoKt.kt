/*
 * Maps LanguageInfo to LanguageInfoEntity, keeping only id, name, code, origin and local.
 */
package com.torberex.data.model.local

import com.torberex.domain.model.language.LanguageInfoEntity

fun LanguageInfo.toDomain() = LanguageInfoEntity(
    id = id,
    name = name,
    code = code,
    origin = origin,
    local = local
)
