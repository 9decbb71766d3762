/*
 * Maps a list of existing-translator responses in order by delegating each one to
 * ExistTranslatorResponseMapper. An element that is not an ExistTranslatorResponse throws
 * ClassCastException.
 */
package com.torberex.data.mapper

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.translate.ExistTranslatorResponse
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainModel

object ExistTranslatorResponseListMapper : ListMapper<DataModel, DomainModel> {
    override fun mapDomainList(input: List<DataModel>): DomainListModel<DomainModel> {
        return DomainListModel(input.map {
            ExistTranslatorResponseMapper.mapDomain(it as ExistTranslatorResponse)
        })
    }
}
