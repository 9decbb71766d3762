/*
 * Gson model pairing recognized OCR text with the rudId sent alongside it.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class OCRResult(

		@SerializedName("ocr_text")
		val ocrText: String,
		@SerializedName("rud_id")
		val rudId: Long
)
