/*
 * Holds two composable lambdas for the recording audio translation bottom bar, each created once
 * as a val of this object: a stop icon and a preview sample. The sample fills LangSet before
 * rendering, then shows the bar in RecordingState.Recording(12) with two fixed time strings.
 */
package com.torberex.presentation.translate.audio.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.model.RecordingState

object `ComposableSingletons$RecordingAudioTranslationBottombarKt` {
    /**
     * Tinted with the theme's system white, unlike the idle bar's mic icon, which keeps its
     * drawable colors.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_player_stop), "record button",
            Modifier.size(32.dp), TorberexTheme.colors.system.white
        )
    }

    // Sample content for previewing the recording bottom bar, with the label it needs.
    internal val lambda_2: @Composable () -> Unit = {
        LangSet.set(
            mapOf("ai_progress_txt_01" to "AI 번역중")
        )

        RecordingAudioTranslationBottombar(
            Modifier.padding(16.dp), RecordingState.Recording(
                12
            ), "4.0초", "/ 15.0초"
        )
    }
}
