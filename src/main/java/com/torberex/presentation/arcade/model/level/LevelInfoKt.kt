/*
 * Converts level entities into UI models; the LevelInfoEntity version builds its subLevelInfos by
 * calling the SubLevelInfoEntity overload on each element, keeping list order.
 */
@file:JvmName("LevelInfoKt")

package com.torberex.presentation.arcade.model.level

import com.torberex.domain.model.arcade.LevelInfoEntity
import com.torberex.domain.model.arcade.SubLevelInfoEntity

fun LevelInfoEntity.toUiModel() = LevelInfo(
    level = this.level,
    nextLevel = this.nextLevel,
    imageUrl = this.imageUrl,
    nextLevelExp = this.nextLevelExp,
    subLevelInfos = this.subLevelInfos.map { it.toUiModel() }
)

/**
 * Copies both integers unchanged, with no range check.
 */
fun SubLevelInfoEntity.toUiModel() = SubLevelInfo(
    subLevel = this.subLevel,
    subLevelExp = this.subLevelExp
)
