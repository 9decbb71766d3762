/*
 * Dispatches OnClickNewRequest to the view model when the new-request dialog's confirm button is
 * tapped.
 */
package com.torberex.presentation.aiplus.screen

internal class AiPlusNewRequestConfirmAction(
    private val viewModel: AiPlusHomeViewModel,
): Function0<Unit> {
    override operator fun invoke() {
        viewModel.dispatch(AiPlusHomeIntent.OnClickNewRequest)
    }
}
