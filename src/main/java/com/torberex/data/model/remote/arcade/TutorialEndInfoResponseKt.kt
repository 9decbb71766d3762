/*
 * Copies a TutorialEndInfoResponse field by field into a TutorialEndInfoEntity, with no renaming
 * or checks.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.TutorialEndInfoEntity

fun TutorialEndInfoResponse.toDomain(): TutorialEndInfoEntity {
    return TutorialEndInfoEntity(
        bonusPoint = bonusPoint,
        bonusExp = bonusExp,
        lottieUrl = lottieUrl
    )
}
