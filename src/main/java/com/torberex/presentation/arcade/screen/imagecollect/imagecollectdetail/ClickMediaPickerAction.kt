/*
 * No-argument callback that dispatches OnClickMediaPicker to the detail view model on each call.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

internal class ClickMediaPickerAction(
    private val viewModel: ImageCollectDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(ImageCollectDetailIntent.OnClickMediaPicker)
    }
}
