/*
 * Resolves a QC type by comparing the upper-cased nullable code with each ArcadeQcType's own code
 * property. Null or unmatched input gives Undefined.
 */
package com.torberex.data.mapper

import com.torberex.domain.enums.ArcadeQcType
import java.util.Locale

object ArcadeQcTypeCodeMapper {

    fun type(code: String?): ArcadeQcType {
        return when (code?.uppercase(Locale.getDefault())) {
            ArcadeQcType.Translate.code -> ArcadeQcType.Translate
            ArcadeQcType.Dictation.code -> ArcadeQcType.Dictation
            ArcadeQcType.Chat.code -> ArcadeQcType.Chat
            ArcadeQcType.Proofread.code -> ArcadeQcType.Proofread
            else -> ArcadeQcType.Undefined
        }
    }

}
