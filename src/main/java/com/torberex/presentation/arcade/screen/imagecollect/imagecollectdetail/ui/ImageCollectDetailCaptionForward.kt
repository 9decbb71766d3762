/*
 * Forwards each URL string unchanged to the wrapped caption handler as a one-argument function.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

internal class ImageCollectDetailCaptionForward(
    private val onClickAddCaption: (url: String) -> Unit,
) : (String) -> Unit {

    override fun invoke(url: String) = onClickAddCaption(url)
}
