/*
 * No-argument callback that dispatches OnClickImageCollectGuide to the detail view model on each
 * call.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

internal class ClickGuideAction(
    private val viewModel: ImageCollectDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(ImageCollectDetailIntent.OnClickImageCollectGuide)
    }
}
