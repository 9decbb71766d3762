/*
 * Holds an OCR result decoded by kotlinx.serialization from the JSON keys ocr_text and rud_id.
 */
package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OCRResultResponse(
    @SerialName("ocr_text") val ocrText: String,
    @SerialName("rud_id") val rudId: Long,
) : DataModel
