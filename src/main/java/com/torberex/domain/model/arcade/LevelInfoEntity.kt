/*
 * Holds current and next level strings, an image url, the nextLevelExp integer and sub-level
 * entries.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class LevelInfoEntity(
    val level: String,
    val nextLevel: String,
    val imageUrl: String,
    val nextLevelExp: Int,
    val subLevelInfos: List<SubLevelInfoEntity>,
) : DomainModel
