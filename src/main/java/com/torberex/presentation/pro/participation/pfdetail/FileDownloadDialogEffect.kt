/*
 * Produces the effect that asks for a download dialog for the given attachment, passing the whole
 * attachment along rather than just its name.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.domain.model.pro.AttachmentFileEntity

internal class FileDownloadDialogEffect(
    private val file: AttachmentFileEntity
) : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.ShowFileDownloadDialog(file)
    }
}
