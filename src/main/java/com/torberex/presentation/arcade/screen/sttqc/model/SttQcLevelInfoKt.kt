/*
 * Maps domain level entities to UI models field by field; the level mapper runs each sub-level
 * entry through the sub-level mapper. JvmName sets the Java-visible facade class name.
 */
@file:JvmName("SttQcLevelInfoKt")

package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.arcade.SttQcLevelInfoEntity
import com.torberex.domain.model.arcade.SubLevelInfoEntity

fun SttQcLevelInfoEntity.toUiModel(): SttQcLevelInfo {
    return SttQcLevelInfo(
        level = level,
        nextLevel = nextLevel,
        imageUrl = imageUrl,
        nextLevelExp = nextLevelExp,
        subLevelInfos = subLevelInfos.map { it.toUiModel() }
    )
}

fun SubLevelInfoEntity.toUiModel(): SubLevelInfo {
    return SubLevelInfo(
        subLevel = subLevel,
        subLevelExp = subLevelExp,
    )
}
