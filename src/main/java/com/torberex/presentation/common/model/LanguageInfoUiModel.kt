/*
 * Plain UI language record whose default id, Int.MAX_VALUE, gets special display handling.
 */
package com.torberex.presentation.common.model

data class LanguageInfoUiModel(
    val id: Int = Int.MAX_VALUE,
    val name: String = "",
    val code: String = "",
    val origin: String = "",
    val local: String = ""
)
