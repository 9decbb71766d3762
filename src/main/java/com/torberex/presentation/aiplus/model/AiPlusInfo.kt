/*
 * Parcelable limits holder copying a maximum length and a document type list from the domain
 * entity.
 */
package com.torberex.presentation.aiplus.model

import android.os.Parcelable
import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPlusInfo(
    val maxLength: Int,
    val docTypeList: List<String>
) : Parcelable

fun AiPlusInfoEntity.toUiModel() = AiPlusInfo(
    maxLength, docTypeList
)
