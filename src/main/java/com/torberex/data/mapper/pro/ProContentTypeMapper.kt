/*
 * Translates a one-letter remote content type code into a ProContentType value.
 */
package com.torberex.data.mapper.pro

import com.torberex.domain.enums.ProContentType

fun mapProContentType(contentType: String): ProContentType {
    // Matching is exact and case-sensitive, so a lowercase code such as "t" gives UNDEFINED.
    return when (contentType) {
        "T" -> ProContentType.TEXT
        "F" -> ProContentType.FILE
        "I" -> ProContentType.IMAGE
        "L" -> ProContentType.LINK
        "V" -> ProContentType.VIDEO
        "Y" -> ProContentType.YOUTUBE
        else -> ProContentType.UNDEFINED
    }
}
