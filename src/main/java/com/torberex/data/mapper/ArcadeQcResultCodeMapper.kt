/*
 * Maps QC result codes Y, E and N to Good, NotBad and Bad, and maps them back.
 */
package com.torberex.data.mapper

import com.torberex.domain.enums.ArcadeQcResult
import java.util.Locale

object ArcadeQcResultCodeMapper {

    private const val CODE_GOOD = "Y"
    private const val CODE_NOT_BAD = "E"
    private const val CODE_BAD = "N"

    /**
     * Matching ignores case, and a null or unknown code gives Nothing, so this never throws.
     */
    fun type(code: String?): ArcadeQcResult {
        return when (code?.uppercase(Locale.getDefault())) {
            CODE_GOOD -> ArcadeQcResult.Good
            CODE_NOT_BAD -> ArcadeQcResult.NotBad
            CODE_BAD -> ArcadeQcResult.Bad
            else -> ArcadeQcResult.Nothing
        }
    }

    /**
     * Nothing has no code and returns null, mirroring how type reads null.
     */
    fun code(type: ArcadeQcResult): String? {
        return when (type) {
            ArcadeQcResult.Good -> CODE_GOOD
            ArcadeQcResult.NotBad -> CODE_NOT_BAD
            ArcadeQcResult.Bad -> CODE_BAD
            ArcadeQcResult.Nothing -> null
        }
    }

}
