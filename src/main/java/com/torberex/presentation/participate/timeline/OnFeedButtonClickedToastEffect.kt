/*
 * Extracts the toast text from a ShowToast feed button action; any other action type makes the
 * cast throw.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.presentation.archive.model.FeedButtonAction

class OnFeedButtonClickedToastEffect(
    private val action: FeedButtonAction
) : () -> String {
    override fun invoke(): String {
        return (action as FeedButtonAction.ShowToast).value
    }
}
