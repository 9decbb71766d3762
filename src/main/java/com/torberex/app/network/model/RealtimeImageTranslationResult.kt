/*
 * Gson model for an image translation result: the OCR text, an id, and the translated text pairs.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class RealtimeImageTranslationResult(
    @SerializedName("ocr_text")
    val ocrText: String,
    @SerializedName("rud_id")
    val rudId: Long,
    @SerializedName("list")
    val translationList: List<RealTimeImageTranslation>
)
