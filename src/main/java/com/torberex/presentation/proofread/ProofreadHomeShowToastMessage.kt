/*
 * Extracts the toast text from a feed button action. The action must be ShowToast, or else the
 * cast throws.
 */
package com.torberex.presentation.proofread

import com.torberex.presentation.archive.model.FeedButtonAction

internal class ProofreadHomeShowToastMessage(
    private val action: FeedButtonAction
) : () -> String {
    override fun invoke(): String = (action as FeedButtonAction.ShowToast).message
}
