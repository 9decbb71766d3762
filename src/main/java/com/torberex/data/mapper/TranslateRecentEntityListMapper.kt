/*
 * Maps a list of data models to a DomainListModel of recent translations in the same order. Every
 * element must be a TranslateRecentEntity, because each is cast before TranslateRecentEntityMapper
 * maps it.
 */
package com.torberex.data.mapper

import com.torberex.data.model.entity.TranslateRecentEntity
import com.torberex.data.model.DataModel
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainModel

internal object TranslateRecentEntityListMapper : ListMapper<DataModel, DomainModel> {
    override fun mapDomainList(input: List<DataModel>): DomainListModel<DomainModel> {
        return DomainListModel(
            input.map {
                TranslateRecentEntityMapper.mapDomain(it as TranslateRecentEntity)
            }
        )
    }
}
