/*
 * Holds one review's profile drawable, name, numeric langId, language label and text.
 */
package com.torberex.presentation.participate.model

data class ReviewHolderUiModel(
    val id: Int,
    val profileResId: Int,
    val name: String,
    val langId: Int,
    val usingLanguage: String,
    val review: String
)
