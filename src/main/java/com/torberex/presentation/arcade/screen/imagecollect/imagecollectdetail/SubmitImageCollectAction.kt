/*
 * Function object that dispatches the image-collection submit intent to the view model.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

class SubmitImageCollectAction(
    private val viewModel: ImageCollectDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(ImageCollectDetailIntent.OnClickImageCollectSubmit)
    }
}
