/*
 * Configures a Coil image request builder by passing the default profile drawable to its L method.
 */
package com.torberex.presentation.profile

import coil.request.ImageRequest

internal object ProfileCircularImageRequest : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        builder.L(com.torberex.design.resource.R.drawable.ic_profile_default)
    }
}
