/*
 * Maps a domain result into a parcelable result whose data, meta and error parts are each
 * optional.
 */
package com.torberex.presentation.aiplus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.torberex.domain.model.aiplus.AiPlusDataEntity
import com.torberex.domain.model.aiplus.AiPlusErrorEntity
import com.torberex.domain.model.aiplus.AiPlusMetaEntity
import com.torberex.domain.model.aiplus.AiPlusResultEntity

@Parcelize
data class AiPlusResult(
    val data: AiPlusData?,
    val meta: AiPlusMeta?,
    val error: AiPlusError?
) : Parcelable

/**
 * Each part is mapped only when present; a null entity part stays null, so callers must check
 * which of the three was filled.
 */
fun AiPlusResultEntity.toUiModel() = AiPlusResult(
    data = data?.toUiModel(),
    meta = meta?.toUiModel(),
    error = error?.toUiModel()
)

fun AiPlusDataEntity.toUiModel() = AiPlusData(
    id = id,
    content = content
)

fun AiPlusMetaEntity.toUiModel() = AiPlusMeta(
    id = id,
    content = content
)

fun AiPlusErrorEntity.toUiModel() = AiPlusError(
    errorCode = errorCode,
    errorMessage = errorMessage
)
