/*
 * Holds a composable that renders RecordDoneSpeakingBottombar with 16dp padding and fixed Korean
 * title and subtitle strings.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val RecordDoneSpeakingBottombarLambda4 = @Composable {
    // These texts are literals rather than LangSet lookups.
    RecordDoneSpeakingBottombar(
        modifier = Modifier.padding(16.dp),
        titleText = "음성이 작게 인식되고 있어요.",
        subTitleText = "조용한 곳에서 목소리는 크게 녹음해주세요. ",
        totalText = "",
    )
}
