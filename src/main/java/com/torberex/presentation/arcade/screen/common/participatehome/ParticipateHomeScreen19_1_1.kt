/*
 * Builds a click handler that dispatches OnClickLottie to the given view model.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

internal fun ParticipateHomeScreen19_1_1(
    viewModel: ParticipateHomeViewModel
): () -> Unit = {
    viewModel.dispatch(ParticipateHomeIntent.OnClickLottie)
}
