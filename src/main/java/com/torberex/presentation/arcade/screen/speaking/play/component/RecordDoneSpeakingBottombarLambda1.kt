package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.runtime.Composable

// Empty composable content.
internal val RecordDoneSpeakingBottombarLambda1 = @Composable {
}
