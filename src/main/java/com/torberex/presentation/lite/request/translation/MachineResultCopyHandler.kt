/*
 * Copies a machine translation's content to the fragment's clipboard, but only for the Supported
 * variant; any other variant is a no-op.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.MachineTranslateResultUiModel

internal class MachineResultCopyHandler(
    private val fragment: ReqTranslationDetailFragment
) : (MachineTranslateResultUiModel) -> Unit {
    override fun invoke(item: MachineTranslateResultUiModel) {
        if (item is MachineTranslateResultUiModel.Supported) {
            fragment.clipboard.copyToClipboard(item.content)
        }
    }
}
