/*
 * Describes a participation popup: its type, animation and image URLs, a background color string,
 * and the previous and current neuron levels.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ArcadeParticipatePopupInfoEntity(
    val type: String,
    val lottieUrl: String,
    val imageUrl : String,
    val backgroundColor : String,
    val prevNeuronLevel : Int,
    val currentNeuronLevel : Int,
):DomainModel
