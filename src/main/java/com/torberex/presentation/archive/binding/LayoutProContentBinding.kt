/*
 * Binds a pro request's file icon, title and description into its content layout.
 */
package com.torberex.presentation.archive.binding

import com.torberex.design.system.ext.toPx
import com.torberex.presentation.archive.databinding.LayoutProContentBinding
import com.torberex.presentation.archive.model.ProContentUiModel

fun LayoutProContentBinding.bind(model: ProContentUiModel.Content) {
    // Bottom padding rises from 16.toPx() to 24.toPx() when the model has a media file, and the
    // other three sides stay at 16.toPx().
    container.setPadding(
        16.toPx(), 16.toPx(), 16.toPx(),
        if (model.hasMediaFile) 24.toPx() else 16.toPx()
    )
    ivFileIcon.setImageResource(model.iconDrawableId)
    tvProRequestTitle.text = model.title
    tvProRequestDescription.text = model.description
}
