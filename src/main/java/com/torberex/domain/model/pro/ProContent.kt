/*
 * Groups one piece of typed content: title, text, attached files, a stored length and optional
 * youtube content.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.enums.ProContentType
import com.torberex.domain.model.DomainModel

data class ProContent(
    val type: ProContentType,
    val title: String,
    val content: String,
    val attachmentFileEntities: List<AttachmentFileEntity>,
    val contentLength: Int,
    val youtubeContent: ProYoutubeContentEntity?
) : DomainModel
