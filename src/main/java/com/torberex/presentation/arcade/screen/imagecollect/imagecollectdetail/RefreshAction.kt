/*
 * Function object that dispatches the OnRefresh intent to the view model.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

class RefreshAction(
    private val viewModel: ImageCollectDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(ImageCollectDetailIntent.OnRefresh)
    }
}
