/*
 * Renders two stacked buttons as a lazy-list item: one fires OnClickOtherMt and the other fires
 * OnClickRequest, both through the shared uiAction callback.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.translate.common.CrowdRequestButton
import com.torberex.presentation.translate.common.OtherMtRequestButton

class OtherMtRequestItem(
    private val uiAction: (AudioTranslationResultIntent) -> Unit
) {
    /**
     * This is an extension on LazyItemScope, so it can only be called from inside a lazy list's
     * item content.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        OtherMtRequestButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp),
            onClick = remember(uiAction) {
                // Remembered with uiAction as the key, so the same action object survives
                // recomposition and is rebuilt only when the callback changes.
                OnClickOtherMtAction(
                    uiAction = uiAction
                )
            }
        )
        // Padded only horizontally, so it sits 12dp below the button above, which supplies that
        // gap through its own bottom padding.
        CrowdRequestButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = remember(uiAction) {
                OnClickRequestAction(
                    uiAction = uiAction
                )
            }
        )
    }
}
