package com.torberex.data.mapper

import com.torberex.data.model.entity.TranslateRecentEntity
import com.torberex.domain.model.DomainListModel

internal object TranslateRecentEntityListMapper : ListMapper {
    override fun mapDomainList(input: List<*>): DomainListModel<*> {
        return DomainListModel(
            input.map {
                // Every element must be a TranslateRecentEntity, or the cast throws
                // ClassCastException. An empty input yields an empty model.
                TranslateRecentEntityMapper.mapDomain(it as TranslateRecentEntity)
            }
        )
    }
}
