/*
 * Resolves a card type code case-insensitively by uppercasing it and comparing it with each
 * entity's code in turn. The first match wins, and any unmatched code falls back to Undefined.
 */
package com.torberex.data.mapper

import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import java.util.Locale

/**
 * Maps a card type code to its [ArcadeCardTypeEntity].
 */
object ArcadeCardTypeCodeMapper {
    fun type(cardTypeCode: String): ArcadeCardTypeEntity {
        return let {
            // Uppercasing uses the default locale, so a lowercase or mixed-case code matches only
            // if its uppercase form under that locale equals the entity's code.
            val code = cardTypeCode.uppercase(Locale.getDefault())
            when (code) {
                ArcadeCardTypeEntity.Translate.code -> ArcadeCardTypeEntity.Translate
                ArcadeCardTypeEntity.QC.code -> ArcadeCardTypeEntity.QC
                ArcadeCardTypeEntity.Dictation.code -> ArcadeCardTypeEntity.Dictation
                ArcadeCardTypeEntity.Chat.code -> ArcadeCardTypeEntity.Chat
                ArcadeCardTypeEntity.ImageCollect.code -> ArcadeCardTypeEntity.ImageCollect
                else -> ArcadeCardTypeEntity.Undefined
            }
        }
    }
}
