/*
 * Holds one composable lambda that renders SpeakingPlay with a fixed Korean-text card, a no-op
 * action handler, every flag false and an empty audio URL.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingCardInfo
import kotlin.collections.listOf

/**
 * As an object, it builds its lambda once and keeps it in a var, so every caller shares that
 * instance until it is reassigned.
 */
internal object `ComposableSingletons$SpeakingPlayKt` {

    // SpeakingPlay with sample card data
    var lambda_1: @Composable () -> Unit = {
        SpeakingPlay(
            cardInfo = SpeakingCardInfo(
                category = "일상",
                level = 5,
                situation = "근무중인 상황",
                target = "부장님",
                measures = listOf("메일")
            ),
            onAction = {},
            completable = false,
            completed = false,
            recording = false,
            userAudioURL = ""
        )
    }
}
