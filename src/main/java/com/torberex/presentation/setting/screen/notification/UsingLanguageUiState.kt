/*
 * Describes one language row; id has no default, so callers must supply it.
 */
package com.torberex.presentation.setting.screen.notification

data class UsingLanguageUiState(
    val id: Long,
    val name: String = "",
    val nameEnabled: Boolean = false,
    val checked: Boolean = false,
    val checkBoxEnabled: Boolean = true,
)
