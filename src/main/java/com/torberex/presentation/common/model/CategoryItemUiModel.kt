/*
 * Maps a domain image-collect category to a parcelable UI model; fields not given default to -1
 * and empty text.
 */
package com.torberex.presentation.common.model

import android.os.Parcelable
import com.torberex.domain.model.arcade.ImageCollectCategoryEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryItemUiModel(
    val id: Int = -1,
    val trText: String = "",
    val localText: String = ""
) : Parcelable

fun ImageCollectCategoryEntity.toUiModel() =
    CategoryItemUiModel(id = categoryId, trText = trText, localText = localText)
