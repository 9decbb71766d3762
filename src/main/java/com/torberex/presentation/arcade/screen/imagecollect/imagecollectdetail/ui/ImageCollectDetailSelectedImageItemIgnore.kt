/*
 * Accepts a URI string and does nothing; a no-op callback.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

internal object ImageCollectDetailSelectedImageItemIgnore : (String) -> Unit {

    override fun invoke(uri: String) = Unit
}
