/*
 * Pairs OCR text with rudId; defaults let OCRResult() be built without arguments.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class OCRResult(
    val rudId: Long = -1L,
    val text: String = ""
) : DomainModel
