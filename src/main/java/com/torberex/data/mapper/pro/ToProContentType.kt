package com.torberex.data.mapper.pro

import com.torberex.domain.enums.ProContentType

/**
 * Matches exact one-letter codes, so any other string, such as a lowercase "f", maps to UNDEFINED.
 */
fun String.toProContentType() = when (this) {
    "F" -> ProContentType.FILE
    "L" -> ProContentType.LINK
    "Y" -> ProContentType.YOUTUBE
    "I" -> ProContentType.IMAGE
    "V" -> ProContentType.VIDEO
    "T" -> ProContentType.TEXT
    else -> ProContentType.UNDEFINED
}
