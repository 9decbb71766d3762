/*
 * Immutable DomainModel carrying bonus points, bonus exp and a lottie URL.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class TutorialEndInfoEntity(
    val bonusPoint: Int,
    val bonusExp: Int,
    val lottieUrl: String
) : DomainModel
