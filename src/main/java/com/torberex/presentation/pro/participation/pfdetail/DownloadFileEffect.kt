/*
 * Builds a DownloadFile effect from a signed URL and an attachment. Only the file's name is passed
 * on, and the rest of the attachment is dropped.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.domain.model.pro.AttachmentFileEntity

internal class DownloadFileEffect(
    private val signedUrl: String,
    private val file: AttachmentFileEntity
) : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.DownloadFile(
            signedUrl,
            file.name
        )
    }
}
