/*
 * Pairs user stats with a requirement; it is marked @Stable so Compose may treat it as stable when
 * deciding to skip.
 */
package com.torberex.presentation.event.model

import androidx.compose.runtime.Stable

@Stable
data class VoiceEventUserStats(
    val userStats: UserStats,
    val requirement: Requirement
)
