/*
 * Turns a remote OtherMtLangInfoResponse into the domain OtherMtLangInfo by copying its language
 * id, name and code.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.mapper.Mapper
import com.torberex.domain.model.lite.OtherMtLangInfo

object OtherMtLangInfoResponseMapper: Mapper<OtherMtLangInfoResponse, OtherMtLangInfo> {
    override fun mapDomain(input: OtherMtLangInfoResponse): OtherMtLangInfo {
        // The arguments are positional, so they must follow the constructor's parameter order.
        return OtherMtLangInfo(
            input.langId, input.language, input.langCode
        )
    }

}
