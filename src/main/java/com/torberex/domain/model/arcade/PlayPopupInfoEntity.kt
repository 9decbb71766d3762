/*
 * Immutable value holding a popup type, a Lottie URL string and a restrictedHour integer.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class PlayPopupInfoEntity(
    val type: String,
    val lottieUrl: String,
    val restrictedHour: Int
): DomainModel
