/*
 * Converts one speech-to-text alternative into its domain form; the lambda given to Mapper acts as
 * mapDomain, copying transcript and confidence unchanged.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.GoogleSTTAlternativeResponse
import com.torberex.domain.model.translate.GoogleSTTAlternative

val GoogleSTTAlternativeResponseMapper: Mapper<GoogleSTTAlternativeResponse, GoogleSTTAlternative> =
    Mapper {
        GoogleSTTAlternative(
            transcript = it.transcript,
            confidence = it.confidence
        )
    }
