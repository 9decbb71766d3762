/*
 * Converts the domain tutorial-end entity into the UI model, copying bonus points, experience and
 * animation URL field for field without change.
 */
@file:JvmName("TutorialEndInfoKt")

package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.arcade.TutorialEndInfoEntity

fun TutorialEndInfoEntity.toUiModel(): TutorialEndInfo {
    return TutorialEndInfo(
        bonusPoint = this.bonusPoint,
        bonusExp = this.bonusExp,
        lottieUrl = this.lottieUrl
    )
}
