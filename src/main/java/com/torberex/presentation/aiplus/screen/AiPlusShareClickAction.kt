/*
 * Forwards a share action to the view model as an OnClickShare intent each time it is invoked.
 */
package com.torberex.presentation.aiplus.screen

class AiPlusShareClickAction(
    private val viewModel: AiPlusHomeViewModel
) {
    operator fun invoke() {
        viewModel.dispatch(AiPlusHomeIntent.OnClickShare)
    }
}
