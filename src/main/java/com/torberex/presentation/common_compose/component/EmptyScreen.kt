package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.torberex.design.compose.theme.TorberexTheme

/**
 * Shows EmptyScreen with a fixed Korean literal, not a LangSet lookup.
 */
internal val emptyScreenSampleContent: @Composable () -> Unit = {
    EmptyScreen("내역이 없습니다.")
}

/** A centred message shown in place of an empty list. */
@Composable
fun EmptyScreen(text: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Center
        )
    }
}

/** [EmptyScreen] for a list screen whose header and panel are given as [modifier] padding. */
@Composable
fun FltListEmptyScreen(modifier: Modifier = Modifier, message: String) {
    EmptyScreen(text = message, modifier = modifier)
}
