/*
 * Maps a pro feed's content to a UI variant for the archive list. YouTube content becomes a
 * Youtube model with thumbnail, title and URL, or Undefined when the YouTube payload is null.
 * Every other type becomes a Content model whose icon is chosen by content type.
 */
package com.torberex.presentation.archive.mapper

import com.torberex.design.resource.R
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.model.archive.ProFeed
import com.torberex.domain.model.pro.ProYoutubeContentEntity
import com.torberex.presentation.archive.model.ProContentUiModel
import com.torberex.presentation.common.pro.description
import com.torberex.presentation.common.pro.getIconDrawableResource

fun ProFeed.proContentUiModel() = when (content.type) {
    ProContentType.YOUTUBE -> {
        content.youtubeContent?.getYoutubeContent() ?: ProContentUiModel.Undefined
    }

    else -> this.getNormalContent()
}

private fun ProFeed.getNormalContent(): ProContentUiModel.Content {
    val hasAttachment = content.attachmentFileEntities.isNotEmpty()

    return ProContentUiModel.Content(
        title = content.title,
        description = content.description(),
        iconDrawableId = when (content.type) {
            ProContentType.TEXT -> {
                R.drawable.ic_pro_basic
            }

            ProContentType.IMAGE -> {
                R.drawable.ic_pro_img
            }

            else -> {
                // Only the first attachment decides the icon, and a feed without attachments falls
                // back to the default file icon. hasMediaFile uses the same emptiness check, so it
                // is true exactly when this branch could use an attachment.
                if (hasAttachment) {
                    content.attachmentFileEntities[0].getIconDrawableResource()
                } else {
                    R.drawable.ic_pro_file_default
                }
            }
        },
        hasMediaFile = hasAttachment
    )
}

private fun ProYoutubeContentEntity.getYoutubeContent() = ProContentUiModel.Youtube(
    thumbnailUrl = thumbnailUrl,
    title = title,
    url = contentUrl
)
