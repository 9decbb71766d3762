/*
 * Parcelable popup content: its type, animation and image URLs, a background color string, and the
 * previous and current neuron levels, -1 by default.
 */
package com.torberex.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArcadeParticipatePopupInfo(
    val type: ArcadeParticipatePopupType = ArcadeParticipatePopupType.MAIN_LEVEL_UP,
    val lottieUrl: String = "",
    val imageUrl: String = "",
    val backgroundColor: String = "",
    val prevNeuronLevel: Int = -1,
    val currentNeuronLevel: Int = -1
) : Parcelable
