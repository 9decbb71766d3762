/*
 * Assembles an OtherMtResults from an OtherMtResultsResponse by handing nested parts to other
 * mappers. Both language infos go through OtherMtLangInfoResponseMapper, and each mtList entry
 * goes through MtResultResponseMapper in the original order. A null contentRomanize becomes an
 * empty string.
 */
package com.torberex.data.mapper.lite

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.lite.MtResultResponseMapper
import com.torberex.data.model.remote.lite.OtherMtLangInfoResponseMapper
import com.torberex.data.model.remote.lite.OtherMtResultsResponse
import com.torberex.domain.model.lite.OtherMtResults

object OtherMtResultsResponseMapper : Mapper<OtherMtResultsResponse, OtherMtResults> {
    override fun mapDomain(input: OtherMtResultsResponse): OtherMtResults =
        OtherMtResults(
            content = input.content,
            contentRomanize = input.contentRomanize ?: "",
            srcLangInfo = OtherMtLangInfoResponseMapper.mapDomain(input.srcLangInfo),
            dstLangInfo = OtherMtLangInfoResponseMapper.mapDomain(input.dstLangInfo),
            mtList = input.mtList.map { MtResultResponseMapper.mapDomain(it) }
        )

}
