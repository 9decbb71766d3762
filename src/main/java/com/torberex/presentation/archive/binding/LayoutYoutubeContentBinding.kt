/*
 * Binds a YouTube pro content item: Coil loads the thumbnail URL into the image view, and the
 * title and URL are set as text.
 */
package com.torberex.presentation.archive.binding

import coil.load
import com.torberex.presentation.archive.databinding.LayoutProVideoContentBinding
import com.torberex.presentation.archive.model.ProContentUiModel

fun LayoutProVideoContentBinding.bind(model: ProContentUiModel.Youtube) {
    ivThumbnail.load(model.thumbnailUrl)
    tvVideoTitle.text = model.title
    tvUrl.text = model.url
}
