/*
 * Immutable level info: current and next level, an image, the nextLevelExp figure and sub-level
 * entries.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SttQcLevelInfoEntity(
    val level: String,
    val nextLevel: String,
    val imageUrl: String,
    val nextLevelExp: Int,
    val subLevelInfos: List<SubLevelInfoEntity>
): DomainModel
