/*
 * Middle step of the speech-to-text chain: each result's alternatives go, in order, through
 * GoogleSTTAlternativeResponseMapper, and an empty list stays empty.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.GoogleSTTResultResponse
import com.torberex.domain.model.translate.GoogleSTTResult

val GoogleSTTResultResponseMapper: Mapper<GoogleSTTResultResponse, GoogleSTTResult> = Mapper { response ->
    GoogleSTTResult(
        alternatives = response.alternatives.map { GoogleSTTAlternativeResponseMapper.mapDomain(it) }
    )
}
