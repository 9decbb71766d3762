/*
 * Draws two request buttons inside a lazy list item. Each button maps its click to one
 * TextTranslateIntent and sends it through uiAction.
 */
package com.torberex.presentation.translate.text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.translate.common.CrowdRequestButton
import com.torberex.presentation.translate.common.OtherMtRequestButton

@Composable
internal fun LazyItemScope.TextTranslateLoadedButtons(
    uiAction: (TextTranslateIntent) -> Unit,
) {
    // The 12dp bottom padding is the only vertical gap between the two buttons, because the crowd
    // button below adds none.
    OtherMtRequestButton(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp),
        onClick = { uiAction(TextTranslateIntent.OnClickOtherMt) },
    )
    CrowdRequestButton(
        modifier = Modifier.padding(horizontal = 16.dp),
        onClick = { uiAction(TextTranslateIntent.OnClickRequest) }
    )
}
