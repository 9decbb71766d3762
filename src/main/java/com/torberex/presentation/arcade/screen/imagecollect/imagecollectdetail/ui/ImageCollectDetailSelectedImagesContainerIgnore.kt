/*
 * Ignores the given URI string; an empty one-argument callback.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

internal object ImageCollectDetailSelectedImagesContainerIgnore : (String) -> Unit {

    override fun invoke(uri: String) = Unit
}
