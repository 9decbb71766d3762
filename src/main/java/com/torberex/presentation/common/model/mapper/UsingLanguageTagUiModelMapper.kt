/*
 * Maps a language entry's numeric level to a UI tag variant, carrying the origin and, from level 2
 * upward, the verified flag.
 */
package com.torberex.presentation.common.model.mapper

import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.presentation.common.mapper.Mapper
import com.torberex.presentation.common.model.UsingLanguageTagUiModel

object UsingLanguageTagUiModelMapper : Mapper<UsingLanguageEntity, UsingLanguageTagUiModel> {
    override fun fromDomain(input: UsingLanguageEntity): UsingLanguageTagUiModel {
        // Negative levels mark deleted (-2) and native (-1), while 0, 5 and any other unlisted
        // level fall to Undefined, which drops the origin.
        return when (input.level) {
            -2 -> UsingLanguageTagUiModel.Deleted(input.origin)
            -1 -> UsingLanguageTagUiModel.Native(input.origin)
            1 -> UsingLanguageTagUiModel.Low(input.origin)
            2 -> UsingLanguageTagUiModel.Mid(input.origin, input.isVerified)
            3 -> UsingLanguageTagUiModel.High(input.origin, input.isVerified)
            4 -> UsingLanguageTagUiModel.Fluent(input.origin, input.isVerified)
            else -> UsingLanguageTagUiModel.Undefined
        }
    }
}
