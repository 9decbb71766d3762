/*
 * Models one step as either Dynamic, carrying an asset file name, or Static, carrying a drawable
 * resource id, both sharing id, title and description.
 */
package com.torberex.presentation.participate.model

sealed class PointStepHolderUiModel(
    open val id: Int,
    open val title: String,
    open val description: String
) {
    data class Dynamic(
        override val id: Int,
        override val title: String,
        override val description: String,
        val assetFileName: String
    ) : PointStepHolderUiModel(id, title, description)

    data class Static(
        override val id: Int,
        override val title: String,
        override val description: String,
        val drawableResId: Int
    ) : PointStepHolderUiModel(id, title, description)
}
