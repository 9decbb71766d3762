/*
 * Wraps a list of stored language entities as a DomainListModel, mapping each one through
 * LanguageInfoEntityMapper so element order matches the input.
 */
package com.torberex.data.mapper

import com.torberex.data.model.entity.LanguageInfoEntity
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfo

object LanguageInfoEntityListMapper : ListMapper<LanguageInfoEntity, LanguageInfo> {

    override fun mapDomainList(input: List<LanguageInfoEntity>): DomainListModel<LanguageInfo> {
        return DomainListModel(input.map { LanguageInfoEntityMapper.mapDomain(it) })
    }
}
