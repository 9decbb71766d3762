/*
 * Renders the participate button label. It shows the plain participate text when no time remains
 * or the user is not banned. Otherwise it shows the halt-time text with the remaining time filled
 * in as hours, minutes and seconds.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

@Composable
internal fun RowScope.ParticipateHomeScreen18_2(
    leftTime: MutableLongState,
    uiState: State<ParticipateHomeState>
) {
    Text(
        text = when {
            // This check comes first, so a finished countdown shows participate even while
            // isBanned is still true.
            leftTime.longValue <= 0 -> LangSet["participate"]
            uiState.value.isBanned -> {
                // Hours do not wrap at 24, so 90000000 ms shows as 25:00:00; for example, 3725000
                // ms gives 01:02:05.
                val hours = leftTime.longValue / 3600000 // 1 hour in milliseconds
                val minutes = (leftTime.longValue / 60000) % 60 // 1 minute in milliseconds
                val seconds = (leftTime.longValue / 1000) % 60 // 1 second in milliseconds
                LangSet["ac_sttqc_user_halt_time"].replaceLangSet(
                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                )
            }
            else -> LangSet["participate"]
        },
        style = TorberexTheme.typos.bold.font16
    )
}
