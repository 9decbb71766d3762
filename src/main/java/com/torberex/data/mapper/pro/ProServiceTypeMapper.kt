/*
 * Maps a service code string to a service type; any unrecognised code, including an empty one,
 * yields None.
 */
package com.torberex.data.mapper.pro

import com.torberex.domain.enums.ProServiceType

internal fun String.mapProServiceType(): ProServiceType {
    return when (this) {
        "P" -> ProServiceType.Premium
        "S" -> ProServiceType.Standard
        "PP" -> ProServiceType.PremiumPlus
        "SP" -> ProServiceType.StandardPlus
        else -> ProServiceType.None
    }
}
