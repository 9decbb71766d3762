/*
 * Tag flags for a lite item; the related tag shows only when relatedField contains non-whitespace
 * text.
 */
package com.torberex.presentation.archive.model

data class LiteTagUiModel(
    val isLongText: Boolean,
    val isTextTranslation: Boolean,
    val isProofread: Boolean,
    val relatedField: String
) {
    val hasRelatedTag: Boolean
        get() = relatedField.isNotBlank()
}
