/*
 * Function object that forwards a caption string to the view model as an add-caption intent.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

class AddCaptionAction(
    private val viewModel: ImageCollectDetailViewModel
) : (String) -> Unit {
    override fun invoke(caption: String) {
        viewModel.dispatch(ImageCollectDetailIntent.OnClickAddCaption(caption))
    }
}
