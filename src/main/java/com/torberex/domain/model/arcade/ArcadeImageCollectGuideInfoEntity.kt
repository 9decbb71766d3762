/*
 * Holds one category's guide content (image, background color, description, guide entries); as a
 * plain class, instances compare by reference.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

class ArcadeImageCollectGuideInfoEntity(
    val category: String,
    val imageUrl: String,
    val backgroundColor: String,
    val guideDescription: String,
    val guideInfoList: List<GuideInfoEntity>
) : DomainModel
