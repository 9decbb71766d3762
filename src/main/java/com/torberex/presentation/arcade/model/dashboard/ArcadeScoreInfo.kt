/*
 * Pairs a score-updated flag with its Timestamp as a dashboard model.
 */
package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.Timestamp

data class ArcadeScoreInfo(
    val isUpdated: Boolean,
    val timeStamp: Timestamp
)
