@file:JvmName("MachineTranslateResultResponseKt")

package com.torberex.data.model.remote.lite

import com.torberex.domain.model.lite.MachineTranslateResult
import java.util.Locale

fun MachineTranslateResultResponse.toDomain(
    canRecommend: Boolean,
    canUseMt: Boolean
): MachineTranslateResult {
    // When is_translated is false, NotSupported drops the content, the user's like and both flags,
    // even if mt_content is non-empty.
    return if (this.isTranslated) {
        // The title is uppercased with the device locale, so a Turkish locale turns "i" into "İ".
        MachineTranslateResult.Supported(
            id = this.id,
            type = this.mtType,
            name = this.mtType.uppercase(Locale.getDefault()),
            mtColorLight = this.mtColorLight,
            mtColorDark = this.mtColorDark,
            likeCount = this.likeCount,
            content = this.mtContent,
            hasLike = this.didUserLike,
            canRecommend = canRecommend,
            canUseMT = canUseMt
        )
    } else {
        MachineTranslateResult.NotSupported(
            id = this.id,
            type = this.mtType,
            name = this.mtType.uppercase(Locale.getDefault()),
            mtColorLight = this.mtColorLight,
            mtColorDark = this.mtColorDark,
            likeCount = this.likeCount
        )
    }
}
