/*
 * Holds a Gson-parsed image translation response: OCR text, a numeric id and the translation list.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys to these fields through the SerializedName values, so renaming a property
 * leaves its key unchanged.
 */
data class RealtimeImageTranslationResult(
    @SerializedName("ocr_text")
    val ocrText: String,
    @SerializedName("rud_id")
    val rudId: Long,
    @SerializedName("list")
    val translationList: List<RealTimeImageTranslation>
)
