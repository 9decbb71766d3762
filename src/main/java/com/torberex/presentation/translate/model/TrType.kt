/*
 * Lists the two translation input kinds, image and audio.
 */
package com.torberex.presentation.translate.model

enum class TrType {
    IMAGE,
    AUDIO
}
