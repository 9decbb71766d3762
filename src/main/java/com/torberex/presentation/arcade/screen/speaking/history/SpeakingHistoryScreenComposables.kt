/*
 * Holds small building blocks for the speaking history screen: a back-arrow icon, a thick
 * separator, and the max-point guide with horizontal padding, plus a preview that renders
 * SpeakingHistory from fixed stats. Divider and GuideMessage are extensions on LazyItemScope, so
 * they can be called only inside a lazy list's item content.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingStats

@Suppress("ktlint:standard:function-naming")
object SpeakingHistoryScreenComposables {
    @Composable
    internal fun BackButton() {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }

    @Composable
    internal fun LazyItemScope.Divider() {
        // An 8dp line plus 32dp of padding above and below takes 72dp of vertical space for each
        // divider.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            thickness = 8.dp,
            color = TorberexTheme.colors.separator
        )
    }

    @Composable
    internal fun LazyItemScope.GuideMessage() {
        MaxPointGuide(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    @Composable
    internal fun SpeakingHistoryPreview() {
        // The sample values are passed positionally, in the order of SpeakingStats' constructor.
        SpeakingHistory(
            stats = SpeakingStats(1234, 4321, 10)
        )
    }
}
