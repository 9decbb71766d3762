package com.torberex.presentation.common_compose.dialog

/** One row of [TextSelectionBottomSheet]: its text and whether it shows the check mark. */
data class SelectableText(
    val content: String,
    val selected: Boolean = false
) {
    val text: String get() = content
}
