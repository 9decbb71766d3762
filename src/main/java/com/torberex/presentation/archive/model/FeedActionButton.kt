/*
 * A feed card button: whether it is shown, its label and an optional click action.
 */
package com.torberex.presentation.archive.model

data class FeedActionButton(
    val isVisible: Boolean,
    val text: String,
    val action: FeedButtonAction? = null
)
