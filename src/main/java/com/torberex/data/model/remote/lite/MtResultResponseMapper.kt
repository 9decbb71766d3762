/*
 * Turns a remote MtResultResponse into the domain MtResult, passing each field in constructor
 * order.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.mapper.Mapper
import com.torberex.domain.model.lite.MtResult

object MtResultResponseMapper : Mapper<MtResultResponse, MtResult>{
    override fun mapDomain(input: MtResultResponse): MtResult {
        // A null romanized content becomes an empty string; the other fields pass straight
        // through.
        return MtResult(
            input.mtType,
            input.mtContent,
            input.mtContentRomanize ?: "",
            input.mtColorLight,
            input.mtColorDark
        )
    }
}
