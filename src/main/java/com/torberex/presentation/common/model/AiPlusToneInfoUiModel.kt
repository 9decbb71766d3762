/*
 * Holds a maximum length, -1 by default, and a list of document types.
 */
package com.torberex.presentation.common.model

data class AiPlusToneInfoUiModel(
    val maxLength: Int = -1,
    val docTypeList: List<String> = listOf()
)
