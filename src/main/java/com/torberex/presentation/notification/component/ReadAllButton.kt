/*
 * Renders a full-width bottom button with text from LangSet that slides up into view while
 * isScrollingUp is true and slides back down when it turns false, forwarding clicks to
 * onReadAllButtonClicked. The preview fills LangSet with the one key it needs, then draws the
 * button inside the theme.
 */
package com.torberex.presentation.notification.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.BottomButton

@Composable
fun BoxScope.readAllButton(
    isScrollingUp: Boolean,
    onReadAllButtonClicked: () -> Unit,
) {
    // Aligning to BottomCenter needs the BoxScope receiver, so this must be called inside a Box.
    AnimatedVisibility(
        modifier = Modifier.align(Alignment.BottomCenter),
        visible = isScrollingUp,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        BottomButton(
            modifier = Modifier.fillMaxWidth(),
            text = LangSet["noti_check_all"],
            onReadAllButtonClicked,
        )
    }
}

@ThemePreview
@Composable
fun ReadAllButtonPreview() {
    // This is set before composing so the key lookup in readAllButton finds text.
    LangSet.set(
        mapOf(
            "noti_check_all" to "모두 읽음으로 표시"
        )
    )

    TorberexTheme {
        Box {
            readAllButton(true) {}
        }
    }
}
