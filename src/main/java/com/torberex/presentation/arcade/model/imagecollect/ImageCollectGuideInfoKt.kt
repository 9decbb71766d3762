/*
 * Converts the domain guide entity into ImageCollectGuideInfo by copying each scalar field
 * unchanged and mapping each guide entry through its own toUiModel, keeping order; Java callers
 * reach it via ImageCollectGuideInfoKt.
 */
@file:JvmName("ImageCollectGuideInfoKt")

package com.torberex.presentation.arcade.model.imagecollect

import com.torberex.domain.model.arcade.ArcadeImageCollectGuideInfoEntity

fun ArcadeImageCollectGuideInfoEntity.toUiModel() = ImageCollectGuideInfo(
    category = this.category,
    imageUrl = this.imageUrl,
    backgroundColor = this.backgroundColor,
    guideDescription = this.guideDescription,
    guideInfoList = this.guideInfoList.map { guideInfo ->
        guideInfo.toUiModel()
    }
)
