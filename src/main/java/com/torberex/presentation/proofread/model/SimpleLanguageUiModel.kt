/*
 * Describes one selectable language by its id and display name, along with its checked state.
 */
package com.torberex.presentation.proofread.model

import com.torberex.presentation.common.model.UiModel

data class SimpleLanguageUiModel(
    val languageId: Int,
    val languageName: String,
    val isChecked: Boolean,
) : UiModel
