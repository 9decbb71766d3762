package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.TranslateBookmarkResponse
import com.torberex.domain.model.DomainListModel

internal object TranslateBookmarkResponseListMapper : ListMapper {
    override fun mapDomainList(input: List<*>): DomainListModel<*> {
        return DomainListModel(
            input.map {
                // Every element must be a TranslateBookmarkResponse, or the cast throws
                // ClassCastException. An empty input yields an empty model.
                TranslateBookmarkResponseMapper.mapDomain(it as TranslateBookmarkResponse)
            }
        )
    }
}
