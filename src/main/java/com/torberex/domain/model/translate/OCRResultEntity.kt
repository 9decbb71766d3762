/*
 * Holds OCR text with an id, both defaulted so no arguments are needed.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class OCRResultEntity(
    val rudId: Long = -1,
    val text: String = ""
) : DomainModel
