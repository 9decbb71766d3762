/*
 * Converts one stored LanguageInfoEntity into the domain LanguageInfo by copying all five fields;
 * LanguageInfoEntityListMapper calls it once per element of a list.
 */
package com.torberex.data.mapper

import com.torberex.data.model.entity.LanguageInfoEntity
import com.torberex.domain.model.language.LanguageInfo

object LanguageInfoEntityMapper : Mapper<LanguageInfoEntity, LanguageInfo> {

    override fun mapDomain(input: LanguageInfoEntity): LanguageInfo {
        return LanguageInfo(
            id = input.id,
            name = input.name,
            code = input.code,
            origin = input.origin,
            local = input.local
        )
    }
}
