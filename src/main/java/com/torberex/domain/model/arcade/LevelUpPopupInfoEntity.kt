/*
 * Level-up popup data: popup type, Lottie animation URL, and neuron levels before and after.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class LevelUpPopupInfoEntity(
    val type: String,
    val lottieUrl: String,
    val prevNeuronLevel: Int,
    val currentNeuronLevel: Int
) : DomainModel
