/*
 * Converts a decoded translation response into the domain result, picking the variant by
 * isTranslated and passing the caller's permission flags through.
 */
@file:JvmName("MachineTranslateResultResponseKt")

package com.torberex.data.model.remote.lite

import com.torberex.domain.model.lite.MachineTranslateResult
import java.util.Locale

/**
 * canRecommend and canUseMt come from the caller, not the response, and reach only the Supported
 * variant.
 */
fun MachineTranslateResultResponse.toDomain(
    canRecommend: Boolean,
    canUseMt: Boolean
): MachineTranslateResult {
    return if (this.isTranslated) {
        // The title is uppercased with the root locale, so it does not depend on the device locale.
        MachineTranslateResult.Supported(
            id = this.id,
            type = this.mtType,
            name = this.mtType.uppercase(Locale.ROOT),
            mtColorLight = this.mtColorLight,
            mtColorDark = this.mtColorDark,
            likeCount = this.likeCount,
            content = this.mtContent,
            hasLike = this.didUserLike,
            canRecommend = canRecommend,
            canUseMT = canUseMt
        )
    } else {
        // Untranslated results keep id, type, name, both colours and likeCount, but drop content,
        // didUserLike and both caller flags.
        MachineTranslateResult.NotSupported(
            id = this.id,
            type = this.mtType,
            name = this.mtType.uppercase(Locale.ROOT),
            mtColorLight = this.mtColorLight,
            mtColorDark = this.mtColorDark,
            likeCount = this.likeCount
        )
    }
}
