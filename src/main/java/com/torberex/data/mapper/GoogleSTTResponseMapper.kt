/*
 * Maps a whole speech-to-text response by sending each result, in order, through
 * GoogleSTTResultResponseMapper.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.GoogleSTTResponse
import com.torberex.domain.model.translate.GoogleSTT

val GoogleSTTResponseMapper: Mapper<GoogleSTTResponse, GoogleSTT> = Mapper { response ->
    GoogleSTT(results = response.results.map { GoogleSTTResultResponseMapper.mapDomain(it) })
}
