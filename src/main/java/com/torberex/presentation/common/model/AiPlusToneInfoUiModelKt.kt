/*
 * Copies the maximum length and document type list from the domain info entity.
 */
package com.torberex.presentation.common.model

import com.torberex.domain.model.aiplus.AiPlusInfoEntity

fun AiPlusInfoEntity.toUiModel() = AiPlusToneInfoUiModel(
    maxLength = maxLength,
    docTypeList = docTypeList
)
