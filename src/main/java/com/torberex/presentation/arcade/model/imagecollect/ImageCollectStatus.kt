/*
 * Three image-collect states, each paired with a lowercase status string.
 */
package com.torberex.presentation.arcade.model.imagecollect

enum class ImageCollectStatus(val status: String) {
    AVAILABLE("available"),
    ONGOING("ongoing"),
    CLOSED("closed")
}
