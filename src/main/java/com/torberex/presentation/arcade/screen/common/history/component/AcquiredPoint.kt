/*
 * Renders a full-width rounded card with a centered title above caller-supplied content, such as
 * an acquired point amount. The preview fills LangSet with two keys, then swaps "%%1" for a
 * preformatted amount inside the content slot.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.defaultElevation
import com.torberex.presentation.common.langset.LangSet

/**
 * The acquiredPoint slot is invoked after the title in the same column, so its content sits
 * directly below it, centered horizontally.
 */
@Composable
fun AcquiredPoint(
    modifier: Modifier = Modifier,
    title: String,
    acquiredPoint: @Composable () -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = defaultElevation)
    ) {
        // Background comes before padding, so the 20dp inset is painted with the grouped upper
        // base color too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = TorberexTheme.colors.label.onBgSecondary,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.regular.font14
            )
            acquiredPoint()
        }
    }
}

@ThemePreview
@Composable
fun AcquiredPointPreview() {
    // This must run before the LangSet lookups below, which read both keys from it.
    LangSet.set(
        mapOf(
            "ac_sttqc_mission_history_msg" to "리스닝 미션으로만",
            "ac_sttqc_mission_history_pt_02" to "\uD83C\uDF89 %%1 을 받았어요"
        )
    )
    TorberexTheme {
        AcquiredPoint(
            title = LangSet["ac_sttqc_mission_history_msg"],
            acquiredPoint = {
                Text(
                    text = LangSet["ac_sttqc_mission_history_pt_02"].replace("%%1", "1,000P")
                )
            }
        )
    }
}
