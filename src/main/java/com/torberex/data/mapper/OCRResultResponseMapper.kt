/*
 * Converts a remote OCR response into the domain OCRResult with a single mapDomain call and no
 * extra processing of the recognized text.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.OCRResultResponse
import com.torberex.domain.model.translate.OCRResult

object OCRResultResponseMapper : Mapper<OCRResultResponse, OCRResult> {

    /**
     * ocrText becomes text; only the names differ.
     */
    override fun mapDomain(input: OCRResultResponse): OCRResult {
        return OCRResult(
            rudId = input.rudId,
            text = input.ocrText
        )
    }
}
