package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.OCRResultResponse
import com.torberex.domain.model.translate.OCRResult

object OCRResultResponseMapper : Mapper<OCRResultResponse, OCRResult> {

    /**
     * rudId becomes requestId and ocrText becomes translatedText; only the names differ.
     */
    override fun mapDomain(input: OCRResultResponse): OCRResult {
        return OCRResult(
            requestId = input.rudId,
            translatedText = input.ocrText
        )
    }
}
