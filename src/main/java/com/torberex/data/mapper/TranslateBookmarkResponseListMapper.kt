/*
 * Maps a list of data models to a DomainListModel of bookmarks in the same order. Every element
 * must be a TranslateBookmarkResponse, since each is cast before TranslateBookmarkResponseMapper
 * maps it.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.TranslateBookmarkResponse
import com.torberex.data.model.DataModel
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainModel

internal object TranslateBookmarkResponseListMapper : ListMapper<DataModel, DomainModel> {
    override fun mapDomainList(input: List<DataModel>): DomainListModel<DomainModel> {
        return DomainListModel(
            input.map {
                TranslateBookmarkResponseMapper.mapDomain(it as TranslateBookmarkResponse)
            }
        )
    }
}
