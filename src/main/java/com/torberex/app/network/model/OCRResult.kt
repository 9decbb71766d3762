/*
 * Holds OCR text from the server, paired with its rudId.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class OCRResult(
        @SerializedName("ocr_text") val ocrText: String,
        @SerializedName("rud_id") val rudId: Long
)
